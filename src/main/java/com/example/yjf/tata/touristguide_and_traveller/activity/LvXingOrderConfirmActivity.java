/*
 * Drives an order form for a travel item whose id, mode, date and other values arrive as Intent
 * extras. The "type" extra chooses the flow: "0" loads a list of departure periods, "1" uses the
 * passed date directly and joins with "ktid", and "2" loads periods and also collects sex, age and
 * child conditions. Each change to date, ticket counts or the subsidy flag re-posts to the price
 * endpoint, and the reply replaces the total. Submitting checks the form, posts the order to the
 * endpoint for the current type, saves the name and ID number, and then opens a bottom payment
 * dialog for the returned order number. Payment outcomes arrive as MyEvent messages through
 * EventBus, which is registered in initView and unregistered in onDestroy.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.yjf.tata.base.view.OptionsPickerView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PaySucceedActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.pop.PopupInputCard;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.touristguide_and_traveller.adapter.DateAdapter;
import com.example.yjf.tata.touristguide_and_traveller.adapter.DateBanQiAdapter;
import com.example.yjf.tata.touristguide_and_traveller.bean.BanQiInfoListBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingGetPriceBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingOrderBackBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingOrderContentBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ChooseHotelDateDialogLX;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 旅行
 */
public class LvXingOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.ll_butie)
    LinearLayout llButie;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_hose_time)
    TextView tv_hose_time;//出行时间
    @BindView(R.id.tvDanJia)
    TextView tvDanJia;//单价
    @BindView(R.id.tvDanJiaChild)
    TextView tvDanJiaChild;//儿童票单价
    @BindView(R.id.iv_add)
    ImageView ivAdd;//添加
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;//票数量
    @BindView(R.id.iv_sub)
    ImageView ivSub;//减少
    @BindView(R.id.iv_add_child)
    ImageView ivAddChild;//添加
    @BindView(R.id.tv_ticket_num_child)
    TextView tvTicketNumChild;//儿童票数量
    @BindView(R.id.iv_sub_child)
    ImageView ivSubChild;//减少
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;//当前总价
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;//补贴总价
    @BindView(R.id.tv_butie_price)
    TextView tvButiePrice;//补贴价
    @BindView(R.id.llChooseBanQi)//开始日期
            LinearLayout llChooseBanQi;
    @BindView(R.id.llTuan)
    LinearLayout llTuan;
    @BindView(R.id.llCanTuanTiaoJian)//拼团条件
            LinearLayout llCanTuanTiaoJian;
    @BindView(R.id.recyclerViewBanQi)
    RecyclerView recyclerViewBanQi;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvChild)
    TextView tvChild;//儿童限制
    @BindView(R.id.tvAgeDown)
    TextView tvAgeDown;//最低年龄
    @BindView(R.id.tvAgeUp)
    TextView tvAgeUp;//最高年龄
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.etOtherTiJian)//其他条件
            EditText etOtherTiJian;

    /**
     * Created in initView and dismissed in both onPause and onDestroy so it cannot outlive the
     * window.
     */
    private ChooseHotelDateDialogLX chooseHotelDateDialog;
    private DateAdapter adapter;
    /**
     * Selected period index, shared by the inline three-column grid and the full list in
     * showChooseBanQi. Both lists come from the same request, and the grid holds the first three
     * entries, so a grid position points at the same entry in the full list.
     */
    private int choosePositon = 0;

    private String id;
    private String start_time = "";
    private String end_time = "";
    /**
     * Only "0", "1" and "2" are handled. Any other value loads nothing in initView and adds no
     * type-specific fields on submit.
     */
    private String type = "";//跳转购票方式 多日、团、开团
    private String time = "";//出行日期
    private String ktid = "";//开团id 直接参团开团id

    /**
     * Read from the Intent and sent with every submitted order. An empty string is sent when the
     * extra is absent.
     */
    private String tt_number = "";

    private long hotel_days = 0;

    //其他参数
    private CommonBean commonBean = new CommonBean();//出行日期、男女限制、年龄、儿童限制
    /**
     * Holds 0 or 1. It starts from the Intent, is flipped by the ll_butie click, and is sent as
     * "vip_bt" in both the price and the order requests.
     */
    int vip_pt = 0;//是否使用会员特价

    /**
     * Never drops below 1, because both iv_sub and the typed input keep it at one or more.
     */
    int ticketNum = 1;//票数量
    /**
     * Never drops below 0, because iv_sub_child stops at zero and invalid typed input falls back
     * to 0.
     */
    int ticketNumChild = 0;//儿童票数量

    @Override
    protected int initContentView() {
        return R.layout.activity_lvxing_order_confirm;

    }

    @Override
    protected void initView() {
        // Must run before the adapter and layout manager are attached, because recyclerViewBanQi
        // is only set once binding is done.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        adapter = new DateAdapter(R.layout.item_banqi_date_layout);
        // Three columns match getBanQi, which puts at most three periods into this grid.
        recyclerViewBanQi.setLayoutManager(new GridLayoutManager(LvXingOrderConfirmActivity.this, 3));
        recyclerViewBanQi.setAdapter(adapter);
        chooseHotelDateDialog = new ChooseHotelDateDialogLX(LvXingOrderConfirmActivity.this);
        ButterKnife.bind(this, view);

        //解决状态栏
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Both the starting subsidy flag and the checkbox state come from this extra, so the
        // checkbox matches what getPrice sends.
        vip_pt = getIntent().getIntExtra("vip_pt", 0);
        if (vip_pt == 1) {
            ivMoren.setSelected(true);
        } else {
            ivMoren.setSelected(false);
        }
        id = getIntent().getStringExtra("id");
        ktid = getIntent().getStringExtra("ktid");
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        tt_number = getIntent().getStringExtra("tt_number");
        // For type "1" no period list is loaded, so this extra is the only source of the travel
        // date.
        if (!TextUtils.isEmpty(time)) {
            commonBean.setDate(time);//设置 出行日期
        }
        // Types "0" and "2" fetch price and details only after getBanQi has picked a date. Type
        // "1" fetches them at once, using the date taken from the Intent.
        if ("0".equals(type)) {//多日期
            llChooseBanQi.setVisibility(View.VISIBLE);
            tvTitle.setText("填写订单");
            getBanQi();
        } else if ("1".equals(type)) {//团
            tvTitle.setText("填写订单");
            llTuan.setVisibility(View.VISIBLE);
            getInfo();
            getPrice();
        } else if ("2".equals(type)) {//开团
            tvTitle.setText("开团信息");
            llChooseBanQi.setVisibility(View.VISIBLE);
            llCanTuanTiaoJian.setVisibility(View.VISIBLE);
            getBanQi();

        }
        //获取 本地的 名字！身份证信息
        String name = PrefUtils.getParameter(ConstantsFiled.cur_idcard_name);
        // These preferences are written after a successful order in the submit handler, so a
        // returning user gets the last name and ID number pre-filled.
        String idcardNo = PrefUtils.getParameter(ConstantsFiled.cur_idcard_num);

        etName.setText(TextUtils.isEmpty(name) ? "" : name);
        etIdcardNum.setText(TextUtils.isEmpty(idcardNo) ? "" : idcardNo);

    }

    /**
     * Posts the travel id to the period list endpoint. It fills the inline grid, selects the first
     * entry and makes that entry's title the travel date. Price and details are loaded only from
     * here, so with no periods they stay empty.
     */
    private void getBanQi() {
        // With no connection the method returns without a message, so no date is chosen until the
        // user opens the full list.
        if (!AppUtils.IsHaveInternet(LvXingOrderConfirmActivity.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("travel_id", "" + getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.travel-demo.example:99/api/Itinerary/travel_list", map, BanQiInfoListBean.class, new RequestCallBack<BanQiInfoListBean>() {
            @Override
            public void requestSuccess(BanQiInfoListBean json) {
                if (1 == json.getCode()) {
                    List<BanQiInfoListBean.DataBean> list = json.getData();
                    // Only the first three periods go into the grid. For example, five periods
                    // give entries 0, 1 and 2, and the rest are reached through showChooseBanQi.
                    if (list.size() > 3) {
                        List<BanQiInfoListBean.DataBean> list2 = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            list2.add(list.get(i));
                        }
                        adapter.setNewData(list2);
                    } else {
                        adapter.setNewData(list);
                    }
                    // The date must be set before getPrice and getInfo run, because both read
                    // commonBean.getDate() when they build their requests.
                    if (LvXingOrderConfirmActivity.this.adapter.getData().size() > 0) {
                        LvXingOrderConfirmActivity.this.adapter.setSelection(0);
                        String bg_date = LvXingOrderConfirmActivity.this.adapter.getItem(0).getTitle();
                        LvXingOrderConfirmActivity.this.commonBean.setDate(bg_date);
                        getPrice();
                        getInfo();
                    }

                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int error) {
            }
        });
    }

    /***
     * 获取当前总价格
     *
     */
    private void getPrice() {
        // Sends the item id, subsidy flag, adult and child counts and the current date. On code 1,
        // the returned price replaces the total text as it is.
        showProgressDialog(false, "正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        // The server receives the current vip_pt, so turning the subsidy on or off changes the
        // quoted total on the next call.
        map.put("vip_bt", "" + vip_pt);//是否使用平台补贴

        map.put("buy_num", "" + ticketNum);//成人票数量
        map.put("buy_num_z", "" + ticketNumChild);//儿童票数量
        map.put("reserve_time", "" + commonBean.getDate());//预约时间（出行时间）
        HttpUtils.postHttpMessage("http://api.travel-demo.example:99/api/Itinerary/order_pricenew", map, LvXingGetPriceBean.class, new RequestCallBack<LvXingGetPriceBean>() {
            @Override
            public void requestSuccess(LvXingGetPriceBean json) {
                if (json.getCode() == 1) {
                    tvTotalMoney.setText("" + json.getData().getPrice());
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int error) {
                stopProgressDialog();
            }
        });
    }

    /***
     * 设置订单详情
     */
    private void getInfo() {
        // Loads the title and the adult and child unit prices for the current date. It also
        // enables or disables the minus buttons depending on whether the server accepted the item.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        //旅游景区id
        map.put("id", id);
        map.put("reserve_time", commonBean.getDate());
        HttpUtils.postHttpMessage("http://api.travel-demo.example:99/api/Itinerary/orderadd_infonew", map, LvXingOrderContentBean.class, new RequestCallBack<LvXingOrderContentBean>() {
            @Override
            public void requestSuccess(LvXingOrderContentBean json) {
                stopProgressDialog();
                if (json.getCode() == 1) {
                    LvXingOrderContentBean.DataBean data = json.getData();
                    // The minus buttons work only after the details load. A failed lookup below
                    // disables them and shows the server message.
                    ivSub.setClickable(true);
                    ivSubChild.setClickable(true);
                    tvTicketName.setText(data.getTitle());//门票标题
                    // The travel date shown here is also what the submit handler checks before it
                    // checks the chosen date.
                    tv_hose_time.setText(TextUtils.isEmpty(commonBean.getDate()) ? "" : commonBean.getDate());//出行时间
                    tvDanJia.setText("¥" + data.getMember_ticket_price());//成人票单价
                    tvDanJiaChild.setText("¥" + data.getMember_ticket_z());//儿童票单价
                } else {
                    ivSub.setClickable(false);
                    ivSubChild.setClickable(false);
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int error) {
                showToastLong("网络链接错误,稍后再试!");
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Tapping a grid period makes it the travel date and re-quotes the price. The index is
        // stored so the full list opens with the same entry selected.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String bg_date = LvXingOrderConfirmActivity.this.adapter.getItem(position).getTitle();
                LvXingOrderConfirmActivity.this.adapter.setSelection(position);
                commonBean.setDate(bg_date);
                tv_hose_time.setText(bg_date);
                getPrice();
                choosePositon = position;
                // Redraws the grid so that the newly selected cell is highlighted.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (chooseHotelDateDialog != null) {
            chooseHotelDateDialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        // Dismissing on pause keeps the date dialog from staying attached while the Activity is in
        // the background.
        super.onPause();
        if (chooseHotelDateDialog != null) {
            chooseHotelDateDialog.dismiss();
        }
    }

    /**
     * Every ticket-count change requires a login. When not logged in, it toasts and opens the
     * login screen instead.
     */
    @OnClick({R.id.ll_common_back, R.id.ll_butie, R.id.iv_moren, R.id.tvSex, R.id.tvChild,
            R.id.tvAgeDown, R.id.tvAgeUp, R.id.iv_add, R.id.tv_ticket_num, R.id.iv_sub, R.id.iv_add_child,
            R.id.tv_ticket_num_child, R.id.iv_sub_child, R.id.iv_submit, R.id.llMoreBanQi//更多班期
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the full period list, which can select a date beyond the three shown in the
            // grid.
            case R.id.llMoreBanQi:
                adapter.notifyDataSetChanged();
                showChooseBanQi();
                break;
            case R.id.iv_add:
                if (AppUtils.IsLogin()) {//登陆成功 后
                    // There is no upper limit here. Each tap adds one and fetches a new quote.
                    ticketNum++;
                    tvTicketNum.setText("" + ticketNum);
                    getPrice();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tv_ticket_num:
                if (AppUtils.IsLogin()) {
                    PopupInputCard pic = new PopupInputCard(LvXingOrderConfirmActivity.this);
                    pic.setInputType(InputType.TYPE_CLASS_NUMBER);
                    pic.setTitle("购买数量");
                    pic.setContent(tvTicketNum.getText().toString().trim());
                    // Empty input counts as "1". The entry is kept only when
                    // BigDecimalUtils.compare("0", entry) is negative, otherwise the count becomes
                    // 1. For example, typing 3 sets the count to 3, and typing 0 sets it to 1.
                    pic.setOnPositive(input -> {
                        String numB = TextUtils.isEmpty(input) ? "1" : input;
                        int num_ = BigDecimalUtils.compare("0", numB) < 0 ? Integer.parseInt(numB) : Integer.parseInt("1");
                        ticketNum = num_;
                        tvTicketNum.setText("" + ticketNum);
                        getPrice();
                    });
                    pic.show(tvTicketNum, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_sub://购买数量
                if (AppUtils.IsLogin()) {//登陆成功 后

                    // At one adult the count stays put and a toast says one is the minimum. A
                    // price request is still sent afterwards.
                    if (ticketNum > 1) {
                        ticketNum--;
                        tvTicketNum.setText("" + ticketNum);
                    } else {
                        showToastShort("最少购买一份");
                    }
                    getPrice();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_add_child://儿童票数量
                if (AppUtils.IsLogin()) {//登陆成功 后
                    ticketNumChild++;
                    tvTicketNumChild.setText("" + ticketNumChild);
                    getPrice();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tv_ticket_num_child://儿童票数量
                if (AppUtils.IsLogin()) {
                    PopupInputCard pic = new PopupInputCard(LvXingOrderConfirmActivity.this);
                    pic.setInputType(InputType.TYPE_CLASS_NUMBER);
                    pic.setTitle("购买数量");
                    pic.setContent(tvTicketNumChild.getText().toString().trim());
                    // Works like the adult input, but the fallback is 0 instead of 1, so an empty
                    // entry or 0 sets the child count to zero.
                    pic.setOnPositive(input -> {
                        String numB = TextUtils.isEmpty(input) ? "0" : input;
                        int num_ = BigDecimalUtils.compare("0", numB) < 0 ? Integer.parseInt(numB) : Integer.parseInt("0");
                        ticketNumChild = num_;
                        tvTicketNumChild.setText("" + ticketNumChild);
                        getPrice();
                    });
                    pic.show(tvTicketNumChild, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_sub_child://儿童票数量
                if (AppUtils.IsLogin()) {//登陆成功 后
                    // The child count stops at zero with no toast. A price request is sent either
                    // way.
                    if (ticketNumChild > 0) {
                        ticketNumChild--;
                        tvTicketNumChild.setText("" + ticketNumChild);
                    }
                    getPrice();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

            case R.id.tvSex:
                chooseSex();
                break;
            // The minimum age picker always offers 2 to 89.
            case R.id.tvAgeDown://年龄最小值
                chooseAge(0, "0");
                break;
            case R.id.tvAgeUp://年龄最大值
                // The maximum age list starts at the chosen minimum, so a minimum is required
                // first.
                String downAge = tvAgeDown.getText().toString().trim();
                if (TextUtils.isEmpty(downAge)) {
                    ToastUtils.showToast(LvXingOrderConfirmActivity.this, "请先选择最低年龄");
                    return;
                }
                chooseAge(Integer.parseInt(downAge), "1");
                break;
            case R.id.tvChild://儿童限制
                chooseChild();
                break;
            // Checks run in this order and stop at the first failure: name, ID number present,
            // travel date shown, ID number exactly 18 characters, date set, logged in. Only then
            // is the order posted.
            case R.id.iv_submit:
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToastShort("请输入姓名");
                } else if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
                    showToastShort("请输入身份证号");
                } else if (TextUtils.isEmpty(tv_hose_time.getText().toString().trim())) {
                    showToastShort("请选择出行日期");
                } else if (etIdcardNum.getText().toString().trim().length() != 18) {
                    showToastShort("请输入正确的身份证号");
                } else if (TextUtils.isEmpty(commonBean.getDate())) {
                    showToastShort("请选择出行班期");
                } else if (!AppUtils.IsLogin()) {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                } else {
                    showProgressDialog(false, "正在生成订单");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("user_name", etName.getText().toString().trim());
                    // The ID number is sent only after passing through AES.encrypt. The plain
                    // value is what gets saved locally after success.
                    map.put("user_card", AES.encrypt(etIdcardNum.getText().toString().trim()));
                    map.put("buy_num", "" + ticketNum);//成人票数量
                    map.put("buy_num_z", "" + ticketNumChild);//儿童票数量
                    map.put("reserve_time", "" + commonBean.getDate());//预约时间（出行时间）
                    map.put("vip_bt", "" + vip_pt);//是否使用会员特价
                    map.put("tt_number", TextUtils.isEmpty(tt_number) ? "" : tt_number);
                    // The endpoint depends on type. Type "1" adds "ktid", and type "2" adds sex,
                    // age, child condition and free-text conditions, using empty strings for
                    // anything not chosen.
                    String url = "";
                    if (type.equals("0")) {//多日期
                        url = "http://api.travel-demo.example:99/api/Itinerary/Itineraryordernew";
                    } else if (type.equals("1")) {//团
                        map.put("ktid", ktid);
                        url = "http://api.travel-demo.example:99/api/Itinerary/ct_add";
                    } else if (type.equals("2")) {//开团
                        map.put("sex", TextUtils.isEmpty(commonBean.getSex()) ? "" : commonBean.getSex());//男女限制
                        map.put("age", TextUtils.isEmpty(commonBean.getAge()) ? "" : commonBean.getAge());//年龄
                        map.put("carry", TextUtils.isEmpty(commonBean.getCarry()) ? "" : commonBean.getCarry());
                        map.put("dec", TextUtils.isEmpty(etOtherTiJian.getText().toString().trim()) ? "" : etOtherTiJian.getText().toString().trim());
                        url = "http://api.travel-demo.example:99/api/Itinerary/kt_add";
                    }
                    HttpUtils.postHttpMessage(url, map, LvXingOrderBackBean.class, new RequestCallBack<LvXingOrderBackBean>() {
                        @Override
                        public void requestSuccess(LvXingOrderBackBean json) {
                            stopProgressDialog();
                            if (json.getCode() == 1) {
                                // Saved only when the server accepts the order, so a rejected
                                // order never overwrites the stored name and ID number.
                                PrefUtils.putParameter(ConstantsFiled.cur_idcard_name, etName.getText().toString().trim());
                                PrefUtils.putParameter(ConstantsFiled.cur_idcard_num, etIdcardNum.getText().toString().trim());
                                // The order number returned by the server is what every payment
                                // option in normalPay sends.
                                normalPay(json.getData().getOrder_number());
                            } else {
                                showToastShort(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int error) {
                            stopProgressDialog();
                            showToastLong("服务器连接错误,请稍后重试!");
                        }
                    });
                }
                break;
            // When vip_pt is 0, the membership status is checked before the subsidy turns on. When
            // it is 1, the subsidy turns off locally with no request.
            case R.id.ll_butie://是否使用补贴
                if (vip_pt == 0) {
                    showProgressDialog(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    HttpUtils.postHttpMessage("http://admin.member-demo.example:99/api/apppublic/userType", map, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
                        @Override
                        public void requestSuccess(UserTypeBean userTypeBean) {
                            stopProgressDialog();
                            // This endpoint signals success with status 200, unlike the code 1
                            // used by the travel endpoints.
                            if (userTypeBean.getStatus() == 200) {
                                // A status of 1 or 3 leaves vip_pt at 0 and offers the membership
                                // screen. Only 2 turns the subsidy on and re-quotes the price. Any
                                // other value does nothing.
                                if (userTypeBean.getData().getVip_status() == 1) {
                                    new DialogUtils.Builder(LvXingOrderConfirmActivity.this, true, true, "您还不是会员，无法享受补贴价",
                                            "立即开通会员", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(LvXingOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class);
                                            startActivity(intent);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else if (userTypeBean.getData().getVip_status() == 2) {//会员
                                    vip_pt = 1;
                                    ivMoren.setSelected(true);
                                    tvButieTotalPrice.setVisibility(View.VISIBLE);
                                    getPrice();
                                } else if (userTypeBean.getData().getVip_status() == 3) {//会员到期
                                    new DialogUtils.Builder(LvXingOrderConfirmActivity.this, true, true, "您的会员已到期，无法享受补贴价",
                                            "立即续费会员", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(LvXingOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class);
                                            startActivity(intent);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                }
                            } else {
                                showToastShort(userTypeBean.getMsg());
                            }

                        }

                        @Override
                        public void requestError(String errorMsg, int error) {
                            stopProgressDialog();
                        }
                    });
                } else {
                    // Turning off needs no server check. The next quote is fetched at once without
                    // the subsidy.
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    getPrice();
                }
                // This runs right after the branch above, before any membership reply. When
                // enabling, vip_pt is still 0 here, so the subsidy total is hidden until the
                // status-2 callback shows it.
                if (vip_pt == 0) {
                    tvButieTotalPrice.setVisibility(View.GONE);
                } else {
                    tvButieTotalPrice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /***
     * 选择性别
     */
    private void chooseSex() {
        // The chosen text, "男" or "女", is stored on commonBean as is and shown in tvSex. It is
        // sent as the sex field only for type "2".
        ArrayList<String> bookList = new ArrayList<>();
        bookList.add("男");
        bookList.add("女");
        OptionsPickerView bookTypePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String sex = bookList.get(options1);
                commonBean.setSex(sex);
                tvSex.setText(sex);
            }
        }).setTitleText("请选择性别限制").setDividerColor(getResources().getColor(R.color.gray_cfcfcf)).setCancelColor(getResources().getColor(R.color._888888))
                .setSubmitColor(getResources().getColor(R.color.pink_color)).setTextColorCenter(getResources().getColor(R.color.pink_color))
                .setContentTextSize(20).build();
        bookTypePickerView.setPicker(bookList);
        bookTypePickerView.setSelectOptions();
        bookTypePickerView.show();
    }

    /***
     * 选择儿童限制
     */
    private void chooseChild() {
        // The picked label, "不限" or "禁止", is stored as the carry value even though the local
        // variable is named sex.
        ArrayList<String> bookList = new ArrayList<>();
        bookList.add("不限");
        bookList.add("禁止");
        OptionsPickerView bookTypePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String sex = bookList.get(options1);
                commonBean.setCarry(sex);
                tvChild.setText(sex);
            }
        }).setTitleText("请选择是否携带儿童").setDividerColor(getResources().getColor(R.color.gray_cfcfcf)).setCancelColor(getResources().getColor(R.color._888888))
                .setSubmitColor(getResources().getColor(R.color.pink_color)).setTextColorCenter(getResources().getColor(R.color.pink_color))
                .setContentTextSize(20).build();
        bookTypePickerView.setPicker(bookList);
        bookTypePickerView.setSelectOptions();
        bookTypePickerView.show();
    }

    /***
     * 选择年龄，type 为 "0" 时选最低年龄，否则从 startAge 起选最高年龄
     */
    private void chooseAge(int startAge, String type) {
        // Builds the list of ages to offer. The minimum mode lists 2 to 89. The maximum mode lists
        // from startAge to 89, so the maximum can never be below the minimum.
        ArrayList<String> bookList = new ArrayList<>();
        if ("0".equals(type)) {
            for (int i = 2; i < 90; i++) {
                bookList.add("" + i);
            }
        } else {
            for (int i = startAge; i < 90; i++) {
                bookList.add("" + i);
            }
        }

        OptionsPickerView bookTypePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String age = bookList.get(options1);
                if ("0".equals(type)) {
                    tvAgeDown.setText(age);
                    commonBean.setAge(tvAgeDown.getText().toString().trim());
                } else {
                    tvAgeUp.setText(age);
                    // The maximum is stored as a range. For example, with a minimum of 18 the list
                    // is 18 to 89, and picking index 5 gives "23", so the age becomes "18-23".
                    // Picking only a minimum stores just "18".
                    commonBean.setAge(tvAgeDown.getText().toString().trim() + "-" + tvAgeUp.getText().toString().trim());
                }

            }
        }).setTitleText("请选择年龄").setDividerColor(getResources().getColor(R.color.gray_cfcfcf)).setCancelColor(getResources().getColor(R.color._888888))
                .setSubmitColor(getResources().getColor(R.color.pink_color)).setTextColorCenter(getResources().getColor(R.color.pink_color))
                .setContentTextSize(20).build();
        bookTypePickerView.setPicker(bookList);
        bookTypePickerView.setSelectOptions();
        bookTypePickerView.show();
    }

    /**
     * Shows every period in a dialog, unlike the three-entry grid. Picking one updates the date
     * and price and clears the grid selection.
     */
    public void showChooseBanQi() {
        View view = LayoutInflater.from(App.context).inflate(R.layout.dialog_layout_choose_banqi, null);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tvSubmit);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(LvXingOrderConfirmActivity.this));
        DateBanQiAdapter dateBanQiAdapter = new DateBanQiAdapter(R.layout.item_dialog_banqi_layout);
        recyclerView.setAdapter(dateBanQiAdapter);
        // Offline, the dialog still opens, but its list is empty.
        if (AppUtils.IsHaveInternet(LvXingOrderConfirmActivity.this)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("travel_id", "" + getIntent().getStringExtra("id"));
            HttpUtils.postHttpMessage("http://api.travel-demo.example:99/api/Itinerary/travel_list", map, BanQiInfoListBean.class, new RequestCallBack<BanQiInfoListBean>() {
                @Override
                public void requestSuccess(BanQiInfoListBean json) {
                    if (1 == json.getCode()) {
                        List<BanQiInfoListBean.DataBean> list = json.getData();
                        dateBanQiAdapter.setNewData(list);
                        // Restores the last choice from either list, since choosePositon is
                        // shared.
                        dateBanQiAdapter.setSelection(choosePositon);
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int error) {
                    stopProgressDialog();
                }
            });
        }
        // The size is set after the dialog is shown. For example, a 1080 by 2340 pixel screen
        // gives a dialog of 880 by 1170.
        final AlertDialog dialog01 = new AlertDialog.Builder(LvXingOrderConfirmActivity.this, R.style.Dialog).setView(view).show();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕 宽高
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        WindowManager.LayoutParams params = dialog01.getWindow().getAttributes();
        params.width = widthPixels - 200;
        params.height = heightPixels / 2;
        dialog01.getWindow().setAttributes(params);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog01.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog01.dismiss();
            }
        });
        dateBanQiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateBanQiAdapter.setSelection(position);
                choosePositon = position;
                String bg_date = dateBanQiAdapter.getItem(position).getTitle();
                commonBean.setDate(bg_date);
                tv_hose_time.setText(bg_date);
                getPrice();
                dateBanQiAdapter.notifyDataSetChanged();
                // Clears the grid selection, since the chosen period may not be among the three
                // grid entries.
                LvXingOrderConfirmActivity.this.adapter.setClear(-1);
                dialog01.dismiss();
            }
        });
        // Back presses cannot close the dialog. Only the close icon, the submit text or picking a
        // period dismisses it.
        dialog01.setCancelable(false);
        dialog01.show();
    }

    /***
     * 付款方式
     */
    private void normalPay(String order_number) {
        // Each option posts the order number to its own payment request and hands the reply to the
        // matching payment path. Only the GongHang option shows a progress dialog.
        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                // Here the gateway type is "2" and the WeChat option sends "1". The endpoint and
                // other fields are the same.
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.travel-demo.example:99/api/userindex/userpay", map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {
                        if (json.getCode() == 1) {
                            // The "menpiao" tag is passed along with the server data, and
                            // PayUtils.zfb starts the payment.
                            PayUtils.zfb(json.getData(), "menpiao", LvXingOrderConfirmActivity.this, LvXingOrderConfirmActivity.this);
                        } else {
                            showToastShort(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int error) {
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
                HttpUtils.postHttpMessage("https://api.travel-demo.example:99/api/userindex/userpay", map, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {
                        if (json.getCode() == 1) {
                            // Each PayReq field is copied from the server reply, and the request
                            // goes out through App.wxapi.
                            PayReq request = new PayReq();
                            request.appId = json.getData().getAppid();
                            request.partnerId = json.getData().getPartnerid();
                            request.prepayId = json.getData().getPrepayid();
                            request.nonceStr = json.getData().getNoncestr();
                            request.timeStamp = json.getData().getTimestamp();
                            // When the server leaves packageValue empty, the fixed value
                            // "Sign=WXPay" is used.
                            request.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            request.sign = json.getData().getSign();
                            App.wxapi.sendReq(request);
                        } else {
                            showToastShort(json.getMsg());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int error) {
                        showToastShort("链接服务器失败");
                    }
                });
            }

            @Override
            public void onClickGongHangPay() {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.travel-demo.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        // This endpoint treats code 0 as success, unlike the code 1 used
                        // elsewhere. On success the returned URL opens in CommonWebPayActivity.
                        if (json.getCode() == 0) {
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", "" + json.getData());
                            startActivity(intent);
                        }
                        // The server message is shown whether or not the request succeeded.
                        ToastUtil.toastShortMessage("" + json.getMsg());
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int error) {
                        stopProgressDialog();
                    }
                });
            }
        });

    }

    //接收支付结果事件
    public void onEvent(MyEvent event) {
        // Exact text matching is used. "支付成功" opens the success screen tagged "menpiao" and closes
        // this form, "支付成功web" only closes it, and any other message is ignored.
        String isSucceed = event.getMsg();
        if (TextUtils.equals("支付成功", isSucceed)) {
            showToastShort("支付成功");
            Intent intent = new Intent(App.context, PaySucceedActivity.class);
            intent.putExtra("menpiao", "门票");
            startActivity(intent);
            finish();
        } else if (TextUtils.equals("支付成功web", isSucceed)) {
            finish();
        }
    }
}
