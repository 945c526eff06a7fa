/*
 * Builds a new Animation for each gift row on every call. getInAnimation slides a row in from a
 * full parent width to its left. getOutAnimation fades the row out while lifting it by its own
 * height. Both last 500 ms.
 */
package com.example.yjf.tata.faxian.tencentlive.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** Animations of the gift rows: slide in from the left, fade out upwards. */
public class AnimUtils {

    public static Animation getInAnimation(Context context) {
        // fromX of -1 RELATIVE_TO_PARENT places the row one parent width to the left, off screen;
        // Y does not move.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(500);
        return in;
    }

    public static AnimationSet getOutAnimation(Context context) {
        // true makes both children share the set's interpolator, and setDuration on the set gives
        // both of them 500 ms.
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        out.setDuration(500);
        return out;
    }
}
