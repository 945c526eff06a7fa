/*
 * Shows the rejection page for an agent application on a layout with a title, a state text and one
 * button. The button opens DaiLiShenQingActivity and closes this page; the back control just
 * closes it.
 */
package com.example.yjf.tata.wode.new_invite;

import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 代理申请未通过审核，可重新申请
 */
public class DaiLiShenQingFailedActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_dai_li_shen_qing_failed;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("代理申请");
        ((TextView) findViewById(R.id.tv_state)).setText("很抱歉，您的代理申请未通过审核");
        ((TextView) findViewById(R.id.btn_ok)).setText("重新申请");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after opening the form leaves the form in place of this page, so
                // backing out of the form skips the rejection notice.
                openActivity(DaiLiShenQingActivity.class);
                finish();
            }
        });
    }

    /**
     * Nothing to load; the page is built entirely from fixed text in initView.
     */
    @Override
    protected void initData() {

    }
}
