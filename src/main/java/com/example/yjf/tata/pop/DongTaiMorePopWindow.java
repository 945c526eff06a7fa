/*
 * A PopupWindow subclass that shows the bottom_menu layout at full width on a transparent
 * background, dims the activity window to 0.7 alpha and restores full opacity when dismissed.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.yjf.tata.R;

/**
 * 底部菜单弹窗
 */
public class DongTaiMorePopWindow extends PopupWindow
{
    /**
     * Kept so that dismiss can reach the activity's window; the constructor accepts only an
     * Activity, so the cast in dismiss always holds.
     */
    private Context mContext ;
    public DongTaiMorePopWindow(Activity context)
    {
        super(context);
        mContext= context ;
        View parent = LayoutInflater.from(context).inflate(R.layout.bottom_menu, null);
        setContentView(parent);
        //设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);

        //设置动画
        setAnimationStyle(R.style.bottom_menu_animation);

        //透明背景
        setBackgroundDrawable(new ColorDrawable(0));

        //背景变暗
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The dimming takes effect as soon as the object is constructed, even before the popup is
        // shown.
        lp.alpha =0.7f;
        context.getWindow().setAttributes(lp);
    }



    @Override
    public void dismiss()
    {
        // Alpha returns to 1 on every dismissal, whether it comes from code, an outside touch or
        // the back key.
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = 1;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }
}
