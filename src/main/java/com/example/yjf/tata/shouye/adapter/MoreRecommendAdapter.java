/*
 * Binds each recommended point-of-interest bean to a card row: title, distance and area line,
 * ticket and member price labels, a badge chosen by spot type, and a cover image loaded through
 * Glide with the application context. Each view whose visibility varies is set on every path, so a
 * recycled row does not carry a badge or price line over from the item it showed before.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;

public class MoreRecommendAdapter extends BaseQuickAdapter<TaTaPoiBean.ContentBean, BaseViewHolder> {
    public MoreRecommendAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaTaPoiBean.ContentBean item) {
        ImageView ivBg = helper.getView(R.id.riv_bg);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDistance = helper.getView(R.id.tvDistance);
        TextView tvMenPiao = helper.getView(R.id.tvMenPiao);
        TextView tvIsVip = helper.getView(R.id.tvIsVip);
        TextView tvIsHeZuo = helper.getView(R.id.tvIsHeZuo);
        TextView tvVipMoney = helper.getView(R.id.tvVipMoney);

        LinearLayout llVipMoney = helper.getView(R.id.llVipMoney);

        //标题
        tvTitle.setText(""+item.getTitle());
        //距离
        tvDistance.setText(item.getDistance()+"km · "+item.getArea_name());

        // A null, empty or "0" ticket value shows "免费"; otherwise the value follows a yuan sign,
        // e.g. "45" shows "￥45".
        if (TextUtils.isEmpty(item.getAdmission_ticket()) || "0".equals(item.getAdmission_ticket())) {
            tvMenPiao.setText("免费");
        } else {
            tvMenPiao.setText("￥" + item.getAdmission_ticket());
        }
        //会员费

        tvVipMoney.setText("￥" + item.getMember_price());
        // The member price text is written before this check, but the whole container is hidden
        // when the price is null, empty or "0".
        if (TextUtils.isEmpty(item.getMember_price()) || "0".equals(item.getMember_price())) {
            llVipMoney.setVisibility(View.GONE);
        } else {
            llVipMoney.setVisibility(View.VISIBLE);
        }
        // Whatever the ticket branch wrote, the ticket label is hidden on every bind.
        tvMenPiao.setVisibility(View.GONE);
        // Spot types "2" and "1" each set their own background, text colour and label, which also
        // resets whatever style a recycled row had. Any other value, null included, hides the
        // badge.
        if ("2".equals(item.getSpot_type())) {
            tvIsHeZuo.setBackgroundResource(R.drawable.pink_4dp_round_bg);
            tvIsHeZuo.setTextColor(Color.parseColor("#ffffff"));
            tvIsHeZuo.setText("会员");
            tvIsHeZuo.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getSpot_type())) {
            tvIsHeZuo.setBackgroundResource(R.drawable.pink_xian_4dp_bg);
            tvIsHeZuo.setTextColor(Color.parseColor("#fb4786"));
            tvIsHeZuo.setText("合作");
            tvIsHeZuo.setVisibility(View.VISIBLE);
        } else {
            tvIsHeZuo.setVisibility(View.GONE);
        }


        if ("1".equals(item.getHyr())) {
            tvIsVip.setVisibility(View.GONE);
        } else {
            tvIsVip.setVisibility(View.GONE);
        }
        // The empty-string prefix passes the text "null" rather than null to Glide when the image
        // is missing.
        Glide.with(App.context).load("" + item.getScenery_img()).into(ivBg);


    }
}
