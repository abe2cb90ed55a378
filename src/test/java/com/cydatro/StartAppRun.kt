/*
 * Drives a full app start under Robolectric and saves a picture of the result. A ShopServer on a
 * free port is published through the cydatro.server property, and MainActivity is built from the
 * package's launch intent. The splash, the policy dialog, the phone-state explainer and the
 * promotion are then answered in that order, each found by polling the fragment manager while the
 * main looper runs. The property is cleared and the server stopped even when a step times out.
 */
package com.cydatro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydatro.stub.ShopServer
import com.cydatro.ui.PolicyDialogFragment
import com.cydatro.ui.PromoteDialog
import com.cydatro.ui.SplashFragment
import com.cydatro.ui.common.AppPermissionDialog
import com.cydatro.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): starts the shop stand-in, launches the app from its launcher intent
 * as a first-run user who agrees to the policy, and writes the screen to target/screen.png. The app's
 * log goes to the console. Kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartAppRun {

    @Test
    fun run() {
        // Routes Robolectric's Log output to stdout.
        ShadowLog.stream = System.out
        // Port 0 lets the server take any free port, and url() gives the address it actually
        // bound.
        val server = ShopServer.start(0)
        System.setProperty("cydatro.server", server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            // The !! throws a NullPointerException if the manifest declares no launcher activity.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("start: launching ${intent.component!!.className} against the shop stand-in at ${server.url()}")
            // setup() takes the activity through create, start, resume and visible before any
            // polling begins.
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

            // The lambda yields the agree button only once it is enabled; until then it returns
            // null and polling continues.
            val policy = waitFor(activity, "the splash and the policy dialog") {
                activity.find<PolicyDialogFragment>()?.view?.findViewById<Button>(R.id.btn_Agree)?.takeIf { it.isEnabled }
            }
            println("start: agreeing to the policy")
            policy.performClick()
            // find(false) also counts a splash with no view, so this returns only after the
            // fragment has left the manager.
            waitFor(activity, "the splash to go") { if (activity.find<SplashFragment>(false) == null) Unit else null }
            waitFor(activity, "the phone-state explainer") { activity.find<AppPermissionDialog>()?.view?.findViewById<View>(R.id.btn_Cancel) }
                .performClick()
            println("start: phone-state explainer answered with cancel")
            waitFor(activity, "the promotion") { activity.find<PromoteDialog>()?.view?.findViewById<ImageButton>(R.id.btn_Close) }
                .performClick()
            println("start: promotion closed")
            // Keeps the looper turning for five wall-clock seconds so content loaded after the
            // last dialog can draw before the capture.
            idle(5000)

            val root = activity.window.decorView
            // The decor view's laid-out size sets the picture size; at the configured 360×640 dp
            // xxhdpi screen (3×) that is up to 1080×1920 px.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and the target folder must already
            // exist or opening the stream fails.
            val png = File("target/screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("start: the screen is in ${png.absolutePath}")
        } finally {
            System.clearProperty("cydatro.server")
            server.stop()
        }
    }

    /**
     * Returns the first fragment of type T; with withView true it must also have a created view,
     * which callers need in order to reach its buttons.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(withView: Boolean = true): T? =
        supportFragmentManager.fragments.firstOrNull { it is T && (!withView || it.view != null) } as T?

    private fun idle(millis: Long) {
        // Each turn moves the looper clock 100 ms and sleeps 20 ms of real time, so background
        // threads keep working while posted and delayed tasks run.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Drains whatever is due after the last turn.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls value before each turn, so something already present returns without idling; 30 s of
     * wall clock with 20 ms sleeps allows at most 1500 turns.
     */
    private fun <T> waitFor(activity: FragmentActivity, what: String, value: () -> T?): T {
        println("start: waiting for $what")
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // error throws IllegalStateException, and the finally in run still cleans up the server
        // after it.
        error("${activity.javaClass.simpleName}: no $what after 30 s")
    }
}
