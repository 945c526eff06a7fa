/*
 * Shows the user's travel orders in four tabs by passing the tab titles to PagerTabsActivity,
 * which builds the tab row and the pager. This class only sets the title text, hides the right
 * button and supplies one TravelMyOrderFragment per tab.
 */
package com.example.yjf.tata.wode.mytravel.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.traveler.fragment.TravelMyOrderFragment;
import com.example.yjf.tata.wode.title.PagerTabsActivity;

import java.util.List;

/**
 * 我的路线：按订单状态分页的旅行订单
 */
public class MyTravelActivity extends PagerTabsActivity {

    public MyTravelActivity() {
        super("全部", "待付款", "待出行", "已完成");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_travel;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的路线");
        tvRightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void addFragments(List<Fragment> fragments) {
        // The page index is passed as text, so tab 0 (全部) gets "0" and tab 3 (已完成) gets "3".
        for (int i = 0; i < mDataList.size(); i++) {
            fragments.add(TravelMyOrderFragment.newInstance("" + i, ""));
        }
    }
}
