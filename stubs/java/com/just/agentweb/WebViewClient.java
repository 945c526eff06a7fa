// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: only the members this app calls.
package com.just.agentweb;

/** AgentWeb's view client: android's WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
