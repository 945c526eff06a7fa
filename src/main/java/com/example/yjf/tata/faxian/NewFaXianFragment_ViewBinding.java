/*
 * Wires the views of a NewFaXianFragment layout to the fragment's fields and click handler, and
 * later undoes that wiring. The constructor looks up each required view in the source view, casts
 * it and assigns it to the target. For five clickable views it installs a debouncing listener that
 * forwards to target.onClick, and it keeps those five views in its own fields. unbind must run at
 * most once, after construction: it clears the target fields, removes the listeners and drops
 * every stored reference.
 */
package com.example.yjf.tata.faxian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewFaXianFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private NewFaXianFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the four view fields
   * below.
   */
  private View view7f090157;

  private View view7f090158;

  private View view7f090159;

  private View view7f090116;

  private View view7f09012a;

  public NewFaXianFragment_ViewBinding(final NewFaXianFragment target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView fails with the given description if the id is missing; this view is both
    // cast into a field and given a listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_send_circle, "field 'btnSendCircle' and method 'onClick'");
    target.btnSendCircle = Utils.castView(view, R.id.btn_send_circle, "field 'btnSendCircle'", ShadowLayout.class);
    view7f090157 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, then calls
    // doClick, which hands the clicked view to the fragment's single onClick so it can switch on
    // the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_video, "field 'btnSendVideo' and method 'onClick'");
    target.btnSendVideo = Utils.castView(view, R.id.btn_send_video, "field 'btnSendVideo'", ShadowLayout.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan, "field 'btnShaixuan' and method 'onClick'");
    target.btnShaixuan = Utils.castView(view, R.id.btn_shaixuan, "field 'btnShaixuan'", ImageView.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.send_layout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'send_layout'", ConstraintLayout.class);
    target.llXuanfu = Utils.findRequiredViewAsType(source, R.id.ll_xuanfu, "field 'llXuanfu'", LinearLayout.class);
    // This view and the next only receive a listener; the fragment holds no field for them, so the
    // stored view field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hongbao_shuoming, "method 'onClick'");
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFaXianFragment target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.btnSendCircle = null;
    target.btnSendVideo = null;
    target.btnShaixuan = null;
    target.send_layout = null;
    target.llXuanfu = null;

    // Removing the listeners stops the anonymous listeners, which hold target, from keeping the
    // fragment reachable through the views.
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
