/*
 * Starts the app in prepared states through the StartTestBase helpers and checks the work the main
 * screen does after the splash, from profile refresh and sign-out through update, permission,
 * promotion and clipboard prompts to shake handling and the agent reminder. Server state is
 * changed first through the shop server's API or member record, then launch starts the app and
 * waitFor polls until the expected outcome shows.
 */
package com.cydatro.start

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Environment
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cydatro.R
import com.cydatro.common.AppPrefs
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.AppApiManager
import com.cydatro.ui.AppInfoActivity
import com.cydatro.ui.AuthRemindDiglogFragment
import com.cydatro.ui.ClipDataDialogFragment
import com.cydatro.ui.PromoteDialog
import com.cydatro.ui.common.AppPermissionDialog
import com.cydatro.ui.home.TimedSpikeActivity
import com.cydatro.ui.search.SearchActivity
import com.cydatro.ui.web.WebActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** What the main screen does once the splash is gone. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest : StartTestBase() {

    @Test
    fun theSignedInProfileIsRefreshedAtStart() {
        returningUser()
        val csid = register("13800138006")
        storeSignedIn(csid)
        // The nickname changes only on the server after the session is stored locally, so 小美 can
        // reach the stored user only through a refresh at start.
        api("cms_member_myinfo_edit", "csid" to csid, "nickname" to "小美")
        launch()
        waitFor("the fresh profile") { storedUser()?.nickName == "小美" }
    }

    @Test
    fun aSessionEndedElsewhereSignsTheUserOut() {
        returningUser()
        val csid = register("13800138007")
        storeSignedIn(csid)
        // Ending the session on the server leaves the stored session stale; the app has to find
        // that out at start and clear the stored user.
        api("cms_member_logout", "csid" to csid)
        launch()
        waitFor("the sign-out") { storedUser() == null }
    }

    @Test
    fun aNewerVersionOnWifiIsDownloadedAndOfferedForInstall() {
        returningUser()
        setNetwork(true)
        // The network is on and external storage mounted before launch, then acceptUpdate goes
        // through the offer.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        launch()
        acceptUpdate()
    }

    @Test
    fun thePhoneStateExplainerAsksTheSystemThenThePromotionFollows() {
        AppPrefs.saveIsAgreePolicy(true)
        // These two prefs take the place of returningUser, and with them the phone-state explainer
        // shows before the promotion.
        AppPrefs.savePolicyReviseCode(2)
        val activity = launch()
        waitFor("the explainer") { activity.shown<AppPermissionDialog>() != null }
        val explainer = activity.shown<AppPermissionDialog>()!!.requireView()
        assertEquals("设备状态", explainer.findViewById<TextView>(R.id.tv_Permission).text.toString())
        explainer.findViewById<Button>(R.id.btn_Allow).performClick()
        idle()

        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions)
        // Robolectric records the permission request without answering it, so the denial is handed
        // to the activity by hand; the promotion must still follow.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("the promotion") { activity.shown<PromoteDialog>("PopPromote") != null }
    }

    @Test
    fun thePromotionOpensItsRouteAndComesOncePerPeriod() {
        returningUser()
        val activity = launch()
        waitFor("the promotion") { activity.shown<PromoteDialog>("PopPromote") != null }
        val promote = activity.shown<PromoteDialog>("PopPromote")!!.requireView()
        assertEquals("新人专享：限时秒杀 9.9 元起", promote.findViewById<TextView>(R.id.tv_AdContent).text.toString())
        promote.findViewById<Button>(R.id.btn).apply { assertEquals("去看看", text.toString()) }.performClick()
        idle()
        // The 去看看 button opens the promotion's route, here the timed spike screen.
        assertEquals(TimedSpikeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitFor("the promotion to close") { activity.shown<PromoteDialog>() == null }

        // A second launch in the same test falls in the same period, so after the splash and
        // another second no promotion may show.
        val again = launch()
        waitFor("splash to go") { splashGone(again) }
        idle(1000)
        assertNull(again.shown<PromoteDialog>())
    }

    @Test
    fun copiedGoodsTextIsOfferedForSearchOnceThePromotionCloses() {
        returningUser()
        val text = "京东好物 https://item.jd.com/100.html"
        (app.getSystemService(ClipboardManager::class.java)).setPrimaryClip(ClipData.newPlainText("", text))
        val activity = launch()
        waitFor("the promotion") { activity.shown<PromoteDialog>("PopPromote") != null }
        // Closing the promotion is what lets the search offer appear.
        activity.shown<PromoteDialog>("PopPromote")!!.requireView().findViewById<ImageButton>(R.id.btn_Close).performClick()

        waitFor("the search offer") { activity.shown<ClipDataDialogFragment>() != null }
        val offer = activity.shown<ClipDataDialogFragment>()!!.requireView()
        assertEquals(text, offer.findViewById<TextView>(R.id.tv_Content).text.toString())
        offer.findViewById<TextView>(R.id.btn_Search).performClick()
        idle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // The whole copied text, link included, goes to the search as keywords.
        assertEquals(text, search.getStringExtra("keywords"))
    }

    @Test
    fun shakingOpensTheAppInfoScreen() {
        returningUser()
        // The mobile connection is what the app info screen later reports as its network type.
        setNetwork(true, ConnectivityManager.TYPE_MOBILE)
        val controller = launchController()
        val activity = controller.get()
        val sensors = activity.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        // The accelerometer is added after launch, so pausing and resuming lets the activity
        // register its listener again with the sensor present.
        controller.pause().resume()
        waitFor("splash to go") { splashGone(activity) }

        for (value in listOf(0f, 1000f)) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(value, value, value)).build())
            // A jump from 0 to 1000 on every axis, with real time between the readings, is what
            // the test sends as a shake.
            Thread.sleep(100)
        }
        waitFor("the shake prompt") { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        // The positive button of the newest AlertDialog accepts the prompt.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val open = shadowOf(activity).nextStartedActivityForResult
        // App info opens for a result with request code 1.
        assertEquals(1, open.requestCode)

        val info = build(AppInfoActivity::class.java, open.intent).get()
        // The client address fills in asynchronously, so it is polled.
        waitFor("the client address") { info.findViewById<TextView>(R.id.tv_IPAddrs).text.toString() == "127.0.0.1" }
        assertEquals("3.3.5_392", info.findViewById<TextView>(R.id.tv_AppVer).text.toString())
        assertEquals("移动网络", info.findViewById<TextView>(R.id.tv_NetType).text.toString())
        info.findViewById<Button>(R.id.btn_CleanCache).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the cache clean sets RESULT_OK on the info screen.
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
    }

    @Test
    fun anAgentWithoutTaobaoAuthorisationIsRemindedAndSentToAuthorise() {
        returningUser()
        val phone = "13800138014"
        val csid = register(phone)
        // Agent status is set on the server's member record before the session is stored.
        server.member(phone).agent = true
        storeSignedIn(csid)
        // Every start saves the store config first, so a signed-in member's phone has one.
        SaveObjectUtils.saveObjectToFile(app, "domain_info", AppApiManager.getInstance().appApiService.requestAppInfo("62", csid).blockingFirst().data)
        val activity = launch()
        waitFor("the reminder") { activity.shown<AuthRemindDiglogFragment>() != null }
        val remind = activity.shown<AuthRemindDiglogFragment>()!!
        // The reminder cannot be dismissed by back or an outside tap.
        assertTrue(!remind.isCancelable)
        remind.requireView().findViewById<Button>(R.id.btn_Auth).performClick()
        idle()

        var auth: Intent? = null
        // Each nextStartedActivityForResult call consumes its record, so the first intent found is
        // kept across polls.
        waitFor("the authorisation page") { auth = auth ?: shadowOf(activity).nextStartedActivityForResult?.intent; auth != null }
        assertEquals(WebActivity::class.java.name, auth!!.component!!.className)
        assertTrue(auth!!.getStringExtra("url")!!.startsWith(server.url() + "auth/taobao?state="))
        assertTrue(auth!!.hasExtra("finish_activity"))
    }
}
