/*
 * Hosts an order list fragment created with type "7" and an empty keyword, and posts each search
 * keyword on EventBus as a MyEvent tagged "搜索订单". The fragment is attached in initView, before the
 * listeners exist. The keyword is never passed to the fragment directly, only posted as an event.
 */
package com.example.yjf.tata.wode.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.wode.fragment.MyOrderListFragment;
import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

/**
 * 搜索订单：输入关键字后通知类型为 "7" 的订单列表按关键字加载
 */
public class SearchOrderListActivity extends BaseActivity {

    private EditText etSearch;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_order_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        etSearch = findViewById(R.id.et_search);
        // replace leaves this single list in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, MyOrderListFragment.newInstance("7", ""))
                .commit();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString().trim();
                // The keyword is trimmed, so blank input shows the prompt and posts nothing.
                if (TextUtils.isEmpty(keyword)) {
                    showToastShort("请输入订单名称或订单号");
                    return;
                }
                // Every tap posts again, even with an unchanged keyword.
                EventBus.getDefault().post(new MyEvent("搜索订单", keyword));
            }
        });
    }

    @Override
    protected void initData() {

    }
}
