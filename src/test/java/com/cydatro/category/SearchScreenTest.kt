/*
 * Drives SearchActivity: keyword and link searches, sorting, paging, the category chips and type
 * picker, hot searches and the search_0yg entry. Each test opens the screen through openSearch,
 * which waits for the category chips because their arrival resets the screen. A list is read two
 * ways: goodsIds for goods rows, and resultRows for SearchResult marker rows. The marker types
 * (find_more, other_result, no_result, recommended, again_search, more_choice, no_more) show which
 * state the results are in.
 */
package com.cydatro.category

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.cydatro.common.AppPrefs
import com.cydatro.databinding.ActivitySearchBinding
import com.cydatro.ui.category.CategoryDetailActivity
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Search by keyword or link, its category filter, hot searches and the 0元购 search. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : ShopAppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The search screen, once its category chips are in (their arrival resets the screen). */
    private fun openSearch(intent: Intent = Intent(app, SearchActivity::class.java)): Pair<SearchActivity, ActivitySearchBinding> {
        val search = open(SearchActivity::class.java, intent)
        // The binding of the content root, found the same way the account tests find theirs.
        val binding = DataBindingUtil.getBinding<ActivitySearchBinding>(search.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitUntil("the search categories") { binding.cgCategory.childCount > 0 }
        return search to binding
    }

    private fun ActivitySearchBinding.search(text: String) {
        // Sets the text and then taps. tap idles the looper first, so any text watchers have run
        // before the search starts.
        edtSearch.setText(text)
        tap(btnSearch)
    }

    @Test
    fun keywordResultsSortFindMoreAndOpenTheDetail() {
        startApp()
        val (search, b) = openSearch()
        b.search("花语女装")
        waitUntil("the results") { b.rv.goodsIds() == listOf("108", "101") && b.rv.resultRows() == listOf("find_more") }
        tap(b.containerPrice)
        waitUntil("price high to low") { b.rv.goodsIds() == listOf("101", "108") }
        tap(b.containerPrice)
        waitUntil("price low to high") { b.rv.goodsIds() == listOf("108", "101") }
        // Row 2 is the find_more marker that comes after the two goods rows.
        tap(b.rv.rowView(2).findText("找更多")!!)
        waitUntil("the looser results") { b.rv.resultRows() == listOf("other_result") && b.rv.goodsIds().size == 4 }
        tap(b.rv.rowView(0))
        val intent = started(search)
        assertEquals(GoodsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("108", intent.getStringExtra("goods_id"))
        assertEquals("origin_null", intent.getStringExtra("channel_origin"))
    }

    @Test
    fun noResultsShowTheRecommendedGoods() {
        startApp()
        val (_, b) = openSearch()
        b.search("自行车")
        waitUntil("the recommended goods") { b.rv.goodsIds() == listOf("108", "103", "106", "102", "105", "107", "101", "104") }
        assertEquals(listOf("no_result", "recommended"), b.rv.resultRows().take(2))
    }

    @Test
    fun aFailingListRequestRetriesOnTheOtherChannel() {
        startApp()
        val (_, b) = openSearch()
        // a product link the shop has no promotion for is refused by the server
        b.search("https://item.example/item.htm?id=999999")
        waitUntil("the other channel") { b.rv.goodsIds() == listOf("101", "102", "103", "104", "106") }
        assertEquals(listOf("again_search", "more_choice"), b.rv.resultRows().take(2))
        assertNotNull(b.rv.rowView(0).findText("该商家比较抠门，没有活动"))
        assertEquals(View.GONE, b.containerSort.visibility)
    }

    @Test
    fun anEmptyKeywordSearchesNothing() {
        startApp()
        val (_, b) = openSearch()
        tap(b.btnSearch)
        // Lets a second of app time pass, so any delayed work would have run before the checks.
        settle()
        assertEquals(View.GONE, b.containerSearchResult.visibility)
        assertEquals(View.VISIBLE, b.containerRecommend.visibility)
        assertEquals(0, b.rv.rows().size)
    }

    @Test
    fun theLastPageEndsTheList() {
        startApp()
        val (_, b) = openSearch()
        b.search("法式碎花连衣裙")
        waitUntil("the one page") { b.rv.goodsIds() == listOf("101") && b.rv.resultRows() == listOf("no_more") }
        // pulling up for more asks for nothing more
        drag(b.layoutTwinklingRefresh, -1500f)
        settle()
        assertEquals(listOf("no_more"), b.rv.resultRows())
    }

    @Test
    fun categoryChipsOpenTheirListsAndTheTypePickerFiltersTheSearch() {
        startApp()
        val (search, b) = openSearch()
        tap(b.cgCategory.findText("美妆")!!)
        val chip = started(search)
        assertEquals(CategoryDetailActivity::class.java.name, chip.component!!.className)
        assertEquals("60", chip.getStringExtra("category_id"))
        assertEquals("origin_null", chip.getStringExtra("channel_origin"))
        b.search("装")
        waitUntil("the results") { b.rv.goodsIds() == listOf("108", "102", "105", "101") }
        tap(b.tvType)
        waitUntil("the picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.listView.performItemClick(null, 4, 4L) // 全部商品, 女装, 男装, 美妆, 美食, ...
        // The item click only selects a row; the positive button applies the choice and re-runs
        // the search.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the 美食 results") { b.rv.goodsIds() == listOf("102") }
        assertEquals("美食", b.tvType.text.toString())
    }

    @Test
    fun emojiAreFilteredAndAHotSearchRunsWithThePromotion() {
        startApp()
        AppPrefs.saveLastPopPromoteOpenTime(0L) // the promotion has not been shown yet
        val (search, b) = openSearch()
        b.edtSearch.setText("面\uD83D\uDE00膜")
        assertEquals("面\$膜", b.edtSearch.text.toString())
        tap(b.cgHotSearch.findText("连衣裙")!!)
        waitUntil("the results") { b.rv.goodsIds() == listOf("101") }
        assertEquals("连衣裙", b.edtSearch.text.toString())
        waitUntil("the promotion") { search.supportFragmentManager.findFragmentByTag("PopPromote") != null }
    }

    @Test
    fun zeroYuanSearchFromTheShopPageShowsItsChannel() {
        startApp()
        // as the shop page's android.search0yg() opens it
        val (_, b) = openSearch(Intent(app, SearchActivity::class.java).putExtra("search_0yg", "58"))
        assertEquals("0元购搜索", b.title.text.toString())
        waitUntil("the 0元购 goods") { b.rv.goodsIds() == listOf("108", "102") }
        assertEquals(View.VISIBLE, b.containerSearchResult.visibility)
    }
}
