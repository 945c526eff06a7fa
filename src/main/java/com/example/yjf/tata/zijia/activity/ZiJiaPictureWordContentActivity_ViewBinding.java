/*
 * Binds the views of ZiJiaPictureWordContentActivity's layout to its fields and sends clicks on
 * six of them to its onClick method. The constructor looks up each id under one root view and
 * stores typed references on the activity. It also keeps its own reference to every clickable
 * view. unbind later clears both sets, so it must run once, after the constructor. The click
 * handlers stay tied to the target captured at construction.
 */
package com.example.yjf.tata.zijia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class ZiJiaPictureWordContentActivity_ViewBinding implements Unbinder {
    private ZiJiaPictureWordContentActivity target;

    /**
     * Clickable views are kept here, apart from the activity's fields. Three of them (ll_zixun,
     * tvJoin, tvDelete) have no field on the activity, and unbind needs every one of them to
     * remove its listener.
     */
    private View llCommonBackView;
    private View tvShenHeView;
    private View civHeadView;
    private View llZixunView;
    private View tvJoinView;
    private View tvDeleteView;

    /**
     * Uses the window's decor view as the lookup root, so it must be called after the activity's
     * content view is set; otherwise the required ids are not found.
     */
    public ZiJiaPictureWordContentActivity_ViewBinding(ZiJiaPictureWordContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses ButterKnife's required variants. These throw an IllegalStateException,
     * naming the field or method from the description string, when the id is absent, so a layout
     * missing any of these ids fails here. castView also fails when the view is not of the
     * requested class.
     */
    public ZiJiaPictureWordContentActivity_ViewBinding(final ZiJiaPictureWordContentActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so the same find, cast, store and listener steps repeat
        // per id.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
        target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
        llCommonBackView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, across all views bound this way. Every click goes to the single onClick,
        // which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTypeMine = Utils.findRequiredViewAsType(source, R.id.llTypeMine, "field 'llTypeMine'", LinearLayout.class);
        target.llTypeOther = Utils.findRequiredViewAsType(source, R.id.llTypeOther, "field 'llTypeOther'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTripName = Utils.findRequiredViewAsType(source, R.id.tv_trip_name, "field 'tvTripName'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvShenHe, "field 'tvShenHe' and method 'onClick'");
        target.tvShenHe = Utils.castView(view, R.id.tvShenHe, "field 'tvShenHe'", TextView.class);
        tvShenHeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
        target.tvJingguojingdian = Utils.findRequiredViewAsType(source, R.id.tv_jingguojingdian, "field 'tvJingguojingdian'", TextView.class);
        target.tvSaid = Utils.findRequiredViewAsType(source, R.id.tvSaid, "field 'tvSaid'", TextView.class);
        target.listLine = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'listLine'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onClick'");
        target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        civHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.fabuTime = Utils.findRequiredViewAsType(source, R.id.fabu_time, "field 'fabuTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found only to attach the listener; the description names just the method because the
        // activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.ll_zixun, "method 'onClick'");
        llZixunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvJoin, "method 'onClick'");
        tvJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws, because the first call set target to null.
     */
    @Override
    public void unbind() {
        ZiJiaPictureWordContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor assigned, so the activity holds no view
        // references after unbinding.
        target.llCommonBack = null;
        target.llTypeMine = null;
        target.llTypeOther = null;
        target.rlTitle = null;
        target.ivTop = null;
        target.tvTripName = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvShenHe = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvPeopleNumber = null;
        target.tvJingguojingdian = null;
        target.tvSaid = null;
        target.listLine = null;
        target.scrollView = null;
        target.civHead = null;
        target.name = null;
        target.ivSex = null;
        target.tvAge = null;
        target.fabuTime = null;
        target.tvTitle = null;

        // Listeners are removed through the saved views, not the activity fields: those fields
        // were just nulled, and three clickable views never had a field.
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        tvShenHeView.setOnClickListener(null);
        tvShenHeView = null;
        civHeadView.setOnClickListener(null);
        civHeadView = null;
        llZixunView.setOnClickListener(null);
        llZixunView = null;
        tvJoinView.setOnClickListener(null);
        tvJoinView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
