/*
 * Finds the hotel-date dialog's calendar, close icon and submit button in a view tree and assigns
 * them to its fields; unbind clears them again. No click listeners are installed here, because the
 * dialog sets its own.
 */
package com.example.yjf.tata.shouye.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.oxandon.calendar.view.CalendarView;

public class ChooseHotelDateDialog_ViewBinding implements Unbinder {
  private ChooseHotelDateDialog target;

  public ChooseHotelDateDialog_ViewBinding(ChooseHotelDateDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseHotelDateDialog_ViewBinding(ChooseHotelDateDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested class.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'mCalendarView'", CalendarView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseHotelDateDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later unbind call fails at the guard above.
    this.target = null;

    target.mCalendarView = null;
    target.iv_close = null;
    target.btSubmit = null;
  }
}
