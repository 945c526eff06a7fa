/*
 * Reads a keyword and, on each search tap, swaps a freshly built list fragment into fl_result,
 * passing the keyword along with the stored "x" and "y" preference values. An empty or all-space
 * keyword only shows a toast and leaves any earlier results on screen.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.PrefUtils;

/** 搜索动态: a keyword box; the posts that match are shown by a DongTaiListFragment (type "2", all posts). */
public class DongTaiSearchActivity extends BaseActivity {

    private EditText etKeyword;
    private TextView tvSearch;

    @Override
    protected int initContentView() {
        return R.layout.activity_dong_tai_search;
    }

    @Override
    protected void initView() {
        etKeyword = findViewById(R.id.et_keyword);
        tvSearch = findViewById(R.id.tv_search);
        LinearLayout llCommonBack = findViewById(R.id.ll_common_back);
        llCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // tvSearch is assigned in initView, so this setup throws a NullPointerException if it runs
        // first.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToastShort("请输入搜索内容");
                    return;
                }
                // replace discards the previous result fragment, and commitAllowingStateLoss lets
                // the swap go through even after the activity's state is saved, at the cost of the
                // change being lost if the state is restored.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_result, DongTaiListFragment.newInstance("", "2", keyword, "",
                                PrefUtils.getParameter("x"), PrefUtils.getParameter("y")))
                        .commitAllowingStateLoss();
            }
        });
    }
}
