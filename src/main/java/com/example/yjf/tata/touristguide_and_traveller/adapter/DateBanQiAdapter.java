/*
 * Shows date entries from BanQiInfoListBean.DataBean as rows with a trimmed title, member price
 * and a check icon, marking at most one row as chosen. The owner calls setSelection with a
 * position and every row is redrawn.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.bean.BanQiInfoListBean;

public class DateBanQiAdapter extends BaseQuickAdapter<BanQiInfoListBean.DataBean, BaseViewHolder> {

    /**
     * -1 means no row is chosen; setSelection(-1) clears the check.
     */
    private int selected = -1;


    //构造方法 中 传入 item布局文件
    public DateBanQiAdapter(int resId) {
        super(resId);
    }

    //选中
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, BanQiInfoListBean.DataBean item) {
        ImageView ivChoose = helper.getView(R.id.ivChoose);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        // Cuts off the first five characters of the title, so a shorter title makes substring
        // throw; "ABCDEFG" becomes "FG".
        tvDate.setText(item.getTitle().substring(5,item.getTitle().length()) + "");
        tvPrice.setText("¥"+item.getMember_ticket_price());

        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            ivChoose.setImageResource(R.mipmap.icon_dialog_banqi_ok);
        } else {
            helper.itemView.setSelected(false);
            ivChoose.setImageResource(R.mipmap.icon_dialog_banqi_no);
        }

    }
}
