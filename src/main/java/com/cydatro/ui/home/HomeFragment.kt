/*
 * Shows the home page as a Tangram list inside a pull-to-refresh layout, fed by streams that
 * HomeViewModel publishes. Cell types and a Glide image loader are registered on the builder
 * before the engine is built in onCreate, and the list view is bound to the engine once in
 * onViewCreated. onResume calls loadData every second until pause, which attaches the home,
 * flash-sale and recommend response handlers. Paging of the "recommend" card starts when the
 * engine asks the AsyncPageLoader for a page: the fragment appends a loading cell, keeps the
 * engine's callback and requests the next page, and the recommend response fills the card and
 * completes that kept callback. The sign-in banner and its tip are shown, expanded and collapsed
 * here as data arrives and the list scrolls.
 */
package com.cydatro.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.tmall.wireless.tangram.TangramBuilder
import com.tmall.wireless.tangram.TangramEngine
import com.tmall.wireless.tangram.dataparser.concrete.Card
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.support.SimpleClickSupport
import com.tmall.wireless.tangram.support.async.AsyncLoader
import com.tmall.wireless.tangram.support.async.AsyncPageLoader
import com.tmall.wireless.tangram.support.async.CardLoadSupport
import com.tmall.wireless.vaf.framework.VafContext
import com.tmall.wireless.vaf.virtualview.Helper.ImageLoader
import com.tmall.wireless.vaf.virtualview.view.image.ImageBase
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.umeng.analytics.MobclickAgent
import com.cydatro.R
import com.cydatro.common.ROUTER_CHECKIN
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.displayCheckin
import com.cydatro.common.ext.isCheckMode
import com.cydatro.common.ext.isExceedVip
import com.cydatro.common.ext.isNotReturnCommission4Signin
import com.cydatro.common.widget.RefreshView
import com.cydatro.databinding.FragmentHomeBinding
import com.cydatro.module.GlideApp
import com.cydatro.tangram.BrandFeaturedView
import com.cydatro.tangram.BrandItemView
import com.cydatro.tangram.CellType
import com.cydatro.tangram.FlashSaleView
import com.cydatro.tangram.GoodsListItemView
import com.cydatro.tangram.HeaderView
import com.cydatro.tangram.ImageTarget
import com.cydatro.tangram.LoadingMoreView
import com.cydatro.tangram.PageBannerItemView
import com.cydatro.tangram.PddJdOneItemView
import com.cydatro.tangram.PddJdTwoItemView
import com.cydatro.tangram.SearchView
import com.cydatro.ui.base.BaseActivity
import com.cydatro.ui.base.BaseFragment
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.web.WebActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

class HomeFragment : BaseFragment() {

    /**
     * Caches the inflated root so a recreated fragment view reuses the same binding and the
     * Tangram content already bound to it instead of inflating again; initTangram relies on this
     * with its early return.
     */
    private var _rootView: View? = null
    private lateinit var _viewModel: HomeViewModel
    private lateinit var _binding: FragmentHomeBinding
    private lateinit var _tangramEngine: TangramEngine

    /**
     * Created in onAttach because onCreate registers cells on it, so onAttach must have run before
     * onCreate or the lateinit access throws.
     */
    private lateinit var _tangramInnerBuilder: TangramBuilder.InnerBuilder

    /**
     * Holds the subscriptions that live until onDestroy; the three Disposables below are kept
     * apart so onDestroyView can end them and loadData can test whether they are still active.
     */
    private val _compositeDisposable = CompositeDisposable()

    private var _dispHomeData: Disposable? = null
    private var _dispFlashSaleData: Disposable? = null
    private var _dispRecommendData: Disposable? = null

    //客户端触发的recommend加载回调,响应完毕后置空
    private var _asyncPageLoaderCallback: AsyncPageLoader.LoadedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //初始化
        _tangramInnerBuilder = TangramBuilder.newInnerBuilder(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate")
        _viewModel =
            ViewModelProviders.of(this).get(HomeViewModel::class.java)

        //基础布局
        _tangramInnerBuilder.registerCell(
            CellType.PAGE_BANNER_ITEM.type,
            PageBannerItemView::class.java
        )
        _tangramInnerBuilder.registerCell(CellType.SEARCH.type, SearchView::class.java)
        _tangramInnerBuilder.registerCell(CellType.BRAND_ITEM.type, BrandItemView::class.java)
        _tangramInnerBuilder.registerCell(
            CellType.BRAND_Featured.type,
            BrandFeaturedView::class.java
        )
        _tangramInnerBuilder.registerCell(CellType.FLASH_SALE.type, FlashSaleView::class.java)
        _tangramInnerBuilder.registerCell(CellType.HEADER.type, HeaderView::class.java)
        _tangramInnerBuilder.registerCell(
            CellType.GOODS_LIST_ITEM.type,
            GoodsListItemView::class.java
        )
        _tangramInnerBuilder.registerCell(
            CellType.LOADING_MORE.type,
            LoadingMoreView::class.java
        )
        _tangramInnerBuilder.registerCell(
            CellType.PDD_JD_ONE_ITEM.type,
            PddJdOneItemView::class.java
        )
        _tangramInnerBuilder.registerCell(
            CellType.PDD_JD_TWO_ITEM.type,
            PddJdTwoItemView::class.java
        )


        // All registerCell calls come before build(), so the built engine already knows each
        // CellType when setData or parseComponent meets it.
        _tangramEngine = _tangramInnerBuilder.build()

        // Routes virtual-view image requests through Glide; both callbacks build a bitmap request
        // for the uri and deliver the result through an ImageTarget wrapping the listener or the
        // view.
        _tangramEngine.getService(VafContext::class.java).setImageLoaderAdapter(
            object : ImageLoader.IImageLoaderAdapter {
                //加载bitmap
                override fun getBitmap(
                    uri: String?,
                    reqWidth: Int,
                    reqHeight: Int,
                    lis: ImageLoader.Listener?
                ) {
                    val request = GlideApp.with(requireActivity())
                        .asBitmap()
                        .load(uri)
                    // A positive width or height also submits a request of that size; with both
                    // zero or negative only the into() load below runs.
                    if (reqWidth > 0 || reqHeight > 0) {
                        request.submit(reqWidth, reqHeight)
                    }

                    // With a null listener no target is attached, so the bitmap is delivered
                    // nowhere.
                    lis?.let {
                        request.into(ImageTarget(it))
                    }
                }

                //加载网络图片加载
                override fun bindImage(
                    uri: String?,
                    view: ImageBase?,
                    reqWidth: Int,
                    reqHeight: Int
                ) {
                    val request = GlideApp.with(requireActivity())
                        .asBitmap()
                        .load(uri)
                    if (reqWidth > 0 || reqHeight > 0) {
                        request.submit(reqWidth, reqHeight)
                    }
                    // A null view gets no target, so nothing is drawn for that uri.
                    view?.let {
                        request.into(ImageTarget(view))
                    }
                }
            })

        //添加卡片数据支持
        _tangramEngine.addCardLoadSupport(
            CardLoadSupport(
                object : AsyncLoader {
                    //客户端
                    override fun loadData(card: Card, callback: AsyncLoader.LoadedCallback) {
                        // Only logs the card state; the callback passed in is left unused.
                        LogUtils.d("AsyncLoader cardLoad:${card.load} loadMore:${card.loadMore}   hasMore:${card.hasMore}")
                    }
                },
                object : AsyncPageLoader {
                    //客户端
                    override fun loadData(page: Int, card: Card, callback: AsyncPageLoader.LoadedCallback) {
                        LogUtils.d("AsyncPageLoader cardLoad:${card.load} loadMore:${card.loadMore}   hasMore:${card.hasMore} page:$page")

                        // Only the card whose load is "recommend" is paged; for any other card
                        // this method just logs.
                        if (StringUtils.equals(card.load, "recommend")) {
                            val domainInfo = (activity as MainActivity).domainInfo
                            // Without a cmsId the method returns before the callback is kept or
                            // the loading cell added, so the engine is not answered for this page.
                            val cmsId = domainInfo?.cmsId ?: return
                            val curChannel = card.optIntParam("cur_channel")

                            //保存隐藏卡片数据流,loadingMore响应完毕后关闭动画
                            _asyncPageLoaderCallback = callback
                            //添加loadMore卡片
                            addRecommendLoadingMore()


                            // A negative recommendChannle means no channel has been chosen yet, so
                            // the card's cur_channel param seeds it once; later pages keep the
                            // stored channel, which the empty-response branch in loadData may
                            // switch to 1.
                            if (_viewModel.recommendChannle < 0) {
                                _viewModel.recommendChannle = curChannel
                            }
                            //加载下一页数据
                            val page = _viewModel.recommendPage + 1
                            // The local page shadows the engine's page argument and is one past
                            // the count kept by the response handler, e.g. recommendPage 2 asks
                            // for page 3.
                            LogUtils.d("channel:${_viewModel.recommendChannle}   page:$page")
                            val csid = (activity as BaseActivity).userInfo?.csid
                            // After the request is sent, the card's hasMore is cleared so the
                            // engine does not ask for another page while this one is pending; the
                            // recommend response handler sets it back when more can be loaded.
                            _viewModel.requestRecommend(
                                cmsId, csid, _viewModel.recommendChannle,
                                page
                            )

                            //restore status
                            card.hasMore = false
                        }
                    }
                }
            )
        )

        // Ends the pull-to-refresh animation when the view model reports that the home request has
        // finished.
        _viewModel.pubRequestHomeDataFinish.subscribe {
            _binding.layoutTwinklingRefresh.finishRefreshing()
        }.addTo(_compositeDisposable)

        //请求更多数据完毕后 移除刷新动画
        _viewModel.pubRequestRecommendFinish.subscribe {
            removeRecommendLoadingMore()
        }.addTo(_compositeDisposable)

        // Reveals the update container whenever the view model signals new home data.
        _viewModel.pubRequestHomeDataUpdate.subscribe {
            _binding.containerUpdate.visibility = View.VISIBLE
        }.addTo(_compositeDisposable)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtils.d("onCreateView")

        // Inflates only on the first call; later calls return the cached root, so the binding, the
        // RecyclerView bound to the engine and the listeners set on it stay the same across view
        // recreation.
        if (_rootView == null) {
            _binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_home, container, false
            )
            _rootView = _binding.root
        }

        return _rootView
    }


    /**
     * Runs on each view creation even when the root is reused, which is why initTangram checks for
     * an existing content view before binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initTangram()

        _binding.btnToTop.clicksThrottleFirst().subscribe {
            goToTop()
        }.addTo(_compositeDisposable)

        _binding.ivClose.clicksThrottleFirst()
            .subscribe {
                _binding.layoutSignin.visibility = View.GONE
            }
            .addTo(_compositeDisposable)


        // A tap starts sign-in when the tip text is showing, otherwise it expands the collapsed
        // tip first; stopScroll comes first so a running fling cannot collapse the tip again
        // through the scroll listener.
        _binding.layoutSignin.clicksThrottleFirst()
            .subscribe {
                //中断当前RecyclerView的滚动
                _binding.rv.stopScroll()

                if (_binding.tvSigninTip.visibility == View.VISIBLE) {
                    (activity as MainActivity).needToSignIn()
                } else {
                    expandSigningTip()
                }
            }
            .addTo(_compositeDisposable)


        // Re-evaluates whether the check-in entry is shown whenever "event_is_signin" is posted;
        // the Boolean payload is not read. The registration is removed in onDestroy.
        RxBus.getDefault()
            .subscribe(this, "event_is_signin", object : RxBus.Callback<Boolean>() {
                override fun onEvent(t: Boolean?) {
                    activity?.let {
                        _binding.vgCheckIn.visibility =
                            if (it.displayCheckin()) View.VISIBLE else View.GONE
                    }
                }
            })



    }

    /**
     * onPageStart here pairs with onPageEnd in onPause. The interval first fires one second after
     * resume and is disposed at ON_PAUSE of the view lifecycle, so loadData runs once a second
     * only while the page is resumed.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.simpleName)

        //每秒重新加载数据,直到暂停
        Observable.interval(1, TimeUnit.SECONDS)
            .bindUntilEvent(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadData()
            }.addTo(_compositeDisposable)
    }

    /**
     * Schedules loadDataIfNotExist 500 ms later on the main thread, then attaches the home,
     * flash-sale and recommend response handlers, all bound to end at ON_PAUSE and observed on the
     * main thread.
     */
    fun loadData() {
        Observable.just(Any())
            .delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe {
                _binding.layoutTwinklingRefresh.finishRefreshing()
            }
            .subscribe {
                loadDataIfNotExist()
            }
            .addTo(_compositeDisposable)

        // The streams below are subscribed again only once the kept subscriptions have ended (at
        // ON_PAUSE or onDestroyView), so each answer is handled once.
        if (_dispHomeData?.isDisposed == false) return

        //首页各个区域数据加载完毕后刷新界面
        _dispHomeData = _viewModel.pubResponseHomeData
            .bindUntilEvent(this, Lifecycle.Event.ON_PAUSE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // In check mode the plug-in modules are cut from the JSON array in place
                    // before it reaches the engine.
                    activity?.let { _activity ->
                        if (_activity.isCheckMode()) {
                            removePlugIfCheckMode(it)
                        }

                        // The banner is hidden when the user is signed in, in check mode, when
                        // isExceedVip(1) is false or when isNotReturnCommission4Signin is true; in
                        // every other case it is shown with its tip expanded.
                        if ((_activity as MainActivity).isSignin || _activity.isCheckMode()
                            || !_activity.isExceedVip(1) || _activity.isNotReturnCommission4Signin()
                        ) {
                            _binding.layoutSignin.visibility = View.GONE
                        } else {
                            _binding.layoutSignin.visibility = View.VISIBLE
                            expandSigningTip()
                        }
                    }

                    // The array, possibly trimmed above, is set after the banner is settled, and
                    // is set even when the fragment has no activity.
                    _tangramEngine.setData(it)
                }
            )


        //单独的刷新单品秒杀
        _dispFlashSaleData = _viewModel.pubResponseFlashSaleData
            .bindUntilEvent(this, Lifecycle.Event.ON_PAUSE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //替换单品秒杀数据
                val oldFalshSaleCard = _tangramEngine.findCardById("flash-sale")
                // Swaps only the card with id "flash-sale"; when the page has no such card, as
                // after check mode removed it, or the payload does not parse to a card, the page
                // is left unchanged.
                val newFlashSaleCard = _tangramEngine.parseSingleData(it) as Card?
                if (oldFalshSaleCard != null && newFlashSaleCard != null) {
                    _tangramEngine.replace(oldFalshSaleCard, newFlashSaleCard)
                }
            }

        //客户端触发的recommend响应完毕返回来
        _dispRecommendData = _viewModel.pubResponseRecommend
            .bindUntilEvent(this, Lifecycle.Event.ON_PAUSE)
            .observeOn(AndroidSchedulers.mainThread())
            //订阅结束时,未完成的加载回调按失败处理
            .doOnDispose {
                _asyncPageLoaderCallback?.fail(true)
                // Clearing the field after fail keeps a later dispose or response from answering
                // the same callback a second time.
                _asyncPageLoaderCallback = null
            }
            .subscribe {
                // Looks up the card that the loading cell and the AsyncPageLoader work on, then
                // updates its cells and hasMore from this page.
                val cardRecommend = _tangramEngine.findCardById("recommend")

                // The kept loader callback is completed and dropped before the card changes, so
                // each page request from the engine is answered once.
                _asyncPageLoaderCallback?.finish(true)
                _asyncPageLoaderCallback = null

                // An empty page on any channel but 1 restarts paging on channel 1 from page 0, so
                // the next request asks for page 1; an empty page on channel 1 ends paging. E.g.
                // channel 3 returns nothing: channel becomes 1, page 0, hasMore true.
                if (it.length() == 0) {
                    //没有数据时切换到频道1,从第一页重新加载
                    if (_viewModel.recommendChannle != 1) {
                        _viewModel.recommendChannle = 1
                        _viewModel.recommendPage = 0
                        cardRecommend.hasMore = true
                    } else {
                        cardRecommend.hasMore = false
                    }
                } else {

                    // A non-empty page is parsed into cells and appended, and recommendPage is
                    // raised so the next AsyncPageLoader call asks for the page after it.
                    val cellList = _tangramEngine.parseComponent(it)
                    cardRecommend.addCells(cellList)
                    cardRecommend.hasMore = true
                    _viewModel.recommendPage++
                    cardRecommend.notifyDataChange()
                }
            }


    }


    /**
     * Ends only the three response subscriptions; the next loadData after the view returns
     * attaches them again. The engine, the bus registration and _compositeDisposable live until
     * onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LogUtils.d("onDestroyView")

        _dispHomeData?.dispose()
        _dispFlashSaleData?.dispose()
        _dispRecommendData?.dispose()
    }

    override fun onPause() {
        super.onPause()

        LogUtils.d("onPause")
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()

        LogUtils.d("onDestroy")

        // Ends every subscription added to it; in RxJava a disposed CompositeDisposable also
        // disposes anything added to it later.
        _compositeDisposable.dispose()
        _tangramEngine.destroy()
        RxBus.getDefault().unregister(this)
    }

    fun goToTop() {
        _binding.rv.smoothScrollToPosition(0)
    }


    /**
     * Reloads the home data from outside the fragment; does nothing when there is no activity or
     * the domain info has no cmsId.
     */
    fun refresh() {
        activity?.let {
            val cmsId = (it as MainActivity).domainInfo?.cmsId ?: return
            val csid = (it as BaseActivity).userInfo?.csid
            _viewModel.requestHome(cmsId, csid)
        }
    }

    /**
     * Sizes the toolbar to sit under the status bar: height is action bar plus status bar and the
     * top padding is the status bar, e.g. 56 + 24 gives 80 with content starting at 24.
     */
    private fun initToolbar() {
        _binding.apply {
            val layoutParams = toolbar.layoutParams
            layoutParams.height =
                BarUtils.getActionBarHeight() + BarUtils.getStatusBarHeight()
            toolbar.layoutParams = layoutParams
            toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }

        (activity as MainActivity).domainInfo?.let {
            Glide.with(this)
                .load(it.logo)
                .into(_binding.ivLogo)
        }


        // The check-in entry is shown by displayCheckin and opens the check-in web page with a
        // fixed title only when checkSignin returns true.
        _binding.vgCheckIn.visibility =
            if (requireActivity().displayCheckin()) View.VISIBLE else View.GONE
        _binding.vgCheckIn.clicksThrottleFirst()
            .subscribe {
                val activity = activity as MainActivity
                if (activity.checkSignin())
                    WebActivity.openWeb(
                        this.activity as MainActivity,
                        ROUTER_CHECKIN,
                        "\u7b7e\u5230\u6709\u5956"
                    )
            }
            .addTo(_compositeDisposable)

        (activity as MainActivity).domainInfo?.let {
            // A null or empty toolbarBgColor falls back to white; otherwise the string is
            // converted by ColorUtils.string2Int.
            if (it.toolbarBgColor.isNullOrEmpty()) {
                _binding.toolbar.setBackgroundColor(ColorUtils.getColor(R.color.white))
            } else {
                _binding.toolbar.setBackgroundColor(ColorUtils.string2Int(it.toolbarBgColor))
            }
        }

    }

    /**
     * Returns at once when the engine already has a content view, so a reused root is not bound
     * again and the click, scroll, refresh and bus listeners below are not added twice.
     */
    private fun initTangram() {
        if (_tangramEngine.contentView != null) {
            return
        }

        val simpleClickSupport: SimpleClickSupport = object : SimpleClickSupport() {
            override fun defaultClick(target: View, cell: BaseCell<*>, eventType: Int) {
                super.defaultClick(target, cell, eventType)
                LogUtils.i("defaultClick")
            }
        }

        simpleClickSupport.setOptimizedMode(true)

        //view添加监听
        _tangramEngine.addSimpleClickSupport(simpleClickSupport)
        _tangramEngine.bindView(_binding.rv)

        //手动添加RecyclerView滚动事件通知到tangramEngine,使自动曝光和Header的sticky联动
        _binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                _tangramEngine.onScrolled()

                // Past 1000 px of scroll the to-top button appears and the sign-in tip collapses;
                // at 1000 or less the button hides and the tip is left as it is.
                if (_tangramEngine.scrolledY > 1000) {
                    _binding.btnToTop.visibility = View.VISIBLE
                    collapseSigninTip()
                } else {
                    _binding.btnToTop.visibility = View.GONE
                }
            }
        })

        // Uses RefreshView as the pull header with load-more off and over-scroll on but without
        // the header during over-scroll; a pull reloads home data and the view model's finish
        // signal ends the animation.
        _binding.layoutTwinklingRefresh.setHeaderView(activity?.let { RefreshView(it) })
        _binding.layoutTwinklingRefresh.setEnableLoadmore(false)
        _binding.layoutTwinklingRefresh.setEnableOverScroll(true)
        _binding.layoutTwinklingRefresh.setOverScrollRefreshShow(false)
        _binding.layoutTwinklingRefresh.setOnRefreshListener(object :
            RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)

                (activity as MainActivity).domainInfo?.cmsId?.let {
                    val csid = (activity as BaseActivity).userInfo?.csid
                    _viewModel.requestHome(it, csid)
                }
            }
        })

        // "event_refresh_flash_sale" requests only flash-sale data; the answer replaces the
        // "flash-sale" card in the handler that loadData attaches.
        RxBus.getDefault()
            .subscribe(this, "event_refresh_flash_sale", object : RxBus.Callback<Any>() {
                override fun onEvent(msg: Any?) {

                    (activity as MainActivity).domainInfo?.cmsId?.let {
                        val csid = (activity as BaseActivity).userInfo?.csid
                        _viewModel.requestFlashSale(it, csid)
                    }
                }
            })
    }

    /**
     * Without a "recommend" card the home data has not arrived, so a pull refresh is started;
     * otherwise a leftover loading cell is removed and a card holding a single cell asks for more.
     */
    private fun loadDataIfNotExist() {

        val cardRecommend = _tangramEngine.findCardById("recommend")

        if (cardRecommend == null) {
            _binding.layoutTwinklingRefresh.startRefresh()
        } else {

            //清除异常时残留的loadingMore卡片
            removeRecommendLoadingMore()


            //只有首页数据时(cell只有1条数据)的补救措施
            if (cardRecommend.cells.size == 1) {
                addRecommendLoadingMore()

                val cmsId = (activity as MainActivity).domainInfo?.cmsId ?: return
                val csid = (activity as BaseActivity).userInfo?.csid
                // Requests recommendPage itself rather than the next one, on the stored channel,
                // with a loading cell shown until the finish signal removes it.
                _viewModel.requestRecommend(
                    cmsId, csid, _viewModel.recommendChannle,
                    _viewModel.recommendPage
                )
            }
        }
    }

    /**
     * Appends a loading cell only when the last cell is not one already, so repeated calls leave
     * at most one at the end of the card.
     */
    private fun addRecommendLoadingMore() {
        _tangramEngine.findCardById("recommend")?.let {
            if (!StringUtils.equals("cell-LoadingMore", it.cells.last().stringType)) {
                _tangramEngine.parseSingleComponent(it, LoadingMoreView.createViewData())
                it.notifyDataChange()
            }
        }
    }

    /**
     * Removes the last cell only when it is the loading cell, so a call with no loading cell
     * present changes nothing.
     */
    private fun removeRecommendLoadingMore() {
        _tangramEngine.findCardById("recommend")?.let {
            val lastCell = it.cells.last()
            if (StringUtils.equals(
                    "cell-LoadingMore",
                    lastCell.stringType
                )
            ) {
                it.removeCell(lastCell)
            }
        }
    }

    /**
     * Runs only for a visible banner whose tip is hidden: the tip scales in horizontally from its
     * right edge over 300 ms and becomes visible at animation start, while the close icon fades in
     * over the same time.
     */
    private fun expandSigningTip() {
        if (_binding.layoutSignin.visibility == View.VISIBLE && _binding.tvSigninTip.visibility != View.VISIBLE) {
            val translateAnimation = ScaleAnimation(
                0f, 1f, 1f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0f
            )
            translateAnimation.duration = 300
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {
                    _binding.tvSigninTip.visibility = View.VISIBLE
                    _binding.ivClose.visibility = View.VISIBLE
                }
            })
            _binding.tvSigninTip.startAnimation(translateAnimation)


            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 300
            _binding.ivClose.startAnimation(alphaAnimation)
        }
    }

    /**
     * isCollapseing blocks a second collapse while one runs, since the scroll listener calls this
     * on every scroll event past 1000 px; the tip and close icon are hidden only when the
     * animation ends.
     */
    private fun collapseSigninTip() {
        if (!_viewModel.isCollapseing && _binding.layoutSignin.visibility == View.VISIBLE && _binding.tvSigninTip.visibility == View.VISIBLE) {

            val translateAnimation = ScaleAnimation(
                1f, 0f, 1f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0f
            )
            translateAnimation.duration = 300
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    _binding.tvSigninTip.visibility = View.GONE
                    _binding.ivClose.visibility = View.GONE

                    _viewModel.isCollapseing = false
                }

                override fun onAnimationStart(animation: Animation?) {
                    _viewModel.isCollapseing = true
                }
            })
            _binding.tvSigninTip.startAnimation(translateAnimation)

            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 300
            _binding.ivClose.startAnimation(alphaAnimation)
        }
    }

    //check模式下删除‘超级签到’，‘首页秒杀’模块
    private fun removePlugIfCheckMode(jsonArray: JSONArray) {
        // Edits the array in place. In an "operation-channel" card with exactly three items, the
        // first item whose title contains a fixed substring is removed and the card's type becomes
        // "container-twoColumn" for the two left.
        var removeFlashSaleIndex: Int? = null
        for (i in 0 until jsonArray.length()) {
            val card = jsonArray.get(i)

            if (card !is JSONObject || !card.has("id")) {
                continue
            }

            val cardId = card.getString("id")

            if (cardId == "operation-channel") {
                val channels = card.getJSONArray("items")
                if (channels != null && channels.length() == 3) {
                    //check超级签到
                    var removeOperationChannelIndex: Int? = null
                    for (j in 0 until channels.length()) {
                        val operationChannel = channels.get(j)
                        if (operationChannel !is JSONObject || !operationChannel.has("title")) {
                            continue
                        }

                        val title = operationChannel.getString("title")
                        if (title.contains("\u8d85\u7ea7")) {
                            removeOperationChannelIndex = j
                            break
                        }
                    }

                    removeOperationChannelIndex?.run {
                        channels.remove(this)
                        card.put("type", "container-twoColumn")
                    }
                }
            } else if (cardId == "flash-sale") {
                // Only the index is noted here; if more than one card has this id, the last one
                // found wins.
                removeFlashSaleIndex = i
            }
        }

        // The flash-sale card is removed after the loop so the indices used while iterating stay
        // valid.
        removeFlashSaleIndex?.run {
            jsonArray.remove(this)
        }
    }
}
