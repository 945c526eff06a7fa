/*
 * Binds String items into the supplied layout; convert is empty, so rows display only the layout's
 * own static content.
 */
package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MarketJYListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MarketJYListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
