/*
 * Shows a car-rental order confirmation screen: it loads the price and details, collects the
 * renter's identity, and creates and pays for the order. On every resume, getPrice posts the car
 * id and day count from the launch intent, fills the price labels, notice lists and image banner,
 * and switches the LoadingLayout wrapper between loading, content and error. Submitting checks the
 * name, ID number and phone, requires login, verifies name and ID through HttpUtils.checkIDCard,
 * then posts the order and passes the returned order number to normalPay, which opens a bottom
 * sheet of payment choices. The subsidy, deduction and coupon toggles call totalMoney, which
 * fetches the user's coupon and then re-prices with a second request. Payment results arrive as
 * MyEvent posts on the default EventBus, registered in initView and unregistered in onDestroy.
 */
package com.example.yjf.tata.rentcar.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import cc.shinichi.library.ImagePreview;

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
import com.example.yjf.tata.rentcar.adapter.GetCarRulesAdapter;
import com.example.yjf.tata.rentcar.adapter.GetCarXuZhiAdapter;
import com.example.yjf.tata.rentcar.bean.RentCarSubmitBean;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.AddticketorderinfoBean;
import com.example.yjf.tata.shouye.bean.TicketPriceBean;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.shouye.bean.VipRedPackageListBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.IDCardBean;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.zijia.choosedate.DateItem;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 租车提交订单Activity
 */
public class RentCarOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivCover)
    CustomShapeImageView ivCover;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvZuJin)
    TextView tvZuJin;
    @BindView(R.id.tvServicePrice)
    TextView tvServicePrice;
    @BindView(R.id.tvYouHui)
    TextView tvYouHui;
    /**
     * Its trimmed text is compared against "开通" and "续费" in onViewClicked to decide whether
     * tapping rl_kaitong opens the membership screen.
     */
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText et_idcard_num;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvTotalDays)
    TextView tvTotalDays;
    /**
     * Toggled only through a tap on the rl_dikou row, never directly. Its checked state decides
     * whether setTotalPrice subtracts the coin amount.
     */
    @BindView(R.id.cb_dikou)
    CheckBox cbDikou;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_t_money)
    TextView tv_t_money;

    @BindView(R.id.ll_choose_hongbao)
    ShadowLayout llChooseHongbao;
    /**
     * Two roles: when VISIBLE, the coupon row sl_hongbao can be toggled; when selected, totalMoney
     * adds coupon_id to the re-price request.
     */
    @BindView(R.id.iv_checked_shenquan)
    ImageView ivCheckedShenquan;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;

    /**
     * Its selected state mirrors vip_pt: set from the intent in initView and flipped together with
     * vip_pt in the ll_butie branch.
     */
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.sl_butie)
    ShadowLayout sl_butie;
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.sl_hongbao)
    ShadowLayout slHongbao;

    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.recycler_details_explain)
    RecyclerView recyclerDetailsExplain;
    /**
     * Fills recycler_details_explain with the material_dec list from getPrice.
     */
    private GetCarRulesAdapter getCarRulesAdapter;

    @BindView(R.id.recycler_details_rule)
    RecyclerView recyclerView_xuzhi;
    /**
     * Fills recycler_details_rule with the booking_notice list from getPrice.
     */
    private GetCarXuZhiAdapter getCarXuZhiAdapter;

    @BindView(R.id.tv_hongbao_jine)
    TextView tvHongbaoJine;
    @BindView(R.id.two_tv_huiyuan_price1)
    TextView tvHuiyuanPrice;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;

    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;

    /**
     * Coupon description from the last coupon response. It is shown as a toast when the coupon row
     * is tapped while it cannot be toggled.
     */
    private String detailsInfo;
    /**
     * Used here only to carry the merchant phone, kept in its search_name field, from getPrice to
     * the call button.
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * Full-screen preview source for banner taps. getPrice clears and refills it on each
     * successful load, so it keeps the same order as the banner pages.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Unit price from the last successful re-price response. setTotalPrice multiplies it by
     * ticketNum.
     */
    String ticketPrice = "";
    /**
     * Subsidy switch: 0 means off and 1 means on. It is sent as vip_pt in the re-price request.
     * forward puts no "vip_pt" extra, so launches through forward start at 0.
     */
    int vip_pt = 0;
    /**
     * Loading, content and error wrapper around ll_content, created in initView. Every request
     * callback must switch it out of the loading state.
     */
    private LoadingLayout wrap;
    /**
     * Car id from the "id" extra. totalMoney sends it as both ticketinfo_id and id.
     */
    private String id;
    /**
     * Read from the "ticket_id" extra, which forward does not put. Launches through forward
     * therefore leave it null.
     */
    private String ticket_id;
    /**
     * Coupon id from the last coupon response. It is sent as coupon_id only while
     * ivCheckedShenquan is selected.
     */
    private String curRedPackageId = "";
    /**
     * Quantity used in the re-price request and in setTotalPrice. Nothing in this class changes it
     * from 1.
     */
    int ticketNum = 1;
    /**
     * Coin balance as a string, taken from ticket_coin in the re-price response. setTotalPrice
     * divides it by "100" through BigDecimalUtils.chu before subtracting.
     */
    private String t_money = "0";  //当前T币
    String selectedTime = ""; //选择的预约时间
    private List<DateItem> list;

    /**
     * Every value travels as a String extra. buy_num is the day count, shown as "共 n 天" and sent
     * as num when the order is created. The Intent is built on App.context but started from the
     * caller's context.
     */
    public static void forward(Context context, String car_id, String buy_num,String startTime, String endTime) {
        Intent intent = new Intent(App.context, RentCarOrderConfirmActivity.class);
        intent.putExtra("id", car_id);
        intent.putExtra("buy_num", buy_num);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_submit_rent_car;
    }

    @Override
    protected void initView() {
        // EventBus throws if a subscriber that is already registered registers again, so the check
        // keeps a repeated initView harmless. onDestroy performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        tvTitle.setText("确认订单");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // A missing extra gives 0, so the subsidy starts off and ivMoren starts unselected.
        vip_pt = getIntent().getIntExtra("vip_pt", 0);
        ivMoren.setSelected(vip_pt == 1 ? true : false);
        id = getIntent().getStringExtra("id");
        ticket_id = getIntent().getStringExtra("ticket_id");

        getCarRulesAdapter = new GetCarRulesAdapter(R.layout.item_getcar_rule_layout);
        getCarXuZhiAdapter = new GetCarXuZhiAdapter(R.layout.item_getcar_rule_layout);

        recyclerDetailsExplain.setLayoutManager(new LinearLayoutManager(RentCarOrderConfirmActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerDetailsExplain.setAdapter(getCarRulesAdapter);

        recyclerView_xuzhi.setLayoutManager(new LinearLayoutManager(RentCarOrderConfirmActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView_xuzhi.setAdapter(getCarXuZhiAdapter);

        // The wrapper stays in the loading state until getPrice answers. Its retry button shows
        // loading again and repeats getPrice, so a failed load can be retried without leaving the
        // screen.
        wrap = LoadingLayout.wrap(ll_content);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getPrice();
            }
        });

        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        mViewPager.setScrollDuration(1500);
        mViewPager.setIndicatorStyle(4);
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mViewPager.setIndicatorSlideMode(4);
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        mViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        mViewPager.setLifecycleRegistry(getLifecycle());
        mViewPager.setIndicatorGravity(0);
        // A banner tap opens the image previewer at the tapped index over imgList. This relies on
        // getPrice filling imgList in the same order as the banner pages.
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                ImagePreview.getInstance()
                        .setContext(RentCarOrderConfirmActivity.this)

                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)

                        .setImageList(imgList)
                        .start();
            }
        });
        mViewPager.setAdapter(new ShouYeBannerAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the price on every return to the screen, including the first display after
        // initView. Changes made on another screen, such as opening a membership, therefore show
        // up here.
        getPrice();
    }

    /**
     * Posts car_id and buy_num from the launch intent. A reply with code 1 fills every label from
     * the DataBean, and both lists through setNewData. Any other code, and any transport error,
     * ends the progress dialog and switches the wrapper to its error state.
     */
    private void getPrice() {
       showProgressDialog(false, "正在加载...");
        // Hidden at the start of every load. No code in this class makes it visible again.
        llHuiyuan.setVisibility(View.GONE);
        Map<String,String> map=new HashMap<>();
        map.put("car_id",getIntent().getStringExtra("id"));
        map.put("buy_num",getIntent().getStringExtra("buy_num"));

        HttpUtils.postHttpMessage("http://api.travelhub.example:99/api/Carrental/order_confirm",map,RentCarSubmitBean.class,new RequestCallBack<RentCarSubmitBean>() {
            @Override
            public void requestSuccess(RentCarSubmitBean json) {
                stopProgressDialog();
                // Content is shown as soon as any reply arrives; the non-1 branch below then
                // replaces it with the error state.
                wrap.showContent();
                if (json.getCode()==1){
                    RentCarSubmitBean.DataBean data = json.getData();
                    if (data!=null){
                        // Stored for the ivCallPhone case, which calls this number or reports that
                        // the merchant has none.
                        commonBean.setSearch_name(""+data.getPhone());//商家联系电话

                        getCarXuZhiAdapter.setNewData(data.getBooking_notice());//预订须知
                        getCarRulesAdapter.setNewData(data.getMaterial_dec());//材料说明

                        //基本信息
                        tvName.setText(""+data.getTitle());
                        tvType.setText(""+data.getCar_info());
                        // Rent line is the member price times the day count from the intent: a
                        // price of 200 for 3 days reads "¥200x3".
                        tvZuJin.setText("¥" + data.getMember_ticket_price() + "x" + getIntent().getStringExtra("buy_num"));
                        tvServicePrice.setText("¥"+data.getHandling_fee());
                        tvYouHui.setText("¥"+data.getDiscount());
                        tvContent.setText("¥"+data.getTotal_price());
                        tvTotalMoney.setText("¥" + data.getTotal_price());
                        tvShopName.setText(""+data.getShop_name());
                        tvStartTime.setText(""+getIntent().getStringExtra("startTime"));
                        tvEndTime.setText(""+getIntent().getStringExtra("endTime"));
                        tvTotalDays.setText("共 "+getIntent().getStringExtra("buy_num")+" 天");
                        // The img field is a comma-separated list. For example, "a.jpg,b.jpg"
                        // gives two banner pages, preview entries in the same order, and a.jpg as
                        // the cover image.
                        if (!TextUtils.isEmpty(data.getImg())){
                            List<String> img = Arrays.asList(data.getImg().split(","));
                            mViewPager.create(img);
                            // 每次回到页面都会重新加载，先清掉旧的预览图片
                            imgList.clear();
                            for (int i = 0; i < img.size(); i++) {
                                imgList.add(img.get(i));
                            }
                            if (img.size()>0){
                                // Picasso shows the tata mipmap both while loading and if the
                                // first image fails.
                                Picasso.with(RentCarOrderConfirmActivity.this).load(img.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivCover);
                            }
                        }

                    }
                }else {
                    stopProgressDialog();
                    showToastShort(json.getMsg());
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
     * Re-prices in two chained requests. The first fetches the user's coupon for this car and sets
     * the coupon row's visibility. Only when it returns code 1 is the second request sent, with
     * vip_pt, the coupon choice and the quantity, and its reply refreshes the total, coin balance,
     * subsidy rows and explanation section. The second request reads ivCheckedShenquan only after
     * the first has updated its visibility.
     */
    private void totalMoney() {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("ticketinfo_id", id);
        HttpUtils.postHttpMessage("http://api.travelhub.example:99/api/Coupon/coupon_listmy", map, VipRedPackageListBean.class, new RequestCallBack<VipRedPackageListBean>() {
            @Override
            public void requestSuccess(VipRedPackageListBean json) {
                if (json.getCode() == 1) {
                    // The id is saved whether or not the coupon is selected; the selection check
                    // below decides whether it is sent.
                    curRedPackageId = json.getCoupon_id();//红包id
                    tvHongbaoJine.setText(json.getMoney_info());
                    detailsInfo = json.getDetails_info();
                    // Coupon types 0 and 1 show the choose-coupon row with its details and hide
                    // the check icon. Any other type hides that row and shows the check icon,
                    // which is what lets the sl_hongbao tap toggle the coupon.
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

                    Map<String, String> params = new HashMap<>();
                    params.put("id", id);
                    params.put("ticket_id", ticket_id);
                    params.put("user_id", PrefUtils.getParameter("user_id"));
                    params.put("reserve_time", selectedTime);
                    params.put("buy_num", ticketNum + "");
                    // vip_pt is sent as "0" or "1", as last set by the ll_butie handler.
                    params.put("vip_pt", vip_pt + "");//补贴
                    //使用红包
                    if (ivCheckedShenquan.isSelected()) {
                        params.put("coupon_id", curRedPackageId);
                    }
                    HttpUtils.postHttpMessage("http://api.travelhub.example:99/api/Scenic/selectTickIdPrisenewup", params, TicketPriceBean.class, new RequestCallBack<TicketPriceBean>() {
                        @Override
                        public void requestSuccess(TicketPriceBean json) {
                            stopProgressDialog();
                            // This endpoint signals success with 200, while the coupon and
                            // order-confirm endpoints use 1.
                            if (json.getCode() == 200) {
                                wrap.showContent();
                                ticketPrice = json.getContent().getTicket_prise();
                                // An empty ticket_coin is shown as 0 in the label. t_money is
                                // still computed from the raw value on the next line.
                                tv_t_money.setText("(当前T币:" + (TextUtils.isEmpty(json.getContent().getTicket_coin()) ? "0" : json.getContent().getTicket_coin()) + ")");
                                t_money = BigDecimalUtils.add("0", json.getContent().getTicket_coin());
                                // Overwrites the total that getPrice set with the server's
                                // re-priced total.
                                tvTotalMoney.setText("￥" + json.getContent().getTotal_price());
                                tvCoupon.setText(json.getContent().getCoupon());
                                tvButiePrice.setText(json.getContent().getPt_prise());
                                tvButieTotalPrice.setText("已补贴￥" + json.getContent().getPt_prise_new());
                                // When the subsidised amount compares equal to "0", the "已补贴" line
                                // is hidden; any other value shows it.
                                if (BigDecimalUtils.compare("0", json.getContent().getPt_prise_new()) == 0) {
                                    tvButieTotalPrice.setVisibility(View.GONE);
                                } else {
                                    tvButieTotalPrice.setVisibility(View.VISIBLE);
                                }
                                // The whole subsidy card is hidden when the per-unit subsidy
                                // compares equal to "0".
                                if (BigDecimalUtils.compare("0", json.getContent().getPt_prise()) == 0) {
                                    sl_butie.setVisibility(View.GONE);
                                }else {
                                    sl_butie.setVisibility(View.VISIBLE);
                                }
                                // The explanation block is shown only when scenic_dec is non-null
                                // and has at least one entry.
                                if (json.getContent().getScenic_dec() != null && json.getContent().getScenic_dec().size() != 0) {
                                    llExplain.setVisibility(View.VISIBLE);
                                } else {
                                    llExplain.setVisibility(View.GONE);
                                }
                            } else {
                                showToastShort(json.getMsg());
                                wrap.showError();
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            // Shows a toast, ends the progress dialog and switches the wrapper to
                            // error, so retry runs getPrice again.
                            showToastLong("网络链接错误,稍后再试!");
                            stopProgressDialog();
                            wrap.showError();
                        }
                    });
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }


    /**
     * One handler for back, call merchant, membership, submit, subsidy, deduction and coupon taps.
     * Each case breaks or returns after its own work.
     */
    @OnClick({R.id.ll_common_back, R.id.ivCallPhone,R.id.rl_kaitong, R.id.iv_submit, R.id.ll_butie, R.id.rl_dikou, R.id.sl_hongbao})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_common_back:
                RentCarOrderConfirmActivity.this.finish();
                break;
                //会员中心
            case R.id.rl_kaitong:
                // Both labels open the same membership screen. Any other label text makes the tap
                // do nothing.
                if ("开通".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                } else if ("续费".equals(tvKaitong.getText().toString().trim())) {
                    HuiYuanZhongXinTwoActivity.forward(this);
                }
                break;
            case R.id.ivCallPhone:
                // Search_name holds the merchant phone saved by getPrice. AppUtils.CallPhone
                // receives a confirmation prompt and the number.
                if (!TextUtils.isEmpty(commonBean.getSearch_name())) {
                    AppUtils.CallPhone(this, "是否联系商家？", commonBean.getSearch_name());
                } else {
                    ToastUtil.toastShortMessage("无商家联系电话");
                }
                break;

            case R.id.iv_submit:
                // Each check returns on its first failure in a fixed order: name, ID, phone, then
                // ID length. An empty ID therefore gets the fill-in message rather than the length
                // message.
                String name = etName.getText().toString().trim();
                String id_card = et_idcard_num.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastShort("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    showToastShort("请填写身份证号");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    showToastShort("请填写手机号");
                    return;
                }

                // Only the length is checked here. Whether the number and name really match is
                // left to HttpUtils.checkIDCard.
                if (id_card.length() != 18) {
                    showToastShort("请填写正确的身份证号");
                    return;
                }
                // Without a login it shows a toast and opens the login screen, and no request is
                // made.
                if (AppUtils.IsLogin()) {
                    showProgressDialog(false, "正在生成订单");
                    HttpUtils.checkIDCard(name, id_card, new RequestCallBack<IDCardBean>() {
                        @Override
                        public void requestSuccess(IDCardBean json) {
                            // Two levels must both pass. The response code must be the string "0",
                            // which means the check ran, and result.res must be "1". A res other
                            // than "1" shows the result's description after "姓名和身份证".
                            if ("0".equals(json.getCode())) {
                                if (json.getResult().getRes().equals("1")) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("user_id", PrefUtils.getParameter("user_id"));
                                    params.put("user_name", name);
                                    // The ID number is sent through AES.encrypt, while the name
                                    // and phone go unchanged.
                                    params.put("user_card", AES.encrypt(id_card));
                                    params.put("car_id", getIntent().getStringExtra("id"));
                                    params.put("user_phone", ""+phone);
                                    // Pickup and return times and the day count come straight from
                                    // the launch extras, not from the on-screen labels.
                                    params.put("num", getIntent().getStringExtra("buy_num"));
                                    params.put("qc_time", getIntent().getStringExtra("startTime"));
                                    params.put("hc_time", getIntent().getStringExtra("endTime"));

                                    HttpUtils.postHttpMessage("https://api.travelhub.example:99/api/Carrental/addbusorderinfo", params, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
                                        @Override
                                        public void requestSuccess(AddticketorderinfoBean json) {
                                            stopProgressDialog();
                                            // Only code 200 starts payment. normalPay receives the
                                            // order number from the content of this reply.
                                            if (json.getCode() == 200) {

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
                                    stopProgressDialog();
                                    showToastShort("姓名和身份证" + json.getResult().getDescription());
                                }
                            } else {
                                stopProgressDialog();
                                showToastShort("请检查姓名和身份证号");
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            // A failed ID check request only ends the progress dialog and shows no
                            // message.
                            stopProgressDialog();
                        }
                    });
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

            //补贴事件
            case R.id.ll_butie:
                // With the subsidy off, the server's membership status decides what happens.
                // Status 1 shows the not-a-member dialog, status 3 shows the expired dialog, and
                // both offer the membership screen. Only status 2 turns the subsidy on and
                // re-prices. Any other status does nothing.
                if (vip_pt == 0) {
                    showProgressDialog(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    HttpUtils.postHttpMessage("http://mag.drivehub.example:99/api/tatapublic/userType", map, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
                        @Override
                        public void requestSuccess(UserTypeBean json) {
                            stopProgressDialog();
                            if (json.getStatus() == 200) {
                                if (json.getData().getVip_status() == 1) {
                                    DialogUtils.Builder builder = new DialogUtils.Builder(RentCarOrderConfirmActivity.this, true, true,
                                            "您还不是会员，无法享受补贴价", "立即开通会员", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(RentCarOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else if (json.getData().getVip_status() == 2) {
                                    // vip_pt is set before totalMoney runs, because the re-price
                                    // request reads it.
                                    vip_pt = 1;
                                    ivMoren.setSelected(true);
                                    totalMoney();
                                } else if (json.getData().getVip_status() == 3) {
                                    DialogUtils.Builder builder = new DialogUtils.Builder(RentCarOrderConfirmActivity.this, true, true,
                                            "您的会员已到期，无法享受补贴价", "立即续费会员", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(RentCarOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            } else {
                                showToastShort(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });
                } else {
                    // Switching the subsidy off needs no membership check. It flips the state and
                    // re-prices at once.
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    totalMoney();
                }
                // This runs as soon as the membership request is sent, before its reply. On the
                // off-to-on path it still sees 0 and hides the line, and the later re-price reply
                // sets the line's visibility from the server's subsidy amount.
                if (vip_pt == 0) {
                    tvButieTotalPrice.setVisibility(View.GONE);
                } else {
                    tvButieTotalPrice.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl_dikou:
                // A tap on the row toggles the checkbox and then re-prices through totalMoney.
                cbDikou.setChecked(!cbDikou.isChecked());
                totalMoney();
                break;

            case R.id.sl_hongbao:
                // The coupon can be toggled only when totalMoney has shown the check icon (a
                // coupon type other than 0 or 1). The card's selected state follows the icon, and
                // a re-price applies or drops coupon_id. Otherwise the coupon's description is
                // shown as a toast.
                if (ivCheckedShenquan.getVisibility() == View.VISIBLE) {
                    ivCheckedShenquan.setSelected(!ivCheckedShenquan.isSelected());
                    slHongbao.setSelected(ivCheckedShenquan.isSelected());
                    totalMoney();
                } else {
                    showToastShort(detailsInfo);
                }
                break;

        }

    }

    /**
     * Opens the payment sheet for a created order. Each choice posts the order number to a payment
     * endpoint and passes the reply on. One choice goes to PayUtils.zfb, one builds a PayReq for
     * App.wxapi, and one opens CommonWebPayActivity with a returned URL.
     */
    private void normalPay(String order_number) {
        BottomPayDialog.show(RentCarOrderConfirmActivity.this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                // The ALiPay choice sends gatewayType "2"; the WeChatPay choice below sends "1" to
                // the same endpoint.
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.travelhub.example:99/api/userindex/userpay", map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            // The "rentcar" tag and this activity, passed twice, go to
                            // PayUtils.zfb along with the server data.
                            PayUtils.zfb(json.getData(), "rentcar", RentCarOrderConfirmActivity.this, RentCarOrderConfirmActivity.this);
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
                HttpUtils.postHttpMessage("https://api.travelhub.example:99/api/userindex/userpay", map, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // Builds a WeChat SDK PayReq field by field from the server's prepay
                            // data and sends it through App.wxapi.
                            PayReq payReq = new PayReq();
                            payReq.appId = json.getData().getAppid();
                            payReq.partnerId = json.getData().getPartnerid();
                            payReq.prepayId = json.getData().getPrepayid();
                            payReq.nonceStr = json.getData().getNoncestr();
                            payReq.timeStamp = json.getData().getTimestamp();
                            // An empty packageValue from the server falls back to "Sign=WXPay".
                            payReq.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            payReq.sign = json.getData().getSign();
                            App.wxapi.sendReq(payReq);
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

            // This choice sends the order number under the key order_id rather than order_number.
            // A code of 0 opens the returned URL in CommonWebPayActivity. The server message is
            // shown as a toast in every case before the progress dialog ends.
            @Override
            public void onClickGongHangPay() {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.travelhub.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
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
     * Posts the order number and user id to the deduction endpoint. Code 200 reports success,
     * opens PaySucceedActivity and finishes this screen; any other code shows the server message.
     */
    private void taBiPay(String order_number) {
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_number);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.travelhub.example:99/api/Scenic/order_first_deduction", map, BaseBean.class, new RequestCallBack<BaseBean>() {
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
     * Recomputes the total shown locally from ticketNum and ticketPrice using
     * BigDecimalUtils.cheng. When deduction is checked, it subtracts the coins divided by "100"
     * through chu and jian. It shows the difference when compare("0", jian) returns -1, otherwise
     * "0", so the label never goes below zero.
     */
    private void setTotalPrice() {
        if (cbDikou.isChecked()) {
            String total = BigDecimalUtils.cheng("" + ticketNum, ticketPrice);
            String jian = BigDecimalUtils.jian(total, BigDecimalUtils.chu(t_money, "100"));
            if (BigDecimalUtils.compare("0", jian) == -1) {
                tvTotalMoney.setText(jian);
            } else {
                tvTotalMoney.setText("0");
            }
        } else {
            String total = BigDecimalUtils.cheng("" + ticketNum, ticketPrice);
            tvTotalMoney.setText(total);
        }
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }


    /**
     * Matches the registration in initView, so the bus no longer holds this activity once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives MyEvent posts from the default EventBus and matches their text exactly. "支付成功"
     * shows a toast, opens the rental order list and closes this screen. "支付成功web" only closes it.
     * Any other message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            showToastShort("支付成功");
            RentCarOrderListActivity.forward(RentCarOrderConfirmActivity.this);
            RentCarOrderConfirmActivity.this.finish();
        } else if (TextUtils.equals("支付成功web", msg)) {
            RentCarOrderConfirmActivity.this.finish();
        }
    }


    /**
     * Binds each string item into the tv_rule view of its row layout.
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


}
