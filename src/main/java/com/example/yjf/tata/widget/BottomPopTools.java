/*
 * Inflates a bottom layout holding a picker with cancel and confirm buttons, and shows it in a
 * focusable popup at the bottom of the anchor's window. On confirm it hands the picked item to the
 * caller's listener.
 */
package com.example.yjf.tata.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.yjf.tata.R;

import java.util.List;

/**
 * 底部弹出的滚动选择框：选中一项后点“确定”回调 onSelect。
 */
public class BottomPopTools {

    public interface onSelectPickerListener {
        void onSelect(PickerScrollView.PickerList pickers);
    }

    public static void showPop(View anchor, Activity activity, List<PickerScrollView.PickerList> list, final onSelectPickerListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_bottom_picker, null);
        // The final true makes the popup focusable, so it takes touches and back presses while
        // shown.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // popup can dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.BottomAnimation);
        final PickerScrollView picker = view.findViewById(R.id.picker_scroll_view);
        // The list is handed to the picker before showing; an empty list makes getSelected return
        // null.
        picker.setData(list);
        view.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        view.findViewById(R.id.tv_picker_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerScrollView.PickerList selected = picker.getSelected();
                // Confirming with no selection or no listener only closes the popup; the popup is
                // dismissed in every case.
                if (selected != null && listener != null) {
                    listener.onSelect(selected);
                }
                pop.dismiss();
            }
        });
        pop.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
