/*
 * Shows an order detail screen that hosts one of three fragments chosen by the "type" extra.
 * forward puts "order_number" and "type", initView reads them into fields, and initData passes
 * both to every fragment through one shared Bundle and places the chosen one in R.id.parent. Types
 * "1" to "4" map to the first, second, second and third fragments; any other value, null included,
 * leaves the container empty.
 */
package com.example.yjf.tata.wode.travelphotographer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.wode.travelphotographer.fragment.TravelMyOrderWaitFirstFragment;
import com.example.yjf.tata.wode.travelphotographer.fragment.TravelMyOrderWaitSecondFragment;
import com.example.yjf.tata.wode.travelphotographer.fragment.TravelMyOrderWaitThirdFragment;
import com.gyf.immersionbar.ImmersionBar;

public class TravelPhotoGrapherOrderContentActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * initData reads these fields, so it depends on initView having set them first.
     */
    private String order_number;
    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_travel_photo_grapher_order_content;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        order_number = getIntent().getStringExtra("order_number");
        type = getIntent().getStringExtra("type");
        tv_title.setText("详情");
    }

    /**
     * The application context only names the target class; the caller's context starts the
     * activity.
     */
    public static void forward(Context context, String order_number,String type) {
        Intent intent = new Intent(App.context, TravelPhotoGrapherOrderContentActivity.class);
        intent.putExtra("order_number", order_number);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Fragment fragment1 = new TravelMyOrderWaitFirstFragment();
        Fragment fragment2 = new TravelMyOrderWaitSecondFragment();
        Fragment fragment3 = new TravelMyOrderWaitThirdFragment();
        // One Bundle is shared by all three fragments, and all three are built even though at most
        // one is shown.
        Bundle args = new Bundle();
        args.putString("order_number", order_number);
        args.putString("type", type);
        fragment1.setArguments(args);
        fragment2.setArguments(args);
        fragment3.setArguments(args);
        // Literal-first comparisons avoid a NullPointerException when the "type" extra is missing.
        if ("1".equals(type)) {
            // replace removes any fragment already in the container, and commit runs the change
            // asynchronously.
            getSupportFragmentManager().beginTransaction().replace(R.id.parent, fragment1).commit();
        } else if ("2".equals(type)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.parent, fragment2).commit();
        } else if ("3".equals(type)) {
            // Type "3" shows the same second fragment as type "2".
            getSupportFragmentManager().beginTransaction().replace(R.id.parent, fragment2).commit();
        } else if ("4".equals(type)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.parent, fragment3).commit();
        }

    }

    /**
     * Only the back row is handled, and it closes the screen.
     */
    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
