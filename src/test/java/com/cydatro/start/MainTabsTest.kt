/*
 * Checks the main screen's bottom navigation against the store config from the shop server. titles
 * reads the visible menu titles and tap clicks an item's view and idles, so each test waits for
 * the tabs, taps through them and inspects started intents or shown fragments. Other tests cover
 * review mode, signing in from the user tab, a config request that fails and one that waits for
 * the network.
 */
package com.cydatro.start

import android.app.Activity
import android.view.View
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.isCheckMode
import com.cydatro.pojo.DomainInfo
import com.cydatro.ui.PromoteDialog
import com.cydatro.ui.category.CategoryFragment
import com.cydatro.ui.home.HomeFragment
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.ranking.RankingFragment
import com.cydatro.ui.user.UserFragment
import com.cydatro.ui.user.signin.SigninActivity
import com.cydatro.ui.web.WebActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store config, the tabs built from it, review mode and the sign-in gate. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : StartTestBase() {

    private fun titles(activity: MainActivity): List<String> {
        val menu = activity.findViewById<BottomNavigationView>(R.id.bnv).menu
        // Hidden menu items are left out, so indexes here count only visible tabs.
        return (0 until menu.size()).filter { menu.getItem(it).isVisible }.map { menu.getItem(it).title.toString() }
    }

    private fun tap(activity: MainActivity, menuId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bnv).findViewById<View>(menuId).performClick()
        idle()
    }

    @Test
    fun theStoreConfigBuildsTheTabsAndEachTabShowsItsScreen() {
        returningUser()
        val activity = launch()
        tabsReady(activity)
        // The stored config is the one the shop server returned, with cms id 62.
        assertEquals("62", (SaveObjectUtils.getObjectFromFile(app, "domain_info") as DomainInfo).cmsId)
        assertEquals(listOf("首页", "分类", "排行", "未登录", "帮助"), titles(activity))

        tap(activity, R.id.menu_Two)
        waitFor("the category tab") { activity.shown<CategoryFragment>()?.isVisible == true }
        tap(activity, R.id.menu_Three)
        waitFor("the ranking tab") { activity.shown<RankingFragment>()?.isVisible == true }

        // Signed out, the user tab asks to sign in and stays unselected.
        tap(activity, R.id.menu_Four)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SigninActivity::class.java.name, signIn.intent.component!!.className)
        // Sign-in opens for a result with request code 3.
        assertEquals(3, signIn.requestCode)
        // The selection stays on the ranking tab, since the tap turned into the sign-in request.
        assertEquals(R.id.menu_Three, activity.findViewById<BottomNavigationView>(R.id.bnv).selectedItemId)

        // The "other" tab opens its page.
        tap(activity, R.id.menu_Five)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/#/help"))
        // The help page leaves the selected tab unchanged as well.
        assertEquals(R.id.menu_Three, activity.findViewById<BottomNavigationView>(R.id.bnv).selectedItemId)
    }

    @Test
    fun reviewModeIsReadFromTheShop() {
        returningUser()
        launch()
        // Waits until the app has cached a review mode value before reading it.
        waitFor("review mode") { SaveObjectUtils.getObjectFromCache(app, "is_check_mode") != null }
        // The stand-in reviews another market and version, so this build is not under review.
        assertFalse(isCheckMode(app))
    }

    @Test
    fun signingInFromTheUserTabRenamesItAndOpensTheUserScreen() {
        returningUser()
        val activity = launch()
        tabsReady(activity)
        tap(activity, R.id.menu_Four)
        val signIn = shadowOf(activity).nextStartedActivityForResult

        // The sign-in screen stores the member and answers OK.
        storeSignedIn(register("13800138010"))
        // Handing the OK result back to the activity is what renames the fourth tab.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        waitFor("the user tab title") { titles(activity)[3] == "我的" }
        tap(activity, R.id.menu_Four)
        waitFor("the user tab") { activity.shown<UserFragment>()?.isVisible == true }
    }

    @Test
    fun aFailingStoreConfigLeavesTheAppWithoutTabs() {
        returningUser()
        // The server setting now points at a loopback port, so the config request fails.
        System.setProperty("cydatro.server", "http://127.0.0.1:1/")
        val activity = launch()
        waitFor("splash to go") { splashGone(activity) }
        idle(2000)
        assertNull(SaveObjectUtils.getObjectFromFile(app, "domain_info"))
        assertNull(activity.shown<HomeFragment>())
        assertNull(activity.shown<PromoteDialog>())
        // With no config nothing is stored, no home tab or promotion shows, and the activity stays
        // open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutNetworkTheStoreConfigIsAskedAgainUntilItArrives() {
        returningUser()
        setNetwork(false)
        val activity = launch()
        waitFor("splash to go") { splashGone(activity) }
        // A further second without network still brings no home tab.
        idle(1000)
        assertNull(activity.shown<HomeFragment>())

        setNetwork(true)
        // Once the network is back, a repeated request brings the config and the home tab.
        waitFor("the tabs after the network returns") { activity.shown<HomeFragment>() != null }
    }
}
