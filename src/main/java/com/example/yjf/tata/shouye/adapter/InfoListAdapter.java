/*
 * Shows a ticket's detail entries as name–value rows, one per entry; the empty-string prefixes
 * make a null name or value appear as the text "null".
 */
package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.SelectTickIdinfoBean;

public class InfoListAdapter extends BaseQuickAdapter<SelectTickIdinfoBean.ContentBean.DetailsListBean, BaseViewHolder> {
    public InfoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTickIdinfoBean.ContentBean.DetailsListBean item) {
        helper.setText(R.id.tvTitle,""+item.getName());
        helper.setText(R.id.tvContent,""+item.getValue());

    }
}
