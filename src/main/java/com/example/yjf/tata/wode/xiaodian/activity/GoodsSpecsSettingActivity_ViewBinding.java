/*
 * Connects GoodsSpecsSettingActivity to its layout for ButterKnife. The constructor finds five
 * views into the activity's fields and gives four clickable views listeners that all call onClick.
 * It keeps those four views so unbind can detach them; unbind then clears the fields and listeners
 * and can run only once.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class GoodsSpecsSettingActivity_ViewBinding implements Unbinder {
  private GoodsSpecsSettingActivity target;

  private View view7f0906be;

  private View view7f090490;

  private View view7f090c53;

  private View view7f0900f4;

  /**
   * Uses the window's decor view as the root, so ids are found anywhere in the activity's layout.
   */
  public GoodsSpecsSettingActivity_ViewBinding(GoodsSpecsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSpecsSettingActivity_ViewBinding(final GoodsSpecsSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSetPrice = Utils.findRequiredViewAsType(source, R.id.llSetPrice, "field 'llSetPrice'", LinearLayout.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f0906be = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap on one of these views calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllSetting, "method 'onClick'");
    view7f090c53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "method 'onClick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSpecsSettingActivity target = this.target;
    // target is cleared here, so a second unbind on the same instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.llSetPrice = null;
    target.recyclerViewContent = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the activity.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f090c53.setOnClickListener(null);
    view7f090c53 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
