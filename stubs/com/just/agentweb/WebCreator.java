// Stand-in for AgentWeb's WebCreator (com.just.agentweb:agentweb), which no registry here serves:
// gives the WebView that AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public final class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
