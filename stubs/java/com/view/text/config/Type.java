// Stand-in for TagTextView (com.view.text, ChinaLike), not served by any registry: only the members this app calls.
package com.view.text.config;

/** What a tag shows. */
public enum Type {
    TEXT_IMAGE,
    IMAGE
}
