/*
 * Loads timed-spike items page by page into a data-binding list. It fetches the in-progress phase
 * first (isExpired 0) and then the finished phase (isExpired 1). Header, count and empty markers
 * are placed around each phase in a merged observable list. requestTimedSpike appends each
 * successful page to list and advances currPage. After a phase's last page it either switches
 * phase and calls itself again, or appends the count marker. Clicks are forwarded through
 * PublishSubjects, and every request subscription is held in one CompositeDisposable that
 * onCleared disposes.
 */
package com.cydatro.ui.home

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel

import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.interfaces.OnTimedSpikeItemClickListener
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.AppApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.TimedSpike
import com.cydatro.pojo.TimedSpikeAttach
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.base.ListEndViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class TimedSpikeViewModel(application: Application) : AndroidViewModel(application) {
    private val _compositeDisposable = CompositeDisposable()
    private val _appApiModule = AppApiModule()
    val publishItemClick = PublishSubject.create<TimedSpike>()
    val publishBackHomeClick = PublishSubject.create<Any>()
    val publishListFinish = PublishSubject.create<Boolean>()
    var adapter: TimedSpikeAdapter = TimedSpikeAdapter(getApplication())

    val list: ObservableList<Any> = ObservableArrayList<Any>()
    /**
     * Merged collection the view binds to: list is inserted as one block, while listEndViewModel
     * and empty are inserted as single items.
     */
    val items = MergeObservableList<Any>()
    // numeric arguments are the generated data-binding variable ids
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>()
            .map(TimedSpike::class.java) { itemBinding, _, _ -> itemBinding.set(14, R.layout.item_list_timed_spike).bindExtra(7, onItemClickListener) }
            .map(TimedSpikeAttach::class.java) { itemsBinding, _, _ -> itemsBinding.set(15, R.layout.item_list_timed_spike_attach).bindExtra(6, onClickListener) }
            .map(ListEndViewModel::class.java, 17, R.layout.layout_list_end)

    val listEndViewModel = ListEndViewModel()
    /**
     * Marker rows told apart only by their key string: phase headers, a count row and an empty
     * placeholder.
     */
    val spikeing = TimedSpikeAttach("spikeing")
    val spiked = TimedSpikeAttach("spiked")
    val spikeNum = TimedSpikeAttach("spike_num")
    val empty = TimedSpikeAttach("empty")

    val onItemClickListener = object : OnTimedSpikeItemClickListener {
        override fun onItemClick(timedSpike: TimedSpike) {
            publishItemClick.onNext(timedSpike)
        }
    }
    val onClickListener = object : OnClickListener {
        override fun onBackHome() {
            publishBackHomeClick.onNext(Any())
        }
    }

    var totalPage = 0
    var currPage = 1
    private var isExpired = 0
    /**
     * Size of list at the end of the in-progress phase, header included; used later to count
     * finished items.
     */
    private var spikeingSize = 0

    fun isExpired(): Int {
        return isExpired
    }

    fun setExpired(isExpired: Int) {
        this.isExpired = isExpired
    }

    fun getSpikeingSize(): Int {
        return spikeingSize
    }

    fun setSpikeingSize(spikeingSize: Int) {
        this.spikeingSize = spikeingSize
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestTimedSpike() {
        // Without saved domain info no request is made and no loading row appears.
        val domainInfo = SaveObjectUtils.getObjectFromFile(getApplication(), "domain_info") as DomainInfo?
        val userInfo = SaveObjectUtils.getObjectFromFile(getApplication(), "user_info") as UserInfo?
        if (domainInfo == null)
            return
        _appApiModule.requestTimedSpike(domainInfo.cmsId, userInfo?.csid, isExpired = isExpired(), currPage = currPage)
                .filter { e -> e.isSuccess }
                .map { data ->
                    totalPage = data.totalPage
                    // Cast is unchecked; a payload of another type fails only when its elements
                    // are used.
                    data.data as List<TimedSpike>
                }
                .doFinally {
                    publishListFinish.onNext(true)
                    // Runs on completion or error, so the loading row added on page one is removed
                    // either way.
                    items.removeItem(listEndViewModel)
                }
                .subscribe(object : ApiResultObserver<List<TimedSpike>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                        // The loading row is shown only for the first page of a phase.
                        if (currPage == 1) {
                            listEndViewModel.setLoading(true, "正在加载")
                            items.insertItem(listEndViewModel)
                        }
                    }

                    override fun onNext(t: List<TimedSpike>) {
                        if (t.isEmpty()) {
                            // An empty in-progress phase restarts at page one of the finished
                            // phase. The empty placeholder shows only when the finished phase is
                            // also empty and no in-progress items were found.
                            if (isExpired() == 0) {
                                currPage = 1
                                setExpired(1)
                                requestTimedSpike()
                            } else if (spikeingSize == 0) {
                                items.insertItem(empty)
                            }
                        } else {
                            // list is inserted into items only once, on the first phase that has
                            // data.
                            if (currPage == 1 && isExpired() == 0) {
                                list.add(spikeing)
                                items.insertList(list)
                            } else if (currPage == 1 && isExpired() == 1) {
                                list.add(spiked)
                                // A size of 1 means only the finished header is present, so the
                                // in-progress phase added nothing and list still needs inserting.
                                if(list.size == 1){
                                    items.insertList(list)
                                }
                            }
                            list.addAll(t)
                            currPage++
                            if (currPage > totalPage) {
                                if (isExpired() == 0) {
                                    // Example: three in-progress items give list = [header, a, b,
                                    // c]. spikeingSize is then 4 and the count is 3.
                                    spikeingSize = list.size
                                    spikeNum.setNum(list.size - 1)
                                    list.add(spikeNum)
                                    currPage = 1
                                    setExpired(1)
                                    requestTimedSpike()
                                }else{
                                    if(getSpikeingSize() == 0) {
                                        spikeNum.setNum(list.size - getSpikeingSize() - 1)
                                    }else{
                                        // Continuing the example, the finished phase gives header
                                        // + two items, so list size is 8 and 8 - 4 - 2 = 2. The
                                        // extra 2 removes the in-progress count row and the
                                        // finished header. When spikeingSize is 0, only the header
                                        // is subtracted.
                                        spikeNum.setNum(list.size - getSpikeingSize() - 2)
                                    }
                                    list.add(spikeNum)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Resets paging and phase so the next requestTimedSpike starts again with in-progress items.
     */
    fun clear() {
        currPage = 1
        totalPage = 0
        isExpired = 0
        spikeingSize = 0
        list.clear()
        items.removeList(list)
        items.removeItem(empty)
    }

    interface OnClickListener {
        fun onBackHome()
    }
}
