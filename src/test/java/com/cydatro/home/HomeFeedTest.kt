/*
 * Tests the home tab's Tangram feed built from the test shop's home cards. `openHome` launches the
 * main screen and waits for the search cell. `scanFeed` scrolls the whole list and names each cell
 * found by its adapter position, and `cellView` scrolls, loading more pages if needed, until one
 * cell of a given type is on screen. The tests count the named requests in `asked` to check
 * refreshes, page loading and re-asking, and read `server`, which a test may replace after
 * stopping it. Clock and time-zone changes are undone in `finally` so later tests are not
 * affected.
 */
package com.cydatro.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.stub.ShopServer
import com.cydatro.tangram.BrandFeaturedView
import com.cydatro.tangram.BrandItemView
import com.cydatro.tangram.CellType
import com.cydatro.tangram.FlashSaleView
import com.cydatro.tangram.GoodsListItemView
import com.cydatro.tangram.LoadingMoreView
import com.cydatro.tangram.PageBannerItemView
import com.cydatro.tangram.PddJdOneItemView
import com.cydatro.tangram.PddJdTwoItemView
import com.cydatro.tangram.SearchView
import com.cydatro.ui.SplashFragment
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.home.HomeFragment
import com.cydatro.ui.home.TimedSpikeActivity
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.search.SearchActivity
import com.cydatro.ui.category.CategoryDetailActivity
import com.tmall.wireless.tangram.core.adapter.GroupBasicAdapter
import com.tmall.wireless.tangram.structure.BaseCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The home tab: the Tangram feed from the stand-in's ui_info cards and its cells. */
class HomeFeedTest : HomeTestBase() {

    /**
     * Set by `openHome` or by a test that launches the screen itself; read before that, the
     * lateinit fields throw.
     */
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * Both getters look the view up again on each read, so they follow the fragment's current
     * view.
     */
    private val rv: RecyclerView get() = home.requireView().findViewById(R.id.rv)
    private val refresh: View get() = home.requireView().findViewById(R.id.layout_TwinklingRefresh)

    private fun openHome() {
        main = launchMain()
        home = waitFor("the home tab") { fragmentIn<HomeFragment>(main.supportFragmentManager) }
        // The search cell is the sign that the home cards have been laid out.
        waitUntil("the home cards") { rv.all<SearchView>().isNotEmpty() }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Scrolls the feed from top to bottom and names each cell as shown, in order, e.g. "Brand:9块9包邮", "Goods:…". */
    private fun scanFeed(): List<String> {
        // Pairs of position and name, so a cell seen on several passes counts once, while two
        // cells with the same title at different positions both stay.
        val seen = HashSet<Pair<Int, String>>()
        rv.scrollToPosition(0)
        idle(200)
        var steps = 0
        do {
            for (v in rv.descendants()) {
                val name = when (v) {
                    is SearchView -> "Search"
                    is PageBannerItemView -> "Banner"
                    is BrandItemView -> "Brand:" + text(v, R.id.tv_Title)
                    is BrandFeaturedView -> "Featured:" + text(v, R.id.tv_Title)
                    is PddJdOneItemView -> "PddJd:" + text(v, R.id.tv_Title)
                    is PddJdTwoItemView -> "PddJd2:" + text(v, R.id.tv_Title)
                    is FlashSaleView -> "FlashSale"
                    is GoodsListItemView -> "Goods:" + text(v, R.id.tv_Title)
                    is LoadingMoreView -> "LoadingMore"
                    else -> continue
                }
                var cell: View = v
                // Walks up from the matched view to the direct child of the list, since only that
                // has an adapter position.
                while (cell.parent !== rv) cell = cell.parent as View
                val position = rv.getChildAdapterPosition(cell)
                // A position of -1 (a view being removed) is skipped.
                if (position >= 0) seen += position to name
            }
            // Read before scrolling: once the list can no longer scroll down, this pass was the
            // last. Sixty half-screen steps cap the loop.
            val moved = rv.canScrollVertically(1)
            rv.scrollBy(0, rv.height / 2)
            idle(100)
        } while (moved && ++steps < 60)
        // Sorted by position, so the names come in feed order even when cells are first seen out
        // of order.
        return seen.sortedBy { it.first }.map { it.second }
    }

    /** The cell of [type] (titled [title]) shown by its adapter position; until the feed holds it, its end is shown (asking the next page). */
    private fun cellView(type: CellType, title: String? = null): View {
        val adapter = rv.adapter as GroupBasicAdapter<*, *>
        // Each try either returns the first matching position or scrolls to the last item and
        // gives null, so the wait goes on while the feed loads its next page.
        val position = waitFor("the ${title ?: type} cell") {
            (0 until adapter.itemCount).firstOrNull {
                val cell = adapter.getItemByPosition(it) as BaseCell<*>
                // Matches the cell's type string and, when a title is given, its `title`
                // parameter.
                cell.stringType == type.type && (title == null || cell.optStringParam("title") == title)
            } ?: run { rv.scrollToPosition(adapter.itemCount - 1); null }
        }
        rv.scrollToPosition(position)
        // Scrolling alone does not lay the cell out at once, so its view holder is waited for as
        // well.
        return waitFor("cell $position on screen") { rv.findViewHolderForAdapterPosition(position)?.itemView }
    }

    @Test
    fun feedLaysOutTheShopCardsAndPullingDownAsksAgain() {
        openHome()
        val cells = scanFeed()
        assertTrue(cells.containsAll(listOf("Search", "Banner", "Brand:9块9包邮", "Brand:人工精选", "Brand:超级签到",
            "Featured:聚划算", "PddJd:拼多多", "PddJd:京东", "PddJd2:拼多多 9.9 特卖", "FlashSale")))

        rv.scrollToPosition(0)
        idle(200)
        val before = asked.count { it == "cms_plugin_app_info" }
        // A 1500-pixel pull from the top of the feed starts the refresh.
        drag(refresh, 1500f)
        // Counts are compared with the count taken before the pull, since earlier loads already
        // asked.
        waitUntil("the feed asked again") { asked.count { it == "cms_plugin_app_info" } > before }
        // The list is back in place and the search cell is laid out again.
        waitUntil("the refresh to close") { rv.translationY == 0f && rv.all<SearchView>().isNotEmpty() }
    }

    @Test
    fun reviewModeLeavesOutTheFlashSaleAndTheSuperChannel() {
        openHome()
        assertTrue(scanFeed().contains("FlashSale"))

        // The shop puts this version under review.
        SaveObjectUtils.saveObjToCache(app, "is_check_mode", true)
        rv.scrollToPosition(0)
        idle(200)
        drag(refresh, 1500f)
        // Three brand cells before, two after: the pruned load has been laid out.
        waitUntil("the pruned feed") { rv.all<BrandItemView>().size == 2 }
        val cells = scanFeed()
        assertFalse(cells.contains("FlashSale"))
        assertFalse(cells.contains("Brand:超级签到"))
        assertTrue(cells.containsAll(listOf("Brand:9块9包邮", "Brand:人工精选", "PddJd:拼多多")))
    }

    @Test
    fun recommendCardShowsItsFirstPageThenAsksPageAfterPageUntilTheStandInHasNoMore() {
        openHome()
        // The home answer carries the card's first page (channel 2: four goods); page 2 holds one
        // more and page 3 none, so the card moves to channel 1 from its page 1 (four goods), whose
        // page 2 is empty: the end.
        val recommendPages = { asked.count { it == "cms_plugin_app_recommend_list" } }
        // The scan is repeated until the card's loading cell is gone and at least four page
        // requests have been made.
        waitUntil("the recommend card to end") { "LoadingMore" !in scanFeed() && recommendPages() >= 4 }
        // Reaching the end again asks nothing more.
        Thread.sleep(1_500)
        // Nine goods: four from the home answer, one from page 2 and four from channel 1's page 1;
        // the duplicate names come from the two channels.
        val goods = scanFeed().filter { it.startsWith("Goods:") }
        assertEquals(listOf("Goods:法式碎花连衣裙", "Goods:坚果每日混合装 30 包", "Goods:玻尿酸保湿面膜 10 片",
            "Goods:无线蓝牙耳机 降噪版", "Goods:手工红糖姜茶", "Goods:法式碎花连衣裙", "Goods:玻尿酸保湿面膜 10 片",
            "Goods:纯棉短袖 T 恤 男", "Goods:氨基酸洗面奶"), goods)
        // One request a page, one after another: channel 2's pages 2 and 3, then channel 1's pages 1 and 2.
        assertEquals(4, recommendPages())
    }

    @Test
    fun flashSaleShowsItsItemsCountsDownAndIsAskedAgainWhenTheSessionEnds() {
        openHome()
        val card = cellView(CellType.FLASH_SALE)
        val prices = card.all<TextView>().filter { it.id == R.id.tv_Price }.map { it.text.toString() }
        // The card lists its two items' prices in layout order.
        assertEquals(listOf("¥9.9", "¥0.9"), prices)
        val second = text(card, R.id.tv_Second)
        idle(1_000)
        // After one second of idling, the seconds display has changed, so the countdown runs on
        // the main looper.
        assertFalse(second == text(card, R.id.tv_Second))

        // The time left in seconds, for example 1:02:03 gives 3600 + 120 + 3 = 3723.
        val left = text(card, R.id.tv_Hour).toLong() * 3600 + text(card, R.id.tv_Minute).toLong() * 60 + text(card, R.id.tv_Second).toLong()
        val zone = TimeZone.getDefault()
        try {
            // The phone's clock moves twelve hours on (a new time zone), so the next session is another one.
            TimeZone.setDefault(SimpleTimeZone(zone.rawOffset + 12 * 3600_000, "Later"))
            val before = asked.count { it == "cms_plugin_app_info" }
            // Idling two seconds past the time left lets the countdown reach zero.
            idle((left + 2) * 1000)
            waitUntil("the flash sale asked again") { asked.count { it == "cms_plugin_app_info" } > before }
            waitUntil("the new flash sale card") {
                // The new card has been laid out when it again shows two prices.
                rv.all<FlashSaleView>().firstOrNull()?.all<TextView>()?.count { it.id == R.id.tv_Price } == 2
            }
        } finally {
            // The default zone is global to the JVM, so it is restored even if a wait fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun cellsOpenSearchTheirRoutesAndTheGoodsDetail() {
        openHome()
        assertEquals(SearchActivity::class.java.name,
            startedBy(main) { rv.all<SearchView>()[0].performClick() }.component!!.className)

        // The first banner that is actually shown is waited for, since banner views may be laid
        // out but hidden.
        val banner = waitFor("the first banner") { rv.all<PageBannerItemView>().firstOrNull { it.shown() } }
        assertEquals(TimedSpikeActivity::class.java.name, startedBy(main) { banner.performClick() }.component!!.className)

        startedBy(main) { rv.all<BrandItemView>().first { text(it, R.id.tv_Title) == "9块9包邮" }.performClick() }.let {
            assertEquals(CategoryDetailActivity::class.java.name, it.component!!.className)
            // The brand cell passes its category type to the category screen.
            assertEquals("9块9", it.getStringExtra("category_type"))
        }

        val pdd = cellView(CellType.PDD_JD_ONE_ITEM, "拼多多")
        // A cell for one origin opens the detail screen with the matching `channel_origin` extra.
        assertEquals("origin_pdd", startedBy(main) { pdd.performClick() }.getStringExtra("channel_origin"))

        val goods = cellView(CellType.GOODS_LIST_ITEM, "手工红糖姜茶")
        // 12.90 less a 5 coupon; signed out, a member's rebate is half the 35% commission.
        assertEquals("¥7.9", text(goods, R.id.tv_Price))
        assertEquals("5元", text(goods, R.id.tv_Coupon))
        assertTrue(text(goods, R.id.tv_Sales).startsWith("销量"))
        assertTrue(goods.findViewById<View>(R.id.layout_Commission).shown())
        assertEquals("¥1.38", text(goods, R.id.tv_Commission))
        startedBy(main) { goods.performClick() }.let {
            assertEquals(GoodsDetailActivity::class.java.name, it.component!!.className)
            assertEquals("106", it.getStringExtra("goods_id"))
        }
    }

    @Test
    fun signedOutTipAsksToSignInAndBackToTopReturnsToTheTop() {
        openHome()
        val view = home.requireView()
        val tip = view.findViewById<View>(R.id.layout_Signin)
        // Both the tip container and its text must be shown.
        waitUntil("the sign-in tip") { tip.shown() && view.findViewById<View>(R.id.tv_SigninTip).shown() }
        // Check-in sits behind the plugin's expiry stamp, which the stand-in's shop has not bought.
        assertFalse(view.findViewById<View>(R.id.vg_CheckIn).shown())

        // The tip opens the sign-in screen, checked by part of the class name.
        assertTrue(startedBy(main) { tip.performClick() }.component!!.className.contains("Signin"))

        val toTop = view.findViewById<View>(R.id.btn_ToTop)
        // Each try scrolls half a screen further, until scrolling down brings the back-to-top
        // button up.
        waitUntil("back-to-top after scrolling down") {
            rv.scrollBy(0, rv.height / 2)
            idle(100)
            toTop.shown()
        }
        toTop.performClick()
        // At the top the list cannot scroll up, and the button is hidden again.
        waitUntil("the top of the feed") { !rv.canScrollVertically(-1) && !toTop.shown() }
    }

    @Test
    fun twoTapsOnTheSplashLogoMakeTheHomeAskTheDebugFeed() {
        // The splash shows while the app starts; its logo is tapped twice before it goes.
        val controller = track(Robolectric.buildActivity(MainActivity::class.java)).create().start()
        main = controller.get()
        val logo = fragmentIn<SplashFragment>(main.supportFragmentManager)!!.requireView().findViewById<View>(R.id.iv_Logo)
        logo.performClick()
        logo.performClick()
        // The rest of the lifecycle then runs, and the home tab builds its feed.
        controller.postCreate(null).resume().visible()
        home = waitFor("the home tab") { fragmentIn<HomeFragment>(main.supportFragmentManager) }
        // After the two taps the home asks a different request name than the normal feed.
        waitUntil("the debug feed") { "cms_plugin_app_info2" in asked && rv.all<SearchView>().isNotEmpty() }
    }

    @Test
    fun aFailedHomeRequestLeavesTheFeedEmptyUntilTheShopAnswersAgain() {
        main = launchMain()
        // The shop's config must be saved first, so that only the home request fails once the
        // server stops.
        waitUntil("the shop's config") { SaveObjectUtils.getObjectFromFile(app, "domain_info") != null }
        // The port is kept so the server can come back at the same address the app already uses.
        val port = URI(server.url()).port
        server.stop()
        home = waitFor("the home tab") { fragmentIn<HomeFragment>(main.supportFragmentManager) }
        // Looper idling and real sleeps are mixed so the failing request, which runs off the main
        // thread, can finish and its result be delivered.
        idle(3_000)
        Thread.sleep(1_500)
        idle(1_000)
        assertTrue(rv.all<SearchView>().isEmpty())

        // The new server is stored in the shared `server` field for the rest of the test.
        server = ShopServer.start(port)
        // No user action follows; the feed fills once the shop answers.
        waitUntil("the feed once the shop answers") { rv.all<SearchView>().isNotEmpty() }
    }
}
