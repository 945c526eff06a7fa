/*
 * Copies two EditTexts, tvTripContent and tvTripMoney, from a ReleaseLinesCostFragment's view into
 * the fragment's fields, and nulls both on unbind.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ReleaseLinesCostFragment_ViewBinding implements Unbinder {
  private ReleaseLinesCostFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is absent or the view is not an
   * EditText.
   */
  public ReleaseLinesCostFragment_ViewBinding(ReleaseLinesCostFragment target, View source) {
    this.target = target;

    target.tvTripContent = Utils.findRequiredViewAsType(source, R.id.tvTripContent, "field 'tvTripContent'", EditText.class);
    target.tvTripMoney = Utils.findRequiredViewAsType(source, R.id.tvTripMoney, "field 'tvTripMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    ReleaseLinesCostFragment target = this.target;
    // Once target is cleared, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTripContent = null;
    target.tvTripMoney = null;
  }
}
