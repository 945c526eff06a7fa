/*
 * Binds String items into the given row layout, and since convert sets nothing, every row looks
 * exactly as inflated.
 */
package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MarketMoreChuanChengRenListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MarketMoreChuanChengRenListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
