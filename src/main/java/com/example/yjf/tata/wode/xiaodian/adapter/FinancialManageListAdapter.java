/*
 * Binds each OrderListBean to a finance row showing the shop name, pay price with a yuan sign and
 * order time. A status label is derived from the item's t_status.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.AccountManageListBean;

public class FinancialManageListAdapter extends BaseQuickAdapter<AccountManageListBean.DataBean.ListBean.OrderListBean, BaseViewHolder> {
    public FinancialManageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountManageListBean.DataBean.ListBean.OrderListBean item) {
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvState = helper.getView(R.id.tvState);
        tvType.setText(""+item.getShop_name());
        tvMoney.setText("¥"+item.getPay_price());
        tvTime.setText(""+item.getOrder_time());
        // Only the string "0" maps to 待入账 (pending credit). Any other value, including null, shows
        // 已入账 (credited). Calling equals on the literal avoids a null dereference.
        if("0".equals(item.getT_status())){
            tvState.setText("待入账");
        }else {
            tvState.setText("已入账");
        }
    }
}
