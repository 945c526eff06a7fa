package com.example.yjf.tata.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.yjf.tata.R;

/**
 * 启动时的《用户协议》《隐私政策》对话框：同意 / 拒绝。
 * message 为空时显示布局里的协议说明。
 */
public class XieYiDialogUtils extends Dialog {

    public XieYiDialogUtils(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public static class Builder {
        private final Context context;
        private final boolean cancelable;
        private final boolean canceledOnTouchOutside;
        private final String message;
        private final String positiveText;
        private final DialogInterface.OnClickListener positiveListener;
        private final String negativeText;
        private final DialogInterface.OnClickListener negativeListener;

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

        public XieYiDialogUtils create() {
            return DialogUtils.build(new XieYiDialogUtils(context), R.layout.dialog_xieyi, cancelable, canceledOnTouchOutside, message,
                    positiveText, positiveListener, negativeText, negativeListener);
        }
    }
}
