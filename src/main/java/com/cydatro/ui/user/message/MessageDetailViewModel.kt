/*
 * Loads one message session page by page into an observable list shown by a data-binding
 * RecyclerView adapter, and fetches an authorisation link on request. The screen calls
 * setSessionId(), then clear() and requestMsgList() for the first page, and calls requestMsgList()
 * again for each later page. Each successful page is appended, advances currPage and records
 * totalPage. Row taps arrive through onItemClickListener, which is passed to every row as a
 * binding extra, and all subscriptions live in one CompositeDisposable disposed in onCleared().
 */
package com.cydatro.ui.user.message

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.MessageDetail
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.InviteSaveResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * The messages of one session, page by page; taps on a message are passed on through
 * publishItemClick.
 */
class MessageDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule = UserApiModule()
    /**
     * Empty until setSessionId is called; each request uses the value set at the time of the call.
     */
    private var sessionId: String = ""

    val publishItemClick: PublishSubject<MessageDetail> = PublishSubject.create()
    val publishListFinish: PublishSubject<Boolean> = PublishSubject.create()
    val publishAuthUrl: PublishSubject<String> = PublishSubject.create()

    var currPage = 1
    /**
     * Set from each response but not compared with currPage here, so the screen decides when to
     * stop paging.
     */
    var totalPage = 0

    val adapter = BindingRecyclerViewAdapter<Any>()
    val list: ObservableList<Any> = ObservableArrayList()
    val items: MergeObservableList<Any> = MergeObservableList<Any>().insertList(list)

    /**
     * Declared before itemBinding, whose bind lambda reads it each time a row is bound.
     */
    val onItemClickListener = object : OnItemClickListener {
        override fun onItemClick(messageDetail: MessageDetail) {
            publishItemClick.onNext(messageDetail)
        }
    }

    // numeric arguments are the generated data-binding variable ids
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(MessageDetail::class.java) { itemBinding, _, _ ->
            itemBinding.set(3, R.layout.item_list_message_detail).bindExtra(7, onItemClickListener)
        }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun clear() {
        list.clear()
        currPage = 1
        // Also resets totalPage to 0, unlike the goods list's clear().
        totalPage = 0
    }

    //网络请求 会话消息, 每次一页
    fun requestMsgList() {
        // User info is read from file on every call. Without a csid no request is sent and
        // publishListFinish is not emitted.
        val userInfo = SaveObjectUtils.getObjectFromFile(getApplication(), "user_info") as UserInfo?
        userInfo?.csid?.let {
            _userApiModule.requestMsgDetail(csid = it, sessionId = sessionId, page = currPage)
                .filter { apiResult -> apiResult.isSuccess }
                .map { apiResult ->
                    totalPage = apiResult.totalPage
                    apiResult.data
                }
                .doFinally {
                    // Runs on completion, on error or on dispose, including when a failed result
                    // was filtered out, so the screen is told the load ended in every case once a
                    // request started.
                    publishListFinish.onNext(true)
                }
                .subscribe(object : ApiResultObserver<List<MessageDetail>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: List<MessageDetail>) {
                        list.addAll(t)
                        // Example: page 1 arrives, so currPage becomes 2 for the next request.
                        currPage++
                    }
                })
        }
    }

    //网络请求 获取淘宝授权链接
    fun requestInviteSave(csid: String, type: Int) {
        // csid and type come from the caller here, while UserViewModel derives them itself. A
        // failure is toasted and then filtered out.
        _userApiModule.requestInviteSave(csid, type)
            .map {
                if (!it.isSuccess) {
                    ToastUtils.showLong(it.errMsg)
                }
                it
            }
            .filter { it.isSuccess }
            .subscribe(object : ApiResultObserver<InviteSaveResult>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(_compositeDisposable)
                }

                override fun onNext(t: InviteSaveResult) {
                    publishAuthUrl.onNext(t.gourl)
                }
            })
    }

    interface OnItemClickListener {
        fun onItemClick(messageDetail: MessageDetail)
    }
}
