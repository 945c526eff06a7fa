/*
 * Shows car type names in a single-choice list. setSelection marks one position and redraws every
 * row, and the row at that position is drawn selected with highlighted text.
 */
package com.example.yjf.tata.rentcar.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.rentcar.bean.RentCarTypeListBean;

public class CarTypeListAdapter extends BaseQuickAdapter<RentCarTypeListBean.DataBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. Because -1 matches no row, nothing is highlighted
     * until setSelection is called.
     */
    private int selected = -1;
    public CarTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 设置选中
     */
    public void setSelection(int position){
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RentCarTypeListBean.DataBean item) {

        TextView tvType = helper.getView(R.id.tvType);
        tvType.setText(item.getName());
        // Both branches set state and color because recycled rows would otherwise keep a previous
        // row's highlight.
        if(selected == helper.getAdapterPosition()){
            helper.itemView.setSelected(true);
            tvType.setTextColor(mContext.getResources().getColor(R.color.titlePinkShen));
        }else{
            helper.itemView.setSelected(false);
            tvType.setTextColor(mContext.getResources().getColor(R.color._101010));
        }
    }
}
