/*
 * Switches the fragment shown in one container among tabs registered by menu id. performClickMenu
 * selects a tab; picking the current tab only reports a reselect, while a change detaches the old
 * fragment and attaches or creates the new one in a single transaction before notifying the
 * listener. Fragments are tagged with their class name, so ones the FragmentManager restored are
 * reused instead of duplicated.
 */
package com.cydatro.ui.base

import android.content.Context
import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 处理Fragment切换逻辑
 */
class FragmentNavHelper(
    private val mContext: Context,
    private val containerId: Int,
    private val fragmentManager: FragmentManager,
    private val mListener: OnTabChangeListener?
) {

    /**
     * Keyed by menu id; adding a tab under an existing id replaces it.
     */
    private val tabs = SparseArray<Tab>()

    /**
     * 当前选中的Tab
     */
    var currentTab: Tab? = null
        private set

    fun add(
        menuId: Int, tab: Tab
    ): FragmentNavHelper {
        this.tabs.put(menuId, tab)
        return this
    }

    /**
     * Returns false without changing anything when no tab is registered for the id.
     */
    fun performClickMenu(menuId: Int): Boolean {
        val tab = tabs.get(menuId)
        if (tab != null) {
            this.doSelect(tab)
            return true
        }
        return false
    }

    private fun doSelect(tab: Tab) {
        var oldTab: Tab? = null
        if (this.currentTab != null) {
            oldTab = this.currentTab
            if (oldTab === tab) {
                notifyReselect(tab)
                return
            }
        }
        this.currentTab = tab
        this.doTabChanged(this.currentTab, oldTab)
    }

    private fun doTabChanged(newTab: Tab?, oldTab: Tab?) {
        val ft = this.fragmentManager.beginTransaction()
        if (oldTab != null) {
            if (oldTab.fragment != null) {
                val fragment = oldTab.fragment
                ft.detach(fragment!!)
            }
        } else {
            // With no previous tab, whatever fragment already sits in the container, such as one
            // restored after recreation, is detached.
            val fragmentOld = fragmentManager.findFragmentById(containerId)
            if (fragmentOld != null) {
                ft.detach(fragmentOld)
            }
        }
        if (newTab != null) {
            // Because the tag is the class name, two tabs with the same fragment class resolve to
            // the same fragment.
            var fragment = fragmentManager.findFragmentByTag(newTab.clx.name)
            if (fragment != null) {
                newTab.fragment = fragment
            }
            // args are applied only when the fragment is first created here; an existing fragment
            // keeps its old arguments.
            if (newTab.fragment == null) {
                fragment = fragmentManager.fragmentFactory.instantiate(
                    mContext.classLoader,
                    newTab.clx.name
                )
                fragment.arguments = newTab.args
                newTab.fragment = fragment
                ft.add(containerId, newTab.fragment!!, newTab.clx.name)
            } else {
                // Detach keeps the fragment in the manager, so attach rebuilds its view without a
                // new instance.
                ft.attach(newTab.fragment!!)
            }
        }
        // commitAllowingStateLoss permits switching after state was saved, at the cost of the
        // change possibly not surviving a restore; the listener is told once the commit is
        // scheduled, not executed.
        ft.commitAllowingStateLoss()
        notifySelect(newTab, oldTab)
    }

    private fun notifySelect(newTab: Tab?, oldTab: Tab?) {
        if (mListener != null) {
            mListener.onTabChange(newTab, oldTab)
        }
    }

    private fun notifyReselect(tab: Tab) {
        if (mListener != null) {
            mListener.onTabReselect(tab)
        }
    }

    class Tab(internal var clx: Class<*>, internal var args: Bundle?) {
        internal var fragment: Fragment? = null
    }

    interface OnTabChangeListener {
        fun onTabChange(newTab: Tab?, oldTab: Tab?)

        fun onTabReselect(tab: Tab)
    }

}
