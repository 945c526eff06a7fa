/*
 * Runs a ticket order confirmation screen. It loads a price quote and the selectable dates, lets
 * the user change the quantity, date, coupon, vip_pt and balance options, checks traveller
 * identity and optional SMS codes, creates the order and starts payment. Almost every option
 * change ends in totalMoney, which posts the current field state and rebuilds the screen from the
 * reply, including the ticket count and whether one identity form or one row per ticket is shown.
 * Submitting runs one identity check, or one asynchronous check per row counted until all pass,
 * before generateOrder. generateOrder then goes to normalPay, which offers payment channels, or to
 * taBiPay, which settles the order in one request.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.dialog.BottomChooseRedPackageDialog;
import com.example.yjf.tata.dialog.BottomTicketChooseDateDialog;
import com.example.yjf.tata.dialog.ChoosePiaoDateDialog;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.YanZhengMaBean;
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
import com.example.yjf.tata.shouye.bean.TicketDateIndexBean;
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.CountDownTimerUtilsNotBackground;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.IDCardBean;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.zijia.choosedate.CalendarUtil;
import com.example.yjf.tata.zijia.choosedate.ChooseDateDialog;
import com.example.yjf.tata.zijia.choosedate.DateItem;
import com.example.yjf.tata.zijia.choosedate.DateUtil;
import com.example.yjf.tata.zijia.choosedate.VDate;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order state lives in plain fields (count, option flags, selected date, coupon) that each request
 * reads when it is sent. A field changed without a following totalMoney call reaches the server
 * only with the next quote or with generateOrder.
 */
public class ZhuanLieOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.two_tv_huiyuan_price1)
    TextView tvHuiyuanPrice;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.et_code_num)
    EditText etCodeNum;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.iv_submit)
    ShadowLayout ivSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_day1_fei)
    TextView tvDay1Fei;
    @BindView(R.id.tv_day1_price_fei)
    TextView tvDay1PriceFei;

    @BindView(R.id.layout_date_feilianxu) //非连续的布局
            ShadowLayout layoutDateFeilianxu;
    @BindView(R.id.ll_day1_fei)
    LinearLayout llDay1Fei;

    @BindView(R.id.tv_day2_fei)
    TextView tvDay2Fei;
    @BindView(R.id.tv_day2_price_fei)
    TextView tvDay2PriceFei;
    @BindView(R.id.ll_day2_fei)
    LinearLayout llDay2Fei;

    @BindView(R.id.tv_day3_fei)
    TextView tvDay3Fei;
    @BindView(R.id.tv_day3_price_fei)
    TextView tvDay3PriceFei;
    @BindView(R.id.ll_day3_fei)
    LinearLayout llDay3Fei;

    @BindView(R.id.ll_more_day_fei)
    LinearLayout llMoreDayFei;

    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.tv_tomorrow_price)
    TextView tvTomorrowPrice;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_day_3_price)
    TextView tvDay3Price;
    @BindView(R.id.ll_day_3)
    LinearLayout llDay3;
    @BindView(R.id.ll_more_day)
    LinearLayout llMoreDay;

    @BindView(R.id.layout_date_list)
    ShadowLayout layoutDateList;


    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_rules)
    TextView tvUseRules;
    @BindView(R.id.layout_qujian)
    ShadowLayout layoutQujian;

    @BindView(R.id.cb_dikou)
    CheckBox cbDikou;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.rl_dikou)
    RelativeLayout rlDikou;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.tv_t_money)
    TextView tv_t_money; //可抵扣金额
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaitong;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.fenge_view)
    View fengeView;
    @BindView(R.id.sl_butie)
    ShadowLayout sl_butie;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Created in initView around ll_content. It shows a loading view until the first successful
     * quote calls showContent, and an error view whose retry listener runs totalMoney again.
     */
    private LoadingLayout wrap;
    @BindView(R.id.sl_lingqian)
    ShadowLayout slLingqian;
    @BindView(R.id.iv_moren_lingqian)
    ImageView ivMorenLingqian;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_lingqian_yue)
    TextView tvLingqianYue;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    /**
     * Holds the guize strings from each quote; detailsExplainAdapter is another instance of the
     * same class and holds scenic_dec.
     */
    private RulesAdapter rulesAdapter;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.layout_one_member_info)
    LinearLayout layoutOneMemberInfo;
    @BindView(R.id.recycler_more_member_info)
    RecyclerView recyclerMoreMemberInfo;
    @BindView(R.id.ll_lingqian)
    LinearLayout llLingqian;
    @BindView(R.id.ll_tel_and_code)
    LinearLayout llTelAndCode;


    /**
     * Each successful quote overwrites this. It is sent as ticket_price by generateOrder and
     * written into the price label of every date slot.
     */
    String ticketPrice = "";  //门票单价
    /**
     * Starts from the intent extra, is flipped between 0 and 1 by the ll_butie click, and is sent
     * as vip_pt with both the quote and the order.
     */
    int vip_pt = 0;//是否使用VIP权益
    /**
     * Flipped between 0 and 1 by the sl_lingqian click and sent as balance with both the quote and
     * the order.
     */
    int lingqian_dikou = 0;//是否使用零钱抵扣
    /**
     * Set from sm_type on each quote. handleIDInfo and the submit branch test only for 0; any
     * other value means one identity row per ticket.
     */
    int needIDInfo = 0;//0是不需要，1是需要
    /**
     * Set from phone_verif on each quote. The default of 1 treats phone and code as required until
     * the first quote arrives. The value is passed on to the member adapter and also decides where
     * generateOrder takes user_phone from.
     */
    int needTelAndCode = 1;//0是不需要，1是需要
    /**
     * Compared directly with the typed code when submitting. It stays null until a getVerifyCode
     * response arrives, and TextUtils.equals never matches a null against typed text, so the
     * single-form submit fails the code check until then.
     */
    String jiaoyancodeNum;//获取验证码时服务器返回的校验码

    /**
     * Holds the count the user asked for. Each successful quote replaces it with the server's
     * buy_num, and the member adapter keeps one row per displayed ticket.
     */
    int ticketNum = 1;//购票数量

    /**
     * Each quote sets this to "0" plus ticket_coin, computed with BigDecimalUtils.add.
     */
    private String t_money = "0";

    /**
     * Read back from the extra that forward writes from menpiao_id. It is sent as id to the quote,
     * as ticketinfo_id in the order, as ticket_id to the date list, and is handed to the coupon
     * dialog.
     */
    private String id;//多规格id
    /**
     * Comes from the jingqu_id argument of forward. It is sent as id to the member price request
     * and as ticket_id to the quote and the order.
     */
    private String ticket_id;
    /**
     * Sent unchanged as tt_number when the order is generated.
     */
    private String invite_code;
    /**
     * An empty value means no coupon. In that case coupon_id is left out of both the quote and the
     * order request.
     */
    private String curRedPackageId = ""; //当前选中的红包ID
    /**
     * generateOrder posts to the first order endpoint when this is 0 and to the package endpoint
     * for any other value.
     */
    private int ticket_type;

    /**
     * Counts the rows whose identity check has passed during the current multi-row submit. It is
     * reset to 0 before the checks are sent and compared with the row count in each success
     * callback.
     */
    int count = 0;

    @BindView(R.id.tv_tibi)
    TextView tvTibi;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.recycler_details_explain)
    RecyclerView recyclerDetailsExplain;

    private RulesAdapter detailsExplainAdapter;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Sent as reserve_time. The clickDay methods and the date dialogs set it. Submitting requires
     * it to be non-empty unless date_type is "1".
     */
    String selectedTime = "";//用户选中的时间

    /**
     * Grid index of the last cell picked in ChooseDateDialog; -1 until a pick happens.
     */
    int currentPosition = -1;

    /**
     * Holds one IDCardInfoBean per ticket when per-ticket identity is required. totalMoney adds or
     * removes rows so their number follows the server count, and submit reads each row's typed
     * values and stores them back into that row's bean.
     */
    private TicketIDMemberInfoAdapter ticketIDMemberInfoAdapter;

    /**
     * Date strings from the ticket-date endpoint. setDay splits each one on "-" as year, month and
     * day, and the same list goes unchanged to the more-dates dialog.
     */
    private List<String> dateList;
    @BindView(R.id.sl_hongbao)
    ShadowLayout slHongbao;
    @BindView(R.id.ll_choose_hongbao)
    ShadowLayout llChooseHongbao;
    @BindView(R.id.ll_hongbao_yixuan)
    LinearLayout llHongbaoYixuan;
    @BindView(R.id.tv_hongbao_jine)
    TextView tvHongbaoJine;
    /**
     * Created in showChooseDialog. The member price callback in getPrice dismisses it.
     */
    private ChooseDateDialog chooseDateDialog;
    /**
     * Calendar cells built by initDateData for ChooseDateDialog. Type 2 is a month header, type 1
     * a date cell and type 0 a blank cell.
     */
    private List<DateItem> list;
    /**
     * Copied from the latest quote. It is null until the first quote returns, so a date-list
     * response that arrives earlier is always rendered.
     */
    private String date_type;
    /**
     * The quote's list when date_type is "2". It fills the three non-consecutive slots and seeds
     * ChoosePiaoDateDialog.
     */
    private List<TicketPriceBean.ContentBean.ListBean> listFeiDate;

    /**
     * Starts this screen. menpiao_id is stored under the key that initView reads into id, and
     * jingqu_id under the key read into ticket_id. The string arguments are prefixed with "" so
     * they always travel as String extras.
     */
    public static void forward(Context context, String menpiao_id, String jingqu_id, String inviteCode, int vip_butie, int ticket_type) {
        Intent intent = new Intent(context, ZhuanLieOrderConfirmActivity.class);
        intent.putExtra("", "" + menpiao_id);
        intent.putExtra("ticket_id", "" + jingqu_id);
        intent.putExtra("invite_code", "" + inviteCode);
        intent.putExtra("vip_pt", vip_butie);
        intent.putExtra("ticket_type", ticket_type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_zhuanlie_order_confirm;
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binds every @BindView field and the @OnClick handler against the view provided by
        // BaseActivity. All view access below relies on this having run first.
        ButterKnife.bind(this, view);
        tvTitle.setText("");

        // ImmersionBar places the title bar below the status bar, uses dark status bar icons, and
        // keyboardEnable lets the content move when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).keyboardEnable(true).init();
        // The caller's vip_butie value pre-selects the ivMoren toggle. Any value other than 1
        // leaves it unselected.
        vip_pt = getIntent().getIntExtra("vip_pt", 0);
        if (vip_pt == 1) {
            ivMoren.setSelected(true);
        } else {
            ivMoren.setSelected(false);
        }

        id = getIntent().getStringExtra("");
        ticket_id = getIntent().getStringExtra("ticket_id");
        invite_code = getIntent().getStringExtra("invite_code");
        ticket_type = getIntent().getIntExtra("ticket_type", 0);
        etName.setText(TextUtils.isEmpty("") ? "" : "");
        etIdcardNum.setText(TextUtils.isEmpty("") ? "" : "");

        // Both text lists use the same single-TextView row and a vertical LinearLayoutManager.
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(ZhuanLieOrderConfirmActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);

        // Stays hidden until a quote brings scenic_dec entries.
        llExplain.setVisibility(View.GONE);
        detailsExplainAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerDetailsExplain.setLayoutManager(new LinearLayoutManager(ZhuanLieOrderConfirmActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerDetailsExplain.setAdapter(detailsExplainAdapter);


        // The content stays behind the loading view until totalMoney succeeds. Retry re-sends only
        // the quote, not the member price or the date list.
        wrap = LoadingLayout.wrap(ll_content);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                totalMoney();


            }
        });


        // Seeded with one row so the adapter matches the starting count of 1. totalMoney grows or
        // shrinks the rows from this base.
        ticketIDMemberInfoAdapter = new TicketIDMemberInfoAdapter(R.layout.item_member_info_buy_ticket);
        recyclerMoreMemberInfo.setLayoutManager(new LinearLayoutManager(ZhuanLieOrderConfirmActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerMoreMemberInfo.setAdapter(ticketIDMemberInfoAdapter);
        ticketIDMemberInfoAdapter.addData(new IDCardInfoBean(TextUtils.isEmpty("") ? "" : "", TextUtils.isEmpty("") ? "" : ""));

    }

    /**
     * getPrice sends the member price request and then calls totalMoney without waiting, while
     * getDateList runs alongside them. The three responses can arrive in any order.
     */
    @Override
    protected void initData() {

        getPrice(); //得到会员价和总金额
        getDateList(); //得到时间日期列表

    }

    /**
     * Requests the dates for id. On code 1 it stores them and renders them with setDay, unless a
     * quote has already set date_type to "2"; in that case listFeiDate drives the slots. Failures
     * are ignored and the slots keep their previous state.
     */
    private void getDateList() {
        Map<String, String> map = new HashMap<>();
        map.put("ticket_id", id);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Ticketdate/index", map,
                TicketDateIndexBean.class, new RequestCallBack<TicketDateIndexBean>() {
                    @Override
                    public void requestSuccess(TicketDateIndexBean json) {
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
     * Hides the member block and asks for the member price with vip_pt fixed at "1", so the price
     * shown does not depend on the user's toggle. On status 200 it writes the price and closes any
     * ChooseDateDialog; exceptions from that dismiss are only logged. totalMoney is called right
     * away, not after the reply.
     */
    private void getPrice() {
        showProgressDialog(false, "");
        llHuiyuan.setVisibility(View.GONE);

        Map<String, String> map = new HashMap<>();
        map.put("id", ticket_id);
        map.put("vip_pt", "1");
        HttpUtils.postHttpMessage("http://mag.app.example:99/api/tatapublic/memberPrice", map,
                MemberPriceBean.class, new RequestCallBack<MemberPriceBean>() {
                    @Override
                    public void requestSuccess(MemberPriceBean json) {
                        if (json.getStatus() == 200) {
                            tvHuiyuanPrice.setText("" + json.getData().getMember_price());
                            try {
                                if (chooseDateDialog != null) {
                                    chooseDateDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                    }
                });

        totalMoney();
    }

    /**
     * Posts the current state and rebuilds the page from the reply. On code 200 the reply wins:
     * ticket count, unit price, identity and phone rules, coin, totals, subsidy, rules and date
     * mode are all replaced. Any other code disables iv_sub and shows the error view. A network
     * failure also shows the error view, and its retry calls this method again.
     */
    private void totalMoney() {
        //得到总金额
        showProgressDialog(false);
        Map map = new HashMap();
        map.put("id", id);
        map.put("balance", "" + lingqian_dikou);
        map.put("ticket_id", ticket_id);
        // The user comes from stored preferences. The balance and vip_pt flags go out as "0" or
        // "1".
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("reserve_time", selectedTime);
        map.put("buy_num", ticketNum + "");
        map.put("vip_pt", vip_pt + "");
        map.put("version", "1");
        // coupon_id is sent only while a coupon is selected, so clearing it in the dialog and
        // re-quoting drops the discount.
        if (!TextUtils.isEmpty(curRedPackageId)) {
            map.put("coupon_id", curRedPackageId);
        }

        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/selectTickIdPrisenewup", map,
                TicketPriceBean.class, new RequestCallBack<TicketPriceBean>() {
                    @Override
                    public void requestSuccess(TicketPriceBean json) {
                        // The progress dialog is closed before branching, so every success path
                        // leaves it closed.
                        stopProgressDialog();
                        if (json.getCode() == 200) {

                            if (json.getMsg().contains("")) {
                                showToastShort(json.getMsg());
                            }
                            wrap.showContent();
                            // phone_verif decides whether the single form shows the phone and code
                            // row. The same value is given to the member adapter for its rows.
                            needTelAndCode = json.getContent().getPhone_verif();
                            if (needTelAndCode == 1) {
                                llTelAndCode.setVisibility(View.VISIBLE);
                            } else {
                                llTelAndCode.setVisibility(View.GONE);
                            }
                            ticketIDMemberInfoAdapter.setNeedTelAndCode(needTelAndCode);
                            // Reads the count still on screen rather than ticketNum, which iv_add,
                            // iv_sub or the input popup may already have changed. The gap between
                            // this value and buy_num is how many rows must change. The label must
                            // hold an integer, or parseInt throws.
                            int temp = Integer.parseInt(tvTicketNum.getText().toString().trim());
                            // The server value replaces the local request, so any limit the server
                            // applies appears on screen.
                            ticketNum = json.getContent().getBuy_num();
                            tvTicketNum.setText("" + ticketNum);
                            // Example: the screen shows 3 and the server returns 2, so one
                            // trailing row is removed; the screen shows 1 and the server returns
                            // 4, so three empty rows are appended. Adding and removing only at the
                            // end keeps what was typed in the earlier rows.
                            if (temp != ticketNum) {
                                if (temp > ticketNum) {
                                    for (int i = ticketNum; i < temp; i++) {
                                        ticketIDMemberInfoAdapter.remove(ticketIDMemberInfoAdapter.getData().size() - 1);
                                    }
                                } else {
                                    for (int i = temp; i < ticketNum; i++) {
                                        ticketIDMemberInfoAdapter.addData(new IDCardInfoBean(TextUtils.isEmpty("") ? "" : "", TextUtils.isEmpty("") ? "" : ""));
                                    }
                                }
                            }

                            tvLingqianYue.setText("" + json.getContent().getBalance_price());
                            // Turned back on with every successful quote, because a failed quote
                            // turns it off.
                            ivSub.setClickable(true);
                            ticketPrice = json.getContent().getTicket_prise();
                            needIDInfo = json.getContent().getSm_type();
                            // tq_time tells initDateData how many leading date cells to block.
                            tiQianDays = json.getContent().getTq_time();
                            String ticket_coin = json.getContent().getTicket_coin();
                            // Shows the coin amount followed by ")", or "0" when the server sends
                            // no ticket_coin.
                            tv_t_money.setText("" + (TextUtils.isEmpty(ticket_coin) ? "0" : ticket_coin) + ")");

                            t_money = BigDecimalUtils.add("0", json.getContent().getTicket_coin());
                            tvTicketName.setText(json.getContent().getTitle() + "" + json.getContent().getTicket_type() + "");
                            // The three consecutive-date slots all show the same unit price from
                            // this quote.
                            tvTodayPrice.setText("" + ticketPrice);
                            tvTomorrowPrice.setText("" + ticketPrice);
                            tvDay3Price.setText("" + ticketPrice);
                            tvTotalMoney.setText("" + json.getContent().getTotal_price());
                            tvCoupon.setText(json.getContent().getCoupon());
                            tvButiePrice.setText(json.getContent().getPt_prise());
                            tvButieTotalPrice.setText("" + json.getContent().getPt_prise());
                            // A pt_prise equal to zero hides the subsidy total and the whole
                            // subsidy card and shows the divider instead. Any non-zero amount
                            // shows the card and hides the divider.
                            if (BigDecimalUtils.compare("0", json.getContent().getPt_prise()) == 0) {
                                tvButieTotalPrice.setVisibility(View.GONE);
                            } else {
                                tvButieTotalPrice.setVisibility(View.VISIBLE);
                            }
                            if (BigDecimalUtils.compare("0", json.getContent().getPt_prise()) == 0) {
                                sl_butie.setVisibility(View.GONE);
                                fengeView.setVisibility(View.VISIBLE);
                            } else {
                                sl_butie.setVisibility(View.VISIBLE);
                                fengeView.setVisibility(View.GONE);
                            }

                            if (ticketNum > 1) {
                                llTips.setVisibility(View.GONE);
                            } else {
                                llTips.setVisibility(View.GONE);
                            }

                            // setNewData replaces the rules list with this quote's entries.
                            rulesAdapter.setNewData(json.getContent().getGuize());
                            // Hidden when scenic_dec is null or empty, otherwise shown and filled.
                            // The new_type check further down runs later and can override this.
                            if (json.getContent().getScenic_dec() == null || json.getContent().getScenic_dec().size() == 0) {
                                llExplain.setVisibility(View.GONE);
                            } else {
                                llExplain.setVisibility(View.VISIBLE);
                                detailsExplainAdapter.setNewData(json.getContent().getScenic_dec());
                            }
                            // Runs after needIDInfo has been updated above, so the visible
                            // identity form matches this quote.
                            handleIDInfo();
                            handleTiQianDing();
                            date_type = json.getContent().getDate_type(); //0是日期列表，2是非连续日期，其他是使用区间
                            if ("0".equals(date_type)) { //多日历的门票
                                layoutQujian.setVisibility(View.GONE);
                                layoutDateList.setVisibility(View.VISIBLE);
                                layoutDateFeilianxu.setVisibility(View.GONE);

                            } else if ("2".equals(date_type)) { //非连续性门票去选择的那种
                                layoutQujian.setVisibility(View.GONE);
                                layoutDateList.setVisibility(View.GONE);
                                layoutDateFeilianxu.setVisibility(View.VISIBLE);
                                // ticketPrice was already updated above, so setFeiLianXuTimeData
                                // labels these slots with this quote's price.
                                listFeiDate = json.getContent().getList();
                                setFeiLianXuTimeData(listFeiDate);
                            } else {
                                // Any other date_type shows the validity name and description
                                // instead of date slots. Submitting still accepts an empty
                                // selectedTime only when the type is "1".
                                layoutQujian.setVisibility(View.VISIBLE);
                                layoutDateList.setVisibility(View.GONE);
                                layoutDateFeilianxu.setVisibility(View.GONE);
                                tvUseTime.setText(json.getContent().getDate_type_name());
                                tvUseRules.setText(json.getContent().getDate_type_dec());
                            }


                            // Runs after the scenic_dec check, so new_type "1" hides both rules
                            // and explain even when entries exist. Any other value shows both,
                            // even an explain list that was just found empty.
                            if ("1".equals(json.getContent().getNew_type())) {
                                llRules.setVisibility(View.GONE);
                                llExplain.setVisibility(View.GONE);
                            } else {
                                llRules.setVisibility(View.VISIBLE);
                                llExplain.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // While no valid quote is on screen, iv_sub cannot lower the count.
                            ivSub.setClickable(false);
                            showToastShort(json.getMsg());
                            wrap.showError();
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastLong("");
                        stopProgressDialog();
                        wrap.showError();
                    }
                });

    }


    /**
     * Fills up to three slots from the list. Every slot starts INVISIBLE rather than GONE so the
     * row keeps its layout, then one slot per entry is shown, and more than three entries also
     * shows the more button. Day1Time to Day3Time mirror the labels so the clickDay Fei methods
     * can copy them into selectedTime. The list must not be null; an empty list only shows a
     * toast.
     */
    private void setFeiLianXuTimeData(List<TicketPriceBean.ContentBean.ListBean> dateList) {
        llDay1Fei.setVisibility(View.INVISIBLE);
        llDay2Fei.setVisibility(View.INVISIBLE);
        llDay3Fei.setVisibility(View.INVISIBLE);
        llMoreDayFei.setVisibility(View.INVISIBLE);
        tvDay1PriceFei.setText(ticketPrice);
        tvDay2PriceFei.setText(ticketPrice);
        tvDay3PriceFei.setText(ticketPrice);

        if (dateList.size() == 1) {
            llDay1Fei.setVisibility(View.VISIBLE);
            Day1Time = dateList.get(0).getTitle_time();
            tvDay1Fei.setText(Day1Time);
            // Clearing the slot times that have no entry keeps a date from an earlier quote out of
            // selectedTime.
            Day2Time = "";
            Day3Time = "";
        } else if (dateList.size() == 2) {
            llDay1Fei.setVisibility(View.VISIBLE);
            llDay2Fei.setVisibility(View.VISIBLE);

            Day1Time = dateList.get(0).getTitle_time();
            tvDay1Fei.setText(Day1Time);
            Day2Time = dateList.get(1).getTitle_time();
            tvDay2Fei.setText(Day2Time);
            Day3Time = "";
        } else if (dateList.size() >= 3) {
            llDay1Fei.setVisibility(View.VISIBLE);
            llDay2Fei.setVisibility(View.VISIBLE);
            llDay3Fei.setVisibility(View.VISIBLE);
            llMoreDayFei.setVisibility(View.VISIBLE);

            Day1Time = dateList.get(0).getTitle_time();
            tvDay1Fei.setText(Day1Time);
            Day2Time = dateList.get(1).getTitle_time();
            tvDay2Fei.setText(Day2Time);
            // The third slot is filled only while its label is empty, so a date picked earlier
            // through ChoosePiaoDateDialog stays in place after a later quote.
            if (TextUtils.isEmpty(tvDay3Fei.getText())) {
                Day3Time = dateList.get(2).getTitle_time();
                tvDay3Fei.setText(Day3Time);
            }
        } else {
            showToastShort("暂无日期可选");
        }
    }

    /**
     * Shows the single form when needIDInfo is 0 and the per-ticket list for any other value.
     * Submitting checks whichever form this left visible.
     */
    public void handleIDInfo() {
        if (needIDInfo == 0) {
            layoutOneMemberInfo.setVisibility(View.VISIBLE);
            recyclerMoreMemberInfo.setVisibility(View.GONE);
        } else {
            recyclerMoreMemberInfo.setVisibility(View.VISIBLE);
            layoutOneMemberInfo.setVisibility(View.GONE);
        }
    }

    private void handleTiQianDing() {
    }

    /**
     * Number of leading date cells that initDateData disables; each quote refreshes it from
     * tq_time.
     */
    int tiQianDays = 0;

    /**
     * One ButterKnife handler for every listed id. Count and option changes only edit fields and
     * call totalMoney. Date slot clicks only change selectedTime and colours and do not re-quote.
     */
    @OnClick({R.id.iv_add, R.id.iv_sub, R.id.iv_submit, R.id.ll_butie, R.id.ll_choose_hongbao,
            R.id.ll_common_back, R.id.ll_day1_fei, R.id.ll_day2_fei, R.id.ll_day3_fei, R.id.ll_day_3,
            R.id.ll_hongbao_yixuan, R.id.ll_more_day, R.id.ll_more_day_fei, R.id.ll_today, R.id.ll_tomorrow,
            R.id.rl_dikou, R.id.rl_kaitong, R.id.sl_lingqian, R.id.tv_ticket_num, R.id.tv_yanzhengma
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (AppUtils.IsLogin()) {
                    // The raised count is only a request; the quote's buy_num sets the final
                    // number.
                    ticketNum++;
                    totalMoney();

                } else {
                    showToastShort("");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_sub:
                if (AppUtils.IsLogin()) {
                    // The count never goes below 1 locally. totalMoney still runs at the floor, so
                    // the page stays in step with the server.
                    if (ticketNum > 1) {
                        ticketNum--;
                    } else {
                        showToastShort("门票最少购买一张");
                    }
                    totalMoney();
                } else {
                    showToastShort("");
                    openActivity(LoginFirstStepActivity.class);
                }

                break;
            case R.id.ll_common_back:

                finish();
                break;
            // Checks login, then network, then the date rule, then validates the single form or
            // each per-ticket row before any order request.
            case R.id.iv_submit:
                if (!AppUtils.IsLogin()) {
                    showToastShort("");
                    openActivity(LoginFirstStepActivity.class);
                    return;
                }
                if (!AppUtils.IsHaveInternet(this)) {
                    showToastShort("");
                    return;
                }
                // Of all date_type values only "1" skips the date requirement; "0", "2" and any
                // other type need a chosen date.
                if ("1".equals(date_type) || !TextUtils.isEmpty(selectedTime)) {//只有当需要选择日期的那个的时候才能判断，选择的时间为空
                    if (needIDInfo == 0) {
                        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                            showToastShort("");
                            return;
                        }
                        if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
                            showToastShort("");
                            return;
                        }


                        // The length must be exactly 18 characters. No checksum is tested here;
                        // the remote check below decides whether the number belongs to the name.
                        if (etIdcardNum.getText().toString().trim().length() != 18) {
                            showToastShort("");
                            return;
                        }

                        if (needTelAndCode == 1) {
                            // When phone verification is on, the number must be non-empty and
                            // exactly 11 characters long.
                            if (TextUtils.isEmpty(etTelNum.getText().toString().trim())
                                    || etTelNum.getText().toString().trim().length() != 11
                            ) {
                                showToastShort("");
                                return;
                            }
                            if (TextUtils.isEmpty(etCodeNum.getText().toString().trim())) {
                                showToastShort("");
                                return;
                            }
                            // The typed code is checked on the device against jiaoyancodeNum, the
                            // value returned by the last getVerifyCode response.
                            if (!TextUtils.equals(etCodeNum.getText().toString().trim(), jiaoyancodeNum)) {
                                showToastLong("短信验证码不正确,请核对!");
                                return;
                            }
                        }

                        showProgressDialog(false);
                        // A response counts as a pass only when code is "0" and res is "1". On a
                        // pass the progress dialog stays open and generateOrder runs with the ID
                        // number AES-encrypted. Every failure closes the dialog and shows a toast.
                        HttpUtils.checkIDCard(etName.getText().toString().trim(), etIdcardNum.getText().toString().trim(), new RequestCallBack<IDCardBean>() {
                            @Override
                            public void requestSuccess(IDCardBean json) {
                                if ("0".equals(json.getCode())) {
                                    if (json.getResult().getRes().equals("1")) {
                                        generateOrder(etName.getText().toString().trim(), AES.encrypt(etIdcardNum.getText().toString().trim()), etTelNum.getText().toString().trim(), etCodeNum.getText().toString().trim());
                                    } else {
                                        stopProgressDialog();
                                        showToastShort("姓名和身份证" + json.getResult().getDescription());
                                    }
                                } else {
                                    stopProgressDialog();
                                    showToastShort("");
                                }

                            }


                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                                showToastShort("");
                            }
                        });
                    } else {
                        // Per-ticket path. Rows are checked in order, and the first empty or
                        // wrong-length field shows a toast with the 1-based row number, closes the
                        // progress dialog and stops. count is reset here so passes from an earlier
                        // submit are not counted.
                        showProgressDialog(false);
                        count = 0;
                        //判断身份证号码正确
                        List<IDCardInfoBean> temp = ticketIDMemberInfoAdapter.getData();
                        for (int i = 0; i < temp.size(); i++) {
                            // Text is read from each row's bound EditText through
                            // getViewByPosition, not from its bean, and written back into the bean
                            // further down.
                            String name = ((EditText) ticketIDMemberInfoAdapter.getViewByPosition(
                                    recyclerMoreMemberInfo, i, R.id.et_name)).getText().toString().trim(); //获取当前姓名
                            if (TextUtils.isEmpty(name)) {
                                showToastShort("" + (i + 1) + "位游客的姓名");
                                stopProgressDialog();
                                return;
                            }
                            String cardNum = ((EditText) ticketIDMemberInfoAdapter.getViewByPosition(
                                    recyclerMoreMemberInfo, i, R.id.et_idcard_num)).getText().toString().trim(); //获取当前身份证号码
                            if (TextUtils.isEmpty(cardNum)) {
                                stopProgressDialog();
                                showToastShort("" + (i + 1) + "");
                                return;
                            }
                            if (cardNum.length() != 18) {
                                stopProgressDialog();
                                showToastShort("" + (i + 1) + "");
                                return;
                            }

                            if (needTelAndCode == 1) {
                                String telNum = ((EditText) ticketIDMemberInfoAdapter.getViewByPosition(
                                        recyclerMoreMemberInfo, i, R.id.et_tel_num)).getText().toString().trim(); //获取当前手机号
                                if (TextUtils.isEmpty(telNum)) {
                                    showToastShort("" + (i + 1) + "位游客的电话号码");
                                    stopProgressDialog();
                                    return;
                                }

                                String codeNum = ((EditText) ticketIDMemberInfoAdapter.getViewByPosition(
                                        recyclerMoreMemberInfo, i, R.id.et_code_num)).getText().toString().trim(); //获取当前验证码
                                if (TextUtils.isEmpty(codeNum)) {
                                    showToastShort("" + (i + 1) + "");
                                    stopProgressDialog();
                                    return;
                                }

                                // The row's typed phone and code go into its bean, and the code is
                                // compared with that bean's own jiaoyancodeNum, so each traveller
                                // needs the code fetched for that row.
                                temp.get(i).setTelNum(telNum);
                                temp.get(i).setCodeNum(codeNum);
                                if (!TextUtils.equals(temp.get(i).getCodeNum(), temp.get(i).getJiaoyancodeNum())) {
                                    showToastLong("" + (i + 1) + "位游客的短信验证码不正确,请核对!");
                                    stopProgressDialog();
                                    return;
                                }
                            }


                            temp.get(i).setName(name);
                            temp.get(i).setCardNum(cardNum);


                            String finalName = temp.get(i).getName();
                            String finalCardNum = temp.get(i).getCardNum();
                            // The duplicate check runs once, when the loop reaches the last row,
                            // and compares every pair of beans. A pair that shares both name and
                            // ID number aborts the submit. Example: identical rows 1 and 3 give a
                            // toast with 1 and 3. The same name with different ID numbers passes.
                            if (i == temp.size() - 1) {
                                //检查游客之间姓名与身份证是否重复
                                for (int m = 0; m < temp.size(); m++) {
                                    for (int n = m + 1; n < temp.size(); n++) {
                                        if (temp.get(m).getName().equals(temp.get(n).getName())) {
                                            if (temp.get(m).getCardNum().equals(temp.get(n).getCardNum())) {
                                                stopProgressDialog();
                                                showToastLong("" + (m + 1) + "" + (n + 1) + "");
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                            // The callback can capture only effectively final locals, so the row
                            // index is copied for the failure toast.
                            int finalI = i;
                            HttpUtils.checkIDCard(finalName, finalCardNum, new RequestCallBack<IDCardBean>() {
                                @Override
                                public void requestSuccess(IDCardBean json) {
                                    if ("0".equals(json.getCode())) {
                                        if (json.getResult().getRes().equals("1")) {

                                            // count grows only on a pass. Once it equals the row
                                            // count every row has passed, whatever order the
                                            // responses arrived in, and the order is built.
                                            count++;
                                            if (count == temp.size()) {
                                                String nameArray = "";
                                                String cardNumArray = "";
                                                String telNumArray = "";
                                                String codeNumArray = "";
                                                // Joins the row values with commas and no trailing
                                                // comma, encrypting each ID number on its own.
                                                // Example: rows A and B give "A,B" for names and the
                                                // two encrypted numbers joined the same way.
                                                for (int i = 0; i < temp.size(); i++) {
                                                    if (i == temp.size() - 1) {
                                                        nameArray += temp.get(i).getName();
                                                        cardNumArray += AES.encrypt(temp.get(i).getCardNum());
                                                        telNumArray += temp.get(i).getTelNum();
                                                        codeNumArray += temp.get(i).getCodeNum();
                                                    } else {
                                                        nameArray += temp.get(i).getName() + ",";
                                                        cardNumArray += AES.encrypt(temp.get(i).getCardNum()) + ",";
                                                        telNumArray += temp.get(i).getTelNum() + ",";
                                                        codeNumArray += temp.get(i).getCodeNum() + ",";
                                                    }
                                                }

                                                generateOrder(nameArray, cardNumArray, telNumArray, codeNumArray); //生成订单
                                            }
                                        } else {
                                            stopProgressDialog();
                                            showToastShort("" + (finalI + 1) + "" + json.getResult().getDescription());

                                        }
                                    } else {
                                        stopProgressDialog();
                                        showToastShort("" + (finalI + 1) + "位身份证号和姓名");
                                    }

                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    stopProgressDialog();
                                    showToastShort("");
                                }
                            });

                        }
                    }

                } else {
                    showToastShort("");
                }
                break;
            case R.id.ll_choose_hongbao:
            case R.id.ll_hongbao_yixuan:
                // The dialog gets id and the current selection, so it can show the present choice.
                BottomChooseRedPackageDialog bottomChooseRedPackageDialog = new BottomChooseRedPackageDialog(id);
                bottomChooseRedPackageDialog.setselectedID(curRedPackageId);
                bottomChooseRedPackageDialog.setOnSureClickedListener(new BottomChooseRedPackageDialog.OnSureClickedListener() { //点击了确定按钮
                    @Override
                    public void sureClicked(String selectedIDS, String offset_money) {
                        bottomChooseRedPackageDialog.dismiss();
                        // An empty selection means no coupon: the picker shows and the amount row
                        // hides. Otherwise offset_money is shown. Re-quoting then applies or drops
                        // coupon_id.
                        curRedPackageId = selectedIDS;
                        if (TextUtils.isEmpty(curRedPackageId)) {
                            llChooseHongbao.setVisibility(View.VISIBLE);
                            llHongbaoYixuan.setVisibility(View.GONE);
                        } else {
                            llChooseHongbao.setVisibility(View.GONE);
                            llHongbaoYixuan.setVisibility(View.VISIBLE);
                            tvHongbaoJine.setText("" + offset_money);
                        }
                        totalMoney();
                    }
                });
                bottomChooseRedPackageDialog.show(getSupportFragmentManager(), "chooseredpackage");
                break;
            case R.id.ll_more_day:
                // The dialog gets the fetched dateList and the current selection.
                BottomTicketChooseDateDialog dialog = new BottomTicketChooseDateDialog();
                dialog.setOnCalendarSelected(new BottomTicketChooseDateDialog.onCalendarSelected() {
                    @Override
                    public void onCalendarSelected(String year_month_day) {
                        showToastShort("" + year_month_day);
                        selectedTime = year_month_day;

                        String today = tvToday.getText().toString().trim();
                        String tomorrow = tvTomorrow.getText().toString().trim();
                        String day3 = tvDay3.getText().toString().trim();

                        // A picked date that matches a visible slot selects that slot; any other
                        // date replaces the third slot.
                        if (year_month_day.equals(today)) {
                            clickDay1();
                        } else if (year_month_day.equals(tomorrow)) {
                            clickDay2();
                        } else if (year_month_day.equals(day3)) {
                            clickDay3();
                        } else {
                            llDay3.setClickable(true);
                            // clickDay3 copies the old Day3Time into selectedTime, so the new date
                            // is stored afterwards and selectedTime is set again.
                            clickDay3();
                            Day3Time = year_month_day;
                            selectedTime = Day3Time;
                            tvDay3.setText(Day3Time);
                            tvDay3Price.setText("" + ticketPrice);
                        }
                    }
                });
                dialog.setData(dateList, selectedTime);
                dialog.show(getSupportFragmentManager(), "");

                break;
            case R.id.ll_more_day_fei:
                // The dialog is seeded with listFeiDate and the current selection.
                ChoosePiaoDateDialog choosePiaoDateDialog = new ChoosePiaoDateDialog();
                choosePiaoDateDialog.setselectedDate(listFeiDate, selectedTime);
                choosePiaoDateDialog.setOnSureClickedListener(new ChoosePiaoDateDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String selectedtime) {
                        if (Day1Time.equals(selectedtime)) {
                            clickDay1Fei();
                        } else if (Day2Time.equals(selectedtime)) {
                            clickDay2Fei();
                        } else {
                            // Day3Time is set before clickDay3Fei, which copies it into
                            // selectedTime.
                            Day3Time = selectedtime;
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


            case R.id.ll_day1_fei:
                clickDay1Fei();
                break;
            case R.id.ll_day2_fei:
                clickDay2Fei();
                break;
            case R.id.ll_day3_fei:
                clickDay3Fei();
                break;
            case R.id.ll_day_3:
                clickDay3();
                break;
            case R.id.tv_yanzhengma:
                // Counts down for 60 seconds in 1-second steps on tvYanzhengma. It starts before
                // the request is sent, so the button counts down even when the request fails.
                CountDownTimerUtilsNotBackground mCountDownTimerUtils = new CountDownTimerUtilsNotBackground(tvYanzhengma, 60000, 1000);
                String mPhoneNum = etTelNum.getText().toString().trim();
                if (TextUtils.isEmpty(mPhoneNum) || mPhoneNum.length() != 11) {
                    ToastUtils.show("");
                    return;
                } else {
                    // The phone number is sent AES-encrypted, and only when encryption gives a
                    // non-empty result.
                    AES mAES = new AES();
                    mCountDownTimerUtils.start();
                    String phone = mAES.encrypt(mPhoneNum);
                    if (!TextUtils.isEmpty(phone)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_phone", phone);

                        HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/getVerifyCode", map,
                                YanZhengMaBean.class, new RequestCallBack<YanZhengMaBean>() {
                                    @Override
                                    public void requestSuccess(YanZhengMaBean json) {
                                        int code = json.getCode();
                                        // The returned content is kept as the code to match on
                                        // submit, whatever the response code. A later request
                                        // overwrites it.
                                        jiaoyancodeNum = json.getContent();
                                        ToastUtils.show(json.getMsg());
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        ToastUtils.show("获取验证码失败，请稍后重试");
                                    }
                                });
                    }
                }
                break;
            case R.id.ll_butie:
                // Flips the flag between 0 and 1, mirrors it on ivMoren and re-quotes.
                if (vip_pt == 0) {
                    vip_pt = 1;
                    ivMoren.setSelected(true);
                    totalMoney();
                } else {
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    totalMoney();
                }

                break;
            case R.id.rl_kaitong:
                String koufei = tvKaitong.getText().toString().trim();
                if ("".equals(koufei)) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                    return;
                }
                String isVip = tvKaitong.getText().toString().trim();
                if ("".equals(isVip)) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                    return;
                }


                break;
            case R.id.sl_lingqian:
                // Flips the balance flag between 0 and 1, mirrors it on ivMorenLingqian and
                // re-quotes.
                if (lingqian_dikou == 0) {
                    lingqian_dikou = 1;
                    ivMorenLingqian.setSelected(true);
                    totalMoney();
                } else {
                    lingqian_dikou = 0;
                    ivMorenLingqian.setSelected(false);
                    totalMoney();
                }
                break;
            case R.id.rl_dikou:
                // The checkbox state is sent as pay_tb_type when the order is generated.
                cbDikou.setChecked(!cbDikou.isChecked());
                totalMoney();
                break;
            case R.id.tv_ticket_num:
                if (AppUtils.IsLogin()) {
                    PopupInputCard mPopupInput = new PopupInputCard(this);
                    mPopupInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mPopupInput.setTitle("");
                    mPopupInput.setContent(tvTicketNum.getText().toString().trim());
                    mPopupInput.setOnPositive(s -> {
                        // An empty entry, or one the comparison with "0" does not rank above it,
                        // falls back to 1. Examples: "" gives 1, "0" gives 1, "3" gives 3. The
                        // quote then decides the final count.
                        ticketNum = Integer.parseInt(TextUtils.isEmpty(s) ? "1" : BigDecimalUtils.compare("0", s) < 0 ? s : "1");
                        totalMoney();
                    });
                    mPopupInput.show(tvTicketNum, Gravity.BOTTOM);
                } else {
                    showToastShort("");
                    openActivity(LoginFirstStepActivity.class);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Phone field of the single form. It is used for the verification code request and for the
     * single-path order.
     */
    @BindView(R.id.et_tel_num)
    EditText etTelNum;

    /**
     * Posts the order with the single or comma-joined traveller values. user_phone is the passed
     * phones when needTelAndCode is 1, otherwise the stored login phone. On code 200 the
     * single-form name and ID are saved to preferences, and order_deduction "0" leads to normalPay
     * while any other value leads to taBiPay. Both callbacks close the progress dialog.
     */
    private void generateOrder(String userName, String userCard, String phones, String codes) {
        showProgressDialog(false, "正在生成订单");
        Map map = new HashMap();
        map.put("ticket_id", ticket_id);
        map.put("ticketinfo_id", id);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("user_name", userName);
        map.put("user_card", userCard);
        map.put("user_phone", needTelAndCode == 1 ? phones : PrefUtils.getParameter("user_login_phone"));
        map.put("buy_num", ticketNum + "");
        map.put("ticket_price", ticketPrice + "");
        map.put("pay_tb_type", cbDikou.isChecked() ? "1" : "0");
        map.put("reserve_time", selectedTime);
        map.put("vip_pt", vip_pt + "");
        map.put("balance", lingqian_dikou + "");
        map.put("tt_number", invite_code);

        if (!TextUtils.isEmpty(curRedPackageId)) {
            map.put("coupon_id", curRedPackageId);
        }

        // ticket_type 0 selects the first order endpoint; any other value selects the package
        // endpoint.
        HttpUtils.postHttpMessage(ticket_type == 0 ? "https://api.app.example:99/api/Scenic/addticketorderinfo_snow"
                        : "https://api.app.example:99/api/Packageticketorder/addticketorderinfo_package", map,
                AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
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
                        showToastLong("");

                    }
                });
    }

    /**
     * Builds the cell list for ChooseDateDialog: a header for the current month, leading cells for
     * the weekdays before today, then 30 days from today, with a header and blank padding wherever
     * a new month starts. It then disables the first tiQianDays date cells.
     */
    private void initDateData() {
        list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Clearing hour, minute and second makes the VDate stand for the start of today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long time = calendar.getTimeInMillis(); // 当前时间
        VDate today = new VDate(new Date(time));//去掉时、分、秒
        Log.i("", "" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        DateItem year_month = new DateItem();
        year_month.setType(2);
        year_month.setYear(today.getYear() + "");
        year_month.setMonth(today.getMonth() + "");
        list.add(year_month);

        int week = CalendarUtil.getWeek(today.getYear(), today.getMonth(), today.getDay());
        // Runs week minus one times. Each leading cell either has no date or a date before today,
        // so every one ends as type 0. Example: a week value of 4 gives three cells for the three
        // days before today.
        for (int i = 1; i < week; i++) { //今天所在周前面的格子
            DateItem item = new DateItem();
            if (today.getDay() - week + i > 0) {
                item.setMonth(today.getMonth() + "");
                item.setYear(today.getYear() + "");
                item.setDate((today.getDay() - week + i) + "");
                item.setType(1);
                item.setTicket_price(ticketPrice);
            } else {
                item.setType(0);
            }

            //没有日期或早于今天的格子不可选
            if (TextUtils.isEmpty(item.getDate())) {
                item.setType(0);
            } else if (today.getDay() > Integer.parseInt(item.getDate())) {
                item.setType(0);
            }

            list.add(item);
        }

        // i runs from today up to 29 days later. Day i==0 gets no extra header, because the
        // current month's header was added above.
        for (int i = 0; i < 30; i++) {
            DateItem item = new DateItem();
            VDate last_day = new VDate(DateUtil.getDateLast(today.getYear(), today.getMonth(), today.getDay(),
                    i));
            if (last_day.getDay() == 1) {
                if (!(i == 0)) {
                    DateItem year_month1 = new DateItem();
                    year_month1.setType(2);
                    year_month1.setYear(last_day.getYear() + "");
                    year_month1.setMonth(last_day.getMonth() + "");
                    year_month1.setTicket_price(ticketPrice);
                    list.add(year_month1);

                    int week1 = CalendarUtil.getWeek(last_day.getYear(), last_day.getMonth(), last_day.getDay());
                    for (int j = 1; j < week1; j++) { //新月份第一天前面的空格
                        DateItem item1 = new DateItem();
                        item1.setType(0);
                        list.add(item1);
                    }
                }
            }

            item.setYear((last_day.getYear() + ""));
            item.setMonth(last_day.getMonth() + "");
            item.setDate(last_day.getDay() + "");
            item.setType(1);
            item.setTicket_price(ticketPrice);
            list.add(item);

        }

        // Example: tiQianDays of 2 marks the first two date cells unselectable. The loop returns
        // as soon as that quota is used, leaving later cells untouched.
        int tiqian = 0;
        for (int i = 0; i < list.size(); i++) {
            DateItem item = list.get(i);
            if (item.getType() == 1) {
                if (tiqian < tiQianDays) {
                    item.setCanSelected(false);
                    tiqian++;
                } else {
                    return;
                }
            }
        }

    }


    /**
     * Rebuilds the grid, marks the cell whose padded year-month-day text equals selectedTime, and
     * opens ChooseDateDialog. A pick closes the dialog and maps the date onto one of the three
     * slots.
     */
    private void showChooseDialog() {
        initDateData();


        for (int i = 0; i < list.size(); i++) {
            DateItem item = list.get(i);
            // Only date cells are compared, with month and day padded by parseDate to match the
            // selectedTime format.
            if (item.getType() == 1 && selectedTime.equals(item.getYear() + "-" + parseDate(item.getMonth()) + "-" + parseDate(item.getDate()))) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        chooseDateDialog = new ChooseDateDialog(ZhuanLieOrderConfirmActivity.this, list);
        chooseDateDialog.setOnSelectedListener(new ChooseDateDialog.SelectedListener() {
            @Override
            public void onSelected(DateItem dateItem, int position) {
                // Dismissed before the slot update so the dialog is gone whichever branch runs.
                chooseDateDialog.dismiss();
                currentPosition = position;

                String year = dateItem.getYear() + "";
                String month;
                if (Integer.parseInt(dateItem.getMonth()) < 10) {
                    month = "" + dateItem.getMonth();
                } else {
                    month = "" + dateItem.getMonth();
                }

                selectedTime = year + "-" + month + "-" + parseDate(dateItem.getDate());

                String today = tvToday.getText().toString().trim();
                String[] dateTempToday = today.split(" ");

                String tomorrow = tvTomorrow.getText().toString().trim();
                String[] dateTempTomorrow = tomorrow.split(" ");

                String day3 = tvDay3.getText().toString().trim();
                String[] dateTempDay3 = day3.split(" ");


                if ((month + "-" + parseDate(dateItem.getDate())).equals(dateTempToday[1])) {
                    clickDay1();
                } else if ((month + "-" + parseDate(dateItem.getDate())).equals(dateTempTomorrow[1])) {
                    clickDay2();
                } else if ((month + "-" + parseDate(dateItem.getDate())).equals(dateTempDay3[1])) {
                    clickDay3();
                } else {
                    llDay3.setClickable(true);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Integer.parseInt(dateItem.getYear()), Integer.parseInt(month) - 1, Integer.parseInt(dateItem.getDate()));
                    int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    String day = getWeek(week);
                    clickDay3();
                    Day3Time = dateItem.getYear() + "-" + month + "-" + parseDate(dateItem.getDate());
                    selectedTime = Day3Time;
                    tvDay3.setText(day + " " + month + "-" + parseDate(dateItem.getDate()));
                    tvDay3Price.setText("" + ticketPrice);

                }
            }
        });
        chooseDateDialog.show();

    }


    String Day1Time = "";
    String Day2Time = "";
    String Day3Time = "";

    /**
     * 设置日期
     */
    private void setDay(List<String> dateList) {
        // Slot visibility follows the list size, and the more button appears only with more than
        // three dates. Example: two dates show the first two slots and hide the third and the more
        // button.
        llMoreDay.setVisibility(dateList.size() > 3 ? View.VISIBLE : View.GONE);
        llDay3.setVisibility(dateList.size() > 2 ? View.VISIBLE : View.GONE);
        llTomorrow.setVisibility(dateList.size() > 1 ? View.VISIBLE : View.GONE);
        llToday.setVisibility(dateList.size() > 0 ? View.VISIBLE : View.GONE);

        if (dateList.size() > 0) {
            // Each date is split on "-" into year, month and day, and the day is padded to two
            // digits with parseDate. Every entry must have three numeric parts, or parsing throws.
            String[] temp = dateList.get(0).split("-");
            int year = Integer.parseInt( temp[0]);
            int month = Integer.parseInt(temp[1]);
            int day = Integer.parseInt(temp[2]);
            String monthDetail = "";
            if (month < 10) {
                monthDetail = "" + month;
            } else {
                monthDetail = "" + month;
            }
            tvToday.setText( year + "-" + monthDetail + "-" + parseDate(day));
            Day1Time = year + "-" + monthDetail + "-" + parseDate(day);
        }
        if (dateList.size() > 1) {
            String[] temp = dateList.get(1).split("-");
            int year = Integer.parseInt(temp[0]);
            int month = Integer.parseInt(temp[1]);
            int day = Integer.parseInt(temp[2]);
            String monthDetail = "";
            if (month < 10) {
                monthDetail = "" + month;
            } else {
                monthDetail = "" + month;
            }
            tvTomorrow.setText(year + "-" + monthDetail + "-" + parseDate(day));
            Day2Time = year + "-" + monthDetail + "-" + parseDate(day);
        }
        if (dateList.size() > 2) {
            String[] temp = dateList.get(2).split("-");
            int year = Integer.parseInt(temp[0]);
            int month = Integer.parseInt(temp[1]);
            int day = Integer.parseInt(temp[2]);
            String monthDetail = "";
            if (month < 10) {
                monthDetail = "" + month;
            } else {
                monthDetail = "" + month;
            }
            // The third slot is written only while Day3Time is empty, so a date picked through a
            // dialog survives a later date-list response.
            if (TextUtils.isEmpty(Day3Time)) {
                tvDay3.setText(year + "-" + monthDetail + "-" + parseDate(day));
                Day3Time = year + "-" + monthDetail + "-" + parseDate(day);
            }
        }
    }

    /**
     * Adds one leading zero below 10: 5 gives "05", 12 stays "12".
     */
    public String parseDate(int before) {
        if (before < 10) {
            return "0" + before;
        } else {
            return before + "";
        }
    }

    /**
     * Parses the text first, so it expects a numeric string; text that is not a number throws
     * NumberFormatException.
     */
    public String parseDate(String before) {
        if (Integer.parseInt(before) < 10) {
            return "0" + before;
        } else {
            return before + "";
        }
    }

    /**
     * 选中第一天
     */
    private void clickDay1() {
        // Highlights the first slot, resets the other two, and copies Day1Time into selectedTime.
        // No quote is requested.
        llToday.setBackgroundColor(getResources().getColor(R.color.gray_selected_piao));
        tvToday.setTextColor(getResources().getColor(R.color.white));
        tvTodayPrice.setTextColor(getResources().getColor(R.color.white));
        llTomorrow.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvTomorrow.setTextColor(getResources().getColor(R.color.text_101010));
        tvTomorrowPrice.setTextColor(getResources().getColor(R.color.text_101010));
        llDay3.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay3.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay3Price.setTextColor(getResources().getColor(R.color.text_101010));
        selectedTime = Day1Time;
    }

    /**
     * 选中第二天
     */
    private void clickDay2() {
        // Highlights the second slot, resets the others, and copies Day2Time into selectedTime.
        llToday.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvToday.setTextColor(getResources().getColor(R.color.text_101010));
        tvTodayPrice.setTextColor(getResources().getColor(R.color.text_101010));
        llTomorrow.setBackgroundColor(getResources().getColor(R.color.gray_selected_piao));
        tvTomorrow.setTextColor(getResources().getColor(R.color.white));
        tvTomorrowPrice.setTextColor(getResources().getColor(R.color.white));
        llDay3.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvDay3.setTextColor(getResources().getColor(R.color.text_101010));
        tvDay3Price.setTextColor(getResources().getColor(R.color.text_101010));
        selectedTime = Day2Time;
    }

    /**
     * 选中第三天
     */
    private void clickDay3() {
        // Highlights the third slot and copies the current Day3Time. Callers that put in a new
        // third date must set selectedTime again afterwards.
        llToday.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvToday.setTextColor(getResources().getColor(R.color.text_101010));
        tvTodayPrice.setTextColor(getResources().getColor(R.color.text_101010));
        llTomorrow.setBackgroundColor(getResources().getColor(R.color.gray_unselected_piao));
        tvTomorrow.setTextColor(getResources().getColor(R.color.text_101010));
        tvTomorrowPrice.setTextColor(getResources().getColor(R.color.text_101010));
        llDay3.setBackgroundColor(getResources().getColor(R.color.gray_selected_piao));
        tvDay3.setTextColor(getResources().getColor(R.color.white));
        tvDay3Price.setTextColor(getResources().getColor(R.color.white));
        selectedTime = Day3Time;

    }

    /**
     * 非连续日期选中第一天
     */
    private void clickDay1Fei() {
        // Same highlighting for the non-consecutive row; copies Day1Time into selectedTime.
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

    /**
     * 非连续日期选中第二天
     */
    private void clickDay2Fei() {
        // Highlights the second non-consecutive slot and copies Day2Time into selectedTime.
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

    /**
     * 非连续日期选中第三天
     */
    private void clickDay3Fei() {
        // Highlights the third non-consecutive slot. Callers set Day3Time first, so the new date
        // is copied.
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


    private String getWeek(int week) {
        return "";
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initView so the destroyed screen gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 finds this handler by its onEvent name, so renaming it stops delivery. One
     * message opens PaySucceedActivity with the menpiao extra and closes this screen; the other
     * only closes it.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("", msg)) {
            showToastShort("");
            Intent intent = new Intent(App.context, PaySucceedActivity.class);
            intent.putExtra("menpiao", "");
            startActivity(intent);
            finish();
        } else if (TextUtils.equals("", msg)) {
            finish();
        }
    }


    /**
     * Binds each string into tv_rule. It is used for both the guize rules and the scenic_dec
     * explanations.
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
     * Opens the payment choice sheet for the created order. Each option sends its own request, and
     * the success code differs by channel: 1 for the two userpay gateways, 0 for the third option.
     */
    private void normalPay(String order_number) {

        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                // Gateway "2" hands the returned data to PayUtils.zfb together with the "menpiao"
                // tag and this activity.
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.app.example:99/api/userindex/userpay", map,
                        ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                            @Override
                            public void requestSuccess(ZhiFuBaoPHPBean json) {
                                if (json.getCode() == 1) {
                                    PayUtils.zfb(json.getData(), "menpiao", ZhuanLieOrderConfirmActivity.this, ZhuanLieOrderConfirmActivity.this);
                                } else {
                                    showToastShort(json.getMsg());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                showToastShort("");
                            }
                        });
            }

            @Override
            public void onClickWeChatPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "1");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.app.example:99/api/userindex/userpay", map,
                        WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                            @Override
                            public void requestSuccess(WXZhiFuPHPBean json) {
                                if (json.getCode() == 1) {
                                    // Builds a WeChat PayReq from the server fields and sends it
                                    // through App.wxapi. A missing package falls back to
                                    // "Sign=WXPay", the fixed package value the WeChat SDK uses
                                    // for app payment.
                                    PayReq request = new PayReq();
                                    request.appId = json.getData().getAppid();
                                    request.partnerId = json.getData().getPartnerid();
                                    request.prepayId = json.getData().getPrepayid();
                                    request.nonceStr = json.getData().getNoncestr();
                                    request.timeStamp = json.getData().getTimestamp();
                                    request.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ?
                                            "Sign=WXPay" : json.getData().getPackageValue();
                                    request.sign = json.getData().getSign();
                                    App.wxapi.sendReq(request);
                                } else {
                                    showToastShort(json.getMsg());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                showToastShort("");
                            }
                        });
            }

            @Override
            public void onClickGongHangPay() {
                // Keyed by order_id instead of order_number. Code 0 opens CommonWebPayActivity
                // with the returned url, and the server message is shown either way.
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.app.example/api/Icbc/icbcpay", map,
                        WebPayBean.class, new RequestCallBack<WebPayBean>() {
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

    /**
     * Settles the order with a single request. On code 1 it opens PaySucceedActivity and closes
     * this screen; otherwise the server message is shown.
     */
    private void taBiPay(String order_number) {

        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_number);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.app.example:99/api/Scenic/order_first_deduction", map,
                BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        if (json.getCode() == 1) {
                            showToastShort("");
                            Intent intent = new Intent(App.context, PaySucceedActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            showToastShort(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastShort("");
                    }
                });
    }

    private void setTotalPrice() {
        if (cbDikou.isChecked()) {
            String temp = BigDecimalUtils.cheng("" + ticketNum, ticketPrice);

            String tTotal = BigDecimalUtils.chu(t_money, "100");
            String calu = BigDecimalUtils.jian(temp, tTotal);
            if (BigDecimalUtils.compare("0", calu) == -1) {
                tvTotalMoney.setText(calu);
            } else {
                tvTotalMoney.setText("0");
            }

        } else {
            //计算总的价格
            String temp = BigDecimalUtils.cheng("" + ticketNum, ticketPrice);
            tvTotalMoney.setText(temp);

        }
    }
}
