/*
 * Builds a filter popup with two radio groups and turns the checked buttons into three strings
 * handed to the listener on confirm. The type buttons map to "0" through "3". The distance buttons
 * map to a start and an end bound. When no distance button is checked, the range falls back to "0"
 * and "10000".
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.yjf.tata.R;

/**
 * 周边筛选：类型（全部/景点/美食/酒店）和距离范围，点“确定”回调 onPositive(type, start_dis, dis_km)。
 */
public class ZhouBianPop {

    public interface OnPositiveListener {
        void onPositive(String type, String startDis, String disKm);
    }

    private final PopupWindow popupWindow;
    private OnPositiveListener onPositive;

    public ZhouBianPop(Activity activity, String disKm) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_zhou_bian, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        final RadioGroup rgType = view.findViewById(R.id.rg_zhoubian_type);
        final RadioGroup rgDistance = view.findViewById(R.id.rg_zhoubian_distance);
        view.findViewById(R.id.tv_zhoubian_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" covers both the all button and no checked button, and each other listed id
                // maps to "1", "2" or "3".
                String type = "0";
                int typeId = rgType.getCheckedRadioButtonId();
                if (typeId == R.id.rb_zhoubian_jingdian) {
                    type = "1";
                } else if (typeId == R.id.rb_zhoubian_meishi) {
                    type = "2";
                } else if (typeId == R.id.rb_zhoubian_jiudian) {
                    type = "3";
                }
                // The defaults give "0" to "10000" when no listed distance button is checked.
                // Example: the 3km button gives start "1" and end "3", so each band begins where
                // the last one ends. The more button keeps end "10000" and gives "5" to "10000".
                String start = "0";
                String end = "10000";
                int disId = rgDistance.getCheckedRadioButtonId();
                if (disId == R.id.rb_zhoubian_1km) {
                    end = "1";
                } else if (disId == R.id.rb_zhoubian_3km) {
                    start = "1";
                    end = "3";
                } else if (disId == R.id.rb_zhoubian_5km) {
                    start = "3";
                    end = "5";
                } else if (disId == R.id.rb_zhoubian_more) {
                    start = "5";
                }
                // The listener runs before dismiss. Without a listener the popup just closes.
                if (onPositive != null) {
                    onPositive.onPositive(type, start, end);
                }
                popupWindow.dismiss();
            }
        });
    }

    public void setOnPositive(OnPositiveListener listener) {
        this.onPositive = listener;
    }

    public void show(View anchor, int gravity) {
        // Drops down under the anchor with no offset, and the gravity argument aligns it against
        // the anchor.
        popupWindow.showAsDropDown(anchor, 0, 0, gravity);
    }
}
