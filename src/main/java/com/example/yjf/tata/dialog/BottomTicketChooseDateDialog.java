/*
 * Bottom-sheet calendar that lets the user pick one day from a list of allowed dates given as
 * yyyy-MM-dd strings. setData must run before the dialog shows. initData scrolls to the current
 * day, limits the calendar to the first and last list entries, and marks each listed day with a
 * scheme so the intercept hook lets only those days through. Picking a day reports it to the
 * onCalendarSelected listener and closes the dialog. The year and month header is both displayed
 * and compared by the pre/next buttons, so the code that finally sets it writes the month
 * unpadded.
 */
package com.example.yjf.tata.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.utils.MyTimeUtils;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomTicketChooseDateDialog extends BaseBottomDialogFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {


    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.btn_pre)
    ImageView btnPre;
    @BindView(R.id.btn_next)
    ImageView btnNext;


    /**
     * Treated as sorted oldest first: the first and last entries set the calendar range and the
     * pre/next limits.
     */
    List<String> dateList;
    String curSelectedDate;
    private onCalendarSelected mOnCalendarSelected;

    /**
     * @param dateList        可选时间的集合
     * @param curSelectedDate 当前选中日期，格式yyyy-MM-dd
     */
    public void setData(List<String> dateList, String curSelectedDate) {
        this.dateList = dateList;
        this.curSelectedDate = curSelectedDate;
    }

    @Override
    protected void initData() {

        // A missing list is treated as empty, which the check below turns into a toast and a
        // dismissal.
        if (dateList == null) {
            dateList = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(curSelectedDate)) {
            String[] split = curSelectedDate.split("-");
            // Year, month and day come from the three dash-separated parts; a string without two
            // dashes or with non-numeric parts throws here.
            mCalendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            tvYearMonth.setText(split[0] + "年" + split[1] + "月");

        }


        if (dateList == null || dateList.size() == 0) {
            ToastUtils.show("暂无可选日期");
            dismiss();
            return;
        }
        String[] firstStr = dateList.get(0).split("-");
        String[] endStr = dateList.get(dateList.size() - 1).split("-");
        // The range spans the first to the last entry; days between them that are not in the list
        // stay in range but are blocked by onCalendarIntercept.
        mCalendarView.setRange(Integer.parseInt(firstStr[0]), Integer.parseInt(firstStr[1]), Integer.parseInt(firstStr[2]),
                Integer.parseInt(endStr[0]), Integer.parseInt(endStr[1]), Integer.parseInt(endStr[2]));

        // initCalendar resets the header to the first allowed month; the block below then restores
        // the selected day's month, parsed so "07" shows as 7 and matches the text the pre/next
        // buttons compare.
        initCalendar(Integer.parseInt(firstStr[0]), Integer.parseInt(firstStr[1]), dateList);
        if (!TextUtils.isEmpty(curSelectedDate)) {
            String[] split = curSelectedDate.split("-");
            tvYearMonth.setText(split[0] + "年" + Integer.parseInt(split[1]) + "月");

        }


    }

    private void initCalendar(int curYear, int curMonth, List<String> dateList) {
        tvYearMonth.setText(curYear + "年" + curMonth + "月");
        Map<String, Calendar> calendarSchemeMap = new HashMap<>();

        for (int i = 0; i < dateList.size(); i++) {
            String[] split = dateList.get(i).split("-");

            // Keyed by the toString of a calendar with the same year, month and day, built twice
            // so key and value agree; every listed day gets the same colour and the 可选 scheme.
            calendarSchemeMap.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF40db25, "可选").toString(),
                    getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF40db25, "可选"));
        }
        mCalendarView.setSchemeDate(calendarSchemeMap);
        // Listeners are attached only after the scheme data is set, and only when the list is
        // non-empty.
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);

    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.bottom_choose_date;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Month and day come unpadded, so a day in month 7 is built as year-7-day;
        // MyTimeUtils.dateFormat is applied to that string before it is passed on.
        String dateStr = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        dateStr = MyTimeUtils.dateFormat(dateStr);
        // mOnCalendarSelected must be set before any day is selected; the dialog closes right
        // after reporting.
        mOnCalendarSelected.onCalendarSelected(dateStr);
        dismiss();

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header in the unpadded form that the pre/next checks compare against.
        tvYearMonth.setText(year + "年" + month + "月");
    }


    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        String scheme = calendar.getScheme();
        // Returning true blocks the day and routes taps to onCalendarInterceptClick; a 售罄 scheme
        // or no scheme blocks it, so only days marked in initCalendar can be picked.
        if ("售罄".equals(scheme)) {
            return true;
        }

        if (TextUtils.isEmpty(scheme) || "".equals(scheme)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        ToastUtils.show("当前日期不可选");
    }


    @OnClick({R.id.btn_pre, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pre:

                // Stops paging back once the header shows the first entry's month, e.g. a first
                // entry with month "07" is compared as year年7月.
                if (dateList.size() > 0) {
                    String[] firstStr = dateList.get(0).split("-");
                    if (tvYearMonth.getText().toString().trim().equals(firstStr[0] + "年" + Integer.parseInt(firstStr[1]) + "月")) {
                        ToastUtils.showShort("当前已是第一页");
                    } else {

                        mCalendarView.scrollToPre();
                    }
                }

                break;
            case R.id.btn_next:
                // Needs at least two entries, so with a single date this button does nothing;
                // otherwise paging stops at the last entry's month.
                if (dateList.size() > 1) {
                    String[] lastStr = dateList.get(dateList.size() - 1).split("-");
                    if (tvYearMonth.getText().toString().trim().equals(lastStr[0] + "年" + Integer.parseInt(lastStr[1]) + "月")) {
                        ToastUtils.showShort("当前已是最后一页");
                    } else {
                        mCalendarView.scrollToNext();
                    }
                }

                break;
        }
    }

    public void setOnCalendarSelected(onCalendarSelected onCalendarSelected) {

        mOnCalendarSelected = onCalendarSelected;
    }

    /**
     * Receives the chosen day after MyTimeUtils.dateFormat has been applied.
     */
    public interface onCalendarSelected {
        void onCalendarSelected(String day);
    }
}
