// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, MZCretin), not served by any registry: only the members this app calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A TextView that shows long content cut to a number of lines with a "展开" link, and the whole
 * content with a "收起" link once expanded. Taps outside the link go to the parent as usual.
 */
public class ExpandableTextView extends TextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    /** Expanded state per bound item, so a recycled row shows its item's state. */
    private static final Map<Object, Boolean> EXPANDED_ITEMS = new WeakHashMap<>();

    private CharSequence mContent = "";
    private int mLineCount = 4;
    private boolean mExpanded;
    private Object mBoundItem;
    private OnExpandOrContractClickListener mListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Remembers the expanded state for this item; call before setContent. */
    public void bind(Object item) {
        mBoundItem = item;
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = mBoundItem != null && Boolean.TRUE.equals(EXPANDED_ITEMS.get(mBoundItem));
        render();
    }

    /** Lines shown while contracted; 0 or less shows everything. */
    public void setExpandableLineCount(int lineCount) {
        mLineCount = lineCount;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || mLineCount <= 0) {
            setText(mContent);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(mContent, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= mLineCount) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String link;
        if (mExpanded) {
            text.append(mContent).append(" ");
            link = "收起";
        } else {
            int end = Math.max(0, layout.getLineEnd(mLineCount - 1) - 5);
            text.append(mContent.subSequence(0, end)).append("... ");
            link = "展开";
        }
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF6C91"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
        // The link takes its own taps; the rest of the text stays non-clickable for the parent.
        setClickable(false);
        setLongClickable(false);
        setFocusable(false);
    }

    private void toggle() {
        mExpanded = !mExpanded;
        if (mBoundItem != null) {
            EXPANDED_ITEMS.put(mBoundItem, mExpanded);
        }
        render();
        if (mListener != null) {
            mListener.onClick(mExpanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
        }
    }
}
