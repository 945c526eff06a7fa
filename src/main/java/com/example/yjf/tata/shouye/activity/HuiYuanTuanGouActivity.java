/*
 * Runs a member group-buy ticket screen in one of two modes, chosen by whether a group id arrives
 * in the launching Intent. With no group id, the user can start a new group and sees a list of
 * groups; with one, the user joins that group. getDataFromNet chains a detail request and then a
 * group-list request, fills the text views and the three lists, and moves the loading wrapper to
 * content or error. Starting or joining first checks the user_status from the subscribe-status
 * request, then obtains an order number, stores it in orderNumber and opens the payment sheet in
 * normalPay. A payment-success EventBus message later sends that stored number to submitYuyue,
 * which confirms it, opens GroupBuyingDetailActivity and closes this screen.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.shouye.bean.GetOrderNumberBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.shouye.bean.TuanGouListBean;
import com.example.yjf.tata.shouye.bean.TuangouDetailBean;
import com.example.yjf.tata.shouye.bean.UserSubscribeDetailsSaveBean;
import com.example.yjf.tata.shouye.dialog.TicketPingTuanChooseDateDialog;
import com.example.yjf.tata.shouye.dialog.TicketPingTuanListDialog;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuiYuanTuanGouActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_sight_name)
    TextView tvSightName;
    @BindView(R.id.tv_piao_name)
    TextView tvPiaoName;
    @BindView(R.id.recycler_tuangou)
    RecyclerView recyclerTuangou;
    @BindView(R.id.recycler_shuoming)
    RecyclerView recyclerShuoming;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.btn_kaituan)
    ShadowLayout btnKaituan;
    @BindView(R.id.btn_more_tuangou)
    LinearLayout btnMoreTuangou;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smarRefreshLayout;
    /**
     * Loading, error and content wrapper around the refresh layout, created in initView. Every
     * outcome of getDataFromNet ends by switching it to content or error, and its retry button
     * repeats the whole load.
     */
    private LoadingLayout wrap;
    @BindView(R.id.btn_pay_can_tuan)
    ShadowLayout btnPayCanTuan;
    @BindView(R.id.layout_cantuan_time)
    LinearLayout layoutCantuanTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.layout_tuangou_list)
    ConstraintLayout layoutTuangouList;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Shows the groups, but only in create mode; in join mode the list response's info text goes
     * to tvUseTime instead.
     */
    private TuanGouAdapter tuanGouAdapter;
    /**
     * Group id from the Intent. Empty or null puts the screen in create mode, otherwise join mode.
     * It is sent as tg_id on every load and is the id the join button passes to canTuanXiaDan.
     */
    private String tuangou_id;
    /**
     * Product id from the Intent, sent as id when loading and as business_id in status checks, and
     * handed to both dialogs.
     */
    private String list_id;
    private ShuoMingAdapter shuoMingAdapter;
    private ShuoMingAdapter rulesAdapter;
    /**
     * Order waiting for payment. It is set by the date dialog or by the join-order response just
     * before normalPay, and onEvent reads it when a payment-success message arrives, so it must be
     * set before payment starts.
     */
    private String orderNumber;
    /**
     * Detail data from the last successful load. The start-group path reads its scenic id, so that
     * path depends on a detail load having succeeded.
     */
    private TuangouDetailBean.DataBean jsonData;
    /**
     * Passed on as tt_number to HuiYuanZhongXinTwoActivity from the status dialogs.
     */
    private String ttNumber;
    @BindView(R.id.imageView16)
    ImageView imageView16;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.textView54)
    TextView textView54;
    @BindView(R.id.textView58)
    TextView textView58;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.textView57)
    TextView textView57;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.layout_piao_name)
    LinearLayout layoutPiaoName;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    /**
     * Detail page address from the last load. When it is empty the arrow is hidden and tapping the
     * ticket-name row does nothing.
     */
    private String xq_url;

    /**
     * Starts this screen; the extra keys must match the ones read in initView. An empty tuangou_id
     * opens create mode and a non-empty one opens join mode.
     */
    public static void forward(Context context, String id, String tuangou_id, String ttNumber) {
        Intent intent = new Intent(context, HuiYuanTuanGouActivity.class);
        intent.putExtra("list_id", id);
        intent.putExtra("tuangou_id", tuangou_id);
        intent.putExtra("ttNumber", ttNumber);
        context.startActivity(intent);
    }

    /**
     * Unused; all setup, including the first load, happens in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Binding must run first, because every @BindView field used below is null until it does.
        ButterKnife.bind(this);
        // Pads the title bar below the status bar and switches the status-bar text and icons to
        // the dark style.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("会员团购");
        tuangou_id = getIntent().getStringExtra("tuangou_id");
        list_id = getIntent().getStringExtra("list_id");
        ttNumber = getIntent().getStringExtra("ttNumber");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also selects create mode,
        // which shows the start button and the group list. Join mode shows the join button and the
        // time row instead.
        if(TextUtils.isEmpty(tuangou_id) ){
            //创建团购
            btnKaituan.setVisibility(View.VISIBLE);
            btnPayCanTuan.setVisibility(View.GONE);
            layoutTuangouList.setVisibility(View.VISIBLE);
            layoutCantuanTime.setVisibility(View.GONE);
        }else{
            //参与团购
            btnKaituan.setVisibility(View.GONE);
            btnPayCanTuan.setVisibility(View.VISIBLE);
            layoutTuangouList.setVisibility(View.GONE);
            layoutCantuanTime.setVisibility(View.VISIBLE);
        }
        // Shows the loading state until the first load finishes; retry shows loading again and
        // repeats the two-step load.
        wrap = LoadingLayout.wrap(smarRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        //团购列表
        tuanGouAdapter = new TuanGouAdapter(R.layout.item_tuangou_menpiao);
        // The adapter shows this view whenever its data is empty, including after a load that
        // returns no groups.
        View emptyView= LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂时无人开团,快去开一个吧!");
        tuanGouAdapter.setEmptyView(emptyView);
        recyclerTuangou.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerTuangou.setAdapter(tuanGouAdapter);
        //门票说明
        shuoMingAdapter = new ShuoMingAdapter(R.layout.item_shuoming_text);
        // The same string adapter class serves both the description list and the rules list; the
        // detail response fills them from scenic_dec and tips.
        recyclerShuoming.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerShuoming.setAdapter(shuoMingAdapter);
        //门票使用规则
        rulesAdapter = new ShuoMingAdapter(R.layout.item_shuoming_text);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);
        // Pull-to-refresh reloads without the loading state, and the callbacks in getDataFromNet
        // end the refresh animation on every outcome.
        smarRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });
        // First load; wrap is already showing its loading state.
        getDataFromNet();
    }

    /**
     * Loads in two chained steps. The detail request fills the names, price and both text lists.
     * The group list is requested only if the detail request returns code 200, so a failed detail
     * request never touches the list. Both steps send the same id and tg_id.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("id", list_id);
        // HashMap accepts null values, so in create mode tg_id goes in as null.
        map.put("tg_id", tuangou_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Tg/tg_info", map, TuangouDetailBean.class, new RequestCallBack<TuangouDetailBean>() {
            @Override
            public void requestSuccess(TuangouDetailBean json) {
                // Any other code goes to the else branch below, which stops the refresh and shows
                // the error state. Content appears only after the second request succeeds.
                if (json.getCode() == 200) {
                    jsonData = json.getData();
                    tvSightName.setText(json.getData().getScenic_spot_name());
                    tvPiaoName.setText(json.getData().getTicket_name());
                    xq_url = json.getData().getXq_url();
                    // The arrow beside the ticket name appears only when there is a detail page to
                    // open, matching the check in onClick.
                    if(TextUtils.isEmpty(xq_url)){
                        ivJiantou.setVisibility(View.GONE);
                    }else{
                        ivJiantou.setVisibility(View.VISIBLE);
                    }
                    shuoMingAdapter.setNewData(json.getData().getScenic_dec());
                    rulesAdapter.setNewData(json.getData().getTips());
                    // The ￥ sign is put before the raw price value, so a price of 58 shows as ￥58.
                    textView58.setText("￥" + json.getData().getMember_ticket_price());
                    Map<String, String> map = new HashMap<>();
                    map.put("id", list_id);
                    map.put("tg_id", tuangou_id);
                    // Requests page 1 with a page size of 4. No later pages are requested here;
                    // the btn_more_tuangou dialog is the other way to reach groups.
                    map.put("pageNumber", "1");
                    map.put("pageSize", "4");
                    HttpUtils.postHttpMessage("http://api.shop.example:99/api/Tg/tg_list", map, TuanGouListBean.class, new RequestCallBack<TuanGouListBean>() {
                        @Override
                        public void requestSuccess(TuanGouListBean json) {
                            // Both finish calls run on every outcome, so the indicator stops
                            // however the load was started.
                            smarRefreshLayout.finishRefresh();
                            smarRefreshLayout.finishLoadMore();
                            if (json.getCode() == 200) {
                                wrap.showContent();
                                // Same mode test as initView: create mode fills the group list,
                                // and join mode only shows the info text in the time row.
                                if(TextUtils.isEmpty(tuangou_id)){
                                    //创建团购
                                    List<TuanGouListBean.ContentBean.DataBean> data = json.getContent().getData();
                                    // setNewData replaces the whole list; an empty result brings
                                    // up the empty view set in initView.
                                    tuanGouAdapter.setNewData(data);
                                }else{
                                    //参与团购
                                    tvUseTime.setText(json.getContent().getInfo());
                                }
                            } else {
                                // A non-200 list response shows the error state even though the
                                // detail views were already filled.
                                wrap.showError();
                                showToastShort(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            smarRefreshLayout.finishRefresh();
                            smarRefreshLayout.finishLoadMore();
                            wrap.showError();
                            showToastShort("服务器内部错误");
                        }
                    });
                } else {
                    // The detail request failed, so the list request never starts and the refresh
                    // has to be finished here.
                    smarRefreshLayout.finishRefresh();
                    smarRefreshLayout.finishLoadMore();
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network failure of the detail request is handled like a non-200 code, but with
                // a fixed message.
                smarRefreshLayout.finishRefresh();
                smarRefreshLayout.finishLoadMore();
                wrap.showError();
                showToastShort("服务器内部错误");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the base teardown, so onEvent no longer
        // receives payment or refresh messages.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_hui_yuan_tuan_gou;
    }

    /**
     * One ButterKnife click handler for five views, dispatched on the view id.
     */
    @OnClick({R.id.btn_more_tuangou, R.id.ll_common_back, R.id.btn_pay_can_tuan, R.id.btn_kaituan, R.id.layout_piao_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_piao_name:
                //产品详情
                if(!TextUtils.isEmpty(xq_url)){
                    CommonWebActivity.forward(this,xq_url,"产品详情");
                }

                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_more_tuangou:
                //更多团购
                TicketPingTuanListDialog dialog = new TicketPingTuanListDialog();
                dialog.setId(list_id);
                dialog.setOnChooseListener(new TicketPingTuanListDialog.OnChooseListener() {
                    @Override
                    public void onChoose(String c_id) {
                        canTuanXiaDan(c_id);
                    }
                });
                dialog.show(getSupportFragmentManager(), "111");
                break;
            case R.id.btn_pay_can_tuan:
                //参与拼团
                canTuanXiaDan(tuangou_id);
                break;
            case R.id.btn_kaituan:
                //开团
                if (AppUtils.IsLogin()) {
                    showProgressDialog(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("business_id", list_id);
                    // Status check shared with canTuanXiaDan. The response's user_status selects
                    // one of four outcomes, and any other value does nothing.
                    HttpUtils.postHttpMessage("http://api.shop.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                        @Override
                        public void requestSuccess(SubscribeStatusBean json) {
                            stopProgressDialog();
                            if (200 == json.getCode()) {
                                // Status 0 and status 3 each open a dialog whose confirm button
                                // starts HuiYuanZhongXinTwoActivity with ttNumber; they differ
                                // only in text and button label. Status 1 leads to
                                // ShiMingMessageActivity, and status 2 continues to the date
                                // dialog.
                                if (json.getUser_status() == 0) {
                                    new DialogUtils.Builder(HuiYuanTuanGouActivity.this, true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(HuiYuanTuanGouActivity.this, HuiYuanZhongXinTwoActivity.class);
                                            intent.putExtra("tt_number",ttNumber);
                                            startActivity(intent);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else if (1 == json.getUser_status()) {
                                    new DialogUtils.Builder(HuiYuanTuanGouActivity.this, true, true, ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(HuiYuanTuanGouActivity.this, ShiMingMessageActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else if (2 == json.getUser_status()) {
                                    stopProgressDialog();
                                        // For status 2, the date dialog gets the product id and
                                        // the scenic id from jsonData. The order number it returns
                                        // is stored for onEvent before the payment sheet opens.
                                        TicketPingTuanChooseDateDialog dialog = new TicketPingTuanChooseDateDialog();
                                        dialog.setId(list_id);
                                        dialog.setScenicId(jsonData.getScenic_id());
                                        dialog.setOnChooseListener(new TicketPingTuanChooseDateDialog.OnChooseListener() {
                                            @Override
                                            public void onChoose(String order_number) {
                                                orderNumber = order_number;
                                                normalPay(order_number);
                                            }
                                        });
                                        dialog.show(getSupportFragmentManager(), "22");
                                } else if (3 == json.getUser_status()) {
                                    new DialogUtils.Builder(HuiYuanTuanGouActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(HuiYuanTuanGouActivity.this, HuiYuanZhongXinTwoActivity.class);
                                            intent.putExtra("tt_number",ttNumber);
                                            startActivity(intent);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                }
                            } else {
                                // A non-200 status response shows the server message, while a
                                // network error below only closes the progress dialog.
                                ToastUtils.show(json.getMsg());
                            }
                        }


                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            stopProgressDialog();
                        }
                    });
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
        }
    }

    /**
     * EventBus 发消息 用于支付成功
     *
     * @param myEvent
     */
    public void onEvent(MyEvent myEvent) {
        // Payment results arrive as EventBus messages matched by their text. The greenrobot
        // EventBus version imported here delivers events to methods named onEvent.
        String msg = myEvent.getMsg();
        // All three success texts confirm the same stored orderNumber through submitYuyue. They
        // differ only in the toast shown, and the web variant shows none.
        if (TextUtils.equals("支付成功", msg)) {
            showToastShort("支付成功");
            submitYuyue(orderNumber);
        } else if (TextUtils.equals("支付成功web", msg)) {
            //第三方
            submitYuyue(orderNumber);
        } else if (TextUtils.equals("团购支付成功", msg)) {
            showToastShort("支付宝支付成功");
            submitYuyue(orderNumber);
        }
        // This check is separate from the chain above, so a refresh text reloads the screen and
        // shows the loading state.
        if (myEvent.getMsg().equals("刷新全部订单")) {
            wrap.showLoading();
            getDataFromNet();
        }
    }

    /**
     * Confirms payment for the given order. On status 200 it reloads, opens
     * GroupBuyingDetailActivity with the returned id, posts a MyEvent carrying the refresh text
     * and finishes this screen. Any other status leaves the screen open and shows the server
     * message.
     */
    private void submitYuyue(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", orderNumber);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Tg/pay_status", map, UserSubscribeDetailsSaveBean.class, new RequestCallBack<UserSubscribeDetailsSaveBean>() {
            @Override
            public void requestSuccess(UserSubscribeDetailsSaveBean json) {
                stopProgressDialog();
                // This response is tested on its status field, where the other responses here are
                // tested on code.
                if (json.getStatus() == 200) {
                    getDataFromNet();
                    GroupBuyingDetailActivity.forward(HuiYuanTuanGouActivity.this, json.getData().getId());
                    EventBus.getDefault().post(new MyEvent("门票预约成功", "刷新预约门票列表"));
                    finish();
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败");
            }
        });
    }

    /**
     * Plain string list adapter that puts each item into tv_item; used twice with the same row
     * layout.
     */
    public class ShuoMingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ShuoMingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_item, item);
        }
    }

    /**
     * Group rows. It is declared as an inner, non-static class so that row clicks can call the
     * activity's private canTuanXiaDan.
     */
    public class TuanGouAdapter extends BaseQuickAdapter<TuanGouListBean.ContentBean.DataBean, BaseViewHolder> {

        public TuanGouAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TuanGouListBean.ContentBean.DataBean item) {
            helper.setText(R.id.tv_date, item.getPt_time());
            // Participant count text; for example, num 3 gives 3人参团.
            helper.setText(R.id.textView56, item.getNum() + "人参团");
            // In this adapter library setGone(id, true) shows the view, so every row except the
            // last gets a divider. With three groups, rows 0 and 1 get one and row 2 does not.
            helper.setGone(R.id.view_fenge, (getData().size() - 1) != helper.getLayoutPosition());
            RecyclerView recycler = helper.getView(R.id.recycler_pinguo);
            ShadowLayout shadowLayout = helper.getView(R.id.shadowLayout10);
            // A new avatar adapter and layout manager are created on each bind, so a recycled row
            // never keeps the previous group's avatars.
            HeadImageAdapter adapter = new HeadImageAdapter(R.layout.item_pintuan_menpiao_touxiang);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recycler.setAdapter(adapter);
            adapter.setNewData(item.getUserlist());
            // Tapping the row's button passes that group's id to canTuanXiaDan, which repeats the
            // login and status checks before ordering.
            shadowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    canTuanXiaDan(item.getId());
                }
            });
        }

        /**
         * Horizontal avatar list for one group; each user's head_img is loaded with Glide into the
         * shaped image view.
         */
        public class HeadImageAdapter extends BaseQuickAdapter<TuanGouListBean.ContentBean.DataBean.UserlistBean, BaseViewHolder> {

            public HeadImageAdapter(int layoutResId) {
                super(layoutResId);
            }

            @Override
            protected void convert(BaseViewHolder helper, TuanGouListBean.ContentBean.DataBean.UserlistBean item) {
                CustomShapeImageView head = helper.getView(R.id.head);
                Glide.with(mContext).load(item.getHead_img()).into(head);
            }
        }
    }

    /**
     * 普通支付
     *
     * @param order_number
     */
    private void normalPay(String order_number) {
        // Shows the bottom payment sheet. Each choice asks the server to prepare payment for
        // order_number. onEvent is where this screen then reacts to payment-success messages.
        BottomPayDialog.show(HuiYuanTuanGouActivity.this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                // onClickALiPay sends gatewayType 2 and onClickWeChatPay sends 1, both to the same
                // userpay endpoint. Both treat code 1 as success, unlike the 200 used by the other
                // requests.
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.shop.example:99/api/userindex/userpay" , map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            // Hands the returned data to PayUtils.zfb together with the tuangou
                            // tag and this activity.
                            PayUtils.zfb(json.getData(), "tuangou",HuiYuanTuanGouActivity.this, HuiYuanTuanGouActivity.this);
                        } else {
                            showToastShort(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastShort("链接服务器失败");
                    }
                });
            }

            @Override
            public void onClickWeChatPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "1");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.shop.example:99/api/userindex/userpay" , map, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // Copies the server's signed fields into the WeChat SDK PayReq and
                            // sends it through the shared App.wxapi instance. packageValue falls
                            // back to Sign=WXPay when the server leaves it empty.
                            PayReq request = new PayReq();
                            request.appId = json.getData().getAppid();
                            request.partnerId = json.getData().getPartnerid();
                            request.prepayId = json.getData().getPrepayid();
                            request.nonceStr = json.getData().getNoncestr();
                            request.timeStamp = json.getData().getTimestamp();
                            request.packageValue = TextUtils.isEmpty( json.getData().getPackageValue()) ?"Sign=WXPay":json.getData().getPackageValue();
                            request.sign = json.getData().getSign();
                            App.wxapi.sendReq(request);
                        } else {
                            showToastShort(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastShort("链接服务器失败");
                    }
                });
            }

            @Override
            public void onClickGongHangPay() {
                // This gateway uses order_id as the key and a different host, and treats code 0 as
                // success. The server message is toasted whatever code comes back.
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://web.shop.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        if (json.getCode() == 0) {
                            // Opens the returned address in CommonWebPayActivity. The Intent is
                            // built on the application context but started from this activity.
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", "" + json.getData());
                            startActivity(intent);
                        }
                        ToastUtil.toastShortMessage("" + json.getMsg());
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A network failure only closes the progress dialog, with no message.
                        stopProgressDialog();

                    }
                });
            }
        });
    }

    /**
     * 参团下单
     */
    private void canTuanXiaDan(String c_id) {
        //   创建订单, c_id开团列表id--tuangou_id,user_id
        if (AppUtils.IsLogin()) {
            // Join flow for group c_id. After the login check it runs the same status check as the
            // start-group button, and only status 2 creates an order, through ct_orderadd with
            // c_id and user_id.
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("business_id", list_id);
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        // Statuses 0, 1 and 3 show the same dialogs as the start-group button.
                        if (json.getUser_status() == 0) {
                            new DialogUtils.Builder(HuiYuanTuanGouActivity.this, true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(HuiYuanTuanGouActivity.this, HuiYuanZhongXinTwoActivity.class);
                                    intent.putExtra("tt_number",ttNumber);
                                    startActivity(intent);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (1 == json.getUser_status()) {
                            new DialogUtils.Builder(HuiYuanTuanGouActivity.this, true, true, ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(HuiYuanTuanGouActivity.this, ShiMingMessageActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (2 == json.getUser_status()) {
                            stopProgressDialog();
                            // Keeps a progress dialog up while the order request runs.
                            showProgressDialog(false);
                            Map<String, String> map = new HashMap<>();
                            map.put("c_id", c_id);
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            HttpUtils.postHttpMessage("http://api.shop.example:99/api/Tg/ct_orderadd", map, GetOrderNumberBean.class, new RequestCallBack<GetOrderNumberBean>() {
                                @Override
                                public void requestSuccess(GetOrderNumberBean json) {
                                    stopProgressDialog();
                                    if (json.getCode() == 200) {
                                        // Code 200 stores the new order number for onEvent before
                                        // the payment sheet opens.
                                        orderNumber = json.getContent().getOrder_number();
                                        normalPay(orderNumber);
                                    } else if (json.getCode() == 201) {
                                        GroupBuyingDetailActivity.forward(HuiYuanTuanGouActivity.this, json.getContent().getId());
                                        ToastUtils.show(json.getMsg());
                                    } else {
                                        stopProgressDialog();
                                        ToastUtils.show(json.getMsg());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    stopProgressDialog();
                                    ToastUtils.show("服务器内部错误");
                                }
                            });
                        } else if (3 == json.getUser_status()) {
                            new DialogUtils.Builder(HuiYuanTuanGouActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(HuiYuanTuanGouActivity.this, HuiYuanZhongXinTwoActivity.class);
                                    intent.putExtra("tt_number",ttNumber);
                                    startActivity(intent);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    } else {
                        ToastUtils.show(json.getMsg());
                    }

                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // A network error of the status check only closes the progress dialog.
                    stopProgressDialog();
                }
            });

        } else {
            // Not logged in: a short prompt is shown and the login screen opens, with no request
            // made.
            showToastShort("请先登录");
            openActivity(LoginFirstStepActivity.class);
        }
    }
}
