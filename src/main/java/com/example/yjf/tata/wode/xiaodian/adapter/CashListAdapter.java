/*
 * Binds each CarryListBean record to a list row, showing its carry money after a yuan sign and its
 * add time as plain text.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.CashListBean;

public class CashListAdapter extends BaseQuickAdapter<CashListBean.DataBean.ListBean.CarryListBean, BaseViewHolder> {
    public CashListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashListBean.DataBean.ListBean.CarryListBean item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        // String concatenation turns a null amount or time into the literal text null on screen
        // instead of throwing.
        tvMoney.setText("¥" + item.getCarry_money());
        tvDate.setText("" + item.getAdd_time());
    }
}
