/*
 * Screen that only inflates R.layout.activity_regist through BaseActivity; its view, listener and
 * data setup hooks do nothing.
 */
package com.example.yjf.tata.main;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;

public class RegistActivity extends BaseActivity {
    @Override
    protected int initContentView() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }
}
