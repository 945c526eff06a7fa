/*
 * Shows a guide's shop as a two-tab pager: the shop_id passed in through forward is read back in
 * addFragments and handed to both the shop-details fragment and the route-list fragment.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.fragment.TouristGuideInfoFreedomDingzhiFragment;
import com.example.yjf.tata.touristguide_and_traveller.fragment.TouristShopInfoTaInfoFragment;
import com.example.yjf.tata.wode.title.PagerTabsActivity;

import java.util.List;

/**
 * 导游店铺：店铺信息（Itinerary/shop_info）和该店的旅行线路
 */
public class TouristShopInfoActivity extends PagerTabsActivity {

    /**
     * The two strings go to PagerTabsActivity as the tab labels, in the same order as the
     * fragments added in addFragments.
     */
    public TouristShopInfoActivity() {
        super("店铺信息", "旅行线路");
    }

    /**
     * shop_id 放在 extra "shop_id" 里
     */
    public static void forward(Context context, String shop_id) {
        Intent intent = new Intent(App.context, TouristShopInfoActivity.class);
        intent.putExtra("shop_id", shop_id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_tourist_shop_info;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("店铺信息");
        // This page has no right-hand title action, so that inherited button is hidden.
        tvRightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void addFragments(List<Fragment> fragments) {
        // Read once and passed to both tabs, so they always show the same shop; a missing extra
        // gives null to both fragments.
        String shop_id = getIntent().getStringExtra("shop_id");
        fragments.add(TouristShopInfoTaInfoFragment.newInstance("", shop_id));
        fragments.add(TouristGuideInfoFreedomDingzhiFragment.newInstance("", shop_id));
    }
}
