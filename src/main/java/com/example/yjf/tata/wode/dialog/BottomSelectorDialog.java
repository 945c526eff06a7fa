/*
 * Shows an AddressSelector's view as the content of a dialog that spans the full width at the
 * bottom of the screen, and passes the selection listener straight through to that selector.
 */
package com.example.yjf.tata.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.yjf.tata.wode.view.AddressSelector;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;

/**
 * 底部弹出的省市区选择框
 */
public class BottomSelectorDialog extends Dialog {

    private AddressSelector selector;

    public BottomSelectorDialog(Context context) {
        super(context);
        // The selector is created before setContentView so that its view exists when it becomes
        // the dialog content.
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        // getWindow can return null; in that case the dialog keeps its default size and position.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public AddressSelector getSelector() {
        return selector;
    }

    /**
     * Only forwards to the selector; the dialog itself neither dismisses nor reacts when an
     * address is chosen.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }
}
