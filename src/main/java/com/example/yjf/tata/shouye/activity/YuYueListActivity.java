/*
 * Shows a paged list of bookable member tickets fetched from the server and lets the user book
 * one. The list can be narrowed to one scenic spot passed in at launch, to a city picked in a
 * bottom selector dialog, and to a keyword typed in the search box. Pull-to-refresh, load-more,
 * the retry button, keyword edits, city picks and a posted booking-success event all drive the
 * shared `pager` counter and call `getDataFromNet`. That method replaces the list on page 1 and
 * appends on later pages. A tap on a booking button first checks login and remaining tickets, then
 * asks the server for the user's membership status, and that status decides whether the user is
 * sent to membership, real-name entry, renewal or the booking screen.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.SpeedDialog.dialog.SpeedDialog;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.shouye.bean.YuYueListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the `BaseActivity` hooks `initContentView`, `initView`, `initData` and `initListener`,
 * whose call order is set by `BaseActivity`. It also implements `OnAddressSelectedListener`, so
 * the bottom selector dialog reports province, city and final picks back to the methods near the
 * end of this class.
 */
public class YuYueListActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.rl_title_bufen)
    RelativeLayout rlTitleBufen;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Holds only the area filter. `area_id` is either a city name, set in `onAddressSelected`, or
     * empty for all areas, and `getDataFromNet` sends it as the `query` parameter.
     */
    private CommonBean commonBean = new CommonBean();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in `initData`. Its data list is what the child-click handler reads by position, so
     * clicks always refer to the rows currently shown.
     */
    private ListAdapter listAdapter;
    /**
     * Created in `initData` by wrapping `refreshLayout`, and switched between loading, content and
     * error states by the reload paths and by `getDataFromNet`'s callbacks.
     */
    private LoadingLayout loadingLayout;
    /**
     * 1-based page number sent as `pageNumber`. Every reload path sets it to 1, load-more
     * increments it, and `getDataFromNet` uses `pager == 1` to decide between replacing and
     * appending the list.
     */
    int pager = 1;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.linearLayout22)
    LinearLayout linearLayout22;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.rl_right_btn)
    RelativeLayout rlRightBtn;
    /**
     * Scenic spot filter sent as `scenic_id`. When it is empty (or null, because the extra is
     * missing) the list covers all spots and the filter bar and records button are shown. When it
     * is set, they are hidden.
     */
    private String spot_id = "";

    /**
     * Entry point for other screens. The given id becomes the `scenic_id` filter, so passing an
     * empty id opens the unfiltered list.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, YuYueListActivity.class);
        intent.putExtra("spot_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding must happen before any `@BindView` field is touched below. Otherwise `rlTitle`,
        // `tvTitle` and the rest would still be null.
        ButterKnife.bind(this);

        // `getStringExtra` returns null when the extra was not put, and `TextUtils.isEmpty` below
        // treats null the same as an empty string.
        spot_id = getIntent().getStringExtra("spot_id");

        // ImmersionBar offsets `rlTitle` by the status bar height and switches the status bar
        // icons to dark so they stay readable over the title area.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("会员预约");

        // greenrobot EventBus throws if the same subscriber registers twice, so the check guards
        // against registering again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // A spot-specific list hides the city/keyword bar (`llTitle`) and the booking-records
        // button, because those filters only make sense across all spots.
        if (TextUtils.isEmpty(spot_id)) {
            rlRightBtn.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.VISIBLE);
        } else {
            rlRightBtn.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in `initView`. Without it, later `MyEvent` posts would still
        // reach this finished activity and start network calls on its views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 delivers posted `MyEvent` objects to this `onEvent` method by naming convention.
     * Only the booking-success message causes a reload. It restarts from page 1 and re-enables
     * load-more so the remaining-ticket counts shown are refreshed.
     */
    public void onEvent(final MyEvent event) {
        if ("门票预约成功".equals(event.getMsg())) {
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }


    @Override
    protected void initData() {
        // Initial filter state: the "all" label and an empty area id. This matches what
        // `onProvinceSelected` sets when the user picks the all entry.
        tvCity.setText("全部");
        commonBean.setArea_id("");
        listAdapter = new ListAdapter(R.layout.item_yuyue_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        // The adapter shows this view in place of rows whenever its data list is empty, for
        // example after a page-1 response with no items.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        listAdapter.setEmptyView(emptyView);
        // Pull-down resets to page 1, and pull-up asks for the next page. Both paths end in
        // `getDataFromNet`.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request because `getDataFromNet` reads `pager` directly
                // to build `pageNumber`. From page 2 this sends 3.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Load-more must be turned back on because `getDataFromNet` disables it once a
                // short page arrives, and a fresh page 1 may again have more pages.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // The wrapper covers the refresh layout with a loading state until the first response
        // calls `showContent` or `showError`.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.showLoading();
        // The retry button on the error state restarts from page 1 and shows the loading state
        // again while the request runs.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });

        // First load on screen creation, with the "all" area and empty keyword set above.
        pager = 1;
        getDataFromNet();

        // Only `afterTextChanged` acts. Every edit, including each typed or deleted character,
        // starts a new page-1 request. `getDataFromNet` reads the field's current text itself, so
        // nothing is passed along.
        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                loadingLayout.showLoading();
                getDataFromNet();
            }
        });

        // Only child views registered with `addOnClickListener` in `convert` reach this handler.
        // That includes `btn_yuyue` on sold-out rows and `btn_lingquan_yue` only on ticket type
        // "2".
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_yuyue:
                        // Booking needs a logged-in user, because the status request below sends
                        // the stored `user_id`. Logged-out users get a toast and the login screen
                        // instead.
                        if (AppUtils.IsLogin()) {
                            // A remaining-ticket count of "0" stops here with a dialog and no
                            // request. Sold-out rows still register this button in `convert`,
                            // which is why the check is repeated.
                            if ("0".equals(listAdapter.getData().get(position).getScenic_num())) {
                                SpeedDialog speedDialog = new SpeedDialog(YuYueListActivity.this, 3);
                                speedDialog.setTitle("暂无余票,无法预约!");
                                speedDialog.show();
                            } else {
                                // The progress dialog stays up until either callback calls
                                // `stopProgressDialog`, so both the success path and the error
                                // path must close it.
                                showProgressDialog(false);
                                Map<String, String> parameters = new HashMap<>();
                                parameters.put("user_id", PrefUtils.getParameter("user_id"));
                                parameters.put("business_id", listAdapter.getData().get(position).getId());
                                // Asks the server for this user's membership status for the tapped
                                // item. On code 200, `user_status` 0 offers to open membership, 1
                                // asks for real-name details, 2 proceeds to booking and 3 offers
                                // renewal. Any other value does nothing, and a non-200 code shows
                                // the server message.
                                HttpUtils.postHttpMessage("http://api.booking.example:99/api/Home/subscribe_status", parameters, SubscribeStatusBean.class,
                                        new RequestCallBack<SubscribeStatusBean>() {
                                            @Override
                                            public void requestSuccess(SubscribeStatusBean json) {
                                                stopProgressDialog();
                                                if (200 == json.getCode()) {

                                                    if (json.getUser_status() == 0) {
                                                        //开通会员
                                                        new DialogUtils.Builder(YuYueListActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips, "开通", (dialogInterface, i) -> {
                                                            dialogInterface.dismiss();
                                                            startActivity(new Intent(YuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                        }, "取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                                    } else if (1 == json.getUser_status()) {
                                                        //实名认证
                                                        new DialogUtils.Builder(YuYueListActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_weishiming, "填写", (dialogInterface, i) -> {
                                                            dialogInterface.dismiss();
                                                            startActivity(new Intent(YuYueListActivity.this, ShiMingMessageActivity.class));
                                                        }, "取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                                    } else if (2 == json.getUser_status()) {
                                                        //预约
                                                        stopProgressDialog();
                                                        // Routing on `ticket_type`: "0" and "2" open the
                                                        // time-selection screen with the real-name flag
                                                        // (`real_name` equal to "1"), the item id, the
                                                        // scenic id and a final 0 for this button. "3" opens
                                                        // the group-buy screen. Other types do nothing.
                                                        YuYueListBean.ListBean bean = listAdapter.getData().get(position);
                                                        if ("0".equals(bean.getTicket_type())) {
                                                            YuYueTicketTimeSelectedActivity.forward(YuYueListActivity.this,
                                                                    "1".equals(listAdapter.getData().get(position).getReal_name()), listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), 0);
                                                        } else if ("2".equals(bean.getTicket_type())) {
                                                            YuYueTicketTimeSelectedActivity.forward(YuYueListActivity.this,
                                                                    "1".equals(listAdapter.getData().get(position).getReal_name()), listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), 0);
                                                        } else if ("3".equals(bean.getTicket_type())) {
                                                            HuiYuanTuanGouActivity.forward(YuYueListActivity.this, listAdapter.getData().get(position).getId(), "", "");
                                                        }


                                                    } else if (3 == json.getUser_status()) {
                                                        //续费
                                                        new DialogUtils.Builder(YuYueListActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips_xufei, "续费", (dialogInterface, i) -> {
                                                            dialogInterface.dismiss();
                                                            startActivity(new Intent(YuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                        }, "取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                                    }
                                                } else {
                                                    ToastUtils.show(json.getMsg());
                                                }
                                            }

                                            @Override
                                            public void requestError(String errorMsg, int errorType) {
                                                // A failed status request only closes the progress
                                                // dialog. The user sees no message and no navigation
                                                // happens.
                                                stopProgressDialog();
                                            }
                                        });

                            }
                        } else {
                            // Same logged-out handling as the records button in `onClick`.
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;

                    case R.id.riv_sight_cover:
                        // Tapping the cover opens the spot detail page with `scenic_id` as the
                        // `id` extra. It needs no login and no ticket check.
                        String dataBean = listAdapter.getData().get(position).getScenic_id();
                        Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                        intent.putExtra("id", dataBean + "");
                        startActivity(intent);
                        break;

                    // The coupon button follows exactly the same login, sold-out and
                    // membership-status flow as `btn_yuyue`. The only difference is the final
                    // argument of 1 passed to `YuYueTicketTimeSelectedActivity.forward`.
                    case R.id.btn_lingquan_yue:
                        if (AppUtils.IsLogin()) {
                            // Same sold-out guard as the booking button. In practice this button
                            // is registered only on ticket type "2" rows.
                            if ("0".equals(listAdapter.getData().get(position).getScenic_num())) {
                                SpeedDialog speedDialog = new SpeedDialog(YuYueListActivity.this, 3);
                                speedDialog.setTitle("暂无余票,无法预约!");
                                speedDialog.show();
                            } else {
                                showProgressDialog(false);
                                Map<String, String> parameters = new HashMap<>();
                                parameters.put("user_id", PrefUtils.getParameter("user_id"));
                                parameters.put("business_id", listAdapter.getData().get(position).getId());
                                // Same status request and `user_status` branching as the booking
                                // button, using the tapped item's id as `business_id`.
                                HttpUtils.postHttpMessage("http://api.booking.example:99/api/Home/subscribe_status", parameters, SubscribeStatusBean.class,
                                        new RequestCallBack<SubscribeStatusBean>() {
                                            @Override
                                            public void requestSuccess(SubscribeStatusBean json) {
                                                stopProgressDialog();
                                                if (200 == json.getCode()) {

                                                    if (json.getUser_status() == 0) {
                                                        //开通会员
                                                        new DialogUtils.Builder(YuYueListActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips, "开通", (dialogInterface, i) -> {
                                                            dialogInterface.dismiss();
                                                            startActivity(new Intent(YuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                        }, "取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                                    } else if (1 == json.getUser_status()) {
                                                        //实名认证
                                                        new DialogUtils.Builder(YuYueListActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_weishiming, "填写", (dialogInterface, i) -> {
                                                            dialogInterface.dismiss();
                                                            startActivity(new Intent(YuYueListActivity.this, ShiMingMessageActivity.class));
                                                        }, "取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                                    } else if (2 == json.getUser_status()) {
                                                        //预约
                                                        stopProgressDialog();
                                                        // Same ticket-type routing as the booking button,
                                                        // but passing 1 as the last argument. Type "3" still
                                                        // opens group-buy with no difference between the two
                                                        // buttons.
                                                        YuYueListBean.ListBean bean = listAdapter.getData().get(position);
                                                        if ("0".equals(bean.getTicket_type())) {
                                                            YuYueTicketTimeSelectedActivity.forward(YuYueListActivity.this,
                                                                    "1".equals(listAdapter.getData().get(position).getReal_name()), listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), 1);
                                                        } else if ("2".equals(bean.getTicket_type())) {
                                                            YuYueTicketTimeSelectedActivity.forward(YuYueListActivity.this,
                                                                    "1".equals(listAdapter.getData().get(position).getReal_name()), listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), 1);
                                                        } else if ("3".equals(bean.getTicket_type())) {
                                                            HuiYuanTuanGouActivity.forward(YuYueListActivity.this, listAdapter.getData().get(position).getId(), "", "");
                                                        }


                                                    } else if (3 == json.getUser_status()) {
                                                        //续费
                                                        new DialogUtils.Builder(YuYueListActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips_xufei, "续费", (dialogInterface, i) -> {
                                                            dialogInterface.dismiss();
                                                            startActivity(new Intent(YuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                        }, "取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                                    }
                                                } else {
                                                    ToastUtils.show(json.getMsg());
                                                }
                                            }

                                            @Override
                                            public void requestError(String errorMsg, int errorType) {
                                                stopProgressDialog();
                                            }
                                        });
                            }
                        } else {
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds one page request from the current filters and applies the response. Page size is
     * fixed at 10, coordinates come from the stored "x" and "y" preferences, `query` is the area
     * filter and `keyword` is the trimmed search text. Callers set `pager` and the load-more flag
     * first, so this method only reads them.
     */
    public void getDataFromNet() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("pageNumber", pager + "");
        parameters.put("pageSize", "10");
        parameters.put("user_id", PrefUtils.getParameter("user_id"));
        parameters.put("scenic_id", spot_id);
        parameters.put("longitude", PrefUtils.getParameter("x") + "");
        parameters.put("latitude", PrefUtils.getParameter("y") + "");
        parameters.put("query", commonBean.getArea_id());
        // Trimming means a keyword of only spaces is sent as empty, so it behaves like no keyword.
        parameters.put("keyword", !TextUtils.isEmpty(etJingDian.getText().toString().trim()) ? etJingDian.getText().toString().trim() : "");
        HttpUtils.postHttpMessage("http://api.booking.example:99/api/Newscenic/index", parameters, YuYueListBean.class,
                new RequestCallBack<YuYueListBean>() {
                    @Override
                    public void requestSuccess(YuYueListBean json) {
                        // Both finish calls run on every response because the request may have
                        // come from either pull-down or pull-up, and finishing the one that is not
                        // active has no effect on the other.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only status 200 counts as success. Any other status switches the whole
                        // screen to the error state, even when a later page fails and earlier rows
                        // are already loaded.
                        if (json.getStatus() == 200) {
                            loadingLayout.showContent();
                            // Page 1 replaces all rows, so a new filter never mixes with old
                            // results. Later pages append, and only when the list is non-null.
                            if (pager == 1) {
                                listAdapter.setNewData(json.getList());
                            } else if (json.getList() != null) {
                                listAdapter.addData(json.getList());
                            }
                            // A page with fewer than 10 items ends paging. For example, 23 matches
                            // arrive as 10, 10 and 3, and the third response disables load-more
                            // until a reload path turns it back on.
                            if (json.getList() == null || json.getList().size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // On a network error the refresh indicators are closed and the error state
                        // with its retry button is shown.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * ButterKnife routes clicks on the back row, the records button and the city label here.
     */
    @OnClick({R.id.ll_common_back, R.id.rl_right_btn, R.id.tvCity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

            case R.id.rl_right_btn:
                // Booking records need a logged-in user, so logged-out users are sent to login
                // instead.
                if (AppUtils.IsLogin()) {
                    openActivity(YuYueRecordListActivity.class);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

            case R.id.tvCity:
                // Opens the province/city selector, which loads its province list from the server
                // first.
                showPopupWindowCity();
                break;
        }
    }

    /**
     * Created anew on each successful province fetch. The selector callbacks below dereference it,
     * and they can only run while a dialog built here is showing.
     */
    private BottomSelectorDialog dialog;

    /**
     * Checks connectivity, fetches the province list and shows the bottom selector with an "all"
     * entry first and the server's provinces after it. A non-200 code shows nothing, and a failed
     * request shows a toast.
     */
    private void showPopupWindowCity() {
        boolean have = AppUtils.IsHaveInternet(App.context);
        if (have) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("fff", "");
            ZiJiaHttpsUtils.selectProv(parameters, new RequestCallBack<ShengBean>() {
                @Override
                public void requestSuccess(ShengBean json) {
                    if (200 == json.getCode()) {
                        dialog = new BottomSelectorDialog(YuYueListActivity.this);
                        dialog.setOnAddressSelectedListener(YuYueListActivity.this);
                        List<ShengBean.ContentBean> content = json.getContent();
                        List<Province> list = new ArrayList<>();

                        // The "all" entry is recognised in `onProvinceSelected` by its name, not
                        // by its id, so the two must stay in step.
                        Province province = new Province();
                        province.id = "5211314";
                        province.name = "全部";
                        list.add(province);

                        for (int i = 0; i < content.size(); i++) {
                            Province province1 = new Province();
                            // Each province id is the server's `CODE_PROV`. `onProvinceSelected`
                            // sends that id back as `CODE_PROV` to fetch the province's cities.
                            province1.id = content.get(i).getCODE_PROV();
                            province1.name = content.get(i).getNAME_PROV();
                            list.add(province1);
                            dialog.getSelector().setProvinces(list);
                        }
                        dialog.show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    showToastShort("加载失败，请稍后重试");
                }
            });

        } else {
            showToastShort("请检查网络链接！");
        }
    }

    /**
     * Called when the selector finishes at city level. The city name, or empty when no city is
     * given, becomes both the label and the area filter, and the list reloads from page 1 with the
     * loading state shown.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String lat = "";
        String log = "";
        String area = city == null ? "" : city.name;
        if (city != null) {
            lat = city.latitude_city;
        }
        if (city != null) {
            log = city.longitude_city;
        }
        // The dialog is closed before reloading, so the loading state is visible behind it.
        dialog.dismiss();
        tvCity.setText(area);
        commonBean.setArea_id(area);

        pager = 1;
        refreshLayout.setEnableLoadMore(true);
        loadingLayout.showLoading();
        getDataFromNet();
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This temporary `City` only carries the province id into the request parameters and is
        // not added to any list.
        City city = new City();
        city.province_id = province.id;
        if (province.name.equals("全部")) {
            dialog.dismiss();
            tvCity.setText("全部");
            commonBean.setArea_id("");
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        } else {
            boolean have = AppUtils.IsHaveInternet(App.context);
            if (have) {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("CODE_PROV", city.province_id);
                ZiJiaHttpsUtils.selectCityByProv(parameters, new RequestCallBack<ShiBean>() {
                    @Override
                    public void requestSuccess(ShiBean json) {
                        // A non-200 code or a request failure leaves the selector's city level
                        // unfilled, with no message shown.
                        if (200 == json.getCode()) {
                            List<ShiBean.ContentBean> content = json.getContent();
                            List<City> list = new ArrayList<>();

                            for (int i = 0; i < content.size(); i++) {
                                City city1 = new City();

                                // Each city keeps the server's latitude and longitude, and these
                                // come back with the `City` passed to `onAddressSelected`.
                                city1.id = content.get(i).getCODE_CITY();
                                city1.name = content.get(i).getNAME_CITY();
                                city1.latitude_city = content.get(i).getLatitude_city();
                                city1.longitude_city = content.get(i).getLongitude_city();
                                list.add(city1);
                                dialog.getSelector().setCities(list);
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                    }
                });
            } else {
                showToastShort("请检查网络链接！");
            }
        }
    }

    @Override
    public void onCitySelected(City city) {
        // Passing null instead of fetching counties means no county data is loaded here. Each pick
        // therefore effectively ends at city level.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Likewise no street data is loaded after a county pick.
        dialog.getSelector().setStreets(null);
    }

    @Override
    protected int initContentView() {
        // Layout inflated by `BaseActivity`. It must contain every id bound above.
        return R.layout.activity_yu_yue_list_new;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Binds each `ListBean` to one `item_yuyue_list` row. Rows are recycled, so every visibility,
     * text and background that varies by item is set on each call rather than only when it
     * changes.
     */
    class ListAdapter extends BaseQuickAdapter<YuYueListBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, YuYueListBean.ListBean item) {

            helper.setText(R.id.tv_sight_name, item.getTicket_name());
            helper.setText(R.id.tv_location, item.getDistance());
            // Shows the remaining-ticket count. Ticket type "3" later overwrites this text with
            // its group-buy count.
            helper.setText(R.id.tv_yu_pian, "仅余门票 " + item.getScenic_num() + "张");


            LinearLayout btn_yuyue = helper.getView(R.id.btn_yuyue);
            ShadowLayout slXuShiMing = helper.getView(R.id.sl_xu_shi_ming);
            ImageView imgVip = helper.getView(R.id.iv_vip);
            ImageView ivHeZuo = helper.getView(R.id.iv_heZuo);
            ImageView ivScenity = helper.getView(R.id.riv_sight_cover);

            Glide.with(mContext).load(item.getScenery_img()).into(ivScenity);
            // Resets the badge and notice views first so a recycled row does not keep another
            // item's state. The real-name notice is then shown for every row.
            imgVip.setVisibility(View.GONE);
            ivHeZuo.setVisibility(View.GONE);
            slXuShiMing.setVisibility(View.GONE);


            slXuShiMing.setVisibility(View.VISIBLE);
            // With BaseQuickAdapter, `setGone(id, false)` hides a view and `true` shows it. The
            // coupon button starts hidden and is only shown again for ticket types "0" and "2".
            helper.setGone(R.id.btn_lingquan_yue, false);


            // A count of "0" gets the inactive button images and the "ended" label. The button
            // stays clickable so the click handler can show the no-ticket dialog.
            if ("0".equals(item.getScenic_num())) {
                btn_yuyue.setBackgroundResource(R.mipmap.qiangpiao_btn_false);
                helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_false);
                helper.setText(R.id.tv_btn_text, "已结束");
                helper.addOnClickListener(R.id.btn_yuyue, R.id.riv_sight_cover);
            } else {
                btn_yuyue.setBackgroundResource(R.mipmap.qiangpiao_btn_true);
                helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_true);
                // Button label, badge and coupon row depend on `ticket_type`. Type "0" shows the
                // free-ticket label and a fixed coupon text, type "2" shows its coupon row only
                // when `coupon` is non-empty, and type "3" shows group-buy labels.
                if ("0".equals(item.getTicket_type())) {
                    helper.setText(R.id.tv_btn_text, "抢免费票");
                    helper.setText(R.id.tv_xianshou_or_jiazhi, "");
                    helper.setImageResource(R.id.iv_vip_or_lijian, R.mipmap.qiangpiao_icon_vip);
                    helper.addOnClickListener(R.id.btn_yuyue, R.id.riv_sight_cover);
                    helper.setGone(R.id.btn_lingquan_yue, true);
                    helper.setGone(R.id.iv_jiantou, false);
                    helper.setText(R.id.tv_lingquan_jine, "会员日免费");
                } else if ("2".equals(item.getTicket_type())) {
                    helper.setText(R.id.tv_btn_text, "抢 票");
                    helper.setText(R.id.tv_xianshou_or_jiazhi, "");
                    helper.setImageResource(R.id.iv_vip_or_lijian, R.mipmap.qiangpiao_icon_lijian);
                    // Type "2" is the only type that registers the coupon button, so only its rows
                    // can send `btn_lingquan_yue` clicks to the handler.
                    helper.addOnClickListener(R.id.btn_yuyue, R.id.riv_sight_cover, R.id.btn_lingquan_yue);
                    helper.setGone(R.id.btn_lingquan_yue, !TextUtils.isEmpty(item.getCoupon()));
                    helper.setGone(R.id.iv_jiantou, true);
                    helper.setText(R.id.tv_lingquan_jine, item.getCoupon());
                } else if ("3".equals(item.getTicket_type())) {
                    helper.setText(R.id.tv_btn_text, "马上参团");
                    helper.setText(R.id.tv_xianshou_or_jiazhi, "团购价");
                    helper.setText(R.id.tv_yu_pian, item.getCantuan_num());
                    helper.addOnClickListener(R.id.btn_yuyue, R.id.riv_sight_cover);

                }
                LinearLayout yueLayout = helper.getView(R.id.btn_yuyue);
                // `class_style` "1" switches to the gold button images. Otherwise the normal
                // active images are set again, overriding those set just above for available
                // tickets.
                if ("1".equals(item.getClass_style())){
                    yueLayout.setBackgroundResource(R.mipmap.qiangpiao_btn_true_jinse);
                    helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_true_jinse);
                }else {
                    yueLayout.setBackgroundResource(R.mipmap.qiangpiao_btn_true);
                    helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_true);
                }
            }
            // The list price is shown with a strikethrough next to the actual ticket price.
            TextView tv_jiazhi_huaxian = helper.getView(R.id.tv_jiazhi_huaxian);
            tv_jiazhi_huaxian.setText("¥" + item.getBiao_price() + "");
            // `setFlags` replaces all of the paint's flags, so anti-aliasing is set together with
            // the strikethrough to keep it.
            tv_jiazhi_huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_xianshou_price, item.getTicket_price() + "");

            // The `tv_new_up` marker is visible only when `sj` is "0" and is hidden for any other
            // value, including null.
            helper.setGone(R.id.tv_new_up, "0".equals(item.getSj()));

        }
    }

}
