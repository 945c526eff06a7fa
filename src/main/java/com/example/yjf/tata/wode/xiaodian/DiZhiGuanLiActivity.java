/*
 * Shows a plain address-management screen that only sets its title and closes when back is tapped.
 * Finding the views, attaching listeners and filling data are split across the init hooks from
 * BaseActivity, using the layout returned by initContentView.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;

/*
 * 地址管理页面
 */
public class DiZhiGuanLiActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;

    @Override
    protected void initView() {
        // Both views are inside the included title layout, so each lookup goes through
        // title_include first; view is the root from BaseActivity.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_common_title.setText("地址管理");
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this listener, so no other id reaches this switch.
        switch (v.getId()){
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.wd_xd_dizhiguanli_activity;
    }
}
