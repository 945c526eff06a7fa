/*
 * Finds the advertisement dialog's image, close icon and container in the inflated layout and
 * assigns them to its fields. Clicks on all three are routed to the dialog's onClick through
 * debouncing listeners. The three View fields keep the views that received listeners so unbind can
 * detach them. unbind works once; a second call throws.
 */
package com.example.yjf.tata.shouye.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ADHomeFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private ADHomeFragmentDialog target;

  /**
   * Holds the image view whose click listener unbind removes.
   */
  private View view2131297351;

  private View view2131297531;

  private View view2131296819;

  public ADHomeFragmentDialog_ViewBinding(final ADHomeFragmentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.imageView9, "field 'imageView9' and method 'onClick'");
    target.imageView9 = Utils.castView(view, R.id.imageView9, "field 'imageView9'", ImageView.class);
    view2131297351 = view;
    // The debouncing listener drops a click that follows another before the debounce resets, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container also gets a click listener, so a tap outside the image reaches onClick and
    // dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ADHomeFragmentDialog target = this.target;
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView9 = null;
    target.ivClose = null;
    target.container = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbinding.
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
