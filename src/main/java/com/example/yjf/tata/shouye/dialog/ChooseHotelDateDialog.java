/*
 * A bottom-anchored dialog for choosing a check-in and check-out date range for one ticket.
 * onCreate binds the views, then posts the ticket id to the server. On success, the first and last
 * dates in the returned list bound the selectable days, and a selection listener is installed. On
 * error, a toast is shown and the dialog closes. Choosing two dates enables submit, shows the
 * night count and stores both dates as yyyy-MM-dd strings. Submit passes these to the
 * SelectedListener, so setOnSelectedListener must be called before submit is pressed.
 */
package com.example.yjf.tata.shouye.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.bean.TicketDateIndexBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.oxandon.calendar.protocol.OnCalendarSelectListener;
import com.oxandon.calendar.utils.DateUtils;
import com.oxandon.calendar.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseHotelDateDialog extends Dialog {
    /**
     * Used only as the context of the error toast.
     */
    private BaseActivity mContext;

    @BindView(R.id.cv_calendar)
    CalendarView mCalendarView;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    SelectedListener listener;
    /**
     * Filled only by onDoubleSelect; until a range is chosen, both strings stay empty.
     */
    private String sTime = "";
    private String eTime = "";
    private String ticketId = "";
    @BindView(R.id.btSubmit)
    Button btSubmit;

    public ChooseHotelDateDialog(BaseActivity context, String id) {
        super(context, R.style.myChooseDialog);
        this.ticketId = id;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_hotel_date_two);
        // The window is sized after setContentView and before the views are bound.
        setWidows();
        // Binding a Dialog searches its window's decor view, so this has to follow setContentView.
        ButterKnife.bind(this);
        initShowDate();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The current moment becomes the start of the range passed to setRange.
        Date date = new Date(System.currentTimeMillis());
        Calendar calendarStart = DateUtils.calendar(date);
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH) + 1;//获取月
        int day = today.get(Calendar.DATE); //获取日期

        calendarStart.add(Calendar.MONTH, month);
        calendarStart.set(Calendar.DATE, day);

        // The end is now plus 12 months, moved to the last day of that month. For example,
        // starting on 15 March gives 31 March of the following year.
        final Calendar calendarend = DateUtils.calendar(date);
        calendarend.setTime(date);
        calendarend.add(Calendar.MONTH, 12);
        calendarend.set(Calendar.DAY_OF_MONTH, DateUtils.maxDaysOfMonth(calendarend.getTime()));
        final Date endDate = calendarend.getTime();

        Date now = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = sf.format(now);
        Map<String, String> params = new HashMap<>();
        params.put("ticket_id", ticketId);
        String url = "http://api.booking.example:99/api/Ticketdate/index";
        HttpUtils.postHttpMessage(url, params, TicketDateIndexBean.class, new RequestCallBack<TicketDateIndexBean>() {
            @Override
            public void requestSuccess(TicketDateIndexBean json) {
                // The calendar is configured only when the code is 1 and the list is non-empty.
                // Otherwise the calendar keeps its default setup.
                if (json.getCode() == 1) {
                    List<String> validList = json.getData().getList();
                    if (validList.size() > 0) {
                        // Only the first and last list entries are used, as the bounds of the
                        // valid days.
                        mCalendarView.getAdapter().valid(validList.get(0), validList.get(validList.size() - 1));
                        mCalendarView.getAdapter().intervalNotes("入住", "离店");
                        mCalendarView.getAdapter().setRange(date, endDate, false,false);
                        mCalendarView.getAdapter().single(false);
                        mCalendarView.getAdapter().setOnCalendarSelectListener(new OnCalendarSelectListener() {
                            @Override
                            public void onSingleSelect(Date date) {
                                btSubmit.setText("确认 0 晚");
                                btSubmit.setFocusable(false);
                                btSubmit.setClickable(false);
                                btSubmit.setBackgroundResource(R.drawable.gray_sanshisi_bg_shape);
                            }

                            @Override
                            public void onDoubleSelect(Date startDate, Date endDate) {
                                btSubmit.setFocusable(true);
                                btSubmit.setClickable(true);
                                btSubmit.setBackgroundResource(R.drawable.pink_sanshisi_round_bg);
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                String sDateStr = format.format(startDate);
                                String eDateStr = format.format(endDate);
                                // The night count is the millisecond difference divided by one day
                                // and then rounded. From 1 May 00:00 to 3 May 00:00 the difference
                                // is 172,800,000 / 86,400,000 = 2. A 47-hour gap across a clock
                                // change gives 1.96, which rounds to 2.
                                long min = Math.round((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000.0));
                                // A zero or negative difference is shown as zero nights.
                                if (min > 0) {
                                    btSubmit.setText("确认 " + min + " 晚");
                                } else {
                                    btSubmit.setText("确认 0 晚");
                                }

                                sTime = sDateStr;
                                eTime = eDateStr;
                            }
                        });
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A failed request shows the error message and closes the dialog before any range
                // can be picked.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so it must be set by then. It receives empty
                // strings if no range was ever chosen.
                listener.onSelected(sTime, eTime);
                dismiss();
            }
        });

    }

    private void setWidows() {
        // The window spans the full display width and sits at the bottom of the screen, fully
        // opaque.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.alpha = 1.0f;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    public void setOnSelectedListener(SelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the check-in and check-out dates as yyyy-MM-dd strings.
     */
    public interface SelectedListener {
        void onSelected(String sTime, String eTime);
    }

    private void initShowDate() {
    }
}
