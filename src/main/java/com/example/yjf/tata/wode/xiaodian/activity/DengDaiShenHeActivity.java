/*
 * Shows a fixed "waiting for review" page for the user's shop, with no data loaded, and both back
 * controls close the screen.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 *@describe 我的-我的小店--待审核
 */

public class DengDaiShenHeActivity extends BaseActivity
{
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected void initView()
    {
        ButterKnife.bind(this);
        // The title bar is given status-bar padding with dark status icons, after ButterKnife has
        // filled rlTitle.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initContentView()
    {
        return R.layout.wd_xd_dengdaishenhe_activity;
    }

    /**
     * The back arrow and the tv_back button do the same thing.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
