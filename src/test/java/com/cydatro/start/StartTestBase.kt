/*
 * Base class for the start-up tests. Around each test it resets both preference files, the
 * SaveObjectUtils cache and the RxBus subscriber list. It launches MainActivity through the
 * launcher intent and offers helpers that wait on the main looper, find shown fragments and
 * dialogs, and call the test server over HTTP. Every activity built through build is remembered so
 * stopShop can destroy them before the bus is cleared. The account helpers chain: register yields
 * a session id, storeSignedIn turns it into a saved UserInfo, and storedUser reads that back.
 */
package com.cydatro.start

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.SPUtils
import com.cydatro.App
import com.cydatro.R
import com.cydatro.ShopStandInTest
import com.cydatro.common.AppPrefs
import com.cydatro.common.SaveObjectUtils
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.PolicyDialogFragment
import com.cydatro.ui.SplashFragment
import com.cydatro.ui.main.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.util.concurrent.TimeUnit

/** Starts the shop stand-in for each test and launches the app as the launcher does. */
abstract class StartTestBase : ShopStandInTest() {
    /**
     * Robolectric creates the application class named in the manifest; the cast assumes it is App.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startShop() {
        // Preferences and the in-memory store are held by singletons that outlive a test.
        SPUtils.getInstance("app_prefs").clear(true)
        // clear(true) commits synchronously, so the first launch reads empty files; the cache map
        // inside SaveObjectUtils is reached by reflection and emptied too.
        SPUtils.getInstance("cydatro_sp").clear(true)
        staticField<HashMap<*, *>>(SaveObjectUtils, "cache").clear()
    }

    /**
     * Controllers of every activity built during the current test, kept so each one can be torn
     * down afterwards.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stopShop() {
        // Screens end within their test, so their views let go of this test's application.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        // RxBus.getDefault() outlives a test, so its subscription list is emptied after the
        // screens are destroyed; otherwise a later test's events could reach an old screen.
        staticField<MutableList<*>>(RxBus.getDefault(), "subscriptions").clear()
    }

    /**
     * Reads the field declared as name on owner's class and returns its value with an unchecked
     * cast; a wrong T only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> staticField(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** Idles the main looper (100 ms of its clock a turn) until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) = waitUntil(what, stepMs = 100, done = condition)

    /**
     * Runs tasks due on the main looper after advancing its clock by millis; the default of 0 runs
     * only what is already due.
     */
    fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    /** Starts the activity the launcher intent names. */
    fun launch(): MainActivity = launchController().get()

    /**
     * The launcher intent must name MainActivity, so if the manifest points the launcher elsewhere
     * the test fails here.
     */
    fun launchController(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return build(MainActivity::class.java, intent)
    }

    /**
     * setup() drives create, start, postCreate, resume and visible, so the returned controller
     * holds a shown activity; it is also added to started for teardown.
     */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started += it }

    /** A user who agreed to the current policy and has seen the phone-state explainer. */
    fun returningUser() {
        // Revise code 2 equals what agreeing stores, so the launch treats consent as current and
        // the splash goes straight on.
        AppPrefs.saveIsAgreePolicy(true)
        AppPrefs.savePolicyReviseCode(2)
        SPUtils.getInstance("cydatro_sp").put("PRE_APP_VERSION_CODE", 392)
    }

    /**
     * Returns the first fragment of type T, with the given tag if one is passed, that has a view;
     * fragments not yet created or already torn down are skipped, so null means not on screen.
     */
    inline fun <reified T : Fragment> FragmentActivity.shown(tag: String? = null): T? =
        supportFragmentManager.fragments.firstOrNull { it is T && (tag == null || it.tag == tag) && it.view != null } as T?

    fun splashGone(activity: FragmentActivity) = activity.supportFragmentManager.fragments.none { it is SplashFragment }

    /** The policy dialog once its agreement has loaded (its buttons are enabled then). */
    fun policyDialog(activity: FragmentActivity, tag: String): PolicyDialogFragment {
        // The agree button being enabled is the readiness signal; the dialog is not returned
        // before that.
        waitFor("policy dialog $tag") {
            activity.shown<PolicyDialogFragment>(tag)?.requireView()?.findViewById<Button>(R.id.btn_Agree)?.isEnabled == true
        }
        return activity.shown(tag)!!
    }

    fun agreeToPolicy(activity: FragmentActivity) {
        policyDialog(activity, "show_first").requireView().findViewById<Button>(R.id.btn_Agree).performClick()
        waitFor("splash to go") { splashGone(activity) }
    }

    /** Waits for the "发现新版本" prompt, taps 更新 and checks the install asked for the downloaded package. */
    fun acceptUpdate() {
        // Each polling turn searches the shown dialogs again for a MaterialDialog whose
        // md_text_title reads 发现新版本, keeping it once found.
        var prompt: MaterialDialog? = null
        waitFor("the update prompt") {
            prompt = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().firstOrNull {
                it.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)?.text == "发现新版本"
            }
            prompt != null
        }
        // After the positive tap, the application must start an ACTION_VIEW install of a package
        // through the file provider. The file named after the new version must hold 4096 bytes
        // starting with the zip signature PK.
        prompt!!.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.apicloud.shenghuomei.fileProvider", install.data!!.authority)
        val apk = File(app.getExternalFilesDir(null), "3.3.6(393)").readBytes()
        assertEquals(4096, apk.size)
        assertEquals("PK", String(apk, 0, 2))
    }

    /** Wi-Fi, a 4G mobile network, or none. */
    fun setNetwork(connected: Boolean, type: Int = ConnectivityManager.TYPE_WIFI) {
        // Disconnected means no active network at all rather than a disconnected NetworkInfo, so
        // callers see null; a connected network always reports the LTE subtype.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(
            if (connected) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)
            else null
        )
    }

    /** Calls the stand-in's api.php as another client would. */
    fun api(action: String, vararg fields: Pair<String, String>): JsonObject {
        // Fields go in a form body and the action in the do query parameter; the response body
        // must parse as a JSON object, or the call throws.
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.url() + "api.php?do=" + action).post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return JsonParser().parse(it.body()!!.string()).asJsonObject
        }
    }

    /** Registers a member through SMS and returns the session id (csid). */
    fun register(phone: String): String {
        // An SMS code is first requested with the captcha fetchedCaptcha gives for a key that
        // includes the phone. Registration then sends the last SMS code the server issued to that
        // phone.
        val key = "20240101" + phone
        api("auth_sms_code", "telephone" to phone, "type" to "注册", "captcha_r" to key, "captcha_code" to fetchedCaptcha(key))
        val reg = api("cms_member_reg", "cms_id" to "62", "telephone" to phone, "password" to "secret1",
            "telephone_code" to server.lastSmsCode(phone))
        return reg.get("csid").asString
    }

    /** Stores the member as the app does after signing in. */
    fun storeSignedIn(csid: String): UserInfo {
        // The csid argument is set on the parsed UserInfo before saving it under user_info, the
        // key storedUser reads.
        val info = api("cms_member_myinfo", "csid" to csid).getAsJsonObject("info")
        val user = Gson().fromJson(info, UserInfo::class.java).apply { this.csid = csid }
        SaveObjectUtils.saveObjectToFile(app, "user_info", user)
        return user
    }

    fun storedUser() = SaveObjectUtils.getObjectFromFile(app, "user_info") as UserInfo?
}
