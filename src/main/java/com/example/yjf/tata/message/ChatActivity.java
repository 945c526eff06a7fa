/*
 * Hosts a ChatFragment in fl_chat_container and passes the launching intent's extras to it
 * unchanged as arguments, so the fragment sees exactly what the caller supplied.
 */
package com.example.yjf.tata.message;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;

/**
 * 腾讯IM 聊天页: shows {@link ChatFragment} for the ChatInfo passed as extra "chatInfo".
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initView() {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss commits even after state has been saved, accepting that this
        // change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat_container, chatFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
