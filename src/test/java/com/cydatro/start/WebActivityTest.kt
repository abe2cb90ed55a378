/*
 * Tests the in-app web screen, WebActivity, opened through its openWeb and taobaoAuth entry
 * points. Each test lets a caller start the screen, then builds WebActivity from the recorded
 * intent and finds its WebView by walking the view tree. It drives the WebView's client callbacks
 * and JavaScript bridge by hand and checks the screens, results, cookies, toasts and reloads that
 * follow. Nothing is fetched: the shadow WebView only records loadUrl and reload calls, which the
 * assertions read back.
 */
package com.cydatro.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.cydatro.R
import com.cydatro.common.DOMAIN
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.search.SearchActivity
import com.cydatro.ui.user.signin.SigninActivity
import com.cydatro.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Shop pages inside the app (WebActivity). */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest : StartTestBase() {

    /**
     * A plain Activity is built only to receive openWeb's start; building the screen from that
     * recorded intent gives it exactly the extras openWeb sets.
     */
    private fun open(url: String, title: String = "帮助中心"): WebActivity {
        val caller = build(Activity::class.java).get()
        WebActivity.openWeb(caller, url, title)
        return build(WebActivity::class.java, shadowOf(caller).nextStartedActivity).get()
    }

    /**
     * Depth-first search that returns the first WebView under view, or null when the subtree holds
     * none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The !! makes a screen without a WebView under vg_Root fail here rather than in a later step.
     */
    private fun webView(activity: Activity) = webView(activity.findViewById<View>(R.id.vg_Root))!!

    @Test
    fun aPageOpensWithItsTitleAndTheMembersCookie() {
        val csid = register("13800138066")
        storeSignedIn(csid)
        val activity = open("$DOMAIN#/help")
        val web = webView(activity)
        // Besides the url and title, the cookie for DOMAIN must carry the member's session as
        // cms_sid, and the user agent must end with the app's suffix.
        assertEquals("$DOMAIN#/help", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        assertEquals("帮助中心", activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(CookieManager.getInstance().getCookie(DOMAIN).contains("cms_sid=$csid"))
        assertTrue(web.settings.userAgentString.endsWith(" Android-cydatroAPP-native-channelxiaomi-ver392-tbNotInstalled"))
    }

    @Test
    fun aShopPageAskingToSignInSendsTheUserToSignInAndCloses() {
        val activity = open("$DOMAIN#/order")
        val web = webView(activity)
        // Finishing the login route stands for the shop asking the user to sign in; the screen
        // must start the sign-in screen for a result and finish itself.
        shadowOf(web).webViewClient.onPageFinished(web, "$DOMAIN#/login")
        assertEquals(SigninActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inAuthorisationModeTheShopPageClosesWithSuccess() {
        storeSignedIn(register("13800138067"))
        val main = launch()
        // taobaoAuth starts the screen for a result, so its intent is taken from
        // nextStartedActivityForResult. In this mode, full progress shows 授权成功, sets RESULT_OK and
        // finishes.
        WebActivity.taobaoAuth(main, "$DOMAIN#/user")
        val activity = build(WebActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).get()
        val web = webView(activity)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        idle()
        // The toast's text is read from the message TextView inside its view.
        @Suppress("DEPRECATION")
        assertEquals("授权成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun taobaoAuthorisationAndCouponLinksGoToTheTradeSdk() {
        app.initAliSDK()
        val activity = open("$DOMAIN#/user")
        val web = webView(activity)
        val client = shadowOf(web).webViewClient
        val oauth = "https://oauth.m.taobao.com/authorize?client_id=1"
        // The authorisation link is reported as handled and loaded into the same WebView. A coupon
        // link with its own scheme is rewritten to https and opened as a VIEW intent outside the
        // screen.
        assertTrue(client.shouldOverrideUrlLoading(web, oauth))
        assertEquals(oauth, shadowOf(web).lastLoadedUrl)

        assertTrue(client.shouldOverrideUrlLoading(web, "taobao://uland.taobao.com/coupon/edetail?e=1"))
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://uland.taobao.com/coupon/edetail?e=1", it.dataString)
        }
    }

    @Test
    fun thePagesBridgeOpensScreensAndGoesBack() {
        val activity = open("$DOMAIN#/goods")
        // The bridge is the object registered under the JavaScript name android; its methods are
        // called directly here, as the page's script would call them.
        val bridge = shadowOf(webView(activity)).getJavascriptInterface("android") as WebActivity.JSInterface
        val started = shadowOf(activity)

        bridge.goodsDetail("101")
        started.nextStartedActivity.let {
            assertEquals(GoodsDetailActivity::class.java.name, it.component!!.className)
            assertEquals("101", it.getStringExtra("goods_id"))
        }
        // search0yg takes no argument, yet the search screen it opens must carry "58" in
        // search_0yg.
        bridge.search0yg()
        assertEquals("58", started.nextStartedActivity.apply {
            assertEquals(SearchActivity::class.java.name, component!!.className)
        }.getStringExtra("search_0yg"))

        bridge.backToHome()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBridgeSavesThePagesPictureAndSharesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open("$DOMAIN#/poster")
        val bridge = shadowOf(webView(activity)).getJavascriptInterface("android") as WebActivity.JSInterface
        // A 4×4 RGB PNG is encoded with ImageIO and wrapped as a base64 data URL, the form save
        // and share take.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        val picture = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)

        // The phone's picture store takes the saved and the shared picture as its next two entries.
        val saved = ByteArrayOutputStream()
        // With the next insert id set, the saved picture lands at media id 1 and the shared one at
        // id 2. A stream registered for each uri lets the test read what save wrote.
        shadowOf(app.contentResolver).apply {
            setNextDatabaseIdForInserts(0)
            registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
            registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), ByteArrayOutputStream())
        }
        bridge.save(picture)
        idle()
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(saved.size() > 0)

        // Share inserts a second picture and sends ACTION_SEND inside a chooser, with EXTRA_STREAM
        // pointing at media id 2.
        bridge.share(picture)
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("content://media/external/images/media/2", it.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        }
    }

    @Test
    fun aLostConnectionShowsTheErrorViewAndTheReturningNetworkReloads() {
        val activity = open("$DOMAIN#/help")
        val web = webView(activity)
        val errorView = activity.findViewById<ViewGroup>(R.id.vg_Root).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.first { it.findViewById<View>(R.id.btn_Refresh) != null }
        }
        // The network is removed before the page finishes, so the finish callback finds no active
        // network and shows the view holding btn_Refresh.
        setNetwork(false)
        shadowOf(web).webViewClient.onPageFinished(web, "$DOMAIN#/help")
        assertEquals(View.VISIBLE, errorView.visibility)

        setNetwork(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback is told a network is available. The reload is polled
        // because it may run later on the main looper, and it must happen exactly once.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor("the reload") { shadowOf(web).reloadInvocations == 1 }
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorViewWhoseButtonReloads() {
        val activity = open("$DOMAIN#/help")
        val web = webView(activity)
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "$DOMAIN#/help")
        // The error view is a sibling of the WebView, found as the visible child holding
        // btn_Refresh; its click must reload exactly once.
        val page = web.parent as ViewGroup
        val refresh = (0 until page.childCount).map { page.getChildAt(it) }
            .first { it.visibility == View.VISIBLE && it.findViewById<View>(R.id.btn_Refresh) != null }
            .findViewById<View>(R.id.btn_Refresh)
        refresh.performClick()
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}
