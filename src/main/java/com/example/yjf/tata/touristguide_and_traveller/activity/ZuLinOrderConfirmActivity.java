/*
 * A checkout screen for leasing an item. It loads the item's title and banner images, the list of
 * lease durations and the user's coupon and price, then lets the user pick a date, a duration, a
 * quantity, travellers and the subsidy, balance and coupon options. It submits the order with
 * names and AES-encrypted card numbers, then goes either to a payment sheet or to a server-side
 * deduction, depending on the order response. The fields commonBean, ticketNum, vip_pt,
 * lingqian_dikou and needIDInfo hold the choices made so far. Each pricing request reads these
 * fields when it is sent, so handlers change them first and then call totalMoney. Payment results
 * come back as EventBus messages and are handled in onEvent.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PaySucceedActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.pop.PopupInputCard;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.adapter.TicketIDMemberInfoAdapter;
import com.example.yjf.tata.shouye.bean.AddticketorderinfoBean;
import com.example.yjf.tata.shouye.bean.IDCardInfoBean;
import com.example.yjf.tata.shouye.bean.PurchaseNotesBean;
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.shouye.bean.VipRedPackageListBean;
import com.example.yjf.tata.ticket.ScenicUserListBean;
import com.example.yjf.tata.ticket.dialog.ChooseTicketMemberDialog;
import com.example.yjf.tata.touristguide_and_traveller.adapter.ChooseDateListAdapter;
import com.example.yjf.tata.touristguide_and_traveller.adapter.ChooseTimeListAdapter;
import com.example.yjf.tata.touristguide_and_traveller.bean.LeaseDateListBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LeaseInfoBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LeaseTimeListBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuLinOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.cb_dikou)
    CheckBox cbDikou;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaitong;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.layout_one_member_info)
    LinearLayout layoutOneMemberInfo;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_checked_shenquan)
    ImageView ivCheckedShenquan;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.rl_dikou)
    RelativeLayout rlDikou;
    @BindView(R.id.tv_tibi)
    TextView tvTibi;
    @BindView(R.id.two_tv_huiyuan_price1)
    TextView tvHuiyuanPrice;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.fenge_view)
    View fengeView;
    @BindView(R.id.ll_goumai_xuzhi)
    LinearLayout llGoumaiXuzhi;
    @BindView(R.id.recycler_goumaixuzhi)
    RecyclerView recyclerGoumaixuzhi;
    @BindView(R.id.tv_goumaixuzhi)
    TextView tvGoumaixuzhi;
    @BindView(R.id.recycler_pics_introduce)
    RecyclerView recyclerPicsIntroduce;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.tv_t_money)
    TextView tv_t_money;
    @BindView(R.id.btn_add_chengke)
    ImageView btn_add_chengke;
    @BindView(R.id.recycler_member)
    RecyclerView recyclerMember;
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;
    @BindView(R.id.ll_choose_hongbao)
    ShadowLayout llChooseHongbao;
    @BindView(R.id.ll_hongbao_yixuan)
    LinearLayout llHongbaoYixuan;
    @BindView(R.id.recycler_details_explain)
    RecyclerView recyclerDetailsExplain;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.tv_hongbao_jine)
    TextView tvHongbaoJine;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.tv_lingqian_yue)
    TextView tvLingqianYue;
    @BindView(R.id.iv_moren_lingqian)
    ImageView ivMorenLingqian;
    @BindView(R.id.sl_lingqian)
    ShadowLayout slLingqian;
    @BindView(R.id.sl_hongbao)
    ShadowLayout slHongbao;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.recycler_more_member_info)
    RecyclerView recyclerMoreMemberInfo;
    @BindView(R.id.tvChooseDate)
    TextView tvChooseDate;
    @BindView(R.id.layout_date_list)
    ShadowLayout layoutDateList;
    @BindView(R.id.tag_today)
    ImageView tagToday;
    @BindView(R.id.sl_today)
    ShadowLayout slToday;
    @BindView(R.id.tag_tomorrow)
    ImageView tagTomorrow;
    @BindView(R.id.sl_tomorrow)
    ShadowLayout slTomorrow;
    @BindView(R.id.tag_day_3)
    ImageView tagDay3;
    @BindView(R.id.sl_day_3)
    ShadowLayout slDay3;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.tv_tomorrow_price)
    TextView tvTomorrowPrice;
    @BindView(R.id.tv_day_3_price)
    TextView tvDay3Price;
    @BindView(R.id.ll_day_3)
    LinearLayout llDay3;
    @BindView(R.id.ll_more_day)
    LinearLayout llMoreDay;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tvYaJin)
    TextView tvYaJin;
    @BindView(R.id.tv_youhui_title)
    TextView tvYouhuiTitle;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;
    @BindView(R.id.sl_youhui)
    ShadowLayout slYouhui;
    @BindView(R.id.sl_butie)
    ShadowLayout sl_butie;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.ll_lingqian)
    LinearLayout llLingqian;
    /**
     * Lease id from the intent extra "id". It is sent as lease_id in the duration list and date
     * list requests.
     */
    private String id;
    /**
     * From the intent extra ticket_id. It is sent as lease_id in the item info, price and order
     * requests, while id serves the duration and date lists.
     */
    private String ticket_id;
    /**
     * Holds the chosen duration id, set by clickDay1 to clickDay3 or by the duration dialog, and
     * the chosen date string. getId is sent as lease_time_id in the coupon, price and order
     * requests, so it must be set before those requests carry a real duration.
     */
    private CommonBean commonBean=new CommonBean();
    /**
     * Unit price string from the last successful price response, sent back unchanged as
     * ticket_price in the order. It stays empty until a price response with code 200 arrives.
     */
    String ticketPrice = "";
    /**
     * Subsidy flag, 0 or 1. It starts from the intent extra, is flipped by the sl_butie card, and
     * is sent with both the price and the order requests.
     */
    int vip_pt = 0;
    /**
     * Balance flag, 0 or 1, flipped by the sl_lingqian card and sent as balance in the price and
     * order requests.
     */
    int lingqian_dikou = 0;
    private RulesAdapter rulesAdapter;
    private RulesAdapter detailsExplainAdapter;
    private PicIntroduceAdapter picIntroduceAdapter;
    private XuZhiAdapter xuZhiAdapter;
    /**
     * Coupon detail text from the latest coupon response. It is shown as a toast when the coupon
     * row is tapped while its checkbox is hidden.
     */
    private String detailsInfo;
    // 成员列表
    private MemberAdapter memberAdapter;
    //是否需要添加成员的标记
    int needIDInfo = 0;
    //加载页面
    private LoadingLayout wrap;
    /**
     * The server may replace this requested count with the buy_num from the price response, so
     * tvTicketNum always shows the count the server last returned.
     */
    int ticketNum = 1;//购买数量
    /**
     * Overwritten by every coupon response. It is sent as coupon_id only while ivCheckedShenquan
     * is selected.
     */
    private String curRedPackageId = "";//购买门票使用的红包 id
    /**
     * Created once in initView and reused on every add-member tap. The handler returns early while
     * the dialog is visible, so it is never shown twice at once.
     */
    private ChooseTicketMemberDialog chooseTicketMemberDialog;
    /**
     * Intent extra passed through to the order request as tt_number.
     */
    private String invite_code;
    /**
     * Holds one IDCardInfoBean row per ticket. It starts with a single row filled from saved
     * preferences, and after each price response it grows or shrinks to the returned quantity.
     */
    private TicketIDMemberInfoAdapter ticketIDMemberInfoAdapter;
    /**
     * Taken from the price response; only the value "0" shows the date row layoutDateList.
     */
    private String date_type;
    /**
     * Index of the last date picked in the date dialog, used to re-highlight it when the dialog
     * opens again.
     */
    private int choosePositon=0;
    /**
     * Index of the chosen duration, shared by the three quick buttons (0 to 2) and the duration
     * dialog so both show the same selection.
     */
    private int choosePositonTime=0;
    String selectedTime = "";
    /**
     * Duration options from the server. clickDay1 to clickDay3 read indexes 0, 1 and 2 directly,
     * so they need a list with enough entries. setDay only shows a button when its index exists.
     */
    private List<LeaseTimeListBean.DataBean> dateList;
    int tiQianDays = 0;
    @Override
    protected int initContentView() {
        return R.layout.activity_zulin_order_confirm;
    }

    @Override
    protected void initListener() {
    }

    /**
     * Registers for payment events, binds the views, reads the intent extras, fills the identity
     * fields from saved preferences and sets up every list adapter. No request is sent here;
     * initData starts the loading.
     */
    @Override
    protected void initView() {
        // The guard prevents a second registration if this runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init();
        // A missing vip_pt extra defaults to 0, so the subsidy icon starts selected only when the
        // caller passed 1.
        vip_pt = getIntent().getIntExtra("vip_pt",0);
        ivMoren.setSelected(vip_pt == 1);
        id = getIntent().getStringExtra("id");
        ticket_id = getIntent().getStringExtra("ticket_id");
        invite_code = getIntent().getStringExtra("invite_code");
        chooseTicketMemberDialog = new ChooseTicketMemberDialog();

        // The name and card number saved after the last successful order (see generateOrder) fill
        // both the single-person fields and the first info row below.
        String cur_idcard_name = PrefUtils.getParameter(ConstantsFiled.cur_idcard_name);
        String cur_idcard_num = PrefUtils.getParameter(ConstantsFiled.cur_idcard_num);
        etName.setText(TextUtils.isEmpty(cur_idcard_name) ? "" : cur_idcard_name);
        etIdcardNum.setText(TextUtils.isEmpty(cur_idcard_num) ? "" : cur_idcard_num);

        //使用说明
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);

        //详细说明
        llExplain.setVisibility(View.GONE);
        detailsExplainAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerDetailsExplain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerDetailsExplain.setAdapter(detailsExplainAdapter);

        //加载页面
        wrap = LoadingLayout.wrap(ll_content);
        // The content stays behind the loading view until a price response with code 200 calls
        // showContent. Retry reruns only the coupon-then-price chain, not the item info or
        // duration list requests.
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                totalMoney();
            }
        });

        /**
         * 购买须知
         */
        xuZhiAdapter = new XuZhiAdapter(R.layout.item_goumaixuzhi);
        recyclerGoumaixuzhi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerGoumaixuzhi.setAdapter(xuZhiAdapter);
        //图文介绍
        picIntroduceAdapter = new PicIntroduceAdapter(R.layout.item_pics);
        recyclerPicsIntroduce.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerPicsIntroduce.setAdapter(picIntroduceAdapter);

        //需要订票人信息的适配器
        ticketIDMemberInfoAdapter = new TicketIDMemberInfoAdapter(R.layout.item_member_info_buy_ticket);
        recyclerMoreMemberInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerMoreMemberInfo.setAdapter(ticketIDMemberInfoAdapter);
        // Seeds exactly one row to match the initial ticketNum of 1. The price handler adds or
        // removes rows from this count, so the row count follows the quantity.
        ticketIDMemberInfoAdapter.addData(new IDCardInfoBean(TextUtils.isEmpty(cur_idcard_name) ? "" : cur_idcard_name, TextUtils.isEmpty(cur_idcard_num) ? "" : cur_idcard_num));

        //出行人列表
        memberAdapter = new MemberAdapter(R.layout.item_buy_bus_ticket_member);
        recyclerMember.setAdapter(memberAdapter);
        recyclerMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // MemberAdapter only registers iv_delete, so this handler only sees delete taps. Removing
        // a member changes neither ticketNum nor the price; submit later checks the member count
        // against the quantity.
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    showProgressDialog(true);
                    memberAdapter.remove(position);
                    stopProgressDialog();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getDateList();
        getPrice();
        getDataFromNet();
        }

    /**
     * Loads the item title and images by ticket_id. The images arrive as one comma-separated
     * string, so "a.jpg,b.jpg,c.jpg" gives three banner pages and a counter starting at 1/3.
     */
    private void getDataFromNet() {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("lease_id", "" + ticket_id);
        HttpUtils.postHttpMessage("http://api.backend.example:99/api/Lease/lease_info", map, LeaseInfoBean.class, new RequestCallBack<LeaseInfoBean>() {
            @Override
            public void requestSuccess(LeaseInfoBean json) {
                if (1 == json.getCode()) {
                    LeaseInfoBean.DataBean data = json.getData();
                    tvTicketName.setText("" + data.getTitle());
                    String img = data.getImg();
                    ShouYeBannerAdapter adapter = new ShouYeBannerAdapter();
                    mViewPager.setAdapter(adapter);
                    // With an empty image string the banner gets an adapter but no pages, and the
                    // counter keeps its layout text.
                    if (!TextUtils.isEmpty(img)) {
                        List<String> result = Arrays.asList(img.split(","));
                        tvNum.setText("1/" + result.size());
                        mViewPager.setScrollDuration(1500);
                        mViewPager.setLifecycleRegistry(getLifecycle());
                        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                // position starts at zero, so the counter shows position + 1; the
                                // second of three pages reads 2/3.
                                tvNum.setText((position + 1) + "/" + result.size());
                                super.onPageSelected(position);
                            }
                        });
                        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View clickedView, int position) {
                                // Opens the full-screen viewer at the tapped page, using the same
                                // URL list the banner was built from.
                                ImagePreview
                                        .getInstance()
                                        .setContext(ZuLinOrderConfirmActivity.this)
                                        //设置从第几张开始看（索引从0开始）
                                        .setIndex(position)
                                        //一次性传入url的list
                                        .setImageList(result)
                                        .start();
                            }
                        });
                        mViewPager.create(result);
                    }
                }
                // Runs whatever the response code is, so the progress dialog closes even when the
                // server rejects the request.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * 获取租赁时长列表
     */
    private void getDateList() {
        // Durations are looked up by the id extra, not ticket_id. On success the list is kept in
        // dateList and drawn by setDay, which also selects the first entry and so starts pricing.
        Map<String, String> map = new HashMap<>();
        map.put("lease_id", id);
        HttpUtils.postHttpMessage("http://api.backend.example:99/api/Lease/lease_time_list", map, LeaseTimeListBean.class, new RequestCallBack<LeaseTimeListBean>() {
            @Override
            public void requestSuccess(LeaseTimeListBean json) {
                if(json.getCode() == 1) {
                      dateList = json.getData();
                    setDay(dateList);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("链接服务器失败");
            }
        });
    }

    private void getPrice() {
        // Every duration change comes through here. It hides the membership row, then runs the
        // same coupon-then-price chain as totalMoney.
        showProgressDialog(false, "正在加载...");
        llHuiyuan.setVisibility(View.GONE);
        totalMoney();
    }
    private void totalMoney() {
        // Sends two chained requests: first the user's coupon for the current duration, then the
        // price. The price request reads ivCheckedShenquan to decide whether to include the
        // coupon. Quantity, toggle and duration handlers all call this after updating their
        // fields, because the values are read only when each map is built.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("lease_time_id", commonBean.getId());
        HttpUtils.postHttpMessage("http://api.backend.example:99/api/Lease/coupon_listmy", map, VipRedPackageListBean.class, new RequestCallBack<VipRedPackageListBean>() {
            @Override
            public void requestSuccess(VipRedPackageListBean json) {
                if (json.getCode() == 1) {
                    // The coupon id is replaced on every call, so changing the duration can change
                    // which coupon the price and the order use.
                    curRedPackageId = json.getCoupon_id();
                    tvHongbaoJine.setText(json.getMoney_info());
                    detailsInfo = json.getDetails_info();
                    // coupon_type 0 and 1 both show the choose row and hide the checkbox. Any
                    // other value hides the row and shows the checkbox, and only then does tapping
                    // the coupon row toggle selection.
                    if (json.getCoupon_type() == 0) {
                        tvDetailsInfo.setText(json.getDetails_info());
                        llChooseHongbao.setVisibility(View.VISIBLE);
                        ivCheckedShenquan.setVisibility(View.GONE);
                    } else if (1 == json.getCoupon_type()) {
                        ivCheckedShenquan.setVisibility(View.GONE);
                        llChooseHongbao.setVisibility(View.VISIBLE);
                        tvDetailsInfo.setText(json.getDetails_info());
                    } else {
                        llChooseHongbao.setVisibility(View.GONE);
                        ivCheckedShenquan.setVisibility(View.VISIBLE);
                    }

                    // This map carries every pricing input: quantity, subsidy, balance and
                    // optionally the coupon. A handler that forgets to update its field before
                    // calling totalMoney would price the old value.
                    Map<String, String> map = new HashMap<>();
                    map.put("lease_id", ticket_id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("lease_time_id", commonBean.getId());
                    map.put("buy_num", "" + ticketNum);
                    map.put("vip_pt", "" + vip_pt);
                    map.put("balance", "" + lingqian_dikou);
                    if (ivCheckedShenquan.isSelected()) {
                        map.put("coupon_id", curRedPackageId);
                    }
                    HttpUtils.postHttpMessage("http://api.backend.example:99/api/Lease/lease_price", map, TicketPriceBean.class, new RequestCallBack<TicketPriceBean>() {
                        @Override
                        public void requestSuccess(TicketPriceBean json) {
                            stopProgressDialog();
                            // The price call signals success with 200, while the coupon, info and
                            // duration calls use 1.
                            if (json.getCode() == 200) {
                                if (json.getMsg().contains("购买")) {
                                    showToastShort(json.getMsg());
                                }
                                tvYouhuiTitle.setText(json.getContent().getTicket_title_name());
                                wrap.showContent();
                                // preNum is read from the label before it is overwritten, so it is
                                // the count the info rows were last built for. The label must
                                // always hold an integer for this parse to succeed.
                                int preNum = Integer.parseInt(tvTicketNum.getText().toString().trim());
                                // The returned buy_num takes the place of the request. For
                                // example, if the label showed 2, the add button sent 3, and
                                // buy_num returns 3, preNum is 2 and one blank info row is added.
                                ticketNum = json.getContent().getBuy_num();
                                tvTicketNum.setText("" + ticketNum);
                                if (preNum != ticketNum) {
                                    // When the quantity shrinks, one info row is removed from the
                                    // end for each lost ticket, so going from 4 to 2 removes two
                                    // rows. A selected member is removed only while more members
                                    // remain than tickets.
                                    if (preNum > ticketNum) {
                                        for (int i = ticketNum; i < preNum; i++) {
                                            ticketIDMemberInfoAdapter.remove(ticketIDMemberInfoAdapter.getData().size() - 1);
                                            if (memberAdapter.getData().size() > ticketNum) {
                                                memberAdapter.remove(memberAdapter.getData().size() - 1);
                                            }
                                        }
                                    } else {
                                        // When the quantity grows, blank rows are appended; going
                                        // from 1 to 3 adds two empty IDCardInfoBean rows.
                                        for (int i = preNum; i < ticketNum; i++) {
                                            ticketIDMemberInfoAdapter.addData(new IDCardInfoBean("", ""));
                                        }
                                    }
                                }
                                tvLingqianYue.setText("" + json.getContent().getBalance_price());
                                // The balance row appears only when BigDecimalUtils.compare finds
                                // the balance price different from zero.
                                if (BigDecimalUtils.compare("0", json.getContent().getBalance_price()) == 0) {
                                    slLingqian.setVisibility(View.GONE);
                                } else {
                                    slLingqian.setVisibility(View.VISIBLE);
                                }
                                // Turned back on here because a failed price response turns the
                                // minus button off.
                                ivSub.setClickable(true);
                                // Stored for later use: ticketPrice goes into the order.
                                // needIDInfo decides whether submit needs one member or one per
                                // ticket, and how many members the picker allows.
                                ticketPrice = json.getContent().getTicket_prise();
                                needIDInfo = json.getContent().getSm_type();
                                tiQianDays = json.getContent().getTq_time();
                                // An empty coin value is shown as 0 inside the label.
                                tv_t_money.setText("(当前T币:" + (TextUtils.isEmpty(json.getContent().getTicket_coin()) ? "0" : json.getContent().getTicket_coin()) + ")");
                                tvTotalMoney.setText("￥" + json.getContent().getTotal_price());
                                tvCoupon.setText(json.getContent().getCoupon());
                                tvButiePrice.setText(json.getContent().getPt_prise());
                                tvButieTotalPrice.setText("已优惠了￥" + json.getContent().getPt_prise_new());
                                // Each discount card is hidden when its amount compares equal to
                                // zero. A zero subsidy amount therefore hides the card that
                                // toggles vip_pt.
                                if (BigDecimalUtils.compare("0", json.getContent().getPt_prise_new()) == 0) {
                                    slYouhui.setVisibility(View.GONE);
                                } else {
                                    slYouhui.setVisibility(View.VISIBLE);
                                }
                                if (BigDecimalUtils.compare("0", json.getContent().getPt_prise()) == 0) {
                                    sl_butie.setVisibility(View.GONE);
                                } else {
                                    sl_butie.setVisibility(View.VISIBLE);
                                }

                                    if (ticketNum > 1) {
                                        llTips.setVisibility(View.GONE);
                                    } else {
                                        llTips.setVisibility(View.GONE);
                                    }

                                //使用说明 不显示
                                if (json.getContent().getGuize() == null || json.getContent().getGuize().size() == 0) {
                                    llRules.setVisibility(View.GONE);
                                } else {
                                    llRules.setVisibility(View.GONE);
                                    rulesAdapter.setNewData(json.getContent().getGuize());
                                }


                                //详细说明
                                if (json.getContent().getScenic_dec() == null || json.getContent().getScenic_dec().size() == 0) {
                                    llExplain.setVisibility(View.GONE);
                                } else {
                                    llExplain.setVisibility(View.VISIBLE);
                                    detailsExplainAdapter.setNewData(json.getContent().getScenic_dec());
                                }
                                handleIDInfo();
                                date_type = json.getContent().getDate_type();
                                // Only the value "0" shows the date row; every other value,
                                // including null, hides it.
                                if("0".equals(date_type)){
                                    layoutDateList.setVisibility(View.VISIBLE);
                                }else if("2".equals(date_type)){
                                    layoutDateList.setVisibility(View.GONE);
                                }else{
                                    layoutDateList.setVisibility(View.GONE);
                                }
                            } else {
                                // On any code other than 200 the minus button is disabled, the
                                // server message is shown, and the error view with its retry is
                                // displayed.
                                ivSub.setClickable(false);
                                showToastShort(json.getMsg());
                                wrap.showError();
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            showToastLong("网络链接错误,稍后再试!");
                            stopProgressDialog();
                            wrap.showError();
                        }
                    });
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A failure in either step leaves the error view up, and its retry calls
                // totalMoney again.
                showToastLong("网络链接错误,稍后再试!");
                stopProgressDialog();
                wrap.showError();
            }
        });

    }
    /**
     * 处理身份证信息录入
     */
    public void handleIDInfo() {
        // Hides both the multi-row and the single-person identity sections whatever needIDInfo is.
        // At submit, identities are taken from memberAdapter instead.
        recyclerMoreMemberInfo.setVisibility(View.GONE);
        layoutOneMemberInfo.setVisibility(View.GONE);
    }

    /**
     * 选择日期
     */
    public   void showChooseDate() {
        // Builds a new dialog on each call and loads the date list into it asynchronously. The
        // dialog opens at once and fills in when the response arrives. Without a network
        // connection it still opens, with an empty list.
        View view_dialog_banqi = LayoutInflater.from(App.context).inflate(R.layout.dialog_layout_choose_banqi, null);
        TextView tvSubmit = view_dialog_banqi.findViewById(R.id.tvSubmit);
        TextView tvTitleDia = view_dialog_banqi.findViewById(R.id.tvTitleDia);
        tvTitleDia.setText("选择租赁日期");
        ImageView ivClose = view_dialog_banqi.findViewById(R.id.ivClose);
        RecyclerView recyclerView = view_dialog_banqi.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseDateListAdapter   dateBanQiAdapter = new ChooseDateListAdapter(R.layout.item_dialog_banqi_layout);
        recyclerView.setAdapter(dateBanQiAdapter);
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            // Reads the id extra again as lease_id, the same key the duration list uses.
            map.put("lease_id", "" + getIntent().getStringExtra("id"));
            HttpUtils.postHttpMessage("http://api.backend.example:99/api/Lease/lease_date", map, LeaseDateListBean.class, new RequestCallBack<LeaseDateListBean>() {
                @Override
                public void requestSuccess(LeaseDateListBean json) {
                    if (1 == json.getCode()) {
                        List<String> data = json.getData().getList();
                        dateBanQiAdapter.setNewData(data);
                        // Re-highlights the index picked last time the dialog was open.
                        dateBanQiAdapter.setSelection(choosePositon);
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
        AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view_dialog_banqi).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Window dialogWindow = dialog01.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is the screen width minus 200 pixels wide and half the screen height; on a
        // 1080 by 2340 screen that is 880 by 1170 pixels.
        lp.width = width - 200;
        lp.height = height / 2;
        dialog01.getWindow().setAttributes(lp);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        dateBanQiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a date stores it in commonBean and in tvChooseDate. Submit checks that
                // label for emptiness and sends it as reserve_time. Picking a date does not
                // reprice.
                dateBanQiAdapter.setSelection(position);
                choosePositon = position;
                String s = dateBanQiAdapter.getItem(position);
                tvChooseDate.setText(s);
                //设置预定时间参数
                commonBean.setDate(s);
                dateBanQiAdapter.notifyDataSetChanged();
                dialog01.dismiss();
            }
        });
        // Not cancelable, so only the close icon, the submit text or picking an item dismisses it.
        dialog01.setCancelable(false);
        dialog01.show();
    }


    /**
     * 选择时长
     */
    public    void showChooseTime() {
        // Uses the same dialog layout and sizing as the date picker, but lists durations for the
        // id extra, and picking one reprices.
        View view_dialog_banqi = LayoutInflater.from(App.context).inflate(R.layout.dialog_layout_choose_banqi, null);
        TextView tvSubmit = view_dialog_banqi.findViewById(R.id.tvSubmit);
        TextView tvTitleDia = view_dialog_banqi.findViewById(R.id.tvTitleDia);
        tvTitleDia.setText("选择时长");
        ImageView ivClose = view_dialog_banqi.findViewById(R.id.ivClose);
        RecyclerView recyclerView = view_dialog_banqi.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseTimeListAdapter    dateBanQiAdapter = new ChooseTimeListAdapter(R.layout.item_dialog_banqi_layout);
        recyclerView.setAdapter(dateBanQiAdapter);
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("lease_id", "" + getIntent().getStringExtra("id"));
            HttpUtils.postHttpMessage("http://api.backend.example:99/api/Lease/lease_time_list", map, LeaseTimeListBean.class, new RequestCallBack<LeaseTimeListBean>() {
                @Override
                public void requestSuccess(LeaseTimeListBean json) {
                    if (1 == json.getCode()) {
                        List<LeaseTimeListBean.DataBean> data = json.getData();
                        dateBanQiAdapter.setNewData(data);
                        dateBanQiAdapter.setSelection(choosePositonTime);
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
        AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view_dialog_banqi).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Window dialogWindow = dialog01.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width - 200;
        lp.height = height / 2;
        dialog01.getWindow().setAttributes(lp);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        dateBanQiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateBanQiAdapter.setSelection(position);
                choosePositonTime = position;
                // Indexes 0 to 2 reuse the quick buttons' handlers, so the matching button is
                // highlighted. Beyond index 2 all three quick buttons are cleared, because that
                // option has no button of its own.
                switch (position){
                    case 0:
                        clickDay1();
                        break;
                    case 1:
                        clickDay2();
                        break;
                    case 2:
                        clickDay3();
                        break;
                    default:
                        slToday.setSelected(false);
                        tagToday.setVisibility(View.GONE);

                        slTomorrow.setSelected(false);
                        tagTomorrow.setVisibility(View.GONE);

                        slDay3.setSelected(false);
                        tagDay3.setVisibility(View.GONE);
                        break;
                }
                // Sets the duration id and deposit label from the dialog's own list. This covers
                // options beyond the third quick button, which clickDay cannot reach.
                commonBean.setId(""+dateBanQiAdapter.getItem(position).getId());
                tvYaJin.setText("(押金:"+dateBanQiAdapter.getItem(position).getDeposit()+")");
                getPrice();
                dateBanQiAdapter.notifyDataSetChanged();
                dialog01.dismiss();
            }
        });
        dialog01.setCancelable(false);
        dialog01.show();
    }

    /**
     * One ButterKnife click handler for every listed view. Each branch updates its state first and
     * then calls totalMoney, so the new value goes into the next price request.
     */
    @OnClick({
            R.id.tv_ticket_num,
            R.id.rl_kaitong,
            R.id.rl_dikou,
            R.id.iv_sub,
            R.id.iv_add,
            R.id.iv_submit,
            R.id.ll_choose_hongbao,
            R.id.ll_hongbao_yixuan,
            R.id.sl_hongbao,
            R.id.ivBackNew,
            R.id.btn_add_chengke,
            R.id.tvChooseDate,
            R.id.ll_more_day,
            R.id.ll_today,
            R.id.ll_tomorrow,
            R.id.ll_day_3,
            R.id.sl_butie,
            R.id.sl_lingqian
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips lingqian_dikou between 0 and 1, mirrors it on the icon and the card, then
            // reprices.
            case R.id.sl_lingqian: {
                if (lingqian_dikou == 0) {
                    lingqian_dikou = 1;
                    ivMorenLingqian.setSelected(true);
                    slLingqian.setSelected(true);
                    totalMoney();
                }else {
                    lingqian_dikou = 0;
                    ivMorenLingqian.setSelected(false);
                    slLingqian.setSelected(false);
                    totalMoney();
                }
                break;
            }
            // Same toggle pattern for the subsidy flag vip_pt, mirrored on ivMoren and the
            // sl_butie card.
            case R.id.sl_butie: {
                if (vip_pt == 0) {
                    vip_pt = 1;

                    ivMoren.setSelected(true);
                    sl_butie.setSelected(true);
                    totalMoney();
                }else {
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    sl_butie.setSelected(false);
                    totalMoney();
                }
                break;
            }
            case R.id.ll_today: {
                clickDay1();
                break;
            }
            case R.id.ll_tomorrow: {
                clickDay2();
                break;
            }
            case R.id.ll_day_3: {
                clickDay3();
                break;
            }
            case R.id.ll_more_day: {
                showChooseTime();
                break;
            }
            case R.id.ivBackNew: {
                finish();
                break;
            }
            case R.id.tvChooseDate:{
                showChooseDate();
                break;
            }
            case R.id.ll_choose_hongbao:
            case R.id.ll_hongbao_yixuan:
            case R.id.sl_hongbao: {
                // The coupon can be ticked only when the coupon response showed the checkbox. The
                // card's selected state follows the checkbox; otherwise the tap just shows
                // detailsInfo.
                if (ivCheckedShenquan.getVisibility() == View.VISIBLE) {
                    ivCheckedShenquan.setSelected(!ivCheckedShenquan.isSelected());
                    slHongbao.setSelected(ivCheckedShenquan.isSelected());
                    totalMoney();
                } else {
                    showToastShort(detailsInfo);
                }
                break;
            }
            case R.id.iv_submit: {
                // Submit checks login, network, a chosen date and at least one member, in that
                // order, and returns at the first failed check.
                if (!AppUtils.IsLogin()) {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                    return;
                }
                if (AppUtils.IsHaveInternet(this)) {
                    if(TextUtils.isEmpty(tvChooseDate.getText().toString())){
                        showToastShort("请选择租赁日期");
                        return;
                    }
                    List<ScenicUserListBean.DataBean> datas = memberAdapter.getData();
                    if (datas.size() == 0) {
                        showToastShort("请添加购票人信息");
                        return;
                    }
                    showProgressDialog(false);
                    // With needIDInfo 0, only the first member's name and encrypted card go into
                    // the order. Otherwise there must be one member per ticket.
                    if (needIDInfo == 0) {
                        ScenicUserListBean.DataBean bean = datas.get(0);
                        generateOrder(bean.getUser_name(), AES.encrypt(bean.getUser_card()));
                    } else {
                        // The count comes from the label, which holds the server's last buy_num.
                        // With the label at 3 and one member, the toast asks for 2 more.
                        int sm_type = Integer.parseInt(tvTicketNum.getText().toString().trim());

                        if (sm_type > datas.size()) {
                            stopProgressDialog();
                            showToastShort("您还需添加" + (sm_type - datas.size()) + "位购票人信息");
                            return;
                        }
                        String user_name = "";
                        String user_card = "";
                        // Names and encrypted card numbers are joined with commas, with no
                        // trailing comma; members A and B give "A,B" and "encA,encB". Each card
                        // number is encrypted on its own before joining.
                        for (int i = 0; i < datas.size(); i++) {
                            if (i == datas.size() - 1) {
                                user_name = user_name + datas.get(i).getUser_name();
                                user_card = user_card + AES.encrypt(datas.get(i).getUser_card());
                            } else {
                                user_name = user_name + datas.get(i).getUser_name() + ",";
                                user_card = user_card + AES.encrypt(datas.get(i).getUser_card()) + ",";
                            }
                        }
                        generateOrder(user_name, user_card);
                    }
                } else {
                    showToastShort("请检查网络是否连接");
                }
                break;
            }
            case R.id.iv_add: {
                if (AppUtils.IsLogin()) {
                    // Increments locally; the price response then confirms or replaces the count.
                    ticketNum = ticketNum + 1;
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            }
            case R.id.iv_sub: {
                if (AppUtils.IsLogin()) {
                    // At 1 the count stays 1 and a toast is shown, but the price is still
                    // requested.
                    if (ticketNum > 1) {
                        ticketNum = ticketNum - 1;
                    } else {
                        showToastShort("门票最少购买一张");
                    }
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            }
            case R.id.rl_dikou:
                cbDikou.setChecked(!cbDikou.isChecked());
                //选择抵扣 重新算金额
                totalMoney();
                break;
            case R.id.rl_kaitong: {
                // Both label values open the same membership screen; any other label text does
                // nothing.
                if ("开通".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward((ZuLinOrderConfirmActivity.this));
                } else if ("续费".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward((ZuLinOrderConfirmActivity.this));
                }
                break;
            }
            //输入购买数量
            case R.id.tv_ticket_num: {
                if (AppUtils.IsLogin()) {
                    PopupInputCard popupInputCard = new PopupInputCard(this);
                    popupInputCard.setInputType(InputType.TYPE_CLASS_NUMBER);
                    popupInputCard.setTitle("购买数量");
                    popupInputCard.setContent(tvTicketNum.getText().toString().trim());

                    // 设置回调
                    popupInputCard.setOnPositive((inputText) -> {
                        // Empty input becomes 1. Positive values are cut to whole numbers with a
                        // minimum of 1, so "2.7" gives 2 and "0.5" gives 1. Zero or negative input
                        // gives 1.
                        if (TextUtils.isEmpty(inputText)) {
                            inputText = "1";
                        }
                        int newTicketNum = 0;
                        if (BigDecimalUtils.compare("0", inputText) < 0) {
                            newTicketNum = Math.max(1, (int) Double.parseDouble(inputText));
                        } else {
                            newTicketNum = 1;
                        }

                        ticketNum = newTicketNum;
                        totalMoney();
                    });
                    popupInputCard.show(tvTicketNum, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            }
            /**
             * 添加乘客
             */
            case R.id.btn_add_chengke: {
                if (chooseTicketMemberDialog.isVisible()) return;
                // The member picker allows one choice when identities are not required. Otherwise
                // it allows as many choices as the label's ticket count.
                if (needIDInfo == 0) {//0 不需要
                    chooseTicketMemberDialog.setMax(1);
                } else {
                    //需要的话 根据购票数量来
                    int ticketNum = Integer.parseInt(tvTicketNum.getText().toString().trim());
                    chooseTicketMemberDialog.setMax(ticketNum);
                }
                List<ScenicUserListBean.DataBean> data = memberAdapter.getData();
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ids.add(data.get(i).getId());
                }
                // Passing the current member ids pre-selects them in the picker.
                chooseTicketMemberDialog.setSelectedId(ids);
                chooseTicketMemberDialog.setOnSureClickedListener(new ChooseTicketMemberDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String selectedIds) {
                        showProgressDialog(true);
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        map.put("id", selectedIds);
                        // The picker returns the chosen ids as one string. Their details are
                        // fetched and replace the whole member list, not appended to it.
                        HttpUtils.postHttpMessage("http://api.backend.example:99/api/Scenic/scenic_user_list", map, ScenicUserListBean.class, new RequestCallBack<ScenicUserListBean>() {
                            @Override
                            public void requestSuccess(ScenicUserListBean json) {
                                stopProgressDialog();
                                if (json.getCode() == 1) {
                                    List<ScenicUserListBean.DataBean> data = json.getData();
                                    memberAdapter.setNewData(data);
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                                showToastShort("服务器内部错误");
                            }
                        });
                    }
                });
                chooseTicketMemberDialog.show(getSupportFragmentManager(), "piao");
                break;
            }
        }
    }
    /**
     * 生成订单
     */
    private void generateOrder(String name, String sfz) {
        // Builds the order from the current fields; name and sfz are the comma-joined names and
        // encrypted cards from submit. On 200 the identity fields are saved for the next visit. An
        // order_deduction of "0" opens the payment sheet, and any other value calls the deduction
        // request.
        showProgressDialog(false, "正在生成订单");
        Map<String, String> map = new HashMap<>();
        map.put("lease_id", ticket_id);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("user_name", name);
        map.put("user_card", sfz);
        map.put("lease_time_id", ""+commonBean.getId());
        map.put("user_phone", PrefUtils.getParameter("user_login_phone"));
        map.put("buy_num", ticketNum + "");
        map.put("ticket_price", ticketPrice + "");
        map.put("reserve_time", tvChooseDate.getText().toString());
        map.put("vip_pt", vip_pt + "");
        map.put("balance", lingqian_dikou + "");
        // Follows the same rule as the price request, so the order uses the coupon only while its
        // checkbox is ticked.
        if (ivCheckedShenquan.isSelected()) {
            map.put("coupon_id", curRedPackageId);
        }
        map.put("tt_number", "" + invite_code);
        HttpUtils.postHttpMessage("https://api.backend.example:99/api/Lease/addorder", map, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
            @Override
            public void requestSuccess(AddticketorderinfoBean json) {
                stopProgressDialog();
                if (json.getCode() == 200) {
                    PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, etName.getText().toString().trim());
                    PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, etIdcardNum.getText().toString().trim());
                    if ("0".equals(json.getContent().getOrder_deduction())) {
                        normalPay(json.getContent().getOrder_number());
                    } else {
                        taBiPay(json.getContent().getOrder_number());
                    }
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastLong("服务器连接错误,请稍后重试!");
            }
        });
    }
    private void setDay(List<LeaseTimeListBean.DataBean> dataList) {
        // Shows one quick button per available option, up to three, and the more button only when
        // there are more than three. For example, two options show only the first two buttons.
        llMoreDay.setVisibility(dataList.size() > 3 ? View.VISIBLE : View.GONE);

        llDay3.setVisibility(dataList.size() > 2 ? View.VISIBLE : View.GONE);
        llTomorrow.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.GONE);
        llToday.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
        if (dataList.size() > 0) {
            tvToday.setText(dataList.get(0).getName());
            tvTodayPrice.setText("￥"+dataList.get(0).getTicket_price());
        }
        if (dataList.size() > 1) {
            tvTomorrow.setText(dataList.get(1).getName());
            tvTomorrowPrice.setText("￥"+dataList.get(1).getTicket_price());
        }
        if (dataList.size() > 2) {
            tvDay3.setText(dataList.get(2).getName());
            tvDay3Price.setText("￥"+dataList.get(2).getTicket_price());
        }

        // With a non-empty list the first option is selected, which prices at once. An empty list
        // leaves commonBean's id unset.
        if (dataList.size() > 0) {
            clickDay1();
        }
    }


    /**
     * 选择
     */
    private void clickDay1() {
        // Highlights the first quick button and clears the others, takes the id and deposit from
        // dateList index 0, and reprices. dateList must hold at least one entry.
        slToday.setSelected(true);
        tagToday.setVisibility(View.VISIBLE);
        slTomorrow.setSelected(false);
        tagTomorrow.setVisibility(View.GONE);
        slDay3.setSelected(false);
        tagDay3.setVisibility(View.GONE);
        commonBean.setId(""+dateList.get(0).getId());
        tvYaJin.setText("(押金:"+dateList.get(0).getDeposit()+")");
        choosePositonTime = 0;
        getPrice();
    }

    private void clickDay2() {
        // Same as clickDay1 for the second option; dateList must hold at least two entries.
        slToday.setSelected(false);
        tagToday.setVisibility(View.GONE);
        slTomorrow.setSelected(true);
        tagTomorrow.setVisibility(View.VISIBLE);
        llDay3.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        slDay3.setSelected(false);
        tagDay3.setVisibility(View.GONE);
        commonBean.setId(""+dateList.get(1).getId());
        choosePositonTime = 1;
        tvYaJin.setText("(押金:"+dateList.get(1).getDeposit()+")");
        getPrice();
    }

    private void clickDay3() {
        // Same as clickDay1 for the third option; dateList must hold at least three entries.
        slToday.setSelected(false);
        tagToday.setVisibility(View.GONE);
        slTomorrow.setSelected(false);
        tagTomorrow.setVisibility(View.GONE);
        slDay3.setSelected(true);
        tagDay3.setVisibility(View.VISIBLE);
        commonBean.setId(""+dateList.get(2).getId());
        choosePositonTime = 2;
        tvYaJin.setText("(押金:"+dateList.get(2).getDeposit()+")");
        getPrice();
    }

    private void normalPay(String order_number) {
        // Shows the bottom payment sheet. Each option asks the server for payment data for this
        // order number and passes it to the matching payment path. The first two options differ
        // only in gatewayType and in the response type they parse.
        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.backend.example:99/api/userindex/userpay", map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            PayUtils.zfb(json.getData(), "zulin",ZuLinOrderConfirmActivity.this, ZuLinOrderConfirmActivity.this);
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
            public void onClickWeChatPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "1");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.backend.example:99/api/userindex/userpay", map, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // Builds a WeChat PayReq from the server's fields. An empty package
                            // value falls back to the fixed Sign=WXPay string before the request
                            // is sent through App.wxapi.
                            PayReq req = new PayReq();
                            req.appId = json.getData().getAppid();
                            req.partnerId = json.getData().getPartnerid();
                            req.prepayId = json.getData().getPrepayid();
                            req.nonceStr = json.getData().getNoncestr();
                            req.timeStamp = json.getData().getTimestamp();
                            req.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            req.sign = json.getData().getSign();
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
                map.put("order_id", order_number);
                showProgressDialog(false);
                // This option posts order_id rather than order_number and treats code 0 as
                // success. On success it opens the returned URL in CommonWebPayActivity; the
                // message toast shows for any code.
                HttpUtils.postHttpMessage("https://web.backend.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        if (json.getCode() == 0) {
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", "" + json.getData());
                            startActivity(intent);
                        }
                        ToastUtil.toastShortMessage("" + json.getMsg());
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

    private void taBiPay(String order_number) {
        //T币抵扣
        Map<String, String> map = new HashMap<>();
        // Settles the order on the server by deduction, with no payment sheet. On code 1 it opens
        // the success screen and closes this one; any other code shows the server message.
        map.put("order_number", order_number);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.backend.example:99/api/Scenic/order_first_deduction", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                if (json.getCode() == 1) {
                    showToastShort("支付成功");
                    Intent intent=new Intent(App.context, PaySucceedActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("连接服务器失败");
            }
        });
    }

    /**
     * 使用说明适配器
     */
    class RulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public RulesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each item is a plain string placed in tv_rule. The same class serves both the usage
            // notes list and the detailed notes list.
            helper.setText(R.id.tv_rule, item);
        }
    }

    /**
     * 购票者信息   乘客信息  需要选择的 添加的 列表
     */
    class MemberAdapter extends BaseQuickAdapter<ScenicUserListBean.DataBean, BaseViewHolder> {
        public MemberAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScenicUserListBean.DataBean item) {
            // Hides the type badge and shows the name and card number as received. Registering
            // iv_delete is what lets the delete handler in initView fire.
            helper.setGone(R.id.sl_type, false);
            helper.setText(R.id.tv_name, item.getUser_name());
            helper.setText(R.id.tv_num, item.getUser_card());
            helper.addOnClickListener(R.id.iv_delete);
        }
    }

    /**
     * 购买须知
     */
    class XuZhiAdapter extends BaseQuickAdapter<PurchaseNotesBean.DataBean.ListBean, BaseViewHolder> {

        public XuZhiAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseNotesBean.DataBean.ListBean item) {
            // Each note row pairs a label with its value.
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, item.getValue());
        }
    }

    /**
     * 图文介绍
     */
    class PicIntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicIntroduceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Loads each image URL with Glide into the shaped image view, using the adapter's
            // mContext.
            CustomShapeImageView pic = (CustomShapeImageView) helper.getView(R.id.pic);
            Glide.with(mContext).load(item).into(pic);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscriber registered in initView.
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(MyEvent event){
        // The greenrobot EventBus in this package delivers posts to public methods named onEvent,
        // so this name must stay. The first message opens the lease order list and closes this
        // screen; the web variant only closes it.
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功",msg)){
            showToastShort("支付成功");
            ZuLinOrderListActivity.forward(this);
            //将此Activity一并结束掉
            finish();
        }   else if (TextUtils.equals("支付成功web",msg)){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
