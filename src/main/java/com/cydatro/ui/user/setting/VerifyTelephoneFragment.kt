/*
 * Lets the user confirm their phone number and submit an SMS code. The screen shows the masked
 * number. The request button opens a picture-verification dialog, and that dialog's submission
 * asks the view model for an SMS code. A success signal closes the dialog and locks the request
 * button for a 60-second countdown, while a failure signal shows the error inside the dialog. The
 * finish button asks for confirmation in a dialog, then passes the entered code to the host's
 * callback. All click and signal subscriptions share one composite disposable that is cleared in
 * onDestroy.
 */
package com.cydatro.ui.user.setting

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.hidePhone
import com.cydatro.databinding.FragmentVerifyTelephoneBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.base.BaseFragment
import com.cydatro.ui.user.AppAlertDialog
import com.cydatro.ui.user.signin.PictureVerifyDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class VerifyTelephoneFragment : BaseFragment() {
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Label for the finish button, set by the host and kept across recreation through the saved
     * state.
     */
    var btnText: String? = null
    /**
     * Receives the SMS code from the view model's field once the user confirms in the alert
     * dialog.
     */
    var btnClick: ((String) -> Unit)? = null
    private lateinit var _binding: FragmentVerifyTelephoneBinding
    /**
     * Cached so a recreated view hierarchy reuses the first inflated binding instead of inflating
     * again.
     */
    private var _rootView: View? = null
    internal lateinit var _vm: VerifyTelephoneViewModel
    private var _verifyDialogFragment: PictureVerifyDialogFragment? = null
    private var _smsCountDown: CountDownTimer? = null
    private var _isSMSCountingDown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the view model and its state are shared with the activity and
        // its other fragments.
        _vm = ViewModelProvider(requireActivity()).get(VerifyTelephoneViewModel::class.java)
        // Overwrites the label only when a saved value exists, otherwise the value set by the host
        // stays.
        savedInstanceState?.getString("btnText")?.let { btnText = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("btnText", btnText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == _rootView) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_telephone, container, false)
            _rootView = _binding.root
        }
        if (null == _binding.vm) {
            _binding.vm = _vm
        }
        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeLiveData()
        // The SMS request reads the phone from this, so it must be set before the user submits the
        // picture code.
        _vm.userInfo = (requireActivity() as? BaseActivity)?.userInfo
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView() {
        (requireActivity() as? BaseActivity)?.userInfo?.let {
            _binding.tvTelephone.text = it.phone?.hidePhone()
        }

        _binding.btnRequestSMSCode.clicksThrottleFirst().subscribe {
            showPictureVerifyDialog()
        }.addTo(_compositeDisposable)

        _binding.btnFinish.also { btn ->
            btn.text = btnText
            btn.clicksThrottleFirst().subscribe {
                AppAlertDialog.newInstance {
                    setTitle("确定注销你的账号？")
                    setContent("申请注销7日后，账号将自动注销。")
                    setBtnLeftText("再想想")
                    setBtnLeftClick { true }

                    setBtnRightText("确定")
                    setBtnRightClick {
                        // If the code field is null the callback is skipped, yet the handler still
                        // returns true.
                        _vm.verifyCodeField.get()?.let { smsCode ->
                            btnClick?.invoke(smsCode)
                        }
                        true
                    }
                }.show(childFragmentManager, "")
            }.addTo(_compositeDisposable)
        }
    }

    private fun observeLiveData() {
        _vm.psRequestSmsFail.subscribe {
            showPictureVerifyDialogError(it)
        }.addTo(_compositeDisposable)
        _vm.psRequestSmsCodeSuccess.subscribe {
            // The same dialog instance created in showPictureVerifyDialog is closed here, or
            // nothing happens if it was never shown.
            _verifyDialogFragment?.dismiss()
            startSMSCountDown()
        }.addTo(_compositeDisposable)
    }

    private fun showPictureVerifyDialog() {
        _verifyDialogFragment = PictureVerifyDialogFragment().apply {
            setCallback(object : PictureVerifyDialogFragment.Callback {
                override fun onSubmitVerifyCode(key: String, code: String) {
                    // Does nothing when either the phone number or the activity's domain info is
                    // missing.
                    _vm.userInfo?.phone?.let { tel ->
                        (this@VerifyTelephoneFragment.requireActivity() as? BaseActivity)?.domainInfo?.let { domainInfo ->
                            _vm.requestSmsCode(tel, key, code, domainInfo.cmsId)
                        }
                    }
                }
            })
        }
        _verifyDialogFragment?.show(childFragmentManager, "")
    }

    private fun showPictureVerifyDialogError(errorMsg: String) {
        _verifyDialogFragment?.showError(errorMsg)
        // Clears the entered picture code after the error is shown so the user types a new one.
        _verifyDialogFragment?.cleanErrorVerifyCode()
    }

    private fun startSMSCountDown() {
        // Cancels any running timer so two timers never update the same button.
        _smsCountDown?.cancel()
        _binding.btnRequestSMSCode.isEnabled = false
        _smsCountDown = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onFinish() {
                _isSMSCountingDown = false
                _binding.btnRequestSMSCode.let {
                    it.isEnabled = true
                    it.text = "重新获取"
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 45_800 ms left shows "45秒".
                val second = (millisUntilFinished / 1000).toInt()
                // Set on every tick and reset only in onFinish.
                _isSMSCountingDown = true
                _binding.btnRequestSMSCode.text = String.format(Locale.getDefault(), "%d秒", second)
            }
        }.also { it.start() }
    }
}
