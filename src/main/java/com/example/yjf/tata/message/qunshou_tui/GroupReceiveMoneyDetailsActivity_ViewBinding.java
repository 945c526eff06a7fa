/*
 * Connects a GroupReceiveMoneyDetailsActivity's view fields to views looked up under a source
 * view, sends clicks on three of them to the activity's onViewClicked, and later undoes all of it.
 * The constructor fills each target field by id. For the back row, the menu icon and the pay
 * button, it also stores the view and installs a debouncing click listener that forwards the
 * clicked view. unbind nulls the target's fields, removes the three listeners and clears the
 * stored views, and it works only once.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;

public class GroupReceiveMoneyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private GroupReceiveMoneyDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View view7f0906be;

  private View view7f0904f6;

  private View view7f090142;

  /**
   * Uses the activity window's decor view as the lookup root, so the content layout must already
   * be set when this runs.
   */
  public GroupReceiveMoneyDetailsActivity_ViewBinding(GroupReceiveMoneyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once, naming the field, if the id is absent or the view has
   * another type, so the layout must contain every id bound here.
   */
  public GroupReceiveMoneyDetailsActivity_ViewBinding(final GroupReceiveMoneyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // This view is both a field and a click source, so it is fetched untyped, then cast, then
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onViewClicked'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f0906be = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a double tap
    // reaches onViewClicked once; the activity tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvWenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tvWenxintishi'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onViewClicked'");
    target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no type check.
    target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", TextView.class);
    target.rvWaitpayList = Utils.findRequiredViewAsType(source, R.id.rv_waitpay_list, "field 'rvWaitpayList'", RecyclerView.class);
    target.hasPayed = Utils.findRequiredViewAsType(source, R.id.has_payed, "field 'hasPayed'", TextView.class);
    target.rvHasPayedList = Utils.findRequiredViewAsType(source, R.id.rv_has_payed_list, "field 'rvHasPayedList'", RecyclerView.class);
    target.tvHasReceived = Utils.findRequiredViewAsType(source, R.id.tv_has_received, "field 'tvHasReceived'", TextView.class);
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
    target.tvIfPay = Utils.findRequiredViewAsType(source, R.id.tv_if_pay, "field 'tvIfPay'", TextView.class);
    target.tv_has_payed_money = Utils.findRequiredViewAsType(source, R.id.tv_has_payed_money, "field 'tv_has_payed_money'", TextView.class);
    // Pay button, the third and last click source; it shares onViewClicked with the back row and
    // the menu icon.
    view = Utils.findRequiredView(source, R.id.btn_now_pay, "field 'btnNowPay' and method 'onViewClicked'");
    target.btnNowPay = Utils.castView(view, R.id.btn_now_pay, "field 'btnNowPay'", Button.class);
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_you_need_pay = Utils.findRequiredViewAsType(source, R.id.tv_you_need_pay, "field 'tv_you_need_pay'", TextView.class);
    target.tv_need_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tv_need_pay_money'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied locally before the field is cleared so the rest of the method can still reach the
    // activity.
    GroupReceiveMoneyDetailsActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps the listener removal below from
    // running on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvWenxintishi = null;
    target.tvRemark = null;
    target.ivCaidan = null;
    target.titleViewHeng = null;
    target.rlTitle = null;
    target.headImg = null;
    target.tvStop = null;
    target.waitPay = null;
    target.rvWaitpayList = null;
    target.hasPayed = null;
    target.rvHasPayedList = null;
    target.tvHasReceived = null;
    target.tvBillName = null;
    target.tvIfPay = null;
    target.tv_has_payed_money = null;
    target.btnNowPay = null;
    target.tv_you_need_pay = null;
    target.tv_need_pay_money = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the views.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
