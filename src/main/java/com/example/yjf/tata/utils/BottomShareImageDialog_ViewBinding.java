/*
 * Connects BottomShareImageDialog's three clickable views in an inflated layout to its onClick
 * method and later releases them. The constructor looks up ivCancel, tvWeChat and tvWeChatComment
 * under source and gives each a listener that forwards the clicked view; onClick then switches on
 * that view's id. unbind may run only once and clears all three listeners.
 */
package com.example.yjf.tata.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class BottomShareImageDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private BottomShareImageDialog target;

    private View ivCancelView;
    private View tvWeChatView;
    private View tvWeChatCommentView;

    public BottomShareImageDialog_ViewBinding(final BottomShareImageDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent under source; the quoted text names the
        // bound method in that error.
        ivCancelView = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onClick once.
        ivCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvWeChatView = Utils.findRequiredView(source, R.id.tvWeChat, "method 'onClick'");
        tvWeChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvWeChatCommentView = Utils.findRequiredView(source, R.id.tvWeChatComment, "method 'onClick'");
        tvWeChatCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the views' references to the dialog, which each anonymous
        // listener holds through target.
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        tvWeChatView.setOnClickListener(null);
        tvWeChatView = null;
        tvWeChatCommentView.setOnClickListener(null);
        tvWeChatCommentView = null;
    }
}
