/*
 * Shows a refreshable, paged goods list for one category, with sort headers, a linear/grid toggle
 * and, for the "jd" and "pdd" types, a row of category tabs. Intent extras fill the view model's
 * origin and filter fields. Start-up then either begins a pull-to-refresh, whose listener clears
 * the view model and requests goods, or requests the category list, whose emission builds the tabs
 * and then refreshes. Sort headers and tab selection change view model fields and restart the
 * refresh. View model subjects report list completion, end of data and item clicks, and every
 * subscription goes into one CompositeDisposable that is disposed in onDestroy.
 */
package com.cydatro.ui.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.common.widget.LoadMoreView
import com.cydatro.common.widget.RefreshView
import com.cydatro.databinding.ActivityCategoryDetailBinding
import com.cydatro.pojo.Category
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.search.SearchActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class CategoryDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail)
        _viewModel = ViewModelProviders.of(this).get(CategoryDetailViewModel::class.java)
        _binding.viewModel = _viewModel

        // Only the two known origins are kept; any other value, or a missing extra, becomes
        // "origin_null", which later sends start-up down the direct-refresh path.
        intent.getStringExtra("channel_origin")?.let {
            when (it) {
                "origin_pdd", "origin_jd" ->
                    _viewModel.categoryOrigin = it
                else -> _viewModel.categoryOrigin = "origin_null"
            }
        } ?: run {
            _viewModel.categoryOrigin = "origin_null"
        }

        val categoryType = intent.getStringExtra("category_type")
        // The "9块9" categories use channel 0
        categoryType?.let {
            if (it.contains("9\u57579"))
                _viewModel.channel = "0"
        }

        // Each matched label sets one view model filter field to its flag value, and an unmatched
        // label leaves every field untouched. This runs after the check above, so a label matched
        // here can still override the channel set there.
        categoryType?.let {
            when (it) {
                "聚划算" -> _viewModel.juHuaSuan = "1"
                "淘抢购" -> _viewModel.taoQiangGou = "1"
                "人工精选" -> _viewModel.channel = "1"
                "清仓好货" -> _viewModel.mamaChannel = "2"
                "万人好评" -> _viewModel.mamaChannel = "1"
                "品牌爆品" -> _viewModel.mamaChannel = "3"
                "天猫赠品" -> _viewModel.zengPin = "1"
                "\u89c6\u9891" -> _viewModel.video = "1"
            }
        }

        // "jd" and "pdd" hide the plain toolbar and show the tab and search bar instead; any other
        // non-empty type becomes the title. With no type at all, the category id and name come
        // from their own extras.
        if (categoryType.isNullOrEmpty().not()) {
            when (categoryType) {
                "jd" -> {
                    _binding.toolbar.visibility = View.GONE
                    _binding.layoutCategory.visibility = View.VISIBLE
                    _binding.toolbarSearch.tvSearch.hint = "请输入京东商品关键词、商品链接"
                }
                "pdd" -> {
                    _binding.toolbar.visibility = View.GONE
                    _binding.layoutCategory.visibility = View.VISIBLE
                    _binding.toolbarSearch.tvSearch.hint = "请输入拼多多商品关键词、商品链接"
                }
                else -> {
                    _binding.title.text = categoryType
                    _binding.toolbar.visibility = View.VISIBLE
                    _binding.layoutCategory.visibility = View.GONE
                }
            }
        } else {
            val categoryId = intent.getStringExtra("category_id")
            val categoryName = intent.getStringExtra("category_name")
            _viewModel.categoryId = categoryId
            _binding.title.text = categoryName
        }

        initView()
        initClick()
        initCallback()

        // With an unknown origin or no type there are no tabs to load, so goods are fetched
        // directly. Otherwise the category list comes first, and its subscriber in initCallback
        // starts the refresh.
        if (_viewModel.categoryOrigin == "origin_null" || categoryType == null) {
            _binding.layoutTwinklingRefresh.startRefresh()
        } else {
            _viewModel.requestCategoryList()
        }

        // Complex sort is the default selection, and the default order depends on whether a
        // channel was set above, the same rule chooseTab applies for null.
        _binding.tvComplex.isSelected = true
        if (_viewModel.channel != null) {
            _viewModel.orderType = "add_time DESC"
        } else {
            _viewModel.orderType = null
        }
        // Starts in linear layout, matching the unselected state of ivArrangement that the
        // arrangement toggle reads.
        _binding.rv.layoutManager = LinearLayoutManager(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    private fun initView() {
        _binding.toolbar.navigationClicks().subscribe {
            onBackPressed()
        }.addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.let { drawable ->
            tintDrawable(this, drawable, R.color.default_icon_color)
        }
        // Resets all sort headers and icons to the unselected colour before any selection is
        // applied.
        initColor()
    }

    private fun initClick() {
        // Complex passes null, which chooseTab handles in its else branch.
        _binding.tvComplex.clicksThrottleFirst().subscribe {
            chooseTab(null)
        }.addTo(_compositeDisposable)
        _binding.layoutPrice.clicksThrottleFirst().subscribe {
            chooseTab("item_price")
        }.addTo(_compositeDisposable)
        _binding.layoutSales.clicksThrottleFirst().subscribe {
            chooseTab("item_salenum")
        }.addTo(_compositeDisposable)
        _binding.layoutArrangement.clicksThrottleFirst().subscribe {
            // A selected ivArrangement means the list is currently a grid. From the start state
            // (unselected, linear), the first click picks the grid branch and then flips the flag
            // to selected.
            if (_binding.ivArrangement.isSelected) {
                _binding.rv.layoutManager = LinearLayoutManager(this)
                _viewModel.arrangement = "linear"
            } else {
                _binding.rv.layoutManager = GridLayoutManager(this, 2)
                _viewModel.arrangement = "grid"
            }
            // Runs the adapter's attach hook again against the layout manager just installed,
            // after the view model's arrangement value has changed.
            _viewModel.adapter.onAttachedToRecyclerView(_binding.rv)
            _binding.ivArrangement.isSelected = !_binding.ivArrangement.isSelected
        }.addTo(_compositeDisposable)
        // The 500 ms throttle drops repeated clicks, so at most one detail screen opens per burst.
        // The origin is passed on so the detail screen knows the channel.
        _viewModel.publishItemClick
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                Intent(this, GoodsDetailActivity::class.java).apply {
                    putExtra("goods_id", it.id)
                    putExtra("channel_origin", _viewModel.categoryOrigin)
                }.let { intent ->
                    startActivity(intent)
                }
            }.addTo(_compositeDisposable)
        _binding.btnToTop.clicksThrottleFirst().subscribe {
            _binding.rv.scrollToPosition(0)
        }.addTo(_compositeDisposable)
        _binding.toolbarSearch.btnBack.clicksThrottleFirst().subscribe {
            onBackPressed()
        }.addTo(_compositeDisposable)
        // The search screen receives the origin under the "category_type" key, not the type this
        // screen was opened with.
        _binding.toolbarSearch.layoutSearch.clicksThrottleFirst().subscribe {
            Intent(this, SearchActivity::class.java).apply {
                putExtra("category_type", _viewModel.categoryOrigin)
            }.let {
                startActivity(it)
            }
        }.addTo(_compositeDisposable)
        _binding.tabCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tab positions match categoryList indices because tabs are appended in list
                    // order in initCallback. Choosing a tab switches the category and reloads from
                    // scratch.
                    _viewModel.categoryId = categoryList[it.position].id
                    _binding.layoutTwinklingRefresh.startRefresh()
                }
            }
        })
    }

    private fun initCallback() {
        _binding.layoutTwinklingRefresh.run {
            setHeaderView(RefreshView(this@CategoryDetailActivity))
            setBottomView(LoadMoreView(this@CategoryDetailActivity))
            setEnableOverScroll(true)
            setOverScrollRefreshShow(false)
            setAutoLoadMore(true)
            // A refresh clears the accumulated state and requests again, then re-enables
            // load-more, which end-of-pages or publishNoMore may have turned off.
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    super.onRefresh(refreshLayout)
                    _viewModel.clear()
                    _viewModel.requestGoodsList()
                    _binding.layoutTwinklingRefresh.setEnableLoadmore(true)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // Once currPage passes totalPage, the request is skipped and load-more is
                    // switched off. For example, with totalPage 3 and currPage 4, no request is
                    // made.
                    if (_viewModel.currPage > _viewModel.totalPage) {
                        _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
                    } else {
                        _viewModel.requestGoodsList()
                    }
                }
            })
        }
        _binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast also holds in grid mode, because GridLayoutManager extends
                // LinearLayoutManager. The back-to-top button shows whenever the first visible
                // item is not item 0.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0) {
                    _binding.btnToTop.visibility = View.VISIBLE
                } else {
                    _binding.btnToTop.visibility = View.GONE
                }
            }
        })
        // A single completion signal stops both the refresh and the load-more indicators,
        // whichever one was running.
        _viewModel.publishListFinish.subscribe {
            _binding.layoutTwinklingRefresh.finishRefreshing()
            _binding.layoutTwinklingRefresh.finishLoadmore()
        }.addTo(_compositeDisposable)
        _viewModel.publishNoMore.subscribe {
            _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
        }.addTo(_compositeDisposable)
        // List entries and tabs are appended together, which keeps the index alignment that
        // onTabSelected depends on. On an empty list no tab is added and categoryId stays as it
        // was, but the refresh still starts.
        _viewModel.publishCategoryList.subscribe { list ->
            categoryList.addAll(list)
            list.forEach {
                _binding.tabCategory.addTab(_binding.tabCategory.newTab().setText(it.name))
            }
            // When the list is not empty, the first tab's id becomes the category used by the
            // initial refresh.
            categoryList.firstOrNull()?.let { _viewModel.categoryId = it.id }
            _binding.layoutTwinklingRefresh.startRefresh()
        }.addTo(_compositeDisposable)
    }

    /**
     * Holds every subscription made in this activity; onDestroy disposes them together.
     */
    private val _compositeDisposable = CompositeDisposable()
    private lateinit var _binding: ActivityCategoryDetailBinding
    private lateinit var _viewModel: CategoryDetailViewModel
    /**
     * Parallel to the tabs in tabCategory: index i holds the category for tab i.
     */
    private var categoryList = mutableListOf<Category>()

    /**
     * Applies one sort column and restarts the list. Price and sales toggle direction on each
     * click, and choosing one resets the other to "DESC"; null returns to the default order and
     * resets both.
     */
    private fun chooseTab(type: String?) {
        initColor()
        when (type) {
            "item_salenum" -> {
                // The order uses the direction stored before the toggle below. With salesSort
                // "DESC", the order becomes "item_salenum DESC", the descending icon is tinted,
                // and salesSort becomes "ASC", so the next click sorts ascending and tints the
                // other icon.
                _viewModel.orderType = "item_salenum ${_viewModel.salesSort}"
                _binding.layoutTwinklingRefresh.startRefresh()

                _binding.tvSales.isSelected = true
                _viewModel.priceSort = "DESC"
                if (_viewModel.salesSort == "DESC") {
                    tintDrawable(this, _binding.ivSalesDesc.drawable, R.color.color_primary)
                    _viewModel.salesSort = "ASC"
                } else {
                    tintDrawable(this, _binding.ivSalesAse.drawable, R.color.color_primary)
                    _viewModel.salesSort = "DESC"
                }
            }
            "item_price" -> {
                // Same scheme as sales: with priceSort "ASC", the order becomes "item_price ASC",
                // the ascending icon is tinted, and priceSort goes back to "DESC".
                _viewModel.orderType = "item_price ${_viewModel.priceSort}"
                _binding.layoutTwinklingRefresh.startRefresh()

                _binding.tvPrice.isSelected = true
                _viewModel.salesSort = "DESC"
                if (_viewModel.priceSort == "DESC") {
                    tintDrawable(this, _binding.ivPriceDesc.drawable, R.color.color_primary)
                    _viewModel.priceSort = "ASC"
                } else {
                    tintDrawable(this, _binding.ivPriceAse.drawable, R.color.color_primary)
                    _viewModel.priceSort = "DESC"
                }
            }
            else -> {
                // With a channel set, the default order is newest first; otherwise no order is
                // sent.
                if (_viewModel.channel != null) {
                    _viewModel.orderType = "add_time DESC"
                } else {
                    _viewModel.orderType = null
                }
                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvComplex.isSelected = true
                _viewModel.priceSort = "DESC"
                _viewModel.salesSort = "DESC"
            }
        }
    }

    /**
     * Clears the selected state of all three headers and greys every sort icon and the arrangement
     * icon, so chooseTab only has to highlight the active one.
     */
    private fun initColor() {
        _binding.tvComplex.isSelected = false
        _binding.tvPrice.isSelected = false
        _binding.tvSales.isSelected = false

        tintDrawable(this, _binding.ivPriceDesc.drawable, R.color.color_text_second)
        tintDrawable(this, _binding.ivPriceAse.drawable, R.color.color_text_second)
        tintDrawable(this, _binding.ivSalesDesc.drawable, R.color.color_text_second)
        tintDrawable(this, _binding.ivSalesAse.drawable, R.color.color_text_second)
        tintDrawable(this, _binding.ivArrangement.drawable, R.color.color_text_second)
    }

}
