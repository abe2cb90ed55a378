/*
 * Drives the main screen's URL router with shop addresses whose fragment part names a route, and
 * checks where each one lands. A signed-in returning user is set up first so the screen skips
 * consent and shows its tabs. Each call to analysisUrlAndJump2Fun must return an empty string. The
 * result is then read either from the visible tab fragment or from the intent the shadow activity
 * recorded. Recorded intents are consumed one at a time, so the checks must follow the order of
 * the calls.
 */
package com.cydatro.start

import com.cydatro.R
import com.cydatro.common.DOMAIN
import com.cydatro.common.ROUTER_BALANCE
import com.cydatro.common.ROUTER_HELP
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.ui.category.CategoryDetailActivity
import com.cydatro.ui.category.CategoryFragment
import com.cydatro.ui.home.HomeFragment
import com.cydatro.ui.home.TimedSpikeActivity
import com.cydatro.ui.ranking.RankingFragment
import com.cydatro.ui.user.UserFragment
import com.cydatro.ui.web.WebActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shop's routes open the app's own tabs and screens from the main screen. */
@RunWith(RobolectricTestRunner::class)
class RouteTest : StartTestBase() {

    /**
     * Tab checks poll with waitFor so the main looper can run until the fragment is visible.
     * Intent checks read the start straight after the call, so the start is expected to be
     * recorded during the call itself.
     */
    @Test
    fun routesSwitchTabsAndOpenScreens() {
        returningUser()
        storeSignedIn(register("13800138015"))
        val activity = launch()
        tabsReady(activity)
        val bnv = activity.findViewById<BottomNavigationView>(R.id.bnv)
        val started = shadowOf(activity)

        // The ranking route must also select menu_Three in the bottom navigation, not only show
        // the fragment.
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/ranking"))
        waitFor("the ranking tab") { activity.shown<RankingFragment>()?.isVisible == true }
        assertEquals(R.id.menu_Three, bnv.selectedItemId)
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/category"))
        waitFor("the category tab") { activity.shown<CategoryFragment>()?.isVisible == true }

        // A page of the user centre opens over the user tab.
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/user/balance"))
        waitFor("the user tab") { activity.shown<UserFragment>()?.isVisible == true }
        // nextStartedActivity removes and returns the oldest unread start, so this reads the web
        // screen opened for the balance page, with its url and title extras.
        started.nextStartedActivity.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals(ROUTER_BALANCE, it.getStringExtra("url"))
            assertEquals("余额明细", it.getStringExtra("title"))
        }
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/help"))
        assertEquals(ROUTER_HELP, started.nextStartedActivity.getStringExtra("url"))

        // Routes without a tab open their own screens: /jd reaches the category detail screen
        // tagged with its channel origin, and /channel/1 carries a category_type extra.
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/xsms"))
        assertEquals(TimedSpikeActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/jd"))
        started.nextStartedActivity.let {
            assertEquals(CategoryDetailActivity::class.java.name, it.component!!.className)
            assertEquals("origin_jd", it.getStringExtra("channel_origin"))
        }
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/channel/1"))
        assertEquals("人工精选", started.nextStartedActivity.getStringExtra("category_type"))

        // Going back to /home last checks that the router can still return to the first tab after
        // other screens were started.
        assertEquals("", activity.analysisUrlAndJump2Fun("$DOMAIN#/home"))
        waitFor("the home tab again") { activity.shown<HomeFragment>()?.isVisible == true }
    }
}
