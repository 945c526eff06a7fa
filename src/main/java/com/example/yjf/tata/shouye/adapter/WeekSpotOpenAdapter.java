/*
 * Binds one spot of a weekly ticket event into a card with cover, name, total and remaining ticket
 * counts. A status of "0" shows the card normally; any other status grays the card and shows the
 * end mark. Clicks on the grab button and on the cover are passed to the child-click listener.
 */
package com.example.yjf.tata.shouye.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.WeekSpotOpenBean;
import com.example.yjf.tata.shouye.view.GrayManager;

public class WeekSpotOpenAdapter extends BaseQuickAdapter<WeekSpotOpenBean.ListBean, BaseViewHolder> {
    public WeekSpotOpenAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, WeekSpotOpenBean.ListBean item) {
        CustomShapeImageView ciCover = helper.getView(R.id.ciCover);
        RelativeLayout rlAll = helper.getView(R.id.rlAll);
        ImageView ivEnd = helper.getView(R.id.ivEnd);
        Glide.with(mContext).load(item.getSpot_img()).into(ciCover);
        helper.setText(R.id.tvName, item.getSpot_name());
        helper.setText(R.id.tvTotal, "总发门票：" + item.getNum() + "张");
        helper.setText(R.id.tvSurplus, "剩余门票：" + item.getSy_num() + "张");
        //活动状态：非0时置灰并显示结束标记
        if ("0".equals(item.getStatus())) {
            // Resetting the layer type undoes a gray layer that a recycled card may still carry
            // from an earlier item with an ended event.
            rlAll.setLayerType(View.LAYER_TYPE_NONE, null);
            ivEnd.setVisibility(View.GONE);
        } else {
            // The gray layer is applied through the GrayManager singleton and stays on this view
            // until a later bind resets it.
            GrayManager.getInstance().setLayerGrayType(rlAll);
            ivEnd.setVisibility(View.VISIBLE);
        }
        // Both ids reach the child-click listener whatever the status, so ended cards still report
        // clicks.
        helper.addOnClickListener(R.id.tvGrabTickets);
        helper.addOnClickListener(R.id.ciCover);
    }
}
