/*
 * Overrides the BaseActivity hooks: initContentView picks the layout, initView sets the title and
 * a back button that closes the screen, initListener wires the start button, and initData does
 * nothing.
 */
package com.example.yjf.tata.faxian.tencentlive.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.PrefUtils;

/**
 * 开播准备: shown to a verified host (ZhiBoActivity, shop state 1); "开始直播" opens the live room
 * as its host (createRoom, zhubo_id = the host's own user id).
 */
public class TencentLivePrepareActivity extends BaseActivity {

    private TextView tvStartLive;

    @Override
    protected int initContentView() {
        return R.layout.tencent_live_prepare_activity;
    }

    @Override
    protected void initView() {
        TextView tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText("开始直播");
        tvStartLive = findViewById(R.id.tv_start_live);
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
        // tvStartLive is assigned in initView, so this must run after it.
        tvStartLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TencentLivePrepareActivity.this, TencentLiveChatActivity.class);
                intent.putExtra("createRoom", true);
                // The stored preference value is passed unchanged, so an empty or missing id
                // reaches the live room as it is.
                intent.putExtra("zhubo_id", PrefUtils.getParameter("user_id"));
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so leaving the live room
                // does not return to it.
                finish();
            }
        });
    }
}
