/*
 * Connects NewFoodContentActivity to its inflated layout. The constructor looks up each view id
 * under a root view, casts it to the declared widget type and stores it in the matching activity
 * field. It also wires ten clickable views to the activity's single onClick handler. The View
 * fields here keep those clickable views so unbind can later detach their listeners. Every lookup
 * is required, so a missing id stops construction with an exception. unbind may be called once,
 * after which the activity's bound view fields are null.
 */
package com.example.yjf.tata.zijia.activity;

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
import com.example.yjf.tata.new_home.view.LabelsView;
import com.zhpan.bannerview.BannerViewPager;

public class NewFoodContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private NewFoodContentActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, whether or not it also
   * fills an activity field. This lets unbind clear the listener without looking the view up
   * again.
   */
  private View llCommonBackView;

  private View ivCaidanView;

  private View tvShareView;

  private View tvLookMoreTicketView;

  private View tvLookServiceView;

  private View rlDaohangView;

  private View tvMoreFujinzhoubianView;

  private View tvDaKaView;

  private View ivShareGetMoneyView;

  private View tvLookContentView;

  /**
   * Uses the window's decor view as the search root, so this form only works once the activity's
   * content view has been set; otherwise the required lookups fail.
   */
  public NewFoodContentActivity_ViewBinding(NewFoodContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFoodContentActivity_ViewBinding(final NewFoodContentActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing or the view
    // has a different type. It names the field and method the view was meant for.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread has
    // handled the pending one, so a quick double tap reaches onClick once. Every clickable view
    // forwards the clicked view itself, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one step, and no View field is kept
    // for them.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onClick'");
    target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    ivCaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRenWen = Utils.findRequiredViewAsType(source, R.id.tvRenWen, "field 'tvRenWen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvContentHour = Utils.findRequiredViewAsType(source, R.id.tvContentHour, "field 'tvContentHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLookMoreTicket, "field 'tvLookMoreTicket' and method 'onClick'");
    target.tvLookMoreTicket = Utils.castView(view, R.id.tvLookMoreTicket, "field 'tvLookMoreTicket'", TextView.class);
    tvLookMoreTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLookService, "field 'tvLookService' and method 'onClick'");
    target.tvLookService = Utils.castView(view, R.id.tvLookService, "field 'tvLookService'", TextView.class);
    tvLookServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang, "field 'rlDaohang' and method 'onClick'");
    // The field is rl_daohang while the description says rlDaohang. Only the id decides which view
    // is found.
    target.rl_daohang = Utils.castView(view, R.id.rl_daohang, "field 'rlDaohang'", RelativeLayout.class);
    rlDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llzhoubian = Utils.findRequiredViewAsType(source, R.id.llzhoubian, "field 'llzhoubian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_fujinzhoubian, "field 'tvMoreFujinzhoubian' and method 'onClick'");
    // The field name tvMoreNeary differs from both the id and the description text. Lookup uses
    // the id alone, and the description only shows up in error messages.
    target.tvMoreNeary = Utils.castView(view, R.id.tv_more_fujinzhoubian, "field 'tvMoreFujinzhoubian'", TextView.class);
    tvMoreFujinzhoubianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaoCanTop = Utils.findRequiredViewAsType(source, R.id.tvTaoCanTop, "field 'tvTaoCanTop'", TextView.class);
    target.rv_fujinzhoubian = Utils.findRequiredViewAsType(source, R.id.rv_fujinzhoubian, "field 'rv_fujinzhoubian'", RecyclerView.class);
    target.tvMoreShared = Utils.findRequiredViewAsType(source, R.id.tv_more_shared, "field 'tvMoreShared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDaKa, "field 'tvDaKa' and method 'onClick'");
    target.tvDaKa = Utils.castView(view, R.id.tvDaKa, "field 'tvDaKa'", TextView.class);
    tvDaKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.rvShared = Utils.findRequiredViewAsType(source, R.id.rv_shared, "field 'rvShared'", RecyclerView.class);
    target.recyclerView_ticket = Utils.findRequiredViewAsType(source, R.id.recyclerView_ticket, "field 'recyclerView_ticket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivShareGetMoney, "field 'ivShareGetMoney' and method 'onClick'");
    target.ivShareGetMoney = Utils.castView(view, R.id.ivShareGetMoney, "field 'ivShareGetMoney'", ImageView.class);
    ivShareGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLookContent gets a click handler but no activity field. The view is kept only in
    // tvLookContentView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvLookContent, "method 'onClick'");
    tvLookContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFoodContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonBack = null;
    target.tvTitleTop = null;
    target.ivCaidan = null;
    target.rlTitle = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.tvRenWen = null;
    target.tvShare = null;
    target.tvContent = null;
    target.tvContentHour = null;
    target.tvLookMoreTicket = null;
    target.tvLocation = null;
    target.tvLookService = null;
    target.rl_daohang = null;
    target.tvMoney = null;
    target.llzhoubian = null;
    target.tvMoreNeary = null;
    target.tvTaoCanTop = null;
    target.rv_fujinzhoubian = null;
    target.tvMoreShared = null;
    target.tvDaKa = null;
    target.tvPrice = null;
    target.labels = null;
    target.rvShared = null;
    target.recyclerView_ticket = null;
    target.ivShareGetMoney = null;

    // These fields are non-null here because the constructor either assigns all ten or throws
    // before an instance exists.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    ivCaidanView.setOnClickListener(null);
    ivCaidanView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvLookMoreTicketView.setOnClickListener(null);
    tvLookMoreTicketView = null;
    tvLookServiceView.setOnClickListener(null);
    tvLookServiceView = null;
    rlDaohangView.setOnClickListener(null);
    rlDaohangView = null;
    tvMoreFujinzhoubianView.setOnClickListener(null);
    tvMoreFujinzhoubianView = null;
    tvDaKaView.setOnClickListener(null);
    tvDaKaView = null;
    ivShareGetMoneyView.setOnClickListener(null);
    ivShareGetMoneyView = null;
    tvLookContentView.setOnClickListener(null);
    tvLookContentView = null;
  }
}
