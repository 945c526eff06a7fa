/*
 * Connects ChoosePiaoDateDialog's close button and date RecyclerView to the inflated layout and
 * sends close taps to the dialog's onClick, debounced by Butterknife's DebouncingOnClickListener.
 * unbind clears both fields and the click listener kept through btnCloseView, and throws if called
 * a second time.
 */
package com.example.yjf.tata.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ChoosePiaoDateDialog_ViewBinding implements Unbinder {
  private ChoosePiaoDateDialog target;

  private View btnCloseView;

  public ChoosePiaoDateDialog_ViewBinding(final ChoosePiaoDateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", AppCompatImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is required too, so a layout without recycler_date fails here rather than
    // later in initData.
    target.recyclerDate = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recyclerDate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePiaoDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the check above.
    this.target = null;

    target.btnClose = null;
    target.recyclerDate = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
