/*
 * Gives the home tests a shared harness on top of ShopStandInTest. Before each test it hooks a
 * handler onto the ShopServer logger, which copies each request's do= value into asked, and stores
 * an agreed policy and review mode off. After each test it tears down every tracked controller and
 * unhooks the handler. Tests start screens through launch so they get torn down, move the paused
 * main looper with idle, poll with waitFor, and search fragments and views with the tree helpers.
 */
package com.cydatro.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cydatro.App
import com.cydatro.ShopStandInTest
import com.cydatro.common.AppPrefs
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.AppApiManager
import com.cydatro.stub.ShopServer
import com.cydatro.ui.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

/** Starts the shop stand-in for each test, watches what it is asked, and drives the app's screens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
abstract class HomeTestBase : ShopStandInTest() {
    /** The "do" of every api.php request the stand-in answered, in order. */
    val asked = CopyOnWriteArrayList<String>()
    /**
     * Every controller passed to track; stopStandIn tears these down newest first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private val serverLog = Logger.getLogger(ShopServer::class.java.name)
    private val watcher = object : Handler() {
        override fun publish(record: LogRecord) {
            // Keeps only the first do= value, made of lowercase letters, digits and underscores: a
            // message holding do=cms_plugin_xsms_items_list&page=2 adds
            // cms_plugin_xsms_items_list, and a null message adds nothing.
            Regex("do=([a-z0-9_]+)").find(record.message ?: "")?.let { asked.add(it.groupValues[1]) }
        }
        override fun flush() {}
        override fun close() {}
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startStandIn() {
        // Setting FINE lets records at FINE and above reach the watcher; the logger is looked up
        // by name and shared, so the handler is removed again after each test.
        serverLog.level = Level.FINE
        serverLog.addHandler(watcher)
        // A returning user who agreed to the policy earlier; review mode as the shop last said.
        AppPrefs.saveIsAgreePolicy(true)
        SaveObjectUtils.saveObjToCache(app, "is_check_mode", false)
    }

    @After
    fun stopStandIn() {
        // runCatching keeps one failing teardown from skipping the rest or hiding the test's own
        // result.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        serverLog.removeHandler(watcher)
    }

    fun <A : FragmentActivity> track(controller: ActivityController<A>): ActivityController<A> {
        controllers += controller
        return controller
    }

    fun <A : FragmentActivity> launch(controller: ActivityController<A>): A {
        // setup takes the activity through create, start and resume; under the paused looper, the
        // work it posts runs only when idle drives the looper.
        track(controller).setup()
        idle()
        return controller.get()
    }

    fun launchMain(): MainActivity = launch(Robolectric.buildActivity(MainActivity::class.java))

    /** Runs the main looper (and its clock) forward a little. */
    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun <T> waitFor(what: String, timeoutMs: Long = 20_000, find: () -> T?): T {
        var found: T? = null
        // The predicate stores what find returned, so the value returned is the one that ended the
        // wait.
        waitUntil(what, timeoutMs) { found = find(); found != null }
        return found!!
    }

    inline fun <reified F : Fragment> fragmentIn(fm: FragmentManager): F? = fragmentIn(fm, F::class.java)

    fun <F : Fragment> fragmentIn(fm: FragmentManager, type: Class<F>): F? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            // Depth first: a fragment's children are searched only once it is added, and the first
            // match of type wins.
            if (f.isAdded) fragmentIn(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    fun View.descendants(): List<View> {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return all
    }

    inline fun <reified V : View> View.all(): List<V> = descendants().filterIsInstance<V>()

    fun View.shown(): Boolean {
        var v: View? = this
        while (v != null) {
            if (v.visibility != View.VISIBLE) return false
            // A view counts as shown only if it and every ancestor up to the root are VISIBLE;
            // INVISIBLE or GONE anywhere above hides it.
            v = v.parent as? View
        }
        return true
    }

    /** The screen [action] (a tap) starts from [activity]. */
    fun startedBy(activity: android.app.Activity, action: () -> Unit): android.content.Intent {
        val shadow = shadowOf(activity)
        // Drains intents started earlier so they cannot be mistaken for the action's.
        while (shadow.nextStartedActivity != null) Unit
        action()
        idle()
        var last: android.content.Intent? = null
        // Pulls intents until none is left and returns the last, or fails when the action started
        // nothing.
        while (true) last = shadow.nextStartedActivity ?: return last ?: throw AssertionError("nothing started")
    }

    /** Signs a new member up with the stand-in's SMS code and keeps the session as the app does. */
    fun signUp(phone: String): String {
        val users = AppApiManager.getInstance().userApiService
        val key = "123456789012345678901"
        users.requestSmsCode(phone, key, fetchedCaptcha(key), "注册", null, null, null, null).blockingFirst()
        // Registration needs the SMS code the server last sent to phone, so the code request must
        // come first; the returned csid then fetches the profile.
        val csid = users.requestRegisterCMS("62", phone, "secret1", server.lastSmsCode(phone), null, null).blockingFirst().csid
        val info = users.requestUserInfo(csid).blockingFirst().data
        info.csid = csid
        SaveObjectUtils.saveObjectToFile(app, "user_info", info)
        return csid
    }
}
