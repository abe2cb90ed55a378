package com.cydatro.ui.user

import android.view.View

/**
 * Attached to a layout so clicks stop there and do not trigger the views beneath it.
 */
object UserFragmentAddLayoutAppListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks are consumed without any action
    }
}

/** The name UserFragment uses for this listener. */
val AppDownloadListener = UserFragmentAddLayoutAppListener
