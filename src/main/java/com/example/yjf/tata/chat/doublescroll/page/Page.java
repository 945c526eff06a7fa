/*
 * A FrameLayout with only the code and XML constructors, used as one child that PageContainer
 * shows or hides by its index.
 */
package com.example.yjf.tata.chat.doublescroll.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One page of a {@link PageContainer}.
 */
public class Page extends FrameLayout {

    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
