/*
 * Backs the goods detail screen. It loads a normal or timed-spike product, puts its video and
 * pictures into a view pager, and fills a paged list below with recommended goods or spike items.
 * It also sends share, favourite, footprint and spike-purchase requests. Each request is an RxJava
 * chain whose subscription joins one CompositeDisposable, which onCleared disposes. Results reach
 * the screen only through the PublishSubject fields, so the screen should subscribe before it
 * calls a request. currPage, totalPage, listRecommend and itemsRecommend are shared by the goods
 * list and the spike list. The video page is built when the pager binds it, and activity must be
 * set before that.
 */
package com.cydatro.ui.detail

import android.app.Application
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.isValidContextForGlide
import com.cydatro.common.interfaces.OnGoodsItemClickListener
import com.cydatro.common.interfaces.OnTimedSpikeItemClickListener
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.databinding.ItemVpVideoBinding
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.Goods
import com.cydatro.pojo.TimedSpike
import com.cydatro.pojo.TimedSpikeAttach
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.Video
import com.cydatro.pojo.response.ShareInfoResult
import com.cydatro.ui.base.ListEndViewModel
import com.cydatro.ui.base.ListLoadingViewModel
import com.cydatro.ui.home.TimedSpikeAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class GoodsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * lateinit, so reading it before the screen assigns it throws.
     */
    lateinit var goodsId: String
    /**
     * When null, requestGoodsInfo's first doFinally also emits publishDismissLoading.
     */
    var spikeId: String? = null
    /**
     * Passed as the first argument to the detail, share, favourite and goods-list requests; this
     * default is sent unless the caller replaces it.
     */
    var channelOrigin: String = "origin_null"

    /**
     * Both share fields are set together, and only when both zipped share requests succeed.
     */
    var shareInfoResult1: ShareInfoResult? = null
    var shareInfoResult2: ShareInfoResult? = null
    var picsIndex = 0
    /**
     * Number of pager pages worked out in requestGoodsInfo; a video counts as one page ahead of
     * the pictures.
     */
    var pageTotal = 0
    /**
     * Total page count from the latest list response; compared with currPage to decide when the
     * list has ended.
     */
    var totalPage = 0
    var goods: Goods? = null
    var timedSpike: TimedSpike? = null

    /**
     * Holds every request and click subscription made here so onCleared can end them together.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule: AppApiModule
    private val _userApiModule: UserApiModule

    /**
     * Replaced each time the pager binds a video page, as is orientationUtils.
     */
    var detailPlayer: StandardGSYVideoPlayer? = null
    var orientationUtils: OrientationUtils? = null
    /**
     * Must be set before a video page binds, because the adapter dereferences it with !!.
     */
    var activity: GoodsDetailActivity? = null
    var isPause: Boolean = false
    /**
     * Set to true once the video is prepared; nothing here resets it.
     */
    var isPlay: Boolean = false

    //请求商品详情事件，在执行网络请求之前执行
    val publishShowLoading: PublishSubject<String>

    //隐藏加载提示
    val publishDismissLoading: PublishSubject<Any>

    // 普通商品详情相关
    val publishGoodsInfo: PublishSubject<Goods>
    // 秒杀商品详情相关
    val publishSpikeInfo: PublishSubject<TimedSpike>

    val publishGoodsShare: PublishSubject<ShareInfoResult>
    val publishFav: PublishSubject<Boolean>
    // 秒杀相关事件
    val publishSpike: PublishSubject<Int>
    /**
     * Incremented on each successful spike detail response, so it counts successes rather than
     * holding a flag.
     */
    var spikeInfoSuccess: Int = 0

    val adapter = GoodsDetailVpAdapter()
    /**
     * Returns null for every position, so the pager shows no page titles.
     */
    val pageTitles: BindingViewPagerAdapter.PageTitles<Any> =
        object : BindingViewPagerAdapter.PageTitles<Any> {
            override fun getPageTitle(position: Int, item: Any?): CharSequence? {
                return null
            }
        }
    /**
     * list holds the current picture entries; items merges an optional Video item ahead of list,
     * and the pager shows items in that order.
     */
    val list: ObservableList<Any> = ObservableArrayList<Any>()
    val items = MergeObservableList<Any>()
    /**
     * Picture entries are plain Strings and use the picture layout; a Video item uses the video
     * layout. Each is bound under the variable id given here.
     */
    val itemBinding = OnItemBindClass<Any>()
        .map(String::class.java, 16, R.layout.item_vp_pic)
        .map(Video::class.java, 16, R.layout.item_vp_video)

    /**
     * Tells the screen which list fills the lower area: false after the goods error fallback, true
     * after the spike-purchase fallback.
     */
    var isSpikeList: Boolean = false
    var spikeRecords: Boolean = false
    var adapterTimedSpike = TimedSpikeAdapter(this.getApplication<Application>())

    //商品详情中推荐列表
    val listRecommend: ObservableList<Any> = ObservableArrayList<Any>()
    val itemsRecommend = MergeObservableList<Any>()
    /**
     * Picks a layout per item class for the lower list. Goods and TimedSpike also get the matching
     * click listener as an extra binding, so their item layouts can report clicks.
     */
    val itemRecommendBinding = OnItemBindClass<Any>()
        .map(Goods::class.java, OnItemBind<Goods> { itemBinding, position, item ->
            itemBinding[2] = R.layout.item_list_goods
            // Without this extra the goods layout would have no listener to call, and
            // publishItemClick would never fire.
            itemBinding.bindExtra(7, onItemClickListener)
        })
        .map(ListEndViewModel::class.java, 17, R.layout.layout_list_end)
        .map(
            TimedSpike::class.java,
            OnItemBind<TimedSpike> { itemBinding, position, item ->
                itemBinding[14] = R.layout.item_list_timed_spike
                itemBinding.bindExtra(7, onItemSpikeClickListener)
            })
        .map(TimedSpikeAttach::class.java, 15, R.layout.item_list_timed_spike_attach)
        .map(ListLoadingViewModel::class.java, 17, R.layout.layout_list_loading)
    /**
     * listEndViewModel, listLoadingViewModel and spikeNum are single instances that get inserted
     * into or removed from itemsRecommend as footers.
     */
    val listEndViewModel = ListEndViewModel()
    val listLoadingViewModel = ListLoadingViewModel()
    /**
     * Appended after the last spike page, carrying the number of spike items loaded.
     */
    val spikeNum = TimedSpikeAttach("spike_num")

    /**
     * Next page to request. It starts at 1, moves forward only after a page arrives, is shared by
     * both list requests and is never reset here.
     */
    var currPage = 1

    val publishItemClick: PublishSubject<Goods>
    val publishSpikeItemClick: PublishSubject<TimedSpike>
    //列表加载完成
    val publishListFinish: PublishSubject<Boolean>
    //当前页商品数据错误
    val publishGoodsError: PublishSubject<Any>

    //列表无更多数据事件
    val publishNoMore: PublishSubject<Any>
    // 秒杀列表有数据
    val publishListNotNull: PublishSubject<Any>

    /**
     * Turns item-layout clicks into publishItemClick events, so the screen handles navigation
     * without a reference to the layouts.
     */
    val onItemClickListener: OnGoodsItemClickListener = object : OnGoodsItemClickListener {
        override fun onItemClick(goods: Goods) {
            publishItemClick.onNext(goods)
        }
    }

    val onItemSpikeClickListener: OnTimedSpikeItemClickListener = object : OnTimedSpikeItemClickListener {
        override fun onItemClick(timedSpike: TimedSpike) {
            publishSpikeItemClick.onNext(timedSpike)
        }
    }

    init {
        publishShowLoading = PublishSubject.create()
        publishDismissLoading = PublishSubject.create()
        publishGoodsInfo = PublishSubject.create()
        publishSpikeInfo = PublishSubject.create()
        publishGoodsShare = PublishSubject.create()
        publishFav = PublishSubject.create()
        publishSpike = PublishSubject.create()

        _appApiModule = AppApiModule()
        _userApiModule = UserApiModule()

        publishItemClick = PublishSubject.create()
        publishSpikeItemClick = PublishSubject.create()
        publishListFinish = PublishSubject.create()
        publishGoodsError = PublishSubject.create()
        publishNoMore = PublishSubject.create()
        publishListNotNull = PublishSubject.create()
    }

    /**
     * Disposing here stops pending requests and the fullscreen click subscription when the
     * ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * Empties the picture list and detaches every merged part, including the Video item, so a
     * reload starts with an empty pager.
     */
    fun clear() {
        list.clear()
        items.removeAll()
    }

    /**
     * The map step runs before the success filter, so an error response can still start the
     * fallback list. Only successful data reaches onNext, where the pager content is rebuilt.
     */
    fun requestGoodsInfo(id: String, domainInfo: DomainInfo, csid: String?) {
        _appApiModule.requestGoodsInfo(channelOrigin, id, domainInfo.cmsId, csid)
            .map {
                // 错误码为1时，改为请求推荐商品列表
                if (it.errCode == "1") {
                    // Marks the lower area as the goods list before loading its first page.
                    isSpikeList = false
                    requestGoodsList()
                    publishGoodsError.onNext(Any())
                }
                it
            }
            .doFinally {
                // Both doFinally steps run when the chain ends or is disposed; this one emits only
                // for a non-spike detail.
                if (spikeId == null) {
                    publishDismissLoading.onNext(Any())
                }
            }
            .filter { it.isSuccess }
            .map { it.data!! }
            .doFinally {
                // Emitted on every ending, including when an error response was filtered out.
                publishDismissLoading.onNext(Any())
            }
            .subscribe(object : ApiResultObserver<Goods>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Sent from onSubscribe, so the loading prompt appears before the request goes
                    // out.
                    publishShowLoading.onNext("正在获取商品详情")
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: Goods) {
                    // Cleared first so pages from an earlier load are not kept ahead of the new
                    // ones.
                    clear()
                    if (!StringUtils.isEmpty(it.video)) {
                        // The video goes in as the first merged item, ahead of the pictures. For
                        // example, a video with 3 pics gives pageTotal 4 and pager order video,
                        // pic1, pic2, pic3.
                        items.insertItem(Video(it.video!!))
                        pageTotal = it.pics.size + 1
                    } else {
                        if (it.pics.isNullOrEmpty()) {
                            pageTotal = 1
                        } else {
                            pageTotal = it.pics.size
                        }
                    }
                    // With no pics array, the single pic becomes the only picture page, which
                    // matches pageTotal 1 set above.
                    if (!it.pics.isNullOrEmpty()) {
                        (list).addAll(it.pics)
                    } else {
                        list.add(it.pic)
                    }

                    // The merged list tracks changes to list after this point, so later edits to
                    // list show in the pager.
                    items.insertList(list)

                    // Stored before publishing, so subscribers to publishGoodsInfo can already
                    // read goods.
                    goods = it
                    publishGoodsInfo.onNext(it)


                }

            })
    }


    /**
     * Failed responses are dropped by the filter and only dismiss the loading prompt; a success
     * stores timedSpike and then publishes it.
     */
    fun requestSpikeDetail(domainInfo: DomainInfo, csid: String?, spikeId: String) {
        _appApiModule.requestSpikeDetail(domainInfo.cmsId, csid, spikeId)
            .filter { it.isSuccess }
            .map { it.data!! }
            .doFinally {
                publishDismissLoading.onNext(Any())
            }
            .subscribe(object : ApiResultObserver<TimedSpike>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    publishShowLoading.onNext("正在获取商品详情")
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: TimedSpike) {
                    spikeInfoSuccess++
                    timedSpike = it
                    publishSpikeInfo.onNext(it)
                }

            })
    }

    // 秒杀商品购买，需要查看返回结果状态码，做不同提示
    fun requestSpikeBuy(cmsId: String, csid: String, id: String) {
        // The method takes cmsId, csid, id, but the module call receives csid, cmsId, id in that
        // order.
        _userApiModule.requestSpikeBuy(csid, cmsId, id)
            .map {
                if (!it.isSuccess) {
                    // Codes 121, 120 and 116 are forwarded to publishSpike as the same numbers;
                    // other codes not listed here show the server message in a toast.
                    when (it.errCode) {
                        "121" -> {
                            publishSpike.onNext(121)
                        }
                        "120" -> {
                            publishSpike.onNext(120)
                        }
                        "116" -> {
                            publishSpike.onNext(116)
                        }
                        "113", "112" -> {
                            // These codes switch the lower area to the spike list and fetch its
                            // next page.
                            isSpikeList = true
                            requestSpikeList()
                            publishGoodsError.onNext(Any())
                        }
                        else -> {
                            // 提示用户其他类型错误
                            ToastUtils.showLong(it.errMsg)
                        }
                    }
                }
                it
            }
            .filter { it.isSuccess }
            .subscribe(object : ApiResultObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: Any) {
                    // 0 is the value publishSpike uses for a successful purchase; the failure
                    // values come from the error codes above.
                    publishSpike.onNext(0)
                }

            })
    }

    fun requestGoodsShare(id: String, domainInfo: DomainInfo, csid: String?) {
        // Two identical share requests are built and zipped, so the pair is emitted only after
        // both reply.
        val obsGoodsShare1 = _appApiModule.requestGoodsShare(
            channelOrigin, id, domainInfo.cmsId, csid,
            null, null
        )
        val obsGoodsShare2 =_appApiModule.requestGoodsShare(
            channelOrigin, id, domainInfo.cmsId, csid,
            null, null)
        // If either reply is unsuccessful the pair is dropped, and neither shareInfoResult field
        // changes.
        Observable.zip<ShareInfoResult, ShareInfoResult, Pair<ShareInfoResult, ShareInfoResult>>(
            obsGoodsShare1, obsGoodsShare2,
            BiFunction<ShareInfoResult, ShareInfoResult, Pair<ShareInfoResult, ShareInfoResult>> { t1, t2 -> Pair(t1, t2) })
            .filter { it.first.isSuccess && it.second.isSuccess }
            .subscribe(object : ApiResultObserver<Pair<ShareInfoResult, ShareInfoResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: Pair<ShareInfoResult, ShareInfoResult>) {
                    shareInfoResult1 = it.first
                    shareInfoResult2 = it.second
                    // Only the first result is published; the second stays available in
                    // shareInfoResult2.
                    publishGoodsShare.onNext(it.first)
                }
            })
    }

    fun requestFootprintAdd(id: String, csid: String) {
        // The response is ignored; the subscription is kept only so it can be disposed.
        _userApiModule.requestFootprintAdd(id, csid)
            .subscribe(object : ApiResultObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: Any) {

                }

            })
    }

    fun requestFavAdd(id: String, csid: String) {
        _userApiModule.requestFavAdd(channelOrigin, id, csid)
            .map {
                // A failed add publishes false before the filter drops the response; a success
                // publishes true in onNext.
                if(!it.isSuccess) {
                    publishFav.onNext(false)
                }
                it
            }
            .filter { it.isSuccess }
            .subscribe(object : ApiResultObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: Any) {
                    publishFav.onNext(true)
                }

            })
    }

    fun requestFavDelete(id: String, csid: String) {
        _userApiModule.requestFavDelete(channelOrigin, id, csid)
            .map {
                if(!it.isSuccess) {
                    publishFav.onNext(false)
                }
                it
            }
            .filter { it.isSuccess }
            .subscribe(object : ApiResultObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(it: Any) {
                    // A successful delete publishes false.
                    publishFav.onNext(false)
                }

            })
    }


    //请求商品详情推荐商品列表
    fun requestGoodsList() {
        // The domain and user info are read from saved files on every call. Without domain info
        // nothing is requested and publishListFinish is not sent; without user info csid goes out
        // as null.
        val domainInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "domain_info"
        ) as DomainInfo?
        val userInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "user_info"
        ) as UserInfo?
        if (domainInfo != null) {
            _appApiModule.requestGoodsList(
                channelOrigin, null,
                domainInfo.cmsId, userInfo?.csid, null, null, "2", null, null, null,
                null, null, null, null, null, null, null, currPage
            )
                .filter { it.isSuccess }
                .map {
                    // totalPage is saved before the data is unwrapped, so the end check in onNext
                    // uses this response's value.
                    totalPage = it.totalPage
                    it.data!!
                }
                .doFinally {
                    publishListFinish.onNext(true)
                    // Runs on success, failure or disposal, so the loading footer never stays
                    // after a request ends.
                    itemsRecommend.removeItem(listLoadingViewModel)
                }
                .subscribe(object : ApiResultObserver<List<Goods>>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                        // The loading footer is shown only for the first page; later pages rely on
                        // publishListFinish to end the caller's own indicator.
                        if (currPage == 1) {
                            listLoadingViewModel.setLoading(false, "正在加载")
                            itemsRecommend.insertItem(listLoadingViewModel)
                        }
                    }

                    override fun onNext(it: List<Goods>) {
                        listRecommend.addAll(it)
                        if (currPage == 1) {
                            // listRecommend is attached to the merged list once; later pages only
                            // add to it, and the merge picks them up.
                            itemsRecommend.insertList(listRecommend)
                        }
                        // For example, with totalPage 3 the third page moves currPage to 4, and
                        // since 4 > 3 the end footer is added. A totalPage of 0 ends the list
                        // after page 1.
                        currPage++
                        if (currPage > totalPage) {
                            listEndViewModel.setLoading(false, "没有更多了")
                            itemsRecommend.insertItem(listEndViewModel)
                            publishNoMore.onNext(Any())
                        }
                    }

                })
        }
    }

    fun requestSpikeList() {
        val domainInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "domain_info"
        ) as DomainInfo?
        val userInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "user_info"
        ) as UserInfo?
        if (domainInfo != null) {
            // Same paging flow as requestGoodsList, with spike items and a count footer instead of
            // the end text.
            _appApiModule.requestTimedSpike(domainInfo.cmsId, userInfo?.csid,
                null, 0, currPage)
                .filter { it.isSuccess }
                .map {
                    totalPage = it.totalPage
                    it.data!!
                }
                .doFinally {
                    publishListFinish.onNext(true)
                    itemsRecommend.removeItem(listLoadingViewModel)
                }
                .subscribe(object : ApiResultObserver<List<TimedSpike>>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                        if (currPage == 1) {
                            listLoadingViewModel.setLoading(false, "正在加载")
                            itemsRecommend.insertItem(listLoadingViewModel)
                        }
                    }

                    override fun onNext(it: List<TimedSpike>) {
                        listRecommend.addAll(it)
                        // An empty result leaves currPage unchanged and adds no footer, so the
                        // next call asks for the same page again.
                        if (listRecommend.isNotEmpty()) {
                            if (currPage == 1) {
                                itemsRecommend.insertList(listRecommend)
                                // Sent only on the first non-empty page, telling the screen the
                                // spike list has content.
                                publishListNotNull.onNext(Any())
                            }
                            currPage++
                            if (currPage > totalPage) {
                                // The footer shows the total count across all loaded pages, for
                                // example 25 after pages of 10, 10 and 5.
                                spikeNum.num = listRecommend.size
                                itemsRecommend.insertItem(spikeNum)
                                publishNoMore.onNext(Any())
                            }
                        }
                    }

                })
        }
    }

    /**
     * Extends the binding pager adapter to set up the video player when a video page is bound;
     * picture pages only get the default binding.
     */
    inner class GoodsDetailVpAdapter : BindingViewPagerAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            if (binding is ItemVpVideoBinding) {

                // Kept in the ViewModel so the screen can reach the player, for pausing or going
                // back from fullscreen.
                detailPlayer = binding.detailPlayer

                // Thumbnail view handed to the player; it is filled from the video URL itself, not
                // from a separate image.
                val imageView = ImageView(activity)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Glide is skipped when the activity is no longer usable; the player then has an
                // empty thumbnail.
                if (activity!!.isValidContextForGlide) {
                    Glide.with(activity!!)
                        .setDefaultRequestOptions(
                            RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(R.mipmap.ic_launcher)
                        )
                        .load((item as Video).url)
                        .into(imageView)
                }

                //隐藏title
                binding.detailPlayer.titleTextView.visibility = View.GONE
                //隐藏返回键
                binding.detailPlayer.backButton.visibility = View.GONE


                //外部辅助的旋转，帮助全屏
                orientationUtils =
                    OrientationUtils(activity, binding.detailPlayer)
                //初始化不打开外部的旋转
                orientationUtils?.setEnable(false)

                val gsyVideoOption = GSYVideoOptionBuilder()
                gsyVideoOption
                    .setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl((item as Video).url)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            //开启自动旋转
                            orientationUtils?.isEnable = true

                            // The screen can read this flag to know playback has actually started.
                            isPlay = true
                        }

                        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                            super.onQuitFullscreen(url, *objects)
                            // Leaving fullscreen puts the orientation back to portrait through the
                            // rotation helper.
                            orientationUtils?.backToProtVideo()
                        }
                    })
                    .setLockClickListener { view, lock ->
                        orientationUtils?.isEnable = !lock
                    }
                    .build(binding.detailPlayer)

                // Throttled clicks stop repeated taps from requesting fullscreen several times;
                // the helper rotates first, then the player opens the fullscreen window.
                val disposable = binding.detailPlayer.fullscreenButton.clicksThrottleFirst().subscribe {
                    //直接横屏
                    orientationUtils?.resolveByClick()
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    binding.detailPlayer.startWindowFullscreen(activity, true, true)
                }
                // Added to the shared composite so the click subscription ends in onCleared;
                // binding the page again adds another subscription.
                disposable.addTo(_compositeDisposable)
            }
        }
    }
}
