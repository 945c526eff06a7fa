/*
 * Connects ShangPinLeiMuActivity's annotated fields to views found by id under a root view, and
 * routes taps on ll_common_back and tv_title to the activity's onClick through debouncing
 * listeners. unbind nulls those fields and detaches the two listeners. It throws if called a
 * second time, because target is cleared first.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ShangPinLeiMuActivity_ViewBinding implements Unbinder {
    private ShangPinLeiMuActivity target;

    private View view7f0906be;
    private View view7f090f9e;

    /**
     * Searches the whole window by way of the decor view, so it must run after the activity's
     * content view is set.
     */
    public ShangPinLeiMuActivity_ViewBinding(ShangPinLeiMuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when its id is missing or the view is of another class, and the
     * message names the field.
     */
    public ShangPinLeiMuActivity_ViewBinding(final ShangPinLeiMuActivity target, View source) {
        this.target = target;

        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
        target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
        view7f0906be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title is both a field and a click source, although the activity's onClick takes no
        // action for it.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view7f090f9e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
        target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
        // titleViewHeng is a plain View, so it needs no type cast.
        target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
        target.lv_shangpin_leimu = Utils.findRequiredViewAsType(source, R.id.lv_shangpin_leimu, "field 'lv_shangpin_leimu'", ListView.class);
    }

    @Override
    public void unbind() {
        ShangPinLeiMuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCommonBack = null;
        target.llCommonBack = null;
        target.tvTitle = null;
        target.tvRightBtn = null;
        target.tvRemark = null;
        target.tvRemark2 = null;
        target.ivCaidan = null;
        target.titleViewHeng = null;
        target.rlTitle = null;
        target.tv_up = null;
        target.lv_shangpin_leimu = null;

        // The anonymous listeners capture target, so removing them stops the kept views from
        // calling into the activity.
        view7f0906be.setOnClickListener(null);
        view7f0906be = null;
        view7f090f9e.setOnClickListener(null);
        view7f090f9e = null;
    }
}
