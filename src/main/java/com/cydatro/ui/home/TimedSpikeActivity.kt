/*
 * Shows a paged list of timed spike items through data binding to TimedSpikeViewModel and turns
 * toolbar, scroll, click and load-more events into Rx subscriptions. onCreate sets up the binding
 * and view model first, because initView, initClick and initCallback all read them, and only then
 * asks for the first page. Every subscription goes into _compositeDisposable, which onDestroy
 * disposes. Paging compares the view model's currPage with totalPage, and publishListFinish tells
 * the refresh layout when a load has ended.
 */
package com.cydatro.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.TimeUtils
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.common.widget.LoadMoreView
import com.cydatro.databinding.ActivityTimedSpikeBinding
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.user.TipsDialogFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class TimedSpikeActivity : BaseActivity() {
    /**
     * Collects every subscription made by the init methods so that one dispose call in onDestroy
     * releases them all; anything added after disposal is disposed at once.
     */
    private val _compositeDisposable = CompositeDisposable()
    private lateinit var  _binding: ActivityTimedSpikeBinding
    private lateinit var _viewModel: TimedSpikeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_timed_spike)
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // and its paging state survive configuration changes.
        _viewModel = ViewModelProviders.of(this).get(TimedSpikeViewModel::class.java)
        _binding.viewModel = _viewModel
        initView()
        initClick()
        initCallback()
        // Loads only the first page; later pages are requested from onLoadMore.
        _viewModel.requestTimedSpike()
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView(){
        _binding.toolbar.navigationClicks().subscribe {
            onBackPressed()
        }.addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.let {
            tintDrawable(this, it, R.color.default_icon_color)
        }

        _binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The threshold is in pixels of vertical scroll: at scrollY 301 the button shows,
                // and at 300 or less it is hidden.
                if (scrollY>300){
                    _binding.btnToTop.visibility=View.VISIBLE
                }else{
                    _binding.btnToTop.visibility=View.GONE
                }
            }

        })
    }

    private fun initClick(){
        _binding.layoutTips.btnSeeDetail.clicksThrottleFirst().subscribe {
            // The dialog opens only when domainInfo and its pluginXsmsDetail are both non-null;
            // otherwise the click does nothing.
            domainInfo?.let{
                it.pluginXsmsDetail?.let { it ->
                    val dialogFragment = TipsDialogFragment().newInstance("详细说明", it)
                    dialogFragment.show(supportFragmentManager, dialogFragment::class.java.simpleName)
                }
            }
        }.addTo(_compositeDisposable)

        _binding.layoutRecord.clicksThrottleFirst().subscribe {
            // The records screen is reachable only when signed in; otherwise the user is sent to
            // sign in.
            if (isSignin()) {
                val intent = Intent(this, SpikeRecordsActivity::class.java)
                startActivity(intent)
            } else {
                needToSignIn()
            }
        }.addTo(_compositeDisposable)

        // throttleFirst passes only the first item click in each 500 ms window, so a double tap
        // cannot open two detail screens.
        _viewModel.publishItemClick.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { it ->
            // Only spikes that have not ended yet open the goods detail
            if (TimeUtils.string2Millis(it.endTime) >= TimeUtils.getNowMills()) {
                // The comparison is >=, so an item whose endTime equals the current millisecond
                // still opens.
                val intent = Intent(this, GoodsDetailActivity::class.java)
                intent.putExtra("goods_id", it.id)
                intent.putExtra("spike_id", it.id)
                startActivity(intent)
            }
        }.addTo(_compositeDisposable)

        _viewModel.publishBackHomeClick.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { it ->
            finish()
        }.addTo(_compositeDisposable)

        _binding.btnToTop.clicksThrottleFirst().subscribe {
            // Scrolling back to the top also hides the button, because the scroll listener sees
            // scrollY drop to 300 or below.
            _binding.scrollView.smoothScrollTo(0,0)
        }.addTo(_compositeDisposable)



    }

    private fun initCallback(){
        _binding.layoutTwinklingRefresh.setBottomView(LoadMoreView(this))
        _binding.layoutTwinklingRefresh.setEnableOverScroll(false)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        // Pull-to-refresh and overscroll are turned off, so the layout only serves load-more at
        // the bottom.
        _binding.layoutTwinklingRefresh.setEnableRefresh(false)
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Loading stops once currPage passes totalPage: with totalPage 3, currPage 3 still
                // requests, while currPage 4 disables load-more. Nothing in this activity turns it
                // back on.
                if (_viewModel.currPage > _viewModel.totalPage) {
                    _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
                } else {
                    _viewModel.requestTimedSpike()
                }
            }
        })

        // Ends the load-more indicator each time the view model reports that a request has
        // finished.
        _viewModel.publishListFinish.subscribe {
            _binding.layoutTwinklingRefresh.finishLoadmore()
        }.addTo(_compositeDisposable)


    }
}
