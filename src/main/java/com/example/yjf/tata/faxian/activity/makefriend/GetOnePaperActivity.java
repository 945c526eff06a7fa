/*
 * Shows the first step of drawing a note from a box, themed by the "type" extra. "1" gives the
 * boy-box colours, title and images; any other value, including a missing key, gives the girl-box
 * set. Tapping tv_get opens LookAtPaperActivity with the same type, so the next screen keeps the
 * theme, and the back area finishes this one.
 */
package com.example.yjf.tata.faxian.activity.makefriend;

import android.os.Bundle;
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

public class GetOnePaperActivity extends BaseActivity {


    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_zhitiao)
    ImageView ivZhitiao;
    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_get_one_paper;
    }

    @Override
    protected void initView() {
        // Read before binding and kept in a field, so it can be passed on when tv_get is tapped.
        type = getIntent().getExtras().getString("type");
        // The annotated fields stay null until bind fills them from the inflated view, so all
        // theming below must come after this call.
        ButterKnife.bind(this, view);
        if ("1".equals(type)) {
            rlTitle.setBackgroundColor(getResources().getColor(R.color.boy_box));
            llRoot.setBackgroundColor(getResources().getColor(R.color.boy_box));
            tvCommonTitle.setText("男生盒子");
            ivZhitiao.setImageResource(R.mipmap.chouzhitiao_boy);
            tvGet.setBackgroundResource(R.mipmap.get_one_boy_paper2);
        } else {
            ivZhitiao.setImageResource(R.mipmap.chouzhitiao_girl);
            tvGet.setBackgroundResource(R.mipmap.get_one_girl_paper2);
            tvCommonTitle.setText("女生盒子");
            rlTitle.setBackgroundColor(getResources().getColor(R.color.girl_box));
            llRoot.setBackgroundColor(getResources().getColor(R.color.girl_box));
        }
        // ImmersionBar fits rlTitle to the status bar, so the coloured title bar set above also
        // sits under the status bar.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.ll_common_back, R.id.tv_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Passes the same type forward so LookAtPaperActivity picks the matching colours.
            case R.id.tv_get:
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                readyGo(LookAtPaperActivity.class, bundle);
                break;
        }
    }
}
