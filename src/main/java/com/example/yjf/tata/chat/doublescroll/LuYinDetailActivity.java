/*
 * Shows a WebView inside a two-page PageContainer and tracks which page is visible in isTop.
 * initData loads a fixed URL and registers an anonymous page-change listener that updates isTop
 * and shows a short toast. toggle reads isTop and either scrolls to the bottom page or returns to
 * the top.
 */
package com.example.yjf.tata.chat.doublescroll;

import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.chat.doublescroll.page.Page;
import com.example.yjf.tata.chat.doublescroll.page.PageBehavior;
import com.example.yjf.tata.chat.doublescroll.page.PageContainer;

public class LuYinDetailActivity extends BaseActivity implements PageBehavior.OnPageChanged{


    @BindView(R.id.pageOne)
    Page pageOne;
    @BindView(R.id.container)
    PageContainer pageContainer;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Starts true to match the top page on first display. The page callbacks and toggle update it.
     */
    boolean isTop = true;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Fills the @BindView fields, which stay null until this runs. Any use of webview or
        // pageContainer therefore depends on this call coming first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        webview.loadUrl("https://page.example/demo");

        // This anonymous listener is the one registered with the container, not the activity's own
        // toTop/toBottom overrides. Those overrides set isTop the same way but show different
        // toast text.
        pageContainer.setOnPageChanged(new PageBehavior.OnPageChanged() {
            @Override
            public void toTop() {
                isTop = true;
                Toast.makeText(LuYinDetailActivity.this,"1",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void toBottom() {
                isTop = false;
                Toast.makeText(LuYinDetailActivity.this,"2",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * When isTop is true, toggle scrolls to the bottom and leaves isTop for the toBottom callback
     * to clear. Otherwise it sets isTop immediately and goes back to the top.
     */
    public void toggle() {
        if (isTop) {
            pageContainer.scrollToBottom();
        } else {
            isTop = true;
            pageContainer.backToTop();
        }
    }

    @Override
    public void toTop() {
        isTop = true;
        Toast.makeText(this, "Top", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toBottom() {
        isTop = false;
        Toast.makeText(this, "Bottom", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_lu_yin_detail;
    }
}
