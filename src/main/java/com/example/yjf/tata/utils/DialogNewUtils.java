package com.example.yjf.tata.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.yjf.tata.R;

/**
 * 新样式的确认对话框（钱包、救援、旅行订单等页面用），用法同 DialogUtils。
 */
public class DialogNewUtils extends Dialog {

    public DialogNewUtils(Context context) {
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

        /**
         * @param type 0：标准样式
         */
        public DialogNewUtils create(int type) {
            return DialogUtils.build(new DialogNewUtils(context), R.layout.dialog_common_new, cancelable, canceledOnTouchOutside, message,
                    positiveText, positiveListener, negativeText, negativeListener);
        }
    }
}
