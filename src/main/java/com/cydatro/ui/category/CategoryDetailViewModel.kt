/*
 * Loads a category's goods page by page into an observable list that a data-binding RecyclerView
 * adapter shows, and fetches the category tabs for an origin. The screen sets the filter fields,
 * calls clear() and then requestGoodsList() for the first page, and calls requestGoodsList() again
 * for each further page. Each successful page is appended to list, advances currPage and records
 * totalPage, and results reach the screen through the publish subjects. All subscriptions sit in
 * one CompositeDisposable that onCleared() disposes. The item binding reads arrangement each time
 * a row is bound, so the same list can show as rows or as a grid.
 */
package com.cydatro.ui.category

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.interfaces.OnGoodsItemClickListener
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.pojo.Category
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.Goods
import com.cydatro.pojo.UserInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * Goods list of a category or channel (CategoryDetailActivity) and of the ranking tab
 * (RankingFragment): filters, sort, paging and the list/grid arrangement.
 */
class CategoryDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds every request subscription so that onCleared() can cancel the ones still running when
     * the view model goes away.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule = AppApiModule()

    /**
     * 来源渠道 origin_null / origin_jd / origin_pdd
     */
    var categoryOrigin = "origin_null"

    /**
     * 渠道 (callers use both `channel = ` and `setChannel()`)
     */
    @set:JvmName("putChannel")
    var channel: String? = null
    fun setChannel(channel: String?) { this.channel = channel }

    /**
     * 排列方式 linear / grid (callers use both `arrangement = ` and `setArrangement()`)
     */
    @set:JvmName("putArrangement")
    var arrangement = "linear"
    /**
     * Same arrangement as setChannel: the property setter is renamed to putArrangement so this
     * function's JVM signature does not clash with it.
     */
    fun setArrangement(arrangement: String) { this.arrangement = arrangement }

    /**
     * These filter values and categoryId and orderType are passed unchanged as the named arguments
     * of requestGoodsList on every page request.
     */
    var juHuaSuan: String? = null
    var taoQiangGou: String? = null
    var mamaChannel: String? = null
    var zengPin: String? = null
    var video: String? = null
    var categoryId: String? = null
    var orderType: String? = null
    var priceSort: String = "DESC"
    var salesSort: String = "DESC"
    /**
     * Next page to request, starting at 1. requestGoodsList increments it after each page arrives,
     * so it is 2 after the first page, and clear() puts it back to 1.
     */
    var currPage = 1
    /**
     * Page count from the last goods response; it stays 0 until a response arrives.
     */
    var totalPage = 0

    val publishItemClick: PublishSubject<Goods> = PublishSubject.create()
    /**
     * Sent after every goods request ends, whether it succeeded, was dropped by the filter or
     * failed, because it comes from doFinally.
     */
    val publishListFinish: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Emits once a page moves currPage past totalPage, so the screen knows no later page exists.
     */
    val publishNoMore: PublishSubject<Any> = PublishSubject.create()
    val publishCategoryList: PublishSubject<List<Category>> = PublishSubject.create()

    val adapter = CategoryAdapter()
    val list: ObservableList<Any> = ObservableArrayList()
    /**
     * The adapter observes items, which contains list, so additions to list and clear() reach the
     * RecyclerView through it.
     */
    val items = MergeObservableList<Any>().insertList(list)

    /**
     * The layout follows the arrangement, so swapping the layout manager redraws the goods in the
     * other form.
     */
    val itemBinding = OnItemBindClass<Any>()
        .map<Goods>(Goods::class.java, OnItemBind { itemBinding, _, _ ->
            itemBinding.set(2, if (arrangement == "grid") R.layout.item_list_grid_goods else R.layout.item_list_goods)
            // This lambda runs only when a row is bound, by which time onItemClickListener below
            // has been initialised. Reading that property directly in this initialiser would give
            // null, because it is declared later.
            itemBinding.bindExtra(7, onItemClickListener)
        })

    /**
     * Passed to every goods row as a binding extra; it forwards the tapped goods to
     * publishItemClick.
     */
    val onItemClickListener = object : OnGoodsItemClickListener {
        override fun onItemClick(goods: Goods) {
            publishItemClick.onNext(goods)
        }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * 请求分类列表 (jd / pdd tabs)
     */
    fun requestCategoryList() {
        // A failed result is dropped by the filter, so publishCategoryList fires only for
        // successful responses.
        _appApiModule.requestCategoryList(categoryOrigin)
            .filter { it.isSuccess }
            .map { it.data }
            .subscribe(object : ApiResultObserver<List<Category>>() {
                override fun onNext(t: List<Category>) {
                    publishCategoryList.onNext(t)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }
            })
    }

    /**
     * 请求商品列表 (the page currPage)
     */
    fun requestGoodsList() {
        // Both objects are read from files on every call. Without domain info no request is sent,
        // and publishListFinish is then not emitted either. csid goes out as null when no user is
        // stored.
        val domainInfo = SaveObjectUtils.getObjectFromFile(getApplication(), "domain_info") as DomainInfo?
        val userInfo = SaveObjectUtils.getObjectFromFile(getApplication(), "user_info") as UserInfo?
        if (domainInfo != null)
            _appApiModule.requestGoodsList(
                categoryOrigin, null, domainInfo.cmsId, userInfo?.csid,
                categoryId = categoryId, channel = channel, taoQiangGou = taoQiangGou, juHuaSuan = juHuaSuan,
                video = video, zengPin = zengPin, mamaChannel = mamaChannel, orderType = orderType, page = currPage
            ).filter { it.isSuccess }
                .map {
                    // totalPage is set inside map, before onNext runs, so the check after
                    // currPage++ compares against this response's count.
                    totalPage = it.totalPage
                    it.data
                }
                .doFinally { publishListFinish.onNext(true) }
                .subscribe(object : ApiResultObserver<List<Goods>>() {
                    override fun onNext(t: List<Goods>) {
                        list.addAll(t)
                        // Example: with totalPage 3, page 3 arrives, currPage becomes 4, and 4 > 3
                        // fires publishNoMore. A response with totalPage 0 fires it on the first
                        // page.
                        currPage++
                        if (currPage > totalPage) publishNoMore.onNext(Any())
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }
                })
    }

    /**
     * 清理列表 (before a refresh from the first page)
     */
    fun clear() {
        // Only currPage is reset; totalPage keeps its old value until the next response overwrites
        // it.
        currPage = 1
        list.clear()
    }

    /**
     * 商品适配器
     */
    inner class CategoryAdapter : BindingRecyclerViewAdapter<Any>()
}
