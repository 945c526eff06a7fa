/*
 * Reuses the shared FlowLayout and switches its limit off in both constructors, so code and XML
 * creation get the same setting.
 */
package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.yjf.tata.faxian.flowlayout.FlowLayout;

/**
 * 标签流式布局：子 View 从左到右排列，一行放不下时换行（FlowLayout，不限行数）
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
        setLimit(false);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLimit(false);
    }
}
