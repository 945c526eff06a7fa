/*
 * Binds MySelfInfoActivity's layout views to its fields and routes clicks on seven of them to the
 * activity's single onClick method. The constructor looks up each view by resource id, casts it to
 * the field's declared type and stores it on the activity. For each clickable view it keeps a
 * second reference here and attaches a listener that calls target.onClick. unbind() reverses all
 * of this once: it nulls the activity's view fields, then detaches the seven listeners and drops
 * the kept references.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind() when
 * its views should be released.
 */
public class MySelfInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind(); a null value marks the bindings
     * as already released.
     */
    private MySelfInfoActivity target;

    /**
     * The seven clickable views are kept here, apart from the activity's fields, so unbind() can
     * still remove their listeners after the activity's fields are nulled.
     */
    private View llInfoBianjiView;
    private View tvCopyTataNumberView;
    private View llQianmingBianjiView;
    private View llDidianBianjiView;
    private View llLabelBianjiView;
    private View toolbarBackView;
    private View tvCopyTelView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found; the content view must already be set, or the required lookups below fail.
     */
    public MySelfInfoActivity_ViewBinding(MySelfInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because each anonymous click listener below captures it.
     */
    public MySelfInfoActivity_ViewBinding(final MySelfInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.recyclerXiangce = Utils.findRequiredViewAsType(source, R.id.recycler_xiangce, "field 'recyclerXiangce'", RecyclerView.class);
        target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
        target.ivShiming = Utils.findRequiredViewAsType(source, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
        target.ivZhenren = Utils.findRequiredViewAsType(source, R.id.iv_zhenren, "field 'ivZhenren'", ImageView.class);
        target.ivDaren = Utils.findRequiredViewAsType(source, R.id.iv_daren, "field 'ivDaren'", ImageView.class);
        // Clickable views are found first as plain Views so the same object can be cast into the
        // field, kept for unbind(), and given a listener. The error text names both the field and
        // the onClick method.
        View view = Utils.findRequiredView(source, R.id.ll_info_bianji, "field 'llInfoBianji' and method 'onClick'");
        target.llInfoBianji = Utils.castView(view, R.id.ll_info_bianji, "field 'llInfoBianji'", LinearLayout.class);
        llInfoBianjiView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // finished dispatching, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same target.onClick with the clicked view, so the
                // activity must tell them apart, for example by view id.
                target.onClick(p0);
            }
        });
        target.tvTtNumber = Utils.findRequiredViewAsType(source, R.id.tv_tt_number, "field 'tvTtNumber'", TextView.class);
        // The view is reassigned for each clickable id; its previous value is already saved in
        // llInfoBianjiView, so nothing is lost.
        view = Utils.findRequiredView(source, R.id.tv_copy_tata_number, "field 'tvCopyTataNumber' and method 'onClick'");
        target.tvCopyTataNumber = Utils.castView(view, R.id.tv_copy_tata_number, "field 'tvCopyTataNumber'", TextView.class);
        tvCopyTataNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.infoRecycler = Utils.findRequiredViewAsType(source, R.id.info_recycler, "field 'infoRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_qianming_bianji, "field 'llQianmingBianji' and method 'onClick'");
        target.llQianmingBianji = Utils.castView(view, R.id.ll_qianming_bianji, "field 'llQianmingBianji'", LinearLayout.class);
        llQianmingBianjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llQianming = Utils.findRequiredViewAsType(source, R.id.ll_qianming, "field 'llQianming'", LinearLayout.class);
        target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_didian_bianji, "field 'llDidianBianji' and method 'onClick'");
        target.llDidianBianji = Utils.castView(view, R.id.ll_didian_bianji, "field 'llDidianBianji'", LinearLayout.class);
        llDidianBianjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.labelsPlace = Utils.findRequiredViewAsType(source, R.id.labels_place, "field 'labelsPlace'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.ll_label_bianji, "field 'llLabelBianji' and method 'onClick'");
        target.llLabelBianji = Utils.castView(view, R.id.ll_label_bianji, "field 'llLabelBianji'", LinearLayout.class);
        llLabelBianjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.labelsGeren = Utils.findRequiredViewAsType(source, R.id.labels_geren, "field 'labelsGeren'", LabelsView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // ivBack is looked up separately at 100; the click listener sits on the enclosing
        // toolbarBack layout, not on the image.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // more and toolbarRight get no listener here; any click handling for them must be set up
        // elsewhere.
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Lookups without a listener only assign the activity field; none of them is kept in this
        // class.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", CoordinatorLayout.class);
        target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", AppBarLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // The seventh and last clickable view, handled the same way as the other six.
        view = Utils.findRequiredView(source, R.id.tv_copy_tel, "field 'tvCopyTel' and method 'onClick'");
        target.tvCopyTel = Utils.castView(view, R.id.tv_copy_tel, "field 'tvCopyTel'", TextView.class);
        tvCopyTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled.
        MySelfInfoActivity target = this.target;
        // A second call to unbind() fails here instead of dereferencing views that were already
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call hits the guard above.
        this.target = null;

        // Nulling each field lets the views be released while the activity object itself is still
        // referenced; touching one of these fields after unbind() gives a NullPointerException.
        target.bannerView = null;
        target.tvNickName = null;
        target.recyclerXiangce = null;
        target.ivHuiyuan = null;
        target.ivShiming = null;
        target.ivZhenren = null;
        target.ivDaren = null;
        target.llInfoBianji = null;
        target.tvTtNumber = null;
        target.tvCopyTataNumber = null;
        target.infoRecycler = null;
        target.llQianmingBianji = null;
        target.llQianming = null;
        target.tvQianming = null;
        target.llDidianBianji = null;
        target.labelsPlace = null;
        target.llLabelBianji = null;
        target.labelsGeren = null;
        target.ivBack = null;
        target.toolbarBack = null;
        target.more = null;
        target.toolbarRight = null;
        target.topToolbar = null;
        target.title = null;
        target.ll_container = null;
        target.AppBarLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.tvTel = null;
        target.tvCopyTel = null;
        target.llTel = null;

        // Removing each listener breaks the link from the view to the listener, which holds the
        // captured activity, so a view that outlives the activity does not keep it alive. The kept
        // reference is then dropped.
        llInfoBianjiView.setOnClickListener(null);
        llInfoBianjiView = null;
        tvCopyTataNumberView.setOnClickListener(null);
        tvCopyTataNumberView = null;
        llQianmingBianjiView.setOnClickListener(null);
        llQianmingBianjiView = null;
        llDidianBianjiView.setOnClickListener(null);
        llDidianBianjiView = null;
        llLabelBianjiView.setOnClickListener(null);
        llLabelBianjiView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        // The last listener removed; after this line the object holds no views and no activity.
        tvCopyTelView.setOnClickListener(null);
        tvCopyTelView = null;
    }
}
