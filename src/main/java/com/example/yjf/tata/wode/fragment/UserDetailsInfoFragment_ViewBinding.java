/*
 * Connects the fragment's layout views to its fields and sends clicks on two text views to the
 * fragment's onClick, then undoes all of it in unbind. The constructor looks up each view by id in
 * source and casts it to the field's type, so a missing or wrongly typed view makes the lookup
 * throw. The two clickable views are also kept in this object, which lets unbind detach their
 * listeners after it clears the fragment's references. unbind can succeed only once for each
 * binding.
 */
package com.example.yjf.tata.wode.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.new_home.view.LabelsView;

public class UserDetailsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value afterwards marks the binding as already
   * cleared.
   */
  private UserDetailsInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listener that the constructor set on this view.
   */
  private View view7f090fba;

  private View view7f090df7;

  public UserDetailsInfoFragment_ViewBinding(final UserDetailsInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_tt_number, "field 'tvTtNumber' and method 'onClick'");
    target.tvTtNumber = Utils.castView(view, R.id.tv_tt_number, "field 'tvTtNumber'", TextView.class);
    view7f090fba = view;
    // Clicks go through a debouncing listener, so rapid repeat taps do not reach target.onClick
    // more than once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_tata_number, "field 'tvCopyTataNumber' and method 'onClick'");
    target.tvCopyTataNumber = Utils.castView(view, R.id.tv_copy_tata_number, "field 'tvCopyTataNumber'", TextView.class);
    view7f090df7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no click handling, so only the typed field on the fragment is set.
    target.infoRecycler = Utils.findRequiredViewAsType(source, R.id.info_recycler, "field 'infoRecycler'", RecyclerView.class);
    target.llQianming = Utils.findRequiredViewAsType(source, R.id.ll_qianming, "field 'llQianming'", LinearLayout.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    target.labelsPlace = Utils.findRequiredViewAsType(source, R.id.labels_place, "field 'labelsPlace'", LabelsView.class);
    target.labelsGeren = Utils.findRequiredViewAsType(source, R.id.labels_geren, "field 'labelsGeren'", LabelsView.class);
    target.labelsTravelPlaces = Utils.findRequiredViewAsType(source, R.id.labels_travel_places, "field 'labelsTravelPlaces'", LabelsView.class);
    target.labelsHobbies = Utils.findRequiredViewAsType(source, R.id.labels_hobbies, "field 'labelsHobbies'", LabelsView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UserDetailsInfoFragment target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtNumber = null;
    target.tvCopyTataNumber = null;
    target.infoRecycler = null;
    target.llQianming = null;
    target.tvQianming = null;
    target.labelsPlace = null;
    target.labelsGeren = null;
    target.labelsTravelPlaces = null;
    target.labelsHobbies = null;
    target.nestedScrollView = null;

    // Detaching the listeners stops these views from keeping a reference back to the fragment
    // through the anonymous listeners.
    view7f090fba.setOnClickListener(null);
    view7f090fba = null;
    view7f090df7.setOnClickListener(null);
    view7f090df7 = null;
  }
}
