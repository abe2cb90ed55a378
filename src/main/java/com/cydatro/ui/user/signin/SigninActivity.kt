/*
 * Runs the sign-in screen: it binds the layout to SigninViewModel, restores the last used phone
 * number, builds the agreement text with clickable policy links, and turns each tap into a
 * throttled Rx stream held in _compositeDisposable. A sign-in tap passes only when the agreement
 * box is checked and domain info exists, and then asks the view model to sign in. Results come
 * back through the view model's publish streams subscribed in initCallback, which save the phone
 * number, post the sign-in event, set the result and finish. The captcha image is loaded on start,
 * on tap and after a password error.
 */
package com.cydatro.ui.user.signin

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.loadImage
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivitySigninBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * desc : 登录页面
 */
class SigninActivity : BaseActivity(){


    private lateinit var _binding : ActivitySigninBinding

    /**
     * Assigned in onCreate before initView runs, because initView already writes phoneField and
     * reads _userApiModule.
     */
    private lateinit var _viewModel : SigninViewModel

    private val _compositeDisposable = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this,
            R.layout.activity_signin
        )
        _viewModel = ViewModelProviders.of(this).get(SigninViewModel::class.java)

        // Gives the layout's binding expressions access to the view model's fields, such as
        // phoneField.
        _binding.viewModel = _viewModel

        // Order matters: the view needs _viewModel set, and the callbacks subscribe before any
        // sign-in can be requested.
        initView()

        initClick()

        initCallback()
    }


    override fun onResume() {
        super.onResume()

        // Fetches the policy only while it has not loaded yet, so coming back from the web pages
        // does not refetch it; until it arrives, tapping the policy links does nothing.
        if (_viewModel.policy == null){
            _viewModel.getPolicy()
        }

    }


    override fun onDestroy() {
        super.onDestroy()

        // Disposing the clicks and view-model subscriptions, other than the app info one, stops
        // their callbacks from reaching views after the activity is gone.
        _compositeDisposable.dispose()
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 5 is the register screen started in initClick; RESULT_OK from it is passed
        // up to this screen's caller.
        if (requestCode == 5 && resultCode == RESULT_OK){
            setResult(RESULT_OK)
            finish()
        }
        // Result code 1003 closes this screen without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (requestCode == 5 && resultCode == 1003){
            finish()
        }
    }





    private fun initView(){
        _binding.toolbar.navigationClicks()
            .subscribe {
                onBackPressed()
            }.addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.let {
            tintDrawable(it, R.color.default_icon_color)
        }


        // The logo is loaded only when domain info is present; otherwise the view keeps its layout
        // default.
        getDomainInfo()?.let {
            Glide.with(this)
                .load(it.logo)
                .into(_binding.ivLogo)
        }

        // Null when no phone number was saved before, which the nullable cast allows.
        var lasSignInPhone = SaveObjectUtils.getObjectFromFile(this, "last_signin_phone") as String?
        _viewModel.phoneField.set(lasSignInPhone)


        val appName = resources.getString(R.string.app_name)
        // Tapping the plain words "同意" and "和" toggles the checkbox, while the two highlighted
        // titles open WebActivity with a URL from the loaded policy.
        SpanUtils.with(_binding.tvPolicy)
            .append("同意")
            .setClickSpan(
                _binding.tvPolicy.currentTextColor,
                false,
                View.OnClickListener {
                    _binding.cbPolicy.isChecked = !_binding.cbPolicy.isChecked
                })
            .append("《${appName}隐私政策》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    _viewModel.policy?.let {
                        val intent = Intent(this@SigninActivity, WebActivity::class.java)
                        intent.putExtra("url", it.privacyPolicyUrl)
                        intent.putExtra("title", "隐私政策")
                        startActivity(intent)
                    }
                }
            })
            .append("和")
            .setClickSpan(
                _binding.tvPolicy.currentTextColor,
                false,
                View.OnClickListener {
                    _binding.cbPolicy.isChecked = !_binding.cbPolicy.isChecked
                })
            .append("《${appName}用户协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    _viewModel.policy?.let {
                        val intent = Intent(this@SigninActivity, WebActivity::class.java)
                        intent.putExtra("url", it.userAgentUrl)
                        intent.putExtra("title", "用户协议")
                        startActivity(intent)
                    }
                }
            })
            .create()

        // A transparent highlight hides the background that a ClickableSpan shows while pressed.
        _binding.tvPolicy.highlightColor = ColorUtils.getColor(android.R.color.transparent)


        refreshVerifyCode()
    }


    private fun initClick(){
        // Throttled taps reach the filter, which stops them while the agreement box is unchecked
        // and shows a toast instead.
        _binding.btnSignin.clicksThrottleFirst()
            .filter {
                val result = _binding.cbPolicy.isChecked
                if (!result){
                    ToastUtils.showShort("请勾选协议后继续")
                }
                return@filter result

            }
            .subscribe {

                // Without domain info the tap ends here with no message.
                getDomainInfo()?.let {
                    _viewModel.requestSigninCMS(it, _viewModel._userApiModule.random20Num!!)
                }
            }.addTo(_compositeDisposable)

        _binding.tvRegister.clicksThrottleFirst()
            .subscribe {
                startActivityForResult(Intent(this@SigninActivity, RegisterActivity::class.java), 5)
            }.addTo(_compositeDisposable)


        _binding.ivPsw.clicksThrottleFirst()
            .subscribe {
                // A selected icon means the password is shown; each tap swaps the transformation
                // and the selected state together.
                if (_binding.ivPsw.isSelected) {
                    _binding.edtPsw.transformationMethod = PasswordTransformationMethod.getInstance()
                    _binding.ivPsw.isSelected = false
                }
                else {
                    _binding.edtPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    _binding.ivPsw.isSelected = true
                }
                // Puts the cursor back at the end of the text after the transformation is swapped.
                _binding.edtPsw.setSelection(_binding.edtPsw.length())
            }.addTo(_compositeDisposable)


        _binding.ivVerifyCode.clicksThrottleFirst()
            .subscribe {
                refreshVerifyCode()
            }.addTo(_compositeDisposable)


        _binding.tvForgotPsw.clicksThrottleFirst()
            .subscribe {
                startActivity(Intent(this@SigninActivity, ResetPswActivity::class.java))
            }.addTo(_compositeDisposable)
    }


    private fun initCallback(){
        _viewModel.publishSignin
            .subscribe {
                // Starts the app info request before the screen finishes; its answer is handled by
                // the publishAppInfo subscription.
                _viewModel.requestAppInfo(it.csid)
                SaveObjectUtils.saveObjectToFile(this@SigninActivity, "last_signin_phone", _viewModel.phoneField.get()!!)
                getInfoSuccess(it)
                ToastUtils.showLong("登录成功")
                // Other screens listening on the "event_is_signin" tag learn that sign-in
                // succeeded.
                RxBus.getDefault().post(true, "event_is_signin")
                setResult(RESULT_OK)
                finish()

                // Runs after finish(), so CancelLogoffActivity opens as this screen closes.
                if (_viewModel.hasCancelApply){
                    startActivity(Intent(this@SigninActivity, CancelLogoffActivity::class.java))
                }
            }.addTo(_compositeDisposable)

        _viewModel.publishPwdError
            .subscribe {
                // After a password error, the old captcha is replaced and both password and code
                // are cleared, so the next attempt starts from a fresh image.
                refreshVerifyCode()
                _binding.edtPsw.setText(null)
                _binding.edtVerifyCode.setText(null)
            }.addTo(_compositeDisposable)

        _viewModel.publishVerifyError
            .subscribe {
                // A wrong code clears only the code field and keeps the current captcha image.
                _binding.edtVerifyCode.setText(null)
            }.addTo(_compositeDisposable)

        // Kept out of _compositeDisposable: the screen finishes right after sign-in, and the
        // app info response still has to be saved once it arrives.
        _viewModel.publishAppInfo.subscribe {
            saveDomainInfo(it)
        }
    }






    private fun refreshVerifyCode(){
        // The image URL comes from _userApiModule and is loaded through the loadImage extension
        // each time this is called.
        var imgUrl = _viewModel._userApiModule.createImgUrl()
        _binding.ivVerifyCode.loadImage(imgUrl)
    }
}
