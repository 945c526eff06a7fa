/*
 * Binds one obtained ticket into a row with cover image, spot name and usable date, and always
 * labels the action 立即使用. The action text and the cover image are both registered for child
 * clicks.
 */
package com.example.yjf.tata.shouye.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.QporderlistBean;

/**
 * 已抢门票
 */

public class TicketsObtainedAdapter extends BaseQuickAdapter<QporderlistBean.ListBean, BaseViewHolder> {

    public TicketsObtainedAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, QporderlistBean.ListBean item) {
        CustomShapeImageView ciCover = helper.getView(R.id.ciCover);
        Glide.with(mContext).load(item.getSpot_img()).into(ciCover);
        helper.setText(R.id.tvName, item.getSpot_name());
        helper.setText(R.id.tvTotal, "可用日期：" + item.getReserve_time());
        // The quantity is always written as 1 张, whatever the item holds.
        helper.setText(R.id.tvSurplus, "数量：" + "1" + "张");

        helper.setText(R.id.tvGrabTickets, "立即使用");
        // Both ids reach the child-click listener with the row's position.
        helper.addOnClickListener(R.id.tvGrabTickets);
        helper.addOnClickListener(R.id.ciCover);


    }

}
