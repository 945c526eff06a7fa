/*
 * Renders each home-banner entry as a full-bleed image and, on tap, sends the user to a screen
 * picked by the entry's type string. bindData loads the image and attaches a click listener that
 * hands the bound DataBean to jumpSightSpot. jumpSightSpot compares getType against fixed codes
 * and starts the matching activity, passing getJump_id (and sometimes getScenic_id) as extras.
 * Types "2" and "3" first require AppUtils.IsLogin; a logged-out user gets a toast and the login
 * screen. Type "3" adds a server round trip whose user_status decides between a real-name dialog,
 * a membership dialog and the ticket-grab order screen.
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
import com.example.yjf.tata.shouye.activity.VipRedPackageActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.bean.HomeEventPushAppBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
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
import com.example.yjf.tata.zijia.activity.PerformContentActivity;
import com.hjq.toast.ToastUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class HomeBannerAdapter extends BaseBannerAdapter<HomeEventPushAppBean.DataBean> {

    /**
     * Held for the adapter's lifetime and used both to start every destination activity and to
     * build the DialogUtils dialogs in the type "3" flow.
     */
    Context mContext;

    public HomeBannerAdapter(Context context){
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<HomeEventPushAppBean.DataBean> holder, final HomeEventPushAppBean.DataBean data, int position, int pageSize) {
        // The id must exist in the layout returned by getLayoutId, so the two have to stay in
        // step.
        ImageView view = holder.findViewById(R.id.image);
        // FIT_XY stretches the picture to the view bounds without keeping its aspect ratio, so
        // banners of different sizes fill the same frame.
        view.setScaleType(ImageView.ScaleType.FIT_XY);

        // Glide is bound to the application context here, so the load is not tied to an Activity
        // lifecycle.
        Glide.with(App.context).load(data.getApp_img()).into(view);

        // Each bind replaces the listener, and it captures the final data parameter, so a tap
        // routes using the bean from the most recent bind of this page.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpSightSpot(data);
            }
        });
    }

    /**
     * The comparisons are written as "x".equals(getType()), so a null type does not throw; it
     * simply matches no branch. Any type string with no branch, for example "7", leaves the tap
     * with no effect.
     */
    private void jumpSightSpot(HomeEventPushAppBean.DataBean mData) {
        if("1".equals(mData.getType())){//景点
            SightSpotContentActivity.forward(mContext,""+mData.getJump_id());
        }else if("0".equals(mData.getType())){//链接
            // Link entries open the shared web screen with the bean's url and an empty second
            // argument.
            CommonWebActivity.forward(App.context,mData.getUrl(),"");
        }else if("2".equals(mData.getType())){//门票
            // Booking needs a logged-in user; the else branch below shows the login prompt and
            // starts the login screen instead.
            if(AppUtils.IsLogin())//去预订门票
                YuYueTicketTimeSelectedActivity.forward(mContext,false,mData.getJump_id(),mData.getScenic_id(),0);
            else {
                ToastUtils.show("请先登录");//如果没有登陆就跳转到登陆页面
                mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
            }
        }else if("3".equals(mData.getType())){//抢票
            if(AppUtils.IsLogin()){
                // Form parameters for the status request: the stored user_id and the jump id,
                // turned into a String by concatenating it with "".
                Map map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("ticketinfo_id",""+mData.getJump_id());
                String url = "http://api.travel.example:99/api/Home/subscribe_status";
                // The reply arrives asynchronously through RequestCallBack. Only code 200 is acted
                // on, and requestError does nothing, so a failed request leaves the screen
                // unchanged.
                HttpUtils.postHttpMessage(url, map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                    @Override
                    public void requestSuccess(SubscribeStatusBean json) {
                        // user_status selects the outcome. 1 prompts for real-name details, 2
                        // opens order confirmation, 3 offers renewal and 0 offers opening a
                        // membership. Any other value shows nothing.
                        if(200==json.getCode()){
                            //未实名制
                            if(1==json.getUser_status()){
                                //需要实名认证
                                new DialogUtils.Builder(mContext, true, true, ConstantsFiled.buy_weishiming,
                                        "填写", new DialogInterface.OnClickListener() {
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
                                }).create().show();
                            }else if(2==json.getUser_status()){
                                //去抢票
                                Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                                // The order screen receives the jump id under "id" and the scenic
                                // id under "ticket_id", both as Strings.
                                intent.putExtra("id", ""+mData.getJump_id());
                                intent.putExtra("ticket_id", ""+mData.getScenic_id());
                                intent.putExtra("vip_pt", 1);//这里是抢票
                                mContext.startActivity(intent);
                            }else if(3==json.getUser_status()){
                                //会员已到期
                                new DialogUtils.Builder(mContext, true, true, ConstantsFiled.qiangpiao_tips_xufei,
                                        "续费", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Renewal (status 3) and opening (status 0) both lead to
                                        // the same membership screen; only the dialog text and
                                        // button label differ.
                                        HuiYuanZhongXinTwoActivity.forward(mContext);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }else if(0==json.getUser_status()){
                                //开通会员
                                new DialogUtils.Builder(mContext, true, true, ConstantsFiled.qiangpiao_tips,
                                        "开通", new DialogInterface.OnClickListener() {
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
                                }).create().show();
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
            }else {
                ToastUtils.show("请先登录");//如果没有登陆就跳转到登陆页面
                mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
            }
        }else if("4".equals(mData.getType())){
            Intent intent = new Intent(mContext, ShiPinGoodsContentActivity.class);
            intent.putExtra("goods_id", mData.getJump_id() + "");
            mContext.startActivity(intent);
        }else if("5".equals(mData.getType())){
            Intent intent = new Intent(mContext, LvXingContentActivity.class);
            intent.putExtra("id", mData.getJump_id() + "");
            mContext.startActivity(intent);
        }else if("6".equals(mData.getType())){
            Intent intent = new Intent(mContext, LvPaiContentActivity.class);
            intent.putExtra("id", mData.getJump_id() + "");
            // This screen also gets a fixed "type" extra of "0".
            intent.putExtra("type", "0");
            mContext.startActivity(intent);
        }else if("8".equals(mData.getType())){
            PerformContentActivity.forward(mContext,""+mData.getJump_id());
        }else if("9".equals(mData.getType())){
            // Type "9" ignores the jump id and opens VipRedPackageActivity with no extras.
            Intent intent = new Intent(mContext, VipRedPackageActivity.class);
            mContext.startActivity(intent);
        }else if("10".equals(mData.getType())){
            Intent intent = new Intent(mContext, NewFoodContentActivity.class);
            // Unlike the other branches, getJump_id is passed without the "" concatenation, so the
            // extra carries the bean field's own type rather than a String.
            intent.putExtra("id", mData.getJump_id());
            mContext.startActivity(intent);
        }else if("11".equals(mData.getType())){
            Intent intent = new Intent(mContext, NewHotelContentActivity.class);
            intent.putExtra("id", mData.getJump_id() + "");
            mContext.startActivity(intent);
        }
    }

    /**
     * viewType is ignored, so every banner page inflates the same layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.shouye_banner2;
    }
}
