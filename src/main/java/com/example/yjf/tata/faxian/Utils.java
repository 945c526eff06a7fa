package com.example.yjf.tata.faxian;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers of the discover feeds. */
public class Utils {

    /** Takes a view (the shared video player) out of the list item it was last shown in. */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
