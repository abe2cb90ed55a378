/*
 * Shows a goods list for channel "39" that the user can sort and refresh, with its data and sort
 * state kept in a CategoryDetailViewModel. A tab click calls chooseTab, which writes orderType and
 * the price and sales directions into the view model, then starts a refresh. The refresh listener
 * clears the view model and requests the list again. The view model's publishListFinish and
 * publishNoMore streams then stop the refresh indicators or turn off load-more. onViewCreated must
 * set the channel before initView, because initView may start the first refresh.
 */
package com.cydatro.ui.ranking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.common.widget.LoadMoreView
import com.cydatro.common.widget.RefreshView
import com.cydatro.databinding.FragmentRankingBinding
import com.cydatro.ui.base.BaseFragment
import com.cydatro.ui.category.CategoryDetailViewModel
import com.cydatro.ui.detail.GoodsDetailActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class RankingFragment : BaseFragment() {

    /**
     * Holds the click and view-model subscriptions. It is disposed only in onDestroy, so it
     * outlives any recreation of the view.
     */
    private val _compositeDisposable = CompositeDisposable()
    private lateinit var _binding: FragmentRankingBinding
    private lateinit var _viewModel: CategoryDetailViewModel
    /**
     * Caches the inflated view so that when the view is recreated, onCreateView returns the same
     * tree and _binding keeps pointing at it.
     */
    private var _rootView: View? = null
    /**
     * Kept apart from the composite because it is disposed in onDestroyView, and initClick
     * subscribes it again on each onViewCreated.
     */
    private var _dispItemClick: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the list, page counters and sort directions survive
        // recreation of the view.
        _viewModel = ViewModelProviders.of(this).get(CategoryDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only on the first call; later calls reuse the cached root and binding.
        if (_rootView == null) {

            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, container, false)
            _binding.viewModel = _viewModel
            _rootView = _binding.root

        }

        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before initView, which can call startRefresh and so request the goods list for this
        // channel.
        _viewModel.setChannel("39")
        initToolbar()
        initView()
        initClick()
        initCallback()

        // Any "event_userinfo" post reloads the list. The registration is removed in
        // onDestroyView.
        RxBus.getDefault().subscribe(this, "event_userinfo", object : RxBus.Callback<String>() {
            override fun onEvent(t: String?) {
                _binding.layoutTwinklingRefresh.startRefresh()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible period is recorded under the class's
        // simple name.
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _dispItemClick?.dispose()
        RxBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initToolbar() {
        val params = _binding.toolbar.layoutParams
        // Makes the toolbar taller by the status bar height and pads its top by the same amount,
        // so its content sits below the status bar. For example, action bar 168 px and status bar
        // 72 px give a height of 240 and a top padding of 72.
        params.height = BarUtils.getActionBarHeight() + BarUtils.getStatusBarHeight()
        _binding.toolbar.layoutParams = params
        _binding.toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    private fun initView() {

        initColor()

        // Keeps an existing layout manager when the view is reused, so a grid chosen earlier is
        // not replaced.
        if (_binding.rv.layoutManager == null) _binding.rv.layoutManager = LinearLayoutManager(activity) //默认为列表展示
        _binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast also works in grid mode because GridLayoutManager extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                if (firstItem != 0) _binding.btnToTop.visibility = View.VISIBLE else _binding.btnToTop.visibility = View.GONE
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Restores the tab from the orderType left in the view model. reselect=true keeps the
        // stored direction instead of flipping it; for example, "item_price DESC" highlights price
        // with the DESC arrow.
        when {
            _viewModel.orderType?.contains("item_price") == true -> chooseTab("item_price", true)
            _viewModel.orderType?.contains("item_salenum") == true -> chooseTab("item_salenum", true)
            else -> chooseTab()
        }


        // Fetches only when the list is empty, so a reused view model keeps the items it already
        // has.
        if (_viewModel.list.size == 0) _binding.layoutTwinklingRefresh.startRefresh()

    }

    private fun initClick() {

        //综合
        _binding.tvComplex.clicksThrottleFirst().subscribe {
            chooseTab()
            _binding.layoutTwinklingRefresh.startRefresh()
        }.addTo(_compositeDisposable)

        //价钱
        _binding.layoutPrice.clicksThrottleFirst().subscribe {
            chooseTab("item_price")
            _binding.layoutTwinklingRefresh.startRefresh()
        }.addTo(_compositeDisposable)

        //销量
        _binding.layoutSales.clicksThrottleFirst().subscribe {
            chooseTab("item_salenum")
            _binding.layoutTwinklingRefresh.startRefresh()
        }.addTo(_compositeDisposable)

        //布局管理
        _binding.layoutArrangement.clicksThrottleFirst().subscribe {
            //列表与格子切换
            if (_binding.ivArrangement.isSelected) {
                // A selected icon means the grid is currently shown, so this branch switches back
                // to a single-column list.
                _binding.rv.layoutManager = LinearLayoutManager(activity)
                _viewModel.setArrangement("linear")
            } else {
                _binding.rv.layoutManager = GridLayoutManager(activity, 2)
                _viewModel.setArrangement("grid")
            }

            // Passes the RecyclerView to the adapter again after its layout manager has changed.
            _viewModel.adapter.onAttachedToRecyclerView(_binding.rv)
            // Toggled after the switch so the icon's selected state always matches grid mode.
            _binding.ivArrangement.isSelected = !_binding.ivArrangement.isSelected
        }.addTo(_compositeDisposable)

        //item 点击
        _dispItemClick = _viewModel.publishItemClick.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {

                // Item emissions are throttled to 500 ms, so a double tap opens one detail screen,
                // which receives the goods id as "goods_id".
                val intent = Intent(activity, GoodsDetailActivity::class.java)
                intent.putExtra("goods_id", it.id)
                startActivity(intent)

            }

        //回到顶部
        _binding.btnToTop.clicksThrottleFirst().subscribe {
            _binding.rv.scrollToPosition(0)
        }.addTo(_compositeDisposable)

    }

    private fun initCallback() {

        // The header and footer views are set only while a context exists.
        _binding.layoutTwinklingRefresh.setHeaderView(context?.let { RefreshView(it) })
        _binding.layoutTwinklingRefresh.setBottomView(context?.let { LoadMoreView(it) })
        _binding.layoutTwinklingRefresh.setEnableOverScroll(true)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        _binding.layoutTwinklingRefresh.setAutoLoadMore(true)

        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Starts again from an empty list, and turns load-more back on in case a previous
                // end of data turned it off.
                _viewModel.clear()
                _viewModel.requestGoodsList()
                _binding.layoutTwinklingRefresh.setEnableLoadmore(true)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)

                //没有更多数据了，关闭掉上拉加载更多
                if (_viewModel.currPage > _viewModel.totalPage) _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
                else _viewModel.requestGoodsList()
            }
        })

        // Fires at the end of both refresh and load-more requests, so both indicators are closed
        // each time.
        _viewModel.publishListFinish.subscribe {
            _binding.layoutTwinklingRefresh.finishRefreshing()
            _binding.layoutTwinklingRefresh.finishLoadmore()
        }.addTo(_compositeDisposable)

        // The view model signals that there is no more data; load-more stays off until the next
        // refresh.
        _viewModel.publishNoMore.subscribe {
            _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
        }.addTo(_compositeDisposable)

    }

    /**
     * @param type 排序方式  item_price 价格    item_salenum 销量  null  默认综合排序
     */
    private fun chooseTab(type: String? = null, reselect: Boolean = false) {

        // Clears every tab highlight and arrow tint first, so only the branch below re-highlights
        // one tab.
        initColor()

        when (type) {
            "item_price" -> {

                // Resets the sales direction to ASC, so the next tap on sales flips it to DESC.
                _viewModel.salesSort = "ASC"
                _binding.tvPrice.isSelected = true

                if (!reselect) {

                    // A tap (reselect false) flips the direction, and an unknown or null value
                    // becomes DESC. Coming from another tab, priceSort is ASC, so the first tap
                    // gives DESC and a second tap gives ASC.
                    when (_viewModel.priceSort) {
                        "ASC" -> _viewModel.priceSort = "DESC"
                        "DESC" -> _viewModel.priceSort = "ASC"
                        else -> _viewModel.priceSort = "DESC"
                    }

                }

                // Only the arrow for the current direction gets the primary color.
                when (_viewModel.priceSort) {
                    "DESC" -> context?.tintDrawable(_binding.ivPriceDesc.drawable, R.color.color_primary)
                    "ASC" -> context?.tintDrawable(_binding.ivPriceAse.drawable, R.color.color_primary)
                }

                // Produces a value such as "item_price DESC", which initView later matches with
                // contains.
                _viewModel.orderType = "item_price " + _viewModel.priceSort

            }

            "item_salenum" -> {

                // Mirrors the price branch: price resets to ASC so its next tap starts at DESC.
                _viewModel.priceSort = "ASC"
                _binding.tvSales.isSelected = true


                if (!reselect) {

                    when (_viewModel.salesSort) {
                        "ASC" -> _viewModel.salesSort = "DESC"
                        "DESC" -> _viewModel.salesSort = "ASC"
                        else -> _viewModel.salesSort = "DESC"
                    }

                }

                when (_viewModel.salesSort) {
                    "DESC" -> context?.tintDrawable(_binding.ivSalesDesc.drawable, R.color.color_primary)
                    "ASC" -> context?.tintDrawable(_binding.ivSalesAse.drawable, R.color.color_primary)
                }

                // Produces a value such as "item_salenum ASC".
                _viewModel.orderType = "item_salenum " + _viewModel.salesSort

            }

            else -> {

                // The default order sends a null orderType and resets both directions, so the next
                // price or sales tap starts at DESC.
                _viewModel.orderType = null
                _binding.tvComplex.isSelected = true
                _viewModel.priceSort = "ASC"
                _viewModel.salesSort = "ASC"

            }
        }

    }

    /**
     * Marks all three tabs unselected and tints both pairs of arrows and the arrangement icon with
     * the secondary text color. The tints are skipped when the fragment has no activity.
     */
    private fun initColor() {
        _binding.tvComplex.isSelected = false
        _binding.tvPrice.isSelected = false
        _binding.tvSales.isSelected = false
        activity?.let {
            it.tintDrawable(_binding.ivPriceDesc.drawable, R.color.color_text_second)
            it.tintDrawable(_binding.ivPriceAse.drawable, R.color.color_text_second)
            it.tintDrawable(_binding.ivSalesDesc.drawable, R.color.color_text_second)
            it.tintDrawable(_binding.ivSalesAse.drawable, R.color.color_text_second)
            it.tintDrawable(_binding.ivArrangement.drawable, R.color.color_text_second)
        }
    }

}
