/*
 * Wraps one content view in a frame that also holds a loading panel (spinner plus text) and an
 * error text. It shows exactly one of the three at a time by toggling visibility. wrap puts the
 * layout into the content view's old place in its parent, reusing its index and layout params. A
 * retry listener, if one is set, runs when the error text is tapped.
 */
package com.example.yjf.tata.widget.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载状态容器：把一个内容 View 包起来，在"加载中 / 加载失败（点击重试）/ 内容"三种状态间切换。
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Null until wrap sets it; show skips it while null, so a layout built only by the constructor
     * toggles just the loading and error views.
     */
    private View contentView;
    private final View loadingView;
    private final TextView errorView;
    private View.OnClickListener retryListener;

    /**
     * 用 LoadingLayout 在原位置替换 view（保留其布局参数），view 成为内容；开始时显示内容。
     */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext());
        // If the view has no parent, the swap is skipped, and this method doesn't attach the
        // returned layout anywhere.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int index = parent.indexOfChild(view);
            // Removed first because a view can have only one parent; adding it to the layout while
            // it is still in the old parent would throw.
            parent.removeView(view);
            // Reusing the old index and params keeps sibling order and sizing; for example, the
            // second of three children stays second.
            parent.addView(layout, index, params);
        }
        layout.contentView = view;
        // Index 0 places the content beneath the loading and error views added in the constructor,
        // in drawing order.
        layout.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.showContent();
        return layout;
    }

    public LoadingLayout(Context context) {
        super(context);
        LinearLayout loading = new LinearLayout(context);
        loading.setGravity(Gravity.CENTER);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.addView(new ProgressBar(context));
        TextView tvLoading = new TextView(context);
        tvLoading.setText("加载中...");
        tvLoading.setTextColor(Color.parseColor("#666666"));
        loading.addView(tvLoading);
        loadingView = loading;
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText("加载失败，点击重试");
        errorView.setTextColor(Color.parseColor("#666666"));
        // Goes through retryListener at click time, so setRetryListener can be called after
        // construction or changed later.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(contentView);
    }

    private void show(View view) {
        if (contentView != null) {
            // Each view is compared to the target by reference. Non-matching views become GONE
            // rather than INVISIBLE, so they take no space.
            contentView.setVisibility(view == contentView ? VISIBLE : GONE);
        }
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }
}
