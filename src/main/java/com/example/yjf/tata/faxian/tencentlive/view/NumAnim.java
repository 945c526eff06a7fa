/*
 * Plays a 300 ms pop on a view, scaling both axes from 1.6 back to 1. It keeps the last
 * AnimatorSet, so a new start first cancels a pop that is still running.
 */
package com.example.yjf.tata.faxian.tencentlive.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** The little "pop" of a gift's count when it goes up. */
public class NumAnim {

    private AnimatorSet lastAnimator;

    public void start(View view) {
        if (lastAnimator != null) {
            lastAnimator.cancel();
        }
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        set.setDuration(300);
        set.start();
        lastAnimator = set;
    }
}
