/*
 * Wires the order-confirmation screen's widgets to the fields of a QueRenDingDanActivity and
 * routes taps to its onClick. The constructor finds each widget by resource id under a root view
 * and assigns it to the matching activity field. For six of the widgets it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps a private reference to each
 * of those views. unbind reverses this: it nulls every activity field, then removes and forgets
 * the six listeners. Construction must come after the activity's layout is set, and unbind may run
 * only once per binding.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.jifen.view.NumberPickerViewTwo;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.lihang.ShadowLayout;

/**
 * Holds the activity only between construction and unbind; a non-null target is also the "still
 * bound" flag that unbind checks.
 */
public class QueRenDingDanActivity_ViewBinding implements Unbinder {
    private QueRenDingDanActivity target;

    /**
     * Each of these six fields keeps a clickable view so that unbind can detach its listener after
     * the activity's own fields have been nulled.
     */
    private View view7f0906e4;
    private View view7f0906be;
    private View view7f0909e4;
    private View view7f090136;
    private View view7f09017a;
    private View view7f090dc2;

    public QueRenDingDanActivity_ViewBinding(QueRenDingDanActivity target) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole window; if this runs before the content view is set, the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is absent from source
     * or the view has the wrong class, and the quoted field description names what failed; a
     * layout change that drops one of these ids therefore fails here rather than later through a
     * null field.
     */
    public QueRenDingDanActivity_ViewBinding(final QueRenDingDanActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvNameAddress = Utils.findRequiredViewAsType(source, R.id.tv_name_address, "field 'tvNameAddress'", TextView.class);
        target.tvPhoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_phone_address, "field 'tvPhoneAddress'", TextView.class);
        target.tvXiangxiAddress = Utils.findRequiredViewAsType(source, R.id.tv_xiangxi_address, "field 'tvXiangxiAddress'", TextView.class);
        // Clickable views are first found as plain View and then cast to the field's type, so one
        // instance serves both the field and the listener; the description mentions both the field
        // and onClick for the error message.
        view = Utils.findRequiredView(source, R.id.ll_genghuan_dizhi, "field 'llGenghuanDizhi' and method 'onClick'");
        target.llGenghuanDizhi = Utils.castView(view, R.id.ll_genghuan_dizhi, "field 'llGenghuanDizhi'", LinearLayout.class);
        view7f0906e4 = view;
        // The debouncing wrapper drops rapid repeat taps before doClick runs; all six listeners
        // call the same target.onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llKuaidi = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi, "field 'llKuaidi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_add_dizhi, "field 'rlAddDizhi' and method 'onClick'");
        target.rlAddDizhi = Utils.castView(view, R.id.rl_add_dizhi, "field 'rlAddDizhi'", RelativeLayout.class);
        view7f0909e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ciCover = Utils.findRequiredViewAsType(source, R.id.ciCover, "field 'ciCover'", CustomShapeImageView.class);
        target.purchaseNum1 = Utils.findRequiredViewAsType(source, R.id.purchase_num1, "field 'purchaseNum1'", NumberPickerViewTwo.class);
        // tvPriceTotal is bound to R.id.tv_price, whereas tvPrice below is bound to the separate
        // id R.id.tvPrice; the two fields refer to different views.
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceTotal'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
        target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
        view7f0906be = view;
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
        target.ciHead = Utils.findRequiredViewAsType(source, R.id.ciHead, "field 'ciHead'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvYuePaiTitle = Utils.findRequiredViewAsType(source, R.id.tvYuePaiTitle, "field 'tvYuePaiTitle'", TextView.class);
        target.tvYuePaiContent = Utils.findRequiredViewAsType(source, R.id.tvYuePaiContent, "field 'tvYuePaiContent'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tvTransportPrice, "field 'tvTransportPrice'", TextView.class);
        target.etGoIdCard = Utils.findRequiredViewAsType(source, R.id.etGoIdCard, "field 'etGoIdCard'", EditText.class);
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rbWechat, "field 'rbWechat'", RadioButton.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
        // The buy button is cast to Button, so the layout element with this id must be a Button or
        // a subclass, otherwise castView throws.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", Button.class);
        view7f090dc2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tvZiti = Utils.findRequiredViewAsType(source, R.id.tv_ziti, "field 'tvZiti'", TextView.class);
        // Both delivery-choice buttons, btnZiti and btnKuaidi, are ShadowLayout containers rather
        // than Buttons, yet they receive clicks the same way as the other four views.
        view = Utils.findRequiredView(source, R.id.btn_ziti, "field 'btnZiti' and method 'onClick'");
        target.btnZiti = Utils.castView(view, R.id.btn_ziti, "field 'btnZiti'", ShadowLayout.class);
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvKuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tvKuaidi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_kuaidi, "field 'btnKuaidi' and method 'onClick'");
        target.btnKuaidi = Utils.castView(view, R.id.btn_kuaidi, "field 'btnKuaidi'", ShadowLayout.class);
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPeisongWay = Utils.findRequiredViewAsType(source, R.id.ll_peisong_way, "field 'llPeisongWay'", LinearLayout.class);
        target.tvZitiAddress = Utils.findRequiredViewAsType(source, R.id.tv_ziti_address, "field 'tvZitiAddress'", TextView.class);
        target.rlZitiAddress = Utils.findRequiredViewAsType(source, R.id.rl_ziti_address, "field 'rlZitiAddress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QueRenDingDanActivity target = this.target;
        // A second call finds target already null and throws, because the field is cleared
        // immediately below, before any other cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree once the bindings
        // are released.
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvNameAddress = null;
        target.tvPhoneAddress = null;
        target.tvXiangxiAddress = null;
        target.llGenghuanDizhi = null;
        target.llKuaidi = null;
        target.rlAddDizhi = null;
        target.ciCover = null;
        target.purchaseNum1 = null;
        target.tvPriceTotal = null;
        target.rlContent = null;
        target.ivCommonBack = null;
        target.llCommonBack = null;
        target.tvRightBtn = null;
        target.tvRemark = null;
        target.tvRemark2 = null;
        target.ivCaidan = null;
        target.ciHead = null;
        target.tvNickName = null;
        target.tvYuePaiTitle = null;
        target.tvYuePaiContent = null;
        target.labels = null;
        target.tvPrice = null;
        target.tvTransportPrice = null;
        target.etGoIdCard = null;
        target.rbWechat = null;
        target.rbAlipay = null;
        target.tvBuy = null;
        target.llBottom = null;
        target.radioGroup = null;
        target.tvZiti = null;
        target.btnZiti = null;
        target.tvKuaidi = null;
        target.btnKuaidi = null;
        target.llPeisongWay = null;
        target.tvZitiAddress = null;
        target.rlZitiAddress = null;

        // The anonymous listeners capture target, so clearing them on the kept views stops those
        // views from calling into the activity; each kept field is then nulled.
        view7f0906e4.setOnClickListener(null);
        view7f0906e4 = null;
        view7f0909e4.setOnClickListener(null);
        view7f0909e4 = null;
        view7f0906be.setOnClickListener(null);
        view7f0906be = null;
        view7f090dc2.setOnClickListener(null);
        view7f090dc2 = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
    }
}
