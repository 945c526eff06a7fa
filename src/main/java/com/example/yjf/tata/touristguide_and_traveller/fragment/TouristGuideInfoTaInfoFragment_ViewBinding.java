/*
 * Links each annotated view field of TouristGuideInfoTaInfoFragment to its view in the inflated
 * layout, and clears those links again on unbind. ButterKnife.bind in the fragment creates this
 * object, and the constructor does every lookup at once, so all nine fields are set when it
 * returns.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.R;
import com.example.yjf.tata.new_home.view.LabelsView;

public class TouristGuideInfoTaInfoFragment_ViewBinding implements Unbinder {
    private TouristGuideInfoTaInfoFragment target;

    public TouristGuideInfoTaInfoFragment_ViewBinding(TouristGuideInfoTaInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if source has no view with the id
        // or the view is of another type. A layout that drops or retypes one of these ids
        // therefore fails at bind time.
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.jibie = Utils.findRequiredViewAsType(source, R.id.jibie, "field 'jibie'", TextView.class);
        target.haoping = Utils.findRequiredViewAsType(source, R.id.haoping, "field 'haoping'", TextView.class);
        target.yuzhong = Utils.findRequiredViewAsType(source, R.id.yuzhong, "field 'yuzhong'", TextView.class);
        target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", TextView.class);
        target.suozaijigou = Utils.findRequiredViewAsType(source, R.id.suozaijigou, "field 'suozaijigou'", TextView.class);
        target.etvShanchang = Utils.findRequiredViewAsType(source, R.id.etv_shanchang, "field 'etvShanchang'", ExpandableTextView.class);
        target.labelsPlace = Utils.findRequiredViewAsType(source, R.id.labels_place, "field 'labelsPlace'", LabelsView.class);
    }

    @Override
    public void unbind() {
        TouristGuideInfoTaInfoFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds any view from the old tree, and the
        // fields must be bound again before use.
        target.sex = null;
        target.age = null;
        target.jibie = null;
        target.haoping = null;
        target.yuzhong = null;
        target.youxiaoqi = null;
        target.suozaijigou = null;
        target.etvShanchang = null;
        target.labelsPlace = null;
    }
}
