/*
 * Covers first-run consent on the main screen. The splash shows, and a PolicyDialogFragment tagged
 * show_first waits for its agreement to load. Only agreeing stores consent, records the revise
 * code and creates the app's wxApi. Disagreeing opens a second dialog tagged show_confirm whose
 * disagree button ends the process. A stored revise code below the current one clears consent, so
 * the next launch asks again. Preferences are wiped before each test, so every test starts as a
 * first run unless it calls returningUser.
 */
package com.cydatro.start

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.ui.PolicyDialogFragment
import com.cydatro.ui.SplashFragment
import com.cydatro.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/** The splash, the consent dialog and what waits for consent. */
@RunWith(RobolectricTestRunner::class)
class SplashConsentTest : StartTestBase() {

    @Test
    fun firstRunShowsThePolicyAndAgreeingStartsTheSdksAndRemovesTheSplash() {
        val activity = launch()
        waitFor("the splash") { activity.shown<SplashFragment>() != null }
        val splash = activity.shown<SplashFragment>()!!
        assertEquals("version 3.3.5", splash.requireView().findViewById<TextView>(R.id.tv_AppVer).text.toString())

        // policyDialog returns only once the agree button is enabled, so the title and links below
        // are read after the agreement text is in place.
        val dialog = policyDialog(activity, "show_first")
        val view = dialog.requireView()
        assertEquals("隐私保护提醒", view.findViewById<TextView>(R.id.tv_Title).text.toString())
        // Nothing that needs consent has started yet.
        assertNull(app.wxApi)

        // The first link opens the privacy policy page the privacy endpoint names.
        val content = view.findViewById<TextView>(R.id.tv_Content)
        (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(content) }
        // The span's click starts the web screen at once; the expected url joins server.url() with
        // the page path, so it follows whatever address the server has.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(server.url() + "privacy/policy.html", page.getStringExtra("url"))
        assertEquals("隐私政策", page.getStringExtra("title"))

        agreeToPolicy(activity)
        assertTrue(AppPrefs.isAgreePolicy)
        assertEquals(2, AppPrefs.policyReviseCode)
        assertNotNull(app.wxApi)

        // The next start goes straight through the splash.
        val again = launch()
        waitFor("splash to go") { splashGone(again) }
        assertNull(again.shown<PolicyDialogFragment>())
    }

    @Test
    fun disagreeingTwiceLeavesTheApp() {
        val activity = launch()
        policyDialog(activity, "show_first").requireView().findViewById<Button>(R.id.btn_Disagree).performClick()
        val confirm = policyDialog(activity, "show_confirm").requireView()
        assertEquals("温馨提示", confirm.findViewById<TextView>(R.id.tv_Title).text.toString())

        // An exit would end the whole test JVM, so this security manager records the status and
        // throws instead. Its empty checkPermission lets every other permission check pass while
        // it is installed.
        val exits = mutableListOf<Int>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            confirm.findViewById<Button>(R.id.btn_Disagree).performClick()
            idle()
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(listOf(0), exits)
        assertTrue(activity.isFinishing)
        assertFalse(AppPrefs.isAgreePolicy)
    }

    @Test
    fun aRaisedReviseCodeClearsConsentAndTheNextStartAsksAgain() {
        returningUser()
        // returningUser stored 2, the code that agreeing saves; overwriting it with 1 makes the
        // stored code older than the current one. The launch then passes the splash but clears
        // consent.
        AppPrefs.savePolicyReviseCode(1)
        val activity = launch()
        waitFor("splash to go") { splashGone(activity) }
        waitFor("consent to be cleared") { !AppPrefs.isAgreePolicy }

        val again = launch()
        val update = policyDialog(again, "show_first").requireView()
        assertEquals("安全协议更新提醒", update.findViewById<TextView>(R.id.tv_Title).text.toString())
    }
}
