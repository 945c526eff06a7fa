/*
 * Binds GroupGiveBackMoeyActivity's layout views to the activity's fields and sends clicks on the
 * back area, the member-picker row and the send button to onViewClicked. Each clickable view is
 * looked up once, cast into its field and also stored here so its listener can be removed later.
 * unbind may run only once: it nulls every bound field, then detaches and drops the three stored
 * views.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class GroupGiveBackMoeyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which makes any second call throw.
   */
  private GroupGiveBackMoeyActivity target;

  /**
   * This and the next two fields hold the clickable views so their listeners can be cleared after
   * the activity's fields are gone.
   */
  private View llCommonBackView;

  private View rlChooseMemberView;

  private View btFaHongBaoView;

  public GroupGiveBackMoeyActivity_ViewBinding(GroupGiveBackMoeyActivity target) {
    // Without an explicit root, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupGiveBackMoeyActivity_ViewBinding(final GroupGiveBackMoeyActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is absent or the view has
    // another type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvWenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The picker row is both a bound field and a click source. The activity hides it after a
    // selection, but its listener stays attached until unbind.
    view = Utils.findRequiredView(source, R.id.rl_choose_member, "field 'rlChooseMember' and method 'onViewClicked'");
    target.rlChooseMember = Utils.castView(view, R.id.rl_choose_member, "field 'rlChooseMember'", RelativeLayout.class);
    rlChooseMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, count, total and note views are bound without listeners and are only written by
    // the activity.
    target.rvChooseed = Utils.findRequiredViewAsType(source, R.id.rv_chooseed, "field 'rvChooseed'", RecyclerView.class);
    target.canyuren = Utils.findRequiredViewAsType(source, R.id.canyuren, "field 'canyuren'", TextView.class);
    target.flChoosedList = Utils.findRequiredViewAsType(source, R.id.fl_choosed_list, "field 'flChoosedList'", FrameLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'peopleNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btFaHongBao, "field 'btFaHongBao' and method 'onViewClicked'");
    target.btFaHongBao = Utils.castView(view, R.id.btFaHongBao, "field 'btFaHongBao'", Button.class);
    btFaHongBaoView = view;
    // Debounced like the other two listeners, so a quick double tap on send opens the confirm
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupGiveBackMoeyActivity target = this.target;
    // Guards against a second unbind, since the field set to null just below marks the bindings as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first and the stored click views after them.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.rlChooseMember = null;
    target.rvChooseed = null;
    target.canyuren = null;
    target.flChoosedList = null;
    target.etContent = null;
    target.peopleNum = null;
    target.tvMoney = null;
    target.btFaHongBao = null;

    // Detaching each listener removes its reference back to the activity before the stored view is
    // dropped.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    rlChooseMemberView.setOnClickListener(null);
    rlChooseMemberView = null;
    btFaHongBaoView.setOnClickListener(null);
    btFaHongBaoView = null;
  }
}
