/*
 * Copies six views from a ReleaseLinesInfoFragment's view into its fields: two RecyclerViews
 * (recycler_banner and recycler_content), three EditTexts and one TextView. unbind clears the
 * binding's own reference first and then nulls every one of those fields.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ReleaseLinesInfoFragment_ViewBinding implements Unbinder {
  private ReleaseLinesInfoFragment target;

  /**
   * Each view is required: a missing id or a view of another type makes the lookup fail with an
   * error naming the field, so the layout must contain all six ids.
   */
  public ReleaseLinesInfoFragment_ViewBinding(ReleaseLinesInfoFragment target, View source) {
    this.target = target;

    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerBanner'", RecyclerView.class);
    target.tvTripName = Utils.findRequiredViewAsType(source, R.id.tvTripName, "field 'tvTripName'", EditText.class);
    target.tvTripLabel = Utils.findRequiredViewAsType(source, R.id.tvTripLabel, "field 'tvTripLabel'", EditText.class);
    target.tvTripContent = Utils.findRequiredViewAsType(source, R.id.tvTripContent, "field 'tvTripContent'", EditText.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseLinesInfoFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBanner = null;
    target.tvTripName = null;
    target.tvTripLabel = null;
    target.tvTripContent = null;
    target.recyclerContent = null;
    target.tvDeleteText = null;
  }
}
