/*
 * Finds every view of the bus ticket purchase screen inside a root view and stores each one in the
 * matching field of a BuyTravelBusTicketActivity. It also connects five clickable views to that
 * activity's single onClick method: llCommonBack, btnAddChengke, slBaoxian, btnSubmitOrder and
 * btnChooseDate. The constructor does all of the lookups and listener wiring in one pass. unbind
 * undoes that work: it nulls every field and detaches the five listeners. The binding lives in
 * target plus five kept views, so unbind works once per instance and throws on a second call.
 */
package com.example.yjf.tata.bus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.MClearEditText;
import com.lihang.ShadowLayout;

/**
 * The binding holds the activity and the views that got listeners, so that unbind can later detach
 * exactly those listeners and nothing else.
 */
public class BuyTravelBusTicketActivity_ViewBinding implements Unbinder {
  private BuyTravelBusTicketActivity target;

  /**
   * This field and the next four keep the clickable views in the order llCommonBack,
   * btnAddChengke, slBaoxian, btnSubmitOrder and btnChooseDate. unbind clears their listeners
   * through these fields, because by then the activity's own fields are already null.
   */
  private View view2131297982;

  private View view2131296518;

  private View view2131299053;

  private View view2131296613;

  private View view2131296532;

  /**
   * The window's decor view is the search root, so every bound id must exist in the activity's
   * current layout. Call this only after the content view is set, or the required lookups fail.
   */
  public BuyTravelBusTicketActivity_ViewBinding(BuyTravelBusTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyTravelBusTicketActivity_ViewBinding(final BuyTravelBusTicketActivity target,
      View source) {
    // target is set before anything else; unbind later treats a non-null target as a live binding.
    this.target = target;

    // The view variable is reused for each clickable element: it holds the raw lookup result until
    // castView checks its type and the listener is attached.
    View view;
    // Each required lookup throws when the id is missing from source or the view has a different
    // class, and the quoted field description appears in the error. A layout edit that drops or
    // retypes a view therefore fails here, at bind time, instead of leaving a null field.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view2131297982 = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a fast double tap reaches onClick only once. All five listeners forward
    // to the same target.onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // titleViewHeng is looked up with no type check, so any View in the layout satisfies it.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.guideline18 = Utils.findRequiredViewAsType(source, R.id.guideline18, "field 'guideline18'", Guideline.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.clZhandian = Utils.findRequiredViewAsType(source, R.id.cl_zhandian, "field 'clZhandian'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_chengke, "field 'btnAddChengke' and method 'onClick'");
    target.btnAddChengke = Utils.castView(view, R.id.btn_add_chengke, "field 'btnAddChengke'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    target.tvBaoxianPrice = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_price, "field 'tvBaoxianPrice'", TextView.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    // slBaoxian and btnSubmitOrder are ShadowLayout containers rather than buttons, so castView
    // requires exactly that class; changing their type in the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.sl_baoxian, "field 'slBaoxian' and method 'onClick'");
    target.slBaoxian = Utils.castView(view, R.id.sl_baoxian, "field 'slBaoxian'", ShadowLayout.class);
    view2131299053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerQuanYi = Utils.findRequiredViewAsType(source, R.id.recycler_quanyi, "field 'recyclerQuanYi'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", ShadowLayout.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);
    target.ivBaoxian = Utils.findRequiredViewAsType(source, R.id.iv_baoxian, "field 'ivBaoxian'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MClearEditText.class);
    target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_date, "field 'btnChooseDate' and method 'onClick'");
    target.btnChooseDate = Utils.castView(view, R.id.btn_choose_date, "field 'btnChooseDate'", LinearLayout.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once, after which neither the activity nor this binding holds any of the
   * bound views.
   */
  @Override
  public void unbind() {
    BuyTravelBusTicketActivity target = this.target;
    // target is read and cleared before any other step, so a repeated call finds null and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views of a layout it no
    // longer uses.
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
    target.tvChepai = null;
    target.clZhandian = null;
    target.btnAddChengke = null;
    target.textView29 = null;
    target.textView26 = null;
    target.tvBaoxianPrice = null;
    target.textView28 = null;
    target.slBaoxian = null;
    target.recyclerQuanYi = null;
    target.tvTotalPrice = null;
    target.btnSubmitOrder = null;
    target.recyclerMember = null;
    target.ivBaoxian = null;
    target.llContainer = null;
    target.etPhone = null;
    target.tvChooseDate = null;
    target.btnChooseDate = null;

    // Clearing each listener also drops the anonymous listener's reference to the activity.
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131299053.setOnClickListener(null);
    view2131299053 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
