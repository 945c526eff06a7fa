/*
 * Runs the order-confirmation screen for one shop item: it loads the item, its delivery options
 * and the user's default address from the server, then lets the user set quantity, delivery mode,
 * payment gateway and address before placing the order and starting payment. initView binds the
 * views, creates the loading wrapper and registers for EventBus, and initListener reads the intent
 * extras and calls getData, which needs that wrapper to exist. getData fills the screen and stores
 * member_price, free_price, shopinfo and addressID, which the click handlers and sedData read
 * later. The buy button checks getWay and addressID, then sedData creates the order and hands its
 * order number to the payment path chosen by gatewayType. The screen is closed by payment-success
 * events in onEvent, and onActivityResult takes a new address from the address list screen.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.jifen.view.NumberPickerViewTwo;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PaySucceedActivity;
import com.example.yjf.tata.pay.PhpPayUtils;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.shouye.bean.AddticketorderinfoBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.AddressMangeListActivity;
import com.example.yjf.tata.wode.xiaodian.bean.OrderAddInfoBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: (小店 确认订单)
 * <p>
 */
public class QueRenDingDanActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_add_dizhi)
    RelativeLayout rlAddDizhi;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    /**
     * Item details from the last successful getData response; the two delivery buttons read its
     * member price when they recompute the total.
     */
    private OrderAddInfoBean.ShopinfoBean shopinfo;

    /**
     * Wraps rlContent so it can switch between loading, content and error states; created in
     * initView, and getData and the retry listener both depend on it.
     */
    private LoadingLayout wrap;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_buy)
    Button tvBuy;
    @BindView(R.id.tv_name_address)
    TextView tvNameAddress;
    @BindView(R.id.tv_xiangxi_address)
    TextView tvXiangxiAddress;
    @BindView(R.id.tv_phone_address)
    TextView tvPhoneAddress;
    @BindView(R.id.tvYuePaiTitle)
    TextView tvYuePaiTitle;
    @BindView(R.id.purchase_num1)
    NumberPickerViewTwo purchaseNum1;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ciCover)
    CustomShapeImageView ciCover;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ciHead)
    CircleImageView ciHead;
    @BindView(R.id.tvYuePaiContent)
    TextView tvYuePaiContent;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.btn_ziti)
    ShadowLayout btnZiti;
    @BindView(R.id.btn_kuaidi)
    ShadowLayout btnKuaidi;
    @BindView(R.id.ll_peisong_way)
    LinearLayout llPeisongWay;
    @BindView(R.id.rl_ziti_address)
    RelativeLayout rlZitiAddress;
    @BindView(R.id.tv_ziti)
    TextView tvZiti;
    @BindView(R.id.tv_ziti_address)
    TextView tvZitiAddress;
    @BindView(R.id.ll_kuaidi)
    LinearLayout llKuaidi;
    @BindView(R.id.tv_kuaidi)
    TextView tvKuaidi;
    @BindView(R.id.tv_price)
    TextView tvPriceTotal;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.etGoIdCard)
    EditText etGoIdCard;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.ll_genghuan_dizhi)
    LinearLayout llGenghuanDizhi;
    @BindView(R.id.tvTransportPrice)
    TextView tvTransportPrice;
    private String user_id;
    private String phone;
    private String address;
    private String name;
    /**
     * Id of the chosen delivery address; null or empty means none is chosen, which blocks buying
     * in courier mode and is sent as recieve_address in the order.
     */
    private String addressID;
    private String spec_id;
    /**
     * Quantity passed in by the caller, defaulting to 1; the totals set on load and on
     * delivery-button clicks use this value rather than the picker's current count.
     */
    private int numText;
    /**
     * Unit price string from the server; stays null until getData succeeds, so the quantity
     * listener skips recomputing the total until then, and it is sent as the order price.
     */
    private String member_price;
    private String goods_id;
    private String content_id;
    /**
     * Shipping fee string from the server, shown and added to the total when courier delivery
     * applies.
     */
    private String free_price;

    /**
     * Payment gateway code sent to the order step: "1" WeChat, "2" Alipay, "3" ICBC; it starts as
     * "1", the same value that picking rbWechat sets.
     */
    String gatewayType = "1";
    /**
     * Delivery mode: 1 for courier and 2 for self-pickup; it is sent as free_shipping and decides
     * whether an address is required before buying.
     */
    int getWay = 1;

    /**
     * Static handle to the most recent instance, set in initView.
     */
    public static QueRenDingDanActivity instance = null;

    @Override
    protected void initView() {
        // Binding must come first, because every later line in this method uses bound views.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        instance = this;
        tvTitle.setText("确认订单");
        // Registration lets onEvent receive address and payment messages; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        wrap = LoadingLayout.wrap(rlContent);
        wrap.showLoading();
        // After an error, retry shows the spinner again and repeats the whole getData request.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int cheId) {
                // A checked id that is not listed leaves gatewayType as it was.
                switch (cheId) {
                    case R.id.rbWechat:
                        gatewayType = "1";
                        break;
                    case R.id.rbICBC:
                        gatewayType = "3";
                        break;
                    case R.id.rbAlipay:
                        gatewayType = "2";
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑订阅者
    }

    //eventbus
    public void onEvent(MyEvent myEvent) {
        // An address deletion is handled only when the deleted id matches the current addressID;
        // the address is then cleared and the add-address row shown again, so courier buying needs
        // a new choice.
        if (myEvent.getMsg().equals("删除地址了啊") && myEvent.getData().equals(addressID)) {
            addressID = null;
            rlAddDizhi.setVisibility(View.VISIBLE);
            llGenghuanDizhi.setVisibility(View.GONE);
        } else if (TextUtils.equals("支付成功", myEvent.getMsg())) {
            stopProgressDialog();
            showToastShort("支付成功");
            startActivity(new Intent(App.context, PaySucceedActivity.class));
            finish();
        } else if (TextUtils.equals("支付成功web", myEvent.getMsg())) {
            // Web payment success only closes this screen and opens no success page.
            finish();
        }

    }

    @Override
    protected int initContentView() {
        return R.layout.xd_querendingdan_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // These extras must be read before getData, which sends goods_id, user_id and spec_id in
        // its request.
        goods_id = getIntent().getStringExtra("goods_id");
        content_id = getIntent().getStringExtra("content_id");
        user_id = PrefUtils.getString(this, "user_id", "");
        spec_id = getIntent().getStringExtra("spec_id");
        numText = getIntent().getIntExtra("numText", 1);
        purchaseNum1.setMinDefaultNum(1);
        purchaseNum1.setCurrentNum(numText);
        // Each edit to the picker recomputes the total from the picker's current count and the
        // stored unit price.
        purchaseNum1.setOnInputNumberListener(new NumberPickerViewTwo.OnInputNumberListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int i = purchaseNum1.getNumText();
                if (!TextUtils.isEmpty(member_price)) {
                    tvPriceTotal.setText("合计：￥" + BigDecimalUtils.cheng("" + i, member_price));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        getData();
    }


    /**
     * Without a network connection only a toast is shown and the wrapper stays on its loading view
     * until a later attempt.
     */
    private void getData() {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("id", goods_id);
            map.put("guige_id", spec_id);
            HttpUtils.postHttpMessage("http://api.shop-backend.example:99/api/shop/orderaddinfo", map, OrderAddInfoBean.class, new RequestCallBack<OrderAddInfoBean>() {
                @Override
                public void requestSuccess(OrderAddInfoBean json) {
                    // Only code 200 counts as success; any other code shows the error view with
                    // the server's message.
                    if (200 == json.getCode()) {
                        wrap.showContent();
                        shopinfo = json.getShopinfo();
                        String shop_img = shopinfo.getShop_img();
                        if (!TextUtils.isEmpty(shop_img)) {
                            Picasso.with(App.context).load(shop_img).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ciCover);
                        }
                        tvYuePaiTitle.setText(shopinfo.getShop_name());

                        String business_img = shopinfo.getBusiness_img();
                        if (!TextUtils.isEmpty(business_img)) {
                            Picasso.with(App.context).load(business_img).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ciHead);
                        }
                        tvNickName.setText(shopinfo.getBusiness_name());
                        // Kept for later use by the quantity listener, the delivery buttons and
                        // the order request.
                        member_price = shopinfo.getMember_price();
                        tvPrice.setText("¥" + shopinfo.getMember_price());
                        tvYuePaiContent.setText(shopinfo.getGuige());
                        labels.setLabels(shopinfo.getShouhou());

                        String commodity_stocks = shopinfo.getCommodity_stocks();

                        free_price = shopinfo.getFree_price();
                        String free_shipping = shopinfo.getFree_shipping();
                        //判断配送方式选择展示
                        if ("0".equals(free_shipping) || "1".equals(free_shipping)) {
                            llPeisongWay.setVisibility(View.GONE);
                            rlZitiAddress.setVisibility(View.GONE);
                            llKuaidi.setVisibility(View.VISIBLE);
                            getWay = 1;

                            tvTransportPrice.setText("￥" + free_price);
                            tvPriceTotal.setText("合计：￥" + BigDecimalUtils.add(BigDecimalUtils.cheng("" + numText, shopinfo.getMember_price()), free_price));

                        } else if ("2".equals(free_shipping)) {
                            llPeisongWay.setVisibility(View.GONE);
                            rlZitiAddress.setVisibility(View.VISIBLE);
                            llKuaidi.setVisibility(View.GONE);
                            getWay = 2;
                            tvTransportPrice.setText("免费");
                            tvPriceTotal.setText("合计：￥" + BigDecimalUtils.cheng("" + numText, shopinfo.getMember_price()));

                        } else {
                            getWay = 2;
                            btnZiti.setSelected(true);
                            btnKuaidi.setSelected(false);
                            llPeisongWay.setVisibility(View.VISIBLE);
                            rlZitiAddress.setVisibility(View.VISIBLE);
                            llKuaidi.setVisibility(View.GONE);
                            tvTransportPrice.setText("免费");
                            tvPriceTotal.setText("合计：￥" + BigDecimalUtils.add("" + BigDecimalUtils.cheng("" + numText, shopinfo.getMember_price()), free_price));

                        }
                        // The pickup location text is set in every branch, even when its row is
                        // hidden.
                        tvZitiAddress.setText("自提地点：" + shopinfo.getArea_market());

                        // An empty stock value leaves the picker's limits unchanged; a non-numeric
                        // one makes Integer.parseInt throw NumberFormatException.
                        if (!TextUtils.isEmpty(commodity_stocks)) {
                            purchaseNum1.setMaxValue(Integer.parseInt(commodity_stocks))
                                    .setCurrentInventory(Integer.parseInt(commodity_stocks))
                                    .setMinDefaultNum(1)
                                    .setCurrentNum(numText)
                                    .setmOnClickInputListener(new NumberPickerViewTwo.OnClickInputListener() {
                                        @Override
                                        public void onWarningForInventory(int otherNum) {
                                            Toast.makeText(QueRenDingDanActivity.this, "超过最大库存", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onWarningMinInput(int minNum) {
                                            Toast.makeText(QueRenDingDanActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onWarningMaxInput(int maxNum) {
                                            Toast.makeText(QueRenDingDanActivity.this, "超过最大限制量", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }

                        OrderAddInfoBean.AddressBean addressBean = json.getAddress();
                        // With no address object the add-address row is shown, and addressID keeps
                        // its earlier value.
                        if (addressBean == null) {
                            //显示添加地址
                            rlAddDizhi.setVisibility(View.VISIBLE);
                            llGenghuanDizhi.setVisibility(View.GONE);
                        } else {
                            String user_coun = addressBean.getUser_coun();
                            String user_city = addressBean.getUser_city();
                            String user_prov = addressBean.getUser_prov();
                            String address_details = addressBean.getAddress_details();
                            addressID = addressBean.getId();
                            // An address object whose id is empty is treated like having no
                            // address, though its name and phone are still written to the views
                            // below.
                            if (!TextUtils.isEmpty(addressID)) {
                                rlAddDizhi.setVisibility(View.GONE);
                                llGenghuanDizhi.setVisibility(View.VISIBLE);
                            } else {
                                rlAddDizhi.setVisibility(View.VISIBLE);
                                llGenghuanDizhi.setVisibility(View.GONE);
                            }
                            // The full address is province, city, county and detail joined with no
                            // separator.
                            tvXiangxiAddress.setText(user_prov + user_city + user_coun + address_details);
                            name = addressBean.getUser_name();
                            tvNameAddress.setText("收货人：" + name);
                            phone = addressBean.getUser_phone();
                            tvPhoneAddress.setText(phone);
                            address = addressBean.getAddress_details();
                        }
                    } else {
                        wrap.showError();
                        showToastShort(json.getMsg());
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // A transport failure shows the error view, whose retry button calls getData
                    // again.
                    wrap.showError();
                }
            });
        } else {
            showToastShort("请检查网络是否连接");
        }
    }

    /**
     * 提交数据
     */
    private void sedData() {
        // Builds the order from the state collected so far: the picker's current count, the stored
        // unit price, getWay as the delivery mode and addressID, which may be null for pickup.
        Map<String, String> map = new HashMap<>();
        map.put("id", goods_id);
        map.put("content_id", content_id);
        map.put("user_id", user_id);
        map.put("guige_id", spec_id);
        map.put("num", "" + purchaseNum1.getNumText());
        map.put("price", member_price);
        map.put("free_shipping", "" + getWay);
        map.put("recieve_address", addressID);
        map.put("buyer_message", etGoIdCard.getText().toString().trim());
        HttpUtils.postHttpMessage("http://api.shop-backend.example:99/api/shop/orderadd", map, AddticketorderinfoBean.class, new RequestCallBack<AddticketorderinfoBean>() {
            @Override
            public void requestSuccess(AddticketorderinfoBean json) {
                // On code 200 the returned order number goes to the gateway chosen by gatewayType;
                // a 200 response with no content starts no payment.
                if (json.getCode() == 200) {
                    AddticketorderinfoBean.ContentBean content = json.getContent();
                    if (content != null) {
                        String order_number = content.getOrder_number();
                        if ("1".equals(gatewayType)) {//微信
                            PhpPayUtils.wx(order_number);
                        } else if ("2".equals(gatewayType)) {//支付宝
                            PhpPayUtils.zfb(order_number, QueRenDingDanActivity.this, "shangpin");
                        } else {//工商银行
                            Map<String, String> postMap = new HashMap<>();
                            postMap.put("order_id", order_number);
                            showProgressDialog(false);
                            // The ICBC request returns a page address in data, which is opened in
                            // CommonWebPayActivity.
                            HttpUtils.postHttpMessage("https://video.shop-backend.example/api/Icbc/icbcpay", postMap, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                                @Override
                                public void requestSuccess(WebPayBean json) {
                                    // This endpoint reports success with code 0, not the 200 used
                                    // by the other requests here.
                                    if (json.getCode() == 0) {//此处0才是成功
                                        Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                                        intent.putExtra("url", "" + json.getData());
                                        startActivity(intent);
                                    }
                                    // The server message is shown whether or not the request
                                    // succeeded.
                                    ToastUtil.toastShortMessage("" + json.getMsg());
                                    stopProgressDialog();

                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    stopProgressDialog();
                                }
                            });

                        }
                    }

                } else {
                    showToastShort(json.getMsg());
                }
                // Closes the dialog opened by the buy button on every response that reaches
                // requestSuccess, whatever its code.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A transport failure closes the dialog without any message to the user.
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1112 with data is handled, and requestCode is not checked. Each extra
        // replaces the stored value only when it is non-empty, so a result carrying just an id
        // keeps the earlier name, phone and address text.
        if (1112 == resultCode && data != null) {
            String tel = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(tel)) {
                phone = tel;
            }
            String address1 = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address1)) {
                address = address1;
            }
            String address_id = data.getStringExtra("address_id");
            if (!TextUtils.isEmpty(address_id)) {
                addressID = address_id;
            }
            String name1 = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name1)) {
                name = name1;
            }
            // The address views are refreshed only once an id is known, whether it came from this
            // result or from before.
            if (!TextUtils.isEmpty(addressID)) {
                llGenghuanDizhi.setVisibility(View.VISIBLE);
                rlAddDizhi.setVisibility(View.GONE);
                tvXiangxiAddress.setText("收货地址：" + address);
                tvPhoneAddress.setText(phone);
                tvNameAddress.setText("收货人：" + name);
                LogUtil.i("王小明_选择地址2", addressID);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.ll_common_back, R.id.rl_add_dizhi, R.id.tv_buy,R.id.ll_genghuan_dizhi, R.id.btn_ziti, R.id.btn_kuaidi})
    public void onClick(View view) {
        // The same address-list intent, with type "1", serves both the add-address and
        // change-address clicks.
        Intent intent = new Intent(this, AddressMangeListActivity.class);
        intent.putExtra("type", "1");
        switch (view.getId()) {
            // Switching to pickup makes delivery free and drops the fee from the total.
            case R.id.btn_ziti:
                getWay = 2;
                btnZiti.setSelected(true);
                btnKuaidi.setSelected(false);
                rlZitiAddress.setVisibility(View.VISIBLE);
                llKuaidi.setVisibility(View.GONE);
                tvTransportPrice.setText("免费");
                tvPriceTotal.setText("合计：￥" + BigDecimalUtils.cheng("" + numText, shopinfo.getMember_price()));

                break;
            case R.id.btn_kuaidi:
                // Switching to courier shows the fee and adds free_price to the total; buying will
                // then need an address.
                getWay = 1;
                tvTransportPrice.setText("￥" + free_price);

                btnZiti.setSelected(false);
                btnKuaidi.setSelected(true);
                rlZitiAddress.setVisibility(View.GONE);
                llKuaidi.setVisibility(View.VISIBLE);
                tvPriceTotal.setText("合计：￥" + BigDecimalUtils.add("" + BigDecimalUtils.cheng("" + numText, shopinfo.getMember_price()), free_price));
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_genghuan_dizhi:
                startActivityForResult(intent, 111);
                break;
            case R.id.rl_add_dizhi:
                startActivityForResult(intent, 111);
                break;
            case R.id.tv_buy:
                // Buying goes ahead for pickup, or for courier once an address id is set; for
                // example getWay 1 with no addressID only shows a prompt to choose an address.
                if (getWay == 2 || !TextUtils.isEmpty(addressID)) {
                    // The dialog opened here is closed by sedData's callbacks.
                    showProgressDialog(true);
                    sedData();
                } else {
                    showToastShort("请选择收货地址");
                }
                break;
        }
    }
}
