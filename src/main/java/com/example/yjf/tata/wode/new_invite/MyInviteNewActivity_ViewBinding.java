/*
 * Connects MyInviteNewActivity's view fields to the views in its inflated layout. It routes clicks
 * on nine of those views to the activity's single onClick method. The constructor looks up each id
 * under a root view and stores the result in the matching activity field. For each clickable view
 * it also keeps a private reference and attaches a debouncing listener. unbind reverses this by
 * clearing every activity field, removing each stored listener and dropping the target, so it can
 * run only once per instance. Both constructors need the activity's content view in place first,
 * because a missing required id makes the lookup throw.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyInviteNewActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, where it becomes null; a null here is how a second
   * unbind call is detected.
   */
  private MyInviteNewActivity target;

  /**
   * Each clickable view is also held in its own field like this one, so unbind can still remove
   * its listener after the activity's fields have been nulled.
   */
  private View llCommonBackView;

  private View tvTitleView;

  private View tvRightBtnView;

  private View ivCaidanView;

  private View btnUpdateDailiView;

  private View llJiangjinDialogView;

  private View btnMineQudaoView;

  private View llHaibaoYaoqingView;

  private View llKoulingView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found; this only works once setContentView has run.
   */
  public MyInviteNewActivity_ViewBinding(MyInviteNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable id the steps are the same: find it as a plain View, cast it into the typed
   * field, keep the untyped reference, then attach the listener. The description string only names
   * the field and method in the exception thrown when the id is absent or has the wrong type.
   */
  public MyInviteNewActivity_ViewBinding(final MyInviteNewActivity target, View source) {
    this.target = target;

    // Views that are only displayed are found and cast in one call, and no reference to them is
    // kept here.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The view is fetched once as a plain View, so the same object is both cast for the activity
    // field and saved for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to the same target.onClick, so the activity has to tell the
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onClick'");
    target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    ivCaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a cast, so any view type at this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCurrentDailiLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_daili_level, "field 'tvCurrentDailiLevel'", TextView.class);
    // Declared as a LinearLayout, so the layout element behind this "button" id must be a
    // LinearLayout or the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_update_daili, "field 'btnUpdateDaili' and method 'onClick'");
    target.btnUpdateDaili = Utils.castView(view, R.id.btn_update_daili, "field 'btnUpdateDaili'", LinearLayout.class);
    btnUpdateDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'tvTotalPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiangjin_dialog, "field 'llJiangjinDialog' and method 'onClick'");
    target.llJiangjinDialog = Utils.castView(view, R.id.ll_jiangjin_dialog, "field 'llJiangjinDialog'", LinearLayout.class);
    llJiangjinDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJiangjin = Utils.findRequiredViewAsType(source, R.id.tv_jiangjin, "field 'tvJiangjin'", TextView.class);
    target.tvTodayBuy = Utils.findRequiredViewAsType(source, R.id.tv_today_buy, "field 'tvTodayBuy'", TextView.class);
    target.tvYigouNum = Utils.findRequiredViewAsType(source, R.id.tv_yigou_nunm, "field 'tvYigouNum'", TextView.class);
    target.tvMineQudao = Utils.findRequiredViewAsType(source, R.id.tv_mine_qudao, "field 'tvMineQudao'", TextView.class);
    target.ivMineQudao = Utils.findRequiredViewAsType(source, R.id.iv_mine_qudao, "field 'ivMineQudao'", ImageView.class);
    target.tvQudaoDaishengji = Utils.findRequiredViewAsType(source, R.id.tv_qudao_daishengji, "field 'tvQudaoDaishengji'", TextView.class);
    target.tvMineQudaoNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_qudao_num, "field 'tvMineQudaoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mine_qudao, "field 'btnMineQudao' and method 'onClick'");
    target.btnMineQudao = Utils.castView(view, R.id.btn_mine_qudao, "field 'btnMineQudao'", LinearLayout.class);
    btnMineQudaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutDaili = Utils.findRequiredViewAsType(source, R.id.layout_daili, "field 'layoutDaili'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The refresh container must really be a SmartRefreshLayout in the layout, or castView throws
    // when the binding is created.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutRecycler = Utils.findRequiredViewAsType(source, R.id.layout_recycler, "field 'layoutRecycler'", LinearLayout.class);
    target.layoutRl = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'layoutRl'", RelativeLayout.class);
    target.tvLaiyuanQudaoOrNickname = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan_qudao_or_nickname, "field 'tvLaiyuanQudaoOrNickname'", TextView.class);
    target.llRecyclerTitle = Utils.findRequiredViewAsType(source, R.id.ll_recycler_title, "field 'llRecyclerTitle'", LinearLayout.class);
    target.ivQudaoHuangguan = Utils.findRequiredViewAsType(source, R.id.iv_qudao_huangguan, "field 'ivQudaoHuangguan'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.ivHaibaoInvite = Utils.findRequiredViewAsType(source, R.id.iv_haibao_invite, "field 'ivHaibaoInvite'", ImageView.class);
    target.tvHaibaoInvite = Utils.findRequiredViewAsType(source, R.id.tv_haibao_invite, "field 'tvHaibaoInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_haibao_yaoqing, "field 'llHaibaoYaoqing' and method 'onClick'");
    target.llHaibaoYaoqing = Utils.castView(view, R.id.ll_haibao_yaoqing, "field 'llHaibaoYaoqing'", LinearLayout.class);
    llHaibaoYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivKoulingYaoqing = Utils.findRequiredViewAsType(source, R.id.iv_kouling_yaoqing, "field 'ivKoulingYaoqing'", ImageView.class);
    target.tvKoulingYaoqing = Utils.findRequiredViewAsType(source, R.id.tv_kouling_yaoqing, "field 'tvKoulingYaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kouling, "field 'llKouling' and method 'onClick'");
    target.llKouling = Utils.castView(view, R.id.ll_kouling, "field 'llKouling'", LinearLayout.class);
    llKoulingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a repeated call fails
    // fast instead of clearing twice.
    MyInviteNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the activity stops
    // referencing them; after this, any use of these fields in the activity sees null.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.llBottom = null;
    target.tvCurrentDailiLevel = null;
    target.btnUpdateDaili = null;
    target.tvTotalPeople = null;
    target.llJiangjinDialog = null;
    target.tvJiangjin = null;
    target.tvTodayBuy = null;
    target.tvYigouNum = null;
    target.tvMineQudao = null;
    target.ivMineQudao = null;
    target.tvQudaoDaishengji = null;
    target.tvMineQudaoNum = null;
    target.btnMineQudao = null;
    target.layoutDaili = null;
    target.recycler = null;
    target.smartRefresh = null;
    target.layoutRecycler = null;
    target.layoutRl = null;
    target.tvLaiyuanQudaoOrNickname = null;
    target.llRecyclerTitle = null;
    target.ivQudaoHuangguan = null;
    target.text1 = null;
    target.text2 = null;
    target.ivTips = null;
    target.text3 = null;
    target.text4 = null;
    target.ivHaibaoInvite = null;
    target.tvHaibaoInvite = null;
    target.llHaibaoYaoqing = null;
    target.ivKoulingYaoqing = null;
    target.tvKoulingYaoqing = null;
    target.llKouling = null;

    // Each listener is an anonymous class holding the activity, so removing it from the retained
    // view cuts that link. These fields are always set by the constructor, so they are non-null on
    // the first unbind.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    ivCaidanView.setOnClickListener(null);
    ivCaidanView = null;
    btnUpdateDailiView.setOnClickListener(null);
    btnUpdateDailiView = null;
    llJiangjinDialogView.setOnClickListener(null);
    llJiangjinDialogView = null;
    btnMineQudaoView.setOnClickListener(null);
    btnMineQudaoView = null;
    llHaibaoYaoqingView.setOnClickListener(null);
    llHaibaoYaoqingView = null;
    llKoulingView.setOnClickListener(null);
    llKoulingView = null;
  }
}
