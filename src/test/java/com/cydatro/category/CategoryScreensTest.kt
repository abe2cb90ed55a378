/*
 * Drives the category tab, the category and channel goods lists and the ranking tab, starting from
 * the launcher activity through the ShopAppTest helpers. A tab is chosen by setting the bottom
 * navigation's selected item. A screen is opened from the intent the last tap started, and list
 * contents are read back as goods ids in display order. Every list loads asynchronously, so each
 * sort or tab tap is followed by waiting for the expected order rather than asserting it at once.
 */
package com.cydatro.category

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.cydatro.R
import com.cydatro.databinding.ItemListGridGoodsBinding
import com.cydatro.pojo.Category
import com.cydatro.ui.category.CategoryDetailActivity
import com.cydatro.ui.category.CategoryFragment
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.ranking.RankingFragment
import com.cydatro.ui.search.SearchActivity
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The category tab, category and channel goods lists, the ranking tab. */
@RunWith(RobolectricTestRunner::class)
class CategoryScreensTest : ShopAppTest() {
    /**
     * Used to build intents for screens the tests open directly, as a route would.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Selecting a menu item attaches the fragment later. Waiting until it has a view keeps
     * requireView from throwing.
     */
    private fun tabView(main: MainActivity, menuId: Int, tab: Class<*>): View {
        bottomNav(main).selectedItemId = menuId
        waitUntil("the tab") { main.supportFragmentManager.fragments.any { tab.isInstance(it) && it.view != null } }
        return main.supportFragmentManager.fragments.first { tab.isInstance(it) }.requireView()
    }

    @Test
    fun categoryGridOpensTheGoodsOfACategory() {
        val main = startApp()
        val rv = tabView(main, R.id.menu_Two, CategoryFragment::class.java).findViewById<RecyclerView>(R.id.rv)
        // Five is the number of seeded categories, and their names are then checked in display
        // order.
        waitUntil("the categories") { rv.rows().size == 5 }
        assertEquals(listOf("女装", "男装", "美妆", "美食", "数码家电"), rv.rows().map { (it as Category).name })
        val picture = rv.rowView(0).findViewById<ImageView>(R.id.iv_Img)
        // Waits until image loading has set the first row's drawable, so that row is fully bound
        // before it is tapped.
        waitUntil("the first category's picture") { picture.drawable != null }
        tap(rv.rowView(0))
        val intent = started(main)
        assertEquals(CategoryDetailActivity::class.java.name, intent.component!!.className)
        // open pauses and stops the launcher before building the detail screen, as a real start
        // would.
        val detail = open(CategoryDetailActivity::class.java, intent)
        assertEquals("女装", detail.findViewById<TextView>(R.id.title).text.toString())
        val goods = detail.findViewById<RecyclerView>(R.id.rv)
        // 101 and 108 are the goods of the first category, 女装.
        waitUntil("the goods of the category") { goods.goodsIds() == listOf("101", "108") }
    }

    @Test
    fun chipsSearchBarAndServiceOpenTheirScreens() {
        val main = startApp()
        val tab = tabView(main, R.id.menu_Two, CategoryFragment::class.java)
        assertEquals(7, tab.findViewById<ChipGroup>(R.id.cg_Recommend).childCount)
        tap(tab.findText("聚划算")!!)
        val detail = open(CategoryDetailActivity::class.java, started(main))
        assertEquals("聚划算", detail.findViewById<TextView>(R.id.title).text.toString())
        val goods = detail.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the 聚划算 goods") { goods.goodsIds() == listOf("102", "107") }
        // started drains all of main's started intents and returns the newest, so the earlier
        // detail intent cannot be mistaken for the search one.
        tap(tab.findViewById(R.id.layout_Search))
        assertEquals(SearchActivity::class.java.name, started(main).component!!.className)
        tap(tab.findViewById(R.id.tv_Kefu))
        assertEquals("com.cydatro.ui.CustomerServiceActivity", started(main).component!!.className)
    }

    @Test
    fun channelListSortsSwitchesToGridAndOpensTheDetail() {
        startApp()
        // as the "/channel/0" route opens it
        val detail = open(CategoryDetailActivity::class.java,
            Intent(app, CategoryDetailActivity::class.java).putExtra("category_type", "9块9"))
        val rv = detail.findViewById<RecyclerView>(R.id.rv)
        assertEquals("9块9", detail.findViewById<TextView>(R.id.title).text.toString())
        waitUntil("newest first") { rv.goodsIds() == listOf("108", "106", "103") }
        tap(detail.findViewById(R.id.layout_Price))
        waitUntil("price high to low") { rv.goodsIds() == listOf("103", "106", "108") }
        tap(detail.findViewById(R.id.layout_Price))
        waitUntil("price low to high") { rv.goodsIds() == listOf("108", "106", "103") }
        tap(detail.findViewById(R.id.layout_Sales))
        waitUntil("sales high to low") { rv.goodsIds() == listOf("103", "108", "106") }
        tap(detail.findViewById(R.id.layout_Sales))
        waitUntil("sales low to high") { rv.goodsIds() == listOf("106", "108", "103") }
        tap(detail.findViewById(R.id.layout_Arrangement))
        // Both the layout manager and the row binding class are checked, so the rows have been
        // rebound with the grid item layout and not only had their layout manager swapped.
        waitUntil("the grid") {
            rv.layoutManager is GridLayoutManager && rv.findViewHolderForAdapterPosition(0)?.itemView
                ?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } is ItemListGridGoodsBinding
        }
        // The first row is 106 after the sales low-to-high tap. With no channel_origin extra
        // given, the detail intent carries "origin_null".
        tap(rv.rowView(0))
        val intent = started(detail)
        assertEquals(GoodsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("106", intent.getStringExtra("goods_id"))
        assertEquals("origin_null", intent.getStringExtra("channel_origin"))
    }

    @Test
    fun jdChannelTabsLoadTheirGoodsAndSearchThatChannel() {
        startApp()
        // as the "/jd" route opens it
        val detail = open(CategoryDetailActivity::class.java, Intent(app, CategoryDetailActivity::class.java)
            .putExtra("category_type", "jd").putExtra("channel_origin", "origin_jd"))
        val tabs = detail.findViewById<TabLayout>(R.id.tab_Category)
        val rv = detail.findViewById<RecyclerView>(R.id.rv)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.toolbar).visibility)
        assertEquals("请输入京东商品关键词、商品链接", detail.findViewById<TextView>(R.id.tv_Search).hint.toString())
        waitUntil("the JD categories") { tabs.tabCount == 3 }
        assertEquals("手机通讯", tabs.getTabAt(0)!!.text.toString())
        waitUntil("the goods of the first tab") { rv.goodsIds() == listOf("201", "205") }
        tap(tabs.getTabAt(1)!!.view)
        waitUntil("the goods of 家用电器") { rv.goodsIds() == listOf("202", "204") }
        tap(detail.findViewById(R.id.layout_Search))
        val search = started(detail)
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("origin_jd", search.getStringExtra("category_type"))
    }

    @Test
    fun rankingSortsSwitchesReloadsOnProfileChangeAndOpensTheDetail() {
        val main = startApp()
        val tab = tabView(main, R.id.menu_Three, RankingFragment::class.java)
        val rv = tab.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the ranking") { rv.goodsIds() == listOf("101", "102", "104", "105", "107") }
        tap(tab.findViewById(R.id.layout_Price))
        waitUntil("price high to low") { rv.goodsIds() == listOf("104", "101", "102", "107", "105") }
        tap(tab.findViewById(R.id.layout_Sales))
        waitUntil("sales high to low") { rv.goodsIds() == listOf("102", "105", "107", "101", "104") }
        tap(tab.findViewById(R.id.layout_Arrangement))
        waitUntil("the grid") { rv.layoutManager is GridLayoutManager }
        // Kept by reference: a reload yields new row objects, so !== tells a reload apart from the
        // same list.
        val shown = rv.rows().first()
        // as MainActivity posts it when the profile arrives
        RxBus.getDefault().post("userinfo", "event_userinfo")
        waitUntil("the reloaded ranking") { rv.rows().firstOrNull().let { it != null && it !== shown } }
        assertEquals(listOf("102", "105", "107", "101", "104"), rv.goodsIds())
        tap(rv.rowView(0))
        // Rows here start screens from the ranking fragment's activity, so the intent is read from
        // main.
        val intent = started(main)
        assertEquals(GoodsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("102", intent.getStringExtra("goods_id"))
    }
}
