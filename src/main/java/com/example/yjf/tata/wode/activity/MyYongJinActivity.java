/*
 * Shows a date-range filter bar above a paged area and keeps the chosen range in the starTime and
 * endTime strings, which the two date pickers, both popups and the OK handlers all read and write.
 * initListener builds the pager adapter, which puts a YaoQingNewFragment into the static map, and
 * then checks the second radio button. initData builds pvTime and pvTime1, which the filter popup
 * opens when its start or end label is tapped. Pressing OK copies the range into the header
 * labels. If page 0 is showing, OK also passes the range to the fragment from the map and saves it
 * as that tab's range, and onCheckedChanged restores that range when the user switches tabs.
 */
package com.example.yjf.tata.wode.activity;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.utils.choosetime.CalendarView;
import com.example.yjf.tata.utils.choosetime.DateUtils;
import com.example.yjf.tata.view.NoScrollViewPager;
import com.example.yjf.tata.wode.bean.MyInviteBean;
import com.example.yjf.tata.wode.fragment.YaoQingNewFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：代理返佣
 */

public class MyYongJinActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;

    @BindView(R.id.rl_choose_time)
    RelativeLayout rlChooseTime;

    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.rb_yaoqing)
    RadioButton rbYaoqing;
    @BindView(R.id.rb_fanyong)
    RadioButton rbFanyong;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;

    @BindView(R.id.fx_view_pager)
    NoScrollViewPager viewPager;
    /**
     * pvTime picks the start date and pvTime1 the end date; both stay null until initData calls
     * startTIme() and endTime().
     */
    private TimePickerView pvTime,pvTime1;

    private YaoQingFragmentAdapter yaoQingFragmentAdapter;
    /**
     * The working range as "yyyy-MM-dd" strings; showTimePopupWindow resets both to today each
     * time it opens, and picker callbacks overwrite them.
     */
    private String starTime, endTime;
    /**
     * These are labels inside the most recently opened filter popup; the picker callbacks write
     * into whichever popup these fields last pointed at.
     */
    private TextView tvStartTime1, tvEndTime1;

    /**
     * Per-tab confirmed ranges read by onCheckedChanged; the Yaoqing pair is assigned in the OK
     * handler when page 0 is current.
     */
    private String sTimeYaoqing, eTimeYaoqing;
    private String sTimeFanyong, eTimeFanyong;
    /**
     * Receives each picked date through setDate (start) or setEndDate (end).
     */
    private CommonBean commonBean = new CommonBean();


    @Override
    protected int initContentView() {
        return R.layout.activity_my_yong_jin;
    }



    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // Registered before rbFanyong.setChecked below, so that call also goes through
        // onCheckedChanged.
        rgAll.setOnCheckedChangeListener(this);
        yaoQingFragmentAdapter = new YaoQingFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(yaoQingFragmentAdapter);
        rbFanyong.setChecked(true);
        viewPager.setCurrentItem(1, false);

        // Null or empty range shows the "choose time" prompt; otherwise the saved range is shown
        // in llTime.
        if (TextUtils.isEmpty(sTimeFanyong) || TextUtils.isEmpty(eTimeFanyong)) {
            rlChooseTime.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
        } else {
            tvStartTime.setText(sTimeFanyong);
            tvEndTime.setText(eTimeFanyong);
            rlChooseTime.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 邀请适配器
     */
    class YaoQingFragmentAdapter extends FragmentPagerAdapter {
        public YaoQingFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
            // Stores a fresh fragment under key 0 of the static map, replacing any earlier one, so
            // the OK handler can reach the same instance through getItem(0).
            map.put(0, new YaoQingNewFragment());
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A missing entry gives a new unstored fragment for position 0, and null for any other
            // position.
            Fragment fragment = map.get(position);

            if (fragment == null) {
                if (position == 0) {
                    return new YaoQingNewFragment();
                } else {
                    return fragment;
                }

            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    @Override
    protected void initData() {
        // Starts in the prompt state, then builds both pickers so they exist before the popup
        // labels are tapped.
        rlChooseTime.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.GONE);
        startTIme();
        endTime();
    }

    /**
     * Binds one invite row by copying the number, nickname and invite time strings into their
     * TextViews.
     */
    class MyInviteListAdapter extends BaseQuickAdapter<MyInviteBean.DataBean.ListBean, BaseViewHolder> {

        public MyInviteListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyInviteBean.DataBean.ListBean item) {
            TextView tvTtNumber = helper.getView(R.id.tv_tt_number);
            TextView tvNickName = helper.getView(R.id.tv_nickname);
            TextView tvInviteTime = helper.getView(R.id.tv_time);

            tvTtNumber.setText(item.getTt_number());
            tvNickName.setText(item.getNick_name());
            tvInviteTime.setText(item.getInvite_time());
        }
    }

    @OnClick({R.id.ll_common_back, R.id.rl_choose_time, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_choose_time:
            case R.id.ll_time:
                // The prompt and the range label open the same popup, anchored to llTime.
                showTimePopupWindow(llTime);
                break;

        }
    }


    private PopupWindow pop;
    LinearLayout ll_popup;
    /**
     * Set by the calendar's status callback in showPopupWindow; confirm there is refused while it
     * is false.
     */
    private boolean isSelecgOk = false;

    /**
     * Builds a calendar popup whose start and end callbacks write starTime and endTime; confirm
     * needs a start, an end and a true status from the calendar.
     */
    public void showPopupWindow() {

        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.selected_start_end_time, null);
        ll_popup = view.findViewById(R.id.ll_popup);

        TextView tvTitleLeft = view.findViewById(R.id.tv_title_left);
        TextView tvTitleRight = view.findViewById(R.id.tv_title_right);
        TextView tvStarTime = view.findViewById(R.id.tv_startime);
        TextView tvEndtime = view.findViewById(R.id.tv_endtime);
        CalendarView calendarView = view.findViewById(R.id.calendarview);

        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets a touch outside
        // or back dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外部可消失
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = view.findViewById(R.id.parent);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        calendarView.setETimeSelListener(new com.example.yjf.tata.utils.choosetime.CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date date) {
                // A null date clears endTime so the confirm check below rejects it.
                if (date != null) {
                    endTime = DateUtils.formatData(date, "yyyy-MM-dd");
                    tvEndtime.setText(endTime);
                } else {
                    endTime = null;
                }
            }
        });
        calendarView.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date date) {
                if (date != null) {
                    starTime = DateUtils.formatData(date, "yyyy-MM-dd");
                    tvStarTime.setText(starTime);
                } else {
                    starTime = null;
                }
            }
        });

        calendarView.setCalendaSelListener(new CalendarView.CalendaSelListener() {
            @Override
            public void selectStatus(boolean noEmpty) {
                isSelecgOk = noEmpty;
            }
        });

        tvTitleLeft.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        tvTitleRight.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // Start is checked first, so with nothing picked only the start-time toast shows.
                if (TextUtils.isEmpty(starTime)) {
                    showToastShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime) || !isSelecgOk) {
                    showToastShort("请选择结束时间");
                    return;
                }

                tvStartTime.setText(starTime);
                tvEndTime.setText(endTime);

                rlChooseTime.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);

                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

    }


    /**
     * Switches pages without animation, then shows that tab's saved range or the prompt when
     * either end is missing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yaoqing:
                viewPager.setCurrentItem(0, false);
                if (TextUtils.isEmpty(sTimeYaoqing) || TextUtils.isEmpty(eTimeYaoqing)) {
                    rlChooseTime.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.GONE);
                } else {
                    tvStartTime.setText(sTimeYaoqing);
                    tvEndTime.setText(eTimeYaoqing);
                    rlChooseTime.setVisibility(View.GONE);
                    llTime.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_fanyong:
                viewPager.setCurrentItem(1, false);
                if (TextUtils.isEmpty(sTimeFanyong) || TextUtils.isEmpty(eTimeFanyong)) {
                    rlChooseTime.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.GONE);
                } else {
                    tvStartTime.setText(sTimeFanyong);
                    tvEndTime.setText(eTimeFanyong);
                    rlChooseTime.setVisibility(View.GONE);
                    llTime.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Opens a bottom popup seeded with today as both start and end; tapping a label opens the
     * matching picker, and OK applies the range.
     */
    public void showTimePopupWindow(View view) {
        final PopupWindow pop = new PopupWindow(this);
        View views = getLayoutInflater().inflate(R.layout.shiguang_shaixuan_pop_layout, null);
        final LinearLayout ll_popup = views.findViewById(R.id.ll_popup);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外部可消失
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(views);
        RelativeLayout parent = views.findViewById(R.id.parent);
        ImageView ivClose = views.findViewById(R.id.ivClose);
        TextView tvOk = views.findViewById(R.id.tvOk);

        Calendar calendar = Calendar.getInstance();
        Calendar startCa = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        tvStartTime1 = views.findViewById(R.id.tvStartTime);
        tvEndTime1 = views.findViewById(R.id.tvEndTime);
        // 默认显示今天，格式 yyyy-MM-dd
        tvStartTime1.setText(year + "-" + (month + 1 > 9 ? (month + 1) : "0" + (month + 1)) + "-" + (day > 9 ? day : "0" + day));
        tvEndTime1.setText(year + "-" + (month + 1 > 9 ? (month + 1) : "0" + (month + 1)) + "-" + (day > 9 ? day : "0" + day));
        // Seeds the shared fields so OK with no picks applies today to both ends.
        starTime = tvStartTime1.getText().toString().trim();
        endTime = tvEndTime1.getText().toString().trim();

        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        tvEndTime1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker result arrives in endTime()'s callback, which updates tvEndTime1 and
                // endTime.
                pvTime1.show(tvEndTime);
            }
        });
        tvStartTime1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(tvStartTime);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {

                    // Copies the working range to the header and switches from the prompt to the
                    // range label.
                    tvStartTime.setText(starTime);
                    tvEndTime.setText(endTime);
                    rlChooseTime.setVisibility(View.GONE);
                    llTime.setVisibility(View.VISIBLE);

                    pop.dismiss();
                    ll_popup.clearAnimation();

                // Only page 0 is updated; getItem(0) returns the instance held in the static map,
                // or a new one if the map has none.
                if (viewPager.getCurrentItem() == 0) {
                    YaoQingNewFragment yaoQingFragment = (YaoQingNewFragment) yaoQingFragmentAdapter.getItem(0);
                    yaoQingFragment.updateDAta(starTime, endTime);
                    sTimeYaoqing = starTime;
                    eTimeYaoqing = endTime;
                }
            }
        });

        // Slides ll_popup in, then shows the popup at the bottom of the window that holds the
        // anchor view.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        ll_popup.startAnimation(animation);
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the start-date picker: year, month and day wheels only, initially on today, limited
     * to a fixed early lower bound up to today.
     */
    private void startTIme() {
        Calendar startDate=Calendar.getInstance();
        Calendar startCa = Calendar.getInstance();


        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH);
        int startDay = startDate.get(Calendar.DATE);



        // Months are zero-based in Calendar, so 0 is the first month.
        startCa.set(1950, 0, 23);

        Calendar endCa = Calendar.getInstance();
        // Only year, month and day are set, so endCa keeps the current time of day.
        endCa.set(startYear, startMonth, startDay);


        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the pick and writes it to commonBean, the open popup's start label and
                // starTime.
                String txtTime = getTimes(date);
                if (!TextUtils.isEmpty(txtTime)) {
                    commonBean.setDate(txtTime);
                    tvStartTime1.setText(txtTime);
                    starTime = txtTime;
                }
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .isCenterLabel(true) //默认false，是否将文字居中
                .setDividerColor(getResources().getColor(R.color._f2f3f4f5))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.colorOrange))
                .setSubmitColor(getResources().getColor(R.color.colorOrange))
                .setDate(startDate)
                .setRangDate(startCa, endCa)
                .setDecorView(null)
                .isDialog(true)//是否显示为对话框样式
                .build();

    }
    /**
     * Same picker setup as startTIme, but the callback fills the end fields and commonBean's end
     * date.
     */
    private void endTime() {
        Calendar startDate=Calendar.getInstance();
        Calendar startCa = Calendar.getInstance();


        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH);
        int startDay = startDate.get(Calendar.DATE);



        startCa.set(1950, 0, 23);

        Calendar endCa = Calendar.getInstance();
        endCa.set(startYear, startMonth, startDay);


        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String txtTime = getTimes(date);
                if (!TextUtils.isEmpty(txtTime)) {
                    commonBean.setEndDate(txtTime);
                    tvEndTime1.setText(txtTime);
                    endTime = txtTime;
                }
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .isCenterLabel(true) //默认false，是否将文字居中
                .setDividerColor(getResources().getColor(R.color._f2f3f4f5))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.colorOrange))
                .setSubmitColor(getResources().getColor(R.color.colorOrange))
                .setDate(startDate)
                .setRangDate(startCa, endCa)
                .setDecorView(null)
                .isDialog(true)//是否显示为对话框样式
                .build();

    }

    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // A new formatter per call in the default locale; returns, e.g., "2024-03-05"-style text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Static and therefore shared by every instance of this activity; each new adapter overwrites
     * key 0.
     */
    public static Map<Integer, Fragment> map = new HashMap<>();

}
