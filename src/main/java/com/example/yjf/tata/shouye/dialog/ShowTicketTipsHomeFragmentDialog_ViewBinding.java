/*
 * Wires the tips dialog's views and clicks. It looks up the spot name text and the two image
 * buttons in the window's decor view, assigns them to the dialog's fields, and routes both clicks
 * to the dialog's onClick through debouncing listeners. unbind reverses all of this and may run
 * only once.
 */
package com.example.yjf.tata.shouye.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ShowTicketTipsHomeFragmentDialog_ViewBinding implements Unbinder {
  private ShowTicketTipsHomeFragmentDialog target;

  /**
   * Holds the view button's view so unbind can detach its listener; view7f0904fb does the same for
   * the close icon.
   */
  private View view7f090112;

  private View view7f0904fb;

  public ShowTicketTipsHomeFragmentDialog_ViewBinding(ShowTicketTipsHomeFragmentDialog target) {
    // Uses the decor view as the source, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShowTicketTipsHomeFragmentDialog_ViewBinding(final ShowTicketTipsHomeFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    target.tv_spot_name = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tv_spot_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chakan, "field 'btn_chakan' and method 'onClick'");
    target.btn_chakan = Utils.castView(view, R.id.btn_chakan, "field 'btn_chakan'", ImageView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowTicketTipsHomeFragmentDialog target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_spot_name = null;
    target.btn_chakan = null;
    target.ivClose = null;

    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
  }
}
