/*
 * Shows a message list with pull-to-refresh and opens a detail screen when an item is tapped.
 * onCreate binds the layout to MessageViewModel and sets up the toolbar, item clicks and refresh
 * layout. It then starts a refresh, whose listener clears the view model and requests the list.
 * When the view model's publishListFinish stream emits, the refresh animation stops. Every Rx
 * subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.cydatro.ui.user.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.cydatro.common.ext.RxToolbar
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.cydatro.R
import com.cydatro.common.ext.tintDrawable
import com.cydatro.common.widget.RefreshView
import com.cydatro.databinding.ActivityMessageBinding
import com.cydatro.pojo.MessageList
import com.cydatro.ui.base.BaseActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class MessageActivity : BaseActivity() {
    private lateinit var _binding: ActivityMessageBinding
    private lateinit var _viewModel: MessageViewModel
    /**
     * Holds the toolbar, item-click and list-finish subscriptions so onDestroy can release them
     * together.
     */
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding =
            DataBindingUtil.setContentView(this, R.layout.activity_message)
        _viewModel = ViewModelProviders.of(this).get(MessageViewModel::class.java)
        _binding.viewModel = _viewModel
        initView()
        initClick()
        initCallback()
        // This must run after initCallback, or the refresh listener that loads the list would not
        // be registered yet.
        _binding.layoutTwinklingRefresh.startRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView() {
        RxToolbar.navigationClicks(_binding.toolbar)
            .subscribe({
                onBackPressed()
            })
            .addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.let {
            tintDrawable(it, R.color.default_icon_color)
        }

    }

    private fun initClick() {
        // throttleFirst keeps the first tap and drops any taps in the next 500 ms, so taps at 0 ms
        // and 300 ms open only one detail screen.
        _viewModel.publishItemClick.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe({
                // it.first is the tapped row view, and its iv_Point indicator is hidden before
                // navigating.
                val _imgPoint = it.first.findViewById<ImageView>(R.id.iv_Point)
                _imgPoint.visibility = View.GONE
                startActivity(Intent(this, MessageDetailActivity::class.java).apply {
                    // The extra's key is the string "MessageList", so the receiving screen has to
                    // read it under that key.
                    putExtra(MessageList::class.java.simpleName, it.second)
                })
            }).addTo(_compositeDisposable)
    }

    private fun initCallback() {
        _binding.layoutTwinklingRefresh.setHeaderView(RefreshView(this))
        _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
        //是否允许触发越界回弹
        _binding.layoutTwinklingRefresh.setEnableOverScroll(true)
        //是否显示越界回弹的背景
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        //在初次进入时，当footerview完全可见的时候是否触发加载更多事件
        _binding.layoutTwinklingRefresh.setAutoLoadMore(true)
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // The view model is cleared before the request, both on a manual pull and on the
                // initial startRefresh call.
                _viewModel.clear()
                _viewModel.requestMsgList()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
            }
        })
        // Each emission ends both the refresh and load-more states on the layout, stopping the
        // header animation.
        _viewModel.publishListFinish.subscribe({
            _binding.layoutTwinklingRefresh.finishRefreshing()
            _binding.layoutTwinklingRefresh.finishLoadmore()
        }).addTo(_compositeDisposable)
    }
}
