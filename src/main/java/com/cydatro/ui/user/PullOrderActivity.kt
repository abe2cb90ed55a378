/*
 * Screen that walks a user through pulling an order: it binds the layout to a PullOrderViewModel,
 * sends button clicks to it, and switches to a success layout when the view model reports an
 * order. Click and view model subscriptions share one CompositeDisposable. An RxBus subscription
 * on "event_userinfo" re-checks whether the authorization link is shown, and onDestroy releases
 * both. The authorization link logs out of the AlibcLogin session, prompts a login when no session
 * remains, and then asks the view model to save an invite. Any URL that publishAuthUrl emits opens
 * through WebActivity.taobaoAuth.
 */
package com.cydatro.ui.user

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.SpanUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.isDisplayAuth
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityPullOrderBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.web.WebActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * description：牵订单
 */
class PullOrderActivity : BaseActivity() {

    private lateinit var _binding: ActivityPullOrderBinding

    private lateinit var _viewModel: PullOrderViewModel

    /**
     * Holds every Rx subscription made in initView, initClick and initCallback; disposing it in
     * onDestroy stops click and view model events from reaching a destroyed activity.
     */
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_pull_order)

        _viewModel = ViewModelProviders.of(this).get(PullOrderViewModel::class.java)

        _binding.viewModel = _viewModel

        // These calls must follow the assignment of _binding and _viewModel, because each one
        // dereferences those lateinit fields.
        initView()
        initClick()
        initCallback()

        // A non-null "trade_id" extra opens the screen directly in its success state; only its
        // presence is checked, not its value.
        val tradeId = intent.getStringExtra("trade_id")

        if (tradeId != null) {
            updateUI()
        }

        // Each user info event on the bus re-evaluates the authorization link's visibility;
        // onDestroy unregisters this subscriber.
        RxBus.getDefault().subscribe(this, "event_userinfo", object : RxBus.Callback<String>() {
            override fun onEvent(result: String?) {
                displayAuth()
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()

        _compositeDisposable.dispose()

        RxBus.getDefault().unregister(this)

    }

    private fun initView() {
        _binding.toolbar.navigationClicks()
            .subscribe {
                onBackPressed()
            }.addTo(_compositeDisposable)

        _binding.toolbar.navigationIcon?.let {
            tintDrawable(it, R.color.default_icon_color)
        }

        SpanUtils.with(_binding.tvAuth)
            .append("去授权>")
            .setUnderline()
            .create()

        displayAuth()

    }

    private fun initClick() {
        _binding.tvAuth
            .clicksThrottleFirst()
            .subscribe {
                authByTaobaoLogin()
            }.addTo(_compositeDisposable)


        _binding.btnSubmit
            .clicksThrottleFirst()
            .subscribe {
                // Nothing is requested when userInfo or its csid is null.
                userInfo?.csid?.let {
                    _viewModel.requestPullOrder(it)
                }
            }.addTo(_compositeDisposable)

        _binding.btnConfirm
            .clicksThrottleFirst()
            .subscribe {

                // The user info refresh is skipped when csid is null, but finish() runs either
                // way.
                userInfo?.csid?.let {
                    baseActivityViewModel.requestUserInfo(it)
                }

                finish()
            }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        // Each emission switches to the success layout and then requests fresh user info for the
        // current csid.
        _viewModel.publishOrder
            .subscribe {
                updateUI()

                userInfo?.csid?.let {
                    baseActivityViewModel.requestUserInfo(it)
                }
            }.addTo(_compositeDisposable)

        _viewModel.publishAuthUrl
            .subscribe {
                WebActivity.taobaoAuth(this, it)
            }.addTo(_compositeDisposable)
    }


    /**
     * Marks step two as done: it enables the step text and tip, shows the check icon, colours the
     * divider green and swaps the order form for the success panel.
     */
    private fun updateUI() {

        _binding.tvStepTwo.isEnabled = true

        _binding.tvStepTwo.text = ""

        _binding.ivCorrect.visibility = View.VISIBLE

        _binding.view.background = ContextCompat.getDrawable(this, R.color.green)

        _binding.tvTipsTwo.isEnabled = true

        _binding.layoutOrder.visibility = View.GONE

        _binding.layoutSuccess.visibility = View.VISIBLE
    }

    // Logs out of Taobao first; if no session remains, the login page is shown before saving the invite
    private fun authByTaobaoLogin() {
        val alibcLogin = AlibcLogin.getInstance()
        alibcLogin.logout(object : AlibcLoginCallback {
            override fun onSuccess(code: Int, message: String?, result: String?) {

                if (AlibcLogin.getInstance().isLogin) {
                    userInfo?.csid?.let {
                        // An agentAutoJoin of 1 saves the invite with 1; any other value,
                        // including a null domainInfo, sends 3.
                        if (domainInfo?.agentAutoJoin == 1) {
                            _viewModel.requestInviteSave(it, 1)
                        } else {
                            _viewModel.requestInviteSave(it, 3)
                        }
                    }
                } else {
                    // Only a login that leaves a session active triggers the save; onFailure
                    // bodies here and below are empty, so failures end the flow without feedback.
                    alibcLogin.showLogin(object : AlibcLoginCallback {
                        override fun onSuccess(code: Int, message: String?, result: String?) {
                            if (AlibcLogin.getInstance().isLogin) {
                                userInfo?.csid?.let {
                                    if (domainInfo?.agentAutoJoin == 1) {
                                        _viewModel.requestInviteSave(it, 1)
                                    } else {
                                        _viewModel.requestInviteSave(it, 3)
                                    }
                                }
                            }
                        }

                        override fun onFailure(code: Int, msg: String?) {
                        }
                    })
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    /**
     * isDisplayAuth decides whether the container and the link are both shown or both removed from
     * the layout.
     */
    private fun displayAuth() {
        val displayAuth = isDisplayAuth()

        if (displayAuth) {
            _binding.container.visibility = View.VISIBLE
            _binding.tvAuth.visibility = View.VISIBLE
        } else {
            _binding.container.visibility = View.GONE
            _binding.tvAuth.visibility = View.GONE
        }
    }
}
