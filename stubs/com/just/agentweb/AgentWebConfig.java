// Stand-in for com.just:agentweb, written from the app's calls: process-wide web view settings.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    /** Drops web storage and the web view's HTTP cache folders under the app's cache dir. */
    public static void clearDiskCache(Context context) {
        WebStorage.getInstance().deleteAllData();
        delete(new File(context.getCacheDir(), "WebView"));
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
