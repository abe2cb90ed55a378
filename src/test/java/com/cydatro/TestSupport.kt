package com.cydatro

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.cydatro.stub.ShopServer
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
        server = ShopServer.start(0)
        System.setProperty("cydatro.server", server.url())
    }

    @After
    fun stopShopStandIn() {
        System.clearProperty("cydatro.server")
        server.stop()
    }

    /** The code of the captcha picture for [key], the picture fetched from the stand-in first as another client would. */
    fun fetchedCaptcha(key: String): String {
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api.php?do=captcha&r=" + key).build()).execute().close()
        return server.captchaCode(key)
    }

    /** Runs the main looper (and its clock, [stepMs] a turn) until [done] holds, for at most [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, stepMs: Long = 50, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
