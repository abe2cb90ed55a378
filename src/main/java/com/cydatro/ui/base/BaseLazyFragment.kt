/*
 * Defers a fragment's first data load until its view exists and it has resumed, then reports later
 * visibility changes. lazyLoad runs from onActivityCreated and onResume and checks three flags;
 * subclasses supply initData for the first load, onVisible for later resumes and onInvisible for
 * every pause after the view exists.
 */
package com.cydatro.ui.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

abstract class BaseLazyFragment : Fragment() {
    /*Fragment的View加载完毕的标记*/
    private var isViewCreated: Boolean = false

    /*Fragment对用户可见的标记*/
    private var isUIVisible: Boolean = false
    private var isFristLoad: Boolean = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyLoad()

    }

    override fun onResume() {
        super.onResume()
        isUIVisible = true
        lazyLoad()
    }

    override fun onPause() {
        super.onPause()
        isUIVisible = false
        if (isViewCreated) {
            onInvisible()
        }
    }

    private fun lazyLoad() {
        if (isViewCreated && isUIVisible && isFristLoad) {
            initData()
            // Clearing the flag here stops the second check from also calling onVisible on the
            // same resume as initData.
            isUIVisible = false
            isFristLoad = false
        }
        if (isViewCreated && isUIVisible && !isFristLoad) {
            onVisible()
            isUIVisible = false
        }
    }

    abstract fun initData()

    protected abstract fun onInvisible()

    protected abstract fun onVisible()
}
