/*
 * Shows one shop order's details to the seller, fetched by its order number, and offers the
 * actions that fit the order's current state. forWard passes the number as the "order_num" extra,
 * initData reads it, and getDataFromNet posts it to the order-info endpoint. The success callback
 * fills the views, keeps the response and a few of its values in fields, hides every
 * state-specific control, and then shows only those that match type_name. The click handlers read
 * those fields to ship, answer or withdraw a refund, chat, or track the parcel. Each successful
 * action, and some EventBus events, reload the page through getDataFromNet.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BasePHPBean;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BindKuaiDiDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.ShopOrderInfoBean;
import com.example.yjf.tata.wode.dingdan.TuiKuanActivity;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.wode.xiaodian.utils.BindFaHuoDialog;
import com.example.yjf.tata.wode.xiaodian.utils.TuiKuanDialog;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class XdGoodsOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title_part)
    LinearLayout llTitlePart;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.tv_name_tel)
    TextView tvNameTel;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.civ_goods)
    CustomShapeImageView civGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.layout_goods_info)
    ConstraintLayout layoutGoodsInfo;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.tv_goods_date)
    TextView tvGoodsDate;
    @BindView(R.id.tv_use_rule)
    TextView tvUseRule;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ll_daifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.ll_daituikuan)
    LinearLayout llDaituikuan;
    @BindView(R.id.ll_daituihuo)
    LinearLayout llDaituihuo;
    @BindView(R.id.tv_shifukuan)
    TextView tvShifukuan;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.btCopy)
    Button btCopy;
    @BindView(R.id.btFaHuo)
    Button btFaHuo;
    @BindView(R.id.btQuXiao)
    Button btQuXiao;
    @BindView(R.id.btTuiKuan)
    Button btTuiKuan;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.linearLayout8)
    LinearLayout linearLayout8;
    @BindView(R.id.btn_wuliu2)
    ShadowLayout btnWuliu2;
    @BindView(R.id.linearLayout12)
    LinearLayout linearLayout12;
    @BindView(R.id.btn_wuliu3)
    ShadowLayout btnWuliu3;
    @BindView(R.id.btn_tuikuan)
    ShadowLayout btnTuikuan;
    @BindView(R.id.btn_cancel_tuikuan)
    ShadowLayout btnCancelTuikuan;
    @BindView(R.id.btn_pingjia)
    ShadowLayout btnPingjia;
    @BindView(R.id.btn_wuliu_look)
    ShadowLayout btn_wuliu_look;
    @BindView(R.id.btn_wuliu)
    ShadowLayout btnWuliu;


    /**
     * Last order payload from getDataFromNet; the shop-link and goods-link click handlers read
     * seller and goods ids from it.
     */
    private ShopOrderInfoBean.ContentBean content;
    /**
     * Shop name from the response, used as the chat partner's display name in the tvChat handler.
     */
    private String kefu_name;
    /**
     * User id from the order response; the tvChat handler opens the chat with this id.
     */
    private String related_user_id;
    /**
     * Order number taken from the launching intent; it is the key for loading the order, shipping,
     * the refund screen and withdrawing a refund.
     */
    private String order_num;
    /**
     * Order number as returned by the server; only the refund popup uses it, while other requests
     * use order_num.
     */
    private String order_number;
    private String recieve_address;
    /**
     * Created only when the loaded order is in state "1", so the shipping buttons and EVENT_KUAIDI
     * events depend on that branch having run.
     */
    private BindFaHuoDialog bindKuaiDiDialog;
    /**
     * Likewise assigned only in the state "1" branch; btQuXiao shows it.
     */
    private TuiKuanDialog tuiKuanDialog;
    /**
     * Courier number from the last load; an empty value stops the tracking page from opening.
     */
    private String courier_number;

    /**
     * Entry point for other screens: the order number travels as the "order_num" extra that
     * initData reads back.
     */
    public static void forWard(Context context, String orderNum) {

        Intent intent = new Intent(context, XdGoodsOrderDetailsActivity.class);
        intent.putExtra("order_num", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Keeps the panel's original layout background so that a reload can undo the red colour
        // set for refund states.
        daifahuoBg = llDaifahuo.getBackground();
        // Subscribes onEvent to the default bus; onDestroy unregisters it so the finished activity
        // gets no more events.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("订单详情");
        // Wraps the scroll view so it can switch between loading, content and error states; it
        // starts in loading until the first response arrives.
        wrap = LoadingLayout.wrap(scrollView);
        wrap.showLoading();
        // Retry from the error view shows the spinner again and repeats the same order request.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

    }

    private LoadingLayout wrap;
    private Drawable daifahuoBg;

    @Override
    protected void initData() {
        // Null if the activity was started without forWard's extra, in which case the request is
        // sent with a null order number.
        order_num = getIntent().getStringExtra("order_num");
        getDataFromNet();

    }

    @Override
    protected void initListener() {

    }

    /**
     * Loads the order and rebuilds the whole screen from it; every refresh path in this class,
     * including retry, events and successful actions, goes through here.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        HttpUtils.postHttpMessage("http://api.shop-service.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {
            @Override
            public void requestSuccess(ShopOrderInfoBean json) {
                // Only code 200 counts as success; any other code or a transport failure shows the
                // error view with its retry button.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    tvNameTel.setText(json.getContent().getUser_name_phone());
                    recieve_address = json.getContent().getRecieve_address();
                    // An empty receive address falls back to the area/market text, so tvAddress
                    // always shows one of the two.
                    if (!TextUtils.isEmpty(recieve_address)) {
                        tvAddress.setText(json.getContent().getRecieve_address());
                    } else {
                        //接口没有地址
                        tvAddress.setText(json.getContent().getArea_market());
                    }

                    tvGoodsName.setText("" + json.getContent().getShop_name());
                    kefu_name = json.getContent().getShop_name();
                    // The chat target is this response's user_id, not the seller id that the shop
                    // link uses.
                    related_user_id = json.getContent().getUser_id();

                    shopName.setText(json.getContent().getShop_name());


                    // Stored before the views below read it, because click handlers later use the
                    // same object.
                    content = json.getContent();
                    order_number = content.getOrder_number();
                    Glide.with(XdGoodsOrderDetailsActivity.this).load(json.getContent().getShop_img())
                            .into(civGoods);
                    Glide.with(XdGoodsOrderDetailsActivity.this).load(json.getContent().getSeller_img()).into(ivShop);
                    // Builds the total line from count and paid price, e.g. num 2 and pay_price
                    // 59.80 gives "共2件商品 ￥59.80".
                    tvShifukuan.setText("共" + json.getContent().getNum() + "件商品 ￥" + content.getPay_price());
                    tvOrderNum.setText(content.getOrder_number());
                    tvOrderTime.setText(content.getSys_time());
                    tvUseRule.setText(content.getGuige_info());
                    goodsNum.setText("x" + content.getNum());
                    labels.setLabels(content.getOrder_fu_list());
                    tvGoodsPrice.setText("￥" + content.getShop_price());
                    courier_number = content.getCourier_number();
                    // Codes "0", "1" and "2" each map to a fixed payment label; any other code
                    // clears the field.
                    String gatewayType = json.getContent().getGatewayType();
                    switch (gatewayType) {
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
                    // Shipping: "2" shows self-pickup, "0" shows free shipping, and any other
                    // value, null included, shows the fee from free_price.
                    if ("2".equals(json.getContent().getFree_shipping())) {
                        tvYunfei.setText("自提");
                    } else if ("0".equals(json.getContent().getFree_shipping())) {
                        tvYunfei.setText("包邮");
                    } else {
                        tvYunfei.setText("￥" + json.getContent().getFree_price());
                    }
                    // Resets every state-dependent control first, because a reload can change
                    // state and would otherwise keep buttons from the previous one.
                    llDaifahuo.setVisibility(View.VISIBLE);
                    llDaifahuo.setBackground(daifahuoBg);
                    btFaHuo.setVisibility(View.GONE);
                    btCopy.setVisibility(View.GONE);
                    btTuiKuan.setVisibility(View.GONE);
                    btn_wuliu_look.setVisibility(View.GONE);
                    llDaishouhuo.setVisibility(View.GONE);
                    llDaituikuan.setVisibility(View.GONE);
                    llDaituihuo.setVisibility(View.GONE);
                    btnTuikuan.setVisibility(View.GONE);
                    btnCancelTuikuan.setVisibility(View.GONE);
                    btnPingjia.setVisibility(View.GONE);
                    // Each state code turns on its own controls and label; a code matching no case
                    // leaves everything hidden and the state text unchanged.
                    String type_name = json.getContent().getType_name();
                    switch (type_name) {
                        case "1":
                            // State "1" (awaiting shipment): the ship and copy buttons appear and
                            // both dialogs are created here with their listeners.
                            btFaHuo.setVisibility(View.VISIBLE);
                            btCopy.setVisibility(View.VISIBLE);
                            tvState.setText("待发货");
                            // Its dismiss listener only logs the reason and builds a local map; no
                            // request is sent from it.
                            tuiKuanDialog = new TuiKuanDialog();
                            tuiKuanDialog.setOnDismissListener(new TuiKuanDialog.onDismissListener() {
                                @Override
                                public void dialogDismiss(String reason) {
                                    Log.e("zhzhzhhzhz", "~~~" + reason);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("order_number", order_num);
                                    map.put("order_number", reason);
                                }
                            });
                            // When the seller confirms courier name and tracking number, they are
                            // posted with the intent's order number to mark the order shipped.
                            bindKuaiDiDialog = new BindFaHuoDialog();
                            bindKuaiDiDialog.setOnDismissListener(new BindFaHuoDialog.onDismissListener() {
                                @Override
                                public void dialogDismiss(String express_delivery_name, String express_delivery_order) {

                                    Map<String, String> map = new HashMap<>();
                                    map.put("order_number", order_num);
                                    map.put("express_delivery_name", express_delivery_name);
                                    map.put("express_delivery_order", express_delivery_order);

                                    // Status 200 reloads the order so the new state and courier
                                    // number appear; any other status shows the error view; the
                                    // server message is toasted in both cases.
                                    HttpUtils.postHttpMessage("http://api.shop-service.example:99/api/shop/express_delivery_fh", map, BasePHPBean.class, new RequestCallBack<BasePHPBean>() {
                                        @Override
                                        public void requestSuccess(BasePHPBean json) {
                                            if (json.getStatus() == 200) {

                                                wrap.showLoading();
                                                getDataFromNet();
                                            } else {
                                                wrap.showError();
                                            }
                                            showToastShort(json.getMsg());
                                        }

                                        @Override
                                        public void requestError(String errorMsg, int errorType) {
                                            wrap.showError();
                                        }
                                    });
                                }
                            });
                            break;
                        // States "2" to "4" (awaiting receipt, not yet reviewed, reviewed) show
                        // copy and tracking and differ only in the label.
                        case "2":
                            btCopy.setVisibility(View.VISIBLE);
                            btn_wuliu_look.setVisibility(View.VISIBLE);
                            tvState.setText("待收货");

                            break;
                        case "3":
                            btn_wuliu_look.setVisibility(View.VISIBLE);
                            tvState.setText("未评价");
                            btCopy.setVisibility(View.VISIBLE);

                            break;
                        case "4":
                            btn_wuliu_look.setVisibility(View.VISIBLE);
                            tvState.setText("已评价");
                            btCopy.setVisibility(View.VISIBLE);

                            break;
                        case "5":
                            //仅退款
                            tvState.setText("仅退款");
                            btn_wuliu_look.setVisibility(View.VISIBLE);
                            // Refund states "5" to "7" turn the status panel red; the reset at the
                            // top restores the saved drawable on the next load.
                            llDaifahuo.setBackgroundColor(getResources().getColor(R.color.red));
                            // States "5" and "6" show btTuiKuan, which opens the approve/refuse
                            // popup; state "7" (refunded) only offers tracking.
                            btTuiKuan.setVisibility(View.VISIBLE);
                            break;
                        case "6":
                            llDaifahuo.setBackgroundColor(getResources().getColor(R.color.red));
                            tvState.setText("退货退款");
                            btn_wuliu_look.setVisibility(View.VISIBLE);
                            btTuiKuan.setVisibility(View.VISIBLE);

                            break;
                        case "7":
                            llDaifahuo.setBackgroundColor(getResources().getColor(R.color.red));
                            tvState.setText("已退款");
                            btn_wuliu_look.setVisibility(View.VISIBLE);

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

    @OnClick({R.id.ll_common_back, R.id.ll_title_part, R.id.tvChat, R.id.btn_wuliu_look, R.id.layout_goods_info, R.id.btn_wuliu, R.id.btn_wuliu2, R.id.btFaHuo, R.id.btCopy,
            R.id.btQuXiao, R.id.btTuiKuan, R.id.btn_tuikuan, R.id.btn_wuliu3, R.id.btn_cancel_tuikuan, R.id.btn_pingjia})
    public void onClick(View view) {
        // One handler for every bound click; each case below reads fields set by the last
        // successful load.
        switch (view.getId()) {
            // Both shipping buttons open the same dialog, which exists only after a load in state
            // "1".
            case R.id.btn_wuliu3:
            case R.id.btFaHuo:
                bindKuaiDiDialog.show(getSupportFragmentManager(), BindKuaiDiDialog.class.getSimpleName());
                break;
            //订单复制
            case R.id.btCopy:
                // Copies the address text currently shown in tvAddress, which may be the
                // area/market fallback, as plain text with an empty label.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("", "" + tvAddress.getText()));//将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                showToastShort("已复制");
                break;
            //联系商家
            case R.id.tvChat:
                // Users who are not logged in go to the first login step instead of the chat.
                if (AppUtils.IsLogin()) {
                    // App.use_im chooses the chat route: the IM kit's single chat built from a
                    // ChatInfo, or GotoChatUtil.jump with the user id alone.
                    if (App.use_im) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);//设置会话类型 这里是 私聊
                        chatInfo.setId(related_user_id);
                        // This one user id gets a fixed chat name; every other id uses the shop
                        // name from the order.
                        if("123456789".equals(related_user_id)){
                            chatInfo.setChatName("官方自营旗舰店");//昵称
                        }else {
                            chatInfo.setChatName(kefu_name);//昵称
                        }

                        GotoChatUtil.jumpTencentIM(chatInfo);
                    } else {
                        GotoChatUtil.jump(related_user_id);
                    }
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

            //退款
            case R.id.btn_tuikuan:
                // Opens the refund screen keyed by the intent's order number; this screen does not
                // reload when it returns.
                Intent intent = new Intent(this, TuiKuanActivity.class);
                intent.putExtra("order_number", order_num);
                startActivity(intent);
                break;
            // Shows the dialog created in the state "1" branch; its confirmation sends nothing.
            case R.id.btQuXiao:
                tuiKuanDialog.show(getSupportFragmentManager(), BindKuaiDiDialog.class.getSimpleName());

                break;
            // Passes the server's order_number into the popup, and tuikuan posts it.
            case R.id.btTuiKuan:

                showPopupWindow(order_number);
                break;
            case R.id.btn_cancel_tuikuan:
                //撤销退款
                cheXiao(order_num);
                break;

            // The shop page opens only when the loaded order has a seller id; otherwise the tap
            // does nothing.
            case R.id.ll_title_part:
                if (!TextUtils.isEmpty(content.getSeller_id()))
                startActivity(new Intent(getContext(), DianPuXiangQingActivity.class)
                        .putExtra("shop_id", content.getSeller_id()));
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_wuliu_look:
                // Without a courier number there is nothing to look up, so the user gets a toast
                // and no page opens.
                if(TextUtils.isEmpty(courier_number)){
                    //为空
                    showToastShort("卖家未填写快递单号");
                    return;
                }
                // Shows an external tracking page in the app's web screen, with the courier number
                // appended as the query value and "物流查询" as the page type.
                Intent intentWeb = new Intent(this, CommonWebActivity.class);

                intentWeb.putExtra("url",
                        "https://m.kuaidi100.com/result.jsp?nu=" + courier_number);
                intentWeb.putExtra("type", "物流查询");
                startActivity(intentWeb);
                break;
            // Opens the goods page using the order's refer_id; the "" prefix turns it into a
            // string even if it is not one.
            case R.id.layout_goods_info:
                Intent intentShangpin = new Intent(App.context, ShiPinGoodsContentActivity.class);
                intentShangpin.putExtra("goods_id", "" + content.getRefer_id());
                startActivity(intentShangpin);
                break;
            default:
                break;
        }
    }

    /**
     * Reuses a generic bottom popup layout, renaming its first two rows to approve (red) and
     * refuse (yellow) a refund.
     */
    public void showPopupWindow(final String order_num) {
        final PopupWindow pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        final LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击popupWindow外面的区域 popupWindow消失的属性设置
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable set above, focus and outside touch let a tap
        // outside the popup or the back key close it.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        pop.setContentView(view);

        // The popup's root view fills the screen behind the panel, so its click listener acts as
        // tap-outside-to-close.
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
        TextView tv_photo_book = (TextView) view.findViewById(R.id.tv_photo_book);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        tv_take_photo.setText("同意退款");
        tv_take_photo.setTextColor(getResources().getColor(R.color.red));
        tv_photo_book.setText("拒绝退款");
        tv_photo_book.setTextColor(getResources().getColor(R.color.yellow));


        //点击其他区域
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit path dismisses the popup and clears the slide-in animation started on
                // ll_popup.
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //同意退款
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" is sent as the approve decision and "2", below, as the refuse decision; the
                // popup closes right after the request starts, without waiting for its result.
                tuikuan(order_num, "1");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //拒绝退款
        tv_photo_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tuikuan(order_num, "2");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //退出
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //出现动画
        Animation in = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        ll_popup.startAnimation(in);
        // The animation is started before showAtLocation so the panel slides in from the bottom as
        // the popup appears.
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the seller's refund decision with the logged-in user id stored in preferences; type is
     * "1" to approve or "2" to refuse.
     */
    private void tuikuan(String order_number, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_number);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("type", type);
        // The progress dialog is stopped on both success and error, so it cannot stay on screen
        // after the request ends.
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.shop-service.example:99/api/shop/shop_refund_sh", map, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
            @Override
            public void requestSuccess(CommonSuccessBean json) {

                // Only status 200 reloads the order; other statuses close the progress dialog
                // silently, with no toast and no error view.
                if (200 == json.getStatus()) {
                    getDataFromNet();
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Asks for confirmation, then asks the order service to withdraw the refund request by sending
     * request_refund "0" with the device id.
     */
    private void cheXiao(final String order_number) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_queren = (TextView) view.findViewById(R.id.tv_queren);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);


        tv_content.setText("是否撤销申请？");
        // The dialog uses a custom layout and is shown at once, so its window exists when its size
        // is changed below.
        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog)
                .setView(view)
                .show();


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params =
                dialog01.getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 80% and height 50% of the screen, e.g. a 1080×1920 display gives an 864×960
        // dialog; the int casts drop fractions.
        params.width = (int) (width * 0.8);     //宽度设置为屏幕的0.8
        params.height = (int) (height * 0.5);
        dialog01.getWindow().setAttributes(params);

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network connection the tap does nothing and the dialog stays open.
                if (AppUtils.IsHaveInternet(XdGoodsOrderDetailsActivity.this)) {
                    showProgressDialog(false);
                    String url = "http://203.0.113.10:8082/tt/tt_order/updateorderrequestrefund.do";
                    OkHttpUtils
                            .post()
                            .url(url)
                            .addParams("device_id", AppUtils.getId(XdGoodsOrderDetailsActivity.this))
                            .addParams("order_number", order_number)
                            .addParams("request_refund", "0")
                            .build()
                            .execute(new com.zhy.http.okhttp.callback.Callback() {
                                @Override
                                public Object parseNetworkResponse(Response response) throws IOException {
                                    // The body is read and parsed here; the toast, dismiss, reload
                                    // and event are posted through App.handler instead of being
                                    // run in this method.
                                    String jsonString = response.body().string();

                                    if (!TextUtils.isEmpty(jsonString)) {
                                        final CallSuccessBean bean = JsonUtil.parseJsonToBean(jsonString, CallSuccessBean.class);
                                        if (bean != null) {
                                            final int code = bean.getCode();
                                            final String msg = bean.getMsg();

                                            // Only code 200 closes the dialog, reloads this order
                                            // and broadcasts the refresh event; any other code
                                            // leaves the dialog open with no message.
                                            if (200 == code) {
                                                App.handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showToastShort(msg);
                                                        dialog01.dismiss();
                                                        wrap.showLoading();
                                                        getDataFromNet();
                                                        // This event is also received by this activity's own
                                                        // onEvent, which shows loading and fetches the order
                                                        // a second time.
                                                        EventBus.getDefault().post(new MyEvent("刷新全部订单"));
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    // The raw JSON is returned as the result object that
                                    // onResponse receives.
                                    return jsonString;
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    // Both the error and success paths stop the progress dialog
                                    // shown before the request.
                                    stopProgressDialog();
                                }

                                @Override
                                public void onResponse(Object response) {
                                    stopProgressDialog();
                                }
                            });
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Cancel only closes the dialog; nothing is sent.
                dialog01.dismiss();
            }
        });

        // Not cancelable, so back and outside taps do not close it; only the two buttons or a
        // successful withdrawal do.
        dialog01.setCancelable(false);
        dialog01.show();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus callback: the refresh message reloads this order, and the courier event passes its
     * data into the shipping dialog.
     */
    public void onEvent(MyEvent myEvent) {
        if (myEvent.getMsg().equals("刷新全部订单")) {
            wrap.showLoading();
            getDataFromNet();
        } else if (ConstantsFiled.EVENT_KUAIDI.equals(myEvent.getMsg())) {
            // This data is handed to bindKuaiDiDialog, which is only set after a load in state
            // "1".
            String msg1 = myEvent.getData();
            bindKuaiDiDialog.setKuaiDiNum(msg1);
        }
    }

    /**
     * Returns the activity itself, for the clipboard lookup and the shop-page intent.
     */
    private Context getContext() {
        return this;
    }

    @Override
    protected int initContentView() {
        // Layout inflated by BaseActivity; it must contain every view id bound above.
        return R.layout.activity_order_details_xd;
    }
}
