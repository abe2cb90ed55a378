// Stand-in for com.just:agentweb, written from the app's calls: the client type the app extends.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
