/*
 * Keeps its own copy of the URL list and rebuilds every child ImageView on each change: initDatas
 * replaces the list, setMaxCount changes the cap, and both call show(). Each avatar is 28 dp
 * square and is loaded with Glide or set to the default image.
 */
package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.R;

import java.util.ArrayList;
import java.util.List;

/** A row of overlapping round avatars (e.g. the viewers of a live show), at most maxCount of them. */
public class DiscussionAvatarView extends LinearLayout {

    private int maxCount = 3;
    /**
     * Filled by copying the caller's list, so later changes to that list show only after initDatas
     * runs again.
     */
    private final List<String> datas = new ArrayList<>();

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initDatas(List<String> urls) {
        datas.clear();
        if (urls != null) {
            datas.addAll(urls);
        }
        show();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        show();
    }

    private void show() {
        // Clearing first means repeated calls never stack duplicate avatars.
        removeAllViews();
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size() && i < maxCount; i++) {
            ImageView iv = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                // A negative margin of a third of the size makes each avatar overlap the previous
                // one; at density 3 the avatars are 84 px and each shifts left by 28.
                lp.leftMargin = -size / 3;
            }
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = datas.get(i);
            // A null or empty URL shows the default image without starting a load.
            if (TextUtils.isEmpty(url)) {
                iv.setImageResource(R.mipmap.jingdian_people_head);
            } else {
                Glide.with(getContext()).load(url).placeholder(R.mipmap.jingdian_people_head).into(iv);
            }
            addView(iv, lp);
        }
    }
}
