/*
 * Fills CallPhoneListDialog's recycler, cancel and llPopup fields from an inflated layout and
 * wires the cancel view to the dialog's onClick. The constructor must run before the dialog
 * touches those fields. unbind nulls the fields and removes the listener, and calling it a second
 * time throws.
 */
package com.example.yjf.tata.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class CallPhoneListDialog_ViewBinding implements Unbinder {
    private CallPhoneListDialog target;

    /**
     * Keeps the cancel view so that unbind can still remove its listener after target.cancel has
     * been nulled.
     */
    private View view7f090190;

    public CallPhoneListDialog_ViewBinding(final CallPhoneListDialog target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The cancel view is looked up once and serves as both the field and the click source;
        // castView throws if that view is not a TextView.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been reset to null.
        CallPhoneListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.cancel = null;
        target.llPopup = null;

        view7f090190.setOnClickListener(null);
        view7f090190 = null;
    }
}
