/*
 * Fills an XdAddGoodsActivity's view fields from a root view and sends taps on eight views, among
 * them the back area and the btSubmit and btSave buttons, to the activity's onClick. Every lookup
 * is required, so the layout must define each id with a compatible class, including three
 * RecyclerViews, three CheckBoxes and a Switch. The binding holds the clickable views privately so
 * unbind can remove their listeners after clearing the activity's fields. Unbind may run only
 * once.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class XdAddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what makes a repeated unbind throw.
   */
  private XdAddGoodsActivity target;

  /**
   * These View fields mirror the clickable views solely so their listeners can be detached in
   * unbind.
   */
  private View llGoodsSpecificationView;

  private View llGoodsAddressView;

  private View etZTDView;

  private View tvGoodsTypeView;

  private View llChooseDJView;

  private View llCommonBackView;

  private View btSubmitView;

  private View btSaveView;

  /**
   * Uses the decor view as the search root, so the activity's layout must already be inflated.
   */
  public XdAddGoodsActivity_ViewBinding(XdAddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and the first absent or mistyped id stops construction with an
   * exception naming that field.
   */
  public XdAddGoodsActivity_ViewBinding(final XdAddGoodsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerBanner'", RecyclerView.class);
    // Bound as an EditText, so the view at tvGoodsName must be an EditText or a subclass, or the
    // constructor throws.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", EditText.class);
    target.tvGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.tvGoodsSpecification, "field 'tvGoodsSpecification'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llGoodsSpecification, "field 'llGoodsSpecification' and method 'onClick'");
    target.llGoodsSpecification = Utils.castView(view, R.id.llGoodsSpecification, "field 'llGoodsSpecification'", LinearLayout.class);
    llGoodsSpecificationView = view;
    // Debounced so that clicks landing before the previous click's re-enable runs on the main
    // thread are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every handler here, it passes only the tapped view, so onClick distinguishes the
        // eight sources by id.
        target.onClick(p0);
      }
    });
    target.tvGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tvGoodsAddress, "field 'tvGoodsAddress'", TextView.class);
    target.tvChooseDJ = Utils.findRequiredViewAsType(source, R.id.tvChooseDJ, "field 'tvChooseDJ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGoodsAddress, "field 'llGoodsAddress' and method 'onClick'");
    target.llGoodsAddress = Utils.castView(view, R.id.llGoodsAddress, "field 'llGoodsAddress'", LinearLayout.class);
    llGoodsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGoodsTHAddress = Utils.findRequiredViewAsType(source, R.id.llGoodsTHAddress, "field 'llGoodsTHAddress'", LinearLayout.class);
    target.llGoodsBBYAddress = Utils.findRequiredViewAsType(source, R.id.llGoodsBBYAddress, "field 'llGoodsBBYAddress'", LinearLayout.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tvGoodsContent, "field 'tvGoodsContent'", EditText.class);
    target.etYF = Utils.findRequiredViewAsType(source, R.id.etYF, "field 'etYF'", EditText.class);
    // This EditText also gets a click listener, and its taps go to the same onClick as the other
    // seven sources.
    view = Utils.findRequiredView(source, R.id.etZTD, "field 'etZTD' and method 'onClick'");
    target.etZTD = Utils.castView(view, R.id.etZTD, "field 'etZTD'", EditText.class);
    etZTDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodsType, "field 'tvGoodsType' and method 'onClick'");
    target.tvGoodsType = Utils.castView(view, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    tvGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.recycler_banner_video = Utils.findRequiredViewAsType(source, R.id.recycler_banner_video, "field 'recycler_banner_video'", RecyclerView.class);
    // The three CheckBoxes get no listener from this binding, so any reaction to their checked
    // state has to be set up elsewhere.
    target.rbBY = Utils.findRequiredViewAsType(source, R.id.rbBY, "field 'rbBY'", CheckBox.class);
    target.rbBBY = Utils.findRequiredViewAsType(source, R.id.rbBBY, "field 'rbBBY'", CheckBox.class);
    target.rbZT = Utils.findRequiredViewAsType(source, R.id.rbZT, "field 'rbZT'", CheckBox.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseDJ, "field 'llChooseDJ' and method 'onClick'");
    target.llChooseDJ = Utils.castView(view, R.id.llChooseDJ, "field 'llChooseDJ'", LinearLayout.class);
    llChooseDJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as android.widget.Switch, so the layout must declare that class or a subclass at
    // switch_button.
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btSubmit and btSave have no activity fields. These private references are the only ones
    // kept, used to clear their listeners in unbind.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "method 'onClick'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XdAddGoodsActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on listener references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this constructor assigned is reset, so the activity no longer keeps views alive
    // after unbinding.
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerBanner = null;
    target.tvGoodsName = null;
    target.tvGoodsSpecification = null;
    target.llGoodsSpecification = null;
    target.tvGoodsAddress = null;
    target.tvChooseDJ = null;
    target.llGoodsAddress = null;
    target.llGoodsTHAddress = null;
    target.llGoodsBBYAddress = null;
    target.tvGoodsContent = null;
    target.etYF = null;
    target.etZTD = null;
    target.tvGoodsType = null;
    target.recyclerContent = null;
    target.recycler_banner_video = null;
    target.rbBY = null;
    target.rbBBY = null;
    target.rbZT = null;
    target.tvDeleteText = null;
    target.llChooseDJ = null;
    target.switch_button = null;

    // Listeners capture the activity through target; removing them lets the activity be released
    // even if the views outlive it.
    llGoodsSpecificationView.setOnClickListener(null);
    llGoodsSpecificationView = null;
    llGoodsAddressView.setOnClickListener(null);
    llGoodsAddressView = null;
    etZTDView.setOnClickListener(null);
    etZTDView = null;
    tvGoodsTypeView.setOnClickListener(null);
    tvGoodsTypeView = null;
    llChooseDJView.setOnClickListener(null);
    llChooseDJView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
