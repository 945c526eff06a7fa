/*
 * Order confirmation screen for buying a hotel stay. It takes ids, an image and the subsidy flag
 * from the launching intent and prefills the guest name and ID number from preferences. It then
 * loads the member price, the applicable coupon and a server-computed total. Most selectors (stay
 * dates, quantity, subsidy toggle, coupon check, coin deduction) write shared fields such as
 * ticketNum, vip_pt, start_time, hotel_days and curRedPackageId, then call totalMoney. totalMoney
 * chains a coupon request into a price request and repaints the form from the reply. Submitting
 * verifies name and ID with the server, creates the order, and opens a payment chooser. A
 * successful payment comes back as an EventBus MyEvent handled in onEvent.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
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
import com.example.yjf.tata.shouye.bean.AddticketorderinfoBean;
import com.example.yjf.tata.shouye.bean.MemberPriceBean;
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.shouye.bean.VipRedPackageListBean;
import com.example.yjf.tata.shouye.dialog.ChooseHotelDateDialog;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.IDCardBean;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity whose views are injected by ButterKnife; the content layout comes from initContentView
 * and setup happens in initView rather than in initData or initListener.
 */
public class BuyHotelOrderConfirmActivity extends BaseActivity {
    @BindView(R.id.top_img)
    CustomShapeImageView top_img;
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
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Card for the subsidy row; the price callback hides it whenever pt_prise compares equal to
     * "0".
     */
    @BindView(R.id.sl_butie)
    ShadowLayout sl_butie;
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.tv_tomorrow_price)
    TextView tvTomorrowPrice;
    @BindView(R.id.ll_day_3)
    LinearLayout llDay3;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_day_3_price)
    TextView tvDay3Price;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_food_shop_name)
    TextView tv_food_shop_name;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaitong;
    @BindView(R.id.two_tv_huiyuan_price1)
    TextView tvHuiyuanPrice;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.tv_hongbao_jine)
    TextView tvHongbaoJine;
    /**
     * Check mark for the coupon. It is shown only when coupon_type is neither 0 nor 1, and its
     * selected state decides whether coupon_id is sent to the price and order requests.
     */
    @BindView(R.id.iv_checked_shenquan)
    ImageView ivCheckedShenquan;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.tv_tibi)
    TextView tvTibi;
    /**
     * Visual state of the subsidy toggle; it is kept equal to vip_pt == 1, both at start and in
     * the ll_butie click.
     */
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.linearLayout27)
    LinearLayout linearLayout27;
    /**
     * Two instances of the same string adapter. This one lists the guize rules;
     * detailsExplainAdapter lists scenic_dec and sits inside llExplain.
     */
    private RulesAdapter rulesAdapter;
    private RulesAdapter detailsExplainAdapter;
    @BindView(R.id.ll_hongbao_yixuan)
    LinearLayout llHongbaoYixuan;
    @BindView(R.id.ll_choose_hongbao)
    ShadowLayout llChooseHongbao;
    @BindView(R.id.sl_hongbao)
    ShadowLayout slHongbao;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * Coin deduction switch; its checked state is sent as pay_tb_type "1" or "0" when the order is
     * created.
     */
    @BindView(R.id.cb_dikou)
    CheckBox cbDikou;
    @BindView(R.id.rl_dikou)
    RelativeLayout rlDikou;
    /**
     * Shows the coin balance returned by the price request, with "0" shown when that value is
     * empty.
     */
    @BindView(R.id.tv_t_money)
    TextView tv_t_money;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.recycler_details_explain)
    RecyclerView recyclerDetailsExplain;
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;
    @BindView(R.id.sl_time_choose)
    ShadowLayout sl_time_choose;
    @BindView(R.id.tv_hose_time)
    TextView tv_hose_time;
    /**
     * Shows the night count worked out from the chosen date range.
     */
    @BindView(R.id.tv_hose_time_night_num)
    TextView tv_hose_time_night_num;
    @BindView(R.id.ll_more_day)
    LinearLayout llMoreDay;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Sent as "id" to the member price request, as "ticket_id" to the price and order requests,
     * and as the "id" extra when opening the hotel detail screen.
     */
    private String ticket_id;
    /**
     * Passed to ChooseHotelDateDialog, and sent as "id" to the price request and as
     * "ticketinfo_id" to the coupon and order requests.
     */
    private String id;
    /**
     * Empty until a date range is picked, so price requests made before that send an empty
     * reserve_time.
     */
    private String start_time="";
    private String end_time="";
    /**
     * Night count sent as hotel_num. It is assigned only when the picked range gives a positive
     * day difference.
     */
    private long hotel_days=0;
    /**
     * Coupon details text kept from the last coupon reply, shown as a toast when the coupon card
     * is tapped while its check mark is hidden.
     */
    private String detailsInfo;
    private ChooseHotelDateDialog chooseHotelDateDialog;
    /**
     * Wraps ll_content with loading, content and error states. The error state's retry reruns
     * totalMoney.
     */
    private LoadingLayout wrap;

    @Override
    protected int initContentView() {
        return R.layout.activity_sumbit_hotel_new;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Unit price string from the last successful price reply; it is sent as ticket_price when the
     * order is created.
     */
    String ticketPrice = "";//当前票价
    int vip_pt = 0;//补贴是否使用 0不使用 1使用
    private String curRedPackageId = "";
    /**
     * Purchase quantity sent as buy_num. The minus button and the quantity dialog both keep it at
     * 1 or more.
     */
    int ticketNum = 1;
    /**
     * Coin balance taken from the price reply through BigDecimalUtils.add("0", …); it starts at
     * "0" before any reply arrives.
     */
    private String t_money = "0";

    @Override
    protected void initView() {
        // Guarded so a repeated initView does not register the same subscriber twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        tvTitle.setText("提交订单");
        // The immersion bar pads the title bar under the status bar, uses dark status icons, and
        // adjusts for the soft keyboard.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).keyboardEnable(true).init();
        vip_pt = getIntent().getIntExtra("vip_pt", 0);
        ivMoren.setSelected(vip_pt == 1);
        id = getIntent().getStringExtra("id");
        // The dialog needs id, so it is built only after the extra has been read.
        chooseHotelDateDialog = new ChooseHotelDateDialog(this,id);
        ticket_id = getIntent().getStringExtra("ticket_id");
        String ticketType = getIntent().getStringExtra("ticket_type");
        String imgUrl = getIntent().getStringExtra("img");
        // Without an image URL the header image is removed from the layout instead of being left
        // blank.
        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(this)
                    .load(imgUrl)
                    .into(top_img);
            top_img.setVisibility(View.VISIBLE);
        } else {
            top_img.setVisibility(View.GONE);
        }

        String tvTitle = getIntent().getStringExtra("tvTitle");
        String cur_idcard_name = PrefUtils.getParameter(ConstantsFiled.cur_idcard_name);
        String cur_idcard_num = PrefUtils.getParameter(ConstantsFiled.cur_idcard_num);
        // Prefill comes from values saved after the last successfully created order; a missing
        // value becomes an empty field.
        etName.setText(TextUtils.isEmpty(cur_idcard_name)?"":cur_idcard_name);
        etIdcardNum.setText(TextUtils.isEmpty(cur_idcard_num)?"":cur_idcard_num);
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);

        llExplain.setVisibility(View.GONE);
        detailsExplainAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerDetailsExplain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerDetailsExplain.setAdapter(detailsExplainAdapter);
        // Shows the loading state before any reply arrives. The content becomes visible only after
        // a price reply with code 200.
        wrap = LoadingLayout.wrap(ll_content);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                totalMoney();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or the member centre reloads prices with
        // the current selections.
        getPrice();
        getTimeVale();
    }

    /**
     * Fires the member price request and then calls totalMoney at once, without waiting for the
     * reply. The member row is hidden on each call and is not shown again by this code.
     */
    private void getPrice() {
        showProgressDialog(false, "正在加载...");
        llHuiyuan.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("id", ticket_id);
        map.put("vip_pt", vip_pt + "");
        HttpUtils.postHttpMessage("http://member.travelapp.example:99/api/apppublic/memberPrice", map, MemberPriceBean.class, new RequestCallBack<MemberPriceBean>() {
            @Override
            public void requestSuccess(MemberPriceBean json) {
                // Only status 200 updates the member price text; failures leave the previous text
                // in place.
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
     * Two-stage refresh. It first asks for the user's coupon for this item and, only when that
     * reply has code 1, asks for the price using the current quantity, dates, night count, subsidy
     * flag and (if checked) coupon id. Any failure in either stage stops the progress dialog and
     * shows the error layout.
     */
    private void totalMoney() {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("ticketinfo_id", id);
        HttpUtils.postHttpMessage("http://api.travelapp.example:99/api/Coupon/coupon_listmy", map, VipRedPackageListBean.class, new RequestCallBack<VipRedPackageListBean>() {
            @Override
            public void requestSuccess(VipRedPackageListBean json) {
                if (json.getCode() == 1) {
                    // The coupon id is stored before the price request is built, so a selected
                    // coupon is sent with the id just returned.
                    curRedPackageId = json.getCoupon_id();
                    tvHongbaoJine.setText(json.getMoney_info());
                    detailsInfo = json.getDetails_info();
                    // Coupon types 0 and 1 show the choose-coupon card with its details and hide
                    // the check mark. Any other type hides that card and shows the check mark,
                    // which enables toggling in the sl_hongbao click.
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
                    // This map is local to the callback and shadows the outer request map.
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("ticket_id", ticket_id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("reserve_time", start_time);
                    map.put("buy_num", ticketNum + "");
                    map.put("hotel_num", hotel_days+"");

                    map.put("vip_pt", vip_pt + "");
                    // An unselected coupon is left out of the map entirely instead of being sent
                    // empty.
                    if (ivCheckedShenquan.isSelected()) {
                        map.put("coupon_id", curRedPackageId);
                    }
                    HttpUtils.postHttpMessage("http://api.travelapp.example:99/api/Scenic/selectTickIdPrisenewup", map, TicketPriceBean.class, new RequestCallBack<TicketPriceBean>() {
                        @Override
                        public void requestSuccess(TicketPriceBean json) {
                            stopProgressDialog();

                            if (json.getCode() == 200) {
                                // Success re-enables the minus button, which a failed price reply
                                // disables.
                                wrap.showContent();
                                ivSub.setClickable(true);
                                ticketPrice = json.getContent().getTicket_prise();
                                tv_t_money.setText("(当前T币:" + (TextUtils.isEmpty(json.getContent().getTicket_coin()) ? "0" : json.getContent().getTicket_coin()) + ")");
                                // Keeps the coin balance as a number string for the deduction
                                // arithmetic in setTotalPrice.
                                t_money = BigDecimalUtils.add("0", json.getContent().getTicket_coin());
                                tvTicketName.setText(json.getContent().getTicket_type() + "");
                                tv_food_shop_name.setText(json.getContent().getTitle() + "");
                                tvTodayPrice.setText("￥" + ticketPrice);
                                tvTomorrowPrice.setText("￥" + ticketPrice);
                                tvDay3Price.setText("￥" + ticketPrice);
                                tvButiePrice.setText(json.getContent().getPt_prise());

                                // The displayed total is the server's total_price, so local state
                                // only affects it through the request parameters.
                                tvTotalMoney.setText("￥" + json.getContent().getTotal_price() + "");
                                if (BigDecimalUtils.compare("0", json.getContent().getPt_prise()) == 0) {
                                    sl_butie.setVisibility(View.GONE);
                                } else {
                                    sl_butie.setVisibility(View.VISIBLE);
                                }
                                // The subsidy amount line is hidden when pt_prise_new compares
                                // equal to "0". This overrides the visibility set just before in
                                // the ll_butie click.
                                tvButieTotalPrice.setText("已补贴￥" + json.getContent().getPt_prise_new());
                                if (BigDecimalUtils.compare("0", json.getContent().getPt_prise_new()) == 0) {
                                    tvButieTotalPrice.setVisibility(View.GONE);
                                } else {
                                    tvButieTotalPrice.setVisibility(View.VISIBLE);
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
                                rulesAdapter.setNewData(json.getContent().getGuize());
                                // A null or empty scenic_dec list hides the whole explanation
                                // block, so the adapter keeps its old rows but they are not
                                // visible.
                                if (json.getContent().getScenic_dec() == null || json.getContent().getScenic_dec().size() == 0) {
                                    llExplain.setVisibility(View.GONE);
                                } else {
                                    llExplain.setVisibility(View.VISIBLE);
                                    detailsExplainAdapter.setNewData(json.getContent().getScenic_dec());
                                }
                                return;
                            } else {
                                // Blocking the minus button after a rejected price reply stops
                                // further quantity changes from going below the last accepted
                                // state.
                                ivSub.setClickable(false);
                                showToastShort(json.getMsg());
                                wrap.showError();
                                return;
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
                    // A coupon reply whose code is not 1 skips the price request altogether and
                    // shows the error layout.
                    stopProgressDialog();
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

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the date dialog when the screen pauses so it does not outlive the window;
        // onDestroy does the same.
        if (chooseHotelDateDialog!=null){
            chooseHotelDateDialog.dismiss();
        }
    }

    /**
     * Single click handler for every bound control, dispatched by view id.
     */
    @OnClick({R.id.rl_kaitong, R.id.ll_today, R.id.ll_tomorrow, R.id.sl_hongbao, R.id.iv_sub, R.id.iv_add, R.id.iv_submit, R.id.cb_dikou, R.id.rl_dikou, R.id.ll_common_back, R.id.ll_day_3, R.id.ll_butie, R.id.tv_food_shop_name, R.id.tv_ticket_num,R.id.sl_time_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.sl_time_choose:
                // The listener is set again on every open, replacing the previous one. Picking an
                // empty start leaves the old range, night count and price unchanged.
                chooseHotelDateDialog.setOnSelectedListener(new ChooseHotelDateDialog.SelectedListener() {
                    @Override
                    public void onSelected(String start, String end) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (!TextUtils.isEmpty(start)){
                            tv_hose_time.setText(start+" 至 "+end);
                            start_time=start;
                            end_time=end;
                            try{
                                Date startDate = sdf.parse(start);
                                Date endDate = sdf.parse(end);
                                long startTimeMillis = startDate.getTime();
                                long endTimeMillis = endDate.getTime();
                                long differenceInMillis = endTimeMillis - startTimeMillis;
                                // Dividing by a day length in doubles and rounding absorbs a
                                // daylight-saving hour. For example, 172800000 ms gives 2.0, so 2
                                // nights, and 82800000 ms gives 0.958, which rounds to 1 night
                                // instead of truncating to 0.
                                long differenceInDays = Math.round(differenceInMillis / (1000 * 60 * 60 * 24.0));
                                // A zero or negative difference shows 0 nights but keeps the
                                // previous hotel_days value.
                                if (differenceInDays>0){
                                    tv_hose_time_night_num.setText("共"+differenceInDays+"晚");
                                    hotel_days=differenceInDays;
                                }else{
                                    tv_hose_time_night_num.setText("共0晚");
                                }
                                // The price is refreshed only after start_time, end_time and
                                // hotel_days are updated, because totalMoney reads them.
                                totalMoney();
                            }catch (ParseException e){
                                // A parse failure of the dialog's date strings is rethrown
                                // unchecked.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
                chooseHotelDateDialog.show();
                break;
            case R.id.tv_food_shop_name:
                Intent intent = new Intent(App.context, NewHotelContentActivity.class);
                intent.putExtra("id",ticket_id+"");
                startActivity(intent);
                break;
            case R.id.tv_ticket_num:
                // Quantity editing needs a logged-in user; otherwise the login screen is opened.
                if (AppUtils.IsLogin()) {
                    PopupInputCard popupInputCard = new PopupInputCard(this);
                    popupInputCard.setInputType(InputType.TYPE_CLASS_NUMBER);
                    popupInputCard.setTitle("购买数量");
                    popupInputCard.setContent(tvTicketNum.getText().toString().trim());
                    popupInputCard.setOnPositive((content) -> {
                        String tsm = content;
                        // An empty entry is treated as "1". After that, any entry that
                        // BigDecimalUtils.compare does not rank above "0" also falls back to 1, so
                        // "0" becomes 1 and "3" stays 3.
                        if (TextUtils.isEmpty(tsm)) {
                            tsm = "1";
                        }
                        ticketNum = Integer.parseInt((BigDecimalUtils.compare("0", tsm) < 0) ? tsm : "1");
                        tvTicketNum.setText("" + ticketNum);
                        totalMoney();
                    });
                    popupInputCard.show(tvTicketNum, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.ll_butie://补贴使用
                // Flips vip_pt between 0 and 1, keeps ivMoren in step, and re-prices. The subsidy
                // line visibility below is set at once, then corrected by the price reply.
                if (vip_pt == 0) {
                    vip_pt = 1;
                    ivMoren.setSelected(true);
                    totalMoney();
                } else {
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    totalMoney();
                }
                if (vip_pt == 0) {
                    tvButieTotalPrice.setVisibility(View.GONE);
                } else {
                    tvButieTotalPrice.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.sl_hongbao:
                // Toggling works only when the check mark is visible (the coupon type is neither 0
                // nor 1); otherwise the coupon details are shown as a toast.
                if (ivCheckedShenquan.getVisibility() == View.VISIBLE) {
                    ivCheckedShenquan.setSelected(!ivCheckedShenquan.isSelected());
                    // The card's selected state mirrors the check mark so both look alike.
                    slHongbao.setSelected(ivCheckedShenquan.isSelected());
                    totalMoney();
                } else {
                    showToastShort(detailsInfo);
                }
                break;
            case R.id.iv_submit:
                // Checks run in order: name, ID number, date text, then an ID length of exactly
                // 18. The first failure shows a toast and returns before any network call.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToastShort("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
                    showToastShort("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(tv_hose_time.getText().toString().trim())) {
                    showToastShort("请选择入住时间");
                    return;
                }
                if (etIdcardNum.getText().toString().trim().length() != 18) {
                    showToastShort("请输入正确的身份证号");
                    return;
                }
                boolean net = AppUtils.IsHaveInternet(this);
                if (net) {
                    showProgressDialog(false);
                    // The name and ID pair is verified by the server before the order is created;
                    // only code "0" with result res "1" continues.
                    HttpUtils.checkIDCard(etName.getText().toString().trim(), etIdcardNum.getText().toString().trim(), new RequestCallBack<IDCardBean>() {
                        @Override
                        public void requestSuccess(IDCardBean json) {
                            stopProgressDialog();
                            if ("0".equals(json.getCode())) {//验证身份证
                                if (!json.getResult().getRes().equals("1")) {//身份证验证未通过
                                    stopProgressDialog();
                                    showToastShort("姓名和身份证" + json.getResult().getDescription());
                                    return;
                                }
                                // Login is checked only after ID verification, so an unverified
                                // pair is rejected even for guests.
                                boolean b = AppUtils.IsLogin();
                                if (b) {
                                    showProgressDialog(false, "正在生成订单");
                                    Map<String, String> map = new HashMap<>();
                                    map.put("ticket_id", ticket_id);
                                    map.put("ticketinfo_id", id);
                                    map.put("user_id", PrefUtils.getParameter("user_id"));
                                    map.put("user_name", etName.getText().toString().trim());
                                    // The ID number is AES-encrypted in the order request, while
                                    // the plain value goes to checkIDCard and to preferences.
                                    map.put("user_card", AES.encrypt(etIdcardNum.getText().toString().trim()));
                                    // The phone comes from the stored login phone, not from
                                    // etPhone.
                                    map.put("user_phone", PrefUtils.getParameter("user_login_phone"));
                                    map.put("buy_num", ticketNum + "");
                                    map.put("ticket_price", ticketPrice + "");
                                    map.put("pay_tb_type", cbDikou.isChecked() ? "1" : "0");
                                    // Appending "" to start_time and end_time still sends an empty
                                    // string when no range was picked.
                                    map.put("reserve_time", start_time+"");
                                    map.put("reserve_end_time", end_time + "");
                                    map.put("hotel_num", hotel_days+"");
                                    map.put("vip_pt", vip_pt + "");
                                    if (ivCheckedShenquan.isSelected()) {
                                        map.put("coupon_id", curRedPackageId);
                                    }
                                    HttpUtils.postHttpMessage("https://api.travelapp.example:99/api/Scenic/addticketorderinfonew", map, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
                                        @Override
                                        public void requestSuccess(AddticketorderinfoBean json) {
                                            stopProgressDialog();
                                            if (json.getCode() == 200) {
                                                // Name and ID are saved only after the order is
                                                // created, and they prefill the form next time
                                                // through initView.
                                                PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, etName.getText().toString().trim());
                                                PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, etIdcardNum.getText().toString().trim());
                                                // The returned order number is the only link between
                                                // order creation and the payment calls.
                                                normalPay(json.getContent().getOrder_number());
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

                                } else {
                                    showToastShort("请先登录");
                                    openActivity(LoginFirstStepActivity.class);
                                }
                            } else {
                                stopProgressDialog();
                                showToastShort("请检查姓名和身份证号");
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            stopProgressDialog();
                            showToastLong("服务器连接错误,请稍后重试!");
                        }
                    });
                } else {
                    showToastShort("请检查网络是否连接");
                    return;
                }
                break;
            case R.id.ll_day_3:
                clickDay3();
                break;
            case R.id.ll_today:
                clickDay1();
                break;
            case R.id.ll_tomorrow:
                clickDay2();
                break;
            case R.id.iv_add://加
                // Adds one with no login-free path and reruns pricing with the new quantity.
                if (AppUtils.IsLogin()) {
                    ticketNum++;
                    tvTicketNum.setText(ticketNum + "");
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.rl_kaitong://开通
                // Both "开通" and "续费" labels open the member centre; any other label text does
                // nothing.
                if ("开通".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                } else if ("续费".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                }
                break;

            case R.id.rl_dikou:
                // The row toggles the checkbox itself, then reprices so the server sees the new
                // state.
                cbDikou.setChecked(!cbDikou.isChecked());
                totalMoney();
                break;
            case R.id.iv_sub://减
                if (AppUtils.IsLogin()) {
                    // The quantity never goes below 1 here, yet totalMoney is still called when
                    // the minus is refused.
                    if (ticketNum > 1) {
                        ticketNum--;
                        tvTicketNum.setText(ticketNum + "");
                    } else {
                        showToastShort("最少购买一张");
                    }
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * clickDay1, clickDay2 and clickDay3 each paint one of the three day tiles as selected (white
     * text on the selected grey) and the other two as unselected, then copy that tile's DayNTime
     * into selectedTime.
     */
    private void clickDay1() {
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

    private void clickDay2() {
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

    private void clickDay3() {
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
     * Posts the order number and user id to the coin deduction endpoint; a 200 reply opens the
     * pay-success screen and closes this one, and any other code shows the server message.
     */
    private void taBiPay(String order_number) {
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_number);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.travelapp.example:99/api/Scenic/order_first_deduction", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                if (json.getCode() == 200) {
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

    /**
     * Local total. With deduction on, it shows the jian result of cheng(ticketNum, ticketPrice)
     * and chu(t_money, "100") when compare("0", result) is -1, otherwise "0". With deduction off,
     * it shows the cheng result alone.
     */
    private void setTotalPrice() {
        if (cbDikou.isChecked()) {
            String cheng = BigDecimalUtils.cheng(ticketNum + "", ticketPrice);
            String chu = BigDecimalUtils.chu(t_money, "100");

            String jian = BigDecimalUtils.jian(cheng, chu);
            if (BigDecimalUtils.compare("0", jian) == -1) {
                tvTotalMoney.setText(jian);
            } else {
                tvTotalMoney.setText("0");
            }
        } else {
            String cheng = BigDecimalUtils.cheng(ticketNum + "", ticketPrice);
            tvTotalMoney.setText(cheng);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no MyEvent is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (chooseHotelDateDialog!=null){
            chooseHotelDateDialog.dismiss();
        }
    }

    /**
     * Opens the bottom payment chooser for a created order. Two options post to the same userpay
     * endpoint and differ only in gatewayType and reply type, treating code 1 as success. The
     * third option posts order_id to another endpoint and treats code 0 as success.
     */
    private void normalPay(String order_number) {
        BottomPayDialog.show(BuyHotelOrderConfirmActivity.this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.travelapp.example:99/api/userindex/userpay", map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            // The order data is handed to PayUtils.zfb with the "menpiao" tag and
                            // this activity as both arguments.
                            PayUtils.zfb(json.getData(), "menpiao", BuyHotelOrderConfirmActivity.this, BuyHotelOrderConfirmActivity.this);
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
                HttpUtils.postHttpMessage("https://api.travelapp.example:99/api/userindex/userpay", map, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // Builds a WeChat SDK PayReq from the server's reply and sends it
                            // through the shared App.wxapi. The outcome is not handled here and
                            // arrives later as a MyEvent.
                            PayReq request = new PayReq();
                            request.appId = json.getData().getAppid();
                            request.partnerId = json.getData().getPartnerid();
                            request.prepayId = json.getData().getPrepayid();
                            request.nonceStr = json.getData().getNoncestr();
                            request.timeStamp = json.getData().getTimestamp();
                            // Falls back to the "Sign=WXPay" package value when the server leaves
                            // it empty.
                            request.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            request.sign = json.getData().getSign();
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
                HttpUtils.postHttpMessage("https://pay.travelapp.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        // Only code 0 opens the web payment page with the returned URL; the server
                        // message is shown as a toast in every case.
                        if (json.getCode() == 0) {
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", json.getData() + "");
                            startActivity(intent);
                        }
                        ToastUtil.toastShortMessage(json.getMsg() + "");
                        // The progress dialog opened before the request is stopped on both success
                        // and error.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the activity after the base onCreate; initView binds again
        // against view.
        ButterKnife.bind(this);
    }

    /**
     * EventBus callback for payment results. The plain success message opens the pay-success
     * screen with the "menpiao" extra and finishes; the web success message only finishes; any
     * other message is ignored.
     */
    public void onEvent(MyEvent n) {
        String message = n.getMsg();
        if (TextUtils.equals("支付成功", message)) {
            showToastShort("支付成功");
            Intent intent = new Intent(App.context, PaySucceedActivity.class);
            intent.putExtra("menpiao", "门票");
            startActivity(intent);
            finish();
        } else if (TextUtils.equals("支付成功web", message)) {
            finish();
        }
    }

    /**
     * Shared row adapter that writes each string into tv_rule; setNewData replaces the whole list
     * on each price reply.
     */
    class RulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RulesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String Item) {
            helper.setText(R.id.tv_rule, Item);
        }
    }

    /**
     * selectedTime is assigned by clickDay1–3 from the matching DayNTime field; all four start as
     * empty strings.
     */
    String selectedTime = "";
    String Day1Time = "";
    String Day2Time = "";
    String Day3Time = "";
    /**
     * Called from onResume after getPrice; its body is empty, so the DayNTime fields keep their
     * initial values.
     */
    private void getTimeVale() {

    }
}
