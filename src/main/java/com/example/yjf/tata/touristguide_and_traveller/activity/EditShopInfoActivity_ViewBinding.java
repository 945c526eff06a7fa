/*
 * Looks up the views of EditShopInfoActivity inside a root view, stores them into the activity's
 * fields, and routes clicks on six of those views to the activity's single onClick(View) through
 * debouncing listeners. The two-argument constructor does all the binding, and the one-argument
 * form uses the activity window's decor view as that root. unbind() may run only once: it nulls
 * the activity's view fields, detaches every listener and drops the kept click views, and a second
 * call throws IllegalStateException.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.new_home.view.LabelsView;

public class EditShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  private EditShopInfoActivity target;

  /**
   * Each ...ClickView field keeps the view whose listener was attached so unbind() can detach it
   * later. ll_common_back, btSave and tvChangeHead are held only here and are never written into
   * activity fields.
   */
  private View tvCityClickView;

  private View ivOneClickView;

  private View ivTwoClickView;

  private View llCommonBackView;

  private View btSaveView;

  private View tvChangeHeadView;

  public EditShopInfoActivity_ViewBinding(EditShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails when the id is absent from source or has the wrong type, and the
   * quoted text names the field or method in that failure message.
   */
  public EditShopInfoActivity_ViewBinding(final EditShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCommonTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ciHead, "field 'ciHead'", CustomShapeImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    // tvCity is both a field and a click target, so it is found once, cast and stored in the
    // activity, and also kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    // All six listeners forward to the same target.onClick, so that method must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.ivOne, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.ivOne, "field 'ivOne'", ImageView.class);
    ivOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTwo, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = Utils.castView(view, R.id.ivTwo, "field 'ivTwo'", ImageView.class);
    ivTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container has no activity field, and only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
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
    view = Utils.findRequiredView(source, R.id.tvChangeHead, "method 'onClick'");
    tvChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditShopInfoActivity target = this.target;
    // Because target is cleared right after this check, a second unbind() stops here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.rlTitle = null;
    target.ciHead = null;
    target.etNickName = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;
    target.tvCity = null;
    target.labels = null;
    target.ivOne = null;
    target.ivTwo = null;

    // Detaching the listeners removes their captured reference to the activity from views that are
    // still alive.
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    ivOneClickView.setOnClickListener(null);
    ivOneClickView = null;
    ivTwoClickView.setOnClickListener(null);
    ivTwoClickView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    tvChangeHeadView.setOnClickListener(null);
    tvChangeHeadView = null;
  }
}
