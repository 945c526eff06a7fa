/*
 * Variant of the bottom dialog base that centres the window, turns off the window animation and
 * uses four fifths of the screen width.
 */
package com.example.yjf.tata.utils;

import android.view.Gravity;

/**
 * 在屏幕中间弹出的对话框基类，宽度为屏幕的 4/5，用法同 BaseBottomDialogFragment。
 */
public abstract class BaseCenterDialogFragment extends BaseBottomDialogFragment {

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // Uses the width saved in onCreate; a 1080 px screen gives 864 px.
        return mWidthAndHeight[0] * 4 / 5;
    }

    @Override
    protected int getAnimationStyle() {
        return 0;
    }
}
