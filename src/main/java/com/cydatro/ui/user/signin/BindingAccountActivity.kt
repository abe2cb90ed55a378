/*
 * Links the WxAuthResult passed in by the starting Intent to an account, either by phone number
 * and SMS code or by handing off to BindingRegisterActivity. onCreate restores the auth result
 * into the view model before initView, initClick and initCallback run, because all three read it.
 * Button clicks call view model requests, and the view model's publish streams drive the SMS
 * countdown, the picture-verify dialog and the final result. Subscriptions are collected in
 * _compositeDisposable and disposed in onDestroy.
 */
package com.cydatro.ui.user.signin

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.loadCircleImage
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityBindingAccountBinding
import com.cydatro.pojo.response.WxAuthResult
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class BindingAccountActivity : BaseActivity() {

    private lateinit var _binding: ActivityBindingAccountBinding
    private lateinit var _viewModel: BindingAccountViewModel

    /**
     * Null until the first phone-verify click. Each click replaces it with a new dialog, so the
     * dismiss and error calls reach only the latest one.
     */
    private var verifyDialogFragment: PictureVerifyDialogFragment? = null

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_account)
        _viewModel = ViewModelProviders.of(this).get(BindingAccountViewModel::class.java)
        _binding.viewModel = _viewModel

        // A fresh launch reads the Intent extra, and a recreated activity reads the copy written
        // in onSaveInstanceState. Both use the class's simple name as the key, and the cast throws
        // if the value is absent.
        if (savedInstanceState == null) {
            _viewModel._wxAuthResult = intent.getSerializableExtra(WxAuthResult::class.java.simpleName) as WxAuthResult
        } else {
            _viewModel._wxAuthResult = savedInstanceState.getSerializable(WxAuthResult::class.java.simpleName) as WxAuthResult
        }

        // initView reads _wxAuthResult, so these calls must come after the assignment above.
        initView()
        initClick()
        initCallback()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(WxAuthResult::class.java.simpleName, _viewModel._wxAuthResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5 matches the startActivityForResult call in initClick. A successful
        // registration there is passed up as this screen's own success.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun initView() {
        _binding.toolbar
                .navigationClicks()
                .subscribe { onBackPressed() }
                .addTo(_compositeDisposable)

        _binding.toolbar.navigationIcon?.let { tintDrawable(this, it, R.color.default_icon_color) }
        _binding.ivImg.loadCircleImage(_viewModel._wxAuthResult.face)
        _binding.tvName.text = "欢迎你，${_viewModel._wxAuthResult.name}"
    }

    private fun initClick() {
        _binding.btnPhoneVerify
                .clicksThrottleFirst()
                .subscribe {
                    // Only a number that RegexUtils accepts as an exact mobile number opens the
                    // picture check. The SMS request itself is sent later, from the dialog
                    // callback.
                    if (RegexUtils.isMobileExact(_viewModel.phoneField.get())) {
                        showPictureVerifyDialog()
                    } else {
                        ToastUtils.showLong("手机号码不正确")
                    }
                }
                .addTo(_compositeDisposable)

        _binding.btnBinding.clicksThrottleFirst().subscribe {
            // When getDomainInfo returns null, no sign-in request is sent.
            getDomainInfo()?.also { domainInfo ->
                _viewModel.requestSigninCMS(domainInfo)
            }
        }.addTo(_compositeDisposable)

        _binding.tvRegister.clicksThrottleFirst().subscribe {
            Intent(this, BindingRegisterActivity::class.java).also {
                it.putExtra(WxAuthResult::class.java.simpleName, _viewModel._wxAuthResult)
                startActivityForResult(it, 5)
            }
        }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        _viewModel.publishSmsCode.subscribe {
            startSMSCountDown()
            dismissPictureVerifyDialog()
        }.addTo(_compositeDisposable)

        _viewModel.publishSmsError.subscribe {
            showPictureVerifyDialogError(it)
        }.addTo(_compositeDisposable)

        _viewModel.publishSignin.subscribe {
            // The sign-in result's csid drives the app info request. Its answer arrives on
            // publishAppInfo after this screen has already finished.
            _viewModel.requestAppInfo(it.csid)
            saveUserInfo(it)
            ToastUtils.showLong("绑定成功")
            // Posts true under the "event_is_signin" tag so that RxBus subscribers to that tag are
            // notified of the sign-in.
            RxBus.getDefault().post(true, "event_is_signin")
            setResult(RESULT_OK)
            finish()
        }.addTo(_compositeDisposable)

        // Kept out of _compositeDisposable: the screen finishes right after sign-in, and the
        // app info response still has to be saved once it arrives.
        _viewModel.publishAppInfo.subscribe {
            saveDomainInfo(it)
        }
    }

    fun showPictureVerifyDialog() {
        verifyDialogFragment = PictureVerifyDialogFragment().also {
            it.setCallback(object : PictureVerifyDialogFragment.Callback {
                override fun onSubmitVerifyCode(key: String, code: String) {
                    getDomainInfo()?.also { domainInfo ->
                        _viewModel.requestSmsCode(key, code, domainInfo)
                    }
                }
            })
        }
        // The fragment's class simple name is used as its tag in the fragment manager.
        verifyDialogFragment?.show(supportFragmentManager, verifyDialogFragment?.javaClass?.simpleName)
    }

    fun dismissPictureVerifyDialog() {
        verifyDialogFragment?.dismiss()
    }

    fun showPictureVerifyDialogError(errorMsg: String) {
        verifyDialogFragment?.showError(errorMsg)
        // Clears the rejected code so the user can retry in the same dialog without reopening it.
        verifyDialogFragment?.cleanErrorVerifyCode()
    }

    private var isSMSCountintDown = false
    private var smsCountDown: CountDownTimer? = null
    fun startSMSCountDown() {
        ToastUtils.showLong("短信已发送")
        // Cancelling a running timer first stops two timers from writing to the button when a new
        // code is sent mid-countdown.
        smsCountDown?.cancel()

        _binding.btnPhoneVerify.isEnabled = false

        // The timer runs for 60 000 ms and ticks every 1000 ms. For example, a millisUntilFinished
        // of 59 400 floors to 59 and shows as "59s".
        smsCountDown = object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val t = (millisUntilFinished / 1000).toInt()
                isSMSCountintDown = true
                _binding.btnPhoneVerify.text = String.format(Locale.getDefault(), "%ds", t)
            }

            override fun onFinish() {
                isSMSCountintDown = false
                _binding.btnPhoneVerify.isEnabled = true
                // When the countdown ends, the button is re-enabled and its original label
                // restored, so another code can be requested.
                _binding.btnPhoneVerify.text = "获取验证码"
            }
        }
        smsCountDown?.start()
    }
}
