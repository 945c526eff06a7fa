/*
 * assistActivity hooks a global-layout listener onto the first child of the window's content
 * frame. On each layout pass it compares the visible display height with the root view's height.
 * When the visible part has changed, it sets the child's height to that part or back to
 * MATCH_PARENT.
 */
package com.example.yjf.tata.zijia.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Makes a full-screen (immersive) activity shrink its content to the visible area while the soft
 * keyboard is up, so input fields at the bottom stay visible.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Visible height at the last resize; it starts at 0, so the first layout pass always runs the
     * check.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The new instance is kept alive only through the listener it registers, so the caller
        // need not hold it.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Treats more than a quarter of the root hidden as a keyboard. With a 1920 px root and
            // 1100 px visible, 820 > 480, so the height becomes 1100; a 100 px drop keeps
            // MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
