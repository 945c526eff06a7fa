/*
 * Binds String items into the given row layout; convert is empty, so each row shows only what the
 * layout itself defines.
 */
package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MarketMoreFeiYiListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MarketMoreFeiYiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
