/*
 * Shows one bus-ticket order, found by the order number passed in the launching Intent, and keeps
 * it current by polling. initView binds the views, sets up pull-to-refresh inside a retryable
 * loading wrapper, and creates three lists. It also starts a Timer whose ticks reach the
 * main-thread handler, which calls getDataFromNet. getDataFromNet posts the order number and, on
 * success, fills the header, QR code, status-dependent views and lists. Taps on the stop list, QR
 * code, phone icon, back button or refund button go through onClick. onDestroy stops the polling.
 */
package com.example.yjf.tata.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.bus.bean.BusOrderDetailsBean;
import com.example.yjf.tata.bus.dialog.PassStationDialog;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.ErCodeActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TravelBusTicketDetailsActivity extends BaseActivity {

    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.cl_zhandian)
    ConstraintLayout clZhandian;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.guideline18)
    Guideline guideline18;
    @BindView(R.id.textView52)
    TextView textView52;
    @BindView(R.id.textView53)
    TextView textView53;
    @BindView(R.id.iv_er_code)
    ImageView ivErCode;
    @BindView(R.id.btn_tujing)
    ShadowLayout btnTujing;
    @BindView(R.id.recycler_xuzhi)
    RecyclerView recyclerXuzhi;
    @BindView(R.id.recycler_order_neirong)
    RecyclerView recyclerOrderNeirong;
    @BindView(R.id.recycler_order_info)
    RecyclerView recyclerOrderInfo;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    private String order_num;
    private BusOrderDetailsBean.DataBean jsonData;
    private RulesAdapter rulesAdapter;
    private LoadingLayout wrap;
    private OrderInfoAdapter orderInfoAdapter;
    private OrderInfoAdapter orderNeiRongAdapter;
    private Timer timer;
    /**
     * A Handler built without a Looper binds to the thread that creates it, which here is the main
     * thread during construction. Timer ticks therefore start each fetch on the UI thread, and the
     * callbacks update views from there. Only message 1 is acted on; other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getDataFromNet();
            }
        }
    };

    /**
     * The timer is cancelled so no new ticks fire. Any message 1 already queued is removed, so a
     * tick posted just before destruction does not start one more fetch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    /**
     * The Intent component is built from App.context but launched from the caller's context. The
     * "order_num" extra key must match the one read in initView.
     */
    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(App.context, TravelBusTicketDetailsActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_travel_bus_ticket_details;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // ImmersionBar lays the title bar under the status bar and switches status-bar icons to
        // the dark style.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("订单详情");
        ivCaidan.setImageResource(R.mipmap.icon_bus_ticket_detail_call_phone);
        // The phone icon starts hidden. Each successful load shows it only when the order carries
        // a non-empty user phone.
        ivCaidan.setVisibility(View.GONE);
        order_num = getIntent().getStringExtra("order_num");
        // Only pull-to-refresh is active, so the empty onLoadMore is never reached.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });
        // The refresh layout is wrapped so it can switch between loading, content and error
        // states. Retry shows the loading state again and refetches.
        wrap = LoadingLayout.wrap(smartRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerXuzhi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerXuzhi.setAdapter(rulesAdapter);

        // Both order lists share one adapter class and item layout. This one receives the
        // passenger list straight from the server; orderInfoAdapter gets rows built locally on
        // each load.
        orderNeiRongAdapter = new OrderInfoAdapter(R.layout.item_yuyue_ticket_neirong);
        recyclerOrderNeirong.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerOrderNeirong.setAdapter(orderNeiRongAdapter);

        orderInfoAdapter = new OrderInfoAdapter(R.layout.item_yuyue_ticket_neirong);
        recyclerOrderInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerOrderInfo.setAdapter(orderInfoAdapter);
        // The first tick runs with no delay, then one runs every 5000 ms until onDestroy. run
        // executes on the Timer's own thread, so it only posts message 1 and leaves the network
        // call to the handler.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 5000);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    /**
     * Sends order_num as a form field. Both shown callbacks end the refresh animation first, so a
     * pull-to-refresh never stays spinning, whether the request succeeds or fails.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/bus/bus_order_info", map, BusOrderDetailsBean.class, new RequestCallBack<BusOrderDetailsBean>() {
            @Override
            public void requestSuccess(BusOrderDetailsBean json) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Only code 1 counts as success. Any other code shows the error state and toasts
                // the server's message.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    jsonData = json.getData();
                    // The state image is hidden before the branch. Statuses other than "0", "1"
                    // and "2" only reset the title, leaving the refund button as it was from the
                    // previous load.
                    ivState.setVisibility(View.GONE);
                    if ("0".equals(jsonData.getT_status())) {
                        tvTitle.setText("待出行");
                        ivState.setVisibility(View.GONE);
                        slTuikuan.setVisibility(View.VISIBLE);
                        tvFinishTime.setVisibility(View.VISIBLE);
                    } else if ("1".equals(jsonData.getT_status())) {
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已完成");
                        ivState.setVisibility(View.VISIBLE);
                        ivState.setImageResource(R.mipmap.yishiyong);
                        tvFinishTime.setVisibility(View.GONE);
                    } else if ("2".equals(jsonData.getT_status())) {
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已退款");
                        ivState.setVisibility(View.VISIBLE);
                        ivState.setImageResource(R.mipmap.yituikuan);
                        tvFinishTime.setVisibility(View.GONE);
                    } else {
                        tvTitle.setText("订单详情");

                    }
                    // This runs after the status branch, so the finish-time text ends hidden for
                    // every status.
                    tvFinishTime.setVisibility(View.GONE);
                    tvFinishTime.setText("13:35前退款免手续费");
                    textView21.setText(jsonData.getDeparture());
                    textView24.setText(jsonData.getSta_name());
                    textView25.setText(jsonData.getEnd_name());
                    textView53.setText(jsonData.getBus());
                    textView52.setText("核销码：" + jsonData.getOrder_num());
                    // A 1500×1500 bitmap is regenerated from ticket_qrcode on every successful
                    // poll.
                    Bitmap bitmap = AppUtils.createQRCode(jsonData.getTicket_qrcode(), 1500, 1500, null);
                    ivErCode.setImageBitmap(bitmap);
                    ivCaidan.setVisibility(TextUtils.isEmpty(jsonData.getUser_phone()) ? View.GONE : View.VISIBLE);
                    //设置数据
                    rulesAdapter.setNewData(jsonData.getUsage_dec());
                    orderNeiRongAdapter.setNewData(jsonData.getBususerinfo());
                    // The list is reset to empty before rows are added. Without this, each
                    // five-second poll would append another full set, so after three polls the
                    // order block would repeat three times.
                    orderInfoAdapter.setNewData(new ArrayList<BusOrderDetailsBean.DataBean.BususerinfoBean>());
                    // Rows go in this order: order number, order time, an optional payment method,
                    // quantity, amount paid. The payment row appears only for gatewayType "1",
                    // "2", "5" or "0". An empty or other code, such as "3", leaves four rows.
                    orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("订单号", jsonData.getOrder_num()));
                    orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("下单时间", jsonData.getAdd_time()));
                    if (!TextUtils.isEmpty(jsonData.getGatewayType())) {
                        switch (jsonData.getGatewayType()) {
                            case "1":
                                orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("支付方式", "支付宝支付"));
                                break;
                            case "2":
                                orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("支付方式", "微信支付"));
                                break;
                            case "5":
                                orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("支付方式", "工行支付"));
                                break;
                            case "0":
                                orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("支付方式", "余额支付"));
                                break;
                            default:
                                break;
                        }
                    }
                    // The count is joined with the unit suffix, so a user_num of 2 shows as "2份".
                    orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("购买份数", jsonData.getUser_num() + "份"));
                    orderInfoAdapter.addData(new BusOrderDetailsBean.DataBean.BususerinfoBean("实付金额", "￥" + jsonData.getPay_price()));
                } else {
                    // The error layout offers the retry listener set in initView. Polling keeps
                    // running and will replace this state once a later response succeeds.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                wrap.showError();
                showToastShort("服务器内部错误");
            }
        });
    }

    /**
     * Each usage-note string is placed in one tv_rule row.
     */
    class RulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RulesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_rule, item);
        }
    }

    /**
     * The stop-list, QR and phone branches read jsonData, so they depend on at least one
     * successful load having set it.
     */
    @OnClick({R.id.btn_tujing, R.id.iv_er_code, R.id.ll_common_back, R.id.iv_caidan, R.id.sl_tuikuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sl_tuikuan:
                tuikuan();
                break;
            case R.id.btn_tujing:
                //途径
                PassStationDialog passStationDialog = new PassStationDialog();
                passStationDialog.setId(jsonData.getBus_id());
                passStationDialog.show(getSupportFragmentManager(), "tujing");
                break;
            case R.id.iv_er_code:
                // The state image is visible only for finished or refunded orders, so tapping the
                // QR code then does nothing. Otherwise the full-size code opens in ErCodeActivity.
                if (ivState.getVisibility() == View.VISIBLE) {
                    return;
                }
                ErCodeActivity.forWard(this, jsonData.getTicket_qrcode());
                break;
            case R.id.iv_caidan:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Uri uri = Uri.parse("tel:" + jsonData.getUser_phone());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * 退款
     */
    private void tuikuan() {
        // Opens the reason-choosing dialog for this order. Only when it reports the confirm action
        // is the refund request sent. The request sends user_id from preferences and the order
        // number under the key order_number, not the order_num key used by the detail fetch.
        BottomChooseRefundReasonDialog bottomChooseRefundReasonDialog = new BottomChooseRefundReasonDialog(order_num, "5", "");
        //注册监听
        bottomChooseRefundReasonDialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                //提交退款申请
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);
                HttpUtils.postHttpMessage("https://api.app.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        if (json.getCode() == 1) {
                            //成功之后的操作
                            EventBus.getDefault().post(new MyEvent("bus_ticket_refund"));
                            getDataFromNet();
                        } else {
                            getDataFromNet();
                        }
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A failed connection only closes the progress dialog and toasts; the next
                        // timer tick still refreshes the page.
                        stopProgressDialog();
                        showToastShort("连接服务器失败");
                    }
                });
            }
        });
        bottomChooseRefundReasonDialog.show(getSupportFragmentManager(), "yuyue");
    }

    //订单信息列表
    class OrderInfoAdapter extends BaseQuickAdapter<BusOrderDetailsBean.DataBean.BususerinfoBean, BaseViewHolder> {

        public OrderInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusOrderDetailsBean.DataBean.BususerinfoBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, item.getPrice());
        }
    }

}
