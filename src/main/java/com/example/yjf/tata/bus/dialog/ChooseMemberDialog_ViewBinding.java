/*
 * Connects ChooseMemberDialog's fields to views found by id under a given root view. It sends
 * clicks on the title, the exit icon, the add button and the confirm button to the dialog's
 * onClick. A missing or wrongly typed view makes the constructor fail. unbind clears the fields
 * and the four click listeners and throws if called twice.
 */
package com.example.yjf.tata.bus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.lihang.ShadowLayout;

public class ChooseMemberDialog_ViewBinding implements Unbinder {
  /**
   * Live while bound. unbind nulls it so a repeated call is detected.
   */
  private ChooseMemberDialog target;

  /**
   * The clickable views are stored so unbind can detach their listeners once the dialog's fields
   * are null.
   */
  private View tvTitleView;
  private View ivExitView;
  private View btnAddNewMemberInfoView;
  private View btnConfirmChooseView;

  public ChooseMemberDialog_ViewBinding(final ChooseMemberDialog target, View source) {
    this.target = target;

    View view;
    // The title is wired to onClick, but onClick has no case for its id, so tapping it does
    // nothing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without click handling. The dialog uses the recycler for the
    // list.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_member_info, "field 'btnAddNewMemberInfo' and method 'onClick'");
    // Both add and confirm are ShadowLayout views, and the cast fails if the layout uses another
    // class for these ids.
    target.btnAddNewMemberInfo = Utils.castView(view, R.id.btn_add_new_member_info, "field 'btnAddNewMemberInfo'", ShadowLayout.class);
    btnAddNewMemberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_choose, "field 'btnConfirmChoose' and method 'onClick'");
    target.btnConfirmChoose = Utils.castView(view, R.id.btn_confirm_choose, "field 'btnConfirmChoose'", ShadowLayout.class);
    btnConfirmChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMemberDialog target = this.target;
    // A second call throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog's bound fields are null, so its view code must not run.
    target.tvTitle = null;
    target.ivExit = null;
    target.recycler = null;
    target.scrollContainer = null;
    target.llPopup = null;
    target.btnAddNewMemberInfo = null;
    target.tvChooseNum = null;
    target.btnConfirmChoose = null;

    // Removing the listeners drops the views' references to the dialog. Each stored view is nulled
    // right after.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
    btnAddNewMemberInfoView.setOnClickListener(null);
    btnAddNewMemberInfoView = null;
    btnConfirmChooseView.setOnClickListener(null);
    btnConfirmChooseView = null;
  }
}
