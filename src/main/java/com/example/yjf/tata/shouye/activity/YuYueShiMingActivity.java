/*
 * Runs a free member-day ticket reservation screen for one scenic spot. It loads bookable dates
 * and time slots, collects visitor rows, checks the user's membership, can sell an insurance
 * ticket first, and then posts the reservation. onResume calls getDateAndTimeFromNet, which fills
 * DateAdapter and TimeAdapter. Picking a date calls a verification endpoint and swaps in that
 * date's slot list, while picking a slot only moves the highlight. Submitting checks login, the
 * selections and membership, then yuyue either calls submitYuyue at once or goes through
 * buyBaoXian and normalPay. In the payment path, a success MyEvent reaching onEvent calls
 * submitYuyue with the stored insurance order number. The current selections live in the two
 * adapters' mPosition fields. subscribe_id and subscribe_s_id are copied from them at submit time,
 * and submitYuyue reads those copies.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.bean.AddticketorderinfoBean;
import com.example.yjf.tata.shouye.bean.UserOrderYZBean;
import com.example.yjf.tata.shouye.bean.UserSubscribeDetailsSaveBean;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.shouye.bean.YuYueDateAndTimeBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.NameCardRowWatcher;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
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

public class YuYueShiMingActivity extends BaseActivity {
    /**
     * Real-name mode flag from the launching intent, true when the extra is absent. It decides
     * whether each visitor row asks for a document type and number or only a phone number, and
     * which card type text new rows start with.
     */
    private boolean shiming;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_anquan)
    LinearLayout llAnquan;
    @BindView(R.id.recycler_date)
    RecyclerView recyclerDate;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.page_title_state)
    TextView pageTitleState;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_dengji)
    RecyclerView recyclerDengji;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.tv_sight_name)
    TextView tvSightName;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.recycler_tips)
    RecyclerView recyclerTips;
    /**
     * Adapters for the visitor rows, dates, slots of the chosen date and tip strings. The date and
     * slot adapters also keep the current selection index.
     */
    private YuYueAdapter yuyueAdapter;
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;
    private TipsAdapter tipsAdapter;

    /**
     * Backing list for the visitor rows, handed to yuyueAdapter in initView. iv_sub takes the
     * index of the last row from its size, which matches the adapter's item count only while the
     * adapter keeps showing this list.
     */
    List<PeopleInfoBean> memberList = new ArrayList<>();

    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.layout_baoxian)
    ShadowLayout layoutBaoxian;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;



    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Visitor count shown in tvTicketNum. It starts at 1 to match the single row added in
     * initView, and each add or subtract click changes it and the row count together.
     */
    private int people_num = 1;
    /**
     * Ids of the chosen date and slot, copied as strings when a submit click passes validation.
     * submitYuyue sends them later, possibly after a whole payment round trip.
     */
    private String subscribe_id;
    private String subscribe_s_id;

    /**
     * Starts the screen. spot_id travels as the "ticket_id" extra and is sent as scenic_id or
     * ticket_id in the reservation requests, while spot_name only fills the sight title.
     */
    public static void forward(Context context, Boolean shiming, String spot_id, String spot_name) {
        Intent intent = new Intent(context, YuYueShiMingActivity.class);
        intent.putExtra("shiming", shiming);
        intent.putExtra("ticket_id", spot_id);
        intent.putExtra("tvTitle", spot_name);
        context.startActivity(intent);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_yu_yue;
    }

    @Override
    protected void initView() {
        // Payment results reach onEvent only through the bus, so registration has to happen before
        // any payment flow starts. The isRegistered check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);

        shiming = getIntent().getBooleanExtra("shiming", true);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .keyboardEnable(true)
                .init();
        rlTitle.setBackgroundResource(R.color.pink);
        tvCommonTitle.setTextColor(getResources().getColor(R.color.white));
        tvCommonTitle.setText("会员日免费门票预约");

        // The date and slot lists scroll horizontally and share one item layout. Removing the item
        // animator makes the notifyItemChanged calls on each selection redraw at once, with no
        // change animation.
        recyclerDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerDate.setItemAnimator(null);
        dateAdapter = new DateAdapter(R.layout.item_yuyue);
        // Each list inflates its own empty view, because one view instance cannot be attached to
        // two parents.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        dateAdapter.setEmptyView(emptyView);
        recyclerDate.setAdapter(dateAdapter);

        recyclerTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerTime.setItemAnimator(null);
        timeAdapter = new TimeAdapter(R.layout.item_yuyue);
        View emptyView2 = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        timeAdapter.setEmptyView(emptyView2);
        recyclerTime.setAdapter(timeAdapter);

        // Only pull-to-refresh is used, and it reloads the dates and slots.
        refreshLayout.setEnableLoadMore(false);



        recyclerDengji.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yuyueAdapter = new YuYueAdapter(R.layout.item_member_info);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerDengji.addItemDecoration(gridItemDecoration);
        recyclerDengji.setAdapter(yuyueAdapter);
        // Seeds the first visitor row. Its card type text is 身份证 in real-name mode and 联系电话
        // otherwise, and iv_add uses the same pair when it appends rows.
        yuyueAdapter.setNewData(memberList);
        if(shiming){
            yuyueAdapter.addData(new PeopleInfoBean("", "身份证", ""));
        }else{
            yuyueAdapter.addData(new PeopleInfoBean("", "联系电话", ""));
        }
        // The "" + prefix turns a missing extra into the text "null" instead of passing null to
        // setText.
        tvSightName.setText("" + getIntent().getStringExtra("tvTitle"));

        recyclerTips.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tipsAdapter = new TipsAdapter(R.layout.item_wenxin_tips);
        recyclerTips.setAdapter(tipsAdapter);

    }


    @Override
    protected void initListener() {
        // A pull gesture runs the same load as onResume, which also resets both selections.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout  refreshlayout) {
                getDateAndTimeFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs before any data arrives, while both selections are -1, so the submit button starts
        // with the inactive background.
        btnSubmitClickable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume. That includes the first resume after creation and every return
        // from the login, membership or payment screens, and each reload clears the date
        // selection.
        getDateAndTimeFromNet();
    }

    private void getDateAndTimeFromNet() {
        showProgressDialog(false, "正在加载...");
        Map<String, String> param = new HashMap<>();
        param.put("scenic_id", getIntent().getStringExtra("ticket_id"));
        // The response carries the date list, each date with its own slot list, plus the tip
        // strings and the insurance offer that yuyue reads later.
        HttpUtils.postHttpMessage("http://admin.booking.example:99/api/business/usersubscribedetails", param, YuYueDateAndTimeBean.class, new RequestCallBack<YuYueDateAndTimeBean>() {
            @Override
            public void requestSuccess(YuYueDateAndTimeBean json) {
                refreshLayout.finishRefresh();
                stopProgressDialog();
                // Only status 200 counts. Any other status just toasts the server message and
                // leaves the previous lists in place.
                if (json.getStatus() == 200) {
                    jsonData = json.getData();
                    List<YuYueDateAndTimeBean.DataBean.ListBeanX> list = json.getData().getList();
                    // After a reload no date is selected (-1) but the slot index is 0, so the
                    // first slot of the shown list is preselected. temp is cleared so the next
                    // click does not redraw a stale row.
                    timeAdapter.mPosition = 0;
                    timeAdapter.temp = -1;
                    dateAdapter.mPosition=-1;
                    dateAdapter.temp = -1;
                    dateAdapter.setNewData(list);
                    // The slots shown first belong to date 0 even though that date is not
                    // highlighted. An empty date list gives an empty slot list instead of failing
                    // on get(0). Example: with 3 dates, the slots of the first date appear, no
                    // date is highlighted, and submit first asks for a date.
                    timeAdapter.setNewData(list.isEmpty() ? new ArrayList<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean>() : list.get(0).getList());

                    recyclerDate.scrollToPosition(0);
                    recyclerTime.scrollToPosition(0);
                    // With the date index at -1 this always paints the inactive background after a
                    // reload.
                    btnSubmitClickable();
                    tipsAdapter.setNewData(jsonData.getTips());
                    // bx_list_type 0 hides the insurance checkbox block. Any other value shows it
                    // with the offer's ticket type and member price.
                    if(json.getData().getBx_list_type() == 0){
                        layoutBaoxian.setVisibility(View.GONE);
                    }else{
                        layoutBaoxian.setVisibility(View.VISIBLE);
                        tvPayName.setText(jsonData.getBx_list().getTicket_type());
                        tvPayMoney.setText("￥"+jsonData.getBx_list().getMember_ticket_price());
                    }
                } else {
                    showToastShort(json.getMsg());
                }
            }

            // A network failure closes the screen instead of leaving it with empty lists.
            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
                showToastShort("连接服务器失败,请稍后再试");
                finish();
            }
        });

        // This runs right after the request is queued, not in its callback. So on every resume the
        // phone field is overwritten with the stored login phone whenever one is saved.
        if (!TextUtils.isEmpty(PrefUtils.getParameter("user_login_phone")))
            etPhone.setText(PrefUtils.getParameter("user_login_phone"));
    }

    @OnClick({R.id.ll_common_back, R.id.btn_submit, R.id.iv_sub, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_submit:
                // Checks run in order: login, then date, then slot, then membership. Each failing
                // step toasts and stops.
                if (AppUtils.IsLogin()) {

                    if (dateAdapter.getPosition() == -1) {
                        showToastShort("请选择日期");
                    } else {
                        // The upper-bound test covers loading a date that has no slots. There
                        // mPosition is 0 but the list is empty, so 0 >= 0 rejects the click
                        // instead of throwing on get(0).
                        if (timeAdapter.getPosition() == -1 || timeAdapter.getPosition() >= timeAdapter.getData().size()) {
                            showToastShort("请选择时间段");
                        } else {
                            showProgressDialog(false, "预约中...");
                            // The ids are copied here, so changing the highlighted date or slot
                            // during payment does not change what submitYuyue sends.
                            subscribe_id = "" + dateAdapter.getData().get(dateAdapter.getPosition()).getId();
                            subscribe_s_id = "" + timeAdapter.getData().get(timeAdapter.getPosition()).getId();
                            // user_id,id用户是否是vip会员
                            Map<String, String> param = new HashMap<>();
                            param.put("user_id", PrefUtils.getParameter("user_id"));
                            // Checks the membership state of the stored user id before anything is
                            // booked.
                            HttpUtils.postHttpMessage("http://admin.booking.example:99/api/tatapublic/userType", param, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
                                @Override
                                public void requestSuccess(UserTypeBean json) {
                                stopProgressDialog();
                                    // vip_status 1 and 3 each show a dialog whose positive button
                                    // opens HuiYuanZhongXinTwoActivity, with different wording. 2
                                    // and any other value go straight to yuyue.
                                    if (json.getData().getVip_status() == 1) {
                                        new DialogUtils.Builder(YuYueShiMingActivity.this, true, true, "您还不是会员,无法抢票,是否开通会员?", "续费", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                openActivity(HuiYuanZhongXinTwoActivity.class);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                    } else if (json.getData().getVip_status() == 2) {

                                        yuyue();

                                    } else if (json.getData().getVip_status() == 3) {
                                        new DialogUtils.Builder(YuYueShiMingActivity.this, true, true, "您的会员已到期,请先续费!", "续费", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                openActivity(HuiYuanZhongXinTwoActivity.class);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                    } else {
                                        yuyue();

                                    }
                                }

                                // On failure the flow stops here with a toast, and no reservation
                                // or order is attempted.
                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    showToastShort("连接服务器失败");
                                    stopProgressDialog();
                                }
                            });
                        }
                    }
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }

                break;
            case R.id.iv_sub:
                // The lower bound is one visitor. Example: with 2 visitors a subtract leaves 1 and
                // drops the second row, and another subtract only shows the toast.
                if (people_num > 1) {
                    --people_num;
                    tvTicketNum.setText("" + people_num);
                    tvMemberInfo.setText("游客信息(" + people_num + ")");
                    // Removes the last row, so data typed into the earlier rows is kept.
                    yuyueAdapter.remove(memberList.size() - 1);
                } else {
                    showToastShort("最少预约1人");
                }
                break;
            case R.id.iv_add:
                // Adding a visitor requires login, but removing one does not.
                if (AppUtils.IsLogin()) {
                    ++people_num;
                    tvTicketNum.setText("" + people_num);
                    tvMemberInfo.setText("游客信息(" + people_num + ")");
                    if(shiming){
                        yuyueAdapter.addData(new PeopleInfoBean("", "身份证", ""));
                    }else{
                        yuyueAdapter.addData(new PeopleInfoBean("", "联系电话", ""));
                    }
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }

                break;
        }
    }

    /**
     * Data from the last successful load. yuyue and buyBaoXian read the insurance settings from
     * it, so they follow the most recent refresh.
     */
    private YuYueDateAndTimeBean.DataBean jsonData;

    /**
     * Chooses between reserving at once and buying insurance first. With bx_list_type 0 it calls
     * submitYuyue(""). Otherwise, when bx_pay is 0, the checkbox decides, and when bx_pay is any
     * other value the checkbox must be ticked or a toast stops the flow. Any exception thrown
     * here, such as an index out of range or a missing field, ends in the same "cannot book"
     * toast.
     */
    private void yuyue() {
        try {
            // Both chosen items need non-empty ids from the server. If either id is empty, nothing
            // is posted.
            if (TextUtils.isEmpty(timeAdapter.getData().get(timeAdapter.getPosition()).getId()) || TextUtils.isEmpty(dateAdapter.getData().get(dateAdapter.getPosition()).getId())) {
                showToastShort("景区暂时无法预约");
                return;
            }
            if (jsonData.getBx_list_type() == 0) {//不提供保险,直接走预约流程

                // An empty insurance order number is sent when no insurance is bought.
                submitYuyue("");
            } else {//提供保险,判断是否强制购买
                if (jsonData.getBx_pay() == 0) {//非强制
                    //非强制时,判断是否勾选了购买保险
                    if (cb.isChecked()) {
                        buyBaoXian();
                    } else {
                        submitYuyue("");
                    }


                } else {
                    // Here buying is required, so an unticked box only toasts, naming the offer's
                    // ticket type.
                    if (cb.isChecked()) {
                        buyBaoXian();
                    } else {
                        showToastShort("此项目需勾选购买" + jsonData.getBx_list().getTicket_type());
                        return;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToastShort("景区暂时无法预约");
        }


    }

    /**
     * Creates an order for the insurance ticket at the offer's member price, then opens the
     * payment sheet for it. The user detail fields are sent empty and vip_pt is "1".
     */
    private void buyBaoXian() {
        showProgressDialog(false, "正在生成订单");
        Map param = new HashMap<>();
        param.put("ticket_id", jsonData.getBx_list().getTicket_id());
        param.put("ticketinfo_id", jsonData.getBx_list().getId());
        param.put("user_id", PrefUtils.getParameter("user_id"));
        // Always one insurance ticket, whatever people_num is.
        param.put("buy_num", "1");
        param.put("ticket_price", "" + jsonData.getBx_list().getMember_ticket_price());
        param.put("vip_pt", "1");
        param.put("user_name", "");
        param.put("user_phone", "");
        param.put("pay_tb_type", "");
        param.put("user_card", "");
        param.put("reserve_time", "");
        HttpUtils.postHttpMessage("https://api.booking.example:99/api/Scenic/addticketorderinfonew", param, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {

            @Override
            public void requestSuccess(AddticketorderinfoBean json) {
                stopProgressDialog();
                // This endpoint reports success as code 200. The payment endpoints below use 1 and
                // 0 instead.
                if (json.getCode() == 200) {
                    // Kept in a field because the reservation is posted later from onEvent, after
                    // payment returns. Until this line runs, the field is null.
                    baoxian_order_number = json.getContent().getOrder_number();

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

    /**
     * Set only by buyBaoXian. It stays null in this screen instance until an insurance order has
     * been created.
     */
    private String baoxian_order_number;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the finished screen no longer receives
        // MyEvent posts.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the bottom payment sheet. Each option asks a server for payment parameters for
     * order_number and hands off to a payment flow. None of them calls submitYuyue; the
     * reservation follows only from onEvent.
     */
    private void normalPay(final String order_number) {
        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {

            @Override
            public void onClickALiPay() {
                Map<String, String> param = new HashMap<>();
                // This option sends gatewayType "2" and the WeChat option sends "1". Both post to
                // the same payment endpoint with the same order number and user id.
                param.put("gatewayType", "2");
                param.put("order_number", order_number);
                param.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.booking.example:99/api/userindex/userpay", param, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        // Code 1 means success here. The "baoxian" tag passed to PayUtils is what
                        // the existing note ties to reserving right after payment.
                        if (json.getCode() == 1) {
                            /**
                             * 预约界面支付成功后,直接进行预约,所以activityTag为baoxian
                             */
                            PayUtils.zfb(json.getData(), "baoxian", YuYueShiMingActivity.this, YuYueShiMingActivity.this);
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
                Map<String, String> param = new HashMap<>();
                param.put("gatewayType", "1");
                param.put("order_number", order_number);
                param.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.booking.example:99/api/userindex/userpay", param, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // Copies the server-signed fields one to one into the WeChat SDK
                            // request, so they must reach the SDK unchanged.
                            PayReq request = new PayReq();
                            request.appId = json.getData().getAppid();
                            request.partnerId = json.getData().getPartnerid();
                            request.prepayId = json.getData().getPrepayid();
                            request.nonceStr = json.getData().getNoncestr();
                            request.timeStamp = json.getData().getTimestamp();
                            // Falls back to the literal "Sign=WXPay" package value when the server
                            // sends none.
                            request.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            request.sign = json.getData().getSign();
                            // This only starts the payment. Its outcome does not come back through
                            // this callback.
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
                Map<String, String> param = new HashMap<>();
                param.put("order_id", order_number);
                // Only this option shows a progress dialog, and both of its callbacks stop it.
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.booking.example/api/Icbc/icbcpay", param, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        // Code 0 means success here, and opens CommonWebPayActivity on the
                        // returned URL. The server message is toasted whether the call succeeded
                        // or not.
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
     * EventBus calls this for each MyEvent posted while the screen is registered, found by the
     * onEvent method name that this EventBus version uses. Three success messages each post the
     * reservation with the insurance order number. Any other message is ignored, including the one
     * submitYuyue posts after reserving.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            showToastShort("支付成功");
           //支付成功后,直接进行预约,需要将订单号传过去
            submitYuyue(baoxian_order_number);
        }else if (TextUtils.equals("支付成功web", msg)) {
            //支付成功后,直接进行预约,需要将订单号传过去
            submitYuyue(baoxian_order_number);

        }else if(TextUtils.equals("保险支付成功", msg)){
            submitYuyue(baoxian_order_number);
        }
    }


    /**
     * Posts the reservation with the captured date and slot ids, the phone field and the visitor
     * rows. On status 200 it opens the detail screen for the new id, posts a MyEvent and closes
     * this screen. Any other status only toasts the server message.
     */
    private void submitYuyue(String order_number){
        Map<String, String> param = new HashMap<>();
        param.put("scenic_id", getIntent().getStringExtra("ticket_id"));
        param.put("user_id", PrefUtils.getParameter("user_id"));
        param.put("subscribe_id", subscribe_id);
        param.put("subscribe_s_id", subscribe_s_id);
        // Empty when no insurance was bought. After payment it is the order number stored by
        // buyBaoXian.
        param.put("bx_order_num", order_number);
        param.put("user_phone", etPhone.getText().toString().trim());
        // Gson builds the visitor JSON from PeopleInfoBean's fields, so name, cardType and cardNum
        // are the keys the server receives, e.g. [{"name":"..","cardType":"护照","cardNum":".."}].
        // Renaming those fields changes the payload.
        param.put("user_content", new Gson().toJson(yuyueAdapter.getData()));
        HttpUtils.postHttpMessage("http://api.booking.example:99/api/subscribe/user_order_add", param, UserSubscribeDetailsSaveBean.class, new RequestCallBack<UserSubscribeDetailsSaveBean>() {

            @Override
            public void requestSuccess(UserSubscribeDetailsSaveBean json) {
                stopProgressDialog();
                if (json.getStatus() == 200) {
                    YuYueDetailActivity.forward(YuYueShiMingActivity.this, json.getData().getId());
                    // This screen is still registered at this point, but its onEvent only reacts
                    // to the payment messages.
                    EventBus.getDefault().post(new MyEvent("门票预约成功","刷新预约门票列表"));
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
     * Date list adapter that also holds the selected date. The outer class reads the selection
     * through getPosition and writes mPosition and temp directly after a reload.
     */
    class DateAdapter extends BaseQuickAdapter<YuYueDateAndTimeBean.DataBean.ListBeanX, BaseViewHolder> {
        private int mPosition = -1;//选中位置，默认设置没
        /**
         * Index of the previously selected row, used only to redraw that row as unselected.
         */
        private int temp = -1;

        public DateAdapter(int layoutResId) {
            super(layoutResId);
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, final YuYueDateAndTimeBean.DataBean.ListBeanX item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            // The highlight is chosen by layout position at bind time, so a row rebound after
            // notifyItemChanged shows the right state.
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
            num.setText("余" + item.getSurplus_count());
            // A date click first calls a verification endpoint, and the selection does not change
            // until it answers.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgressDialog(false);
                    Map<String, String> param = new HashMap<>();
                    param.put("ticket_id", getIntent().getStringExtra("ticket_id"));
                    param.put("user_id", PrefUtils.getParameter("user_id"));
                    param.put("subscribe_id", item.getId());
                    HttpUtils.postHttpMessage("http://api.booking.example:99/api/Newscenic/user_order_yz", param, UserOrderYZBean.class, new RequestCallBack<UserOrderYZBean>() {
                        @Override
                        public void requestSuccess(UserOrderYZBean json) {
                            stopProgressDialog();
                            // Status 200 opens YuYueDetailActivity with the returned id and keeps
                            // the old selection. Any other status selects this date and loads its
                            // slots.
                            if (json.getStatus() == 200) {
                                YuYueDetailActivity.forward(YuYueShiMingActivity.this, json.getId());
                            } else {
                                // The position is read when the answer arrives, not at bind time,
                                // so it stays correct if rows moved while the request was in
                                // flight.
                                int adapterPosition = helper.getAdapterPosition();
                                // Example: date 1 is selected and the user taps date 3. temp
                                // becomes 1 and mPosition 3; row 3 is restyled directly and row 1
                                // is rebound as unselected through notifyItemChanged.
                                temp = mPosition;
                                mPosition = adapterPosition;
                                ll_item.setBackground(getResources().getDrawable(R.drawable.yuyue_selected));
                                time.setSelected(true);
                                num.setSelected(true);
                                notifyItemChanged(temp);
                                List<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean> list = item.getList();
                                LogUtil.i("booking111","    "+list.size());
                                // The new slot list preselects its first slot and drops the
                                // earlier slot choice.
                                timeAdapter.mPosition = 0;
                                timeAdapter.temp = -1;
                                timeAdapter.setNewData(list);
                                recyclerTime.scrollToPosition(0);
                            }
                            // Runs after either answer, so the button background matches the
                            // current selections.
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
     * Same selection pattern as DateAdapter, but with no network call. The outer class sets
     * mPosition to 0 before each setNewData, so every new list starts with its first slot
     * selected.
     */
    class TimeAdapter extends BaseQuickAdapter<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {
        private int mPosition = -1;//选中位置，默认设置没
        private int temp = -1;

        public TimeAdapter(int layoutResId) {
            super(layoutResId);
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView time = helper.getView(R.id.time);
            TextView num = helper.getView(R.id.num);
            time.setText(item.getStart_time() + "-" + item.getEnd_time());
            num.setText("余" + item.getSurplus_count());
            // Uses the same layout-position test as the date list, so a row rebound by
            // notifyItemChanged(temp) loses its highlight.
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
                    // Example: slot 0 is preselected and the user taps slot 2. temp becomes 0, row
                    // 2 is restyled at once and row 0 is rebound as unselected.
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
     * Changes only the background. The submit handler repeats the checks itself, so a button
     * painted inactive still reacts and shows the matching toast.
     */
    public void btnSubmitClickable() {
        // Slots are preselected at index 0 after each load, so in practice the date selection
        // decides the color.
        if (dateAdapter.getPosition() > -1 && timeAdapter.getPosition() > -1) {
            btnSubmit.setBackgroundResource(R.drawable.pink_sanshisi_round_bg);

        } else {
            btnSubmit.setBackgroundResource(R.drawable.pink_sanshisi_round_bg_false);
        }
    }

    /**
     * One visitor row. YuYueAdapter edits it in place, and submitYuyue serialises it whole into
     * user_content.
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
     * Binds one editable visitor row per PeopleInfoBean. Edits and card type choices go straight
     * back into that bean.
     */
    class YuYueAdapter extends BaseQuickAdapter<PeopleInfoBean, BaseViewHolder> {

        public YuYueAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleInfoBean item) {

            EditText et_name =  helper.getView(R.id.et_name);
            LinearLayout ll_card =     helper.getView(R.id.ll_card);
            final TextView tv_card_type = helper.getView(R.id.tv_card_type);
            EditText et_card_num =     helper.getView(R.id.et_card_num);
            TextView tv_cardNum =  helper.getView(R.id.tv_cardNum);
            // In real-name mode the card type row is shown and the number field asks for a
            // document number. Otherwise the row is hidden and the same number field holds a
            // contact phone, stored in cardNum.
            if(shiming){
                ll_card.setVisibility(View.VISIBLE);
                tv_cardNum.setText("证件号码");
                et_card_num.setHint("请输入正确的证件号码");
            }else{
                ll_card.setVisibility(View.GONE);
                tv_cardNum.setText("联系电话");
                et_card_num.setHint("请输入联系电话");
            }
            // Passes the row's stored name and number plus a callback that copies edits into this
            // item, so the list sent by submitYuyue carries what was typed.
            NameCardRowWatcher.bind(et_name, et_card_num, item.getName(), item.getCardNum(), (name, cardNum) -> {
                item.setName(name);
                item.setCardNum(cardNum);
            });
            tv_card_type.setText(item.getCardType());

            // Four fixed document types. The picked name is shown in tv_card_type and stored as
            // the item's cardType.
            final ArrayList<PickerScrollView.PickerList> list = new ArrayList<>();
            list.add(new PickerScrollView.PickerList("身份证"));
            list.add(new PickerScrollView.PickerList("护照"));
            list.add(new PickerScrollView.PickerList("港澳通行证"));
            list.add(new PickerScrollView.PickerList("台胞证"));
            ll_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomPopTools.showPop(tv_card_type, YuYueShiMingActivity.this, list, new BottomPopTools.onSelectPickerListener() {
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
     * Shows the tip strings from the last load, one per row.
     */
    public class TipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TipsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_rule, item);
        }
    }
}
