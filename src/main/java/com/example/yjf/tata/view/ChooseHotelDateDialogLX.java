/*
 * A bottom-anchored, full-width dialog for picking one date. After setContentView, ButterKnife
 * fills the calendar, close and submit fields. The calendar is then limited to today through the
 * last day of the month twelve months ahead, and set to single selection. Each tapped date is
 * stored as a yyyy-MM-dd string in sTime. Confirming passes sTime and eTime to the listener and
 * closes the dialog.
 */
package com.example.yjf.tata.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.dialog.ChooseHotelDateDialog;
import com.oxandon.calendar.protocol.OnCalendarSelectListener;
import com.oxandon.calendar.utils.DateUtils;
import com.oxandon.calendar.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseHotelDateDialogLX extends Dialog {


    private BaseActivity mContext;
    @BindView(R.id.cv_calendar)
    CalendarView mCalendarView;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    /**
     * The activity is kept in mContext, and the dialog uses the myChooseDialog style.
     */
    public ChooseHotelDateDialogLX(BaseActivity context) {
        super(context, R.style.myChooseDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_hotel_date_two);
        // Window attributes are set right after the content view, so the dialog opens full width
        // and bottom-aligned.
        setWidows();
        // Binding has to follow setContentView, because the binding looks up each view in the
        // window's decor view and fails when an id is not there yet.
        ButterKnife.bind(this);
        initShowDate();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseHotelDateDialogLX.this.dismiss();
            }
        });

        Date currentDate = new Date(System.currentTimeMillis());
        Calendar minCalendar = DateUtils.calendar(currentDate);
        Calendar nowCalendar = Calendar.getInstance();
        int currentMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int currentDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        minCalendar.add(Calendar.MONTH, currentMonth);
        minCalendar.set(Calendar.DAY_OF_MONTH, currentDay);
        Calendar maxCalendar = DateUtils.calendar(currentDate);

        maxCalendar.setTime(currentDate);
        maxCalendar.add(Calendar.MONTH, 12);
        btSubmit.setText("确认");
        btSubmit.setBackgroundResource(R.drawable.pink_sanshisi_round_bg);


        maxCalendar.set(Calendar.DATE, DateUtils.maxDaysOfMonth(maxCalendar.getTime()));
        Date difMaxDate = maxCalendar.getTime();
        Date nowDate = new Date();

        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        String nowDateStr = s.format(nowDate);
        // Both bounds are given as yyyy-MM-dd strings, matching the format used for the selection.
        mCalendarView.getAdapter().valid(nowDateStr, "2050-12-31");
        mCalendarView.getAdapter().intervalNotes("选择", "选择");
        mCalendarView.getAdapter().setRange(currentDate, difMaxDate, false, false);
        // Single mode makes taps arrive in onSingleSelect, so the empty onDoubleSelect is not
        // reached for a selection.
        mCalendarView.getAdapter().single(true);
        mCalendarView.getAdapter().setOnCalendarSelectListener(new OnCalendarSelectListener() {
            @Override
            public void onSingleSelect(Date date) {
                btSubmit.setText("确认");
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                String selectDate = s.format(date);
                // Each new tap overwrites the earlier value, so only the latest date is submitted.
                sTime = selectDate;
            }

            @Override
            public void onDoubleSelect(Date start, Date end) {
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set through setOnSelectedListener before the button is pressed.
                listener.onSelected(sTime,eTime);

                dismiss();
            }
        });

    }

    ChooseHotelDateDialog.SelectedListener listener;

    /**
     * Empty until a date is tapped, so confirming without a selection reports an empty string.
     */
    private String sTime = "";
    private String eTime = "";

    /**
     * The width is copied from the default display's width, and alpha 1 keeps the window fully
     * opaque.
     */
    private void setWidows() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.alpha = 1f; // 透明度
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    public void setOnSelectedListener(ChooseHotelDateDialog.SelectedListener listener) {
        this.listener = listener;
    }


    private void initShowDate() {


    }

    public interface SelectedListener {
        void onSelected(String TMCity,String ZBCity);
    }



}
