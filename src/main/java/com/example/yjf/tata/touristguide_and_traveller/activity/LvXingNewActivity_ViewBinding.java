/*
 * Connects LvXingNewActivity's @BindView fields and onClick handler to the views of its layout,
 * and detaches them again in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For the six clickable views, it installs a DebouncingOnClickListener
 * that forwards to the activity's onClick. Those six views are also kept in fields, so unbind can
 * remove their listeners after nulling the activity's references.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LvXingNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks this binding as spent.
   */
  private LvXingNewActivity target;

  /**
   * Kept only so unbind can detach llCity's click listener; the next five fields serve the same
   * purpose for their views.
   */
  private View llCityView;

  private View llCommonBackView;

  private View btnSpotView;

  private View btnYanchuView;

  private View btnZhanguanView;

  private View btnDujiaView;

  public LvXingNewActivity_ViewBinding(LvXingNewActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public LvXingNewActivity_ViewBinding(final LvXingNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. Otherwise it calls the activity's onClick with the clicked view, so that method's
    // switch can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etJingDian = Utils.findRequiredViewAsType(source, R.id.etJingDian, "field 'etJingDian'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCommonTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_spot, "field 'btnSpot' and method 'onClick'");
    target.btnSpot = Utils.castView(view, R.id.btn_spot, "field 'btnSpot'", ShadowLayout.class);
    btnSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yanchu, "field 'btnYanchu' and method 'onClick'");
    target.btnYanchu = Utils.castView(view, R.id.btn_yanchu, "field 'btnYanchu'", ShadowLayout.class);
    btnYanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhanguan, "field 'btnZhanguan' and method 'onClick'");
    target.btnZhanguan = Utils.castView(view, R.id.btn_zhanguan, "field 'btnZhanguan'", ShadowLayout.class);
    btnZhanguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dujia, "field 'btnDujia' and method 'onClick'");
    target.btnDujia = Utils.castView(view, R.id.btn_dujia, "field 'btnDujia'", ShadowLayout.class);
    btnDujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LvXingNewActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its bound views.
    target.tvCity = null;
    target.llCity = null;
    target.etJingDian = null;
    target.recyclerView = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.rlTitle = null;
    target.mRefreshLayout = null;
    target.btnSpot = null;
    target.btnYanchu = null;
    target.btnZhanguan = null;
    target.btnDujia = null;

    // Listeners are removed from the saved views so those views no longer hold the activity
    // through them.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnSpotView.setOnClickListener(null);
    btnSpotView = null;
    btnYanchuView.setOnClickListener(null);
    btnYanchuView = null;
    btnZhanguanView.setOnClickListener(null);
    btnZhanguanView = null;
    btnDujiaView.setOnClickListener(null);
    btnDujiaView = null;
  }
}
