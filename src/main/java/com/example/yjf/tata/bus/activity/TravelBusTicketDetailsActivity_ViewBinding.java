/*
 * Binds the views of TravelBusTicketDetailsActivity's layout to the activity's fields with
 * Butterknife's runtime helpers, and sends clicks on five of those views to the activity's
 * onClick. The one-argument constructor passes the window's decor view to the two-argument one as
 * the root to search. That constructor looks up each required view, checks its type, and assigns
 * it to the activity. unbind reverses this once. It clears every field it set and detaches the
 * five listeners, after which the binding is spent.
 */
package com.example.yjf.tata.bus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A non-null target means the binding is live. unbind nulls it to mark the binding as cleared.
 */
public class TravelBusTicketDetailsActivity_ViewBinding implements Unbinder {
  private TravelBusTicketDetailsActivity target;

  /**
   * This field and the four like it below keep the clickable views only so that unbind can remove
   * their listeners.
   */
  private View viewLlCommonBack;

  private View viewIvCaidan;

  private View viewBtnTujing;

  private View viewIvErCode;

  private View viewSlTuikuan;

  @UiThread
  public TravelBusTicketDetailsActivity_ViewBinding(TravelBusTicketDetailsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelBusTicketDetailsActivity_ViewBinding(final TravelBusTicketDetailsActivity target,
      View source) {
    this.target = target;

    // This scratch variable is reused for each clickable view. It is reassigned before each cast
    // and each listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not of the given class.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    viewLlCommonBack = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous debounced
    // click has re-enabled clicks on the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, so the activity must tell them apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onClick'");
    target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    viewIvCaidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleViewHeng is bound as a plain View, so no type check or cast is applied.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.guideline18 = Utils.findRequiredViewAsType(source, R.id.guideline18, "field 'guideline18'", Guideline.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.clZhandian = Utils.findRequiredViewAsType(source, R.id.cl_zhandian, "field 'clZhandian'", ConstraintLayout.class);
    target.textView53 = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'textView53'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tujing, "field 'btnTujing' and method 'onClick'");
    target.btnTujing = Utils.castView(view, R.id.btn_tujing, "field 'btnTujing'", ShadowLayout.class);
    viewBtnTujing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_er_code, "field 'ivErCode' and method 'onClick'");
    target.ivErCode = Utils.castView(view, R.id.iv_er_code, "field 'ivErCode'", ImageView.class);
    viewIvErCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.textView52 = Utils.findRequiredViewAsType(source, R.id.textView52, "field 'textView52'", TextView.class);
    target.recyclerOrderNeirong = Utils.findRequiredViewAsType(source, R.id.recycler_order_neirong, "field 'recyclerOrderNeirong'", RecyclerView.class);
    target.recyclerXuzhi = Utils.findRequiredViewAsType(source, R.id.recycler_xuzhi, "field 'recyclerXuzhi'", RecyclerView.class);
    target.recyclerOrderInfo = Utils.findRequiredViewAsType(source, R.id.recycler_order_info, "field 'recyclerOrderInfo'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sl_tuikuan, "field 'slTuikuan' and method 'onClick'");
    target.slTuikuan = Utils.castView(view, R.id.sl_tuikuan, "field 'slTuikuan'", ShadowLayout.class);
    viewSlTuikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelBusTicketDetailsActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set in the constructor is cleared here, so the activity keeps no view
    // references after unbinding.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.textView21 = null;
    target.guideline18 = null;
    target.imageView14 = null;
    target.textView24 = null;
    target.textView25 = null;
    target.clZhandian = null;
    target.textView53 = null;
    target.btnTujing = null;
    target.ivErCode = null;
    target.ivState = null;
    target.textView52 = null;
    target.recyclerOrderNeirong = null;
    target.recyclerXuzhi = null;
    target.recyclerOrderInfo = null;
    target.smartRefreshLayout = null;
    target.slTuikuan = null;
    target.tvFinishTime = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable.
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewIvCaidan.setOnClickListener(null);
    viewIvCaidan = null;
    viewBtnTujing.setOnClickListener(null);
    viewBtnTujing = null;
    viewIvErCode.setOnClickListener(null);
    viewIvErCode = null;
    viewSlTuikuan.setOnClickListener(null);
    viewSlTuikuan = null;
  }
}
