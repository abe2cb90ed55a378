/*
 * Drives the User tab end to end against the server from the base class. Each test starts with a
 * newly registered member, opens the launcher on the User tab, taps or types, and then checks one
 * outcome: the Intent the tap started, the clipboard, the latest toast, or what the server
 * recorded. Robolectric only records the screens the app starts, so a test that needs the next
 * screen builds it with open from the started Intent. Server-side changes reach the app only
 * through its own requests, which finish later, so checks on them use waitUntil instead of
 * asserting at once.
 */
package com.cydatro.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cydatro.R
import com.cydatro.common.ROUTER_FANS
import com.cydatro.common.ROUTER_ORDER
import com.cydatro.databinding.DialogJoinQqBinding
import com.cydatro.databinding.LayoutUserJiugonggeBinding
import com.cydatro.ui.CustomerServiceActivity
import com.cydatro.ui.user.FindOrderActivity
import com.cydatro.ui.user.JoinQQDialogFragment
import com.cydatro.ui.user.PullOrderActivity
import com.cydatro.ui.user.message.MessageActivity
import com.cydatro.ui.user.setting.SettingActivity
import com.cydatro.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The User tab, its shortcuts, tiles and the order screens, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserTabTest : SignedInTest() {

    /**
     * Throws when the id is not in this view's tree.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun profileHeaderShowsTheMemberCopiesTheInviteCodeAndRefreshesOnPull() {
        val (_, tab) = userTab()
        // The header masks the middle of the phone: 13800001111 is shown as 138****1111.
        assertEquals("138****1111", tab.text(R.id.tv_NickName))
        assertEquals("会员", tab.text(R.id.tv_Identity))
        assertEquals("邀请码 ${member.invcode}", tab.text(R.id.tv_InvCode))
        assertEquals("¥ 0", tab.text(R.id.tv_CommissionTotal))
        tap(tab.findViewById(R.id.layout_InvCode))
        assertEquals(member.invcode, clipboard())
        // This changes only the server's record; the tab shows the new name only after the pull
        // below makes the app fetch the profile again.
        member.nickname = "小明"
        pullDown(tab.findViewById(R.id.layout_TwinklingRefresh))
        // The refresh finishes asynchronously, hence the wait instead of an assertEquals.
        waitUntil("the refreshed profile") { tab.text(R.id.tv_NickName) == "小明" }
    }

    @Test
    fun orderAndFansPagesOpenAndTheAgentShopStaysBehindItsExpiredPlugin() {
        // The profile saved by signUp still has the member identity, so the tab shows the agent
        // identity only after its own fetch; the wait below covers that.
        member.agent = true
        val (main, tab) = userTab()
        waitUntil("the agent profile") { tab.text(R.id.tv_Identity) == "代理" }
        tap(tab.findViewById(R.id.tv_OrderPayment))
        // started empties the queue, so the Fans check below sees only the intent from the Fans
        // tap.
        var web = started(main)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("$ROUTER_ORDER?showTab=1&active=1", web.getStringExtra("url"))
        tap(tab.findViewById(R.id.layout_Fans))
        web = started(main)
        assertEquals(ROUTER_FANS, web.getStringExtra("url"))
        tap(tab.findViewById(R.id.layout_Agent))
        // For the shop entry only the toast is checked, not whether a screen was started.
        waitUntil("the toast") { toast() == "请管理员开通“我的小店”功能后再尝试" }
    }

    @Test
    fun unreadDotShowsAndTheIconOpensTheMessageCentre() {
        val (main, tab) = userTab()
        waitUntil("the unread dot") { tab.findViewById<View>(R.id.iv_Point).visibility == View.VISIBLE }
        tap(tab.findViewById(R.id.iv_Message))
        assertEquals(MessageActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun tilesFollowTheStoreModulesAndTheQQTileCopiesTheGroupNumber() {
        val (main, tab) = userTab()
        val grid = tab.findViewById<GridLayout>(R.id.layout_JGG)
        // Titles are read through each tile's data binding, in the grid's child order, so the
        // expected list also fixes the order of the tiles.
        val titles = (0 until grid.childCount).map { DataBindingUtil.getBinding<LayoutUserJiugonggeBinding>(grid.getChildAt(it))!!.tvTitle.text.toString() }
        assertEquals(listOf("收藏夹", "找回订单", "帮助中心", "加入QQ群", "申请成为代理", "我的足迹", "淘宝授权", "公众号服务"), titles)
        tap(grid.getChildAt(titles.indexOf("加入QQ群")))
        // Throws NoSuchElementException when the tap did not add the dialog; tap idles, so the
        // dialog's show transaction has already run.
        val dialog = main.supportFragmentManager.fragments.first { it is JoinQQDialogFragment } as DialogFragment
        val binding = DataBindingUtil.getBinding<DialogJoinQqBinding>(dialog.requireView())!!
        assertEquals("123456789", binding.tvQQ.text.toString())
        tap(binding.btnCopy)
        assertEquals("123456789", clipboard())
        waitUntil("the toast") { toast() == "复制成功" }
    }

    @Test
    fun settingsAvatarAndCustomerServiceOpenAndTheServiceAccountsCopy() {
        val (main, tab) = userTab()
        tap(tab.findViewById(R.id.iv_Setting))
        assertEquals(SettingActivity::class.java.name, started(main).component!!.className)
        tap(tab.findViewById(R.id.iv_Face))
        // Because started emptied the queue after the settings tap, this intent comes only from
        // the avatar tap.
        assertEquals(SettingActivity::class.java.name, started(main).component!!.className)
        tap(tab.findViewById(R.id.iv_Kefu))
        // The recorded intent is used to build the screen, because Robolectric does not launch it.
        val service = open(CustomerServiceActivity::class.java, started(main))
        // decorView gives the text helper the activity's whole view tree.
        assertEquals("800012345", service.window.decorView.text(R.id.tv_QQ))
        assertEquals("youxuan_kefu", service.window.decorView.text(R.id.tv_WeChat))
        assertEquals("优选生活服务号", service.window.decorView.text(R.id.tv_WeChatGZH))
        tap(service.findViewById(R.id.tv_CopyWeChat))
        assertEquals("youxuan_kefu", clipboard())
    }

    @Test
    fun taobaoAuthorisationSignsInSavesTheInviteAndOpensTheAuthPage() {
        val (main, tab) = userTab()
        val grid = tab.findViewById<GridLayout>(R.id.layout_JGG)
        // Clears the intents recorded while the launcher opened, so the wait below can only find
        // one started by the tile.
        while (shadowOf(main).nextStartedActivity != null) continue
        // The tile is the parent of its title view, and the tap has to reach the tile.
        tap(grid.findText("淘宝授权")!!.parent as View)
        var auth: Intent? = null
        // The page may start only after asynchronous work, so this polls instead of calling
        // started. nextStartedActivity removes what it returns, which is why the intent is kept in
        // auth as soon as it appears.
        waitUntil("the auth page") { shadowOf(main).nextStartedActivity?.let { auth = it }; auth != null }
        assertEquals(WebActivity::class.java.name, auth!!.component!!.className)
        val url = auth!!.getStringExtra("url")!!
        assertTrue(url, url.startsWith(server.url() + "auth/taobao?state="))
        // the auth page, as the browser opens it, binds the member's Taobao account (type 3: member)
        (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.responseCode
        // The request above does not follow redirects, so only the server's own handling of the
        // auth page runs before the member's record is checked.
        assertEquals("2000010001", member.specialId)
    }

    @Test
    fun pullOrderBindsTheLastDigitsShowsSuccessAndRefreshesTheProfile() {
        val (main, tab) = userTab()
        tap(tab.findViewById(R.id.layout_PullOrder))
        val pull = open(PullOrderActivity::class.java, started(main))
        // last6Bind on the server takes exactly six digits, so 654321 is accepted.
        type(pull.findViewById<EditText>(R.id.edt_Order), "654321")
        tap(pull.findViewById(R.id.btn_Submit))
        waitUntil("the success step") { pull.findViewById<View>(R.id.layout_Success).visibility == View.VISIBLE }
        assertEquals("654321", member.last6TradeId)
        // The saved profile changes only after the app fetches it again following the success
        // step.
        waitUntil("the refreshed profile") { savedUser().tradeId == "654321" }
    }

    @Test
    fun findOrderSubmitsTheOrderOpensMyOrdersAndSaysSo() {
        val (main, tab) = userTab()
        val grid = tab.findViewById<GridLayout>(R.id.layout_JGG)
        tap(grid.findText("找回订单")!!.parent as View)
        val find = open(FindOrderActivity::class.java, started(main))
        // orderSubmit on the server takes 15 to 20 digits; this number has 18.
        type(find.findViewById<EditText>(R.id.edt_Order), "123456789012345678")
        tap(find.findViewById(R.id.btn_Confirm))
        waitUntil("the order found") { find.isFinishing }
        // orders() maps each claimed trade id to the phone of the member who claimed it.
        assertEquals(mapOf("123456789012345678" to phone), server.orders())
        // The intent was started from the find screen, which then finishes; started reads the
        // queue of that screen.
        assertEquals("$ROUTER_ORDER?showTab=1", started(find).getStringExtra("url"))
        waitUntil("the toast") { toast() == "找回成功" }
    }

    @Test
    fun findOrderWithAnEmptyNumberSendsNothing() {
        val (main, tab) = userTab()
        val grid = tab.findViewById<GridLayout>(R.id.layout_JGG)
        tap(grid.findText("找回订单")!!.parent as View)
        val find = open(FindOrderActivity::class.java, started(main))
        val confirm = find.findViewById<View>(R.id.btn_Confirm)
        // With an empty number the button is disabled, and the tap below is ignored by the
        // disabled view.
        assertFalse(confirm.isEnabled)
        tap(confirm)
        // Gives any request the tap might have started time to reach the server, so the
        // empty-orders check below means something.
        Thread.sleep(300)
        waitUntil("the screen to settle") { true }
        assertFalse(find.isFinishing)
        assertTrue(server.orders().isEmpty())
    }
}
