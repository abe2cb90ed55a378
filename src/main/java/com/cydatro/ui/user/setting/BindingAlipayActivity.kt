/*
 * Lets the signed-in user bind or change a payment account: the screen shows the masked phone,
 * gets an SMS code after a picture check, and submits code, name and account through
 * BindingAlipayViewModel. Tapping the code button opens the picture dialog, whose submit makes the
 * view model send the SMS. On success the activity closes the dialog and starts a 60-second
 * countdown; a wrong picture code is shown back in the dialog. After a successful submit the base
 * view model reloads user info, and getInfoSuccess() then toasts and finishes. onDestroy()
 * disposes all subscriptions and cancels the timer.
 */
package com.cydatro.ui.user.setting

import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.hidePhone
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityBindingAlipayBinding
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.user.signin.PictureVerifyDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

/**
 * 绑定、更换支付宝账号：extra "alipay" 为 "绑定" 或 "更换"
 */
class BindingAlipayActivity : BaseActivity() {
    private lateinit var _binding: ActivityBindingAlipayBinding
    private lateinit var _viewModel: BindingAlipayViewModel
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Kept so the SMS result handlers can dismiss the dialog or show errors in it; it is replaced
     * each time the dialog opens.
     */
    private var verifyDialogFragment: PictureVerifyDialogFragment? = null
    /**
     * Held so a new countdown and onDestroy() can cancel the running one.
     */
    private var smsCountDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_alipay)
        _viewModel = ViewModelProviders.of(this).get(BindingAlipayViewModel::class.java)
        _binding.viewModel = _viewModel

        _binding.toolbar.navigationClicks()
                .subscribe {
                    onBackPressed()
                }
                .addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.run {
            tintDrawable(this@BindingAlipayActivity, this, R.color.default_icon_color)
        }
        // A missing extra gives the "绑定" wording; otherwise the extra's text is put in front of
        // the title as it stands.
        _binding.title.text = (intent.getStringExtra("alipay") ?: "绑定") + "支付宝"

        getUserInfo()?.run {
            // Shows the stored phone masked by hidePhone; nothing is set when no user is stored.
            _binding.tvPhone.text = phone?.hidePhone()
        }

        // 获取短信验证码
        _binding.btnPhoneVerify.clicksThrottleFirst()
                .subscribe {
                    showPictureVerifyDialog()
                }
                .addTo(_compositeDisposable)

        _binding.btnConfirm.clicksThrottleFirst()
                .subscribe {
                    // Nothing is sent when no csid is stored.
                    getUserInfo()?.csid?.run {
                        _viewModel.requestSetAlipay(this)
                    }
                }
                .addTo(_compositeDisposable)

        _viewModel.publishSmsCode.subscribe {
            // The dialog closes only after the SMS was sent, so a rejected picture code can be
            // retried in the same dialog.
            verifyDialogFragment?.dismiss()
            startSMSCountDown()
        }.addTo(_compositeDisposable)

        _viewModel.publishSmsError.subscribe {
            // The error is shown and the entered picture code is cleared, so the user types a new
            // one.
            verifyDialogFragment?.showError(it)
            verifyDialogFragment?.cleanErrorVerifyCode()
        }.addTo(_compositeDisposable)

        // 设置成功后刷新用户信息
        _viewModel.publishSetAlipay.subscribe {
            getUserInfo()?.csid?.run {
                // Success is confirmed only once the refreshed user info arrives, in
                // getInfoSuccess below.
                baseActivityViewModel.requestUserInfo(this)
            }
        }.addTo(_compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // gone.
        smsCountDown?.cancel()
    }

    /**
     * Runs when the base class reports loaded user info; on this screen that follows a successful
     * submit, so the screen shows the toast and closes.
     */
    override fun getInfoSuccess(userInfo: UserInfo) {
        super.getInfoSuccess(userInfo)
        ToastUtils.showLong("设置成功")
        finish()
    }

    private fun showPictureVerifyDialog() {
        verifyDialogFragment = PictureVerifyDialogFragment().apply {
            setCallback(object : PictureVerifyDialogFragment.Callback {
                override fun onSubmitVerifyCode(key: String, code: String) {
                    val phone = getUserInfo()?.phone
                    val domainInfo = getDomainInfo()
                    // Without a stored phone or domain info, a submit sends nothing and the dialog
                    // stays open.
                    if (phone != null && domainInfo != null) {
                        _viewModel.requestSmsCode(phone, key, code, domainInfo.cmsId)
                    }
                }
            })
        }
        verifyDialogFragment?.show(supportFragmentManager, PictureVerifyDialogFragment::class.java.simpleName)
    }

    private fun startSMSCountDown() {
        ToastUtils.showLong("短信已发送")
        // Cancels any earlier timer first so that two countdowns never write to the button at
        // once.
        smsCountDown?.cancel()
        _binding.btnPhoneVerify.isEnabled = false
        smsCountDown = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 42 700 ms left the button shows 42s, because integer division
                // drops the fraction.
                _binding.btnPhoneVerify.text = String.format(Locale.getDefault(), "%ds", (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                // The button is usable again only when the full 60 seconds have run out.
                _binding.btnPhoneVerify.isEnabled = true
                _binding.btnPhoneVerify.text = "获取验证码"
            }
        }.also { it.start() }
    }
}
