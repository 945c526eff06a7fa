/*
 * Guide centre screen built on the shared tabbed pager. It supplies two tab titles and two
 * order-list pages, relabels the header and wires three entries. The header's right button opens
 * route publishing. Two views from this layout open TouristGuideInfoActivity and the
 * TouristGuideJoinTATAActivity flow.
 */
package com.example.yjf.tata.wode.traveler.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.activity.TouristGuideInfoActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.TouristGuideJoinTATAActivity;
import com.example.yjf.tata.wode.traveler.fragment.TravelOrderListFragment;
import com.example.yjf.tata.wode.title.PagerTabsActivity;

import java.util.List;

/**
 * 旅行师（导游）中心：订单大厅、我的订单，右上角发布路线；个人资料、导游入驻
 */
public class TravelTeacherActivity extends PagerTabsActivity {

    public TravelTeacherActivity() {
        // Tab titles in display order. addFragments must add its pages in this same order so that
        // each title sits over the right list.
        super("订单大厅", "我的订单");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_travel_teacher;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("旅行师");
        tvRightBtn.setText("发布路线");
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseLinesActivity.forward(TravelTeacherActivity.this, "");
            }
        });
        findViewById(R.id.tv_guide_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TouristGuideInfoActivity.class);
            }
        });
        findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouristGuideJoinTATAActivity.forward(TravelTeacherActivity.this);
            }
        });
    }

    @Override
    protected void addFragments(List<Fragment> fragments) {
        // The first page lists TYPE_DATING orders under the first title, and the second lists
        // TYPE_MY_ORDER orders under the second title.
        fragments.add(TravelOrderListFragment.newInstance(TravelOrderListFragment.TYPE_DATING));
        fragments.add(TravelOrderListFragment.newInstance(TravelOrderListFragment.TYPE_MY_ORDER));
    }
}
