/*
 * Runs the account cancellation flow as a stack of pages in one fragment container. A
 * LogoffViewModel owned by this activity is also fetched by its fragments. Step 1 is added at
 * creation, and the fragments call step2() and step3() to add later pages on top. The activity
 * reacts to the view model's streams: the loading flag shows or hides a loading dialog, a
 * successful cancel application shows an alert whose button requests sign-out, and sign-out
 * success ends the session and returns to MainActivity. Every subscription goes into one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.cydatro.ui.user.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.databinding.ActivityLogoffBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.user.AppAlert2Dialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LogoffAccountActivity : BaseActivity() {
    private val _compositeDisposable = CompositeDisposable()
    private lateinit var _binding: ActivityLogoffBinding

    private lateinit var _vm: LogoffViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_logoff)
        _vm = ViewModelProvider(this).get(LogoffViewModel::class.java)
        initView()
    }

    /**
     * Finishes the whole flow instead of calling super, so back does not pop step 2 or step 3 off
     * the fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Clearing stops toolbar and view model events from reaching this activity after it is
        // destroyed.
        _compositeDisposable.clear()
        super.onDestroy()
    }

    private fun initView() {
        _binding.toolbar
            .navigationClicks()
            .subscribe {
                finish()
            }
            .addTo(_compositeDisposable)

        observeLiveData()

        // After recreation the fragment manager restores the existing page, so adding step 1 again
        // would stack a duplicate on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            FragmentUtils.add(
                supportFragmentManager, LogoffStep1Fragment(),
                R.id.fragment_container, true,
                R.anim.fragment_open_enter, R.anim.fragment_open_exit,
                R.anim.fragment_close_enter, R.anim.fragment_close_exit
            )
        }
    }

    private fun observeLiveData() {
        _vm.psCancelApplyLoading
            .subscribe {
                if (it) {
                    showLoading("", false, false, null)
                } else {
                    dismissLoading()
                }
            }
            .addTo(_compositeDisposable)

        _vm.psCancelApplySuccess
            .subscribe {
                // Hides the loading dialog before the alert appears.
                dismissLoading()

                AppAlert2Dialog
                    .newInstance {
                        imgResId = R.drawable.img_success_80
                        title = "申请注销成功"
                        content = "7日内再次登录即取消注销申请"
                        btnText = "我知道了"
                        // Sign-out is requested only if the current user and its csid are
                        // non-null; otherwise the tap requests nothing.
                        btnClick = {
                            userInfo?.csid?.apply { _vm.requestSignOut(this) }

                            true
                        }
                    }
                    .show(supportFragmentManager, "")
            }
            .addTo(_compositeDisposable)

        _vm.psSignOutSuccess
            .subscribe {
                // Calls the base sign-out and notifies bus subscribers under the event_signout
                // tag. It then finishes every activity above MainActivity and keeps MainActivity
                // itself.
                signOut()
                RxBus.getDefault().post("signout", "event_signout")
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }
            .addTo(_compositeDisposable)
    }

    fun step2() {
        FragmentUtils.add(
            supportFragmentManager, LogoffStep2Fragment(),
            R.id.fragment_container, true,
            R.anim.fragment_open_enter, R.anim.fragment_open_exit,
            R.anim.fragment_close_enter, R.anim.fragment_close_exit
        )
    }

    /**
     * Reuses VerifyTelephoneFragment with its own button text. Its callback passes the value it
     * receives to the three-argument cancelApply, together with the user's csid and phone, which
     * must both be non-null by then.
     */
    fun step3() {
        _binding.tvToolbarTitle.text = "验证手机号码"
        val verifyTelephoneFragment = VerifyTelephoneFragment()
        verifyTelephoneFragment.btnText = "验证并申请注销"
        verifyTelephoneFragment.btnClick = {
            userInfo?.run {
                _vm.cancelApply(csid!!, phone!!, it)
            }
        }

        FragmentUtils.add(
            supportFragmentManager, verifyTelephoneFragment, R.id.fragment_container, true,
            R.anim.fragment_open_enter, R.anim.fragment_open_exit,
            R.anim.fragment_close_enter, R.anim.fragment_close_exit)
    }
}
