/*
 * Shows a closing screen with a head image and a name taken from the launching Intent, and closes
 * when the back area is tapped. initView must assign the three views before initListener and
 * initData use them, or those steps would hit null references.
 */
package com.example.yjf.tata.faxian.tencentlive.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.squareup.picasso.Picasso;

public class ZhiBoEndActivity extends BaseActivity {

    private LinearLayout ll_common_back;
    private CircleImageView ciHead;
    private TextView tvName;

    @Override
    protected int initContentView() {
        return R.layout.zhubo_likai_pop_layout ;
    }

    @Override
    protected void initView() {

        // view is the layout the base class inflates from initContentView's layout id, so the
        // lookups go through it.
        ll_common_back = (LinearLayout) view.findViewById(R.id.ll_common_back);
        ciHead = (CircleImageView) view.findViewById(R.id.ciHead);
        tvName = (TextView) view.findViewById(R.id.tvName);

    }

    @Override
    protected void initListener() {

        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent() ;
        // Either extra may be absent; getStringExtra then returns null, which the empty checks
        // below treat like an empty string, leaving the layout's default image and text.
        String head_img = intent.getStringExtra("head_img");
        String nickName = intent.getStringExtra("content1");

        if (!TextUtils.isEmpty(head_img)) {
            // The tata image shows while loading and again if the load fails, so a bad head_img
            // value still leaves a picture in ciHead.
            Picasso.with(App.context)
                    .load(head_img)
                    .placeholder(R.mipmap.tata)
                    .error(R.mipmap.tata)
                    .into(ciHead);
        }
        if (!TextUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        }
    }
}
