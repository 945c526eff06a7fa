/*
 * Shows a paged, filterable timeline of footprint entries and lets the owner delete entries or
 * change who can see them. initData reads the intent extras into commonBean and calls
 * getDataFromNet. That method posts the type, page, user, area and month range, then either
 * replaces or extends the list shared with DongTaiVideoAdapter. Pull-to-refresh, the filter
 * radios, the month popup, the city popup and each successful like, delete or visibility change
 * all set pager back to 1 and reload. Because commonBean and pager are read by every request, a
 * filter set in one place stays in effect for later fetches. DongTaiVideoAdapter picks one of four
 * row layouts from each entry's type, and QuanPicAdapter fills the picture grid inside picture
 * rows.
 */
package com.example.yjf.tata.wode;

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
import android.view.animation.Animation;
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
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.activity.ShiPinPingLuXiangQingActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.bean.BaseWangBean;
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
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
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

public class ShiGuangZuJiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Start-month picker. pvTime1 below is the end-month picker. Both are built once in initData
     * and reused each time a month popup opens, so their callbacks always write into the
     * tvStartTime and tvEndTime fields of the most recent popup.
     */
    private TimePickerView pvTime;
    private TimePickerView pvTime1;
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private RefreshLayout refreshLayout;
    private RecyclerView rv_wd;
    /**
     * The 1-based page number sent as "pager". A response for page 1 replaces the list. A response
     * for any higher page is appended to it, so this value decides which branch requestSuccess
     * takes.
     */
    private int pager = 1;
    /**
     * The backing list for the timeline. It is handed by reference to every DongTaiVideoAdapter
     * built in requestSuccess, so appending here and calling notifyDataSetChanged is enough to
     * show new rows.
     */
    private List<TimeFootPrintBean.ContentBean> list;
    private RadioGroup rg_all;
    private RadioButton rb_quanbu, rb_pic, rb_video, rb_heart, rb_jinianri;
    private String user_id;
    /**
     * Screen mode taken from the intent. With "zuji", isGone shows the filters and each row shows
     * delete and visibility controls. In any other mode the rows show their ll_GongNeng bar
     * instead.
     */
    private String jump;
    private DongTaiVideoAdapter dongTaiVideoAdapter;
    /**
     * Holds the entries of the last page fetched with pager above 1. It is null before such a page
     * arrives and after a pull-to-refresh. An empty list here is the only signal load-more uses to
     * stop paging.
     */
    private List<TimeFootPrintBean.ContentBean> content;
    /**
     * Filter state read by getDataFromNet. It holds the type code, area_id, the start month (date)
     * and the end month (endDate). The radios, the pickers, the time popup and the city popup each
     * write into it.
     */
    private CommonBean commonBean;
    private ImageView iv_caidan;
    private TextView tv_wenxintishi;
    /**
     * These are reassigned each time showTimePopupWindow builds a popup. The picker callbacks call
     * setText on them, so a picker may only fire after that method has run at least once. This
     * holds because only that popup opens the pickers.
     */
    private TextView tvStartTime;
    private TextView tvEndTime;

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The back button, title and tip text sit inside the included title bar. They are found
        // through title_include rather than directly on the root view.
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tv_wenxintishi = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_wenxintishi);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        rg_all = (RadioGroup) view.findViewById(R.id.rg_all);
        iv_caidan = (ImageView) view.findViewById(R.id.iv_caidan);
        rb_quanbu = (RadioButton) view.findViewById(R.id.rb_quanbu);
        rb_pic = (RadioButton) view.findViewById(R.id.rb_pic);
        rb_video = (RadioButton) view.findViewById(R.id.rb_video);
        rb_heart = (RadioButton) view.findViewById(R.id.rb_heart);
        rb_jinianri = (RadioButton) view.findViewById(R.id.rb_jinianri);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        iv_caidan.setOnClickListener(this);
        // This visibility is set again in initData. isGone, which runs after both, decides the
        // final state for the "chengyuan", "wode" and "zuji" modes.
        iv_caidan.setVisibility(View.VISIBLE);
        tv_wenxintishi.setOnClickListener(this);
        rb_quanbu.setOnClickListener(this);
        rb_pic.setOnClickListener(this);
        rb_video.setOnClickListener(this);
        rb_heart.setOnClickListener(this);
        rb_jinianri.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The refresh work is posted 1500 ms later on the refresh layout, so the spinner
                // shows for at least that long before any request starts.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // pager goes back to 1 so the response replaces the list. content is
                            // set to null so that an empty last page seen earlier no longer blocks
                            // load-more.
                            pager = 1;
                            content = null;
                            getDataFromNet();
                            // finishRefresh runs as soon as the request has been started, not when
                            // its answer arrives. The list changes later, inside requestSuccess.
                            refreshLayout.finishRefresh();
                            // Clears the no-more-data state that finishLoadMoreWithNoMoreData may
                            // have set, so load-more works again after a refresh.
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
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
                            // content is null until a page above 1 has loaded, so the first pull
                            // always asks for page 2. Only an empty page ends paging, not a short
                            // one. For example, if page 4 comes back empty, content becomes an
                            // empty list, and the next pull shows the no-more-data toast instead
                            // of requesting page 5.
                            if (content != null && content.size() == 0) {
                                showToastShort("没有更多数据啦！");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // pager is raised before the request and content is replaced only
                                // when the response arrives. A second pull made while a request is
                                // still pending therefore tests the older content and raises pager
                                // again.
                                ++pager;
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

    @Override
    protected void initData() {
        // rv_wd is looked up here rather than in initView. It gets a vertical LinearLayoutManager
        // before requestSuccess sets the first adapter on it.
        rv_wd = (RecyclerView) view.findViewById(R.id.rv_wd);
        // The list must exist before the first getDataFromNet call, because requestSuccess clears
        // and fills it.
        list = new ArrayList<>();
        tv_common_title.setText("时光足迹");
        iv_caidan.setVisibility(View.VISIBLE);
        // commonBean is created before startTIme and endTime build the pickers, whose callbacks
        // write into it.
        commonBean = new CommonBean();
        Drawable drawable = getResources().getDrawable(R.mipmap.white_down_jiantou);
        tv_wenxintishi.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tv_wenxintishi.setCompoundDrawablePadding(4);
        Intent intent = getIntent();
        // user_id, jump, type and area_id come from the caller's intent. Any missing extra stays
        // null, and a null type or area_id goes into the request map as null.
        user_id = intent.getStringExtra("user_id");
        jump = intent.getStringExtra("jump");
        String type = intent.getStringExtra("type");
        String area_id = intent.getStringExtra("area_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_wd.setLayoutManager(layoutManager);
        // The order here matters. The mode is applied first, then the pickers are built, then the
        // filter defaults are set. getDataFromNet comes last so the first request sees an empty
        // month range and the type and area from the intent.
        isGone();
        startTIme();
        endTime();
        // Empty strings mean no month has been picked yet. The pickers and the OK button of the
        // time popup fill these later.
        commonBean.setDate("");
        commonBean.setEndDate("");
        commonBean.setType(type);
        commonBean.setArea_id(area_id);
        getDataFromNet();
    }

    /**
     * Applies the mode held in jump. "chengyuan" and "wode" hide the filter radios and the menu
     * icon, while "zuji" shows both. Any other value, including null, keeps the visibility set
     * earlier in initListener and initData.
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
     * Builds the start-month picker. It shows only year and month columns, opens on the current
     * month, and allows a range from a fixed earliest date up to day 28 of the current month, so
     * no later month can be chosen.
     */
    private void startTIme() {
        // 设置年月
        // 1、获取当前系统时间
        Calendar calendar = Calendar.getInstance();
        // 2、自定义出最小时间
        Calendar starDate = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        starDate.set(1950, 0, 23);
        // 3、自定义出最大时间
        Calendar endDate = Calendar.getInstance();
        // Day 28 exists in every month, so this set() never rolls the maximum over into the
        // following month.
        endDate.set(year, month, 28);
        // 4、设置滑轮选择器加载view
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // 选择时间之后用于回调
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick is written into commonBean at once and also shown in tvStartTime. If
                // the popup is closed without its OK button, this value stays in commonBean and is
                // sent with the next fetch, for example after a radio click.
                final String formatTime = getTimes(date);
                if (!TextUtils.isEmpty(formatTime)) {
                    commonBean.setDate(formatTime);
                    tvStartTime.setText(formatTime);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "") // 设置年、月、日、时、分、秒的显示内容
                .isCenterLabel(true)
                .setDividerColor(this.getResources().getColor(R.color._f2f3f4f5)).setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.colorOrange)).setSubmitColor(getResources().getColor(R.color.colorOrange)).setDate(calendar).setRangDate(starDate, endDate)
                .setDecorView(null).isDialog(true).build();
    }

    /**
     * Mirrors startTIme for the end month, with the same range and columns. Its callback writes
     * endDate and tvEndTime instead.
     */
    private void endTime() {
        // 设置年月
        // 1、获取当前系统时间
        Calendar calendar = Calendar.getInstance();
        // 2、自定义出最小时间
        Calendar starDate = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        starDate.set(1950, 0, 23);
        // 3、自定义出最大时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, 28);
        // 4、设置滑轮选择器加载view
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // 选择时间之后用于回调
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick goes into commonBean's endDate right away as well as into tvEndTime.
                // The OK button later copies tvEndTime back, so the two values end up equal.
                final String formatTime = getTimes(date);
                if (!TextUtils.isEmpty(formatTime)) {
                    commonBean.setEndDate(formatTime);
                    tvEndTime.setText(formatTime);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "") // 设置年、月、日、时、分、秒的显示内容
                .isCenterLabel(true)
                .setDividerColor(this.getResources().getColor(R.color._f2f3f4f5)).setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.colorOrange)).setSubmitColor(getResources().getColor(R.color.colorOrange)).setDate(calendar).setRangDate(starDate, endDate)
                .setDecorView(null).isDialog(true).build();
    }

    /**
     * 返回格式化后的时间（年-月）
     */
    private String getTimes(Date date) {
        // "yyyy-MM" pads the month to two digits, matching the text showTimePopupWindow writes, so
        // either source gives the server the same format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        return dateFormat.format(date);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the back button, the menu icon and the five filter radios. The
        // radios differ only in the type code they store.
        switch (v.getId()) {
            // The menu icon opens the time and city choice, anchored below itself.
            case R.id.iv_caidan:
                topPop(iv_caidan);
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rb_quanbu:
                // Each radio stores its type code, "0" through "4", and returns to page 1 so the
                // response replaces the list. area_id and the month range stay as they were.
                commonBean.setType("0");
                // Only pager is reset here. content keeps any empty page from earlier paging,
                // which still ends load-more until a pull-to-refresh sets it back to null.
                pager = 1;
                getDataFromNet();
                break;
            case R.id.rb_pic:
                commonBean.setType("1");
                pager = 1;
                getDataFromNet();
                break;
            case R.id.rb_video:
                commonBean.setType("2");
                pager = 1;
                getDataFromNet();
                break;
            case R.id.rb_heart:
                commonBean.setType("3");
                pager = 1;
                getDataFromNet();
                break;
            case R.id.rb_jinianri:
                commonBean.setType("4");
                pager = 1;
                getDataFromNet();
                break;
        }
    }

    /**
     * 筛选菜单：时间 / 城市
     */
    private void topPop(final View anchor) {
        // Reuses the visibility-choice layout that toDialog also inflates. Its first two entries
        // are relabelled as time and city, and the third is hidden.
        final View popupView = LayoutInflater.from(this).inflate(R.layout.gongkai_siyou_layout, null);
        final TextView tv_gongkai = (TextView) popupView.findViewById(R.id.tv_gongkai);
        final TextView tv_ziji = (TextView) popupView.findViewById(R.id.tv_ziji);
        TextView tvFriend = (TextView) popupView.findViewById(R.id.tv_friend);
        Intent intent = getIntent();
        // When the caller passed "isGone" with the value "yes", the city entry is hidden and only
        // the time filter is offered.
        String isGoneExtra = intent.getStringExtra("isGone");
        if (!TextUtils.isEmpty(isGoneExtra) && "yes".equals(isGoneExtra)) {
            tv_ziji.setVisibility(View.GONE);
        }
        tv_gongkai.setText("时间");
        tv_ziji.setText("城市");
        tvFriend.setVisibility(View.GONE);
        final SimplePopupWindow popupWindow = SimplePopupWindow.Builder
                .build(this, popupView)
                .setAlpha(1)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        popupWindow.showAtAnchorView(anchor, 2, 0);
        tv_gongkai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The small menu is dismissed before the next popup opens, so the two never appear
                // together.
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

    /**
     * Builds a new bottom popup on every call. Both month fields start at the current year and
     * month, while commonBean keeps whatever range was sent last until OK copies the fields back.
     */
    public void showTimePopupWindow(View v) {
        final PopupWindow pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.shiguang_shaixuan_pop_layout, null);
        final LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a non-null background drawable, together with setOutsideTouchable, for
        // taps outside it to dismiss it on older Android versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout parent = view.findViewById(R.id.parent);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvOk = view.findViewById(R.id.tvOk);
        Calendar c = Calendar.getInstance();// 获取当前日期
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        // These assignments replace the activity fields. From now on pvTime and pvTime1 write into
        // this popup's text views, and earlier popups are no longer updated.
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        // Calendar.MONTH is 0-based, so 1 is added. Values up to 9 get a leading zero: month index
        // 2 shows "03" and index 10 shows "11", the same shape getTimes produces.
        tvStartTime.setText(year + "-" + (month + 1 > 9 ? (month + 1) : "0" + (month + 1)));
        tvEndTime.setText(year + "-" + (month + 1 > 9 ? (month + 1) : "0" + (month + 1)));
        // Tapping the dim backdrop (parent) or the close icon dismisses the popup without
        // fetching. clearAnimation stops the slide-in if it is still running.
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
        // Each field opens its own picker, tvStartTime with pvTime and tvEndTime with pvTime1. The
        // chosen month comes back through the callbacks built in startTIme and endTime.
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
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK sends the text shown in the fields, not a separate picker value, so a field
                // left untouched sends the current month. The list then reloads from page 1 and
                // the popup closes.
                commonBean.setDate(tvStartTime.getText().toString());
                commonBean.setEndDate(tvEndTime.getText().toString());
                pager = 1;
                getDataFromNet();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The slide-in animation runs on the inner ll_popup, while the popup itself is placed at
        // the bottom of the window, using v only to reach its window.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        ll_popup.startAnimation(animation);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fetches the stored user's city list each time the city option is tapped, and builds the
     * popup only after the reply arrives. When offline, nothing happens and no toast is shown.
     */
    public void showCityPopupWindow(View v) {
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post()
                    .url("http://api.service-one.example:99/api/Scenic/timeFootHome")
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read and parsed inside the network callback. All view
                            // work is then posted through App.handler. The raw string is returned
                            // only because the callback requires a value, and onResponse ignores
                            // it.
                            String result = response.body().string();
                            // An empty body, or JSON that parses to a null bean, ends here
                            // silently with no popup and no toast.
                            if (!TextUtils.isEmpty(result)) {
                                final TimeFootHomeBean timeFootHomeBean = JsonUtil.parseJsonToBean(result, TimeFootHomeBean.class);
                                if (timeFootHomeBean != null) {
                                    final int code = timeFootHomeBean.getCode();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only code 200 with a non-empty city_list builds the
                                            // popup. An empty or null list shows a no-cities
                                            // toast, while a null content or any other code does
                                            // nothing at all.
                                            if (200 == code) {
                                                TimeFootHomeBean.ContentBean content = timeFootHomeBean.getContent();
                                                if (content != null) {
                                                    final List<TimeFootHomeBean.ContentBean.CityListBean> city_list = content.getCity_List();
                                                    if (city_list != null && city_list.size() > 0) {
                                                        final PopupWindow pop = new PopupWindow(ShiGuangZuJiActivity.this);
                                                        View view = getLayoutInflater().inflate(R.layout.guanzhong_pop_layout, null);
                                                        final LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
                                                        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                                        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                                        pop.setBackgroundDrawable(new BitmapDrawable());
                                                        pop.setFocusable(true);
                                                        pop.setOutsideTouchable(true);
                                                        pop.setContentView(view);
                                                        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
                                                        RelativeLayout all_layout = (RelativeLayout) view.findViewById(R.id.all);
                                                        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
                                                        // The outer layout gets the bg_dia colour, which
                                                        // forms the backdrop behind the bottom sheet.
                                                        all_layout.setBackgroundColor(getResources().getColor(R.color.bg_dia));
                                                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                                                        ListView lvGoods = view.findViewById(R.id.lvGoods);
                                                        tvTitle.setText("城市");
                                                        // The adapter keeps the same list object the click
                                                        // handler below indexes, so row positions and city
                                                        // codes match.
                                                        CityAdapter cityAdapter = new CityAdapter(city_list);
                                                        lvGoods.setAdapter(cityAdapter);
                                                        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                // The tapped row's code_city becomes area_id in
                                                                // commonBean. Type and month range are kept, and the
                                                                // list reloads from page 1.
                                                                String code_city = city_list.get(position).getCode_city();
                                                                commonBean.setArea_id(code_city);
                                                                pager = 1;
                                                                getDataFromNet();
                                                                pop.dismiss();
                                                                ll_popup.clearAnimation();
                                                            }
                                                        });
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
                                                        //动画
                                                        Animation animation = AnimationUtils.loadAnimation(ShiGuangZuJiActivity.this, R.anim.activity_translate_in);
                                                        ll_popup.startAnimation(animation);
                                                        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                                                    } else {
                                                        ToastUtil.toastShortMessage("暂无城市选择~");
                                                    }
                                                }

                                            }
                                        }
                                    });
                                }
                            }

                            return result;
                        }


                        @Override
                        public void onError(Request request, Exception e) {
                            // A connection failure only shows a toast. No popup appears and the
                            // filters are unchanged.
                            ToastUtils.show("连接服务器失败!");
                        }

                        @Override
                        public void onResponse(Object response) {
                        }
                    });
        }
    }

    /**
     * ListView adapter for the city popup. getView reuses recycled rows by keeping a
     * CityViewHolder in each row's tag.
     */
    public class CityAdapter extends BaseAdapter {

        private List<TimeFootHomeBean.ContentBean.CityListBean> city_list;

        public CityAdapter(List<TimeFootHomeBean.ContentBean.CityListBean> city_list) {
            this.city_list = city_list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView stays empty instead of failing.
            int count = 0;
            if (city_list != null) {
                count = city_list.size();
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return city_list.get(i);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CityViewHolder cityViewHolder = null;
            // A new row is inflated only when the ListView has none to recycle. Otherwise the
            // holder stored in the tag is reused and no lookup is repeated.
            if (view == null) {
                view = LayoutInflater.from(App.context).inflate(R.layout.city_list_item_layout, null);
                cityViewHolder = new CityViewHolder(view);
                view.setTag(cityViewHolder);
            } else {
                cityViewHolder = (CityViewHolder) view.getTag();
            }
            String name_city = city_list.get(i).getName_city();
            // An empty name leaves whatever text a recycled row already showed.
            if (!TextUtils.isEmpty(name_city)) {
                cityViewHolder.tv_item_city.setText(name_city);
            }

            return view;
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id. The click handler in showCityPopupWindow uses
            // the position, not this id.
            return i;
        }

        class CityViewHolder {
            private TextView tv_item_city;

            public CityViewHolder(View view) {
                tv_item_city = (TextView) view.findViewById(R.id.tv_item_city);
            }
        }
    }

    /**
     * Sends the current filter and page, and keeps a progress dialog up until either callback
     * stops it. The timeline is requested for the intent's user_id, while the like, delete and
     * visibility calls send the stored PrefUtils user_id.
     */
    private void getDataFromNet() {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("type", commonBean.getType());
        map.put("pager", pager + "");
        map.put("user_id", user_id);
        map.put("area_id", commonBean.getArea_id());
        // The start month goes out as "sys_time" and the end month as "code_end_time". Both are
        // empty strings until a month is picked.
        map.put("sys_time", commonBean.getDate());
        map.put("code_end_time", commonBean.getEndDate());
        HttpUtils.postHttpMessage("http://api.service-one.example:99/api/Scenic/timeFootprint", map, TimeFootPrintBean.class, new RequestCallBack<TimeFootPrintBean>() {
            @Override
            public void requestSuccess(TimeFootPrintBean json) {
                stopProgressDialog();
                // Any code other than 200 shows the server message and leaves the list and adapter
                // unchanged.
                if (200 == json.getCode()) {
                    // On page 1 the list is emptied and refilled, and a new DongTaiVideoAdapter is
                    // set on the same list object. A null content leaves the timeline empty.
                    if (pager == 1) {
                        if (list.size() != 0) {
                            list.clear();
                        }
                        List<TimeFootPrintBean.ContentBean> contentBeans = json.getContent();
                        if (contentBeans != null) {
                            list.addAll(contentBeans);
                        }

                        dongTaiVideoAdapter = new DongTaiVideoAdapter(list, jump);
                        rv_wd.setAdapter(dongTaiVideoAdapter);
                    } else {
                        // For later pages the entries are kept in content for the load-more end
                        // test, then appended. dongTaiVideoAdapter must already exist from an
                        // earlier page-1 response.
                        content = json.getContent();
                        if (content != null) {
                            list.addAll(content);
                        }
                        // notifyDataSetChanged rebinds every row, not just the appended ones.
                        dongTaiVideoAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A failed request stops the progress dialog and shows a toast. pager keeps the
                // value load-more already raised.
                stopProgressDialog();
                ToastUtils.show("连接服务器失败!");
            }
        });
    }

    /**
     * Asks for confirmation before deleting an entry. The dialog is sized from the display: 4/5 of
     * the width and half the height, so a 1080×1920 screen gives 864×960 pixels.
     */
    private void shanchu(final String like_type, final String type, final String is_public, final String id,
                         final String video_url) {
        View inflate = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
        final TextView tvContent = inflate.findViewById(R.id.tv_content);
        final TextView tvQueren = inflate.findViewById(R.id.tv_queren);
        final TextView tvQuxiao = inflate.findViewById(R.id.tv_quxiao);
        tvContent.setText("是否删除该足迹？");
        final AlertDialog dialog01 = new AlertDialog.Builder(ShiGuangZuJiActivity.this, R.style.Dialog).setView(inflate).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //宽高
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams dialogParams = dialog01.getWindow().getAttributes();
        dialogParams.width = screenWidth * 4 / 5;
        dialogParams.height = screenHeight / 2;
        dialog01.getWindow().setAttributes(dialogParams);
        tvQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types "1" and "3" (the entries the adapter shows as video rows) first delete the
                // video on the media service by video_url. Only a status of 200 there posts the
                // events and calls XiuGai, otherwise a failure toast appears. All other types go
                // straight to XiuGai.
                if ("1".equals(type) || "3".equals(type)) {
                    final Map<String, String> map = new HashMap<>();
                    map.put("video_id", video_url);
                    HttpUtils.postHttpMessage("https://media.service-two.example:99/api/business/uservideodel", map, BaseWangBean.class,
                            new RequestCallBack<BaseWangBean>() {
                                @Override
                                public void requestSuccess(BaseWangBean json) {
                                    if (json.getStatus() == 200) {
                                        // Posts one plain and one sticky MyEvent for other
                                        // screens. EventBus keeps the sticky one, so subscribers
                                        // that register later still receive it.
                                        EventBus.getDefault().post(new MyEvent("删除了自己的视频"));
                                        EventBus.getDefault().postSticky(new MyEvent("视频上传成功"));
                                        XiuGai(like_type, type, is_public, id);
                                    } else {
                                        ToastUtils.show("删除失败");
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    ToastUtils.show("连接服务器失败!");
                                }
                            });
                } else {
                    XiuGai(like_type, type, is_public, id);
                }
                // The dialog closes as soon as the request starts. The outcome arrives later, as a
                // toast or as a page-1 reload from XiuGai.
                dialog01.dismiss();
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        // With setCancelable(false), the back key and outside taps don't close the dialog. Only
        // the two buttons do.
        dialog01.setCancelable(false);
        dialog01.show();
    }

    /**
     * Opens a three-option visibility menu anchored to the row's label dialogC. Each option asks
     * for confirmation and then sends is_public "0", "2" or "1" through XiuGai. It also sets the
     * label to the text the adapter shows for that value.
     */
    private void toDialog(final TextView dialogC, final String like_type, final String type, final String id,
                          final String video_url) {
        final View popupView = LayoutInflater.from(this).inflate(R.layout.gongkai_siyou_layout, null);
        TextView tvGongkai = (TextView) popupView.findViewById(R.id.tv_gongkai);
        TextView tvZiji = (TextView) popupView.findViewById(R.id.tv_ziji);
        TextView tvFriend = (TextView) popupView.findViewById(R.id.tv_friend);
        final SimplePopupWindow popupWindow = SimplePopupWindow.Builder
                .build(this, popupView)
                .setAlpha(1)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        // The SimplePopupWindow here uses the same builder settings as topPop. Only the position
        // argument passed to showAtAnchorView differs.
        popupWindow.showAtAnchorView(dialogC, 1, 0);
        tvGongkai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils.Builder(ShiGuangZuJiActivity.this,
                        true, true, "确认修改这条时光足迹的权限吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For video types the media service is told the same visibility value. Its
                        // reply does not gate XiuGai, which is called right after, and any error
                        // from it is ignored.
                        if ("1".equals(type) || "3".equals(type)) {
                            final Map<String, String> map = new HashMap<>();
                            map.put("video_id", video_url);
                            map.put("video_public", "0");
                            HttpUtils.postHttpMessage("https://media.service-two.example:99/api/business/uservideopublic", map, BaseWangBean.class,
                                    new RequestCallBack<BaseWangBean>() {
                                        @Override
                                        public void requestSuccess(BaseWangBean json) {
                                            if (json.getStatus() == 200) {
                                                EventBus.getDefault().post(new MyEvent("删除了自己的视频"));
                                                EventBus.getDefault().postSticky(new MyEvent("视频上传成功"));
                                            }
                                        }

                                        @Override
                                        public void requestError(String errorMsg, int errorType) {

                                        }
                                    });
                        }
                        dialog.dismiss();
                        // XiuGai gets like_type and type from the row, with "0" as the new
                        // is_public.
                        XiuGai(like_type, type, "0", id);
                        // The label changes before XiuGai answers. On success or on a connection
                        // error, XiuGai reloads page 1, and the row is rebound from server data.
                        dialogC.setText("公开  ");
                        popupWindow.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        // Same flow as the first option but with is_public "2", and the label shown for that
        // value.
        tvZiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils.Builder(ShiGuangZuJiActivity.this,
                        true, true, "确认修改这条时光足迹的权限吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("1".equals(type) || "3".equals(type)) {
                            final Map<String, String> map = new HashMap<>();
                            map.put("video_id", video_url);
                            map.put("video_public", "2");
                            HttpUtils.postHttpMessage("https://media.service-two.example:99/api/business/uservideopublic", map, BaseWangBean.class,
                                    new RequestCallBack<BaseWangBean>() {
                                        @Override
                                        public void requestSuccess(BaseWangBean json) {
                                            if (json.getStatus() == 200) {
                                                EventBus.getDefault().post(new MyEvent("删除了自己的视频"));
                                                EventBus.getDefault().postSticky(new MyEvent("视频上传成功"));
                                            }
                                        }

                                        @Override
                                        public void requestError(String errorMsg, int errorType) {

                                        }
                                    });
                        }
                        dialog.dismiss();
                        XiuGai(like_type, type, "2", id);
                        dialogC.setText("仅自己可见  ");
                        popupWindow.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        // Same flow with is_public "1", and the matching label.
        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils.Builder(ShiGuangZuJiActivity.this,
                        true, true, "确认修改这条时光足迹的权限吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("1".equals(type) || "3".equals(type)) {
                            final Map<String, String> map = new HashMap<>();
                            map.put("video_id", video_url);
                            map.put("video_public", "1");
                            HttpUtils.postHttpMessage("https://media.service-two.example:99/api/business/uservideopublic", map, BaseWangBean.class,
                                    new RequestCallBack<BaseWangBean>() {
                                        @Override
                                        public void requestSuccess(BaseWangBean json) {
                                            if (json.getStatus() == 200) {
                                                EventBus.getDefault().post(new MyEvent("删除了自己的视频"));
                                                EventBus.getDefault().postSticky(new MyEvent("视频上传成功"));
                                            }
                                        }

                                        @Override
                                        public void requestError(String errorMsg, int errorType) {

                                        }
                                    });
                        }
                        dialog.dismiss();
                        XiuGai(like_type, type, "1", id);
                        dialogC.setText("仅好友可见  ");
                        popupWindow.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

            }
        });
    }

    /**
     * Sends a like with like_type "1" for content_id, plus the device id and the stored user id. A
     * 200 reply reloads page 1, which drops any appended pages. The server message is toasted
     * whatever the code. An empty id or no network does nothing.
     */
    private void contentDianZan(String content_id) {
        if (!TextUtils.isEmpty(content_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                OkHttpUtils.post()
                        .url("http://api.service-one.example:99/api/Home/praise")
                        .addParams("device_id", AppUtils.getId(ShiGuangZuJiActivity.this))
                        .addParams("like_type", "1")
                        .addParams("main_id", content_id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build().execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(result, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                final int code = callSuccessBean.getCode();
                                final String msg = callSuccessBean.getMsg();
                                // The result is applied through App.handler because the view and
                                // list work must not run in the network callback.
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (200 == code) {
                                            pager = 1;
                                            getDataFromNet();
                                        }
                                        showToastShort(msg);
                                    }
                                });
                            }
                        }
                        return result;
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

    /**
     * Posts an entry change to modifyFootprint with id, like_type, type, is_public and the stored
     * user_id. Both deletion and visibility changes end here: shanchu passes like_type "1" and
     * is_public "0", while toDialog passes like_type "2" and the chosen is_public.
     */
    private void XiuGai(String like_type, final String type, final String is_public, String footprint_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post()
                    .url("https://203.0.113.10:8082/tt/userInfo/modifyFootprint.do")
                    .addParams("id", footprint_id)
                    .addParams("like_type", like_type)
                    .addParams("type", type)
                    .addParams("is_public", is_public)
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(result, CallSuccessBean.class);
                        if (callSuccessBean != null) {
                            final int code = callSuccessBean.getCode();
                            final String msg = callSuccessBean.getMsg();
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On 200, two MyEvents go out for other screens, and the list
                                    // reloads from page 1. The server message is toasted whatever
                                    // the code.
                                    if (200 == code) {
                                        EventBus.getDefault().post(new MyEvent("图文发布成功", "刷新话题"));
                                        EventBus.getDefault().postSticky(new MyEvent("视频上传成功"));
                                        //更改成功，重新刷新数据
                                        pager = 1;
                                        getDataFromNet();
                                    }
                                    showToastShort(msg);
                                }
                            });
                        }
                    }
                    return result;
                }

                @Override
                public void onError(Request request, Exception e) {
                    // A connection error also reloads page 1, so a label toDialog changed ahead of
                    // the reply is rebound from the server's data.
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
     * RecyclerView adapter for the timeline. It picks one of four row layouts per entry and, in
     * "zuji" mode, wires the delete and visibility controls back to the activity's shanchu and
     * toDialog.
     */
    public class DongTaiVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * This is the activity's own list object, so rows appended in requestSuccess show up here
         * without being copied.
         */
        private List<TimeFootPrintBean.ContentBean> list_data;
        //图文
        public static final int Type_one = 0;
        //视频
        public static final int Type_two = 1;
        //路书
        public static final int Type_three = 2;
        //路线
        public static final int Type_four = 3;
        /**
         * Copied from the activity's jump. It decides whether rows show the owner controls or the
         * ll_GongNeng bar.
         */
        private String jump;

        public DongTaiVideoAdapter(List<TimeFootPrintBean.ContentBean> list_data, String jump) {
            this.list_data = list_data;
            this.jump = jump;
        }

        @Override
        public int getItemCount() {
            return list_data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Maps the entry's type string to a layout: "0" and "2" give Type_one, "1" and "3"
            // give Type_two, "4" gives Type_three and "5" gives Type_four. An empty or unknown
            // type falls back to Type_one.
            TimeFootPrintBean.ContentBean contentBean = list_data.get(position);
            String type = contentBean.getType();
            if (!TextUtils.isEmpty(type)) {
                if ("0".equals(type) || "2".equals(type)) {
                    return Type_one;
                } else if ("1".equals(type) || "3".equals(type)) {
                    return Type_two;
                } else if ("4".equals(type)) {
                    return Type_three;
                } else if ("5".equals(type)) {
                    return Type_four;
                } else {
                    return Type_one;
                }
            } else {
                return Type_one;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // Each view type inflates its own layout with attachToRoot false, as RecyclerView
            // requires. Any other value falls back to the picture layout.
            if (Type_one == viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_tupian_list_item, parent, false);
                viewHolder = new ViewHolder1(itemView);
            } else if (Type_two == viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_shipin_list_item, parent, false);
                viewHolder = new ViewHolder2(itemView);
            } else if (Type_three == viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_sgzj_lushu_list_item, parent, false);
                viewHolder = new ViewHolder3(itemView);
            } else if (Type_four == viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_sgzj_luxian_list_item, parent, false);
                viewHolder = new ViewHolder4(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_dt_tupian_list_item, parent, false);
                viewHolder = new ViewHolder1(itemView);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (list_data != null) {
                // Values are read into finals so each click listener captures this row's data. id
                // and content_id both come from getId, so the same number is sent to delete,
                // visibility, like, share and the detail screens.
                TimeFootPrintBean.ContentBean contentBean = list_data.get(position);
                //地址
                final String address = contentBean.getAddress();
                //圈子头像
                final String circle_img = contentBean.getCircle_img();
                contentBean.getBrowse();
                //视频地址
                final String video_url = contentBean.getVideo_url();
                //圈子名字
                final String circle_name = contentBean.getCircle_name();
                //评论数
                contentBean.getComment_num();
                //图片地址
                final String img = contentBean.getImg();
                //足迹id
                final int id = contentBean.getId();
                //赞数
                contentBean.getPraise_num();
                //圈子id
                final String circle_id = contentBean.getCircle_id();
                //内容id
                final int content_id = contentBean.getId();
                final String anniversary = contentBean.getAnniversary();
                //时间
                final String sys_time = contentBean.getSys_time();
                //标题
                final String title = contentBean.getTitle();
                //类型
                final String type = contentBean.getType();
                //公开
                final String is_public = contentBean.getIs_public();
                // Picture rows: title, picture grid, owner controls, address, circle icon, date
                // and time, then the comment, share and like actions.
                if (holder instanceof ViewHolder1) {
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder1) holder).tv_title.setText(title);
                    } else {
                        ((ViewHolder1) holder).tv_title.setText("");
                    }
                    // ll_quanzi is hidden again further down without any condition, so it ends up
                    // GONE for every picture row whatever circle_id or circle_name hold.
                    if ("1".equals(circle_id)) {
                        ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    String[] split = null;
                    //图片
                    ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    // img holds one or more URLs joined by commas. "a,b,c" becomes three cells in
                    // a 3-column staggered grid, and a single URL becomes one cell. An empty img
                    // hides the whole picture area.
                    if (!TextUtils.isEmpty(img)) {
                        if (img.contains(",")) {
                            split = img.split(",");
                        } else {
                            split = new String[]{img};
                        }
                        ((ViewHolder1) holder).recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        QuanPicAdapter quanPicAdapter = new QuanPicAdapter(split, content_id + "");
                        // The spacing decoration is added only once per RecyclerView. A recycled
                        // row already carries one, and adding another on each bind would stack the
                        // spacing.
                        if (((ViewHolder1) holder).recyclerview.getItemDecorationCount() == 0) {
                            ((ViewHolder1) holder).recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(ShiGuangZuJiActivity.this, 5), false));
                        }
                        ((ViewHolder1) holder).recyclerview.setAdapter(quanPicAdapter);
                        ((ViewHolder1) holder).ll_pic.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder1) holder).ll_pic.setVisibility(View.GONE);
                    }
                    ((ViewHolder1) holder).rl_line.setVisibility(View.VISIBLE);
                    // Owner mode: the delete icon and the visibility label are shown, and the
                    // ll_GongNeng action bar is hidden.
                    if ("zuji".equals(jump)) {
                        ((ViewHolder1) holder).sanchu.setVisibility(View.VISIBLE);
                        ((ViewHolder1) holder).tvChoose.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(is_public)) {
                            // The label follows is_public: "0", "1" and "2" each have their own
                            // text, matching what toDialog writes. Any other value leaves the text
                            // a recycled row already had.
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
                                // Picture rows never carry type "1" or "3", since those map to
                                // video rows. shanchu therefore skips the media delete and goes
                                // straight to XiuGai. The empty video_url is never read on that
                                // path.
                                shanchu("1", type, "0", id + "", "");
                            }
                        });
                        ((ViewHolder1) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // like_type "2" and the row's type and id are forwarded, so XiuGai
                                // can send them with the chosen visibility.
                                toDialog(((ViewHolder1) holder).tvChoose, "2", type, id + "", video_url);
                            }
                        });
                        if (!TextUtils.isEmpty(anniversary)) {
                            // anniversary "0" shows the plain list dot and "1" the marked icon.
                            // Other values keep a recycled row's icon. The icon is set only in
                            // owner mode.
                            if ("0".equals(anniversary)) {
                                ((ViewHolder1) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder1) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    } else {
                        ((ViewHolder1) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder1) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder1) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }

                    // The circle name is bound when present, but the line after this block hides
                    // ll_quanzi in every case.
                    if (!TextUtils.isEmpty(circle_name)) {
                        ((ViewHolder1) holder).tv_quan_name.setText(circle_name);
                    } else {
                        ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    ((ViewHolder1) holder).ll_quanzi.setVisibility(View.GONE);

                    //地址
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder1) holder).tvAddress.setText(address);
                        ((ViewHolder1) holder).tvAddress.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder1) holder).tvAddress.setVisibility(View.GONE);
                    }

                    // The circle icon is loaded only when a URL exists. With no URL, a recycled
                    // row keeps its previous image.
                    if (!TextUtils.isEmpty(circle_img)) {
                        Picasso.with(App.context)
                                .load(circle_img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder1) holder).ciCircleHead);
                    }
                    // sys_time is expected to hold at least 11 characters. The first ten go to
                    // tv_date, index 10 is skipped, and the rest goes to tvTime, so a 19-character
                    // value gives a ten-character date and an eight-character time. A shorter
                    // non-empty value would throw StringIndexOutOfBoundsException.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder1) holder).tv_date.setText(substring);
                    }
                    //时间
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(11, sys_time.length());
                        ((ViewHolder1) holder).tvTime.setText(substring);
                    }
                    ((ViewHolder1) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否登录
                            if (AppUtils.IsLogin()) {
                                // Opening the comments needs a logged-in user. Otherwise the login
                                // screen opens instead.
                                if (!TextUtils.isEmpty(content_id + "")) {
                                    PhotoTextDetailsActivity.forward(ShiGuangZuJiActivity.this, content_id + "");
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });
                    ((ViewHolder1) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击转发
                            if (!TextUtils.isEmpty(content_id + "")) {
                                //登录判断
                                if (AppUtils.IsLogin()) {
                                    // The share thumbnail is the first picture: "x,y" gives "x", a
                                    // single URL is used as is, and an empty img gives an empty
                                    // string.
                                    String tuxiang = "";
                                    if (!TextUtils.isEmpty(img)) {
                                        if (img.contains(",")) {
                                            tuxiang = img.split(",")[0];
                                        } else {
                                            tuxiang = img;
                                        }
                                    }
                                    // The share page link is built from content_id, and the title
                                    // and thumbnail come from this row.
                                    SharedUtils.showPopupWindow(App.context, ShiGuangZuJiActivity.this, "沓沓的分享", "http://share.service-three.example/pages/share/h5/index?id=" + content_id, title, tuxiang, "http://share.service-three.example/pages/share/h5/index?id=" + content_id, "", "", "", "0");
                                } else {
                                    openActivity(LoginFirstStepActivity.class);
                                }
                            }
                        }
                    });
                    ((ViewHolder1) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                // A like goes through contentDianZan, which reloads from page 1 on
                                // success.
                                contentDianZan(content_id + "");
                            }
                        }
                    });
                    ((ViewHolder1) holder).title_info.setVisibility(View.GONE);
                } else if (holder instanceof ViewHolder2) {
                    // Video rows: title, cover, owner controls, address, circle icon, date and
                    // time, then the tap, comment, share and like actions.
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder2) holder).tv_title.setText(title);
                    } else {
                        ((ViewHolder2) holder).tv_title.setText("");
                    }
                    //视频封面
                    if (!TextUtils.isEmpty(img)) {
                        // The cover comes from img. If that load fails, Glide tries video_url as a
                        // fallback request.
                        Glide.with(App.context).load(img).error(Glide.with(App.context).load(video_url)).into(((ViewHolder2) holder).iv_ship_bf);
                    } else {
                        // Loading a null model clears whatever cover a recycled row was showing.
                        Glide.with(App.context).load((String) null).into(((ViewHolder2) holder).iv_ship_bf);
                    }
                    ((ViewHolder2) holder).rl_line.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(circle_name)) {
                        ((ViewHolder2) holder).tv_quan_name.setText(circle_name);
                    } else {
                        ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    // Owner mode for video rows, with the same label and anniversary rules as
                    // picture rows.
                    if ("zuji".equals(jump)) {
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
                                // video_url is passed on so that shanchu can delete the media
                                // first, since video rows carry type "1" or "3".
                                shanchu("1", type, "0", id + "", video_url);
                            }
                        });
                        ((ViewHolder2) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toDialog(((ViewHolder2) holder).tvChoose, "2", type, id + "", video_url);
                            }
                        });
                        if (!TextUtils.isEmpty(anniversary)) {
                            if ("0".equals(anniversary)) {
                                ((ViewHolder2) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder2) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    } else {
                        ((ViewHolder2) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder2) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder2) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }
                    //地址
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder2) holder).tvAddress.setText(address);
                        ((ViewHolder2) holder).tvAddress.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder2) holder).tvAddress.setVisibility(View.GONE);
                    }
                    // As in picture rows, an empty circle_img leaves a recycled row's icon
                    // unchanged.
                    if (!TextUtils.isEmpty(circle_img)) {
                        Picasso.with(App.context)
                                .load(circle_img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder2) holder).ciCircleHead);
                    }
                    //时间
                    if (!TextUtils.isEmpty(sys_time)) {
                        // Same split of sys_time into date and time as in picture rows, with the
                        // same minimum length of 11.
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder2) holder).tv_date.setText(substring);
                    }
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(11, sys_time.length());
                        ((ViewHolder2) holder).tvTime.setText(substring);
                    }

                    ((ViewHolder2) holder).rl_shipin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps are ignored when video_url is empty. Both type branches open
                            // the same video details screen with "type_id".
                            if (TextUtils.isEmpty(video_url) || TextUtils.isEmpty(content_id + "")) {
                                return;
                            }
                            if ("3".equals(type)) {
                                Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                                intent.putExtra("type_id", content_id + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                                intent.putExtra("type_id", content_id + "");
                                startActivity(intent);
                            }

                        }
                    });
                    ((ViewHolder2) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(video_url) || TextUtils.isEmpty(content_id + "")) {
                                return;
                            }
                            // The comment button sends type "3" to the video comment screen and
                            // every other video type to the video details screen, both keyed by
                            // "type_id".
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
                    });
                    ((ViewHolder2) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a login this opens the login screen.
                            if (AppUtils.IsLogin()) {
                                TextUtils.isEmpty(content_id + "");
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });
                    ((ViewHolder2) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                // A like uses the same path as picture rows.
                                contentDianZan(content_id + "");
                            }
                        }
                    });
                    // As in picture rows, ll_quanzi ends up GONE whatever circle_id holds.
                    if ("1".equals(circle_id)) {
                        ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    }
                    ((ViewHolder2) holder).ll_quanzi.setVisibility(View.GONE);
                    ((ViewHolder2) holder).title_info.setVisibility(View.GONE);
                } else if (holder instanceof ViewHolder3) {
                    ((ViewHolder3) holder).rl_line.setVisibility(View.VISIBLE);
                    // Entries of type "4": date and time from sys_time, owner controls, cover
                    // image, title and address, then the open, share and like actions.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder3) holder).tv_date.setText(substring);
                    }
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(11, sys_time.length());
                        ((ViewHolder3) holder).tv_time.setText(substring);
                    }
                    if ("zuji".equals(jump)) {
                        ((ViewHolder3) holder).sanchu.setVisibility(View.VISIBLE);
                        ((ViewHolder3) holder).tvChoose.setVisibility(View.VISIBLE);
                        // Same label rules as the other rows.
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
                                // Type "4" is neither "1" nor "3", so shanchu calls XiuGai
                                // directly.
                                shanchu("1", type, "0", id + "", "");
                            }
                        });
                        ((ViewHolder3) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toDialog(((ViewHolder3) holder).tvChoose, "2", type, id + "", video_url);
                            }
                        });
                        if (!TextUtils.isEmpty(anniversary)) {
                            if ("0".equals(anniversary)) {
                                ((ViewHolder3) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder3) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    } else {
                        ((ViewHolder3) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder3) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder3) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }
                    // When img is empty, any pending Picasso load for this recycled view is
                    // cancelled before the placeholder is set. Otherwise a late load from the
                    // previous entry could overwrite it.
                    if (!TextUtils.isEmpty(img)) {
                        Picasso.with(App.context)
                                .load(img)
                                .placeholder(R.mipmap.tata)
                                .error(R.mipmap.tata)
                                .into(((ViewHolder3) holder).riv_bg);
                    } else {
                        Picasso.with(App.context).cancelRequest(((ViewHolder3) holder).riv_bg);
                        ((ViewHolder3) holder).riv_bg.setImageResource(R.mipmap.tata);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder3) holder).tv_title.setText(title);
                    } else {
                        ((ViewHolder3) holder).tv_title.setText("");
                    }
                    // An empty address leaves the text a recycled row already had.
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder3) holder).tv_content.setText(address);
                    }
                    ((ViewHolder3) holder).ll_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the content area and the comment button open TaTaYouJiActivity
                            // with the entry's id under "id".
                            Intent intent = new Intent(App.context, TaTaYouJiActivity.class);
                            intent.putExtra("id", content_id + "");
                            startActivity(intent);
                        }
                    });
                    ((ViewHolder3) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, TaTaYouJiActivity.class);
                            intent.putExtra("id", content_id + "");
                            startActivity(intent);
                        }
                    });
                    ((ViewHolder3) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(content_id + ""))
                                    if (!TextUtils.isEmpty(content_id + ""))
                                        SharedUtils.showPopupWindow(App.context, ShiGuangZuJiActivity.this, title, "http://share.service-two.example:89/wap/share/book.html?id=" + content_id, address, img, "http://share.service-two.example:89/wap/share/book.html?id=" + content_id, "", "", "", "0");
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });
                    ((ViewHolder3) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                contentDianZan(content_id + "");
                            }
                        }
                    });
                    "1".equals(circle_id);
                    ((ViewHolder3) holder).title_info.setVisibility(View.GONE);
                } else if (holder instanceof ViewHolder4) {
                    ((ViewHolder4) holder).rl_line.setVisibility(View.VISIBLE);
                    ((ViewHolder4) holder).title_info.setVisibility(View.GONE);
                    // Entries of type "5": date and time, owner controls, image, the title shown
                    // in two places, and the address.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(0, 10);
                        ((ViewHolder4) holder).tv_date.setText(substring);
                    }
                    if ("zuji".equals(jump)) {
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
                                // Type "5" also goes straight from shanchu to XiuGai.
                                shanchu("1", type, "0", id + "", "");
                            }
                        });
                        ((ViewHolder4) holder).tvChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toDialog(((ViewHolder4) holder).tvChoose, "2", type, id + "", video_url);
                            }
                        });
                        if (!TextUtils.isEmpty(anniversary)) {
                            if ("0".equals(anniversary)) {
                                ((ViewHolder4) holder).ivPOint.setImageResource(R.mipmap.list_point);
                            } else if ("1".equals(anniversary)) {
                                ((ViewHolder4) holder).ivPOint.setImageResource(R.mipmap.jinian_select_yes);
                            }
                        }
                    } else {
                        ((ViewHolder4) holder).sanchu.setVisibility(View.GONE);
                        ((ViewHolder4) holder).tvChoose.setVisibility(View.GONE);
                        ((ViewHolder4) holder).ll_GongNeng.setVisibility(View.VISIBLE);
                    }
                    // The time part is taken from index 11 of sys_time onward, as in the other
                    // rows.
                    if (!TextUtils.isEmpty(sys_time)) {
                        String substring = sys_time.substring(11, sys_time.length());
                        ((ViewHolder4) holder).tvTime.setText(substring);
                    }
                    // Same cancel-then-placeholder handling as the type "4" cover, here for
                    // riv_head.
                    if (!TextUtils.isEmpty(img)) {
                        Picasso.with(App.context).load(img).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(((ViewHolder4) holder).riv_head);
                    } else {
                        Picasso.with(App.context).cancelRequest(((ViewHolder4) holder).riv_head);
                        ((ViewHolder4) holder).riv_head.setImageResource(R.mipmap.tata);
                    }
                    // The title fills both tv_title and tv_luxian_title, and both are cleared
                    // together when it is empty.
                    if (!TextUtils.isEmpty(title)) {
                        ((ViewHolder4) holder).tv_title.setText(title);
                        ((ViewHolder4) holder).tv_luxian_title.setText(title);
                    } else {
                        ((ViewHolder4) holder).tv_title.setText("");
                        ((ViewHolder4) holder).tv_luxian_title.setText("");
                    }
                    if (!TextUtils.isEmpty(address)) {
                        ((ViewHolder4) holder).tv_luxian_content.setText(address);
                    }
                    ((ViewHolder4) holder).ll_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the content area and the comment button open
                            // ZiJiaPictureWordContentActivity with the entry's id under "trip_id".
                            Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                            intent.putExtra("trip_id", content_id + "");
                            startActivity(intent);
                        }
                    });
                    ((ViewHolder4) holder).ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, ZiJiaPictureWordContentActivity.class);
                            intent.putExtra("trip_id", content_id + "");
                            startActivity(intent);
                        }
                    });
                    ((ViewHolder4) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(content_id + "")) {
                                    // Shares with this row's title and image, and a link built
                                    // from content_id.
                                    SharedUtils.showPopupWindow(App.context, ShiGuangZuJiActivity.this, "沓沓的分享", "http://share.service-two.example:89/wap/share/route.html?id=" + content_id, title, img, "http://share.service-two.example:89/wap/share/route.html?id=" + content_id, "", "", "", "0");
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });
                    ((ViewHolder4) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(content_id + "")) {
                                contentDianZan(content_id + "");
                            }
                        }
                    });
                    "1".equals(circle_id);
                }
            }


        }


        /**
         * Holds the views of the picture-row layout. Each is looked up once here so that binding
         * does not repeat findViewById.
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

            public ViewHolder1(View v) {
                super(v);

                rl_line = (RelativeLayout) v.findViewById(R.id.rl_line);
                title_info = (LinearLayout) v.findViewById(R.id.title_info);
                civ_Head = (CircleImageView) v.findViewById(R.id.civ_Head);
                tvNickName = (TextView) v.findViewById(R.id.tvNickName);
                iv_sex = (ImageView) v.findViewById(R.id.iv_sex);
                tv_age = (TextView) v.findViewById(R.id.tv_age);
                tv_fabu_time = (TextView) v.findViewById(R.id.tv_fabu_time);
                ll_item_more = (LinearLayout) v.findViewById(R.id.ll_item_more);
                recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
                tv_location = (TextView) v.findViewById(R.id.tv_location);
                tv_date = (TextView) v.findViewById(R.id.tv_date);
                tv_title = (TextView) v.findViewById(R.id.tv_title);
                tvAddress = (TextView) v.findViewById(R.id.tvAddress);
                ivPOint = (ImageView) v.findViewById(R.id.ivPOint);
                tv_quan_name = (TextView) v.findViewById(R.id.tv_quan_name);
                tvTime = (TextView) v.findViewById(R.id.tvTime);
                tv_dianzan_number = (TextView) v.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = (TextView) v.findViewById(R.id.tv_pinglun_number);
                ll_pic = (LinearLayout) v.findViewById(R.id.ll_pic);
                ll_quanzi = (LinearLayout) v.findViewById(R.id.ll_quanzi);
                ciCircleHead = (CircleImageView) v.findViewById(R.id.ciCircleHead);
                ll_dianzan = (LinearLayout) v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) v.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = (ImageView) v.findViewById(R.id.iv_dianzan);
                sanchu = (ImageView) v.findViewById(R.id.sanchu);
                tvChoose = (TextView) v.findViewById(R.id.tvChoose);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = (LinearLayout) v.findViewById(R.id.ll_pinglun);
            }
        }

        /**
         * Holds the views of the video-row layout, including the cover iv_ship_bf and the tap area
         * rl_shipin.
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
            TextView tv_title, tvAddress;
            TextView tv_quan_name;
            TextView tvTime;
            private ImageView ivPOint;
            TextView tv_dianzan_number, tv_pinglun_number;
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

            public ViewHolder2(View v) {
                super(v);

                rl_line = (RelativeLayout) v.findViewById(R.id.rl_line);
                title_info = (LinearLayout) v.findViewById(R.id.title_info);
                civ_Head = (CircleImageView) v.findViewById(R.id.civ_Head);
                tvNickName = (TextView) v.findViewById(R.id.tvNickName);
                iv_sex = (ImageView) v.findViewById(R.id.iv_sex);
                tv_age = (TextView) v.findViewById(R.id.tv_age);
                tv_fabu_time = (TextView) v.findViewById(R.id.tv_fabu_time);
                ll_item_more = (LinearLayout) v.findViewById(R.id.ll_item_more);
                tv_date = (TextView) v.findViewById(R.id.tv_date);
                tv_title = (TextView) v.findViewById(R.id.tv_title);
                tvAddress = (TextView) v.findViewById(R.id.tvAddress);
                tv_quan_name = (TextView) v.findViewById(R.id.tv_quan_name);
                tvTime = (TextView) v.findViewById(R.id.tvTime);
                ivPOint = (ImageView) v.findViewById(R.id.ivPOint);
                tv_dianzan_number = (TextView) v.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = (TextView) v.findViewById(R.id.tv_pinglun_number);
                ll_quanzi = (LinearLayout) v.findViewById(R.id.ll_quanzi);
                ciCircleHead = (CircleImageView) v.findViewById(R.id.ciCircleHead);
                iv_ship_bf = (RoundImageView) v.findViewById(R.id.iv_ship_bf);
                rl_shipin = (RelativeLayout) v.findViewById(R.id.rl_shipin);
                sanchu = (ImageView) v.findViewById(R.id.sanchu);
                ll_dianzan = (LinearLayout) v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) v.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = (ImageView) v.findViewById(R.id.iv_dianzan);
                tvChoose = (TextView) v.findViewById(R.id.tvChoose);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = (LinearLayout) v.findViewById(R.id.ll_pinglun);
            }
        }

        /**
         * Holds the views of the type "4" row layout.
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
            private RoundUpImageView riv_bg;
            private TextView tv_content;
            private TextView tv_date;
            private TextView tv_title;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan;
            private ImageView ivPOint, sanchu;
            private TextView tvChoose;
            private LinearLayout ll_GongNeng;
            private LinearLayout ll_pinglun;

            public ViewHolder3(View v) {
                super(v);

                rl_line = (RelativeLayout) v.findViewById(R.id.rl_line);
                title_info = (LinearLayout) v.findViewById(R.id.title_info);
                civ_Head = (CircleImageView) v.findViewById(R.id.civ_Head);
                tvNickName = (TextView) v.findViewById(R.id.tvNickName);
                iv_sex = (ImageView) v.findViewById(R.id.iv_sex);
                tv_age = (TextView) v.findViewById(R.id.tv_age);
                tv_fabu_time = (TextView) v.findViewById(R.id.tv_fabu_time);
                ll_item_more = (LinearLayout) v.findViewById(R.id.ll_item_more);
                ll_content = (LinearLayout) v.findViewById(R.id.ll_content);
                // The field tv_time is bound to the view whose id is tvTime.
                tv_time = (TextView) v.findViewById(R.id.tvTime);
                riv_bg = (RoundUpImageView) v.findViewById(R.id.riv_bg);
                tv_content = (TextView) v.findViewById(R.id.tv_content);
                tv_date = (TextView) v.findViewById(R.id.tv_date);
                tv_title = (TextView) v.findViewById(R.id.tv_title);
                ll_dianzan = (LinearLayout) v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) v.findViewById(R.id.ll_zhuanfa);
                iv_dianzan = (ImageView) v.findViewById(R.id.iv_dianzan);
                ivPOint = (ImageView) v.findViewById(R.id.ivPOint);
                sanchu = (ImageView) v.findViewById(R.id.sanchu);
                tvChoose = (TextView) v.findViewById(R.id.tvChoose);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = (LinearLayout) v.findViewById(R.id.ll_pinglun);
            }
        }

        /**
         * Holds the views of the type "5" row layout, including the second title and content pair.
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
            TextView tvChoose, tv_date, tv_title;
            RoundImageView riv_head;
            TextView tv_luxian_title, tv_luxian_content, tv_dianzan_number, tv_pinglun_number;
            TextView tvTime;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_zhuanfa;
            private ImageView iv_dianzan, ivPOint;
            private ImageView sanchu;
            private LinearLayout ll_GongNeng;
            private LinearLayout ll_pinglun;

            public ViewHolder4(View v) {
                super(v);

                rl_line = (RelativeLayout) v.findViewById(R.id.rl_line);
                title_info = (LinearLayout) v.findViewById(R.id.title_info);
                civ_Head = (CircleImageView) v.findViewById(R.id.civ_Head);
                tvNickName = (TextView) v.findViewById(R.id.tvNickName);
                iv_sex = (ImageView) v.findViewById(R.id.iv_sex);
                tv_age = (TextView) v.findViewById(R.id.tv_age);
                tv_fabu_time = (TextView) v.findViewById(R.id.tv_fabu_time);
                ll_item_more = (LinearLayout) v.findViewById(R.id.ll_item_more);
                ll_content = (LinearLayout) v.findViewById(R.id.ll_content);
                tvChoose = (TextView) v.findViewById(R.id.tvChoose);
                tv_date = (TextView) v.findViewById(R.id.tv_date);
                tv_title = (TextView) v.findViewById(R.id.tv_title);
                riv_head = (RoundImageView) v.findViewById(R.id.riv_head);
                tv_luxian_title = (TextView) v.findViewById(R.id.tv_luxian_title);
                tv_luxian_content = (TextView) v.findViewById(R.id.tv_luxian_content);
                tv_dianzan_number = (TextView) v.findViewById(R.id.tv_dianzan_number);
                tv_pinglun_number = (TextView) v.findViewById(R.id.tv_pinglun_number);
                tvTime = (TextView) v.findViewById(R.id.tvTime);
                ll_dianzan = (LinearLayout) v.findViewById(R.id.ll_dianzan);
                ll_zhuanfa = (LinearLayout) v.findViewById(R.id.ll_zhuanfa);
                ivPOint = (ImageView) v.findViewById(R.id.ivPOint);
                iv_dianzan = (ImageView) v.findViewById(R.id.iv_dianzan);
                sanchu = (ImageView) v.findViewById(R.id.sanchu);
                ll_GongNeng = v.findViewById(R.id.ll_GongNeng);
                ll_pinglun = (LinearLayout) v.findViewById(R.id.ll_pinglun);
            }
        }
    }

    /**
     * Grid adapter for one picture row, with one cell per URL. Tapping any cell opens the details
     * of the whole entry, not a single picture.
     */
    public class QuanPicAdapter extends RecyclerView.Adapter<QuanPicAdapter.ViewHolder> {

        private String[] strs;
        private String content_id;

        public QuanPicAdapter(String[] strs, String content_id) {
            this.strs = strs;
            this.content_id = content_id;
        }

        @Override
        public int getItemCount() {
            // strs always comes from split or from a one-element array in onBindViewHolder, so it
            // is never null here.
            return strs.length;
        }

        @Override
        public QuanPicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quan_pics_list_item, parent, false);
            return new QuanPicAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final String s = strs[position];
            // Glide loads each URL into the cell. Because each load targets the view, a recycled
            // cell gets the new URL instead of the old one.
            Glide.with(App.context).load(s).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoTextDetailsActivity.forward(ShiGuangZuJiActivity.this, content_id);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            CustomShapeImageView imageView;

            public ViewHolder(View v) {
                super(v);
                // The cell's image view is found under the id civ in quan_pics_list_item.
                imageView = v.findViewById(R.id.civ);

            }
        }
    }

    @Override
    protected int initContentView() {
        // The layout resource whose views initView and initData look up.
        return R.layout.wode_shiguang_list_activity;
    }
}
