// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by any registry: only the members this app calls.
package me.jessyan.autosize.internal;

/** Marks an Activity that chooses its own design size; nothing adapts screens here. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
