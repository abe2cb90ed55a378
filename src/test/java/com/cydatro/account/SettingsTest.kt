/*
 * Exercises SettingActivity and the screens it opens, end to end. Each test signs a member in on
 * the ShopServer, launches the settings screen, and acts through taps and typing. It then checks
 * that the server's member record, the profile saved on the device and the text on screen agree.
 * Screens reached from settings are opened with follow, so the intent the app really started is
 * what launches them, and views are reached through their data binding objects. Asynchronous
 * results are awaited with waitFor; fixed delays are used only where a test checks that nothing
 * changed.
 */
package com.cydatro.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.blankj.rxbus.RxBus
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.hideName
import com.cydatro.databinding.ActivityBindingAlipayBinding
import com.cydatro.databinding.ActivityChangeNicknameBinding
import com.cydatro.databinding.ActivityChangePswBinding
import com.cydatro.databinding.ActivityLogoffBinding
import com.cydatro.databinding.ActivityPaySettingBinding
import com.cydatro.databinding.ActivityPrivacyAgreementBinding
import com.cydatro.databinding.ActivitySettingBinding
import com.cydatro.databinding.FragmentVerifyTelephoneBinding
import com.cydatro.ui.user.AppAlert2Dialog
import com.cydatro.ui.user.AppAlertDialog
import com.cydatro.ui.user.setting.AboutFragment
import com.cydatro.ui.user.setting.BindingAlipayActivity
import com.cydatro.ui.user.setting.ChangeNicknameActivity
import com.cydatro.ui.user.setting.ChangePswActivity
import com.cydatro.ui.user.setting.LogoffAccountActivity
import com.cydatro.ui.user.setting.PaySettingActivity
import com.cydatro.ui.user.setting.PrivacyAgreementActivity
import com.cydatro.ui.user.setting.SettingActivity
import com.cydatro.ui.user.setting.VerifyTelephoneFragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The settings screen and the screens it opens, signed in against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AccountTestSupport() {
    private val phone = "13800138001"

    /**
     * The first child of the content frame is the root the activity inflated; the !! fails for a
     * layout that wasn't set through data binding.
     */
    private fun <B : androidx.databinding.ViewDataBinding> Activity.binding(): B =
            DataBindingUtil.getBinding(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun settings(): Pair<SettingActivity, ActivitySettingBinding> {
        val activity = launch<SettingActivity>()
        return activity to activity.binding()
    }

    /** Picks [file] as the new avatar the way a user does: row, storage allowed, "从相册选择", the gallery's answer. */
    private fun pickAvatar(activity: SettingActivity, b: ActivitySettingBinding, file: File) {
        // Granted up front, so no permission request stands between the row and the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(b.layoutFace)
        // The last MaterialDialog still showing is the option list the row opened.
        val dialog = ShadowDialog.getShownDialogs().last { it is MaterialDialog && it.isShowing } as MaterialDialog
        val list: RecyclerView = dialog.getRecyclerView()
        // A manual measure and layout create the row holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Position 1 is the second row of the option list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker was started for a result; its intent is checked and then answered as the
        // gallery would answer it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The result data is a file Uri pointing at the given file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun overviewAndNewAvatar() {
        signedIn(phone)
        val (activity, b) = settings()
        // The nickname row shows the phone masked, with the first three and last four digits kept:
        // 13800138001 becomes 138****8001.
        assertEquals("138****8001", b.tvNickName.text.toString())
        assertEquals("未绑定", b.tvPay.text.toString())
        assertEquals("未绑定", b.tvWechat.text.toString())
        assertTrue(b.tvPolicy.text.endsWith("服务条款"))
        // The default avatar's bitmap, compared pixel by pixel with sameAs before and after the
        // upload.
        val defaultFace = (ContextCompat.getDrawable(activity, R.drawable.img_default_face) as BitmapDrawable).bitmap
        assertTrue((b.ivFace.drawable as BitmapDrawable).bitmap.sameAs(defaultFace))

        // A real 64×64 PNG file made with the JVM's ImageIO.
        val png = File.createTempFile("face", ".png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        pickAvatar(activity, b, png)
        // The upload reached the server when the member record carries the uploaded address.
        waitFor("avatar stored") { server.member(phone).face?.startsWith("http://api.shop.example/uploads/cms-") == true }
        // After that, the screen has refreshed and saved the profile with the new face.
        waitFor("profile refreshed") { savedUser()?.face?.contains("/uploads/cms-") == true }
        // Only a change of bitmap is checked, not its content.
        waitFor("uploaded avatar shown") { (b.ivFace.drawable as? BitmapDrawable)?.bitmap?.sameAs(defaultFace) == false }
        // The loading indicator is hidden once all of that has happened.
        assertEquals(View.GONE, b.pbLoading.visibility)
    }

    @Test
    fun failedUploadKeepsTheOldAvatar() {
        signedIn(phone)
        val (activity, b) = settings()
        // A file whose content is no image.
        val notAnImage = File.createTempFile("face", ".txt").apply { writeText("not a picture") }
        pickAvatar(activity, b, notAnImage)
        // Nothing signals a failure, so 1.5 s of real time lets any upload attempt run its course
        // before the test checks that nothing changed.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        // Neither the server nor the saved profile has gained a face.
        assertNull(server.member(phone).face)
        assertNull(savedUser()!!.face)
    }

    @Test
    fun changeNickname() {
        signedIn(phone)
        val (settings, s) = settings()
        tap(s.layoutNickName)
        val activity = follow<ChangeNicknameActivity>(settings)
        val b: ActivityChangeNicknameBinding = activity.binding()
        // The edit screen starts from the current masked name.
        assertEquals("138****8001", b.tvNickName.text.toString())

        // Eleven characters, one past the ten allowed, keep confirm disabled, and so does the
        // empty name that follows.
        type(b.edtNickname, "一二三四五六七八九十一")
        assertFalse("over ten characters is refused", b.btnConfirm.isEnabled)
        type(b.edtNickname, "")
        assertFalse("an empty name is refused", b.btnConfirm.isEnabled)

        type(b.edtNickname, "小明")
        tap(b.btnConfirm)
        // Finishing is the sign of success, and the server and saved profile are checked after it.
        waitFor("nickname saved and screen closed") { activity.isFinishing }
        assertEquals("小明", server.member(phone).nickname)
        assertEquals("小明", savedUser()!!.nickName)
        // SettingActivity is still alive underneath and must pick up the new name.
        waitFor("settings show it") { s.tvNickName.text.toString() == "小明" }
    }

    @Test
    fun changePassword() {
        signedIn(phone, "secret1")
        val (settings, s) = settings()
        tap(s.layoutChangePsw)
        val activity = follow<ChangePswActivity>(settings)
        val b: ActivityChangePswBinding = activity.binding()

        // First attempt: a wrong old password with a matching new pair.
        type(b.edtOldPsw, "wrong-1"); type(b.edtNewPsw, "secret2"); type(b.edtAgainPsw, "secret2")
        tap(b.btnConfirm)
        // There is no success signal to wait for, so 600 ms of real time lets the refusal arrive.
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idle()
        // Second attempt: the right old password, but a confirmation that differs from the new one
        // still in its field.
        type(b.edtOldPsw, "secret1"); type(b.edtAgainPsw, "secret3")
        tap(b.btnConfirm)
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idle()
        assertFalse("a wrong old password or a mismatch is refused", activity.isFinishing)
        // Neither attempt changed the password on the server.
        assertTrue(server.member(phone).checkPassword("secret1"))

        // Only the confirmation is retyped; the old and new fields keep their values from the
        // previous attempt.
        type(b.edtAgainPsw, "secret2")
        tap(b.btnConfirm)
        waitFor("password changed") { activity.isFinishing }
        assertTrue(server.member(phone).checkPassword("secret2"))
        assertFalse("the old one no longer signs in", server.member(phone).checkPassword("secret1"))
    }

    /**
     * smsCode maps the real code to the one typed, so a test can submit a wrong code through the
     * same steps.
     */
    private fun bindAlipay(activity: BindingAlipayActivity, smsCode: (String) -> String) {
        val b: ActivityBindingAlipayBinding = activity.binding()
        assertEquals("138****8001", b.tvPhone.text.toString())
        tap(b.btnPhoneVerify)
        // The verify button opens the picture captcha in the activity's fragment manager, and
        // solving it sends the SMS.
        solveCaptcha(activity.supportFragmentManager)
        // A code recorded on the server and a disabled verify button together mark the send as
        // done.
        waitFor("SMS sent") { server.lastSmsCode(phone) != null && !b.btnPhoneVerify.isEnabled }
        type(b.edtName, "张小明"); type(b.edtAccount, "xiaoming@example.com")
        type(b.edtPhoneVerify, smsCode(server.lastSmsCode(phone)))
        tap(b.btnConfirm)
    }

    @Test
    fun alipayBindShowChange() {
        signedIn(phone)
        // The is_check_mode flag is cached as false before launch; the next line expects the pay
        // row to be visible.
        SaveObjectUtils.saveObjToCache(app, "is_check_mode", false)
        val (settings, s) = settings()
        assertEquals(View.VISIBLE, s.layoutPaySetting.visibility)
        tap(s.layoutPaySetting)
        // With nothing bound yet, the row opens the binding screen with its binding title.
        val bind = follow<BindingAlipayActivity>(settings)
        assertEquals("绑定支付宝", bind.binding<ActivityBindingAlipayBinding>().title.text.toString())
        bindAlipay(bind) { it }
        waitFor("account bound") { bind.isFinishing }
        // The server now holds the account typed into the form.
        assertEquals("xiaoming@example.com", server.member(phone).alipayAccount)
        waitFor("settings show it") { s.tvPay.text.toString() == "已绑定" }

        // With an account bound, the same row opens PaySettingActivity instead.
        tap(s.layoutPaySetting)
        val pay = follow<PaySettingActivity>(settings)
        val p: ActivityPaySettingBinding = pay.binding()
        // hideName keeps the first and last character of a three-character name and masks the
        // middle one, as the next line spells out.
        assertEquals("张小明".hideName(), p.tvName.text.toString())
        assertEquals("张*明", p.tvName.text.toString())
        assertEquals("xiaoming@example.com", p.tvEmail.text.toString())
        tap(p.tvChangeAccount)
        // Changing the account reuses BindingAlipayActivity, this time with the change title.
        val change = follow<BindingAlipayActivity>(pay)
        assertEquals("更换支付宝", change.binding<ActivityBindingAlipayBinding>().title.text.toString())
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        signedIn(phone)
        // Launched directly with an alipay extra, skipping the settings row.
        val activity = launch<BindingAlipayActivity>(Intent().putExtra("alipay", "绑定"))
        // The transform never yields the real code: 000000 becomes 111111, and anything else
        // becomes 000000.
        bindAlipay(activity) { if (it == "000000") "111111" else "000000" }
        // The refusal text is looked for inside the latest toast's view.
        waitFor("the refusal") { ShadowToast.getLatestToast()?.view?.let { find(it, "短信验证码错误或已过期") } != null }
        assertFalse(activity.isFinishing)
        // The account stays unbound on the server.
        assertNull(server.member(phone).alipayAccount)
    }

    @Test
    fun bindWeChat() {
        signedIn(phone)
        val (_, s) = settings()
        // The row sends an auth request; weChatAnswers then plays the reply back through
        // WXEntryActivity, whose RxBus event reaches this screen.
        tap(s.layoutWechat)
        weChatAnswers("wx-code-51")
        // The server's member record now has an openid.
        waitFor("WeChat bound") { server.member(phone).wxOpenid != null }
        waitFor("settings show it") { s.tvWechat.text.toString() == "已绑定" }
        // The saved profile carries the WeChat id as well.
        assertNotNull(savedUser()!!.wxid)
    }

    @Test
    fun policyPages() {
        signedIn(phone)
        val (settings, s) = settings()
        tap(s.layoutPolicy)
        val activity = follow<PrivacyAgreementActivity>(settings)
        val b: ActivityPrivacyAgreementBinding = activity.binding()
        // Each row opens WebActivity on the server's privacy/<page>.html; for example, the
        // agreement row opens privacy/agreement.html.
        for ((row, page) in listOf(b.layoutPrivacyPolicy to "policy", b.layoutUserAgreement to "agreement", b.layoutPermission to "permission")) {
            tap(row)
            var opened: Intent? = null
            // nextStartedActivity removes what it returns, so the intent is kept in opened as soon
            // as one appears.
            waitFor("$page opened") { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
            assertEquals("com.cydatro.ui.web.WebActivity", opened!!.component!!.className)
            assertEquals(server.url() + "privacy/$page.html", opened!!.getStringExtra("url"))
        }
    }

    @Test
    fun aboutOffersTheNewerVersion() {
        signedIn(phone)
        // External storage is reported as mounted before the download is offered.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val (activity, s) = settings()
        tap(s.layoutAbout)
        // AboutFragment is shown in SettingActivity's own fragment manager, not in a new activity.
        val about = activity.supportFragmentManager.fragments.first { it is AboutFragment }
        val version = about.requireView().findViewById<android.widget.TextView>(R.id.tv_Version)
        val update = about.requireView().findViewById<android.widget.TextView>(R.id.tv_CheckUpdate)
        // The installed version label; the server reports a newer one, hence the download offer
        // below.
        assertEquals("Android版-3.3.5", version.text.toString())
        assertEquals("检测到最新版本，点击下载", update.text.toString())
        // The offer is a clickable span inside the text, so it needs tapLink rather than tap.
        tapLink(update, "点击下载")
        // Success is an install prompt dialog showing the new-version text.
        waitFor("install prompt") {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { it.isShowing && find(it.view, "发现新版本") != null } == true
        }
    }

    @Test
    fun cancelTheAccount() {
        signedIn(phone)
        val (settings, s) = settings()
        tap(s.layoutLogOff)
        val activity = follow<LogoffAccountActivity>(settings)
        val fm = activity.supportFragmentManager
        // Steps 1 and 2 use the same button id, each on the fragment added last.
        tap(fm.fragments.last().requireView().findViewById(R.id.btn_ApplyLogOff))
        // Two fragments mean the second step has been added on top of the first.
        waitFor("step 2") { fm.fragments.size == 2 && fm.fragments.last().view != null }
        tap(fm.fragments.last().requireView().findViewById(R.id.btn_ApplyLogOff))
        waitFor("step 3") { fm.fragments.last() is VerifyTelephoneFragment && fm.fragments.last().view != null }
        // Step 3 retitles the activity's toolbar.
        assertEquals("验证手机号码", activity.binding<ActivityLogoffBinding>().tvToolbarTitle.text.toString())

        val verify = fm.fragments.last() as VerifyTelephoneFragment
        val v: FragmentVerifyTelephoneBinding = DataBindingUtil.getBinding(verify.requireView())!!
        // The phone is shown masked here, as on the settings screen.
        assertEquals("138****8001", v.tvTelephone.text.toString())
        tap(v.btnRequestSMSCode)
        // Here the captcha dialog lives in the fragment's child manager, not the activity's.
        solveCaptcha(verify.childFragmentManager)
        waitFor("SMS sent") { server.lastSmsCode(phone) != null && !v.btnRequestSMSCode.isEnabled }
        type(v.edtSMSCode, server.lastSmsCode(phone))
        tap(v.btnFinish)
        // The confirm dialog is looked up right after the tap, then waited on until its view
        // exists.
        val confirm = verify.childFragmentManager.fragments.first { it is AppAlertDialog } as DialogFragment
        waitFor("confirm dialog") { confirm.view != null }
        tap(find(confirm.requireView(), "确定")!!)
        // cancelApplyAt above zero means the server has recorded the application.
        waitFor("application filed") { server.member(phone).cancelApplyAt > 0 }
        waitFor("success dialog") { fm.fragments.any { it is AppAlert2Dialog && it.view != null } }
        val done = fm.fragments.first { it is AppAlert2Dialog }
        tap(find(done.requireView(), "我知道了")!!)
        // Acknowledging the success dialog ends with the saved profile removed.
        waitFor("signed out") { savedUser() == null }
    }

    @Test
    fun signOut() {
        val user = signedIn(phone)
        var signedOut = false
        // This test object serves as the RxBus tag, so unregister(this) removes the subscription.
        RxBus.getDefault().subscribe(this, "event_signout", object : RxBus.Callback<String>() {
            override fun onEvent(t: String?) { signedOut = true }
        })
        val (activity, s) = settings()
        tap(s.tvSignout)
        // Both the sign-out event and the screen closing are awaited.
        waitFor("signed out") { signedOut && activity.isFinishing }
        assertNull(savedUser())
        // The old csid is tried again directly through the service, bypassing anything kept on the
        // device.
        val again = com.cydatro.common.net.AppApiManager.getInstance().userApiService.requestUserInfo(user.csid).blockingFirst()
        assertEquals("the session ended on the stand-in", "8684", again.errCode)
        RxBus.getDefault().unregister(this)
    }
}
