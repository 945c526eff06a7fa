/*
 * Looks up the fragment's views by id in a source view tree, stores them in the fragment's fields,
 * and sends clicks on fifteen views to the fragment's single onClick method. The constructor does
 * all of this at once. unbind reverses it: it nulls the fragment's fields, removes each click
 * listener and drops the views it kept. Five of the clickable views have no field in the fragment,
 * so the view fields here are the only way unbind can reach their listeners. The object must be
 * created once and unbound once, because a second unbind throws.
 */
package com.example.yjf.tata.shouye.fragment;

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
import com.example.yjf.tata.shouye.view.ObservableScrollView;
import com.zhpan.bannerview.BannerViewPager;

public class SpotContentOldFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and unbind also uses that null to tell
   * that the bindings were already cleared.
   */
  private SpotContentOldFragment target;

  /**
   * Each of these fields holds one clickable view, stored when its listener is attached, so unbind
   * can later detach the listener. This one holds the tvCollection view.
   */
  private View view7f090c81;

  private View view7f090ec3;

  private View view7f090ce3;

  private View view7f090c8b;

  private View view7f090d24;

  private View view7f090ce4;

  private View view7f090ec6;

  private View view7f090730;

  private View view7f0904d6;

  private View view7f090ce6;

  /**
   * Holds the ivBackNew view. The fragment has no field for it, so this is the only reference kept
   * to it.
   */
  private View view7f090494;

  private View view7f0904d7;

  private View view7f0909f3;

  private View view7f090f1e;

  private View view7f090ce2;

  /**
   * source must contain every id used below. Each required lookup throws an exception, carrying
   * its description string, if the id is absent or the view has another type, so a layout change
   * that drops or retypes one of these views fails here rather than later with a null.
   */
  public SpotContentOldFragment_ViewBinding(final SpotContentOldFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so the same untyped reference can be both
    // cast into the fragment's field and stored for unbind.
    View view;
    // The view with id tv_title goes into tvTitleTop, while tvTitle is filled from the separate id
    // tvTitle further down. These are two different views.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleTop'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llzhoubian2 = Utils.findRequiredViewAsType(source, R.id.llzhoubian2, "field 'llzhoubian2'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.tvIsHeZuo = Utils.findRequiredViewAsType(source, R.id.tvIsHeZuo, "field 'tvIsHeZuo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLocation1 = Utils.findRequiredViewAsType(source, R.id.tvLocation1, "field 'tvLocation1'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvRenWen = Utils.findRequiredViewAsType(source, R.id.tvRenWen, "field 'tvRenWen'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvContentHour = Utils.findRequiredViewAsType(source, R.id.tvContentHour, "field 'tvContentHour'", TextView.class);
    target.llBangDan = Utils.findRequiredViewAsType(source, R.id.llBangDan, "field 'llBangDan'", LinearLayout.class);
    target.tvBangDan = Utils.findRequiredViewAsType(source, R.id.tvBangDan, "field 'tvBangDan'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // Clickable views are found untyped first and cast afterwards. The untyped view is what gets
    // the listener and is stored, and the description names both the field and the method, so an
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    view7f090c81 = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread re-enables them on its next pass. A quick double tap therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick. The fragment must tell the sources
        // apart from the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    // Views bound without a listener, like this list, are only stored in the fragment and need no
    // cleanup beyond nulling the field.
    target.rv_fujinzhoubian = Utils.findRequiredViewAsType(source, R.id.rv_fujinzhoubian, "field 'rv_fujinzhoubian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_fujinzhoubian, "field 'tvLookMoreZhouBian' and method 'onClick'");
    target.tvLookMoreZhouBian = Utils.castView(view, R.id.tv_more_fujinzhoubian, "field 'tvLookMoreZhouBian'", TextView.class);
    view7f090ec3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rvHead, "field 'rvHead'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLookMorePeo, "field 'tvLookMorePeo' and method 'onClick'");
    target.tvLookMorePeo = Utils.castView(view, R.id.tvLookMorePeo, "field 'tvLookMorePeo'", TextView.class);
    view7f090ce3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHeadList = Utils.findRequiredViewAsType(source, R.id.llHeadList, "field 'llHeadList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDaKa, "field 'tvDaKa' and method 'onClick'");
    target.tvDaKa = Utils.castView(view, R.id.tvDaKa, "field 'tvDaKa'", TextView.class);
    view7f090c8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemarkNum, "field 'tvRemarkNum' and method 'onClick'");
    target.tvRemarkNum = Utils.castView(view, R.id.tvRemarkNum, "field 'tvRemarkNum'", TextView.class);
    view7f090d24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookMoreTicket, "field 'tvLookMoreTicket' and method 'onClick'");
    target.tvLookMoreTicket = Utils.castView(view, R.id.tvLookMoreTicket, "field 'tvLookMoreTicket'", TextView.class);
    view7f090ce4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvShared = Utils.findRequiredViewAsType(source, R.id.rv_shared, "field 'rvShared'", RecyclerView.class);
    target.recyclerView_ticket = Utils.findRequiredViewAsType(source, R.id.recyclerView_ticket, "field 'recyclerView_ticket'", RecyclerView.class);
    target.recyclerView_huiyuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_huiyuan, "field 'recyclerView_huiyuan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_shared, "field 'tvMoreShared' and method 'onClick'");
    target.tvMoreShared = Utils.castView(view, R.id.tv_more_shared, "field 'tvMoreShared'", TextView.class);
    view7f090ec6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleinfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleinfo'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.rlNewTop = Utils.findRequiredViewAsType(source, R.id.rlNewTop, "field 'rlNewTop'", RelativeLayout.class);
    // ll_qiangpiao is cast to RelativeLayout, so the layout must declare a RelativeLayout with
    // this id or binding throws.
    view = Utils.findRequiredView(source, R.id.ll_qiangpiao, "field 'll_qiangpiao' and method 'onClick'");
    target.ll_qiangpiao = Utils.castView(view, R.id.ll_qiangpiao, "field 'll_qiangpiao'", RelativeLayout.class);
    view7f090730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // labels and scrollview use the app's own view classes, LabelsView and ObservableScrollView.
    // The layout must use those same classes for the type check to pass.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.iv_caidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'iv_caidan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShareGetMoney, "field 'ivShareGetMoney' and method 'onClick'");
    target.ivShareGetMoney = Utils.castView(view, R.id.ivShareGetMoney, "field 'ivShareGetMoney'", ImageView.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFreeLogo = Utils.findRequiredViewAsType(source, R.id.ivFreeLogo, "field 'ivFreeLogo'", ImageView.class);
    target.shop_banner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shop_banner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLookService, "field 'tvLookService' and method 'onClick'");
    // The id tvLookService must be an ImageView in the layout, matching the cast here.
    target.tvLookService = Utils.castView(view, R.id.tvLookService, "field 'tvLookService'", ImageView.class);
    view7f090ce6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the clickable views are wired for onClick only. Their description names just
    // the method, and they are held only in the view fields of this binding.
    view = Utils.findRequiredView(source, R.id.ivBackNew, "method 'onClick'");
    view7f090494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShareNew, "method 'onClick'");
    view7f0904d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang, "method 'onClick'");
    view7f0909f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiang, "method 'onClick'");
    view7f090f1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLookContent is the last listener attached. Its field is also the last one detached in
    // unbind, so the two lists stay in step.
    view = Utils.findRequiredView(source, R.id.tvLookContent, "method 'onClick'");
    view7f090ce2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing. Any later call
    // then finds null and throws instead of clearing again.
    SpotContentOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets it drop its views once unbound. Code in the fragment
    // that reads these fields after unbind gets null.
    target.tvTitleTop = null;
    target.rlTitle = null;
    target.llzhoubian2 = null;
    target.mViewPager = null;
    target.tvIsHeZuo = null;
    target.tvTitle = null;
    target.tvLocation1 = null;
    target.llTitle = null;
    target.tvRenWen = null;
    target.tvTips = null;
    target.tvContent = null;
    target.tvContentHour = null;
    target.llBangDan = null;
    target.tvBangDan = null;
    target.tvLocation = null;
    target.tvCollection = null;
    target.rv_fujinzhoubian = null;
    target.tvLookMoreZhouBian = null;
    target.tvNum = null;
    target.rvHead = null;
    target.tvLookMorePeo = null;
    target.llHeadList = null;
    target.tvDaKa = null;
    target.tvRemarkNum = null;
    target.tvLookMoreTicket = null;
    target.rvShared = null;
    target.recyclerView_ticket = null;
    target.recyclerView_huiyuan = null;
    target.tvMoreShared = null;
    target.titleinfo = null;
    target.scrollview = null;
    target.rlNewTop = null;
    target.ll_qiangpiao = null;
    target.labels = null;
    target.iv_caidan = null;
    target.ivShareGetMoney = null;
    target.ivFreeLogo = null;
    target.shop_banner = null;
    target.tvLookService = null;

    // Each listener is removed before its reference is dropped. This way a click that arrives
    // later cannot call onClick on a fragment whose view fields are now null, and the listener no
    // longer holds the fragment.
    view7f090c81.setOnClickListener(null);
    view7f090c81 = null;
    view7f090ec3.setOnClickListener(null);
    view7f090ec3 = null;
    view7f090ce3.setOnClickListener(null);
    view7f090ce3 = null;
    view7f090c8b.setOnClickListener(null);
    view7f090c8b = null;
    view7f090d24.setOnClickListener(null);
    view7f090d24 = null;
    view7f090ce4.setOnClickListener(null);
    view7f090ce4 = null;
    view7f090ec6.setOnClickListener(null);
    view7f090ec6 = null;
    view7f090730.setOnClickListener(null);
    view7f090730 = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f090ce6.setOnClickListener(null);
    view7f090ce6 = null;
    // The five views with no fragment field are detached the same way. Without these lines, their
    // listeners would stay attached, since nothing else references them.
    view7f090494.setOnClickListener(null);
    view7f090494 = null;
    view7f0904d7.setOnClickListener(null);
    view7f0904d7 = null;
    view7f0909f3.setOnClickListener(null);
    view7f0909f3 = null;
    view7f090f1e.setOnClickListener(null);
    view7f090f1e = null;
    view7f090ce2.setOnClickListener(null);
    view7f090ce2 = null;
  }
}
