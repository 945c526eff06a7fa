/*
 * Places children left to right and starts a new row when the next one would pass the inner width.
 * onMeasure and onLayout repeat the same wrapping rule and must stay in step: the first sums row
 * heights and sets overFlow, the second positions each child and gives children past maxLines an
 * empty rect.
 */
package com.example.yjf.tata.faxian.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 view 从左到右排，放不下换行；limit 为 true 时最多显示 maxLines 行，多出的行不显示（isOverFlow 为 true）。
 */
public class FlowLayout extends ViewGroup {

    private boolean limit = true;
    /**
     * No setter exists, so with limit on the cap is always two rows.
     */
    private int maxLines = 2;
    /**
     * Reset at the start of every measure pass, so it is only meaningful after onMeasure has run.
     */
    private boolean overFlow;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        // requestLayout forces a new measure pass, which recomputes overFlow under the new limit.
        requestLayout();
    }

    public boolean isOverFlow() {
        return overFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, lines = 1;
        overFlow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 lets a child wider than the row sit alone on its line instead of wrapping
            // again; e.g. with inner width 300 and children 120, 120, 120, the third has x 240 and
            // 360 > 300, so it opens row 2.
            if (x + cw > width && x > 0) {
                lines++;
                if (limit && lines > maxLines) {
                    overFlow = true;
                    // Stops before this row is added, so lineHeight still holds the last visible
                    // row's height for the total below, and the remaining children are left
                    // unmeasured.
                    break;
                }
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the full spec size; height goes through resolveSize, so an EXACTLY
        // spec overrides the summed rows and AT_MOST caps them.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + cw > width && x > 0) {
                lines++;
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // lines never goes back down, so once past maxLines every later child is hidden.
            if (limit && lines > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes ViewGroup convert them with
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in measure and
        // layout hold.
        return p instanceof MarginLayoutParams;
    }
}
