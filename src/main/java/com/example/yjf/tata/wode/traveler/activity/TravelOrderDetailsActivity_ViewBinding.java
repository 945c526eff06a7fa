/*
 * Connects TravelOrderDetailsActivity's fields to views found under a source view. Each lookup is
 * required: a missing id or a view of the wrong type throws at bind time, and the thrown message
 * names the field. The four views that trigger onClick are also stored here so that unbind can
 * later remove their listeners. Binding and unbinding pair once: after unbind, target is null and
 * a second unbind throws.
 */
package com.example.yjf.tata.wode.traveler.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.lihang.ShadowLayout;

/**
 * Binds each field of TravelOrderDetailsActivity to its view by id and routes four views' clicks
 * to target.onClick. unbind() reverses all of it.
 */
public class TravelOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses it to detect a repeated call.
     */
    private TravelOrderDetailsActivity target;

    /**
     * This field and the three below it keep the clickable views only so unbind can detach their
     * listeners.
     */
    private View llCommonBackView;

    private View tvRemarkView;

    private View btnView;

    private View btnShejiView;

    /**
     * Searches the whole window from the decor view, so the activity's content view must already
     * be set before this runs.
     */
    public TravelOrderDetailsActivity_ViewBinding(TravelOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TravelOrderDetailsActivity_ViewBinding(final TravelOrderDetailsActivity target, View source) {
        this.target = target;

        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        // The view is looked up once and used both for the field (after a checked cast) and for
        // attaching the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
        target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
        llCommonBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // processed, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark' and method 'onClick'");
        target.tvRemark = Utils.castView(view2, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        tvRemarkView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
        target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
        // titleViewHeng is declared as a plain View, so no cast is needed and findRequiredView is
        // enough.
        target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomShapeImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.fabuTime = Utils.findRequiredViewAsType(source, R.id.fabu_time, "field 'fabuTime'", TextView.class);
        target.lookNum = Utils.findRequiredViewAsType(source, R.id.look_num, "field 'lookNum'", TextView.class);
        target.linearLayout6 = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'linearLayout6'", LinearLayout.class);
        target.startPlace = Utils.findRequiredViewAsType(source, R.id.start_place, "field 'startPlace'", TextView.class);
        target.endPlace = Utils.findRequiredViewAsType(source, R.id.end_place, "field 'endPlace'", TextView.class);
        target.peopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'peopleNum'", TextView.class);
        target.goTime = Utils.findRequiredViewAsType(source, R.id.go_time, "field 'goTime'", TextView.class);
        target.backTime = Utils.findRequiredViewAsType(source, R.id.back_time, "field 'backTime'", TextView.class);
        target.renjun = Utils.findRequiredViewAsType(source, R.id.renjun, "field 'renjun'", TextView.class);
        target.goType = Utils.findRequiredViewAsType(source, R.id.go_type, "field 'goType'", TextView.class);
        target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
        target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
        target.shadowLayout2 = Utils.findRequiredViewAsType(source, R.id.shadowLayout2, "field 'shadowLayout2'", ShadowLayout.class);
        // btn_sheji and btn each get their own listener, but both call the same target.onClick,
        // which tells them apart by id.
        View view4 = Utils.findRequiredView(source, R.id.btn_sheji, "field 'btn_sheji' and method 'onClick'");
        target.btn_sheji = Utils.castView(view4, R.id.btn_sheji, "field 'btn_sheji'", TextView.class);
        btnShejiView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view3, R.id.btn, "field 'btn'", TextView.class);
        btnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TravelOrderDetailsActivity target = this.target;
        // Calling unbind a second time fails here instead of silently touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else so that any later call fails the check above.
        this.target = null;

        // Clearing the fields means views used after unbind throw NullPointerException in the
        // activity instead of touching a dead layout.
        target.ivCommonBack = null;
        target.llCommonBack = null;
        target.tvTitle = null;
        target.tvRightBtn = null;
        target.tvRemark = null;
        target.tvRemark2 = null;
        target.ivCaidan = null;
        target.titleViewHeng = null;
        target.rlTitle = null;
        target.civHead = null;
        target.nickname = null;
        target.fabuTime = null;
        target.lookNum = null;
        target.linearLayout6 = null;
        target.startPlace = null;
        target.endPlace = null;
        target.peopleNum = null;
        target.goTime = null;
        target.backTime = null;
        target.renjun = null;
        target.goType = null;
        target.textView14 = null;
        target.beizhu = null;
        target.shadowLayout2 = null;
        target.btn_sheji = null;
        target.btn = null;

        // Each listener captures the target, so the listeners are removed as well as the fields to
        // drop those references.
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        btnShejiView.setOnClickListener(null);
        btnShejiView = null;
    }
}
