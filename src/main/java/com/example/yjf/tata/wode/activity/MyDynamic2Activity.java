/*
 * Shows the signed-in user's own posts by hosting a DongTaiListFragment instead of loading a list
 * itself. initView binds views, sets up the status bar, titles the screen and adds the fragment
 * with type "4" and the stored "x" and "y" values, while initData and initListener are left empty.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.dongtai.DongTaiListFragment;
import com.example.yjf.tata.utils.PrefUtils;
import com.gyf.immersionbar.ImmersionBar;

public class MyDynamic2Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_dynamic2;
    }

    @Override
    protected void initView() {
        // Binding must run before rlTitle and tvTitle are used below, or both fields would still
        // be null.
        ButterKnife.bind(this);

        ImmersionBar.with(MyDynamic2Activity.this)
                .titleBar(rlTitle)//解决状态栏和布局重叠问题

                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("我的动态");

        //我的 发表的动态 类型：我的
        DongTaiListFragment dongTaiListFragment =
                DongTaiListFragment.newInstance("",
                        "4",
                        "",
                        "",
                        PrefUtils.getParameter("x"),
                        PrefUtils.getParameter("y"));

        // The fragment is added, not replaced, into R.id.container each time initView runs.
        getSupportFragmentManager().beginTransaction().add(R.id.container, dongTaiListFragment).commit();


    }

    public static void forward(Context mContext) {
        // The Intent is built with the application context, but it is started from the caller's
        // context.
        mContext.startActivity(new Intent(App.context, MyDynamic2Activity.class));
    }

    @Override
    protected void initData() {

    }




    @Override
    protected void initListener() {

    }


    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {

        // Only the back area is wired to this handler, so this is the one case handled.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
