/*
 * Dialog type whose Builder takes the same arguments as DialogUtils.Builder and passes them on
 * unchanged, so the two differ only in the layout used by create.
 */
package com.example.yjf.tata.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.example.yjf.tata.R;

/**
 * 启动时的《用户协议》《隐私政策》对话框：同意 / 拒绝。
 * message 为空时显示布局里的协议说明。
 */
public class XieYiDialogUtils extends DialogUtils {

    public XieYiDialogUtils(Context context) {
        super(context);
    }

    public static class Builder extends DialogUtils.Builder {

        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside, String message,
                       String positiveText, DialogInterface.OnClickListener positiveListener,
                       String negativeText, DialogInterface.OnClickListener negativeListener) {
            super(context, cancelable, canceledOnTouchOutside, message, positiveText, positiveListener, negativeText, negativeListener);
        }

        @Override
        public XieYiDialogUtils create() {
            // Passes a new instance of this class and the dialog_xieyi layout to the base
            // builder's build, so create returns this subtype.
            return build(new XieYiDialogUtils(context), R.layout.dialog_xieyi);
        }
    }
}
