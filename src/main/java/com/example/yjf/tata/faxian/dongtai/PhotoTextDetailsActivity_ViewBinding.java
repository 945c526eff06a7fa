/*
 * Binds views of the activity's layout into fields of PhotoTextDetailsActivity and routes fourteen
 * of them to its single onClick(View) method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field. For each clickable view it also keeps a private reference and installs a debouncing
 * listener. unbind() reverses this: it clears every activity field, then detaches and forgets each
 * stored listener. Construction happens once and unbind() once after it; a second unbind() throws.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class PhotoTextDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(); a null here marks the binding as
   * already released.
   */
  private PhotoTextDetailsActivity target;

  /**
   * Each ...Click field holds the view that received a listener, so unbind() can remove that
   * listener later. The matching activity field is nulled before the listeners are removed, so it
   * can't serve that purpose.
   */
  private View commonBackClick;

  private View headImageClick;

  private View zhibo1Click;

  private View zhibo2Click;

  private View btnMoreClick;

  private View locationClick;

  private View jingquLinkClick;

  private View gvContentClick;

  private View dianzanClick;

  private View slLocationClick;

  private View collectClick;

  private View pingjiaClick;

  private View guanzhuClick;

  private View piaoClick;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. The activity's content must already be set, or the required lookups fail.
   */
  public PhotoTextDetailsActivity_ViewBinding(PhotoTextDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view in turn. A missing id or a wrong view type stops the constructor with an
   * exception carrying the quoted field description, leaving later fields unbound. Every listener
   * calls the final target parameter, not this.target, so clearing this.target in unbind() alone
   * would not stop an attached listener; that is why unbind() also removes them.
   */
  public PhotoTextDetailsActivity_ViewBinding(final PhotoTextDetailsActivity target, View source) {
    this.target = target;

    // A type-checked lookup with no listener: only the enclosing ll_common_back takes clicks.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // For clickable views the untyped lookup comes first, so the same View can be cast into the
    // field and also stored for unbinding. The description names both the field and the onClick
    // method it feeds.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    commonBackClick = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been handled, so a double tap reaches onClick once. onClick has to tell the fourteen sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_head_image, "field 'civHeadImage' and method 'onClick'");
    target.civHeadImage = Utils.castView(view, R.id.civ_head_image, "field 'civHeadImage'", CustomShapeImageView.class);
    headImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two separate ShadowLayout views, each with its own listener and stored reference, both
    // feeding the same onClick.
    view = Utils.findRequiredView(source, R.id.sl_zhibo1, "field 'slZhibo1' and method 'onClick'");
    target.slZhibo1 = Utils.castView(view, R.id.sl_zhibo1, "field 'slZhibo1'", ShadowLayout.class);
    zhibo1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_zhibo2, "field 'slZhibo2' and method 'onClick'");
    target.slZhibo2 = Utils.castView(view, R.id.sl_zhibo2, "field 'slZhibo2'", ShadowLayout.class);
    zhibo2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_more, "field 'ivBtnMore' and method 'onClick'");
    target.ivBtnMore = Utils.castView(view, R.id.iv_btn_more, "field 'ivBtnMore'", ImageView.class);
    btnMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
    // The banner and its indicator are only looked up here; no link between them is made in this
    // class.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", IndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sightspotName = Utils.findRequiredViewAsType(source, R.id.sightspot_name, "field 'sightspotName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_jingqu_link, "field 'slJingquLink' and method 'onClick'");
    target.slJingquLink = Utils.castView(view, R.id.sl_jingqu_link, "field 'slJingquLink'", ShadowLayout.class);
    jingquLinkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gv_content, "field 'tvGvContent' and method 'onClick'");
    target.tvGvContent = Utils.castView(view, R.id.tv_gv_content, "field 'tvGvContent'", TextView.class);
    gvContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDianzanState = Utils.findRequiredViewAsType(source, R.id.iv_dianzan_state, "field 'ivDianzanState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'llDianzan' and method 'onClick'");
    target.llDianzan = Utils.castView(view, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    dianzanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A run of views bound with no listener: layout containers, the refresh layout and the text
    // fields that show counts and content.
    target.bootomLayout = Utils.findRequiredViewAsType(source, R.id.bootom_layout, "field 'bootomLayout'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMainbody = Utils.findRequiredViewAsType(source, R.id.tv_mainbody, "field 'tvMainbody'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_location, "field 'slLocation' and method 'onClick'");
    target.slLocation = Utils.castView(view, R.id.sl_location, "field 'slLocation'", ShadowLayout.class);
    slLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCollectState = Utils.findRequiredViewAsType(source, R.id.iv_collect_state, "field 'ivCollectState'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia' and method 'onClick'");
    target.llPingjia = Utils.castView(view, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    pingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onClick'");
    target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", ShadowLayout.class);
    guanzhuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without listeners; in this group only layout_piao below is clickable.
    target.tvGanxingqu = Utils.findRequiredViewAsType(source, R.id.tv_ganxingqu, "field 'tvGanxingqu'", TextView.class);
    target.civLinkImage = Utils.findRequiredViewAsType(source, R.id.civ_link_image, "field 'civLinkImage'", CustomShapeImageView.class);
    target.layoutPinglun = Utils.findRequiredViewAsType(source, R.id.layout_pinglun, "field 'layoutPinglun'", ShadowLayout.class);
    target.civPiaoImg = Utils.findRequiredViewAsType(source, R.id.civ_piao_img, "field 'civPiaoImg'", CustomShapeImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_piao, "field 'layoutPiao' and method 'onClick'");
    target.layoutPiao = Utils.castView(view, R.id.layout_piao, "field 'layoutPiao'", ShadowLayout.class);
    piaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding once. The null check turns a second call into an IllegalStateException,
   * and this.target is cleared first so the binding drops its reference to the activity.
   */
  @Override
  public void unbind() {
    PhotoTextDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, in the same order; the activity must not use
    // these fields after unbind().
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.civHeadImage = null;
    target.slZhibo1 = null;
    target.slZhibo2 = null;
    target.tvNickname = null;
    target.tvSendTime = null;
    target.clTitle = null;
    target.ivBtnMore = null;
    target.llTopLayout = null;
    target.bannerView = null;
    target.indicatorView = null;
    target.tvLocation = null;
    target.sightspotName = null;
    target.slJingquLink = null;
    target.tvGvContent = null;
    target.ivDianzanState = null;
    target.llDianzan = null;
    target.bootomLayout = null;
    target.llContent = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.tvMainbody = null;
    target.tvBrowse = null;
    target.tvZanNum = null;
    target.slLocation = null;
    target.recyclerView = null;
    target.ivCollectState = null;
    target.tvCollectNum = null;
    target.llCollect = null;
    target.tvPingjiaNum = null;
    target.llPingjia = null;
    target.btnGuanzhu = null;
    target.tvGanxingqu = null;
    target.civLinkImage = null;
    target.layoutPinglun = null;
    target.civPiaoImg = null;
    target.tvShopName = null;
    target.tvMemberPrice = null;
    target.layoutPiao = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, because each listener
    // captured the activity. Nulling the stored view then drops this binding's hold on the view
    // tree.
    commonBackClick.setOnClickListener(null);
    commonBackClick = null;
    headImageClick.setOnClickListener(null);
    headImageClick = null;
    zhibo1Click.setOnClickListener(null);
    zhibo1Click = null;
    zhibo2Click.setOnClickListener(null);
    zhibo2Click = null;
    btnMoreClick.setOnClickListener(null);
    btnMoreClick = null;
    locationClick.setOnClickListener(null);
    locationClick = null;
    jingquLinkClick.setOnClickListener(null);
    jingquLinkClick = null;
    gvContentClick.setOnClickListener(null);
    gvContentClick = null;
    dianzanClick.setOnClickListener(null);
    dianzanClick = null;
    slLocationClick.setOnClickListener(null);
    slLocationClick = null;
    collectClick.setOnClickListener(null);
    collectClick = null;
    pingjiaClick.setOnClickListener(null);
    pingjiaClick = null;
    guanzhuClick.setOnClickListener(null);
    guanzhuClick = null;
    piaoClick.setOnClickListener(null);
    piaoClick = null;
  }
}
