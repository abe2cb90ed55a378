/*
 * Tests WebAppActivity, which loads the shop's site at DOMAIN in one WebView. Around the page it
 * adds consent, a clipboard search offer, an update prompt, session syncing and a floating back
 * button. Each test builds the activity directly and drives its WebView client. In the session
 * test each page finish evaluates script, and the callback's value decides whether AppPrefs.sid is
 * taken from the page, pushed back to it, or cleared.
 */
package com.cydatro.start

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.common.DOMAIN
import com.cydatro.ui.ClipDataDialogFragment
import com.cydatro.ui.WebAppActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The web-shell variant, the shop's site in one page with the app around it. */
@RunWith(RobolectricTestRunner::class)
class WebAppActivityTest : StartTestBase() {

    /**
     * Depth-first search that returns the first WebView under view, or null when there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theShellAsksConsentLoadsTheShopAndSearchesCopiedText() {
        val text = "京东好物 https://item.jd.com/100.html"
        // The copied text is placed before the screen is built; the search offer only appears once
        // the policy has been agreed to.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", text))
        val activity = build(WebAppActivity::class.java).get()
        val web = webView(activity.findViewById<View>(R.id.vg_Root))!!
        assertEquals(DOMAIN, shadowOf(web).lastLoadedUrl)

        agreeToPolicy(activity)
        waitFor("the search offer") { activity.shown<ClipDataDialogFragment>() != null }
        // One offer per copied text.
        Thread.sleep(500); idle(1_000)
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ClipDataDialogFragment })
        activity.shown<ClipDataDialogFragment>()!!.requireView().findViewById<TextView>(R.id.btn_Search).performClick()
        idle()
        // Search loads the copied text as is, without encoding, after q=.
        assertEquals("$DOMAIN#/search?q=$text", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theShellOffersTheNewerVersionItDownloaded() {
        returningUser()
        setNetwork(true)
        // Storage is mounted and a network set before the screen starts, so the update check and
        // download can run; acceptUpdate then waits for the prompt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        build(WebAppActivity::class.java)
        acceptUpdate()
    }

    @Test
    fun theShopSessionIdIsKeptInStepWithThePage() {
        returningUser()
        val activity = build(WebAppActivity::class.java).get()
        val web = webView(activity.findViewById<View>(R.id.vg_Root))!!
        val client = shadowOf(web).webViewClient

        // The page's session wins over the saved one.
        client.onPageFinished(web, "$DOMAIN#/user")
        assertEquals("get_app_sid()", shadowOf(web).lastEvaluatedJavascript)
        // Values arrive as JSON, so a string comes quoted and is stored without the quotes, while
        // a missing value arrives as the text null.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"page-sid\"")
        assertEquals("page-sid", AppPrefs.sid)

        // A page without one is given the saved session and reloaded.
        client.onPageFinished(web, "$DOMAIN#/user")
        // When the page has no session, the screen pushes the saved one with set_app_sid and
        // reloads once.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertEquals("set_app_sid('page-sid')", shadowOf(web).lastEvaluatedJavascript)
        assertEquals(1, shadowOf(web).reloadInvocations)

        // The login page drops it.
        client.onPageFinished(web, "$DOMAIN#/login")
        assertEquals("", AppPrefs.sid)
    }

    @Test
    fun theBackButtonShowsOnTaobaoPagesAndReturnsToTheShop() {
        returningUser()
        val activity = build(WebAppActivity::class.java).get()
        val web = webView(activity.findViewById<View>(R.id.vg_Root))!!
        val back = activity.findViewById<View>(R.id.fa_BtnBack)
        // A page outside DOMAIN shows the back button; clicking it loads DOMAIN, and finishing
        // DOMAIN hides the button again.
        shadowOf(web).webViewClient.onPageFinished(web, "https://uland.taobao.com/coupon/edetail?e=1")
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertEquals(DOMAIN, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, DOMAIN)
        assertEquals(View.GONE, back.visibility)
    }
}
