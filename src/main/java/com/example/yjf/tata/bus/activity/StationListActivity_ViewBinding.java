/*
 * Connects StationListActivity's annotated view fields and click handler to the inflated layout.
 * The constructor finds each view by id, casts it to the field's type and stores it in the target.
 * It also attaches debounced click listeners that forward taps on the back button and the title to
 * target.onClick. unbind reverses all of this: it clears every field and detaches both listeners,
 * and it can run only once.
 */
package com.example.yjf.tata.bus.activity;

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
import com.example.yjf.tata.view.QuickIndexBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StationListActivity_ViewBinding implements Unbinder {
   /**
    * Held until unbind; a non-null value means the bindings are still active.
    */
   private StationListActivity target;

   /**
    * Kept only so that unbind can detach the click listener installed on it; tvTitleView below
    * serves the same purpose for the title.
    */
   private View llCommonBackView;

   private View tvTitleView;

   /**
    * Uses the window's decor view as the search root, so every bound id must exist in the
    * activity's inflated content.
    */
   public StationListActivity_ViewBinding(StationListActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public StationListActivity_ViewBinding(final StationListActivity target, View source) {
      this.target = target;

      View view;
      // findRequiredView fails with an error naming the field when the id is missing from the
      // layout, and castView fails when the view is not of the field's type. Removing or retyping
      // any of these views in the layout therefore breaks binding as soon as it runs.
      view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack'");
      target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
      target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
      llCommonBackView = view;
      // The debouncing listener drops clicks that arrive in quick succession before it re-enables
      // itself, so a double tap on back reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      // The title is bound the same way and routed to the same onClick, which tells the two apart
      // by view id.
      view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
      target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
      tvTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
      target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
      target.tvRemark = Utils.castView(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tvRemark2, "field 'tvRemark2'");
      target.tvRemark2 = Utils.castView(view, R.id.tvRemark2, "field 'tvRemark2'", TextView.class);
      view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan'");
      target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.title_view_heng, "field 'titleViewHeng'");
      target.titleViewHeng = Utils.castView(view, R.id.title_view_heng, "field 'titleViewHeng'", View.class);
      view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
      target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
      target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ivJianTou, "field 'ivJianTou'");
      target.ivJianTou = Utils.castView(view, R.id.ivJianTou, "field 'ivJianTou'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity'");
      target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch'");
      target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
      view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
      target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
      target.smartRefresh = Utils.castView(view, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
      view = Utils.findRequiredView(source, R.id.tv_letter_city, "field 'tvLetterCity'");
      target.tvLetterCity = Utils.castView(view, R.id.tv_letter_city, "field 'tvLetterCity'", TextView.class);
      view = Utils.findRequiredView(source, R.id.quickIndexBar, "field 'quickIndexBar'");
      target.quickIndexBar = Utils.castView(view, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
   }

   @Override
   public void unbind() {
      StationListActivity target = this.target;
      // A second unbind throws instead of silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // After the fields are nulled, any later use of a bound field in the activity hits a null
      // reference.
      target.ivCommonBack = null;
      target.llCommonBack = null;
      target.tvTitle = null;
      target.tvRightBtn = null;
      target.tvRemark = null;
      target.tvRemark2 = null;
      target.ivCaidan = null;
      target.titleViewHeng = null;
      target.rlTitle = null;
      target.tvCity = null;
      target.ivJianTou = null;
      target.llCity = null;
      target.etSearch = null;
      target.recyclerView = null;
      target.smartRefresh = null;
      target.tvLetterCity = null;
      target.quickIndexBar = null;

      // Detaching the listeners drops their references to the target.
      llCommonBackView.setOnClickListener(null);
      llCommonBackView = null;
      tvTitleView.setOnClickListener(null);
      tvTitleView = null;
   }
}
