/*
 * Loads one car-rental order by its number and shows its details, QR code, merchant, rules and
 * payment breakdown. forward puts the number in the intent, and initView reads it into order_num
 * and wraps the scroll view in a LoadingLayout. initData then attaches the rules adapter and calls
 * getDataFromNet, so it relies on initView having run first. A successful fetch stores the order
 * in jsonContent, which the click handlers later read for the QR code, phone numbers and map
 * coordinates. A refund goes through a reason dialog, posts the refund, reloads the order and
 * posts an event on EventBus.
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
import android.view.Window;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.RentCarOrderContentBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentCarOrderDetailActivity extends BaseActivity {


    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.civ_jingdian)
    CustomShapeImageView civJingdian;
    @BindView(R.id.tv_ticket_num_total)
    TextView tvTicketNumTotal;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvTotalDays)
    TextView tvTotalDays;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.tv_order_buy_num_days)
    TextView tv_order_buy_num_days;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;

    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.civ_er_code)
    CustomShapeImageView civErCode;
    @BindView(R.id.tv_hexiao_num)
    TextView tvHexiaoNum;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_buy_num)
    TextView tvOrderBuyNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_pay_youhui)
    TextView tvOrderPayYouhui;
    @BindView(R.id.tv_order_shifu)
    TextView tvOrderShifu;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    /**
     * Stamp image shown only for status "2" (completed) or "3" (refunded); while it is visible,
     * tapping the QR code does nothing.
     */
    @BindView(R.id.iv_state)
    ImageView iv_state;
    /**
     * Wraps scrollView so the screen can switch between loading, content and error states; the
     * error state offers a retry.
     */
    private LoadingLayout wrap;
    /**
     * Order number taken from the intent extra; it is the key for the detail fetch and the
     * order_number sent with a refund.
     */
    private String order_num;
    /**
     * Order data from the last successful fetch; it stays null until then, and every click case
     * except back reads it.
     */
    private RentCarOrderContentBean.DataBean jsonContent;
    /**
     * Created in initData before the first fetch, so the success callback always has an adapter to
     * fill.
     */
    private RulesAdapter rulesAdapter;

    /**
     * The extra key "order_num" must match the key initView reads, or order_num ends up null and
     * the fetch sends no order.
     */
    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(context, RentCarOrderDetailActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_rent_car_order_content;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pads the title bar below the status bar and uses dark status-bar icons to suit a light
        // title background.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        order_num = getIntent().getStringExtra("order_num");
        wrap = LoadingLayout.wrap(scrollView);
        // The loading view stays up until getDataFromNet's callback switches to content or error.
        wrap.showLoading();
        // After an error the retry shows loading again and repeats the same fetch with the
        // unchanged order_num.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Each rule string from the order's usage_dec becomes one vertical row.
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerRules.setAdapter(rulesAdapter);
        getDataFromNet();

    }
    /**
     * Only the listed views reach this handler; ids with no case below are bound but do nothing
     * when tapped.
     */
    @OnClick({R.id.ll_common_back, R.id.imageView7, R.id.cons_spot_info, R.id.civ_er_code, R.id.sl_tuikuan, R.id.ll_order_kuaizhao, R.id.ll_daohang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_er_code:
                // A visible stamp means the order is completed or refunded, so the full-screen QR
                // view is not opened.
                if(iv_state.getVisibility()==View.VISIBLE){
                    return;
                }
                // Passes the raw ticket_qrcode text rather than the bitmap, so the next screen
                // builds its own code.
                ErCodeActivity.forWard(this,jsonContent.getTicket_qrcode());
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.imageView7:
                // An empty phone field shows a toast that the merchant has no contact number
                // instead of opening the dialog.
                if(!TextUtils.isEmpty(jsonContent.getPhone())){
                    tiShi(jsonContent.getPhone());
                }else{
                    ToastUtils.showToast(this,"该商家无联系电话");
                }
                break;
            case R.id.sl_tuikuan:
                tuikuan();
                break;
            case R.id.ll_daohang:
                // Navigation opens only when both latitude and longitude are non-empty; otherwise
                // the tap is ignored.
                if (!TextUtils.isEmpty(jsonContent.getLatitude()) && !TextUtils.isEmpty(jsonContent.getLongitude()))
                    AppUtils.getDiaLocation(this, jsonContent.getLatitude(), jsonContent.getLongitude(),
                            jsonContent.getShop_name(), jsonContent.getAddress());
                break;

        }
    }
    /**
     * Lists the merchant's numbers from a comma-separated string, e.g. "111,222" gives two rows,
     * in a dialog sized to 4/5 of screen width and half its height (864 by 960 on a 1080 by 1920
     * screen).
     */
    private void tiShi(String phone) {
        View phoneDiaLog = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog, null);
        PhoneListAdapter adapter = new PhoneListAdapter(R.layout.item_phone_layout);
        RecyclerView recyclerView =(RecyclerView)phoneDiaLog.findViewById(R.id.recyclerView);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog).setView(phoneDiaLog);
        // Arrays.asList gives a fixed-size list backed by the split array; setNewData only
        // displays it.
        List<String> phoneList = Arrays.asList(phone.split(","));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(phoneList);
        // The window exists once the dialog is shown, so its size is set afterwards from the
        // screen metrics.
        AlertDialog dialog01 = builder.show();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Window window = dialog01.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Integer arithmetic: multiplying before dividing keeps precision, e.g. 1080 * 4 / 5 =
        // 864.
        p.width = width * 4 / 5;
        p.height = height / 2;
        dialog01.getWindow().setAttributes(p);

        // A tapped number opens the dialer pre-filled through a tel: URI; ACTION_DIAL does not
        // place the call itself. The dialog then closes.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String string = (String)adapter.getItem(position);
                Uri uri = Uri.parse("tel:" +string);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                dialog01.dismiss();
            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }
    /**
     * Inner (non-static) adapter that puts each phone string into tvPhone.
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

    /**
     * Opens the refund-reason sheet for this order, passing the order number, the type code "3"
     * and the trimmed title text; the refund request is sent only after the sheet's confirm
     * callback.
     */
    private void tuikuan() {
        BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog(order_num, "3",tvTicketName.getText().toString().trim());
        dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                // A blocking progress dialog stays up until either callback below stops it.
                showProgressDialog(true);
                Map<String, String> params = new HashMap<>();
                // The user id comes from saved preferences, so the refund is tied to the logged-in
                // user.
                params.put("user_id", PrefUtils.getParameter("user_id"));
                params.put("order_number", order_num);
                HttpUtils.postHttpMessage("https://api.travelapp.example:99/api/Refund/submitRefund", params, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // Both outcomes reload the order so the title, refund button and stamp
                        // follow the server state; the bus event and the server's message follow
                        // whatever the code is.
                        if (json.getCode() == 200) {
                            getDataFromNet();
                        } else {
                            getDataFromNet();
                        }
                        EventBus.getDefault().post(new MyEvent("rent_ticket_refund"));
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
     * Fetches the order by order_num. Code 1 fills every view; any other code, or a network error,
     * shows the error state with retry.
     */
    public void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.travelapp.example:99/api/Carrental/order_info", params,RentCarOrderContentBean.class, new RequestCallBack<RentCarOrderContentBean>() {
            @Override
            public void requestSuccess(RentCarOrderContentBean json) {
                if(json.getCode()==1){
                    wrap.showContent();
                    jsonContent = json.getData();
                    // The stamp is hidden before the status branches, so a status other than "0"
                    // to "3" leaves it hidden while the title and refund button keep their
                    // previous values.
                    iv_state.setVisibility(View.GONE);
                    // Status "0" (awaiting pickup) is the only state that shows the refund button;
                    // "1" is awaiting return, "2" completed and "3" refunded.
                    if(json.getData().getT_status().equals("0")){
                        tvTitle.setText("待取车");
                        slTuikuan.setVisibility(View.VISIBLE);
                        iv_state.setVisibility(View.GONE);
                    }else if(json.getData().getT_status().equals("1")){
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("待还车");
                        iv_state.setVisibility(View.GONE);
                    }else if(json.getData().getT_status().equals("2")){
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已完成");
                        iv_state.setVisibility(View.VISIBLE);
                        iv_state.setImageResource(R.mipmap.yishiyong);
                    }else if(json.getData().getT_status().equals("3")){
                        slTuikuan.setVisibility(View.GONE);
                        tvTitle.setText("已退款");
                        iv_state.setVisibility(View.VISIBLE);
                        iv_state.setImageResource(R.mipmap.yituikuan);
                    }
                    // img may hold several comma-separated URLs; only the first is loaded, e.g.
                    // "a.jpg,b.jpg" shows a.jpg, with the tata image as placeholder and on error.
                    if (!TextUtils.isEmpty(jsonContent.getImg())) {
                        List<String> list = Arrays.asList(jsonContent.getImg().split(","));
                        if (list.size() > 0){
                            Picasso.with(RentCarOrderDetailActivity.this).load(list.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(civJingdian);
                        }
                    }
                    tvTicketName.setText(jsonContent.getTitle());
                    // Appending "" turns the car info into text for setText whatever its type.
                    tvTicketNumTotal.setText(jsonContent.getCar_info()+"");
                    // The QR bitmap is drawn at 1500 by 1500 pixels and scaled down by the image
                    // view.
                    Bitmap bitmap = AppUtils.createQRCode(jsonContent.getTicket_qrcode(), 1500, 1500, null);
                    civErCode.setImageBitmap(bitmap);
                    tvHexiaoNum.setText("核销码："+jsonContent.getOrder_num());
                    tvShangjiaName.setText("商家名称："+jsonContent.getShop_name());
                    tvShangjiaLocation.setText(jsonContent.getAddress());
                    // Replaces the rules list on each fetch, so a reload after a refund does not
                    // duplicate rows.
                    rulesAdapter.setNewData(jsonContent.getUsage_dec());

                    tvOrderNum.setText(jsonContent.getOrder_num());
                    tvOrderTime.setText(jsonContent.getAdd_time());
                    // user_num is shown as the day count here and again in the "共 N 天" (N days in
                    // total) line below.
                    tv_order_buy_num_days.setText(jsonContent.getUser_num()+"");
                    //0余额 1支付宝 2微信 5工行
                    switch (jsonContent.getGatewayType()){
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
                            // An unknown gateway code clears the field instead of leaving the text
                            // from an earlier load.
                            tvOrderPayWay.setText("");
                            break;
                    }
                    tvOrderBuyNum.setText("¥"+jsonContent.getMember_ticket_price());
                    tvOrderPrice.setText("￥"+jsonContent.getTotal_price());
                    tvOrderYouhui.setText("￥"+jsonContent.getYh_price());
                    tvOrderPayYouhui.setText("￥"+jsonContent.getZf_yh());
                    tvOrderShifu.setText("￥"+jsonContent.getSf_price());
                    tvStartTime.setText(jsonContent.getQc_time()+"");
                    tvEndTime.setText(jsonContent.getHc_time()+"");
                    // The rental span reuses user_num, e.g. 3 gives "共 3 天".
                    tvTotalDays.setText("共 "+jsonContent.getUser_num()+" 天");

                }else{
                    // The server's message is shown as a toast beside the error view.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Connection failures switch to the error view with its retry but show no toast.
                wrap.showError();
            }
        });
    }



    /**
     * Puts each usage-rule string into tv_rule, one row per string.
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

}
