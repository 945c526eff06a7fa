/*
 * A custom ViewGroup that turns a list of data into TextView tags and keeps the data and the
 * selected positions in two lists. setLabels rebuilds every child and clears the selection.
 * setSelects replaces the selection. refreshSelects repaints every tag from mSelects, so child
 * index i always matches mDatas index i. onMeasure and onLayout use the same wrapping rule and the
 * same gap, so the rows measured match where the tags are placed.
 */
package com.example.yjf.tata.new_home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yjf.tata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Small text tags laid out left to right, wrapping onto new lines. Tags can be tapped; setSelects marks
 * tags as selected and getSelectLabelDatas returns the data behind the selected ones. The layout's
 * app:selectType says what a tap does to the selection: NONE (the default) leaves it, SINGLE_IRREVOCABLY
 * selects the tapped tag alone (a tap on the selected one keeps it).
 */
public class LabelsView extends ViewGroup {

    /**
     * Values of app:selectType. 1 is the default when the attribute is absent, and only 3 changes
     * the selection on a tap; any other value behaves like 1.
     */
    private static final int SELECT_NONE = 1;
    private static final int SELECT_SINGLE_IRREVOCABLY = 3;

    /**
     * Gives the text for each data item. The TextView itself is passed too, so a provider can also
     * style the tag.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> mDatas = new ArrayList<>();
    /**
     * Positions in mDatas that are selected, in the order given to setSelects. A position passed
     * twice is kept twice.
     */
    private final List<Integer> mSelects = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private final int mGap;
    private final int mSelectType;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gap between tags in a row and between rows: 5dp, converted to pixels once.
        mGap = dp(5);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        // The select type is read once here and is final. The TypedArray is recycled right after.
        mSelectType = a.getInt(R.styleable.LabelsView_selectType, SELECT_NONE);
        a.recycle();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public <T> void setLabels(List<T> labels) {
        setLabels(labels, new LabelTextProvider<T>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, T data) {
                // The default text is the item's toString, and a null item shows as an empty tag.
                return data == null ? "" : data.toString();
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Everything is cleared first, so a null list leaves an empty view with no selection.
        removeAllViews();
        mDatas.clear();
        mSelects.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final T data = labels.get(i);
            // position and data are captured for each tag, so each click reports its own index and
            // item.
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setPadding(dp(6), dp(2), dp(6), dp(2));
            label.setText(provider.getLabelText(label, i, data));
            mDatas.add(data);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectType == SELECT_SINGLE_IRREVOCABLY) {
                        // In single mode the tap replaces the whole selection with this tag before
                        // the listener runs, so the listener already sees the new selection.
                        // Tapping the tag that is already selected selects it again.
                        setSelects(position);
                    }
                    if (mLabelClickListener != null) {
                        mLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label);
        }
        // Paints every new tag in the unselected style, because mSelects was just cleared.
        refreshSelects();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.mLabelClickListener = listener;
    }

    public void setSelects(int... positions) {
        mSelects.clear();
        for (int p : positions) {
            // Out-of-range positions are dropped without notice, so calling this before setLabels
            // selects nothing. Calling it with no arguments clears the selection.
            if (p >= 0 && p < mDatas.size()) {
                mSelects.add(p);
            }
        }
        refreshSelects();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int p : mSelects) {
            list.add((T) mDatas.get(p));
        }
        return list;
    }

    private void refreshSelects() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean selected = mSelects.contains(i);
            // A new drawable is built per tag on each refresh, so changing one tag's colours
            // cannot affect another. setSelected also keeps the view's own selected state in step.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(2));
            bg.setStroke(1, selected ? Color.parseColor("#FF4A42") : Color.parseColor("#999999"));
            bg.setColor(selected ? Color.parseColor("#FFEDEE") : Color.TRANSPARENT);
            label.setBackground(bg);
            label.setTextColor(selected ? Color.parseColor("#FF4A42") : Color.parseColor("#666666"));
            label.setSelected(selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every tag fits on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // x > 0 means the row already holds a tag, so a single tag wider than the row still
            // gets a row of its own. Example with 100px available, 40px tags and a 5px gap: the
            // first tag leaves x=45; the second fits at 45+40=85 and leaves x=90; the third would
            // end at 130, which is over 100, so it starts a new row.
            if (x > 0 && x + cw > maxWidth) {
                height += lineHeight + mGap;
                x = 0;
                lineHeight = 0;
            }
            x += cw + mGap;
            // x - mGap drops the gap after the last tag in the row.
            width = Math.max(width, x - mGap);
            lineHeight = Math.max(lineHeight, ch);
        }
        // Adds the height of the last row, which the loop never closes.
        height += lineHeight;
        // resolveSize lets an exact or at-most parent spec cap the size this view asks for.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats onMeasure's wrapping rule, using the sizes measured there against the width
        // actually given.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > 0 && x + cw > maxWidth) {
                y += lineHeight + mGap;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + cw, getPaddingTop() + y + ch);
            x += cw + mGap;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
