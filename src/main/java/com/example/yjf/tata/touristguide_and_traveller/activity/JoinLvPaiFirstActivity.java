/*
 * Shows an entry screen titled "沓沓旅拍师" under an immersive status bar with dark icons. The publish
 * tap opens the shop-info editor when a user is logged in, and otherwise the first login step.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

public class JoinLvPaiFirstActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvCommonTitle;//文本框
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_join_lvpai_first;
    }

    @Override
    protected void initView() {
        // Binding must come before the ImmersionBar call and setText, because both use the bound
        // fields rlTitle and tvCommonTitle.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvCommonTitle.setText("沓沓旅拍师");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_common_back, R.id.tvFaBu})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvFaBu:
                // Login is checked at tap time, so a user who logs in and comes back reaches the
                // editor on the next tap.
                if (AppUtils.IsLogin()){
                    EditShopInfoActivity.forward(this);
                }else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
        }
    }
}
