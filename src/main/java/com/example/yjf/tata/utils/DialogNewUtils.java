/*
 * Confirmation dialog with an alternative layout, assembled by the same Builder logic as
 * DialogUtils.
 */
package com.example.yjf.tata.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.example.yjf.tata.R;

/**
 * 新样式的确认对话框（钱包、救援、旅行订单等页面用），用法同 DialogUtils。
 */
public class DialogNewUtils extends DialogUtils {

    public DialogNewUtils(Context context) {
        super(context);
    }

    /**
     * Holds no state of its own; it only swaps the dialog class and the layout used by create.
     */
    public static class Builder extends DialogUtils.Builder {

        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside, String message,
                       String positiveText, DialogInterface.OnClickListener positiveListener,
                       String negativeText, DialogInterface.OnClickListener negativeListener) {
            super(context, cancelable, canceledOnTouchOutside, message, positiveText, positiveListener, negativeText, negativeListener);
        }

        /**
         * @param type 0：标准样式
         */
        public DialogNewUtils create(int type) {
            // Goes through the shared build, so dialog_common_new must contain tv_dialog_message,
            // tv_dialog_sure and tv_dialog_cancel, just like dialog_common.
            return build(new DialogNewUtils(context), R.layout.dialog_common_new);
        }
    }
}
