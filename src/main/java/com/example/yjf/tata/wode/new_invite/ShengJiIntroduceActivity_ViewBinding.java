/*
 * Connects ShengJiIntroduceActivity's annotated fields and its onClick handler to views found
 * under a source view, and undoes that on unbind. The one-argument constructor uses the window's
 * decor view as the source. The two-argument constructor looks up each id and throws, using the
 * given description, if a view is missing or has the wrong type. It also attaches a debouncing
 * click listener to four views. unbind clears the target's fields and those four listeners, and
 * works once only.
 */
package com.example.yjf.tata.wode.new_invite;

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

public class ShengJiIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so a second unbind is detected.
   */
  private ShengJiIntroduceActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners later.
   */
  private View llCommonBackClick;

  private View tvRightBtnClick;

  private View btnAgentClick;

  private View btnXjClick;

  public ShengJiIntroduceActivity_ViewBinding(ShengJiIntroduceActivity target) {
    // Looks up views in the activity's window, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShengJiIntroduceActivity_ViewBinding(final ShengJiIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are first fetched as plain Views, kept for unbind, and then cast to the
    // field type.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClick = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvAgentNum = Utils.findRequiredViewAsType(source, R.id.tv_agent_num, "field 'tvAgentNum'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agent, "field 'btnAgent' and method 'onClick'");
    target.btnAgent = Utils.castView(view, R.id.btn_agent, "field 'btnAgent'", ShadowLayout.class);
    btnAgentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXjNum = Utils.findRequiredViewAsType(source, R.id.tv_xj_num, "field 'tvXjNum'", TextView.class);
    target.tvXjName = Utils.findRequiredViewAsType(source, R.id.tv_xj_name, "field 'tvXjName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xj, "field 'btnXj' and method 'onClick'");
    target.btnXj = Utils.castView(view, R.id.btn_xj, "field 'btnXj'", ShadowLayout.class);
    btnXjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerShengjiRule = Utils.findRequiredViewAsType(source, R.id.recycler_shengji_rule, "field 'recyclerShengjiRule'", RecyclerView.class);
    target.recyclerJiangjinRule = Utils.findRequiredViewAsType(source, R.id.recycler_jiangjin_rule, "field 'recyclerJiangjinRule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShengJiIntroduceActivity target = this.target;
    // Calling unbind a second time throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind throws a
    // NullPointerException.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.smartRefresh = null;
    target.layoutContent = null;
    target.tvAgentNum = null;
    target.tvAgentName = null;
    target.btnAgent = null;
    target.tvXjNum = null;
    target.tvXjName = null;
    target.btnXj = null;
    target.recyclerShengjiRule = null;
    target.recyclerJiangjinRule = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // captured as target.
    llCommonBackClick.setOnClickListener(null);
    llCommonBackClick = null;
    tvRightBtnClick.setOnClickListener(null);
    tvRightBtnClick = null;
    btnAgentClick.setOnClickListener(null);
    btnAgentClick = null;
    btnXjClick.setOnClickListener(null);
    btnXjClick = null;
  }
}
