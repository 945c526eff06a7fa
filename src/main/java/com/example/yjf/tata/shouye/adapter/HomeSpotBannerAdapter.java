/*
 * Binds one page of a home-screen banner where each page holds a list of recommended items and
 * shows one, two or three of them as cards with a picture, a title, a member price and a
 * struck-through sale price. bindData picks the sub-layout from the list size and fills each slot.
 * It calls handlePriceLayout to show or hide each price badge, and wires every card to
 * jumpSightSpot with that card's index. jumpSightSpot routes on the item's type string to a detail
 * page, a web page, ticket booking, a goods page or a travel page. Two of those routes require
 * login, and one asks the server for the user's status before choosing between a purchase screen
 * and a dialog.
 */
package com.example.yjf.tata.shouye.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.bean.HomeBannerRecommendSpotBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.hjq.toast.ToastUtils;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banner adapter whose data unit is a whole list of items rather than a single item, so one banner
 * page can show several cards side by side.
 */
public class HomeSpotBannerAdapter extends BaseBannerAdapter<List<HomeBannerRecommendSpotBean.DataBean>> {

    /**
     * Context from the constructor, used for login redirects, dialogs and most screen launches. It
     * must be an Activity context, because it starts activities without FLAG_ACTIVITY_NEW_TASK and
     * shows dialogs.
     */
    Context mContext;

    /**
     * Stores the context only; the adapter keeps no other state, so every bind works from the page
     * list it is handed.
     */
    public HomeSpotBannerAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Fills one banner page from its item list. Sizes 3 and 2 get their own layouts. Every other
     * size falls to the one-card layout, which reads only data.get(0). A page with four or more
     * items therefore shows just the first, and an empty page makes data.get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    protected void bindData(BaseViewHolder<List<HomeBannerRecommendSpotBean.DataBean>> holder, List<HomeBannerRecommendSpotBean.DataBean> data, int position, int pageSize) {
        ConstraintLayout layout_one = holder.findViewById(R.id.layout_one);
        ConstraintLayout layout_two = holder.findViewById(R.id.layout_two);
        ConstraintLayout layout_three = holder.findViewById(R.id.layout_three);
        // Hiding all three sub-layouts first means exactly one is visible after binding, whatever
        // this holder showed for an earlier page.
        layout_one.setVisibility(View.GONE);
        layout_two.setVisibility(View.GONE);
        layout_three.setVisibility(View.GONE);
        // Three-card case: slots 0, 1 and 2 are bound with the three_* view ids, and each slot
        // repeats the same image, name, price and click steps.
        if (data.size() == 3) {
            layout_three.setVisibility(View.VISIBLE);
            // 设置景点图片
            CustomShapeImageView imageView1 = holder.findViewById(R.id.three_civ_pic1);
            // Images load through the application context, with the same drawable as placeholder
            // and error image, so a card never stays blank while loading or after a failed load.
            Picasso.with(App.context).load(data.get(0).getImage())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(imageView1);

            // 设置会员标签
            ImageView iv_huiyuan_tag1 = holder.findViewById(R.id.three_iv_huiyuan_tag1);
            if ("1".equals(data.get(0).getType())) {
                iv_huiyuan_tag1.setVisibility(View.GONE);
            } else {
                iv_huiyuan_tag1.setVisibility(View.GONE);
            }

            // 设置景点名称
            TextView spot_name1 = holder.findViewById(R.id.three_tv_spot_name1);
            spot_name1.setText(data.get(0).getTitle());

            // 设置会员价格
            TextView huiyuan_price1 = holder.findViewById(R.id.three_tv_huiyuan_price1);
            // The member and sale prices are shown as the raw strings from the item, with no
            // formatting or currency added here.
            huiyuan_price1.setText(data.get(0).getVip_price());

            // 设置普通会员价格
            TextView commen_price1 = holder.findViewById(R.id.three_tv_commen_price1);
            commen_price1.setText(data.get(0).getSale_price());
            // setFlags replaces the paint's whole flag set, so anti-aliasing is passed together
            // with the strike-through to keep the text smooth.
            commen_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线

            // 景点点击
            ConstraintLayout cl_three_1 = holder.findViewById(R.id.cl_three_1);
            // Each bind sets a fresh listener that captures this page's list and the slot index,
            // replacing any listener left from a previous page.
            cl_three_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击景点
                    jumpSightSpot(data, 0);
                }
            });


            // 设置景点图片
            CustomShapeImageView imageView2 = holder.findViewById(R.id.three_civ_pic2);
            Picasso.with(App.context).load(data.get(1).getImage())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(imageView2);

            // 设置会员标签
            ImageView iv_huiyuan_tag2 = holder.findViewById(R.id.three_iv_huiyuan_tag2);
            if ("1".equals(data.get(1).getType())) {
                iv_huiyuan_tag2.setVisibility(View.GONE);
            } else {
                iv_huiyuan_tag2.setVisibility(View.GONE);
            }

            // 设置景点名称
            TextView spot_name2 = holder.findViewById(R.id.three_tv_spot_name2);
            spot_name2.setText(data.get(1).getTitle());

            // 设置会员价格
            TextView huiyuan_price2 = holder.findViewById(R.id.three_tv_huiyuan_price2);
            huiyuan_price2.setText(data.get(1).getVip_price());

            // 设置普通会员价格
            TextView commen_price2 = holder.findViewById(R.id.three_tv_commen_price2);
            commen_price2.setText(data.get(1).getSale_price());
            commen_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线

            // 景点点击
            ConstraintLayout cl_three_2 = holder.findViewById(R.id.cl_three_2);
            cl_three_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击景点
                    jumpSightSpot(data, 1);
                }
            });

            // 设置景点图片
            CustomShapeImageView imageView3 = holder.findViewById(R.id.three_civ_pic3);

            Picasso.with(App.context).load(data.get(2).getImage())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(imageView3);

            // 设置会员标签
            ImageView iv_huiyuan_tag3 = holder.findViewById(R.id.three_iv_huiyuan_tag3);
            if ("1".equals(data.get(2).getType())) {
                iv_huiyuan_tag3.setVisibility(View.GONE);
            } else {
                iv_huiyuan_tag3.setVisibility(View.GONE);
            }

            // 设置景点名称
            TextView spot_name3 = holder.findViewById(R.id.three_tv_spot_name3);
            spot_name3.setText(data.get(2).getTitle());

            // 设置会员价格
            TextView huiyuan_price3 = holder.findViewById(R.id.three_tv_huiyuan_price3);
            huiyuan_price3.setText(data.get(2).getVip_price());

            // 设置普通会员价格
            TextView commen_price3 = holder.findViewById(R.id.three_tv_commen_price3);
            commen_price3.setText(data.get(2).getSale_price());
            commen_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线

            // 景点点击
            ConstraintLayout cl_three_3 = holder.findViewById(R.id.cl_three_3);
            cl_three_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击景点
                    jumpSightSpot(data, 2);
                }
            });

            // 会员价格标签
            handlePriceLayout(holder, data, R.id.three_cl_jiaobiao1, 0);
            // The badge view ids for the three-card layout differ by slot (three_cl_jiaobiao1,
            // then three_price_layout2 and three_price_layout3). These must match the ids in the
            // layout file, or findViewById inside the holder finds nothing.
            handlePriceLayout(holder, data, R.id.three_price_layout2, 1);
            handlePriceLayout(holder, data, R.id.three_price_layout3, 2);

        } else if (data.size() == 2) {
            // Two-card case: the same per-slot steps using the two_* view ids for slots 0 and 1.
            layout_two.setVisibility(View.VISIBLE);
            // 设置景点图片
            CustomShapeImageView imageView1 = holder.findViewById(R.id.two_civ_pic1);
            Picasso.with(App.context).load(data.get(0).getImage())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(imageView1);

            // 设置会员标签
            ImageView iv_huiyuan_tag1 = holder.findViewById(R.id.two_iv_huiyuan_tag1);
            if ("1".equals(data.get(0).getType())) {
                iv_huiyuan_tag1.setVisibility(View.GONE);
            } else {
                iv_huiyuan_tag1.setVisibility(View.GONE);
            }

            // 设置景点名称
            TextView spot_name1 = holder.findViewById(R.id.two_tv_spot_name1);
            spot_name1.setText(data.get(0).getTitle());

            // 设置会员价格
            TextView huiyuan_price1 = holder.findViewById(R.id.two_tv_huiyuan_price1);
            huiyuan_price1.setText(data.get(0).getVip_price());

            // 设置普通会员价格
            TextView commen_price1 = holder.findViewById(R.id.two_tv_commen_price1);
            commen_price1.setText(data.get(0).getSale_price());
            commen_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线

            // 景点点击
            ConstraintLayout cl_two_1 = holder.findViewById(R.id.cl_two_1);
            cl_two_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击景点
                    jumpSightSpot(data, 0);
                }
            });


            // 设置景点图片
            CustomShapeImageView imageView2 = holder.findViewById(R.id.two_civ_pic2);
            Picasso.with(App.context).load(data.get(1).getImage())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(imageView2);

            // 设置会员标签
            ImageView iv_huiyuan_tag2 = holder.findViewById(R.id.two_iv_huiyuan_tag2);
            if ("1".equals(data.get(1).getType())) {
                iv_huiyuan_tag2.setVisibility(View.VISIBLE);
                iv_huiyuan_tag2.setVisibility(View.GONE);
            } else {
                iv_huiyuan_tag2.setVisibility(View.GONE);
            }

            // 设置景点名称
            TextView spot_name2 = holder.findViewById(R.id.two_tv_spot_name2);
            spot_name2.setText(data.get(1).getTitle());

            // 设置会员价格
            TextView huiyuan_price2 = holder.findViewById(R.id.two_tv_huiyuan_price2);
            huiyuan_price2.setText(data.get(1).getVip_price());

            // 设置普通会员价格
            TextView commen_price2 = holder.findViewById(R.id.two_tv_commen_price2);
            commen_price2.setText(data.get(1).getSale_price());
            commen_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线

            // 景点点击
            ConstraintLayout cl_two_2 = holder.findViewById(R.id.cl_two_2);
            cl_two_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击景点
                    jumpSightSpot(data, 1);
                }
            });
            // 会员价格标签
            handlePriceLayout(holder, data, R.id.two_cl_jiaobiao1, 0);
            // Each badge is decided independently from its own item, so one card can show a badge
            // while the other does not.
            handlePriceLayout(holder, data, R.id.two_cl_jiaobiao2, 1);

        } else {
            // Fallback for any size other than 2 or 3, normally a single item; only index 0 is
            // ever read or clicked.
            layout_one.setVisibility(View.VISIBLE);
            // 设置景点图片
            CustomShapeImageView imageView = holder.findViewById(R.id.civ_one_pic);
            Picasso.with(App.context).load(data.get(0).getImage())
                    .error(R.mipmap.tata)
                    .placeholder(R.mipmap.tata)
                    .into(imageView);

            // 设置会员标签
            ImageView iv_huiyuan_tag = holder.findViewById(R.id.iv_huiyuan_tag);
            if ("1".equals(data.get(0).getType())) {
                iv_huiyuan_tag.setVisibility(View.GONE);
            } else {
                iv_huiyuan_tag.setVisibility(View.GONE);
            }

            // 设置景点名称
            TextView spot_name = holder.findViewById(R.id.tv_spot_name);
            spot_name.setText(data.get(0).getTitle());

            // 设置会员价格
            TextView huiyuan_price = holder.findViewById(R.id.tv_huiyuan_price);
            huiyuan_price.setText(data.get(0).getVip_price());

            // 设置普通会员价格
            TextView commen_price = holder.findViewById(R.id.tv_commen_price);
            commen_price.setText(data.get(0).getSale_price());
            commen_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线

            // 景点点击
            layout_one.setOnClickListener(new View.OnClickListener() {
                // In the one-card layout the whole sub-layout is the click target, unlike the
                // multi-card layouts, which use a separate cl_* container per slot.
                @Override
                public void onClick(View view) {
                    // 点击景点
                    jumpSightSpot(data, 0);
                }
            });

            // 会员价格标签
            handlePriceLayout(holder, data, R.id.cl_jiaobiao, 0);
        }
    }

    // 会员标签多处都有，写一个方法
    private void handlePriceLayout(BaseViewHolder<List<HomeBannerRecommendSpotBean.DataBean>> holder, List<HomeBannerRecommendSpotBean.DataBean> data, int viewID, int position) {
        // Shows the price badge only for items whose type is not "0" and whose member price is
        // non-empty and differs from "0" according to BigDecimalUtils.compare. For example,
        // vip_price "59.9" shows the badge, while "" or "0" hides it. INVISIBLE rather than GONE
        // keeps the badge's space, so the card layout does not shift between pages.
        if ("0".equals(data.get(position).getType())) {
            holder.setVisibility(viewID, View.INVISIBLE);
        } else {
            holder.setVisibility(viewID, View.VISIBLE);
            // The empty check runs first, so compare is never called with an empty price string.
            if (!TextUtils.isEmpty(data.get(position).getVip_price()) && (BigDecimalUtils.compare("0", data.get(position).getVip_price()) != 0)) {
                holder.setVisibility(viewID, View.VISIBLE);
            } else {
                holder.setVisibility(viewID, View.INVISIBLE);
            }
        }
    }

    /**
     * Opens the screen that matches the tapped item's type string. Types "0" through "6" each have
     * a branch; a null or any other value falls through all the checks, and the tap does nothing.
     */
    private void jumpSightSpot(List<HomeBannerRecommendSpotBean.DataBean> data, int position) {
        if ("1".equals(data.get(position).getType())) {
            // This branch uses the application context, which has no activity task of its own.
            // FLAG_ACTIVITY_NEW_TASK is added for that reason, since Android requires it when
            // starting an activity from a non-Activity context.
            Intent intent = new Intent(App.context, SightSpotContentActivity.class);
            // Prefixing "" turns the value into a String extra; if a getter returns null, the
            // extra becomes the text "null".
            intent.putExtra("id", "" + data.get(position).getTicket_id());
            intent.putExtra("latitude_end", "" + data.get(position).getLatitude());
            intent.putExtra("longitude_end", "" + data.get(position).getLongitude());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.context.startActivity(intent);
        } else if ("0".equals(data.get(position).getType())) {
            // Web-page items open their own url with an empty second argument to forward.
            CommonWebActivity.forward(App.context, data.get(position).getUrl(), "");
        } else if ("2".equals(data.get(position).getType())) {
            // Booking requires login. The jump id and ticket id are both passed on, along with
            // false and 0 as fixed arguments.
            if (AppUtils.IsLogin()) {
                YuYueTicketTimeSelectedActivity.forward(mContext, false, data.get(position).getJump_id(), data.get(position).getTicket_id(), 0);
            } else {
                // Not logged in: a toast says "please log in first" and the login screen opens,
                // and the tapped item is not reopened afterwards.
                ToastUtils.show("请先登录");
                mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
            }
        } else if ("3".equals(data.get(position).getType())) {
            if (AppUtils.IsLogin()) {
                // Request body for the status check: the stored user id and the item's jump id
                // sent as ticketinfo_id.
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("ticketinfo_id", "" + data.get(position).getJump_id());

                // Asynchronous POST; which screen or dialog appears is decided only when the
                // response arrives, by which time the user may have left the page.
                HttpUtils.postHttpMessage("http://api.app-backend.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                    @Override
                    public void requestSuccess(SubscribeStatusBean json) {
                        // Only a response with code 200 is acted on. Any other code, and any
                        // unlisted user_status, leaves the screen unchanged.
                        if (200 == json.getCode()) {
                            // Status 1 offers a dialog whose fill-in button opens the real-name
                            // form and whose cancel button only dismisses it.
                            if (1 == json.getUser_status()) { // 未实名
                                DialogUtils.Builder builder = new DialogUtils.Builder(mContext,
                                        true, true, ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.create().show();
                            } else if (2 == json.getUser_status()) { // 可继续购票
                                // Status 2 goes straight to order confirmation, passing the jump
                                // id as id, the ticket id, and vip_pt set to 1.
                                Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                                intent.putExtra("id", "" + data.get(position).getJump_id());
                                intent.putExtra("ticket_id", "" + data.get(position).getTicket_id());
                                intent.putExtra("vip_pt", 1);
                                mContext.startActivity(intent);
                            } else if (3 == json.getUser_status()) { //过期
                                // Status 3 shows a renewal dialog whose confirm button opens the
                                // member centre.
                                DialogUtils.Builder builder = new DialogUtils.Builder(mContext,
                                        true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        HuiYuanZhongXinTwoActivity.forward(mContext);
                                    }

                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();

                            } else if (0 == json.getUser_status()) {
                                // Status 0 shows the same kind of dialog with a different message
                                // and button text, also leading to the member centre.
                                DialogUtils.Builder builder = new DialogUtils.Builder(mContext,
                                        true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        HuiYuanZhongXinTwoActivity.forward(mContext);
                                    }

                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        }
                    }

                    // Request errors are dropped: no message is shown, and the tap has no visible
                    // result.
                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });



            } else {
                ToastUtils.show("请先登录");
                mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
            }
        } else if ("4".equals(data.get(position).getType())) {

            // Goods items pass the jump id as goods_id; this branch and the next two need no
            // login.
            Intent intent = new Intent(mContext, ShiPinGoodsContentActivity.class);
            intent.putExtra("goods_id", "" + data.get(position).getJump_id());
            mContext.startActivity(intent);

        } else if ("5".equals(data.get(position).getType())) {

            // Travel items pass the jump id as id.
            Intent intent = new Intent(mContext, LvXingContentActivity.class);
            intent.putExtra("id", "" + data.get(position).getJump_id());
            mContext.startActivity(intent);

        } else if ("6".equals(data.get(position).getType())) {

            // These items pass the jump id as id and add a fixed "type" extra of "0".
            Intent intent = new Intent(mContext, LvPaiContentActivity.class);
            intent.putExtra("id", "" + data.get(position).getJump_id());
            intent.putExtra("type", "0");
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout serves every viewType. It must contain all three sub-layouts and every view
        // id that bindData and handlePriceLayout look up.
        return R.layout.shouye_spot_banner;
    }
}
