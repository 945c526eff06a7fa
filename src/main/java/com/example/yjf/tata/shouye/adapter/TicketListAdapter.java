/*
 * Binds scenic-spot cards and decides what a tap on a ticket row leads to; each card holds a
 * nested vertical list of ticket rows served by the inner TicketAdapter. Booking first requires a
 * login. It then asks the subscribe_status endpoint about the user and that ticket and branches on
 * user_status to the real-name form, order confirmation, renewal or a membership offer. The
 * subsidy tag goes through jump, which asks the same endpoint with only the user id and books with
 * vip_pt 1. The name row opens the ticket's detail page when the ticket has a URL. All dialogs and
 * screens start from the outer adapter's mContext.
 */
package com.example.yjf.tata.shouye.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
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

import java.util.HashMap;
import java.util.Map;

public class TicketListAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean, BaseViewHolder> {
    public TicketListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTicketListBean.DataBean item) {
        CustomShapeImageView civ_image = helper.getView(R.id.civ_image);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_ticket);
        Glide.with(mContext).load(item.getScenery_img()).into(civ_image);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_state, "" + item.getKf_name());
        helper.setText(R.id.tv_time, "" + item.getKf_time());
        helper.setText(R.id.tv_juli, "距离您：" + item.getDistance());
        // The distance text is filled in, but the view is then hidden, so it does not show in the
        // card.
        helper.setVisible(R.id.tv_juli, false);
        // Taps on the cover and linearLayout19 go to the outer adapter's own child-click listener,
        // set by its owner, not to the ticket-row handler below.
        helper.addOnClickListener(R.id.civ_image, R.id.linearLayout19);
        // Inside this class, the name TicketAdapter resolves to the nested class below, not the
        // package-level TicketAdapter, so rows bind HomeTicketListBean list items. A new adapter,
        // layout manager and listener are made on every bind, and setNewData fills the rows with
        // this spot's list.
        TicketAdapter ticketAdapter = new TicketAdapter(R.layout.item_ticket_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(ticketAdapter);
        ticketAdapter.setNewData(item.getList());
        ticketAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the nested adapter's data, so the row is looked up there rather
                // than in the outer list.
                HomeTicketListBean.DataBean.ListBean listBean = ticketAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.btn_yuding) {
                    boolean isLogin = AppUtils.IsLogin();
                    // When the user is not logged in, a toast is shown and the login screen opens;
                    // nothing is requested.
                    if (isLogin) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        // Unlike jump, this request also names the ticket row, sent as its id
                        // turned into a string.
                        map.put("ticketinfo_id", "" + listBean.getId());
                        HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                            @Override
                            public void requestSuccess(SubscribeStatusBean json) {
                                int code = json.getCode();
                                // Replies whose code is not 200 are ignored, as are user_status
                                // values outside 0 to 3, and a failed request shows nothing.
                                if (200 == code) {
                                    int userStatus = json.getUser_status();
                                    // Status 1 offers the real-name form. Its confirm button opens
                                    // ShiMingMessageActivity, and cancel only closes the dialog.
                                    if (1 == userStatus) {
                                        Dialog dialog = new DialogUtils.Builder(mContext, true, true,
                                                ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                                        dialog.show();
                                    } else if (2 == userStatus) {//已开通会员 且 已实名  --跳转至购票页面
                                        Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                                        // Both ids are sent as strings built by concatenation,
                                        // under the keys "id" and "ticket_id".
                                        intent.putExtra("id", "" + listBean.getId());
                                        intent.putExtra("ticket_id", "" + listBean.getTicket_id());
                                        intent.putExtra("vip_pt", 0);//是否选择vip票 0:否 1:是
                                        mContext.startActivity(intent);
                                    } else if (3 == userStatus) {//已开通会员 但 已过期
                                        Dialog dialog = new DialogUtils.Builder(mContext, true, true,
                                                ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                HuiYuanZhongXinTwoActivity.forward(mContext);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                                        dialog.show();
                                    } else if (0 == json.getUser_status()) {
                                        Dialog dialog = new DialogUtils.Builder(mContext, true, true,
                                                ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                HuiYuanZhongXinTwoActivity.forward(mContext);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                                        dialog.show();
                                    }

                                }

                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {

                            }
                        });

                    } else {
                        ToastUtils.show("请先登录");
                        mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
                    }
                } else if (id == R.id.ll_ticket_name) {
                    if (!TextUtils.isEmpty(listBean.getXq_url())) {
                        CommonWebActivity.forward(mContext, listBean.getXq_url(), "产品详情");
                    }
                } else if (id == R.id.tvBuTie) {
                    // The subsidy tag always books with vip_pt 1, and its dialog title is used
                    // only when the user has no membership.
                    jump(listBean, "您还不是会员，无法享受补贴价", 1);
                }
            }
        });
    }

    /**
     * Checks login, then posts subscribe_status with only user_id and routes a 200 reply by
     * user_status. Status 0 shows dia_title with an offer to open membership, 1 offers the
     * real-name form, and 2 opens order confirmation for item with vip_pt set to i. Other
     * statuses, non-200 codes and failed requests show nothing. When the user is logged out, it
     * toasts and opens the login screen.
     */
    private void jump(HomeTicketListBean.DataBean.ListBean item, String dia_title, int i) {
        boolean isLogin = AppUtils.IsLogin();
        if (isLogin) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    int code = json.getCode();
                    if (200 == code) {
                        if (0 == json.getUser_status()) {
                            Dialog dialog = new DialogUtils.Builder(mContext, true, true,
                                    dia_title, "开通会员", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Here the membership screen is opened with a plain Intent
                                    // instead of forward.
                                    mContext.startActivity(new Intent(mContext, HuiYuanZhongXinTwoActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                            dialog.show();
                        } else if (1 == json.getUser_status()) {
                            Dialog dialog = new DialogUtils.Builder(mContext, true, true,
                                    ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                            dialog.show();
                        } else if (2 == json.getUser_status()) {//已开通会员 且 已实名  --跳转至购票页面
                            Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                            intent.putExtra("id", "" + item.getId());
                            intent.putExtra("ticket_id", "" + item.getTicket_id());
                            intent.putExtra("vip_pt", i);//是否选择vip票 0:否 1:是
                            mContext.startActivity(intent);
                        }

                    }

                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });

        } else {
            ToastUtils.show("请先登录");
            mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
        }
    }

    /**
     * As a non-static inner class, each instance holds a reference to the TicketListAdapter that
     * created it.
     */
    class TicketAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean.ListBean, BaseViewHolder> {
        public TicketAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one ticket row of a spot card: type, usage note, refund rule, date, prices and
         * subsidy tag. It also registers the three tappable children that the outer listener
         * dispatches on.
         */
        @Override
        protected void convert(BaseViewHolder helper, HomeTicketListBean.DataBean.ListBean item) {
            TextView tvBuTie = helper.getView(R.id.tvBuTie);
            ImageView ivJianTou = helper.getView(R.id.ivJianTou);
            // The arrow appears only when xq_url is non-empty, matching the rows whose name tap
            // opens a page.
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
            // The member price appears twice: in member_prise without a currency sign and in
            // tvHuiYuan.
            helper.setText(R.id.member_prise, "" + item.getTicket_price());
            helper.setText(R.id.tvHuiYuan, item.getTicket_price());
            String coupon = item.getCoupon();
            if (!TextUtils.isEmpty(coupon)) {
                tvBuTie.setText("" + coupon);
                tvBuTie.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the tag's space, so rows line up whether or not they carry a
                // subsidy.
                tvBuTie.setVisibility(View.INVISIBLE);
            }
            TextView textView = helper.getView(R.id.ticket_prise);
            // ORs strike-through into the current flags, so anti-aliasing or any other flag
            // already on the paint is kept.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // These are the three ids the listener in the outer convert checks; taps on other
            // views in the row are not registered as child clicks.
            helper.addOnClickListener(R.id.btn_yuding, R.id.tvBuTie, R.id.ll_ticket_name);
            // Hide the struck-through original price when it equals the member price
            if (0 == (BigDecimalUtils.compare(item.getTicket_price(), item.getBiao_price()))) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }
}
