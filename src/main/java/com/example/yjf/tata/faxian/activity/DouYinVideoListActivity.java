/*
 * Supplies only its layout, activity_dou_yin_video_list, to the base activity; the view, listener
 * and data hooks are empty, so nothing is looked up, bound or loaded.
 */
package com.example.yjf.tata.faxian.activity;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;

public class DouYinVideoListActivity extends BaseActivity {


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dou_yin_video_list;
    }
}
