/*
 * Shows the member centre: a two-column grid of membership plans, an inviter-number field,
 * membership status, and buttons to buy, claim free, ask someone else to pay, or scan. Startup
 * runs initView (binds views, registers for EventBus, sets up the grid), then initData (loads
 * plans), then onResume on every return (inviter number, free eligibility, membership status,
 * description text). The shared fields commonBean (chosen plan and price), payType (free or paid)
 * and code_end_time (existing membership) decide what the buy button does. After a successful
 * share, a Timer sends message 1 to handler every five seconds, and each message reloads the
 * status. onPause and onDestroy cancel that timer.
 */
package com.example.yjf.tata.wode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.pay.AppPay;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.MyQrCodeActivity;
import com.example.yjf.tata.wode.bean.RecoTTNumBean;
import com.example.yjf.tata.wode.bean.ScanOpenMemberBean;
import com.example.yjf.tata.wode.bean.UserFreeBean;
import com.example.yjf.tata.wode.bean.VIPListBean;
import com.example.yjf.tata.wode.bean.VipContentBean;
import com.example.yjf.tata.wode.bean.VipDisplayBean;
import com.example.yjf.tata.wode.bean.VipInfoTextBean;
import com.example.yjf.tata.wode.dialog.HuiYuanSuccessFragmentDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.ToastUtils;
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

//会员中心
public class HuiYuanZhongXinTwoActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.iv_saoyisao)
    ImageView iv_saoyisao;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The field has the same name as its inner class. Java reads the name as this field in
     * expressions, and as the class after new.
     */
    private TypeListAdapter TypeListAdapter;

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivEwCode)
    ImageView ivEwCode;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Stays null until user_info_vip answers. When it holds a value, buy() treats the user as an
     * existing member and sends order type 3 instead of 0.
     */
    private String code_end_time;
    /**
     * Membership info from the last user_info_vip reply. It is null until that request succeeds,
     * and the QR-code click reads it.
     */
    private VipContentBean.InfoBean info;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvXieYiTitle)
    TextView tvXieYiTitle;

    @BindView(R.id.llHelpPay)
    LinearLayout llHelpPay;

    @BindView(R.id.rlHuiYuan)
    RelativeLayout rlHuiYuan;
    @BindView(R.id.rbYue)
    RadioButton rbYue;
    @BindView(R.id.rbNian)
    RadioButton rbNian;
    @BindView(R.id.rbJi)
    RadioButton rbJi;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.rbBuyVip)
    RadioGroup rbBuyVip;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;

    @BindView(R.id.etQaoQing)
    EditText etQaoQing;
    @BindView(R.id.llQaoQing)
    LinearLayout llQaoQing;
    @BindView(R.id.tvHelpOtherPeople)
    TextView tvHelpOtherPeople;
    private int REQUEST_CODE_SCAN = 11111;
    @BindView(R.id.tvTitleOne)
    TextView tvTitleOne;
    @BindView(R.id.tvContentOne)
    TextView tvContentOne;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvContentTwo)
    TextView tvContentTwo;
    @BindView(R.id.tvTitleThree)
    TextView tvTitleThree;
    @BindView(R.id.tvContentThree)
    TextView tvContentThree;
    @BindView(R.id.tvQuanYi)
    TextView tvQuanYi;

    /**
     * The Handler is built with no Looper argument, so it uses the Looper of the thread that
     * creates the activity. The share timer runs on its own thread and only sends messages; the
     * network reload then runs here rather than on the timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1) {
                //更新ui数据
                getDataFromNet();
            }
        }
    };


    /**
     * Holds the intent's tt_number extra. It is filled only when the server returns no recommended
     * inviter number.
     */
    private String tt_number;

    /**
     * With no extra, onResume takes the getDataFromNet path. The inviter number then comes from
     * the server, or the user types it.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, HuiYuanZhongXinTwoActivity.class));
    }

    /**
     * The default share title. Each period radio button replaces it, and the help-pay share uses
     * whatever value it holds at that moment.
     */
    private String shareTitle = "我在沓沓APP想开通会员，请你帮我付个款吧";
    /**
     * Holds the selected plan's vip id and price. The first loaded plan fills it, each grid click
     * overwrites it, and buy(), the share link and the help-buy screen all read it.
     */
    private CommonBean commonBean = new CommonBean();

    /**
     * When a number is passed in, onResume locks the inviter field to it and checks free
     * eligibility right away.
     */
    public static void forward(Context context, String tt_number) {
        Intent intent = new Intent(context, HuiYuanZhongXinTwoActivity.class);
        intent.putExtra("tt_number", tt_number);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.wd_huiyuanzhongxin_two_activity;
    }

    @Override
    protected void initView() {
        // Views must be bound before anything below touches them. The isRegistered check keeps the
        // activity from being registered with EventBus twice.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //会员类型
        TypeListAdapter = new TypeListAdapter(R.layout.item_vip_price_layout);
        // Two columns with 10dp gaps. The false argument leaves no spacing on the outer edges.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, 10F), false));
        recyclerView.setAdapter(TypeListAdapter);
    }


    @Override
    protected void initListener() {
        // Each text change that leaves non-blank text sends a free-eligibility request. Clearing
        // the field sends none, so payType keeps its last value.
        etQaoQing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself, trimmed, rather than s. Input made only of spaces
                // therefore sends no request.
                String trim = etQaoQing.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    getVipType(trim);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Moves the highlight first, so the grid repaints with the tapped card selected
                // before the labels change.
                TypeListAdapter.setSelection(position);
                VIPListBean.DataBean.ListBean item1 = (VIPListBean.DataBean.ListBean) TypeListAdapter.getData().get(position);
                // A plan whose value is 19.9 gives the button label ¥19.9 followed by the open-now
                // text. The help-others label is built the same way.
                tvBuy.setText("¥" + item1.getVlaue() + "立即开通");
                tvHelpOtherPeople.setText("¥" + item1.getVlaue() + "帮人开通");
                commonBean.setVip(item1.getVip());
                commonBean.setMoney(item1.getVlaue());


            }
        });
    }

    //更新ui
    public void onEvent(MyEvent event) {
        // EventBus of this package calls public methods named onEvent by convention, on the thread
        // that posted the event.
        String msg = event.getMsg();
        String data = event.getData();
        // This message carries an inviter number in data. An invited order starts immediately, and
        // the number is put into the field, which also fires the text watcher and so getVipType.
        if (TextUtils.equals("获取会员信息支付", msg)) {
            if (!TextUtils.isEmpty(data)) {
                buy("Y", data);
                etQaoQing.setText(data);
            }
        }
        // The payment-success message does not use data. It fetches display text and shows it in
        // the success dialog. The free-claim path in onClick posts this same message.
        if (TextUtils.equals("会员支付成功", msg)) {

            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", PrefUtils.getParameter("user_id"));
            String url = "http://api.service.example:99/api/Home/vip_display";
            HttpUtils.postHttpMessage(url, params, VipDisplayBean.class, new RequestCallBack<VipDisplayBean>() {
                @Override
                public void requestSuccess(VipDisplayBean json) {
                    // Only code 1 shows the dialog. Failures and other codes are silent.
                    if (1 == json.getCode()) {

                        String dec = json.getData().getDec();

                        HuiYuanSuccessFragmentDialog huiYuanSuccessFragmentDialog = new HuiYuanSuccessFragmentDialog(HuiYuanZhongXinTwoActivity.this, dec + "");
                        huiYuanSuccessFragmentDialog.show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity. Cancelling the timer stops
        // the periodic reloads that would touch its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void initData() {
        getVipInfo();
    }

    /**
     * Loads the plan list under a progress dialog, which both callbacks close. A reply with code
     * other than 1, a null data or an empty list leaves the grid empty and commonBean unset.
     */
    private void getVipInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        showProgressDialog(false, "获取价格中。。。");
        String url = "http://api.service.example:99/api/Uservip/vip_list";
        HttpUtils.postHttpMessage(url, params, VIPListBean.class, new RequestCallBack<VIPListBean>() {
            @Override
            public void requestSuccess(VIPListBean json) {
                stopProgressDialog();
                if (1 == json.getCode()) {
                    VIPListBean.DataBean content = json.getData();
                    if (content != null) {
                        List<VIPListBean.DataBean.ListBean> list = content.getList();
                        if (list.size() > 0) {
                            TypeListAdapter.setNewData(list);
                            // Preselecting index 0 and copying it into commonBean means a buy tap
                            // with no grid click still orders the first plan.
                            TypeListAdapter.setSelection(0);
                            commonBean.setVip(list.get(0).getVip());
                            commonBean.setMoney(list.get(0).getVlaue());
                            tvBuy.setText("¥" + list.get(0).getVlaue() + "立即开通");
                            tvHelpOtherPeople.setText("¥" + list.get(0).getVlaue() + "帮人开通");
                        }
                    }

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when returning from payment, the scanner or settings, so these
        // requests repeat each time. An intent number takes priority over the server's recommended
        // number.
        String ttnumber = getIntent().getStringExtra("tt_number");
        if (!TextUtils.isEmpty(ttnumber)) {
            // Disabling focus and editing locks the inviter number. setText still fires the text
            // watcher, so getVipType is reached through the watcher as well as the explicit call.
            etQaoQing.setFocusable(false);
            etQaoQing.setFocusableInTouchMode(false);
            etQaoQing.setEnabled(false);
            etQaoQing.setText(ttnumber);
            getVipType(ttnumber);
        } else {
            getDataFromNet();
        }

        getTextContent();
    }

    /**
     * Sends an empty parameter map and fills three title/content pairs plus the rights text. On an
     * error or any code other than 1, the layout's own text stays.
     */
    private void getTextContent() {

        HashMap<String, String> params = new HashMap<>();
        String url = "http://api.service.example:99/api/Uservip/vip_info";
        HttpUtils.postHttpMessage(url, params, VipInfoTextBean.class, new RequestCallBack<VipInfoTextBean>() {
            @Override
            public void requestSuccess(VipInfoTextBean json) {
                if (1 == json.getCode()) {
                    VipInfoTextBean.DataBean data = json.getData();
                    tvTitleOne.setText(data.getScenic_title());
                    tvContentOne.setText(data.getScenic_vlaue());
                    tvTitleTwo.setText(data.getLow_title());
                    tvContentTwo.setText(data.getLow_vlaue());
                    tvTitleThree.setText(data.getShop_title());
                    tvContentThree.setText(data.getShop_vlaue());
                    tvQuanYi.setText(data.getInfo());

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Empty until getVipType succeeds. Only the exact string 1 switches tvBuy to the free-claim
     * request.
     */
    private String payType = "";

    /**
     * Sends the candidate inviter number together with the user's own stored tt_number. payType is
     * stored for any code-1 reply, but the UI changes only for type 1: the label reads ¥0, and
     * both help-pay controls are hidden. Other types do not show them again.
     */
    private void getVipType(String str) {
        HashMap<String, String> params = new HashMap<>();
        params.put("reco_tt_num", str);
        params.put("tt_number", PrefUtils.getParameter("tt_number"));
        String url = "http://api.service.example:99/api/Userfree/index";
        HttpUtils.postHttpMessage(url, params, UserFreeBean.class, new RequestCallBack<UserFreeBean>() {
            @Override
            public void requestSuccess(UserFreeBean json) {
                if (1 == json.getCode()) {//1免费
                    int type = json.getData().getType();
                    payType = type + "";
                    if (1 == type) {
                        tvBuy.setText("¥0立即开通");
                        tvHelpOtherPeople.setVisibility(View.GONE);
                        llHelpPay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Fires two independent requests whose replies can arrive in either order. The first decides
     * the inviter number; the second decides the member or non-member look of the header.
     */
    private void getDataFromNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        String url = "http://api.service.example:99/api/Home/reco_tt_num";
        HttpUtils.postHttpMessage(url, params, RecoTTNumBean.class, new RequestCallBack<RecoTTNumBean>() {
            @Override
            public void requestSuccess(RecoTTNumBean json) {
                // This endpoint signals success with code 200, while the plan and free endpoints
                // use 1.
                if (200 == json.getCode()) {
                    if (!TextUtils.isEmpty(json.getReco_tt_num())) {
                        // A recommended number from the server wins. It is locked into the field
                        // and checked for free eligibility.
                        etQaoQing.setText(json.getReco_tt_num());
                        etQaoQing.setFocusable(false);
                        etQaoQing.setFocusableInTouchMode(false);
                        etQaoQing.setEnabled(false);
                        getVipType(json.getReco_tt_num());

                    } else {
                        // With no server number, falls back to the intent extra, the same way
                        // onResume does.
                        tt_number = getIntent().getStringExtra("tt_number");
                        if (!TextUtils.isEmpty(tt_number)) {
                            etQaoQing.setFocusable(false);
                            etQaoQing.setFocusableInTouchMode(false);
                            etQaoQing.setEnabled(false);
                            etQaoQing.setText(tt_number);
                            getVipType(tt_number);
                        }
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {


            }
        });

        String url1 = "http://api.service.example:99/api/Scenic/user_info_vip";
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage(url1, params1, VipContentBean.class, new RequestCallBack<VipContentBean>() {
            @Override
            public void requestSuccess(VipContentBean json) {
                if (200 == json.getCode()) {
                    // Kept for the QR-code button. code_end_time copied from it changes how buy()
                    // builds the order.
                    info = json.getInfo();
                    if (info != null) {
                        code_end_time = info.getCode_end_time();
                        String level = info.getLevel();
                        // Levels 2 and 3 run identical code: the member-card look with expiry
                        // date, ID and QR icon, no scan icon, and light status-bar text on the
                        // dark card background.
                        if ("2".equals(level)) {
                            iv_common_back.setImageResource(R.mipmap.icon_kaitong_back);
                            iv_saoyisao.setImageResource(R.mipmap.icon_kaitong_scan);
                            tv_common_title.setTextColor(Color.parseColor("#D8BA98"));

                            tvDate.setText("有效期至:" + code_end_time);
                            tvState.setText("会员卡");
                            tvNumber.setText("ID:" + info.getTt_number());
                            ivEwCode.setVisibility(View.VISIBLE);
                            ivBg.setVisibility(View.GONE);
                            iv_saoyisao.setVisibility(View.GONE);
                            rlAll.setBackgroundResource(R.mipmap.bg_huiyuan_new);
                            ImmersionBar.with(HuiYuanZhongXinTwoActivity.this).statusBarDarkFont(false).init();
                        } else if ("3".equals(level)) {
                            iv_common_back.setImageResource(R.mipmap.icon_kaitong_back);
                            iv_saoyisao.setImageResource(R.mipmap.icon_kaitong_scan);
                            tv_common_title.setTextColor(Color.parseColor("#D8BA98"));

                            tvDate.setText("有效期至:" + code_end_time);
                            tvState.setText("会员卡");
                            tvNumber.setText("ID:" + info.getTt_number());
                            ivEwCode.setVisibility(View.VISIBLE);
                            ivBg.setVisibility(View.GONE);
                            iv_saoyisao.setVisibility(View.GONE);
                            rlAll.setBackgroundResource(R.mipmap.bg_huiyuan_new);
                            ImmersionBar.with(HuiYuanZhongXinTwoActivity.this).statusBarDarkFont(false).init();
                        } else {
                            iv_saoyisao.setVisibility(View.VISIBLE);

                            ImmersionBar.with(HuiYuanZhongXinTwoActivity.this).statusBarDarkFont(true).init();
                            iv_common_back.setImageResource(R.mipmap.icon_weikaiotng_back);
                            iv_saoyisao.setImageResource(R.mipmap.icon_weikaitong_scan);
                            tv_common_title.setTextColor(Color.parseColor("#333333"));
                        }

                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /*
     * 分享完成后计时，每隔5秒刷新一次界面
     * */
    private Timer timer;

    @Override
    protected void onPause() {
        // A cancelled Timer cannot be restarted, which is why onComplete creates a new one.
        // Returning to the screen does not restart the periodic refresh.
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    //自定义分享dialog
    private void showShareHelpPay(String title, String titleUrl, String text,
                                  String imageUrl, String url) {
        // Reports the privacy-policy grant to MobSDK before the share UI is built.
        MobSDK.submitPolicyGrantResult(true, null);
        // Shares only to the Wechat platform constant, with SSO disabled during authorisation.
        // Title, text, image and link come from the arguments.
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        oks.setPlatform(Wechat.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //信息设置
        oks.setTitle(title);//信息标题
        oks.setTitleUrl(titleUrl);//标题链接
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        //链接
        oks.setUrl(url);
        // 分享成功后开始定时刷新
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Cancelling any earlier timer keeps repeated shares from stacking several refresh
                // loops.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // First tick after one second, then every five seconds. Each tick only sends what
                // = 1, which handler turns into getDataFromNet.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }, 1000, 5000);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Shown with the application context, not the activity.
        oks.show(App.context);
    }

    @OnClick({R.id.tvXieYi, R.id.tvBuy, R.id.rbYue,
            R.id.rbNian, R.id.rbJi, R.id.tvHelpOtherPeople,
            R.id.iv_saoyisao, R.id.llHelpPay, R.id.ivEwCode,
            R.id.ll_common_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ivEwCode:
                // Opens the QR-code screen with the member number from info. The ivEwCode icon is
                // only made visible when info reports level 2 or 3.
                startActivity(new Intent(HuiYuanZhongXinTwoActivity.this, MyQrCodeActivity.class).
                        putExtra("tt_number", info.getTt_number() + ""));
                break;
            case R.id.llHelpPay:
                // Both links carry the user id and the trimmed inviter number, or an empty number
                // when the field is blank. The click-through link also carries the selected vip
                // from commonBean.
                showShareHelpPay(shareTitle,
                        "http://h5.service.example/h5-df/?userId=" + PrefUtils.getParameter("user_id") +
                                "&ttNumber=" + (TextUtils.isEmpty(etQaoQing.getText().toString().trim()) ? "" : etQaoQing.getText().toString().trim()),
                        "沓沓疯狂旅游季，沓沓会员享景区免门票，购票享会员现金立减等超值优惠~",
                        "http://img.service.example/APP/dfbgimg.jpg",
                        "http://h5.service.example/h5-df/?userId=" + PrefUtils.getParameter("user_id") + "&vip=" + commonBean.getVip() +
                                "&ttNumber=" + (TextUtils.isEmpty(etQaoQing.getText().toString().trim()) ? "" : etQaoQing.getText().toString().trim()));
                break;
            case R.id.rbYue:
                // The period radio buttons change only the labels and the share title. commonBean
                // is untouched, so orders and help-buy still use the plan chosen in the grid.
                tvBuy.setText("¥5.9立即开通");
                tvHelpOtherPeople.setText("¥5.9帮人开通");
                shareTitle = "我在沓沓APP想开通月会员，请你帮我付个款吧";
                break;
            case R.id.rbNian:
                tvBuy.setText("¥19.9立即开通");
                tvHelpOtherPeople.setText("¥19.9帮人开通");
                shareTitle = "我在沓沓APP想开通年会员，请你帮我付个款吧";
                break;
            case R.id.rbJi:
                tvBuy.setText("¥9.9立即开通");
                tvHelpOtherPeople.setText("¥9.9帮人开通");
                shareTitle = "我在沓沓APP想开通季会员，请你帮我付个款吧";
                break;
            case R.id.tvXieYi: {
                // Opens the VIP agreement page in the shared web activity. NEW_TASK is added
                // because the intent is built on the application context.
                Intent intent = new Intent(App.context, CommonWebActivity.class);
                intent.putExtra("url", ConstantsFiled.privacy_vip_address);
                intent.putExtra("type", "vipservice");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case R.id.tvHelpOtherPeople:
                // Passes the selected plan's vip and price to the help-buy screen.
                HuiYuanZhongXinHelpBuyActivity.forward(this, commonBean.getVip(), commonBean.getMoney());
                break;

            case R.id.tvBuy:
                // Free path: claims membership with the trimmed inviter number. Code 1 posts the
                // success event, which this activity itself receives to show the dialog, and
                // reloads status. The server message is shown as a toast in every successful
                // reply.
                if (payType.equals("1")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("reco_tt_num", etQaoQing.getText().toString().trim() + "");
                    params.put("tt_number", PrefUtils.getParameter("tt_number"));
                    String url = "http://api.service.example:99/api/Userfree/free";
                    HttpUtils.postHttpMessage(url, params, UserFreeBean.class, new RequestCallBack<UserFreeBean>() {
                        @Override
                        public void requestSuccess(UserFreeBean json) {
                            if (1 == json.getCode()) {
                                EventBus.getDefault().post(new MyEvent("会员支付成功"));
                                getDataFromNet();
                            }
                            ToastUtils.showToast(App.context, json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });
                } else {
                    // Paid path: any non-empty, untrimmed field text makes an invited order;
                    // otherwise a plain order is made.
                    if (!TextUtils.isEmpty(etQaoQing.getText().toString())) {
                        buy("Y", etQaoQing.getText().toString());
                    } else {
                        buy("N", "");
                    }
                }
                break;
            case R.id.iv_saoyisao:
                // Logged-out users go to login instead. Logged-in users are asked for camera and
                // storage permission, with a reason dialog first and a dialog pointing to settings
                // for permanently denied permissions.
                if (AppUtils.IsLogin()) {

                    PermissionX.init(this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                                scope.showRequestReasonDialog(deniedList, "使用扫码过程中需要获取相机、存储权限才能正常使用", "允许", "拒绝");
                            })
                            .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                                scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    ScanActivity.forward(this, "huiyuan");
                                } else {
                                    // If any permission is refused, opens this app's details page
                                    // in system settings and explains with a toast.
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    Toast.makeText(this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                                }
                            });
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

        }
    }

    /**
     * 生成订单
     */
    private void buy(String isYaoQing, String tt_number) {
        // The dialog stays up until either callback closes it. Example: isYaoQing Y, an empty
        // code_end_time and number 123 send type 0 with tt_number 123; a known expiry date sends
        // type 3 with an empty tt_number. An invited number is saved to prefs in both invited
        // cases.
        showProgressDialog(false, "正在生成订单...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("like_type", "1");
        map.put("vip", commonBean.getVip() + "");
        if (isYaoQing.equals("Y")) {
            if (!TextUtils.isEmpty(code_end_time)) {
                //已有会员有效期
                map.put("type", "3");
                map.put("tt_number", "");
            } else {
                map.put("tt_number", tt_number);
                map.put("type", "0");
            }
            PrefUtils.putString(App.context, "invite_tt_number", tt_number);
        } else {
            if (!TextUtils.isEmpty(code_end_time)) {
                //已有会员有效期
                map.put("type", "3");
            } else {
                map.put("type", "0");
            }
            map.put("tt_number", "");
        }
        String url = "http://api.service.example:99/api/Scenic/addmemberorderinfo";
        HttpUtils.postHttpMessage(url, map, ScanOpenMemberBean.class, new RequestCallBack<ScanOpenMemberBean>() {
            @Override
            public void requestSuccess(ScanOpenMemberBean json) {
                stopProgressDialog();
                // Only code 200 with a non-empty order number opens payment, tagged huiyuan. Other
                // codes show the server message; a missing order number does nothing.
                if (200 == json.getCode()) {
                    ScanOpenMemberBean.ContentBean content = json.getContent();
                    if (content != null) {
                        if (!TextUtils.isEmpty(content.getOrder_number())) {
                            AppPay.forward(HuiYuanZhongXinTwoActivity.this, content.getOrder_number(), "huiyuan");
                        }
                    }
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Keeps a single selected index, starting at -1 so nothing is selected. convert compares it
     * with each holder's adapter position.
     */
    class TypeListAdapter extends BaseQuickAdapter<VIPListBean.DataBean.ListBean, BaseViewHolder> {
        private int selected = -1;

        public TypeListAdapter(int layoutResId) {
            super(layoutResId);
        }

        //选择想要默认选中项的代码
        public void setSelection(int position) {
            this.selected = position;
            // Rebinds every row, so the old card loses its highlight and the new one gains it.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, VIPListBean.DataBean.ListBean item) {
            ImageView ivPrice = helper.getView(R.id.ivPrice);
            // The selected card loads the imgnew image and sets itemView's selected state for its
            // drawables. The other cards load img and clear that state.
            if (selected == helper.getAdapterPosition()) {
                helper.itemView.setSelected(true);

                Picasso.with(mContext).load(item.getImgnew()).into(ivPrice);
            } else {
                Picasso.with(mContext).load(item.getImg()).into(ivPrice);
                helper.itemView.setSelected(false);
            }
        }
    }
}
