/*
 * Adapter for a list of plain strings, inflating the layout resource given to the constructor for
 * each row.
 */
package com.example.yjf.tata.rentcar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
