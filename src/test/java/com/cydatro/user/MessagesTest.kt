/*
 * Tests the message centre and its thread screen for a signed-in member whose inbox the test
 * server holds. messageCentre opens the user tab, taps its message icon and builds MessageActivity
 * from the intent that tap started. The thread screen is built the same way from the intent the
 * centre starts. member.inbox is changed directly to set up the server's answers before a screen
 * opens or refreshes.
 */
package com.cydatro.user

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydatro.R
import com.cydatro.common.DOMAIN
import com.cydatro.pojo.MessageDetail
import com.cydatro.pojo.MessageList
import com.cydatro.ui.home.TimedSpikeActivity
import com.cydatro.ui.user.message.MessageActivity
import com.cydatro.ui.user.message.MessageDetailActivity
import com.cydatro.ui.user.message.MessageViewModel
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message centre and a message thread, signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest : SignedInTest() {

    private fun messageCentre(): MessageActivity {
        val (main, tab) = userTab()
        tap(tab.findViewById(R.id.iv_Message))
        return open(MessageActivity::class.java, started(main))
    }

    @Test
    fun sessionsShowWithTheirUnreadDotATapOpensTheThreadAndAnEmptyListSaysSo() {
        val centre = messageCentre()
        val rv = centre.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the sessions") { rv.rows().isNotEmpty() }
        // single() demands exactly one session row, and that session must report three unread
        // messages.
        val session = rv.rows().single() as MessageList
        assertEquals("系统通知", session.title)
        assertEquals(3, session.unReadCount)
        val row = rv.rowView(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_Point).visibility)
        tap(row)
        // Tapping the row hides its unread dot at once. The thread intent carries that same
        // session under MessageList's simple class name.
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_Point).visibility)
        val thread = started(centre)
        assertEquals(MessageDetailActivity::class.java.name, thread.component!!.className)
        assertEquals(session, thread.getSerializableExtra(MessageList::class.java.simpleName))

        // After the inbox is emptied and the list pulled down, the list must hold only
        // LIST_EMPTY_TEXT, shown as ——暂无通知——.
        member.inbox.clear()
        pullDown(centre.findViewById(R.id.layout_TwinklingRefresh))
        waitUntil("the empty notice") { rv.rows() == listOf(MessageViewModel.LIST_EMPTY_TEXT) }
        assertTrue(rv.rowView(0).findText("——暂无通知——") != null)
    }

    @Test
    fun threadPagesInAndItsMessagesOpenTheirRouteTheAuthOrTheBrowser() {
        // The added message carries a route link in extra_data, is timed now in epoch seconds and
        // is unread; opening the thread must mark every inbox message read.
        val link = JsonObject().apply { addProperty("type", "route"); addProperty("value", "/order/find") }
        member.inbox.add(JsonObject().apply {
            addProperty("id", "99"); addProperty("session", "1"); addProperty("content", "找回订单的方法")
            add("extra_data", link); addProperty("add_time", System.currentTimeMillis() / 1000); addProperty("read", false)
        })
        val centre = messageCentre()
        val sessions = centre.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the sessions") { sessions.rows().isNotEmpty() }
        tap(sessions.rowView(0))
        val thread = open(MessageDetailActivity::class.java, started(centre))
        val rv = thread.findViewById<RecyclerView>(R.id.rv)
        // The thread must show four messages, with the added one first.
        waitUntil("the messages") { rv.rows().size == 4 }
        val contents = rv.rows().map { (it as MessageDetail).content }
        assertEquals("找回订单的方法", contents[0])
        assertTrue(member.inbox.all { it.get("read").asBoolean })

        // Rows are found by their content: a timed-sale message opens TimedSpikeActivity, the
        // route message opens a web page at DOMAIN plus the route, and the binding message starts
        // the auth page.
        tap(rv.rowView(contents.indexOf("限时秒杀今日开场，9.9 元抢坚果礼盒。")))
        assertEquals(TimedSpikeActivity::class.java.name, started(thread).component!!.className)
        tap(rv.rowView(contents.indexOf("找回订单的方法")))
        assertEquals("$DOMAIN#/order/find", started(thread).getStringExtra("url"))
        tap(rv.rowView(contents.indexOf("绑定淘宝账号后，下单即可自动跟踪返利。")))
        var auth: Intent? = null
        waitUntil("the auth page") {
            // Other starts may come first, so each turn keeps the latest start until one has
            // finish_activity set; its url must begin with the server's auth path.
            auth = shadowOf(thread).nextStartedActivity ?: auth
            auth?.getBooleanExtra("finish_activity", false) == true
        }
        assertTrue(auth!!.getStringExtra("url")!!.startsWith(server.url() + "auth/taobao?state="))
    }

    @Test
    fun aFailedMessageRequestLeavesTheListEmptyAndEndsTheRefresh() {
        val (main, tab) = userTab()
        tap(tab.findViewById(R.id.iv_Message))
        val intent = started(main)
        // The server stops after the centre's intent is taken but before the screen is built, so
        // its first request fails. The list must stay empty, and translationY returning to 0 marks
        // the refresh as ended.
        server.stop()
        val centre = open(MessageActivity::class.java, intent)
        val rv = centre.findViewById<RecyclerView>(R.id.rv)
        Thread.sleep(500)
        waitUntil("the refresh to end") { rv.translationY == 0f }
        assertTrue(rv.rows().isEmpty())
    }
}
