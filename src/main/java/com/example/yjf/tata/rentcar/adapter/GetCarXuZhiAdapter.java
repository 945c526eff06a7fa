package com.example.yjf.tata.rentcar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

/** 预订须知: one line of text per row (RentCarOrderConfirmActivity). */
public class GetCarXuZhiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GetCarXuZhiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_rule, item);
    }
}
