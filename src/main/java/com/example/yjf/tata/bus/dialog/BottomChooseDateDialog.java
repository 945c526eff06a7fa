/*
 * Shows a bottom sheet with two year-month-day wheels, one for a start date and one for an end
 * date, and only one of them is visible at a time. initData sets up both wheels the same way and
 * copies each wheel's selection into its label as year-MM-dd. It fills both labels with today and
 * then calls pressStart, so the start side is active when the sheet opens. Tapping a label row
 * swaps the wheels. Confirm passes the start label's text to the listener and dismisses, and
 * cancel only dismisses.
 */
package com.example.yjf.tata.bus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hjq.toast.ToastUtils;

public class BottomChooseDateDialog extends BaseBottomDialogFragment {
    @BindView(R.id.date_wheel_start)
    DateWheelLayout dateWheelStart;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.view_start)
    View viewStart;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.view_end)
    View viewEnd;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.date_wheel_end)
    DateWheelLayout dateWheelEnd;
    /**
     * Set only through setOnSureClickedListener and null until then. Confirm checks it and stays
     * open when it is missing.
     */
    OnSureClickedListener mOnSureClickedListener;

    @Override
    protected int setLayoutId() {
        // The base class inflates this layout, which must contain every id bound in this class.
        return R.layout.layout_bottom_choose_date;
    }

    @Override
    protected void initData() {
        // 0: year-month-day mode
        dateWheelStart.setDateMode(0);
        dateWheelStart.setDateFormatter(new UnitDateFormatter());
        // Arguments are the earliest date, the latest date and the preselected date, so start
        // dates run from today to one year ahead and today is selected.
        dateWheelStart.setRange(DateEntity.today(), DateEntity.yearOnFuture(1), DateEntity.today());
        dateWheelStart.setCurtainEnabled(true);
        dateWheelStart.setAtmosphericEnabled(true);
        dateWheelStart.setCurtainColor(0xFFF7F7F7);
        dateWheelStart.setIndicatorEnabled(true);
        dateWheelStart.setIndicatorColor(0x0FFFFFFF);
        dateWheelStart.setSameWidthEnabled(true);
        dateWheelStart.setIndicatorEnabled(false);
        dateWheelStart.setTextColor(0xFF8A8A8A);
        dateWheelStart.setVisibleItemCount(9);
        // Converts sp to pixels with scaledDensity. For example, 14 sp at a scaledDensity of 3
        // gives 42 px, and the selected row gets 16 × 3 = 48 px.
        dateWheelStart.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        dateWheelStart.setSelectedTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        dateWheelStart.setSelectedTextColor(0xFF000000);
        dateWheelStart.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Zero-pads month and day to two digits, so month 3 and day 12 become "-03-12".
                // This matches the label text that confirm hands out.
                String sMonth = "";
                String sDay = "";
                if (month < 10) {
                    sMonth = "0" + month;
                } else {
                    sMonth = month + "";
                }
                if (day < 10) {
                    sDay = "0" + day;
                } else {
                    sDay = day + "";
                }
                tvStart.setText(year + "-" + sMonth + "-" + sDay);
            }
        });
        // Writes today with the same padding so the label matches the wheel's preselected date
        // before the user scrolls.
        tvStart.setText(DateEntity.today().getYear() + "-" + (DateEntity.today().getMonth() < 10 ? "0" + DateEntity.today().getMonth() : DateEntity.today().getMonth() + "") + "-" + (DateEntity.today().getDay() < 10 ? "0" + DateEntity.today().getDay() : DateEntity.today().getDay() + ""));

        dateWheelEnd.setDateMode(0);
        dateWheelEnd.setDateFormatter(new UnitDateFormatter());
        // The end wheel runs from a fixed earliest date up to today, with today preselected. The
        // start wheel instead runs forward from today.
        dateWheelEnd.setRange(DateEntity.target(2023, 3, 1), DateEntity.today(), DateEntity.today());
        dateWheelEnd.setCurtainEnabled(true);
        dateWheelEnd.setAtmosphericEnabled(true);

        dateWheelEnd.setCurtainColor(0xFFF7F7F7);
        dateWheelEnd.setIndicatorEnabled(true);
        dateWheelEnd.setIndicatorColor(0x0FFFFFFF);
        dateWheelEnd.setSameWidthEnabled(true);
        dateWheelEnd.setIndicatorEnabled(false);
        dateWheelEnd.setTextColor(0xFF8A8A8A);
        dateWheelEnd.setVisibleItemCount(9);
        dateWheelEnd.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        dateWheelEnd.setSelectedTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        dateWheelEnd.setSelectedTextColor(0xFF000000);
        dateWheelEnd.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                String sMonth = "";
                String sDay = "";
                if (month < 10) {
                    sMonth = "0" + month;
                } else {
                    sMonth = month + "";
                }
                if (day < 10) {
                    sDay = "0" + day;
                } else {
                    sDay = day + "";
                }
                tvEnd.setText(year + "-" + sMonth + "-" + sDay);
            }
        });
        tvEnd.setText(DateEntity.today().getYear() + "-" + (DateEntity.today().getMonth() < 10 ? "0" + DateEntity.today().getMonth() : DateEntity.today().getMonth() + "") + "-" + (DateEntity.today().getDay() < 10 ? "0" + DateEntity.today().getDay() : DateEntity.today().getDay() + ""));


        // Must run after both wheels are configured. It makes the start wheel the visible one and
        // hides the end wheel.
        pressStart();
    }

    //切换日期
    public void pressStart() {
        // Shows the start wheel, selects its label and colours its underline, then hides and greys
        // the end side. pressEnd is the mirror image, so after either call exactly one wheel is
        // visible.
        dateWheelStart.setVisibility(View.VISIBLE);
        tvStart.setSelected(true);
        viewStart.setBackgroundColor(getResources().getColor(R.color.text_selected));
        dateWheelEnd.setVisibility(View.GONE);
        tvEnd.setSelected(false);
        viewEnd.setBackgroundColor(getResources().getColor(R.color.text_unselected));
    }

    /**
     * Mirror of pressStart: the end wheel becomes visible and the start wheel becomes GONE.
     */
    public void pressEnd() {
        dateWheelEnd.setVisibility(View.VISIBLE);
        tvEnd.setSelected(true);
        viewEnd.setBackgroundColor(getResources().getColor(R.color.text_selected));
        dateWheelStart.setVisibility(View.GONE);
        tvStart.setSelected(false);
        viewStart.setBackgroundColor(getResources().getColor(R.color.text_unselected));
    }

    /**
     * One handler for the four bound views, told apart by view id.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_start, R.id.ll_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (mOnSureClickedListener != null) {
                    // Only the start label's trimmed text is passed, in padded year-MM-dd form.
                    // The end label's value is not sent.
                    mOnSureClickedListener.sureClicked(tvStart.getText().toString().trim());
                } else {
                    ToastUtils.show("请设置监听事件");
                    // Returning here skips dismiss, so the sheet stays open and shows a toast
                    // until a listener is set.
                    return;
                }
                dismiss();
                break;
            case R.id.ll_start:
                pressStart();
                break;
            case R.id.ll_end:
                pressEnd();
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null brings back the toast-and-stay-open path on
     * confirm.
     */
    public void setOnSureClickedListener(OnSureClickedListener listener) {
        mOnSureClickedListener = listener;
    }

    public interface OnSureClickedListener {
        /**
         * Receives the date string exactly as shown in the start label.
         */
        void sureClicked(String date);
    }
}
