/*
 * Shows one group-buy ticket order. It posts the "id" extra to an order-detail endpoint and fills
 * the page from the reply. It then asks a group endpoint, by order number, how many people have
 * joined, and switches between the formed and not-formed panels. A Timer repeats this load every 5
 * seconds through the main-thread handler until onDestroy cancels it. The detail reply sets
 * jsonInfo, order_num and subscribe_code, which the click handlers later read for navigation,
 * dialing, refunds and the consumption code. Poster saving and sharing fetch the group record
 * again, draw QR codes into a dialog and capture that dialog as a bitmap.
 */
package com.example.yjf.tata.shouye.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.bean.GroupBuyBean;
import com.example.yjf.tata.shouye.bean.YuYueDetailBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.CallPhoneListDialog;
import com.example.yjf.tata.utils.DonwloadSaveImg;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.ErCodeActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.mob.MobSDK;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GroupBuyingDetailActivity extends BaseActivity {

    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    /**
     * Shows the usage-notice lines from the detail reply, one string per row.
     */
    private ListAdapter xuzhiAdapter;
    /**
     * Shows the order-info lines from the detail reply, using the same row layout as xuzhiAdapter.
     */
    private ListAdapter orderInfoAdapter;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_yingye_time)
    TextView tv_yingye_time;
    @BindView(R.id.tv_ticket_title)
    TextView tv_ticket_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_spot_name)
    TextView tvSpotName;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.iv_er_code)
    ImageView ivErCode;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.recycler_xuzhi)
    RecyclerView recycler_xuzhi;
    @BindView(R.id.recycler_order_info)
    RecyclerView recycler_order_info;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sl_tuikuan)
    ShadowLayout slTuikuan;
    @BindView(R.id.recycler_people_info)
    RecyclerView recycler_people_info;
    @BindView(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_ticket_state)
    TextView tv_ticket_state;
    @BindView(R.id.tv_spot_address)
    TextView tv_spot_address;
    @BindView(R.id.tvTotalBuy)
    TextView tvTotalBuy;
    @BindView(R.id.ciGroupHead)
    CircleImageView ciGroupHead;
    @BindView(R.id.civ_spot_cover2)
    CustomShapeImageView civSpotCover2;
    @BindView(R.id.tv_jiage_fenshu)
    TextView tv_jiage_fenshu;
    @BindView(R.id.GroupNo)
    ShadowLayout GroupNo;
    @BindView(R.id.GroupOk)
    ShadowLayout GroupOk;
    @BindView(R.id.GroupPeopleInfo)
    ShadowLayout GroupPeopleInfo;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvPeopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.civ_spot_cover)
    CustomShapeImageView civSpotCover;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;


    /**
     * The order id read from the "id" extra. It is the only parameter sent to the detail endpoint.
     */
    private String id;
    /**
     * The last successful detail payload. It stays null until the first reply with status 200, and
     * the jingqu, navigation and phone click handlers dereference it.
     */
    private YuYueDetailBean.InfoBean jsonInfo;
    private LoadingLayout wrap;
    /**
     * The order number from the detail reply. It keys the group, refund, scan and poster requests.
     */
    private String order_num;
    /**
     * Holds the detail reply's qr_code string. It is passed to ErCodeActivity when the consumption
     * code is tapped.
     */
    private String subscribe_code;
    /**
     * Feeds the horizontal row of participant avatars with the user list from the group endpoint.
     */
    private ActivityContentPeopleHeadNewAdapter activityContentPeopleHeadNewAdapter;//拼团人数

    /**
     * Starts this screen for one order. Only the "id" extra is needed, because getDataFromNet
     * sends nothing else.
     */
    public static void forward(Context context, String orderId) {

        Intent intent = new Intent(context, GroupBuyingDetailActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * Same as the single-id overload, but it also puts an "agency_id" extra into the intent.
     */
    public static void forward(Context context, String orderId, String agency_id) {

        Intent intent = new Intent(context, GroupBuyingDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("agency_id", agency_id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_group_buying;
    }

    /**
     * Binds the views, sets up the loading wrapper and the three lists, then starts the polling
     * timer. The adapters must exist before the timer fires, because the first tick is scheduled
     * with zero delay and its reply calls setNewData on them.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("会员团购");

        // LoadingLayout wraps the scroll view so loading, error and content states can be swapped.
        // The retry listener shows the spinner again and repeats the same detail request.
        wrap = LoadingLayout.wrap(scrollview);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The participant list scrolls sideways, unlike the two text lists above it.
        recycler_people_info.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        activityContentPeopleHeadNewAdapter = new ActivityContentPeopleHeadNewAdapter(R.layout.item_jingqu_head_layout);
        recycler_people_info.setAdapter(activityContentPeopleHeadNewAdapter);


        // 每5秒刷新一次订单数据
        timer = new Timer();
        // The timer thread must not touch views, so each tick only posts a what=1 message. The
        // handler then runs getDataFromNet on the main thread. The first tick runs at once and
        // later ticks run every 5000 ms, for example at 0 s, 5 s and 10 s.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 5000);
    }

    private Timer timer;


    /**
     * Built as a field during activity construction, so it is bound to the main thread's Looper.
     * Only messages with what == 1 trigger a reload, and onDestroy removes that same message type.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            if (msg.what == 1) {
                getDataFromNet();
            }
        }
    };


    /**
     * Binds plain strings into item_yuyue_ticket_ruler rows. Each item is written to tv_content.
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
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Loads the order detail and renders it. The spinner is replaced by content before the status
     * is checked, so a non-200 reply briefly swaps to the error view with the server message as a
     * toast. On success it finishes by chaining getPeople, so the group panels refresh on every
     * poll as well.
     */
    private void getDataFromNet() {

        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        HttpUtils.postHttpMessage("https://api.travel.example:99/api/Newscenic/user_info",
                params, YuYueDetailBean.class, new RequestCallBack<YuYueDetailBean>() {
                    @Override
                    public void requestSuccess(YuYueDetailBean json) {
                        // Polling replies can arrive after the screen is closed. Returning here
                        // keeps them away from destroyed views.
                        if (isDestroyed()) {
                            return;
                        }
                        wrap.showContent();
                        if (json.getStatus() == 200) {
                            // Cached for the click handlers. Each poll overwrites it with the
                            // newest reply.
                            jsonInfo = json.getInfo();
                            Glide.with(GroupBuyingDetailActivity.this).load(json.getInfo().getScenic_scenery_img()).into(civSpotCover);//景区头图
                            Glide.with(GroupBuyingDetailActivity.this).load(json.getInfo().getScenic_scenery_img()).into(civSpotCover2);//景区头图
                            tv_ticket_title.setText(json.getInfo().getTicket_type());
                            tv_spot_address.setText(json.getInfo().getSpot_address());
                            tv_yingye_time.setText(json.getInfo().getOpening_hours());
                            tv_ticket_name.setText(json.getInfo().getTicket_name());
                            tvTime.setText("可用日期" + json.getInfo().getScenic_time());
                            tv_jiage.setText("￥" + json.getInfo().getMember_ticket_price() + "/份");
                            tv_jiage_fenshu.setText("(" + json.getInfo().getBuy_num() + "份)  " + "￥" + json.getInfo().getMember_ticket_price());
                            tvSpotName.setText(json.getInfo().getScenic_title());


                            //设置二维码
                            Bitmap qrCode = AppUtils.createQRCode(json.getInfo().getQr_code(), UIUtils.dp2px(GroupBuyingDetailActivity.this, 77), UIUtils.dp2px(GroupBuyingDetailActivity.this, 77), null);
                            // The QR image is built locally from the reply's qr_code text at 77 dp
                            // square, converted to pixels for this screen's density.
                            ivErCode.setImageBitmap(qrCode);


                            // Saved for the refund, scan and poster requests, which send only this
                            // order number.
                            order_num = json.getInfo().getOrder_num();

                            // t_status "1" marks the ticket as used. That shows the used stamp and
                            // hides the refund button. Any other value, including null, counts as
                            // unused and shows refund instead. The iv_er_code click checks this
                            // stamp's visibility to decide whether the code may be opened.
                            if ("1".equals(json.getInfo().getT_status())) {
                                iv_state.setVisibility(View.VISIBLE);
                                slTuikuan.setVisibility(View.GONE);
                                tv_ticket_state.setText("已使用");
                            } else {
                                tv_ticket_state.setText("待使用");
                                slTuikuan.setVisibility(View.VISIBLE);
                                iv_state.setVisibility(View.GONE);
                            }
                            // The same qr_code value that drew the on-screen code, kept for the
                            // full-screen code page.
                            subscribe_code = json.getInfo().getQr_code();
                            tvOrderNum.setText("订单号: " + json.getInfo().getOrder_num());
                            // setNewData replaces each list's content wholesale, so repeated polls
                            // never append duplicates.
                            xuzhiAdapter.setNewData(json.getInfo().getUse_details());
                            orderInfoAdapter.setNewData(json.getInfo().getOrder_info());
                            // An empty phone hides the contact row. There is no branch that shows
                            // it again.
                            if (TextUtils.isEmpty(jsonInfo.getPhone())) {
                                ll_phone.setVisibility(View.GONE);
                            }

                            // Passes the order number, not the id, because the group endpoint is
                            // keyed by order_num.
                            getPeople(json.getInfo().getOrder_num());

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
     * One ButterKnife handler for every clickable view on the page, dispatched by view id.
     */
    @OnClick({R.id.ll_common_back, R.id.ll_jingqu, R.id.iv_er_code, R.id.ll_daohang, R.id.ll_phone, R.id.sl_tuikuan, R.id.llScan, R.id.llPicture, R.id.llWechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Opens the scenic spot page using the scenic_id from the last detail reply.
            case R.id.ll_jingqu:
                // 景区详情
                SightSpotContentActivity.forward(this, jsonInfo.getScenic_id());
                break;
            // The code page opens only while the used stamp is hidden, that is, only for tickets
            // whose t_status is not "1".
            case R.id.iv_er_code:
                //点击消费码
                if (iv_state.getVisibility()==View.GONE){
                    ErCodeActivity.forWard(this, subscribe_code);

                }
                break;
            case R.id.ll_daohang: //导航
                // Hands both coordinates plus the name and address to AppUtils for the map choice.
                // Either coordinate being null or empty shows a toast instead.
                if (!TextUtils.isEmpty(jsonInfo.getLatitude()) && !TextUtils.isEmpty(jsonInfo.getLongitude())) {
                    AppUtils.getDiaLocation(GroupBuyingDetailActivity.this, jsonInfo.getLatitude(), jsonInfo.getLongitude(),
                            jsonInfo.getScenic_title(), jsonInfo.getSpot_address());
                } else {
                    showToastShort("经纬度有误");
                }

                break;
            case R.id.ll_phone:  //联系商家
                // The phone field may hold several numbers joined by commas. "a,b" splits into 2
                // parts and opens a picker dialog, while a single number splits into 1 part and
                // goes straight to the dialer.
                if (jsonInfo.getPhone().split(",").length > 1) {
                    CallPhoneListDialog dialog = new CallPhoneListDialog();
                    dialog.setData(jsonInfo.getPhone());
                    dialog.show(getSupportFragmentManager(), "dadianhua");

                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in. It places no
                    // call, so no call permission is needed.
                    Uri uri = Uri.parse("tel:" + jsonInfo.getPhone());
                    Intent call = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(call);
                }

                break;
            // The refund dialog gets the order number, the fixed type "0" and the spot name shown
            // on screen. The refund request is sent only after the user confirms a reason.
            case R.id.sl_tuikuan:
                //申请退款
                BottomChooseRefundReasonDialog dialog = new BottomChooseRefundReasonDialog(order_num, "0", tvSpotName.getText().toString().trim());
                dialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
                    @Override
                    public void clickSureDismiss() {
                        // The progress dialog stays up until either callback below stops it.
                        showProgressDialog(true);

                        HashMap<String, String> params1 = new HashMap<>();
                        // The refund is identified by the stored user_id preference plus this
                        // order's number.
                        params1.put("user_id", PrefUtils.getParameter("user_id"));
                        params1.put("order_num", order_num);

                        HttpUtils.postHttpMessage("https://api.travel.example:99/api/Delorder/index_new", params1, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                stopProgressDialog();
                                // This endpoint reports success as code 1, not the status 200 used
                                // by the other replies. On success the screen closes and an
                                // EventBus event asks order lists elsewhere to reload.
                                if (json.getCode() == 1) {
                                    finish();
                                    EventBus.getDefault().post(new MyEvent("刷新全部订单"));
                                }

                                // The server message is shown on both success and failure. Network
                                // errors get a fixed toast instead.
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
            // Fetches the group record for this order, then opens the code page with the payload
            // "groupbuy_<tg_id>_TTnum_<tt_number>". For tg_id 12 and tt_number 800 that is
            // "groupbuy_12_TTnum_800", the same text the poster's main QR encodes. Any other
            // status, or a network error, does nothing.
            case R.id.llScan:
                //扫码核销券
                Map<String, String> params5 = new HashMap<>();
                params5.put("order_num", order_num);
                HttpUtils.postHttpMessage("http://api.travel.example:99/api/Tg/order_info_usernum", params5, GroupBuyBean.class, new RequestCallBack<GroupBuyBean>() {
                    @Override
                    public void requestSuccess(GroupBuyBean json) {
                        if (200 == json.getStatus()) {
                            //扫码核销
                            ErCodeActivity.forWard(GroupBuyingDetailActivity.this, "groupbuy_" + json.getData().getTg_id() + "_TTnum_" + PrefUtils.getParameter("tt_number"));
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });


                break;
            // Fetches the group record and opens the save-only poster. The background comes from
            // the first fx_img entry and the small code from xcx_img.
            case R.id.llPicture:
                //保存海报

                Map<String, String> params3 = new HashMap<>();
                params3.put("order_num", order_num);
                HttpUtils.postHttpMessage("http://api.travel.example:99/api/Tg/order_info_usernum", params3, GroupBuyBean.class, new RequestCallBack<GroupBuyBean>() {
                    @Override
                    public void requestSuccess(GroupBuyBean json) {
                        // The reply may arrive after the screen closes, and showing a dialog on a
                        // destroyed activity must be avoided.
                        if (isDestroyed()) {
                            return;
                        }
                        if (200 == json.getStatus()) {
                            showQuan(json.getData().getFx_img().get(0), "" + json.getData().getTg_id(), "" + json.getData().getXcx_img());

                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });

                break;
            // Same lookup as the save path, but it opens the poster dialog that also shares the
            // image.
            case R.id.llWechat:
                //分享海报
                Map<String, String> params2 = new HashMap<>();
                params2.put("order_num", order_num);
                HttpUtils.postHttpMessage("http://api.travel.example:99/api/Tg/order_info_usernum", params2, GroupBuyBean.class, new RequestCallBack<GroupBuyBean>() {
                    @Override
                    public void requestSuccess(GroupBuyBean json) {
                        if (isDestroyed()) {
                            return;
                        }
                        if (200 == json.getStatus()) {
                            showQuanShare(json.getData().getFx_img().get(0), "" + json.getData().getTg_id(), "" + json.getData().getXcx_img());

                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
                break;
        }
    }

    /**
     * Reads the participant count and list for the order number passed in. The parameter is named
     * subscribe_code but carries order_num from getDataFromNet. A group counts as formed at 3 or
     * more people.
     */
    private void getPeople(String subscribe_code) {
        Map<String, String> params1 = new HashMap<>();
        params1.put("order_num", subscribe_code);
        HttpUtils.postHttpMessage("http://api.travel.example:99/api/Tg/order_info_usernum", params1, GroupBuyBean.class, new RequestCallBack<GroupBuyBean>() {
            @Override
            public void requestSuccess(GroupBuyBean json) {
                if (isDestroyed()) {
                    return;
                }
                if (200 == json.getStatus()) {
                    int num = json.getData().getNum();
                    // With num 3 or more, the "formed" panel and the participant row are shown.
                    // Below 3, only the "not yet formed" panel is visible.
                    if (num >= 3) {
                        GroupNo.setVisibility(View.GONE);
                        GroupOk.setVisibility(View.VISIBLE);
                        GroupPeopleInfo.setVisibility(View.VISIBLE);
                    } else {
                        GroupNo.setVisibility(View.VISIBLE);
                        GroupOk.setVisibility(View.GONE);
                        GroupPeopleInfo.setVisibility(View.GONE);
                    }

                    // The remaining count below is 3 - num. For example, num 1 shows 2 people
                    // still needed. This text only sits in the not-formed panel, which is hidden
                    // once num reaches 3.
                    tvTotalBuy.setText("共有" + num + "人参与本团");
                    activityContentPeopleHeadNewAdapter.setNewData(json.getData().getUserlist());
                    //还差3-num人成团
                    tvPeopleNum.setText("" + (3 - num));
                    // The first participant's avatar heads the group card. An empty list leaves
                    // ciGroupHead unchanged.
                    if (json.getData().getUserlist().size() > 0) {
                        Glide.with(GroupBuyingDetailActivity.this).load(json.getData().getUserlist().get(0).getHead_img()).into(ciGroupHead);
                    }


                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });

    }


    //拼团人数
    public class ActivityContentPeopleHeadNewAdapter extends BaseQuickAdapter<GroupBuyBean.DataBean.UserlistBean, BaseViewHolder> {

        /**
         * Renders one participant avatar per user in the group reply, in item_jingqu_head_layout.
         */
        public ActivityContentPeopleHeadNewAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupBuyBean.DataBean.UserlistBean item) {
            CircleImageView headImageView = helper.getView(R.id.ciHead);

            // With a URL, Picasso shows the default head while loading and again on failure.
            if (!TextUtils.isEmpty(item.getHead_img())) {
                Picasso.with(App.context).load("" + item.getHead_img()).error(R.mipmap.jingdian_people_head).placeholder(R.mipmap.jingdian_people_head).into(headImageView);
            } else {
                // Cancelling first stops a pending load from a recycled row's earlier user.
                // Without it, that load could replace the default head set next.
                Picasso.with(App.context).cancelRequest(headImageView);
                headImageView.setImageResource(R.mipmap.jingdian_people_head);
            }

            // The layout's distance label is hidden, because this row is reused here for avatars
            // only.
            helper.setGone(R.id.tvDistance, false);
        }
    }


    //分享团购海报
    public void showQuanShare(String image, String tuanid, String quan_code) {
        // Builds the share poster dialog from share_haibao_layout. The first argument is the
        // background image URL, the second the tg_id as text, and the third the text for the small
        // code.
        View view = LayoutInflater.from(this).inflate(R.layout.share_haibao_layout, null);
        RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rlAll);
        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
        //小程序码
        ImageView ivImageSmall = (ImageView) view.findViewById(R.id.ivImageSmall);
        // Shows the small code view explicitly for the share poster.
        ivImageSmall.setVisibility(View.VISIBLE);

        Button button = (Button) view.findViewById(R.id.btShare);
        // Memory and disk caching are both skipped for the background image. The CustomTarget
        // draws the poster only once the image has arrived.
        RequestBuilder<Drawable> request = Glide.with(this).load(image).skipMemoryCache(true);
        request.diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The poster is assembled inside rlAll, the view that is captured later. Until
                // this callback runs, rlAll has no background or codes.
                rlAll.setBackground(resource);    //设置 RelativeLayout 的背景
                Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);    //二维码 logo
                // The main code encodes "groupbuy_<tuanid>_TTnum_<tt_number>", with the logo in
                // its centre, at 200×200 px.
                Bitmap createQRCode = AppUtils.createQRCode("groupbuy_" + tuanid + "_TTnum_" + PrefUtils.getParameter("tt_number"), 200, 200, logoBmp);    //生成二维码
                ivImage.setImageBitmap(createQRCode);
                //更新UI操作，根据logo和二维码Url生成二维码
                Bitmap logoBmp2 = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);    //二维码 logo
                // The second code encodes the quan_code text passed in, which is the xcx_img value
                // from the group reply.
                Bitmap createQRCode2 = AppUtils.createQRCode(quan_code, 200, 200, logoBmp2);    //生成二维码
                ivImageSmall.setImageBitmap(createQRCode2);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });


        // The builder's show() creates the window, and its attributes are then resized. For
        // example, a 1080×2340 px screen gives an 880×1940 px dialog, 200 px narrower and 400 px
        // shorter.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(view).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度
        int height = dm.heightPixels; // 屏幕高度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width - 200;
        lp.height = height - 400;
        dialog.getWindow().setAttributes(lp);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs storage read and write. PermissionX explains the reason first and
                // can forward the user to settings. Nothing happens unless every permission is
                // granted.
                PermissionX.init(GroupBuyingDetailActivity.this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> scope.showRequestReasonDialog
                                (deniedList, "保存图片过程中需要获取相机和媒体权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.
                                showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // Records privacy-policy consent with MobSDK before OnekeyShare is
                                // created.
                                MobSDK.submitPolicyGrantResult(true, null);
                                OnekeyShare oks = new OnekeyShare();

                                // The share page uses the Wechat platform with SSO authorization
                                // turned off.
                                oks.setPlatform(Wechat.NAME);//令编辑页面显示为Wechat的ui界面
                                oks.disableSSOWhenAuthorize();//关闭sso授权
                                oks.setText("分享团购海报");
                                oks.setTitle("沐沐-团购海报分享");
                                // Captures rlAll as it looks right now, saves it to the gallery
                                // and hands the same bitmap to the share. If capture or save
                                // throws, a toast is shown and the share is skipped.
                                try {
                                    Bitmap screenBmp = DonwloadSaveImg.captureView(rlAll);
                                    DonwloadSaveImg.donwloadImgBitmap(GroupBuyingDetailActivity.this, screenBmp);
                                    oks.setImageData(screenBmp);
                                } catch (Throwable throwable) {
                                    showToastShort("图片保存失败");
                                    return;
                                }

                                // Every share outcome (complete, error or cancel) closes the
                                // poster dialog.
                                oks.setCallback(new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                oks.show(GroupBuyingDetailActivity.this);

                                // The dialog is also closed as soon as the share page is opened,
                                // so the callbacks above usually find it already dismissed.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }


                            }
                        });
            }
        });

        // Back or an outside tap can close the poster without saving.
        dialog.setCancelable(true);
        dialog.show();

    }


    /**
     * Save-only version of the poster. It uses the same layout, background loading and two codes,
     * adds a line with the user's tt_number, and relabels the button to save instead of share.
     */
    public void showQuan(String image, String tuanid, String quan_code) {
        View view = LayoutInflater.from(this).inflate(R.layout.share_haibao_layout, null);
        RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rlAll);
        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
        TextView tvNumTT = (TextView) view.findViewById(R.id.tvNumTT);

        //小程序码
        ImageView ivImageSmall = (ImageView) view.findViewById(R.id.ivImageSmall);
        Button button = (Button) view.findViewById(R.id.btShare);
        // Relabels the shared layout's button, since this dialog saves but does not share.
        button.setText("保存");
        RequestBuilder<Drawable> request = Glide.with(this).load(image).skipMemoryCache(true);
        request.diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                rlAll.setBackground(resource);    //设置 RelativeLayout 的背景
                Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);    //二维码 logo
                Bitmap createQRCode = AppUtils.createQRCode("groupbuy_" + tuanid + "_TTnum_" + PrefUtils.getParameter("tt_number"), 200, 200, logoBmp);    //生成二维码
                ivImage.setImageBitmap(createQRCode);
                //更新UI操作，根据logo和二维码Url生成二维码
                Bitmap logoBmp2 = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);    //二维码 logo
                Bitmap createQRCode2 = AppUtils.createQRCode(quan_code, 200, 200, logoBmp2);    //生成二维码
                ivImageSmall.setImageBitmap(createQRCode2);
                // Prints the inviter's tt_number under the codes. It is set only once the
                // background image has loaded.
                tvNumTT.setText("邀请人沐沐号\n" + PrefUtils.getParameter("tt_number"));


            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // Sized like the share dialog: screen width minus 200 px and height minus 400 px.
        AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度
        int height = dm.heightPixels; // 屏幕高度
        WindowManager.LayoutParams lp = dialog01.getWindow().getAttributes();
        lp.width = width - 200;
        lp.height = height - 400;
        dialog01.getWindow().setAttributes(lp);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionX.init(GroupBuyingDetailActivity.this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> scope.showRequestReasonDialog
                                (deniedList, "保存图片过程中需要获取相机和媒体权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.
                                showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // If the capture or save throws, a toast is shown. The dialog is
                                // still closed afterwards, whether or not the save worked.
                                try {
                                    Bitmap screenBmp = DonwloadSaveImg.captureView(rlAll);
                                    DonwloadSaveImg.donwloadImgBitmap(GroupBuyingDetailActivity.this, screenBmp);
                                } catch (Throwable throwable) {
                                    showToastShort("图片保存失败");
                                }
                                if (dialog01 != null) {
                                    dialog01.dismiss();
                                }


                            }
                        });
            }
        });
        dialog01.setCancelable(true);
        dialog01.show();

    }


    //结束活动
    @Override
    protected void onDestroy() {
        // Stops polling. The Timer is cancelled so no new ticks start, and pending what=1 messages
        // are removed so a queued reload cannot run after destruction.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
    }
}
