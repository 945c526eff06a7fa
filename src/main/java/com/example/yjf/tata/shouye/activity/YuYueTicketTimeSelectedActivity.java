/*
 * Lets a user choose a visit date and time slot for a scenic-spot ticket, enter visitor details,
 * optionally buy an attached insurance item, and submit the booking. getDateAndTimeFromNet loads
 * the ticket data and caches it in jsonData. It also fills the date list, the first date's time
 * slots, the tips and the price fields; the click handlers and submitYuyue read them later.
 * Tapping a date first asks the server whether an order already exists, and the date is selected
 * only when none does. Submitting reads the selected indexes from dateAdapter and timeAdapter.
 * yuyue then either books directly or creates and pays an insurance order; an EventBus payment
 * event later calls submitYuyue with that order number. EventBus registration in initView is
 * paired with the unregister in onDestroy.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.pop.PopupInputCard;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.bean.AddticketorderinfoBean;
import com.example.yjf.tata.shouye.bean.NesScenicUserSubscribeDetailsBean;
import com.example.yjf.tata.shouye.bean.UserOrderYZBean;
import com.example.yjf.tata.shouye.bean.UserSubscribeDetailsSaveBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.NameCardRowWatcher;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuYueTicketTimeSelectedActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.page_title_state)
    TextView pageTitleState;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_piao_name)
    TextView tvPiaoName;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.recycler_date)
    RecyclerView recyclerDate;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.recycler_dengji)
    RecyclerView recyclerDengji;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.recycler_tips)
    RecyclerView recyclerTips;
    @BindView(R.id.tv_sight_name)
    TextView tvSightName;
    @BindView(R.id.iv_sub_num)
    ImageView ivSubNum;
    @BindView(R.id.iv_add_num)
    ImageView ivAddNum;
    @BindView(R.id.tv_tickets_num)
    TextView tvTicketsNum;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.sl_buy_num)
    ShadowLayout slBuyNum;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.sl_butie)
    ShadowLayout slButie;
    @BindView(R.id.ll_anquan)
    LinearLayout llAnquan;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.layout_spot_name)
    LinearLayout layoutSpotName;
    @BindView(R.id.layout_piao_name)
    LinearLayout layoutPiaoName;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.layout_baoxian)
    ShadowLayout layoutBaoxian;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_fenyong)
    ImageView btnFenyong;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;

    /**
     * Each selection adapter keeps its chosen row index in its own mPosition field, with -1
     * meaning none. btnSubmitClickable and the submit handler read those indexes through
     * getPosition.
     */
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;
    private TipsAdapter tipsAdapter;
    private YuYueAdapter yuyueAdapter;

    /**
     * When true, each visitor row shows a document-type picker and asks for a document number.
     * When false, the picker is hidden and the same number field is relabelled for a phone number.
     * It is read from the intent with a default of true.
     */
    private boolean shiming;
    /**
     * These are copied from the selected date and slot when submit is tapped. They stay in fields
     * because submitYuyue may run later, from onEvent, after an asynchronous insurance payment.
     */
    private String yy_time, subscribe_id, subscribe_s_id;
    /**
     * Null until the first successful load. The layout_piao_name and ll_butie handlers and yuyue
     * all dereference it.
     */
    private NesScenicUserSubscribeDetailsBean.DataBean jsonData;
    private String baoxian_order_number;// 保险的订单号、 在支付成功后、在发送给服务器
    private int pt_vip;// 价格是否是会员价  0-不是会员  1-是会员

    /**
     * Data list handed to yuyueAdapter in initView. The iv_sub handler uses memberList.size() - 1
     * as the index of the visitor row to remove.
     */
    List<PeopleInfoBean> memberList = new ArrayList<>();
    /**
     * Starts at 1 to match the single visitor row added in initView. The iv_add and iv_sub
     * handlers keep it equal to the number of rows, and never below 1.
     */
    private int people_num = 1;// 总的人数

    /**
     * Starts the screen without agency_id or tt_number extras. Later reads of agency_id fall back
     * to an empty string. spot_id is stored under the key ticket_id, which getDateAndTimeFromNet
     * and the share button read.
     */
    public static void forward(Context context, Boolean shiming, String spot_id, String scenic_id, int pt_vip) {
        Intent intent = new Intent(context, YuYueTicketTimeSelectedActivity.class);
        intent.putExtra("shiming", shiming);// 区分是实名类型还是非实名类型
        intent.putExtra("ticket_id", spot_id);// 区分是那个门票
        intent.putExtra("scenic_id", scenic_id);// 区分是那个门票
        intent.putExtra("pt_vip", pt_vip);// 价格是否是会员价
        context.startActivity(intent);
    }

    //agency_id  代理ID
    //tt_number 达人号，可为空
    public static void forward(Context context, Boolean shiming, String spot_id, String scenic_id, String agency_id, String tt_number, int pt_vip) {
        // Uses the same extras as the shorter overload, plus agency_id and tt_number. agency_id is
        // sent with the detail, insurance and booking requests, and tt_number only with the
        // insurance order.
        Intent intent = new Intent(context, YuYueTicketTimeSelectedActivity.class);
        intent.putExtra("shiming", shiming);// 区分是实名类型还是非实名类型
        intent.putExtra("ticket_id", spot_id);// 区分是那个门票
        intent.putExtra("scenic_id", scenic_id);// 区分是那个门票
        intent.putExtra("agency_id", agency_id);// 代理ID
        intent.putExtra("tt_number", tt_number);// 达人号，可为空
        intent.putExtra("pt_vip", pt_vip);// 价格是否是会员价
        context.startActivity(intent);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_yu_yue;
    }

    /**
     * Stays 0 until the first load replaces it with the server's max_num. Before that, tapping
     * iv_add_num clamps mBuyNum down to 0. mBuyNum is later sent as buy_num in buyBaoXian.
     */
    int maxBuyNum = 0;// 最大可以购买的数量
    int minBuyNum = 1;// 最小可以购买的数量
    int mBuyNum = 1;// 当前购买的数量

    @Override
    protected void initView() {

        // Registration lets onEvent(MyEvent) receive the payment-result messages. The isRegistered
        // guard avoids a second registration if initView runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        shiming = getIntent().getBooleanExtra("shiming", true);// 是否为实名类型
        pt_vip = getIntent().getIntExtra("pt_vip", 0);// 价格是否是会员价
        // The ivMoren selected state mirrors pt_vip. The ll_butie handler toggles both together.
        ivMoren.setSelected(pt_vip == 1);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .keyboardEnable(true)
                .init();
        rlTitle.setBackgroundResource(R.color.pink);
        tvCommonTitle.setTextColor(getResources().getColor(R.color.white));
        tvCommonTitle.setText("会员预约");

        recyclerDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerDate.setItemAnimator(null);
        dateAdapter = new DateAdapter(R.layout.item_yuyue);
        // Each list gets its own inflated empty view, because one view instance cannot be attached
        // to two adapters.
        View empty = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        dateAdapter.setEmptyView(empty);
        recyclerDate.setAdapter(dateAdapter);

        recyclerTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerTime.setItemAnimator(null);
        timeAdapter = new TimeAdapter(R.layout.item_yuyue);
        View empty1 = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        timeAdapter.setEmptyView(empty1);
        recyclerTime.setAdapter(timeAdapter);

        // Only pull-to-refresh is used, and it reloads everything through getDateAndTimeFromNet.
        refreshLayout.setEnableLoadMore(false);


        recyclerDengji.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yuyueAdapter = new YuYueAdapter(R.layout.item_member_info);
        GridItemDecoration decoration = new GridItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerDengji.addItemDecoration(decoration);
        recyclerDengji.setAdapter(yuyueAdapter);

        // One blank visitor row matches people_num = 1. In the non-real-name case the cardType
        // slot holds the phone label instead of a document type.
        yuyueAdapter.setNewData(memberList);
        if (shiming) {
            yuyueAdapter.addData(new PeopleInfoBean("", "身份证", ""));
        } else {
            yuyueAdapter.addData(new PeopleInfoBean("", "联系电话", ""));
        }

        recyclerTips.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tipsAdapter = new TipsAdapter(R.layout.item_wenxin_tips);
        recyclerTips.setAdapter(tipsAdapter);

    }


    @Override
    protected void initListener() {

        // A refresh resets both selection lists. The user must therefore pick a date again after
        // pulling down.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDateAndTimeFromNet();
            }
        });

    }

    @Override
    protected void initData() {
        // Both positions are -1 here, so the button starts with the disabled background.
        btnSubmitClickable();
        getDateAndTimeFromNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads booking details for the ticket_id extra and rebuilds the screen from them. On failure
     * it closes the activity.
     */
    private void getDateAndTimeFromNet() {

        showProgressDialog(false, "正在加载...");

        String url = "http://api.app.example:99/api/Newscenic/usersubscribedetails";
        Map<String, String> details = new HashMap<>();
        details.put("id", getIntent().getStringExtra("ticket_id"));
        // An absent or empty agency_id extra is sent as an empty string.
        details.put("agency_id", !TextUtils.isEmpty(getIntent().getStringExtra("agency_id")) ? getIntent().getStringExtra("agency_id") : "");

        HttpUtils.postHttpMessage(url, details, NesScenicUserSubscribeDetailsBean.class, new RequestCallBack<NesScenicUserSubscribeDetailsBean>() {

            @Override
            public void requestSuccess(NesScenicUserSubscribeDetailsBean json) {
                refreshLayout.finishRefresh();
                stopProgressDialog();
                // This endpoint reports success with code 1. buyBaoXian instead checks for code
                // 200, and submitYuyue checks for status 200.
                if (json.getCode() == 1) {

                    // A type_num of "0" hides the quantity stepper. mBuyNum is still reset below.
                    if ("0".equals(json.getData().getType_num())) {

                        slBuyNum.setVisibility(View.GONE);
                    } else {
                        slBuyNum.setVisibility(View.VISIBLE);
                    }

                    // Each load resets the count to the server minimum. For example, with min 2
                    // and max 5 the stepper shows 2 and allows values from 2 to 5.
                    maxBuyNum = json.getData().getMax_num();
                    minBuyNum = json.getData().getMin_num();
                    mBuyNum = minBuyNum;
                    if (mBuyNum < minBuyNum) {
                        mBuyNum = minBuyNum;
                    }
                    tvTicketsNum.setText(mBuyNum + "");

                    tvSightName.setText(json.getData().getScenic_spot_name());
                    tvPiaoName.setText(json.getData().getTicket_name());

                    ivJiantou.setVisibility(TextUtils.isEmpty(json.getData().getXq_url()) ? View.GONE : View.VISIBLE);

                    jsonData = json.getData();

                    List<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX> list = json.getData().getList();
                    // After a reload the time list preselects index 0 while no date is selected.
                    // The submit button therefore stays disabled until a date is tapped, even
                    // though the first slot looks chosen.
                    timeAdapter.mPosition = 0;
                    timeAdapter.temp = -1;
                    dateAdapter.mPosition = -1;
                    dateAdapter.temp = -1;
                    dateAdapter.setNewData(list);
                    // An empty date list gives an empty slot list rather than an index error on
                    // get(0).
                    timeAdapter.setNewData(list.isEmpty() ? new ArrayList<>() : list.get(0).getList());
                    recyclerDate.scrollToPosition(0);
                    recyclerTime.scrollToPosition(0);
                    // Runs after the positions are reset. Because the date index is -1, this
                    // always shows the disabled background.
                    btnSubmitClickable();
                    tipsAdapter.setNewData(jsonData.getTips());
                    // A bx_list_type of 0 hides the insurance row. yuyue uses the same flag to
                    // skip insurance entirely.
                    if (json.getData().getBx_list_type() == 0) {
                        layoutBaoxian.setVisibility(View.GONE);
                    } else {
                        layoutBaoxian.setVisibility(View.VISIBLE);
                        tvPayName.setText(jsonData.getBx_list().getTicket_type());
                        tvPayMoney.setText("￥" + jsonData.getBx_list().getMember_ticket_price());
                    }

                    // Coupon and subsidy text come from bx_list whether or not the insurance row
                    // is shown.
                    tvCoupon.setText(jsonData.getBx_list().getCoupon());
                    tvButiePrice.setText(BigDecimalUtils.jian(jsonData.getBx_list().getTicket_price(), jsonData.getBx_list().getMember_ticket_price()));

                    // This overwrites the price set above, so the shown price follows pt_vip: the
                    // member price when it is 1, otherwise the ticket price.
                    if (pt_vip == 1) {
                        tvPayMoney.setText("￥" + jsonData.getBx_list().getMember_ticket_price());
                    } else {
                        tvPayMoney.setText("￥" + jsonData.getBx_list().getTicket_price());
                    }

                    // When BigDecimalUtils.compare returns 0 for the ticket price and the member
                    // price, the subsidy row is hidden.
                    if (BigDecimalUtils.compare(jsonData.getBx_list().getTicket_price(), jsonData.getBx_list().getMember_ticket_price()) == 0) {
                        slButie.setVisibility(View.GONE);
                    } else {
                        slButie.setVisibility(View.VISIBLE);
                    }

                    // The share button is shown only when fy_type is exactly "1".
                    if ("1".equals(json.getData().getFy_type())) {
                        btnFenyong.setVisibility(View.VISIBLE);
                    } else {
                        btnFenyong.setVisibility(View.GONE);
                    }


                } else {
                    // On any other code only the server message is shown, and the lists keep their
                    // previous contents.
                    YuYueTicketTimeSelectedActivity.this.showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
                showToastShort("连接服务器失败,请稍后再试");
                // A network failure closes the screen, including one during pull-to-refresh.
                finish();
            }
        });

        // This runs as soon as the request is sent, without waiting for the response. The phone
        // field is filled only when a login phone is stored.
        if (!TextUtils.isEmpty(PrefUtils.getParameter("user_login_phone"))) {
            etPhone.setText(PrefUtils.getParameter("user_login_phone"));
        }

    }

    @OnClick({R.id.ll_common_back, R.id.iv_sub, R.id.iv_add, R.id.btn_submit, R.id.btn_fenyong, R.id.layout_piao_name,
            R.id.layout_spot_name, R.id.ll_butie, R.id.iv_sub_num, R.id.tv_tickets_num, R.id.iv_add_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //分佣
            case R.id.btn_fenyong:
                ShareGetMoneyActivity.forWard(this, getIntent().getStringExtra("ticket_id"));
                break;

            // 减少预约人数
            case R.id.iv_sub:
                // The lower bound is one visitor. Removing always drops the last row, and any
                // details typed into it are lost.
                if (people_num > 1) {
                    people_num -= 1;
                    tvTicketNum.setText(people_num + "");
                    tvMemberInfo.setText("游客信息(" + people_num + ")");
                    yuyueAdapter.remove(memberList.size() - 1);
                } else {
                    showToastShort("最少预约1人");
                }
                break;
            // 增加预约人数
            case R.id.iv_add:
                // Adding a visitor requires login. The new row's second field follows shiming, as
                // in initView.
                if (AppUtils.IsLogin()) {
                    people_num += 1;
                    tvTicketNum.setText(people_num + "");
                    tvMemberInfo.setText("游客信息(" + people_num + ")");
                    if (shiming) {
                        yuyueAdapter.addData(new PeopleInfoBean("", "身份证", ""));
                    } else {
                        yuyueAdapter.addData(new PeopleInfoBean("", "联系电话", ""));
                    }
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            //增大门票数量
            case R.id.iv_add_num:
                // For example, with max 3: at 3 the count stays 3 and a toast appears, while at 2
                // it becomes 3.
                if (mBuyNum >= maxBuyNum) {
                    mBuyNum = maxBuyNum;
                    showToastShort("最多购买" + maxBuyNum + "张");
                } else {
                    mBuyNum += 1;
                }
                tvTicketsNum.setText(mBuyNum + "");
                break;
            //减小门票数量
            case R.id.iv_sub_num:
                // For example, with min 2: at 2 the count stays 2 and a toast appears, while at 4
                // it becomes 3.
                if (mBuyNum <= minBuyNum) {
                    mBuyNum = minBuyNum;
                    showToastShort("最少购买" + minBuyNum + "张");
                } else {
                    mBuyNum -= 1;
                }
                tvTicketsNum.setText(mBuyNum + "");
                break;
            case R.id.ll_common_back:
                finish();
                break;

            //点击购买数量，弹框输入
            case R.id.tv_tickets_num:
                if (AppUtils.IsLogin()) {

                    PopupInputCard popupInputCard = new PopupInputCard(this);
                    popupInputCard.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    popupInputCard.setTitle("购买数量");
                    popupInputCard.setContent(tvTicketsNum.getText().toString().trim());
                    popupInputCard.setOnPositive(content -> {
                        // Empty input is treated as "1".
                        String s = "1";
                        if (!TextUtils.isEmpty(content)) {
                            s = content;
                        }
                        //输入的数量不大于0时按1处理
                        if (BigDecimalUtils.compare("0", s) >= 0) {
                            s = "1";
                        }

                        // The input is checked against the limits as decimal strings. For example,
                        // with min 2 and max 5: "1" becomes 2 with a toast, "7" becomes 5 with a
                        // toast, and "3" becomes 3.
                        if (BigDecimalUtils.compare(minBuyNum + "", s) == 1) {
                            mBuyNum = minBuyNum;
                            showToastShort("最少购买" + minBuyNum + "张");
                            tvTicketsNum.setText(mBuyNum + "");
                        } else if (BigDecimalUtils.compare(maxBuyNum + "", s) == -1) {
                            mBuyNum = maxBuyNum;
                            showToastShort("最多购买" + maxBuyNum + "张");
                            tvTicketsNum.setText(mBuyNum + "");
                        } else {
                            // The int cast drops any fraction allowed by the decimal input flag.
                            // For example, "3.8" is stored and shown as 3.
                            mBuyNum = (int) Double.parseDouble(s);
                            tvTicketsNum.setText(mBuyNum + "");
                        }
                    });
                    popupInputCard.show(tvTicketsNum, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

            //点击产品详情
            case R.id.layout_piao_name:
                // jsonData must already be loaded. The detail page opens only when xq_url is
                // non-empty, which matches the arrow visibility set on load.
                if (!TextUtils.isEmpty(jsonData.getXq_url())) {
                    CommonWebActivity.forward(YuYueTicketTimeSelectedActivity.this, jsonData.getXq_url(), "产品详情");
                }
                break;
            //景区内容
            case R.id.layout_spot_name:
                SightSpotContentActivity.forward(YuYueTicketTimeSelectedActivity.this, getIntent().getStringExtra("scenic_id"));

                break;
            //切换是否按会员价显示
            case R.id.ll_butie:
                // This only changes the displayed price and pt_vip. buyBaoXian sends pt_vip as
                // vip_pt.
                if (pt_vip == 0) {
                    pt_vip = 1;
                    ivMoren.setSelected(true);
                    tvPayMoney.setText("￥" + jsonData.getBx_list().getMember_ticket_price());
                } else {
                    pt_vip = 0;
                    ivMoren.setSelected(false);
                    tvPayMoney.setText("￥" + jsonData.getBx_list().getTicket_price());
                }
                break;
            // 点击提交按钮
            case R.id.btn_submit:
                if (AppUtils.IsLogin()) {

                    // The date must have been chosen through a successful tap, because a reload
                    // leaves the date index at -1.
                    if (dateAdapter.getPosition() == -1) {
                        showToastShort("请选择日期");
                        return;
                    }
                    // The slot index can be 0 while the slot list is empty, for example after
                    // picking a date that has no slots. Then 0 >= 0, so this check asks the user
                    // for a time slot.
                    if (timeAdapter.getPosition() == -1 || timeAdapter.getPosition() >= timeAdapter.getData().size()) {
                        showToastShort("请选择时间段");
                        return;
                    }
                    // The slot id is read from the selected date item's own list at timeAdapter's
                    // index. timeAdapter was filled from that same list when the date was
                    // selected.
                    yy_time = dateAdapter.getData().get(dateAdapter.getPosition()).getYy_time() + "";
                    subscribe_id = dateAdapter.getData().get(dateAdapter.getPosition()).getSubscribe_id();
                    subscribe_s_id = dateAdapter.getData().get(dateAdapter.getPosition()).getList().get(timeAdapter.getPosition()).getSubscribe_s_id();

                    // This dialog is stopped on every branch of yuyue, or later by the insurance
                    // and booking callbacks.
                    showProgressDialog(false, "预约中...");
                    yuyue();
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
     * Decides whether insurance must be bought before booking. If bx_list_type is 0, it books with
     * an empty insurance order number. If bx_pay is 0, insurance is bought only when cb is ticked.
     * Otherwise cb must be ticked. For example, with bx_list_type 1, bx_pay 1 and cb unticked, it
     * stops with a toast naming the required item. Any exception thrown here, such as an index or
     * null error on the selected items, shows the cannot-book toast.
     */
    private void yuyue() {
        try {
            if (TextUtils.isEmpty(timeAdapter.getData().get(timeAdapter.getPosition()).getId())
                    || TextUtils.isEmpty(dateAdapter.getData().get(dateAdapter.getPosition()).getId())) {
                stopProgressDialog();
                showToastShort("景区暂时无法预约");
                return;
            }
            if (jsonData.getBx_list_type() == 0) {
                //没有保险
                submitYuyue("");
            } else {
                //有保险,判断是否必须购买
                if (jsonData.getBx_pay() == 0) {
                    //0-不是必须购买
                    if (cb.isChecked()) {
                        buyBaoXian();
                    } else {
                        submitYuyue("");
                    }
                } else {
                    //必须购买
                    if (cb.isChecked()) {
                        buyBaoXian();
                    } else {
                        stopProgressDialog();
                        showToastShort("此项目需勾选购买" + jsonData.getBx_list().getTicket_type());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopProgressDialog();
            showToastShort("景区暂时无法预约");
        }
    }

    //购买保险
    // 购买门票正式接口
    private void buyBaoXian() {
        showProgressDialog(false, "正在生成订单");
        Map<String, String> details = new HashMap<>();
        details.put("ticket_id", jsonData.getBx_list().getTicket_id());
        details.put("ticketinfo_id", jsonData.getBx_list().getId());
        details.put("user_id", PrefUtils.getParameter("user_id"));// 用户ID
        details.put("buy_num", "" + mBuyNum);
        // The member price is always sent here. The current pt_vip choice is sent separately as
        // vip_pt.
        details.put("ticket_price", jsonData.getBx_list().getMember_ticket_price() + "");// 保险价格
        details.put("vip_pt", "" + pt_vip);                                 // 价格是否是会员价
        details.put("user_name", "");                             // 游客名称
        details.put("user_phone", "");                          // 手机号码
        details.put("pay_tb_type", "");
        details.put("user_card", "");
        details.put("reserve_time", "");    // 预约信息

        details.put("agency_id", !TextUtils.isEmpty(getIntent().getStringExtra("agency_id")) ? getIntent().getStringExtra("agency_id") : "");// 代理ID
        details.put("tt_number", getIntent().getStringExtra("tt_number"));// 达人号，可为空


        HttpUtils.postHttpMessage("https://api.app.example:99/api/Scenic/addticketorderinfonew", details, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {

            @Override
            public void requestSuccess(AddticketorderinfoBean json) {
                stopProgressDialog();
                if (json.getCode() == 200) {
                    // Kept in a field so onEvent can pass it to submitYuyue once payment succeeds.
                    baoxian_order_number = json.getContent().getOrder_number();
                    // 跳转到支付页面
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


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //保险订单的支付
    private void normalPay(String order_number) {

        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                //服务器交互，支付宝支付
                Map<String, String> details = new HashMap<>();
                // The gatewayType value selects the channel on the shared userpay endpoint: "2" in
                // this branch and "1" in the WeChat branch.
                details.put("gatewayType", "2");
                details.put("order_number", order_number);
                details.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.app.example:99/api/userindex/userpay", details, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            // The returned data is passed to PayUtils.zfb with the "baoxian" tag,
                            // and this activity is given as both arguments.
                            PayUtils.zfb(json.getData(), "baoxian", YuYueTicketTimeSelectedActivity.this, YuYueTicketTimeSelectedActivity.this);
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
                //服务器交互，微信支付
                Map<String, String> details = new HashMap<>();
                details.put("gatewayType", "1");
                details.put("order_number", order_number);
                details.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.app.example:99/api/userindex/userpay", details, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // Builds a WeChat PayReq from the server's signed fields. An empty
                            // packageValue falls back to "Sign=WXPay".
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
                //网络请求，后台或者给出支付链接
                Map<String, String> details = new HashMap<>();
                // This option sends the order number as order_id. Here code 0 means success and
                // opens the returned URL in CommonWebPayActivity. The server message is toasted
                // whatever the code.
                details.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.app.example/api/Icbc/icbcpay", details, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        if (json.getCode() == 0) {
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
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
     * Each of the three success messages books with baoxian_order_number. The yy_time,
     * subscribe_id and subscribe_s_id fields were set earlier by the submit handler. Any other
     * message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            showToastShort("支付成功");
            submitYuyue(baoxian_order_number);
        } else if (TextUtils.equals("支付成功web", msg)) {
            submitYuyue(baoxian_order_number);
        } else if (TextUtils.equals("保险支付成功", msg)) {
            showToastShort("支付宝支付成功");
            submitYuyue(baoxian_order_number);
        }
    }


    /**
     * Posts the booking. s is the paid insurance order number, or "" when no insurance is bought.
     * A new_type of "0" selects the older endpoint, and any other value selects the newer one.
     */
    private void submitYuyue(String s) {
        String url;
        if ("0".equals(jsonData.getNew_type())) {
            url = "http://api.app.example:99/api/Newscenic/user_order_add";
        } else {
            url = "http://api.app.example:99/api/Newscenic/user_order_addnew_x";
        }

        Map<String, String> details = new HashMap<>();
        details.put("scenic_id", getIntent().getStringExtra("scenic_id"));  // 门票ID
        details.put("user_id", PrefUtils.getParameter("user_id"));          // 用户ID
        details.put("yy_time", yy_time);                                    //预约日期
        details.put("bx_order_num", s);                                    // 保险的订单号、 初始为空，在支付成功后、在发送给服务器
        details.put("subscribe_id", subscribe_id);                      // 预约总ID
        details.put("subscribe_s_id", subscribe_s_id);                // 预约时间段ID
        details.put("user_phone", etPhone.getText().toString().trim());  // 联系电话
        // Every visitor row is serialized with Gson, so the JSON keys are the PeopleInfoBean field
        // names name, cardType and cardNum.
        details.put("user_content", new Gson().toJson(yuyueAdapter.getData()));// 游客信息

        details.put("agency_id", !TextUtils.isEmpty(getIntent().getStringExtra("agency_id")) ? getIntent().getStringExtra("agency_id") : "");// 代理ID

        HttpUtils.postHttpMessage(url, details, UserSubscribeDetailsSaveBean.class, new RequestCallBack<UserSubscribeDetailsSaveBean>() {

            @Override
            public void requestSuccess(UserSubscribeDetailsSaveBean json) {
                stopProgressDialog();
                // On status 200 it opens the booking details, posts a refresh event for the ticket
                // booking list, and closes this screen.
                if (json.getStatus() == 200) {
                    YuYueDetailActivity.forward(YuYueTicketTimeSelectedActivity.this, json.getData().getId());
                    // 更新门票预约列表
                    EventBus.getDefault().post(new MyEvent("门票预约成功", "刷新预约门票列表"));
                    finish();
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败");
            }
        });
    }

    /**
     * Shows bookable dates. Its mPosition holds the selected index and temp the previous one. A
     * tap selects a date only after the order check reports no existing booking.
     */
    class DateAdapter extends BaseQuickAdapter<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX, BaseViewHolder> {
        private int mPosition = -1;
        private int temp = -1;

        public int getPosition() {
            return mPosition;
        }

        public DateAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            // The highlight is recomputed on every bind from mPosition, so recycled rows show the
            // correct state.
            if (mPosition == helper.getLayoutPosition()) {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                time.setSelected(true);
                num.setSelected(true);
            } else {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_unselected));
                time.setSelected(false);
                num.setSelected(false);
            }

            time.setText(item.getTitle());
            num.setText(item.getSurplus_count() + "");
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap first posts user_order_yz for this date. Status 200 opens the
                    // details of the returned order id instead of selecting the date.
                    showProgressDialog(false);
                    Map<String, String> details = new HashMap<>();
                    details.put("ticket_id", getIntent().getStringExtra("scenic_id"));
                    details.put("user_id", PrefUtils.getParameter("user_id"));
                    details.put("subscribe_id", item.getId());
                    details.put("title", item.getTitle());
                    details.put("yy_time", item.getYy_time());
                    String url = "http://api.app.example:99/api/Newscenic/user_order_yz";
                    HttpUtils.postHttpMessage(url, details, UserOrderYZBean.class, new RequestCallBack<UserOrderYZBean>() {
                        @Override
                        public void requestSuccess(UserOrderYZBean json) {
                            stopProgressDialog();
                            if (json.getStatus() == 200) {
                                YuYueDetailActivity.forward(YuYueTicketTimeSelectedActivity.this, json.getId());
                            } else {

                                // The tapped row is highlighted directly. notifyItemChanged(temp)
                                // rebinds the previously selected row so that it is drawn
                                // unselected.
                                int adapterPosition = helper.getAdapterPosition();
                                temp = mPosition;
                                mPosition = adapterPosition;
                                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                                time.setSelected(true);
                                num.setSelected(true);
                                notifyItemChanged(temp);

                                List<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX.ListBean> list = item.getList();
                                LogUtil.i("logtag111", "    " + list.size());
                                // The new date's slots replace the time list, with the first slot
                                // preselected.
                                timeAdapter.mPosition = 0;
                                timeAdapter.temp = -1;
                                timeAdapter.setNewData(list);
                                recyclerTime.scrollToPosition(0);
                            }
                            // Runs for both outcomes, so the button background reflects whatever
                            // is selected now.
                            btnSubmitClickable();
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            stopProgressDialog();
                            showToastShort("服务器内部错误");
                        }
                    });


                }
            });


        }
    }

    /**
     * Shows the selected date's time slots. Unlike DateAdapter, selection here changes immediately
     * with no server call.
     */
    class TimeAdapter extends BaseQuickAdapter<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {
        private int mPosition = -1;
        private int temp = -1;

        public int getPosition() {
            return mPosition;
        }

        public TimeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX.ListBean item) {

            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            time.setText(item.getStart_time() + "-" + item.getEnd_time());
            num.setText(item.getSurplus_count() + "");

            if (mPosition == helper.getLayoutPosition()) {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                time.setSelected(true);
                num.setSelected(true);
            } else {
                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_unselected));
                time.setSelected(false);
                num.setSelected(false);
            }

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As in DateAdapter, the old index is saved in temp and rebound so only one
                    // row stays highlighted.
                    int adapterPosition = helper.getAdapterPosition();
                    temp = mPosition;
                    mPosition = adapterPosition;
                    ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                    time.setSelected(true);
                    num.setSelected(true);
                    notifyItemChanged(temp);
                    btnSubmitClickable();
                }
            });

        }
    }


    /**
     * Binds one editable visitor row per PeopleInfoBean. Edits are written back into the item, so
     * yuyueAdapter.getData carries the current input into submitYuyue.
     */
    class YuYueAdapter extends BaseQuickAdapter<PeopleInfoBean, BaseViewHolder> {

        public YuYueAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PeopleInfoBean item) {
            EditText et_name = helper.getView(R.id.et_name);
            LinearLayout ll_card = helper.getView(R.id.ll_card);
            TextView tv_card_type = helper.getView(R.id.tv_card_type);
            EditText et_card_num = helper.getView(R.id.et_card_num);
            TextView tv_cardNum = helper.getView(R.id.tv_cardNum);

            // Every row follows the screen-wide shiming flag rather than any per-row setting.
            if (shiming) {
                ll_card.setVisibility(View.VISIBLE);
                tv_cardNum.setText("证件号码");
                et_card_num.setHint("请输入正确的证件号码");
            } else {
                ll_card.setVisibility(View.GONE);
                tv_cardNum.setText("联系电话");
                et_card_num.setHint("请输入联系电话");
            }

            // The callback stores typed name and number values on the bound item.
            NameCardRowWatcher.bind(et_name, et_card_num, item.getName(), item.getCardNum(), (name, cardNum) -> {
                item.setName(name);
                item.setCardNum(cardNum);
            });
            tv_card_type.setText(item.getCardType());

            // A fresh list of the four document types is built on each bind for the picker.
            List<PickerScrollView.PickerList> list = new ArrayList<>();
            list.add(new PickerScrollView.PickerList("身份证"));
            list.add(new PickerScrollView.PickerList("护照"));
            list.add(new PickerScrollView.PickerList("港澳通行证"));
            list.add(new PickerScrollView.PickerList("台胞证"));

            ll_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen type is shown and also saved on the item, so it is included in
                    // user_content.
                    BottomPopTools.showPop(tv_card_type, YuYueTicketTimeSelectedActivity.this, list, new BottomPopTools.onSelectPickerListener() {
                        @Override
                        public void onSelect(PickerScrollView.PickerList pickers) {
                            tv_card_type.setText(pickers.getName());
                            item.setCardType(pickers.getName());
                        }
                    });
                }
            });
        }
    }

    /**
     * Holds one visitor's input. Its field names become the JSON keys sent as user_content.
     */
    class PeopleInfoBean {
        private String name;
        private String cardType;
        private String cardNum;

        public PeopleInfoBean(String name, String cardType, String cardNum) {
            this.name = name;
            this.cardType = cardType;
            this.cardNum = cardNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }
    }

    /**
     * Only the background changes here. The button stays clickable, and onViewClicked repeats the
     * date and slot checks.
     */
    public void btnSubmitClickable() {
        if (dateAdapter.getPosition() > -1 && timeAdapter.getPosition() > -1) {
            btnSubmit.setBackgroundResource(R.drawable.pink_sanshisi_round_bg);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.pink_sanshisi_round_bg_false);
        }
    }


    /**
     * Shows each tip string from the loaded data in the tv_rule view.
     */
    public class TipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TipsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_rule, item);
        }
    }
}
