/*
 * Builds the "my shoots" screen. A title bar with a back control sits above one button for the
 * user's own shoot plans and four buttons that open the travel photo order list for statuses "1"
 * to "4". A LvXingYuePaiFragment fills fl_content below them. The overrides supply the layout,
 * view setup, listeners and initial fragment, and onClick routes every tap by view id.
 */
package com.example.yjf.tata.wode.mytakeup.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.touristguide_and_traveller.fragment.LvXingYuePaiFragment;
import com.example.yjf.tata.wode.travelphotographer.activity.TakeUpPlanContentActivity;
import com.example.yjf.tata.wode.travelphotographer.activity.TravelPhotoGrapherOrderContentActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 我的约拍：我发布的约拍计划、按状态查看的旅拍订单，下方是约拍社区的帖子
 */
public class MyTakeUpdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The Intent's component is built from App.context; the passed context only performs the
     * start.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(App.context, MyTakeUpdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_take_upd;
    }

    @Override
    protected void initView() {
        // Pads rl_title below the status bar and switches the status bar icons to a dark color.
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("我的约拍");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(this);
        findViewById(R.id.tv_my_plan).setOnClickListener(this);
        findViewById(R.id.tv_order_wait).setOnClickListener(this);
        findViewById(R.id.tv_order_shoot).setOnClickListener(this);
        findViewById(R.id.tv_order_doing).setOnClickListener(this);
        findViewById(R.id.tv_order_done).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // replace rather than add keeps a single fragment in fl_content; both newInstance
        // arguments are empty strings.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, LvXingYuePaiFragment.newInstance("", ""))
                .commit();
    }

    @Override
    public void onClick(View v) {
        // Each order button maps to a fixed status string: tv_order_wait sends "1", tv_order_shoot
        // "2", tv_order_doing "3" and tv_order_done "4". Ids not listed do nothing.
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_my_plan:
                // Opens the plan list with an empty id and the mode string "mine".
                TakeUpPlanContentActivity.forward(this, "", "mine");
                break;
            case R.id.tv_order_wait:
                TravelPhotoGrapherOrderContentActivity.forward(this, "", "1");
                break;
            case R.id.tv_order_shoot:
                TravelPhotoGrapherOrderContentActivity.forward(this, "", "2");
                break;
            case R.id.tv_order_doing:
                TravelPhotoGrapherOrderContentActivity.forward(this, "", "3");
                break;
            case R.id.tv_order_done:
                TravelPhotoGrapherOrderContentActivity.forward(this, "", "4");
                break;
        }
    }
}
