/*
 * Shows the detail of a package ticket order, identified by the order number that `forward` puts
 * in the launching Intent. `initView` binds the views and wraps the refresh layout in a loading
 * layout with retry and pull-to-refresh. `initData` builds the adapters, fetches once, and starts
 * a Timer that posts message 1 to `handler` every 8000 ms. Each such message re-runs
 * `getDataFromNet` on the main thread. A successful response fills the header, merchant block,
 * rules list, nested item lists and payment summary, and keeps the content in `jsonContent` for
 * the phone and navigation clicks. The refund button opens a reason dialog whose confirmation
 * submits a refund and then reloads the detail.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.PackageTicketDetailBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PackageTicketDetailActivity extends BaseActivity {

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
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_keyong_date)
    TextView tvKeyongDate;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.civ_jingdian)
    CustomShapeImageView civJingdian;
    @BindView(R.id.tv_ticket_num_total)
    TextView tvTicketNumTotal;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.recycler_xiangmu)
    RecyclerView recyclerXiangmu;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_buy_num)
    TextView tvOrderBuyNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_pay_youhui)
    TextView tvOrderPayYouhui;
    @BindView(R.id.tv_order_shifu)
    TextView tvOrderShifu;
    /**
     * Order number read from the "order_num" extra in initView; sent as "order_num" to the detail
     * request and as "order_number" to the refund request.
     */
    private String order_num;
    /**
     * Wraps smartRefreshLayout and switches it between the loading, content and error states.
     */
    private LoadingLayout wrap;
    private XiangMuAdapter xiangMuAdapter;
    private RulesAdapter rulesAdapter;
    /**
     * Content of the last response with code 200; stays null until that first response arrives,
     * and onClick reads phone, coordinates, shop name and address from it.
     */
    private PackageTicketDetailBean.ContentBean jsonContent;
    /**
     * Created and scheduled in initData; cancelled and set to null in onDestroy so no further
     * ticks are produced.
     */
    private Timer timer;

    @Override
    protected int initContentView() {
        return R.layout.activity_package_ticket_detail;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Created on the main thread, so handleMessage runs there even though the Timer posts from its
     * own thread; only what == 1 triggers a reload, and any other value is ignored.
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
     * Starts this screen with the order number stored under "order_num", the same key initView
     * reads back.
     */
    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(context, PackageTicketDetailActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks, and removing queued what == 1 messages keeps an
        // already posted tick from starting a request after destruction.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        order_num = getIntent().getStringExtra("order_num");

        // The screen starts in the loading state; the retry listener on the error state shows
        // loading again and repeats the same request.
        wrap = LoadingLayout.wrap(smartRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });


        // Pull-to-refresh reloads the whole detail; load-more has no action here, but both request
        // callbacks still call finishLoadMore.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });


    }

    /**
     * Posts the order number, then updates the views from the response; relies on rulesAdapter and
     * xiangMuAdapter already being created in initData.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/shop/scenic_order_infotp", map, PackageTicketDetailBean.class, new RequestCallBack<PackageTicketDetailBean>() {
            @Override
            public void requestSuccess(PackageTicketDetailBean json) {
                // The refresh indicators are stopped before the code is checked, so the spinner
                // ends whether the server accepts or rejects the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Only code 200 shows content; any other code switches to the error state and
                // shows the server's message as a toast.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    jsonContent = json.getContent();
                    // t_status picks the title text and the refund button: "0" shows the button,
                    // "1" and "2" hide it, and any other value leaves both as they were from the
                    // previous load.
                    if (json.getContent().getT_status().equals("0")) {
                        tvTitle.setText("未使用");
                        slTuikuan.setVisibility(View.VISIBLE);
                    } else if (json.getContent().getT_status().equals("1")) {
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已使用");
                    } else if (json.getContent().getT_status().equals("2")) {
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已退款");
                    }
                    tvKeyongDate.setText(jsonContent.getReserve_time());
                    Glide.with(PackageTicketDetailActivity.this).load(json.getContent().getScenery_img()).into(civJingdian);
                    tvTicketName.setText(json.getContent().getOrder_info());
                    // buy_num is appended as-is, e.g. 3 gives "共计3" here and "3份" in the order
                    // summary below.
                    tvTicketNumTotal.setText("共计" + json.getContent().getBuy_num());
                    // sf_price is shown in three places: the header price, the second price line
                    // and the paid amount.
                    tvTicketPrice.setText("￥" + json.getContent().getSf_price());
                    tvShangjiaName.setText("商家名称：" + json.getContent().getShop_name());
                    tvShangjiaLocation.setText(json.getContent().getAddress());

                    tvTicketNeirong.setText(json.getContent().getOrder_info());
                    tvTicketPeice2.setText("￥" + json.getContent().getSf_price());
                    rulesAdapter.setNewData(json.getContent().getGuize());

                    tvOrderNum.setText(json.getContent().getOrder_num());
                    tvOrderTime.setText(json.getContent().getAdd_time());
                    String gatewayType = json.getContent().getGatewayType();
                    // Maps the gateway code to a payment method label for "0", "1", "2" and "5";
                    // any other code clears the text rather than leaving an older label.
                    switch (gatewayType) {
                        case "0":
                            tvOrderPayWay.setText("余额支付");
                            break;
                        case "1":
                            tvOrderPayWay.setText("支付宝支付");
                            break;
                        case "2":
                            tvOrderPayWay.setText("微信支付");
                            break;
                        case "5":
                            tvOrderPayWay.setText("工行支付");
                            break;
                        default:
                            tvOrderPayWay.setText("");
                            break;
                    }
                    tvOrderBuyNum.setText(json.getContent().getBuy_num() + "份");
                    tvOrderPrice.setText("￥" + json.getContent().getTotal_price());
                    tvOrderYouhui.setText("￥" + json.getContent().getYh_price());
                    tvOrderPayYouhui.setText("￥" + json.getContent().getZf_yh());
                    tvOrderShifu.setText("￥" + json.getContent().getSf_price());
                    // Each group in tp_list carries its own inner list, which XiangMuAdapter binds
                    // into a nested list per row.
                    List<PackageTicketDetailBean.ContentBean.TpListBean> tp_list = jsonContent.getTp_list();
                    xiangMuAdapter.setNewData(tp_list);

                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // On a network failure the indicators stop and the error state appears; its retry
                // listener is the way to try again besides pull-to-refresh.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                wrap.showError();
            }
        });
    }

    @Override
    protected void initData() {
        // Both adapters must exist before any request returns, because the success path calls
        // setNewData on them.
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);
        xiangMuAdapter = new XiangMuAdapter(R.layout.item_package_ticket);
        recyclerXiangmu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerXiangmu.setAdapter(xiangMuAdapter);
        timer = new Timer();
        // The task runs on the Timer's background thread, so it only posts message 1 and leaves
        // the request and view updates to the handler on the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 8000);
        getDataFromNet();
    }

    @OnClick({R.id.imageView7, R.id.ll_common_back, R.id.ll_daohang, R.id.sl_tuikuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView7:
                // The phone field may hold several numbers separated by commas; tiShi splits them
                // into a list to choose from.
                if (!TextUtils.isEmpty(jsonContent.getPhone())) {
                    tiShi(jsonContent.getPhone());
                } else {
                    ToastUtils.showToast(this,"该商家无联系电话");
                }

                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_daohang:
                // Navigation starts only when both latitude and longitude are non-empty; otherwise
                // the click does nothing.
                if (!TextUtils.isEmpty(jsonContent.getLatitude()) && !TextUtils.isEmpty(jsonContent.getLongitude())) {
                    AppUtils.getDiaLocation(this, jsonContent.getLatitude(),
                            jsonContent.getLongitude(), jsonContent.getShop_name(), jsonContent.getAddress());
                }

                break;
            case R.id.sl_tuikuan:
                tuikuan();
                break;
        }
    }

    private void tuikuan() {
        // The dialog receives the order number, the fixed value "0" and the ticket name exactly as
        // currently shown in tvTicketName.
        BottomChooseRefundReasonDialog rfd = new BottomChooseRefundReasonDialog(order_num, "0", tvTicketName.getText().toString().trim());
        rfd.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                // Runs only when the dialog is confirmed; the refund request posts the user id
                // stored in preferences together with the order number.
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);
                HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // Both branches reload the detail so the title and refund button reflect
                        // the new status, and the server message is shown as a toast in either
                        // case.
                        if (json.getCode() == 200) {
                            getDataFromNet();
                        } else {
                            getDataFromNet();
                        }
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // On a connection failure the progress dialog closes and a toast is shown,
                        // with no reload.
                        stopProgressDialog();
                        showToastShort("连接服务器失败");
                    }
                });
            }
        });
        rfd.show(getSupportFragmentManager(), "yuyue");
    }

    /**
     * 多个电话
     */
    private void tiShi(final String phone) {

        LayoutInflater factory = LayoutInflater.from(App.context);
        View v = factory.inflate(R.layout.layout_choose_phone_dialog, null);
        PhoneListAdapter adapter = new PhoneListAdapter(R.layout.item_phone_layout);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);

        AlertDialog.Builder builder = new AlertDialog.Builder(PackageTicketDetailActivity.this, R.style.Dialog).setView(v);
        List<String> asList = Arrays.asList(phone.split(","));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(asList);

        // The window attributes are changed after show() because the dialog's window is sized from
        // the display metrics read below.
        AlertDialog dialog01 = builder.show();


        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        int height = d.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog01.getWindow().getAttributes();
        // The dialog is made 4/5 of the screen width and half its height, e.g. a 1080×1920 display
        // gives 864×960 pixels.
        layoutParams.width = width * 4 / 5;
        layoutParams.height = height / 2;
        dialog01.getWindow().setAttributes(layoutParams);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Uri uri = Uri.parse("tel:" + adapter.getItem(position));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                dialog01.dismiss();
            }
        });

        dialog01.setCancelable(true);
        dialog01.show();
    }


    /**
     * Binds each group in tp_list: its name plus a nested vertical list built with a fresh
     * ItemAdapter on every bind.
     */
    class XiangMuAdapter extends BaseQuickAdapter<PackageTicketDetailBean.ContentBean.TpListBean, BaseViewHolder> {

        public XiangMuAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageTicketDetailBean.ContentBean.TpListBean item) {
            helper.setText(R.id.textView31, item.getName());
            RecyclerView recyclerView = helper.getView(R.id.item_recycler);
            ItemAdapter itemAdapter = new ItemAdapter(R.layout.item_item_package_ticket);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.getList());
            // Clicking an inner row opens PackageTicketItemDetailActivity for that row's own order
            // number, taken from the group captured in this bind.
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PackageTicketItemDetailActivity.forward(PackageTicketDetailActivity.this, item.getList().get(position).getOrder_num());
                }
            });
        }
    }

    /**
     * Shows only the name of one inner item inside a group row.
     */
    class ItemAdapter extends BaseQuickAdapter<PackageTicketDetailBean.ContentBean.TpListBean.ListBean, BaseViewHolder> {

        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageTicketDetailBean.ContentBean.TpListBean.ListBean item) {
            helper.setText(R.id.textView32, item.getName());
        }
    }

    /**
     * One row per rule string from the response's guize list.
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
     * One row per phone number from the split phone string; clicks are handled in tiShi.
     */
    public class PhoneListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhoneListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvPhone, item);
        }
    }


}
