/*
 * Shows the messages of one session in a pull-to-refresh list and routes taps on message links.
 * onCreate binds the layout and view model, reads the MessageList passed in the intent to set the
 * title and session id, wires the click and list streams, then starts the first refresh. Refresh
 * and load-more both ask the view model for a page, and its publishListFinish signal closes both
 * indicators. Every subscription goes into one CompositeDisposable that is disposed in onDestroy.
 * Tapped links either start the Taobao login flow or open in WebActivity.
 */
package com.cydatro.ui.user.message

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.cydatro.R
import com.cydatro.common.DOMAIN
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.common.ext.tintDrawable
import com.cydatro.common.widget.LoadMoreView
import com.cydatro.common.widget.RefreshView
import com.cydatro.databinding.ActivityMessageDetailBinding
import com.cydatro.pojo.MessageList
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.web.WebActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class MessageDetailActivity : BaseActivity() {
    /**
     * Both lateinit fields are assigned in onCreate before any init method reads them.
     */
    private lateinit var _binding: ActivityMessageDetailBinding
    private lateinit var _viewModel: MessageDetailViewModel
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail)
        _viewModel = ViewModelProviders.of(this).get(MessageDetailViewModel::class.java)
        _binding.viewModel = _viewModel
        initView()
        initClick()
        initCallback()
        // Runs last so the refresh listener and session id are already set when the first refresh
        // fires.
        _binding.layoutTwinklingRefresh.startRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops view model and click callbacks from touching views after the activity is
        // destroyed.
        _compositeDisposable.dispose()
    }

    private fun initView() {

        _binding.toolbar.navigationClicks().subscribe { onBackPressed() }.addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.apply {
            tintDrawable(this@MessageDetailActivity, this, R.color.default_icon_color)
        }

        // The launching intent must carry a MessageList under its simple class name; if it is
        // missing, casting null to this non-null type throws.
        val messageList = intent.getSerializableExtra(MessageList::class.java.simpleName) as MessageList
        _binding.title.text = messageList.title
        _viewModel.setSessionId(messageList.id)
    }

    private fun initClick() {
        // Taps within 500 ms of an accepted tap are dropped: taps at 0, 300 and 600 ms let only 0
        // and 600 through.
        _viewModel.publishItemClick
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Items without extraDatas, or whose value yields no URL, do nothing.
                    it.extraDatas?.apply {
                        analysisUrlAndJump2Fun(this@MessageDetailActivity, value)?.let { itNewUrl ->
                            // Invite links go through the Taobao login instead of the web page
                            if (itNewUrl.contains("inv")) {
                                authByTaobaoLogin()
                            } else if (itNewUrl.isNotEmpty()) {
                                // Relative links are put under DOMAIN after a "#", so "/detail"
                                // becomes DOMAIN + "#/detail"; links already containing DOMAIN
                                // pass through unchanged.
                                val domainUrl = if (!itNewUrl.contains(DOMAIN)) {
                                    DOMAIN + "#" + itNewUrl
                                } else {
                                    itNewUrl
                                }
                                WebActivity.openWeb(this@MessageDetailActivity, domainUrl, "")
                            }
                        }
                    }
                }
                .addTo(_compositeDisposable)

    }

    private fun initCallback() {

        _binding.layoutTwinklingRefresh.setHeaderView(RefreshView(this))
        _binding.layoutTwinklingRefresh.setBottomView(LoadMoreView(this))
        _binding.layoutTwinklingRefresh.setEnableOverScroll(true)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        _binding.layoutTwinklingRefresh.setAutoLoadMore(true)
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // Clearing first makes a refresh replace the list instead of appending to it.
                _viewModel.clear()
                _viewModel.requestMsgList()
                // Load-more is turned back on because reaching the last page switches it off.
                _binding.layoutTwinklingRefresh.setEnableLoadmore(true)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Once the page counter passes the total, say page 3 of 2, paging stops and the
                // footer is closed without a request.
                if (_viewModel.currPage > _viewModel.totalPage) {
                    _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
                    _binding.layoutTwinklingRefresh.finishLoadmore()
                } else {
                    _viewModel.requestMsgList()
                }
            }
        })
        // One signal ends whichever of refresh or load-more is pending, so both finish calls are
        // made.
        _viewModel.publishListFinish.subscribe {
            _binding.layoutTwinklingRefresh.finishRefreshing()
            _binding.layoutTwinklingRefresh.finishLoadmore()
        }.addTo(_compositeDisposable)

        // The view model emits an authorisation URL, which is handed to WebActivity's Taobao auth
        // page.
        _viewModel.publishAuthUrl.subscribe {
            WebActivity.taobaoAuth(this, it)
        }.addTo(_compositeDisposable)
    }

    private fun authByTaobaoLogin() {
        val alibcLogin = AlibcLogin.getInstance()
        // The logout callback checks the login state; if a session is still active the invite is
        // saved right away, otherwise the login screen is shown first.
        alibcLogin.logout(object : AlibcLoginCallback {
            override fun onSuccess(resultCode: Int, s: String?, s1: String?) {
                val instance = AlibcLogin.getInstance()
                if (instance.isLogin) {
                    // The invite is saved only when userInfo and its csid are non-null; otherwise
                    // nothing happens.
                    userInfo?.csid?.let { csid -> _viewModel.requestInviteSave(csid, 1) }
                } else {
                    alibcLogin.showLogin(object : AlibcLoginCallback {
                        override fun onSuccess(resultCode: Int, s: String?, s1: String?) {
                            val instance = AlibcLogin.getInstance()
                            if (instance.isLogin) {
                                userInfo?.csid?.let { csid -> _viewModel.requestInviteSave(csid, 1) }
                            }
                        }

                        override fun onFailure(i: Int, s: String?) {
                        }
                    })
                }
            }

            override fun onFailure(resultCode: Int, service: String?) {
            }
        })
    }
}
