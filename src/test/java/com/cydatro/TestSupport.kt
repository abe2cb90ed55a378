/*
 * Base for Robolectric tests that talk to a local ShopServer. Per-test setup clears two static
 * caches that outlive an Application and publishes the server address. The helpers synthesize
 * drags, read captcha codes, walk view trees and RecyclerView rows, and advance the main looper
 * until a condition holds. Subclasses call waitUntil or tabsReady after actions that post work.
 */
package com.cydatro

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cydatro.stub.ShopServer
import com.cydatro.ui.home.HomeFragment
import com.cydatro.ui.main.MainActivity
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the shop stand-in for each test (the app finds it through `cydatro.server`) and waits on the main looper. */
abstract class ShopStandInTest {
    lateinit var server: ShopServer

    @Before
    fun startShopStandIn() {
        // Fragments' view models come from a factory kept in a static field with an earlier test's Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps the folders of the first test that shared a file.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Port 0 takes whatever port the system has free, so no fixed port is ever contended.
        server = ShopServer.start(0)
        // The app reads this property to find the server; clearing it in @After keeps one test's
        // address from reaching the next.
        System.setProperty("cydatro.server", server.url())
    }

    @After
    fun stopShopStandIn() {
        System.clearProperty("cydatro.server")
        server.stop()
    }

    /** A finger pulling [view] down (dy > 0) or up (dy < 0) from its middle. */
    fun drag(view: View, dy: Float) {
        val x = view.width / 2f
        // Starts 10 px inside the edge the finger moves away from, leaving room for the whole dy:
        // the top edge when pulling down, the bottom when pushing up.
        val y0 = if (dy > 0) 10f else view.height - 10f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0))
        // Twelve moves 16 ms apart, each adding a twelfth of dy; for dy = 600 the finger passes y0
        // + 50, y0 + 100 … y0 + 600.
        for (i in 1..12) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, x, y0 + dy * i / 12, 0))
        }
        // Lifts 208 ms after the press at the final position, then lets the looper run 50 ms of
        // clock for the handlers the gesture posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 13 * 16L, MotionEvent.ACTION_UP, x, y0 + dy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** The code of the captcha picture for [key], the picture fetched from the stand-in first as another client would. */
    fun fetchedCaptcha(key: String): String {
        // A separate OkHttp client asks the server for the picture first, and only then is the
        // server queried for its code; the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api.php?do=captcha&r=" + key).build()).execute().close()
        return server.captchaCode(key)
    }

    /** The home tab shown and the tab icons installed (installing them selects home again). */
    fun tabsReady(activity: MainActivity) {
        waitUntil("the home tab and the tab icons", stepMs = 100) {
            activity.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } &&
                activity.findViewById<View>(R.id.iv_MenuTab) != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the tab listener is attached 50 ms after the tabs are built
    }

    fun RecyclerView.rows(): List<Any> {
        // Anything but a BindingRecyclerViewAdapter, including no adapter at all, gives an empty
        // list.
        val a = adapter as? BindingRecyclerViewAdapter<*> ?: return emptyList()
        // Returns bound items, not views, so rows that are offscreen or not yet laid out are
        // included.
        return (0 until a.itemCount).map { a.getAdapterItem(it) as Any }
    }

    fun View.findText(text: String): View? {
        // Depth-first exact text match that returns the first hit in child order.
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /** Runs the main looper (and its clock, [stepMs] a turn) until [done] holds, for at most [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, stepMs: Long = 50, done: () -> Boolean) {
        // The timeout is measured in wall-clock time, not looper time.
        val end = System.currentTimeMillis() + timeoutMs
        // done is checked before the deadline, so a condition that already holds returns after
        // only the final idle.
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Advances the looper clock by stepMs and runs whatever falls due; with stepMs 0 only
            // tasks that are already due run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            // The real sleep lets network and other background threads deliver their results to
            // the looper.
            Thread.sleep(10)
        }
        // A last drain for tasks posted while done was turning true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
