/*
 * Shows one shop order, identified by an order number from the launching Intent, and lets the user
 * confirm pickup of the goods. forWard starts the screen with that number. initView binds the
 * views, registers for EventBus events and wraps the scroll view in a loading layout. initData
 * reads the number and calls getDataFromNet, which posts it to the server and fills the views from
 * the reply. The field content keeps the last loaded order for the goods-info click, and a
 * confirmed pickup or a "refresh all orders" event triggers a fresh load.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.ShopOrderInfoBean;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认提货详情
 */
public class GoodsSureOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name_tel)
    TextView tvNameTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.civ_goods)
    CustomShapeImageView civGoods;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.tv_shifukuan)
    TextView tvShifukuan;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_use_rule)
    TextView tvUseRule;
    @BindView(R.id.tv_goods_date)
    TextView tvGoodsDate;
    @BindView(R.id.layout_goods_info)
    ConstraintLayout layoutGoodsInfo;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.linearLayout12)
    LinearLayout linearLayout12;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.btn_tuikuan)
    ShadowLayout btnTuikuan;
    @BindView(R.id.btn_wuliu)
    ShadowLayout btnWuliu;
    @BindView(R.id.btn_pingjia)
    ShadowLayout btnPingjia;
    @BindView(R.id.btn_wuliu2)
    ShadowLayout btnWuliu2;
    @BindView(R.id.btn_jindu)
    ShadowLayout btnJindu;
    @BindView(R.id.btn_shouhuo)
    ShadowLayout btnShouhuo;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.btn_cancel_tuikuan)
    ShadowLayout btnCancelTuikuan;
    @BindView(R.id.btn_wuliu3)
    ShadowLayout btnWuliu3;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.ll_daifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.ll_daituihuo)
    LinearLayout llDaituihuo;
    @BindView(R.id.ll_daituikuan)
    LinearLayout llDaituikuan;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.sureOrder)
    Button sureOrder;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.ll_title_part)
    LinearLayout llTitlePart;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.linearLayout8)
    LinearLayout linearLayout8;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    /**
     * Read from the "order_num" extra; the detail request sends it under the key "order_num" and
     * the pickup request under "order_number".
     */
    private String order_num;
    /**
     * Switches the scroll view between loading, content and error states; it is created in
     * initView, which must run before any request callback touches it.
     */
    private LoadingLayout wrap;
    /**
     * Set only when a detail request returns code 200, so it stays null until the first successful
     * load.
     */
    private ShopOrderInfoBean.ContentBean content;

    @Override
    protected int initContentView() {
        return R.layout.activity_tihuo_sure;
    }

    @Override
    protected void initView() {
        // Binding must come first, because rlTitle, tvTitle and scrollView are used just below.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; while registered, onEvent receives posted
        // MyEvent objects.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("订单详情");
        wrap = LoadingLayout.wrap(scrollView);
        wrap.showLoading();
        // Shown on the error state; it goes back to loading and repeats the detail request.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });


    }

    /**
     * The extra key here must match the one read in initData, or the order number arrives as null.
     */
    public static void forWard(Context context, String order_num) {
        Intent intent = new Intent(context, GoodsSureOrderDetailsActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null would then go into
        // the request map.
        order_num = getIntent().getStringExtra("order_num");
        getDataFromNet();
    }

    /**
     * Posts the order number; a reply with code 200 fills the views, while any other code or a
     * transport error shows the error state with its retry listener.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.shop-app.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {


            @Override
            public void requestSuccess(ShopOrderInfoBean json) {
                // The reply can arrive after the screen has closed, so returning here keeps the
                // callback off the views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // Only 200 counts as success here, unlike the pickup request, which treats code 1
                // as success.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    // Concatenating "" turns a null getter result into the text "null" instead of
                    // passing null to setText.
                    tvNameTel.setText(json.getContent().getUser_name_phone() + "");
                    tvAddress.setText(json.getContent().getRecieve_address() + "");
                    shopName.setText(json.getContent().getShop_name() + "");
                    // Kept so the goods-info click can read the referred goods id later.
                    content = json.getContent();
                    Glide.with(GoodsSureOrderDetailsActivity.this).load(json.getContent().getShop_img()).into(civGoods);
                    Glide.with(GoodsSureOrderDetailsActivity.this).load(json.getContent().getSeller_img()).into(ivShop);
                    // For example, a num of 3 and a pay price of 59.00 display as "共3件商品 ￥59.00".
                    tvShifukuan.setText("共" + json.getContent().getNum() + "件商品 ￥" + content.getPay_price());
                    tvOrderNum.setText(content.getOrder_number() + "");
                    tvOrderTime.setText(content.getSys_time() + "");
                    tvUseRule.setText(content.getGuige_info() + "");
                    goodsNum.setText("x" + content.getNum());
                    labels.setLabels(content.getOrder_fu_list());
                    tvGoodsName.setText(json.getContent().getShop_name() + "");
                    tvGoodsPrice.setText("￥" + content.getShop_price() + "");

                    // A value of "2" shows the self-pickup label and "0" the free-shipping label;
                    // any other value, null included, shows the freight price with a currency
                    // sign.
                    if ("2".equals(json.getContent().getFree_shipping())) {
                        tvYunfei.setText("自提");
                    } else if ("0".equals(json.getContent().getFree_shipping())) {
                        tvYunfei.setText("包邮");
                    } else {
                        tvYunfei.setText("￥" + json.getContent().getFree_price());
                    }


                    // A switch on a String needs a non-null value, since Java throws
                    // NullPointerException for a null string; codes 0, 1 and 2 map to balance,
                    // Alipay and WeChat, and any other code leaves the text blank.
                    switch (json.getContent().getGatewayType()) {
                        case "0":
                            tvOrderPayWay.setText("余额");
                            break;
                        case "1":
                            tvOrderPayWay.setText("支付宝");
                            break;
                        case "2":
                            tvOrderPayWay.setText("微信");
                            break;

                        default:
                            tvOrderPayWay.setText("");
                            break;
                    }
                } else {
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }


    @Override
    protected void initListener() {

    }

    /**
     * Only the back button, sureOrder and the goods-info block have a case; clicks on the other
     * listed views fall through the switch with no action.
     */
    @OnClick({R.id.ll_common_back, R.id.btn_wuliu, R.id.sureOrder, R.id.btn_shouhuo, R.id.btn_jindu, R.id.btn_wuliu2, R.id.btn_wuliu3, R.id.ll_title_part,
            R.id.layout_goods_info, R.id.btn_tuikuan, R.id.btn_pingjia, R.id.btn_cancel_tuikuan, R.id.ll_order_kuaizhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.sureOrder:
                queRenShouHuo();
                break;
            case R.id.layout_goods_info:
                // Depends on content from a successful load; refer_id is converted to a string and
                // passed as "goods_id".
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                intent.putExtra("goods_id", content.getRefer_id() + "");
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering events to the finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The greenrobot EventBus of this package delivers events to public methods named onEvent by
     * parameter type, so the name must stay as it is.
     */
    @SuppressWarnings("unused")
    public void onEvent(MyEvent event) {
        // The refresh message reloads the order so that its details match a change made elsewhere.
        if (event.getMsg().equals("刷新全部订单")) {
            wrap.showLoading();
            getDataFromNet();
        } else {
            ConstantsFiled.EVENT_KUAIDI.equals(event.getMsg());
        }
    }

    /**
     * 提货
     */
    private void queRenShouHuo() {
        // Only the confirm button sends the pickup request; the cancel button just dismisses the
        // dialog.
        new DialogUtils.Builder(this, true, true, "您是否确认提货?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The progress dialog stays up until either callback below stops it.
                showProgressDialog(true);

                Map<String, String> map = new HashMap<>();
                // The user id comes from stored preferences and is sent alongside the order
                // number.
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);
                HttpUtils.postHttpMessage("http://api.shop-app.example:99/api/shop/market_verif", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // Code 1 means the pickup was accepted; the details are then reloaded and
                        // the button is greyed out and made unclickable, so the same order cannot
                        // be confirmed twice from this screen.
                        if (json.getCode() == 1) {
                            getDataFromNet();

                            sureOrder.setBackgroundResource(R.drawable.gray_4_deep_shape);
                            sureOrder.setText("已确认");
                            sureOrder.setClickable(false);
                            sureOrder.setFocusable(false);
                        }
                        // The server's message is shown whether or not the code was 1.
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        // A transport failure shows a fixed connection-failed text, because no
                        // server message is available.
                        showToastShort("连接服务器失败");
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
}
