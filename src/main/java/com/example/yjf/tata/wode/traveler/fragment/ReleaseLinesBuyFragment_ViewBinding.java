/*
 * Copies the EditText with id tvTripContent from a ReleaseLinesBuyFragment's view into the
 * fragment's tvTripContent field, and sets that field back to null when unbound.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ReleaseLinesBuyFragment_ViewBinding implements Unbinder {
  private ReleaseLinesBuyFragment target;

  public ReleaseLinesBuyFragment_ViewBinding(ReleaseLinesBuyFragment target, View source) {
    this.target = target;

    target.tvTripContent = Utils.findRequiredViewAsType(source, R.id.tvTripContent, "field 'tvTripContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ReleaseLinesBuyFragment target = this.target;
    // Nulling target first makes any second unbind call throw instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTripContent = null;
  }
}
