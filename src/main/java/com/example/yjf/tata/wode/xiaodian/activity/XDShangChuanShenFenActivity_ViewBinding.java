/*
 * Fills the view fields of an XDShangChuanShenFenActivity from a root view and sends clicks from
 * ten views, including the back area, to the activity's single onClick handler. The constructor
 * must run after the activity's layout exists, because each lookup is required and throws when its
 * id is missing or its view has another class. Custom view types such as MClearEditText and
 * AuditProgressView are checked by class in the same way as platform widgets. The binding keeps
 * private references to the clickable views so that unbind, which may run once, can strip their
 * listeners after nulling every activity field.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.view.MClearEditText;
import com.example.yjf.tata.wode.view.AuditProgressView;

public class XDShangChuanShenFenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also treats that null as proof the binding is already cleared.
   */
  private XDShangChuanShenFenActivity target;

  /**
   * Each of these View fields exists only so unbind can reach the clickable view again and detach
   * its listener.
   */
  private View ivFourView;

  private View ivLogoView;

  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  private View tvNextView;

  private View tvDiquView;

  private View tvXieyiView;

  private View tvShopTypeView;

  private View llCommonBackView;

  /**
   * Resolves against the window's decor view, so setContentView must already have run.
   */
  public XDShangChuanShenFenActivity_ViewBinding(XDShangChuanShenFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the ids below works as source. Lookups run in order, so the first
   * missing id is the one reported.
   */
  public XDShangChuanShenFenActivity_ViewBinding(final XDShangChuanShenFenActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // These two clickable views use their own locals instead of the shared view variable. Either
    // way, one lookup feeds both the field and the listener.
    View iv_four;
    iv_four = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onClick'");
    target.ivFour = Utils.castView(iv_four, R.id.iv_four, "field 'ivFour'", ImageView.class);
    ivFourView = iv_four;
    iv_four.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler forwards the raw view, so onClick must branch on its id. ivFour and ivLogo
        // share this path with the other eight sources.
        target.onClick(p0);
      }
    });
    View ivLogo;
    ivLogo = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(ivLogo, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    ivLogoView = ivLogo;
    ivLogo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast requires an MClearEditText or a subclass at et_name; any other class makes the
    // constructor throw, naming field etName.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MClearEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", MClearEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", MClearEditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.etShopName, "field 'etShopName'", MClearEditText.class);
    target.et_kefu_phone = Utils.findRequiredViewAsType(source, R.id.et_kefu_phone, "field 'et_kefu_phone'", MClearEditText.class);
    target.rb_xieyi = Utils.findRequiredViewAsType(source, R.id.rb_xieyi, "field 'rb_xieyi'", CheckBox.class);
    // The three progress views are bound as plain references; none receives a listener from this
    // binding.
    target.auPV1 = Utils.findRequiredViewAsType(source, R.id.auPV1, "field 'auPV1'", AuditProgressView.class);
    target.auPV2 = Utils.findRequiredViewAsType(source, R.id.auPV2, "field 'auPV2'", AuditProgressView.class);
    target.auPV3 = Utils.findRequiredViewAsType(source, R.id.auPV3, "field 'auPV3'", AuditProgressView.class);
    // From here on one variable is reused for each clickable view. Its value is copied into a
    // dedicated field before the variable is reassigned, so unbind can still reach every view.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views, bound without listeners.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diqu, "field 'tv_diqu' and method 'onClick'");
    target.tv_diqu = Utils.castView(view, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    tvDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopType, "field 'tvShopType' and method 'onClick'");
    target.tvShopType = Utils.castView(view, R.id.tvShopType, "field 'tvShopType'", TextView.class);
    tvShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZZ = Utils.findRequiredViewAsType(source, R.id.llZZ, "field 'llZZ'", LinearLayout.class);
    target.llShenHe = Utils.findRequiredViewAsType(source, R.id.llShenHe, "field 'llShenHe'", LinearLayout.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
    // Field names differ from ids: content comes from ll_audit_content and content2 from
    // ll_audit_content1. Renaming either side means editing this lookup too.
    target.content = Utils.findRequiredViewAsType(source, R.id.ll_audit_content, "field 'content'", LinearLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.ll_audit_content1, "field 'content2'", LinearLayout.class);
    // Bound last and kept only in llCommonBackView, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XDShangChuanShenFenActivity target = this.target;
    // Throws on a second call, which would otherwise dereference listener references already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views. Activity code that runs after unbind
    // and reads these fields gets null.
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivFour = null;
    target.ivLogo = null;
    target.etName = null;
    target.et_phone = null;
    target.etIdCard = null;
    target.etShopName = null;
    target.et_kefu_phone = null;
    target.rb_xieyi = null;
    target.auPV1 = null;
    target.auPV2 = null;
    target.auPV3 = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tvNext = null;
    target.tvNameTitle = null;
    target.tvCardTitle = null;
    target.tv_diqu = null;
    target.tvXieyi = null;
    target.tvShopType = null;
    target.llZZ = null;
    target.llShenHe = null;
    target.llSubmit = null;
    target.content = null;
    target.content2 = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity. The order of these pairs does not matter.
    ivFourView.setOnClickListener(null);
    ivFourView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvDiquView.setOnClickListener(null);
    tvDiquView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvShopTypeView.setOnClickListener(null);
    tvShopTypeView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
