/*
 * A screen with a standard title bar and one apply button: back finishes the activity, and the
 * apply button only shows a short toast. initListener and initData do nothing, so the screen loads
 * no data.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ZhenRenRenZhengActivity extends BaseActivity {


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
    @BindView(R.id.btn_shenqingrenzheng)
    ImageView btnShenqingrenzheng;
    @BindView(R.id.imageView10)
    ImageView imageView10;


    @Override
    protected int initContentView() {
        return R.layout.activity_zhen_ren_ren_zheng;
    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.ll_common_back, R.id.btn_shenqingrenzheng})
    public void onClick(View view){
        // Each case matches one id listed in @OnClick; any other id falls through without action.
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_shenqingrenzheng:
                showToastShort("申请认证");
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pads the title bar below the status bar, uses dark status-bar icons, and lets the layout
        // adjust when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("真人认证");
    }

    @Override
    protected void initData() {

    }
}
