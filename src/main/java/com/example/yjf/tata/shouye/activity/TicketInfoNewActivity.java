/*
 * Shows the detail page for one scenic ticket and leads the user from it into buying. forward
 * packs the ids and flags into the intent, initView reads them and wires three lists and an image
 * banner, and initData starts getPrice, which posts the ids and fills the prices, texts, lists and
 * banner from the reply. The buy button checks login first, then asks the server for the user's
 * status and, by that status, shows a dialog or opens an order-confirm screen chosen by jump_type.
 * The activity stays registered on EventBus from initView to onDestroy so a payment-success event
 * can close it.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.adapter.BuyRulesAdapter;
import com.example.yjf.tata.shouye.adapter.InfoListAdapter;
import com.example.yjf.tata.shouye.adapter.PhoneListAdapter;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.SelectTickIdinfoBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.TicketInfoUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketInfoNewActivity extends BaseActivity {

    @BindView(R.id.tvBaoZhang)
    TextView tvBaoZhang;
    @BindView(R.id.tvXianZhi)
    TextView tvXianZhi;
    @BindView(R.id.tvXuZhi)
    TextView tvXuZhi;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvPTBuTieTitle)
    TextView tvPTBuTieTitle;
    /**
     * Filled from the launching intent in initView. id goes to both server requests, ticket_id is
     * sent by getPrice and passed on to the order screens, jump_type picks the order screen, and
     * ticket_type is only stored.
     */
    private String id;
    private String ticket_id;
    private String jump_type;
    private String ticket_type;

    /**
     * Puts five extras on the intent. invite_code is never copied into a field; the buy flow reads
     * it back from getIntent() when the user proceeds, so it must be passed here to reach the
     * order screen.
     */
    public static void forward(Context context, String id, String ticket_id, String jump_type, String ticket_type,String invite_code) {
        Intent intent = new Intent(App.context, TicketInfoNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("ticket_id", ticket_id);
        intent.putExtra("jump_type", jump_type);
        intent.putExtra("ticket_type", ticket_type);
        intent.putExtra("invite_code", invite_code);
        context.startActivity(intent);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_ticket_info_new;
    }

    @BindView(R.id.recycler_details_explain)
    RecyclerView recycler_details_explain;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.recycler_rules_use)
    RecyclerView recycler_rules_use;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.llLiJian)
    LinearLayout llLiJian;

    @BindView(R.id.llPingTai)
    LinearLayout llPingTai;
    @BindView(R.id.tvBuTieGetMoney)
    TextView tvBuTieGetMoney;
    @BindView(R.id.tvLingShouPrice)
    TextView tvLingShouPrice;
    private InfoListAdapter infoListAdapter;
    private BuyRulesAdapter rulesAdapter;
    private BuyRulesAdapter useRulesAdapter;
    @BindView(R.id.tvBuTiePrice)
    TextView tvBuTiePrice;
    @BindView(R.id.tvLiJianPrice)
    TextView tvLiJianPrice;

    @BindView(R.id.tvJianHao)
    TextView tvJianHao;
    @BindView(R.id.tvJianHaoOne)
    TextView tvJianHaoOne;


    /**
     * Runs before initData. By the time getPrice's callback writes to the views and adapters, they
     * are bound and attached.
     */
    @Override
    protected void initView() {
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before the next line, which is the first use of a bound view.
        ButterKnife.bind(this);
        tv_title.setText("详情");
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).keyboardEnable(true).init();
        // Each extra is null if the caller did not put it. A null jump_type falls through to the
        // default order screen in onViewClicked.
        id = getIntent().getStringExtra("id");
        ticket_id = getIntent().getStringExtra("ticket_id");
        jump_type = getIntent().getStringExtra("jump_type");
        ticket_type = getIntent().getStringExtra("ticket_type");
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_details_explain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_rules_use.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The two BuyRulesAdapter instances differ only in item layout. One shows scenic_dec and
        // the other guize once data arrives.
        infoListAdapter = new InfoListAdapter(R.layout.item_ticket_info_xiangxi_layout);
        rulesAdapter = new BuyRulesAdapter(R.layout.item_ticket_info_buy_layout);
        useRulesAdapter = new BuyRulesAdapter(R.layout.item_ticket_info_use_layout);
        recycler_details_explain.setAdapter(infoListAdapter);
        recyclerRules.setAdapter(rulesAdapter);
        recycler_rules_use.setAdapter(useRulesAdapter);
        // imgList is still empty at this point. getPrice adds the image addresses to this same
        // list and then calls mViewPager.create, so the field must not be replaced with a new
        // list.
        AppUtils.viewPger(this, mViewPager, imgList);
        mViewPager.setAdapter(new ShouYeBannerAdapter());

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The only data load; there is no reload, so the page shows whatever the first successful
        // reply gave.
        getPrice();
    }

    /**
     * Holds the scenic phone string in search_name. The iv_caidan click reads it, and while it is
     * empty that click dials the fixed fallback number.
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * Stays null until getPrice succeeds with code 200. The three notice clicks test it for null
     * before use.
     */
    SelectTickIdinfoBean.ContentBean content;

    /**
     * Posts id, ticket_id and the stored user_id. The progress dialog opened here is closed on
     * every path: success, non-200 code and request error.
     */
    private void getPrice() {
        showProgressDialog(false, "正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("ticket_id", ticket_id);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.scenic-tickets.example:99/api/Scenic/selectTickIdinfo", map, SelectTickIdinfoBean.class, new RequestCallBack<SelectTickIdinfoBean>() {
            @Override
            public void requestSuccess(SelectTickIdinfoBean json) {
                // Any code other than 200 only closes the dialog, so the views keep their layout
                // defaults.
                if (json.getCode() == 200) {
                    stopProgressDialog();
                    content = json.getContent();
                    // Appending an empty string turns each value into text whatever its type.
                    tvTicketName.setText(content.getTicket_type() + "");
                    tvBuTieGetMoney.setText(content.getMember_ticket_price() + "");
                    tvTotalMoney.setText(content.getBt_ticket_price() + "");
                    tvLingShouPrice.setText(content.getBiao_price() + "");
                    tvBuTiePrice.setText(content.getPtbt_prise() + "");
                    tvLiJianPrice.setText(content.getLqlj_prise() + "");
                    tvXianZhi.setText(content.getLimitation() + "");
                    tvXuZhi.setText(content.getInstructions() + "");
                    tvBaoZhang.setText(content.getGuarantee() + "");
                    infoListAdapter.setNewData(content.getDetails_list());
                    rulesAdapter.setNewData(content.getScenic_dec());
                    useRulesAdapter.setNewData(content.getGuize());
                    // Decides which discount rows appear. Only the exact strings "0" and "0.0"
                    // count as zero. Example: ptbt "0" and lqlj "5" show the platform row retitled
                    // to the instant-reduction label with price 5, and hide the second row. Both
                    // nonzero show both rows and both minus signs.
                    String lqlj_prise = content.getLqlj_prise();
                    String ptbt_prise = content.getPtbt_prise();
                    if (ptbt_prise.equals("0") || ptbt_prise.equals("0.0")) {
                        // Both discounts are zero, so all four discount views hide. INVISIBLE
                        // keeps their space in the layout.
                        if (lqlj_prise.equals("0") || lqlj_prise.equals("0.0")) {
                            tvJianHao.setVisibility(View.INVISIBLE);
                            llLiJian.setVisibility(View.INVISIBLE);
                            tvJianHaoOne.setVisibility(View.INVISIBLE);
                            llPingTai.setVisibility(View.INVISIBLE);
                        } else {
                            tvJianHaoOne.setVisibility(View.VISIBLE);
                            // The platform row is reused to show the reduction amount, overwriting
                            // the subsidy price set above.
                            tvPTBuTieTitle.setText("立减券");
                            tvBuTiePrice.setText(content.getLqlj_prise() + "");
                            //显示平台
                            llPingTai.setVisibility(View.VISIBLE);
                            tvJianHao.setVisibility(View.INVISIBLE);
                            llLiJian.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A platform subsidy exists, so its row and minus sign always show. The
                        // reduction row then depends only on lqlj.
                        tvJianHaoOne.setVisibility(View.VISIBLE);
                        llPingTai.setVisibility(View.VISIBLE);
                        if (lqlj_prise.equals("0") || lqlj_prise.equals("0.0")) {
                            tvJianHao.setVisibility(View.INVISIBLE);
                            llLiJian.setVisibility(View.INVISIBLE);
                        } else {
                            tvJianHao.setVisibility(View.VISIBLE);
                            llLiJian.setVisibility(View.VISIBLE);
                        }
                    }

                    // The phone field may hold several numbers separated by commas; tiShi splits
                    // them when the user asks to call.
                    commonBean.setSearch_name(content.getPhone());
                    // Image addresses arrive as one comma-separated string. For example,
                    // "a.jpg,b.jpg" adds two pages to imgList before the banner is created.
                    List<String> split = Arrays.asList(content.getImg_list().split(","));
                    if (split.size() > 0) {
                        for (String s : split) {
                            imgList.add(s);
                        }
                        mViewPager.create(imgList);
                    }
                } else {
                    stopProgressDialog();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Shared between initView, which hands it to the banner setup, and getPrice, which fills it.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    /**
     * Splits the comma-separated phone string into a list inside a dialog and dials the tapped
     * number. For example, "111,222" shows two rows.
     */
    private void tiShi(String phone) {
        final View view = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog, null);
        final PhoneListAdapter mQuickEnterAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog)
                .setView(view);

        List<String> strings = Arrays.asList(phone.split(","));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mQuickEnterAdapter);
        mQuickEnterAdapter.setNewData(strings);
        // Size changes are applied after show so they override the size the dialog took on
        // showing. On a 1080×2340 screen the dialog becomes 864 wide (1080*4/5) and 1170 tall.
        final AlertDialog dialog01 = builder.show();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        WindowManager.LayoutParams attributes = dialog01.getWindow().getAttributes();
        attributes.width = (widthPixels * 4) / 5;
        attributes.height = heightPixels / 2;
        dialog01.getWindow().setAttributes(attributes);
        mQuickEnterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The dialog closes once the dialer is started.
                Uri data = Uri.parse("tel:" + adapter.getItem(position) + "");
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                startActivity(intent);
                dialog01.dismiss();
            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }

    /**
     * One handler for all six clickable views, told apart by view id.
     */
    @OnClick({R.id.ll_common_back, R.id.tvXuZhi, R.id.tvXianZhi, R.id.tvBaoZhang, R.id.iv_submit, R.id.iv_caidan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_submit:
                // A user who is not logged in gets a toast and the login screen, and no request is
                // sent.
                if (AppUtils.IsLogin()) {
                    showProgressDialog(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("ticketinfo_id", id);
                    HttpUtils.postHttpMessage("http://api.scenic-tickets.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                        @Override
                        public void requestSuccess(SubscribeStatusBean json) {
                            stopProgressDialog();
                            // A non-200 code, or a user_status outside 0 to 3, only closes the
                            // progress dialog. The four status branches each show a two-button
                            // dialog or move on to ordering.
                            if (200 == json.getCode()) {
                                // Status 1 offers a button that opens ShiMingMessageActivity.
                                // Cancel only closes the dialog.
                                if (1 == json.getUser_status()) {
                                    new DialogUtils.Builder(TicketInfoNewActivity.this, true, true, ConstantsFiled.buy_weishiming, "填写"
                                            , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            startActivity(new Intent(TicketInfoNewActivity.this, ShiMingMessageActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).create().show();
                                } else if (2 == json.getUser_status()) {
                                    // Read from the intent here, not from a field. A null or empty
                                    // code is sent on as "".
                                    String invite_code = getIntent().getStringExtra("invite_code");
                                    // jump_type "1" and "2" both open ZhuanLieOrderConfirmActivity
                                    // and differ only in its last argument, 0 or 1. Any other
                                    // value, null included, opens BuyTicketOrderConfirmActivity
                                    // with vip_pt set to 0.
                                    if ("1".equals(jump_type)) {
                                        Log.e("invite_code", invite_code+"");
                                        ZhuanLieOrderConfirmActivity.forward(TicketInfoNewActivity.this, id + "", ticket_id + "", TextUtils.isEmpty(invite_code) ? "" : invite_code, 0, 0);
                                    } else if ("2".equals(jump_type)) {
                                        ZhuanLieOrderConfirmActivity.forward(TicketInfoNewActivity.this, id + "", ticket_id + "", TextUtils.isEmpty(invite_code) ? "" : invite_code, 0, 1);
                                    } else {
                                        Intent intent = new Intent(TicketInfoNewActivity.this, BuyTicketOrderConfirmActivity.class);
                                        intent.putExtra("id", id + "");
                                        intent.putExtra("ticket_id", ticket_id + "");
                                        intent.putExtra("vip_pt", 0);
                                        intent.putExtra("invite_code", TextUtils.isEmpty(invite_code) ? "" : invite_code);
                                        startActivity(intent);
                                    }
                                } else if (3 == json.getUser_status()) {
                                    new DialogUtils.Builder(TicketInfoNewActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费"
                                            , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            HuiYuanZhongXinTwoActivity.forward(TicketInfoNewActivity.this);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else if (json.getUser_status() == 0) {
                                    new DialogUtils.Builder(TicketInfoNewActivity.this, true, true, ConstantsFiled.qiangpiao_tips, "开通"
                                            , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            HuiYuanZhongXinTwoActivity.forward(TicketInfoNewActivity.this);

                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                }
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            stopProgressDialog();
                        }
                    });
                } else {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(TicketInfoNewActivity.this, LoginFirstStepActivity.class));
                }
                break;
            case R.id.tvBaoZhang:
                // Each of the three notice texts needs the page loaded and a nonempty scenic_dec
                // list. Before that, a tap does nothing.
                if (content != null && content.getScenic_dec().size() > 0) {
                    // All three notice clicks pass the same scenic_dec list and differ only in the
                    // title given to TicketInfoUtils.show.
                    TicketInfoUtils.show(TicketInfoNewActivity.this, content.getScenic_dec(), "保障");
                }
                break;
            case R.id.tvXuZhi:
                if (content != null && content.getScenic_dec().size() > 0) {
                    TicketInfoUtils.show(TicketInfoNewActivity.this, content.getScenic_dec(), "须知");
                }
                break;
            case R.id.tvXianZhi:
                if (content != null && content.getScenic_dec().size() > 0) {
                    TicketInfoUtils.show(TicketInfoNewActivity.this, content.getScenic_dec(), "限制");
                }
                break;
            case R.id.ll_common_back:
                // Closes the page without a result. Screens opened from here keep running.
                finish();
                break;
            case R.id.iv_caidan:
                // Uses the loaded phone string when present. Otherwise it dials a fixed number
                // directly, with no dialog.
                if (!TextUtils.isEmpty(commonBean.getSearch_name())) {
                    tiShi(commonBean.getSearch_name());
                } else {
                    Uri data = Uri.parse("tel:" + "000-00000000" + "");
                    Intent intent = new Intent(Intent.ACTION_DIAL, data);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, events would still reach the
        // destroyed activity.
        EventBus.getDefault().unregister(this);//解除注册eventbus
    }

    /**
     * EventBus in this package delivers events to public methods named onEvent. Either of the two
     * payment-success messages closes the page, and any other message is ignored.
     */
    public void onEvent(MyEvent event) {
        //收到自定义事件后的处理
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            finish();
        } else if (TextUtils.equals("支付成功web", msg)) {
            finish();
        }
    }

}
