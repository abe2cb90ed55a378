/*
 * Gives the category and search tests their app driver. startApp builds MainActivity through a
 * full lifecycle and keeps its controller, so open can send the launcher to the background before
 * building any other screen. tap and settle run the main looper so that posted and delayed work
 * completes between steps. The row helpers read adapter items by type: Goods for goods ids and
 * SearchResult for marker rows. Tests call startApp before open; without it open simply builds the
 * screen.
 */
package com.cydatro.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cydatro.ShopStandInTest
import com.cydatro.pojo.Goods
import com.cydatro.pojo.SearchResult
import com.cydatro.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the shop stand-in for each test and drives the app from its launcher activity. */
abstract class ShopAppTest : ShopStandInTest() {

    /** Lets a second of the app's time pass. */
    fun settle() {
        // Advances the paused main looper's clock by a second, running every task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The app's start: the launcher screen, once its tabs have their icons. */
    fun startApp(): MainActivity {
        // setup takes the activity through create, start, post-create, resume and visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        mainController = controller
        val main = controller.get()
        tabsReady(main)
        return main
    }

    /**
     * A depth-first search from the decor view. The !! fails the test when the screen has no
     * bottom navigation.
     */
    fun bottomNav(activity: Activity) = activity.window.decorView.find<BottomNavigationView>()!!

    private var mainController: ActivityController<MainActivity>? = null

    /** Opens a screen over the launcher screen, which goes to the background as on a device. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Only a resumed launcher is paused and stopped, so a second open leaves an already
        // stopped launcher alone.
        mainController?.takeIf { it.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }?.pause()?.stop()
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A tap; the app drops a second tap on the same view within 500 ms. */
    fun tap(view: View) {
        // Sleeps past the 500 ms window so each tap counts. The looper is idled before the click
        // so pending layout is done, and after it so the click's posted work runs.
        Thread.sleep(550)
        shadowOf(Looper.getMainLooper()).idle()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the last tap started. */
    fun started(activity: Activity): Intent {
        var last: Intent? = null
        // nextStartedActivity removes what it returns, so the loop empties the queue and keeps the
        // newest intent. The !! throws when nothing was started.
        while (true) last = shadowOf(activity).nextStartedActivity ?: return last!!
    }

    fun RecyclerView.goodsIds() = rows().filterIsInstance<Goods>().map { it.id }

    fun RecyclerView.resultRows() = rows().filterIsInstance<SearchResult>().map { it.type }

    /** The view of the row at [position], scrolled to and laid out. */
    fun RecyclerView.rowView(position: Int): View {
        // scrollToPosition only requests the scroll. waitUntil lets layout run until a holder
        // exists for that position.
        scrollToPosition(position)
        waitUntil("row $position on screen") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    inline fun <reified T : View> View.find(): T? = find(T::class.java)

    fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        // Checks the view itself first, then each child subtree in child order, and returns the
        // first match.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }
}
