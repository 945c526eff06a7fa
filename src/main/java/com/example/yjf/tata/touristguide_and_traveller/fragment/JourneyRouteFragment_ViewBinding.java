/*
 * Connects JourneyRouteFragment to its inflated layout. The constructor looks up recycler_view in
 * the source view and assigns it to the fragment's recycler field. unbind clears that field and
 * this binding's reference to the fragment.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class JourneyRouteFragment_ViewBinding implements Unbinder {
  private JourneyRouteFragment target;

  public JourneyRouteFragment_ViewBinding(JourneyRouteFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view, or if that view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JourneyRouteFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
