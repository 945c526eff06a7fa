/*
 * Shows one scenic-ticket order looked up by its order number. From the screen the user can open
 * the ticket's QR code, navigate or phone the shop, open the spot page, or ask for a refund. The
 * number arrives as an Intent extra through forward. initView wraps the scroll view in a loading
 * layout, and initData wires up the rules list before getDataFromNet posts the number and fills
 * the views from the reply. The reply's content is kept in jsonContent, which the click handlers
 * read, so those handlers rely on a successful load. After a refund request the order is fetched
 * again, so the title, stamp and refund button follow the server's status.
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
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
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

public class LvPaiTicketOrderDetailActivity extends BaseActivity {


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
    @BindView(R.id.civ_er_code)
    CustomShapeImageView civErCode;
    @BindView(R.id.tv_hexiao_num)
    TextView tvHexiaoNum;
    @BindView(R.id.view9) View view9;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_buy_num)
    TextView tvOrderBuyNum;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_pay_youhui)
    TextView tvOrderPayYouhui;
    @BindView(R.id.tv_order_shifu)
    TextView tvOrderShifu;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;


    /**
     * Shows the guize strings of the loaded order, one per row. It is created in initData and
     * refilled on every successful fetch.
     */
    private RulesAdapter rulesAdapter;
    /**
     * Read from the "order_num" extra. It is sent as order_num to the info query and as
     * order_number to the refund request, and it is also handed to the refund dialog.
     */
    private String order_num;
    /**
     * Content of the last reply with code 200. It stays null until the first such reply and is
     * replaced on each reload.
     */
    private TravelTicketContentBean.ContentBean jsonContent;
    /**
     * Switches the scroll view between loading, content and error states. getDataFromNet decides
     * which state ends the loading.
     */
    private LoadingLayout wrap;


    /**
     * Starts this screen for one order. The extra key "order_num" must match the key read in
     * initView.
     */
    public static void forward(Context context,String order_num){
        Intent intent = new Intent(context,LvPaiTicketOrderDetailActivity.class);
        intent.putExtra("order_num",order_num);
        context.startActivity(intent);

    }


    @Override
    protected int initContentView() {
        return R.layout.activity_travel_order_content;
    }

    @Override
    protected void initView() {
        // Binding has to happen before any view field is used. ImmersionBar then fits the title
        // bar under a status bar with dark icons.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        order_num = getIntent().getStringExtra("order_num");

        // The loading state stays until a reply calls showContent or showError. Retry shows
        // loading again and refetches with the same order number.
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

    @Override
    protected void initData() {
        // The adapter is attached before the first fetch so that setNewData in the reply has a
        // list to fill.
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this ,RecyclerView.VERTICAL,false));
        recyclerRules.setAdapter(rulesAdapter);
        getDataFromNet();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Handles every clickable view of the screen. All cases except back read jsonContent, the data
     * loaded for this order.
     */
    @OnClick({R.id.ll_common_back, R.id.civ_er_code, R.id.ll_daohang, R.id.sl_tuikuan, R.id.cons_spot_info, R.id.imageView7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.civ_er_code:
                // A used or refunded ticket shows a state stamp and its code is not opened
                if (iv_state.getVisibility() == View.VISIBLE) {
                   return;
                }
                // The same ticket_qrcode string that was drawn into civErCode is passed on to the
                // full-size code screen.
                ErCodeActivity.forWard(this, jsonContent.getTicket_qrcode());
                break;
            case R.id.ll_daohang:
                // Navigation starts only when both coordinates are non-empty; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(jsonContent.getLatitude()) && !TextUtils.isEmpty(jsonContent.getLongitude())) {
                    AppUtils.getDiaLocation(this, jsonContent.getLatitude(), jsonContent.getLongitude(), jsonContent.getShop_name(), jsonContent.getAddress());
                }
                break;
            case R.id.cons_spot_info:
                // Appending "" turns lx_id into a string, so an id of 12 is passed as "12".
                LvPaiContentActivity.forward(this, jsonContent.getLx_id() + "");
                break;
            case R.id.sl_tuikuan:
                tuikuan();
                break;
            case R.id.imageView7:
                // An empty phone field gives a toast instead of the number dialog.
                if (!TextUtils.isEmpty(jsonContent.getPhone())) {
                    tiShi(jsonContent.getPhone());
                } else {
                    ToastUtils.showToast(this, "该商家无联系电话");
                }
                break;

        }
    }



    /**
     * Builds a dialog listing the shop's numbers, one row per comma-separated entry. Tapping a row
     * opens the dialer with that number filled in through ACTION_DIAL, which does not place the
     * call, and then closes the dialog.
     */
    private void tiShi(final String phone) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog,null);
        PhoneListAdapter phoneListAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,R.style.Dialog).setView(view);

        // Several numbers are separated by commas
        List<String> strings = Arrays.asList(phone.split(","));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(phoneListAdapter);
        phoneListAdapter.setNewData(strings);

        final AlertDialog dialog01 = alertDialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        (this).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes the shown dialog to four fifths of the screen width and half its height. For a
        // 1080 by 2340 pixel screen that is 864 by 1170 pixels.
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams lp = dialog01.getWindow().getAttributes();
        lp.width = 4 * screenWidth / 5;  //设置宽度
        lp.height = (int) (0.5 * screenHeight);
        dialog01.getWindow().setAttributes(lp);

        phoneListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns an Object, so it is cast to String. The number is prefixed with
                // "tel:" to form the dial URI.
                Uri data = Uri.parse("tel:" + (String)adapter.getItem(position));
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                startActivity(intent);
                dialog01.dismiss();
            }
        });

        dialog01.setCancelable(true);
        dialog01.show();
    }

    /**
     * Opens the refund-reason dialog with the order number, the fixed type "3" and the ticket name
     * shown on screen. Only when the user confirms is the refund posted, with user_id from
     * preferences and the order number.
     */
    private void tuikuan() {
        BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog(order_num,"3",tvTicketName.getText().toString().trim());
        dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
            @Override
            public void clickSureDismiss() {
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);
                HttpUtils.postHttpMessage("https://api.service.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // Either result code reloads the order, so the screen shows whatever
                        // status the server now holds. The server's message is then shown as a
                        // toast.
                        if (json.getCode() == 200) {
                            getDataFromNet();
                        }else {
                            getDataFromNet();
                        }
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // On a network failure the progress dialog is hidden and the order is not
                        // reloaded.
                        stopProgressDialog();
                        showToastShort("连接服务器失败");

                    }
                });
            }
        });

        // The dialog is a fragment, so it is shown through the support fragment manager.
        dialog.show(getSupportFragmentManager(),"yuyue");

    }

    /**
     * Binds each rule string to tv_rule in item_rules.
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
     * Posts order_num and, on code 200, shows the content and fills the views from
     * json.getContent(). Any other code shows the error state with the server message, and a
     * network failure shows the error state alone. Each state offers the retry listener.
     */
    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.service.example:99/api/shop/lp_order_info", map, TravelTicketContentBean.class, new RequestCallBack<TravelTicketContentBean>() {
            @Override
            public void requestSuccess(TravelTicketContentBean json) {
                if (json.getCode() == 200) {
                    wrap.showContent();
                    jsonContent = json.getContent();

                    // The stamp is hidden first, so a status other than 0, 1 or 2 leaves it
                    // hidden. Because the QR click checks the stamp's visibility, a hidden stamp
                    // keeps the code openable.
                    iv_state.setVisibility(View.GONE);
                    // t_status: 0 unused, 1 used, 2 refunded
                    if (json.getContent().getT_status().equals("0")) {
                        tvTitle.setText("未使用");
                        // Only the unused status shows the refund button. Used and refunded hide
                        // it, so a successful refund followed by a reload removes it.
                        slTuikuan.setVisibility(View.VISIBLE);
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

                    Glide.with(LvPaiTicketOrderDetailActivity.this).load(json.getContent().getScenery_img()).into(civJingdian);
                    tvTicketName.setText(json.getContent().getTicket_name());
                    tvTicketNumTotal.setText("共计" + json.getContent().getBuy_num() + "份");
                    tvTicketPrice.setText("￥" + json.getContent().getBuy_price());
                    // Draws the ticket_qrcode string as a 1500 by 1500 bitmap for the on-page
                    // preview.
                    Bitmap qrCode = AppUtils.createQRCode(json.getContent().getTicket_qrcode(), 1500, 1500, null);
                    civErCode.setImageBitmap(qrCode);

                    tvHexiaoNum.setText("核销码：" + json.getContent().getTicket_hxm());
                    tvShangjiaName.setText("服务商家：" + json.getContent().getShop_name());
                    tvShangjiaLocation.setText(json.getContent().getAddress());
                 tvTicketNeirong.setText(json.getContent().getOrder_info());
                    // sf_price is shown here next to the contents and again as the paid amount in
                    // the order section.
                    tvTicketPeice2.setText("￥" + json.getContent().getSf_price());

                    rulesAdapter.setNewData(json.getContent().getGuize());
                    tvOrderNum.setText(json.getContent().getOrder_num());
                    tvOrderTime.setText(json.getContent().getAdd_time());

                    // The gatewayType codes "0", "1", "2" and "5" each get a payment-method label.
                    // Any other code clears the text.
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


                    // The count gets a unit suffix, so a buy_num of 2 shows "2份".
                    tvOrderBuyNum.setText(json.getContent().getBuy_num() + "份");
                    tvOrderPrice.setText("￥" + json.getContent().getTotal_price());
                    tvOrderYouhui.setText("￥" + json.getContent().getYh_price());
                    tvOrderPayYouhui.setText("￥" + json.getContent().getZf_yh());
                    tvOrderShifu.setText("￥" + json.getContent().getSf_price());

                } else {
                    // A non-200 reply leaves earlier content hidden behind the error view, with
                    // retry available.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });

    }


    /**
     * Binds each phone number to tvPhone in item_phone_layout, for the list built in tiShi.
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
