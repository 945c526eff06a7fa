/*
 * Connects the views of a TouristGuideJoinTATAActivity form layout to that activity's fields using
 * ButterKnife, and sends taps on ten of them to the activity's single onClick method. The
 * constructor looks up every view under a root view, casting where a field needs a specific class.
 * It fails with an exception at the first missing or mistyped view. References to the ten
 * clickable views are kept in this object as well, so unbind can remove their listeners after it
 * has nulled the activity's fields. unbind may be called once; a second call throws.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TouristGuideJoinTATAActivity_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and cleared by unbind. A null value here marks the binding as
   * already released.
   */
  private TouristGuideJoinTATAActivity target;

  /**
   * Each field of this kind is a second reference to a clickable view, held only so unbind can
   * detach its listener. The matching target field is already null by the time unbind needs the
   * view.
   */
  private View llCommonBackView;

  private View startTimeView;

  private View endTimeView;

  private View btnSubmitView;

  private View rlJiBieView;

  private View ciIdCardView;

  private View ciDaoYouCardView;

  private View rlAddressView;

  private View ciYingYeView;

  private View ciOtherZiZhiView;

  public TouristGuideJoinTATAActivity_ViewBinding(TouristGuideJoinTATAActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before this
    // constructor runs. Otherwise every required view is missing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in a fixed order, and each one throws on failure. A bad id therefore aborts
   * binding partway, leaving earlier fields set and later ones unset, with no binding object to
   * unbind.
   */
  public TouristGuideJoinTATAActivity_ViewBinding(final TouristGuideJoinTATAActivity target,
      View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // One local is reused for each clickable view in turn. Its value is copied into the matching
    // field before it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The listener forwards to target.onClick, which is captured from the constructor's final
    // parameter. The debouncing base class swallows repeated taps that come before clicks are
    // enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    // This is the only lookup here with no class argument, so any view type fits titleViewHeng.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShanchang = Utils.findRequiredViewAsType(source, R.id.et_shanchang, "field 'etShanchang'", EditText.class);
    // recyclerPlace and recyclerLanguage are only looked up here. Adapters and layout managers, if
    // any, must be attached by the activity itself.
    target.recyclerPlace = Utils.findRequiredViewAsType(source, R.id.recycler_place, "field 'recyclerPlace'", RecyclerView.class);
    // startTime and endTime are bound as TextViews and also route taps to onClick. The activity
    // must check which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recycler_language, "field 'recyclerLanguage'", RecyclerView.class);
    // btnSubmit is cast to ImageView. Changing it to another view type in the layout makes
    // castView throw here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ImageView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // switch1 gets no listener from this binding, so any reaction to its state has to be set up by
    // the activity.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.tvJiBie = Utils.findRequiredViewAsType(source, R.id.tvJiBie, "field 'tvJiBie'", TextView.class);
    // Besides the back view, the tappable views are startTime, endTime, btnSubmit, rlJiBie,
    // ciIdCard, ciDaoYouCard, rlAddress, ciYingYe and ciOtherZiZhi. All of them share one onClick.
    view = Utils.findRequiredView(source, R.id.rlJiBie, "field 'rlJiBie' and method 'onClick'");
    target.rlJiBie = Utils.castView(view, R.id.rlJiBie, "field 'rlJiBie'", RelativeLayout.class);
    rlJiBieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSuozaijigou = Utils.findRequiredViewAsType(source, R.id.et_suozaijigou, "field 'etSuozaijigou'", EditText.class);
    // ciIdCard and ciDaoYouCard are CustomShapeImageView instances that both react to taps.
    // onClick must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ciIdCard, "field 'ciIdCard' and method 'onClick'");
    target.ciIdCard = Utils.castView(view, R.id.ciIdCard, "field 'ciIdCard'", CustomShapeImageView.class);
    ciIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ciDaoYouCard, "field 'ciDaoYouCard' and method 'onClick'");
    target.ciDaoYouCard = Utils.castView(view, R.id.ciDaoYouCard, "field 'ciDaoYouCard'", CustomShapeImageView.class);
    ciDaoYouCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llGeRen and llQiYe are two LinearLayout groups. This binding only stores them and does not
    // show, hide or switch between them.
    target.llGeRen = Utils.findRequiredViewAsType(source, R.id.llGeRen, "field 'llGeRen'", LinearLayout.class);
    target.etNameQiye = Utils.findRequiredViewAsType(source, R.id.et_name_qiye, "field 'etNameQiye'", EditText.class);
    target.etZhizhaoQiye = Utils.findRequiredViewAsType(source, R.id.et_zhizhao_qiye, "field 'etZhizhaoQiye'", EditText.class);
    target.etPhoneQiye = Utils.findRequiredViewAsType(source, R.id.et_phone_qiye, "field 'etPhoneQiye'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etJieshao = Utils.findRequiredViewAsType(source, R.id.et_jieshao, "field 'etJieshao'", EditText.class);
    // These two fields keep their underscore names. The field names in unbind and in the error
    // strings must match them exactly.
    target.et_faren_name = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'et_faren_name'", EditText.class);
    target.et_faren_idcard = Utils.findRequiredViewAsType(source, R.id.et_faren_idcard, "field 'et_faren_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ciYingYe, "field 'ciYingYe' and method 'onClick'");
    target.ciYingYe = Utils.castView(view, R.id.ciYingYe, "field 'ciYingYe'", CustomShapeImageView.class);
    ciYingYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ciOtherZiZhi, "field 'ciOtherZiZhi' and method 'onClick'");
    target.ciOtherZiZhi = Utils.castView(view, R.id.ciOtherZiZhi, "field 'ciOtherZiZhi'", CustomShapeImageView.class);
    ciOtherZiZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. After it returns, every field listed in unbind has been assigned.
    target.llQiYe = Utils.findRequiredViewAsType(source, R.id.llQiYe, "field 'llQiYe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is read into a local, and the field is nulled before any other work. A call
    // after a completed unbind throws IllegalStateException and does nothing else.
    TouristGuideJoinTATAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears every field the constructor assigned, in the same order, including the views
    // that also carry listeners.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.etName = null;
    target.etAge = null;
    target.etPhone = null;
    target.etShanchang = null;
    target.recyclerPlace = null;
    target.startTime = null;
    target.endTime = null;
    target.recyclerLanguage = null;
    target.btnSubmit = null;
    target.magicIndicator3 = null;
    target.etIdcard = null;
    target.switch1 = null;
    target.tvJiBie = null;
    target.rlJiBie = null;
    target.etSuozaijigou = null;
    target.ciIdCard = null;
    target.ciDaoYouCard = null;
    target.llGeRen = null;
    target.etNameQiye = null;
    target.etZhizhaoQiye = null;
    target.etPhoneQiye = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.etJieshao = null;
    target.et_faren_name = null;
    target.et_faren_idcard = null;
    target.ciYingYe = null;
    target.ciOtherZiZhi = null;
    target.llQiYe = null;

    // These listener views are non-null here, because a constructor that returned normally stored
    // all ten and only this method clears them. Removing each listener drops its hold on the
    // activity, and nulling the field releases the view from this object.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlJiBieView.setOnClickListener(null);
    rlJiBieView = null;
    ciIdCardView.setOnClickListener(null);
    ciIdCardView = null;
    ciDaoYouCardView.setOnClickListener(null);
    ciDaoYouCardView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ciYingYeView.setOnClickListener(null);
    ciYingYeView = null;
    ciOtherZiZhiView.setOnClickListener(null);
    ciOtherZiZhiView = null;
  }
}
