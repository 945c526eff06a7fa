package com.example.yjf.tata.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.SharedUtils;

import butterknife.ButterKnife;

/**
 * 沓沓头条文章：标题、作者和文章网页，右上角分享。
 */
public class TaTaTouTiaoWebActivity extends BaseActivity {

    LinearLayout ll;
    ImageView ivCommonBack;
    LinearLayout llCommonBack;
    TextView tvTitle;
    TextView tvRightBtn;
    RelativeLayout rlTitle;
    TextView tvRemark;
    TextView tvRemark2;
    ImageView ivCaidan;
    View titleViewHeng;

    private WebView webView;

    public static void forward(Context context, String url, String title, String img, String author) {
        Intent intent = new Intent(context, TaTaTouTiaoWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("img", img);
        intent.putExtra("author", author);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_tata_toutiao_web;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("沓沓头条");
        tvRemark.setText(getIntent().getStringExtra("title"));
        tvRemark2.setText(getIntent().getStringExtra("author"));
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        ll.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_caidan:
                String url = getIntent().getStringExtra("url");
                SharedUtils.showPopupWindow(App.context, this, getIntent().getStringExtra("title"), url,
                        getIntent().getStringExtra("author"), getIntent().getStringExtra("img"), url, "", "", "", "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
