/*
 * Shows the first page of account cancellation and starts the application from its button. A
 * throttled click sends the user's csid and phone to the two-argument cancelApply on the shared
 * view model. A verification failure then shows an alert with the returned message, while success
 * hides the loading dialog and asks the host activity for step 2. The view is inflated once and
 * reused, and all subscriptions live in one CompositeDisposable disposed in onDestroy.
 */
package com.cydatro.ui.user.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.databinding.FragmentLogoffStep1Binding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.base.BaseFragment
import com.cydatro.ui.user.AppAlertDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LogoffStep1Fragment : BaseFragment() {
    private val _compositeDisposable = CompositeDisposable()
    private var _rootView: View? = null
    private lateinit var _binding: FragmentLogoffStep1Binding

    private lateinit var _vm: LogoffViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this is the same instance LogoffAccountActivity holds, and
        // both receive its streams.
        _vm = ViewModelProvider(requireActivity()).get(LogoffViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call; later calls, such as when the page returns from the
        // back stack, get the cached root.
        if (_rootView == null) {
            _binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_logoff_step_1, container,
                false
            )
            _rootView = _binding.root
        }

        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.btnApplyLogOff
            .clicksThrottleFirst()
            .subscribe {
                (requireActivity() as? BaseActivity)?.userInfo?.run {
                    _vm.cancelApply(csid!!, phone!!)
                }
            }
            .addTo(_compositeDisposable)

        observeLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose the composite cannot be reused: anything added to it later is disposed at
        // once.
        _compositeDisposable.dispose()
    }

    private fun observeLiveData() {
        _vm.psCancelApplyVerify
            .subscribe {
                AppAlertDialog
                    .newInstance {
                        title = "验证失败"
                        content = it

                        btnLeftText = "知道了"
                        btnLeftClick = {
                            true
                        }
                    }
                    .show(childFragmentManager, "")
            }
            .addTo(_compositeDisposable)

        _vm.psCancelApplyVerifySuccess
            .subscribe {
                (requireActivity() as? BaseActivity)?.dismissLoading()
                (requireActivity() as? LogoffAccountActivity)?.step2()
            }
            .addTo(_compositeDisposable)
    }
}
