/*
 * A titleless waiting dialog in the CommonDialogStyle theme with an optional message line; a touch
 * outside does not close it, and stop dismisses it only while it is on screen.
 */
package com.example.yjf.tata.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;

/**
 * 加载中的菊花提示框
 */
public class BaseProgressDialog extends Dialog {

    /**
     * 用户取消提示框时回调
     */
    public interface OnCancelListener extends DialogInterface.OnCancelListener {
    }

    public BaseProgressDialog(Context context, String msg) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_base_progress);
        setCanceledOnTouchOutside(false);
        TextView tvMsg = findViewById(R.id.tv_progress_msg);
        // A null or empty message hides the text view, leaving the rest of dialog_base_progress.
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
        }
    }

    /**
     * 关闭提示框
     */
    public void stop() {
        // Checking isShowing first lets callers call stop twice, or before show, without
        // dismissing a dialog that is not on screen.
        if (isShowing()) {
            dismiss();
        }
    }
}
