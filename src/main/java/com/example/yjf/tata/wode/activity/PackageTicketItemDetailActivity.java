/*
 * Shows the details of one ticket order, found by the order number in the launching intent, and
 * keeps them current by asking the server again and again. initView reads the order number, wraps
 * the refresh layout in a loading view and hooks pull-to-refresh and retry to getDataFromNet.
 * initData starts a timer that posts message 1 to the handler every 5000 ms, and each such message
 * also calls getDataFromNet. A successful response fills the title, status stamp, QR code,
 * verification code and shop fields, and is kept in jsonContent for the navigation, QR preview and
 * phone click handlers. onDestroy stops the timer and drops queued messages.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.PackageTicketDetailItemDetailBean;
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

/**
 * Screen for a single ticket order; its views are bound by ButterKnife from the layout returned by
 * initContentView.
 */
public class PackageTicketItemDetailActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;
    @BindView(R.id.civ_er_code)
    CustomShapeImageView civErCode;
    @BindView(R.id.rl_ercode)
    RelativeLayout rlErcode;
    @BindView(R.id.tv_hexiao_num)
    TextView tvHexiaoNum;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;

    /**
     * Read from the "order_num" extra in initView, sent as the only request parameter and shown as
     * the order number text.
     */
    private String order_num;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    /**
     * Loading wrapper around smartRefreshLayout that switches between loading, content and error
     * states; its retry button shows loading again and reloads.
     */
    private LoadingLayout wrap;
    /**
     * Created in initData and cancelled and nulled in onDestroy, so no tick is scheduled after the
     * screen is gone.
     */
    private Timer timer;
    /**
     * Content of the last successful response, replaced on each poll; onClick reads the
     * coordinates, QR text, shop name, address and phone from it.
     */
    private PackageTicketDetailItemDetailBean.ContentBean jsonContent;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_order_buy_num)
    TextView tvOrderBuyNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_shifu)
    TextView tvOrderShifu;
    @BindView(R.id.tv_order_pay_youhui)
    TextView tvOrderPayYouhui;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;

    /**
     * The extra key "order_num" must match the key initView reads, or the request is sent without
     * an order number.
     */
    public static void forward(Context context, String orderNum) {
        Intent intent = new Intent(context, PackageTicketItemDetailActivity.class);
        intent.putExtra("order_num", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_package_ticket_item_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first because rlTitle, used by the status-bar setup just below, is a
        // bound view.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true) // 修改状态栏字体为深色
                .init();
        // Yields null when the extra is absent, and that null is put into the request map as is.
        order_num = getIntent().getStringExtra("order_num");
        wrap = LoadingLayout.wrap(smartRefreshLayout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }

            // Only pull-to-refresh reloads; load-more has no work here because the screen shows a
            // single order.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    protected void initData() {
        timer = new Timer();
        // With a delay of 0 the first tick fires at once, so at start getDataFromNet runs both
        // from this tick and from the direct call below. The timer thread must not touch views, so
        // it only posts a message for the handler to act on.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // A fresh Message per tick; what = 1 is the only code the handler acts on.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 5000);
        getDataFromNet();
    }

    //Handler和Timer用于每5秒定时刷新数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //在此处理消息
            if (msg.what == 1) {
                getDataFromNet();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops new ticks, and removeMessages(1) clears ticks already queued, so no
        // poll starts after destroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Posts order_num and, on code 200, fills the views from the returned content. On any other
     * code or on a request error it shows the error state. The refresh header is finished in both
     * the success and error callbacks.
     */
    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();

        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/scenic_order_infozd", map,
                PackageTicketDetailItemDetailBean.class, new RequestCallBack<PackageTicketDetailItemDetailBean>() {
                    @Override
                    public void requestSuccess(PackageTicketDetailItemDetailBean json) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (json.getCode() == 200) {
                            wrap.showContent();
                            jsonContent = json.getContent();

                            // The stamp starts hidden, so a status other than "0", "1" or "2"
                            // leaves it hidden and the title unchanged. For example, status "1"
                            // sets the title to 已使用 and shows the yishiyong image.
                            ivState.setVisibility(View.GONE);
                            if (json.getContent().getT_status().equals("0")) {
                                tvTitle.setText("未使用");
                                slTuikuan.setVisibility(View.VISIBLE);
                                ivState.setVisibility(View.GONE);
                            } else if (json.getContent().getT_status().equals("1")) {
                                slTuikuan.setVisibility(View.GONE);
                                tvTitle.setText("已使用");
                                ivState.setVisibility(View.VISIBLE);
                                ivState.setImageResource(R.mipmap.yishiyong);
                            } else if (json.getContent().getT_status().equals("2")) {
                                slTuikuan.setVisibility(View.GONE);
                                tvTitle.setText("已退款");
                                ivState.setVisibility(View.VISIBLE);
                                ivState.setImageResource(R.mipmap.yituikuan);
                            }
                            slTuikuan.setVisibility(View.GONE);

                            tvTicketName.setText(json.getContent().getTicket_name());
                            // The ticket_qrcode text is encoded into a 1500 by 1500 bitmap,
                            // rebuilt on every poll, so every 5 seconds while the screen is open.
                            Bitmap bitmap = AppUtils.createQRCode(json.getContent().getTicket_qrcode(), 1500, 1500, null);
                            civErCode.setImageBitmap(bitmap);
                            tvHexiaoNum.setText("核销码：" + json.getContent().getTicket_hxm());
                            tvShangjiaName.setText("商家名称：" + json.getContent().getSpot_name());
                            tvShangjiaLocation.setText(json.getContent().getSpot_address());
                            // Shows the order number taken from the intent, not a value from the
                            // response.
                            tvOrderNum.setText(order_num);
                        } else {
                            // A non-200 code shows the error view plus the server message as a
                            // toast.
                            wrap.showError();
                            showToastShort(json.getMsg());
                        }
                    }


                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A failed request shows the error view; the retry listener from initView
                        // can start a new load.
                        wrap.showError();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.civ_er_code, R.id.ll_common_back, R.id.ll_daohang, R.id.imageView7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_daohang:
                // Navigation starts only when both latitude and longitude are non-empty; otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(jsonContent.getLatitude()) && !TextUtils.isEmpty(jsonContent.getLongitude())) {
                    AppUtils.getDiaLocation(this, jsonContent.getLatitude(), jsonContent.getLongitude(), jsonContent.getSpot_name(), jsonContent.getSpot_address());
                }
                break;
            case R.id.civ_er_code:
                //查看二维码
                if (ivState.getVisibility() == View.VISIBLE) {
                    return;
                }
                ErCodeActivity.forWard(this, jsonContent.getTicket_qrcode());
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.imageView7:
                // The phone field may hold several numbers separated by commas; tiShi lists each
                // one.
                if (!TextUtils.isEmpty(jsonContent.getPhone())) {
                    tiShi(jsonContent.getPhone());
                } else {
                    ToastUtils.showToast(this, "该商家无联系电话");
                }
                break;
        }
    }


    /**
     * Opens a dialog that lists the numbers in phone, one row each. Tapping a row opens the dialer
     * with that number and closes the dialog. The dialog is sized from the screen metrics after it
     * is shown.
     */
    private void tiShi(String phone) {
        View contentView = LayoutInflater.from(App.context).inflate
                (R.layout.layout_choose_phone_dialog, null);

        PhoneListAdapter phoneAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
        final RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog)
                .setView(contentView);
        // Splits on commas only, so "123,456" gives two rows and "123, 456" gives "123" and " 456"
        // with the space kept.
        List<String> callPhones = Arrays.asList(phone.split
                (","));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(phoneAdapter);
        phoneAdapter.setNewData(callPhones);

        AlertDialog dialog01 = builder.show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        WindowManager.LayoutParams layoutParams = dialog01.getWindow().getAttributes();
        // Width is four fifths and height half of the screen; on a 1080 by 2340 display that is
        // 864 by 1170 pixels, with integer division dropping any remainder.
        layoutParams.width = width * 4 / 5;
        layoutParams.height = height / 2;
        dialog01.getWindow().setAttributes(layoutParams);

        phoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String phone = (String) adapter.getItem(position);
                Uri data = Uri.parse("tel:" + phone);
                // ACTION_DIAL fills the number into the dialer without placing the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                startActivity(intent);
                dialog01.dismiss();
            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }

    /**
     * Binds each phone-number string to the tvPhone text of its row.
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
