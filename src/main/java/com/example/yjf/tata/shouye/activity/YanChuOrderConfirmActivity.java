/*
 * Shows the order confirmation screen for a performance ticket: it loads the seat types and
 * seating images for a venue, prices the chosen seat type and quantity on the server, collects
 * visitor identity data, creates the order and hands it to a payment channel. Control starts from
 * the intent extras read in initView and from initData's call to getPrice, whose first list entry
 * becomes the selection and triggers totalMoney. Changes of seat, quantity or deduction checkbox,
 * and a subsidy toggle that goes through, call totalMoney again; it refreshes the price views and,
 * through needIDInfo, picks one identity form or one row per ticket. Submitting verifies the
 * identity numbers remotely, then generateOrder posts the order and normalPay opens the bottom
 * payment dialog. The fields id, ticketNum, vip_pt, ticketPrice and needIDInfo are shared state
 * written by the callbacks and read by the next request, and a payment success message posted on
 * the EventBus closes the screen.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.yjf.tata.base.MyEvent;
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
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.shouye.bean.YanYiYanChuTicketListBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.IDCardBean;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.utils.BannerUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 演出、演艺订单确认页
 */
public class YanChuOrderConfirmActivity extends BaseActivity {
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.rl_title_bufen)
    RelativeLayout rlTitleBufen;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaitong;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.rl_dikou)
    RelativeLayout rlDikou;
    @BindView(R.id.cb_dikou)
    CheckBox cbDikou;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.tv_t_money)
    TextView tvTMoney;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    EditText etPhone;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.two_tv_huiyuan_price1)
    TextView twoTvHuiyuanPrice1;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.recycler_tickets)
    RecyclerView recyclerTickets;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.recycler_details_explain)
    RecyclerView recyclerDetailsExplain;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.layout_one_member_info)
    LinearLayout layoutOneMemberInfo;
    @BindView(R.id.recycler_more_member_info)
    RecyclerView recyclerMoreMemberInfo;
    @BindView(R.id.home_banner_view)
    BannerViewPager mBannerView;
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;
    @BindView(R.id.sl_butie)
    ShadowLayout slButie;
    @BindView(R.id.tv_tibi)
    TextView tvTibi;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    /**
     * Loading, error and content wrapper around llContent; its retry button reruns getPrice, and
     * only a successful totalMoney switches it to content.
     */
    private LoadingLayout wrap;
    /**
     * Id of the selected seat-type entry, set from the first list entry in getPrice and on each
     * new selection in TicketAdapter.setSelected; it is sent as "id" when pricing and as
     * "ticketinfo_id" when ordering.
     */
    private String id = "";
    /**
     * Unit price string from the last successful price response, sent unchanged as ticket_price in
     * generateOrder.
     */
    String ticketPrice = "";
    /**
     * Subsidy flag sent as vip_pt with each pricing and ordering request: 1 while the subsidized
     * price applies, 0 otherwise. It starts from the intent extra and is flipped by the subsidy
     * row.
     */
    int vip_pt = 0;

    private TicketAdapter ticketAdapter;
    private RulesAdapter rulesAdapter;
    private RulesAdapter detailsExplainAdapter;
    private TicketIDMemberInfoAdapter ticketIDMemberInfoAdapter;
    /**
     * Set from sm_type on every successful price response, so it can change whenever the seat or
     * quantity is re-priced; handleIDInfo and the submit branch both read it.
     */
    int needIDInfo = 0;//0:只需填写一位游客的身份信息,其他:逐位填写每位游客的身份信息

    /**
     * Kept at 1 or more by the minus button and the quantity popup; the plus, minus and popup
     * paths also keep ticketIDMemberInfoAdapter at exactly this many rows.
     */
    int ticketNum = 1;
    /**
     * T-coin balance from the price response, passed through BigDecimalUtils.add with "0" before
     * it is stored.
     */
    private String t_money = "0";
    /**
     * Venue id from the intent; it selects the seat list in getPrice and is sent again with the
     * order.
     */
    private String venue_id;
    /**
     * Filled from the "ticket_id" extra, which forward takes from its spot_id argument; sent with
     * every price and order request.
     */
    private String ticket_id;

    /**
     * Starts this screen for one performance session. chooseTime becomes the title text, spot_id
     * is stored under the "ticket_id" key, and vip_pt is always put as 1, so a screen opened here
     * starts with the subsidy applied and ivMoren selected.
     */
    public static void forward(Context context, String chooseTime, String spot_id, String venue_id) {
        Intent intent = new Intent(context, YanChuOrderConfirmActivity.class);//购买门票
        intent.putExtra("chooseTime", chooseTime);
        intent.putExtra("venue_id", venue_id);
        intent.putExtra("ticket_id", spot_id);
        intent.putExtra("vip_pt", 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; initView binds a second time
        // against view.
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        // Layout that holds every view id named in the @BindView annotations.
        return R.layout.activity_yan_chu_order_confirm;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        // The guard keeps a repeated initView from registering twice; onDestroy unregisters, and
        // while registered onEvent can close the screen after a payment succeeds.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The chosen session time is shown as the page title.
        String chooseTime = getIntent().getStringExtra("chooseTime");

        tvTitle.setText(chooseTime);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Defaults to 0 when the extra is absent; forward always supplies 1, and ivMoren's
        // selected state mirrors the flag.
        vip_pt = getIntent().getIntExtra("vip_pt", 0);
        ivMoren.setSelected(vip_pt == 1 ? true : false);
        venue_id = getIntent().getStringExtra("venue_id");
        ticket_id = getIntent().getStringExtra("ticket_id");

        // The name and id number saved by the last successful generateOrder prefill both the
        // single-visitor form and the first row of the multi-visitor list, so a repeat buyer does
        // not retype them; missing values become "".
        String cur_idcard_name = PrefUtils.getParameter(ConstantsFiled.cur_idcard_name);
        String cur_idcard_num = PrefUtils.getParameter(ConstantsFiled.cur_idcard_num);
        etName.setText(TextUtils.isEmpty(cur_idcard_name) ? "" : cur_idcard_name);
        etIdcardNum.setText(TextUtils.isEmpty(cur_idcard_num) ? "" : cur_idcard_num);


        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);

        // The explanation block stays hidden until a price response carries a non-empty scenic_dec
        // list.
        llExplain.setVisibility(View.GONE);
        detailsExplainAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerDetailsExplain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerDetailsExplain.setAdapter(detailsExplainAdapter);

        initHomeBannerView();
        // The content area shows loading at once; retry restarts from getPrice because pricing
        // needs the id that the list request sets.
        wrap = LoadingLayout.wrap(llContent);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getPrice();
            }
        });

        ticketAdapter = new TicketAdapter(R.layout.item_yanchu_yanyi_piao);
        recyclerTickets.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerTickets.setAdapter(ticketAdapter);
        // A tap moves the highlight and re-prices; tapping the row already selected does nothing
        // because setSelected compares positions.
        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ticketAdapter.setSelected(position);
            }
        });

        // Starts with one row to match ticketNum 1, prefilled like the single form; the quantity
        // controls grow and shrink this list only at its end.
        ticketIDMemberInfoAdapter = new TicketIDMemberInfoAdapter(R.layout.item_member_info_buy_ticket);
        recyclerMoreMemberInfo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerMoreMemberInfo.setAdapter(ticketIDMemberInfoAdapter);
        ticketIDMemberInfoAdapter.addData(new IDCardInfoBean(TextUtils.isEmpty(cur_idcard_name) ? "" : cur_idcard_name
                , TextUtils.isEmpty(cur_idcard_num) ? "" : cur_idcard_num));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // The first request of the screen; totalMoney follows once this list request succeeds.
        getPrice();
    }

    /**
     * Sets up the seating-image banner: pages auto-scroll every 8000 ms with 1500 ms transitions,
     * indicators are white, 7dp tall, 4dp apart and 4dp above the bottom, and the banner is given
     * this activity's lifecycle. Tapping a page opens a full-screen preview. The adapter is set
     * before create() is called.
     */
    private void initHomeBannerView() {
        mBannerView.setInterval(8000);
        mBannerView.setScrollDuration(1500);
        mBannerView.setIndicatorStyle(4);
        mBannerView.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mBannerView.setIndicatorSlideMode(4);
        mBannerView.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        mBannerView.setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        mBannerView.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mBannerView.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(4));
        mBannerView.setLifecycleRegistry(getLifecycle());
        mBannerView.setIndicatorGravity(0);
        mBannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // The banner data is the list passed to refreshData in getPrice, so the preview
                // shows the same images in the same order and setIndex opens it at the tapped
                // page.
                ArrayList<String> urls = (ArrayList<String>) mBannerView.getData();
                ImagePreview.
                        getInstance().
                        setContext(YanChuOrderConfirmActivity.this).
                        setIndex(position).
                        setImageList(urls).
                        start();
            }
        });
        mBannerView.setAdapter(new YanChuBannerAdapter(this));
        mBannerView.create();
    }

    /**
     * Seat-type list of the venue. curPosition holds the index of the highlighted item and starts
     * at 0, matching getPrice, which marks the first entry selected before handing the list over.
     */
    class TicketAdapter extends BaseQuickAdapter<YanYiYanChuTicketListBean.DataBean.VenueListBean, BaseViewHolder> {

        private int curPosition = 0;

        public TicketAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Moves the highlight and re-prices. Example: with curPosition 0, tapping position 2
         * clears item 0, marks item 2, redraws both rows, sets curPosition to 2, copies item 2's
         * id into the activity's id and calls totalMoney. The same position does nothing.
         */
        public void setSelected(int position) {
            if (curPosition != position) {
                getData().get(curPosition).setIs_selected(false);
                getData().get(position).setIs_selected(true);
                notifyItemChanged(curPosition);
                notifyItemChanged(position);
                curPosition = position;
                id = getData().get(curPosition).getId();
                totalMoney();
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, YanYiYanChuTicketListBean.DataBean.VenueListBean item) {
            // The ShadowLayout's selected state follows is_selected, so the highlight tracks
            // setSelected's notifyItemChanged calls.
            ShadowLayout sl = helper.getView(R.id.sl_item);
            sl.setSelected(item.isIs_selected());
            helper.setText(R.id.tv_title, item.getTicket_type());
            helper.setText(R.id.tv_price, item.getMember_ticket_price());
            helper.setText(R.id.tv_yuanjia, "￥" + item.getTicket_price());
            helper.setText(R.id.tv_huiyuan_desc, item.getInfodec());
            TextView tvYuanJia = helper.getView(R.id.tv_yuanjia);
            // The original price is drawn struck through beside the member price, and the row
            // hides it when ticket_price is empty.
            tvYuanJia.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG);
            helper.setVisible(R.id.tv_yuanjia,!TextUtils.isEmpty(item.getTicket_price()));
        }
    }

    /**
     * Shows one text line per string; one instance lists the rules and another the detail
     * explanations.
     */
    class RulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public RulesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_rule, item);
        }
    }

    /**
     * Requests the seat-type list for venue_id. On code 1 it fills the banner from zw_img and, if
     * the venue list is non-empty, marks its first entry selected, stores its id and calls
     * totalMoney; an empty list only shows a toast. The loading layout leaves its loading state
     * only through totalMoney or this request's error callback.
     */
    private void getPrice() {
        llHuiyuan.setVisibility(View.GONE);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("venue_id", venue_id);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Tickets/performance_ticket_info", paramsMap, YanYiYanChuTicketListBean.class, new RequestCallBack<YanYiYanChuTicketListBean>() {
            @Override
            public void requestSuccess(YanYiYanChuTicketListBean json) {
                if (json.getCode() == 1) {
                    if (!TextUtils.isEmpty(json.getData().getZw_img())) {
                        // zw_img is a comma-separated list of image addresses; for example
                        // "a.jpg,b.jpg" becomes two banner pages, and an empty value hides the
                        // banner.
                        List<String> itemList = Arrays.asList(json.getData().getZw_img().split(","));
                        mBannerView.refreshData(itemList);
                        mBannerView.setVisibility(View.VISIBLE);
                    } else {
                        mBannerView.setVisibility(View.GONE);
                    }

                    // Marking index 0 before setNewData makes the first drawing pass show it
                    // highlighted, in step with TicketAdapter's starting curPosition of 0.
                    if (json.getData().getVenue_list() != null && json.getData().getVenue_list().size() != 0) {
                        id = json.getData().getVenue_list().get(0).getId();
                        json.getData().getVenue_list().get(0).setIs_selected(true);
                        ticketAdapter.setNewData(json.getData().getVenue_list());
                        totalMoney();
                    } else {
                        showToastShort("该场次未添加座位信息");
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int requestTag) {
                showToastLong("网络链接错误,稍后再试!");
                wrap.showError();
            }
        });
    }

    /**
     * Re-prices the order from the selected id, ticket_id, stored user_id, ticketNum and vip_pt;
     * ticketNum 3, for example, is sent as buy_num "3". Success here is code 200, unlike the list
     * request, which expects 1. On success it reveals the content, stores ticketPrice and
     * needIDInfo, fills the price, T-coin, coupon, subsidy and rule views, and calls handleIDInfo.
     * Any other code disables the minus button, toasts the message and shows the error layout.
     */
    private void totalMoney() {
        // The progress dialog is stopped in both the success and the error callback.
        showProgressDialog(false);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("ticket_id", ticket_id);
        paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
        paramsMap.put("buy_num", "" + ticketNum);
        paramsMap.put("vip_pt", "" + vip_pt);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/selectTickIdPrisenewup", paramsMap, TicketPriceBean.class, new RequestCallBack<TicketPriceBean>() {
            @Override
            public void requestSuccess(TicketPriceBean json) {
                stopProgressDialog();
                if (json.getCode() == 200) {
                    wrap.showContent();
                    // Re-enables the minus button that a failed pricing disabled.
                    ivSub.setClickable(true);
                    ticketPrice = json.getContent().getTicket_prise();
                    needIDInfo = json.getContent().getSm_type();
                    // An empty ticket_coin is displayed as 0.
                    tvTMoney.setText("(当前T币:" + (TextUtils.isEmpty(json.getContent().getTicket_coin()) ? "0" : json.getContent().getTicket_coin()) + ")");
                    t_money = BigDecimalUtils.add("0", json.getContent().getTicket_coin());
                    tvTicketName.setText(json.getContent().getTitle() + "-【" + json.getContent().getTicket_type() + "】");
                    // The total comes straight from the server response, which already reflects
                    // buy_num and vip_pt.
                    tvTotalMoney.setText("￥" + json.getContent().getTotal_price());
                    tvCoupon.setText(json.getContent().getCoupon());
                    tvButiePrice.setText(json.getContent().getPt_prise());
                    tvButieTotalPrice.setText("已补贴￥" + json.getContent().getPt_prise());
                    // The subsidized total label is shown only while vip_pt is 1.
                    if (vip_pt == 0) {
                        tvButieTotalPrice.setVisibility(View.GONE);
                    } else {
                        tvButieTotalPrice.setVisibility(View.VISIBLE);
                    }
                    // When pt_prise compares equal to "0" the subsidy card slButie is hidden,
                    // since the seat carries no subsidy to show.
                    if (BigDecimalUtils.compare("0", json.getContent().getPt_prise()) == 0) {
                        slButie.setVisibility(View.GONE);
                    } else {
                        slButie.setVisibility(View.VISIBLE);
                    }
                    if (ticketNum > 1) {
                        llTips.setVisibility(View.GONE);
                    } else {
                        llTips.setVisibility(View.GONE);
                    }

                    rulesAdapter.setNewData(json.getContent().getGuize());
                    // A null or empty scenic_dec hides the explanation block; otherwise its list
                    // replaces the old entries.
                    if (json.getContent().getScenic_dec() == null || json.getContent().getScenic_dec().size() == 0) {
                        llExplain.setVisibility(View.GONE);
                    } else {
                        llExplain.setVisibility(View.VISIBLE);
                        detailsExplainAdapter.setNewData(json.getContent().getScenic_dec());
                    }
                    // Called after needIDInfo is updated so the visible form matches the latest
                    // sm_type.
                    handleIDInfo();
                } else {
                    ivSub.setClickable(false);
                    showToastShort(json.getMsg());
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int requestTag) {
                showToastLong("网络链接错误,稍后再试!");
                stopProgressDialog();
                wrap.showError();
            }
        });
    }

    /**
     * Shows one of the two identity inputs: the single name and id form when needIDInfo is 0,
     * otherwise the per-ticket list whose rows are kept equal to ticketNum. The submit branch
     * reads the same flag, so the visible form is the one that gets validated.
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

    /**
     * Handles the bound clicks. Quantity changes and a subsidy toggle that goes through re-price
     * through totalMoney; submit validates identity data and leads to generateOrder; the
     * membership row opens the membership center.
     */
    @OnClick({R.id.iv_add, R.id.tv_ticket_num, R.id.iv_sub, R.id.rl_dikou, R.id.tv_kaitong
            , R.id.ll_common_back, R.id.iv_submit, R.id.ll_butie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // With the subsidy off, membership status is fetched first: status 2 turns the subsidy
            // on and re-prices, while status 1 and 3 show a dialog leading to the membership page
            // and leave vip_pt at 0. With it on, it is switched off and re-priced at once.
            case R.id.ll_butie://补贴
                if (vip_pt == 0) {
                    showProgressDialog(false);
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
                    HttpUtils.postHttpMessage("http://mag.shop.example:99/api/public/userType", paramsMap, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
                        @Override
                        public void requestSuccess(UserTypeBean json) {
                            stopProgressDialog();
                            // This endpoint reports success through a status field equal to 200.
                            if (json.getStatus() == 200) {
                                if (json.getData().getVip_status() == 1) {
                                    //不是会员
                                    new DialogUtils.Builder(YanChuOrderConfirmActivity.this, true, true, "您还不是会员，无法享受补贴价",
                                            "立即开通会员", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(YanChuOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else if (json.getData().getVip_status() == 2) {
                                    vip_pt = 1;
                                    ivMoren.setSelected(true);
                                    totalMoney();
                                } else if (json.getData().getVip_status() == 3) {
                                    //会员已到期，需要续费
                                    new DialogUtils.Builder(YanChuOrderConfirmActivity.this, true, true, "您的会员已到期，无法享受补贴价",
                                            "立即续费会员", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(YanChuOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                }
                            } else {
                                showToastShort(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int requestTag) {
                            stopProgressDialog();
                            showToastShort("网络链接错误,稍后再试!");
                        }
                    });
                } else {
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    totalMoney();
                }
                // This runs right after the request is sent, before its reply, so when the subsidy
                // is being turned on vip_pt is still 0 here; totalMoney's success handler shows
                // the label once vip_pt has become 1.
                if (vip_pt == 0) {
                    tvButieTotalPrice.setVisibility(View.GONE);
                } else {
                    tvButieTotalPrice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_submit://提交订单
                // Login is checked first, then connectivity, then the identity data of the mode
                // chosen by needIDInfo.
                if (AppUtils.IsLogin()) {
                    if (AppUtils.IsHaveInternet(this)) {
                        if (needIDInfo == 0) {
                            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                                showToastShort("请输入姓名");
                                return;
                            }
                            if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
                                showToastShort("请输入身份证号");
                                return;
                            }
                            // Only the length of 18 characters is checked locally; checkIDCard
                            // then verifies the name and number pair remotely.
                            if (etIdcardNum.getText().toString().trim().length() != 18) {
                                showToastShort("请输入正确的身份证号");
                                return;
                            }
                            showProgressDialog(false);
                            HttpUtils.checkIDCard(etName.getText().toString().trim(), etIdcardNum.getText().toString().trim(), new RequestCallBack<IDCardBean>() {
                                @Override
                                public void requestSuccess(IDCardBean json) {
                                    // A check passes only when the code is "0" and the result's
                                    // res is "1"; the id number is AES-encrypted before it goes
                                    // into the order. On that path the progress dialog stays up,
                                    // and generateOrder shows its own and stops it in its
                                    // callbacks.
                                    if ("0".equals(json.getCode())) {
                                        if (json.getResult().getRes().equals("1")) {
                                            generateOrder(etName.getText().toString().trim()
                                                    , AES.encrypt(etIdcardNum.getText().toString().trim()));
                                        } else {
                                            stopProgressDialog();
                                            showToastShort("姓名和身份证" + json.getResult().getDescription());
                                        }
                                    } else {
                                        stopProgressDialog();
                                        showToastShort("请检查身份证号和姓名");
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int requestTag) {
                                    stopProgressDialog();
                                    showToastShort("身份证校验失败");
                                }
                            });
                        } else {
                            showProgressDialog(false);
                            // count tallies the passed remote checks of this submission, so it is
                            // reset before any check starts.
                            count = 0;
                            List<IDCardInfoBean> datas = ticketIDMemberInfoAdapter.getData();
                            // Each row's name and number are read from its EditTexts, not from the
                            // adapter data, and copied into its IDCardInfoBean before the check.
                            // The loop stops at the first empty field with a toast giving the
                            // 1-based visitor number; for example i = 1 is reported as visitor 2.
                            for (int i = 0; i < datas.size(); i++) {
                                EditText etName = (EditText) ticketIDMemberInfoAdapter.getViewByPosition(recyclerMoreMemberInfo, i, R.id.et_name);
                                String name = etName.getText().toString().trim();
                                if (TextUtils.isEmpty(name)) {
                                    showToastShort("请补全第" + (i + 1) + "位游客的姓名");
                                    stopProgressDialog();
                                    return;
                                } else {
                                    EditText etIDCard = (EditText) ticketIDMemberInfoAdapter.getViewByPosition(recyclerMoreMemberInfo, i, R.id.et_idcard_num);
                                    String idCardNum = etIDCard.getText().toString().trim();
                                    if (TextUtils.isEmpty(idCardNum)) {
                                        stopProgressDialog();
                                        showToastShort("请补全第" + (i + 1) + "位游客的身份证号码");
                                        return;
                                    } else {
                                        datas.get(i).setName(name);
                                        datas.get(i).setCardNum(idCardNum);
                                        // finalI copies the loop index so the asynchronous
                                        // callback can name the row in its error toast.
                                        int finalI = i;
                                        HttpUtils.checkIDCard(datas.get(i).getName(), datas.get(i).getCardNum(), new RequestCallBack<IDCardBean>() {
                                            @Override
                                            public void requestSuccess(IDCardBean json) {
                                                if ("0".equals(json.getCode())) {
                                                    if (json.getResult().getRes().equals("1")) {
                                                        // The checks run side by side and may answer in any
                                                        // order; the order is generated only when count
                                                        // reaches the number of rows, that is when every row
                                                        // has passed. A failed row shows a toast and stops
                                                        // the dialog.
                                                        count++;
                                                        if (count == datas.size()) {
                                                            String userNames = "";
                                                            String userCards = "";
                                                            // Names and encrypted numbers are joined with commas
                                                            // in row order, with no trailing comma; rows A and B
                                                            // give "A,B" and "enc(a),enc(b)".
                                                            for (int j = 0; j < datas.size(); j++) {
                                                                if (j == datas.size() - 1) {
                                                                    userNames += datas.get(j).getName();
                                                                    userCards += AES.encrypt(datas.get(j).getCardNum());
                                                                } else {
                                                                    userNames += datas.get(j).getName() + ",";
                                                                    userCards += AES.encrypt(datas.get(j).getCardNum()) + ",";
                                                                }
                                                            }
                                                            generateOrder(userNames, userCards);
                                                        }
                                                    } else {
                                                        stopProgressDialog();
                                                        showToastShort("姓名和身份证" + json.getResult().getDescription());
                                                    }
                                                } else {
                                                    stopProgressDialog();
                                                    showToastShort("请检查第" + (finalI + 1) + "位身份证号和姓名");
                                                }
                                            }

                                            @Override
                                            public void requestError(String errorMsg, int requestTag) {
                                                stopProgressDialog();
                                                showToastShort("身份证校验失败");
                                            }
                                        });
                                    }
                                }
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
            // Both button texts open the same membership page.
            case R.id.rl_kaitong://开通或续费会员
                if ("开通".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                } else if ("续费".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                }
                break;
            // Minus drops the last visitor row along with the count, so rows filled first are
            // kept; at 1 it only toasts, and both paths re-price.
            case R.id.iv_sub:
                if (AppUtils.IsLogin()) {
                    if (ticketNum > 1) {
                        ticketNum--;
                        tvTicketNum.setText("" + ticketNum);
                        ticketIDMemberInfoAdapter.remove(ticketIDMemberInfoAdapter.getData().size() - 1);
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
                    // Plus appends an empty visitor row for the new ticket.
                    ticketNum++;
                    tvTicketNum.setText("" + ticketNum);
                    ticketIDMemberInfoAdapter.addData(new IDCardInfoBean("", ""));
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            // Only flips the checkbox and re-prices; its state reaches the server later as
            // pay_tb_type in generateOrder.
            case R.id.rl_dikou://T币抵扣
                cbDikou.setChecked(!cbDikou.isChecked());
                totalMoney();
                break;
            case R.id.tv_ticket_num:
                if (AppUtils.IsLogin()) {
                    PopupInputCard popupInputCard = new PopupInputCard(this);
                    popupInputCard.setInputType(InputType.TYPE_CLASS_NUMBER);
                    popupInputCard.setTitle("购买数量");
                    popupInputCard.setContent(tvTicketNum.getText().toString().trim());
                    // Empty input, or input for which BigDecimalUtils.compare("0", content) is not
                    // negative, becomes 1; "0", for example, compares equal and gives 1, while "4"
                    // gives 4. The two loops then add empty rows or drop rows from the end until
                    // the visitor list has exactly ticketNum rows, so going from 2 rows to 4
                    // appends two.
                    popupInputCard.setOnPositive((String content) -> {
                        if (TextUtils.isEmpty(content)) {
                            content = "1";
                        } else if (BigDecimalUtils.compare("0", content) >= 0) {
                            content = "1";
                        }
                        ticketNum = Integer.parseInt(content);
                        tvTicketNum.setText("" + ticketNum);
                        while (ticketIDMemberInfoAdapter.getData().size() < ticketNum) {
                            ticketIDMemberInfoAdapter.addData(new IDCardInfoBean("", ""));
                        }
                        while (ticketIDMemberInfoAdapter.getData().size() > ticketNum) {
                            ticketIDMemberInfoAdapter.remove(ticketIDMemberInfoAdapter.getData().size() - 1);
                        }
                        totalMoney();
                    });
                    popupInputCard.show(tvTicketNum, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
        }
    }

    /**
     * Posts the order with the current selection, ticketPrice, ticketNum, vip_pt, the deduction
     * flag pay_tb_type ("1" when cbDikou is checked) and the given names and encrypted card
     * numbers, comma-joined when there are several visitors. The phone sent is the stored login
     * phone. On code 200 the single-form name and id number are saved for prefilling, and
     * normalPay opens the payment choice for the returned order number.
     */
    private void generateOrder(String userNames, String cardNums) {
        showProgressDialog(false, "正在生成订单");

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
        paramsMap.put("ticket_price", "" + ticketPrice);
        paramsMap.put("user_name", userNames);
        paramsMap.put("user_phone", PrefUtils.getParameter("user_login_phone"));
        paramsMap.put("ticketinfo_id", id);
        paramsMap.put("pay_tb_type", cbDikou.isChecked() ? "1" : "0");
        paramsMap.put("buy_num", "" + ticketNum);
        paramsMap.put("user_card", cardNums);
        paramsMap.put("ticket_id", ticket_id);
        paramsMap.put("venue_id", venue_id);
        paramsMap.put("vip_pt", "" + vip_pt);
        HttpUtils.postHttpMessage("https://api.shop.example:99/api/Tickets/performance_ticket_add", paramsMap, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
            @Override
            public void requestSuccess(AddticketorderinfoBean json) {
                stopProgressDialog();
                if (json.getCode() == 200) {
                    // These are the single-form fields even in multi-visitor mode, so the saved
                    // defaults always come from that form.
                    PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, etName.getText().toString().trim());
                    PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, etIdcardNum.getText().toString().trim());
                    normalPay(json.getContent().getOrder_number());
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int requestTag) {
                stopProgressDialog();
                showToastLong("服务器连接错误,请稍后重试!");
            }
        });
    }

    /**
     * Shows the bottom payment dialog for one order number. onClickALiPay and onClickWeChatPay
     * post to the same pay endpoint with gatewayType "2" and "1", parse different response beans
     * and expect code 1; onClickGongHangPay sends the order number as order_id to a separate
     * endpoint that expects code 0. This method does not wait for a result; onEvent closes the
     * screen when a success message is posted.
     */
    private void normalPay(String order_number) {
        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {

                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("gatewayType", "2");
                paramsMap.put("order_number", order_number);
                paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.shop.example:99/api/userindex/userpay", paramsMap, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            // Hands the server's payment data to PayUtils.zfb with the "menpiao"
                            // tag and this activity.
                            PayUtils.zfb(json.getData(), "menpiao", YanChuOrderConfirmActivity.this, YanChuOrderConfirmActivity.this);
                        } else {
                            showToastShort(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int requestTag) {
                        showToastShort("链接服务器失败");
                    }
                });
            }

            @Override
            public void onClickWeChatPay() {

                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("gatewayType", "1");
                paramsMap.put("order_number", order_number);
                paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.shop.example:99/api/userindex/userpay", paramsMap, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            PayReq req = new PayReq();
                            req.appId = json.getData().getAppid();
                            req.partnerId = json.getData().getPartnerid();
                            req.prepayId = json.getData().getPrepayid();
                            req.nonceStr = json.getData().getNoncestr();
                            req.timeStamp = json.getData().getTimestamp();
                            // The package value falls back to "Sign=WXPay" when the server leaves
                            // it empty; the request is then sent through the app-wide App.wxapi.
                            req.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            req.sign = json.getData().getSign();
                            App.wxapi.sendReq(req);
                        } else {
                            showToastShort(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int requestTag) {
                        showToastShort("链接服务器失败");
                    }
                });
            }

            @Override
            public void onClickGongHangPay() {

                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.shop.example/api/Icbc/icbcpay", paramsMap, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        // Code 0 opens CommonWebPayActivity on the returned address; the message
                        // is toasted whatever the code, and the progress dialog is stopped in both
                        // callbacks.
                        if (json.getCode() == 0) {
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", json.getData() + "");
                            startActivity(intent);
                        }
                        ToastUtil.toastShortMessage(json.getMsg() + "");
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int requestTag) {
                        stopProgressDialog();
                    }
                });
            }
        });
    }

    private void taBiPay(String order_number) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_number", order_number);
        paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.shop.example:99/api/Scenic/order_first_deduction", paramsMap, BaseBean.class, new RequestCallBack<BaseBean>() {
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
            public void requestError(String errorMsg, int requestTag) {
                showToastShort("连接服务器失败");
            }
        });
    }

    private void setTotalPrice() {
        if (cbDikou.isChecked()) {
            //t币抵扣
            String total = BigDecimalUtils.jian(BigDecimalUtils.cheng("" + ticketNum, ticketPrice),
                    BigDecimalUtils.chu(t_money, "100"));
            if (BigDecimalUtils.compare("0", total) == -1) {
                tvTotalMoney.setText(total);
            } else {
                tvTotalMoney.setText("0");
            }
        } else {
            String total = BigDecimalUtils.cheng("" + ticketNum, ticketPrice);
            tvTotalMoney.setText(total);
        }

    }

    /**
     * Number of rows whose remote identity check has passed in the current multi-visitor
     * submission; onViewClicked resets it before the checks start.
     */
    int count = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives MyEvent posts while registered. The plain success message opens PaySucceedActivity
     * with the "menpiao" extra and closes this screen; the web success message only closes it;
     * other messages are ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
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

    /**
     * Banner adapter: each page loads its image address with Glide into the image view of the
     * shouye_banner2 layout, stretched with FIT_XY to fill it.
     */
    public class YanChuBannerAdapter extends BaseBannerAdapter<String> {

        Context mContext;

        public YanChuBannerAdapter(Context context) {
            mContext = context;
        }

        @Override
        protected void bindData(com.zhpan.bannerview.BaseViewHolder<String> holder, String data, int position, int pageSize) {
            ImageView view = holder.findViewById(R.id.image);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads through the application context rather than mContext, so the request is tied
            // to the application and not to this activity.
            Glide.with(App.context).load(data).into(view);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.shouye_banner2;
        }
    }
}
