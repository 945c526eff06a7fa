/*
 * Puts each string into the tv_rule view of one row built from the constructor's layout, which
 * must contain that id; GetCarXuZhiAdapter reuses this binding unchanged.
 */
package com.example.yjf.tata.rentcar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

/** 材料说明: one line of text per row (RentCarOrderConfirmActivity). */
public class GetCarRulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GetCarRulesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_rule, item);
    }
}
