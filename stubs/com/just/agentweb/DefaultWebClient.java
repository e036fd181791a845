// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb:agentweb), which no registry here serves:
// http(s) links open in the WebView; a link to another app opens it after asking (OpenOtherPageWays.ASK);
// a link no app can open is kept from the WebView when unknown URLs are intercepted.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class DefaultWebClient extends WebViewClient {
    private final Activity activity;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(Activity activity, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        final Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        new AlertDialog.Builder(activity)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    /** How a link to another app is opened: this stand-in knows the one way the app asks for. */
    public enum OpenOtherPageWays {
        ASK
    }
}
