// Stand-in for com.just:agentweb, written from the app's calls: the last link of the client
// chain, before the app's WebViewClient. It shows the main-frame error view when a page fails,
// hides it when the next page starts, and hands links with other schemes to the apps that open
// them (DERECT), swallowing those no app opens when unknown URLs are intercepted.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

public class DefaultWebClient extends MiddlewareWebClientBase {
    /**
     * The library's enum also has ASK and DISALLOW.
     */
    public enum OpenOtherPageWays { DERECT }

    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "about", "javascript", "file", "data", "blob");
    private final AgentWeb agentWeb;
    private final boolean interceptUnknownUrl;
    private final OpenOtherPageWays openOtherPageWays;

    DefaultWebClient(AgentWeb agentWeb, android.webkit.WebViewClient appClient, boolean interceptUnknownUrl, OpenOtherPageWays openOtherPageWays) {
        this.agentWeb = agentWeb;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.openOtherPageWays = openOtherPageWays;
        setNext(appClient);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request) || handleOtherScheme(request.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url) || (url != null && handleOtherScheme(Uri.parse(url)));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        agentWeb.hideErrorView();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) agentWeb.showErrorView();
        super.onReceivedError(view, request, error);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        agentWeb.showErrorView();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    private boolean handleOtherScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase())) return false;
        if (openOtherPageWays == OpenOtherPageWays.DERECT) {
            try {
                agentWeb.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException ignored) {
                // no app opens it
            }
        }
        return interceptUnknownUrl;
    }
}
