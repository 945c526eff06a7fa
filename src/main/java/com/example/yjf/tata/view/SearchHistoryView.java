/*
 * Search history panel for one search type. setData picks the storage key "search_history_" plus
 * the type, and the list behind it is kept as JSON through PrefUtils. addSearchContent and the
 * clear button change the stored list, then refresh rebuilds all the tags from storage. Clicking a
 * tag puts its text into the bound EditText and then calls the listener, and the show and hide
 * methods only change visibility and focus.
 */
package com.example.yjf.tata.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.PrefUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

/**
 * 搜索历史：按类型保存最近 10 条搜索词，点标签回调 onTagClick，可清空。
 */
public class SearchHistoryView extends LinearLayout {

    private static final int MAX = 10;

    public interface onClickTagListener {
        void onTagClick(String entity);
    }

    private FlexboxLayout flexTags;
    /**
     * Until setData runs, reads and writes use this shared default key.
     */
    private String key = "search_history";
    private EditText editText;
    private onClickTagListener listener;

    public SearchHistoryView(Context context) {
        this(context, null);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Passing this as the root attaches the inflated layout as this view's children.
        inflate(context, R.layout.view_search_history_tags, this);
        flexTags = findViewById(R.id.flex_search_history);
        flexTags.setFlexWrap(FlexWrap.WRAP);
        findViewById(R.id.tv_clear_search_history).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes an empty list for the current key rather than removing it; other types'
                // histories are untouched.
                PrefUtils.putListData(key, new ArrayList<String>());
                refresh();
            }
        });
    }

    /**
     * Call this before addSearchContent, otherwise searches are saved under the default key.
     */
    public void setData(Activity activity, String type, EditText editText, onClickTagListener listener) {
        this.key = "search_history_" + type;
        this.editText = editText;
        this.listener = listener;
        refresh();
    }

    /**
     * 记录一次搜索（去重，最新的在前）
     */
    public void addSearchContent(String content) {
        // Null, empty and all-space searches are ignored, but content is stored untrimmed, so " a"
        // and "a" are separate entries.
        if (content == null || content.trim().length() == 0) {
            return;
        }
        ArrayList<String> list = PrefUtils.getListData(key, String.class);
        // remove(Object) drops the earlier copy, so a repeat moves to the front: [b, a, c] plus
        // "a" becomes [a, b, c].
        list.remove(content);
        list.add(0, content);
        // Caps the list at MAX by dropping the oldest entries from the end; an 11th search drops
        // the 10th-oldest.
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        PrefUtils.putListData(key, list);
        refresh();
    }

    public void showHistory() {
        refresh();
        setVisibility(VISIBLE);
    }

    public void hideHistory() {
        setVisibility(GONE);
        if (editText != null) {
            // Clearing focus here is the only difference from hideHistoryUnClearFocus.
            editText.clearFocus();
        }
    }

    /**
     * 隐藏历史但输入框保持焦点（正在输入时）
     */
    public void hideHistoryUnClearFocus() {
        setVisibility(GONE);
    }

    private void refresh() {
        // Every call reads the list from preferences again and rebuilds all tags from scratch.
        flexTags.removeAllViews();
        for (final String s : PrefUtils.getListData(key, String.class)) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.bg_identify_code_press);
            // 6dp in pixels, e.g. 12 at density 2; horizontal padding is twice that.
            int p = (int) (6 * getResources().getDisplayMetrics().density);
            tv.setPadding(2 * p, p, 2 * p, p);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(p, p, p, p);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editText != null) {
                        // Filling the box does not record a search; that happens only through
                        // addSearchContent.
                        editText.setText(s);
                    }
                    if (listener != null) {
                        listener.onTagClick(s);
                    }
                }
            });
            // Tags are added in stored order, so the newest search appears first.
            flexTags.addView(tv, lp);
        }
    }
}
