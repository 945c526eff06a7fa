/*
 * Binds the views of a TicketListActivity to its fields and sends taps on seven of those views to
 * the activity's onClick. The constructor looks up each view by id in the given root view, casts
 * it to the field's declared type and stores it on the target. The seven clickable views are also
 * kept in this object's own fields so their listeners can be removed later. unbind may run only
 * once: it nulls every bound field on the activity, detaches the seven listeners and drops the
 * target reference.
 */
package com.example.yjf.tata.shouye.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.SearchHistoryView;
import com.example.yjf.tata.view.SearchLiangXiangView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TicketListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to refuse a second call.
   */
  private TicketListActivity target;

  /**
   * This and the six View fields below each hold one view that got a click listener in the
   * constructor, so unbind can clear that listener without looking the view up again.
   */
  private View view7f0906be;

  private View view7f090f9e;

  private View view7f09064e;

  private View view7f090161;

  private View view7f090174;

  private View view7f090177;

  private View view7f090123;

  public TicketListActivity_ViewBinding(TicketListActivity target) {
    // Binds against the activity window's decor view, so every id must exist somewhere in the
    // activity's content. Each lookup is a required one, so an id absent from that tree stops
    // binding with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public TicketListActivity_ViewBinding(final TicketListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text names the
    // field in the error raised when the view is missing or has another type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are fetched untyped first because the same View object is needed for the
    // typed field, for the listener and for the bookkeeping field used by unbind.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same target.onClick, which has to tell the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f090f9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivJianTou = Utils.findRequiredViewAsType(source, R.id.ivJianTou, "field 'ivJianTou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
    view7f09064e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etJingDian = Utils.findRequiredViewAsType(source, R.id.etJingDian, "field 'etJingDian'", EditText.class);
    target.rlTitleBufen = Utils.findRequiredViewAsType(source, R.id.rl_title_bufen, "field 'rlTitleBufen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_spot, "field 'btnSpot' and method 'onClick'");
    // The four category buttons must be ShadowLayout instances in the layout, or castView throws.
    target.btnSpot = Utils.castView(view, R.id.btn_spot, "field 'btnSpot'", ShadowLayout.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yanchu, "field 'btnYanchu' and method 'onClick'");
    target.btnYanchu = Utils.castView(view, R.id.btn_yanchu, "field 'btnYanchu'", ShadowLayout.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhanguan, "field 'btnZhanguan' and method 'onClick'");
    target.btnZhanguan = Utils.castView(view, R.id.btn_zhanguan, "field 'btnZhanguan'", ShadowLayout.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dujia, "field 'btnDujia' and method 'onClick'");
    target.btnDujia = Utils.castView(view, R.id.btn_dujia, "field 'btnDujia'", ShadowLayout.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchHistoryView.class);
    target.lianxiangView = Utils.findRequiredViewAsType(source, R.id.lianxiangView, "field 'lianxiangView'", SearchLiangXiangView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    TicketListActivity target = this.target;
    // A second unbind call ends here with an exception instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvCity = null;
    target.ivJianTou = null;
    target.llCity = null;
    target.etJingDian = null;
    target.rlTitleBufen = null;
    target.btnSpot = null;
    target.btnYanchu = null;
    target.btnZhanguan = null;
    target.btnDujia = null;
    target.searchView = null;
    target.lianxiangView = null;

    // Each anonymous listener captures target, so leaving it set would keep the activity reachable
    // through any view that outlives it.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090f9e.setOnClickListener(null);
    view7f090f9e = null;
    view7f09064e.setOnClickListener(null);
    view7f09064e = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
