/*
 * Bottom dialog with a calendar limited to the span of a list of yyyy-MM-dd strings. Only the
 * listed dates can be picked. The caller passes the list and the current selection through setData
 * before the dialog initializes. initData then scrolls to the selection, sets the range from the
 * first to the last list entry, and marks every listed date with a scheme. An intercept listener
 * rejects unmarked dates. The month header follows scrolling, and the arrow buttons compare that
 * header text with the first and last months to decide whether they may scroll.
 */
package com.example.yjf.tata.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomChooseRangeDateDialog extends BaseBottomDialogFragment implements CalendarView.OnMonthChangeListener
        , CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener {

    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.btn_pre)
    ImageView btnPre;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    private onCalendarSelected mOnCalendarSelected;
    /**
     * Each entry is split on '-' into year, month and day. The first and last entries bound the
     * calendar range, so the list is expected in ascending order.
     */
    List<String> dateList;
    String curSelectedDate;

    /**
     * Must be called before initData runs, because initData reads both values.
     */
    public void setData(List<String> l, String curSelected) {
        this.dateList = l;
        curSelectedDate = curSelected;
    }

    @Override
    protected void initData() {
        // A null list becomes an empty one, so the size checks in onClick cannot fail with a null
        // pointer.
        if (dateList == null) dateList = new ArrayList<>();

        // Scrolls to the selected date before the range is set. The header shows the raw month
        // text here, for example "05".
        if (!TextUtils.isEmpty(curSelectedDate)) {
            String[] curSeleDateSplit = curSelectedDate.split("-");
            mCalendarView.scrollToCalendar(Integer.parseInt(curSeleDateSplit[0]), Integer.parseInt(curSeleDateSplit[1]), Integer.parseInt(curSeleDateSplit[2]));
            tvYearMonth.setText(curSeleDateSplit[0] + "年" + curSeleDateSplit[1] + "月");
        }

        // With no dates, the dialog shows a toast and closes before any range or scheme is set.
        if (dateList == null || dateList.size() == 0) {
            ToastUtils.show("暂无可选日期");
            dismiss();
            return;
        }
        // Each entry must have three numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
        String[] split = dateList.get(0).split("-");
        String[] split1 = dateList.get(dateList.size() - 1).split("-");
        mCalendarView.setRange(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])
                , Integer.parseInt(split1[0]), Integer.parseInt(split1[1]), Integer.parseInt(split1[2]));
        // initCalendar resets the header to the first listed month. The selected month is restored
        // right after.
        initCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), dateList);
        if (!TextUtils.isEmpty(curSelectedDate)) {
            String[] curSeleDateSplit = curSelectedDate.split("-");
            // parseInt drops a leading zero ("05" becomes "5"), so the header matches the format
            // that onMonthChange writes and that onClick compares against.
            tvYearMonth.setText(curSeleDateSplit[0] + "年" + Integer.parseInt(curSeleDateSplit[1]) + "月");
        }
    }

    private void initCalendar(int year, int month, List<String> dateList) {
        String sdf = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(sdf);
        tvYearMonth.setText(year + "年" + month + "月");
        Map<String, Calendar> map = new HashMap<>();

        for (int i = 0; i < dateList.size(); i++) {
            // Every listed date gets a distinct, non-empty scheme. A non-empty scheme is what lets
            // onCalendarIntercept allow the date.
            String key = "￥" + i;
            String[] split = dateList.get(i).split("-");
            // Two Calendar objects with the same fields are built, one for the map key's string
            // form and one as the value.
            map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xff40DB25, key).toString(),
                    getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xff40DB25, key));

        }
        mCalendarView.setSchemeDate(map);
        // Registered here so the library asks onCalendarIntercept before it accepts a tapped date.
        mCalendarView.setOnCalendarInterceptListener(this);// 添加拦截选择事件
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarRangeSelectListener(this);
    }


    /**
     * Builds a library Calendar for one day that carries the marker colour and scheme text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(scheme);

        return calendar;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Writes the month without a leading zero, which the arrow-button checks in onClick depend
        // on.
        tvYearMonth.setText(year + "年" + month + "月");
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        String scheme = calendar.getScheme();
        // Returning true blocks the date. That happens for dates with no scheme, which covers
        // every date not in dateList, and for the 售罄 scheme.
        boolean b = "售罄".equals(scheme) || TextUtils.isEmpty(scheme) || "".equals(scheme);
        return b;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Shown for every intercepted date, with no reason given.
        ToastUtils.show("当前日期不可选");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.bottom_choose_date_range;
    }

    @OnClick({R.id.btn_pre, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pre:
                // If the header already shows the first listed month, this shows a toast instead
                // of scrolling.
                if (dateList.size() > 0) {
                    String[] split = dateList.get(0).split("-");
                    String curYearMonth = tvYearMonth.getText().toString().trim();
                    if (curYearMonth.equals(split[0] + "年" + Integer.parseInt(split[1]) + "月")) {
                        ToastUtils.showShort("当前已是第一页");
                    } else {
                        mCalendarView.scrollToPre();
                    }
                }

                break;
            case R.id.btn_next:
                // Requires at least two dates, so with a single date the next button does nothing.
                if (dateList.size() > 1) {
                    String[] split = dateList.get(dateList.size() - 1).split("-");
                    String curYearMonth = tvYearMonth.getText().toString().trim();
                    if (curYearMonth.equals(split[0] + "年" + Integer.parseInt(split[1]) + "月")) {
                        ToastUtils.showShort("当前已是最后一页");
                    } else {
                        mCalendarView.scrollToNext();
                    }
                }
                break;
        }
    }

    public interface onCalendarSelected {
        void onCalendarSelected(String date);
    }

    public void setOnCalendarSelected(onCalendarSelected onCalendarSelected) {
        this.mOnCalendarSelected = onCalendarSelected;
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }
}
