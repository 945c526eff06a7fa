/*
 * Turns off a RecyclerView's change animations, and does nothing for a null view.
 */
package com.example.yjf.tata.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtils {
    /**
     * The cast expects the item animator to be a SimpleItemAnimator, which the default animator
     * is.
     */
    public static void closeDefaultAnimator(RecyclerView mRvCustomer) {
        if(mRvCustomer==null){
            return;
        }
        ((SimpleItemAnimator)mRvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
