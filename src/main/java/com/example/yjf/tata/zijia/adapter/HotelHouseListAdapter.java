/*
 * Lists hotel room options: BaseQuickAdapter calls convert for each ContentBean, which writes the
 * room type into tvTitle and the price into tvMoney. The row layout is chosen by the caller
 * through the constructor.
 */
package com.example.yjf.tata.zijia.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.zijia.bean.HotelInfoDiaBean;

public class HotelHouseListAdapter extends BaseQuickAdapter<HotelInfoDiaBean.ContentBean, BaseViewHolder> {


    public HotelHouseListAdapter(int layoutResId) {
        super( layoutResId );

    }

    @Override
    protected void convert(BaseViewHolder helper, HotelInfoDiaBean.ContentBean item) {
        TextView tvTitle=helper.getView(R.id.tvTitle);
        TextView tvMoney=helper.getView(R.id.tvMoney);
        // Prefixing "" makes each value text before setText, so a numeric value shows as digits
        // rather than being taken as a resource id.
        tvTitle.setText( ""+item.getRoom_type() );
        tvMoney.setText( ""+item.getPrice() );

    }
}
