// Stand-in for Alibaba Baichuan's trade SDK, written from the app's calls. No store app or trade
// service exists here: a Native page is handed to the platform as an ACTION_VIEW intent (as on a
// phone without the store app), any other page opens in the given web view, or is handed to the
// platform when there is none. No trade completes, so onTradeSuccess is never called.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public final class AlibcTrade {
    public static final int OPENED = 0, NOT_INITIALIZED = -1, NO_URL = -2, NOT_OPENED = -3;

    private AlibcTrade() {
    }

    /** Returns OPENED, or a failure code that is also passed to callback.onFailure. */
    public static int openByUrl(Activity activity, String pageName, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (!AlibcTradeSDK.isInitialized()) return fail(callback, NOT_INITIALIZED, "AlibcTradeSDK is not initialised");
        if (url == null || url.isEmpty()) return fail(callback, NO_URL, "no url");
        if (webView != null && (showParams == null || showParams.getOpenType() != OpenType.Native)) {
            webView.loadUrl(url);
            return OPENED;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return OPENED;
        } catch (ActivityNotFoundException e) {
            return fail(callback, NOT_OPENED, "no app opens " + url);
        }
    }

    private static int fail(AlibcTradeCallback callback, int code, String msg) {
        if (callback != null) callback.onFailure(code, msg);
        return code;
    }
}
