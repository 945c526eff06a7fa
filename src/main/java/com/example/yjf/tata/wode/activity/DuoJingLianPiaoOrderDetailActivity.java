/*
 * Shows one multi-venue ticket order and can keep its verification codes current, ask for a
 * refund, open navigation or phone the shop. The order number arrives in the launching intent, and
 * getDataFromNet posts it to the server. Each successful response fills the summary fields, the
 * rules list and the horizontal strip of passes, then handleErCode draws the badge, QR code and
 * verification code of the pass at mCurrentIndex. A one-second Timer sends messages to the
 * main-thread handler. When the response says codes refresh, the handler counts leftTime down and
 * fetches the order again at zero. The click handlers read jsonContent, so they depend on a fetch
 * having succeeded.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class DuoJingLianPiaoOrderDetailActivity extends BaseActivity {
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.civ_jingdian)
    CustomShapeImageView civJingdian;
    @BindView(R.id.recycler_piao)
    RecyclerView recyclerPiao;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.rl_ercode)
    RelativeLayout rl_ercode;
    @BindView(R.id.civ_er_code)
    CustomShapeImageView civErCode;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.ll_shuaxin)
    LinearLayout llShuaxin;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_chupiaozhong)
    TextView tvChupiaozhong;
    @BindView(R.id.tv_ticket_num_total)
    TextView tvTicketNumTotal;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;

    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;

    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_hexiao_num)
    TextView tvHexiaoNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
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

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    /**
     * Set again after every successful fetch, true only when code_refresh is 0; the tick handler
     * does nothing while it is false.
     */
    boolean needRefresh = false;
    /**
     * Seconds until the next automatic fetch; set to 20 after each successful refreshing fetch and
     * again when the countdown reaches zero.
     */
    public int leftTime = 20;
    private String order_num;
    /**
     * Passes from the latest response; the strip adapter shows them and handleErCode indexes them
     * by mCurrentIndex, so the list and index must stay consistent.
     */
    private List<PackageOrderInfoBean.ContentBean.PzListBean> pzList;
    private LoadingLayout wrap;
    private RulesAdapter rulesAdapter;
    /**
     * Content of the last successful response; navigation, calling, refund and the spot-detail
     * click all read it.
     */
    private PackageOrderInfoBean.ContentBean jsonContent;
    private PiaoNameAdapter piaoNameAdapter;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.llPanDuan)
    LinearLayout llPanDuan;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.view9)
    View view9;
    /**
     * Started in initListener and cancelled in onDestroy, so ticks stop with the screen.
     */
    private Timer timer;

    /**
     * Puts the order number under "order_num", the same key initView reads, so callers only need a
     * context and the number.
     */
    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(context, DuoJingLianPiaoOrderDetailActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_duo_jing_lian_piao_order_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        order_num = getIntent().getStringExtra("order_num");

        // Hidden until a response asks for refreshing codes, so the countdown row never shows
        // stale text before the first load.
        llShuaxin.setVisibility(View.INVISIBLE);
        tvTitle.setText("详情");

        // The scroll view shows a loading state until the first response arrives; retry shows
        // loading again and repeats the same fetch.
        wrap = LoadingLayout.wrap(scrollView);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        piaoNameAdapter = new PiaoNameAdapter(R.layout.item_zhuanlie_piao);
        recyclerPiao.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerPiao.setAdapter(piaoNameAdapter);
        piaoNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The new index drives both the highlight in PiaoNameAdapter.convert, hence the
                // full notify, and the pass shown by handleErCode.
                mCurrentIndex = position;
                piaoNameAdapter.notifyDataSetChanged();
                handleErCode(mCurrentIndex);
            }
        });
    }

    @Override
    protected void initListener() {
        // 每秒发送一次倒计时消息
        timer = new Timer();
        // Fires immediately and then every 1000 ms on the timer's own thread. It only sends
        // message 1, because views may be touched only from the main thread.
        timer.schedule(new TimerTask() {
            public void run() {

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);

            }
        }, 0, 1000);
    }

    /**
     * Built during construction on the main thread, so handleMessage runs there and can update
     * views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With needRefresh true and leftTime at 20, ticks show 19, 18 and so on down
                    // to 1. The next tick reaches 0, resets to 20 and fetches again with a
                    // progress dialog.
                    if (needRefresh) {
                        leftTime--;
                        if (leftTime <= 0) {
                            leftTime = 20;
                            showProgressDialog(true);
                            getDataFromNet();
                        } else {
                            tvLeftTime.setText(leftTime + "S后更新核验码");

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no new message 1 is queued, then any pending ones are
        // dropped so the handler does not touch views after destruction.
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
    protected void initData() {
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);

        // Builds the rules adapter before the first fetch, because the success callback calls
        // rulesAdapter.setNewData.
        getDataFromNet();
    }

    @OnClick({R.id.ll_common_back, R.id.civ_er_code, R.id.ll_daohang, R.id.imageView7, R.id.cons_spot_info, R.id.ll_shuaxin, R.id.sl_tuikuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_shuaxin:
                showProgressDialog(true);
                getDataFromNet();
                break;
            case R.id.civ_er_code:
                if (iv_state.getVisibility() == View.VISIBLE) {
                    return;
                }
                break;
            case R.id.ll_daohang:
                // Navigation is offered only when both coordinates are non-empty; otherwise the
                // tap does nothing.
                if (!TextUtils.isEmpty(jsonContent.getLatitude()) && !TextUtils.isEmpty(jsonContent.getLongitude())) {
                    AppUtils.getDiaLocation(DuoJingLianPiaoOrderDetailActivity.this,
                            jsonContent.getLatitude(), jsonContent.getLongitude(), jsonContent.getShop_name(), jsonContent.getAddress());
                }
                break;
            case R.id.imageView7:
                if (!TextUtils.isEmpty(jsonContent.getPhone())) {
                    tiShi(jsonContent.getPhone());
                } else {
                    ToastUtils.showToast(this, "该商家无联系电话");
                }
                break;
            case R.id.sl_tuikuan:
                tuikuan();
                break;
            case R.id.cons_spot_info:
                Intent intent = null;
                // The type code picks the detail screen: "0" opens the sight spot, "1" the hotel
                // and "2" the food page, each with the ticket id. Any other code, or an empty one,
                // leaves intent null and nothing opens.
                if (!TextUtils.isEmpty(jsonContent.getScenic_type())) {
                    if (jsonContent.getScenic_type().equals("0")) {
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
        }
    }

    /**
     * Lists every number in the comma-separated phone string; for example, "111,222" gives two
     * rows. Tapping a row opens the dialer with that number already filled in and closes the
     * dialog.
     */
    private void tiShi(String phone) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog, null);
        PhoneListAdapter phoneListAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
        AlertDialog.Builder builder;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        builder = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(view);
        AlertDialog dialog01;
        List<String> list = Arrays.asList(phone.split(","));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(phoneListAdapter);
        phoneListAdapter.setNewData(list);

        dialog01 = builder.show();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams p = dialog01.getWindow().getAttributes();
        // Sets the dialog to four fifths of the screen width and half its height. On a 1080×1920
        // screen that is 864×960 pixels. The window exists only after show(), which is why this
        // runs afterwards.
        p.width = width * 4 / 5;
        p.height = height / 2;
        dialog01.getWindow().setAttributes(p);     //设置生效
        phoneListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Uri uri = Uri.parse("tel:" + (String) adapter.getItem(position));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                dialog01.dismiss();

            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }

    /**
     * Maps the order's venue type to the type code the refund dialog expects: "0" stays "0", "1"
     * becomes "2" and "2" becomes "1". Any other value falls back to "0".
     */
    private void tuikuan() {
//        0景点 1酒店 2美食
        String scenic_type = jsonContent.getScenic_type();
        String type = "0";
        if (!scenic_type.equals("0")) {
            if (jsonContent.getScenic_type().equals("1")) {
                type = "2";
            } else if (jsonContent.getScenic_type().equals("2")) {
                type = "1";
            }
        }
        BottomChooseRefundReasonDialog yuyueDialogFragment = new BottomChooseRefundReasonDialog(order_num, type, tvTicketName.getText().toString().trim());
        yuyueDialogFragment.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);

                // Runs only after the user confirms in the refund dialog. It sends the stored user
                // id and the order number, then shows the server's message either way.
                HttpUtils.postHttpMessage("https://api.tata.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // Only code 1 posts the event that refreshes order lists elsewhere. Both
                        // branches refetch, so this screen reflects whatever state the server now
                        // holds.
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
        yuyueDialogFragment.show(getSupportFragmentManager(), "yuyue");
    }

    /**【联网】获取订单详情
     */
    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.tata.example:99/api/Packageticketorder/package_order_info", map, PackageOrderInfoBean.class, new RequestCallBack<PackageOrderInfoBean>() {
            @Override
            public void requestSuccess(PackageOrderInfoBean json) {
                stopProgressDialog();
                if (json.getCode() == 200) {
                    // The refresh decision is taken from every response, so a pass that stops
                    // refreshing also stops the countdown on the next fetch.
                    needRefresh = json.getContent().getCode_refresh() == 0;
                    if (needRefresh) {
                        leftTime = 20;
                        tvLeftTime.setText(leftTime + "S后更新核验码");
                        llShuaxin.setVisibility(View.VISIBLE);
                        // Marks the window secure while codes refresh, which blocks screenshots
                        // and screen capture of the live codes.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        llShuaxin.setVisibility(View.INVISIBLE);
                    }
                    wrap.showContent();
                    jsonContent = json.getContent();
                    // The badge is cleared before handleErCode runs. handleErCode leaves it
                    // untouched when the status is not 0, 1 or 2.
                    iv_state.setVisibility(View.GONE);
                    // The refund button appears only when chargeback_type is "1".
                    if (json.getContent().getChargeback_type().equals("1")) {
                        slTuikuan.setVisibility(View.VISIBLE);
                    } else {
                        slTuikuan.setVisibility(View.GONE);
                    }
                    Glide.with(DuoJingLianPiaoOrderDetailActivity.this).
                            load(json.getContent().getScenery_img()).into(civJingdian);
                    tvTicketName.setText(json.getContent().getOrder_info());
                    tvTicketNumTotal.setText("共计" + json.getContent().getBuy_num());
                    tvTicketPrice.setText("￥" + json.getContent().getSf_price());

                    tvShangjiaName.setText("商家名称：" + json.getContent().getShop_name());
                    tvShangjiaLocation.setText(json.getContent().getAddress());
                    tvTicketNeirong.setText(json.getContent().getOrder_info());
                    tvTicketPeice2.setText("￥" + json.getContent().getSf_price());
                    rulesAdapter.setNewData(json.getContent().getGuize());

                    tvOrderNum.setText(json.getContent().getOrder_num());
                    tvOrderTime.setText(json.getContent().getAdd_time());
//                字符串，支付方式 0余额支付，1支付宝，2微信，5工行
                    switch (json.getContent().getGatewayType()) {
                        case "1":
                            tvOrderPayWay.setText("支付宝支付");
                            break;
                        case "0":
                            tvOrderPayWay.setText("余额支付");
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

                    pzList = json.getContent().getPz_list();
                    // The selected index is kept across refreshes. If the list shrinks, for
                    // example index 3 with only 2 passes, it falls back to 0 so pzList.get cannot
                    // go out of range.
                    if (pzList != null && mCurrentIndex >= pzList.size()) {
                        mCurrentIndex = 0;
                    }
                    piaoNameAdapter.setNewData(pzList);
                    // An empty or missing list leaves the previous pass's code and badge on
                    // screen, because handleErCode needs a valid element.
                    if (pzList != null && !pzList.isEmpty()) {
                        handleErCode(mCurrentIndex);
                    }
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
                stopProgressDialog();
            }
        });
    }

    int mCurrentIndex = 0;

    /**
     * Draws one pass. It requires pzList to be non-null and position to be within its bounds.
     */
    private void handleErCode(int position) {
        PackageOrderInfoBean.ContentBean.PzListBean s = pzList.get(position);
        // Status "0" hides the badge, "1" shows the used stamp and "2" shows the refunded stamp.
        if (s.getT_status().equals("0")) {
            iv_state.setVisibility(View.GONE);
        } else if (s.getT_status().equals("1")) {
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.yishiyong);
        } else if (s.getT_status().equals("2")) {
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.yituikuan);
        }
        // An empty QR string shows the issuing-in-progress text instead of a code image.
        if (TextUtils.isEmpty(s.getTicket_qrcode())) {
            tvChupiaozhong.setVisibility(View.VISIBLE);
            civErCode.setVisibility(View.GONE);
        } else {
            // Renders the code at 1500×1500 pixels on every call, including each timed refresh and
            // each tab switch.
            Bitmap qrCodeBitmap = AppUtils.createQRCode(s.getTicket_qrcode(), 1500, 1500, null);
            tvChupiaozhong.setVisibility(View.GONE);
            civErCode.setVisibility(View.VISIBLE);
            civErCode.setImageBitmap(qrCodeBitmap);
        }
        // The verification code and expiry text are always written, even when the QR image is
        // absent.
        tvHexiaoNum.setText("核销码：" + s.getTicket_hxm());
        tvFinishTime.setText(s.getReserve_time() + "后到期");
        LogUtil.i("联网请求", s.getName());
    }

    /**
     * Renders the pass-name strip. The selection lives in the activity's mCurrentIndex, not in the
     * adapter.
     */
    class PiaoNameAdapter extends BaseQuickAdapter<PackageOrderInfoBean.ContentBean.PzListBean, BaseViewHolder> {

        public PiaoNameAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, PackageOrderInfoBean.ContentBean.PzListBean item) {
            ShadowLayout llCoupon = helper.getView(R.id.sl);
            helper.setText(R.id.tv_name, item.getName());

            // Compares against the layout position. The click handler calls notifyDataSetChanged
            // so every item is rebound and the old highlight clears.
            if (mCurrentIndex == helper.getLayoutPosition()) {
                llCoupon.setSelected(true);
            } else {
                llCoupon.setSelected(false);

            }
        }
    }

    /**
     * 规则列表
     */
    class RulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RulesAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each rule string from the response's guize list fills one row.
            helper.setText(R.id.tv_rule, item);
        }

    }

    /**
     * Returns the activity itself, so dialogs built with it take the activity's theme and window.
     */
    private Context getContext() {
        return this;
    }

    /**
     * Shows one phone number per row for the call dialog built in tiShi.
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
