// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: only the members this app calls.
package com.just.agentweb;

public class DefaultWebClient {

    /** How links to other apps are opened. */
    public enum OpenOtherPageWays {
        ASK
    }
}
