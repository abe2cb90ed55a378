// Stand-in for com.just:agentweb, written from the app's calls: the settings base the app
// subclasses; toSetting turns on JavaScript and DOM storage, which the shop pages use.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings<?> toSetting(WebView webView) {
        webSettings = webView.getSettings();
        // The library's toSetting sets many more options here, such as cache mode and zoom.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
