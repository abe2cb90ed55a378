/*
 * Gives each test a newly registered, signed-in member, plus the gestures and lookups the User-tab
 * tests use to drive the app. signUp runs before every test and leaves csid and two saved files
 * behind, which the app then reads as its signed-in state. member is looked up on the server by
 * phone on every read. The gesture helpers send touch events straight to a view and then idle the
 * main looper, so click handlers and the work they post have run by the time a helper returns.
 * started and toast read what Robolectric recorded from the last action.
 */
package com.cydatro.user

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydatro.R
import com.cydatro.ShopStandInTest
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.AppApiManager
import com.cydatro.pojo.UserInfo
import com.cydatro.stub.Member
import com.cydatro.ui.main.MainActivity
import com.cydatro.ui.user.UserFragment
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the shop stand-in, signs a member up through it and stores the profile and the store
 * configuration as the app does after signing in (user_info, domain_info).
 */
abstract class SignedInTest : ShopStandInTest() {
    val phone = "13800001111"
    val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by signUp; reading it before signUp has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var csid: String
    val member: Member get() = server.member(phone)

    @Before
    fun signUp() {
        // blockingFirst makes every call below synchronous, so the steps keep their order: the
        // code must be sent before lastSmsCode can return it, and the csid must exist before the
        // profile and store config are requested with it.
        val api = AppApiManager.getInstance().userApiService
        val key = "20260101000000000001"
        api.requestSmsCode(phone, key, fetchedCaptcha(key), "注册", null, null, null, "62").blockingFirst()
        csid = api.requestRegisterCMS("62", phone, "secret12", server.lastSmsCode(phone), "", null).blockingFirst().csid
        // The csid from registration is written onto the profile before saving, so the saved
        // user_info carries that session id whatever the user-info response holds.
        val userInfo = api.requestUserInfo(csid).blockingFirst().data.also { it.csid = csid }
        SaveObjectUtils.saveObjectToFile(app, "user_info", userInfo)
        val domainInfo = AppApiManager.getInstance().appApiService.requestAppInfo("62", csid).blockingFirst().data
        SaveObjectUtils.saveObjectToFile(app, "domain_info", domainInfo)
    }

    /** The launcher screen on its User tab. */
    fun userTab(): Pair<MainActivity, View> {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // tab is tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tabsReady(main)
        tap(main.findViewById(R.id.menu_Four))
        // The tab's fragment comes from a fragment transaction, so its view may not exist right
        // after the tap; requireView below relies on this wait.
        waitUntil("the User tab") { main.supportFragmentManager.fragments.any { it is UserFragment && it.view != null } }
        return main to main.supportFragmentManager.fragments.first { it is UserFragment }.requireView()
    }

    /**
     * Throws when nothing is saved under user_info, because the cast is to a non-null UserInfo.
     */
    fun savedUser() = SaveObjectUtils.getObjectFromFile(app, "user_info") as UserInfo

    /** A finger tap on the view (a disabled view ignores it); the app drops a second tap within 500 ms. */
    fun tap(view: View) {
        // Waiting 550 ms, longer than the 500 ms window, means every call counts as a new tap,
        // even right after another one; each tap therefore costs over half a second.
        Thread.sleep(550)
        // Idling first lets pending layout finish, so width and height below are the laid-out
        // size.
        shadowOf(Looper.getMainLooper()).idle()
        val now = SystemClock.uptimeMillis()
        // The coordinates are local to the view because the events go straight to it; a view with
        // no size gets (0, 0).
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // UP comes 50 ms after DOWN at the same point, well under the long-press timeout, so the
        // view treats it as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        // View posts its click on ACTION_UP, so this idle is what actually runs the click handler.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger pulling the list down from its top. */
    fun pullDown(view: View) {
        val now = SystemClock.uptimeMillis()
        // DOWN at y 10, then MOVEs to 60, 300 and 600 at 20, 40 and 60 ms, all at x 100: a
        // 590-pixel drag downward.
        for ((i, y) in listOf(10f, 60f, 300f, 600f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, action, 100f, y, 0))
        }
        // UP lands where the last move ended, so the release adds no extra movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100f, 600f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(view: TextView, text: String) {
        // Setting the text fires the view's TextWatchers at once without any key events; the idle
        // then runs whatever they post.
        view.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the last tap started. */
    fun started(activity: Activity): Intent {
        var last: Intent? = null
        // Each read removes the next recorded intent, so this loop empties the queue and keeps the
        // newest one. A later call therefore only sees screens started after this one.
        while (true) last = shadowOf(activity).nextStartedActivity ?: break
        return last ?: throw AssertionError("no screen started")
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Throws when the clipboard has no clip; only the first item's text is read.
     */
    fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // When the shadow has no text for the toast, the text comes from the first TextView inside
        // the toast's own view.
        return ShadowToast.getTextOfLatestToast() ?: (toast.view as? ViewGroup)?.findText()
    }

    private fun View.findText(): String? {
        if (this is TextView) return text.toString()
        // Searches depth-first in child order and stops at the first TextView it finds.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText()?.let { return it }
        return null
    }

    /** The view of the row at [position], once laid out. */
    fun RecyclerView.rowView(position: Int): View {
        // findViewHolderForAdapterPosition gives null until that position is bound and laid out,
        // so the lookup below runs only after this wait.
        waitUntil("row $position on screen") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
