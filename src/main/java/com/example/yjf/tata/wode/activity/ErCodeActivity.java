/*
 * Shows a code string passed through forWard as an 800×800 QR image; tapping the image closes the
 * screen. initView reads the "code" extra, initData draws it and initListener adds the closing
 * tap.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;

import butterknife.ButterKnife;

/**
 * 二维码: shows the code passed by forWard (a ticket or order code) as a large QR image; a tap
 * anywhere closes it.
 */
public class ErCodeActivity extends BaseActivity {

    ImageView ivEwCode;

    private String code;

    /**
     * Stores the string under "code", which initView reads back.
     */
    public static void forWard(Context context, String code) {
        Intent intent = new Intent(context, ErCodeActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_er_code;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initData() {
        // With a null or empty code no image is drawn and the toast shows, but the screen stays
        // open until the image area is tapped.
        if (TextUtils.isEmpty(code)) {
            showToastShort("暂无二维码");
            return;
        }
        Bitmap bitmap = AppUtils.createQRCode(code, 800, 800, null);
        ivEwCode.setImageBitmap(bitmap);
    }

    @Override
    protected void initListener() {
        ivEwCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
