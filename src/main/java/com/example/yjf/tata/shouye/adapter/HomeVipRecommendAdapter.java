/*
 * Shows each recommended spot as a card with an image, a title and a member price with a fixed
 * suffix; tapping anywhere on the card opens that spot's content page.
 */
package com.example.yjf.tata.shouye.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;

public class HomeVipRecommendAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean, BaseViewHolder> {

    public HomeVipRecommendAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTicketListBean.DataBean item) {
        CustomShapeImageView imageView = helper.getView(R.id.customShapeImageView4);
        Glide.with(mContext).load(item.getScenery_img()).into(imageView);
        helper.setText(R.id.tv_title, item.getTitle());
        // The price reads as "¥", then the member ticket price, then the "元起" suffix.
        helper.setText(R.id.tv_price, "¥" + item.getMember_ticket_price() + "元起");

        ConstraintLayout cl_root= helper.getView(R.id.cl_root);
        // The whole card handles its own click here instead of going through the adapter's
        // item-click listener.
        cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the spot id is passed on to the detail page.
                SightSpotContentActivity.forward(mContext,item.getId());
            }
        });
    }
}
