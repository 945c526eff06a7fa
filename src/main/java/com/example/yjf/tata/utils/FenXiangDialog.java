/*
 * Bottom-anchored share dialog with three actions: copy the invitation info, make a share poster,
 * or cancel. The Builder stores the caller's two listeners and the cancel settings. create
 * inflates the layout, places the window at the bottom at full width and wires each action. The
 * copy and poster listeners receive the dialog itself and decide whether to dismiss it, while the
 * cancel action dismisses it directly.
 */
package com.example.yjf.tata.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.yjf.tata.R;

/**
 * 邀请好友的分享方式：复制邀请信息 / 生成分享海报。
 */
public class FenXiangDialog extends Dialog {

    public FenXiangDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public static class Builder {
        private final Context context;
        private final boolean cancelable;
        private final boolean canceledOnTouchOutside;
        private final DialogInterface.OnClickListener copyListener;
        private final DialogInterface.OnClickListener posterListener;

        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside,
                       DialogInterface.OnClickListener copyListener, DialogInterface.OnClickListener posterListener) {
            this.context = context;
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            this.copyListener = copyListener;
            this.posterListener = posterListener;
        }

        public FenXiangDialog create() {
            final FenXiangDialog dialog = new FenXiangDialog(context);
            dialog.setContentView(R.layout.dialog_fen_xiang);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Window setup comes after setContentView; the null check skips placement if the
            // dialog has no window.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.findViewById(R.id.tv_fenxiang_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy is reported with BUTTON_POSITIVE and passes the dialog, so the listener
                    // can dismiss it.
                    copyListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.findViewById(R.id.tv_fenxiang_poster).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Poster is reported with BUTTON_NEGATIVE, through its own listener.
                    posterListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.findViewById(R.id.tv_fenxiang_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel needs no listener and only closes the dialog.
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
