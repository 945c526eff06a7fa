/*
 * Shows a paged list of bookable ticket items for one agency, fetched from a remote endpoint with
 * the agency id taken from the launching intent, and lets a logged-in user start a booking from a
 * row. SmartRefreshLayout drives pull-to-refresh and load-more, LoadingLayout wraps the list to
 * show its loading, error and content states, and the shared field pager decides which page is
 * asked for and whether results replace or extend the adapter's data. Tapping a booking button
 * first checks login and the remaining ticket count, then posts a status request whose user_status
 * picks either a prompt dialog or a jump to YuYueTicketTimeSelectedActivity. The activity also
 * listens for EventBus events and for province/city picks from a BottomSelectorDialog, and both
 * reload page 1.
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
 * Registers itself as the OnAddressSelectedListener of the selector dialog, so the four selection
 * callbacks near the end of the class run on this instance.
 */
public class SaoMaYuYueListActivity extends BaseActivity implements OnAddressSelectedListener {
    /**
     * Created only inside the province-list success callback; every selection callback calls
     * methods on it, so they rely on that dialog having been built and shown first.
     */
    private BottomSelectorDialog dialog;
    /**
     * Holds the area picked in the selector: initData sets it to "", onAddressSelected stores the
     * city name and the "全部" province entry clears it again.
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * Read from the "spot_id" extra in initView; getStringExtra returns null when the extra is
     * absent, and TextUtils.isEmpty treats null and "" alike.
     */
    private String spot_id = "";
    /**
     * Sent as agency_id on every list request and passed on to the time-selection screen, so it
     * must be set before the first getDataFromNet call.
     */
    private String  travelAgencyID = "";
    /**
     * Static launcher; the value passed as scenic_start is stored under the "spot_id" key, and
     * travelAgencyID under its own name, matching what initView reads back.
     */
    public static void forward(Context context,String scenic_start,String travelAgencyID) {
        Intent intent = new Intent(context, SaoMaYuYueListActivity.class);
        intent.putExtra("spot_id", scenic_start);
        intent.putExtra("travelAgencyID", travelAgencyID);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_btn)
    RelativeLayout rlRightBtn;
    @BindView(R.id.rl_title_bufen)
    RelativeLayout rlTitleBufen;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ListAdapter listAdapter;
    private LoadingLayout loadingLayout;
    /**
     * One-based page index: refresh, retry, search edits, the booking event and area picks reset
     * it to 1, load-more adds one, and requestSuccess reads it when the reply arrives to choose
     * between replacing and appending rows.
     */
    int pager = 1;
    @BindView(R.id.linearLayout22)
    LinearLayout linearLayout22;


    /**
     * Binds the views, reads both intent extras, lays the immersive status bar over the title bar
     * and subscribes to EventBus.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        spot_id = getIntent().getStringExtra("spot_id");
        travelAgencyID = getIntent().getStringExtra("travelAgencyID");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("预约");
        rlRightBtn.setVisibility(View.GONE);
        // The isRegistered check keeps a repeated call from subscribing the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (TextUtils.isEmpty(spot_id)) {
            rlRightBtn.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
        } else {
            rlRightBtn.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Unsubscribing here balances the registration in initView; without it the bus would keep
     * delivering events to, and holding a reference to, a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 拿到其他页面过来的数据
     */
    public void onEvent(MyEvent myEvent) {
        // EventBus of this package finds handlers by the method name onEvent and the event type;
        // only the exact message "门票预约成功" triggers a reload, and load-more is re-enabled because a
        // short earlier page may have switched it off.
        if ("门票预约成功".equals(myEvent.getMsg())) {
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }

    /**
     * Builds the adapter and list, hooks refresh, retry, search and row clicks, then fires the
     * first page-1 request while the loading state is shown.
     */
    @Override
    protected void initData() {
        tvCity.setText("哈尔滨");
        commonBean.setArea_id("");
        listAdapter = new ListAdapter(R.layout.item_yuyue_list);
        // Load-more starts off; the first fetch does not turn it on, only onRefresh and onEvent
        // do, and requestSuccess turns it off again after any page with fewer than ten rows.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        // The adapter shows this empty view whenever its data list is empty, for example after
        // page 1 comes back with no rows.
        listAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        //下拉刷新&上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more advances the page before requesting, so requestSuccess sees pager above 1
            // and appends with addData instead of replacing.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            // A pull-to-refresh restarts at page 1 and re-enables load-more, since the previous
            // last page may have disabled it.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        // From here on loadingLayout wraps the refresh layout; getDataFromNet's callbacks move it
        // from loading to content or error.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.showLoading();
        // The retry button on the error state shows loading again and restarts from page 1.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });
        pager = 1;
        getDataFromNet();
        //搜索
        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every text change, one per keystroke, shows loading and reloads page 1; the request
            // itself carries only agency_id and pageNumber.
            @Override
            public void afterTextChanged(Editable s) {
                pager = 1;
                loadingLayout.showLoading();
                getDataFromNet();
            }
        });
        // Only views registered with addOnClickListener in convert report here, and which ones are
        // registered depends on the row's ticket_type, so a sold-out row registers none.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // position indexes listAdapter.getData(), which is the same list the row was bound
            // from.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The coupon button runs the same login, stock and status checks as the main
                    // booking button; the two differ only in the last argument given to
                    // YuYueTicketTimeSelectedActivity.forward, 1 here and 0 there.
                    case R.id.btn_lingquan_yue:
                        if (AppUtils.IsLogin()) {
                            // scenic_num is compared as the string "0"; any other value, including
                            // null, counts as in stock and goes on to the status request.
                            if ("0".equals(listAdapter.getData().get(position).getScenic_num())) {
                                SpeedDialog speedDialog = new SpeedDialog(SaoMaYuYueListActivity.this, 3);
                                speedDialog.setTitle("暂无余票,无法预约!");
                                speedDialog.show();
                            } else {
                                // The progress dialog opened here is closed in both the success
                                // and error callbacks of the request below.
                                showProgressDialog(false);
                                Map<String, String> paramsIndex = new HashMap<>();
                                paramsIndex.put("user_id", PrefUtils.getParameter("user_id"));
                                paramsIndex.put("business_id", listAdapter.getData().get(position).getId());
                                // Posts the stored user_id and the row's id as business_id; the
                                // reply's code and user_status decide what happens next.
                                HttpUtils.postHttpMessage("http://api.booking.example:99/api/Home/subscribe_status", paramsIndex, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                    // With code 200, user_status 0 and 3 lead to
                                    // HuiYuanZhongXinTwoActivity, 1 to ShiMingMessageActivity, and
                                    // 2 to the time-selection screen; any other status does
                                    // nothing beyond closing the progress dialog, and a non-200
                                    // code shows the server's msg as a toast.
                                    @Override
                                    public void requestSuccess(SubscribeStatusBean json) {
                                        stopProgressDialog();
                                        if (200 == json.getCode()) {
                                            if (json.getUser_status() == 0) {//开通会员
                                                new DialogUtils.Builder(SaoMaYuYueListActivity.this, true, true, ConstantsFiled.qiangpiao_tips,
                                                        "开通", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        startActivity(new Intent(SaoMaYuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create().show();
                                            } else if (1 == json.getUser_status()) {//填写个人实名
                                                new DialogUtils.Builder(SaoMaYuYueListActivity.this, true, true, ConstantsFiled.qiangpiao_weishiming,
                                                        "填写", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        startActivity(new Intent(SaoMaYuYueListActivity.this, ShiMingMessageActivity.class));
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create().show();
                                            } else if (2 == json.getUser_status()) {//去抢票
                                                stopProgressDialog();
                                                // Arguments are whether real_name equals "1", the
                                                // row id, the scenic id, the agency id, an empty
                                                // string and the flag 1; for example a row with
                                                // real_name "1" passes true.
                                                YuYueTicketTimeSelectedActivity.forward(SaoMaYuYueListActivity.this, "1".equals(listAdapter.getData().get(position).getReal_name()),
                                                        listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), travelAgencyID, "",1);
                                            } else if (3 == json.getUser_status()) {//续费
                                                new DialogUtils.Builder(SaoMaYuYueListActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei,
                                                        "续费", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        startActivity(new Intent(SaoMaYuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create().show();
                                            }
                                        } else {
                                            ToastUtils.show(json.getMsg());
                                        }
                                    }

                                    // A failed status request only closes the progress dialog and
                                    // gives the user no message.
                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        stopProgressDialog();
                                    }
                                });
                            }
                        } else {
                            // Without a login the user is sent to the first login step instead of
                            // running any request.
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                    // Same flow as the coupon case above, except that the time-selection screen
                    // receives 0 as its last argument.
                    case R.id.btn_yuyue://立即预约
                        if (AppUtils.IsLogin()) {
                            // The same string test on scenic_num as above: only exactly "0" blocks
                            // with the no-tickets dialog.
                            if ("0".equals(listAdapter.getData().get(position).getScenic_num())) {
                                SpeedDialog speedDialog = new SpeedDialog(SaoMaYuYueListActivity.this, 3);
                                speedDialog.setTitle("暂无余票,无法预约!");
                                speedDialog.show();
                            } else {
                                showProgressDialog(false);
                                Map<String, String> paramsIndex = new HashMap<>();
                                paramsIndex.put("user_id", PrefUtils.getParameter("user_id"));
                                paramsIndex.put("business_id", listAdapter.getData().get(position).getId());
                                // Identical status request; business_id is again the id of the
                                // tapped row.
                                HttpUtils.postHttpMessage("http://api.booking.example:99/api/Home/subscribe_status", paramsIndex, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                    @Override
                                    public void requestSuccess(SubscribeStatusBean json) {
                                        stopProgressDialog();
                                        // Same user_status mapping as in the coupon case: 0 and 3
                                        // lead to the member centre, 1 to the real-name form, 2
                                        // onward to booking.
                                        if (200 == json.getCode()) {
                                            if (json.getUser_status() == 0) {//开通会员
                                                new DialogUtils.Builder(SaoMaYuYueListActivity.this, true, true, ConstantsFiled.qiangpiao_tips,
                                                        "开通", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        startActivity(new Intent(SaoMaYuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create().show();
                                            } else if (1 == json.getUser_status()) {//填写个人实名
                                                new DialogUtils.Builder(SaoMaYuYueListActivity.this, true, true, ConstantsFiled.qiangpiao_weishiming,
                                                        "填写", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        startActivity(new Intent(SaoMaYuYueListActivity.this, ShiMingMessageActivity.class));
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create().show();
                                            } else if (2 == json.getUser_status()) {//去抢票
                                                stopProgressDialog();
                                                // Same arguments as in the coupon branch apart from
                                                // the final 0.
                                                YuYueTicketTimeSelectedActivity.forward(SaoMaYuYueListActivity.this, "1".equals(listAdapter.getData().get(position).getReal_name()),
                                                        listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), travelAgencyID, "",0);
                                            } else if (3 == json.getUser_status()) {//续费
                                                new DialogUtils.Builder(SaoMaYuYueListActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei,
                                                        "续费", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        startActivity(new Intent(SaoMaYuYueListActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create().show();
                                            }
                                        } else {
                                            ToastUtils.show(json.getMsg());
                                        }
                                    }

                                    // As above, a failure only hides the progress dialog.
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
                    // Tapping the cover opens SightSpotContentActivity with the scenic id as the
                    // "id" extra; string concatenation turns a null id into the text "null".
                    case R.id.riv_sight_cover:
                        String scenic_id = listAdapter.getData().get(position).getScenic_id();
                        Intent intent = new Intent(App.context,SightSpotContentActivity.class);
                        intent.putExtra("id", "" + scenic_id);
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * Requests the page held in pager for the current agency and applies the reply to the adapter,
     * refresh layout and loading layout; callers set pager and, where needed, the loading state
     * before calling.
     */
    public void getDataFromNet() {
        //请求列表数据
        Map<String, String> paramsIndex = new HashMap<>();
        paramsIndex.put("agency_id", travelAgencyID);
        // The page number travels as text, so page 2 is sent as "2".
        paramsIndex.put("pageNumber", pager + "");
        HttpUtils.postHttpMessage("http://api.booking.example:99/api/Agency/index", paramsIndex, YuYueListBean.class, new RequestCallBack<YuYueListBean>() {
            // Both finish calls run on every reply because the caller may have been either a
            // refresh or a load-more, and finishing the idle one has no visible effect.
            @Override
            public void requestSuccess(YuYueListBean json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getStatus() == 200) {
                    loadingLayout.showContent();
                    // Page 1 replaces the whole list, which clears old rows after a refresh,
                    // search or area change; later pages are appended.
                    if (pager == 1) {
                        listAdapter.setNewData(json.getList());
                    } else {
                        listAdapter.addData(json.getList());
                    }
                    // Ten rows is treated as a full page: 7 rows disables load-more, while exactly
                    // 10 leaves it on so the next page is requested and disables it if that one
                    // comes back short or null.
                    if (json.getList() == null || json.getList().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Any status other than 200 switches to the error view, whose retry button
                    // restarts at page 1.
                    loadingLayout.showError();
                }
            }

            // Network failures end both refresh animations and show the error view, leaving pager
            // at the value it was given.
            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingLayout.showError();
            }
        });
    }

    /**
     * Butter Knife routes these bound views here; the record button requires a login and otherwise
     * sends the user to the login flow.
     */
    @OnClick({R.id.ll_common_back, R.id.rl_right_btn, R.id.llCity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_right_btn://预约记录
                if (AppUtils.IsLogin()) {
                    openActivity(YuYueRecordListActivity.class);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
        }
    }

    /**
     * 显示城市选择
     */
    private void showPopupWindowCity() {
        // Loads provinces only when a connection is present, then builds and shows a fresh
        // selector dialog whose listener is this activity.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> paramsIndex = new HashMap<>();
            paramsIndex.put("fff", "");
            ZiJiaHttpsUtils.selectProv(paramsIndex, new RequestCallBack<ShengBean>() {
                // The dialog is created and shown only when code is 200; a non-200 code or a
                // request error leaves no dialog and shows nothing.
                @Override
                public void requestSuccess(ShengBean json) {
                    if (200 == json.getCode()) {
                        dialog = new BottomSelectorDialog(SaoMaYuYueListActivity.this);
                        dialog.setOnAddressSelectedListener(SaoMaYuYueListActivity.this);
                        List<ShengBean.ContentBean> content = json.getContent();
                        List<Province> provinces = new ArrayList<>();
                        // The first entry is synthetic, with id "5211314" and name "全部";
                        // onProvinceSelected recognises it by its name, not its id.
                        Province province000 = new Province();
                        province000.id = "5211314";
                        province000.name = "全部";
                        provinces.add(province000);
                        // Each server row is copied into a Province from its CODE_PROV and
                        // NAME_PROV fields, keeping the server's order after the synthetic entry.
                        for (int i = 0; i < content.size(); i++) {
                            Province province = new Province();
                            province.id = (content.get(i).getCODE_PROV());
                            province.name = (content.get(i).getNAME_PROV());
                            provinces.add(province);
                            dialog.getSelector().setProvinces(provinces);
                        }
                        dialog.show();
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

    /**
     * Takes the city name, or "" when no city was given, as both the label and the stored area,
     * then closes the dialog and reloads page 1 with the loading view.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String area = city == null ? "" : city.name;
        String latitude_city = city != null ? city.latitude_city : "";
        String longitude_city = city != null ? city.longitude_city : "";
        dialog.dismiss();
        tvCity.setText(area);
        commonBean.setArea_id(area);
        pager = 1;
        loadingLayout.showLoading();
        getDataFromNet();
    }

    /**
     * The "全部" entry closes the selector, clears the area and reloads page 1 at once; any other
     * province fetches its cities by CODE_PROV and hands them to the still-open selector.
     */
    @Override
    public void onProvinceSelected(Province province) {
        City city = new City();
        // The province id is carried through a temporary City only to become the CODE_PROV request
        // parameter below.
        city.province_id = province.id;
        if (province.name.equals("全部")) {
            dialog.dismiss();
            tvCity.setText("全部");
            commonBean.setArea_id("");
            pager = 1;
            getDataFromNet();
        } else {
            if (AppUtils.IsHaveInternet(App.context)) {
                Map<String, String> paramsIndex = new HashMap<>();
                paramsIndex.put("CODE_PROV", city.province_id);
                ZiJiaHttpsUtils.selectCityByProv(paramsIndex, new RequestCallBack<ShiBean>() {
                    // Each returned row becomes a City carrying id, name and its latitude and
                    // longitude strings; nothing is shown for a non-200 code or a request error.
                    @Override
                    public void requestSuccess(ShiBean json) {
                        if (200 == json.getCode()) {
                            List<ShiBean.ContentBean> content = json.getContent();
                            List<City> citys = new ArrayList<>();
                            for (int i = 0; i < content.size(); i++) {
                                City city = new City();
                                city.id = (content.get(i).getCODE_CITY());
                                city.name = (content.get(i).getNAME_CITY());
                                city.latitude_city = (content.get(i).getLatitude_city());
                                city.longitude_city = (content.get(i).getLongitude_city());
                                citys.add(city);
                                dialog.getSelector().setCities(citys);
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

    /**
     * Passes null for the county level to the selector instead of requesting counties for the
     * chosen city.
     */
    @Override
    public void onCitySelected(City city) {
        dialog.getSelector().setCountries(null);
    }

    /**
     * Likewise passes null for the street level when a county is chosen.
     */
    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }


    /**
     * Layout inflated for this screen; the view ids bound above must exist in it.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_yu_yue_list_new;
    }

    @Override
    protected void initListener() {

    }


    /**
     * BaseQuickAdapter subclass that binds one ListBean into the item_yuyue_list layout for each
     * row.
     */
    class ListAdapter extends BaseQuickAdapter<YuYueListBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Because view holders are reused, each call sets the shared views explicitly; a view a
         * branch does not touch keeps whatever the previous row bound to that holder left in it.
         */
        @Override
        protected void convert(BaseViewHolder helper, YuYueListBean.ListBean item) {
            helper.setText(R.id.tv_sight_name, item.getTicket_name());
            helper.setText(R.id.tv_location, item.getDistance());
            helper.setText(R.id.tv_yu_pian, "仅余门票 " + item.getScenic_num()+"张");
            LinearLayout btn_yuyue = helper.getView(R.id.btn_yuyue);
            ShadowLayout sl_xu_shi_ming = helper.getView(R.id.sl_xu_shi_ming);
            ImageView iv_vip = helper.getView(R.id.iv_vip);
            ImageView iv_heZuo = helper.getView(R.id.iv_heZuo);
            ImageView imageView = helper.getView(R.id.riv_sight_cover);
            Glide.with(mContext).load(item.getScenery_img()).into(imageView);
            iv_vip.setVisibility(View.GONE);
            iv_heZuo.setVisibility(View.GONE);
            sl_xu_shi_ming.setVisibility(View.GONE);
            sl_xu_shi_ming.setVisibility(View.VISIBLE);
            // In this adapter setGone with false hides the view, so the coupon button starts
            // hidden and only the ticket_type branches below can show it.
            helper.setGone(R.id.btn_lingquan_yue, false);
            // A remaining count of exactly "0" gets the disabled button art and registers no click
            // ids, so taps on that row's buttons or cover do not reach the child-click listener.
            if("0".equals(item.getScenic_num())){
                btn_yuyue.setBackgroundResource(R.mipmap.qiangpiao_btn_false);
                helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_false);
            }else{
                btn_yuyue.setBackgroundResource(R.mipmap.qiangpiao_btn_true);
                helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_true);
                // Type "0" shows the member icon and a fixed "会员日免费" line on a visible coupon
                // button, but registers only the main button and the cover for clicks.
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
                // Applied after the ticket_type branch, so a class_style of "1" overrides the
                // button background chosen above with the gold variant, and any other value resets
                // it to the normal one.
                LinearLayout btn_yuyue11 =  helper.getView(R.id.btn_yuyue);
                if ("1".equals(item.getClass_style())) {
                    btn_yuyue11.setBackgroundResource(R.mipmap.qiangpiao_btn_true_jinse);
                    helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_true_jinse);
                } else {
                    btn_yuyue11.setBackgroundResource(R.mipmap.qiangpiao_btn_true);
                    helper.setImageResource(R.id.imageView18, R.mipmap.qiangpiao_btn_bg_true);
                }
            }
            // The list price gets a line through it; setFlags replaces all paint flags with
            // strike-through plus anti-alias.
            TextView tv_jiazhi_huaxian = helper.getView(R.id.tv_jiazhi_huaxian);
            tv_jiazhi_huaxian.setText("¥" + item.getBiao_price());
            tv_jiazhi_huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            helper.setText(R.id.tv_xianshou_price, "" + item.getTicket_price());
            // The tv_new_up view is visible only when sj is exactly "0".
            helper.setGone(R.id.tv_new_up, "0".equals(item.getSj()));
        }
    }
}
