// Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry here serves: a platform WebView,
// with a thin progress bar on top, placed in the caller's parent; it loads the URL, passes the page title
// to the caller's WebChromeClient, and goes back through the WebView's history.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    private final WebCreator webCreator;

    AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Goes one page back; false when there is no page to go back to. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    /** How strictly AgentWeb checks the JavaScript interfaces it adds; this stand-in adds none. */
    public enum SecurityType {
        STRICT_CHECK
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private WebChromeClient webChromeClient;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            this.indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        /** Links to other apps are opened after asking (the one way there is, see DefaultWebClient). */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            final WebView webView = new WebView(activity);
            final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            webView.setWebViewClient(new DefaultWebClient(activity, interceptUnknownUrl));
            webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (webChromeClient != null) {
                        webChromeClient.onReceivedTitle(view, title);
                    }
                }
            });
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            parent.addView(frame, layoutParams);
            return new PreAgentWeb(new AgentWeb(new WebCreator(webView)));
        }
    }
}
