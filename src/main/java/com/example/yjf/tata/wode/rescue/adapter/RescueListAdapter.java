/*
 * Fills each rescue-request row from a RescueIndexBean.DataBean with the avatar, nickname, time,
 * title, age, address, the tvYC badge and a sex badge. Unlike RescueRecordListAdapter, it hides
 * the delete icon and shows or hides tvYC based on the price. Tapping the avatar opens that user's
 * details screen.
 */
package com.example.yjf.tata.wode.rescue.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.rescue.bean.RescueIndexBean;

public class RescueListAdapter extends BaseQuickAdapter<RescueIndexBean.DataBean, BaseViewHolder> {

    public RescueListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueIndexBean.DataBean item) {

        // The avatar listener is set on every bind because row views are reused, so it always
        // refers to the item currently bound.
        CustomShapeImageView head_img = helper.getView(R.id.civ_head_image);
        Glide.with(mContext).load(item.getHead_img()).into(head_img);
        head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailsActivity.goTo(mContext, item.getUser_id() + "");
            }
        });
        ImageView imageView = helper.getView(R.id.ivDelete);
        // The delete icon stays hidden here, and no child click is registered for it in this list.
        imageView.setVisibility(View.GONE);

        //昵称、时间、内容、性别、年龄、地点、有偿
        helper.setText(R.id.tv_nickname, item.getNick_name());
        helper.setText(R.id.tv_send_time, item.getSys_time());
        helper.setText(R.id.tvContent, item.getTitle());
        helper.setText(R.id.tv_age, item.getAge());
        helper.setText(R.id.tvLocation, item.getAddress());
        TextView tvYC = helper.getView(R.id.tvYC);
        // A price that compares equal to "0" hides tvYC. Otherwise an empty price hides it and any
        // other price shows it. For example, "0" and "" both hide the badge, while "5" shows it.
        if (BigDecimalUtils.compare("0",item.getPrice()) == 0) {
            tvYC.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getPrice())) {
                tvYC.setVisibility(View.GONE);
            } else {
                tvYC.setVisibility(View.VISIBLE);
            }
        }

        ImageView icon_iv_sex = helper.getView(R.id.icon_iv_sex);//性别
        LinearLayout ll_sex_bg = helper.getView(R.id.ll_sex_bg);//性别
        // "男" and "女" each set their own icon and background. Any other value, null included,
        // hides only the icon and leaves the background untouched.
        if ("男".equals(item.getSex())) {
            icon_iv_sex.setImageResource(R.mipmap.pic_nanhai);
            icon_iv_sex.setVisibility(View.VISIBLE);
            ll_sex_bg.setBackgroundResource(R.drawable.dongtai_sex_bg_nan);
        } else if ("女".equals(item.getSex())) {
            ll_sex_bg.setBackgroundResource(R.drawable.dongtai_sex_bg_nv);
            icon_iv_sex.setImageResource(R.mipmap.pic_nvhai);
            icon_iv_sex.setVisibility(View.VISIBLE);
        } else {
            icon_iv_sex.setVisibility(View.GONE);
        }

    }
}
