/*
 * Shows a paged grid of rental cars and collects a pickup site, a pickup time and a return time,
 * which gate searching for cars and ordering one. setInitView binds the views, registers for
 * EventBus events and sets up the site picker's result callback, then calls initData to configure
 * the list and load page 1. Choosing a site or a time makes the car_time endpoint return the
 * rental day count, kept in chooseDays. The query button and the item click both check the site id
 * held in commonBean, the two time labels and chooseDays before moving to the next screen.
 * Payment-success events clear that state.
 */
package com.example.yjf.tata.rentcar.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.rentcar.activity.ChooseCarListActivity;
import com.example.yjf.tata.rentcar.activity.GetCarLocationListActivity;
import com.example.yjf.tata.rentcar.activity.RentCarOrderConfirmActivity;
import com.example.yjf.tata.rentcar.activity.RentCarOrderListActivity;
import com.example.yjf.tata.rentcar.adapter.RentCarAdapter;
import com.example.yjf.tata.rentcar.bean.RentCarListBean;
import com.example.yjf.tata.rentcar.bean.RentCarTimeChooseBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use the {@link RentCarFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RentCarFragment extends BaseFragment {
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_luxian)
    RecyclerView recyclerLuxian;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Wraps the car list so it can switch between loading, content and error views; its retry
     * listener reloads the current page.
     */
    private LoadingLayout wrap;
    private RentCarAdapter busListAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * One-based page number for car_list. It is raised before a load-more request and lowered
     * again if that request fails, so it always names the last page that loaded.
     */
    private int pager = 1;

    public RentCarFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RentCarFragment.
     */
    public static RentCarFragment newInstance(String param1, String param2) {
        RentCarFragment fragment = new RentCarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;

    @BindView(R.id.btn_start_station)
    TextView btnStartStation;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;

    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R.id.tvTotalDays)
    TextView tvTotalDays;

    @BindView(R.id.btn_end_station)
    TextView btnEndStation;
    @BindView(R.id.btn_chaxun)
    ShadowLayout btnChaxun;

    @BindView(R.id.btn_end_station_location)
    TextView btn_end_station_location;
    /**
     * Day count returned by car_time, kept as text. "0" means there is no valid range and blocks
     * both the query button and ordering. It goes back to "0" whenever car_time fails or returns a
     * non-1 code.
     */
    private String chooseDays = "0";
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;

    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.scView)
    ScrollView scView;

    /**
     * Only its id is used here, holding the chosen pickup site id. The empty string means no site
     * is chosen, which the query button rejects.
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * Launches the pickup site list and receives its result. It is registered in setInitView,
     * before the fragment can launch it.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private String id;
    private String site_name;


    @Override
    protected View setInitView() {
        // Inflated without a parent, so ButterKnife binds the fields in the next step against this
        // detached view tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_rent_car, null);
        ButterKnife.bind(this, view);
        rlTitle.setVisibility(View.GONE);
        // EventBus throws if the same subscriber registers twice, so this check keeps a rebuilt
        // view from failing. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("租车包车");
        tvRightBtn.setText("我的订单");
        // Starts with no site chosen, so the query button asks for a pickup site first.
        commonBean.setId("");
        tvRightBtn.setTextColor(Color.parseColor("#ffffff"));
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                // Only result code 101 is handled. The returned Intent is read directly, so such a
                // result must carry the extras "id" and "site_name".
                if (resultCode == 101) {
                    id = result.getData().getStringExtra("id");
                    site_name = result.getData().getStringExtra("site_name");
                    commonBean.setId(id);
                    btn_end_station_location.setText("" + site_name);//站名
                    // The site id is sent as ticket_id to car_time, so a new site recomputes the
                    // day count for the times already shown. This request goes out even if those
                    // times are still empty.
                    getTime("" + tvStartTime.getText().toString(), "" + tvEndTime.getText().toString());
                }
            }
        });
        initData();


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setInitView, so events are no longer delivered to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The de.greenrobot EventBus delivers events to methods named onEvent. Each of the three
     * payment-success messages clears the day text, both times, the site id and the site label, so
     * the form starts empty for the next rental.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals("支付成功", msg)) {
            tvTotalDays.setText("共 0 天");
            tvStartTime.setText("");
            tvEndTime.setText("");
            commonBean.setId("");
            btn_end_station_location.setText("");
        } else if (TextUtils.equals("支付成功web", msg)) {
            tvTotalDays.setText("共 0 天");
            tvStartTime.setText("");
            tvEndTime.setText("");
            commonBean.setId("");
            btn_end_station_location.setText("");
        } else if (TextUtils.equals("租车支付成功", msg)) {
            tvTotalDays.setText("共 0 天");
            tvStartTime.setText("");
            tvEndTime.setText("");
            commonBean.setId("");
            btn_end_station_location.setText("");
        }

    }

    protected void initData() {
        // Wrapping happens before the first request, so the loading view shows until
        // getDataFromNet calls showContent or showError.
        wrap = LoadingLayout.wrap(recyclerLuxian);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before the request. If the request fails, getDataFromNet
                // steps the number back.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and turns load-more back on, because an empty page
                // turns it off in getDataFromNet.
                pager = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        //设置滑动冲突
        recyclerLuxian.setNestedScrollingEnabled(true);
        busListAdapter = new RentCarAdapter(R.layout.item_rent_car_layout);
        //2.2给recycler设置布局管理器
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        recyclerLuxian.setLayoutManager(gridLayoutManager);
        // Every item gets only a 10dp bottom gap; the other sides are set to zero.
        recyclerLuxian.addItemDecoration(new RecyclerView.ItemDecoration() {
                                             @Override
                                             public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                                 outRect.right = UIUtils.dp2px(getContext(), 0);
                                                 outRect.left = UIUtils.dp2px(getContext(), 0);
                                                 outRect.top = UIUtils.dp2px(getContext(), 0);
                                                 outRect.bottom = UIUtils.dp2px(getContext(), 10);
                                             }
                                         }
        );
        // The adapter shows this view when its data is empty, for example when page 1 returns no
        // cars.
        busListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerLuxian.setAdapter(busListAdapter);

        busListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's llAll child start the ordering check. A user who is not
                // logged in is sent to the login screen without a request.
                if (view.getId() == R.id.llAll) {
                    if (AppUtils.IsLogin()) {
                        showProgressDialog(getActivity(), false);
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", PrefUtils.getParameter("user_id"));
                        // Asks whether the user may book. This endpoint signals success with code
                        // 200, while the car endpoints here use code 1.
                        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                            @Override
                            public void requestSuccess(SubscribeStatusBean json) {
                                stopProgressDialog();
                                //200 成功
                                if (200 == json.getCode()) {
                                    // user_status picks the next step. 0 offers to open a
                                    // membership, 1 asks for real-name details, 2 goes on to
                                    // ordering and 3 offers a renewal. Any other status does
                                    // nothing.
                                    if (json.getUser_status() == 0) {
                                        //未开通,需要开通抢票会员

                                        new DialogUtils.Builder(getContext(), true, true, ConstantsFiled.qiangpiao_tips,
                                                "开通", (dialog, which) -> {
                                            dialog.dismiss();

                                            //需要去开通会员
                                            startActivity(new Intent(getContext(), HuiYuanZhongXinTwoActivity.class));


                                        },
                                                "取消", (dialog, which) -> {
                                            dialog.dismiss();

                                        }).create().show();

                                    } else if (1 == json.getUser_status()) {
                                        //未实名
                                        new DialogUtils.Builder(getContext(), true, true, ConstantsFiled.qiangpiao_weishiming,
                                                "填写", (dialog, which) -> {
                                            dialog.dismiss();

                                            startActivity(new Intent(getContext(), ShiMingMessageActivity.class));

                                        },
                                                "取消", (dialog, which) -> {
                                            dialog.dismiss();
                                        }).create().show();


                                    } else if (2 == json.getUser_status()) {
                                        //可以去支付
                                        //1.判断用户有没有选择时间

                                        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                                            showToastShort("请选择取车时间");
                                            return;
                                        }
                                        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                                            showToastShort("请选择还车时间");
                                            return;
                                        }
                                        if (chooseDays.equals("0")) {
                                            showToastShort("天数需要大于 0 天");
                                            return;
                                        }
                                        //可以准备去支付
                                        RentCarOrderConfirmActivity
                                                .forward(getContext(), "" + busListAdapter.getData().get(position).getId(),
                                                        "" + chooseDays, "" + tvStartTime.getText().toString(), "" + tvEndTime.getText().toString());

                                    } else if (3 == json.getUser_status()) {
                                        //需要重新续费
                                        new DialogUtils.Builder(getContext(), true, true, ConstantsFiled.qiangpiao_tips_xufei,
                                                "续费", (dialog, which) -> {
                                            dialog.dismiss();
                                            //需要去续费
                                            startActivity(new Intent(getContext(), HuiYuanZhongXinTwoActivity.class));
                                        },
                                                "取消", (dialog, which) -> {
                                            dialog.dismiss();
                                        }).create().show();

                                    }

                                } else {
                                    // For a non-200 code the server's own message is shown.
                                    ToastUtils.show(json.getMsg());
                                }

                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                // On a network error the progress dialog is closed and nothing
                                // else is shown.
                                stopProgressDialog();
                            }
                        });

                    } else {
                        //需要去重新登录
                        ToastUtils.show("请先登录");
                        //需要去登录
                        startActivity(new Intent(getContext(), LoginFirstStepActivity.class));
                    }

                }
            }
        });
        // Loads page 1 as soon as the list is set up, while the loading view is showing.
        getDataFromNet();


    }

    /**
     * Opens a date-time picker for the given label, either the start or the end time. It first
     * posts the current times and site id to car_time and uses the returned qs_time as the
     * earliest choice. A picked value is written in the "yyyy-MM-dd HH:mm" format and then
     * jisuanDays recomputes the day count. If car_time returns a code other than 1, no picker
     * opens and nothing is shown.
     */
    private void startTImeStart(TextView tvTime) {
        Map map = new HashMap<>();
        map.put("qc_time", "" + tvStartTime.getText().toString());
        map.put("hc_time", "" + tvEndTime.getText().toString());
        map.put("ticket_id", "" + commonBean.getId());//票务
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Carrental/car_time", map, RentCarTimeChooseBean.class, new RequestCallBack<RentCarTimeChooseBean>() {
            @Override
            public void requestSuccess(RentCarTimeChooseBean json) {
                if (json.getCode() == 1) {
                    RentCarTimeChooseBean.DataBean dataBean = json.getData();


                    Calendar startDate = Calendar.getInstance();
                    Calendar earliestDate = Calendar.getInstance();
                    // qs_time is read as seconds and turned into milliseconds for Date. For
                    // example, "1700000000" becomes 1700000000000. Long.parseLong throws if the
                    // value is null or not numeric.
                    long qsMillis = Long.parseLong(dataBean.getQs_time()) * 1000;
                    Date qsDate = new Date(qsMillis);
                    Calendar latestDate = Calendar.getInstance();
                    earliestDate.setTime(qsDate);
                    // Calendar months are zero-based, so 11 is December and the range ends at the
                    // last day of 2050.
                    latestDate.set(2050, 11, 31);
                    TimePickerView build = new TimePickerView.Builder(
                            getContext(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // getTimes never returns an empty string for a real Date, so this
                            // check always passes for a picked value.
                            String times = getTimes(date);
                            if (!TextUtils.isEmpty(times)) {
                                tvTime.setText(times);
                                //设置时间以后计算天数
                                jisuanDays();

                            }
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel("-", "-", "", ":", "", "")
                            .isCenterLabel(true)// 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setDividerColor(getResources().getColor(R.color.gray_cfcfcf))
                            .setContentSize(16)
                            .setTitleText("选择时间")
                            .setCancelColor(getResources().getColor(R.color._888888))
                            .setSubmitColor(getResources().getColor(R.color.titlePinkShen))
                            .setDate(startDate)
                            .setRangDate(earliestDate, latestDate)
                            .isDialog(true)
                            .build();
                    build.show();
                }


            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("服务器内部错误");
            }
        });


    }

    /**
     * Checks the chosen pair before asking the server for a day count, and returns quietly until
     * both times are set. An end before the start, such as 09:00 against 10:00 on the same day,
     * gives a negative diff. That clears the end time and leaves chooseDays unchanged. Equal times
     * pass and go to getTime.
     */
    private void jisuanDays() {


        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(start)) {
            return;
        }
        if (TextUtils.isEmpty(end)) {

            return;
        }

        // Must match the pattern in getTimes, because the labels only ever receive text written by
        // that method.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date startDate = simpleDateFormat.parse(start);
            Date endDate = simpleDateFormat.parse(end);
            long diff = endDate.getTime() - startDate.getTime();
            if (diff >= 0L) {
                getTime(start, end);
            } else {
                tvEndTime.setText("");
                ToastUtils.show("时间选择格式错误");
                return;
            }
        } catch (ParseException e) {
            // Both texts are written by getTimes in this same pattern, and empty texts return
            // earlier. A parse failure here is therefore raised as an unchecked exception instead
            // of being handled.
            throw new RuntimeException(e);
        }


    }

    /**
     * Formats to minute precision, the same pattern that jisuanDays parses back.
     */
    private String getTimes(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The server, not the app, computes the day count from the pickup time, the return time and
     * the site id. On code 1 its num is stored as chooseDays and shown; for example, "3" shows
     * 共3天. Any other code or a network error sets "0", which blocks searching and ordering. The
     * progress dialog is closed on every path.
     */
    private void getTime(String start, String end) {
        Map map = new HashMap<>();
        map.put("qc_time", "" + start);
        map.put("hc_time", "" + end);
        map.put("ticket_id", "" + commonBean.getId());//票务
        showProgressDialog(getActivity(), false, "计算中。。。");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Carrental/car_time", map, RentCarTimeChooseBean.class, new RequestCallBack<RentCarTimeChooseBean>() {
            @Override
            public void requestSuccess(RentCarTimeChooseBean json) {
                if (json.getCode() == 1) {
                    RentCarTimeChooseBean.DataBean dataBean = json.getData();
                    String num = dataBean.getNum();
                    chooseDays = num;
                    tvTotalDays.setText("共" + num + "天");

                } else {
                    chooseDays = "0";
                    tvTotalDays.setText("共 0 天");
                }
                stopProgressDialog();

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                chooseDays = "0";
                tvTotalDays.setText("共 0 天");
                stopProgressDialog();
            }
        });

    }


    /**
     * Requests one page of 10 cars with empty type and ticket_id. Page 1 replaces the adapter data
     * and later pages are appended.
     */
    private void getDataFromNet() {
        Map map = new HashMap<>();
        map.put("pageNumber", "" + pager);
        map.put("pageSize", "10");
        map.put("type", "");
        map.put("ticket_id", "");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Carrental/car_list", map, RentCarListBean.class, new RequestCallBack<RentCarListBean>() {
            @Override
            public void requestSuccess(RentCarListBean json) {
                // Both spinners are stopped, whichever one started the request, so neither stays
                // running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<RentCarListBean.DataBean> data = json.getData();
                    if (pager == 1) {
                        busListAdapter.setNewData(data);
                    } else {
                        busListAdapter.addData(data);
                    }
                    // A null or empty page means the list has ended, so load-more is turned off
                    // until the next pull-to-refresh turns it back on.
                    if (null == data || data.size() == 0) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A failed later page steps pager back so the next load-more asks for the same
                    // page again. Only a failed first page switches to the error view with retry.
                    if (pager > 1) {
                        pager--;
                    } else {
                        wrap.showError();
                    }
                    showToastShort(json.getMsg());
                }


            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Network errors roll the page back the same way as a non-1 code.
                if (pager > 1) {
                    pager--;
                } else {
                    wrap.showError();
                }
                showToastShort("服务器内部错误");
            }
        });
    }


    String selectedDate = "";

    /**
     * btn_start_station and btn_end_station are bound but reach the default branch, so tapping
     * them does nothing.
     */
    @OnClick({R.id.btn_chaxun, R.id.btn_end_station_location, R.id.tvStartTime, R.id.tvEndTime, R.id.tv_right_btn
            , R.id.btn_start_station, R.id.btn_end_station
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_btn: {
                //我的订单  去登录
                if (AppUtils.IsLogin()) {
                    openActivity(RentCarOrderListActivity.class);
                } else {
                    //需要去重新登录
                    ToastUtils.show("请先登录");
                    //需要去登录
                    startActivity(new Intent(getContext(), LoginFirstStepActivity.class));
                }

            }
            break;
            case R.id.btn_end_station_location: {

                // The chosen site comes back through the launcher callback in setInitView, which
                // stores its id and recomputes the days.
                intentActivityResultLauncher.launch(new Intent(getContext(), GetCarLocationListActivity.class));


            }
            break;
            case R.id.btn_chaxun:
                // Each check shows its own message and stops at the first failure. The order is
                // site, start time, end time, then a non-zero day count.
                if (TextUtils.isEmpty(commonBean.getId())) {
                    //是否有站点选择
                    showToastShort("请选择取车地点");
                    return;

                }
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    showToastShort("请选择取车时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    showToastShort("请选择还车时间");
                    return;
                }
                if (chooseDays.equals("0")) {
                    showToastShort("天数需要大于 0 天");
                    return;
                }
                //可以去查询了
                ChooseCarListActivity.forward(
                        getContext(),
                        "" + commonBean.getId(),
                        "" + btn_end_station_location.getText().toString(),
                        tvStartTime.getText().toString(),
                        tvEndTime.getText().toString());

                break;
            case R.id.tvStartTime:
                // Both time labels use the same picker flow and earliest-time bound; only the
                // label that receives the result differs.
                startTImeStart(tvStartTime);
                break;
            case R.id.tvEndTime:
                startTImeStart(tvEndTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
