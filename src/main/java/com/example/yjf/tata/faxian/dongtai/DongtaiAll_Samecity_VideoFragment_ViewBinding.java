/*
 * Connects DongtaiAll_Samecity_VideoFragment to its inflated layout. The constructor looks up each
 * annotated view by id, casts it and stores it in the fragment's field, and wires the four
 * clickable views to the fragment's onClick. unbind reverses this exactly once, clearing the
 * fragment's view fields and removing the listeners it added.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DongtaiAll_Samecity_VideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DongtaiAll_Samecity_VideoFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are cleared.
   */
  private View btnAllClickView;

  private View btnSameCityClickView;

  private View btnVideoClickView;

  private View btnSearchClickView;

  /**
   * findRequiredView and castView throw IllegalStateException when an id is missing from source or
   * has the wrong type, with the description string in the message. A layout lacking any of these
   * ids therefore fails at bind time.
   */
  public DongtaiAll_Samecity_VideoFragment_ViewBinding(final DongtaiAll_Samecity_VideoFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", ShadowLayout.class);
    btnAllClickView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled. All
    // four buttons forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSameCity = Utils.findRequiredViewAsType(source, R.id.tv_same_city, "field 'tvSameCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_same_city, "field 'btnSameCity' and method 'onClick'");
    target.btnSameCity = Utils.castView(view, R.id.btn_same_city, "field 'btnSameCity'", ShadowLayout.class);
    btnSameCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onClick'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", ShadowLayout.class);
    btnVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DongtaiAll_Samecity_VideoFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them after unbind fails
    // with NullPointerException.
    target.tvAll = null;
    target.btnAll = null;
    target.tvSameCity = null;
    target.btnSameCity = null;
    target.tvVideo = null;
    target.btnVideo = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.btnSearch = null;

    // Removing the listeners drops their references to the fragment.
    btnAllClickView.setOnClickListener(null);
    btnAllClickView = null;
    btnSameCityClickView.setOnClickListener(null);
    btnSameCityClickView = null;
    btnVideoClickView.setOnClickListener(null);
    btnVideoClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
  }
}
