/*
 * Drives the order-confirmation screen for a ticket or food item. It shows prices, lets the user
 * pick a visit date, a quantity, a coupon and a subsidy option, submits the order and then hands
 * the new order number to a payment chooser. The Intent extras id and ticket_id key every request.
 * On each onResume, getPrice rebuilds the three date tiles, selects today and calls totalMoney,
 * which chains a coupon request into a price request whose response fills most labels; quantity,
 * subsidy, coupon and checkbox clicks all rerun totalMoney. Shared fields such as selectedTime,
 * ticketNum, vip_pt and curRedPackageId carry the user's choices into both the price request and
 * the order, and payment completion arrives as EventBus messages handled in onEvent.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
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
import com.example.yjf.tata.shouye.bean.PurchaseNotesBean;
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.shouye.bean.VipRedPackageListBean;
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
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.example.yjf.tata.zijia.choosedate.CalendarUtil;
import com.example.yjf.tata.zijia.choosedate.ChooseDateDialog;
import com.example.yjf.tata.zijia.choosedate.DateItem;
import com.example.yjf.tata.zijia.choosedate.DateUtil;
import com.example.yjf.tata.zijia.choosedate.VDate;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.squareup.picasso.Picasso;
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
 * Description: 购买门票和餐饮前的订单确认页面
 */
public class BuyFoodOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linearLayout27)
    LinearLayout linearLayout27;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.top_img)
    CustomShapeImageView top_img;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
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
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Its checked state becomes pay_tb_type ("1" or "0") when the order is submitted.
     */
    @BindView(R.id.cb_dikou)
    CheckBox cbDikou;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    /**
     * Its text is split on a space in showChooseDialog, so the "<label> MM-dd" format that setDay
     * writes for this and the other two tiles must be kept.
     */
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaitong;
    @BindView(R.id.two_tv_huiyuan_price1)
    TextView tvHuiyuanPrice;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.rl_dikou)
    RelativeLayout rlDikou;
    @BindView(R.id.tv_tibi)
    TextView tvTibi;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_food_shop_name)
    TextView tv_food_shop_name;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Wraps ll_content in initView. showContent is called only after a successful price response,
     * showError after any failure in the totalMoney chain, and its retry button reloads.
     */
    private LoadingLayout wrap;
    /**
     * Text taken from the price response. It is shown on all three date tiles, copied into every
     * date-dialog cell and sent as ticket_price with the order.
     */
    String ticketPrice = "";//一个门票的单价
    /**
     * Used as a 0/1 flag: read from the Intent, flipped by ll_butie and sent with the
     * member-price, price and order requests.
     */
    int vip_pt = 0;
    // 当前选择的红包id
    private String curRedPackageId = "";
    /**
     * Kept at 1 or more by iv_sub and by the quantity popup; sent as buy_num.
     */
    int ticketNum = 1;
    /**
     * Coin balance from the price response; setTotalPrice is its only reader.
     */
    private String t_money = "0";
    /**
     * Visit date in yyyy-MM-dd form, sent as reserve_time. The clickDayN methods and the date
     * dialog set it, and an empty value blocks order submission.
     */
    String selectedTime = "";
    private ChooseDateDialog chooseDateDialog;
    /**
     * Cells for ChooseDateDialog, rebuilt by initDateData each time the dialog opens.
     */
    private List<DateItem> list;
    /**
     * Adapter position of the last date picked in the dialog.
     */
    int currentPosition = -1;

    /**
     * yyyy-MM-dd values behind the three date tiles, filled by setDay; a date picked in the dialog
     * may overwrite Day3Time.
     */
    String Day1Time = "";
    String Day2Time = "";
    String Day3Time = "";
    //门票的id
    private String ticket_id;
    private String id;
    private String detailsInfo;//红包的详细信息

    @BindView(R.id.ll_choose_hongbao)
    ShadowLayout llChooseHongbao;
    @BindView(R.id.tv_hongbao_jine)
    TextView tvHongbaoJine;
    /**
     * Its selected state decides whether coupon_id goes into the price and order requests;
     * slHongbao mirrors it.
     */
    @BindView(R.id.iv_checked_shenquan)
    ImageView ivCheckedShenquan;
    @BindView(R.id.sl_hongbao)
    ShadowLayout slHongbao;
    /**
     * Selected while vip_pt is 1.
     */
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.ll_hongbao_yixuan)
    LinearLayout llHongbaoYixuan;
    //已选红包的详细信息
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;
    @BindView(R.id.recycler_details_explain)
    RecyclerView recyclerDetailsExplain;
    /**
     * Both adapters are RulesAdapter instances: one lists the guize rules, the other the
     * scenic_dec explanations.
     */
    private RulesAdapter rulesAdapter;
    private RulesAdapter detailsExplainAdapter;

    @BindView(R.id.recycler_pics_introduce)
    RecyclerView recyclerPicsIntroduce;
    private PicIntroduceAdapter picIntroduceAdapter;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.sl_butie)
    ShadowLayout sl_butie;
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.tv_t_money)
    TextView tv_t_money;

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_food_order_new;
    }

    /**
     * Runs the setup that does not depend on server data: it registers for EventBus payment
     * messages, binds views, reads the launch extras and prefills the name and ID number saved by
     * the last successful order. The content area starts in the loading state and switches to
     * content only once totalMoney's price request succeeds.
     */
    @Override
    protected void initView() {
        // 注册event事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        tvTitle.setText("提交订单");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // A value of 1 preselects the subsidy icon ivMoren; later ll_butie clicks flip the flag
        // between 0 and 1.
        vip_pt = getIntent().getIntExtra("vip_pt", 0);

        ivMoren.setSelected(vip_pt == 1);
        picIntroduceAdapter = new PicIntroduceAdapter(R.layout.item_pics);
        recyclerPicsIntroduce.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerPicsIntroduce.setAdapter(picIntroduceAdapter);

        //上级界面传过来的id
        id = getIntent().getStringExtra("id");
        ticket_id = getIntent().getStringExtra("ticket_id");

        getIntent().getStringExtra("ticket_type");
        String img = getIntent().getStringExtra("img");
        if (!TextUtils.isEmpty(img)) {
            Picasso.with(this).load(img).into(top_img);
            top_img.setVisibility(View.VISIBLE);
        } else {
            top_img.setVisibility(View.GONE);
        }
        getIntent().getStringExtra("tvTitle");
        // These values are stored after the previous successful order. A missing or empty pref
        // becomes an empty string, so the fields start blank.
        String savedName = PrefUtils.getParameter(ConstantsFiled.cur_idcard_name);
        String savedNum = PrefUtils.getParameter(ConstantsFiled.cur_idcard_num);
        savedName = TextUtils.isEmpty(savedName) ? "" : savedName;
        savedNum = TextUtils.isEmpty(savedNum) ? "" : savedNum;
        etName.setText(savedName);
        etIdcardNum.setText(savedNum);

        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);

        // Stays hidden until a price response brings a non-empty scenic_dec.
        llExplain.setVisibility(View.GONE);
        detailsExplainAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerDetailsExplain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerDetailsExplain.setAdapter(detailsExplainAdapter);

        //加载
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
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reloads on every resume, so the date selection is reset to today and prices are fetched
     * again after the user returns from any other screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPrice();
        getXuzhiAndPics();
    }

    /**
     * 获取价格等信息
     */
    private void getPrice() {
        // Order matters here. setDay must fill Day1Time before clickDay1 copies it into
        // selectedTime, and clickDay1 must run before totalMoney, whose price request later reads
        // selectedTime as reserve_time. The member-price request runs alongside and only updates
        // tvHuiyuanPrice.
        showProgressDialog(false, "正在加载...");
        llHuiyuan.setVisibility(View.GONE);
        setDay();

        //获取会员价钱优惠信息
        Map<String, String> map = new HashMap<>();
        map.put("id", ticket_id);
        map.put("vip_pt", vip_pt + "");
        HttpUtils.postHttpMessage("http://member.service.example:99/api/tatapublic/memberPrice", map, MemberPriceBean.class, new RequestCallBack<MemberPriceBean>() {
            @Override
            public void requestSuccess(MemberPriceBean json) {
                if (json.getStatus() == 200) {
                    tvHuiyuanPrice.setText("￥" + json.getData().getMember_price());
                    // A successful member-price response also closes the date dialog if one
                    // exists; any exception from dismiss is printed and ignored.
                    try {
                        if (chooseDateDialog != null)
                            chooseDateDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(String errorMsg, int type) {

            }
        });
        clickDay1();
        totalMoney();

    }

    /**
     * 总金额
     */
    private void totalMoney() {
        // Chains two requests. The coupon request for this user and id decides which coupon UI to
        // show, and the price request runs only when that response has code 1. The progress dialog
        // shown here is stopped by whichever callback ends the chain, and every failure along the
        // way puts the wrap into its error state.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("ticketinfo_id", id);
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Coupon/coupon_listmy", map, VipRedPackageListBean.class, new RequestCallBack<VipRedPackageListBean>() {
            @Override
            public void requestSuccess(VipRedPackageListBean json) {
                if (json.getCode() == 1) {
                    // curRedPackageId is replaced on every call, so toggling sl_hongbao always
                    // uses the coupon from the latest response.
                    curRedPackageId = json.getCoupon_id();
                    tvHongbaoJine.setText(json.getMoney_info());
                    detailsInfo = json.getDetails_info();
                    // Coupon types 0 and 1 show the description panel and hide the check icon. Any
                    // other type hides the panel and shows ivCheckedShenquan, which is what makes
                    // sl_hongbao toggleable. For example, with type 2 the check icon appears,
                    // tapping sl_hongbao selects it, and the next price request includes
                    // coupon_id.
                    if (0 == json.getCoupon_type()) {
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

                    // Built inside the coupon callback, so reserve_time, buy_num and vip_pt are
                    // read when the coupon response arrives, not when totalMoney was called.
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("ticket_id", ticket_id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("reserve_time", selectedTime);
                    map.put("buy_num", ticketNum + "");
                    map.put("vip_pt", vip_pt + "");
                    if (ivCheckedShenquan.isSelected())
                        map.put("coupon_id", curRedPackageId);
                    HttpUtils.postHttpMessage("http://api.service.example:99/api/Scenic/selectTickIdPrisenewup", map, TicketPriceBean.class, new RequestCallBack<TicketPriceBean>() {
                        @Override
                        public void requestSuccess(TicketPriceBean json) {
                            stopProgressDialog();
                            if (json.getCode() == 200) {
                                wrap.showContent();
                                // The minus button is clickable only after a successful price
                                // response and is disabled again when one fails.
                                ivSub.setClickable(true);
                                ticketPrice = json.getContent().getTicket_prise();
                                tv_t_money.setText("(当前T币:" + (TextUtils.isEmpty(json.getContent().getTicket_coin()) ? "0" : json.getContent().getTicket_coin()) + ")");
                                // t_money stores BigDecimalUtils.add of "0" and ticket_coin for
                                // setTotalPrice; the label above substitutes "0" only when
                                // ticket_coin is empty.
                                t_money = BigDecimalUtils.add("0", json.getContent().getTicket_coin());
                                tvTicketName.setText(json.getContent().getTicket_type() + "");
                                tv_food_shop_name.setText(json.getContent().getTitle() + "");

                                // All three date tiles show the same ticketPrice. The total shown
                                // comes from the server's total_price rather than being computed
                                // on the device.
                                tvTodayPrice.setText("￥" + ticketPrice);
                                tvTomorrowPrice.setText("￥" + ticketPrice);
                                tvDay3Price.setText("￥" + ticketPrice);
                                tvTotalMoney.setText("￥" + json.getContent().getTotal_price());
                                tvCoupon.setText(json.getContent().getCoupon());
                                tvButiePrice.setText(json.getContent().getPt_prise());
                                tvButieTotalPrice.setText("已补贴￥" + json.getContent().getPt_prise_new());

                                // Each subsidy label is hidden when BigDecimalUtils.compare of "0"
                                // and its value returns 0, and shown for any other result.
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

                                // The rules list is replaced as a whole by each response.
                                rulesAdapter.setNewData(json.getContent().getGuize());


                                // A null or an empty scenic_dec both hide the explanation section.
                                if (json.getContent().getScenic_dec() == null || json.getContent().getScenic_dec().size() == 0) {
                                    llExplain.setVisibility(View.GONE);
                                } else {
                                    llExplain.setVisibility(View.VISIBLE);
                                    detailsExplainAdapter.setNewData(json.getContent().getScenic_dec());
                                }
                            } else {
                                // On a non-200 code the minus button is disabled, the server
                                // message is toasted and the error state offers a retry.
                                ivSub.setClickable(false);
                                showToastShort(json.getMsg());
                                wrap.showError();
                            }

                        }

                        @Override
                        public void requestError(String errorMsg, int type) {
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
            public void requestError(String errorMsg, int type) {
                stopProgressDialog();
                wrap.showError();
            }
        });
    }

    /**
     * One click handler serves all the bound buttons. Quantity, subsidy, coupon and checkbox
     * changes each end in totalMoney so the server recalculates the price, while date-tile clicks
     * only move the highlight and change selectedTime.
     */
    @OnClick({R.id.iv_add, R.id.iv_sub, R.id.iv_submit, R.id.ll_butie, R.id.ll_common_back,
            R.id.ll_day_3, R.id.ll_more_day, R.id.ll_today, R.id.ll_tomorrow, R.id.rl_dikou,
            R.id.rl_kaitong, R.id.sl_hongbao, R.id.tv_food_shop_name, R.id.tv_ticket_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ticket_num:
                // Editing the quantity requires a login; without one the user is sent to the login
                // screen.
                if (AppUtils.IsLogin()) {
                    PopupInputCard inputCard = new PopupInputCard(BuyFoodOrderConfirmActivity.this);
                    inputCard.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputCard.setTitle("购买数量");
                    inputCard.setContent(tvTicketNum.getText().toString().trim());
                    inputCard.setOnPositive(content -> {
                        if (TextUtils.isEmpty(content))
                            content = "1";

                        // Empty input is first replaced by "1". The typed number is kept only when
                        // BigDecimalUtils.compare("0", content) is negative; any other result sets
                        // ticketNum to 1. The label and the price request are then refreshed.
                        ticketNum = Integer.parseInt(BigDecimalUtils.compare("0", content) < 0 ? content : "1");
                        tvTicketNum.setText(ticketNum + "");
                        totalMoney();
                    });
                    inputCard.show(tvTicketNum, Gravity.BOTTOM);

                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }


                break;
            case R.id.tv_food_shop_name:
                // Opens NewFoodContentActivity, passing ticket_id under the key "id".
                Intent intent = new Intent(App.context, NewFoodContentActivity.class);
                intent.putExtra("id", ticket_id + "");
                startActivity(intent);
                break;
            case R.id.ll_butie:
                //切换是否使用补贴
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
                // The coupon can be toggled only while ivCheckedShenquan is visible, that is for
                // coupon types other than 0 or 1. Otherwise the coupon's details_info is toasted
                // instead.
                if (ivCheckedShenquan.getVisibility() == View.VISIBLE) {
                    ivCheckedShenquan.setSelected(!ivCheckedShenquan.isSelected());
                    slHongbao.setSelected(ivCheckedShenquan.isSelected());
                    totalMoney();
                } else {
                    showToastShort(detailsInfo);

                }
                break;
            case R.id.iv_sub:
                if (AppUtils.IsLogin()) {
                    // The quantity never drops below 1. At 1 the toast is shown, but totalMoney
                    // still runs.
                    if (ticketNum > 1) {
                        ticketNum--;
                        tvTicketNum.setText(ticketNum + "");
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
                if (AppUtils.IsLogin()) {
                    // Increments with no upper limit on the device; the price response reflects
                    // the new buy_num.
                    ticketNum++;
                    tvTicketNum.setText(ticketNum + "");
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }

                break;
            case R.id.ll_common_back://返回键
                finish();
                break;
            // The date tiles only change the highlight and selectedTime; no price request is sent
            // from these cases.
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
                showChooseDialog();
                break;
            case R.id.rl_dikou:
                // Toggles the checkbox whose state becomes pay_tb_type at submission, then
                // refreshes prices.
                cbDikou.setChecked(!cbDikou.isChecked());
                totalMoney();
                break;
            case R.id.rl_kaitong:
                // The "开通" and "续费" labels both open the same membership screen; any other label
                // text does nothing.
                if (("开通").equals(tvKaitong.getText().toString().trim()))//如果是开通
                {
                    HuiYuanZhongXinTwoActivity.forward(this);
                } else if (("续费").equals(tvKaitong.getText().toString().trim()))//如果是续费
                {
                    HuiYuanZhongXinTwoActivity.forward(this);
                }
                break;
            case R.id.iv_submit:
                // The date check comes before the login check. getPrice sets selectedTime
                // synchronously through clickDay1 on each resume, so this check covers states
                // where it is still empty.
                if (TextUtils.isEmpty(selectedTime)) {
                    showToastShort("请选择日期");
                    return;
                }
                if (AppUtils.IsLogin()) {
                    showProgressDialog(false, "正在生成订单");
                    Map<String, String> map = new HashMap<>();
                    map.put("ticket_id", ticket_id);
                    map.put("ticketinfo_id", id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("user_name", etName.getText().toString().trim());
                    // The ID number is sent through AES.encrypt while the name is sent as typed.
                    // The phone comes from the stored login phone, not from etPhone.
                    map.put("user_card", AES.encrypt(etIdcardNum.getText().toString().trim()));
                    map.put("user_phone", PrefUtils.getParameter("user_login_phone"));
                    map.put("buy_num", ticketNum + "");
                    // ticket_price is the unit price from the last price response, not the total.
                    map.put("ticket_price", ticketPrice + "");
                    map.put("pay_tb_type", cbDikou.isChecked() ? "1" : "0");
                    map.put("reserve_time", selectedTime);
                    map.put("vip_pt", vip_pt + "");
                    if (ivCheckedShenquan.isSelected())
                        map.put("coupon_id", curRedPackageId);
                    HttpUtils.postHttpMessage("https://api.service.example:99/api/Scenic/addticketorderinfonew", map, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
                        @Override
                        public void requestSuccess(AddticketorderinfoBean json) {
                            stopProgressDialog();
                            // Only on code 200 are the name and ID number saved, as typed, to
                            // prefill the next visit. The new order number then goes to the
                            // payment chooser.
                            if (json.getCode() == 200) {
                                PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, etName.getText().toString().trim());
                                PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, etIdcardNum.getText().toString().trim());
                                normalPay(json.getContent().getOrder_number());
                            } else {
                                showToastShort(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int type) {
                            stopProgressDialog();
                            showToastLong("服务器连接错误,请稍后重试!");
                        }

                    });
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
        }
    }

    /**
     * 日期数据
     */
    private void initDateData() {
        // Rebuilds list as a flat grid for ChooseDateDialog. Type 2 items are month headers, type
        // 0 items are blank or disabled cells, and type 1 items are selectable days carrying
        // ticketPrice. The grid opens with a header for today's month, then the leading cells
        // before today, then 30 consecutive days, inserting a new header and leading blanks
        // whenever a month starts.
        list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        Date date = new Date(timeInMillis);
        VDate vToday = new VDate(date);
        Log.i("当前---", calendar.getActualMaximum(Calendar.DATE) + "");
        DateItem dateTypeItem = new DateItem();
        dateTypeItem.setType(2);
        dateTypeItem.setYear(vToday.getYear() + "");
        dateTypeItem.setMonth(vToday.getMonth() + "");
        list.add(dateTypeItem);
        // The value CalendarUtil.getWeek returns for today sets the number of leading cells,
        // weekOfMonth − 1.
        int weekOfMonth = CalendarUtil.getWeek(vToday.getYear(), vToday.getMonth(), vToday.getDay());
        // 本周中今天之前的占位
        for (int i = 1; i < weekOfMonth; i++) {
            DateItem switchedItem = new DateItem();
            // A leading cell gets a date only when day − weekOfMonth + i is positive, and every
            // dated leading cell falls before today, so all of them end as type 0. For example, on
            // day 2 with weekOfMonth 4: i=1 gives −1 and i=2 gives 0, so neither gets a date; i=3
            // gives date 1, and since 2 > 1 it also becomes type 0.
            if (vToday.getDay() - weekOfMonth + i > 0) {
                switchedItem.setMonth(String.valueOf(vToday.getMonth()));
                switchedItem.setYear(String.valueOf(vToday.getYear()));
                switchedItem.setDate(String.valueOf(vToday.getDay() - weekOfMonth + i));
                switchedItem.setType(1);
                switchedItem.setTicket_price(ticketPrice);
            } else {
                switchedItem.setType(0);
            }
            if (TextUtils.isEmpty(switchedItem.getDate())) {
                switchedItem.setType(0);
            } else if (vToday.getDay() > Integer.parseInt(switchedItem.getDate())) {
                switchedItem.setType(0);
            }
            list.add(switchedItem);
        }
        // 从今天起30天的数据
        for (int i = 0; i < 30; i++) {
            DateItem dateItem = new DateItem();
            Date dateNext = DateUtil.getDateLast(vToday.getYear(), vToday.getMonth(), vToday.getDay(), i);
            VDate vToday2 = new VDate(dateNext);
            // A new month header is added when an offset lands on day 1. The i != 0 test skips
            // today, because the first header already covers today's month.
            if (vToday2.getDay() == 1 && i != 0) {
                DateItem dateTypeItem2 = new DateItem();
                dateTypeItem2.setType(2);
                dateTypeItem2.setYear(vToday2.getYear() + "");
                dateTypeItem2.setMonth(vToday2.getMonth() + "");
                dateTypeItem2.setTicket_price(ticketPrice);
                list.add(dateTypeItem2);
                int weekOfMonth2 = CalendarUtil
                        .getWeek(vToday2.getYear(), vToday2.getMonth(), vToday2.getDay());
                // Blank cells before the 1st number weekOfMonth2 − 1, mirroring the leading cells
                // of the first month.
                for (int j = 1; j < weekOfMonth2; j++) {
                    DateItem dateItem2 = new DateItem();
                    dateItem2.setType(0);
                    list.add(dateItem2);
                }
            }
            dateItem.setYear(vToday2.getYear() + "");
            dateItem.setMonth(vToday2.getMonth() + "");
            dateItem.setDate(vToday2.getDay() + "");
            dateItem.setType(1);
            dateItem.setTicket_price(ticketPrice);
            list.add(dateItem);
        }
    }

    /**
     * Builds a fresh list each time the dialog opens, so the cells show the ticketPrice of that
     * moment. Only the type 1 item whose year-MM-dd matches selectedTime is marked selected.
     */
    private void showChooseDialog() {
        initDateData();
        //设置哪一个是否已经被选中
        for (int i = 0; i < list.size(); i++) {
            DateItem item = list.get(i);
            if (item.getType() == 1) {
                // Items hold unpadded month and day text, so parseDate pads them to match the
                // zero-padded selectedTime: month "3" and date "7" become "-03-07".
                if (selectedTime.equals(item.getYear() + "-" + parseDate(item.getMonth()) + "-" + parseDate(item.getDate()))) {
                    item.setSelected(true);
                    continue;
                }
            }
            item.setSelected(false);
        }
        chooseDateDialog = new ChooseDateDialog(this, list);
        chooseDateDialog.setOnSelectedListener(new ChooseDateDialog.SelectedListener() {
            @Override
            public void onSelected(DateItem item, int pos) {
                chooseDateDialog.dismiss();
                currentPosition = pos;
                String date = null;
                String month = null;
                // The month is padded by hand here and the day by parseDate, which gives
                // yyyy-MM-dd.
                if (Integer.parseInt(item.getMonth()) < 10) {
                    date = item.getYear() + "-" + "0" + item.getMonth() + "-" + parseDate(item.getDate());
                    month = "0" + item.getMonth();
                } else {
                    date = item.getYear() + "-" + item.getMonth() + "-" + parseDate(item.getDate());
                    month = "" + item.getMonth();
                }
                selectedTime = date;

                // The tile labels have the form "<label> MM-dd", so element 1 after splitting on a
                // space is the MM-dd used for matching. Only month and day are compared, not the
                // year.
                String[] todayParts = tvToday.getText().toString().trim().split(" ");
                String[] tomorrowParts = tvTomorrow.getText().toString().trim().split(" ");
                String[] day3Parts = tvDay3.getText().toString().trim().split(" ");

                // A pick that matches one of the three tiles simply selects that tile.
                if ((month + "-" + parseDate(item.getDate())).equals(todayParts[1])) {
                    clickDay1();
                } else if ((month + "-" + parseDate(item.getDate())).equals(tomorrowParts[1])) {
                    clickDay2();
                } else if ((month + "-" + parseDate(item.getDate())).equals(day3Parts[1])) {
                    clickDay3();
                } else {
                    // Any other date takes over the third tile. Its weekday comes from Calendar,
                    // with the month minus 1 because Calendar months start at 0. clickDay3
                    // highlights the tile, then Day3Time and selectedTime are overwritten;
                    // selectedTime must be set after clickDay3, which would otherwise leave the
                    // old Day3Time. The tile keeps this date until setDay runs on the next resume.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Integer.parseInt(item.getYear()), Integer.parseInt(month) - 1, Integer.parseInt(item.getDate()));
                    int mDay2 = cal.get(Calendar.DAY_OF_WEEK);
                    int index = mDay2 - 1;
                    String week = getWeek(index);
                    clickDay3();
                    Day3Time = item.getYear() + "-" + month + "-" + parseDate(item.getDate());
                    selectedTime = Day3Time;
                    tvDay3.setText(week + " " + month + "-" + parseDate(item.getDate()));
                }
            }
        });
        chooseDateDialog.show();
    }

    /**
     * 设置时间
     */
    private void setDay() {
        // Fills today, tomorrow and the day after, zero-padding month and day. Calendar.add rolls
        // the month and year over, so the day after the last day of month 12 shows as 01-01 of the
        // next year.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String month2 = null;
        if(month<10){
            month2 = "0"+month;
        }else{
            month2 = ""+month;
        }
        tvToday.setText("今天 " + month2 + "-" + parseDate(day));
        Day1Time = year + "-" + month2 + "-" + parseDate(day);

        calendar.add(Calendar.DAY_OF_MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if(month<10){
            month2 = "0"+month;
        }else{
            month2 = ""+month;
        }
        tvTomorrow.setText("明天 " + month2 + "-" + parseDate(day));
        Day2Time = year + "-" + month2 + "-" + parseDate(day);

        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives getWeek's index
        // 0 to 6.
        int mDay2 = calendar.get(Calendar.DAY_OF_WEEK);
        int index = mDay2 - 1;
        String week = getWeek(index);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if(month<10){
            month2 = "0"+month;
        }else{
            month2 = ""+month;
        }
        tvDay3.setText(week + " " + month2 + "-" + parseDate(day));
        Day3Time = year + "-" + month2 + "-" + parseDate(day);
    }

    /**
     * Zero-pads values below 10: 7 becomes "07" and 12 stays "12".
     */
    public String parseDate(int day) {
        String date = null;
        if (day < 10) {
            date = "0" + day;
        } else {
            date = day + "";
        }
        return date;
    }

    /**
     * Pads the original text, not the parsed number, so it expects unpadded input: "7" becomes
     * "07", but "07" would become "007". Null or non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String parseDate(String day) {
        String date = null;
        int num = Integer.parseInt(day);
        if (num < 10) {
            date = "0" + day;
        } else {
            date = day;
        }
        return date;
    }


    /**
     * Index 0 to 6 maps, Sunday first, to a one-character weekday; any index outside that range
     * throws StringIndexOutOfBoundsException.
     */
    private String getWeek(int index) {
        return "周" + "日一二三四五六".charAt(index);
    }

    /**
     * Each clickDayN highlights its own tile, greys the other two and copies its DayNTime into
     * selectedTime.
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
     * 普通的支付,支付宝、微信、工行
     */
    private void normalPay(String order_number) {
        // Shows BottomPayDialog with three gateways for the created order. The first two post
        // order_number with gatewayType "2" or "1" to the same pay request and treat code 1 as
        // success; the third posts order_id to a separate service and treats code 0 as success.
        // This method does not handle completion: the activity closes on the MyEvent messages
        // received in onEvent.
        BottomPayDialog.show(BuyFoodOrderConfirmActivity.this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.service.example:99/api/userindex/userpay", map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            // PayUtils.zfb receives the server's data with the tag "menpiao", and
                            // this activity is passed as both of the last two arguments.
                            PayUtils.zfb(json.getData(), "menpiao", BuyFoodOrderConfirmActivity.this, BuyFoodOrderConfirmActivity.this);
                        } else {
                            showToastShort(json.getMsg());
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int type) {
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
                HttpUtils.postHttpMessage("https://api.service.example:99/api/userindex/userpay", map, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // The PayReq fields are copied one for one from the server's data.
                            // packageValue falls back to "Sign=WXPay" when the server leaves it
                            // empty.
                            PayReq request = new PayReq();
                            request.appId = json.getData().getAppid();
                            request.partnerId = json.getData().getPartnerid();
                            request.prepayId = json.getData().getPrepayid();
                            request.nonceStr = json.getData().getNoncestr();
                            request.timeStamp = json.getData().getTimestamp();
                            request.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            request.sign = json.getData().getSign();
                            App.wxapi.sendReq(request);
                        } else {
                            showToastShort(json.getMsg());
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int type) {
                        showToastShort("链接服务器失败");
                    }
                });
            }

            @Override
            public void onClickGongHangPay() {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.service.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        // Code 0 opens the returned URL in CommonWebPayActivity. Every success
                        // response toasts the message and stops the progress dialog, while a
                        // request error only stops the dialog.
                        if (json.getCode() == 0) {
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", json.getData() + "");
                            startActivity(intent);

                        }
                        ToastUtil.toastShortMessage(json.getMsg() + "");
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int type) {
                        stopProgressDialog();
                    }
                });
            }

        });
    }

    /**
     * T币支付
     */
    private void taBiPay(String order_number) {
        // Asks the server to settle order_number for user_id. Code 200 counts as paid: it opens
        // PaySucceedActivity without the menpiao extra and closes this screen.
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_number);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.service.example:99/api/Scenic/order_first_deduction", map, BaseBean.class, new RequestCallBack<BaseBean>() {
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
            public void requestError(String errorMsg, int type) {
                showToastShort("连接服务器失败");
            }
        });
    }

    /**
     * 总的价格
     */
    private void setTotalPrice() {
        // Builds a total on the device from ticketNum and ticketPrice. With cbDikou checked, jian
        // combines the cheng result with t_money run through chu with "100", and the label shows
        // that value only when BigDecimalUtils.compare("0", total) returns -1, otherwise "0".
        // Unchecked, the cheng result is shown as it is. Unlike the server total in totalMoney,
        // this text has no currency sign.
        String totalPrice;
        if (cbDikou.isChecked()) {
            String multiply = BigDecimalUtils.cheng(ticketNum + "", ticketPrice);


            String tibi = BigDecimalUtils.chu(t_money, "100");
            totalPrice = BigDecimalUtils.jian(multiply, tibi);
            if (BigDecimalUtils.compare("0", totalPrice) == -1) {
                tvTotalMoney.setText(totalPrice);
            } else {
                tvTotalMoney.setText("0");
            }
        } else {
            totalPrice = BigDecimalUtils.cheng(ticketNum + "", ticketPrice);
            tvTotalMoney.setText(totalPrice);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initView, so the bus stops holding this activity once it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 通过EventBus接收消息
    public void onEvent(MyEvent event) {
        // This EventBus delivers MyEvent here by the onEvent method name. "支付成功" shows success,
        // opens PaySucceedActivity with the "menpiao" extra and closes the screen; "支付成功web" only
        // closes it; other messages are ignored.
        String text = event.getMsg();
        if (TextUtils.equals("支付成功", text)) {
            showToastShort("支付成功");
            Intent intent = new Intent(App.context, PaySucceedActivity.class);
            intent.putExtra("menpiao", "门票");
            startActivity(intent);
            finish();
        } else if (TextUtils.equals("支付成功web", text)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound to this activity after super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    /**
     * 获取购买须知的图片，有图片时才显示
     */
    private void getXuzhiAndPics() {
        // The picture list is hidden first, so it stays hidden on error or when no images come
        // back. The request sends the Intent's "id" extra under the ticket_id key.
        recyclerPicsIntroduce.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("ticket_id", getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Scenic/purchase_notes", map, PurchaseNotesBean.class, new RequestCallBack<PurchaseNotesBean>() {
            @Override
            public void requestSuccess(PurchaseNotesBean json) {
                if (json.getCode() == 1) {
                    List<String> img = json.getData().getImg();
                    json.getData().getList();

                    if (img != null && img.size() > 0) {
                        //只加载图片
                        recyclerPicsIntroduce.setVisibility(View.VISIBLE);
                    }
                    // Adapter data is replaced even when img is null or empty, which clears
                    // pictures from an earlier load.
                    picIntroduceAdapter.setNewData(img);
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {

            }
        });
    }

    /**
     * One adapter class serves both the rules list and the explanation list, binding each string
     * into tv_rule.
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
     * Each item is an image URL that Glide loads into the pic view, tied to the adapter's
     * mContext.
     */
    class PicIntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public PicIntroduceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            CustomShapeImageView view = (CustomShapeImageView) helper.getView(R.id.pic);
            Glide.with(mContext).load(item).into(view);
        }
    }
}
