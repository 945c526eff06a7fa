/*
 * Shows one user's footprint timeline for a city as a paged RecyclerView, with filters for content
 * type, a month range and a city. Every filter change, refresh, like or edit writes into
 * commonBean and pager and then calls getDataFromNet. A result for page 1 replaces list and
 * installs a new DongTaiVideoAdapter. A result for a later page is appended to the same list and
 * the adapter is notified. The intent extra jump decides whether the filter bar, the menu and the
 * per-item delete and visibility controls are shown, and item clicks open detail, share or login
 * screens. Delete and visibility changes both go through XiuGai, and likes go through
 * contentDianZan; on success each one reloads page 1.
 */
package com.example.yjf.tata.newzuji;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.activity.ShiPinPingLuXiangQingActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.view.RoundUpImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.TimeFootHomeBean;
import com.example.yjf.tata.wode.bean.TimeFootPrintBean;
import com.example.yjf.tata.zijia.activity.TaTaYouJiActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;
import com.example.yjf.tata.zijia.view.SimplePopupWindow;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时光足迹里面所有内容的列表显示
 */

public class ZuJiListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Drives both pull-to-refresh and load-more. Each gesture only moves pager and content and
     * then calls getDataFromNet, so paging state lives in those fields and not in this widget.
     */
    private RefreshLayout refreshLayout;

    private LinearLayout ll_common_back;
    private TextView tv_common_title;

    /**
     * The adapter is rebuilt on every page-1 result and reused for later pages, so
     * dongTaiVideoAdapter is null until the first successful load.
     */
    private RecyclerView rv_wd;
    private DongTaiVideoAdapter dongTaiVideoAdapter;
    private RadioGroup rg_all;
    private ImageView iv_caidan;
    /**
     * Page number sent to the server, counting from 1. Filter changes, refresh, likes and edits
     * reset it to 1. Load-more raises it before sending, and a failed later-page request lowers it
     * again so the same page is asked for next time.
     */
    private int pager = 1;
    /**
     * The adapter holds this same list object instead of a copy. Page-1 results clear and refill
     * it, later pages append to it, and notifyDataSetChanged is enough to show the appended rows.
     */
    private List<TimeFootPrintBean.ContentBean> list = new ArrayList<>();
    private RadioButton rb_quanbu, rb_pic, rb_video, rb_heart, rb_jinianri;
    private TextView tv_wenxintishi;
    /**
     * Holds the current query: type, area_id, start month and end month. getDataFromNet reads it
     * each time, so a setter only takes effect on the next request.
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * pvTime writes the start month and pvTime1 writes the end month. Both are built once in
     * initData and shown from the time popup.
     */
    private TimePickerView pvTime, pvTime1;
    /**
     * Null after a refresh and after every page-1 result. It holds the rows of the last later
     * page. Load-more stops only when this is non-null and empty, so an empty first page still
     * lets the user ask for page 2.
     */
    private List<TimeFootPrintBean.ContentBean> content;
    /**
     * Point at the labels of the most recently opened time popup. They are reassigned each time
     * showTimePopupWindow runs, and the picker callbacks write into whatever these point at.
     */
    private TextView tvStartTime, tvEndTime;
    /**
     * Both come from the launching intent. user_id is the one sent with list requests, while
     * likes, edits and the city list send the stored preference user_id instead.
     */
    private String user_id,jump;

    /**
     * Finds the views this screen uses. The back button, title and tip label sit inside the
     * title_include layout, so they are looked up through it.
     */
    @Override
    protected void initView() {
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tv_wenxintishi = view.findViewById(R.id.title_include).findViewById(R.id.tv_wenxintishi);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        rg_all = view.findViewById(R.id.rg_all);
        iv_caidan = view.findViewById(R.id.iv_caidan);
        rb_quanbu = view.findViewById(R.id.rb_quanbu);
        rb_pic = view.findViewById(R.id.rb_pic);
        rb_video = view.findViewById(R.id.rb_video);
        rb_heart = view.findViewById(R.id.rb_heart);
        rb_jinianri = view.findViewById(R.id.rb_jinianri);
    }

    /**
     * Wires every button to onClick and sets up the refresh and load-more listeners. It needs the
     * views found in initView to be non-null.
     */
    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        iv_caidan.setOnClickListener(this);
        iv_caidan.setVisibility(View.VISIBLE);
        tv_wenxintishi.setOnClickListener(this);
        rb_quanbu.setOnClickListener(this);
        rb_pic.setOnClickListener(this);
        rb_video.setOnClickListener(this);
        rb_heart.setOnClickListener(this);
        rb_jinianri.setOnClickListener(this);

        //下拉刷新数据监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Work starts 1500 ms after the gesture. Without a connection it only closes the
                // indicator and shows a toast, and pager is left as it was.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // Resetting pager to 1 makes the request replace the list. Clearing
                            // content re-enables load-more in case an earlier empty page had
                            // disabled it.
                            pager = 1;
                            content = null;
                            getDataFromNet();
                            refreshLayout.finishRefresh();
                            // Re-arms load-more after an earlier finishLoadMoreWithNoMoreData.
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // An empty later page is the end marker. For example, if page 3 came
                            // back with no rows, content is an empty list, so the next pull shows
                            // the toast and disables further loading instead of asking for page 4.
                            if (null != content && content.size() == 0) {
                                showToastShort("没有更多数据啦！");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // pager is raised before the request, because getDataFromNet sends
                                // the current value. If the request fails, the callbacks lower it
                                // again.
                                pager++;
                                getDataFromNet();
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();

                        }

                    }
                }, 1500);
            }
        });
    }

    /**
     * Reads the intent, sets up the title, list, pickers and visibility, seeds commonBean, and
     * sends the first request for page 1.
     */
    @Override
    protected void initData() {
        rv_wd = view.findViewById(R.id.rv_wd);

        iv_caidan.setVisibility(View.VISIBLE);
        // Adds a down arrow to the right of the tip label, with 4 px between the text and the
        // icon.
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.white_down_jiantou);
        tv_wenxintishi.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        tv_wenxintishi.setCompoundDrawablePadding(4);

        user_id = getIntent().getStringExtra("user_id");
        jump = getIntent().getStringExtra("jump");

        // type and area_id seed the initial filter. name_city is used only for the title text.
        String type = getIntent().getStringExtra("type");
        String area_id = getIntent().getStringExtra("area_id");
        String name_city = getIntent().getStringExtra("name_city");
        tv_common_title.setText(name_city + "·时光足迹");
        rv_wd.setLayoutManager(new LinearLayoutManager(this));
        // Must run after jump is read, because isGone branches on it.
        isGone();
        startTIme();
        endTime();
        // Both date filters start blank and change only when a month is chosen in one of the
        // pickers.
        commonBean.setDate("");
        commonBean.setEndDate("");
        commonBean.setType(type);
        commonBean.setArea_id(area_id);

        //从网络获取数据
        getDataFromNet();
    }

    /**
     * Sets the filter bar and menu from jump. "chengyuan" and "wode" hide both, and "zuji" shows
     * both. Any other value, or null, leaves the visibility already set by the layout and
     * initListener.
     */
    private void isGone() {
        if ("chengyuan".equals(jump)) {
            rg_all.setVisibility(View.GONE);
            iv_caidan.setVisibility(View.GONE);
        } else if ("wode".equals(jump)) {
            rg_all.setVisibility(View.GONE);
            iv_caidan.setVisibility(View.GONE);
        } else if ("zuji".equals(jump)) {
            rg_all.setVisibility(View.VISIBLE);
            iv_caidan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the start-month picker. It shows year and month only, opens on the current month, and
     * allows months from a fixed early year up to the current month.
     */
    private void startTIme() {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        int startYear = selectedDate.get(Calendar.YEAR);
        int startMonth = selectedDate.get(Calendar.MONTH);
        //第一个参数 起始年  第二个月  第三个日
        startDate.set(1950, 0, 23);
        //结束时间 (本年本月28日)
        Calendar endDate = Calendar.getInstance();
        int endYear = startYear;
        // The upper bound is the 28th of the current month. For example, if Calendar.MONTH is 4
        // (May), endMonth is 4, so every month up to May of this year can be picked and nothing
        // later.
        int endMonth = startMonth + 0;
        int endDay = 28;
        //第一个参数 结束的年  第二个月 第三个日
        endDate.set(endYear, endMonth, endDay);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only a non-empty formatted month is stored. It goes both into the query and onto
                // the popup label, so the two stay in step.
                String times = getTimes(date);
                if (!TextUtils.isEmpty(times)) {
                    commonBean.setDate(times);
                    tvStartTime.setText(times);
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color._f2f3f4f5))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.colorOrange))
                .setSubmitColor(getResources().getColor(R.color.colorOrange))
                .setDate(selectedDate)//设置默认时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .isDialog(true)
                .build();
    }

    /**
     * Same picker as startTIme, but a selection sets the end date and the end label.
     */
    private void endTime() {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        int startYear = selectedDate.get(Calendar.YEAR);
        int startMonth = selectedDate.get(Calendar.MONTH);
        //第一个参数 起始年  第二个月  第三个日
        startDate.set(1950, 0, 23);
        //结束时间 (本年本月28日)
        Calendar endDate = Calendar.getInstance();
        int endYear = startYear;
        int endMonth = startMonth + 0;
        int endDay = 28;
        //第一个参数 结束的年  第二个月 第三个日
        endDate.set(endYear, endMonth, endDay);
        //时间选择器
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The end-month selection updates commonBean's end date and the end label of the
                // currently open time popup.
                String times = getTimes(date);
                if (!TextUtils.isEmpty(times)) {
                    commonBean.setEndDate(times);
                    tvEndTime.setText(times);
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color._f2f3f4f5))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.colorOrange))
                .setSubmitColor(getResources().getColor(R.color.colorOrange))
                .setDate(selectedDate)//设置默认时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .isDialog(true)
                .build();
    }

    /**
     * Formats a date as four-digit year and two-digit month with a dash, for example a March date
     * becomes year-03. The picker sends this string as-is in the date filters.
     */
    private String getTimes(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String format = sdf.format(date);
        return format;
    }


    /**
     * Handles the back button, the menu icon and the five type filters. Each filter sets its own
     * type code ("0" through "4") and reloads from page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_caidan:
                // Opens the small menu anchored under the icon.
                topPop(iv_caidan);
                break;
            case R.id.ll_common_back:
                ZuJiListActivity.this.finish();

                break;
            // A filter change resets pager to 1 first, so the response takes the page-1 branch and
            // replaces the list instead of appending filtered rows to the old ones.
            case R.id.rb_heart:
                pager = 1;
                commonBean.setType("3");
                getDataFromNet();
                break;
            case R.id.rb_jinianri:
                pager = 1;
                commonBean.setType("4");
                getDataFromNet();
                break;
            case R.id.rb_pic:
                pager = 1;
                commonBean.setType("1");
                getDataFromNet();
                break;
            // Here type is set before pager. Both are only read inside getDataFromNet, so the
            // order of the two assignments does not matter.
            case R.id.rb_quanbu:
                commonBean.setType("0");
                pager = 1;
                getDataFromNet();
                break;
            case R.id.rb_video:
                pager = 1;
                commonBean.setType("2");
                getDataFromNet();
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the visibility menu layout as a filter menu. The first row is relabelled and opens
     * the month-range popup. The other two rows are hidden here, including the one wired to the
     * city popup.
     */
    private void topPop(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.gongkai_siyou_layout, null);
        final TextView tv_gongkai = contentView.findViewById(R.id.tv_gongkai);
        final TextView tv_ziji = contentView.findViewById(R.id.tv_ziji);
        final TextView tv_friend = contentView.findViewById(R.id.tv_friend);
        tv_ziji.setVisibility(View.GONE);
        tv_gongkai.setText("时间");
        tv_ziji.setText("城市");
        tv_friend.setVisibility(View.GONE);
        // Alpha 1 keeps the screen behind at full brightness. A touch outside closes the menu.
        final SimplePopupWindow popupWindow = SimplePopupWindow.Builder.build(this, contentView)
                .setAlpha(1f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        popupWindow.showAtAnchorView(view, 2, 0);

        // The menu is dismissed before the next popup opens, so the two are never on screen
        // together.
        tv_gongkai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                showTimePopupWindow(tv_gongkai);
            }
        });

        tv_ziji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                showCityPopupWindow(tv_ziji);
            }
        });

    }

    //时间popupWindow
    public void showTimePopupWindow(View v) {
        final PopupWindow pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.shiguang_shaixuan_pop_layout, null);
        final LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        //设置弹窗宽度铺满屏幕
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);    //设置PopupWindow可获得焦点
        pop.setOutsideTouchable(true);  //设置PopupWindow外部可触摸
        pop.setContentView(view);

        RelativeLayout parentLayout = view.findViewById(R.id.parent);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvOk = view.findViewById(R.id.tvOk);

        // Only the labels get the current month. commonBean keeps its earlier dates until a picker
        // selection replaces them.
        Calendar c = Calendar.getInstance();
        int c_year = c.get(Calendar.YEAR);
        int c_month = c.get(Calendar.MONTH);

        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);

        // Calendar.MONTH counts from zero, so one is added and a leading zero is put in front of
        // single digits. For example, MONTH 2 shows year-03 and MONTH 10 shows year-11.
        tvStartTime.setText(c_year + "-" + (c_month + 1 > 9 ? (c_month + 1) : "0" + (c_month + 1)));
        tvEndTime.setText(c_year + "-" + (c_month + 1 > 9 ? (c_month + 1) : "0" + (c_month + 1)));
        // Tapping the dimmed area or the close icon dismisses the sheet and stops the slide-in
        // animation.
        parentLayout.setOnClickListener(new View.OnClickListener() {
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

        // Each label opens its own picker. The selection callback writes into the field that
        // points at this popup's label.
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime1.show(tvEndTime);
            }
        });

        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(tvStartTime);
            }
        });

        // Reloads from page 1 with whatever commonBean holds at the moment of the tap.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager = 1;
                getDataFromNet();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //显示PopupWindow
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    //城市popupWindow
    public void showCityPopupWindow(View v) {
        if (AppUtils.IsHaveInternet(App.context)) {
            // The user id sent here is the stored preference value, not the one from the intent.
            OkHttpUtils.post().url("http://api.footprint.example:99/api/Scenic/timeFootHome")
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    // The body is read once here. Parsing happens in this method, and the returned
                    // string is what the library passes on to onResponse.
                    final String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        final TimeFootHomeBean timeFootHomeBean = JsonUtil.parseJsonToBean(json, TimeFootHomeBean.class);
                        if (timeFootHomeBean != null) {
                            final int code = timeFootHomeBean.getCode();
                            // All view work is handed to App.handler instead of being done inside
                            // this parsing callback. Codes other than 200, or a missing content,
                            // silently show nothing.
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (200 == code) {
                                        TimeFootHomeBean.ContentBean content = timeFootHomeBean.getContent();
                                        if (content != null) {
                                            List<TimeFootHomeBean.ContentBean.CityListBean> city_list = content.getCity_List();
                                            // An empty or missing list shows a short toast instead
                                            // of an empty sheet.
                                            if (city_list != null && city_list.size() > 0) {
                                                final PopupWindow pop = new PopupWindow(ZuJiListActivity.this);
                                                View view = getLayoutInflater().inflate(R.layout.guanzhong_pop_layout, null);
                                                final LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
                                                //设置弹窗宽度铺满屏幕
                                                pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                                                pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                                pop.setBackgroundDrawable(new BitmapDrawable());
                                                pop.setFocusable(true);    //设置PopupWindow可获得焦点
                                                pop.setOutsideTouchable(true);  //设置PopupWindow外部可触摸
                                                pop.setContentView(view);
                                                RelativeLayout parentLayout = view.findViewById(R.id.parent);

                                                RelativeLayout allLayout = view.findViewById(R.id.all);
                                                ImageView ivClose = view.findViewById(R.id.ivClose);
                                                // Overrides the background of the root layout with
                                                // the bg_dia color.
                                                allLayout.setBackgroundColor(getResources().getColor(R.color.bg_dia));


                                                TextView tvTitle = view.findViewById(R.id.tvTitle);
                                                ListView lvGoods = view.findViewById(R.id.lvGoods);
                                                tvTitle.setText("城市");

                                                // city_list is effectively final, so the click
                                                // handler below reads the same list the adapter
                                                // shows and position lines up with the tapped row.
                                                lvGoods.setAdapter(new CityAdapter(city_list));
                                                lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        // The chosen city's code becomes area_id for every
                                                        // later request, until another city is picked.
                                                        String code_city = city_list.get(position).getCode_city();
                                                        commonBean.setArea_id(code_city);
                                                        pager = 1;
                                                        getDataFromNet();
                                                        pop.dismiss();
                                                        ll_popup.clearAnimation();
                                                    }
                                                });

                                                parentLayout.setOnClickListener(new View.OnClickListener() {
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


                                                //显示PopupWindow
                                                ll_popup.startAnimation(AnimationUtils.loadAnimation(ZuJiListActivity.this, R.anim.activity_translate_in));
                                                pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                                            } else {
                                                // Reached only when the server answered 200 but the
                                                // city list was empty or absent.
                                                ToastUtil.toastShortMessage("暂无城市选择~");
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // onError and onResponse are empty, so network failures and the returned value
                    // have no effect on the screen.
                    return json;
                }

                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(Object response) {

                }
            });
        }
    }

    /**
     * Layout inflated for this activity.
     */
    @Override
    protected int initContentView() {
        return R.layout.wode_shiguang_list_activity;
    }

    /**
     * Sends the list query built from commonBean and pager. A 200 result either replaces the list
     * (page 1) or appends to it (later pages). Without a connection nothing is sent, no progress
     * dialog is shown and pager stays as it is.
     */
    private void getDataFromNet() {

        if (AppUtils.IsHaveInternet(App.context)) {
            // Opens a progress dialog. Both callbacks close it, so every request that is sent ends
            // with the dialog removed.
            showProgressDialog(false);

            // The server keys are type, pager, user_id, area_id, sys_time (start month) and
            // code_end_time (end month). The two date keys get the yyyy-MM strings from the
            // pickers.
            Map<String, String> map = new HashMap<>();
            map.put("type", commonBean.getType());
            map.put("pager", "" + pager);
            map.put("user_id", user_id);//用户id
            map.put("area_id", commonBean.getArea_id());//所处城市编码
            map.put("sys_time", commonBean.getDate());//开始时间
            map.put("code_end_time", commonBean.getEndDate());//结束时间
            HttpUtils.postHttpMessage("http://api.footprint.example:99/api/Scenic/timeFootprint", map, TimeFootPrintBean.class, new RequestCallBack<TimeFootPrintBean>() {
                @Override
                public void requestSuccess(TimeFootPrintBean json) {

                    stopProgressDialog();
                    // Any code other than 200 counts as failure, even when the transport
                    // succeeded.
                    if (200 == json.getCode()) {
                        // content is cleared so load-more is not blocked by an empty later page
                        // from an older query.
                        if (pager == 1) {
                            content = null;
                            if (list.size() != 0) {
                                list.clear();
                            }
                            List<TimeFootPrintBean.ContentBean> contentBeans = json.getContent();
                            if (null != contentBeans) {
                                list.addAll(contentBeans);
                            }
                            // A new adapter is created instead of notifying the old one, so the
                            // list redraws from the start with the new rows.
                            dongTaiVideoAdapter = new DongTaiVideoAdapter(list,jump);
                            rv_wd.setAdapter(dongTaiVideoAdapter);
                        } else {
                            // content keeps this page's rows so that load-more can spot an empty
                            // page next time.
                            content = json.getContent();
                            list.addAll(content);
                            dongTaiVideoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Undoes the increment from load-more. For example, pager 3 fails and goes
                        // back to 2, so the next pull raises it to 3 again. Page 1 is never
                        // lowered.
                        if (pager > 1) {
                            pager--;
                        }
                        ToastUtils.show(json.getMsg());
                    }
                }

                // Transport failures undo the page increment in the same way and show a generic
                // server-connection toast.
                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    if (pager > 1) {
                        pager--;
                    }
                    ToastUtils.show("连接服务器失败!");

                }

            });
        }
    }

    /**
     * Binds footprint rows into one of four item layouts chosen by each row's type string. jump
     * decides whether delete and visibility controls appear, or the like, comment and share row
     * instead. Click handlers capture the bound row's values at bind time.
     */
    public class DongTaiVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<TimeFootPrintBean.ContentBean> list_data;
        private String jump;

        public DongTaiVideoAdapter(List<TimeFootPrintBean.ContentBean> list_data,String jump) {
            this.list_data = list_data;
            this.jump = jump;
        }

        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder.
         */
        public static final int Type_one = 0;
        public static final int Type_two = 1;
        public static final int Type_three = 2;
        public static final int Type_four = 3;

        @Override
        public int getItemCount() {
            return list_data.size();
        }

        /**
         * Maps the row's type string to a layout. "0" and "2" use Type_one, "1" and "3" use
         * Type_two, "4" uses Type_three, and "5" uses Type_four. Null, empty or any other value
         * falls back to Type_one.
         */
        @Override
        public int getItemViewType(int position) {

            String type = list_data.get(position).getType();

            if (!TextUtils.isEmpty(type)) {
                if ("0".equals(type) || "2".equals(type)) {
                    return Type_one;
                }
                if ("1".equals(type) || "3".equals(type)) {
                    return Type_two;
                }
                if ("4".equals(type)) {
                    return Type_three;
                }
                if ("5".equals(type)) {
                    return Type_four;
                }
            }
            return Type_one;
        }

        /**
         * Inflates the layout that matches the view type. An unknown id falls back to the same
         * layout as Type_one.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == Type_one) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_tupian_list_item, parent, false);
                return new ViewHolder1(view);
            } else if (viewType == Type_two) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_shipin_list_item, parent, false);
                return new ViewHolder2(view);
            } else if (viewType == Type_three) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_sgzj_lushu_list_item, parent, false);
                return new ViewHolder3(view);
            } else if (viewType == Type_four) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_sgzj_luxian_list_item, parent, false);
                return new ViewHolder4(view);

            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_tupian_list_item, parent, false);
            return new ViewHolder1(view);    //传到onCreateViewHolder的viewType=0(即返回的值)   创建viewholder1
        }

        /**
         * Fills the holder from the row at position. It branches on the holder class, which
         * matches the view type chosen for that row. Listeners are re-attached on every bind, so
         * each one refers to the current row's values.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            // item_id and content_id both hold the row's getId(). Handlers below use one or the
            // other, and both carry the same value.
            if (null != list_data) {
                final TimeFootPrintBean.ContentBean contentBean = list_data.get(position);
                final String tt_address = contentBean.getAddress();//地址
                final String circle_img = contentBean.getCircle_img();//圈子头像
                contentBean.getBrowse();
                final String video_url = contentBean.getVideo_url();//视频
                final String circle_name = contentBean.getCircle_name();//圈子名字
                contentBean.getComment_num();
                final String img = contentBean.getImg();//视频图片、图文图片
                final int item_id = contentBean.getId();//id
                contentBean.getPraise_num();
                final String circle_id = contentBean.getCircle_id();//圈子id
                final int content_id = contentBean.getId();//id
                final String anniversary = contentBean.getAnniversary();//周年纪念
                final String sys_time = contentBean.getSys_time();//
                final String title = contentBean.getTitle();//
                final String type = contentBean.getType();//
                final String is_public = contentBean.getIs_public();//
                //图文
                if (holder instanceof ViewHolder1) {
                    //标题
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder1) holder).tv_title.setText(title);
                    }
                    //圈子来源
                    if ("1".equals(circle_id)) {
                        ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    //图片item
                    if (!TextUtils.isEmpty(img)) {
                        //去获取图片
                        String[] imgs;
                        // img can hold several image addresses separated by commas. For example
                        // "a,b,c" becomes three grid cells, and a value without a comma becomes a
                        // one-element array.
                        if (img.contains(",")) {
                            imgs = img.split(",");
                        } else {
                            imgs = new String[1];
                            imgs[0] = img;
                        }

                        ((ViewHolder1) holder).recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        // The picture grid gets a fresh three-column staggered layout manager and
                        // adapter on every bind. Tapping any cell opens the detail for this row's
                        // id.
                        QuanPicAdapter quanPicAdapter = new QuanPicAdapter(imgs, content_id + "");
                        ((ViewHolder1) holder).recyclerview.setAdapter(quanPicAdapter);
                        ((ViewHolder1) holder).ll_pic.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder1) holder).ll_pic.setVisibility(View.GONE);
                    }
                    //线条
                    ((ViewHolder1) holder).rl_line.setVisibility(View.VISIBLE);

                    // "zuji" shows the delete icon and the visibility label and hides the like,
                    // comment and share row. Other jump values do the reverse.
                    if("zuji".equals(jump)){
                        ((ViewHolder1) holder).sanchu.setVisibility(View.VISIBLE);
                        ((ViewHolder1) holder).tvChoose.setVisibility(View.VISIBLE);
                        // is_public "0", "1" and "2" pick three labels. These match the labels
                        // toDialog writes after a change. Other values leave the label text
                        // unchanged.
                        if (!TextUtils.isEmpty(is_public)) {
                            if ("0".equals(is_public)) {
                                ((ViewHolder1) holder).tvChoose.setText("公开  ");
                            } else if ("1".equals(is_public)) {
                                ((ViewHolder1) holder).tvChoose.setText("仅好友可见  ");
                            } else if ("2".equals(is_public)) {
                                ((ViewHolder1) holder).tvChoose.setText("仅自己可见  ");
                            }
                        }
                        ((ViewHolder1) holder).ll_GongNeng.setVisibility(View.GONE);
                        ((ViewHolder1) holder).sanchu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete goes through shanchu with like_type "1" and is_public
                                // "0". shanchu asks for confirmation before anything is sent.
                                shanchu("1", type, "0", item_id + "");
                            }
                        });

                        ((ViewHolder1) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The visibility menu is anchored to this label, and the label is
                                // updated right after the user confirms a choice.
                                toDialog(((ViewHolder1) holder).tvChoose, "2", type, item_id + "");
                            }
                        });
                        // anniversary "0" shows the plain dot and "1" the selected marker image.
                        // Other values keep the previous image.
                        if (!TextUtils.isEmpty(anniversary)) {
                            if ("0".equals(anniversary)) {
                                ((ViewHolder1) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder1) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    }else{
                        ((ViewHolder1) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder1) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder1) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }
                    //圈子名字
                    if (!TextUtils.isEmpty(circle_name)) {
                        ((ViewHolder1) holder).tv_quan_name.setText(circle_name);
                    } else {
                        ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    }

                    //判断是否显示圈子UI
                    ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    //地址
                    if (!TextUtils.isEmpty(tt_address)) {
                        ((ViewHolder1) holder).tvAddress.setText(tt_address);
                    }
                    //圈子头像
                    if (!TextUtils.isEmpty(circle_img)) {
                        //根据来源设置头像
                        Picasso.with(App.context).load(circle_img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder1) holder).ciCircleHead);
                    }
                    // sys_time is split at fixed positions. The first 10 characters are the date,
                    // and everything from index 11 on is the time. For example, a value shaped
                    // yyyy-MM-dd HH:mm:ss gives the date part and then the part after the space.
                    // The code relies on values being at least 11 characters long, because
                    // substring throws on shorter ones.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder1) holder).tv_date.setText(substring);
                    }
                    if (!TextUtils.isEmpty(sys_time)) {
                        //时间
                        String time = sys_time.substring(11, sys_time.length());
                        ((ViewHolder1) holder).tvTime.setText(time);
                    }
                    //评论
                    ((ViewHolder1) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        // Comment opens the detail screen when logged in, and otherwise the login
                        // screen.
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                // content_id + "" is never empty, so this check always passes.
                                if (!TextUtils.isEmpty(content_id + "")) {
                                    PhotoTextDetailsActivity.forward(ZuJiListActivity.this, content_id + "");
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });

                    //转发
                    ((ViewHolder1) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        // Share uses the first image of the comma-separated img as the thumbnail.
                        // If img is empty, the thumbnail argument is an empty string.
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                if (AppUtils.IsLogin()) {
                                    String imgForWard = "";
                                    if (!TextUtils.isEmpty(img)) {
                                        String[] imgs;
                                        if (img.contains(",")) {
                                            imgs = img.split(",");
                                        } else {
                                            imgs = new String[1];
                                            imgs[0] = img;
                                        }
                                        imgForWard = imgs[0];
                                    }
                                    SharedUtils.showPopupWindow(App.context, ZuJiListActivity.this, "沓沓的分享", "http://share.example/pages/share/h5/index?id=" + content_id, title, imgForWard, "http://share.example/pages/share/h5/index?id=" + content_id, "", "", "", "0");
                                } else {
                                    openActivity(LoginFirstStepActivity.class);
                                }
                            }
                        }
                    });
                    //点赞
                    ((ViewHolder1) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        // Like sends this row's id. A successful response reloads the list from
                        // page 1.
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                contentDianZan(content_id + "");
                            }
                        }
                    });
                    //判断是否显示文字
                    ((ViewHolder1) holder).title_info.setVisibility(View.GONE);

                } else if (holder instanceof ViewHolder2) {
                    //视频
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder2) holder).tv_title.setText(title);
                    }
                    // Shows the cover image. If it fails, Glide tries the video address as a
                    // fallback source.
                    if (!TextUtils.isEmpty(img)) {
                        Glide.with(App.context).load(img).error(Glide.with(App.context).load(video_url)).into(((ViewHolder2) holder).iv_ship_bf);
                    } else {
                        // Loading null clears whatever a recycled holder was showing.
                        Glide.with(App.context).load((String) null).into(((ViewHolder2) holder).iv_ship_bf);
                    }
                    //线条
                    ((ViewHolder2) holder).rl_line.setVisibility(View.VISIBLE);
                    //圈子名字
                    if (!TextUtils.isEmpty(circle_name)) {
                        ((ViewHolder2) holder).tv_quan_name.setText(circle_name);
                    } else {
                        ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    //判断是否显示圈子UI
                    ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    // Same zuji-mode controls as the picture layout, with delete and visibility
                    // shown and the action row hidden.
                    if("zuji".equals(jump)){
                        ((ViewHolder2) holder).sanchu.setVisibility(View.VISIBLE);
                        ((ViewHolder2) holder).tvChoose.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(is_public)) {
                            if ("0".equals(is_public)) {
                                ((ViewHolder2) holder).tvChoose.setText("公开  ");
                            } else if ("1".equals(is_public)) {
                                ((ViewHolder2) holder).tvChoose.setText("仅好友可见  ");
                            } else if ("2".equals(is_public)) {
                                ((ViewHolder2) holder).tvChoose.setText("仅自己可见  ");
                            }
                        }

                        ((ViewHolder2) holder).ll_GongNeng.setVisibility(View.GONE);
                        ((ViewHolder2) holder).sanchu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same delete call as the other layouts. The type sent is this
                                // row's own type string.
                                shanchu("1", type, "0", item_id + "");
                            }
                        });
                        ((ViewHolder2) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                toDialog(((ViewHolder2) holder).tvChoose, "2", type, item_id + "");
                            }
                        });
                        // Same anniversary marker rule as the picture layout.
                        if (!TextUtils.isEmpty(anniversary)) {
                            if ("0".equals(anniversary)) {
                                ((ViewHolder2) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder2) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    }else{
                        ((ViewHolder2) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder2) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder2) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }

                    //地址
                    if (!TextUtils.isEmpty(tt_address)) {
                        ((ViewHolder2) holder).tvAddress.setText(tt_address);
                    }
                    //圈子头像
                    if (!TextUtils.isEmpty(circle_img)) {
                        //根据来源设置头像
                        Picasso.with(App.context).load(circle_img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder2) holder).ciCircleHead);
                    }
                    // Same fixed-position split of sys_time into date and time as the picture
                    // layout.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder2) holder).tv_date.setText(substring);
                    }
                    if (!TextUtils.isEmpty(sys_time)) {
                        //时间
                        String time = sys_time.substring(11, sys_time.length());
                        ((ViewHolder2) holder).tvTime.setText(time);
                    }
                    //跳转视频播放
                    ((ViewHolder2) holder).rl_shipin.setOnClickListener(new View.OnClickListener() {
                        // Opens the player only when the row has a video address. Type "3" goes to
                        // one detail screen and every other type to the other, both with the id as
                        // type_id.
                        @Override
                        public void onClick(View v) {

                            if (!TextUtils.isEmpty(video_url) && !TextUtils.isEmpty(content_id + "")) {
                                if ("3".equals(type)) {
                                    Intent intent = new Intent(App.context, ShiPinPingLuXiangQingActivity.class);
                                    intent.putExtra("type_id", content_id + "");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                                    intent.putExtra("type_id", content_id + "");
                                    startActivity(intent);
                                }

                            }
                        }
                    });


                    //评论跳转视频播放
                    ((ViewHolder2) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        // Comment uses exactly the same routing as tapping the video area.
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(video_url) && !TextUtils.isEmpty(content_id + "")) {
                                if ("3".equals(type)) {
                                    Intent intent = new Intent(App.context, ShiPinPingLuXiangQingActivity.class);
                                    intent.putExtra("type_id", content_id + "");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                                    intent.putExtra("type_id", content_id + "");
                                    startActivity(intent);
                                }

                            }
                        }
                    });

                    //转发
                    ((ViewHolder2) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        // Logged-out users are sent to login. When logged in, this handler does
                        // nothing else.
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(content_id + "")) {

                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });

                    //点赞
                    ((ViewHolder2) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        // Same like request as the other layouts, keyed by content_id.
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                contentDianZan(content_id + "");
                            }
                        }
                    });
                    //判断是否显示圈子UI
                    if ("1".equals(circle_id)) {
                        ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    //判断是否显示文字
                    ((ViewHolder2) holder).title_info.setVisibility(View.GONE);

                } else if (holder instanceof ViewHolder3) {

                    // Same fixed-position split of sys_time into date and time as the picture
                    // layout.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder3) holder).tv_date.setText(substring);
                    }

                    //线条
                    ((ViewHolder3) holder).rl_line.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(sys_time)) {
                        //时间
                        String time = sys_time.substring(11, sys_time.length());
                        ((ViewHolder3) holder).tv_time.setText(time);
                    }

                    // Same zuji-mode controls as the other layouts.
                    if("zuji".equals(jump)){
                        ((ViewHolder3) holder).sanchu.setVisibility(View.VISIBLE);
                        ((ViewHolder3) holder).tvChoose.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(is_public)) {
                            if ("0".equals(is_public)) {
                                ((ViewHolder3) holder).tvChoose.setText("公开  ");
                            } else if ("1".equals(is_public)) {
                                ((ViewHolder3) holder).tvChoose.setText("仅好友可见  ");
                            } else if ("2".equals(is_public)) {
                                ((ViewHolder3) holder).tvChoose.setText("仅自己可见  ");
                            }
                        }

                        ((ViewHolder3) holder).ll_GongNeng.setVisibility(View.GONE);

                        ((ViewHolder3) holder).sanchu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shanchu("1", type, "0", item_id + "");
                            }
                        });
                        ((ViewHolder3) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toDialog(((ViewHolder3) holder).tvChoose, "2", type, item_id + "");
                            }
                        });

                        if (!TextUtils.isEmpty(anniversary)) {
                            if ("0".equals(anniversary)) {
                                ((ViewHolder3) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder3) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    }else{
                        ((ViewHolder3) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder3) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder3) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }

                    //封面图
                    if (!TextUtils.isEmpty(img)) {

                        // If img is empty, the pending Picasso load for this recycled view is
                        // cancelled before the placeholder is set. Otherwise an older request
                        // could still finish and overwrite the placeholder.
                        Picasso.with(App.context).load(img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder3) holder).riv_bg);
                    } else {
                        Picasso.with(App.context).cancelRequest(((ViewHolder3) holder).riv_bg);
                        ((ViewHolder3) holder).riv_bg.setImageResource(R.mipmap.tata);
                    }
                    //标题
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder3) holder).tv_title.setText(title);
                    }
                    //文字
                    if (!TextUtils.isEmpty(tt_address)) {
                        ((ViewHolder3) holder).tv_content.setText(tt_address);
                    }

                    ((ViewHolder3) holder).ll_content.setOnClickListener(new View.OnClickListener() {
                        // Both the body and the comment button open the same detail screen,
                        // passing the id under the key "id".
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, TaTaYouJiActivity.class);
                            intent.putExtra("id", item_id + "");
                            startActivity(intent);
                        }
                    });
                    //跳转游记详情
                    ((ViewHolder3) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, TaTaYouJiActivity.class);
                            intent.putExtra("id", item_id + "");
                            startActivity(intent);
                        }
                    });
                    ((ViewHolder3) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        // Share takes its title from the row title and its description from the
                        // address field, with img as the thumbnail.
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(item_id + "")) {
                                    // Repeats the check on the line above. Both are always true,
                                    // because item_id + "" is never empty.
                                    if (!TextUtils.isEmpty(item_id + "")) {
                                        SharedUtils.showPopupWindow(App.context, ZuJiListActivity.this, title, "http://wap.example:89/wap/share/book.html?id=" + item_id, tt_address, img, "http://wap.example:89/wap/share/book.html?id=" + item_id, "", "", "", "0");
                                    }
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });
                    ((ViewHolder3) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        // Same like request as the other layouts.
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item_id + "")) {
                                contentDianZan(item_id + "");
                            }
                        }
                    });

                    "1".equals(circle_id);
                    //判断是否显示文字
                    ((ViewHolder3) holder).title_info.setVisibility(View.GONE);
                } else if (holder instanceof ViewHolder4) {
                    //线条
                    ((ViewHolder4) holder).rl_line.setVisibility(View.VISIBLE);
                    //判断是否显示文字
                    ((ViewHolder4) holder).title_info.setVisibility(View.GONE);

                    // Same date and time split and the same zuji-mode controls as the other
                    // layouts.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder4) holder).tv_date.setText(substring);
                    }

                    if("zuji".equals(jump)){
                        ((ViewHolder4) holder).sanchu.setVisibility(View.VISIBLE);
                        ((ViewHolder4) holder).tvChoose.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(is_public)) {
                            if ("0".equals(is_public)) {
                                ((ViewHolder4) holder).tvChoose.setText("公开  ");
                            } else if ("1".equals(is_public)) {
                                ((ViewHolder4) holder).tvChoose.setText("仅好友可见  ");
                            } else if ("2".equals(is_public)) {
                                ((ViewHolder4) holder).tvChoose.setText("仅自己可见  ");
                            }
                        }
                        ((ViewHolder4) holder).ll_GongNeng.setVisibility(View.GONE);
                        ((ViewHolder4) holder).sanchu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shanchu("1", type, "0", item_id + "");
                            }
                        });
                        ((ViewHolder4) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toDialog(((ViewHolder4) holder).tvChoose, "2", type, item_id + "");
                            }
                        });
                        if (!TextUtils.isEmpty(anniversary)) {
                            if ("0".equals(anniversary)) {
                                ((ViewHolder4) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder4) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    }else{
                        ((ViewHolder4) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder4) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder4) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }
                    // Time part of sys_time, from index 11 to the end.
                    if (!TextUtils.isEmpty(sys_time)) {
                        //时间
                        String time = sys_time.substring(11, sys_time.length());
                        ((ViewHolder4) holder).tvTime.setText(time);
                    }

                    //头像
                    if (!TextUtils.isEmpty(img)) {
                        // Same cancel-then-placeholder handling for an empty image as the cover in
                        // the Type_three branch.
                        Picasso.with(App.context).load(img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder4) holder).riv_head);
                    } else {
                        Picasso.with(App.context).cancelRequest(((ViewHolder4) holder).riv_head);
                        ((ViewHolder4) holder).riv_head.setImageResource(R.mipmap.tata);
                    }

                    //标题
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder4) holder).tv_title.setText(title);
                        ((ViewHolder4) holder).tv_luxian_title.setText(title);
                    }
                    //内容
                    if (!TextUtils.isEmpty(tt_address)) {
                        ((ViewHolder4) holder).tv_luxian_content.setText(tt_address);
                    }
                    ((ViewHolder4) holder).ll_content.setOnClickListener(new View.OnClickListener() {
                        // The body and the comment button both open the route detail, passing the
                        // id under the key "trip_id".
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                            intent.putExtra("trip_id", item_id + "");
                            startActivity(intent);
                        }
                    });
                    //跳转路线详情
                    ((ViewHolder4) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                            intent.putExtra("trip_id", item_id + "");
                            startActivity(intent);
                        }
                    });
                    ((ViewHolder4) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        // Share uses a fixed title and the row title as the description.
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(item_id + "")) {
                                    SharedUtils.showPopupWindow(App.context, ZuJiListActivity.this, "沓沓的分享", "http://wap.example:89/wap/share/route.html?id=" + item_id, title, img, "http://wap.example:89/wap/share/route.html?id=" + item_id, "", "", "", "0");
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });
                    ((ViewHolder4) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        // Same like request as the other layouts.
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item_id + "")) {
                                contentDianZan(item_id + "");
                            }
                        }
                    });
                    "1".equals(circle_id);
                }
            }
        }


        /**
         * Holder for the Type_one layout, with a picture grid, address, date and time, and either
         * the zuji controls or the action row. Some fields are looked up but never bound by the
         * adapter.
         */
        public class ViewHolder1 extends RecyclerView.ViewHolder {
            private RelativeLayout rl_line;
            private LinearLayout title_info;
            private CircleImageView civ_Head;
            private TextView tvNickName;
            private ImageView iv_sex;
            private TextView tv_age;
            private TextView tv_fabu_time;
            private LinearLayout ll_item_more;
            private RecyclerView recyclerview;
            private TextView tv_location;
            private TextView tv_date;
            private TextView tvJingQu;
            private TextView tv_title;
            private TextView tvAddress;
            private ImageView ivPOint;
            private TextView tv_quan_name;
            private TextView tvTime;
            private TextView tv_dianzan_number;
            private TextView tv_pinglun_number;
            private LinearLayout ll_pic;
            private LinearLayout ll_quanzi;
            private CircleImageView ciCircleHead;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;
            private ImageView sanchu;
            private TextView tvChoose;
            private LinearLayout ll_GongNeng;
            private LinearLayout ll_pinglun;

            /**
             * Every view is looked up once, here. Ids missing from the inflated layout give null
             * fields.
             */
            public ViewHolder1(View v) {
                super(v);
                rl_line = v.findViewById(R.id.rl_line);
                title_info = v.findViewById(R.id.title_info);
                civ_Head = v.findViewById(R.id.civ_Head);
                tvNickName = v.findViewById(R.id.tvNickName);
                iv_sex = v.findViewById(R.id.iv_sex);
                tv_age = v.findViewById(R.id.tv_age);
                tv_fabu_time = v.findViewById(R.id.tv_fabu_time);
                ll_item_more = v.findViewById(R.id.ll_item_more);
                recyclerview = v.findViewById(R.id.recyclerview);
                tv_location = v.findViewById(R.id.tv_location);
                tv_date = v.findViewById(R.id.tv_date);
                tvJingQu = v.findViewById(R.id.tvJingQu);
                tv_title = v.findViewById(R.id.tv_title);
                tvAddress = v.findViewById(R.id.tvAddress);
                ivPOint = v.findViewById(R.id.ivPOint);
                tv_quan_name = v.findViewById(R.id.tv_quan_name);
                tvTime = v.findViewById(R.id.tvTime);
                tv_dianzan_number = v.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = v.findViewById(R.id.tv_pinglun_number);
                ll_pic = v.findViewById(R.id.ll_pic);
                ll_quanzi = v.findViewById(R.id.ll_quanzi);
                ciCircleHead = v.findViewById(R.id.ciCircleHead);
                ll_dianzan = v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = v.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = v.findViewById(R.id.iv_dianzan);
                sanchu = v.findViewById(R.id.sanchu);
                tvChoose = v.findViewById(R.id.tvChoose);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = v.findViewById(R.id.ll_pinglun);
            }
        }

        /**
         * Holder for the Type_two layout. It has the same fields as ViewHolder1, plus the video
         * cover and its tap area instead of the picture grid.
         */
        public class ViewHolder2 extends RecyclerView.ViewHolder {
            private RelativeLayout rl_line;
            private LinearLayout title_info;
            private CircleImageView civ_Head;
            private TextView tvNickName;
            private ImageView iv_sex;
            private TextView tv_age;
            private TextView tv_fabu_time;
            private LinearLayout ll_item_more;
            TextView tv_date;
            TextView tvJingQu;
            TextView tv_title;
            TextView tvAddress;
            TextView tv_quan_name;
            TextView tvTime;
            private ImageView ivPOint;
            TextView tv_dianzan_number;
            TextView tv_pinglun_number;
            private LinearLayout ll_quanzi;
            private CircleImageView ciCircleHead;
            private RoundImageView iv_ship_bf;
            private RelativeLayout rl_shipin;
            private ImageView sanchu;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;
            TextView tvChoose;
            private LinearLayout ll_GongNeng;
            private LinearLayout ll_pinglun;

            /**
             * Lookups run once per created holder, and onBindViewHolder reuses them.
             */
            public ViewHolder2(View v) {
                super(v);
                rl_line = v.findViewById(R.id.rl_line);
                title_info = v.findViewById(R.id.title_info);
                civ_Head = v.findViewById(R.id.civ_Head);
                tvNickName = v.findViewById(R.id.tvNickName);
                iv_sex = v.findViewById(R.id.iv_sex);
                tv_age = v.findViewById(R.id.tv_age);
                tv_fabu_time = v.findViewById(R.id.tv_fabu_time);
                ll_item_more = v.findViewById(R.id.ll_item_more);
                tv_date = v.findViewById(R.id.tv_date);
                tvJingQu = v.findViewById(R.id.tvJingQu);
                tv_title = v.findViewById(R.id.tv_title);
                tvAddress = v.findViewById(R.id.tvAddress);
                tv_quan_name = v.findViewById(R.id.tv_quan_name);
                tvTime = v.findViewById(R.id.tvTime);
                ivPOint = v.findViewById(R.id.ivPOint);
                tv_dianzan_number = v.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = v.findViewById(R.id.tv_pinglun_number);
                ll_quanzi = v.findViewById(R.id.ll_quanzi);
                ciCircleHead = v.findViewById(R.id.ciCircleHead);
                iv_ship_bf = v.findViewById(R.id.iv_ship_bf);
                rl_shipin = v.findViewById(R.id.rl_shipin);
                sanchu = v.findViewById(R.id.sanchu);
                ll_dianzan = v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = v.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = v.findViewById(R.id.iv_dianzan);
                tvChoose = v.findViewById(R.id.tvChoose);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = v.findViewById(R.id.ll_pinglun);
            }
        }

        /**
         * Holder for the Type_three layout, with a rounded cover image, title and a text line
         * filled from the address.
         */
        public class ViewHolder3 extends RecyclerView.ViewHolder {
            private RelativeLayout rl_line;
            private LinearLayout title_info;
            private CircleImageView civ_Head;
            private TextView tvNickName;
            private ImageView iv_sex;
            private TextView tv_age;
            private TextView tv_fabu_time;
            private LinearLayout ll_item_more;
            private LinearLayout ll_content;

            private TextView tv_time;
            private TextView tv_content;
            private TextView tv_date;
            private TextView tv_title;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;
            private RoundUpImageView riv_bg;//圆角图片

            private ImageView ivPOint;
            private ImageView sanchu;
            private TextView tvChoose;
            private LinearLayout ll_GongNeng;
            private LinearLayout ll_pinglun;

            public ViewHolder3(View v) {
                super(v);
                rl_line = v.findViewById(R.id.rl_line);
                title_info = v.findViewById(R.id.title_info);
                civ_Head = v.findViewById(R.id.civ_Head);
                tvNickName = v.findViewById(R.id.tvNickName);
                iv_sex = v.findViewById(R.id.iv_sex);
                tv_age = v.findViewById(R.id.tv_age);
                tv_fabu_time = v.findViewById(R.id.tv_fabu_time);
                ll_item_more = v.findViewById(R.id.ll_item_more);
                ll_content = v.findViewById(R.id.ll_content);

                // The field tv_time is bound to the tvTime id.
                tv_time = v.findViewById(R.id.tvTime);
                riv_bg = v.findViewById(R.id.riv_bg);
                tv_content = v.findViewById(R.id.tv_content);
                tv_date = v.findViewById(R.id.tv_date);
                tv_title = v.findViewById(R.id.tv_title);
                ll_dianzan = v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = v.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = v.findViewById(R.id.iv_dianzan);
                ivPOint = v.findViewById(R.id.ivPOint);
                sanchu = v.findViewById(R.id.sanchu);
                tvChoose = v.findViewById(R.id.tvChoose);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = v.findViewById(R.id.ll_pinglun);
            }
        }

        /**
         * Holder for the Type_four layout, with a round head image and title, and a second title
         * plus content line filled from the address.
         */
        public class ViewHolder4 extends RecyclerView.ViewHolder {

            private RelativeLayout rl_line;
            private LinearLayout title_info;
            private CircleImageView civ_Head;
            private TextView tvNickName;
            private ImageView iv_sex;
            private TextView tv_age;
            private TextView tv_fabu_time;
            private LinearLayout ll_item_more;
            private LinearLayout ll_content;

            TextView tvTime;
            RoundImageView riv_head;
            TextView tv_title;
            TextView tv_luxian_title;
            TextView tv_luxian_content;
            TextView tv_dianzan_number;
            TextView tv_pinglun_number;

            TextView tv_date;
            TextView tvChoose;

            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;
            private ImageView sanchu;
            private ImageView ivPOint;
            private LinearLayout ll_GongNeng;
            private LinearLayout ll_pinglun;

            /**
             * Lookups run once per created holder, and onBindViewHolder reuses them.
             */
            public ViewHolder4(View v) {
                super(v);

                rl_line = v.findViewById(R.id.rl_line);
                title_info = v.findViewById(R.id.title_info);

                civ_Head = v.findViewById(R.id.civ_Head);
                tvNickName = v.findViewById(R.id.tvNickName);
                iv_sex = v.findViewById(R.id.iv_sex);
                tv_age = v.findViewById(R.id.tv_age);
                tv_fabu_time = v.findViewById(R.id.tv_fabu_time);
                ll_item_more = v.findViewById(R.id.ll_item_more);
                ll_content = v.findViewById(R.id.ll_content);
                tvChoose = v.findViewById(R.id.tvChoose);
                tv_date = v.findViewById(R.id.tv_date);
                tv_title = v.findViewById(R.id.tv_title);

                riv_head = v.findViewById(R.id.riv_head);
                tv_luxian_title = v.findViewById(R.id.tv_luxian_title);
                tv_luxian_content = v.findViewById(R.id.tv_luxian_content);
                tv_dianzan_number = v.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = v.findViewById(R.id.tv_pinglun_number);
                tvTime = v.findViewById(R.id.tvTime);
                ll_dianzan = v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = v.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = v.findViewById(R.id.iv_dianzan);
                ivPOint = v.findViewById(R.id.ivPOint);
                sanchu = v.findViewById(R.id.sanchu);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = v.findViewById(R.id.ll_pinglun);
            }
        }
    }

    /**
     * Shows a confirm dialog, and on confirm sends XiuGai with the given arguments. The adapter
     * always passes like_type "1" and is_public "0" here.
     */
    private void shanchu(final String like_type, final String type, final String is_public, final String id) {

        // Inflated with the application context and no parent, so layout params from the XML root
        // are not applied.
        View view = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_queren = view.findViewById(R.id.tv_queren);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        tv_content.setText("是否删除该足迹？");
        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog).setView(view).show();
        // The dialog is sized after it is shown, to 4/5 of the screen width and half its height.
        // For example, a 1080×1920 screen gives 864×960 px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams alertParams = dialog01.getWindow().getAttributes();
        alertParams.width = width * 4 / 5;
        alertParams.height = height / 2;
        dialog01.getWindow().setAttributes(alertParams);

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent before the dialog closes. Its result reloads the list and
                // shows a toast.
                XiuGai(like_type, type, is_public, id);
                dialog01.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog01.dismiss();
            }
        });
        // Not cancelable, so only the two buttons can close the dialog.
        dialog01.setCancelable(false);
        dialog01.show();

    }

    //权限等信息修改
    private void toDialog(final TextView view, final String like_type, final String type, final String id) {

        View view1 = LayoutInflater.from(this).inflate(R.layout.gongkai_siyou_layout, null);
        final TextView tv_gongkai = view1.findViewById(R.id.tv_gongkai);
        final TextView tv_ziji = view1.findViewById(R.id.tv_ziji);
        final TextView tv_friend = view1.findViewById(R.id.tv_friend);

        // Same popup builder and layout as the filter menu, but all three rows stay visible here.
        final SimplePopupWindow popupWindow = SimplePopupWindow.Builder.build(this, view1)
                .setAlpha(1f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        popupWindow.showAtAnchorView(view, 1, 0);

        tv_gongkai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils.Builder(ZuJiListActivity.this, true, true,
                        "确认修改这条时光足迹的权限吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Public is sent as "0", matching the label the adapter shows for "0".
                        XiuGai(like_type, type, "0", id);
                        // The label changes before the server answers. The reload that follows a
                        // success, or an error, rebinds it from server data.
                        view.setText("公开  ");
                        popupWindow.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();

            }
        });


        tv_ziji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils.Builder(ZuJiListActivity.this, true, true,
                        "确认修改这条时光足迹的权限吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Only-me is sent as "2".
                        XiuGai(like_type, type, "2", id);
                        view.setText("仅自己可见  ");
                        popupWindow.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
            }
        });

        tv_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils.Builder(ZuJiListActivity.this, true, true,
                        "确认修改这条时光足迹的权限吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Friends-only is sent as "1".
                        XiuGai(like_type, type, "1", id);
                        view.setText("仅好友可见  ");
                        popupWindow.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();

            }
        });

    }

    //点赞
    private void contentDianZan(String video_id) {
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                // Sends the device id and the stored user id along with the content id.
                OkHttpUtils.post().url("http://api.footprint.example:99/api/Home/praise")
                        .addParams("device_id", AppUtils.getId(this))
                        .addParams("like_type", "1")
                        .addParams("main_id", video_id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build().execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Parsed inside the callback, with the UI work handed to App.handler.
                        final String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                final int code = callSuccessBean.getCode();
                                final String message = callSuccessBean.getMsg();
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The reload resets pager, so the user goes back to the
                                        // first page after liking.
                                        if (200 == code) {
                                            pager = 1;
                                            getDataFromNet();
                                        }
                                        // The message is toasted for every code, not only 200.
                                        showToastShort(message);
                                    }
                                });
                            }
                        }
                        return json;
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Object response) {

                    }
                });
            }
        }

    }

    //修改足迹（权限、删除）
    private void XiuGai(String like_type, String type, String is_public, String id) {

        if (AppUtils.IsHaveInternet(App.context)) {
            // Sends id, like_type, type, is_public and the stored user id.
            OkHttpUtils.post().url("https://203.0.113.10:8082/tt/userInfo/modifyFootprint.do")
                    .addParams("id", id)
                    .addParams("like_type", like_type)
                    .addParams("type", type)
                    .addParams("is_public", is_public)
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    final String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                        if (callSuccessBean != null) {
                            final int code = callSuccessBean.getCode();
                            final String message = callSuccessBean.getMsg();
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On success an EventBus event is posted for other
                                    // subscribers, then page 1 is reloaded.
                                    if (200 == code) {
                                        EventBus.getDefault().post(new MyEvent("图文发布成功", "刷新话题"));
                                        pager = 1;
                                        getDataFromNet();
                                    }
                                    showToastShort(message);
                                }
                            });
                        }
                    }
                    return json;
                }

                // A failed request still reloads page 1, which restores labels that toDialog
                // changed before the reply.
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.show("连接服务器失败!");
                    pager = 1;
                    getDataFromNet();
                }

                @Override
                public void onResponse(Object response) {

                }
            });
        }

    }

    /**
     * Fills the three-column picture grid of a Type_one row. Each cell shows one address from the
     * split img string, and a tap opens the detail for the row.
     */
    public class QuanPicAdapter extends RecyclerView.Adapter<QuanPicAdapter.ViewHolder> {

        private String[] strs;
        private String content_id;

        public QuanPicAdapter(String[] strs, String content_id) {
            this.strs = strs;
            this.content_id = content_id;
        }

        /**
         * One cell per array element. A comma-free img gives exactly one cell.
         */
        @Override
        public int getItemCount() {
            return strs.length;
        }

        @Override
        public QuanPicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quan_piclist_item_chengyuan_xiangqing, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(QuanPicAdapter.ViewHolder holder, final int position) {
            //在此加载图片
            final String quan_photo = strs[position];
            // Glide loads each address into its cell. Recycled cells are reused by Glide's own
            // handling of the target view.
            Glide.with(App.context).load(quan_photo).into(holder.imageView);

            // Every cell opens the same detail screen, with the row's id and not the index of the
            // picture.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoTextDetailsActivity.forward(ZuJiListActivity.this, content_id);
                }
            });
        }

        /**
         * Holds the single rounded image of a grid cell.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            RoundImageView imageView;

            public ViewHolder(View v) {
                super(v);
                imageView = v.findViewById(R.id.imageView);
            }
        }
    }

    /**
     * ListView adapter for the city bottom sheet. Rows show name_city, and the sheet's click
     * handler reads code_city from the same list.
     */
    public class CityAdapter extends BaseAdapter {

        private List<TimeFootHomeBean.ContentBean.CityListBean> city_list;

        public CityAdapter(List<TimeFootHomeBean.ContentBean.CityListBean> city_list) {
            this.city_list = city_list;
        }

        /**
         * Returns 0 for a null list, so the ListView shows no rows instead of failing.
         */
        @Override
        public int getCount() {
            if (null != city_list) {
                return city_list.size();
            }
            return 0;
        }

        /**
         * getItem returns the city entry, and getItemId returns the position.
         */
        @Override
        public Object getItem(int position) {
            return city_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles rows with the holder stored in the view tag. A new row is inflated and tagged
         * only when convertView is null.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityViewHolder cityViewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.city_list_item_layout, null);
                cityViewHolder = new CityViewHolder(convertView);
                convertView.setTag(cityViewHolder);
            } else {
                cityViewHolder = (CityViewHolder) convertView.getTag();
            }
            // An empty or null name leaves the text from any earlier recycled use.
            String name_city = city_list.get(position).getName_city();
            if (!TextUtils.isEmpty(name_city)) {
                cityViewHolder.tv_item_city.setText(name_city);
            }
            return convertView;
        }

        /**
         * Caches the city label so getView does not look it up again on reuse.
         */
        class CityViewHolder {

            private TextView tv_item_city;

            public CityViewHolder(View view) {
                tv_item_city = view.findViewById(R.id.tv_item_city);
            }
        }
    }
}
