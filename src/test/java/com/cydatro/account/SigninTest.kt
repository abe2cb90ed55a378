/*
 * Drives the account screens end to end under Robolectric. Each test seeds members and the store
 * config through the user API service or the helpers inherited from AccountTestSupport, then
 * launches a screen and types and taps through its data-bound views. It then checks the screen
 * (finishing, result code, next started activity), the saved user and the server's member record.
 * Each test calls storeConfig() before launching, so the screens find a saved config as they would
 * after app start. Where a final tap should cause a fresh save of that config, markStoreConfig()
 * comes just before the tap, so storeConfigSavedAgain() can tell the new save from the old one.
 */
package com.cydatro.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.net.AppApiManager
import com.cydatro.databinding.ActivityBindingAccountBinding
import com.cydatro.databinding.ActivityBindingBinding
import com.cydatro.databinding.ActivityBindingRegisterBinding
import com.cydatro.databinding.ActivityCancelLogoffBinding
import com.cydatro.databinding.ActivityRegisterBinding
import com.cydatro.databinding.ActivityResetPswBinding
import com.cydatro.databinding.ActivitySigninBinding
import com.cydatro.databinding.ActivitySigninWayBinding
import com.cydatro.pojo.response.WxAuthResult
import com.cydatro.ui.user.signin.BindingAccountActivity
import com.cydatro.ui.user.signin.BindingActivity
import com.cydatro.ui.user.signin.BindingRegisterActivity
import com.cydatro.ui.user.signin.CancelLogoffActivity
import com.cydatro.ui.user.signin.InvCodeDialogFragment
import com.cydatro.ui.user.signin.PictureVerifyDialogFragment
import com.cydatro.ui.user.signin.RegisterActivity
import com.cydatro.ui.user.signin.ResetPswActivity
import com.cydatro.ui.user.signin.SigninActivity
import com.cydatro.ui.user.signin.SigninViewModel
import com.cydatro.ui.user.signin.SigninWayActivity
import com.cydatro.ui.user.signin.SigninWayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in, registration, password reset, first WeChat login and the cancellation notice. */
@RunWith(RobolectricTestRunner::class)
class SigninTest : AccountTestSupport() {
    /**
     * Number used for the member in most tests; each test that needs it registers it with member()
     * first, so no test depends on another's data.
     */
    private val phone = "13900139001"

    /**
     * Returns the data binding of the layout set as content view: the first child of
     * android.R.id.content is the inflated root, and getBinding returns its binding. The !! fails
     * the test if the layout was not set through data binding. B comes from the declared type at
     * the call site, as in val b: ActivitySigninBinding = activity.binding().
     */
    private fun <B : ViewDataBinding> Activity.binding(): B =
            DataBindingUtil.getBinding(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * The code the activity passed to setResult, read from its Robolectric shadow; RESULT_OK is
     * expected after every successful sign-in, link or registration.
     */
    private fun resultOf(activity: Activity) = shadowOf(activity).resultCode

    /** What WeChat login gives for a WeChat account the shop has no member for (the stand-in's error 15 and passkey). */
    private fun unknownWeChat(code: String): WxAuthResult =
            AppApiManager.getInstance().userApiService.requestWxAuth(code = code).blockingFirst().also { assertEquals("15", it.errCode) }

    /**
     * Covers the policy gate, both entry buttons, the privacy link and a first WeChat login.
     * nextStartedActivity pops the shadow's queue, so each assertion sees only the activity
     * started by the tap just before it.
     */
    @Test
    fun signinWayChoices() {
        storeConfig()
        // The WeChat-login plugin gate stays closed on the stand-in, so this starts behind it.
        val activity = launch<SigninWayActivity>()
        val b: ActivitySigninWayBinding = activity.binding()
        tap(b.btnSignin)
        assertNull("nothing opens until the policy is accepted", shadowOf(activity).nextStartedActivity)

        // Tapping the checkbox toggles it, which the next assertion confirms before the gated
        // buttons are tried again.
        tap(b.cbPolicy)
        assertTrue(b.cbPolicy.isChecked)
        tap(b.btnSignin)
        assertEquals(SigninActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(b.btnRegister)
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The policy links arrive asynchronously through SigninWayViewModel. tapLink's first{}
        // throws while no matching span exists, so the test waits until policy is set.
        waitFor("policy links loaded") { ViewModelProvider(activity).get(SigninWayViewModel::class.java).policy != null }
        tapLink(b.tvPolicy, "隐私政策")
        // The expected URL is the server's base url() with "privacy/policy.html" appended, passed
        // as the "url" extra.
        assertEquals(server.url() + "privacy/policy.html", shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        tap(b.btnSigninWx)
        // "wx-code-60" has no member on the server, so the answer is the error 15 result, and the
        // app is expected to route to binding.
        weChatAnswers("wx-code-60")
        var binding: Intent? = null
        // The intent is captured inside the condition because nextStartedActivity removes it from
        // the queue; reading it again afterwards would give null.
        waitFor("first WeChat login goes to binding") { shadowOf(activity).nextStartedActivity?.also { binding = it } != null }
        assertEquals(BindingActivity::class.java.name, binding!!.component!!.className)
        // The WxAuthResult travels as a Serializable extra keyed by its own simple class name, the
        // same key the later tests use to start BindingActivity.
        val result = binding!!.getSerializableExtra(WxAuthResult::class.java.simpleName) as WxAuthResult
        assertEquals("15", result.errCode)
        // The welcome line is "欢迎你，" followed by the WeChat name from the result.
        val welcome = launch<BindingActivity>(binding).binding<ActivityBindingBinding>()
        assertEquals("欢迎你，" + result.name, welcome.tvNickName.text.toString())
    }

    @Test
    fun signinWithPasswordAndCaptcha() {
        // Three attempts in order: wrong password, wrong captcha, then both right.
        member(phone, "secret1")
        storeConfig()
        val activity = launch<SigninActivity>()
        val b: ActivitySigninBinding = activity.binding()
        val vm = ViewModelProvider(activity).get(SigninViewModel::class.java)
        tap(b.cbPolicy)

        // shownCaptcha waits until the server holds a code for the view model's current
        // random20Num, that is, until the screen has fetched its captcha picture.
        type(b.edtPhone, phone); type(b.edtPsw, "wrong-1"); type(b.edtVerifyCode, shownCaptcha(vm._userApiModule))
        tap(b.btnSignin)
        // After a wrong password, both the password and the captcha field are expected to be
        // emptied, and the screen stays open.
        waitFor("wrong password resets the fields") { b.edtPsw.text.toString().isEmpty() && b.edtVerifyCode.text.toString().isEmpty() }
        assertFalse(activity.isFinishing)

        // "XXXX" is typed as an answer the current captcha does not match.
        type(b.edtPsw, "secret1"); type(b.edtVerifyCode, "XXXX")
        tap(b.btnSignin)
        waitFor("wrong captcha resets the code") { b.edtVerifyCode.text.toString().isEmpty() }
        // After a wrong captcha, only the code field is emptied; the password is kept.
        assertEquals("secret1", b.edtPsw.text.toString())

        // Tapping the captcha image makes the module fetch a new one, so shownCaptcha then reads
        // the code for the new key.
        tap(b.ivVerifyCode)
        type(b.edtVerifyCode, shownCaptcha(vm._userApiModule))
        // The config is marked before the successful tap, so any save that follows the sign-in
        // replaces the mark.
        markStoreConfig()
        tap(b.btnSignin)
        // waitUntilGone destroys the activity as soon as it is finishing, before later replies are
        // handled. The config save awaited below must therefore complete even though the screen is
        // already gone.
        waitUntilGone(activity, "signed in")
        assertEquals(Activity.RESULT_OK, resultOf(activity))
        assertEquals(phone, savedUser()!!.phone)
        waitFor("the store config asked after signing in is saved") { storeConfigSavedAgain() }
        // The signed-in phone is stored under "last_signin_phone" and prefilled into the phone
        // field of a new sign-in screen.
        assertEquals(phone, SaveObjectUtils.getObjectFromFile(app, "last_signin_phone"))
        assertEquals(phone, launch<SigninActivity>().binding<ActivitySigninBinding>().edtPhone.text.toString())
    }

    @Test
    fun registerWithInviteCode() {
        // Registers the inviter first; server.member returns its record, with the invcode,
        // nickname and id the assertions use.
        member("13900139000")
        val inviter = server.member("13900139000")
        storeConfig()
        val activity = launch<RegisterActivity>()
        val b: ActivityRegisterBinding = activity.binding()
        assertEquals("添加邀请码（选填）", b.tvInvCode.text.toString())

        type(b.edtPhone, phone)
        tap(b.btnPhoneVerify)
        // solveCaptcha reads the dialog's private _userApiModule by reflection to learn which
        // captcha it shows.
        solveCaptcha(activity.supportFragmentManager)
        // A code counts as sent once the server has recorded it and the button is disabled for its
        // countdown.
        waitFor("SMS sent") { server.lastSmsCode(phone) != null && !b.btnPhoneVerify.isEnabled }
        type(b.edtPhoneVerify, server.lastSmsCode(phone)); type(b.edtPsw, "secret1")

        // Tapping the invite label opens InvCodeDialogFragment; first{} throws if it has not been
        // added by the time the tap's idle returns.
        tap(b.tvInvCode)
        val inv = activity.supportFragmentManager.fragments.first { it is InvCodeDialogFragment }
        type(inv.requireView().findViewById(R.id.et_Invcode), inviter.invcode)
        tap(inv.requireView().findViewById(R.id.btn_Confirm))
        // The inviter row becomes visible only after the invite code has been looked up on the
        // server.
        waitFor("inviter shown") { b.containerInviter.visibility == View.VISIBLE }
        assertEquals(inviter.nickname, b.tvNickName.text.toString())

        tap(b.cbPolicy)
        tap(b.btnRegister)
        waitFor("registered and signed in") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, resultOf(activity))
        // The server's record of the new member carries the inviter's id.
        assertEquals(inviter.id, server.member(phone).inviterId)
        assertEquals(phone, savedUser()!!.phone)
    }

    @Test
    fun register_emptyPhoneCannotAskForACode() {
        storeConfig()
        val b: ActivityRegisterBinding = launch<RegisterActivity>().binding()
        // With the phone empty, both the code button and the register button start disabled.
        assertFalse(b.btnPhoneVerify.isEnabled)
        assertFalse(b.btnRegister.isEnabled)
    }

    @Test
    fun register_phoneTheCodeRejectsGetsNoCaptcha() {
        storeConfig()
        val activity = launch<RegisterActivity>()
        val b: ActivityRegisterBinding = activity.binding()
        // "1390013" is seven digits, shorter than the eleven-digit number used elsewhere.
        type(b.edtPhone, "1390013")
        tap(b.btnPhoneVerify)
        assertFalse(dialogFragmentShown(activity, PictureVerifyDialogFragment::class.java))
        // The tap must open no captcha dialog, and the server must record no code for that number.
        assertNull(server.lastSmsCode("1390013"))
    }

    @Test
    fun resetPassword() {
        member(phone, "secret1")
        storeConfig()
        val signin = launch<SigninActivity>()
        tap(signin.binding<ActivitySigninBinding>().tvForgotPsw)
        // follow asserts that the forgot-password tap started ResetPswActivity and launches it
        // from that intent.
        val activity = follow<ResetPswActivity>(signin)
        val b: ActivityResetPswBinding = activity.binding()
        type(b.edtPhone, phone)
        tap(b.btnPhoneVerify)
        // The dialog is kept so that its isAdded can show that it closed once the code was sent.
        val dialog = solveCaptcha(activity.supportFragmentManager)
        // The code is sent: the dialog closes and the button counts down.
        waitFor("SMS sent") { server.lastSmsCode(phone) != null && !dialog.isAdded && !b.btnPhoneVerify.isEnabled }
        type(b.edtPhoneVerify, server.lastSmsCode(phone)); type(b.edtPsw, "secret9")
        tap(b.btnFinish)
        waitFor("password reset") { activity.isFinishing }
        // The new password is accepted and the old one is refused by the server's record.
        assertTrue(server.member(phone).checkPassword("secret9"))
        assertFalse(server.member(phone).checkPassword("secret1"))
    }

    @Test
    fun firstWeChatLoginLinksAnExistingAccount() {
        member(phone)
        storeConfig()
        // Calls requestWxAuth directly to get the result a first WeChat login produces, then
        // starts BindingActivity with it, as the sign-in choices do.
        val wx = unknownWeChat("wx-code-64a")
        val choose = launch<BindingActivity>(Intent().putExtra(WxAuthResult::class.java.simpleName, wx))
        tap(choose.binding<ActivityBindingBinding>().btnBinding)
        val activity = follow<BindingAccountActivity>(choose)
        val b: ActivityBindingAccountBinding = activity.binding()
        assertEquals("欢迎你，" + wx.name, b.tvName.text.toString())
        type(b.edtPhone, phone)
        tap(b.btnPhoneVerify)
        solveCaptcha(activity.supportFragmentManager)
        waitFor("SMS sent") { server.lastSmsCode(phone) != null && !b.btnPhoneVerify.isEnabled }
        type(b.edtPhoneVerify, server.lastSmsCode(phone))
        markStoreConfig()
        tap(b.btnBinding)
        waitUntilGone(activity, "linked and signed in")
        assertEquals(Activity.RESULT_OK, resultOf(activity))
        // Linking stores a WeChat openid on the existing member.
        assertNotNull(server.member(phone).wxOpenid)
        assertEquals(phone, savedUser()!!.phone)
        waitFor("the store config asked after linking is saved") { storeConfigSavedAgain() }

        // The linked WeChat account now signs in from the sign-in choices.
        SaveObjectUtils.deleteObjectFromFile(app, "user_info")
        // Marked again, because linking already replaced the earlier mark.
        markStoreConfig()
        val way = launch<SigninWayActivity>()
        val w: ActivitySigninWayBinding = way.binding()
        tap(w.cbPolicy)
        tap(w.btnSigninWx)
        // The same code "wx-code-64a" now maps to the linked member, so the login finishes the
        // choices screen without going through binding.
        weChatAnswers("wx-code-64a")
        waitUntilGone(way, "signed in with WeChat")
        assertEquals(Activity.RESULT_OK, resultOf(way))
        assertEquals(phone, savedUser()!!.phone)
        waitFor("the store config asked after signing in is saved") { storeConfigSavedAgain() }
    }

    @Test
    fun firstWeChatLoginRegistersANewAccount() {
        member("13900139000")
        val inviter = server.member("13900139000")
        storeConfig()
        // A code distinct from "wx-code-64a", so this WeChat identity is unknown to the server.
        val wx = unknownWeChat("wx-code-64b")
        val choose = launch<BindingActivity>(Intent().putExtra(WxAuthResult::class.java.simpleName, wx))
        tap(choose.binding<ActivityBindingBinding>().btnRegister)
        val activity = follow<BindingRegisterActivity>(choose)
        val b: ActivityBindingRegisterBinding = activity.binding()
        type(b.edtPhone, phone)
        tap(b.btnPhoneVerify)
        solveCaptcha(activity.supportFragmentManager)
        waitFor("SMS sent") { server.lastSmsCode(phone) != null && !b.btnPhoneVerify.isEnabled }
        type(b.edtPhoneVerify, server.lastSmsCode(phone)); type(b.edtPsw, "secret1")
        tap(b.tvInvCode)
        val inv = activity.supportFragmentManager.fragments.first { it is InvCodeDialogFragment }
        type(inv.requireView().findViewById(R.id.et_Invcode), inviter.invcode)
        tap(inv.requireView().findViewById(R.id.btn_Confirm))
        waitFor("inviter shown") { b.containerInviter.visibility == View.VISIBLE }
        tap(b.btnFinish)
        waitFor("registered, linked and signed in") { activity.isFinishing }
        // Registering through binding both stores the openid and records the inviter on the new
        // member.
        assertNotNull(server.member(phone).wxOpenid)
        assertEquals(inviter.id, server.member(phone).inviterId)
        assertEquals(phone, savedUser()!!.phone)
    }

    @Test
    fun pendingCancellationNotice() {
        val csid = member(phone, "secret1")
        val users = AppApiManager.getInstance().userApiService
        // The captcha key is the text after "r=" in the captcha URL; fetchedCaptcha gives the code
        // for that key.
        val key = com.cydatro.module.UserApiModule().createImgUrl().substringAfter("r=")
        // Requests the SMS code with the "注销" purpose and the member's csid, then files the
        // cancellation with it, so the member has a pending cancellation before signing in.
        users.requestSmsCode(phone, key, fetchedCaptcha(key), "注销", csid, null, null, storeConfig().cmsId).blockingFirst()
        assertTrue(users.cancelApply(csid, phone, server.lastSmsCode(phone)).blockingFirst().isSuccess)

        val signin = launch<SigninActivity>()
        val b: ActivitySigninBinding = signin.binding()
        val vm = ViewModelProvider(signin).get(SigninViewModel::class.java)
        tap(b.cbPolicy)
        type(b.edtPhone, phone); type(b.edtPsw, "secret1"); type(b.edtVerifyCode, shownCaptcha(vm._userApiModule))
        tap(b.btnSignin)
        // Sign-in still finishes, and the screen it starts is expected to be the cancellation
        // notice.
        waitFor("signed in") { signin.isFinishing }
        val notice = follow<CancelLogoffActivity>(signin)
        // Back is pressed and the looper idled; the notice is expected to stay open.
        notice.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("back does not leave the notice", notice.isFinishing)
        tap(notice.binding<ActivityCancelLogoffBinding>().btnEnter)
        assertTrue(notice.isFinishing)
        // Entering the shop from the notice resets the member's cancelApplyAt to 0.
        assertEquals("the application is withdrawn", 0L, server.member(phone).cancelApplyAt)
    }
}
