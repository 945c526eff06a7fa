/*
 * Drives the bus-ticket booking screen: it loads trip details and the chosen passengers with a
 * tickets-info request, keeps the total price current with a separate price request, and on submit
 * creates an order and then offers three payment routes. Shared state is bus_id and date from the
 * launching Intent, the comma-joined passenger ids in user_id_info and the "0"/"1" insurance flag.
 * Any change to passengers re-runs getData, and an insurance toggle re-runs getPrice. Payment
 * results and passenger refreshes arrive as EventBus MyEvent messages handled in onEvent. getData
 * relies on wrap and both adapters, which initData creates before its first getData call.
 */
package com.example.yjf.tata.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.example.yjf.tata.bus.bean.AddBusOrderInfoBean;
import com.example.yjf.tata.bus.bean.BusDateListBean;
import com.example.yjf.tata.bus.bean.BusTicketsInfoBean;
import com.example.yjf.tata.bus.bean.BusTicketsPriceBean;
import com.example.yjf.tata.bus.dialog.ChooseMemberDialog;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyTravelBusTicketActivity extends BaseActivity {


    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.guideline18)
    Guideline guideline18;
    @BindView(R.id.cl_zhandian)
    ConstraintLayout clZhandian;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;

    @BindView(R.id.title_view_heng)
    View titleViewHeng;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;

    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.sl_baoxian)
    ShadowLayout slBaoxian;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.et_phone)
    MClearEditText etPhone;
    @BindView(R.id.btn_choose_date)
    LinearLayout btnChooseDate;
    @BindView(R.id.btn_add_chengke)
    ImageView btnAddChengke;
    @BindView(R.id.recycler_member)
    RecyclerView recyclerMember;
    @BindView(R.id.iv_baoxian)
    ImageView ivBaoxian;
    @BindView(R.id.tv_baoxian_price)
    TextView tvBaoxianPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_submit_order)
    ShadowLayout btnSubmitOrder;
    @BindView(R.id.recycler_quanyi)
    RecyclerView recyclerQuanYi;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.textView29)
    TextView textView29;

    /**
     * Sent with every request. It is null when the activity is started without the "bus_id" extra.
     */
    private String bus_id;
    /**
     * Comes from the launching Intent or from the date picker. An empty value is why the date
     * button is shown and why submit is blocked.
     */
    private String date;
    /**
     * Loading, content and error overlay around llContainer, created in initData. Failures in both
     * getData and getPrice switch it to the error view.
     */
    private LoadingLayout wrap;
    private MemberAdapter memberAdapter;
    private ListAdapter listAdapter;
    /**
     * Passenger ids joined by commas with no trailing comma, e.g. "12,15", or "" when none are
     * chosen. The info, price and order requests all send it.
     */
    String user_id_info = "";//乘客ID
    /**
     * "1" when the insurance row is selected and "0" otherwise. It is flipped only by the
     * sl_baoxian click and is read by getPrice and the order request.
     */
    String insurance = "0";//是否购买保险


    /**
     * Single entry point that passes the date and bus id as extras. A null or empty date makes the
     * screen show its own date chooser.
     */
    public static void forWard(Context mContext, String date, String bus_id) {
        Intent intent = new Intent(mContext, BuyTravelBusTicketActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("bus_id", bus_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The check keeps the activity from being registered twice, which EventBus rejects for the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        // Pads rlTitle below the status bar and uses dark status-bar icons to suit the light
        // title.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("预订购票");

        date = getIntent().getStringExtra("date");
        bus_id = getIntent().getStringExtra("bus_id");
        // The chooser appears only when no date came in, so a date passed by the caller cannot be
        // changed on this screen.
        if (TextUtils.isEmpty(date)) {
            btnChooseDate.setVisibility(View.VISIBLE);
        } else {
            btnChooseDate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Shows each string of tickets_dec from the info response as one row.
        listAdapter = new ListAdapter(R.layout.item_yuyue_ticket_ruler);
        recyclerQuanYi.setAdapter(listAdapter);
        recyclerQuanYi.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        memberAdapter = new MemberAdapter(R.layout.item_buy_bus_ticket_member);
        recyclerMember.setAdapter(memberAdapter);
        recyclerMember.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is wired as a child click, through
                // MemberAdapter.addOnClickListener.
                if (view.getId() == R.id.iv_delete) {
                    // The dialog opened here is closed by the callbacks of the getData and
                    // getPrice requests started below.
                    showProgressDialog(true);
                    // Removes the row first, then rebuilds user_id_info from what is left. With
                    // ids 12, 15, 20, deleting position 1 gives "12,20", and deleting the only row
                    // gives "".
                    memberAdapter.remove(position);
                    List<BusTicketsInfoBean.DataBean.UserListBean> data = memberAdapter.getData();
                    user_id_info = "";
                    for (int i = 0; i < data.size(); i++) {
                        if (i == data.size() - 1) {
                            user_id_info += data.get(i).getId();
                        } else {
                            user_id_info += data.get(i).getId() + ",";
                        }
                    }
                    // Reloads from the server, whose user_list for the new ids then replaces the
                    // adapter data and the price.
                    getData();
                }
            }
        });

        // Starts in the loading state until the first successful getData. Retry shows loading
        // again and repeats the whole fetch.
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getData();
            }
        });
        getData();
    }


    /**
     * One handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.btn_submit_order, R.id.btn_add_chengke, R.id.btn_choose_date, R.id.sl_baoxian, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_order:

                // Checks run in the order phone, date, passengers. The first that fails shows a
                // toast and returns before any request is sent.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastShort("请填写联系电话");
                    return;
                }

                if (TextUtils.isEmpty(date)) {
                    showToastShort("请选择发车日期");
                    return;
                }
                // Passenger presence is judged from the adapter list, which getData fills from the
                // server, not from user_id_info.
                List<BusTicketsInfoBean.DataBean.UserListBean> data = memberAdapter.getData();
                if (data == null || data.size() == 0) {
                    showToastShort("请添加乘客");
                    return;
                }

                // Each exit from the order request callback closes this dialog.
                showProgressDialog(true);
                //创建订单
                Map<String, String> orderParams = new HashMap<>();
                orderParams.put("user_id", PrefUtils.getParameter("user_id"));
                orderParams.put("bus_id", bus_id);
                orderParams.put("user_id_info", user_id_info);
                orderParams.put("user_phone", phone);
                orderParams.put("insurance", insurance);
                orderParams.put("pay_time", date);
                HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/bus/addbusorderinfo",
                        orderParams,
                        AddBusOrderInfoBean.class,
                        new RequestCallBack<AddBusOrderInfoBean>() {
                            @Override
                            public void requestSuccess(AddBusOrderInfoBean json) {
                                stopProgressDialog();
                                // Only code 200 goes on to payment. Any other code just closes the
                                // dialog with no message. Other endpoints here use 1 or 0 as their
                                // success code.
                                if (json.getCode() == 200) {
                                    // Captured by all three payment callbacks below, so every
                                    // route pays the same order.
                                    String order_number = json.getContent().getOrder_number();//订单号
                                    //显示支付
                                    BottomPayDialog.show(BuyTravelBusTicketActivity.this, new BottomPayDialog.OnDialogClickListener() {
                                        @Override
                                        public void onClickALiPay() {
                                            Map<String, String> map = new HashMap<>();
                                            // Both routes call the same userpay endpoint.
                                            // gatewayType "2" here and "1" in onClickWeChatPay
                                            // selects which payload comes back.
                                            map.put("gatewayType", "2");
                                            map.put("order_number", order_number);
                                            map.put("user_id", PrefUtils.getParameter("user_id"));
                                            HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/userindex/userpay",
                                                    map,
                                                    ZhiFuBaoPHPBean.class,
                                                    new RequestCallBack<ZhiFuBaoPHPBean>() {
                                                        @Override
                                                        public void requestSuccess(ZhiFuBaoPHPBean json) {
                                                            // Code 1 hands the returned data to PayUtils.zfb.
                                                            // Any other code shows the server message.
                                                            if (json.getCode() == 1) {
                                                                PayUtils.zfb(json.getData(), "menpiao", BuyTravelBusTicketActivity.this, BuyTravelBusTicketActivity.this);
                                                            } else {
                                                                showToastShort(json.getMsg());
                                                            }
                                                        }

                                                        @Override
                                                        public void requestError(String errorMsg, int errorType) {
                                                            // The message means that connecting to the server
                                                            // failed.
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
                                            HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/userindex/userpay",
                                                    map,
                                                    WXZhiFuPHPBean.class,
                                                    new RequestCallBack<WXZhiFuPHPBean>() {
                                                        @Override
                                                        public void requestSuccess(WXZhiFuPHPBean json) {
                                                            // On code 1 every PayReq field is copied from the
                                                            // server response, so the signature and prepay id
                                                            // must come from the backend.
                                                            if (json.getCode() == 1) {
                                                                PayReq req = new PayReq();
                                                                req.appId = json.getData().getAppid();
                                                                req.partnerId = json.getData().getPartnerid();
                                                                req.prepayId = json.getData().getPrepayid();
                                                                req.nonceStr = json.getData().getNoncestr();
                                                                req.timeStamp = json.getData().getTimestamp();
                                                                // Uses the fixed package value "Sign=WXPay" that app
                                                                // payments require when the server leaves it empty.
                                                                req.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                                                                req.sign = json.getData().getSign();
                                                                // Hands the request to the WeChat app through the
                                                                // shared API instance in App. No result comes back
                                                                // through this callback.
                                                                App.wxapi.sendReq(req);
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
                                            Map<String, String> map = new HashMap<>();
                                            // This route sends only the order number under the key
                                            // order_id, with no user id.
                                            map.put("order_id", order_number);
                                            showProgressDialog(false);
                                            HttpUtils.postHttpMessage("https://pay.ticketapp.example/api/Icbc/icbcpay",
                                                    map,
                                                    WebPayBean.class,
                                                    new RequestCallBack<WebPayBean>() {
                                                        @Override
                                                        public void requestSuccess(WebPayBean json) {
                                                            // Code 0 means a payment page is ready: its data,
                                                            // turned into a string, is opened as the url extra
                                                            // in CommonWebPayActivity. The server message is
                                                            // shown whatever the code.
                                                            if (json.getCode() == 0) {
                                                                Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                                                                intent.putExtra("url", (json.getData() + ""));
                                                                BuyTravelBusTicketActivity.this.startActivity(intent);
                                                            }
                                                            ToastUtil.toastShortMessage(json.getMsg() + "");
                                                            stopProgressDialog();
                                                        }

                                                        @Override
                                                        public void requestError(String errorMsg, int errorType) {
                                                            stopProgressDialog();
                                                        }
                                                    });
                                        }
                                    });
                                }
                            }

                            // A failed order request only closes the dialog and shows no message.
                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                            }
                        });


                break;
            //添加乘客
            case R.id.btn_add_chengke:
                // The current ids are split back into a list so the dialog opens with those
                // passengers already ticked. "12,15" becomes ["12", "15"].
                final ChooseMemberDialog dialog = new ChooseMemberDialog();
                if (!TextUtils.isEmpty(user_id_info)) {
                    List<String> strings = Arrays.asList(user_id_info.split(","));
                    // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                    // before being given to the dialog.
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(strings);
                    dialog.setSelectedId(list);
                }
                dialog.setOnSureClickedListener(new ChooseMemberDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String selectedIDS) {
                        // The confirmed ids replace the old selection as a whole, and getData then
                        // reloads the passenger list and price.
                        user_id_info = selectedIDS;
                        getData();
                    }
                });
                dialog.show(getSupportFragmentManager(), "member");

                break;
            //选择日期
            case R.id.btn_choose_date:
                // Asks the server which dates this bus runs, using only bus_id.
                showProgressDialog(true);
                Map<String, String> params = new HashMap<>();
                params.put("bus_id", bus_id);
                HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/bus/date_list",
                        params, BusDateListBean.class, new RequestCallBack<BusDateListBean>() {
                            @Override
                            public void requestSuccess(BusDateListBean json) {
                                stopProgressDialog();
                                // Code 1 with an empty or missing list shows a "no dates" toast.
                                // Any other code closes the dialog with no message.
                                if (json.getCode() == 1) {
                                    List<BusDateListBean.DataBean> data = json.getData();
                                    if (data == null || data.size() == 0) {
                                        showToastShort("该车暂时没有添加乘车日期");
                                        return;
                                    } else {
                                        ArrayList<PickerScrollView.PickerList> pickerLists = new ArrayList<>();
                                        // Each date title becomes one picker row, in server order.
                                        for (int i = 0; i < data.size(); i++) {
                                            pickerLists.add(new PickerScrollView.PickerList(data.get(i).getTitle()));
                                        }
                                        BottomPopTools.showPop(tvChooseDate, BuyTravelBusTicketActivity.this, pickerLists, new BottomPopTools.onSelectPickerListener() {
                                            @Override
                                            public void onSelect(PickerScrollView.PickerList pickers) {
                                                // The picked title string is stored as date
                                                // unchanged and later sent as pay_time. Picking a
                                                // date does not reload ticket info or price.
                                                date = pickers.getName();
                                                tvChooseDate.setText(pickers.getName());
                                                tvChooseDate.setSelected(true);
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                                // The toast reports that loading the travel dates failed.
                                showToastShort("获取乘车日期失败");
                            }
                        });

                break;
            case R.id.ll_common_back:
                finish();
                break;
            //点击保险
            case R.id.sl_baoxian:
                // The icon's selected state holds the insurance choice. If it was unselected,
                // insurance becomes "1" and the icon is marked selected. The flag is then repriced
                // without reloading the passengers.
                boolean selected = ivBaoxian.isSelected();
                if (selected) {
                    insurance = "0";
                } else {
                    insurance = "1";
                }
                ivBaoxian.setSelected(!selected);
                showProgressDialog(true);
                getPrice();

                break;
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Receives MyEvent posts from EventBus. A passenger refresh message reloads the data. Each of
     * the three payment-success messages shows a toast, opens MyTravelBusOrderList and closes this
     * screen.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("refresh_chengke_info", msg)) {
            getData();

        } else if (TextUtils.equals("支付成功", msg)) {
            showToastShort("支付成功");
            openActivity(MyTravelBusOrderList.class);
            finish();
        } else if (TextUtils.equals("支付成功web", msg)) {
            showToastShort("支付成功");
            openActivity(MyTravelBusOrderList.class);
            finish();
        } else if (TextUtils.equals("巴士支付成功", msg)) {
            showToastShort("支付成功");
            openActivity(MyTravelBusOrderList.class);
            finish();
        }
    }

    /**
     * Shows the progress dialog and posts bus, date, passenger ids and the stored user id. On code
     * 1 it fills the trip fields, passengers and ticket notes. Any other code, or a network
     * failure, shows the error view.
     */
    private void getData() {
        showProgressDialog(true);
        Map<String, String> params = new HashMap<>();
        params.put("bus_id", bus_id);
        params.put("date", date);
        params.put("user_id_info", user_id_info);
        params.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/bus/bus_tickets_info",
                params, BusTicketsInfoBean.class, new RequestCallBack<BusTicketsInfoBean>() {
                    @Override
                    public void requestSuccess(BusTicketsInfoBean json) {
                        stopProgressDialog();
                        if (json.getCode() == 1) {
                            // The content view appears only after a successful reply, so the
                            // loading state stays up until then.
                            wrap.showContent();
                            List<BusTicketsInfoBean.DataBean.UserListBean> user_list = json.getData().getUser_list();
                            // Replaces the adapter list with the server's passengers for the ids
                            // sent, so the displayed list follows the server reply.
                            memberAdapter.setNewData(user_list);
                            textView21.setText(json.getData().getDate());
                            textView24.setText(json.getData().getSta_name());
                            textView25.setText(json.getData().getEnd_name());
                            tvChepai.setText(json.getData().getBus());
                            tvBaoxianPrice.setText(json.getData().getInsurance_price());
                            listAdapter.setNewData(json.getData().getTickets_dec());
                        } else {
                            wrap.showError();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        wrap.showError();
                    }
                });

        // Starts the price request right away without waiting for the info reply. Both requests
        // run at once, and whichever finishes first closes the dialog.
        getPrice();

    }

    /**
     * The price depends only on bus, passenger ids and insurance, not on date. On code 1 the total
     * is shown with a yuan sign. Any other code keeps the previous total.
     */
    private void getPrice() {
        Map<String, String> map = new HashMap<>();
        map.put("bus_id", bus_id);
        map.put("user_id_info", user_id_info);
        map.put("insurance", insurance);
        HttpUtils.postHttpMessage("http://api.ticketapp.example:99/api/bus/bus_tickets_price",
                map, BusTicketsPriceBean.class, new RequestCallBack<BusTicketsPriceBean>() {
                    @Override
                    public void requestSuccess(BusTicketsPriceBean json) {
                        stopProgressDialog();
                        if (json.getCode() == 1) {
                            tvTotalPrice.setText("￥" + json.getData().getPrice());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        // A price failure replaces the whole content with the error view, and
                        // retry then reruns getData.
                        wrap.showError();
                    }
                });
    }

    /**
     * Unregistering stops EventBus from holding on to the destroyed activity and from sending it
     * later events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_travel_bus_ticket;
    }

    /**
     * Fills one passenger row. A type of "0" is shown as adult and any other value as child. Taps
     * on the delete icon go to the child click listener set up in initData.
     */
    class MemberAdapter extends BaseQuickAdapter<BusTicketsInfoBean.DataBean.UserListBean, BaseViewHolder> {

        public MemberAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusTicketsInfoBean.DataBean.UserListBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_type, "0".equals(item.getType()) ? "成人" : "儿童");
            helper.setText(R.id.tv_num, item.getNum());
            helper.addOnClickListener(R.id.iv_delete);
        }
    }

    /**
     * Fills one text row for each string of ticket rules.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, "" + item);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
