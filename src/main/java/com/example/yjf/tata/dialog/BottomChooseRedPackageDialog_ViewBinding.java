/*
 * Connects the coupon dialog's close button and list to its layout and routes the button's clicks
 * to the dialog's onClick. unbind reverses this by nulling both fields and removing the click
 * listener, and it throws if it is called a second time.
 */
package com.example.yjf.tata.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class BottomChooseRedPackageDialog_ViewBinding implements Unbinder {
  private BottomChooseRedPackageDialog target;

  /**
   * Kept so that unbind can detach the close button's listener.
   */
  private View view7f090116;

  public BottomChooseRedPackageDialog_ViewBinding(final BottomChooseRedPackageDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", AppCompatImageView.class);
    view7f090116 = view;
    // Repeated fast taps are suppressed, so dismiss is requested once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails at once if the layout lacks the list id or it is not a RecyclerView.
    target.recyclerRedPackage = Utils.findRequiredViewAsType(source, R.id.recycler_red_package, "field 'recyclerRedPackage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BottomChooseRedPackageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.recyclerRedPackage = null;

    // Removing the listener breaks the button's reference back to the dialog.
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
