/*
 * Stops a running AppBarLayout fling as soon as a new touch goes down or a nested scroll starts,
 * so the bar does not keep moving under the user's finger. It does this by reading the fling
 * runnable and scroller fields that the base behavior classes declare, through Java reflection.
 * Two flags are shared across callbacks. isFlinging is raised when a nested pre-scroll of the
 * fling type arrives. shouldBlockNestedScroll copies it on each intercepted touch event and, while
 * set, keeps nested scrolls from reaching the base behavior. Both flags are cleared when the
 * nested scroll stops.
 */
package com.cydatro.common.weiget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import java.lang.reflect.Field

class AppBarLayoutBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {
    /**
     * Compared against the nested-scroll type argument; androidx uses 1 for non-touch (fling)
     * scrolling.
     */
    private val TYPE_FLING = 1
    private var isFlinging = false
    private var shouldBlockNestedScroll = false
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // Snapshot taken before the fling is stopped, so a touch that lands during a fling blocks
        // the nested scrolls that follow until onStopNestedScroll.
        shouldBlockNestedScroll = isFlinging
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child)
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    private val flingRunnableField: Field?
        get() {
            // Looks two classes above this one for the old field name first; if that class lacks
            // it, it looks three classes up for the newer name. A NoSuchFieldException from the
            // fallback lookup leaves the getter and is caught in stopAppbarLayoutFling.
            val headerBehaviorType: Class<*>? = this.javaClass.superclass
            try {
                return headerBehaviorType?.superclass?.getDeclaredField("mFlingRunnable")
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                return headerBehaviorType!!.superclass!!.superclass?.getDeclaredField("flingRunnable")
                //需要在所有的父类找寻的话，可以采取递归的方式
            }
        }
    private val scrollerField: Field?
        get() {
            val headerBehaviorType: Class<*>? = this.javaClass.superclass
            try {
                return headerBehaviorType?.superclass?.getDeclaredField("mScroller")
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                return headerBehaviorType!!.superclass!!.superclass?.getDeclaredField("scroller")
                //需要在所有的父类找寻的话，可以采取递归的方式
            }
        }

    /**
     * 停止 AppbarLayout Fling效果
     *
     * @param appBarLayout
     */
    private fun stopAppbarLayoutFling(appBarLayout: AppBarLayout) {
        // 通过反射，获取HeaderBehavior中的flingRunnable和scroller属性
        try {
            val flingRunnableField: Field? = flingRunnableField
            val scrollerField: Field? = scrollerField
            // The fields are private to the base classes, so they must be made accessible before
            // get or set.
            flingRunnableField?.setAccessible(true)
            scrollerField?.setAccessible(true)
            val flingRunnable = flingRunnableField?.get(this) as Runnable?
            val scroller: OverScroller? = scrollerField!!.get(this) as OverScroller?
            // 如果flingRunnable不为空，则需要把appBarLayout的回调给移除掉，并且把flingRunnable置空。这样就停止了appBarLayout的自动滚动。
            // 如果scroller不为空，那么我们就需要调用abortAnimation来停止滚动了。
            if (flingRunnable != null) {
                // Removing the posted runnable from the view stops further scroll steps from being
                // scheduled.
                appBarLayout.removeCallbacks(flingRunnable)
                // Clears the field so the behavior no longer holds the removed runnable.
                flingRunnableField!!.set(this, null)
            }
            // Aborting the scroller freezes the offset where it is; a finished scroller is left
            // untouched.
            if (scroller != null && !scroller.isFinished) {
                scroller.abortAnimation()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Halts any fling before the base behavior decides whether to accept the new nested
        // scroll.
        stopAppbarLayoutFling(child)
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (type == TYPE_FLING) {
            isFlinging = true
        }
        // While blocked, consumed is left as the caller passed it, so the scrolling child keeps
        // the whole delta.
        if (!shouldBlockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        if (!shouldBlockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        // Reset here ends the blocking window that began in onInterceptTouchEvent.
        isFlinging = false
        shouldBlockNestedScroll = false
    }

    private object LogUtil {
        internal fun d(tag: String, string: String) {
            Log.d(tag, string)
        }
    }
}
