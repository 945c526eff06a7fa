/*
 * A centered dialog that shows a title and a code image loaded with Glide, and closes when its
 * close text is tapped; setLayoutId gives the layout and initData fills it.
 */
package com.example.yjf.tata.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;

/**
 * 分享二维码：标题 + 小程序码图片，点击关闭。
 */
public class ShowShareDialog extends BaseCenterDialogFragment {

    private String title;
    private String codeImg;

    /**
     * Only stores the values, so call it before the dialog is shown, because initData reads both
     * fields once when it fills the view.
     */
    public void setData(String title, String codeImg) {
        this.title = title;
        this.codeImg = codeImg;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_show_share;
    }

    @Override
    protected void initData() {
        View view = getView();
        TextView tvTitle = view.findViewById(R.id.tv_share_title);
        ImageView ivCode = view.findViewById(R.id.iv_share_code);
        tvTitle.setText(title);
        Glide.with(this).load(codeImg).into(ivCode);
        view.findViewById(R.id.tv_share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
