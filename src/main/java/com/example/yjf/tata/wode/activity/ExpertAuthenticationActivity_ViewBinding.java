/*
 * Connects an ExpertAuthenticationActivity to its view tree. The constructor finds each bound id
 * under a root view, checks the view's type and stores it in the matching activity field. For
 * three clickable ids it also installs a debounced listener that forwards the click to the
 * activity's onClick. Those three views are kept here so unbind can detach their listeners. unbind
 * nulls every bound field and may run only once per instance.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.lihang.ShadowLayout;

/**
 * FileName: ExpertAuthenticationActivity_ViewBinding.java
 *
 */
public class ExpertAuthenticationActivity_ViewBinding implements Unbinder{

    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private ExpertAuthenticationActivity target;

    /**
     * Held only so unbind can remove the listeners, because unbind nulls the activity's own fields
     * first.
     */
    private View llCommonBackView;
    private View customShapeImageViewView;
    private View btnSqrzView;

    public ExpertAuthenticationActivity_ViewBinding(ExpertAuthenticationActivity target){
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; they call the activity directly,
     * not through this.target, until unbind detaches them.
     */
    public ExpertAuthenticationActivity_ViewBinding(final ExpertAuthenticationActivity target,
                                                    View source){
        this.target = target;

        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back,
                "field 'ivCommonBack'", ImageView.class);
        // Looked up as a plain View because one instance both fills the field and gets the
        // listener; the description names both uses so a missing id reports both.
        View llCommonBackView1 =
                Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and "
                        + "method 'onClick'");
        // castView throws, citing the field description, if the view found is not a LinearLayout.
        target.llCommonBack = Utils.castView(llCommonBackView1, R.id.ll_common_back,
                "field 'llCommonBack'", LinearLayout.class);
        llCommonBackView = llCommonBackView1;
        // A click is ignored while an earlier click's posted re-enable is still pending, so a
        // quick double tap reaches onClick once.
        llCommonBackView1.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn,
                "field 'tvRightBtn'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'",
                TextView.class);
        target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tvRemark2, "field 'tvRemark2'",
                TextView.class);
        target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'",
                ImageView.class);
        // No cast is needed because titleViewHeng is declared as a plain View.
        target.titleViewHeng = Utils.findRequiredView(source, R.id.title_view_heng,
                "field 'titleViewHeng'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'",
                RelativeLayout.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'",
                TextView.class);
        target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field " +
                "'guideline3'", Guideline.class);
        target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field " +
                "'guideline4'", Guideline.class);
        target.guideline6 = Utils.findRequiredViewAsType(source, R.id.guideline6, "field " +
                "'guideline6'", Guideline.class);
        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field " +
                "'shadowLayout'", ShadowLayout.class);
        // Follows the same find, cast and listen steps as llCommonBack; the layout element must be
        // a CustomShapeImageView or castView throws.
        View customShapeImageViewView2 =
                Utils.findRequiredView(source, R.id.customShapeImageView, "field " +
                        "'customShapeImageView' and method 'onClick'");
        target.customShapeImageView = Utils.castView(customShapeImageViewView2,
                R.id.customShapeImageView, "field 'customShapeImageView'",
                CustomShapeImageView.class);
        customShapeImageViewView = customShapeImageViewView2;
        customShapeImageViewView2.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        target.ivTj1 = Utils.findRequiredViewAsType(source, R.id.iv_tj_1, "field 'ivTj1'",
                ImageView.class);
        target.ivTj2 = Utils.findRequiredViewAsType(source, R.id.iv_tj_2, "field 'ivTj2'",
                ImageView.class);
        target.ivTj3 = Utils.findRequiredViewAsType(source, R.id.iv_tj_3, "field 'ivTj3'",
                ImageView.class);
        target.ivTj4 = Utils.findRequiredViewAsType(source, R.id.iv_tj_4, "field 'ivTj4'",
                ImageView.class);
        target.ivTj5 = Utils.findRequiredViewAsType(source, R.id.iv_tj_5, "field 'ivTj5'",
                ImageView.class);
        // The third clickable view; its listener also goes to onClick, where the switch tells the
        // three apart by id.
        View btnSqrzView2 =
                Utils.findRequiredView(source, R.id.btn_sqrz, "field 'btnSqrz' and method " +
                        "'onClick'");
        target.btnSqrz = Utils.castView(btnSqrzView2, R.id.btn_sqrz, "field 'btnSqrz'",
                ImageView.class);
        btnSqrzView = btnSqrzView2;
        btnSqrzView2.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind(){
        ExpertAuthenticationActivity target = this.target;
        // Any second unbind finds target already null and throws instead of clearing twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 21 bound fields so the activity no longer refers to these views; later use of
        // any of them dereferences null.
        target.ivCommonBack = null;
        target.llCommonBack = null;
        target.tvTitle = null;
        target.tvRightBtn = null;
        target.tvRemark = null;
        target.tvRemark2 = null;
        target.ivCaidan = null;
        target.titleViewHeng = null;
        target.rlTitle = null;
        target.textView2 = null;
        target.guideline3 = null;
        target.guideline4 = null;
        target.guideline6 = null;
        target.shadowLayout = null;
        target.customShapeImageView = null;
        target.ivTj1 = null;
        target.ivTj2 = null;
        target.ivTj3 = null;
        target.ivTj4 = null;
        target.ivTj5 = null;
        target.btnSqrz = null;

        // The listeners captured the activity directly, so they are detached here to stop clicks
        // reaching onClick after unbind.
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        customShapeImageViewView.setOnClickListener(null);
        customShapeImageViewView = null;
        btnSqrzView.setOnClickListener(null);
        btnSqrzView = null;
    }
}
