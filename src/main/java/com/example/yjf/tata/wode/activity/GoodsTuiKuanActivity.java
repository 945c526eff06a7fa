/*
 * Lets a buyer request a refund on one goods order, identified by order_num. initData fetches the
 * order to show the paid amount. onClick, dispatched by view id, opens pickers for refund type
 * (two fixed options) and reason (fetched on each tap), shows a note for the refund method, and
 * submits. submit requires a type and a reason and posts them with the order number, user id and
 * optional description. A 200 reply opens GoodsTuiKuanFinishActivity for the same order and closes
 * this screen.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.ShopOrderInfoBean;
import com.example.yjf.tata.wode.bean.UserReasonBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 申请退款 for a goods order: the buyer picks the refund type and reason, sees the paid amount and
 * sends the request (Refund/submitRefund); then the refund progress page opens.
 */
public class GoodsTuiKuanActivity extends BaseActivity {

    ImageView ivCommonBack;
    LinearLayout llCommonBack;
    TextView tvTitle;
    TextView tvRightBtn;
    TextView tvRemark;
    TextView tvRemark2;
    ImageView ivCaidan;
    View titleViewHeng;
    RelativeLayout rlTitle;
    TextView tvLeixing;
    TextView tvYuanyin;
    TextView tvFangshi;
    TextView tvJine;
    EditText etShuoming;
    RecyclerView mRecyclerView;
    ShadowLayout btnSubmit;
    RelativeLayout rl_content;

    /**
     * Order to refund, taken from the intent extra; it is the key for loading the amount and is
     * sent as order_number.
     */
    private String order_num;
    /**
     * Type and reason stay empty until picked in their dialogs; submit treats empty as not yet
     * chosen.
     */
    private String refundType = "";
    private String refundReason = "";

    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(context, GoodsTuiKuanActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_tui_kuan;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("申请退款");
        order_num = getIntent().getStringExtra("order_num");
        // The method is fixed display text and is not sent with the request.
        tvFangshi.setText("原路退回");
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {
            @Override
            public void requestSuccess(ShopOrderInfoBean json) {
                // The amount shows only for a 200 reply with content; otherwise it stays unset,
                // and only network errors produce a toast.
                if (json.getCode() == 200 && json.getContent() != null) {
                    tvJine.setText("¥" + json.getContent().getPay_price());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("连接服务器失败");
            }
        });
    }

    @Override
    protected void initListener() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_leixing:
                // The chosen label text itself is sent as refund_type, e.g. "退货退款".
                final String[] types = {"仅退款", "退货退款"};
                new AlertDialog.Builder(this).setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refundType = types[which];
                        tvLeixing.setText(refundType);
                    }
                }).show();
                break;
            case R.id.tv_yuanyin:
                // Reasons are fetched from the server on every tap; nothing is cached.
                chooseReason();
                break;
            case R.id.tv_fangshi:
                showToastShort("退款将原路退回");
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Requests the reasons with type "4" and lists them in a dialog; the tapped entry's text
     * becomes refundReason. A non-200 reply or null data shows the server message instead.
     */
    private void chooseReason() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/home/user_reason", map, UserReasonBean.class, new RequestCallBack<UserReasonBean>() {
            @Override
            public void requestSuccess(UserReasonBean json) {
                if (json.getCode() == 200 && json.getData() != null) {
                    final List<String> data = json.getData();
                    new AlertDialog.Builder(GoodsTuiKuanActivity.this).setItems(data.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refundReason = data.get(which);
                            tvYuanyin.setText(refundReason);
                        }
                    }).show();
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
     * Type is checked before reason, so with neither chosen only the type prompt shows.
     */
    private void submit() {
        if (TextUtils.isEmpty(refundType)) {
            showToastShort("请选择退款类型");
            return;
        }
        if (TextUtils.isEmpty(refundReason)) {
            showToastShort("请选择退款原因");
            return;
        }
        // The progress dialog is closed in both callbacks.
        showProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("order_number", order_num);
        map.put("refund_type", refundType);
        map.put("refund", refundReason);
        // Optional description, trimmed; empty text is sent as "".
        map.put("dec", etShuoming.getText().toString().trim());
        HttpUtils.postHttpMessage("https://api.ticketing.example:99/api/Refund/submitRefund", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                showToastShort(json.getMsg());
                // The progress page opens and this form then finishes, so going back from that
                // page does not return to the form.
                if (json.getCode() == 200) {
                    GoodsTuiKuanFinishActivity.forward(GoodsTuiKuanActivity.this, order_num);
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败");
            }
        });
    }
}
