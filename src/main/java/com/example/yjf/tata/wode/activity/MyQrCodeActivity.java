/*
 * Draws the "tt_number" extra as an 800×800 QR code with a scan hint below it, and back closes the
 * screen. The extra is read in initView so that initData can draw it.
 */
package com.example.yjf.tata.wode.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;

/**
 * 我的二维码: draws the text passed as "tt_number" (a TaTa number, an invite link or a ticket
 * code) as a QR code.
 */
public class MyQrCodeActivity extends BaseActivity {

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private ImageView iv_qr_code;
    private TextView tv_qr_text;
    private String content;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        tv_qr_text = (TextView) findViewById(R.id.tv_qr_text);
        tv_title.setText("二维码");
        // Null when the extra is missing, which initData checks before drawing.
        content = getIntent().getStringExtra("tt_number");
    }

    @Override
    protected void initData() {
        // With no text neither the image nor the hint is set; only the toast shows, and the screen
        // stays open.
        if (TextUtils.isEmpty(content)) {
            showToastShort("暂无二维码");
            return;
        }
        Bitmap bitmap = AppUtils.createQRCode(content, 800, 800, null);
        iv_qr_code.setImageBitmap(bitmap);
        // The hint is set only after a code is drawn, so it never appears without an image.
        tv_qr_text.setText("扫一扫上面的二维码");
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
}
