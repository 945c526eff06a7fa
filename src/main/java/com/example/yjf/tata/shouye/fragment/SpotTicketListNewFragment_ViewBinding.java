/*
 * ButterKnife binding that looks up rv_sort in the inflated view and stores it in rvSort; unbind
 * nulls the target reference on its first call, so a second unbind throws IllegalStateException.
 */
package com.example.yjf.tata.shouye.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class SpotTicketListNewFragment_ViewBinding implements Unbinder {
  private SpotTicketListNewFragment target;

  public SpotTicketListNewFragment_ViewBinding(SpotTicketListNewFragment target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpotTicketListNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
  }
}
