/*
 * Binds ticket beans to bookable rows: a detail arrow, description, a cover loaded with Picasso,
 * ticket type and terms, standard and member prices, and an optional subsidy label. Clicks on the
 * cover, the booking button, the subsidy label and the ticket-name row are registered as
 * BaseQuickAdapter child clicks, so the hosting screen decides what each one does through its
 * item-child-click listener. The struck-through standard price is visible only when
 * BigDecimalUtils.compare returns a non-zero result.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.TicketListNewBean;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class NewFoodTicketListOldAdapter extends BaseQuickAdapter<TicketListNewBean.DataBean, BaseViewHolder> {
    public NewFoodTicketListOldAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TicketListNewBean.DataBean item) {
        TextView tvBuTie = helper.getView(R.id.tvBuTie);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        ImageView ivJianTou = helper.getView(R.id.ivJianTou);
        CustomShapeImageView icCover = (CustomShapeImageView) helper.getView(R.id.icCover);
        helper.addOnClickListener(R.id.icCover);
        String url = item.getXq_url();
        // The arrow appears only when the detail URL is non-null and non-empty.
        if (!TextUtils.isEmpty(url)) {
            ivJianTou.setVisibility(View.VISIBLE);
        } else {
            ivJianTou.setVisibility(View.GONE);
        }
        tvDesc.setText(item.getName_dec());
        //图片
        String img_info = item.getImg_info();
        // The pending Picasso request is cancelled and the drawable cleared first. A recycled row
        // then neither shows nor later receives the previous item's cover when this item has no
        // image.
        Picasso.with(mContext).cancelRequest(icCover);
        icCover.setImageDrawable(null);
        if (!TextUtils.isEmpty(img_info)) {
            // Only the first comma-separated entry is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg". A
            // lone "," splits into an empty list, which the size check skips.
            List<String> strings = Arrays.asList(img_info.split(","));
            if (strings.size() > 0) {
                Picasso.with(mContext).load(strings.get(0))
                        .into(icCover);
            }
        }
        helper.addOnClickListener(R.id.icCover);
        //门票类型
        helper.setText(R.id.ticket_name, item.getTicket_type());
        //根据类型 判断 是否 预订后可用
        String reservation = item.getUsed_after_reservation();
        //根据 退款类型 判断是否可退款
        String refund_ticket = item.getRefund_ticket();

        helper.setText(R.id.tv_keyong, reservation);
        helper.setText(R.id.ticket_tuihuan, refund_ticket);
        helper.setText(R.id.ticket_info, item.getScheduled_date());
        //标准价格
        helper.setText(R.id.ticket_prise, "¥" + item.getBiao_price());
        //会员价
        helper.setText(R.id.member_prise, item.getTicket_price() + "");
        // The member price goes to both views. The first one appends an empty string, which turns
        // null into "null".
        helper.setText(R.id.tvHuiYuan, item.getTicket_price());
         /*
        新增补贴
         */
        String coupon = item.getCoupon();
        // A null or empty coupon makes the label INVISIBLE rather than GONE, so it keeps its space
        // in the row.
        if (!TextUtils.isEmpty(coupon)) {
            tvBuTie.setText("" + coupon);
            tvBuTie.setVisibility(View.VISIBLE);
        } else {
            tvBuTie.setVisibility(View.INVISIBLE);
        }

        TextView ticket_prise = (TextView) helper.getView(R.id.ticket_prise);
        // Strike-through is added to the existing paint flags.
        ticket_prise.getPaint().setFlags(ticket_prise.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.btn_yuding, R.id.tvBuTie, R.id.ll_ticket_name);
        /*
        判断价格 如果 和 标准 相同 立即抢购 有划线 不显示
         */
        int compare = BigDecimalUtils.compare(item.getTicket_price(), item.getBiao_price());
        // A compare result of 0 hides the struck price with INVISIBLE, which keeps its space; any
        // other result shows it.
        if (compare == 0) {
            //相等
            ticket_prise.setVisibility(View.INVISIBLE);
        } else {
            //不相等
            ticket_prise.setVisibility(View.VISIBLE);
        }
    }
}
