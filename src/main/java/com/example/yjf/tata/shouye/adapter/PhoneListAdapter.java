package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

/**
 * The phone numbers of a spot, one per row, to pick one to call.
 */
public class PhoneListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhoneListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvPhone, item);
    }
}
