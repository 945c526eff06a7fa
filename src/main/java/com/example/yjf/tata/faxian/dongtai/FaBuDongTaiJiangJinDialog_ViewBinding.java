/*
 * Wires FaBuDongTaiJiangJinDialog's views: the constructor finds the image, price text and root
 * layout inside source, stores them in the dialog's fields, and sends clicks on the price and root
 * views to the dialog's onClick through a debouncing listener. unbind reverses this once, clearing
 * the fields and detaching both listeners.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class FaBuDongTaiJiangJinDialog_ViewBinding implements Unbinder {
    private FaBuDongTaiJiangJinDialog target;

    /**
     * Raw views are kept here so unbind can still detach their listeners after the dialog's fields
     * have been nulled.
     */
    private View tvPriceView;
    private View layoutRootView;

    public FaBuDongTaiJiangJinDialog_ViewBinding(final FaBuDongTaiJiangJinDialog target, View source) {
        this.target = target;

        target.imageView21 = Utils.findRequiredViewAsType(source, R.id.imageView21, "field 'imageView21'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        tvPriceView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive close together, so onClick
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onClick'");
        target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        layoutRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaBuDongTaiJiangJinDialog target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView21 = null;
        target.tvPrice = null;
        target.layoutRoot = null;

        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        layoutRootView.setOnClickListener(null);
        layoutRootView = null;
    }
}
