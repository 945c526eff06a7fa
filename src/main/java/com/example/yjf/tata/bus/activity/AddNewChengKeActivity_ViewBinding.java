/*
 * Connects AddNewChengKeActivity to its layout by looking up each bound field by view id in a
 * source view and casting it to the field's declared type. The save button and the back area also
 * get debounced click listeners that forward to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the source. unbind clears every field and both
 * listeners, and it may run only once.
 */
package com.example.yjf.tata.bus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.MClearEditText;
import com.lihang.ShadowLayout;

public class AddNewChengKeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddNewChengKeActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View llCommonBackView;
  private View btnSaveView;

  public AddNewChengKeActivity_ViewBinding(AddNewChengKeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewChengKeActivity_ViewBinding(final AddNewChengKeActivity target, View source) {
    this.target = target;

    // findRequired lookups throw when the id is absent from the source view, and the given
    // description names the field in the error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The view is fetched as a plain View first, so the same instance can be cast into the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // reaches onClick once.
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
    // titleViewHeng is declared as View, so no cast is needed.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rbChengren = Utils.findRequiredViewAsType(source, R.id.rb_chengren, "field 'rbChengren'", RadioButton.class);
    target.rbErtong = Utils.findRequiredViewAsType(source, R.id.rb_ertong, "field 'rbErtong'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MClearEditText.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", MClearEditText.class);
    // The save control is a ShadowLayout, and it takes the click listener like any other view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", ShadowLayout.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewChengKeActivity target = this.target;
    // A second call fails immediately instead of running again on a cleared binding.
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
    target.rbChengren = null;
    target.rbErtong = null;
    target.rgGroup = null;
    target.etName = null;
    target.etIdCardNum = null;
    target.btnSave = null;

    // Detaching the listeners drops their reference to the activity along with the stored views.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
