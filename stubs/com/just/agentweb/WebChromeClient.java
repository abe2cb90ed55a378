// Stand-in for com.just:agentweb, written from the app's calls: the chrome client type the app
// extends; it drives the progress indicator of the AgentWeb it is given to.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator == null) return;
        indicator.setProgress(newProgress);
        indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
