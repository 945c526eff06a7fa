/*
 * Binds the ShiMingMessageActivity layout's views into the activity's fields, routes clicks on the
 * back row and the next button to its onClick, and releases all of it in unbind. Construction must
 * follow setting the content view, because every lookup is required and fails on a missing view or
 * a wrong type. unbind works once and throws on a repeat call.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.MClearEditText;

public class ShiMingMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private ShiMingMessageActivity target;

  /**
   * This view and the one below are kept only so that unbind can detach the listeners added to
   * them.
   */
  private View view2131297982;

  private View view2131300059;

  /**
   * Searches from the window's decor view, which covers the whole activity layout.
   */
  public ShiMingMessageActivity_ViewBinding(ShiMingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiMingMessageActivity_ViewBinding(final ShiMingMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The back row is looked up once and used both for its field and for its click handler.
    // castView checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view2131297982 = view;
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
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MClearEditText.class);
    target.tvShefenzhengTitle = Utils.findRequiredViewAsType(source, R.id.tv_shefenzheng_title, "field 'tvShefenzhengTitle'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", MClearEditText.class);
    // Same pattern for the next button. The debouncing listener helps keep a rapid double tap from
    // starting two submissions through onClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131300059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiMingMessageActivity target = this.target;
    // Throwing here instead of returning quietly keeps a double unbind from going unnoticed.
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
    target.tvNameTitle = null;
    target.etName = null;
    target.tvShefenzhengTitle = null;
    target.etIdCard = null;
    target.tvNext = null;
    target.tv_tishi = null;

    // Both listeners are cleared so that neither view keeps a reference to the activity after
    // unbinding.
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131300059.setOnClickListener(null);
    view2131300059 = null;
  }
}
