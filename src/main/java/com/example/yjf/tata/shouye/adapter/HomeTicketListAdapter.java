/*
 * Binds each scenic-spot entry to a card showing its image, title, opening info, service note,
 * optional price and comma-separated labels, with a vertical list of the spot's ticket types
 * nested inside it. The expand flag is stored on the data item, not the view, so a recycled row
 * redraws in the state the user left it. The "more/less" toggle swaps the inner adapter's data
 * between the short list and the full list. Taps on the image, the title area and the inner list
 * area are reported through the base adapter's child-click mechanism, and the nested TicketAdapter
 * reports its booking, subsidy and name taps the same way. The private jump method checks login,
 * posts the stored user id to the subscription-status endpoint, and uses the status code returned
 * to show a membership dialog, show a real-name dialog or open the order confirmation page.
 */
package com.example.yjf.tata.shouye.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.hjq.toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HomeTicketListAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean, BaseViewHolder> {
    /**
     * The layout resource is inflated by the base adapter for every card row.
     */
    public HomeTicketListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTicketListBean.DataBean item) {
        CustomShapeImageView mImageView = helper.getView(R.id.civ_image);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView_ticket);
        // Glide loads the spot image from its URL into the rounded image view, asynchronously.
        Glide.with(mContext).load(item.getScenery_img()).into(mImageView);
        helper.setText(R.id.tv_title, item.getTitle());
        // The empty-string prefix turns the value into a String before it is set, whatever type
        // the getter returns.
        helper.setText(R.id.tv_state, "" + item.getKf_name());
        helper.setText(R.id.tv_time, "" + item.getKf_time());
        helper.setText(R.id.tv_juli, ("距离您：") + item.getDistance());
        helper.setText(R.id.tv_spot_baozhang, item.getService_dec());
        // The distance view is hidden for every row, so the text set just above is not shown.
        helper.setGone(R.id.tv_juli, false);
        // The coupon badge is visible only when the flag is exactly "1"; comparing from the
        // literal side also treats a null flag as hidden.
        helper.setGone(R.id.tt_coupon, "1".equals(item.getTt_coupon()));

        // The price block is hidden when the price is empty, so the "￥" text set next has no
        // visible effect for those rows.
        helper.setGone(R.id.ll_price, !TextUtils.isEmpty(item.getPrice()));
        helper.setText(R.id.tv_price, "￥" + item.getPrice());


        LabelsView mLabelsView = helper.getView(R.id.labels);
        helper.setText(R.id.tv_attribute_new, item.getAttribute_new());
        // An empty attribute string hides the label strip; otherwise it is split on commas, e.g.
        // "A,B" gives two labels "A" and "B".
        if (TextUtils.isEmpty(item.getAttribute_new())) {
            helper.setGone(R.id.labels, false);
        } else {
            helper.setGone(R.id.labels, true);
            mLabelsView.setLabels(Arrays.asList(item.getAttribute_new().split(",")));
        }
        // These child views report taps to whatever item-child-click listener is set on this
        // adapter, which tells them apart by view id.
        helper.addOnClickListener(R.id.civ_image, R.id.linearLayout19, R.id.ll_recycler);
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never keeps another spot's tickets.
        TicketAdapter mAdapter = new TicketAdapter(R.layout.home_item_ticket_info);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The divider shows only when the collapsed list has entries; a null or empty list hides
        // it.
        if (item.getList() == null || item.getList().size() == 0) {
            helper.setGone(R.id.fenge, false);
        } else {
            helper.setGone(R.id.fenge, true);
        }
        boolean isExpand = item.isExpand();
        LinearLayout zhankai_shouqi = helper.getView(R.id.btn_zhankai_shouqi);
        // getList_all() must be non-null here. The toggle appears only when the full list has more
        // than three tickets, e.g. with 5 tickets the row starts on the short list; with 3 or
        // fewer it always shows the short list.
        if (item.getList_all().size() > 3) {
            zhankai_shouqi.setVisibility(View.VISIBLE);
            // The starting state comes from the item's stored flag, so the row redraws the way the
            // user last left it.
            if (isExpand) {
                mAdapter.setNewData(item.getList_all());
                helper.setText(R.id.tv_look_more, "收起");
            } else {
                mAdapter.setNewData(item.getList());
                helper.setText(R.id.tv_look_more, "查看更多");
            }
        } else {
            zhankai_shouqi.setVisibility(View.GONE);
            mAdapter.setNewData(item.getList());
        }
        zhankai_shouqi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The data is picked from the old flag value before the flag is flipped below;
                // reversing these steps would show the wrong list.
                if (item.isExpand()) {
                    mAdapter.setNewData(item.getList());
                    helper.setText(R.id.tv_look_more, "查看更多");
                } else {
                    mAdapter.setNewData(item.getList_all());
                    helper.setText(R.id.tv_look_more, "收起");
                }
                // Flipping the stored flag makes the next bind of this item restore the state just
                // shown.
                item.setExpand(!item.isExpand());
            }
        });

    }


    /**
     * dia_title is the message shown to non-members, and type is passed on to the order page as
     * the "vip_pt" extra.
     */
    private void jump(HomeTicketListBean.DataBean.ListBean item, String dia_title, int type) {
        if (AppUtils.IsLogin()) {
            Map<String, String> map = new HashMap<>();
            // The user id stored in preferences is the only request parameter.
            map.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestError(String errorMsg, int errorType) {

                }

                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    // Only code 200 is acted on; any other code does nothing.
                    if (200 == json.getCode()) {
                        // Status 0 shows dia_title with a confirm button that opens the membership
                        // centre.
                        if (json.getUser_status() == 0) {
                            new DialogUtils.Builder(mContext, true, true, dia_title, "开通会员",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mContext.startActivity(new Intent(mContext, HuiYuanZhongXinTwoActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                        } else if (1 == json.getUser_status()) {
                            // Status 1 shows the real-name prompt, and confirming it opens the
                            // real-name form.
                            new DialogUtils.Builder(mContext, true, true, ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (2 == json.getUser_status()) {
                            Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class); // 购票确认订单页面
                            // Both ids are sent as strings, while the type goes as an int;
                            // statuses other than 0, 1 and 2 open nothing.
                            intent.putExtra("id", "" + item.getId());
                            intent.putExtra("ticket_id", "" + item.getTicket_id());
                            intent.putExtra("vip_pt", type);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            // A user who is not logged in gets a toast and is sent to the first login step.
            ToastUtils.show("请先登录");
            mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
        }
    }




    /**
     * Each inner row is one ticket type of the spot, with its standard price struck through and
     * its member price beside it.
     */
    class TicketAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean.ListBean, BaseViewHolder> {

        public TicketAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeTicketListBean.DataBean.ListBean item) {

            TextView tvBuTie = helper.getView(R.id.tvBuTie);
            ImageView ivJianTou = helper.getView(R.id.ivJianTou);

            // The arrow shows only when the ticket has a detail URL.
            if (!TextUtils.isEmpty(item.getXq_url())) {
                ivJianTou.setVisibility(View.VISIBLE);
            } else {
                ivJianTou.setVisibility(View.GONE);
            }

            helper.setText(R.id.ticket_name, item.getTicket_type());
            helper.setText(R.id.tv_keyong, item.getUsed_after_reservation());
            helper.setText(R.id.ticket_tuihuan, item.getRefund_ticket());
            helper.setText(R.id.ticket_info, item.getScheduled_date());
            helper.setText(R.id.ticket_prise, "¥" + item.getBiao_price());
            // The member price fills two views: one with an empty-string prefix and one with the
            // raw value.
            helper.setText(R.id.member_prise, "" + item.getTicket_price());
            helper.setText(R.id.tvHuiYuan, item.getTicket_price());
            String coupon = item.getCoupon();
            if (!TextUtils.isEmpty(coupon)) {
                tvBuTie.setText("" + coupon);
                tvBuTie.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without a
                // subsidy stay aligned.
                tvBuTie.setVisibility(View.INVISIBLE);
            }


            TextView ticket_prise = helper.getView(R.id.ticket_prise);
            // setFlags replaces the paint's whole flag set with the strike-through flag.
            ticket_prise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Taps on these views go to the child-click listener set on this inner adapter, if one
            // is set.
            helper.addOnClickListener(R.id.btn_yuding, R.id.tvBuTie, R.id.ll_ticket_name);


            // When the compare result is 0, the struck-through standard price is hidden; any other
            // result shows it.
            if (BigDecimalUtils.compare(item.getTicket_price(), item.getBiao_price()) == 0) {
                ticket_prise.setVisibility(View.INVISIBLE);
            } else {
                ticket_prise.setVisibility(View.VISIBLE);
            }
        }
    }


}
