/*
 * Shows one travel-ticket order that is loaded from the server by its order number, and lets the
 * user act on it. forward starts the screen with the order number as an extra. initView reads that
 * number and wraps the scroll view in a loading layout, and initData sets up the rules list and
 * calls getDataFromNet. That call's success callback fills every view and keeps the order content
 * in jsonContent. The click handler and the refund and phone dialogs read jsonContent or
 * order_num, and any server reply to a refund request reloads the order so the views that depend
 * on its status refresh.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.TravelTicketContentBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelTicketOrderDetailActivity extends BaseActivity {


    /**
     * These views are injected by ButterKnife.bind in initView and stay null until that call runs.
     */
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_er_code)
    CustomShapeImageView civErCode;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.tv_hexiao_num)
    TextView tvHexiaoNum;
    @BindView(R.id.civ_jingdian)
    CustomShapeImageView civJingdian;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_buy_num)
    TextView tvOrderBuyNum;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_pay_youhui)
    TextView tvOrderPayYouhui;
    @BindView(R.id.tv_order_shifu)
    TextView tvOrderShifu;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_ticket_num_total)
    TextView tvTicketNumTotal;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.view5)
    View view5;
    /**
     * Besides showing the used or refunded stamp, the visibility of this view is what the QR-code
     * click checks to decide whether tapping is allowed.
     */
    @BindView(R.id.iv_state)
    ImageView iv_state;
    /**
     * The refund entry; getDataFromNet makes it visible only for status "0" and hides it for "1"
     * and "2".
     */
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;

    /**
     * Created in initView from scrollView, so getDataFromNet must not run before initView, because
     * its callbacks call showContent or showError on it.
     */
    private LoadingLayout wrap;
    /**
     * Comes from the launching intent; it is sent under the key "order_num" when loading and under
     * "order_number" when submitting a refund.
     */
    private String order_num;

    /**
     * Single entry point: the caller passes only the order number, and everything else is fetched
     * by getDataFromNet.
     */
    public static void forward(Context mContext, String order_num) {
        Intent intent = new Intent(mContext, TravelTicketOrderDetailActivity.class);
        intent.putExtra("order_num", order_num);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding has to come first, because ImmersionBar below uses rlTitle as the title bar and
        // would otherwise receive null.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        order_num = getIntent().getStringExtra("order_num");
        wrap = LoadingLayout.wrap(scrollView);
        // Keeps the content hidden behind a loading state until the first response switches it to
        // content or error.
        wrap.showLoading();

        // After an error, retry shows the loading state again and repeats the same request with
        // the same order_num.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_travel_order_content;
    }

    @Override
    protected void initData() {

        // The adapter is attached before the request starts, so the success callback's setNewData
        // always has a list to fill.
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);
        getDataFromNet();


    }

    @Override
    protected void initListener() {

    }

    private RulesAdapter rulesAdapter;
    /**
     * Null until the first successful load and replaced on each reload; onClick, tiShi and the
     * navigation action all dereference it.
     */
    private TravelTicketContentBean.ContentBean jsonContent;

    /**
     * One handler for every clickable view; ids that have no case in the switch fall through and
     * do nothing.
     */
    @OnClick({R.id.civ_er_code, R.id.cons_spot_info, R.id.imageView7, R.id.ll_common_back, R.id.sl_tuikuan, R.id.ll_order_kuaizhao, R.id.ll_daohang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_daohang:
                // Navigation starts only when both coordinates are non-empty; otherwise the tap is
                // silently ignored.
                if (!TextUtils.isEmpty(jsonContent.getLatitude()) && !TextUtils.isEmpty(jsonContent.getLongitude())) {
                    AppUtils.getDiaLocation(this, jsonContent.getLatitude(), jsonContent.getLongitude(), jsonContent.getShop_name(), jsonContent.getAddress());
                }
                break;
            case R.id.civ_er_code:
                if (iv_state.getVisibility() == View.VISIBLE) {//已使用或已退款后二维码禁用
                    return;
                } else {
                    // Passes the raw ticket_qrcode string so the next screen can build its own
                    // image, rather than reusing the bitmap made in getDataFromNet.
                    ErCodeActivity.forWard(this, jsonContent.getTicket_qrcode());
                }
                break;
            case R.id.cons_spot_info:
                // Appending "" turns lx_id into a String whatever type the bean returns.
                LvXingContentActivity.forward(this, jsonContent.getLx_id() + "");
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.sl_tuikuan:
                tuikuan();
                break;

            case R.id.imageView7:
                // An empty or missing phone string shows a toast instead of opening the chooser
                // dialog.
                if (!TextUtils.isEmpty(jsonContent.getPhone())) {
                    tiShi(jsonContent.getPhone());
                } else ToastUtils.showToast(this, "该商家无联系电话");
                break;
        }

    }


    /**
     * Splits a comma-separated phone string into rows, so "111,222" gives two entries; tapping a
     * row opens the dialer for that number and closes the dialog.
     */
    private void tiShi(String str_phone) {
        View   view   = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        PhoneListAdapter          adapter = new PhoneListAdapter(R.layout.item_phone_layout);
        AlertDialog.Builder       builder = new AlertDialog.Builder(this, R.style.Dialog).setView(view);
        // Arrays.asList returns a fixed-size list backed by the split array, which is enough here
        // because the adapter only reads it.
        List<String>              list    = Arrays.asList(str_phone.split(","));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        // The window attributes are set after show, because the sizes below are applied to the
        // window of the dialog that is already showing.
        final AlertDialog dialog = builder.show();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取手机分辨率
        int               screenWidth = dm.widthPixels;// 获取分辨率宽度
        int               screenHeight = dm.heightPixels;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision; on a 1080x2340 screen this gives a
        // width of 864 and a height of 1170.
        p.width = (screenWidth * 4 / 5);
        p.height = screenHeight / 2;
        dialog.getWindow().setAttributes(p);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast back to String and prefixed with "tel:", for example "tel:111";
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Uri    data   = Uri.parse("tel:" + (String) adapter.getItem(position));
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Opens the refund-reason sheet with the order number, the type value "3" and the ticket name
     * currently on screen; the refund request is sent only when that sheet reports confirmation.
     */
    private void tuikuan() {
        BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog(order_num, "3", tvTicketName.getText().toString().trim());
        dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                // The progress dialog stays up until one of the two callbacks below closes it.
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                // The user id is read from preferences at confirm time, not when the screen opens.
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);
                HttpUtils.postHttpMessage("https://api.ticketing.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // Both outcomes reload the order, so the refund button and status stamp
                        // always match what the server now reports.
                        if (json.getCode() == 200) {
                            getDataFromNet();
                        } else {
                            getDataFromNet();
                        }
                        // The server message is shown as a toast whether the code is 200 or not.
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        // On a connection failure nothing is reloaded, and the screen keeps its
                        // last loaded state.
                        showToastShort("连接服务器失败");
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "yuyue");
    }

    /**
     * Called from initData, from the retry listener and after refund replies; each call re-renders
     * every field from scratch.
     */
    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/shop/lx_order_info", map, TravelTicketContentBean.class, new RequestCallBack<TravelTicketContentBean>() {
            @Override
            public void requestSuccess(TravelTicketContentBean json) {
                // Only code 200 shows the content; any other code shows the error view together
                // with the server message.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    jsonContent = json.getContent();

                    // The stamp is hidden first so that a status other than "0", "1" or "2" leaves
                    // no stale stamp; the title and refund button keep whatever they showed
                    // before.
                    iv_state.setVisibility(View.GONE);
                    if (json.getContent().getT_status().equals("0")) {
                        tvTitle.setText("未使用");

                        slTuikuan.setVisibility(View.VISIBLE);//待使用的票，显示申请退款
                        iv_state.setVisibility(View.GONE);
                    } else if (json.getContent().getT_status().equals("1")) {
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已使用");

                        iv_state.setVisibility(View.VISIBLE);
                        iv_state.setImageResource(R.mipmap.yishiyong);
                    } else if (json.getContent().getT_status().equals("2")) {
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已退款");

                        iv_state.setVisibility(View.VISIBLE);
                        iv_state.setImageResource(R.mipmap.yituikuan);
                    }


                    Glide.with(TravelTicketOrderDetailActivity.this).load(json.getContent().getScenery_img()).into(civJingdian);
                    tvTicketName.setText(json.getContent().getTicket_name());
                    tvTicketNumTotal.setText("共计" + json.getContent().getBuy_num() + "份");
                    tvTicketPrice.setText("￥" + json.getContent().getBuy_price());

                    // The QR bitmap is generated locally at 1500x1500 from ticket_qrcode on every
                    // load, with null passed as the last argument.
                    Bitmap code = AppUtils.createQRCode(json.getContent().getTicket_qrcode(), 1500, 1500, null);
                    civErCode.setImageBitmap(code);


                    tvHexiaoNum.setText("核销码：" + json.getContent().getTicket_hxm());
                    tvShangjiaName.setText("旅行社名称：" + json.getContent().getShop_name());
                    tvShangjiaLocation.setText(json.getContent().getAddress());

                    tvTicketNeirong.setText(json.getContent().getOrder_info());
                    // This field and tvOrderShifu below both show sf_price.
                    tvTicketPeice2.setText("￥" + json.getContent().getSf_price());

                    // Each string in the guize list becomes one row through RulesAdapter.
                    rulesAdapter.setNewData(json.getContent().getGuize());

                    tvOrderNum.setText(json.getContent().getOrder_num());
                    tvOrderTime.setText(json.getContent().getAdd_time());
                    // A gateway code with no case below leaves the payment method blank.
                    switch (json.getContent().getGatewayType()) {
                        case "1"://支付宝
                            tvOrderPayWay.setText("支付宝支付");
                            break;
                        case "2"://微信
                            tvOrderPayWay.setText("微信支付");
                            break;
                        case "5"://工行
                            tvOrderPayWay.setText("工行支付");
                            break;
                        case "0"://余额
                            tvOrderPayWay.setText("余额支付");
                            break;
                        default:
                            tvOrderPayWay.setText("");
                    }
                    // The quantity appears twice, here and in tvTicketNumTotal, with different
                    // surrounding text.
                    tvOrderBuyNum.setText(json.getContent().getBuy_num() + "份");
                    tvOrderPrice.setText("￥" + json.getContent().getTotal_price());
                    tvOrderYouhui.setText("￥" + json.getContent().getYh_price());
                    tvOrderPayYouhui.setText("￥" + json.getContent().getZf_yh());
                    tvOrderShifu.setText("￥" + json.getContent().getSf_price());

                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A transport error only switches to the error view, with no toast; the retry
                // listener set in initView is the way back.
                wrap.showError();
            }
        });
    }

    /**
     * Binds each rule string to the tv_rule text of the item_rules layout.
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
     * 电话选择列表
     */
    public class PhoneListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Used only by tiShi; each phone string fills the tvPhone text of its row, and clicks are
         * handled by the listener set there.
         */
        public PhoneListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvPhone, item);
        }
    }

}
