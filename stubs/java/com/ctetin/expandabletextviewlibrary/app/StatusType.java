// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, MZCretin), not served by any registry: only the members this app calls.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether the text was just expanded or contracted. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
