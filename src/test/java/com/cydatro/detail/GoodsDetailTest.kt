/*
 * Exercises GoodsDetailActivity under Robolectric against the test server. Each test starts signed
 * out with a freshly fetched store config and opens the detail with the goods_id, channel_origin
 * and spike_id extras a goods cell uses. It waits for the asynchronous replies to reach the views,
 * then checks views, started intents, clipboard, dialogs and the server's member record. Direct
 * calls to the app's API modules go through blocking, which routes the RxAndroid main-thread
 * scheduler to trampoline for the length of one call, so blockingFirst on the test thread gets its
 * reply without the main looper being idled. Repeated clicks on a throttled view are spaced with
 * pause.
 */
package com.cydatro.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydatro.App
import com.cydatro.R
import com.cydatro.ShopStandInTest
import com.cydatro.common.SaveObjectUtils
import com.cydatro.databinding.ActivityGoodsDetailBinding
import com.cydatro.module.AppApiModule
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.DomainInfo
import com.cydatro.ui.CustomerServiceActivity
import com.cydatro.ui.common.AppPermissionDialog
import com.cydatro.ui.detail.GoodsDetailActivity
import com.cydatro.ui.detail.MyStandardGSYVideoPlayer
import com.cydatro.ui.detail.ShareDialogFragment
import com.cydatro.ui.web.WebActivity
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Goods detail, opened as a goods cell opens it, against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailTest : ShopStandInTest() {
    /**
     * The application under Robolectric, used for saved objects, intents and the clipboard
     * service.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Every test starts signed out; signIn saves a user_info again where one is needed.
        SaveObjectUtils.deleteObjectFromFile(app, "user_info")
        // Fetches the app info through AppApiModule and saves it as "domain_info", the config the
        // screens read.
        SaveObjectUtils.saveObjectToFile(app, "domain_info", blocking { AppApiModule().requestAppInfo(null) }.data)
        (app as App).initAliSDK()
    }

    /** Runs one request of the app's modules to its end (their replies come on the main thread otherwise). */
    private fun <T> blocking(call: () -> Observable<T>): T {
        // Installed before the call so that an observeOn(main thread) inside the module completes
        // on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        try {
            return call().blockingFirst()
        } finally {
            // Reset in finally so the activities under test get the normal main scheduler again,
            // even when the call throws.
            RxAndroidPlugins.reset()
        }
    }

    /**
     * Registers the member with an SMS code, signs in with a second captcha, and saves the profile
     * as "user_info" so the screens see a signed-in user. A fresh createImgUrl() comes before each
     * captcha, and random20Num read right after it is the key that captcha's code is fetched for.
     * Returns the session csid.
     */
    private fun signIn(phone: String): String {
        val users = UserApiModule()
        val cmsId = (SaveObjectUtils.getObjectFromFile(app, "domain_info") as DomainInfo).cmsId
        users.createImgUrl()
        val key = users.random20Num!!
        blocking { users.requestSmsCode(phone, key, fetchedCaptcha(key), "注册") }
        blocking { users.requestRegisterCMS(cmsId, phone, "secret1", server.lastSmsCode(phone)) }
        users.createImgUrl()
        val signKey = users.random20Num!!
        val csid = blocking { users.signInCMS(cmsId, phone, signKey, fetchedCaptcha(signKey), "secret1") }.csid
        SaveObjectUtils.saveObjectToFile(app, "user_info", blocking { users.requestUserInfo(csid) }.data)
        return csid
    }

    /**
     * Same as the support class's polling helper but with stepMs = 100.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitUntil(what, stepMs = 100, done = condition)

    /** Lets the throttled clicks (500 ms) through again. */
    private fun pause() {
        // 600 ms clears the 500 ms click throttle with some margin; the looper is then idled so
        // pending work runs before the next click.
        Thread.sleep(600)
        ShadowLooper.idleMainLooper()
    }

    /**
     * goods_id is always set; the origin and spike extras are added only when given, so a plain
     * call opens a Taobao item.
     */
    private fun intent(goodsId: String, origin: String? = null, spikeId: String? = null) =
        Intent(app, GoodsDetailActivity::class.java).putExtra("goods_id", goodsId).apply {
            origin?.let { putExtra("channel_origin", it) }
            spikeId?.let { putExtra("spike_id", it) }
        }

    /**
     * setup() takes the activity to resumed; a non-empty name shows that the goods reply has been
     * bound.
     */
    private fun open(goodsId: String, origin: String? = null, spikeId: String? = null): GoodsDetailActivity {
        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent(goodsId, origin, spikeId)).setup().get()
        waitFor("goods $goodsId shown") { binding(activity).tvName.text.isNotEmpty() }
        return activity
    }

    /**
     * The data binding of the content view's root, as in the sign-in tests; !! fails if the layout
     * has none.
     */
    private fun binding(activity: GoodsDetailActivity): ActivityGoodsDetailBinding =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The share links have come: the promo text's placeholders are filled. */
    private fun shareLoaded(activity: GoodsDetailActivity) =
        waitFor("share links") { !binding(activity).tvAD.text.contains("#淘口令#") }

    /**
     * Depth-first search that returns this view or the first descendant of the given type, or
     * null.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    /**
     * Returns "" when there is no clip or no text, so an empty string matches both a cleared and
     * an emptied clipboard.
     */
    private fun clipText(): String {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    }

    /**
     * Looks a dialog up by its tag; null while it is not shown.
     */
    private fun dialog(activity: GoodsDetailActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun productOfEachOriginShowsItsDetailAndLeavesAFootprint() {
        // A signed-in member is needed for the server to record footprints.
        signIn("13800138031")
        val taobao = binding(open("101"))
        // The detail has one picture; the next wait checks that its protocol-relative address
        // actually loaded.
        waitFor("detail images") { taobao.containerGoodsPic.childCount == 1 }
        // The detail's protocol-relative picture is loaded over https.
        waitFor("detail picture") { (taobao.containerGoodsPic.getChildAt(0) as ImageView).drawable != null }
        // Two pager pictures give the "1/2" index on the first page.
        assertEquals("1/2", taobao.tvPageIndex.text.toString())
        assertEquals(2, taobao.vp.adapter!!.count)
        assertTrue(taobao.tvName.text.contains("法式碎花连衣裙"))
        assertEquals("券后¥ 99", taobao.tvPrice.text.toString())
        assertEquals("¥129", taobao.tvOgPrice.text.toString())
        assertEquals("销量8650", taobao.tvSales.text.toString())
        assertEquals("¥30  优惠券", taobao.tvCoupon.text.toString())
        // The coupon period is expected to run from today to six days later, both formatted as
        // yyyy.MM.dd in the default locale.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val first = format.format(day.time)
        day.add(Calendar.DAY_OF_MONTH, 6)
        assertEquals("使用期限 $first - ${format.format(day.time)}", taobao.tvCouponDate.text.toString())
        assertEquals("花语女装", taobao.tvShopName.text.toString())
        assertEquals("宝贝描述 4.8 ", taobao.tvDescription.text.toString())
        assertEquals("高", taobao.tvDescriptionScore.text.toString())
        assertEquals(View.VISIBLE, taobao.ivTQG.visibility)
        assertEquals(View.GONE, taobao.ivGold.visibility)

        // The channel_origin extra selects the JD and Pinduoduo variants of the same screen.
        val jd = binding(open("201", "origin_jd"))
        assertTrue(jd.tvName.text.contains("5G智能手机"))
        assertEquals("京东自营", jd.tvShopName.text.toString())
        val pdd = binding(open("302", "origin_pdd"))
        assertEquals("销量5.6万", pdd.tvSales.text.toString())
        assertEquals("果园直发", pdd.tvShopName.text.toString())

        // Opened in the order 101, 201, 302; the server keeps footprints newest first.
        waitFor("footprints") { server.member("13800138031").footprints == listOf("302", "201", "101") }
    }

    @Test
    fun couponAndBuyOpenTheStoreOfEachOrigin() {
        val taobao = open("101")
        shareLoaded(taobao)
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", "别的文字"))
        // performClick bypasses tap, which is fine here because this is the first click on a fresh
        // screen.
        binding(taobao).tvReceive.performClick()
        val store = shadowOf(taobao).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // For Taobao, the coupon opens an ACTION_VIEW intent with itemId and pid in the URL, not
        // an in-app web page.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=101&pid=mm_1234_5678_9012", store.dataString)
        // The unrelated text placed on the clipboard beforehand is expected to be gone after the
        // tap.
        assertEquals("", clipText())

        val pdd = open("302", "origin_pdd")
        shareLoaded(pdd)
        // Pinduoduo and JD open WebActivity instead, with the landing address in the "url" extra.
        binding(pdd).tvBuy.performClick()
        shadowOf(pdd).nextStartedActivity.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("url")!!.startsWith("https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=302"))
        }

        val jd = open("201", "origin_jd")
        shareLoaded(jd)
        binding(jd).tvReceive.performClick()
        shadowOf(jd).nextStartedActivity.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("url")!!.startsWith("https://u.jd.com/"))
        }
    }

    @Test
    fun failedShareRequestOpensNoStore() {
        val controller = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent("101"))
        // visible() is held back so the goods reply stays queued on the paused main looper while
        // the server is stopped.
        controller.create().start().postCreate(null).resume()
        // The goods reply waits on the main thread; the shop goes away before the share links are asked for.
        Thread.sleep(3000)
        // Once the server is stopped, the share-link request made after the goods reply can only
        // fail.
        server.stop()
        controller.visible()
        val activity = controller.get()
        waitFor("goods shown") { binding(activity).tvName.text.isNotEmpty() }
        // One second of looper time lets the failed request settle before the tap and lets the
        // tap's work run after it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        binding(activity).tvReceive.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(activity).nextStartedActivity)
        // With no share links, the promo text keeps its placeholder and the coupon tap starts
        // nothing.
        assertTrue(binding(activity).tvAD.text.contains("#淘口令#"))
    }

    @Test
    fun shareShowsPosterAndTextCopiesAndAsksStorageToSave() {
        signIn("13800138033")
        val activity = open("101")
        shareLoaded(activity)
        binding(activity).tvShare.performClick()
        var share: DialogFragment? = null
        // The dialog is captured inside the condition and counts as ready once its text view
        // exists.
        waitFor("share dialog") {
            share = dialog(activity, ShareDialogFragment::class.java.simpleName)
            share?.view?.findViewById<View>(R.id.tv_Writing1) != null
        }
        val view = share!!.requireView()
        val pager = view.findViewById<ViewPager>(R.id.viewpage)
        assertEquals("分享海报", pager.adapter!!.getPageTitle(0))
        assertEquals("推荐文案", pager.adapter!!.getPageTitle(1))
        assertEquals("法式碎花连衣裙", view.findViewById<TextView>(R.id.tv_Name).text.toString())
        assertEquals("¥99.00", view.findViewById<TextView>(R.id.tv_Price).text.toString())
        assertEquals("——来自 优选生活 推荐", view.findViewById<TextView>(R.id.tv_From).text.toString())
        val writing = view.findViewById<TextView>(R.id.tv_Writing1).text.toString()
        // The text is built from the name, original and coupon prices, and the selling line, then
        // the token and the coupon link.
        assertTrue(writing, writing.startsWith("法式碎花连衣裙\n原价：129.00元\n券后价：99.00元\n显瘦百搭，夏日必备\n复制这条信息￥"))
        assertTrue(writing, writing.contains("领券地址：https://uland.taobao.com/coupon/edetail?e="))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.container_PYQ).visibility)

        // Copy puts exactly the shown text on the clipboard.
        view.findViewById<View>(R.id.btn_Copy1).performClick()
        assertEquals(writing, clipText())

        view.findViewById<View>(R.id.btn_Save).performClick()
        // Saving the poster first asks for storage, through an AppPermissionDialog in the share
        // dialog's child fragments.
        waitFor("storage permission asked") { share!!.childFragmentManager.fragments.any { it is AppPermissionDialog } }
    }

    @Test
    fun favouritesAreAddedAndRemovedForSignedInUsersOnly() {
        // Signed out, the favourites control is hidden.
        assertEquals(View.GONE, binding(open("101")).layoutFavorites.visibility)

        signIn("13800138034")
        val b = binding(open("101"))
        assertEquals(View.VISIBLE, b.layoutFavorites.visibility)
        assertEquals("收藏", b.tvFavorites.text.toString())
        b.layoutFavorites.performClick()
        waitFor("added") { b.tvFavorites.text.toString() == "已收藏" }
        // The server stores favourites as the origin and goods id, "taobao:101".
        assertEquals(setOf("taobao:101"), server.member("13800138034").favourites)
        // Without this pause the throttle would drop the second click and the removal would never
        // happen.
        pause()
        b.layoutFavorites.performClick()
        waitFor("removed") { b.tvFavorites.text.toString() == "收藏" }
        assertTrue(server.member("13800138034").favourites.isEmpty())
    }

    @Test
    fun promoTextSpikeGuideAndCustomerService() {
        val activity = open("101")
        shareLoaded(activity)
        val b = binding(activity)
        b.tvCopy.performClick()
        // The copy button copies the promo text exactly as displayed.
        assertEquals(b.tvAD.text.toString(), clipText())
        b.layoutCustomerService.performClick()
        assertEquals(CustomerServiceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A spike page needs spike_id; here it equals the goods id.
        val spike = open("102", spikeId = "102")
        shareLoaded(spike)
        val s = binding(spike)
        waitFor("spike shown") { s.layoutTips.root.visibility == View.VISIBLE }
        s.layoutTips.btnSeeDetail.performClick()
        // The guide and the promo text share the tag "TipsDialogFragment", so the guide is
        // dismissed and the looper idled before the second lookup.
        waitFor("guide") { dialog(spike, "TipsDialogFragment")?.view != null }
        val guide = dialog(spike, "TipsDialogFragment")!!
        assertEquals("详细说明", guide.requireView().findViewById<TextView>(R.id.tv_Title).text.toString())
        assertTrue(guide.requireView().findViewById<TextView>(R.id.tv_Tips).text.startsWith("每人每场限抢一件"))
        guide.dismiss()
        ShadowLooper.idleMainLooper()

        s.layoutShare.performClick()
        waitFor("promo text") { dialog(spike, "TipsDialogFragment")?.view != null }
        val promo = dialog(spike, "TipsDialogFragment")!!.requireView()
        assertEquals("推荐文案", promo.findViewById<TextView>(R.id.tv_Title).text.toString())
        val text = promo.findViewById<TextView>(R.id.tv_Tips).text.toString()
        assertTrue(text, text.startsWith("坚果每日混合装 30 包\n到手价 ¥9.9\n") && text.contains("网址是 https://m.tb.cn/h."))
    }

    @Test
    fun spikeBuyShowsTheResultTheShopGives() {
        signIn("13800138036")
        val first = open("102", spikeId = "102")
        // The second page is opened before buying, so it still shows the item on sale and learns
        // of the purchase only from the server's answer.
        val second = open("102", spikeId = "102")
        val b = binding(first)
        waitFor("spike on sale") { b.tvBuy.text.startsWith("立即秒杀名额") }
        assertEquals("距结束", b.tvCountdown.text.toString())
        assertEquals(View.VISIBLE, b.customCountdown.visibility)
        assertEquals("已抢12件", b.tvSpikeBuyCount.text.toString())
        assertEquals("已抢24%", b.tvSchedule.text.toString())
        shareLoaded(first)

        b.tvBuy.performClick()
        waitFor("bought") { dialog(first, "TimedSpikeDialogFragment")?.view != null }
        assertEquals("success", dialog(first, "TimedSpikeDialogFragment")!!.requireArguments().getString("type"))
        // The purchase leaves one record, whose xsms_id is "1".
        assertEquals(listOf("1"), server.member("13800138036").spikeRecords.map { it.get("xsms_id").asString })
        // After a successful spike, the store page for item 102 is opened.
        assertTrue(shadowOf(first).nextStartedActivity.dataString!!.startsWith("https://uland.taobao.com/coupon/edetail?itemId=102"))

        waitFor("second page on sale") { binding(second).tvBuy.text.startsWith("立即秒杀名额") }
        binding(second).tvBuy.performClick()
        waitFor("already bought") { dialog(second, "TimedSpikeDialogFragment")?.view != null }
        // The second attempt on the same spike is answered with type "spiked".
        assertEquals("spiked", dialog(second, "TimedSpikeDialogFragment")!!.requireArguments().getString("type"))

        val newcomers = open("106", spikeId = "106")
        waitFor("new-member spike on sale") { binding(newcomers).tvBuy.text.startsWith("立即秒杀名额") }
        // Item 106 is a new-member spike, marked by the visible tag.
        assertEquals(View.VISIBLE, binding(newcomers).tvTag.visibility)
        shareLoaded(newcomers)
        binding(newcomers).tvBuy.performClick()
        waitFor("new members only") { dialog(newcomers, "TimedSpikeDialogFragment")?.view != null }
        val refused = dialog(newcomers, "TimedSpikeDialogFragment")!!
        assertEquals("new_user", refused.requireArguments().getString("type"))
        // Confirming the refusal opens the promo text of that item for sharing.
        refused.requireView().findViewById<View>(R.id.btn_Confirm).performClick()
        waitFor("promo text to share") { dialog(newcomers, "TipsDialogFragment")?.view != null }
        assertTrue(dialog(newcomers, "TipsDialogFragment")!!.requireView().findViewById<TextView>(R.id.tv_Tips).text.startsWith("手工红糖姜茶"))
        // Neither the repeated nor the refused attempt added a record.
        assertEquals(1, server.member("13800138036").spikeRecords.size)
    }

    @Test
    fun spikeBuyAsksASignedOutUserToSignIn() {
        val activity = open("102", spikeId = "102")
        val b = binding(activity)
        waitFor("spike on sale") { b.tvBuy.text.startsWith("立即秒杀名额") }
        b.tvBuy.performClick()
        // Signed out, the buy tap starts a sign-in screen for a result, and no spike dialog
        // appears.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertTrue(signIn.intent.component!!.className, signIn.intent.component!!.className.startsWith("com.cydatro.ui.user.signin.Signin"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(dialog(activity, "TimedSpikeDialogFragment"))
    }

    @Test
    fun goneProductShowsTheFallbackListThatOpensAnotherDetail() {
        // Goods 999 is unknown to the server, so the error view and a fallback list are expected
        // instead of the detail.
        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent("999")).setup().get()
        val b = binding(activity)
        // Waits for more than one item and for the first row to be bound before clicking it.
        waitFor("fallback list") { (b.rv.adapter?.itemCount ?: 0) > 1 && b.rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.VISIBLE, b.containerError.visibility)
        assertEquals(View.GONE, b.containerDetail.visibility)
        assertEquals("大家都在秒", b.tvRecommend.text.toString())
        b.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(GoodsDetailActivity::class.java.name, it.component!!.className)
            // The first fallback row opens another detail for goods 101.
            assertEquals("101", it.getStringExtra("goods_id"))
        }
    }

    @Test
    fun videoIsTheFirstPageAndPausesWhenLeft() {
        val b = binding(open("104"))
        // Goods 104 has a video plus two pictures, so the index reads "1/3" with the video first.
        assertEquals("1/3", b.tvPageIndex.text.toString())
        var player: MyStandardGSYVideoPlayer? = null
        waitFor("player") { player = b.vp.find(MyStandardGSYVideoPlayer::class.java); player != null }
        assertEquals(View.GONE, player!!.titleTextView.visibility)
        assertEquals(View.GONE, player!!.backButton.visibility)
        // Index 0 of the player is taken as the thumbnail container and index 2 as the start
        // button.
        val thumbnail = player!!.getChildAt(0) as ViewGroup
        assertTrue(thumbnail.getChildAt(0) is ImageView)
        val start = player!!.getChildAt(2) as ImageView
        start.performClick()
        assertEquals(View.GONE, thumbnail.visibility)
        // createdFromResId shows which drawable the button has: pause while playing.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(start.drawable).createdFromResId)

        // Paging away from the video is expected to pause it, so the button returns to the play
        // icon.
        b.vp.currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals("2/3", b.tvPageIndex.text.toString())
        assertEquals(android.R.drawable.ic_media_play, shadowOf(start.drawable).createdFromResId)
    }
}
