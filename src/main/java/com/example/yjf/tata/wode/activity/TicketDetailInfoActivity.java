/*
 * Shows one ticket order's details. initView takes the order number from the Intent, and every
 * onResume sends two independent POST requests keyed by it: one fills the status, prices and order
 * fields, the other fills only the usable-date line. The two replies can arrive in either order
 * because each writes different views. The cancel button opens a confirm dialog, and confirming
 * posts a refund request and then reloads the detail.
 */
package com.example.yjf.tata.wode.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.OrderNumberTimeBean;
import com.example.yjf.tata.wode.bean.TicketOrderDetailBean;

import java.util.HashMap;
import java.util.Map;

//门票订单详情
public class TicketDetailInfoActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_shi_pay)
    TextView tvShiPay;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_mudidi)
    TextView tvMudidi;
    @BindView(R.id.tv_xiadanshijian)
    TextView tvXiadanshijian;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.iv_ercode)
    ImageView ivErcode;
    @BindView(R.id.tv_contact_shop)
    TextView tvContactShop;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_keyongshijian)
    TextView tvKeyongshijian;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Set once in initView from the "order_number" extra and reused by all three requests; if the
     * extra is absent it is null and is put into each request map as-is.
     */
    private String order_number;

    @Override
    protected void initView() {
        // Fills every @BindView field through the generated binding class; each later access to
        // those fields depends on this call having run.
        ButterKnife.bind(this);
        order_number = getIntent().getStringExtra("order_number");
    }

    @Override
    protected void initData() {
        tvCommonTitle.setText("订单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the dialer or the QR screen
        // refreshes the status, and the progress dialog is shown again each time.
        getTicketDetailInfo();
    }

    private void getTicketDetailInfo() {
        // Only this request's two callbacks stop the dialog; the usable-date request below never
        // touches it.
        showProgressDialog(true, "正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_number);
        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/tt_order/ticketordermap.do", map, TicketOrderDetailBean.class, new RequestCallBack<TicketOrderDetailBean>() {
            @Override
            public void requestSuccess(TicketOrderDetailBean json) {
                stopProgressDialog();
                if (json.getCode() == 200) {
                    // pay_status is tested first, so a refund overrides t_status: pay_status "3"
                    // with t_status "0" still shows the refunded state with no QR code and no
                    // cancel button. Putting the literal first means a null pay_status falls
                    // through to the else branch instead of throwing.
                    if ("3".equals(json.getContent().getPay_status())) {
                        tvState.setText("已退款");
                        tvState.setTextColor(Color.parseColor("#737171"));
                        ivState.setImageResource(R.mipmap.yituikuan);
                        ivState.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.GONE);
                    } else {
                        // Only "0" counts as unused; any other t_status value goes to the consumed
                        // branch.
                        if (json.getContent().getT_status().equals("0")) {
                            ivState.setVisibility(View.GONE);
                            tvState.setText("待消费");
                            tvState.setTextColor(ContextCompat.getColor(TicketDetailInfoActivity.this, R.color.titlePink));
                            tvCancel.setVisibility(View.VISIBLE);
                            // The QR payload is the "menpiao_" prefix plus the order number
                            // (order_num "A1" gives "menpiao_A1"), drawn at 1500×1500; the click
                            // handler passes the same string to MyQrCodeActivity under
                            // "tt_number".
                            Bitmap bitmap = AppUtils.createQRCode("menpiao_" + json.getContent().getOrder_num(), 1500, 1500, null);
                            ivErcode.setImageBitmap(bitmap);
                            ivErcode.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(TicketDetailInfoActivity.this, MyQrCodeActivity.class).putExtra("tt_number", "menpiao_" + json.getContent().getOrder_num()));
                                }
                            });
                        } else {
                            tvState.setText("已消费");
                            tvState.setTextColor(Color.parseColor("#737171"));
                            ivState.setImageResource(R.mipmap.yishiyong);
                            ivState.setVisibility(View.VISIBLE);
                            tvCancel.setVisibility(View.GONE);
                        }
                    }
                    // These fields are filled for every 200 reply, whichever status branch ran
                    // above.
                    tvShiPay.setText("￥" + json.getContent().getPay_price());
                    tvPriceDetail.setText("总价：￥" + json.getContent().getTotal_price());
                    tvLeixing.setText("类型：" + json.getContent().getOrder_name());
                    tvNum.setText("X " + json.getContent().getBuy_num());
                    tvMudidi.setText("目的地：" + json.getContent().getTitle());
                    tvXiadanshijian.setText("下单时间：" + json.getContent().getAdd_time());
                    tvDingdanhao.setText("订单号/核销码：" + json.getContent().getOrder_num());
                } else {
                    // On a non-200 code only the server message is toasted, and the views keep
                    // what they showed before.
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败,请稍后再试!");
            }
        });

        // Sent straight after the detail request without waiting for it, using its own map and no
        // progress dialog.
        Map<String, String> map1 = new HashMap<>();
        map1.put("order_number", order_number);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Scenic/ordernumbertime", map1, OrderNumberTimeBean.class, new RequestCallBack<OrderNumberTimeBean>() {
            @Override
            public void requestSuccess(OrderNumberTimeBean json) {
                if (json.getCode() == 200) {
                    // The server's time string is appended after the label as-is.
                    tvKeyongshijian.setText("可用日期：" + json.getTime());
                } else {
                    // A non-200 code shows the "---" placeholder silently, while a network error
                    // below also shows a toast.
                    tvKeyongshijian.setText("可用日期：" + "---");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                tvKeyongshijian.setText("可用日期：" + "---");
                showToastShort("获取可用日期失败");
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ticket_detail_info;
    }

    @Override
    protected void initListener() {

    }

    /**
     * ButterKnife gives the three views one click handler, and the branch is chosen by view id.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_contact_shop, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_contact_shop:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Uri uri = Uri.parse("tel:000-00000000");
                startActivity(new Intent(Intent.ACTION_DIAL, uri));
                break;
            case R.id.tv_cancel:
                // The positive button sends the refund and the negative button only closes the
                // dialog; the two boolean flags are passed through to DialogUtils.Builder
                // unchanged.
                DialogUtils.Builder dialogBuilder = new DialogUtils.Builder(TicketDetailInfoActivity.this,
                        true, true, "您确定要退票吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        showProgressDialog(true);
                        Map<String, String> map = new HashMap<>();
                        // The user id is read from stored preferences and sent with the order
                        // number.
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        map.put("order_number", order_number);
                        HttpUtils.postHttpMessage("https://api.shop.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                            @Override
                            public void requestSuccess(BaseBean json) {
                                stopProgressDialog();
                                if (json.getCode() == 200) {
                                    showToastShort(json.getContent());
                                    // Both outcomes reload the detail, so the status, cancel
                                    // button and QR area always reflect the server's answer.
                                    getTicketDetailInfo();
                                } else {
                                    showToastShort(json.getMsg());
                                    getTicketDetailInfo();
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                                // A network failure does not reload, so the screen keeps its
                                // previous state.
                                showToastShort("连接服务器失败");
                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialogBuilder.create().show();

                break;
        }
    }


}
