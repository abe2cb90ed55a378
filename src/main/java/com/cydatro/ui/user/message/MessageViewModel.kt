/*
 * Loads the stored user's message list through UserApiModule and shows it in a RecyclerView
 * through a merged observable list, with a single placeholder string when the server returns no
 * messages. requestMsgList reads the saved user record and drops unsuccessful results. On success
 * it appends the messages to `list` and merges that list into `items`. Each finished request emits
 * on publishListFinish. Row clicks go from the bound layout through onItemClickListener into
 * publishItemClick. Call clear() before requesting again, because onNext appends to `list` and
 * inserts into `items` without removing anything.
 */
package com.cydatro.ui.user.message

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.databinding.ItemListMessageListBinding
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.MessageList
import com.cydatro.pojo.UserInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class MessageViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Inserted into `items` as a plain String item, which itemBinding maps to the empty
         * layout; clear() removes it by equality.
         */
        const val LIST_EMPTY_TEXT = "——暂无通知——"
    }

    /**
     * Holds the request subscription and is disposed in onCleared, so a pending response is not
     * delivered after the ViewModel is cleared.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _userApiModule: UserApiModule = UserApiModule()

    val publishItemClick: PublishSubject<Pair<View, MessageList>> = PublishSubject.create()
    val publishListFinish: PublishSubject<Boolean> = PublishSubject.create()

    val adapter: MessageListAdapter = MessageListAdapter()
    /**
     * The same instance is merged into `items`, so later changes to it show up in the displayed
     * list.
     */
    val list: ObservableList<Any> = ObservableArrayList()
    val items: MergeObservableList<Any> = MergeObservableList()

    /**
     * Picks the row layout by item class: MessageList rows also receive the click listener as an
     * extra, and String items get the empty layout.
     */
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(MessageList::class.java) { itemBinding, _, _ ->
            itemBinding.set(4, R.layout.item_list_message_list)
            // This lambda runs only when a row is bound, after construction, so
            // onItemClickListener is already set even though it is declared below.
            itemBinding.bindExtra(7, onItemClickListener)
        }
        .map(String::class.java, 5, R.layout.item_list_empty_simple)

    val onItemClickListener: OnItemClickListener = object : MessageViewModel.OnItemClickListener {
        override fun onItemClick(view: View, messageList: MessageList) {
            publishItemClick.onNext(Pair(view, messageList))
        }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun requestMsgList() {
        // If there is no saved user or its csid is null, nothing is requested and
        // publishListFinish does not emit.
        val userInfo = SaveObjectUtils.getObjectFromFile(getApplication(), "user_info") as UserInfo?
        userInfo?.csid?.let {
            _userApiModule.requestMsgList(userId = it)
                .filter { apiResult ->
                    apiResult.isSuccess
                }
                .map { apiResult ->
                    apiResult.data as List<MessageList>
                }
                .doFinally {
                    // Runs after completion, error or disposal, including when the filter dropped
                    // a failed result, so subscribers get a finish signal in each of those cases.
                    publishListFinish.onNext(true)
                }
                .subscribe(object : ApiResultObserver<List<MessageList>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Registered so that onCleared can cancel the request.
                        d.addTo(_compositeDisposable)
                    }

                    override fun onNext(t: List<MessageList>) {
                        // An empty response shows only the placeholder, while a non-empty one
                        // appends to `list` and merges it into `items`.
                        if (t.isEmpty()) {
                            items.insertItem(LIST_EMPTY_TEXT)
                        } else {
                            list.addAll(t)
                            items.insertList(list)
                        }
                    }
                })
        }
    }

    /**
     * Removes both the placeholder and the list, because the last response may have added either
     * one.
     */
    fun clear() {
        list.clear()
        items.removeItem(LIST_EMPTY_TEXT)
        items.removeList(list)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, messageList: MessageList)
    }

    inner class MessageListAdapter : BindingRecyclerViewAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Only message rows are customised, so the cast below is reached only for MessageList
            // items and never for the placeholder.
            if (binding is ItemListMessageListBinding) {
                item as MessageList
                // The icon depends on an exact match with this one title, and every other title
                // gets the notify icon.
                if (item.title == "我的消息") {
                    binding.ivImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            getApplication(),
                            R.drawable.ic_msg_mine_40
                        )
                    )
                } else {
                    binding.ivImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            getApplication(),
                            R.drawable.ic_msg_notify_40
                        )
                    )
                }
                binding.tvTitle.text = item.title
                // Turns the "<br/>" tags in the content into line breaks, because the TextView
                // shows plain text.
                binding.tvContent.text = item.content.replace("<br/>", "\n")
                // The dot is shown for any non-zero unread count.
                binding.ivPoint.visibility = if ((item.unReadCount) != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }
        }
    }
}
