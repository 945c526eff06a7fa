/*
 * Binds String items into the supplied row layout, but convert sets nothing, so each row shows the
 * layout unchanged.
 */
package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MarketPeopleListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MarketPeopleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
