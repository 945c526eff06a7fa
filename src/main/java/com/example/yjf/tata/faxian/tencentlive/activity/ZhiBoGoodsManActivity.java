/*
 * Lists the current user's goods for a live broadcast and lets the user switch each item between
 * shown and not shown, or give it a new price. getDataFromNet loads the list into
 * liveGoodsManageAdapter. Taps on an item's buttons go to changState, which asks for confirmation
 * in a dialog, or to showPopupWindow, which collects a new price. Both paths post to the same
 * update endpoint and call getDataFromNet again on code 200, so the rows match the server. The
 * adapter is created in initView and must exist before initListener attaches its click handler.
 */
package com.example.yjf.tata.faxian.tencentlive.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.tencentlive.adapter.LiveGoodsManageAdapter;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.XdGoodsManageListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiBoGoodsManActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once in initView; the click handler and every refresh use this instance and replace
     * its data rather than building a new adapter.
     */
    private LiveGoodsManageAdapter liveGoodsManageAdapter;

    @Override
    protected int initContentView() {
        return R.layout.zhibo_goods_man_activity;
    }

    @Override
    protected void initView() {
        // Binding must come before the ImmersionBar and RecyclerView setup below, which read the
        // bound rlTitle and recyclerView fields.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        liveGoodsManageAdapter = new LiveGoodsManageAdapter(R.layout.spgl_list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Inflated without a parent; BaseQuickAdapter shows it in place of rows whenever its data
        // list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        liveGoodsManageAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(liveGoodsManageAdapter);
    }

    @Override
    protected void initListener() {
        liveGoodsManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding XdGoodsManageListBean.ListBean items,
                // which is what getDataFromNet passes to setNewData.
                XdGoodsManageListBean.ListBean listBean = (XdGoodsManageListBean.ListBean) adapter.getItem(position);
                int id = view.getId();
                switch (id) {
                    case R.id.tvGoodsEdit:
                        // Flips the display state: reply_static "0" sends "1" with a prompt to
                        // show the item, and any other value, null included, sends "0" with a
                        // prompt to stop showing it. Example: an item with reply_static "0" and id
                        // 12 calls changState(prompt, "1", "12").
                        if ("0".equals(listBean.getReply_static())) {
                            changState("是否展示该商品？", "1", listBean.getId() + "");
                        } else {
                            changState("是否取消展示该商品？", "0", listBean.getId() + "");
                        }
                        break;
                    case R.id.tvChangePrice:
                        // Passes the item's name and current price so the popup can show them
                        // above the new-price field.
                        showPopupWindow(ZhiBoGoodsManActivity.this, listBean.getId() + "", listBean.getShop_name(), listBean.getShop_price());
                        break;
                }
            }
        });
    }

    /**
     * Only the positive button sends the request, with the id and the new reply_static; no
     * connectivity check is made here, unlike the other two requests.
     */
    private void changState(String message, String state, String id) {
        new DialogNewUtils.Builder(ZhiBoGoodsManActivity.this, false, false,
                message, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> maps = new HashMap<>();
                maps.put("id", id);
                maps.put("reply_static", state);
                HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/tt_shop/updateshoppricebyrelease.do", maps, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                    @Override
                    public void requestSuccess(CallSuccessBean json) {
                        // Update replies report success through getCode, while the list reply uses
                        // getStatus. The server message is toasted whatever the code, and the
                        // dialog is closed on success and on error alike.
                        int code = json.getCode();
                        if (200 == code) {
                            getDataFromNet();
                        }
                        ToastUtils.showToast(ZhiBoGoodsManActivity.this,json.getMsg());
                        dialog.dismiss();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        dialog.dismiss();
                    }
                });

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create(0).show();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择售卖商品");
        getDataFromNet();
    }

    public void getDataFromNet() {
        // Without a connection nothing happens: the current rows stay and no progress dialog
        // opens.
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String, String> maps = new HashMap<>();
            maps.put("user_id", PrefUtils.getParameter("user_id"));
            // The list is requested for the user_id kept in preferences, with type "0".
            maps.put("type", "0");
            HttpUtils.postHttpMessage("http://api.liveshop.example:99/api/shop/shop_list", maps, XdGoodsManageListBean.class, new RequestCallBack<XdGoodsManageListBean>() {
                @Override
                public void requestSuccess(XdGoodsManageListBean json) {
                    int status = json.getStatus();
                    // Only status 200 replaces the rows; any other status keeps the old list. An
                    // empty list brings back the empty view.
                    if (status == 200) {
                        List<XdGoodsManageListBean.ListBean> list = json.getList();
                        liveGoodsManageAdapter.setNewData(list);
                    }
                    // The progress dialog opened above is stopped in both callbacks, so it closes
                    // whether the request succeeds or fails.
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }

    }

    @OnClick(R.id.ivcommonback)
    public void onClick() {
        finish();
    }

    /**
     * Builds a new bottom popup on every call; id goes into the price request, while goodsname and
     * yuanjia only fill the labels.
     */
    public void showPopupWindow(final Activity context, final String id, String goodsname, String yuanjia) {
        final PopupWindow pop = new PopupWindow(context);
        View view = context.getLayoutInflater().inflate(R.layout.xiugai_zhibo_goods_price_layout, null);
        final LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it; setFocusable lets etNowMoney receive keyboard input.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
        final EditText etNowMoney = (EditText) view.findViewById(R.id.etNowMoney);
        TextView tvOk = (TextView) view.findViewById(R.id.tvOk);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);

        if (!TextUtils.isEmpty(goodsname)) {
            tvName.setText(goodsname);
        }
        if (!TextUtils.isEmpty(yuanjia)) {
            // Shows the current price with a ¥ prefix, e.g. "25" appears as ¥25.
            tvMoney.setText("¥" + yuanjia);
        }

        // Tapping the parent area or ivClose dismisses the popup and clears the slide-in animation
        // on ll_popup.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only toasts and returns, so the popup stays open; any other text,
                // e.g. "19.9", is sent as typed after trimming.
                String nowmoney = etNowMoney.getText().toString().trim();
                if (TextUtils.isEmpty(nowmoney)) {
                    Toast.makeText(context, "请输入价格！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AppUtils.IsHaveInternet(ZhiBoGoodsManActivity.this)) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("id", id);
                    maps.put("shop_price", nowmoney);
                    HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/tt_shop/updateshoppricebyrelease.do", maps, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                        @Override
                        public void requestSuccess(CallSuccessBean json) {
                            int code = json.getCode();
                            if (200 == code) {
                                getDataFromNet();
                            }
                            ToastUtils.showToast(ZhiBoGoodsManActivity.this, json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            // A failed request shows the error text, while a completed one shows
                            // the server's message.
                            ToastUtils.showToast(ZhiBoGoodsManActivity.this, errorMsg);
                        }
                    });
                }
                // Runs for any non-empty price, so the popup closes even when there was no
                // connection and no request was sent; the result toast appears later.
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The slide-in animation starts on ll_popup just before the popup is shown, so the panel
        // enters as it appears at the bottom.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.activity_translate_in);
        ll_popup.startAnimation(anim);
        //显示在底部
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
