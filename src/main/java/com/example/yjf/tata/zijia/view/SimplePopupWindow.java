/*
 * The constructor is private, so a window comes only from Builder.build(activity, view), its two
 * setters and createPopupWindow(). Dimming sets alpha on the activity's whole window through its
 * LayoutParams, and the page stays dim until dismiss() runs.
 */
package com.example.yjf.tata.zijia.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 简单的弹出窗：显示时把页面调暗到 alpha，关闭时恢复；showAtAnchorView 按方位显示在 anchor 旁边。
 */
public class SimplePopupWindow extends PopupWindow {

    private final Activity activity;
    private final float alpha;

    private SimplePopupWindow(Activity activity, View contentView, float alpha, boolean outsideTouchDismiss) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.alpha = alpha;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(outsideTouchDismiss);
        // Overrides the focusable true passed to super, so with outside touches off the window is
        // not focusable either.
        setFocusable(outsideTouchDismiss);
    }

    /**
     * @param vertGravity 1：anchor 上方，2：anchor 下方
     * @param horizGravity 0：与 anchor 左对齐
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        setWindowAlpha(alpha);
        View content = getContentView();
        // Measured first because getMeasuredHeight stays 0 until a measure pass, and the offset
        // below needs that height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // vertGravity 1 lifts the popup above the anchor. A 40 px anchor and 200 px content give
        // -240 from the anchor's bottom; any other value shows the popup right below.
        int yOff = vertGravity == 1 ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        showAsDropDown(anchor, 0, yOff, Gravity.START);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the page brightens once the popup is gone.
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float a) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = a;
        activity.getWindow().setAttributes(lp);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        private float alpha = 1f;
        private boolean outsideTouchDismiss = true;

        private Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public SimplePopupWindow createPopupWindow() {
            return new SimplePopupWindow(activity, contentView, alpha, outsideTouchDismiss);
        }
    }
}
