/*
 * Shows a title and a list of strings in a popup along the bottom of the given Activity. Each call
 * inflates a fresh layout, adds one bulleted TextView per string in list order, and wires the
 * close button; touching outside also dismisses the popup.
 */
package com.example.yjf.tata.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yjf.tata.R;

import java.util.List;

/**
 * 门票详情里的“保障/须知/限制”说明：底部弹出，逐条显示。
 */
public class TicketInfoUtils {

    public static void show(Activity activity, List<String> list, String title) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_ticket_info, null);
        // Making the popup focusable lets the back key and outside touches reach it, so they can
        // dismiss it.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for outside touches to dismiss a PopupWindow on older
        // Android versions; a transparent one keeps the layout's own look.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.BottomAnimation);
        TextView tvTitle = view.findViewById(R.id.tv_ticket_info_title);
        tvTitle.setText(title);
        LinearLayout llContent = view.findViewById(R.id.ll_ticket_info_content);
        for (String s : list) {
            TextView tv = new TextView(activity);
            tv.setText("· " + s);
            tv.setTextColor(Color.parseColor("#555555"));
            tv.setTextSize(14);
            // Padding is given in raw pixels, not dp, so the gap is smaller on dense screens.
            tv.setPadding(0, 8, 0, 8);
            llContent.addView(tv);
        }
        view.findViewById(R.id.tv_ticket_info_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // The decor view only supplies the window token; the popup is placed at the bottom of the
        // screen.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
