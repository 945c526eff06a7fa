/*
 * Connects SpotDongTaiListFragment to its inflated layout. The constructor finds the required
 * views, stores them in the fragment's fields and gives each click target a debounced listener
 * that forwards to the fragment's onClick. unbind undoes all of this once. The click views are
 * kept in fields of their own so their listeners can still be removed after the fragment's fields
 * are set to null.
 */
package com.example.yjf.tata.shouye.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class SpotDongTaiListFragment_ViewBinding implements Unbinder {
  private SpotDongTaiListFragment target;

  private View viewTvDaKa;

  private View viewTvLookMorePeo;

  private View viewTvMoreShared;

  public SpotDongTaiListFragment_ViewBinding(final SpotDongTaiListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rvHead, "field 'rvHead'", RecyclerView.class);
    target.llHeadList = Utils.findRequiredViewAsType(source, R.id.llHeadList, "field 'llHeadList'", LinearLayout.class);
    target.rvShared = Utils.findRequiredViewAsType(source, R.id.rv_shared, "field 'rvShared'", RecyclerView.class);
    View view;
    // tvDaKa is both a field and a click target, so it is found once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tvDaKa, "field 'tvDaKa' and method 'onClick'");
    target.tvDaKa = Utils.castView(view, R.id.tvDaKa, "field 'tvDaKa'", TextView.class);
    viewTvDaKa = view;
    // Suppresses rapid repeat clicks before handing the view to the fragment's onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLookMorePeo and tv_more_shared are click targets only; the fragment holds no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tvLookMorePeo, "method 'onClick'");
    viewTvLookMorePeo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shared, "method 'onClick'");
    viewTvMoreShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpotDongTaiListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHead = null;
    target.llHeadList = null;
    target.rvShared = null;
    target.tvDaKa = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewTvDaKa.setOnClickListener(null);
    viewTvDaKa = null;
    viewTvLookMorePeo.setOnClickListener(null);
    viewTvLookMorePeo = null;
    viewTvMoreShared.setOnClickListener(null);
    viewTvMoreShared = null;
  }
}
