/*
 * Drives the screen where a user who signed in with WeChat either registers a new account with a
 * phone, SMS code and password or goes on to bind an existing account. The WeChat result arrives
 * in the launching intent, is kept on the view model, and is saved and restored across recreation.
 * Clicks and view model events are Rx streams collected in one disposable that is cleared in
 * onDestroy. Requesting an SMS code goes through a picture captcha dialog, and the view model's
 * success or error events then start the countdown or update that dialog.
 */
package com.cydatro.ui.user.signin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cydatro.common.ext.RxToolbar
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.loadCircleImage
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityBindingRegisterBinding
import com.cydatro.pojo.Inviter
import com.cydatro.pojo.response.WxAuthResult
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class BindingRegisterActivity : BaseActivity() {
    /**
     * Holds every click and view model subscription made here so that onDestroy can end them all
     * at once.
     */
    private val _compositeDisposable = CompositeDisposable()
    private lateinit var _binding: ActivityBindingRegisterBinding
    private lateinit var _viewModel: BindingRegisterViewModel

    //短信api倒计时
    private var smsCountDown: CountDownTimer? = null

    //true=短信api倒计时执行
    private var isSMSCountintDown = false

    //图形验证对话框
    private var verifyDialogFragment: PictureVerifyDialogFragment? = null

    /**
     * The WeChat result must be on the view model before initView runs, because initView reads its
     * face and name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_binding_register
        )
        _viewModel =
            ViewModelProviders.of(this).get(BindingRegisterViewModel::class.java)
        _binding.viewModel = _viewModel

        // A fresh start reads the result from the intent, and a recreation reads it from the saved
        // state. The non-null cast throws if the value is missing under the class's simple-name
        // key.
        if (savedInstanceState == null) {
            //获取微信登录结果
            val result =
                intent.getSerializableExtra(WxAuthResult::class.java.simpleName) as WxAuthResult
            _viewModel._wxAuthResult = result
        } else {
            //从缓存获取微信登录结果
            val result =
                savedInstanceState.getSerializable(WxAuthResult::class.java.simpleName) as WxAuthResult
            _viewModel._wxAuthResult = result
        }

        //初始化界面
        initView()
        //初始化点击监听器
        initClick()
        //初始化回调
        initCallback()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the result under the same key that onCreate reads when the activity is recreated.
        outState.putSerializable(WxAuthResult::class.java.simpleName, _viewModel._wxAuthResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops later ticks from writing to the button after the screen is
        // gone.
        _compositeDisposable.dispose()
        smsCountDown?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 6 matches the one used to start the existing-account binding screen.
        when (requestCode) {

            //绑定已有账号
            6 -> {
                if (resultCode == RESULT_OK) {
                    // Passes success back to this screen's caller, so a successful bind on the
                    // next screen also closes this one.
                    setResult(RESULT_OK)
                    //完成
                    finish()
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    private fun initView() {

        //顶部返回按钮
        _binding.toolbar
            .apply {
                // Toolbar back taps behave like the system back button.
                RxToolbar.navigationClicks(this)
                    .subscribe {
                        onBackPressed()
                    }
                    .addTo(_compositeDisposable)

                navigationIcon?.apply {
                    tintDrawable(
                        this@BindingRegisterActivity,
                        this,
                        R.color.default_icon_color
                    )
                }
            }

        //密码输入框样式
        _binding.edtPsw.transformationMethod = PasswordTransformationMethod.getInstance()
        //密码显示开关
        _binding.ivPsw.isSelected = false

        //设置微信用户头像
        _binding.ivImg.loadCircleImage(_viewModel._wxAuthResult.face)
        // Greets the user with the WeChat nickname taken from the restored auth result.
        _binding.tvName.text = "欢迎你，" + _viewModel._wxAuthResult.name
    }

    /**
     * 初始化点击监听器
     */
    private fun initClick() {

        //手机号码验证码按钮
        _binding.btnPhoneVerify.apply {
            clicksThrottleFirst()
                .subscribe {
                    // The captcha dialog opens only when the phone field holds an exact mobile
                    // number, so an SMS request is never sent for a malformed number.
                    if (RegexUtils.isMobileExact(_viewModel.phoneField.get())) {
                        showPictureVerifyDialog()
                    } else {
                        ToastUtils.showLong("手机号码不正确")
                    }
                }
                .addTo(_compositeDisposable)
        }

        //完成按钮
        _binding.btnFinish.apply {
            clicksThrottleFirst()
                .subscribe {

                    // Registration needs the domain info. If getDomainInfo returns null, the tap
                    // does nothing. The invitation code sent is whatever the invite dialog last
                    // stored, if anything.
                    getDomainInfo()?.let {
                        _viewModel.requestRegisterCMS(
                            domainInfo = it,
                            invcode = _viewModel.invcodeField.get()
                        )
                    }
                }
                .addTo(_compositeDisposable)
        }

        // 绑定注册过的账号
        _binding.tvBinding.apply {
            clicksThrottleFirst()
                .subscribe {
                    val intent = Intent(
                        this@BindingRegisterActivity,
                        BindingAccountActivity::class.java
                    )
                    // Passes the same WeChat result on. Request code 6 links this launch to the
                    // branch in onActivityResult.
                    intent.putExtra(WxAuthResult::class.java.simpleName, _viewModel._wxAuthResult)
                    startActivityForResult(intent, 6)
                }
                .addTo(_compositeDisposable)
        }

        //密码显示开关
        _binding.ivPsw.apply {
            clicksThrottleFirst()
                .subscribe {
                    // The icon's selected state doubles as the record of whether the password is
                    // currently visible.
                    if (_binding.ivPsw.isSelected) {
                        _binding.edtPsw.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        _binding.ivPsw.isSelected = false
                    } else {
                        _binding.edtPsw.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        _binding.ivPsw.isSelected = true
                    }
                    // Puts the cursor back at the end of the text after the transformation method
                    // is swapped.
                    _binding.edtPsw.setSelection(_binding.edtPsw.length())
                }
                .addTo(_compositeDisposable)
        }

        //推荐注册
        _binding.tvInvCode
            .clicksThrottleFirst()
            .subscribe {
                showInvCodeDialog()
            }
            .addTo(_compositeDisposable)
    }

    /**
     * 初始化回调
     */
    private fun initCallback() {

        //成功获取手机验证码
        _viewModel.publishSmsCode
            .subscribe {
                // On success the countdown starts and the captcha dialog closes.
                startSMSCountDown()
                dismissPictureVerifyDialog()
            }
            .addTo(_compositeDisposable)

        //获取验证码错误
        _viewModel.publishSmsError
            .subscribe {
                // On failure the dialog stays open with the error shown and its entered code
                // cleared, so the user can retry.
                showPictureVerifyDialogError(it)
            }
            .addTo(_compositeDisposable)

        _viewModel.publishRegister
            .subscribe {

                //保存用户数据
                saveUserInfo(it)

                ToastUtils.showLong("绑定成功")

                // Posts true under the tag "event_is_signin" so that listeners elsewhere can react
                // to the new sign-in.
                RxBus.getDefault().post(true, "event_is_signin")

                setResult(RESULT_OK)

                finish()
            }
            .addTo(_compositeDisposable)
    }


    // 展示邀请码对话框
    fun showInvCodeDialog() {

        // A new dialog is built on each call. Confirming stores the code, shows the inviter and
        // closes the dialog.
        val invCodeDialogFragment = InvCodeDialogFragment().apply {
            setCallback(object : InvCodeDialogFragment.Callback {
                override fun onConfirm(invcode: String, inviter: Inviter) {
                    // The finish button reads this field when it sends the registration request.
                    _viewModel.invcodeField.set(invcode)

                    //显示推荐人
                    showInviter(inviter)

                    dismiss()
                }
            })
        }
        invCodeDialogFragment.show(supportFragmentManager, invCodeDialogFragment.javaClass.simpleName)
    }

    @SuppressLint("SetTextI18n")
    private fun showInviter(inviter: Inviter) {
        // Replaces the invite-code link with the inviter card.
        _binding.tvInvCode.visibility = View.GONE
        _binding.containerInviter.visibility = View.VISIBLE
        Glide.with(this)
            .load(inviter.face)
            .into(_binding.ivFace)
        _binding.tvNickName.text = inviter.nickname
        getDomainInfo()?.apply {
            // The app title comes from the domain info. When getDomainInfo returns null, the label
            // is left unchanged.
            _binding.tvAppName.text = "邀请您加入$title"
        }
        // 替换填写推荐人
        _binding.tvReplace.apply {
            // The replace link reopens the invite dialog, whose confirm overwrites the stored code
            // and the card.
            clicksThrottleFirst()
                .subscribe {
                    showInvCodeDialog()
                }
                .addTo(_compositeDisposable)
        }
    }

    //图形验证码
    fun showPictureVerifyDialog() {
        // The field always points at the latest dialog, so dismissPictureVerifyDialog and
        // showPictureVerifyDialogError act on the one currently shown.
        verifyDialogFragment = PictureVerifyDialogFragment()
        verifyDialogFragment!!.apply {
            setCallback(object : PictureVerifyDialogFragment.Callback {
                // The captcha key and typed code go with the SMS request. The outcome comes back
                // through publishSmsCode or publishSmsError.
                override fun onSubmitVerifyCode(key: String, code: String) {
                    getDomainInfo()?.let {
                        _viewModel.requestSmsCode(
                            smsKey = key,
                            smsCode = code,
                            domainInfo = it
                        )
                    }
                }
            })
            // Inside apply, this refers to the dialog, so the tag is the dialog class's simple
            // name.
            show(
                this@BindingRegisterActivity.supportFragmentManager,
                this::class.java.simpleName
            )
        }
    }

    //隐藏图形验证码
    fun dismissPictureVerifyDialog() {
        // Does nothing if no captcha dialog has been created yet.
        verifyDialogFragment?.dismiss()
    }

    //显示验证错误
    fun showPictureVerifyDialogError(errorMsg: String) {
        //显示错误
        verifyDialogFragment?.showError(errorMsg)

        // 清除验证码
        verifyDialogFragment?.cleanErrorVerifyCode()
    }

    /**
     * 开启手机短信倒计时
     */
    fun startSMSCountDown() {

        // Runs only after the view model reports that the SMS was sent. Any earlier timer is
        // cancelled before a new one starts.
        ToastUtils.showLong("短信已发送")

        //重置计数器
        smsCountDown?.cancel()

        //disable按钮
        _binding.btnPhoneVerify.isEnabled = false

        // Counts 60 seconds in steps of one second, and the button stays disabled until onFinish.
        smsCountDown = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 59400 ms left is shown as "59s".
                val second = (millisUntilFinished / 1000).toInt()
                isSMSCountintDown = true
                _binding.btnPhoneVerify.text = String.format(Locale.getDefault(), "%ds", second)
            }

            override fun onFinish() {
                // When the countdown ends, the button is enabled again and shows its original
                // label.
                isSMSCountintDown = false
                //enable按钮
                _binding.btnPhoneVerify.isEnabled = true
                _binding.btnPhoneVerify.text = "获取验证码"
            }
        }
        smsCountDown?.start()
    }
}
