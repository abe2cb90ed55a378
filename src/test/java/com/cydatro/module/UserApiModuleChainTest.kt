/*
 * Runs the member flow through UserApiModule and AppApiModule directly: the store config supplies
 * the cms id, createImgUrl sets the key used for each captcha, a wrong SMS code is refused before
 * the right one registers, and sign-in returns a csid whose profile matches.
 */
package com.cydatro.module

import com.cydatro.ShopStandInTest
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The app's own modules reach the shop stand-in through the `cydatro.server` setting. */
class UserApiModuleChainTest : ShopStandInTest() {

    @Before
    fun start() {
        // Main thread scheduling runs inline on the trampoline, so blockingFirst completes without
        // a looper.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @Test
    fun captchaSmsRegisterSignInAndMyInfo() {
        val users = UserApiModule()
        val cmsId = AppApiModule().requestAppInfo(null).blockingFirst().data.cmsId
        val phone = "13800138001"

        users.createImgUrl()
        val key = users.random20Num!!
        assertTrue(users.requestSmsCode(phone, key, fetchedCaptcha(key), "注册").blockingFirst().isSuccess)
        // Picks a code sure to differ from the one sent.
        val wrong = if (server.lastSmsCode(phone) == "000000") "111111" else "000000"
        assertFalse(users.requestRegisterCMS(cmsId, phone, "secret1", wrong).blockingFirst().isSuccess)
        val registered = users.requestRegisterCMS(cmsId, phone, "secret1", server.lastSmsCode(phone)).blockingFirst()
        assertTrue(registered.isSuccess)

        // A key is made again before sign-in, which reads random20Num after this call.
        users.createImgUrl()
        val signKey = users.random20Num!!
        val signedIn = users.signInCMS(cmsId, phone, signKey, fetchedCaptcha(signKey), "secret1").blockingFirst()
        assertTrue(signedIn.isSuccess)

        val info = users.requestUserInfo(signedIn.csid).blockingFirst()
        assertTrue(info.isSuccess)
        assertEquals(phone, info.data.phone)
        assertEquals(signedIn.csid, info.data.csid)
    }
}
