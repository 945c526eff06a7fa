/*
 * Connects the range-date dialog's fields to its layout and routes both arrow buttons to the
 * dialog's onClick. The constructor looks each view up by id and stores the two buttons so that
 * unbind can later remove their listeners and null every field it set.
 */
package com.example.yjf.tata.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.haibin.calendarview.CalendarView;

public class BottomChooseRangeDateDialog_ViewBinding implements Unbinder {
  private BottomChooseRangeDateDialog target;

  /**
   * Holds the previous-month button so that unbind can detach its click listener.
   */
  private View view7f090149;

  /**
   * Holds the next-month button for the same reason.
   */
  private View view7f090140;

  public BottomChooseRangeDateDialog_ViewBinding(final BottomChooseRangeDateDialog target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is of another type, so a layout change fails
    // here instead of causing a later null field.
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onClick'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", ImageView.class);
    view7f090149 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, then forwards
    // the click to the dialog's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BottomChooseRangeDateDialog target = this.target;
    // Throws on a second call, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYearMonth = null;
    target.mCalendarView = null;
    target.btnPre = null;
    target.btnNext = null;

    // Removes the listener so the button no longer holds a reference back to the dialog.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
  }
}
