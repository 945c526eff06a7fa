/*
 * Gives CircleImageView a second class name; both constructors only pass their arguments to the
 * matching CircleImageView constructors and add no behavior.
 */
package com.example.yjf.tata.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（同 CircleImageView）
 */
public class RoundHeadImageView extends CircleImageView {

    public RoundHeadImageView(Context context) {
        super(context);
    }

    public RoundHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
