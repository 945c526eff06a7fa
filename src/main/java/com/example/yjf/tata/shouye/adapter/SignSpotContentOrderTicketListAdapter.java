/*
 * Binds each bookable ticket as a card showing name, distance, remaining count, cover image,
 * subsidy tag, struck-through list price and sale price, and sizes the card from the list length.
 * A lone item stretches to full width. With more items, each card gets a fixed pixel width
 * computed from the screen. The button's background and label come from the remaining count and
 * the ticket type. Taps on the subsidy tag, the book button and the cover are registered so the
 * adapter's item-child click listener receives them.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.bean.YuYueListBean;
import com.lihang.ShadowLayout;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class SignSpotContentOrderTicketListAdapter extends BaseQuickAdapter<YuYueListBean.ListBean, BaseViewHolder> {
    public SignSpotContentOrderTicketListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuYueListBean.ListBean item) {
        RelativeLayout llAll = helper.getView(R.id.llAll);
        TextView tvBuTie = helper.getView(R.id.tvBuTie);
        // Registering the tag as a clickable child sends its taps to whatever item-child click
        // listener the owner sets on this adapter; the book button and cover registered further
        // down work the same way.
        helper.addOnClickListener(R.id.tvBuTie);
        helper.setText(R.id.tv_sight_name, item.getTicket_name());
        helper.setText(R.id.tv_location, item.getDistance());
        // mData is the whole list, so one card alone fills the row with no margin. The size is
        // checked again on every bind, so a card rebound after the list grows or shrinks takes the
        // other layout.
        if (mData.size() == 1) {
            RelativeLayout.LayoutParams layoutParams_ll_all = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_ll_all.setMargins(0, 0, 0, 0);
            llAll.setLayoutParams(layoutParams_ll_all);
        } else {
            // With several items each card takes three quarters of the screen width
            WindowManager wm = PlayerUtils.getWindowManager(mContext);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            Log.e("dakdakdkad", "" + width);
            // The pixel width is turned into dp, scaled by 0.75 and turned back into pixels with
            // applyDimension. For example, a screenWidth of 360 gives v = 270.0, which at a
            // density of 3 becomes 810 px, and the int cast drops any fraction.
            int screenWidth = UIUtils.px2dip(mContext, width);
            double v = (double) screenWidth * (0.75);
            int pvalue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) v, mContext.getResources().getDisplayMetrics());
            RelativeLayout.LayoutParams layoutParams_ll_all = new RelativeLayout.LayoutParams(pvalue, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 30 is raw pixels, not dp, and leaves a gap on the right between neighbouring
            // cards.
            layoutParams_ll_all.setMargins(0, 0, 30, 0);
            llAll.setLayoutParams(layoutParams_ll_all);
            Log.e("stone","" + screenWidth);
        }

        // Shows "only N tickets left", with scenic_num inserted exactly as returned.
        helper.setText(R.id.tv_yu_pian, "仅余门票 " + item.getScenic_num() + "张");
        LinearLayout btnYuyue = helper.getView(R.id.btn_yuyue);
        ShadowLayout slXuShiMing = helper.getView(R.id.sl_xu_shi_ming);
        ImageView ivVip = helper.getView(R.id.iv_vip);
        ImageView ivHeZuo = helper.getView(R.id.iv_heZuo);
        ImageView rivSightCover = helper.getView(R.id.riv_sight_cover);
        helper.addOnClickListener(R.id.btn_yuyue, R.id.riv_sight_cover);
        Glide.with(mContext).load(item.getScenery_img()).into(rivSightCover);
        String coupon = item.getCoupon();
        if (!TextUtils.isEmpty(coupon)) {
            tvBuTie.setText("" + coupon);
            tvBuTie.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a
            // subsidy keep the same layout.
            tvBuTie.setVisibility(View.INVISIBLE);
        }
        ivVip.setVisibility(View.GONE);
        ivHeZuo.setVisibility(View.GONE);
        slXuShiMing.setVisibility(View.GONE);
        slXuShiMing.setVisibility(View.VISIBLE);
        // scenic_num is compared as the string "0". A sold-out ticket gets the grey background and
        // a plain "book" label. Any other value, including null, takes the clickable branch, and
        // the button stays registered for clicks either way.
        if (("0").equals(item.getScenic_num())) {
            btnYuyue.setBackgroundResource(R.mipmap.yuyue_bg_unclickable);
            helper.setText(R.id.tv_btn_text, "预约");
        } else {
            btnYuyue.setBackgroundResource(R.mipmap.yuyue_clickable);
            // A ticket_type of "0" is labelled as a free ticket to grab; every other type reads
            // "book now".
            if (("0").equals(item.getTicket_type())) {
                helper.setText(R.id.tv_btn_text, "抢免费票");
            } else {
                helper.setText(R.id.tv_btn_text, "马上预订");
            }
        }
        TextView tvJiazhiHuaxian = helper.getView(R.id.tv_jiazhi_huaxian);
        tvJiazhiHuaxian.setText("¥" + item.getBiao_price());
        // Sets strike-through plus anti-aliasing as the paint's whole flag set, replacing whatever
        // flags it had before.
        tvJiazhiHuaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_xianshou_or_jiazhi, "");
        helper.setText(R.id.tv_xianshou_price, "¥" + item.getTicket_price());
    }
}
