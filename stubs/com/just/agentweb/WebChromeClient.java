// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb:agentweb), which no registry here serves:
// the platform's WebChromeClient; AgentWeb passes it the page titles.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
