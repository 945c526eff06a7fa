/*
 * Connects BottomTicketChooseDateDialog's view fields to the inflated layout and routes taps on
 * the previous and next buttons to its onClick. Each tap goes through Butterknife's
 * DebouncingOnClickListener, which drops a tap that arrives right after another. unbind may run
 * only once: it nulls the dialog's view fields, detaches both click listeners through the views
 * kept in btnPreView and btnNextView, and throws if the bindings were already cleared.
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

public class BottomTicketChooseDateDialog_ViewBinding implements Unbinder {
  private BottomTicketChooseDateDialog target;

  private View btnPreView;

  private View btnNextView;

  public BottomTicketChooseDateDialog_ViewBinding(final BottomTicketChooseDateDialog target,
      View source) {
    this.target = target;

    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id; the description
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onClick'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", ImageView.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BottomTicketChooseDateDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYearMonth = null;
    target.mCalendarView = null;
    target.btnPre = null;
    target.btnNext = null;

    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
