/*
 * Shows the second page of account cancellation, whose only action moves the flow on. A throttled
 * button click asks the host LogoffAccountActivity to add step 3, and nothing happens if the
 * fragment sits in another activity. Like step 1, it caches its inflated view and fetches the
 * activity-scoped LogoffViewModel, though it only stores it.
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
import com.cydatro.databinding.FragmentLogoffStep2Binding
import com.cydatro.ui.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LogoffStep2Fragment : BaseFragment() {
    private val _compositeDisposable = CompositeDisposable()
    private var _rootView: View? = null
    private lateinit var _binding: FragmentLogoffStep2Binding

    private lateinit var _vm: LogoffViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _vm = ViewModelProvider(requireActivity()).get(LogoffViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates once and returns the same root on later calls, so the binding keeps pointing at
        // the views on screen.
        if (_rootView == null) {
            _binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_logoff_step_2, container,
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
                (requireActivity() as? LogoffAccountActivity)?.step3()
            }
            .addTo(_compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed rather than cleared, so the composite takes no new subscriptions after this.
        _compositeDisposable.dispose()
    }
}
