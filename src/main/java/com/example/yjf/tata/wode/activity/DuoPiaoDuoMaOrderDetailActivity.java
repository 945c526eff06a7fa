/*
 * Shows the detail of one multi-ticket order whose number arrives in the "order_num" extra set by
 * forward(). initView reads that extra and wraps the scroll view in a LoadingLayout, and initData
 * sets up the rules list and calls getDataFromNet. A successful response fills the page and stores
 * the content in jsonContent and the ticket list in pzList, which the click handlers and
 * handleErCode read later. Each ticket's QR code is shown one at a time, chosen by the 1-based
 * curErCodePosition, which the previous and next buttons move with wrap-around. Refunds go through
 * a reason dialog and then a request, after which the order is fetched again.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.PackageOrderInfoBean;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Bound views come from activity_duo_piao_duo_ma_order_detail through ButterKnife and are usable
 * only after bind runs.
 */
public class DuoPiaoDuoMaOrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_chupiaozhong)
    TextView tvChupiaozhong;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.civ_jingdian)
    CustomShapeImageView civJingdian;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_ticket_num_total)
    TextView tvTicketNumTotal;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_buy_num)
    TextView tvOrderBuyNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_pay_youhui)
    TextView tvOrderPayYouhui;
    @BindView(R.id.tv_order_shifu)
    TextView tvOrderShifu;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.civ_er_code)
    CustomShapeImageView civErCode;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_hexiao_num)
    TextView tvHexiaoNum;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.llPanDuan)
    LinearLayout llPanDuan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.ll_shuaxin)
    LinearLayout llShuaxin;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Order number read from the launching intent and sent with the detail, refresh and refund
     * requests.
     */
    private String order_num;
    /**
     * Content of the last successful detail response; the click handlers read phone, type, id and
     * coordinates from it.
     */
    private PackageOrderInfoBean.ContentBean jsonContent;
    /**
     * Lists the rule strings of the order, one row each.
     */
    private RulesAdapter rulesAdapter;
    @BindView(R.id.rl_ercode)
    RelativeLayout rl_ercode;
    @BindView(R.id.btn_previous_piao)
    ShadowLayout btnPreviousPiao;
    @BindView(R.id.recycler_piao)
    RecyclerView recyclerPiao;
    @BindView(R.id.btn_next_piao)
    ShadowLayout btnNextPiao;

    /**
     * 1-based index into pzList of the ticket whose code is shown, kept in the range 1 to
     * pzList.size() by the previous and next handlers; it is not reset when the order is fetched
     * again.
     */
    private int curErCodePosition = 1;
    /**
     * Wraps scrollView to switch between loading, content and error states; getDataFromNet's
     * callbacks use it, so initView must have run before a response arrives.
     */
    private LoadingLayout wrap;
    /**
     * Set to true when the response's code_refresh is 0.
     */
    boolean needRefresh = false;

    /**
     * Starts this screen; the extra key must match the one initView reads.
     */
    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(context, DuoPiaoDuoMaOrderDetailActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_duo_piao_duo_ma_order_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // May be null if the activity was started without forward(); it is sent as the request's
        // order_num either way.
        order_num = getIntent().getStringExtra("order_num");
        llShuaxin.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");

        // The retry listener below shows the spinner again and repeats the same request, so a
        // failed load can be retried from the error view.
        wrap = LoadingLayout.wrap(scrollView);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    /**
     * Created in initListener and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    protected void initListener() {
        // Runs the task on the Timer's own background thread, with no delay and then every 1000
        // ms, until it is cancelled.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A new Message with what = 1 is built on each tick.
                Message message = new Message();
                message.what = 1;
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the Timer's thread so it does not keep running after the screen is
        // destroyed; the null check covers the case where initListener never ran.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void initData() {
        // Adapter must be attached before getDataFromNet, because the success callback hands the
        // rules to it.
        rulesAdapter = new RulesAdapter(R.layout.item_rules);

        //初始化规则Recycleview
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter); 
        getDataFromNet();
    }

    @OnClick({R.id.iv_common_back, R.id.ll_common_back, R.id.ll_shuaxin, R.id.btn_next_piao, R.id.btn_previous_piao,
            R.id.civ_er_code, R.id.ll_daohang, R.id.cons_spot_info,R.id.sl_tuikuan,R.id.imageView7})
    public void onClick(View view) {
        // Most branches read jsonContent, so they expect a detail response to have loaded first.
        switch (view.getId()) {
            case R.id.imageView7:
                // Phone values may hold several numbers separated by commas; tiShi splits them
                // into a list.
                if (!TextUtils.isEmpty(jsonContent.getPhone())){
                    tiShi(jsonContent.getPhone());
                }else {
                    ToastUtils.showToast(this,"该商家无联系电话");
                }
                break;
            case R.id.sl_tuikuan:
                tuikuan();
                break;
            case R.id.cons_spot_info:
                Intent intent = null;
                // Scenic type picks the detail screen: "0" opens the sight spot, "1" the hotel and
                // "2" the food page, each given the ticket id; an empty or other value leaves
                // intent null and nothing starts.
                if (!TextUtils.isEmpty(jsonContent.getScenic_type())) {
                    if (jsonContent.getScenic_type().equals("0")) {
                        // 景点
                        intent = new Intent(this, SightSpotContentActivity.class);
                        intent.putExtra("id", jsonContent.getTicket_id());
                    } else if (jsonContent.getScenic_type().equals("1")) {
                        intent = new Intent(this, NewHotelContentActivity.class);
                        intent.putExtra("id", jsonContent.getTicket_id());
                    } else if (jsonContent.getScenic_type().equals("2")) {
                        intent = new Intent(this, NewFoodContentActivity.class);
                        intent.putExtra("id", jsonContent.getTicket_id());
                    }
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.ll_common_back:
                this.finish();
                break;
            case R.id.ll_shuaxin:
                // 刷新
                showProgressDialog(true);
                getDataFromNet();
                break;
            case R.id.civ_er_code:
                //判断是否已使用
                if (iv_state.getVisibility() == View.VISIBLE)//获取iv_state的可见性
                    return;
                break;
            case R.id.ll_daohang:
                // Navigation is offered only when both latitude and longitude are non-empty;
                // otherwise the tap does nothing.
                if (TextUtils.isEmpty(jsonContent.getLatitude()) ||
                        TextUtils.isEmpty(jsonContent.getLongitude())
                ) {
                } else {
                    AppUtils.getDiaLocation(this, jsonContent.getLatitude(),
                            jsonContent.getLongitude(), jsonContent.getShop_name(), jsonContent.getAddress());
                }
                break;
            case R.id.btn_previous_piao:

                // Clicks are disabled while the code is redrawn and enabled again straight after.
                btnPreviousPiao.setClickable(false);
                // Stepping back from the first ticket wraps to the last, e.g. with 3 tickets at
                // position 1 the value becomes 0 and is reset to 3.
                curErCodePosition--;
                if (curErCodePosition == 0)
                    curErCodePosition = pzList.size();
                handleErCode(curErCodePosition);
                btnPreviousPiao.setClickable(true);
                break;
            case R.id.btn_next_piao:
                btnNextPiao.setClickable(false);
                // Stepping past the last ticket wraps to the first, e.g. with 3 tickets at
                // position 3 the value becomes 4, which is greater than 3, so it is reset to 1.
                curErCodePosition++;
                if (curErCodePosition > pzList.size())
                    curErCodePosition = 1;
                handleErCode(curErCodePosition);
                btnNextPiao.setClickable(true);
                break;
        }
    }


        /**
         * Shows the store's phone numbers in a dialog; item is a comma-separated string, so
         * "111,222" gives two rows.
         */
        private void tiShi(String item) {
                View myView = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog, null);
                PhoneListAdapter leftAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
                RecyclerView recyclerView = myView.findViewById(R.id.recyclerView);

                // Dialog content is the inflated layout, whose RecyclerView is filled by
                // PhoneListAdapter.
                AlertDialog.Builder dialogBuilder = (new AlertDialog.Builder(this, R.style.Dialog)).setView(myView);
                //字符串转list
                List<String> phoneList = Arrays.asList(item.split(","));

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(leftAdapter);
                leftAdapter.setNewData(phoneList);


                // Dialog is sized after showing: 4/5 of the screen width and half its height, e.g.
                // a 1080 x 2340 screen gives 864 x 1170 pixels.
                final AlertDialog dialog = dialogBuilder.show();
                DisplayMetrics dm = new DisplayMetrics();
                //获取屏幕宽高
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = width * 4 / 5;
                layoutParams.height = height / 2;
                dialog.getWindow().setAttributes(layoutParams);

                //监听手机号
                leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Uri data = Uri.parse("tel:" + adapter.getItem(position));
                                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                                startActivity(intent);
                                dialog.dismiss();
                        }
                });
                dialog.setCancelable(true);
                dialog.show();
        }


    /**
     * Binds the views once more right after the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 票数量电子票
     */
    private List<PackageOrderInfoBean.ContentBean.PzListBean> pzList;

    /**
     * Refund flow: opens the reason dialog and, once the user confirms, submits the refund for
     * order_num.
     */
    private void tuikuan() {
        // Scenic type is remapped to the refund item type: "0" stays "0", "1" becomes "2" and "2"
        // becomes "1"; any other value keeps the default "0".
        String itemType = jsonContent.getScenic_type();
        String item_type = "0";
        if (itemType.equals("0")) {
            item_type = "0";
        } else if (jsonContent.getScenic_type().equals("1")) {
            item_type = "2";
        } else if (jsonContent.getScenic_type().equals("2")) {
            item_type = "1";
        }
        // Dialog also receives the order number and the ticket name shown on screen.
        BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog(order_num, item_type, tvTicketName.getText().toString().trim());
        dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);
                // Only user_id and order_number are sent with the refund request.
                HttpUtils.postHttpMessage("https://api.app.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // Code 1 means the refund was accepted; an event is posted so that
                        // listeners can refresh their order lists. In both cases the detail is
                        // fetched again so that the button and stamps match the server, and the
                        // server's message is shown.
                        if (json.getCode() == 1) {
                            EventBus.getDefault().post(new MyEvent("刷新全部订单"));

                            getDataFromNet();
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
        });

        dialog.show(getSupportFragmentManager(), "yuyue");
    }

    /**
     * Fetches the order by order_num and fills the page; called on first load, on retry, on
     * refresh and after a refund request.
     */
    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Packageticketorder/multicode_order_info", map, PackageOrderInfoBean.class, new RequestCallBack<PackageOrderInfoBean>() {
            @Override
            public void requestSuccess(PackageOrderInfoBean json) {
                stopProgressDialog();
                // Only code 200 counts as success; any other code switches to the error view and
                // shows the server message.
                if (json.getCode() == 200) {
                    needRefresh = (json.getContent().getCode_refresh() == 0);
                    wrap.showContent();
                    jsonContent = json.getContent();
                    // Stamp is hidden first so it is cleared before handleErCode sets it for the
                    // ticket being shown.
                    iv_state.setVisibility(View.GONE);
                    //是否支持退款
                    if (json.getContent().getChargeback_type().equals("1")) {
                        slTuikuan.setVisibility(View.VISIBLE);
                    } else {
                        slTuikuan.setVisibility(View.GONE);
                    }

                    //景点说明
                    Glide.with(DuoPiaoDuoMaOrderDetailActivity.this)
                            .load(json.getContent().getScenery_img())
                            .into(civJingdian);
                    tvTicketName.setText(json.getContent().getOrder_info());
                    tvTicketNumTotal.setText("共计" + json.getContent().getBuy_num());
                    tvTicketPrice.setText("￥" + json.getContent().getSf_price());
                    tvShangjiaName.setText("商家名称：" + json.getContent().getShop_name());
                    tvShangjiaLocation.setText(json.getContent().getAddress());
                    tvTicketNeirong.setText(json.getContent().getOrder_info());
                    tvTicketPeice2.setText("￥" + json.getContent().getSf_price());

                    //拿规则
                    rulesAdapter.setNewData(json.getContent().getGuize());

                    //订单信息
                    tvOrderNum.setText(json.getContent().getOrder_num());
                    tvOrderTime.setText(json.getContent().getAdd_time());
                    // Gateway type codes map to payment method labels; "0", "1", "2" and "5" have
                    // labels, and any other code leaves the field blank.
                    switch (json.getContent().getGatewayType()) {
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

                    //票模块
                    pzList = json.getContent().getPz_list();

                    // With an empty list no ticket is drawn, because handleErCode would read index
                    // curErCodePosition - 1 of it.
                    if (!pzList.isEmpty()) {
                        handleErCode(curErCodePosition);
                    }

                    // Previous and next are hidden when there is at most one ticket, since
                    // stepping would only wrap back to the same one.
                    if (pzList.size() <= 1) {
                        btnPreviousPiao.setVisibility(View.GONE);
                        btnNextPiao.setVisibility(View.GONE);
                    } else {
                        btnPreviousPiao.setVisibility(View.VISIBLE);
                        btnNextPiao.setVisibility(View.VISIBLE);
                    }

                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Error view offers the retry listener set in initView; the progress dialog is
                // also closed in case a refresh started it.
                wrap.showError();
                stopProgressDialog();
            }
        });
    }

    /**
     * Shows one ticket; the parameter is 1-based, so position 2 reads pzList index 1. It sets the
     * stamp, the QR code, the "2/3"-style counter, the verification code and the expiry text.
     */
    private void handleErCode(int curErCodePosition) {
        PackageOrderInfoBean.ContentBean.PzListBean bean = pzList.get(curErCodePosition - 1);
        // Status "0" hides the stamp, "1" shows the used image and "2" the refunded image; any
        // other status leaves the stamp as it was.
        if (bean.getT_status().equals("0")) {
            iv_state.setVisibility(View.GONE);
        } else if (bean.getT_status().equals("1")) {//已使用
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.yishiyong);
        } else if (bean.getT_status().equals("2")) {//已退款
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.yituikuan);
        }
        // Without QR content the code image is hidden and the ticket-issuing text is shown
        // instead.
        if (TextUtils.isEmpty(bean.getTicket_qrcode())) {
            tvChupiaozhong.setVisibility(View.VISIBLE);
            civErCode.setVisibility(View.GONE);
        } else {
            //生成二维码
            Bitmap bitmap = AppUtils.createQRCode(bean.getTicket_qrcode(), 1500, 1500, null);
            tvChupiaozhong.setVisibility(View.GONE);
            civErCode.setVisibility(View.VISIBLE);
            civErCode.setImageBitmap(bitmap);
        }


        // Counter shows the position out of the total, e.g. "2/3".
        tvLeftTime.setText(curErCodePosition + "/" + pzList.size());
        tvHexiaoNum.setText("核销码：" + bean.getTicket_hxm());
        tvFinishTime.setText(bean.getReserve_time() + "后到期");

        LogUtil.i("联网请求", bean.getName() + "__" + bean.getTicket_qrcode());
    }

    /**
     * Returns the activity itself as a Context.
     */
    private Context getContext() {
        return this;
    }


    /**
     * Binds each rule string to the tv_rule view of item_rules.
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
     * 手机号列表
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
