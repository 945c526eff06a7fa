/*
 * Builds and shows a bottom menu dialog from a layout each time show is called, and keeps no state
 * between calls. The caller passes the text for the tv_guanzhu row and a listener. Four rows each
 * forward a tap to one listener method and then dismiss the dialog. Two other views only dismiss
 * it.
 */
package com.example.yjf.tata.chat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yjf.tata.R;

public class DongTaiMenuDialog {

    /**
     * The listener is called from rows shear_tab1 to shear_tab4, so it must be non-null if any of
     * those rows is tapped. An empty guanzhu_state hides shear_tab2.
     */
    public static void show(String guanzhu_state, Activity mContext, final OnDialogClickListener listener) {

        View view = View.inflate(mContext, R.layout.layout_bottom_menu_dongtai, null);
        //对话框
        final Dialog addDialog = new Dialog(mContext, R.style.dialog);

        Display d = mContext.getWindowManager().getDefaultDisplay();
        int w = d.getWidth();
        d.getHeight();
        // The content view gets the full display width and a height of -1, which is
        // ViewGroup.LayoutParams.MATCH_PARENT, so the menu spans the screen within whatever the
        // dialog style allows.
        addDialog.setContentView(view, new ViewGroup.LayoutParams(w, -1));
        TextView tv_guanzhu = view.findViewById(R.id.tv_guanzhu);
        tv_guanzhu.setText(guanzhu_state);

        view.findViewById(R.id.shear_tab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               listener.onClickSiLiao();
               addDialog.dismiss();
            }
        });
        // A null or empty state hides the shear_tab2 row. Its click listener is still attached
        // below, but a GONE view receives no taps.
        if(TextUtils.isEmpty(guanzhu_state)){
            view.findViewById(R.id.shear_tab2).setVisibility(View.GONE);
        }
        view.findViewById(R.id.shear_tab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickGuanzhu();
                addDialog.dismiss();
            }
        });

        view.findViewById(R.id.shear_tab3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickUnlike();
                addDialog.dismiss();
            }
        });
        view.findViewById(R.id.shear_tab4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickJubao();
                addDialog.dismiss();
            }
        });
        // shear_tab5 and bookplay_finish only close the dialog and do not notify the listener.
        view.findViewById(R.id.shear_tab5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
            }
        });
        view.findViewById(R.id.bookplay_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
            }
        });


        addDialog.show();
    }

    public interface OnDialogClickListener {
        //点击私聊
        void onClickSiLiao();

        void onClickGuanzhu();

        void onClickUnlike();

        void onClickJubao();
    }

}
