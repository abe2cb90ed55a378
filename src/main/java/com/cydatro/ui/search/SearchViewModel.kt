/*
 * Runs a paged goods search and the category list request for a search screen. requestGoodsList
 * reads stored domain and user info, sends one page request, and routes the goods into list
 * (material 0) or moreList (material 1). Those lists, plus fixed SearchResult marker rows, are
 * merged into items, which itemBinding renders. Shared fields (currPage, orderType, channel,
 * isRecommended, isMoreChoice) are changed by a response to start follow-up requests, so clear()
 * must run before a new search. Events reach the screen through the PublishSubjects, and every
 * subscription is disposed in onCleared.
 */
package com.cydatro.ui.search

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.interfaces.OnGoodsItemClickListener
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.pojo.Category
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.Goods
import com.cydatro.pojo.SearchResult
import com.cydatro.pojo.UserInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class SearchViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Sent as the origin argument of both the category request and the goods request.
     */
    var categoryOrigin = "origin_null"
    /**
     * Holds every subscription made by the two request methods, so disposing it in onCleared stops
     * later responses from changing the lists.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule = AppApiModule()
    val hotSearchList = mutableListOf(
        "连衣裙",
        "T恤",
        "粽子",
        "风扇",
        "蚊香液",
        "抽纸",
        "太阳伞",
        "口红",
        "凉鞋女",
        "裙子",
        "防晒",
        "双肩包女",
        "短袖女",
        "抖音同款"
    )
    val hotPddJdSearchList = mutableListOf(
        "坚果",
        "三只松鼠",
        "礼包",
        "年货礼盒",
        "羽绒服",
        "光腿神器",
        "身体乳",
        "雪地靴",
        "糖果",
        "毛呢裤",
        "保暖内衣",
        "口红",
        "毛衣"
    )

    /**
     * 分类列表数据订阅
     */
    val publishCategoryList: PublishSubject<List<Category>> = PublishSubject.create()

    /**
     * 子项点击事件
     */
    val publishItemClick: PublishSubject<Goods> = PublishSubject.create()

    /**
     * 商品列表加载结束
     */
    val publishListFinish: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * 影藏排序
     */
    val publishHideSort: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * 点击更多
     */
    val publishShowMoreClick: PublishSubject<Any> = PublishSubject.create()

    /**
     * 重新搜索
     */
    val publishAgainSearchClick: PublishSubject<Any> = PublishSubject.create()

    /**
     * 无更多
     */
    val publishNoMore: PublishSubject<Any> = PublishSubject.create()

    /**
     * 搜索适配器
     */
    var adapter: SearchAdapter = SearchAdapter()

    /**
     * 物品列表
     */
    val list: ObservableList<Any> = ObservableArrayList()

    /**
     * 素材列表
     */
    val moreList: ObservableList<Any> = ObservableArrayList()

    /**
     * 多列表
     */
    val items = MergeObservableList<Any>()

    /**
     * 多列表适配
     */
    val itemBinding =
        OnItemBindClass<Any>()
            .map<Goods>(Goods::class.java, OnItemBind { itemBinding, _, _ ->
                itemBinding.set(2, R.layout.item_list_goods)
                // The lambda runs only when a row binds, after construction, so it can read
                // onItemClickListener even though that field is declared further down. Goods taps
                // then reach publishItemClick.
                itemBinding.bindExtra(7, onItemClickListener)
            }).map<SearchResult>(SearchResult::class.java, OnItemBind { itemBinding, _, _ ->
                itemBinding.set(11, R.layout.item_list_search_result)
                // Marker rows get onShowMoreClickListener, whose two callbacks emit on
                // publishShowMoreClick and publishAgainSearchClick.
                itemBinding.bindExtra(9, onShowMoreClickListener)
            })


    /**
     * 商品排序类型
     * max_commission_rate DESC  佣金降序
     * hot DESC                  相关度降序
     */
    var orderType: String? = "hot DESC"

    /**
     * 价格升序或者降序
     */
    var priceSort: String = "DESC"

    /**
     * 销量升序或者降序
     */
    var salesSort: String = "DESC"

    /**
     * 当前页数
     */
    var currPage = 1

    /**
     * 总页数
     */
    var totalPage = 0

    /**
     * 搜索关键字
     */
    var keyWord: String? = null

    /**
     * 再次搜索的关键字
     */
    var keyMoreChoice: String? = null

    /**
     * 物料类型
     */
    var material = 0

    /**
     * 是否进行了搜索推荐
     */
    var isRecommended: Boolean = false

    /**
     * 是否搜索更多
     */
    var isMoreChoice: Boolean = false

    /**
     * 来源渠道
     */
    var from: String? = null

    /**
     * 类别ID
     */
    var categoryId: String? = null

    /**
     * 渠道
     */
    var channel: String? = null

    /**
     * 渠道 yg
     */
    var channel0yg: String? = null

    /**
     * 其他结果
     */
    val otherResult = SearchResult("other_result")

    /**
     * 相关推荐
     */
    val recommended = SearchResult("recommended")

    /**
     * 小于等于6个字，找更多
     */
    val findMore = SearchResult("find_more")

    /**
     * 没有更多了
     */
    val noMore = SearchResult("no_more")

    /**
     * Marker row that is only removed here, when a material 1 first page arrives; this class never
     * inserts it.
     */
    val loading = SearchResult("loading")

    /**
     * 没有结果
     */
    val noResult = SearchResult("no_result")

    /**
     * 重新搜索
     */
    val againSearch = SearchResult("again_search")

    /**
     * 搜索更多
     */
    val moreChoice = SearchResult("more_choice")

    /**
     * 子项点击事件
     */
    val onItemClickListener = object : OnGoodsItemClickListener {
        override fun onItemClick(goods: Goods) {
            // Forwards the tapped goods unchanged to whoever subscribes to publishItemClick.
            publishItemClick.onNext(goods)
        }
    }

    /**
     * 点击更多事件
     */
    val onShowMoreClickListener = object : OnShowMoreClickListener {
        override fun onShowMoreClick() {
            publishShowMoreClick.onNext(Any())
        }

        override fun onAgainSearch() {
            publishAgainSearchClick.onNext(Any())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes both request chains, including any follow-up request that a response started.
        _compositeDisposable.dispose()
    }

    /**
     * 请求分类列表
     */
    fun requestCategoryList() {
        // Failed responses are dropped by the filter, so publishCategoryList only ever emits
        // successful data. The cast assumes data holds categories.
        _appApiModule.requestCategoryList(categoryOrigin)
            .filter { it.isSuccess() }
            .map {
                it.data as List<Category>
            }
            .subscribe(object : ApiResultObserver<List<Category>>() {
                override fun onNext(t: List<Category>) {
                    publishCategoryList.onNext(t)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registers the subscription so onCleared can dispose it.
                    d.addTo(_compositeDisposable)
                }
            })
    }

    /**
     * 请求商品列表
     */
    fun requestGoodsList() {
        // Read again on every call. If no domain info is stored, no request is made and
        // publishListFinish does not fire.
        val domainInfo =
            SaveObjectUtils.getObjectFromFile(getApplication(), "domain_info") as DomainInfo?
        val userInfo =
            SaveObjectUtils.getObjectFromFile(getApplication(), "user_info") as UserInfo?
        if (domainInfo != null)
            _appApiModule.requestGoodsList(
                _origin = categoryOrigin,
                keyWord = if (isRecommended || isMoreChoice) null else keyWord,
                channel0 = domainInfo.cmsId,
                channel1 = userInfo?.csid,
                categoryId = categoryId,
                channel = channel0yg ?: channel,
                orderType = orderType,
                currPage = currPage,
                material = material
            ).map {
                // A non-"0" errCode switches once to the "more choice" fallback: it remembers the
                // keyword, inserts the againSearch and moreChoice rows, and re-requests page 1 on
                // channel "2" with no order. isMoreChoice is set before the nested call, so that
                // call sends no keyword.
                if (it.errCode != "0" && !isMoreChoice) {
                    // The nested request starts inside this map, before the current response
                    // reaches the filter. The current response is still passed on and only dropped
                    // if it is not successful.
                    againSearch.text = "该商家比较抠门，没有活动"
                    publishHideSort.onNext(true)
                    keyMoreChoice = keyWord
                    isMoreChoice = true
                    items.insertItem(againSearch)
                    items.insertItem(moreChoice)
                    // For material 0 the goods list is emptied and detached, so only the marker
                    // rows stay visible until the retry answers.
                    if (material == 0) {
                        list.clear()
                        items.removeList(list)
                    }
                    currPage = 1
                    channel = "2"
                    orderType = null
                    requestGoodsList()
                }
                it
            }.filter { it.isSuccess() }
            .map {
                // Stored for the end-of-list check after the page is delivered; from also selects
                // the layout branch below.
                totalPage = it.totalPage
                from = it.from
                it.data as List<Goods>
            }
            .doFinally { publishListFinish.onNext(true) }
            .subscribe(object : ApiResultObserver<List<Goods>>() {
                override fun onNext(t: List<Goods>) {
                    // After a material 0 page is appended, an empty list means no goods at all.
                    // After the fallback, noMore is added once; otherwise noResult and recommended
                    // are added.
                    if (material == 0) {
                        list.addAll(t)
                        if (list.isEmpty()) {
                            if (items.contains(againSearch)) {
                                if (!items.contains(noMore))
                                    items.insertItem(noMore)
                            } else {
                                items.insertItem(noResult)
                                items.insertItem(recommended)
                            }
                        }
                    } else
                        moreList.addAll(t)
                    // Only the first page attaches a list to items. Later pages are appended to
                    // the already merged list and show up without another insert.
                    if (currPage == 1) {
                        // For source "tb" the first page gets the otherResult header. Fewer than
                        // 20 goods, for example 12, means there is no next page, so noMore is
                        // added at once.
                        if (from == "tb" && material == 0) {
                            publishHideSort.onNext(true)
                            items.insertItem(otherResult)
                            items.insertList(list)
                            if (list.size < 20) {
                                items.insertItem(noMore)
                                publishNoMore.onNext(Any())
                            }
                        } else if (material == 0 && !isRecommended) {
                            items.insertList(list)
                        } else if (material == 1) {
                            // Replaces the loading row with the otherResult header followed by
                            // moreList.
                            items.removeItem(loading)
                            items.insertItem(otherResult)
                            items.insertList(moreList)
                        }
                    }
                    // Advanced after each delivered page, so the next call asks for the following
                    // page.
                    currPage++
                    if (from == "pk" && currPage > totalPage && list.isNotEmpty()) {
                        keyWord?.apply {
                            if (length <= 6)
                                items.insertItem(findMore)
                            else
                                items.insertItem(noMore)
                        }
                        publishNoMore.onNext(Any())
                    }
                    if (material == 0 && list.isEmpty() && !isRecommended) {
                        // Set before the nested call, so that call omits the keyword and cannot
                        // start another recommendation round. It asks for page 1 sorted by
                        // commission.
                        isRecommended = true
                        orderType = "max_commission_rate DESC"
                        currPage = 1
                        requestGoodsList()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }
            })
    }

    /**
     * 清理搜索结果
     */
    fun clear() {
        // Resets the paging and mode flags so the next search starts at page 1. keyWord,
        // categoryId, orderType, channel0yg and totalPage keep their values.
        isRecommended = false
        isMoreChoice = false
        currPage = 1
        material = 0
        from = null
        channel = null
        list.clear()
        moreList.clear()
        // Detaches both lists and every marker row from items.
        items.removeAll()
    }


    /**
     * 搜索适配器
     */
    inner class SearchAdapter : BindingRecyclerViewAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any
        ) {
            // Adds nothing to the superclass binding.
            super.onBindBinding(binding, variableId, layoutRes, position, item)
        }
    }


    /**
     * 显示更多
     */
    interface OnShowMoreClickListener {
        /**
         * Called from a marker row; ends up on publishShowMoreClick.
         */
        fun onShowMoreClick()

        /**
         * Called from a marker row; ends up on publishAgainSearchClick.
         */
        fun onAgainSearch()
    }
}

// SearchActivity sets these fields in the setter form.
fun SearchViewModel.setMaterial(material: Int) { this.material = material }
/**
 * The category id is sent with every goods request until it is set again, since clear() leaves it
 * unchanged.
 */
fun SearchViewModel.setCategoryId(categoryId: String?) { this.categoryId = categoryId }
/**
 * The value can later be overwritten by the fallbacks in requestGoodsList, which set null or
 * commission order.
 */
fun SearchViewModel.setOrderType(orderType: String?) { this.orderType = orderType }
