/*
 * Runs the product search screen: it reads the channel and origin from saved state or the
 * launching intent, fills hot-keyword chips and category chips, and drives every search through
 * the TwinklingRefreshLayout, whose onRefresh and onLoadMore ask SearchViewModel for goods. Sort
 * tabs, the category picker, hot chips and the search button only change view model state
 * (keyWord, order type, category id) and then call startRefresh, so onRefresh is the single place
 * that shows results and starts a request. isShowList switches between the result and recommend
 * containers, and back press undoes a shown list before finishing. Each Rx subscription goes into
 * one CompositeDisposable that onDestroy disposes, and searchItem starts the screen with a keyword
 * that is searched after a one-second delay.
 */
package com.cydatro.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.cydatro.R
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.tintDrawable
import com.cydatro.common.widget.LoadMoreView
import com.cydatro.common.widget.RefreshView
import com.cydatro.databinding.ActivitySearchBinding
import com.cydatro.pojo.Category
import com.cydatro.ui.PromoteDialog
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.category.CategoryDetailActivity
import com.cydatro.ui.detail.GoodsDetailActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class SearchActivity : BaseActivity() {

    private lateinit var _binding: ActivitySearchBinding
    private lateinit var _viewModel: SearchViewModel

    /**
     * True while the result container is shown; showList sets it and hideList clears it, and back
     * press, the text watcher and category loading read it to choose which container to show.
     */
    private var isShowList = false

    private var pickerDialogFragment: PickerDialogFragment? = null

    /**
     * Set by a hot chip tap or by the first button or keyboard search; popPromote reads it when
     * results appear and clears it only once a dialog is actually shown.
     */
    private var shouldShowPopPromote = false

    /**
     * Holds chip clicks, view-model streams and the delayed intent replay alike, so disposing it
     * in onDestroy stops all of them at once.
     */
    val _compositeDisposable = CompositeDisposable()
    /**
     * Filled by publishCategoryList with the all entry at index 0 and then the loaded categories;
     * picker indices map directly into it, and clearData uses its first entry to reset the tvType
     * label.
     */
    private var categoryList: MutableList<Category> = mutableListOf()
    /**
     * Only the first button or keyboard search arms the promote dialog, while hot chips arm it on
     * every tap.
     */
    private var isFirstSearch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        _viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        _binding.viewModel = _viewModel
        // Saved state wins over the intent for both values, so a recreated activity keeps what it
        // had; the origin falls back to "origin_null", which selects the general hot list in
        // initView.
        _viewModel.channel0yg = savedInstanceState?.getString("search_0yg") ?: intent.getStringExtra("search_0yg")
        _viewModel.categoryOrigin = savedInstanceState?.getString("category_type") ?: intent.getStringExtra("category_type") ?: "origin_null"

        // The order matters: the view model fields above must be set before initView, which reads
        // channel0yg and categoryOrigin to choose the title, hint and hot list.
        initView()
        initClick()
        initCallback()
        // This call comes after initCallback, so the subscription to publishCategoryList is
        // already in place when the request is made.
        _viewModel.requestCategoryList()
    }

    /**
     * The same keys that onCreate reads are written here; the typed keyword is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("search_0yg", _viewModel.channel0yg)
        outState.putString("category_type", _viewModel.categoryOrigin)
    }

    /**
     * When an existing instance receives a new intent, its origin and keywords go through the same
     * delayed replay that is used at creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        searchPassIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        _compositeDisposable.dispose()
    }

    /**
     * While results are shown, back only returns to the recommend view, which also empties the
     * field; otherwise the activity finishes and the keyboard is hidden.
     */
    override fun onBackPressed() {
        if (isShowList){
            hideList()
        }else{
            super.onBackPressed()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    private fun initView() {
        // The toolbar's up arrow goes through onBackPressed, so it also closes a shown list before
        // it leaves the screen.
        _binding.toolbar.navigationClicks().subscribe { onBackPressed() }.addTo(_compositeDisposable)
        _binding.toolbar.navigationIcon?.let { tintDrawable(it, R.color.default_icon_color) }
        // With a channel0yg value present, a refresh starts at once with the hot tab marked, so
        // results load without any keyword.
        if (_viewModel.channel0yg != null) {
            _binding.title.text = "0元购搜索"
            _binding.layoutTwinklingRefresh.startRefresh()
            _binding.tvHot.isSelected = true
        }
        tintDrawable(_binding.ivDelete.drawable, R.color.default_icon_color)
        tintDrawable(_binding.tvType.compoundDrawablesRelative[2], R.color.default_icon_color)
        tintDrawable(_binding.ivPriceAse.drawable, R.color.color_text_second)
        tintDrawable(_binding.ivPriceDesc.drawable, R.color.color_text_second)
        tintDrawable(_binding.ivSalesAse.drawable, R.color.color_text_second)
        tintDrawable(_binding.ivSalesDesc.drawable, R.color.color_text_second)
        KeyboardUtils.showSoftInput(_binding.edtSearch)

        val hotList = mutableListOf<String>()
        // The origin picks both the hot list and the hint: jd and pdd share hotPddJdSearchList
        // with their own hints, origin_null uses hotSearchList and keeps the layout hint, and any
        // other value leaves the hot chip group empty.
        when (_viewModel.categoryOrigin) {
            "origin_jd" -> {
                hotList.addAll(_viewModel.hotPddJdSearchList)
                _binding.edtSearch.hint = "请输入京东商品关键词、商品链接"
            }
            "origin_pdd" -> {
                hotList.addAll(_viewModel.hotPddJdSearchList)
                _binding.edtSearch.hint = "请输入拼多多商品关键词、商品链接"
            }
            "origin_null" -> {
                hotList.addAll(_viewModel.hotSearchList)
            }
        }

        for (s in hotList) {
            val chip = Chip(this)
            chip.text = s
            chip.setTextStartPadding(AdaptScreenUtils.pt2Px(12f).toFloat())
            chip.setTextEndPadding(AdaptScreenUtils.pt2Px(12f).toFloat())
            TextViewCompat.setTextAppearance(chip, R.style.chipTextAppearance)
            // The tap resets sort, tint and category through clearData and then writes the
            // keyword; setText also fires the text watcher, which sets keyWord as well, before the
            // refresh runs the search.
            chip.clicksThrottleFirst().subscribe {
                shouldShowPopPromote = true

                clearData()
                _binding.edtSearch.setText(s)
                _viewModel.keyWord = s
                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvHot.isSelected = true
            }.addTo(_compositeDisposable)
            _binding.cgHotSearch.addView(chip)
        }
        // Replaces any filters the layout set on the field with EmojiFilter alone.
        _binding.edtSearch.filters = arrayOf(EmojiFilter())
        searchPassIntent(intent)
    }

    private fun initClick() {
        // The picker opens only after publishCategoryList has filled categoryList, so taps before
        // the categories load do nothing.
        _binding.tvType.clicksThrottleFirst().subscribe {
            if (categoryList.isNotEmpty()) {
                KeyboardUtils.hideSoftInput(this)
                showPickerDialog()
            }
        }.addTo(_compositeDisposable)
        // Keeps keyWord equal to the field text on every edit. Text over 30 chars is mirrored into
        // tvClipBoard. Emptying the field leaves the results; hideList empties the field again,
        // but isShowList is false by then, so the watcher does not loop.
        _binding.edtSearch.afterTextChangeEvents().subscribe { event ->
            event.editable?.let {
                if (it.toString().isEmpty()) {
                    _binding.ivDelete.visibility = View.GONE
                    _binding.tvClipBoard.visibility = View.GONE
                    if (isShowList) {
                        hideList()
                    }
                } else {
                    _binding.ivDelete.visibility = View.VISIBLE
                    if (it.toString().length > 30) {
                        _binding.tvClipBoard.visibility = View.VISIBLE
                        _binding.tvClipBoard.text = it.toString()
                    } else {
                        _binding.tvClipBoard.visibility = View.GONE
                    }
                }
                _viewModel.keyWord = it.toString()
            }
        }.addTo(_compositeDisposable)
        // Sort state and tab highlights are reset before the empty check, so even a rejected
        // search clears the sort tabs. A valid search marks tvHot because initSort just set "hot
        // DESC", and the refresh callback does the actual request.
        _binding.btnSearch.clicksThrottleFirst().subscribe {
            initSort()
            initColor()
            if (_viewModel.keyWord.isNullOrEmpty()) {
                ToastUtils.showLong("请输入淘口令、商品关键词")
                return@subscribe
            }
            if (isFirstSearch) {
                shouldShowPopPromote = true
                isFirstSearch = false
            }

            _binding.layoutTwinklingRefresh.startRefresh()
            _binding.tvHot.isSelected = true
        }.addTo(_compositeDisposable)
        // Follows the button path for the keyboard search key; returning true consumes that
        // action, and false passes any other action on to the default handling.
        _binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                initSort()
                initColor()
                if (_viewModel.keyWord.isNullOrEmpty()) {
                    ToastUtils.showLong("请输入淘口令、商品关键词")
                    return@setOnEditorActionListener true
                }
                if (isFirstSearch) {
                    shouldShowPopPromote = true
                    isFirstSearch = false
                }

                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvHot.isSelected = true
                return@setOnEditorActionListener true
            }
            false
        }
        // Emptying the field through the watcher also clears keyWord; the list is hidden
        // explicitly and the keyboard reopened for new input.
        _binding.ivDelete.clicksThrottleFirst().subscribe {
            _binding.edtSearch.setText(null)
            if (isShowList) hideList()
            KeyboardUtils.showSoftInput(_binding.edtSearch)
        }.addTo(_compositeDisposable)
        // Each tab passes a sort key to chooseTab, which turns it into the view model's order type
        // and refreshes.
        _binding.tvHot.clicksThrottleFirst().subscribe { chooseTab("hot") }.addTo(_compositeDisposable)
        _binding.containerPrice.clicksThrottleFirst().subscribe { chooseTab("item_price") }.addTo(_compositeDisposable)
        _binding.containerSales.clicksThrottleFirst().subscribe { chooseTab("item_salenum") }.addTo(_compositeDisposable)
        _binding.tvDiscount.clicksThrottleFirst().subscribe { chooseTab("max_commission_rate") }.addTo(_compositeDisposable)
        _binding.tvCoupon.clicksThrottleFirst().subscribe { chooseTab("coupon_price") }.addTo(_compositeDisposable)
        _binding.btnToTop.clicksThrottleFirst().subscribe { _binding.rv.scrollToPosition(0) }.addTo(_compositeDisposable)
    }

    private fun initCallback() {
        // Every emission puts a new "全部商品" entry with id "0" at index 0 and appends the data, so
        // the picker always offers "all" first. Only `data` becomes chips; the "all" entry never
        // does. Unless results are shown, the screen then returns to the recommend view, keeping
        // the search field as it is.
        _viewModel.publishCategoryList.subscribe { data ->
            categoryList.add(0, Category("0", "全部商品"))
            categoryList.addAll(data)
            data.forEach { categoryItem ->
                val chip = Chip(this)
                chip.text = categoryItem.name
                chip.setTextStartPadding(AdaptScreenUtils.pt2Px(12f).toFloat())
                chip.setTextEndPadding(AdaptScreenUtils.pt2Px(12f).toFloat())
                TextViewCompat.setTextAppearance(chip, R.style.chipTextAppearance)
                chip.clicksThrottleFirst().subscribe {
                    val intent = Intent(this, CategoryDetailActivity::class.java)
                    intent.putExtra("category_id", categoryItem.id)
                    intent.putExtra("category_name", categoryItem.name)
                    intent.putExtra("channel_origin", _viewModel.categoryOrigin)
                    startActivity(intent)
                    KeyboardUtils.hideSoftInput(this)
                }.addTo(_compositeDisposable)
                _binding.cgCategory.addView(chip)
            }
            if (!isShowList) {
                _binding.containerSearchResult.visibility = View.GONE
                _binding.containerRecommend.visibility = View.VISIBLE
            }
        }.addTo(_compositeDisposable)

        // Pull-down refresh shows no header, and load-more is re-enabled on each refresh because
        // publishNoMore and the end of pages disable it.
        _binding.layoutTwinklingRefresh.setHeaderView(RefreshView(this))
        _binding.layoutTwinklingRefresh.setBottomView(LoadMoreView(this))
        _binding.layoutTwinklingRefresh.setEnableOverScroll(true)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        // This is the single entry point for a new search: it shows the list, clears view model
        // paging, requests the first batch and allows load-more again.
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                showList()
                _viewModel.clear()
                _viewModel.requestGoodsList()
                _binding.layoutTwinklingRefresh.setEnableLoadmore(true)
            }

            // currPage is compared with totalPage before each load-more; for example, currPage 4
            // with totalPage 3 stops paging and appends the noMore item, while currPage 3 with
            // totalPage 3 still requests.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                if (_viewModel.currPage > _viewModel.totalPage) {
                    _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
                    _viewModel.items.insertItem(_viewModel.noMore)
                } else {
                    _viewModel.requestGoodsList()
                }
            }
        })
        _binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires rv to use a LinearLayoutManager or a subclass of it; the
                // back-to-top button shows whenever the first visible position is not 0.
                val firstItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (firstItem != 0) {
                    _binding.btnToTop.visibility = View.VISIBLE
                } else {
                    _binding.btnToTop.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // One signal ends either kind of load, so both spinners are stopped whichever one was
        // running.
        _viewModel.publishListFinish.subscribe {
            _binding.layoutTwinklingRefresh.finishRefreshing()
            _binding.layoutTwinklingRefresh.finishLoadmore()
        }.addTo(_compositeDisposable)

        // Only a true value hides the sort bar; showList makes it visible again on each refresh.
        _viewModel.publishHideSort.subscribe {
            if (it) {
                _binding.containerSort.visibility = View.GONE
            }
        }.addTo(_compositeDisposable)

        _viewModel.publishNoMore.subscribe {
            _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
        }.addTo(_compositeDisposable)

        // The 500 ms throttle drops repeated taps, so a quick double tap opens one detail screen.
        _viewModel.publishItemClick.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("goods_id", it.id)
            intent.putExtra("channel_origin", _viewModel.categoryOrigin)
            startActivity(intent)
        }.addTo(_compositeDisposable)

        // Restarts paging at page 1 with setMaterial(1), swaps the findMore and noMore footers for
        // the loading item, then requests and allows load-more again.
        _viewModel.publishShowMoreClick.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            _viewModel.currPage = 1
            _viewModel.setMaterial(1)
            _viewModel.items.removeItem(_viewModel.findMore)
            _viewModel.items.removeItem(_viewModel.noMore)
            _viewModel.items.insertItem(_viewModel.loading)
            _viewModel.requestGoodsList()
            _binding.layoutTwinklingRefresh.setEnableLoadmore(true)
        }.addTo(_compositeDisposable)

        // Clears view model results and the field, returns to the recommend view and reopens the
        // keyboard for a new keyword.
        _viewModel.publishAgainSearchClick.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            _viewModel.clear()
            _binding.edtSearch.setText(null)
            if (isShowList) hideList()
            KeyboardUtils.showSoftInput(_binding.edtSearch)
        }.addTo(_compositeDisposable)
    }

    /**
     * Resets everything a new hot-chip search needs: sort directions, tab tints, keyword, category
     * id (null, not the all entry's "0") and the tvType label, which goes back to the all entry
     * once categories have loaded.
     */
    fun clearData() {
        initSort()
        initColor()
        _viewModel.keyWord = null
        _viewModel.setCategoryId(null)
        _viewModel.setOrderType("hot DESC")
        categoryList.firstOrNull()?.let { _binding.tvType.text = it.name }
    }

    /**
     * initColor first clears every tab. For hot, discount and coupon, initSort then resets both
     * directions before their own order is set. Price and sales send the current direction and
     * then flip it for the next tap, resetting the other to DESC: with priceSort "DESC", the first
     * tap sends "item_price DESC", tints the down arrow and sets "ASC", and the next tap sends
     * "item_price ASC" and tints the up arrow.
     */
    private fun chooseTab(type: String) {
        initColor()
        when (type) {
            "hot" -> {
                initSort()
                _viewModel.setOrderType("hot DESC")
                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvHot.isSelected = true
            }
            "item_price" -> {
                _viewModel.setOrderType("item_price ${_viewModel.priceSort}")
                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvPrice.isSelected = true
                _viewModel.salesSort = "DESC"
                if (_viewModel.priceSort == "DESC") {
                    tintDrawable(_binding.ivPriceDesc.drawable, R.color.color_primary)
                    _viewModel.priceSort = "ASC"
                } else {
                    tintDrawable(_binding.ivPriceAse.drawable, R.color.color_primary)
                    _viewModel.priceSort = "DESC"
                }
            }
            "item_salenum" -> {
                _viewModel.setOrderType("item_salenum ${_viewModel.salesSort}")
                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvSales.isSelected = true
                _viewModel.priceSort = "DESC"
                if (_viewModel.salesSort == "DESC") {
                    tintDrawable(_binding.ivSalesDesc.drawable, R.color.color_primary)
                    _viewModel.salesSort = "ASC"
                } else {
                    tintDrawable(_binding.ivSalesAse.drawable, R.color.color_primary)
                    _viewModel.salesSort = "DESC"
                }
            }
            "max_commission_rate" -> {
                initSort()
                _viewModel.setOrderType("max_commission_rate DESC")
                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvDiscount.isSelected = true
            }
            "coupon_price" -> {
                initSort()
                _viewModel.setOrderType("coupon_price DESC")
                _binding.layoutTwinklingRefresh.startRefresh()
                _binding.tvCoupon.isSelected = true
            }
        }
    }

    /**
     * Restores the defaults shared by clearData, chooseTab and both search paths, so the next
     * price or sales tap starts from DESC.
     */
    private fun initSort() {
        _viewModel.priceSort = "DESC"
        _viewModel.salesSort = "DESC"
        _viewModel.setOrderType("hot DESC")
    }

    /**
     * Unselects all five tabs and returns the four arrows to default_icon_color; chooseTab then
     * tints only the chosen arrow.
     */
    private fun initColor() {
        _binding.tvHot.isSelected = false
        _binding.tvPrice.isSelected = false
        _binding.tvSales.isSelected = false
        _binding.tvDiscount.isSelected = false
        _binding.tvCoupon.isSelected = false
        tintDrawable(_binding.ivPriceDesc.drawable, R.color.default_icon_color)
        tintDrawable(_binding.ivPriceAse.drawable, R.color.default_icon_color)
        tintDrawable(_binding.ivSalesDesc.drawable, R.color.default_icon_color)
        tintDrawable(_binding.ivSalesAse.drawable, R.color.default_icon_color)
    }

    /**
     * Runs on every refresh, so each search re-shows the sort bar that publishHideSort may have
     * hidden, closes the keyboard and may pop the promote dialog.
     */
    private fun showList() {
        isShowList = true
        _binding.containerSearchResult.visibility = View.VISIBLE
        _binding.containerSort.visibility = View.VISIBLE
        _binding.containerRecommend.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
        popPromote()
    }

    /**
     * Setting the field to null re-enters the text watcher with empty text, which sets keyWord to
     * an empty string and hides the delete and clipboard views.
     */
    fun hideList() {
        isShowList = false
        _binding.edtSearch.setText(null as String?)
        _binding.containerSearchResult.visibility = View.GONE
        _binding.containerRecommend.visibility = View.VISIBLE
    }

    /**
     * The entry whose name matches the current tvType label is preselected; if none matches, index
     * 0 is used, and with duplicate names the last one wins. On confirm, the label and category id
     * change, and a refresh runs only when a keyword exists.
     */
    private fun showPickerDialog() {
        val list = mutableListOf<String>()
        var chooseIndex = 0
        categoryList.forEachIndexed { index, item ->
            list.add(item.name)
            if (_binding.tvType.text == item.name) chooseIndex = index
        }
        pickerDialogFragment = PickerDialogFragment.newInstance(list, chooseIndex)
        pickerDialogFragment?.setCallback(object : PickerDialogFragment.Callback {
            override fun onConfirm(index: Int) {
                _binding.tvType.text = categoryList[index].name
                _viewModel.setCategoryId(categoryList[index].id)
                if (!_viewModel.keyWord.isNullOrEmpty()) _binding.layoutTwinklingRefresh.startRefresh()
            }
        })
        pickerDialogFragment?.show(supportFragmentManager, PickerDialogFragment.javaClass.simpleName)
    }

    /**
     * Input filter set on edtSearch in initView; it builds every replacement from the chars that
     * getIsEmoji rejects.
     */
    inner class EmojiFilter : InputFilter {
        /**
         * Each char outside the allowed ranges in getIsEmoji is written as one "$" and the char
         * after it is dropped, so a surrogate pair such as "AB" becomes "$". Kept chars are copied
         * one by one, and when the source is Spanned and the result keeps its length, its spans are
         * copied onto the result.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            val buffer = StringBuffer()
            var i = start
            while (i < end) {
                val codePoint = source[i]
                if (!getIsEmoji(codePoint)) {
                    buffer.append(codePoint)
                }else{
                    buffer.append("$")
                    // skip the following char, taken as the second half of the pair
                    i++
                }
                i++
            }
            // The buffer is always returned instead of null, so the typed text is always replaced
            // by the filtered copy, with spans only in the equal-length case.
            if (source is Spanned && buffer.length == end - start) {
                val sp = SpannableString(buffer)
                TextUtils.copySpansFrom(source, start, end, null, sp, 0)
                return sp
            }
            return buffer
        }

        /**
         * Returns true for any char outside the listed values and ranges, which filter then
         * replaces; the ranges are used exactly as written.
         */
        fun getIsEmoji(codePoint: Char): Boolean {
            return !(codePoint == 0.toChar() || codePoint == 0x9.toChar() || codePoint == '\n' || codePoint == '\r' ||
                    codePoint.toInt() in 0x20..0x29 || codePoint == '=' || codePoint == '?' || codePoint.toInt() in 0x2a..0x3a || codePoint.toInt() in 0x40..0xA8 ||
                    codePoint.toInt() in 0xAF..0x203B || codePoint.toInt() in 0x203D..0x2048 || codePoint.toInt() in 0x2050..0x20E2 ||
                    codePoint.toInt() in 0x20E4..0x2100 || codePoint.toInt() in 0x21AF..0x2300 || codePoint.toInt() in 0x23FF..0x24C1 ||
                    codePoint.toInt() in 0x24C3..0x2500 || codePoint.toInt() in 0x2800..0x2933 || codePoint.toInt() in 0x2936..0x2AFF ||
                    codePoint.toInt() in 0x2C00..0x3029 || codePoint.toInt() in 0x3031..0x303C || codePoint.toInt() in 0x303E..0x3296 ||
                    codePoint.toInt() in 0x32a0..0xD7FF || codePoint.toInt() in 0xE000..0xFE0E || codePoint.toInt() in 0xFE10..0xFFFD ||
                    codePoint.toInt() in 0x10000..0x10FFFF)
        }
    }

    private fun searchPassIntent(intent:Intent?){
        // run a second later so the views and view model are ready
        Observable.just(1).delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            // Acts only on extras that are present: category_type overrides categoryOrigin, and
            // keywords fills the field and clicks btnSearch, so the normal empty check and
            // first-search handling apply.
            intent?.let {
                intent.getStringExtra("category_type")?.let {
                    _viewModel.categoryOrigin = it
                }
                intent.getStringExtra("keywords")?.let {
                    _binding.edtSearch.setText(it)
                    _binding.btnSearch.callOnClick()
                }
            }
        }.addTo(_compositeDisposable)
    }

    /**
     * The flag stays set when getDomainInfo gives null, so a later showList tries again; once a
     * dialog is shown, the flag is cleared so it does not repeat until re-armed.
     */
    private fun popPromote() {
        if (shouldShowPopPromote) {
            getDomainInfo()?.let {
                shouldShowPopPromote = false
                PromoteDialog.show(supportFragmentManager, it) {
                }
            }
        }
    }

    companion object{
        /**
         * Maps "jd" to origin_jd, "pdd" to origin_pdd and any other type to origin_null; the
         * keywords extra makes the new screen search for itemKeyword through searchPassIntent
         * about a second after it opens.
         */
        fun searchItem(activity: Activity, itemKeyword:String, itemType:String){
            val intent = Intent(activity,SearchActivity::class.java)
            intent.putExtra("keywords",itemKeyword)
            val categoryOrigin = when (itemType) {
                "jd" -> {
                    "origin_jd"
                }
                "pdd" -> {
                    "origin_pdd"
                }
                else -> {
                    "origin_null"
                }
            }
            intent.putExtra("category_type",categoryOrigin)

            activity.startActivity(intent)
        }
    }
}
