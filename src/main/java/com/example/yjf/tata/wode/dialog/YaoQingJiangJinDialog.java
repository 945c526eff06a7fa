/*
 * Center dialog fragment showing one line of text with a close icon. setContent has to be called
 * before the fragment runs initData, because the text is copied into the view only once there.
 */
package com.example.yjf.tata.wode.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;

public class YaoQingJiangJinDialog extends BaseCenterDialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content1)
    TextView tvContent;

    String content;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_yaoqing_jiangjin;
    }

    @Override
    protected void initData() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // If setContent was never called, content is null here.
        tvContent.setText(content);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
