/*
 * Connects HuiYuanZhongXinTwoActivity to its layout. The constructor assigns 28 view fields on the
 * activity. It attaches a debounced listener to 11 clickable views, and every listener calls the
 * same target.onClick, which tells them apart by view id. Each clickable view is also kept in one
 * of the 11 private fields so that unbind can detach its listener. unbind sets all 28 activity
 * fields to null, removes the 11 listeners and clears target; a second call throws.
 */
package com.example.yjf.tata.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class HuiYuanZhongXinTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private HuiYuanZhongXinTwoActivity target;

  /**
   * One field per clickable view, each kept only so unbind can call setOnClickListener(null) on
   * it.
   */
  private View tvBuyView;
  private View tvXieYiTitleView;
  private View llHelpPayView;
  private View tvHelpOtherPeopleView;
  private View rbYueView;
  private View rbJiView;
  private View rbNianView;
  private View ivEwCodeView;
  private View ivSaoyisaoView;
  private View llCommonBackView;
  private View tvXieYiView;

  public HuiYuanZhongXinTwoActivity_ViewBinding(HuiYuanZhongXinTwoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HuiYuanZhongXinTwoActivity_ViewBinding(final HuiYuanZhongXinTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately so the same view object can be given to
    // the field, the saved reference and the listener. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXieYiTitle, "field 'tvXieYiTitle' and method 'onClick'");
    target.tvXieYiTitle = Utils.castView(view, R.id.tvXieYiTitle, "field 'tvXieYiTitle'", TextView.class);
    tvXieYiTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType and get no listener; a missing id throws
    // IllegalStateException.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHelpPay, "field 'llHelpPay' and method 'onClick'");
    target.llHelpPay = Utils.castView(view, R.id.llHelpPay, "field 'llHelpPay'", LinearLayout.class);
    llHelpPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup is only assigned here. Taps on its buttons reach the activity through the
    // individual rbYue, rbJi and rbNian listeners below.
    target.rbBuyVip = Utils.findRequiredViewAsType(source, R.id.rbBuyVip, "field 'rbBuyVip'", RadioGroup.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHelpOtherPeople, "field 'tvHelpOtherPeople' and method 'onClick'");
    target.tvHelpOtherPeople = Utils.castView(view, R.id.tvHelpOtherPeople, "field 'tvHelpOtherPeople'", TextView.class);
    tvHelpOtherPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tvTitleOne, "field 'tvTitleOne'", TextView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tvTitleThree, "field 'tvTitleThree'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tvTitleTwo, "field 'tvTitleTwo'", TextView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tvContentOne, "field 'tvContentOne'", TextView.class);
    target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tvContentTwo, "field 'tvContentTwo'", TextView.class);
    target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tvContentThree, "field 'tvContentThree'", TextView.class);
    target.tvQuanYi = Utils.findRequiredViewAsType(source, R.id.tvQuanYi, "field 'tvQuanYi'", TextView.class);
    // Each radio button gets its own debounced click listener that calls onClick with the button
    // itself, so onClick can tell the three apart by id.
    view = Utils.findRequiredView(source, R.id.rbYue, "field 'rbYue' and method 'onClick'");
    target.rbYue = Utils.castView(view, R.id.rbYue, "field 'rbYue'", RadioButton.class);
    rbYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as rbYue. Because the debounce flag is shared, a quick second tap on another
    // option is dropped until the posted reset runs.
    view = Utils.findRequiredView(source, R.id.rbJi, "field 'rbJi' and method 'onClick'");
    target.rbJi = Utils.castView(view, R.id.rbJi, "field 'rbJi'", RadioButton.class);
    rbJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNian, "field 'rbNian' and method 'onClick'");
    target.rbNian = Utils.castView(view, R.id.rbNian, "field 'rbNian'", RadioButton.class);
    rbNianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is stored in both the activity field and ivEwCodeView; unbind clears these two
    // separately.
    view = Utils.findRequiredView(source, R.id.ivEwCode, "field 'ivEwCode' and method 'onClick'");
    target.ivEwCode = Utils.castView(view, R.id.ivEwCode, "field 'ivEwCode'", ImageView.class);
    ivEwCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field is named iv_saoyisao while the saved reference is ivSaoyisaoView; unbind
    // uses the saved reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_saoyisao, "field 'iv_saoyisao' and method 'onClick'");
    target.iv_saoyisao = Utils.castView(view, R.id.iv_saoyisao, "field 'iv_saoyisao'", ImageView.class);
    ivSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining containers, the input field and the RecyclerView are lookups only; none of
    // them receives a listener here.
    target.etQaoQing = Utils.findRequiredViewAsType(source, R.id.etQaoQing, "field 'etQaoQing'", EditText.class);
    target.llQaoQing = Utils.findRequiredViewAsType(source, R.id.llQaoQing, "field 'llQaoQing'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlHuiYuan = Utils.findRequiredViewAsType(source, R.id.rlHuiYuan, "field 'rlHuiYuan'", RelativeLayout.class);
    // Like tvXieYi below, the back control has no field on the activity; it is looked up only to
    // attach the shared onClick.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view. It shares onClick with the ten other views, so the activity must
    // handle the tvXieYi id itself.
    view = Utils.findRequiredView(source, R.id.tvXieYi, "method 'onClick'");
    tvXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the activity fields can still be cleared after
    // this.target is set to null.
    HuiYuanZhongXinTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 28 fields, so any later use of them on the activity sees null.
    target.tvBuy = null;
    target.tvXieYiTitle = null;
    target.tvState = null;
    target.tvNumber = null;
    target.llHelpPay = null;
    target.rbBuyVip = null;
    target.tv_common_title = null;
    target.iv_common_back = null;
    target.ivBg = null;
    target.tvDate = null;
    target.tvHelpOtherPeople = null;
    target.tvTitleOne = null;
    target.tvTitleThree = null;
    target.tvTitleTwo = null;
    target.tvContentOne = null;
    target.tvContentTwo = null;
    target.tvContentThree = null;
    target.tvQuanYi = null;
    target.rbYue = null;
    target.rbJi = null;
    target.rbNian = null;
    target.ivEwCode = null;
    target.iv_saoyisao = null;
    target.etQaoQing = null;
    target.llQaoQing = null;
    target.rlAll = null;
    target.recyclerView = null;
    target.rlHuiYuan = null;

    // Each saved view drops its listener before the reference is cleared, so no listener is left
    // pointing at the released activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvXieYiTitleView.setOnClickListener(null);
    tvXieYiTitleView = null;
    llHelpPayView.setOnClickListener(null);
    llHelpPayView = null;
    tvHelpOtherPeopleView.setOnClickListener(null);
    tvHelpOtherPeopleView = null;
    rbYueView.setOnClickListener(null);
    rbYueView = null;
    rbJiView.setOnClickListener(null);
    rbJiView = null;
    rbNianView.setOnClickListener(null);
    rbNianView = null;
    ivEwCodeView.setOnClickListener(null);
    ivEwCodeView = null;
    ivSaoyisaoView.setOnClickListener(null);
    ivSaoyisaoView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvXieYiView.setOnClickListener(null);
    tvXieYiView = null;
  }
}
