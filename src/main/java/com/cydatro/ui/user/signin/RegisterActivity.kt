/*
 * Runs the phone registration screen: it binds the layout to RegisterViewModel, turns view clicks
 * into throttled Rx streams, and reacts to the view model's publish subjects. Requesting an SMS
 * code takes two steps: the phone number is checked, then the picture verification dialog collects
 * a key and code, and requestSmsCode is called. A success from publishSmsCode starts a 60-second
 * button countdown and closes the dialog, while errors are shown inside it. Registering is allowed
 * only when the policy box is ticked; success posts a sign-in event and finishes with RESULT_OK.
 * Every subscription goes into _compositeDisposable, which onDestroy disposes along with the
 * timer.
 */
package com.cydatro.ui.user.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cydatro.common.ext.RxToolbar
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.removePhoneSpace
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityRegisterBinding
import com.cydatro.pojo.Inviter
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class RegisterActivity : BaseActivity() {
    private lateinit var _binding: ActivityRegisterBinding
    private lateinit var _viewModel: RegisterViewModel

    /**
     * Kept so a new countdown can cancel the running one and onDestroy can stop it before it
     * touches the binding.
     */
    private var smsCountDown: CountDownTimer? = null
    private var isSMSCountingDown = false
    /**
     * Holds the most recently shown verification dialog, so the view model callbacks can dismiss
     * it or show an error in it; each call to showPictureVerifyDialog replaces it.
     */
    private var verifyDialogFragment: PictureVerifyDialogFragment? = null

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding and view model must exist before the init methods run, because all three
        // read _binding and _viewModel.
        _binding = DataBindingUtil.setContentView<ActivityRegisterBinding>(this, R.layout.activity_register)
        _viewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        _binding.viewModel = _viewModel

        initView()
        initClick()
        initCallback()
    }

    override fun onResume() {
        super.onResume()

        // Policy URLs are fetched only while none are loaded, so a failed fetch is retried on the
        // next resume; until then, tapping a policy link does nothing.
        if (_viewModel.policy == null) {
            _viewModel.getPolicy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        _compositeDisposable.dispose()
        smsCountDown?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request code 6 is passed up to this screen's caller, and the screen
        // closes.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun initView() {
        _binding.toolbar.run {
            RxToolbar.navigationClicks(this)
                .subscribe {
                    onBackPressed()
                }
                .addTo(_compositeDisposable)

            // 给toolbar图标着色
            navigationIcon?.let {
                this@RegisterActivity.tintDrawable(it, R.color.default_icon_color)
            }
        }

        // 设置密码 明文 密文
        _binding.edtPsw.transformationMethod = PasswordTransformationMethod.getInstance()
        // isSelected records whether the password is shown in plain text; the eye-icon toggle
        // reads it to decide which way to switch.
        _binding.ivPsw.isSelected = false

        // 协议
        val appName = resources.getString(R.string.app_name)
        // Builds the agreement line from four spans: the plain "agree" and "and" parts toggle the
        // checkbox, and the two bracketed titles open WebActivity with the privacy or
        // user-agreement URL and a page title.
        SpanUtils.with(_binding.tvPolicy)
            .append("同意")
            .setClickSpan(_binding.tvPolicy.currentTextColor, false,
                View.OnClickListener {
                    _binding.cbPolicy.isChecked = !_binding.cbPolicy.isChecked
                })
            .append("《${appName}隐私政策》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    _viewModel.policy?.let {
                        val intent = Intent(this@RegisterActivity, WebActivity::class.java).apply {
                            putExtra("url", it.privacyPolicyUrl)
                            putExtra("title", "隐私政策")
                        }
                        startActivity(intent)
                    }
                }
            })
            .append("和")
            .setClickSpan(_binding.tvPolicy.currentTextColor, false,
                View.OnClickListener {
                    _binding.cbPolicy.isChecked = !_binding.cbPolicy.isChecked
                })
            .append("《${appName}用户协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    _viewModel.policy?.let {
                        val intent = Intent(this@RegisterActivity, WebActivity::class.java).apply {
                            putExtra("url", it.userAgentUrl)
                            putExtra("title", "用户协议")
                        }
                        startActivity(intent)
                    }
                }
            })
            .create()


        // With no domain info, the logo stays unset and the invite-code label and required flag
        // keep their view-model defaults; a regInvcodeRequire of 1 marks the code as required.
        getDomainInfo()?.let {
            Glide.with(this).load(it.logo).into(_binding.ivLogo)

            if (it.regInvcodeRequire == 1) {
                _viewModel.invcodeTextField.set("添加邀请码（必填）")
                _viewModel.needInvcodeField.set(true)
            } else {
                _viewModel.invcodeTextField.set("添加邀请码（选填）")
            }
        }
    }

    private fun initClick() {
        // 获取验证码
        _binding.btnPhoneVerify.clicksThrottleFirst()
            .subscribe {
                // phoneField must hold a non-null value here; spaces are stripped before the exact
                // mobile-number match, so a formatted number with spaces still passes.
                if (RegexUtils.isMobileExact(_viewModel.phoneField.get()!!.removePhoneSpace())) {
                    showPictureVerifyDialog()
                } else {
                    ToastUtils.showLong("手机号码不正确")
                }
            }.addTo(_compositeDisposable)

        // 注册
        _binding.btnRegister.clicksThrottleFirst()
            .filter {
                // Clicks with the box unticked are dropped from the stream after a toast, so
                // requestRegisterCMS is never reached.
                _binding.cbPolicy.isChecked.also {
                    if (!it) ToastUtils.showShort("请勾选协议后继续")
                }
            }
            .subscribe {
                getDomainInfo()?.let {
                    // The invite code is passed as stored, which may be null if the dialog was
                    // never confirmed; nothing is sent when domain info is missing.
                    _viewModel.requestRegisterCMS(it, _viewModel.invcodeField.get())
                }
            }.addTo(_compositeDisposable)

        // 登录
        _binding.tvSignin.clicksThrottleFirst()
            .subscribe {
                // Result code 1003 tells the caller the user chose to sign in instead.
                setResult(1003)
                finish()
            }.addTo(_compositeDisposable)

        // 显示、隐藏密码
        _binding.ivPsw.clicksThrottleFirst()
            .subscribe {
                if (_binding.ivPsw.isSelected) {
                    _binding.edtPsw.transformationMethod = PasswordTransformationMethod.getInstance()
                    _binding.ivPsw.isSelected = false

                } else {
                    _binding.edtPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    _binding.ivPsw.isSelected = true
                }
                // Puts the cursor back at the end of the password after the transformation
                // changes.
                _binding.edtPsw.setSelection(_binding.edtPsw.length())
            }.addTo(_compositeDisposable)

        // 添加邀请码
        _binding.tvInvCode.clicksThrottleFirst()
            .subscribe {
                showInvCodeDialog()
            }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        // On SMS success, the countdown starts before the dialog is dismissed, and the button is
        // disabled at once.
        _viewModel.publishSmsCode.subscribe {
            startSMSCountDown()
            dismissPictureVerifyDialog()
        }.addTo(_compositeDisposable)

        // The error text goes back into the still-open verification dialog rather than a toast.
        _viewModel.publishSmsError
            .subscribe {
                showPictureVerifyDialogError(it)
            }.addTo(_compositeDisposable)

        _viewModel.publishRegister
            .subscribe {
                // The returned data goes to getInfoSuccess first, then the event with tag
                // "event_is_signin" and value true is posted, so listeners see the user as logged
                // in before this screen finishes.
                getInfoSuccess(it)
                ToastUtils.showLong("注册成功，已自动登录")
                // 通知已登录
                RxBus.getDefault().post(true, "event_is_signin")
                setResult(Activity.RESULT_OK)
                finish()
            }.addTo(_compositeDisposable)
    }

    /**
     * Each call creates a fresh dialog; confirming stores the code in invcodeField, swaps in the
     * inviter card and closes the dialog.
     */
    fun showInvCodeDialog() {
        val dialogFragment = InvCodeDialogFragment()
        dialogFragment.setCallback(object : InvCodeDialogFragment.Callback {
            override fun onConfirm(invcode: String, inviter: Inviter) {
                _viewModel.invcodeField.set(invcode)
                showInviter(inviter)
                dialogFragment.dismiss()
            }
        })
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    }

    private fun showInviter(inviter: Inviter) {
        // The "add invite code" link is hidden and the inviter card shown; the card's replace
        // action reopens the same dialog.
        _binding.tvInvCode.visibility = View.GONE
        _binding.containerInviter.visibility = View.VISIBLE

        Glide.with(this).load(inviter.face).into(_binding.ivFace)
        _binding.tvNickName.text = inviter.nickname

        getDomainInfo()?.let {
            _binding.tvAppName.text = "邀请您加入${it.title}"
        }

        _binding.tvReplace.clicksThrottleFirst()
            .subscribe {
                showInvCodeDialog()
            }.addTo(_compositeDisposable)
    }

    /**
     * The callback forwards the picture key and typed code with the current domain info; if domain
     * info is null, no SMS request is made and the dialog stays open.
     */
    fun showPictureVerifyDialog() {
        verifyDialogFragment = PictureVerifyDialogFragment().apply {
            setCallback(object : PictureVerifyDialogFragment.Callback {
                override fun onSubmitVerifyCode(key: String, code: String) {
                    getDomainInfo()?.let {
                        _viewModel.requestSmsCode(key, code, it)
                    }
                }
            })
        }
        verifyDialogFragment?.let {
            it.show(supportFragmentManager, it.javaClass.simpleName)
        }
    }

    fun dismissPictureVerifyDialog() {
        verifyDialogFragment?.dismiss()
    }

    fun showPictureVerifyDialogError(errorMsg: String) {
        verifyDialogFragment?.showError(errorMsg)
        // The rejected code is cleared so the user must type a new one.
        verifyDialogFragment?.cleanErrorVerifyCode()
    }

    fun startSMSCountDown() {
        ToastUtils.showLong("短信已发送")
        // The previous timer is cancelled so two timers never write the button text at once.
        smsCountDown?.cancel()
        _binding.btnPhoneVerify.isEnabled = false
        smsCountDown = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining whole seconds are truncated, e.g. 59400 ms left gives 59, shown as
                // "59s".
                val serial = (millisUntilFinished / 1000).toInt()
                isSMSCountingDown = true
                _binding.btnPhoneVerify.text = String.format(Locale.getDefault(), "%ds", serial)
            }

            override fun onFinish() {
                // Once the 60 seconds run out, the button is enabled again and its original label
                // restored.
                isSMSCountingDown = false
                _binding.btnPhoneVerify.run {
                    isEnabled = true
                    text = "获取验证码"
                }
            }
        }
        smsCountDown?.start()
    }
}
