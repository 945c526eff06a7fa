// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar: a back button on the left, the title (with a state line under it) in the middle, a text and an icon on the right. */
public class TitleBarLayout extends LinearLayout {
    private final TextView leftTitle;
    private final TextView centerTitle;
    private final TextView centerTitleState;
    private final LinearLayout rightGroup;
    private final TextView rightTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int height = dp(48);
        setMinimumHeight(height);

        leftTitle = new TextView(context);
        leftTitle.setText("返回");
        leftTitle.setTextColor(Color.BLACK);
        leftTitle.setGravity(Gravity.CENTER);
        leftTitle.setPadding(dp(12), 0, dp(12), 0);
        addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, height));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        centerTitle = new TextView(context);
        centerTitle.setTextColor(Color.BLACK);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTitle.setSingleLine(true);
        center.addView(centerTitle);
        centerTitleState = new TextView(context);
        centerTitleState.setTextColor(Color.DKGRAY);
        centerTitleState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        center.addView(centerTitleState);
        addView(center, new LayoutParams(0, height, 1));

        rightGroup = new LinearLayout(context);
        rightGroup.setOrientation(HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightGroup.setPadding(dp(12), 0, dp(12), 0);
        rightTitle = new TextView(context);
        rightTitle.setTextColor(Color.BLACK);
        rightGroup.addView(rightTitle);
        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        rightGroup.addView(rightIcon, new LayoutParams(dp(24), dp(24)));
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Sets the middle title (the chat or list name). */
    public void setTitle(String title) {
        centerTitle.setText(title);
    }

    public TextView getCenterTitleState() {
        return centerTitleState;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftTitle.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
