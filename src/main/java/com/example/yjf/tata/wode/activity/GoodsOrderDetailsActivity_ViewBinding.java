/*
 * Binds the activity's layout views to its fields and sends clicks to its single onClick. The
 * constructor looks up each id under the given root, stores the view on the activity, and gives
 * fourteen views a debouncing listener that forwards the clicked view to target.onClick. Each of
 * those fourteen views is also kept in a private field, because unbind clears the activity's
 * fields before it removes the listeners. Build the binding only after the content view is set,
 * and call unbind at most once, since a second call throws.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.lihang.ShadowLayout;

/**
 * 订单详情
 *
 */
public class GoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and a later call uses that null
   * to detect that it is repeated.
   */
  private GoodsOrderDetailsActivity target;

  /**
   * Private copies of the fourteen clickable views. unbind needs them to remove listeners after
   * the activity's own fields are already null. They are all non-null once the constructor has
   * finished without throwing.
   */
  private View llCommonBackView;
  private View btnWuliuView;
  private View btnWuliu2View;
  private View btnWuliu3View;
  private View llTitlePartView;
  private View layoutGoodsInfoView;
  private View btnTuikuanView;
  private View btnCancelTuikuanView;
  private View btnPingjiaView;
  private View btnJinduView;
  private View btnShouhuoView;
  private View llOrderKuaizhaoView;
  private View btnDaohangView;
  private View ivErCodeView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. If the
   * content view is not set yet, the first required lookup throws IllegalStateException.
   */
  public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException, and the quoted text names
   * the field in the message. A failure partway leaves the fields assigned before it set on the
   * activity.
   */
  public GoodsOrderDetailsActivity_ViewBinding(final GoodsOrderDetailsActivity target,
      View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Scratch variable reused for each clickable view. The view is found untyped first so the same
    // instance can be cast into the activity field, saved privately and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    // castView throws IllegalStateException if the view under ll_common_back is not a
    // LinearLayout, so the layout and field types must change together.
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener drops clicks that arrive before the
    // previous click's re-enable, posted to the main thread, has run, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method with itself as the argument, so the
        // activity can only tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Looked up without a type, so any View subclass is accepted for title_view_heng and no cast
    // check runs.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);

    target.llDaifahuo = Utils.findRequiredViewAsType(source, R.id.ll_daifahuo, "field 'llDaifahuo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wuliu, "field 'btnWuliu' and method 'onClick'");
    // The layout must declare btn_wuliu as a ShadowLayout, or the cast check throws.
    target.btnWuliu = Utils.castView(view, R.id.btn_wuliu, "field 'btnWuliu'", ShadowLayout.class);
    btnWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.llDaishouhuo = Utils.findRequiredViewAsType(source, R.id.ll_daishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    // Same find, cast, save and listen sequence as btn_wuliu but under its own id. Because the
    // handler is shared, onClick separates btnWuliu, btnWuliu2 and btnWuliu3 only by id.
    view = Utils.findRequiredView(source, R.id.btn_wuliu2, "field 'btnWuliu2' and method 'onClick'");
    target.btnWuliu2 = Utils.castView(view, R.id.btn_wuliu2, "field 'btnWuliu2'", ShadowLayout.class);
    btnWuliu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.llDaituikuan = Utils.findRequiredViewAsType(source, R.id.ll_daituikuan, "field 'llDaituikuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wuliu3, "field 'btnWuliu3' and method 'onClick'");
    target.btnWuliu3 = Utils.castView(view, R.id.btn_wuliu3, "field 'btnWuliu3'", ShadowLayout.class);
    btnWuliu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.llDaituihuo = Utils.findRequiredViewAsType(source, R.id.ll_daituihuo, "field 'llDaituihuo'", LinearLayout.class);
    target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.linearLayout12, "field 'linearLayout12'", LinearLayout.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.tvNameTel = Utils.findRequiredViewAsType(source, R.id.tv_name_tel, "field 'tvNameTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Untyped lookup like titleViewHeng, so view4 and view10 accept any View.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");


    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_title_part, "field 'llTitlePart' and method 'onClick'");
    target.llTitlePart = Utils.castView(view, R.id.ll_title_part, "field 'llTitlePart'", LinearLayout.class);
    llTitlePartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civGoods = Utils.findRequiredViewAsType(source, R.id.civ_goods, "field 'civGoods'", CustomShapeImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.tvGoodsDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_date, "field 'tvGoodsDate'", TextView.class);
    // The layout must use the project's LabelsView class at this id for the cast to succeed.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);

    target.linearLayout8 = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'linearLayout8'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo' and method 'onClick'");
    // A ConstraintLayout container is made clickable here. Taps on children that do not consume
    // the click fall through to it and reach the shared onClick.
    target.layoutGoodsInfo = Utils.castView(view, R.id.layout_goods_info, "field 'layoutGoodsInfo'", ConstraintLayout.class);
    layoutGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five action buttons from btn_tuikuan to btn_shouhuo each get a listener and a private
    // copy. Removing any of them from the layout makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.btn_tuikuan, "field 'btnTuikuan' and method 'onClick'");
    target.btnTuikuan = Utils.castView(view, R.id.btn_tuikuan, "field 'btnTuikuan'", ShadowLayout.class);
    btnTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_tuikuan, "field 'btnCancelTuikuan' and method 'onClick'");
    target.btnCancelTuikuan = Utils.castView(view, R.id.btn_cancel_tuikuan, "field 'btnCancelTuikuan'", ShadowLayout.class);
    btnCancelTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view  = Utils.findRequiredView(source, R.id.btn_pingjia, "field 'btnPingjia' and method 'onClick'");
    target.btnPingjia = Utils.castView(view, R.id.btn_pingjia, "field 'btnPingjia'", ShadowLayout.class);
    btnPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view  = Utils.findRequiredView(source, R.id.btn_jindu, "field 'btnJindu' and method 'onClick'");
    target.btnJindu = Utils.castView(view, R.id.btn_jindu, "field 'btnJindu'", ShadowLayout.class);
    btnJinduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view  = Utils.findRequiredView(source, R.id.btn_shouhuo, "field 'btnShouhuo' and method 'onClick'");
    target.btnShouhuo = Utils.castView(view, R.id.btn_shouhuo, "field 'btnShouhuo'", ShadowLayout.class);
    btnShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBtns is only bound, with no listener. The buttons inside it handle their own clicks above.
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);

    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvShifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tvShifukuan'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao' and method 'onClick'");
    target.llOrderKuaizhao = Utils.castView(view, R.id.ll_order_kuaizhao, "field 'llOrderKuaizhao'", LinearLayout.class);
    llOrderKuaizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // NestedScrollView from androidx. A plain ScrollView at this id would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);

    target.layoutKuaidi = Utils.findRequiredViewAsType(source, R.id.layout_kuaidi, "field 'layoutKuaidi'", LinearLayout.class);

    // A fourteenth click target, and the last ShadowLayout with a listener. Its private copy is
    // cleared near the end of unbind.
    view = Utils.findRequiredView(source, R.id.btn_daohang, "field 'btnDaohang' and method 'onClick'");
    target.btnDaohang = Utils.castView(view, R.id.btn_daohang, "field 'btnDaohang'", ShadowLayout.class);
    btnDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaitihuo = Utils.findRequiredViewAsType(source, R.id.ll_daitihuo, "field 'llDaitihuo'", LinearLayout.class);
    target.tvZitiAddress = Utils.findRequiredViewAsType(source, R.id.tv_ziti_address, "field 'tvZitiAddress'", TextView.class);
    target.layoutZiti = Utils.findRequiredViewAsType(source, R.id.layout_ziti, "field 'layoutZiti'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_er_code, "field 'ivErCode' and method 'onClick'");
    // An ImageView that takes clicks. Its listener and private copy are handled the same way as
    // the buttons.
    target.ivErCode = Utils.castView(view, R.id.iv_er_code, "field 'ivErCode'", ImageView.class);

    ivErCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // The last assignment. Reaching it means every required view was found and every cast
    // succeeded.
    target.layoutZitiErcode = Utils.findRequiredViewAsType(source, R.id.layout_ziti_ercode, "field 'layoutZitiErcode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the method can still null the
    // activity's views after this.target is gone.
    GoodsOrderDetailsActivity target = this.target;
    // A repeated unbind stops here, before it could reach the private view fields that the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released independently of the activity
    // object. Any activity code that reads these fields after unbind gets null.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;

    target.llDaifahuo = null;
    target.btnWuliu = null;

    target.llDaishouhuo = null;
    target.btnWuliu2 = null;

    target.llDaituikuan = null;
    target.btnWuliu3 = null;

    target.llDaituihuo = null;
    target.linearLayout12 = null;
    target.imageView8 = null;
    target.tvNameTel = null;
    target.tvAddress = null;
    target.view4 = null;

    target.ivShop = null;
    target.shopName = null;

    target.llTitlePart = null;
    target.civGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvUseRule = null;
    target.goodsNum = null;
    target.tvGoodsDate = null;

    target.labels = null;
    target.linearLayout8 = null;
    target.layoutGoodsInfo = null;
    target.btnTuikuan = null;
    target.btnCancelTuikuan = null;
    target.btnPingjia = null;
    target.btnJindu = null;
    target.btnShouhuo = null;
    target.llBtns = null;
    target.view10 = null;
    target.tvYunfei = null;
    target.tvShifukuan = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderPayWay = null;
    target.llOrderKuaizhao = null;
    target.scrollView = null;

    target.layoutKuaidi = null;
    target.btnDaohang = null;
    target.llDaitihuo = null;
    target.tvZitiAddress = null;
    target.layoutZiti = null;
    target.ivErCode = null;
    target.ivState = null;
    target.layoutZitiErcode = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listener holds.
    // This uses the private copies because the activity fields are already null. The list here
    // must match the fourteen listeners set in the constructor.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnWuliuView.setOnClickListener(null);
    btnWuliuView = null;
    btnWuliu2View.setOnClickListener(null);
    btnWuliu2View = null;
    btnWuliu3View.setOnClickListener(null);
    btnWuliu3View = null;
    llTitlePartView.setOnClickListener(null);
    llTitlePartView = null;
    layoutGoodsInfoView.setOnClickListener(null);
    layoutGoodsInfoView = null;
    btnTuikuanView.setOnClickListener(null);
    btnTuikuanView = null;
    btnCancelTuikuanView.setOnClickListener(null);
    btnCancelTuikuanView = null;
    btnPingjiaView.setOnClickListener(null);
    btnPingjiaView = null;
    btnJinduView.setOnClickListener(null);
    btnJinduView = null;
    btnShouhuoView.setOnClickListener(null);
    btnShouhuoView = null;
    llOrderKuaizhaoView.setOnClickListener(null);
    llOrderKuaizhaoView = null;
    btnDaohangView.setOnClickListener(null);
    btnDaohangView = null;
    ivErCodeView.setOnClickListener(null);
    ivErCodeView = null;
  }
}
