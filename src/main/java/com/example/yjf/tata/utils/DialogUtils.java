/*
 * Two-button confirmation dialog put together by a Builder that keeps every option in a final
 * field. create passes a fresh dialog and a layout to build. build sets the content, the cancel
 * behaviour, the texts and the click handlers, and returns the same dialog typed as the caller's
 * class. This lets subclasses such as DialogNewUtils reuse it with another layout.
 */
package com.example.yjf.tata.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;

/**
 * 通用确认对话框：一段提示文字，确定/取消两个按钮。
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public static class Builder {
        /**
         * Protected so subclass builders can construct their own dialog type with it.
         */
        protected final Context context;
        private final boolean cancelable;
        private final boolean canceledOnTouchOutside;
        private final String message;
        private final String positiveText;
        private final DialogInterface.OnClickListener positiveListener;
        private final String negativeText;
        private final DialogInterface.OnClickListener negativeListener;

        /**
         * @param cancelable             返回键是否可关闭
         * @param canceledOnTouchOutside 点击外部是否可关闭
         */
        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside, String message,
                       String positiveText, DialogInterface.OnClickListener positiveListener,
                       String negativeText, DialogInterface.OnClickListener negativeListener) {
            this.context = context;
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            this.message = message;
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
        }

        public DialogUtils create() {
            return build(new DialogUtils(context), R.layout.dialog_common);
        }

        /**
         * 用给定布局（含 tv_dialog_message / tv_dialog_sure / tv_dialog_cancel）和本 Builder 的设置装好 dialog
         */
        protected <T extends Dialog> T build(final T dialog, int layoutId) {
            // The content must be set first, because the findViewById calls below find nothing
            // before it.
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            TextView tvMessage = dialog.findViewById(R.id.tv_dialog_message);
            TextView tvSure = dialog.findViewById(R.id.tv_dialog_sure);
            TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
            // With an empty or null message, the layout's own placeholder text stays.
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
            // Set even when null; TextView shows null text as blank.
            tvSure.setText(positiveText);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, the button just closes the dialog. With one, closing is
                    // left to the listener, which receives the dialog and BUTTON_POSITIVE.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // An empty negative text hides the cancel button, giving a single-button dialog. Its
            // click handler is still attached below but cannot be reached while the button is
            // GONE.
            if (TextUtils.isEmpty(negativeText)) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setText(negativeText);
            }
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the confirm button, but with BUTTON_NEGATIVE.
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return dialog;
        }
    }
}
