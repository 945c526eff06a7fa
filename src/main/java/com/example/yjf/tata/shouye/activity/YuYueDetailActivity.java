/*
 * Shows one booked ticket, identified by the "id" extra, and keeps it current by reloading it from
 * the server every five seconds. initView binds the views, wraps the scroll view in a loading
 * layout, sets up two string lists and starts a Timer. Each timer tick posts message 1 to handler,
 * which calls getDataFromNet on the main thread. A successful response fills the cover images,
 * price lines, QR code, state views and lists, and caches jsonInfo, order_num and subscribe_code.
 * onClick reads these for the QR view, dialing, refund and navigation actions, so they are
 * meaningful only after a load has succeeded. onDestroy stops the timer and drops queued ticks. A
 * confirmed refund closes the screen and broadcasts a refresh event over EventBus.
 */
package com.example.yjf.tata.shouye.activity;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.bean.YuYueDetailBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.CallPhoneListDialog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.ErCodeActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class YuYueDetailActivity extends BaseActivity {
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_ticket_title)
    TextView tv_ticket_title;
    @BindView(R.id.tv_spot_address)
    TextView tv_spot_address;
    @BindView(R.id.tv_yingye_time)
    TextView tv_yingye_time;
    @BindView(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.tv_jiage_fenshu)
    TextView tv_jiage_fenshu;
    @BindView(R.id.tv_ticket_state)
    TextView tv_ticket_state;
    @BindView(R.id.civ_spot_cover)
    CustomShapeImageView civSpotCover;
    @BindView(R.id.civ_spot_cover2)
    CustomShapeImageView civSpotCover2;
    @BindView(R.id.tv_spot_name)
    TextView tvSpotName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_er_code)
    ImageView ivErCode;
    @BindView(R.id.ll_sight_spot)
    LinearLayout llSightSpot;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Created without a looper argument during construction, so it runs on the main thread; the
     * Timer thread cannot touch views and hands each reload to this handler as message 1.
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
     * Lives from initView to onDestroy, where it is cancelled and cleared.
     */
    private Timer timer;
    /**
     * Starts this screen for one booking; the "id" extra is the key that initView reads and
     * getDataFromNet sends.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, YuYueDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void forward(Context context, String id, String agency_id) {
        Intent intent = new Intent(context, YuYueDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("agency_id", agency_id);
        context.startActivity(intent);
    }
    private String id, spot_id;
    /**
     * Two instances of the same adapter and row layout, one for usage notes and one for order
     * details.
     */
    private ListAdapter orderInfoAdapter, xuzhiAdapter;
    private LoadingLayout wrap;
    /**
     * Info from the most recent response with status 200; it stays null until the first such
     * response arrives.
     */
    private YuYueDetailBean.InfoBean jsonInfo;

    @Override
    protected int initContentView() {
        return R.layout.activity_yu_yue_detail;
    }

    @BindView(R.id.recycler_order_info)
    RecyclerView recycler_order_info;
    @BindView(R.id.recycler_xuzhi)
    RecyclerView recycler_xuzhi;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @Override
    protected void initView() {
        // Must run before any bound field is used; it also wires the @OnClick handler below.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // titleBar pads rlTitle by the status bar height, and statusBarDarkFont switches the
        // status bar icons to dark.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("预约成功");
        // The loading view stays up until the first response; the retry listener shows it again
        // and repeats the request.
        wrap = LoadingLayout.wrap(scrollview);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        xuzhiAdapter = new ListAdapter(R.layout.item_yuyue_ticket_ruler);
        recycler_xuzhi.setAdapter(xuzhiAdapter);
        recycler_xuzhi.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        orderInfoAdapter = new ListAdapter(R.layout.item_yuyue_ticket_ruler);
        recycler_order_info.setAdapter(orderInfoAdapter);
        recycler_order_info.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Reload the details every 5 seconds
        timer = new Timer();
        // Runs on the Timer's own thread, so it only posts a message and leaves all work to
        // handler.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The initial delay of 0 fires the first load immediately, then every 5000 ms. Each tick
        // repeats the full request and rebinds every view.
        timer.schedule(task, 0, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops future ticks; removeMessages(1) discards ticks already queued but not
        // yet handled.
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

    @Override
    protected void initData() {

    }

    /**
     * Posts the booking id and handles the reply. Content is shown first on any reply, then it is
     * either filled in or replaced by the error view. A network failure only shows the error view,
     * so fields from an earlier success stay on screen.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/Newscenic/user_info", map, YuYueDetailBean.class, new RequestCallBack<YuYueDetailBean>() {
            @Override
            public void requestSuccess(YuYueDetailBean json) {
                wrap.showContent();
                // Only status 200 counts as success; any other status shows the error view and the
                // server's message.
                if (json.getStatus() == 200) {
                    jsonInfo = json.getInfo();
                    Glide.with(YuYueDetailActivity.this).load(json.getInfo().getScenic_scenery_img()).into(civSpotCover);
                    Glide.with(YuYueDetailActivity.this).load(json.getInfo().getScenic_scenery_img()).into(civSpotCover2);
                    tv_ticket_title.setText(json.getInfo().getTicket_type());
                    tv_spot_address.setText(json.getInfo().getSpot_address());
                    tv_yingye_time.setText(json.getInfo().getOpening_hours());
                    tv_ticket_name.setText(json.getInfo().getTicket_name());
                    // With price "50" and buy_num "2", the two lines read "￥50/份" and "(2份)  ￥50".
                    tv_jiage.setText("￥" + json.getInfo().getMember_ticket_price() + "/份");
                    tv_jiage_fenshu.setText("(" + json.getInfo().getBuy_num() + "份)" + "  ￥" + json.getInfo().getMember_ticket_price());

                    tvSpotName.setText(json.getInfo().getScenic_title());
                    tvTime.setText("可用日期" + json.getInfo().getScenic_time());
                    // Kept for the QR tap, which opens ErCodeActivity with this value.
                    subscribe_code = json.getInfo().getQr_code();

                    // Regenerated on every reload as a square 77 dp on each side, converted to
                    // pixels for the current density.
                    Bitmap qrCode = AppUtils.createQRCode(json.getInfo().getQr_code(),
                            UIUtils.dp2px(YuYueDetailActivity.this, 77), UIUtils.dp2px(YuYueDetailActivity.this, 77), null);
                    ivErCode.setImageBitmap(qrCode);

                    spot_id = json.getInfo().getScenic_id();
                    tvOrderNum.setText("订单号: " + json.getInfo().getOrder_num());
                    // Cached for the refund request and dialog.
                    order_num = json.getInfo().getOrder_num();

                    // Only "1" selects the used state, which shows the iv_state stamp and hides
                    // the refund button. Any other value, null included, shows the pending state.
                    // onClick later reads iv_state's visibility to decide whether the QR code can
                    // open.
                    if ("1".equals(json.getInfo().getT_status())) {
                        iv_state.setVisibility(View.VISIBLE);
                        slTuikuan.setVisibility(View.GONE);
                        tv_ticket_state.setText("已使用");
                    } else {
                        tv_ticket_state.setText("待使用");
                        slTuikuan.setVisibility(View.VISIBLE);
                        iv_state.setVisibility(View.GONE);
                    }
                    // Only "0" shows iv_cover; the same value also blocks the full-screen QR in
                    // onClick.
                    if ("0".equals(json.getInfo().getDisplay_type())) {
                        iv_cover.setVisibility(View.VISIBLE);
                    } else {
                        iv_cover.setVisibility(View.GONE);
                    }
                    // setNewData replaces each list completely on every reload rather than
                    // appending.
                    xuzhiAdapter.setNewData(json.getInfo().getUse_details());
                    orderInfoAdapter.setNewData(json.getInfo().getOrder_info());

                    // The phone row is only ever hidden here, never made visible again, so it
                    // stays hidden after the first empty phone value.
                    if (TextUtils.isEmpty(jsonInfo.getPhone())) {
                        ll_phone.setVisibility(View.GONE);
                    }

                } else {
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
     * Filled by getDataFromNet and used by onClick for the refund and QR actions.
     */
    private String order_num, subscribe_code;

    @OnClick({R.id.iv_er_code, R.id.ll_common_back, R.id.ll_jingqu, R.id.ll_phone, R.id.sl_tuikuan,
            R.id.ll_daohang, R.id.ll_sight_spot})
    public void onClick(View view) {
        switch (view.getId()) {
            //出示二维码
            case R.id.iv_er_code:
                //待核销状态展示二维码
                if (iv_state.getVisibility() == View.GONE && !"0".equals(jsonInfo.getDisplay_type())) {
                    ErCodeActivity.forWard(this, subscribe_code);
                }
                break;
            case R.id.ll_common_back:
                finish();
                break;
            //景区详情
            case R.id.ll_jingqu:
                SightSpotContentActivity.forward(this, jsonInfo.getScenic_id());
                break;
            case R.id.ll_phone:
                // A comma-separated value such as "a,b" splits into 2 parts and opens a chooser
                // dialog. A single number opens the dialer through ACTION_DIAL, which fills in the
                // number but does not place the call.
                if (jsonInfo.getPhone().split(",").length > 1) {
                    CallPhoneListDialog dialog = new CallPhoneListDialog();
                    dialog.setData(jsonInfo.getPhone());
                    dialog.show(getSupportFragmentManager(), "dadianhua");
                } else {
                    Uri data = Uri.parse("tel:" + jsonInfo.getPhone());
                    startActivity(new Intent(Intent.ACTION_DIAL, data));
                }
                break;
            //退款
            case R.id.sl_tuikuan:
                // The dialog gets the cached order number, a fixed "0" and the displayed spot
                // name; the request below is sent only after the user confirms.
                BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog(order_num, "0", tvSpotName.getText().toString().trim());
                dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
                    @Override
                    public void clickSureDismiss() {
                        showProgressDialog(true);
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        map.put("order_num", order_num);
                        HttpUtils.postHttpMessage("https://api.ticketapp.example:99/api/Delorder/index_new", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                stopProgressDialog();
                                // Code 1 is success: the screen closes and posts an event so order
                                // lists elsewhere can refresh. The server's message is shown
                                // whatever the code.
                                if (json.getCode() == 1) {
                                    finish();
                                    EventBus.getDefault().post(new MyEvent("刷新全部订单"));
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
                break;
            //到这去
            case R.id.ll_daohang:
                // Navigation is offered only when both coordinates are non-empty strings.
                if (!TextUtils.isEmpty(jsonInfo.getLatitude()) && !TextUtils.isEmpty(jsonInfo.getLongitude())) {
                    AppUtils.getDiaLocation(this, jsonInfo.getLatitude(), jsonInfo.getLongitude(),
                            jsonInfo.getScenic_title(), jsonInfo.getSpot_address());
                } else {
                    showToastShort("经纬度有误");
                }
                break;
        }
    }

    /**
     * Shows each string of a list in tv_content. The "" + item concatenation turns a null entry
     * into the text "null".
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
}
