package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

/**
 * Lines of a ticket's purchase notes or use rules, one per row.
 */
public class BuyRulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BuyRulesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
