/*
 * Binds home list rows, each a venue with a nested vertical list of its ticket options. convert
 * fills the venue fields and registers child clicks on the image and a container so the outer
 * adapter's listener receives them. It then builds a fresh TicketAdapter for the nested
 * RecyclerView and feeds it item.getList(). Taps on a ticket row's booking button or subsidy label
 * open the food detail screen using the outer item's id. jump holds a login-and-membership check
 * that, after a status request, either shows a dialog or opens order confirmation for one ticket
 * row.
 */
package com.example.yjf.tata.shouye.adapter;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.bean.HomeTicketListBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

 public class HomeNewFoodtListAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean, BaseViewHolder>{

    /**
     * The row layout is supplied by the caller and must contain every view id looked up in
     * convert.
     */
    public HomeNewFoodtListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeTicketListBean.DataBean item) {
        CustomShapeImageView imageView = helper.getView(R.id.civ_image);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_ticket);

        Glide.with(mContext).load(item.getScenery_img()).into(imageView);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_state,""+item.getKf_name());
        helper.setText(R.id.tv_time,""+item.getKf_time());
        helper.setText(R.id.tv_type,""+item.getClass_min());
        // This label uses "¥", while the price label below uses the full-width "￥".
        helper.setText(R.id.tv_renjun,"¥"+item.getMember_ticket_price()+"/人");
        helper.setText(R.id.tv_juli,"距离您："+item.getDistance());
        // In BaseQuickAdapter, setGone with false makes the view GONE, so the distance label stays
        // hidden even though its text is filled in just above.
        helper.setGone(R.id.tv_juli,false);
        // The price block is visible only when getPrice is non-empty, but the price text is set
        // either way. For example, a null price becomes "￥null" and stays hidden.
        helper.setGone(R.id.ll_price,!TextUtils.isEmpty(item.getPrice()));
        helper.setText(R.id.tv_price,"￥"+item.getPrice());

        // Clicks on the cover image and linearLayout19 are delivered, with the row position, to
        // the OnItemChildClickListener registered on this adapter.
        helper.addOnClickListener(R.id.civ_image,R.id.linearLayout19);

        // A new TicketAdapter is made on every bind, so a recycled row never keeps the previous
        // venue's ticket list or click listener.
        final TicketAdapter ticketAdapter = new TicketAdapter(R.layout.home_item_ticket_info);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(ticketAdapter);

        //设置底部线
        if(item.getList()!=null && item.getList().size()!=0){
            // The divider shows only when the venue has at least one ticket row; a null or empty
            // list hides it.
            helper.setGone(R.id.fenge,true);
        }else{
            helper.setGone(R.id.fenge,false);
        }
        ticketAdapter.setNewData(item.getList());

        // The listener captures the outer item, so both clickable views open the same screen with
        // the venue's id, whichever ticket row (position) was tapped.
        ticketAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewFoodContentActivity.class);
                // NEW_TASK lets startActivity succeed even when mContext is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch (view.getId()){
                    case R.id.btn_yuding:
                        intent.putExtra("id",""+item.getId());
                        mContext.startActivity(intent);
                        break;
                    case R.id.tvBuTie:
                        intent.putExtra("id",""+item.getId());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Only user_id is posted, so the returned status describes the user, not the ticket. dia_title
     * becomes the membership prompt text and type becomes the vip_pt extra. Status 0 offers a
     * membership, 1 asks for real-name details and 2 opens order confirmation with the ticket
     * row's id and ticket_id. Other statuses, non-200 codes and request errors show nothing.
     */
    private void jump(HomeTicketListBean.DataBean.ListBean item,String dia_title,int type){
        if(AppUtils.IsLogin()){
            Map<String,String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            String url = "http://api.travel.example:99/api/Home/subscribe_status";
            HttpUtils.postHttpMessage(url, map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    if(200==json.getCode()){
                        if(json.getUser_status() == 0){
                            new DialogUtils.Builder(mContext, true, true, dia_title, "开通会员", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Unlike the banner flow, this opens the membership screen by
                                    // a plain Intent rather than its forward helper.
                                    mContext.startActivity(new Intent(mContext, HuiYuanZhongXinTwoActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                        }else if(1==json.getUser_status()){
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
                            Intent intent = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                            intent.putExtra("id", ""+item.getId());
                            intent.putExtra("ticket_id", ""+item.getTicket_id());
                            intent.putExtra("vip_pt", type);
                            mContext.startActivity(intent);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }else {
            ToastUtils.show("请先登录");//如果没有登陆就跳转到登陆页面
            mContext.startActivity(new Intent(mContext,LoginFirstStepActivity.class));
        }
    }

    /**
     * Binds one ticket option inside a venue's nested list; as an inner class it reads mContext
     * from its own BaseQuickAdapter base.
     */
    class  TicketAdapter extends BaseQuickAdapter<HomeTicketListBean.DataBean.ListBean, BaseViewHolder> {

        public TicketAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeTicketListBean.DataBean.ListBean item) {
            TextView tvBuTie = helper.getView(R.id.tvBuTie);
            ImageView ivJianTou = helper.getView(R.id.ivJianTou);

            // The arrow appears only when the ticket has a details URL.
            if(!TextUtils.isEmpty(item.getXq_url())){
                ivJianTou.setVisibility(View.VISIBLE);
            }else{
                ivJianTou.setVisibility(View.GONE);
            }

            helper.setText(R.id.ticket_name,item.getTicket_type());
            helper.setText(R.id.tv_keyong,item.getUsed_after_reservation());
            helper.setText(R.id.ticket_tuihuan,item.getRefund_ticket());
            helper.setText(R.id.ticket_info,item.getScheduled_date());
            helper.setText(R.id.member_prise,""+item.getTicket_price());
            helper.setText(R.id.tvHuiYuan,item.getMember_ticket_price());

            // A non-empty coupon is shown in tvBuTie. Otherwise the label becomes INVISIBLE rather
            // than GONE, so it keeps its layout space and the row stays aligned with rows that
            // have a coupon.
            String coupon = item.getCoupon();
            if(!TextUtils.isEmpty(coupon)){
                tvBuTie.setText(""+coupon);
                tvBuTie.setVisibility(View.VISIBLE);
            }else{
                tvBuTie.setVisibility(View.INVISIBLE);
            }
            // Both views report to the child-click listener set in the outer convert. An INVISIBLE
            // tvBuTie receives no taps, so only rows with a coupon can use it.
            helper.addOnClickListener(R.id.btn_yuding,R.id.tvBuTie);
        }
    }
}
