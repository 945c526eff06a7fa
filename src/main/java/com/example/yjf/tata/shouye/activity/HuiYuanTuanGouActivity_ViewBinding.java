/*
 * Connects HuiYuanTuanGouActivity to its layout: every field is looked up by id under a source
 * view and cast to its declared type, and five clickable views send their clicks to the activity's
 * single onClick. The constructor has to run once the layout is in place, because a missing id or
 * a wrong view type makes ButterKnife's Utils throw during binding. The five clickable views are
 * also kept in private fields, so unbind can detach their listeners after it has cleared every
 * target field.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity between the constructor and unbind; a null target marks the binding as
 * released.
 */
public class HuiYuanTuanGouActivity_ViewBinding implements Unbinder {
  private HuiYuanTuanGouActivity target;

  /**
   * The five View fields that follow keep each clickable view so unbind can remove its listener
   * without looking the id up again.
   */
  private View llCommonBackView;

  private View layoutPiaoNameView;

  private View btnMoreTuangouView;

  private View btnKaituanView;

  private View btnPayCanTuanView;

  public HuiYuanTuanGouActivity_ViewBinding(HuiYuanTuanGouActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HuiYuanTuanGouActivity_ViewBinding(final HuiYuanTuanGouActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The description string names both the field and the click method; ButterKnife uses it in the
    // exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws with the description if it
    // is not; the same view is then reused as the listener target below.
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession; every accepted
    // click goes to target.onClick, which tells the sources apart by the view passed in.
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
    // Looked up without a type check because the field accepts any View.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSightName = Utils.findRequiredViewAsType(source, R.id.tv_sight_name, "field 'tvSightName'", TextView.class);
    target.tvPiaoName = Utils.findRequiredViewAsType(source, R.id.tv_piao_name, "field 'tvPiaoName'", TextView.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_piao_name, "field 'layoutPiaoName' and method 'onClick'");
    target.layoutPiaoName = Utils.castView(view, R.id.layout_piao_name, "field 'layoutPiaoName'", LinearLayout.class);
    layoutPiaoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView16 = Utils.findRequiredViewAsType(source, R.id.imageView16, "field 'imageView16'", ImageView.class);
    target.textView54 = Utils.findRequiredViewAsType(source, R.id.textView54, "field 'textView54'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_tuangou, "field 'btnMoreTuangou' and method 'onClick'");
    target.btnMoreTuangou = Utils.castView(view, R.id.btn_more_tuangou, "field 'btnMoreTuangou'", LinearLayout.class);
    btnMoreTuangouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerShuoming = Utils.findRequiredViewAsType(source, R.id.recycler_shuoming, "field 'recyclerShuoming'", RecyclerView.class);
    target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.recycler_rules, "field 'recyclerRules'", RecyclerView.class);
    // The id is refreshLayout while the field is named smarRefreshLayout; the description string
    // carries the field name, so error messages match the activity's field.
    target.smarRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smarRefreshLayout'", SmartRefreshLayout.class);
    target.textView58 = Utils.findRequiredViewAsType(source, R.id.textView58, "field 'textView58'", TextView.class);
    target.textView57 = Utils.findRequiredViewAsType(source, R.id.textView57, "field 'textView57'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kaituan, "field 'btnKaituan' and method 'onClick'");
    // Both btnKaituan and btnPayCanTuan must be ShadowLayout views in the layout, or the cast
    // check fails.
    target.btnKaituan = Utils.castView(view, R.id.btn_kaituan, "field 'btnKaituan'", ShadowLayout.class);
    btnKaituanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerTuangou = Utils.findRequiredViewAsType(source, R.id.recycler_tuangou, "field 'recyclerTuangou'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_can_tuan, "field 'btnPayCanTuan' and method 'onClick'");
    target.btnPayCanTuan = Utils.castView(view, R.id.btn_pay_can_tuan, "field 'btnPayCanTuan'", ShadowLayout.class);
    btnPayCanTuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTuangouList = Utils.findRequiredViewAsType(source, R.id.layout_tuangou_list, "field 'layoutTuangouList'", ConstraintLayout.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.layoutCantuanTime = Utils.findRequiredViewAsType(source, R.id.layout_cantuan_time, "field 'layoutCantuanTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuiYuanTuanGouActivity target = this.target;
    // Clearing target before anything else means a second unbind call throws here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views are not
    // held once the activity is gone.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.tvSightName = null;
    target.tvPiaoName = null;
    target.ivJiantou = null;
    target.layoutPiaoName = null;
    target.imageView16 = null;
    target.textView54 = null;
    target.btnMoreTuangou = null;
    target.recyclerShuoming = null;
    target.recyclerRules = null;
    target.smarRefreshLayout = null;
    target.textView58 = null;
    target.textView57 = null;
    target.btnKaituan = null;
    target.recyclerTuangou = null;
    target.btnPayCanTuan = null;
    target.layoutTuangouList = null;
    target.tvUseTime = null;
    target.layoutCantuanTime = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captured target.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    layoutPiaoNameView.setOnClickListener(null);
    layoutPiaoNameView = null;
    btnMoreTuangouView.setOnClickListener(null);
    btnMoreTuangouView = null;
    btnKaituanView.setOnClickListener(null);
    btnKaituanView = null;
    btnPayCanTuanView.setOnClickListener(null);
    btnPayCanTuanView = null;
  }
}
