/*
 * Links the ten annotated view fields of TouristShopInfoTaInfoFragment, including one Guideline,
 * to the inflated shop layout, and clears them on unbind. ButterKnife.bind in the fragment creates
 * this object, and every field is set before the constructor returns.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.R;

public class TouristShopInfoTaInfoFragment_ViewBinding implements Unbinder {
    private TouristShopInfoTaInfoFragment target;

    public TouristShopInfoTaInfoFragment_ViewBinding(TouristShopInfoTaInfoFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw, with the quoted field name in
        // the message. Every one of these ids must therefore exist in the layout with the stated
        // type.
        target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
        target.guideline7 = Utils.findRequiredViewAsType(source, R.id.guideline7, "field 'guideline7'", Guideline.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.tvInfoZhiZhao = Utils.findRequiredViewAsType(source, R.id.tvInfoZhiZhao, "field 'tvInfoZhiZhao'", TextView.class);
        target.yuyan = Utils.findRequiredViewAsType(source, R.id.yuyan, "field 'yuyan'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.textView40 = Utils.findRequiredViewAsType(source, R.id.textView40, "field 'textView40'", TextView.class);
        target.zhudi = Utils.findRequiredViewAsType(source, R.id.zhudi, "field 'zhudi'", TextView.class);
        target.etvShanchang = Utils.findRequiredViewAsType(source, R.id.etv_shanchang, "field 'etvShanchang'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        TouristShopInfoTaInfoFragment target = this.target;
        // Because target is nulled before the fields, a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the old views, and any later write through them needs a
        // fresh bind first.
        target.textView33 = null;
        target.guideline7 = null;
        target.tvInfo = null;
        target.tvInfoZhiZhao = null;
        target.yuyan = null;
        target.shopname = null;
        target.time = null;
        target.textView40 = null;
        target.zhudi = null;
        target.etvShanchang = null;
    }
}
