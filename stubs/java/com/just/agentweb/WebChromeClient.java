// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: only the members this app calls.
package com.just.agentweb;

/** AgentWeb's chrome client: android's WebChromeClient. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
