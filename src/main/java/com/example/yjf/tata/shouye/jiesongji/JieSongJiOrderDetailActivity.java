/*
 * Shows one airport pickup or drop-off order, loaded from the server by its order number, and
 * keeps it current by fetching again every 20 seconds and on pull-to-refresh. The user can also
 * dial the driver or customer service, or confirm a refund request. forward puts the order number
 * into the launch intent and initView reads it back and registers with EventBus. initData starts
 * the timer, sets up both lists and the loading wrapper, then fetches. Each successful fetch
 * refills the text views, replaces both lists, toggles the buttons and keeps the data in jsonData
 * for the click handlers. onDestroy stops the timer and drops queued ticks.
 */
package com.example.yjf.tata.shouye.jiesongji;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.bean.AirpotOrderInfoBean;
import com.example.yjf.tata.shouye.bean.OrderListBeanInfo;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 接送机订单详情
 */

public class JieSongJiOrderDetailActivity extends BaseActivity {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.btn_call_driver)
    LinearLayout btnCallDriver;
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_ren_num)
    TextView tvRenNum;
    @BindView(R.id.tv_xingli_num)
    TextView tvXingliNum;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.btn_cancel_order)
    LinearLayout btnCancelOrder;
    @BindView(R.id.recycler_order_info)
    RecyclerView recyclerOrderInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * Shows the label/value rows that getDataFromNet rebuilds on every successful response.
     */
    private OrderInfoAdapter orderNeiRongAdapter;
    /**
     * Shows the usage-rule strings taken straight from the response.
     */
    private ShuoMingAdapter shuoMingAdapter;
    /**
     * Switches the refresh area between loading, content and error views; its retry button starts
     * a new fetch.
     */
    private LoadingLayout wrap;
    /**
     * Read from the "order_number" extra; it is sent as order_num in the detail request and as
     * order_number in the refund request.
     */
    private String orderNumber;
    /**
     * Drives the periodic refresh; it is cancelled and cleared in onDestroy.
     */
    private Timer timer;
    /**
     * Data from the last response whose code was 1, and null until that first arrives; the
     * call-driver handler reads the driver's phone from it.
     */
    private AirpotOrderInfoBean.DataBean jsonData;

    /**
     * The extra key here must match the one initView reads, or orderNumber stays null.
     */
    public static void forward(Context context,String orderNumber) {
        Intent intent = new Intent(context, JieSongJiOrderDetailActivity.class);
        intent.putExtra("order_number",orderNumber);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_jie_song_ji_order_detail;
    }

    @Override
    protected void initView() {
        // Views must be bound before anything below touches rlTitle or ivCommonBack.
        ButterKnife.bind(JieSongJiOrderDetailActivity.this, view);
        orderNumber = getIntent().getStringExtra("order_number");
        // Pads the title bar below the status bar and keeps light status-bar text, matching the
        // white back icon set next.
        ImmersionBar.with(JieSongJiOrderDetailActivity.this).titleBar(rlTitle).statusBarDarkFont(false).init();
        ivCommonBack.setImageResource(R.mipmap.back_white);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // The TimerTask runs on the timer's own thread, so it only posts a message and the handler
        // does the fetch on the main thread, where views may be changed. The first delay is 0, so
        // a tick also fires right at start, besides the direct call at the end of this method.
        timer = new Timer();//定时器，每20秒请求一次
        timer.schedule(new TimerTask() {// 方法内部实现一个TimerTask子类

            public void run() {

                // what = 1 is the only case the handler acts on, and the value onDestroy removes
                // from the queue.
                Message message=new Message();          //使用Message机制
                message.what=1;
                handler.sendMessage(message);

            }
        }, 0, 20000);  // 0为首次执行延迟，隔20000毫秒后续执行

        orderNeiRongAdapter = new OrderInfoAdapter(R.layout.item_yuyue_ticket_neirong);
        recyclerOrderInfo.setLayoutManager(new LinearLayoutManager(JieSongJiOrderDetailActivity.this,LinearLayoutManager.VERTICAL,false));
        recyclerOrderInfo.setAdapter(orderNeiRongAdapter);

        shuoMingAdapter = new ShuoMingAdapter(R.layout.item_shuoming_text);
        recyclerRules.setLayoutManager(new LinearLayoutManager(JieSongJiOrderDetailActivity.this,LinearLayoutManager.VERTICAL,false));
        recyclerRules.setAdapter(shuoMingAdapter);

        // Loading stays visible until the first response switches to content or error.
        wrap = LoadingLayout.wrap(smartRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        // Only refresh is used; load-more does nothing because the screen shows a single order.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });

        // First fetch; the timer and pull-to-refresh repeat it later.
        getDataFromNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        // Cancelling stops further timer runs, and removing what = 1 drops any tick already
        // queued, so neither starts a fetch after destroy.
        if (timer!=null)  {
            timer.cancel();
            timer = null;
        }
        if (handler!=null) {
            handler.removeMessages(1);
        }
    }

    /**
     * Created while the activity is constructed, so the no-argument Handler binds to that thread's
     * looper and handleMessage runs there.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what)   {
                case 1:
                    //定时刷新订单详情
                    getDataFromNet();
                    break;
            }
        }
    };

    /**
     * Posts user_id and the order number. A code of 1 fills the screen; any other code shows the
     * server message and the error view. Both the success and error paths finish the pull-refresh
     * and stop the progress dialog, whether the call came from a pull, the timer, a retry or a
     * failed refund.
     */
    private void getDataFromNet() {
        Map<String,String> map = new HashMap<>();
        map.put("user_id",PrefUtils.getParameter("user_id"));
        // String concatenation turns a null orderNumber into the text "null" instead of leaving
        // the value out.
        map.put("order_num",""+orderNumber);
        HttpUtils.postHttpMessage("http://api.example:99/api/airport/airport_order_info", map, AirpotOrderInfoBean.class, new RequestCallBack<AirpotOrderInfoBean>() {
            @Override
            public void requestSuccess(AirpotOrderInfoBean json) {
                smartRefreshLayout.finishRefresh();
                stopProgressDialog();
                int code = json.getCode();
                if (code == 1) {
                    wrap.showContent();
                    jsonData = json.getData();
                    tvState.setText(jsonData.getStatus_name());
                    tvStartAddress.setText(jsonData.getUpper_address());
                    tvEndAddress.setText(jsonData.getBelow_address());
                    tvTime.setText("预定时间: "+jsonData.getPay_time());
                    tvCarType.setText(jsonData.getOrder_name());
                    tvRenNum.setText("×"+jsonData.getPeople());
                    tvXingliNum.setText("×"+jsonData.getLuggage());
                    tvGuize.setText(jsonData.getWait_name() + " 丨 " + jsonData.getChargeback_time_name());
                    tvPrice.setText("¥" + jsonData.getTotal_price());
                    // A new list replaces the adapter's data each time, so repeated 20-second
                    // refreshes never add duplicate rows.
                    List<OrderListBeanInfo> list = new ArrayList<>();
                    list.add(new OrderListBeanInfo("订单号", jsonData.getOrder_num()));
                    list.add(new OrderListBeanInfo("下单时间", jsonData.getAdd_time()));
                    list.add(new OrderListBeanInfo("航班号", jsonData.getFlight_num()));

                    // Maps the payment gateway code to its label: "0" balance, "1" Alipay, "2"
                    // WeChat Pay, "5" ICBC. Any other code shows an empty value.
                    switch (jsonData.getGatewayType()) {
                        case "0":
                            list.add(new OrderListBeanInfo("支付方式", "余额支付"));
                            break;
                        case "5":
                            list.add(new OrderListBeanInfo("支付方式", "工行支付"));
                            break;
                        case "1":
                            list.add(new OrderListBeanInfo("支付方式", "支付宝支付"));
                            break;
                        case "2":
                            list.add(new OrderListBeanInfo("支付方式", "微信支付"));
                            break;
                        default:
                            list.add(new OrderListBeanInfo("支付方式", ""));
                            break;
                    }

                    // Quantity and both discounts are fixed, so the order amount and amount paid
                    // both show total_price; for example, a total of 120 gives ￥120 in both rows.
                    list.add(new OrderListBeanInfo("购买份数", "1份"));
                    list.add(new OrderListBeanInfo("订单金额", "￥" + jsonData.getTotal_price()));
                    list.add(new OrderListBeanInfo("优惠金额", "￥0"));
                    list.add(new OrderListBeanInfo("支付优惠", "￥0"));
                    list.add(new OrderListBeanInfo("实付金额", "￥" + jsonData.getTotal_price()));
                    orderNeiRongAdapter.setNewData(list);
                    // Only a chargeback_type of "1" shows the cancel/refund button; every other
                    // value hides it.
                    if (jsonData.getChargeback_type().equals("1")) {
                        btnCancelOrder.setVisibility(View.VISIBLE);
                    } else {
                        btnCancelOrder.setVisibility(View.GONE);
                    }
                    // The call-driver button is hidden while no driver phone is known, and the
                    // click handler checks again before dialing.
                    if (TextUtils.isEmpty(jsonData.getAirport_user_phone())) {
                        btnCallDriver.setVisibility(View.GONE);
                    } else {
                        btnCallDriver.setVisibility(View.VISIBLE);
                    }

                    shuoMingAdapter.setNewData(jsonData.getUsage_rules());

                } else {
                    showToastShort(json.getMsg());
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                wrap.showError();
                smartRefreshLayout.finishRefresh();
                showToastLong("服务器连接错误,请稍后重试!");
            }
        });
    }

    @OnClick({R.id.btn_call_driver, R.id.btn_kefu, R.id.btn_cancel_order, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call_driver://联系司机
                // Checks again, because the button can be tapped before a later response clears
                // the phone.
                if (TextUtils.isEmpty(jsonData.getAirport_user_phone())) {
                    showToastShort("未获取到司机联系方式");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and lets the user place
                // the call, so no call permission is needed.
                Uri dataU = Uri.parse("tel:" + jsonData.getAirport_user_phone());
                Intent intentU = new Intent(Intent.ACTION_DIAL, dataU);
                startActivity(intentU);
                break;
            case R.id.btn_kefu://联系客服
                // Customer service uses a fixed number instead of one from the response.
                Uri data = Uri.parse("tel:" + "0000-00000000");
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                startActivity(intent);
                break;
            case R.id.btn_cancel_order://申请退款
                // Nothing is sent unless the user confirms; the second button only closes the
                // dialog.
                new DialogUtils.Builder(JieSongJiOrderDetailActivity.this, true, true, "您确定要取消吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The progress dialog is stopped in both refund callbacks, or by
                        // getDataFromNet when the refund is refused.
                        showProgressDialog(true);
                        Map<String,String> map = new HashMap<>();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        map.put("order_number", orderNumber);
                        HttpUtils.postHttpMessage("https://api.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                stopProgressDialog();
                                // On code 1, other screens subscribed to MyEvent are told to
                                // reload their order lists, and this screen closes. Otherwise the
                                // details are fetched again so the status and button reflect the
                                // server's current state. The server message is shown in both
                                // cases.
                                if (json.getCode() == 1) {
                                    EventBus.getDefault().post(new MyEvent("刷新全部订单"));
                                    finish();
                                } else {
                                    getDataFromNet();
                                }
                                showToastShort(json.getMsg());
                            }
                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                                showToastShort("连接服务器失败");
                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * Each row shows the label in dark grey and its value in lighter grey, using
     * item_yuyue_ticket_neirong.
     */
    class OrderInfoAdapter extends BaseQuickAdapter<OrderListBeanInfo,BaseViewHolder> {

        public OrderInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBeanInfo item) {
            helper.setText(R.id.tv_name,item.getName());
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            helper.setText(R.id.tv_value,item.getValue());
            helper.setTextColor(R.id.tv_value,Color.parseColor("#868E96"));
        }
    }

    /**
     * Each usage-rule string becomes one grey text row.
     */
    public class ShuoMingAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

        public ShuoMingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_item,item);
            helper.setTextColor(R.id.tv_item, Color.parseColor("#868E96"));
        }
    }

}
