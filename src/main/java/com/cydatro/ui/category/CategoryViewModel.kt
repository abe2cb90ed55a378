/*
 * Holds the category screen's state: fixed recommendation labels, a list filled from the category
 * API, and the merged list and item binding that the grid adapter uses. Grid items call the click
 * listener, which pushes the category into a PublishSubject that the fragment subscribes to.
 * Request subscriptions are disposed when the view model is cleared.
 */
package com.cydatro.ui.category

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import com.cydatro.R
import com.cydatro.common.interfaces.OnCategoryItemClickListener
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.pojo.Category

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class CategoryViewModel : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule = AppApiModule()

    /**
     * Fixed labels; the fragment turns each one into a chip and passes it on as category_type.
     */
    val recommendList: List<String> = mutableListOf(
        "淘抢购",
        "聚划算",
        "视频",
        "天猫赠品",
        "万人好评",
        "清仓好货",
        "品牌爆品"
    )

    /**
     * A PublishSubject emits only to current subscribers, so clicks made while nothing is
     * subscribed are dropped.
     */
    val publishItemClick: PublishSubject<Category> = PublishSubject.create<Category>()
    /**
     * The fragment reads its size to decide whether to request data.
     */
    val list: ObservableList<Any> = ObservableArrayList<Any>()
    val items = MergeObservableList<Any>()

    /**
     * Binds each category to the grid item layout, with its position and click listener.
     */
    val itemBinding = OnItemBindClass<Any>().apply {
        // The lambda runs at bind time, after construction, so onItemClickListener is already set
        // even though it is declared below.
        map<Category>(
            Category::class.java
        ) { itemBinding, position, _ ->
            itemBinding.set(1, R.layout.item_list_grid_category)
                .bindExtra(10, position)
                .bindExtra(7, onItemClickListener)
        }
    }
    val onItemClickListener = object : OnCategoryItemClickListener {
        override fun onItemClick(category: Category) {
            publishItemClick.onNext(category)
        }
    }


    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestCategoryList() {
        // Unsuccessful responses are filtered out, so the observer gets no onNext for them; the
        // data is cast without a check.
        _appApiModule.requestCategoryList("origin_null")
            .filter { it.isSuccess }
            .map { it.data as List<Category> }
            .subscribe(object : ApiResultObserver<List<Category>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Adding the disposable lets onCleared cancel a request that is still running.
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: List<Category>) {
                    // addAll notifies list observers, and inserting list into items lets the grid
                    // show its contents.
                    list.addAll(t)
                    items.insertList(list)
                }
            })
    }

}
