/*
 * Binds the views of a TravelBusFragment layout to the fragment's fields and sends clicks on six
 * of them to the fragment's onClick. The constructor looks up each view in the given source view
 * by resource id and casts it to the field's type. For each clickable view it also keeps a private
 * reference and installs a debouncing listener. unbind may run once: it nulls every bound field on
 * the fragment, then detaches the six listeners and drops the kept references.
 */
package com.example.yjf.tata.bus.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class TravelBusFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared, so a second unbind throws.
   */
  private TravelBusFragment target;

  /**
   * The six private View fields exist only so unbind can later remove the click listeners. They
   * are never exposed to the fragment.
   */
  private View llCommonBackView;

  private View tvRightBtnView;

  private View btnStartStationView;

  private View btnEndStationView;

  private View btnChooseDateView;

  private View btnChaxunView;

  /**
   * Every lookup is required: if source lacks one of the fifteen ids, or a view has the wrong
   * class, Utils throws, and the quoted field description names the culprit in the message.
   */
  public TravelBusFragment_ViewBinding(final TravelBusFragment target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // One local is reused for each clickable view: it is found once untyped, cast for the
    // fragment's field, then kept for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call, so a
    // double tap on a button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same target.onClick, which must tell the buttons apart
        // by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // titleViewHeng is bound as a plain View with no cast, so any view class at that id is
    // accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_station, "field 'btnStartStation' and method 'onClick'");
    target.btnStartStation = Utils.castView(view, R.id.btn_start_station, "field 'btnStartStation'", TextView.class);
    btnStartStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_station, "field 'btnEndStation' and method 'onClick'");
    target.btnEndStation = Utils.castView(view, R.id.btn_end_station, "field 'btnEndStation'", TextView.class);
    btnEndStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_date, "field 'btnChooseDate' and method 'onClick'");
    target.btnChooseDate = Utils.castView(view, R.id.btn_choose_date, "field 'btnChooseDate'", TextView.class);
    btnChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chaxun, "field 'btnChaxun' and method 'onClick'");
    // btnChaxun is typed as ShadowLayout rather than TextView like the other buttons. The id must
    // resolve to that class or castView throws.
    target.btnChaxun = Utils.castView(view, R.id.btn_chaxun, "field 'btnChaxun'", ShadowLayout.class);
    btnChaxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerLuxian = Utils.findRequiredViewAsType(source, R.id.recycler_luxian, "field 'recyclerLuxian'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TravelBusFragment target = this.target;
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // is nulled. The null check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.btnStartStation = null;
    target.btnEndStation = null;
    target.btnChooseDate = null;
    target.btnChaxun = null;
    target.recyclerLuxian = null;
    target.smartRefreshLayout = null;

    // The kept View references still point at the views after the fragment's fields are nulled, so
    // the listeners can be removed here.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    btnStartStationView.setOnClickListener(null);
    btnStartStationView = null;
    btnEndStationView.setOnClickListener(null);
    btnEndStationView = null;
    btnChooseDateView.setOnClickListener(null);
    btnChooseDateView = null;
    btnChaxunView.setOnClickListener(null);
    btnChaxunView = null;
  }
}
