/*
 * Connects ShaiXuanBottomDialog's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id under source and casts it to the field's type; unbind
 * sets every one of those fields back to null. Binding must happen before the listeners in
 * initData use the fields, and unbind may run only once per instance.
 */
package com.example.yjf.tata.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.view.RangeSeekBar;

public class ShaiXuanBottomDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private ShaiXuanBottomDialog target;

    public ShaiXuanBottomDialog_ViewBinding(ShaiXuanBottomDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source or the view
        // has a different type, so binding fails at once instead of leaving a null field.
        target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbNv'", RadioButton.class);
        target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbNan'", RadioButton.class);
        target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
        target.ageRange = Utils.findRequiredViewAsType(source, R.id.age_range, "field 'ageRange'", TextView.class);
        // rsb uses the imported shouye.view RangeSeekBar, while rangeSeekBar below needs the fully
        // qualified widget class because the two share a simple name.
        target.rsb = Utils.findRequiredViewAsType(source, R.id.rsb, "field 'rsb'", RangeSeekBar.class);
        target.switchOnline = Utils.findRequiredViewAsType(source, R.id.switch_online, "field 'switchOnline'", Switch.class);
        target.switchZhenren = Utils.findRequiredViewAsType(source, R.id.switch_zhenren, "field 'switchZhenren'", Switch.class);
        target.switchSameCity = Utils.findRequiredViewAsType(source, R.id.switch_same_city, "field 'switchSameCity'", Switch.class);
        target.switchVip = Utils.findRequiredViewAsType(source, R.id.switch_vip, "field 'switchVip'", Switch.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.rlConstellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rlConstellation'", RelativeLayout.class);
        target.switchDaren = Utils.findRequiredViewAsType(source, R.id.switch_daren, "field 'switchDaren'", Switch.class);
        target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", com.example.yjf.tata.widget.rangeseekbar.RangeSeekBar.class);
    }

    @Override
    public void unbind() {
        ShaiXuanBottomDialog target = this.target;
        // Clearing target right after the check makes a repeated call throw rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the views so they can be collected
        // once the view hierarchy is gone.
        target.ivExit = null;
        target.tvSubmit = null;
        target.rbAll = null;
        target.rbNv = null;
        target.rbNan = null;
        target.rgAll = null;
        target.ageRange = null;
        target.rsb = null;
        target.switchOnline = null;
        target.switchZhenren = null;
        target.switchSameCity = null;
        target.switchVip = null;
        target.tvConstellation = null;
        target.rlConstellation = null;
        target.switchDaren = null;
        target.llPopup = null;
        target.rangeSeekBar = null;
    }
}
