package com.example.yjf.tata.faxian.tencentlive.roomutil.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slides the live room's chat layer out of sight with a swipe to the right, and back with a swipe
 * to the left, so the video can be watched clear.
 */
public class SwipeAnimationController {

    private final int mTouchSlop;
    private View mAnimationView;
    private float mDownX;
    private boolean mHidden;

    public SwipeAnimationController(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        this.mAnimationView = view;
    }

    public boolean processEvent(MotionEvent event) {
        if (mAnimationView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (dx > mTouchSlop && !mHidden) {
                    mAnimationView.animate().translationX(mAnimationView.getWidth()).setDuration(200).start();
                    mHidden = true;
                } else if (dx < -mTouchSlop && mHidden) {
                    mAnimationView.animate().translationX(0).setDuration(200).start();
                    mHidden = false;
                }
                return true;
            default:
                return true;
        }
    }
}
