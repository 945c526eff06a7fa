/*
 * Shows a screen whose layout resource comes from initContentView. initView then binds the
 * annotated fields, styles the status bar around rlTitle and sets the title text. Clicks on three
 * views are routed to one onClick that switches on the clicked view's id.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;

/**
 * 达人认证
 */
public class ExpertAuthenticationActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.guideline6)
    Guideline guideline6;
    @BindView(R.id.shadowLayout)
    ShadowLayout shadowLayout;
    @BindView(R.id.customShapeImageView)
    CustomShapeImageView customShapeImageView;
    @BindView(R.id.iv_tj_1)
    ImageView ivTj1;
    @BindView(R.id.iv_tj_2)
    ImageView ivTj2;
    @BindView(R.id.iv_tj_3)
    ImageView ivTj3;
    @BindView(R.id.iv_tj_4)
    ImageView ivTj4;
    @BindView(R.id.iv_tj_5)
    ImageView ivTj5;
    @BindView(R.id.btn_sqrz)
    ImageView btnSqrz;

    @Override
    protected int initContentView() {
        return R.layout.activity_expert_authentication;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used. It fails with an exception if the layout lacks
        // any required id, so every bound id must exist in activity_expert_authentication.
        ButterKnife.bind(this);
        // titleBar(rlTitle) gives the title bar extra top space for the status bar, and
        // statusBarDarkFont(true) switches the status icons to dark ones for a light background.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        tvTitle.setText("达人认证");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all three ids; the binding's debounced listeners pass in the clicked
     * view, and the switch picks the case by its id.
     */
    @OnClick({R.id.customShapeImageView, R.id.btn_sqrz, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customShapeImageView:

                break;

            case R.id.btn_sqrz:

                break;

            case R.id.ll_common_back:

                break;

        }
    }
}
