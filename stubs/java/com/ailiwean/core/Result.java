// Stand-in for NBZxing (com.ailiwean), not served by any registry: only the members this app calls.
package com.ailiwean.core;

/** A decoded code. */
public class Result {

    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
