/*
 * Loads a user's paged spike records and, once they run out or none exist, pages of timed spikes,
 * merging both into one bound list and styling each record row by its type or status.
 * requestSpikeRecords and requestTimedSpike share currPage, totalPage, type and list, so currPage
 * is reset to 1 before control passes to the other request or back to the same one with a new
 * type. Rows reach the view through items, with itemBinding choosing a layout for each item class.
 * Clicks, load completion, statistics and end of data are reported through PublishSubjects, and
 * every subscription is held in _compositeDisposable until onCleared.
 */
package com.cydatro.ui.home

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.ExpiredTime
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.copy2ClipBoard
import com.cydatro.common.ext.formatMoney
import com.cydatro.common.interfaces.OnTimedSpikeItemClickListener
import com.cydatro.common.net.ApiResultObserver
import com.cydatro.common.widget.CountdownView
import com.cydatro.databinding.ItemListSpikeRecordsBinding
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.SpikeRecords
import com.cydatro.pojo.SpikeRecordsAttach
import com.cydatro.pojo.TimedSpike
import com.cydatro.pojo.TimedSpikeAttach
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.base.ListEndViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class SpikeRecordsFragmengViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Number of entries in list just before the timed-spike header is added on the first
     * timed-spike page. It is later subtracted to count only the timed spikes for spikeNum.
     */
    var spikeRecordsSize = 0
    /**
     * Holds the request subscriptions and the order-number click subscriptions made while binding
     * rows. All of them are disposed together in onCleared.
     */
    private val _compositeDisposable = CompositeDisposable()

    private val _appApiModule = AppApiModule()
    private val _userApiModule = UserApiModule()

    val publishItemClick = PublishSubject.create<SpikeRecords>()
    val publishSpikeItemClick = PublishSubject.create<TimedSpike>()
    /**
     * Emits true from doFinally after every records or timed-spike request ends, whether it
     * completes or fails.
     */
    val publishListFinish = PublishSubject.create<Boolean>()
    val publishRequestLayout = PublishSubject.create<Any>()
    val publishTips = PublishSubject.create<Any>()

    /**
     * Emits true when type is null and a records page comes back empty, on any page.
     */
    val publishNewMember = PublishSubject.create<Boolean>()

    //  用户成果统计
    val publishUserRecords = PublishSubject.create<Pair<Int, Double>>()
    /**
     * Emits when the last timed-spike page has been appended, or when the timed-spike list is
     * still empty after a response.
     */
    val publishNoMore = PublishSubject.create<Any>()

    /**
     * 1-based page requested next by whichever request is active. It goes up by one after each
     * non-empty page and is set back to 1 whenever loading switches type or moves on to timed
     * spikes.
     */
    var currPage = 1
    /**
     * Overwritten by every successful response, so it holds the page count of the records type or
     * the timed-spike list being loaded at that moment.
     */
    var totalPage = 0

    var adapter = SpikeRecordsAdapter()
    /**
     * Holds the record rows, followed by the spikeList header, the timed spikes and the spikeNum
     * footer once those load. It is inserted into items as a whole, only once, so later appends
     * show up through the merge.
     */
    val list: ObservableList<Any> = ObservableArrayList<Any>()

    /**
     * Only used to check whether any timed spike has arrived so far.
     */
    val listTimedSpike: ObservableList<Any> = ObservableArrayList<Any>()

    /**
     * Filter sent with requestSpikeRecords that also picks the row style in onBindSpikeRecords. It
     * must be null or a numeric string because it is parsed with toInt there. It changes from "7"
     * to "0" when the type-7 records are empty or exhausted.
     */
    var type: String? = null

    /**
     * Set to true whenever loading moves on from records to timed spikes.
     */
    var isTimedSpikeStatus = false
    /**
     * When the first records page is empty, picks the newUserRule row if true and the noResult row
     * if false.
     */
    var isNewMember = false
    /**
     * For type "0" these accumulate across pages; for any other type they are replaced by each
     * page's statistics.
     */
    var successNum = 0
    var discountTotal = 0.0


    /**
     * The collection the view binds to. It receives the loading row, the placeholder row and the
     * whole list through insertList.
     */
    val items = MergeObservableList<Any>()

    /**
     * 适配器
     */
    val itemBinding = OnItemBindClass<Any>()
        .map(
            SpikeRecords::class.java,
            OnItemBind<com.cydatro.pojo.SpikeRecords> { itemBinding, position, item ->
                itemBinding.set(
                    12,
                    com.cydatro.R.layout.item_list_spike_records
                )
                // Extra 7 carries onItemClickListener, so a record row click reaches
                // publishItemClick. The lambda runs at bind time, after construction, so the
                // listener declared below is already initialised when it is read.
                itemBinding.bindExtra(7, onItemClickListener)
            })
        .map(
            SpikeRecordsAttach::class.java,
            OnItemBind<com.cydatro.pojo.SpikeRecordsAttach> { itemBinding, position, item ->
                itemBinding.set(
                    13,
                    com.cydatro.R.layout.item_list_spike_records_attach
                )
                // The attach row receives onNewUserRuleClickListener, whose click emits on
                // publishTips.
                itemBinding.bindExtra(8, onNewUserRuleClickListener)
            })
        .map(TimedSpike::class.java, OnItemBind<TimedSpike> { itemBinding, position, item ->
            itemBinding.set(14, com.cydatro.R.layout.item_list_timed_spike)
            // Timed-spike rows forward clicks through onItemSpikeClickListener to
            // publishSpikeItemClick.
            itemBinding.bindExtra(7, onItemSpikeClickListener)
        })
        .map(
            TimedSpikeAttach::class.java,
            15,
            com.cydatro.R.layout.item_list_timed_spike_attach
        )
        .map(
            ListEndViewModel::class.java,
            17,
            com.cydatro.R.layout.layout_list_end
        )

    /**
     * Loading row added when page 1 of the records is subscribed and removed in doFinally.
     */
    val listEndViewModel = ListEndViewModel()
    /**
     * Marker rows told apart by their string. spikeList heads the timed spikes, spikeNum ends them
     * with their count, and noResult or newUserRule stand in when no records exist.
     */
    val spikeList = TimedSpikeAttach("list")
    val spikeNewUserList = TimedSpikeAttach("new_user_list")
    val spikeNum = TimedSpikeAttach("spike_num")
    val noResult = SpikeRecordsAttach("no_result")
    val newUserRule = SpikeRecordsAttach("new_user_rule")

    /**
     * Adapts the binding-level click interfaces to the subjects, so the view only observes the
     * subjects.
     */
    val onItemClickListener = object : OnSpikeRecordsItemClickListener {
        override fun onItemClick(spikeRecords: SpikeRecords) {
            publishItemClick.onNext(spikeRecords)
        }
    }


    val onItemSpikeClickListener = object : OnTimedSpikeItemClickListener {
        override fun onItemClick(timedSpike: TimedSpike) {
            publishSpikeItemClick.onNext(timedSpike)
        }
    }

    val onNewUserRuleClickListener = object : OnNewUserRuleClickListener {
        override fun onNewUserRule() {
            publishTips.onNext(Any())
        }
    }


    interface OnSpikeRecordsItemClickListener {
        fun onItemClick(spikeRecords: SpikeRecords)
    }


    interface OnNewUserRuleClickListener {
        fun onNewUserRule()
    }


    /**
     * Disposing here stops in-flight requests and every click subscription added while binding
     * rows.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * Requests the current page of records for type, using the cms id from the stored domain_info
     * and the csid from the stored user_info. Nothing is requested when domain_info is missing.
     * Depending on the result, it either appends a page, retries with type "0", or hands over to
     * requestTimedSpike.
     */
    fun requestSpikeRecords() {
        val domainInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "domain_info"
        ) as DomainInfo?
        val userInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "user_info"
        ) as UserInfo?
        if (domainInfo != null) {
            // Requires a stored user_info with a non-null csid; otherwise the !! throws here
            // before any request is made.
            _userApiModule
                .requestSpikeRecords(
                    userInfo?.csid!!,
                    domainInfo.cmsId,
                    type,
                    currPage
                )
                .filter { return@filter it.isSuccess }
                .map {
                    // Unsuccessful responses were filtered out above, so onNext runs only for
                    // successful ones, while doFinally still fires.
                    totalPage = it.totalPage
                    when (type) {
                        "0" -> {  // 用户全部成果观察中和已入账之和
                            // Adds to whatever is already stored, which includes values left by a
                            // type-7 load. For example, type 7 stores successNum 2, and type 0
                            // page 1 then reports 5, so the pair is emitted with 7.
                            successNum += it.statis.successNum
                            discountTotal += it.statis.discountTotal.toDouble()
                            publishUserRecords.onNext(Pair(successNum, discountTotal))
                        }
                        else -> {
                            // Any type other than "0" reports only its latest page's statistics.
                            successNum = it.statis.successNum
                            discountTotal = it.statis.discountTotal.toDouble()
                            publishUserRecords.onNext(Pair(successNum, discountTotal))
                        }
                    }
                    return@map it.data as List<SpikeRecords>
                }
                .doFinally {
                    // Runs on completion, error or disposal, so the loading row never outlives the
                    // request.
                    publishListFinish.onNext(true)
                    items.removeItem(listEndViewModel)
                }
                .subscribe(object : ApiResultObserver<List<com.cydatro.pojo.SpikeRecords>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Registers the request so onCleared can cancel it.
                        d.addTo(_compositeDisposable)
                        // 获取数据开始
                        if (currPage == 1) {
                            // Only the first page shows the loading row; later pages rely on
                            // publishListFinish.
                            listEndViewModel!!.setLoading(true, "正在加载")
                            items.insertItem(listEndViewModel!!)
                        }
                    }

                    override fun onNext(t: List<SpikeRecords>) {

                        // An empty page with no type filter is treated as a new user.
                        if (type == null && t.isEmpty()) { //新用户
                            publishNewMember.onNext(true)
                        }

                        // Type "8" keeps only records whose addTime is today. A first page with no
                        // such records therefore counts as empty, even if the server returned
                        // data.
                        if (type == "8") {
                            // 只显示待下单项目中今日下单项目
                            val listOf = t.filter {
                                return@filter com.blankj.utilcode.util.TimeUtils.isToday(it.addTime)
                            }
                            list.addAll(listOf)

                        } else {
                            list.addAll(t)
                        }
                        // 第一页没有数据时,改查类型 0 的记录
                        if (currPage == 1) {
                            // Type 7 with nothing on page 1 switches to type "0" from page 1. The
                            // return skips the rest so no page number or placeholder is touched
                            // for type 7.
                            if (list.isEmpty() && type == "7") {
                                currPage = 1
                                type = "0"
                                // 重新加载数据
                                requestSpikeRecords()
                                return
                            }
                        }
                        if (currPage == 1) {
                            // With no records on page 1 for any other type, a placeholder row is
                            // shown and timed spikes are loaded from page 1.
                            if (list.isEmpty() && type != "7") {
                                if (isNewMember) {
                                    items.insertItem(newUserRule)
                                } else {
                                    items.insertItem(noResult)
                                }
                                isTimedSpikeStatus = true
                                currPage = 1
                                requestTimedSpike()
                                return
                            }
                        }

                        // Type-7 records are never inserted here. They stay in list until type "0"
                        // page 1 inserts list, so both sets appear together. For example, type 7
                        // with 1 page returns 3 records, then type 0 returns 4, and list is
                        // inserted once with 7 rows.
                        if (!list.isEmpty()) {
                            if (currPage == 1 && type != "7") {
                                items.insertList(list)
                            }
                            currPage += 1
                            // Once past the last page, type 7 continues with type "0" and every
                            // other type continues with timed spikes, both from page 1.
                            if (currPage > totalPage) {
                                if (type == "7") {
                                    currPage = 1
                                    type = "0"
                                    // 重新加载数据
                                    requestSpikeRecords()
                                } else {
                                    isTimedSpikeStatus = true
                                    currPage = 1
                                    requestTimedSpike()
                                }
                            }
                        }
                    }
                })
        }
    }


    /**
     * Requests the current page of timed spikes with the stored cms id and a csid that may be
     * null. Callers set currPage to 1 first because the page counter is shared with the records.
     */
    fun requestTimedSpike() {
        val domainInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "domain_info"
        ) as DomainInfo?
        val userInfo = SaveObjectUtils.getObjectFromFile(
            getApplication<Application>(),
            "user_info"
        ) as UserInfo?
        if (domainInfo != null) {
            _appApiModule
                .requestTimedSpike(
                    domainInfo.cmsId,
                    userInfo?.csid,
                    type = 0,
                    page = currPage
                )
                .filter { return@filter it.isSuccess }
                .map {
                    // Replaces the records' totalPage, so paging now follows the timed-spike
                    // pages.
                    totalPage = it.totalPage
                    return@map it.data as List<TimedSpike>
                }
                .doFinally {
                    // Unlike the records request, no loading row is added or removed here.
                    publishListFinish.onNext(true)
                }
                .subscribe(object : ApiResultObserver<List<TimedSpike>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(_compositeDisposable)
                    }

                    // Appends each page after the records, adding the header on the first page and
                    // the count footer after the last page.
                    override fun onNext(t: List<TimedSpike>) {
                        // listTimedSpike keeps every page received so far, while list.addAll
                        // appends only the current page.
                        listTimedSpike.addAll(t)

                        // 秒杀中心
                        if (!listTimedSpike.isEmpty()) {
                            // 底部数据
                            if (list.isEmpty()) {
                                // An empty list means no records were inserted earlier, so list is
                                // inserted now. On later pages it already holds the header, so it
                                // is not inserted twice.
                                items.insertList(list)
                            }
                            if (currPage == 1) {
                                // Captured before the header is added so the footer can count only
                                // timed spikes.
                                spikeRecordsSize = list.size
                                list.add(spikeList)
                            }
                            list.addAll(t)
                            currPage += 1
                            if (currPage > totalPage) {
                                // 添加秒杀数量
                                spikeNum.num = list.size - 1 - spikeRecordsSize
                                list.add(spikeNum)
                                publishNoMore.onNext(Any())
                            }
                        } else {
                            // No timed spikes at all, so neither header nor footer is added.
                            publishNoMore.onNext(Any())
                        }


                    }
                })

        }
    }

    /**
     * Inner so it can read type, _compositeDisposable and the application. Record rows get their
     * status styling after the base binding.
     */
    inner class SpikeRecordsAdapter : TimedSpikeAdapter(getApplication<Application>()) {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any
        ) {
            // The base binding runs first, so the styling below is applied on top of it.
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Only SpikeRecords items are mapped to this layout in itemBinding, so the cast holds.
            if (binding is ItemListSpikeRecordsBinding) {
                onBindSpikeRecords(binding, item as SpikeRecords)
            }
        }

        /**
         * Fills the title, order number and price, then applies exactly one status style. Every
         * style sets the visibility of the same group of views, so a reused row keeps nothing from
         * an earlier style.
         */
        private fun onBindSpikeRecords(
            binding: ItemListSpikeRecordsBinding,
            spikeRecords: SpikeRecords
        ) {
            binding.tvTitle.text = spikeRecords.name

            // With an order id the text gets a copy icon, and a throttled click copies that id to
            // the clipboard and shows a toast.
            val orderId = spikeRecords.tradeId
            if (orderId != null) {
                binding.tvOrderNum.text = "订单号：$orderId "
                binding.tvOrderNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        getApplication<Application>(),
                        R.drawable.ic_copy_8
                    ),
                    null
                )
                binding.tvOrderNum.clicksThrottleFirst()
                    .subscribe {
                        getApplication<Application>().copy2ClipBoard(orderId)
                        ToastUtils.showLong("复制成功")
                    }.addTo(_compositeDisposable)
            } else {
                // Without an order id the icon is removed so it does not linger on a reused row.
                binding.tvOrderNum.text = "订单号：暂无"
                binding.tvOrderNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }


            // SpanUtils applies setFontSize to the last appended span, so only the amount is
            // sized, not the currency sign.
            SpanUtils.with(binding.tvPrice).append("¥")
                .append(spikeRecords.discount.formatMoney().toString())
                .setFontSize(AdaptScreenUtils.pt2Px(24f)).create()

            // Types 0 and 7 share the pending-settlement style. Other numeric types apply no style
            // at all.
            when (type?.toInt()) {
                0, 7 -> PendingSettlement(binding, spikeRecords) // 待结算
                1 -> AlreadyAccounted(binding, spikeRecords) // 已入账
                2 -> invalid(binding, spikeRecords) // 已失效
                8 -> PendingOrder(binding, spikeRecords) // 待下单
                9 -> expired(binding)//  已过期
                null -> {
                    // With no type, status 3 and an empty or missing tradeId means pending order
                    // if added today and expired otherwise. So status 3 reaches the settlement
                    // check below only with a non-empty tradeId.
                    if (spikeRecords.status == 3 && spikeRecords.tradeId.isNullOrEmpty()) {
                        val addTime = com.blankj.utilcode.util.TimeUtils.isToday(spikeRecords.addTime)
                        if (addTime) {
                            PendingOrder(binding, spikeRecords)
                            return
                        }
                    }

                    if (spikeRecords.status == 3 && spikeRecords.tradeId.isNullOrEmpty()) {
                        val addTime = com.blankj.utilcode.util.TimeUtils.isToday(spikeRecords.addTime)
                        if (!addTime) {
                            expired(binding) // 否则已过期
                            return
                        }
                    }

                    // Status 0, or status 3 with an order, shows as pending settlement. Statuses
                    // other than 0 to 3 get no style.
                    if ((spikeRecords.status == 3 && spikeRecords.tradeId != null) || spikeRecords.status == 0) {
                        PendingSettlement(binding, spikeRecords)
                    } else if (spikeRecords.status == 1) {
                        AlreadyAccounted(binding, spikeRecords)
                    } else if (spikeRecords.status == 2) {
                        invalid(binding, spikeRecords)
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Gray style with no reward text, an "已过期" badge and "未下单" in place of a time.
         */
        private fun expired(binding: ItemListSpikeRecordsBinding) {
            binding.container.background =
                ContextCompat.getDrawable(
                    getApplication<Application>(),
                    R.drawable.bg_spike_gray_stroke_r4
                )
            binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_text_second))
            binding.ivSettle.visibility = View.GONE
            binding.tvPrice.setTextColor(ColorUtils.getColor(R.color.color_text_third))


            binding.tvReward.visibility = View.GONE


            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = "已过期"
            binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_text_third))
            binding.tvStatus.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_gray_stroke_r18
            )

            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = "未下单"
            binding.tvStatusDes.visibility = View.GONE
            binding.customCountdown.visibility = View.GONE
        }


        /**
         * Gray style that shows the order time when createTime exists and "未下单" otherwise.
         */
        private fun invalid(binding: ItemListSpikeRecordsBinding, spikeRecords: SpikeRecords) {
            binding.container.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_gray_stroke_r4
            )
            binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_text_second))
            binding.ivSettle.visibility = View.GONE
            binding.tvPrice.setTextColor(ColorUtils.getColor(R.color.color_text_third))


            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text = "额外返"
            binding.tvReward.setTextColor(ColorUtils.getColor(R.color.color_text_third))


            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = "已失效"
            binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_text_third))
            binding.tvStatus.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_gray_stroke_r18
            )
            binding.tvTime.visibility = View.VISIBLE
            if (spikeRecords.createTime != null) {
                binding.tvTime.text = "${spikeRecords.createTime} 下单"
            } else {
                binding.tvTime.text = "未下单"
            }
            binding.tvStatusDes.visibility = View.GONE
            binding.customCountdown.visibility = View.GONE
        }


        /**
         * Green style with the settle icon shown and the status badge hidden.
         */
        private fun AlreadyAccounted(
            binding: ItemListSpikeRecordsBinding,
            spikeRecords: SpikeRecords
        ) {
            binding.container.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_green_stroke_r4
            )
            binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.toolbar_title))
            binding.ivSettle.visibility = View.VISIBLE
            binding.tvPrice.setTextColor(ColorUtils.getColor(R.color.green))

            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text = "已入账"
            binding.tvReward.setTextColor(ColorUtils.getColor(R.color.green))


            binding.tvStatus.visibility = View.GONE
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = "${spikeRecords.createTime} 下单"
            binding.tvStatusDes.visibility = View.GONE
            binding.customCountdown.visibility = View.GONE
        }

        /**
         * 待结算
         */
        private fun PendingSettlement(
            binding: ItemListSpikeRecordsBinding,
            spikeRecords: SpikeRecords
        ) {
            // Yellow style whose description depends on the status and the lock-day setting read
            // from the stored domain_info on every bind.
            binding.container.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_yellow_stroke_r4
            )
            binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.toolbar_title))
            binding.ivSettle.visibility = View.GONE
            binding.tvPrice.setTextColor(ColorUtils.getColor(R.color.yellow))


            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text = "额外返"
            binding.tvReward.setTextColor(ColorUtils.getColor(R.color.yellow))


            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = "待结算"
            binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.yellow))
            binding.tvStatus.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_yellow_stroke_r18
            )

            binding.tvStatusDes.visibility = View.VISIBLE
            // domain_info 配置收货时间 和 天数
            val domainInfo = SaveObjectUtils.getObjectFromFile(
                getApplication<Application>(),
                "domain_info"
            ) as DomainInfo?
            if (domainInfo != null) {
                // 确认收货后xx天入账
                if (spikeRecords.status == 3 && spikeRecords.tradeId != null && domainInfo.pluginXsmsRewardLockDay > 0) {
                    // For example, with a lock day of 7, a status-3 record with an order reads
                    // "确认收货后7天入账". With 0 it reads "立即入账" instead. A status-0 record reads
                    // "预计7天入账" when the lock day is positive and otherwise hides the description.
                    binding.tvStatusDes.text =
                        "确认收货后${domainInfo.pluginXsmsRewardLockDay}天入账"
                }
                // 确认收货后 立即入账
                else if (spikeRecords.status == 3 && spikeRecords.tradeId != null
                    && domainInfo.pluginXsmsRewardLockDay == 0
                ) {
                    binding.tvStatusDes.text = "确认收货后立即入账"
                }
                // xx 天入账
                else if (spikeRecords.status == 0 && domainInfo.pluginXsmsRewardLockDay > 0) {
                    binding.tvStatusDes.text = "预计${domainInfo.pluginXsmsRewardLockDay}天入账"
                } else {
                    binding.tvStatusDes.visibility = View.GONE
                }
            }
            // The colour is set even when the description was hidden above.
            binding.tvStatusDes.setTextColor(ColorUtils.getColor(R.color.yellow))
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = "${spikeRecords.createTime} 下单"
            binding.customCountdown.visibility = View.GONE
        }

        /**
         * 待下单
         */
        private fun PendingOrder(
            binding: ItemListSpikeRecordsBinding,
            spikeRecords: SpikeRecords
        ) {
            // Primary-colour style in which a countdown replaces the order time.
            binding.container.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_primary_stroke_r4
            )
            binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.toolbar_title))
            binding.ivSettle.visibility = View.GONE
            binding.tvPrice.setTextColor(ColorUtils.getColor(R.color.color_primary))


            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text = "额外返"
            binding.tvReward.setTextColor(ColorUtils.getColor(R.color.color_primary))


            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = "待下单"
            binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.white))
            binding.tvStatus.background = ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.bg_spike_primary_solid_r18
            )


            binding.tvStatusDes.visibility = View.VISIBLE
            binding.tvStatusDes.text = "下单剩余时间"
            binding.tvStatusDes.setTextColor(ColorUtils.getColor(R.color.color_primary))

            binding.tvTime.visibility = View.GONE
            binding.customCountdown.visibility = View.VISIBLE
            binding.customCountdown.setBgPrimany()
            // The callback does nothing on updates, so the countdown only changes its own view.
            binding.customCountdown.setCallback(object : CountdownView.Callback {
                override fun UpdateUI() {

                }
            })

            // 按下单时间计算剩余时间并开始倒计时
            binding.customCountdown.setUpCountdownUI(ExpiredTime(spikeRecords.addTime))
        }
    }

}
