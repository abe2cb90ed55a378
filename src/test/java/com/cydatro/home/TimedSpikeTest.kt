/*
 * Checks the timed spike list and the spike records screens against the shop server. openSpikes
 * launches the main screen, waits for a visible banner item in the home list, taps it and launches
 * TimedSpikeActivity from the intent that tap started, since Robolectric only records started
 * intents; openRecords does the same from the record entry. Rows are found as CardViews and read
 * through their visible texts, and asked counts the list requests to show paging stops. The
 * records tests sign a new member up first so the records screen opens rather than sign-in.
 */
package com.cydatro.home

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cydatro.R
import com.cydatro.common.net.AppApiManager
import com.cydatro.tangram.PageBannerItemView
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.home.HomeFragment
import com.cydatro.ui.home.SpikeRecordsActivity
import com.cydatro.ui.home.SpikeRecordsFragment
import com.cydatro.ui.home.TimedSpikeActivity
import com.cydatro.ui.user.FindOrderActivity
import com.cydatro.ui.user.TipsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Timed spikes: the spike list from the home banner's /xsms route, and my spike records. */
class TimedSpikeTest : HomeTestBase() {

    /**
     * Only TextViews whose whole ancestor chain is visible count, in view tree order.
     */
    private fun texts(root: View) = root.all<TextView>().filter { it.shown() }.map { it.text.toString() }

    private fun openSpikes(): TimedSpikeActivity {
        val main = launchMain()
        val home = waitFor("the home tab") { fragmentIn<HomeFragment>(main.supportFragmentManager) }
        val banner = waitFor("the /xsms banner") {
            // The banner can be tapped only once one of its items is bound and visible in the home
            // RecyclerView.
            home.requireView().findViewById<RecyclerView>(R.id.rv).all<PageBannerItemView>().firstOrNull { it.shown() }
        }
        return launch(Robolectric.buildActivity(TimedSpikeActivity::class.java, startedBy(main) { banner.performClick() }))
    }

    /** The spike rows (item_list_timed_spike cards) of the list. */
    private fun spikeRows(activity: TimedSpikeActivity): List<View> {
        // single fails unless the window holds exactly one RecyclerView.
        val list = activity.window.decorView.all<RecyclerView>().single()
        // Only rows currently attached as children are seen, not every item of the adapter.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CardView>()
    }

    @Test
    fun spikeListShowsRunningSpikesWithCountsTheGuideAndOpensADetail() {
        val spikes = openSpikes()
        // The list endpoint must have been asked exactly twice and two cards bound before the
        // texts are read.
        waitUntil("both phases asked") { asked.count { it == "cms_plugin_xsms_items_list" } == 2 && spikeRows(spikes).size == 2 }
        val list = spikes.window.decorView.all<RecyclerView>().single()
        val shown = texts(list)
        // Passing the shown texts as the message prints them when the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("正在秒杀", "12/50", "3/20", "共2个商品")))
        assertTrue(shown.any { it.contains("坚果每日混合装 30 包") } && shown.any { it.contains("手工红糖姜茶") })

        spikes.findViewById<View>(R.id.btn_SeeDetail).performClick()
        val guide = waitFor("the guide's detail") { fragmentIn<TipsDialogFragment>(spikes.supportFragmentManager) }
        assertEquals("每人每场限抢一件；下单后当日 24 点前完成付款，确认收货后奖励到账。",
            guide.requireView().findViewById<TextView>(R.id.tv_Tips).text.toString())
        guide.dismiss()

        // The tapped card is the one showing 手工红糖姜茶, and its intent must carry spike_id 106 to the
        // detail screen.
        startedBy(spikes) { spikeRows(spikes).first { texts(it).any { t -> t.contains("手工红糖姜茶") } }.performClick() }.let {
            assertEquals(GoodsDetailActivity::class.java.name, it.component!!.className)
            assertEquals("106", it.getStringExtra("spike_id"))
        }

        // Signed out, "我的秒杀记录" asks to sign in.
        assertTrue(startedBy(spikes) { spikes.findViewById<View>(R.id.layout_Record).performClick() }.component!!.className.contains("Signin"))
    }

    @Test
    fun pullingUpAfterTheLastPageAsksNothingMore() {
        val spikes = openSpikes()
        waitUntil("the list's last page") { asked.count { it == "cms_plugin_xsms_items_list" } == 2 && spikeRows(spikes).size == 2 }
        // After the second request the list is scrolled to its end and pulled up; the counts at
        // the end show the pull-up neither asks again nor adds rows.
        idle(500)
        spikes.findViewById<androidx.core.widget.NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
        idle(200)
        drag(spikes.findViewById(R.id.layout_TwinklingRefresh), -1500f)
        // The real sleep gives any request made off the main thread time to reach the server
        // before the looper runs and asked is counted.
        Thread.sleep(1_000)
        idle(1_000)
        assertEquals(2, asked.count { it == "cms_plugin_xsms_items_list" })
        assertEquals(2, spikeRows(spikes).size)
    }

    private fun openRecords(spikes: TimedSpikeActivity): SpikeRecordsActivity {
        val intent = startedBy(spikes) { spikes.findViewById<View>(R.id.layout_Record).performClick() }
        assertEquals(SpikeRecordsActivity::class.java.name, intent.component!!.className)
        return launch(Robolectric.buildActivity(SpikeRecordsActivity::class.java, intent))
    }

    /**
     * single demands exactly one resumed SpikeRecordsFragment among those the manager holds.
     */
    private fun currentTab(records: SpikeRecordsActivity) =
        records.supportFragmentManager.fragments.filterIsInstance<SpikeRecordsFragment>().single { it.isResumed }

    private fun selectTab(records: SpikeRecordsActivity, title: String): SpikeRecordsFragment {
        records.findViewById<View>(R.id.stl).all<TextView>().single { it.text.toString() == title }.performClick()
        idle(300)
        // The tab is taken only once the pager's current item equals the title's position in this
        // list, so 待结算 needs item 2; a title outside the list gives -1 and never matches.
        return waitFor("the $title tab") { currentTab(records).takeIf { records.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp).currentItem == listOf("全部", "待下单", "待结算", "已过期", "已到账", "已失效").indexOf(title) } }
    }

    /** A tab's record rows (the suggested spikes that follow have no order number) as goods, status and status line. */
    private fun recordRows(tab: SpikeRecordsFragment) =
        tab.requireView().all<CardView>().filter { row -> texts(row).any { it.startsWith("订单号") } }.map { row ->
            listOf(R.id.tv_Title, R.id.tv_Status, R.id.tv_StatusDes).map { row.findViewById<TextView>(it).takeIf { v -> v.shown() }?.text.toString() }
        }

    @Test
    fun recordsTabsShowTheirRecordsWithTotalsCopyAndDetail() {
        val csid = signUp("13900000001")
        val users = AppApiManager.getInstance().userApiService
        // Spike 2 taken and its Taobao order found (to settle), spike 1 taken and not yet ordered.
        users.requestSpikeBuy(csid, "62", "2").blockingFirst()
        users.requestFindOrder(csid, "123456789012345").blockingFirst()
        users.requestSpikeBuy(csid, "62", "1").blockingFirst()

        // The records are opened from a spike list that has finished binding both rows.
        val records = openRecords(openSpikes().also {
            waitUntil("the spike list") { spikeRows(it).size == 2 }
        })
        // The header counts the ordered spike (its discount), on 全部 and on 待结算 alike.
        fun totals() = listOf(R.id.tv_SpikeSuccessNum, R.id.tv_SpikeRewardNum).map { records.findViewById<TextView>(it).text.toString() }
        // Each expected row is title, status and status line; a view that is not shown would read
        // as the string null.
        val toOrderRow = listOf("坚果每日混合装 30 包", "待下单", "下单剩余时间")
        val toSettleRow = listOf("手工红糖姜茶", "待结算", "确认收货后15天入账")
        val all = currentTab(records)
        // On the 全部 tab the to-order record comes first, then the to-settle one.
        waitUntil("all records") { recordRows(all).size == 2 }
        assertEquals(listOf(toOrderRow, toSettleRow), recordRows(all))
        assertEquals(listOf("1 次", "¥7"), totals())

        val toOrder = selectTab(records, "待下单")
        waitUntil("the record to order") { recordRows(toOrder).isNotEmpty() }
        assertEquals(listOf(toOrderRow), recordRows(toOrder))

        val toSettle = selectTab(records, "待结算")
        waitUntil("the record to settle") { recordRows(toSettle).isNotEmpty() }
        assertEquals(listOf(toSettleRow), recordRows(toSettle))
        assertEquals(listOf("1 次", "¥7"), totals())
        // The order number label carries a trailing space, while the clipboard receives the number
        // alone.
        toSettle.requireView().all<TextView>().first { it.text.toString() == "订单号：123456789012345 " }.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("123456789012345", clip.getItemAt(0).text.toString())

        assertEquals(FindOrderActivity::class.java.name,
            startedBy(records) { records.findViewById<View>(R.id.layout_FindOrder).performClick() }.component!!.className)

        val allTab = selectTab(records, "全部")
        startedBy(records) {
            allTab.requireView().all<CardView>().first { texts(it).any { t -> t.contains("坚果每日混合装 30 包") } }.performClick()
        }.let {
            // The to-order card opens goods 102 with the spike_records flag set.
            assertEquals("102", it.getStringExtra("goods_id"))
            assertTrue(it.getBooleanExtra("spike_records", false))
        }
    }

    @Test
    fun anEmptyRecordsTabShowsTheNewUserRuleAndSuggestedSpikes() {
        // A fresh member with no spikes taken, so the 全部 tab has no record rows.
        signUp("13900000002")
        val records = openRecords(openSpikes().also {
            waitUntil("the spike list") { spikeRows(it).size == 2 }
        })
        val all = currentTab(records)
        val rule = waitFor("the new-user rule") {
            all.requireView().all<TextView>().firstOrNull { it.shown() && it.text.startsWith("暂无记录，您还是秒杀届的新手") }
        }
        waitUntil("the suggested spikes") {
            val shown = texts(all.requireView())
            shown.any { it.contains("坚果每日混合装 30 包") } && shown.any { it.contains("手工红糖姜茶") }
        }
        // The rule line is itself clickable and opens a TipsDialogFragment.
        rule.performClick()
        waitFor("the rule's tips") { fragmentIn<TipsDialogFragment>(records.supportFragmentManager) }

        val expired = selectTab(records, "已过期")
        // The 已过期 tab of the same member shows exactly 暂无记录.
        waitFor("no expired records") { expired.requireView().all<TextView>().firstOrNull { it.shown() && it.text.toString() == "暂无记录" } }
    }
}
