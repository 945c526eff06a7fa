/*
 * Binds the dialog's calendar, close icon and submit button fields by resource id, and clears them
 * again on unbind.
 */
package com.example.yjf.tata.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.oxandon.calendar.view.CalendarView;

public class ChooseHotelDateDialogLX_ViewBinding implements Unbinder {
  private ChooseHotelDateDialogLX target;

  public ChooseHotelDateDialogLX_ViewBinding(ChooseHotelDateDialogLX target) {
    // Uses the window's decor view as the search root, so the dialog's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseHotelDateDialogLX_ViewBinding(ChooseHotelDateDialogLX target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected type, and the field name
    // appears in the error message.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'mCalendarView'", CalendarView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseHotelDateDialogLX target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.iv_close = null;
    target.btSubmit = null;
  }
}
