/*
 * Tests the shared screen frame on a plain screen (`FindOrderActivity`): its toolbar, the dialog
 * offering copied text for search, the route helper `analysisUrlAndJump2Fun`, and the gate helpers
 * that read the stored member, shop and review-mode flag. Route checks read each result and then
 * take the next started intent. The gate test edits the stored objects in place and checks each
 * helper after each change.
 */
package com.cydatro.frame

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cydatro.R
import com.cydatro.ShopStandInTest
import com.cydatro.common.AppPrefs
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.analysisUrlAndJump2Fun
import com.cydatro.common.ext.isCheckMode
import com.cydatro.common.ext.isExceedVip
import com.cydatro.common.ext.isSignIn
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.ClipDataDialogFragment
import com.cydatro.ui.category.CategoryDetailActivity
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.search.SearchActivity
import com.cydatro.ui.user.FindOrderActivity
import com.cydatro.ui.user.signin.SigninActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The frame every screen stands on: BaseActivity, its clipboard check, the route dispatcher and the gates. */
@RunWith(RobolectricTestRunner::class)
class FrameTest : ShopStandInTest() {

    /**
     * Polls every 100 ms through the shared `waitUntil`.
     */
    private fun waitFor(condition: () -> Boolean) = waitUntil("the condition", stepMs = 100, done = condition)

    @Test
    fun screenShowsItsLayoutAndOffersCopiedGoodsForSearch() {
        // The agreed-policy flag is stored before the screen is built.
        AppPrefs.saveIsAgreePolicy(true)
        val text = "京东好物 https://item.jd.com/100.html"
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Text on the clipboard when the screen opens is what the dialog offers.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))

        val activity = Robolectric.buildActivity(FindOrderActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<Toolbar>(R.id.toolbar))

        var dialog: ClipDataDialogFragment? = null
        // The dialog is found by its class's simple name as tag and waited on until its view
        // exists.
        waitFor {
            dialog = activity.supportFragmentManager.findFragmentByTag(ClipDataDialogFragment::class.java.simpleName) as ClipDataDialogFragment?
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        assertEquals(text, view.findViewById<TextView>(R.id.tv_Content).text.toString())
        // The offered text is also saved as the last clipboard data.
        assertEquals(text, AppPrefs.lastClipboardData)

        view.findViewById<TextView>(R.id.btn_Search).performClick()
        // Idling runs the work the click posted, and only then is the search screen's intent read.
        shadowOf(Looper.getMainLooper()).idle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // The whole copied text, link included, goes to the search screen as the `keywords` extra.
        assertEquals(text, search.getStringExtra("keywords"))
    }

    @Test
    fun routesOpenTheirScreenOrGiveTheUrlBack() {
        val activity = Robolectric.buildActivity(FindOrderActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        // A goods route gives back "" and opens the detail screen with the id after `goods/`, here
        // "12".
        assertEquals("", activity.analysisUrlAndJump2Fun("https://shop.example/#/goods/12"))
        shadow.nextStartedActivity.let {
            assertEquals(GoodsDetailActivity::class.java.name, it.component!!.className)
            assertEquals("12", it.getStringExtra("goods_id"))
        }
        // The plain-function form is checked too; category 10 opens the category screen with its
        // name.
        assertEquals("", analysisUrlAndJump2Fun(activity, "https://shop.example/#/category/10"))
        shadow.nextStartedActivity.let {
            assertEquals(CategoryDetailActivity::class.java.name, it.component!!.className)
            assertEquals("女装", it.getStringExtra("category_name"))
        }
        // Signed-out users are sent to sign in and the route gives nothing back.
        assertNull(analysisUrlAndJump2Fun(activity, "https://shop.example/#/user"))
        // The signed-out user route starts the sign-in screen.
        assertEquals(SigninActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        // Routes that open no screen here, and URLs on other hosts, come back unchanged.
        assertEquals("https://shop.example/#/channel/7", analysisUrlAndJump2Fun(activity, "https://shop.example/#/channel/7"))
        assertEquals("https://other.example/page", analysisUrlAndJump2Fun(activity, "https://other.example/page"))
        // That token gives back "" and, like the routes above it, starts no screen, as the null
        // intent below shows.
        assertEquals("", analysisUrlAndJump2Fun(activity, "#gfhb#"))
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun gatesReadTheStoredMemberAndShop() {
        val context = RuntimeEnvironment.getApplication()
        // The in-memory store outlives a test; start without a stored review-mode flag.
        @Suppress("UNCHECKED_CAST")
        val cache = SaveObjectUtils.javaClass.getDeclaredField("cache").apply { isAccessible = true }.get(SaveObjectUtils) as HashMap<String, Any>
        // With the entry gone, `isCheckMode` has no stored flag to read.
        cache.remove("is_check_mode")
        // With nothing stored, the gate reports review mode.
        assertTrue(isCheckMode(context))
        SaveObjectUtils.saveObjToCache(context, "is_check_mode", false)
        assertFalse(isCheckMode(context))

        assertFalse(isExceedVip(context, 1))
        // The shop's member level "2" is stored; `isExceedVip` is true only when it is above the
        // argument: 2 > 1 holds, 2 > 2 does not.
        SaveObjectUtils.saveObjectToFile(context, "domain_info", Gson().fromJson("""{"taoke_member_info":{"vip":"2"}}""", DomainInfo::class.java))
        assertTrue(isExceedVip(context, 1))
        assertFalse(isExceedVip(context, 2))

        assertFalse(isSignIn(context))
        SaveObjectUtils.saveObjectToFile(context, "user_info", Gson().fromJson("""{"csid":""}""", UserInfo::class.java))
        // A stored member with an empty csid still counts as signed out; only a non-empty csid,
        // such as "abc", signs in.
        assertFalse(isSignIn(context))
        SaveObjectUtils.saveObjectToFile(context, "user_info", Gson().fromJson("""{"csid":"abc"}""", UserInfo::class.java))
        assertTrue(isSignIn(context))
    }
}
