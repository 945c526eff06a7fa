/*
 * Shows a bottom popup, titled with the given text, that offers two ways to reach a travel
 * photographer. The online entry closes the popup and only shows a toast containing user_id. The
 * phone entry passes the number to AppUtils.CallPhone and leaves the popup open. The activity
 * window is dimmed to half opacity while the popup shows and restored on dismissal, and
 * updatePopupView holds margin logic that pads a content view away from the navigation bar
 * according to display rotation.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.hjq.toast.ToastUtils;

public class ContactTravelPhotographerActionUtils {
    public static void show(Activity activity, String user_id, String phone, String title){
        //1.得到弹出框的布局
        PopupWindow mPopupWindow = new PopupWindow(activity);
        View view = activity. getLayoutInflater().inflate(R.layout.layout_contact_travel_photographer, null);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setClippingEnabled(false);
        //3.设置动画
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        //设置显示位置
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //4.设置背景透明度
        backgroundAlpha(activity,0.5f);
        //5.当popupwindow消失的时候，恢复
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(activity,1.0f));
        LinearLayout llOnLine =  view.findViewById(R.id.llOnLine);
        LinearLayout llPhone =  view.findViewById(R.id.llPhone);
        TextView  tvExit =  view.findViewById(R.id.tvExit);
        TextView  tvTitle =  view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        llOnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ToastUtils.show("进入聊天界面"+ user_id);
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here, so it stays visible behind the call request.
                AppUtils.CallPhone(activity,"联系旅行拍师",phone);
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


    }
    /**
     * Precondition: mPopupView must contain a view with id rlContent whose layout params are
     * RelativeLayout.LayoutParams, or the cast in the posted block fails. The bar sizes are read
     * at once, but the margins are applied later from the view's message queue.
     */
    private static void updatePopupView(View mPopupView, Activity activity) {
        int navHeight = ImmersionBar.getNavigationBarHeight(activity);
        int navWidth = ImmersionBar.getNavigationBarWidth(activity);
        if (null != mPopupView) {
            View v = mPopupView.findViewById(R.id.rlContent);
            mPopupView.post(() -> {
                boolean autoBottom = false;
                boolean autoRight = false;
                // Rotation picks the padded side: ROTATION_0 and ROTATION_180 pad the bottom by
                // the bar height, ROTATION_90 pads the right by the bar width, and ROTATION_270
                // pads the right when OSUtils.isEMUI3_x() is true and the left otherwise.
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90) {
                    autoRight = true;
                } else if (rotation == Surface.ROTATION_270) {
                    // neither bottom nor right
                } else {
                    autoBottom = true;
                }
                // Each branch sets all four margins, so any margin given in the layout file is
                // overwritten.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                if (autoBottom) {
                    lp.setMargins(0, 0, 0, navHeight);
                } else if (autoRight) {
                    lp.setMargins(0, 0, navWidth, 0);
                } else {
                    boolean leftNavBar = OSUtils.isEMUI3_x();
                    if (leftNavBar) {
                        lp.setMargins(0, 0, navWidth, 0);
                    } else {
                        lp.setMargins(navWidth, 0, 0, 0);
                    }
                }
                v.setLayoutParams(lp);
            });
        }
    }
    /**
     * 设置背景的透明度
     */
    public static void backgroundAlpha(Activity mActivity, float f) {
        // 0.5 dims the activity window behind the popup and 1.0 restores it; the popup's own
        // window is unaffected.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = f;
        mActivity.getWindow().setAttributes(layoutParams);
    }
}
