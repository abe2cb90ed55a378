/*
 * Lets a signed-in user reclaim an order using the text held in FindOrderViewModel's orderField,
 * which is bound to the layout. It can also start an AlibcLogin authorization first. Clicks call
 * into the view model, which answers through two PublishSubjects that initCallback subscribes to.
 * A found order opens the order web page and closes this screen, and an auth URL opens the
 * authorization web page. Every Rx subscription goes into one CompositeDisposable, which onDestroy
 * releases along with the RxBus registration.
 */
package com.cydatro.ui.user

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.common.ext.RxToolbar
import com.cydatro.R
import com.cydatro.common.ROUTER_ORDER
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.isDisplayAuth
import com.cydatro.common.ext.tintDrawable
import com.cydatro.databinding.ActivityFindOrderBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class FindOrderActivity : BaseActivity() {

    private lateinit var _binding: ActivityFindOrderBinding
    private lateinit var _viewModel: FindOrderViewModel
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_find_order)
        _viewModel = ViewModelProviders.of(this).get(FindOrderViewModel::class.java)
        _binding.viewModel = _viewModel

        initView()
        initClick()
        initCallback()

        // A user-info event can change whether authorization is still needed, so the binding
        // prompt's visibility is worked out again. The subscription is keyed to this activity and
        // removed in onDestroy.
        RxBus.getDefault().subscribe(this, "event_userinfo", object : RxBus.Callback<String>() {
            override fun onEvent(t: String) {
                displayAuth()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
        RxBus.getDefault()?.unregister(this)
    }

    private fun initView() {
        //导航
        _binding.toolbar.run {
            // Hide the keyboard that initView opened before going back.
            RxToolbar.navigationClicks(this).subscribe {
                KeyboardUtils.hideSoftInput(this@FindOrderActivity)
                onBackPressed()
            }.addTo(_compositeDisposable)
            navigationIcon?.run {
                tintDrawable(this@FindOrderActivity, this, R.color.default_icon_color)
            }
        }

        //设置立即绑定下划线
        SpanUtils.with(_binding.tvBinding).append("立即绑定>").setUnderline().create()
        // Visibility is set once here, and again on each event_userinfo bus event.
        displayAuth()
        KeyboardUtils.showSoftInput(_binding.edtOrder)
    }

    private fun initClick() {
        _binding.tvBinding.clicksThrottleFirst().subscribe {
            //立即绑定
            authByTaobaoLogin()
        }.addTo(_compositeDisposable)

        // Nothing is sent when there is no user info or no csid. The outcome arrives later through
        // publishOrder, not here.
        _binding.btnConfirm.clicksThrottleFirst().subscribe {
            //确定找回订单
            getUserInfo()?.csid?.let {
                _viewModel.requestFindOrder(it)
            }
        }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        // Only successful lookups reach this point, because the view model filters out failures.
        // User info is refreshed first, then the order page opens with showTab=1 and this screen
        // finishes.
        _viewModel.publishOrder.subscribe {
            getUserInfo()?.csid?.let {
                getBaseActivityViewModel().requestUserInfo(it)
            }
            WebActivity.openWeb(this, ROUTER_ORDER + "?showTab=1", "我的订单")
            ToastUtils.showLong("找回成功")
            finish()
        }.addTo(_compositeDisposable)

        _viewModel.publishAuthUrl.subscribe {
            WebActivity.taobaoAuth(this, it)
        }.addTo(_compositeDisposable)
    }

    /**
     * Logs out of AlibcLogin first. If the SDK still reports a login, it requests the auth URL at
     * once; otherwise it requests it after the login dialog succeeds. The type sent is 1 when the
     * domain's agentAutoJoin is 1 and 3 otherwise, including when there is no domain info; for
     * example, agentAutoJoin 0 gives 3. Logout and login failures are ignored, and a missing csid
     * sends nothing.
     */
    private fun authByTaobaoLogin() {
        //先登出，未登录时再弹出淘宝登录
        val alibcLogin = AlibcLogin.getInstance()
        alibcLogin.logout(object : AlibcLoginCallback {
            override fun onSuccess(code: Int, message: String?, arg2: String?) {
                if (AlibcLogin.getInstance().isLogin) {
                    getUserInfo()?.csid?.let {
                        if (getDomainInfo()?.agentAutoJoin == 1) {
                            _viewModel.requestInviteSave(it, 1)
                        } else {
                            _viewModel.requestInviteSave(it, 3)
                        }
                    }
                } else {
                    alibcLogin.showLogin(object : AlibcLoginCallback {
                        override fun onSuccess(code: Int, message: String?, arg2: String?) {
                            if (AlibcLogin.getInstance().isLogin) {
                                getUserInfo()?.csid?.let {
                                    if (getDomainInfo()?.agentAutoJoin == 1) {
                                        _viewModel.requestInviteSave(it, 1)
                                    } else {
                                        _viewModel.requestInviteSave(it, 3)
                                    }
                                }
                            }
                        }

                        override fun onFailure(code: Int, message: String?) {

                        }
                    })
                }
            }

            override fun onFailure(code: Int, message: String?) {

            }
        })
    }

    /**
     * Shows the binding prompt and its container only when isDisplayAuth returns true. Both views
     * always change together.
     */
    private fun displayAuth() {
        if (isDisplayAuth(this)) {
            _binding.container.visibility = View.VISIBLE
            _binding.tvBinding.visibility = View.VISIBLE
        } else {
            _binding.container.visibility = View.GONE
            _binding.tvBinding.visibility = View.GONE
        }
    }
}
