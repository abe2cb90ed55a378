/*
 * Chooses the context handed to WebView's constructor: on API 21 and 22 a configuration context
 * made from an empty Configuration, elsewhere the caller's own context.
 */
package com.cydatro.ui.web

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView

/**
 * A WebView for the app's pages. On Android 5.0 and 5.1 the system WebView fails to find its own
 * resources under an AppCompat context, so there it is built on a plain configuration context.
 */
class LollipopFixedWebView(context: Context) : WebView(fixedContext(context)) {
    private companion object {
        /**
         * In the companion because it runs as a constructor argument, before any instance member
         * exists.
         */
        fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}
