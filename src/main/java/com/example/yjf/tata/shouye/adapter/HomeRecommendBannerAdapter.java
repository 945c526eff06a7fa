/*
 * Shows each banner item as a full-bleed image page and, on tap, routes by the item's type_class
 * string to a detail screen, a web page or a ticket flow. Types "5" and "6" first require login
 * and otherwise redirect to the login screen. Type "5" posts the user id and the item's scenic_id
 * to a subscribe-status endpoint, then picks by the returned user_status between a real-name
 * dialog, order confirmation or a membership dialog. Starting screens and building dialogs use
 * mContext, while image loading and the web screen use App.context.
 */
package com.example.yjf.tata.shouye.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.bean.HomeProductIndexBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.hjq.toast.ToastUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class HomeRecommendBannerAdapter extends BaseBannerAdapter<HomeProductIndexBean.DataBean.ListBean.BannerlistBean> {

    /**
     * Set once by the constructor and used to start every screen except the web page, and as the
     * owner of the dialogs.
     */
    Context mContext;
    public HomeRecommendBannerAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    protected void bindData(BaseViewHolder<HomeProductIndexBean.DataBean.ListBean.BannerlistBean> holder, final HomeProductIndexBean.DataBean.ListBean.BannerlistBean data, int position, int pageSize) {
        // The view comes from the layout returned by getLayoutId. FIT_XY stretches the image to
        // fill the view without keeping its aspect ratio.
        ImageView imageView = holder.findViewById(R.id.image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide is bound to the application context, so the load follows the application's
        // lifecycle rather than the hosting screen's.
        Glide.with(App.context).load(data.getImg()).into(imageView);
        // The listener captures this position's final data, so each page routes for its own item,
        // and rebinding a holder replaces the listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpSightSpot(data);
            }
        });
    }

    /**
     * The literal is on the left of each equals call, so a null type_class matches no branch and
     * the tap does nothing. Values other than 2 to 8 do nothing as well.
     */
    private void jumpSightSpot(HomeProductIndexBean.DataBean.ListBean.BannerlistBean mData) {
        if ("2".equals(mData.getType_class())) { //景点
            // scenic_id serves as the target id for every type. Here it is turned into a String by
            // concatenation.
            SightSpotContentActivity.forward(mContext, mData.getScenic_id()+"");

        } else if ("7".equals(mData.getType_class())) { //h5
            // Opens the item's url with the application context and an empty second argument.
            CommonWebActivity.forward(App.context,mData.getUrl(),"");
        }else if ("6".equals(mData.getType_class())) { //景点门票
            if (AppUtils.IsLogin()) {
                // scenic_id is passed for both id parameters, with false and 0 as the remaining
                // arguments.
                YuYueTicketTimeSelectedActivity.forward(mContext, false,mData.getScenic_id(),mData.getScenic_id(),0);
            }
            else {
                ToastUtils.show("请先登录");
                mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
            }
        }else if ("5".equals(mData.getType_class())) { //抢票
            if (AppUtils.IsLogin()){
                // The request is sent only for a logged-in user, with user_id read from stored
                // preferences.
                Map<String,String> param = new HashMap<>();
                param.put("user_id",PrefUtils.getParameter("user_id"));
                param.put("ticketinfo_id", mData.getScenic_id() + "");
                HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/subscribe_status",
                        param, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                    @Override
                    public void requestSuccess(SubscribeStatusBean json) {
                        // Only code 200 is acted on. Any other code leaves the screen unchanged
                        // and shows no message.
                        if(200 == json.getCode()){
                            // Only user_status values 0 to 3 are handled, and any other value does
                            // nothing. Status 1 offers a dialog whose confirm button opens the
                            // real-name form.
                            if(1 == json.getUser_status()){ //用户未实名

                                new DialogUtils.Builder(mContext,true,true, ConstantsFiled.buy_weishiming,"填写",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                                    }
                                },"取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }else if(2 == json.getUser_status()){
                                // Status 2 goes straight to order confirmation. Both id and
                                // ticket_id carry scenic_id as a String, and vip_pt is the int 1.
                                Intent intent = new Intent(mContext,BuyTicketOrderConfirmActivity.class);
                                intent.putExtra("id",""+mData.getScenic_id());
                                intent.putExtra("ticket_id",""+mData.getScenic_id());
                                intent.putExtra("vip_pt",1);
                                mContext.startActivity(intent);
                            }else if(3 == json.getUser_status()){ // 会员已过期

                                // Status 3 and status 0 differ only in the message and button
                                // label. Both confirm buttons open the membership centre.
                                new DialogUtils.Builder(mContext,true,true, ConstantsFiled.qiangpiao_tips_xufei,"续费",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        HuiYuanZhongXinTwoActivity.forward(mContext);
                                    }
                                },"取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }else if(0 == json.getUser_status()){ //非会员

                                new DialogUtils.Builder(mContext,true,true, ConstantsFiled.qiangpiao_tips,"开通",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        HuiYuanZhongXinTwoActivity.forward(mContext);
                                    }
                                },"取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // Called when the request fails; the message passed in is shown as a toast
                        // and nothing else changes.
                        ToastUtils.show(errorMsg);
                    }
                });
            }else {
                // Same redirect as for type 6: a toast, then the login screen.
                ToastUtils.show("请先登录");
                mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
            }

        }else if ("8".equals(mData.getType_class())) { //商品详情
            Intent intent = new Intent(mContext, ShiPinGoodsContentActivity.class);
            intent.putExtra("goods_id",mData.getScenic_id()+"");
            mContext.startActivity(intent);
        }else if ("3".equals(mData.getType_class())) { //美食详情
            Intent mIntent = new Intent(mContext, NewFoodContentActivity.class);
            // Unlike the other branches, scenic_id is put without concatenation, so the extra's
            // type is whatever getScenic_id returns and the receiver must read it as that type.
            mIntent.putExtra("id",mData.getScenic_id());
            mContext.startActivity(mIntent);
        }else if ("4".equals(mData.getType_class())) { //酒店详情
            Intent mIntent = new Intent(mContext, NewHotelContentActivity.class);
            mIntent.putExtra("id",mData.getScenic_id()+"");
            mContext.startActivity(mIntent);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, which must contain a view with id image for bindData to
        // find.
        return R.layout.shouye_banner2;
    }
}
