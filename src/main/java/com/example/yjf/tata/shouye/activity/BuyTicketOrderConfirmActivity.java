/*
 * Drives a ticket order-confirmation screen, from pricing through order creation to payment. On
 * start it loads the member price, the bookable dates and the purchase notes, and totalMoney runs
 * a two-request chain: the user's coupon first, then a server price quote for the current
 * quantity, deduction flags, chosen date and optional coupon. Quantity, balance, vip and coupon
 * changes update fields and rerun totalMoney, so the server's quote and buy_num decide what is
 * shown. Submitting checks the date and purchaser list, sends names with encrypted card numbers to
 * the order endpoint, then opens a payment dialog or a direct deduction. Payment results posted on
 * EventBus arrive in onEvent, which opens the success screen.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BottomTicketChooseDateDialog;
import com.example.yjf.tata.dialog.ChoosePiaoDateDialog;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PaySucceedActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.pop.PopupInputCard;
import com.example.yjf.tata.shouye.adapter.TicketIDMemberInfoAdapter;
import com.example.yjf.tata.shouye.bean.AddticketorderinfoBean;
import com.example.yjf.tata.shouye.bean.IDCardInfoBean;
import com.example.yjf.tata.shouye.bean.MemberPriceBean;
import com.example.yjf.tata.shouye.bean.PurchaseNotesBean;
import com.example.yjf.tata.shouye.bean.TicketDateIndexBean;
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.shouye.bean.VipRedPackageListBean;
import com.example.yjf.tata.ticket.ScenicUserListBean;
import com.example.yjf.tata.ticket.dialog.ChooseTicketMemberDialog;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields hold the shared state: the date tiles and quote results are written by the network
 * callbacks and read again when the order is submitted.
 */
public class BuyTicketOrderConfirmActivity extends BaseActivity {

    /**
     * Unit price string from the last successful quote; it labels every date tile and is sent as
     * ticket_price when the order is generated.
     */
    String ticketPrice = "";
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.fenge_view)
    View fengeView;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.ll_day_3)
    LinearLayout llDay3;
    @BindView(R.id.ll_more_day)
    LinearLayout llMoreDay;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.btn_add_chengke)
    ImageView btn_add_chengke;
    @BindView(R.id.recycler_member)
    RecyclerView recyclerMember;
    @BindView(R.id.iv_moren_lingqian)
    ImageView ivMorenLingqian;
    @BindView(R.id.tv_lingqian_yue)
    TextView tvLingqianYue;
    @BindView(R.id.sl_lingqian)
    ShadowLayout slLingqian;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.tv_tibi)
    TextView tvTibi;
    @BindView(R.id.sl_today)
    ShadowLayout slToday;
    @BindView(R.id.sl_tomorrow)
    ShadowLayout slTomorrow;
    @BindView(R.id.sl_day_3)
    ShadowLayout slDay3;
    @BindView(R.id.tag_today)
    ImageView tagToday;
    @BindView(R.id.tag_tomorrow)
    ImageView tagTomorrow;
    @BindView(R.id.tag_day_3)
    ImageView tagDay3;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.tv_tomorrow_price)
    TextView tvTomorrowPrice;
    @BindView(R.id.tv_day_3_price)
    TextView tvDay3Price;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.tv_youhui_title)
    TextView tvYouhuiTitle;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.sl_butie)
    ShadowLayout sl_butie;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.sl_youhui)
    ShadowLayout slYouhui;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.two_tv_huiyuan_price1)
    TextView tvHuiyuanPrice;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.textView17)
    TextView textView17;

    private RulesAdapter rulesAdapter;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.recycler_details_explain)
    RecyclerView recyclerDetailsExplain;

    @BindView(R.id.sl_hongbao)
    ShadowLayout slHongbao;
    @BindView(R.id.tv_hongbao_jine)
    TextView tvHongbaoJine;
    @BindView(R.id.iv_checked_shenquan)
    ImageView ivCheckedShenquan;
    @BindView(R.id.ll_hongbao_yixuan)
    LinearLayout llHongbaoYixuan;
    @BindView(R.id.ll_choose_hongbao)
    ShadowLayout llChooseHongbao;

    @BindView(R.id.ll_day1_fei)
    LinearLayout llDay1Fei;
    @BindView(R.id.tv_day1_fei)
    TextView tvDay1Fei;
    @BindView(R.id.tv_day1_price_fei)
    TextView tvDay1PriceFei;
    @BindView(R.id.ll_day2_fei)
    LinearLayout llDay2Fei;
    @BindView(R.id.tv_day2_fei)
    TextView tvDay2Fei;
    @BindView(R.id.tv_day2_price_fei)
    TextView tvDay2PriceFei;
    @BindView(R.id.ll_day3_fei)
    LinearLayout llDay3Fei;
    @BindView(R.id.tv_day3_fei)
    TextView tvDay3Fei;
    @BindView(R.id.tv_day3_price_fei)
    TextView tvDay3PriceFei;
    @BindView(R.id.ll_more_day_fei)
    LinearLayout llMoreDayFei;

    @BindView(R.id.layout_qujian)
    ShadowLayout layoutQujian;
    @BindView(R.id.layout_date_list)
    ShadowLayout layoutDateList;
    @BindView(R.id.layout_date_feilianxu)
    ShadowLayout layoutDateFeilianxu;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.recycler_more_member_info)
    RecyclerView recyclerMoreMemberInfo;
    @BindView(R.id.layout_one_member_info)
    LinearLayout layoutOneMemberInfo;
    @BindView(R.id.tv_t_money)
    TextView tv_t_money;
    @BindView(R.id.cb_dikou)
    CheckBox cbDikou;
    @BindView(R.id.rl_dikou)
    RelativeLayout rlDikou;
    @BindView(R.id.ll_lingqian)
    LinearLayout llLingqian;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaitong;

    @BindView(R.id.ll_goumai_xuzhi)
    LinearLayout llGoumaiXuzhi;
    @BindView(R.id.recycler_goumaixuzhi)
    RecyclerView recyclerGoumaixuzhi;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_rules)
    TextView tvUseRules;
    @BindView(R.id.recycler_pics_introduce)
    RecyclerView recyclerPicsIntroduce;
    @BindView(R.id.tv_goumaixuzhi)
    TextView tvGoumaixuzhi;
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;
    private String detailsInfo;

    private XuZhiAdapter xuZhiAdapter;
    private PicIntroduceAdapter picIntroduceAdapter;
    private LoadingLayout wrap;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Starts from the "vip_pt" intent extra, flips between 0 and 1 on taps of sl_butie, and goes
     * out as vip_pt in the member-price, quote and order requests.
     */
    int vip_pt = 0;
    /**
     * Sent as the balance parameter of the quote and order requests.
     */
    int lingqian_dikou = 0;//0代表不抵扣，1代表抵扣
    /**
     * Holds the purchasers picked in the member dialog; submit reads names and card numbers from
     * it.
     */
    private MemberAdapter memberAdapter;
    private TicketIDMemberInfoAdapter ticketIDMemberInfoAdapter;
    /**
     * Copied from sm_type in each quote. Zero means one purchaser covers the order; any other
     * value requires one purchaser per ticket at submit.
     */
    int needIDInfo = 0;
    /**
     * Requested quantity; each successful quote overwrites it with the server's buy_num, so a
     * local change lasts only until the reply arrives.
     */
    int ticketNum = 1;
    /**
     * T-coin amount from the quote, passed through BigDecimalUtils.add with "0" so an empty value
     * still gives a number string.
     */
    private String t_money = "0";

    /**
     * Sent as ticket_id to the notes and date endpoints and as id or ticketinfo_id to the coupon,
     * quote and order endpoints.
     */
    private String id;
    /**
     * Sent as id to the member-price endpoint and as ticket_id to the quote and order endpoints.
     */
    private String ticket_id;
    private String invite_code;
    private ChooseTicketMemberDialog chooseTicketMemberDialog;
    /**
     * Date strings from the date endpoint; they fill the three list tiles and are passed to the
     * calendar dialog.
     */
    private List<String> dateList;
    /**
     * Null until the first quote arrives, so the first date-list reply is always used; after a
     * quote with "2" the date-list reply is ignored.
     */
    private String date_type;
    /**
     * Coupon id from the last coupon reply; sent with quote and order only while the coupon check
     * icon is selected.
     */
    private String curRedPackageId = "";
    int count = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_ticket_order_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // The guard keeps a second initView call from registering twice; onDestroy unregisters,
        // and onEvent receives the payment result messages.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ButterKnife.bind(BuyTicketOrderConfirmActivity.this, view);
        tvTitle.setText("订单确认");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();

        // Selection visuals start from the intent extra so the vip row matches the value that the
        // first quote sends.
        vip_pt = getIntent().getIntExtra("vip_pt", 0);
        ivMoren.setSelected(vip_pt == 1);
        sl_butie.setSelected(vip_pt == 1);

        id = getIntent().getStringExtra("id");
        ticket_id = getIntent().getStringExtra("ticket_id");
        invite_code = getIntent().getStringExtra("invite_code");
        chooseTicketMemberDialog = new ChooseTicketMemberDialog();

        // Name and card number saved after the last successful order, used here to prefill the
        // single-purchaser inputs and the first ID row.
        String user_name = PrefUtils.getParameter(ConstantsFiled.cur_idcard_name);
        String user_card = PrefUtils.getParameter(ConstantsFiled.cur_idcard_num);

        etName.setText(TextUtils.isEmpty(user_name) ? "" : user_name);
        etIdcardNum.setText(TextUtils.isEmpty(user_card) ? "" : user_card);
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);

        llExplain.setVisibility(View.GONE);
        detailsExplainAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerDetailsExplain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerDetailsExplain.setAdapter(detailsExplainAdapter);

        // The content stays in its loading state until the quote succeeds; retry reruns totalMoney
        // and getXuzhiAndPics, but not the date list or member price.
        wrap = LoadingLayout.wrap(ll_content);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                totalMoney();
                getXuzhiAndPics();
            }
        });

        xuZhiAdapter = new XuZhiAdapter(R.layout.item_goumaixuzhi);
        recyclerGoumaixuzhi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerGoumaixuzhi.setAdapter(xuZhiAdapter);

        picIntroduceAdapter = new PicIntroduceAdapter(R.layout.item_pics);
        recyclerPicsIntroduce.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerPicsIntroduce.setAdapter(picIntroduceAdapter);

        ticketIDMemberInfoAdapter = new TicketIDMemberInfoAdapter(R.layout.item_member_info_buy_ticket);
        recyclerMoreMemberInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerMoreMemberInfo.setAdapter(ticketIDMemberInfoAdapter);

        // The ID list starts with one row to match the initial quantity of one; totalMoney adds or
        // removes rows when the quoted buy_num changes.
        ticketIDMemberInfoAdapter.addData(new IDCardInfoBean(TextUtils.isEmpty(user_name) ? "" : user_name,
                TextUtils.isEmpty(user_card) ? "" : user_card));

        memberAdapter = new MemberAdapter(R.layout.item_buy_bus_ticket_member);
        recyclerMember.setAdapter(memberAdapter);
        recyclerMember.setLayoutManager(new LinearLayoutManager(BuyTicketOrderConfirmActivity.this, LinearLayoutManager.VERTICAL, false));
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Deleting a purchaser changes only the local list; no request is sent and the
                    // quote is not refreshed.
                    case R.id.iv_delete:
                        showProgressDialog(true);
                        memberAdapter.remove(position);
                        List<ScenicUserListBean.DataBean> data = memberAdapter.getData();
                        stopProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * The three loaders run in parallel, and getPrice also starts totalMoney, so the replies can
     * arrive in any order.
     */
    @Override
    protected void initData() {
        getPrice();
        getDateList();
        getXuzhiAndPics();
    }

    /**
     * Both sections are hidden first and shown again only for a code 1 reply with a non-empty list
     * or image list, so a failed request leaves them hidden.
     */
    private void getXuzhiAndPics() {
        llGoumaiXuzhi.setVisibility(View.GONE);
        recyclerPicsIntroduce.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        // The screen's id, not ticket_id, goes out under the ticket_id key here.
        map.put("ticket_id", id);
        HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Scenic/purchase_notes", map, PurchaseNotesBean.class, new RequestCallBack<PurchaseNotesBean>() {
            @Override
            public void requestSuccess(PurchaseNotesBean json) {
                if (json.getCode() == 1) {
                    List<String> img = json.getData().getImg();
                    List<PurchaseNotesBean.DataBean.ListBean> list = json.getData().getList();
                    tvGoumaixuzhi.setText(json.getData().getName());
                    if (null != list && list.size() > 0) {
                        llGoumaiXuzhi.setVisibility(View.VISIBLE);
                    }

                    if (null != img && img.size() > 0) {
                        recyclerPicsIntroduce.setVisibility(View.VISIBLE);
                    }

                    xuZhiAdapter.setNewData(list);
                    picIntroduceAdapter.setNewData(img);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    private void getDateList() {
        Map<String, String> map = new HashMap<>();
        map.put("ticket_id", id);

        HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Ticketdate/index", map, TicketDateIndexBean.class, new RequestCallBack<TicketDateIndexBean>() {
            @Override
            public void requestSuccess(TicketDateIndexBean json) {
                // When the quote has already set date_type to "2", this reply is dropped, because
                // the non-consecutive tiles are filled from the quote's own list.
                if (json.getCode() == 1 && !"2".equals(date_type)) {
                    dateList = json.getData().getList();
                    setDay(dateList);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Shows the loading dialog, requests the member price, and starts totalMoney without waiting
     * for the member-price reply.
     */
    private void getPrice() {
        showProgressDialog(false, "正在加载...");
        llHuiyuan.setVisibility(View.GONE);
        Map map = new HashMap();
        map.put("id", ticket_id);
        map.put("vip_pt", vip_pt + "");
        HttpUtils.postHttpMessage("http://admin.ticketing.example:99/api/tatapublic/memberPrice", map,
                MemberPriceBean.class, new RequestCallBack<MemberPriceBean>() {
                    @Override
                    public void requestSuccess(MemberPriceBean json) {
                        // The member-price endpoint signals success with status 200, unlike the
                        // code 1 or code 200 checks used by the other endpoints.
                        if (json.getStatus() == 200) {
                            tvHuiyuanPrice.setText("￥" + json.getData().getMember_price());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });

        totalMoney();
    }

    /**
     * Date sent as reserve_time. It stays empty until a tile or dialog selects a date, and submit
     * refuses an empty value unless date_type is "1".
     */
    String selectedTime = "";
    /**
     * Copied from tq_time in each quote.
     */
    int tiQianDays = 0;
    /**
     * Dates shown on tiles one to three in whichever date mode is active; the click handlers copy
     * one of them into selectedTime.
     */
    String Day1Time = "";
    String Day2Time = "";
    String Day3Time = "";

    /**
     * Two chained requests. The coupon reply must carry code 1 before the quote is requested; any
     * other code or a network error hides the content behind the error view.
     */
    private void totalMoney() {

        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("ticketinfo_id", id);
        HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Coupon/coupon_listmy", map, VipRedPackageListBean.class, new RequestCallBack<VipRedPackageListBean>() {
            @Override
            public void requestSuccess(VipRedPackageListBean json) {
                if (json.getCode() == 1) {
                    // Coupon types 0 and 1 show the choose row and hide the check icon. Any other
                    // type shows the check icon, and only then can a tap toggle its selected
                    // state.
                    curRedPackageId = json.getCoupon_id();
                    tvHongbaoJine.setText(json.getMoney_info());
                    detailsInfo = json.getDetails_info();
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

                    // The quote uses the current quantity, balance and vip flags, the selected
                    // date and, when the check icon is selected, the coupon id.
                    Map map = new HashMap<>();
                    map.put("id", id);
                    map.put("balance", lingqian_dikou + "");
                    map.put("ticket_id", ticket_id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("reserve_time", selectedTime);
                    map.put("buy_num", ticketNum + "");
                    map.put("vip_pt", vip_pt + "");
                    if (ivCheckedShenquan.isSelected()) {
                        map.put("coupon_id", curRedPackageId);
                    }

//        balance 零钱是否抵扣 0 否 1 是
//        vip_pt  VIP是否抵扣 0 不抵扣 1 抵扣

                    HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Scenic/selectTickIdPrisenewup", map,
                            TicketPriceBean.class, new RequestCallBack<TicketPriceBean>() {
                                @Override
                                public void requestSuccess(TicketPriceBean json) {

                                    // The loading dialog closes on every quote outcome, since each
                                    // branch and the error callback call stopProgressDialog.
                                    stopProgressDialog();
                                    if (json.getCode() == 200) {
                                        // Only messages containing that word are toasted; other
                                        // success messages stay silent.
                                        if (json.getMsg().contains("购买")) {
                                            showToastShort(json.getMsg());
                                        }

                                        tvYouhuiTitle.setText(json.getContent().getTicket_title_name());

                                        wrap.showContent();
                                        // The previous quantity is read back from the displayed
                                        // text, so the layout must start with a number there. The
                                        // server's buy_num then replaces ticketNum.
                                        int old_num = Integer.parseInt(tvTicketNum.getText().toString().trim());
                                        ticketNum = json.getContent().getBuy_num();
                                        tvTicketNum.setText(ticketNum + "");
                                        // Keeps the ID rows in step with the quantity. Shown 3 and
                                        // quoted 2: i runs from 2 to 2, removing the last ID row
                                        // and the last purchaser if more than 2 remain. Shown 1
                                        // and quoted 3: two blank rows are added.
                                        if (old_num != ticketNum) {
                                            // 服务端返回的购买数量有变化
                                            if (old_num > ticketNum) {
                                                //去掉多余的
                                                for (int i = ticketNum; i < old_num; i++) {
                                                    ticketIDMemberInfoAdapter.remove(ticketIDMemberInfoAdapter.getData().size() - 1);
                                                    if (memberAdapter.getData().size() > ticketNum) {
                                                        memberAdapter.remove(memberAdapter.getData().size() - 1);
                                                    }
                                                }
                                            } else {
                                                for (int i = old_num; i < ticketNum; i++) {
                                                    ticketIDMemberInfoAdapter.addData(new IDCardInfoBean("", ""));
                                                }
                                            }
                                        }


                                        tvLingqianYue.setText("" + json.getContent().getBalance_price());
                                        // The balance row is hidden when the balance compares
                                        // equal to zero and shown otherwise.
                                        if (BigDecimalUtils.compare("0", json.getContent().getBalance_price()) == 0) {
                                            slLingqian.setVisibility(View.GONE);
                                        } else {
                                            slLingqian.setVisibility(View.VISIBLE);
                                        }
                                        // The minus button is re-enabled here after a failed quote
                                        // disabled it.
                                        ivSub.setClickable(true);
                                        ticketPrice = json.getContent().getTicket_prise();
                                        needIDInfo = json.getContent().getSm_type();
                                        tiQianDays = json.getContent().getTq_time();

                                        // An empty T-coin value shows as 0 in the label.
                                        tv_t_money.setText("(当前T币:" + (TextUtils.isEmpty(json.getContent().getTicket_coin()) ? "0" : json.getContent().getTicket_coin()) + ")");
                                        t_money = BigDecimalUtils.add("0", json.getContent().getTicket_coin());

                                        tvTicketName.setText(json.getContent().getTitle() + "-【" + json.getContent().getTicket_type() + "】");
                                        tvTodayPrice.setText("￥" + ticketPrice);
                                        tvTomorrowPrice.setText("￥" + ticketPrice);
                                        tvDay3Price.setText("￥" + ticketPrice);
                                        tvTotalMoney.setText("￥" + json.getContent().getTotal_price());
                                        tvCoupon.setText(json.getContent().getCoupon());
                                        tvButiePrice.setText(json.getContent().getPt_prise());
                                        tvButieTotalPrice.setText("已优惠了￥" + json.getContent().getPt_prise_new());

                                        // The discount summary row is hidden when the total
                                        // discount is zero; the vip row just below follows the
                                        // same rule using pt_prise.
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

                                        if (json.getContent().getGuize() == null || json.getContent().getGuize().size() == 0) {
                                            llRules.setVisibility(View.GONE);
                                        } else {
                                            llRules.setVisibility(View.GONE);
                                            rulesAdapter.setNewData(json.getContent().getGuize());
                                        }

                                        // The details-explain list is shown only when the quote
                                        // returns at least one line.
                                        if (json.getContent().getScenic_dec() == null || json.getContent().getScenic_dec().size() == 0) {
                                            llExplain.setVisibility(View.GONE);
                                        } else {
                                            llExplain.setVisibility(View.VISIBLE);
                                            detailsExplainAdapter.setNewData(json.getContent().getScenic_dec());
                                        }

                                        handleIDInfo();
                                        handleTiQianDing();

//        date_type  0 日期列表   2 非连续日期   其他 有效期区间，不用选日期

                                        date_type = json.getContent().getDate_type();
                                        // "0" shows the date tiles filled by getDateList; "2"
                                        // shows the non-consecutive tiles built from the quote's
                                        // list; any other value shows the validity text and needs
                                        // no date.
                                        if ("0".equals(date_type)) {
                                            layoutQujian.setVisibility(View.GONE);
                                            layoutDateList.setVisibility(View.VISIBLE);
                                            layoutDateFeilianxu.setVisibility(View.GONE);
                                        } else if ("2".equals(date_type)) {
                                            layoutQujian.setVisibility(View.GONE);
                                            layoutDateList.setVisibility(View.GONE);
                                            layoutDateFeilianxu.setVisibility(View.VISIBLE);
                                            listFeiDate = json.getContent().getList();
                                            setFeiLianXuTimeData(listFeiDate);
                                        } else {
                                            layoutQujian.setVisibility(View.VISIBLE);
                                            layoutDateList.setVisibility(View.GONE);
                                            layoutDateFeilianxu.setVisibility(View.GONE);
                                            tvUseTime.setText(json.getContent().getDate_type_name());
                                            tvUseRules.setText(json.getContent().getDate_type_dec());
                                        }

                                    } else {

                                        // A non-200 quote disables the minus button and shows the
                                        // server message over the error view.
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
                } else {
                    stopProgressDialog();
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                wrap.showError();
            }
        });
    }

    /**
     * Tiles are hidden first and then shown by list size: one, two, or three plus the "more" tile.
     * Price labels use the raw price without the currency sign. selectedTime is not changed here.
     */
    private void setFeiLianXuTimeData(List<TicketPriceBean.ContentBean.ListBean> list) {
        llDay1Fei.setVisibility(View.INVISIBLE);
        llDay2Fei.setVisibility(View.INVISIBLE);
        llDay3Fei.setVisibility(View.INVISIBLE);
        llMoreDayFei.setVisibility(View.INVISIBLE);

        tvDay1PriceFei.setText(ticketPrice);
        tvDay2PriceFei.setText(ticketPrice);
        tvDay3PriceFei.setText(ticketPrice);

        if (list.size() == 1) {
            llDay1Fei.setVisibility(View.VISIBLE);
            Day1Time = list.get(0).getTitle_time();
            tvDay1Fei.setText(Day1Time);

            Day2Time = "";
            Day3Time = "";
        } else if (list.size() == 2) {
            llDay1Fei.setVisibility(View.VISIBLE);
            llDay2Fei.setVisibility(View.VISIBLE);

            Day1Time = list.get(0).getTitle_time();
            tvDay1Fei.setText(Day1Time);

            Day2Time = list.get(1).getTitle_time();
            tvDay2Fei.setText(Day2Time);

            Day3Time = "";
        } else if (list.size() >= 3) {
            llDay1Fei.setVisibility(View.VISIBLE);
            llDay2Fei.setVisibility(View.VISIBLE);
            llDay3Fei.setVisibility(View.VISIBLE);
            llMoreDayFei.setVisibility(View.VISIBLE);

            Day1Time = list.get(0).getTitle_time();
            tvDay1Fei.setText(Day1Time);

            Day2Time = list.get(1).getTitle_time();
            tvDay2Fei.setText(Day2Time);
            // On a later quote the third tile keeps any date already on it, such as one picked
            // from the more-dates dialog; only an empty tile takes list entry 2.
            if (TextUtils.isEmpty(tvDay3Fei.getText())) {
                Day3Time = list.get(2).getTitle_time();
                tvDay3Fei.setText(Day3Time);
            } else {
                Day3Time = tvDay3Fei.getText().toString();
            }
        } else {
            // An empty list leaves all four tiles hidden and only shows a toast.
            showToastShort("暂无日期可选");
        }
    }

    private void setTotalPrice() {
        if (cbDikou.isChecked()) {
            //抵扣了,抵扣金额为t_money
            String jian = BigDecimalUtils.jian(BigDecimalUtils.cheng(ticketNum + "", ticketPrice), BigDecimalUtils.chu(t_money, "100"));
            if (BigDecimalUtils.compare("0", jian) == -1) {
                //大于0
                tvTotalMoney.setText(jian);
            } else {
                tvTotalMoney.setText("0");
            }
        } else {
            String cheng = BigDecimalUtils.cheng(ticketNum + "", ticketPrice);

            tvTotalMoney.setText(cheng);
        }
    }

    public void handleIDInfo() {

        recyclerMoreMemberInfo.setVisibility(View.GONE);
        layoutOneMemberInfo.setVisibility(View.GONE);
    }

    /**
     * One handler for every clickable control; most branches change a field and then call
     * totalMoney so the server quote reflects the change.
     */
    @OnClick({R.id.ll_common_back, R.id.ll_day1_fei, R.id.ll_day2_fei, R.id.ll_day3_fei, R.id.ll_more_day_fei, R.id.ll_today, R.id.ll_tomorrow, R.id.ll_day_3,
            R.id.ll_more_day, R.id.iv_sub, R.id.iv_add, R.id.tv_ticket_num, R.id.iv_submit, R.id.btn_add_chengke
            , R.id.sl_lingqian, R.id.sl_butie, R.id.ll_hongbao_yixuan, R.id.ll_choose_hongbao, R.id.sl_hongbao, R.id.rl_kaitong, R.id.rl_dikou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_sub:
                //减法
                if (AppUtils.IsLogin()) {
                    // The quantity never goes below one locally. At one the toast is shown and the
                    // quote is still refreshed.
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
            case R.id.iv_add:
                //加法
                if (AppUtils.IsLogin()) {
                    // No upper limit is applied here; the buy_num returned by the next quote
                    // becomes the quantity.
                    ticketNum = ticketNum + 1;
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tv_ticket_num:
                if (AppUtils.IsLogin()) {
                    PopupInputCard pop = new PopupInputCard(BuyTicketOrderConfirmActivity.this);
                    pop.setInputType(InputType.TYPE_CLASS_NUMBER);
                    pop.setTitle("购买数量");
                    pop.setContent(tvTicketNum.getText().toString().trim());
                    pop.setOnPositive((value) -> {
                        // Empty input becomes 1, and any value not above zero also becomes 1. For
                        // example "0" gives 1 and "5" gives 5.
                        String ticket_num = TextUtils.isEmpty(value) ? "1" : value;

                        ticketNum = Integer.parseInt(BigDecimalUtils.compare("0", ticket_num) < 0 ? ticket_num : "1");
                        totalMoney();
                    });
                    pop.show(tvTicketNum, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.btn_add_chengke:
                // Skips the action while the dialog fragment is already on screen, so it is not
                // shown twice.
                if (!chooseTicketMemberDialog.isVisible()) {
                    // With needIDInfo 0 the dialog allows one purchaser; otherwise it allows as
                    // many as the displayed ticket count.
                    if (needIDInfo == 0) {
                        //不需要选择多个，只需要选择一个成员
                        chooseTicketMemberDialog.setMax(1);
                    } else {
                        int buyNum = Integer.parseInt(tvTicketNum.getText().toString().trim());
                        chooseTicketMemberDialog.setMax(buyNum);
                    }
                    // Ids of the purchasers already picked are passed in so the dialog can mark
                    // them.
                    List<ScenicUserListBean.DataBean> memberAdapterData = memberAdapter.getData();
                    ArrayList<String> selectedId = new ArrayList<>();
                    for (int i = 0; i < memberAdapterData.size(); i++) {
                        selectedId.add(memberAdapterData.get(i).getId());
                    }
                    chooseTicketMemberDialog.setSelectedId(selectedId);
                    chooseTicketMemberDialog.setOnSureClickedListener(new ChooseTicketMemberDialog.OnSureClickedListener() {
                        @Override
                        public void sureClicked(String curMemberID) {
                            showProgressDialog(true);
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            map.put("id", curMemberID);
                            HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Scenic/scenic_user_list", map,
                                    ScenicUserListBean.class, new RequestCallBack<ScenicUserListBean>() {
                                        @Override
                                        public void requestSuccess(ScenicUserListBean json) {
                                            stopProgressDialog();
                                            if (json.getCode() == 1) {
                                                List<ScenicUserListBean.DataBean> data = json.getData();
                                                //覆盖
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
                }
                break;
            case R.id.iv_submit:
                if (AppUtils.IsLogin()) {
                    //确认下单
                    if (AppUtils.IsHaveInternet(this)) {
                        // Any date_type other than "1", including null before the first quote,
                        // needs a selected date.
                        if (!"1".equals(date_type)) {
                            if (TextUtils.isEmpty(selectedTime)) {
                                showToastShort("请选择日期");
                                return;
                            }
                        }

                        List<ScenicUserListBean.DataBean> data = memberAdapter.getData();
                        if (data.size() == 0) {
                            showToastShort("请添加购票人信息");
                            return;
                        }
                        showProgressDialog(false);
                        // With needIDInfo 0 only the first purchaser's name and encrypted card
                        // number go into the order, however many are listed.
                        if (needIDInfo == 0) {
                            //普通购买
                            ScenicUserListBean.DataBean dataBean = data.get(0);
                            generateOrder(dataBean.getUser_name(), AES.encrypt(dataBean.getUser_card()));
                        } else {
                            int buyTicketNum = Integer.parseInt(tvTicketNum.getText().toString().trim());

                            // Example: 3 tickets and 2 purchasers gives the prompt for 1 more, and
                            // no order is sent.
                            if (buyTicketNum > data.size()) {
                                stopProgressDialog();
                                showToastShort("您还需添加" + (buyTicketNum - data.size()) + "位购票人信息");
                                return;
                            } else {
                                String user_name = "";
                                String user_card = "";
                                //拼接购票人姓名和加密后的证件号
                                for (int i = 0; i < data.size(); i++) {
                                    if (i == data.size() - 1) {
                                        user_name += data.get(i).getUser_name();
                                        user_card += AES.encrypt(data.get(i).getUser_card());
                                    } else {
                                        user_name += data.get(i).getUser_name() + ",";
                                        user_card += AES.encrypt(data.get(i).getUser_card()) + ",";
                                    }
                                }
                                generateOrder(user_name, user_card);
                            }

                        }
                    } else {
                        showToastShort("请检查网络是否连接");
                    }
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

            case R.id.ll_choose_hongbao:
            case R.id.sl_hongbao:
            case R.id.ll_hongbao_yixuan:
                // The coupon can be toggled only while the check icon is visible; otherwise the
                // tap shows the coupon's details text.
                if (ivCheckedShenquan.getVisibility() == View.VISIBLE) {
                    ivCheckedShenquan.setSelected(!ivCheckedShenquan.isSelected());
                    slHongbao.setSelected(ivCheckedShenquan.isSelected());
                    totalMoney();
                } else {
                    showToastShort(detailsInfo);
                }
                break;


            case R.id.ll_day1_fei:
                clickDay1Fei();
                break;
            case R.id.ll_day2_fei:
                clickDay2Fei();
                break;
            case R.id.ll_day3_fei:
                clickDay3Fei();
                break;
            case R.id.ll_more_day_fei:
                // A picked date equal to tile 1 or 2 selects that tile. Any other date replaces
                // tile 3's date, and setFeiLianXuTimeData keeps it on later quotes. The quote is
                // not refreshed here.
                ChoosePiaoDateDialog choosePiaoDateDialog = new ChoosePiaoDateDialog();
                choosePiaoDateDialog.setselectedDate(listFeiDate, selectedTime);
                choosePiaoDateDialog.setOnSureClickedListener(new ChoosePiaoDateDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String selectedTime) {
                        if (Day1Time.equals(selectedTime)) {
                            clickDay1Fei();
                        } else if (Day2Time.equals(selectedTime)) {
                            clickDay2Fei();
                        } else {
                            Day3Time = selectedTime;
                            tvDay3Fei.setText(Day3Time);

                            clickDay3Fei();
                        }
                        choosePiaoDateDialog.dismiss();
                    }
                });
                choosePiaoDateDialog.show(getSupportFragmentManager(), "piaolist");
                break;

            case R.id.ll_today:
                clickDay1();
                break;
            case R.id.ll_tomorrow:
                clickDay2();
                break;
            case R.id.ll_day_3:
                clickDay3();
                break;
            case R.id.ll_more_day:
                BottomTicketChooseDateDialog dialog = new BottomTicketChooseDateDialog();
                dialog.setOnCalendarSelected(new BottomTicketChooseDateDialog.onCalendarSelected() {
                    @Override
                    public void onCalendarSelected(String date) {
                        // When a date outside the three tiles is picked, tile 3 is reused.
                        // clickDay3 first copies the old Day3Time, then Day3Time and selectedTime
                        // are both set to the picked date, so the picked date is what gets
                        // submitted.
                        selectedTime = date;
                        String preday = tvToday.getText().toString().trim();
                        String lastDay = tvTomorrow.getText().toString().trim();
                        String day3 = tvDay3.getText().toString().trim();
                        if (date.equals(preday)) {
                            //今天
                            clickDay1();
                        } else if (date.equals(lastDay)) {
                            //明天
                            clickDay2();
                        } else if (date.equals(day3)) {
                            clickDay3();
                        } else {
                            llDay3.setClickable(true);
                            clickDay3();
                            Day3Time = date;
                            selectedTime = Day3Time;
                            tvDay3.setText(Day3Time);
                            tvDay3Price.setText("￥" + ticketPrice);
                        }
                    }
                });
                // The dialog gets the full date list and the current selection.
                dialog.setData(dateList, selectedTime);
                dialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.rl_dikou:
                // The checkbox state is not part of the quote request; it reaches the server only
                // as pay_tb_type in generateOrder.
                cbDikou.setChecked(!cbDikou.isChecked());
                totalMoney();
                break;


            case R.id.sl_lingqian:
                // Toggles between 0 and 1, updates the row's selected look, and requests a new
                // quote with the new balance flag.
                if (lingqian_dikou == 0) {
                    lingqian_dikou = 1;
                    ivMorenLingqian.setSelected(true);
                    slLingqian.setSelected(true);
                    totalMoney();
                } else {
                    lingqian_dikou = 0;
                    ivMorenLingqian.setSelected(false);
                    slLingqian.setSelected(false);
                    totalMoney();
                }
                break;

            case R.id.sl_butie:
                // Same toggle pattern as the balance row, applied to vip_pt and the vip row.
                if (vip_pt == 0) {
                    vip_pt = 1;
                    ivMoren.setSelected(true);
                    sl_butie.setSelected(true);
                    totalMoney();
                } else {
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    sl_butie.setSelected(false);
                    totalMoney();
                }
                break;
            case R.id.rl_kaitong:
                if ("开通".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);

                } else if ("续费".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                }
                break;
        }
    }

    /**
     * Date entries from the last quote with date_type "2"; they build the non-consecutive tiles
     * and feed the more-dates dialog.
     */
    private List<TicketPriceBean.ContentBean.ListBean> listFeiDate;

    /**
     * Highlights tile 1 of the non-consecutive row, resets tiles 2 and 3 to the unselected
     * colours, and selects its date; the other two click methods follow the same pattern.
     */
    private void clickDay1Fei() {
        llDay1Fei.setBackgroundColor(getResources().getColor(R.color.gray_selected_piao));
        tvDay1Fei.setTextColor(getResources().getColor(R.color.white));
        tvDay1PriceFei.setTextColor(getResources().getColor(R.color.white));

        llDay2Fei.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay2Fei.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay2PriceFei.setTextColor(getResources().getColor(R.color.text_101010));

        llDay3Fei.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay3Fei.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay3PriceFei.setTextColor(getResources().getColor(R.color.text_101010));
        selectedTime = Day1Time;

    }

    private void clickDay2Fei() {

        llDay1Fei.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay1Fei.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay1PriceFei.setTextColor(getResources().getColor(R.color.text_101010));

        llDay2Fei.setBackgroundColor(getResources().getColor(R.color.gray_selected_piao));
        tvDay2Fei.setTextColor(getResources().getColor(R.color.white));
        tvDay2PriceFei.setTextColor(getResources().getColor(R.color.white));

        llDay3Fei.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay3Fei.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay3PriceFei.setTextColor(getResources().getColor(R.color.text_101010));
        selectedTime = Day2Time;
    }

    private void clickDay3Fei() {
        llDay1Fei.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay1Fei.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay1PriceFei.setTextColor(getResources().getColor(R.color.text_101010));

        llDay2Fei.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay2Fei.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay2PriceFei.setTextColor(getResources().getColor(R.color.text_101010));

        llDay3Fei.setBackgroundColor(getResources().getColor(R.color.gray_selected_piao));
        tvDay3Fei.setTextColor(getResources().getColor(R.color.white));
        tvDay3PriceFei.setTextColor(getResources().getColor(R.color.white));
        selectedTime = Day3Time;
    }

    /**
     * Sends the order with the current quote inputs plus the purchaser strings. The phone number
     * comes from saved preferences, not from the phone input.
     */
    private void generateOrder(String user_name, String user_card) {
        showProgressDialog(false, "正在生成订单");
        Map map = new HashMap<>();

        map.put("ticket_id", ticket_id);
        map.put("ticketinfo_id", id);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("user_name", user_name);
        map.put("user_card", user_card);
        map.put("user_phone", PrefUtils.getParameter("user_login_phone"));
        map.put("buy_num", ticketNum + "");
        map.put("ticket_price", ticketPrice + "");
        map.put("pay_tb_type", cbDikou.isChecked() ? "1" : "0");
        map.put("reserve_time", selectedTime);
        map.put("vip_pt", vip_pt + "");
        map.put("balance", lingqian_dikou + "");

        // As in the quote request, the coupon id goes out only while the check icon is selected.
        if (ivCheckedShenquan.isSelected()) {
            map.put("coupon_id", curRedPackageId);
        }

        map.put("tt_number", invite_code + "");

        HttpUtils.postHttpMessage("https://api.ticketing.example:99/api/Scenic/addticketorderinfonew", map, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
            @Override
            public void requestSuccess(AddticketorderinfoBean json) {
                stopProgressDialog();
                // On code 200 the single-purchaser inputs are saved for the next prefill, and
                // order_deduction decides the next step: "0" opens the payment dialog, any other
                // value runs the deduction request.
                if (json.getCode() == 200) {
                    PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, etName.getText().toString().trim());
                    PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, etIdcardNum.getText().toString().trim());
                    String order_number = json.getContent().getOrder_number();
                    if ("0".equals(json.getContent().getOrder_deduction())) {
                        //正常支付
                        normalPay(order_number);
                    } else {
                        //T币支付
                        taBiPay(order_number);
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

    /**
     * Tiles appear by list size: today for 1 or more, tomorrow for 2 or more, day 3 for 3 or more,
     * and "more" only above 3. Each entry must split on "-" into at least three integers.
     */
    private void setDay(List<String> list) {

        llMoreDay.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
        llDay3.setVisibility(list.size() > 2 ? View.VISIBLE : View.GONE);
        llTomorrow.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        llToday.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        if (list.size() > 0) {
            String[] todayInfo = list.get(0).split("-");
            int todayY = Integer.parseInt(todayInfo[0]);
            int todayM = Integer.parseInt(todayInfo[1]);
            int todayD = Integer.parseInt(todayInfo[2]);
            String tvTodayM = "";
            // Month and day are zero-padded, so parts y, 3 and 5 become y-03-05, while 12 stays
            // 12.
            if (todayM < 10) {
                tvTodayM = "0" + todayM;
            } else {
                tvTodayM = todayM + "";
            }
            tvToday.setText(todayY + "-" + tvTodayM + "-" + parseDate(todayD));
            Day1Time = todayY + "-" + tvTodayM + "-" + parseDate(todayD);
        }

        if (list.size() > 1) {
            String[] tomorrowInfo = list.get(1).split("-");
            int tomorrowy = Integer.parseInt(tomorrowInfo[0]);
            int tomorrowm = Integer.parseInt(tomorrowInfo[1]);
            int tomorrowd = Integer.parseInt(tomorrowInfo[2]);
            String tvTomorrowM = "";
            if (tomorrowm < 10) {
                tvTomorrowM = "0" + tomorrowm;
            } else {
                tvTomorrowM = tomorrowm + "";
            }
            tvTomorrow.setText(tomorrowy + "-" + tvTomorrowM + "-" + parseDate(tomorrowd));
            Day2Time = tomorrowy + "-" + tvTomorrowM + "-" + parseDate(tomorrowd);
        }

        if (list.size() > 2) {
            String[] lastdayInfo = list.get(2).split("-");
            int lastY = Integer.parseInt(lastdayInfo[0]);
            int lastM = Integer.parseInt(lastdayInfo[1]);
            int lastD = Integer.parseInt(lastdayInfo[2]);
            String tvLastM = "";
            if (lastM < 10) {
                tvLastM = "0" + lastM;
            } else {
                tvLastM = lastM + "";
            }
            // Tile 3 is filled only while Day3Time is empty, so a date picked from the calendar is
            // not replaced when the list is reloaded.
            if (TextUtils.isEmpty(Day3Time)) {
                tvDay3.setText(lastY + "-" + tvLastM + "-" + parseDate(lastD));
                Day3Time = lastY + "-" + tvLastM + "-" + parseDate(lastD);
            }
        }

    }

    /**
     * Pads one-digit values to two characters: 7 gives "07", 10 gives "10".
     */
    public String parseDate(int date) {
        if (date < 10) {
            return 0 + "" + date;
        } else {
            return date + "";
        }
    }

    public String parseDate(String date) {
        if (Integer.parseInt(date) < 10) {
            return 0 + "" + date;
        } else {
            return date + "";
        }
    }


    /**
     * Marks one of the three list tiles as selected with its tag icon, clears the other two, and
     * copies that tile's date into selectedTime; clickDay2 and clickDay3 follow the same pattern.
     */
    private void clickDay1() {
        slToday.setSelected(true);
        tagToday.setVisibility(View.VISIBLE);

        slTomorrow.setSelected(false);
        tagTomorrow.setVisibility(View.GONE);

        slDay3.setSelected(false);
        tagDay3.setVisibility(View.GONE);
        selectedTime = Day1Time;
    }

    private void clickDay2() {
        slToday.setSelected(false);
        tagToday.setVisibility(View.GONE);

        slTomorrow.setSelected(true);
        tagTomorrow.setVisibility(View.VISIBLE);

        llDay3.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        slDay3.setSelected(false);
        tagDay3.setVisibility(View.GONE);
        selectedTime = Day2Time;
    }

    private void clickDay3() {
        slToday.setSelected(false);
        tagToday.setVisibility(View.GONE);

        slTomorrow.setSelected(false);
        tagTomorrow.setVisibility(View.GONE);

        slDay3.setSelected(true);
        tagDay3.setVisibility(View.VISIBLE);
        selectedTime = Day3Time;
    }

    /**
     * The dialog offers three payment routes for the created order number; each one makes its own
     * request.
     */
    private void normalPay(String order_number) {
        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                //支付宝支付
                Map<String, String> map = new HashMap<>();
                // This route sends gatewayType "2"; a code 1 reply's data is handed to
                // PayUtils.zfb, and any other code shows the server message.
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.ticketing.example:99/api/userindex/userpay", map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            PayUtils.zfb(json.getData(), "menpiao", BuyTicketOrderConfirmActivity.this, BuyTicketOrderConfirmActivity.this);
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
                Map<String, String> map1 = new HashMap<>();
                // This route sends gatewayType "1" to the same endpoint and builds a WeChat PayReq
                // from the reply's fields.
                map1.put("gatewayType", "1");
                map1.put("order_number", order_number);
                map1.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.ticketing.example:99/api/userindex/userpay", map1, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            PayReq request = new PayReq();
                            request.appId = json.getData().getAppid();
                            //商户号
                            request.partnerId = json.getData().getPartnerid();
                            //预支付码
                            request.prepayId = json.getData().getPrepayid();
                            //nonceStr
                            request.nonceStr = json.getData().getNoncestr();
                            //timestamp 时间戳
                            request.timeStamp = json.getData().getTimestamp();
                            //package
                            request.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            //sign
                            request.sign = json.getData().getSign();
                            // The request is sent through the shared App.wxapi; its outcome is not
                            // handled in this callback.
                            App.wxapi.sendReq(request);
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
                // This route sends the order number under order_id. Code 0 opens
                // CommonWebPayActivity with the returned data as its url, and the server message
                // is shown whatever the code.
                HttpUtils.postHttpMessage("https://pay.ticketing.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        Intent intent;
                        if (json.getCode() == 0) {
                            //成功后跳转支付页面
                            intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", json.getData() + "");
                            startActivity(intent);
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

    /**
     * Used when the order reply marks the order for deduction. A code 1 reply opens the success
     * screen and closes this one; any other code shows the server message.
     */
    private void taBiPay(String order_number) {
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_number);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.ticketing.example:99/api/Scenic/order_first_deduction", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                if (json.getCode() == 1) {
                    showToastShort("支付成功");
                    Intent intent = new Intent(App.context, PaySucceedActivity.class);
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


    private RulesAdapter detailsExplainAdapter;

    /**
     * Binds each string to tv_rule. One class serves both the rules list and the details-explain
     * list.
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
     * Loads each image URL with Glide into the row's shaped image view.
     */
    class PicIntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicIntroduceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            CustomShapeImageView civ = helper.getView(R.id.pic);
            Glide.with(mContext).load(item).into(civ);
        }
    }

    /**
     * Shows each purchase-note entry as a name and value pair.
     */
    class XuZhiAdapter extends BaseQuickAdapter<PurchaseNotesBean.DataBean.ListBean, BaseViewHolder> {

        public XuZhiAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseNotesBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, item.getValue());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called by EventBus for each posted MyEvent. The plain success message opens the success
     * screen with a "menpiao" extra and closes this one; the "web" variant only closes it.
     */
    public void onEvent(MyEvent myEvent) {
        String msg = myEvent.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            showToastShort("支付成功");
            Intent intent = new Intent(App.context, PaySucceedActivity.class);
            intent.putExtra("menpiao", "门票");
            startActivity(intent);
            finish();
        } else if (TextUtils.equals("支付成功web", msg)) {
            finish();
        }
    }

    private String getWeek(int week) {
        return "";
    }

    private void handleTiQianDing() {
    }

    /**
     * Shows each picked purchaser's name and card number, hides the sl_type view, and routes
     * iv_delete taps to the child-click listener set in initView.
     */
    class MemberAdapter extends BaseQuickAdapter<ScenicUserListBean.DataBean, BaseViewHolder> {
        public MemberAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScenicUserListBean.DataBean item) {
            helper.setGone(R.id.sl_type, false);
            helper.setText(R.id.tv_name, item.getUser_name());
            helper.setText(R.id.tv_num, item.getUser_card());

            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
