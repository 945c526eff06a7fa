/*
 * Wires JieSongJiYuDingActivity's view fields to views found under a source view, and sends clicks
 * on six of them (the back container, car image, subtract and add icons, ticket count text and
 * submit button) to the activity's single onClick method. Every lookup is required, so a missing
 * id or a view of the wrong type stops binding with an exception that names the field. The private
 * view fields exist so that unbind can detach those listeners later. unbind clears the activity's
 * fields and may be called only once.
 */
package com.example.yjf.tata.shouye.jiesongji;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;

/**
 * Holds the bound activity until unbind. A null target means the bindings have already been
 * cleared.
 */
public class JieSongJiYuDingActivity_ViewBinding implements Unbinder {
  private JieSongJiYuDingActivity target;

  /**
   * Keeps the back container view after binding so that unbind can remove its listener. The five
   * view fields below do the same for the other clickable views.
   */
  private View view7f080af4;

  private View view7f080b74;

  private View view7f080bfe;

  private View view7f080bf1;

  private View view7f080a03;

  private View view7f080b06;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be present in
   * the activity's window when this runs.
   */
  public JieSongJiYuDingActivity_ViewBinding(JieSongJiYuDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view by id under source and stores it in the matching activity field. The quoted
   * text passed with each id is used only in the error raised when that view is missing or has
   * another type.
   */
  public JieSongJiYuDingActivity_ViewBinding(final JieSongJiYuDingActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are first found as a plain View and then cast, so one reference can be cast
    // for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f080af4 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onClick once. All six listeners forward to the same
    // method, which must tell the views apart by id.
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
    // Bound as a plain View, so no type check is made for this field.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_car_image, "field 'civCarImage' and method 'onClick'");
    target.civCarImage = Utils.castView(view, R.id.civ_car_image, "field 'civCarImage'", CustomShapeImageView.class);
    view7f080b74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarDanjia = Utils.findRequiredViewAsType(source, R.id.tv_car_danjia, "field 'tvCarDanjia'", TextView.class);
    target.tvRenNum = Utils.findRequiredViewAsType(source, R.id.tv_ren_num, "field 'tvRenNum'", TextView.class);
    target.tvXingliNum = Utils.findRequiredViewAsType(source, R.id.tv_xingli_num, "field 'tvXingliNum'", TextView.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.tvCancelTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_cancel_tiaojian, "field 'tvCancelTiaojian'", TextView.class);
    target.tvYudingTime = Utils.findRequiredViewAsType(source, R.id.tv_yuding_time, "field 'tvYudingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onClick'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    view7f080bfe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum' and method 'onClick'");
    target.tvTicketNum = Utils.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    view7f080bf1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f080a03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Submit is the last clickable view. Like the others, its listener captures the activity until
    // unbind removes it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f080b06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
  }

  /**
   * Clears the activity's view fields first and then detaches the six listeners. After that, the
   * activity no longer holds the views and the views no longer reach the activity through a
   * listener.
   */
  @Override
  public void unbind() {
    JieSongJiYuDingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail fast with IllegalStateException
    // instead of nulling fields again.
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
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.civCarImage = null;
    target.tvCarName = null;
    target.tvCarDanjia = null;
    target.tvRenNum = null;
    target.tvXingliNum = null;
    target.tvWaitTime = null;
    target.tvCancelTiaojian = null;
    target.tvYudingTime = null;
    target.ivSub = null;
    target.tvTicketNum = null;
    target.ivAdd = null;
    target.etName = null;
    target.etTel = null;
    target.tvTotalPrice = null;
    target.btnSubmit = null;
    target.layoutBottom = null;
    target.scrollContainer = null;

    // Passing null removes the debouncing listener that captured the activity, and then the stored
    // reference is dropped.
    view7f080af4.setOnClickListener(null);
    view7f080af4 = null;
    view7f080b74.setOnClickListener(null);
    view7f080b74 = null;
    view7f080bfe.setOnClickListener(null);
    view7f080bfe = null;
    view7f080bf1.setOnClickListener(null);
    view7f080bf1 = null;
    view7f080a03.setOnClickListener(null);
    view7f080a03 = null;
    view7f080b06.setOnClickListener(null);
    view7f080b06 = null;
  }
}
