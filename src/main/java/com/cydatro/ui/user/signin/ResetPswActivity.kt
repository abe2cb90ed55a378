/*
 * Drives a password-reset screen by binding the layout to ResetPswViewModel, turning clicks into
 * view-model requests and reacting to the view model's result streams. Getting an SMS code checks
 * the phone number, then opens a picture verify dialog whose key and code go to requestSmsCode.
 * Success starts a 60-second countdown on the verify button, and an error is shown inside the
 * dialog. The finish button sends requestResetPsw, and its success closes the activity. All
 * subscriptions share one CompositeDisposable that is disposed in onDestroy.
 */
package com.cydatro.ui.user.signin

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.removePhoneSpace
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityResetPswBinding
import com.cydatro.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class ResetPswActivity : BaseActivity() {

    /**
     * Holds every click and view-model subscription so onDestroy can drop them together, stopping
     * callbacks into a destroyed view.
     */
    private val _compositeDisposable = CompositeDisposable()

    private lateinit var _binding: ActivityResetPswBinding
    private lateinit var _viewModel: ResetPswViewModel

    /**
     * Kept so a new countdown can cancel the running one rather than letting two timers write the
     * button text.
     */
    private var smsCountDown: CountDownTimer? = null
    private var isSMSCountintDown = false
    /**
     * The dialog most recently shown; error and dismiss calls go to it and do nothing while it is
     * null.
     */
    private var verifyDialogFragment: PictureVerifyDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_psw)
        _viewModel = ViewModelProviders.of(this).get(ResetPswViewModel::class.java)
        _binding.viewModel = _viewModel

        // These run only after the binding and view model are set, since each of them reads both.
        initView()
        initClick()
        initCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView() {

        _binding.toolbar
            .navigationClicks()
            .subscribe {
                onBackPressed()
            }
            .addTo(_compositeDisposable)

        _binding.toolbar.navigationIcon?.let { navIcon ->
            tintDrawable(this, navIcon, R.color.default_icon_color)
        }

        // When getDomainInfo returns null, no logo is loaded.
        getDomainInfo()
            ?.let {
                Glide.with(this).load(it.logo).into(_binding.ivLogo)
            }
    }

    private fun initClick() {

        // finish btn
        _binding.btnFinish
            .clicksThrottleFirst()
            .subscribe {
                // Without domain info the click sends no reset request and gives no feedback.
                getDomainInfo()
                    ?.let {
                        _viewModel.requestResetPsw(it.cmsId)
                    }
            }
            .addTo(_compositeDisposable)

        // show password button
        _binding.ivPsw
            .clicksThrottleFirst()
            .subscribe {
                // The icon's selected state records whether the password is visible; each click
                // flips it and swaps the transformation to match.
                if (_binding.ivPsw.isSelected) {
                    _binding.edtPsw.transformationMethod = PasswordTransformationMethod.getInstance()
                    _binding.ivPsw.isSelected = false
                } else {
                    _binding.edtPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    _binding.ivPsw.isSelected = true
                }
                // Puts the cursor back at the end of the text after the transformation change.
                _binding.edtPsw.setSelection(_binding.edtPsw.length())
            }
            .addTo(_compositeDisposable)


        // SMS

        _binding.btnPhoneVerify
            .clicksThrottleFirst()
            .subscribe {
                // phoneField is asserted non-null; spaces are stripped before the exact
                // mobile-number check, and a failing number only shows a toast.
                if (RegexUtils.isMobileExact(_viewModel.phoneField.get()!!.removePhoneSpace())) {
                    showPictureVerifyDialog()
                } else {
                    ToastUtils.showLong("手机号码不正确")
                }
            }
            .addTo(_compositeDisposable)
    }

    private fun initCallback() {

        _viewModel
            .publishSmsCode
            .subscribe {
                // A successful SMS code request starts the countdown and closes the picture verify dialog.
                startSMSCountDown()
                dismissPictureVerifyDialog()
            }
            .addTo(_compositeDisposable)

        _viewModel
            .publishSmsError
            .subscribe {
                // The error text goes to the open dialog, which also clears the picture code
                // entered there.
                showPictureVerifyDialogError(it)
            }
            .addTo(_compositeDisposable)

        _viewModel
            .publishResetPsw
            .subscribe {

                ToastUtils.showLong("密码重置成功")
                // finish activity
                this@ResetPswActivity.finish()
            }
            .addTo(_compositeDisposable)
    }

    fun showPictureVerifyDialog() {
        // A new fragment is built on each call, replacing the reference to any earlier one.
        verifyDialogFragment = PictureVerifyDialogFragment()
        verifyDialogFragment?.setCallback(object : PictureVerifyDialogFragment.Callback {
            override fun onSubmitVerifyCode(key: String, code: String) {
                getDomainInfo()
                    ?.let {
                        // The dialog's key and code are sent with the domain's cmsId; nothing is
                        // sent if domain info is null.
                        _viewModel.requestSmsCode(key, code, it.cmsId)
                    }
            }
        })

        verifyDialogFragment?.show(supportFragmentManager, verifyDialogFragment?.javaClass?.simpleName)
    }

    fun dismissPictureVerifyDialog() {
        verifyDialogFragment?.dismiss()
    }

    /**
     * show picture verify code error message in dialog
     *
     * @param errorMsg error message
     */
    fun showPictureVerifyDialogError(errorMsg: String) {
        verifyDialogFragment?.showError(errorMsg)
        verifyDialogFragment?.cleanErrorVerifyCode()
    }

    @SuppressLint("SetTextI18n")
    fun startSMSCountDown() {
        ToastUtils.showLong("短信已发送")

        // Cancelling first means a repeated success restarts the count at 60 instead of running
        // two timers.
        smsCountDown?.cancel()

        _binding.btnPhoneVerify.isEnabled = false

        // The timer runs 60000 ms in 1000 ms ticks; for example, a millisUntilFinished of 59400
        // becomes 59 by integer division and is shown as "59s".
        smsCountDown = object : CountDownTimer(60 * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val timeLeft = (millisUntilFinished / 1000).toInt()
                isSMSCountintDown = true
                _binding.btnPhoneVerify.text = String.format(Locale.getDefault(), "%ds", timeLeft)
            }

            override fun onFinish() {
                isSMSCountintDown = false
                _binding.btnPhoneVerify.isEnabled = true
                _binding.btnPhoneVerify.text = "获取验证码"
            }
        }

        smsCountDown?.start()
    }


}
