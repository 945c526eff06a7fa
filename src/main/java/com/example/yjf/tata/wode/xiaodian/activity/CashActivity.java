/*
 * Runs the merchant withdrawal screen. It loads the user's first payout account, plus a withdrawal
 * note, into the header. It pages the withdrawal history into a pull-to-refresh list and submits a
 * typed amount as a withdrawal request. The shared page counter is moved forward before a
 * load-more request and moved back when the request fails or returns a non-200 status, so the next
 * attempt asks for the same page again. The account header is fetched again on every onResume, and
 * a successful withdrawal reloads the history and posts an EventBus event.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.CommonSuccessBean;
import com.example.yjf.tata.message.utils.EditInputFilter;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.CashDesBean;
import com.example.yjf.tata.wode.qianbao.BangDingYhkListActivity;
import com.example.yjf.tata.wode.qianbao.bean.CashTypeInfoBean;
import com.example.yjf.tata.wode.xiaodian.adapter.CashListAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.CashListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 商户提现
 */
public class CashActivity extends BaseActivity {

    /**
     * 1-based page of the history list. It is reset to 1 on refresh, incremented on load more, and
     * decremented again when that load does not succeed.
     */
    private int page = 1;
    /**
     * Holds the withdrawal history rows. Its data is replaced when page 1 arrives and appended to
     * for any later page.
     */
    private CashListAdapter cashListAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.etInputMoney)
    EditText etInputMoney;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // Every character typed into the amount field passes through EditInputFilter before it is
        // accepted.
        InputFilter[] filters = {new EditInputFilter()};
        etInputMoney.setFilters(filters);
        cashListAdapter = new CashListAdapter(R.layout.item_cash_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shown while the adapter has no rows, for example before the first page arrives or when
        // the user has no withdrawals.
        cashListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(cashListAdapter);

        //更改hint字体的大小
        SpannableString s = new SpannableString("请输入提现金额");
        //设置字体大小
        s.setSpan(new AbsoluteSizeSpan(13, true), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //修改hint值
        etInputMoney.setHint(s);

        // Fetches the account header once at setup; onResume calls the same method again.
        getDataBank();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means a card bound on the screen opened from the title button
        // or the account row appears here when the user comes back.
        getDataBank();
    }

    /**
     * Only the first element of the returned account list is used. A request error, a code other
     * than 1, a null list or an empty list all fall back to the same prompt to bind a card and the
     * bank restriction note.
     */
    private void getDataBank() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app-backend.example:99/api/shop/myBankCardListnew_shop", map, CashTypeInfoBean.class, new RequestCallBack<CashTypeInfoBean>() {
            @Override
            public void requestSuccess(CashTypeInfoBean json) {
                if (1 == json.getCode()) {
                    if (json.getData() != null) {
                        if (json.getData().size() > 0) {
                            // defaultX picks the label format. "0" shows the card if card_number
                            // is non-empty and Alipay otherwise, "1" always shows the card, and
                            // "2" always shows Alipay. Any other value leaves tvBankName unchanged
                            // but still fetches the note.
                            if (json.getData().get(0).getDefaultX().equals("0")) {
                                if (!TextUtils.isEmpty(json.getData().get(0).getCard_number())) {
                                    String card_number = json.getData().get(0).getCard_number();
                                    // Only the last four characters of the card number are shown.
                                    // For example, card number "6222020200112233" with bank name
                                    // "ICBC" is shown as "ICBC(2233)".
                                    tvBankName.setText(json.getData().get(0).getBank_name() + "(" + card_number.substring(card_number.length() - 4, card_number.length()) + ")");
                                } else {
                                    String card_number = json.getData().get(0).getZfb_number();
                                    // Unlike the card branch, the Alipay label shows the full
                                    // account number together with the holder's name.
                                    tvBankName.setText("支付宝账号：" + json.getData().get(0).getZfb_name() + "(" + card_number + ")");
                                }
                            } else if (json.getData().get(0).getDefaultX().equals("1")) {
                                String card_number = json.getData().get(0).getCard_number();
                                tvBankName.setText(json.getData().get(0).getBank_name() + "(" + card_number.substring(card_number.length() - 4, card_number.length()) + ")");
                            } else if (json.getData().get(0).getDefaultX().equals("2")) {
                                String card_number = json.getData().get(0).getZfb_number();
                                tvBankName.setText("支付宝账号：" + json.getData().get(0).getZfb_name() + "(" + card_number + ")");
                            }

                            // This request is nested so the note is only fetched when at least one
                            // account exists. A non-1 code or an error leaves tvTop with whatever
                            // text it already had.
                            HttpUtils.postHttpMessage("http://api.app-backend.example:99/api/Agent/withdrawal_dec", new HashMap<String, String>(), CashDesBean.class, new RequestCallBack<CashDesBean>() {

                                @Override
                                public void requestSuccess(CashDesBean json) {
                                    if (1 == json.getCode()) {
                                        tvTop.setText(json.getData().getWithdrawal_date());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {

                                }
                            });

                        } else {
                            // The same two fallback texts are set in all four no-account paths,
                            // including requestError below.
                            tvBankName.setText("请先绑定到账银行卡");
                            tvTop.setText("仅支持中国工商银行");
                        }
                    } else {
                        tvBankName.setText("请先绑定到账银行卡");
                        tvTop.setText("仅支持中国工商银行");
                    }
                } else {
                    tvBankName.setText("请先绑定到账银行卡");
                    tvTop.setText("仅支持中国工商银行");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                tvBankName.setText("请先绑定到账银行卡");
                tvTop.setText("仅支持中国工商银行");
            }
        });
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, CashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // Pull-down calls onRefresh and pull-up calls onLoadMore; both share the page field with
        // getDataFromNet.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; getDataFromNet's failure paths
                // undo this.
                page++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        tv_right_btn.setText("绑定银行卡");
        // Loads the first page of history, because page starts at 1.
        getDataFromNet();
    }

    /**
     * Requests page number `page` with 10 rows per page. On status 200 it sets the balance and
     * then replaces or appends rows depending on whether page is 1. Without network it only stops
     * the refresh indicators and undoes a load-more increment.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + PrefUtils.getString(App.context, "user_id", ""));
            map.put("page", page + "");
            map.put("limit", "10");
            HttpUtils.postHttpMessage("http://mgr.app-backend.example:99/api/business/ttshopwithdrawalindex", map, CashListBean.class, new RequestCallBack<CashListBean>() {
                @Override
                public void requestSuccess(CashListBean json) {
                    // Both indicators are stopped because the callback does not know whether
                    // refresh or load more started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (200 == json.getStatus()) {
                        // The balance is refreshed from every successful page. For example,
                        // carry_money "120.50" is shown as "¥120.50".
                        tvMoney.setText("¥" + json.getData().getList().getCarry_money());
                        if (page == 1) {
                            cashListAdapter.setNewData(json.getData().getList().getCarry_list());
                        } else {
                            cashListAdapter.addData(json.getData().getList().getCarry_list());
                        }
                    } else if (page > 1) {
                        // A non-200 status on a later page, for example page 3, sets page back to
                        // 2, so the next pull-up asks for page 3 again; page 1 never goes below 1.
                        page--;
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) {
                        page--;
                    }
                    stopProgressDialog();
                }
            });
            showProgressDialog(false);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Same rollback as the failure paths, so a pull-up while offline does not skip a page.
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * The title button and the account row both open the shop card-binding screen.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_right_btn, R.id.llBangKa, R.id.tvCash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_right_btn:
                openActivity(ShopBangDingYhkActivity.class);
                break;
            case R.id.llBangKa:
                openActivity(ShopBangDingYhkActivity.class);
                break;
            case R.id.tvCash:
                cash();
                break;
        }
    }

    /**
     * Sends the trimmed amount exactly as typed. An empty amount shows a toast and sends nothing,
     * and without network nothing happens at all. Status 200 reloads the history, shows the server
     * message and notifies other screens. Status 300 offers to bind a card, and any other status
     * shows the server message. The progress dialog is closed on every response and on error.
     */
    private void cash() {
        if (AppUtils.IsHaveInternet(App.context)) {
            String money = etInputMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                Toast.makeText(App.context, "请输入提现金额！", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + PrefUtils.getString(App.context, "user_id", ""));
            map.put("carry_money", money);

            showProgressDialog(false);
            HttpUtils.postHttpMessage("https://mgr.app-backend.example:99/api/business/ttshopwithdrawalsave", map, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                @Override
                public void requestSuccess(CommonSuccessBean json) {
                    if (200 == json.getStatus()) {
                        getDataFromNet();
                        ToastUtil.toastShortMessage(json.getMsg());
                        // Notifies EventBus subscribers with a MyEvent carrying the finance
                        // management page tag.
                        EventBus.getDefault().post(new MyEvent("财务管理页面"));
                    } else if (300 == json.getStatus()) {
                        DialogNewUtils dialogUtils = new DialogNewUtils
                                .Builder(CashActivity.this, false, false,
                                "您未绑定银行卡，是否绑定?", "绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This dialog opens BangDingYhkListActivity, not the
                                // ShopBangDingYhkActivity opened by the title button and account
                                // row.
                                openActivity(BangDingYhkListActivity.class);
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create(0);
                        dialogUtils.show();
                    } else {
                        ToastUtil.toastShortMessage(json.getMsg());
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
    }
}
