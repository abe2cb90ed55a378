package com.cydatro.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.RuntimeEnvironment
import com.cydatro.App
import com.cydatro.ShopStandInTest
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.AppApiManager
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.UserInfo
import com.cydatro.ui.user.signin.PictureVerifyDialogFragment
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.cydatro.wxapi.WXEntryActivity
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Starts the shop stand-in for each test and gives the steps a user takes on these screens. */
abstract class AccountTestSupport : ShopStandInTest() {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    private val users get() = AppApiManager.getInstance().userApiService
    private val apps get() = AppApiManager.getInstance().appApiService

    /** Idles the main looper (its clock standing) until [done] holds. */
    fun waitFor(what: String = "condition", done: () -> Boolean) = waitUntil(what, stepMs = 0, done = done)

    /** The store config as the app keeps it after its start. */
    fun storeConfig(csid: String? = null): DomainInfo =
        apps.requestAppInfo(csid = csid).blockingFirst().data.also { SaveObjectUtils.saveObjectToFile(app, "domain_info", it) }

    /** A member registered on the stand-in (captcha, SMS code, registration), not signed in on the device. */
    fun member(phone: String, password: String = "secret1", invcode: String? = null): String {
        val cmsId = storeConfig().cmsId
        val key = UserApiModule().createImgUrl().substringAfter("r=")
        assertTrue(users.requestSmsCode(phone, key, fetchedCaptcha(key), "注册", null, null, null, cmsId).blockingFirst().isSuccess)
        val reg = users.requestRegisterCMS(cmsId, phone, password, server.lastSmsCode(phone), invcode, null).blockingFirst()
        assertTrue(reg.errMsg, reg.isSuccess)
        return reg.csid
    }

    /** A member signed in on the device, as the sign-in screen leaves it (profile and store config saved). */
    fun signedIn(phone: String, password: String = "secret1"): UserInfo {
        val csid = member(phone, password)
        storeConfig(csid)
        val info = users.requestUserInfo(csid).blockingFirst().data
        info.csid = csid
        SaveObjectUtils.saveObjectToFile(app, "user_info", info)
        return info
    }

    fun savedUser(): UserInfo? = SaveObjectUtils.getObjectFromFile(app, "user_info") as UserInfo?

    /** The screens' controllers, so that a test can end a finished screen as the system does. */
    val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    inline fun <reified A : Activity> launch(intent: Intent? = null): A {
        val i = intent ?: Intent(app, A::class.java)
        i.setClassName(app, A::class.java.name)
        return Robolectric.buildActivity(A::class.java, i).setup().also { controllers[it.get()] = it }.get()
    }

    /**
     * Waits until [activity] finishes and destroys it at once, as the system does, before the
     * answers still on their way are handled.
     */
    fun waitUntilGone(activity: Activity, what: String) =
        waitFor(what) { activity.isFinishing.also { if (it) controllers.remove(activity)!!.pause().stop().destroy() } }

    /** Marks the saved store config, so that [storeConfigSavedAgain] tells when the app saves one. */
    fun markStoreConfig() {
        val json = Gson().toJsonTree(SaveObjectUtils.getObjectFromFile(app, "domain_info")).asJsonObject
        json.addProperty("clientip", "marked")
        SaveObjectUtils.saveObjectToFile(app, "domain_info", Gson().fromJson(json, DomainInfo::class.java))
    }

    fun storeConfigSavedAgain() = (SaveObjectUtils.getObjectFromFile(app, "domain_info") as DomainInfo).clientIP != "marked"

    /** Opens the screen [from] started last, as the system would. */
    inline fun <reified A : Activity> follow(from: Activity): A {
        val next = shadowOf(from).nextStartedActivity
        assertTrue("expected ${A::class.java.simpleName}, got ${next?.component}", next?.component?.className == A::class.java.name)
        return launch(next)
    }

    fun type(view: EditText, text: String) {
        view.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a view; taps closer than the screens' 500 ms throttle would be dropped, so each tap waits it out. */
    fun tap(view: View) {
        Thread.sleep(520)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("tapped a disabled view", view.isEnabled)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the clickable span of [view] whose text contains [label]. */
    fun tapLink(view: TextView, label: String) {
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
                .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).contains(label) }
        span.onClick(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view under [root] showing [text] exactly, or null. */
    fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The code of the captcha [module] made last, once the screen has fetched its picture. */
    fun shownCaptcha(module: UserApiModule): String {
        waitFor("captcha picture") { server.captchaCode(module.random20Num) != null }
        return server.captchaCode(module.random20Num)
    }

    /** Reads the picture captcha the open dialog shows and submits it; returns the dialog. */
    fun solveCaptcha(fm: FragmentManager, answer: String? = null): PictureVerifyDialogFragment {
        waitFor("captcha dialog") { fm.fragments.any { it is PictureVerifyDialogFragment && it.view != null } }
        val dialog = fm.fragments.first { it is PictureVerifyDialogFragment } as PictureVerifyDialogFragment
        val module = PictureVerifyDialogFragment::class.java.getDeclaredField("_userApiModule").apply { isAccessible = true }.get(dialog) as UserApiModule
        val view = dialog.requireView()
        type(view.findViewById(com.cydatro.R.id.et_VerifyCode), answer ?: shownCaptcha(module))
        tap(view.findViewById(com.cydatro.R.id.btn_Submit))
        return dialog
    }

    /** WeChat's answer to an auth request, delivered to the app's callback activity as the WeChat app sends it. */
    fun weChatAnswers(code: String) {
        if (app.wxApi == null) app.regToWX()
        val resp = SendAuth.Resp().apply { this.code = code; state = "cydatro_wx_auth"; errCode = 0 }
        val bundle = android.os.Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=" + App.WX_APP_ID
            this.bundle = bundle
        })
        val intent = shadowOf(app).nextStartedActivity
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        assertTrue("the callback closes itself", entry.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogFragmentShown(activity: FragmentActivity, type: Class<*>) =
            activity.supportFragmentManager.fragments.any { type.isInstance(it) }
}
