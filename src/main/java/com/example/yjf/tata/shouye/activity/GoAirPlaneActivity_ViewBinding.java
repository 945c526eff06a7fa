/*
 * Binds a GoAirPlaneActivity's views and clicks to its layout. The constructor copies six views
 * into the activity's fields and gives nine views a debouncing click listener, each of which
 * forwards to the activity's single onClick. The clicked views are also kept in this object's
 * fields so that unbind can detach their listeners later. The constructor must run first and
 * unbind only once, because unbind clears target and a second call throws.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class GoAirPlaneActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it, and null is how unbind
     * knows the bindings are already gone.
     */
    private GoAirPlaneActivity target;
    /**
     * Each view that received a click listener is held here so unbind can clear the listener on
     * the same instance. tvAirPlane and tvTime are stored both here and in the activity's fields.
     */
    private View view7f090c4e;
    private View view7f090d4c;
    private View view7f0906be;
    private View view7f09090c;
    private View view7f090914;
    private View view7f090f37;
    private View view7f09090f;
    private View view7f090910;
    private View view7f0900e7;

    /**
     * Uses the activity window's decor view as the root, so every id is searched across the whole
     * window. The content view must already be set, or the required lookups throw.
     */
    public GoAirPlaneActivity_ViewBinding(GoAirPlaneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoAirPlaneActivity_ViewBinding(final GoAirPlaneActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not the stated class.
        // The quoted text names the field in that error message.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivAirPlane = Utils.findRequiredViewAsType(source, R.id.ivAirPlane, "field 'ivAirPlane'", ImageView.class);
        // One lookup serves as both field and click source: the view is cast into the activity's
        // field and also kept here for the listener.
        View view = Utils.findRequiredView(source, R.id.tvAirPlane, "field 'tvAirPlane' and method 'onClick'");
        target.tvAirPlane = Utils.castView(view, R.id.tvAirPlane, "field 'tvAirPlane'", TextView.class);
        this.view7f090c4e = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so the activity tells the sources
                // apart by view id.
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view2, R.id.tvTime, "field 'tvTime'", TextView.class);
        this.view7f090d4c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These are field-only bindings with no listener, so unbind only has to null the fields.
        target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
        target.ethangbanhao = Utils.findRequiredViewAsType(source, R.id.ethangbanhao, "field 'ethangbanhao'", EditText.class);
        // This view is bound for clicks only and is never stored in the activity, only in this
        // object's field.
        View view3 = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        this.view7f0906be = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rbJie, "method 'onClick'");
        this.view7f09090c = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rbSong, "method 'onClick'");
        this.view7f090914 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_right_btn, "method 'onClick'");
        this.view7f090f37 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.rbNo, "method 'onClick'");
        this.view7f09090f = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.rbOk, "method 'onClick'");
        this.view7f090910 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.btChaXun, "method 'onClick'");
        this.view7f0900e7 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A local copy keeps the reference while this.target is cleared first. A repeat call then
        // sees null and throws instead of unbinding twice.
        GoAirPlaneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlTitle = null;
        target.ivAirPlane = null;
        target.tvAirPlane = null;
        target.tvTime = null;
        target.etLocation = null;
        target.ethangbanhao = null;
        // Clearing each listener releases the anonymous listener and, through it, its reference to
        // the activity from views that may outlive the binding.
        this.view7f090c4e.setOnClickListener(null);
        this.view7f090c4e = null;
        this.view7f090d4c.setOnClickListener(null);
        this.view7f090d4c = null;
        this.view7f0906be.setOnClickListener(null);
        this.view7f0906be = null;
        this.view7f09090c.setOnClickListener(null);
        this.view7f09090c = null;
        this.view7f090914.setOnClickListener(null);
        this.view7f090914 = null;
        this.view7f090f37.setOnClickListener(null);
        this.view7f090f37 = null;
        this.view7f09090f.setOnClickListener(null);
        this.view7f09090f = null;
        this.view7f090910.setOnClickListener(null);
        this.view7f090910 = null;
        this.view7f0900e7.setOnClickListener(null);
        this.view7f0900e7 = null;
    }
}
