/*
 * Binds one list holding two kinds of rows for a scenic spot screen: category title rows and
 * ticket rows. Tapping a ticket row starts either a reservation flow or an order flow.
 * getItemViewType reads each bean's title flag and returns view type 0 or 1. getLayoutId and the
 * ClassifyHolder constructor read that same number to pick the layout and the child views to look
 * up, so all three must stay in step. bindHolder picks one of three card blocks per ticket row,
 * fills in texts and badges, and sets listeners that call QiangPiao or goOrder. Each of those
 * checks login, posts the user and item id to the subscribe_status endpoint, and branches on the
 * returned user_status to show a dialog or open the next screen.
 */
package com.example.yjf.tata.shouye.fragment.spot;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.SpeedDialog.dialog.SpeedDialog;
import com.example.yjf.tata.R;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.TicketInfoNewActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.activity.ZhuanLieOrderConfirmActivity;
import com.example.yjf.tata.shouye.bean.SignSpotContentTicketNewBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.shouye.view.CustomTextView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.hjq.toast.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are beans from the nested category-two array, with title rows and ticket rows mixed in
 * display order. invite_code is fixed at construction and forwarded to several follow-up screens.
 */
public class ClassifyDetailAdapter extends RvAdapter<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> {
    /**
     * Same list reference that is handed to the super constructor. getItemViewType reads the title
     * flag from it by position, so items must be in the order they are shown.
     */
    List<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> list;
    /**
     * QiangPiao and goOrder turn a null or empty code into "" before forwarding it. The
     * TicketInfoNewActivity calls in bindHolder pass it as stored.
     */
    String invite_code = "";

    /**
     * Hands context, list and listener to the base class. getHolder later reads the listener back
     * through the inherited listener field and passes it to each holder.
     */
    public ClassifyDetailAdapter(Context context, List<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> list, String invite_code, RvListener listener) {
        super(context, list, listener);
        this.list = list;
        this.invite_code = invite_code;
    }

    /**
     * Returns 0 when the bean reports isTitle() and 1 otherwise. For example, a list of [title,
     * ticket, ticket] gives types 0, 1, 1. A position outside the list throws from List.get.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).isTitle() ? 0 : 1;
    }

    /**
     * The holder constructor uses viewType to decide which views to look up. A type-0 holder
     * therefore sets only tvTitle.
     */
    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new ClassifyHolder(view, viewType, listener);
    }

    /**
     * Reservation flow for the VIP card, its button and its subsidy badge. A logged-out user is
     * sent to the login screen. Only the exact string "0" in scenic_num counts as sold out; it
     * shows a dialog and sends no request. Any other value, including null or empty, goes on to
     * post user_id and the item id as business_id to the status endpoint. pt_vip is used only in
     * the status-2 branch.
     */
    private void QiangPiao(SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean sortBean, int pt_vip) {
        if (AppUtils.IsLogin()) {
            // The count is compared as text, not parsed as a number.
            if ("0".equals(sortBean.getScenic_num())) {
                SpeedDialog dialog = new SpeedDialog(mContext, 3);
                dialog.setTitle("暂无余票,无法预约!");
                dialog.show();
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("business_id", sortBean.getId());
                HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                    @Override
                    public void requestSuccess(SubscribeStatusBean json) {
                        // Only code 200 reads user_status. Any other code shows the server message
                        // as a toast.
                        if (200 == json.getCode()) {
                            // user_status picks the next step. 0 offers to open membership, 1 asks
                            // for real-name details, 2 opens time selection, and 3 offers renewal.
                            // Any other value shows nothing.
                            if (json.getUser_status() == 0) {
                                Dialog dialog2 = new DialogUtils.Builder(mContext,
                                        true, true, ConstantsFiled.qiangpiao_tips,
                                        "开通", (dialog1, which) -> {
                                    dialog1.dismiss();
                                    // Forwards invite_code to the membership screen, or "" when it
                                    // is null or empty.
                                    HuiYuanZhongXinTwoActivity.forward(mContext, TextUtils.isEmpty(invite_code) ? "" : invite_code);
                                }, "取消", (dialog1, which) -> dialog1.dismiss()).create();
                                dialog2.show();
                            } else if (1 == json.getUser_status()) {
                                Dialog dialog2 = new DialogUtils.Builder(mContext,
                                        true, true, ConstantsFiled.qiangpiao_weishiming,
                                        "填写", (dialog1, which) -> {
                                    dialog1.dismiss();
                                    // Status 1 sends the user to fill in identity details; nothing
                                    // is reserved on this path.
                                    mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                                }, "取消", (dialog1, which) -> dialog1.dismiss()).create();
                                dialog2.show();
                            } else if (2 == json.getUser_status()) {
                                // Opens the time picker with the first flag set to true, the item
                                // id, the scenic id and pt_vip. pt_vip is 0 from the VIP card or
                                // its button and 1 from its subsidy badge.
                                YuYueTicketTimeSelectedActivity.forward(mContext, true, sortBean.getId(), sortBean.getScenic_id(), pt_vip);
                            } else if (3 == json.getUser_status()) {
                                Dialog dialog2 = new DialogUtils.Builder(mContext,
                                        true, true, ConstantsFiled.qiangpiao_tips_xufei,
                                        "续费", (dialog1, which) -> {
                                    dialog1.dismiss();
                                    // The renewal prompt forwards the invite code the same way as
                                    // the open-membership prompt above.
                                    HuiYuanZhongXinTwoActivity.forward(mContext, TextUtils.isEmpty(invite_code) ? "" : invite_code);
                                }, "取消", (dialog1, which) -> dialog1.dismiss()).create();
                                dialog2.show();
                            }
                        } else {
                            ToastUtils.show(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // Request failures show only the error text as a toast. No dialog or
                        // navigation follows.
                        ToastUtils.show(errorMsg);
                    }
                });
            }
        } else {
            // Logged-out users are taken straight to login here without a toast, unlike goOrder.
            mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
        }

    }

    /**
     * Order flow for the standard and two-day cards and their subsidy badges. A logged-out user
     * gets a toast and the login screen. Otherwise it posts user_id and the item id as
     * ticketinfo_id to the same status endpoint. On status 2 it routes by new_type: "1" goes to
     * TicketInfoNewActivity, "2" to ZhuanLieOrderConfirmActivity, and anything else to
     * BuyTicketOrderConfirmActivity.
     */
    private void goOrder(SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean item, int type) {
        if (AppUtils.IsLogin()) {
            // Raw Map with string values. Appending "" turns the id into a string whatever its
            // declared type.
            Map map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("ticketinfo_id", item.getId() + "");
            HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    // Uses the same status codes as QiangPiao, tested in a different order. Values
                    // outside 0 to 3 do nothing.
                    if (200 == json.getCode()) {
                        if (1 == json.getUser_status()) {
                            Dialog dialog = new DialogUtils.Builder(mContext,
                                    true, true, ConstantsFiled.buy_weishiming,
                                    "填写", (dialog1, which) -> {
                                dialog1.dismiss();
                                mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                            }, "取消", (dialog1, which) -> dialog1.dismiss()).create();
                            dialog.show();
                        } else if (2 == json.getUser_status()) {
                            if ("1".equals(item.getNew_type())) {
                                TicketInfoNewActivity.forward(mContext, item.getId() + "", item.getTicket_id() + "", item.getJump_type(), item.getTicket_type(), TextUtils.isEmpty(invite_code) ? "" : invite_code);
                            } else if ("2".equals(item.getNew_type())) {
                                // The two trailing numbers are passed to the confirm screen as
                                // they stand.
                                ZhuanLieOrderConfirmActivity.forward(mContext, item.getId() + "", item.getTicket_id() + "", TextUtils.isEmpty(invite_code) ? "" : invite_code, 0, 1);
                            } else {
                                // Fallback for any other new_type, including null. The screen gets
                                // the id, ticket_id, vip_pt set to this method's type argument (0
                                // or 1 from the callers shown), and the invite code.
                                Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                                intent.putExtra("id", item.getId() + "");
                                intent.putExtra("ticket_id", item.getTicket_id() + "");
                                intent.putExtra("vip_pt", type);
                                intent.putExtra("invite_code", TextUtils.isEmpty(invite_code) ? "" : invite_code);
                                mContext.startActivity(intent);
                            }
                        } else if (3 == json.getUser_status()) {
                            Dialog dialog = new DialogUtils.Builder(mContext,
                                    true, true, ConstantsFiled.qiangpiao_tips_xufei,
                                    "续费", (dialog1, which) -> {
                                dialog1.dismiss();
                                // The renewal and open-membership prompts in this method call
                                // forward without an invite code.
                                HuiYuanZhongXinTwoActivity.forward(mContext);
                            }, "取消", (dialog1, which) -> dialog1.dismiss()).create();
                            dialog.show();
                        } else if (json.getUser_status() == 0) {
                            Dialog dialog2 = new DialogUtils.Builder(mContext,
                                    true, true, ConstantsFiled.qiangpiao_tips,
                                    "开通", (dialog1, which) -> {
                                dialog1.dismiss();
                                // Same one-argument forward as the renewal branch, so no invite
                                // code reaches the membership screen from goOrder.
                                HuiYuanZhongXinTwoActivity.forward(mContext);
                            }, "取消", (dialog1, which) -> dialog1.dismiss()).create();
                            dialog2.show();
                        }
                    } else {
                        ToastUtils.show(json.getMsg());
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // As in QiangPiao, a failed request is reported only through a toast.
                    ToastUtils.show(errorMsg);
                }
            });
        } else {
            ToastUtils.show("请先登录");
            mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Must agree with getItemViewType: 0 inflates the title layout and any other type the
        // ticket card layout.
        return viewType == 0 ? R.layout.item_title : R.layout.item_classify_detail;
    }

    /**
     * One holder class serves both view types. Which fields are non-null depends on the type given
     * to the constructor, so ticket fields must not be touched when a title row is bound.
     */
    public class ClassifyHolder extends RvHolder<SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean> {
        private ImageView riv_sight_cover;
        private ImageView riv_sight_cover_vip;
        private TextView tv_sight_name_vip;//VIP门票名称
        TextView tvTitle;
        private TextView tv_yu_piao_vip;//仅余几张票
        private TextView tv_shuoming;//说明
        private TextView ticket_name_twodays;//门票名称
        private TextView ticket_name_normal;//门票名称
        private TextView tvBuTie_normal;//补贴价
        private TextView tvBuTie_vip;
        private TextView tvBuTie_twodays;//补贴价
        private TextView tvOrder_normal;//预约按钮
        private TextView tvOrder_vip;//预约按钮
        private TextView tvOrder_twodays;//预约按钮
        private TextView tv_xianshou_price_normal;//现售价
        private TextView tv_xianshou_price_vip;//现售价
        private TextView tv_xianshou_price_twodays;//现售价
        private TextView tv_jiazhi_huaxian_normal;//价值划线
        private TextView tv_jiazhi_huaxian_vip;//价值划线
        private TextView tv_jiazhi_huaxian_twodays;//价值划线
        private LabelsView labels;//标签
        private TextView tv_guanfang;//是否官方销售
        private TextView tv_qupiao;//是否无需取票
        private TextView ticket_shiyong;//是否可退票
        private TextView tv_keyong;//预订后多久可用
        /**
         * rlVip, llAll and llTwoDays are alternative card blocks in the ticket layout. Each case
         * in bindHolder's switch makes exactly one of them visible.
         */
        private RelativeLayout rlVip;
        private LinearLayout llAll;
        /**
         * Header above the VIP card. It is shown only when the row sits at adapter position 1.
         */
        private LinearLayout llTopVip;
        private LinearLayout llTwoDays;
        /**
         * Custom variants of the ticket name. They replace the plain name TextViews when colorful
         * is "1".
         */
        private CustomTextView ticket_name_custom_normal;
        private CustomTextView ticket_name_custom_twodays;

        /**
         * Looks up only the views that exist in the layout chosen for this type. A type-0 holder
         * leaves every ticket field null, and a type-1 holder leaves tvTitle null.
         */
        public ClassifyHolder(View itemView, int type, RvListener listener) {
            super(itemView, type, listener);
            if (type == 0) {
                tvTitle = itemView.findViewById(R.id.tv_title);
            } else if (type == 1) {
                riv_sight_cover_vip = itemView.findViewById(R.id.riv_sight_cover_vip);
                tv_yu_piao_vip = itemView.findViewById(R.id.tv_yu_piao_vip);
                tvOrder_vip = itemView.findViewById(R.id.tvOrder_vip);
                tv_jiazhi_huaxian_vip = itemView.findViewById(R.id.tv_jiazhi_huaxian_vip);
                tv_xianshou_price_vip = itemView.findViewById(R.id.tv_xianshou_price_vip);
                tvBuTie_vip = itemView.findViewById(R.id.tvBuTie_vip);
                tv_sight_name_vip = itemView.findViewById(R.id.tv_sight_name_vip);

                ticket_name_normal = itemView.findViewById(R.id.ticket_name_normal);
                tvBuTie_twodays = itemView.findViewById(R.id.tvBuTie_twodays);
                tv_xianshou_price_twodays = itemView.findViewById(R.id.tv_xianshou_price_twodays);
                tv_xianshou_price_normal = itemView.findViewById(R.id.tv_xianshou_price_normal);
                ticket_name_twodays = itemView.findViewById(R.id.ticket_name_twodays);


                tv_shuoming = itemView.findViewById(R.id.tv_shuoming);
                labels = itemView.findViewById(R.id.labels);
                tvBuTie_normal = itemView.findViewById(R.id.tvBuTie_normal);
                tvOrder_twodays = itemView.findViewById(R.id.tvOrder_twodays);
                riv_sight_cover = itemView.findViewById(R.id.riv_sight_cover);
                tv_jiazhi_huaxian_normal = itemView.findViewById(R.id.tv_jiazhi_huaxian_normal);
                ticket_shiyong = itemView.findViewById(R.id.ticket_shiyong);
                tv_jiazhi_huaxian_twodays = itemView.findViewById(R.id.tv_jiazhi_huaxian_twodays);
                tv_keyong = itemView.findViewById(R.id.tv_keyong);
                tvOrder_normal = itemView.findViewById(R.id.tvOrder_normal);

                ticket_name_custom_normal = itemView.findViewById(R.id.ticket_name_custom_normal);
                ticket_name_custom_twodays = itemView.findViewById(R.id.ticket_name_custom_twodays);

                tv_guanfang = itemView.findViewById(R.id.tv_guanfang);
                tv_qupiao = itemView.findViewById(R.id.tv_qupiao);

                rlVip = itemView.findViewById(R.id.rlVip);
                llAll = itemView.findViewById(R.id.llAll);
                llTopVip = itemView.findViewById(R.id.llTopVip);
                llTwoDays = itemView.findViewById(R.id.llTwoDays);

            }

        }

        @Override
        public void bindHolder(SignSpotContentTicketNewBean.DataBean.CategoryOneArrayBean.CategoryTwoArrayBean sortBean, int position) {
            // The view type is recomputed from the adapter for this position instead of being
            // stored. Title rows only get their heading text.
            if (ClassifyDetailAdapter.this.getItemViewType(position) == 0) {
                tvTitle.setText(sortBean.getTop_title());
            } else if (ClassifyDetailAdapter.this.getItemViewType(position) == 1) {
                // class_type picks the card. "1" shows the VIP block, "4" the two-day block, and
                // "2", "3", "5" or any other value the standard block. A switch on a String calls
                // hashCode, so a null class_type throws here.
                switch (sortBean.getClass_type()) {
                    case "1":
                        rlVip.setVisibility(View.VISIBLE);
                        llAll.setVisibility(View.GONE);
                        llTwoDays.setVisibility(View.GONE);
                        // For example, in [title, vip, vip] the VIP card at position 1 shows the
                        // header and the one at position 2 does not. The check is on the position,
                        // not on being the first VIP item.
                        if (position == 1) {
                            llTopVip.setVisibility(View.VISIBLE);
                        } else {
                            llTopVip.setVisibility(View.GONE);
                        }
                        // The VIP cover loads only when an image URL exists. With no URL, the view
                        // keeps the image it already shows.
                        if (!TextUtils.isEmpty(sortBean.getImg_info()))
                            Picasso.with(mContext).load(sortBean.getImg_info()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(riv_sight_cover_vip);
                        break;
                    case "2":
                        rlVip.setVisibility(View.GONE);
                        llAll.setVisibility(View.VISIBLE);
                        llTwoDays.setVisibility(View.GONE);
                        break;
                    case "3":
                        rlVip.setVisibility(View.GONE);
                        llAll.setVisibility(View.VISIBLE);
                        llTwoDays.setVisibility(View.GONE);
                        break;
                    case "4":
                        rlVip.setVisibility(View.GONE);
                        llAll.setVisibility(View.GONE);
                        llTwoDays.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        rlVip.setVisibility(View.GONE);
                        llAll.setVisibility(View.VISIBLE);
                        llTwoDays.setVisibility(View.GONE);
                        break;
                    default: //默认展示
                        rlVip.setVisibility(View.GONE);
                        llAll.setVisibility(View.VISIBLE);
                        llTwoDays.setVisibility(View.GONE);
                        break;
                }

                // Every name view is filled no matter which block is visible. A later bind with a
                // different class_type then still finds current names in whichever block it shows.
                ticket_name_normal.setText(sortBean.getName());
                tv_sight_name_vip.setText(sortBean.getName());
                ticket_name_twodays.setText(sortBean.getName());
                ticket_name_custom_normal.setText(sortBean.getName());
                ticket_name_custom_twodays.setText(sortBean.getName());


                // Same image rule as the VIP cover, applied to the standard card's cover.
                if (!TextUtils.isEmpty(sortBean.getImg_info()))
                    Picasso.with(mContext).load(sortBean.getImg_info()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(riv_sight_cover);
                // Each optional text is reset to "" when empty, so a reused row does not keep text
                // from an earlier item.
                if (!TextUtils.isEmpty(sortBean.getSuisky()))
                    tv_shuoming.setText(sortBean.getSuisky());
                else
                    tv_shuoming.setText("");
                if (!TextUtils.isEmpty(sortBean.getRefund_ticket()))
                    ticket_shiyong.setText(sortBean.getRefund_ticket());
                else
                    ticket_shiyong.setText("");
                if (!TextUtils.isEmpty(sortBean.getGuanfang()))
                    tv_guanfang.setText(sortBean.getGuanfang());
                else
                    tv_guanfang.setText("");
                if (!TextUtils.isEmpty(sortBean.getWuxuqupiao()))
                    tv_qupiao.setText(sortBean.getWuxuqupiao());
                else
                    tv_qupiao.setText("");
                // The usable-after text fills this field and is also added as a label below.
                if (!TextUtils.isEmpty(sortBean.getUsed_after_reservation()))
                    tv_keyong.setText(sortBean.getUsed_after_reservation());
                else
                    tv_keyong.setText("");
                // Example: a ticket_price of "88" shows as ¥88 in all three blocks. An empty price
                // clears all three.
                if (!TextUtils.isEmpty(sortBean.getTicket_price())) {
                    tv_xianshou_price_normal.setText("¥" + sortBean.getTicket_price());
                    tv_xianshou_price_vip.setText("¥" + sortBean.getTicket_price());
                    tv_xianshou_price_twodays.setText("¥" + sortBean.getTicket_price());

                } else {
                    tv_xianshou_price_normal.setText("");
                    tv_xianshou_price_vip.setText("");
                    tv_xianshou_price_twodays.setText("");
                }
                // Shows the remaining count inside a fixed sentence; for example, "5" gives 仅余门票 5
                // 张.
                if (!TextUtils.isEmpty(sortBean.getScenic_num()))
                    tv_yu_piao_vip.setText("仅余门票 " + sortBean.getScenic_num() + " 张");
                else
                    tv_yu_piao_vip.setText("");
                // The list value is shown struck through. setFlags sets the paint's flags to the
                // strike-through flag alone.
                if (!TextUtils.isEmpty(sortBean.getBiao_price())) {
                    tv_jiazhi_huaxian_normal.setText("价值 ¥" + sortBean.getBiao_price());
                    tv_jiazhi_huaxian_vip.setText("价值 ¥" + sortBean.getBiao_price());
                    tv_jiazhi_huaxian_twodays.setText("价值 ¥" + sortBean.getBiao_price());
                    tv_jiazhi_huaxian_normal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_jiazhi_huaxian_vip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_jiazhi_huaxian_twodays.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tv_jiazhi_huaxian_normal.setText("");
                    tv_jiazhi_huaxian_vip.setText("");
                    tv_jiazhi_huaxian_twodays.setText("");
                }
                //补贴
                if (!TextUtils.isEmpty(sortBean.getCoupon())) {
                    // Coupon badges appear in all three blocks only when coupon text exists. When
                    // they are hidden, their click listeners below cannot be reached.
                    tvBuTie_normal.setVisibility(View.VISIBLE);
                    tvBuTie_vip.setVisibility(View.VISIBLE);
                    tvBuTie_twodays.setVisibility(View.VISIBLE);
                    tvBuTie_normal.setText(sortBean.getCoupon());
                    tvBuTie_vip.setText(sortBean.getCoupon());
                    tvBuTie_twodays.setText(sortBean.getCoupon());
                } else {
                    tvBuTie_normal.setVisibility(View.GONE);
                    tvBuTie_vip.setVisibility(View.GONE);
                    tvBuTie_twodays.setVisibility(View.GONE);
                }

                //标签
                List<String> list = new ArrayList<>();
                // Labels are rebuilt on every bind: the scheduled date first, then the
                // usable-after text, each only if non-empty. Both present gives two labels;
                // neither gives an empty list.
                if (!TextUtils.isEmpty(sortBean.getScheduled_date())) {
                    list.add(sortBean.getScheduled_date());
                }
                if (!TextUtils.isEmpty(sortBean.getUsed_after_reservation())) {
                    list.add(sortBean.getUsed_after_reservation());
                }
                labels.setLabels(list);

                // equals is called on the returned value, so colorful must be non-null here. "1"
                // swaps the plain name views for the CustomTextView ones in the standard and
                // two-day blocks.
                if (sortBean.getColorful().equals("1")) {
                    ticket_name_custom_normal.setVisibility(View.VISIBLE);
                    ticket_name_custom_twodays.setVisibility(View.VISIBLE);
                    ticket_name_normal.setVisibility(View.GONE);
                    ticket_name_twodays.setVisibility(View.GONE);
                } else {
                    ticket_name_custom_normal.setVisibility(View.GONE);
                    ticket_name_custom_twodays.setVisibility(View.GONE);
                    ticket_name_normal.setVisibility(View.VISIBLE);
                    ticket_name_twodays.setVisibility(View.VISIBLE);
                }


                // Listeners are set again on every bind, replacing the earlier ones. Each one
                // captures this row's sortBean, so a tap acts on the item bound last.
                tvOrder_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The VIP button and the VIP card both call QiangPiao with 0; only the VIP
                        // subsidy badge passes 1.
                        QiangPiao(sortBean, 0);
                    }
                });
                // When new_type is "1", the status check is skipped and the ticket info screen
                // opens with invite_code as stored. Other values go through goOrder with type 0.
                tvOrder_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(sortBean.getNew_type())) {
                            TicketInfoNewActivity.forward(mContext, sortBean.getId() + "", sortBean.getTicket_id() + "", sortBean.getJump_type(), sortBean.getTicket_type(), invite_code);
                        } else {
                            goOrder(sortBean, 0);
                        }
                    }
                });
                // Same routing as the standard button, for the two-day block.
                tvOrder_twodays.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(sortBean.getNew_type())) {
                            TicketInfoNewActivity.forward(mContext, sortBean.getId() + "", sortBean.getTicket_id() + "", sortBean.getJump_type(), sortBean.getTicket_type(), invite_code);
                        } else {
                            goOrder(sortBean, 0);
                        }
                    }
                });
                // Tapping anywhere on the VIP card behaves like its button.
                rlVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QiangPiao(sortBean, 0);
                    }
                });
                // The whole standard card routes like its order button, with type 0.
                llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(sortBean.getNew_type())) {
                            TicketInfoNewActivity.forward(mContext, sortBean.getId() + "", sortBean.getTicket_id() + "", sortBean.getJump_type(), sortBean.getTicket_type(), invite_code);
                        } else {
                            goOrder(sortBean, 0);
                        }
                    }
                });
                llTwoDays.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(sortBean.getNew_type())) {
                            TicketInfoNewActivity.forward(mContext, sortBean.getId() + "", sortBean.getTicket_id() + "", sortBean.getJump_type(), sortBean.getTicket_type(), invite_code);
                        } else {
                            goOrder(sortBean, 0);
                        }
                    }
                });
                // The VIP subsidy badge runs the reservation flow with pt_vip 1.
                tvBuTie_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QiangPiao(sortBean, 1);
                    }
                });
                // Subsidy badges pass type 1. It reaches BuyTicketOrderConfirmActivity as vip_pt
                // when goOrder falls through to that screen.
                tvBuTie_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(sortBean.getNew_type())) {
                            TicketInfoNewActivity.forward(mContext, sortBean.getId() + "", sortBean.getTicket_id() + "", sortBean.getJump_type(), sortBean.getTicket_type(), invite_code);
                        } else {
                            goOrder(sortBean, 1);
                        }
                    }
                });
                // Same as the standard subsidy badge, for the two-day block.
                tvBuTie_twodays.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(sortBean.getNew_type())) {
                            TicketInfoNewActivity.forward(mContext, sortBean.getId() + "", sortBean.getTicket_id() + "", sortBean.getJump_type(), sortBean.getTicket_type(), invite_code);
                        } else {
                            goOrder(sortBean, 1);
                        }
                    }
                });
            }

        }
    }
}
