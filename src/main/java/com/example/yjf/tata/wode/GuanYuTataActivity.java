/*
 * Sets up the title bar of the about screen, then shows the installed app's versionName read from
 * the package manager.
 */
package com.example.yjf.tata.wode;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 关于沓沓：应用名称和版本号
 */
public class GuanYuTataActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_guan_yu_tata;
    }

    @Override
    protected void initView() {
        // Pads the title bar below the status bar and switches to dark status-bar icons for the
        // light title.
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("关于沓沓");
        String version = "";
        try {
            // Looks up this app's own package; if the lookup fails, version stays empty and the
            // label shows only its prefix.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName is null when none is declared, and the label then shows an empty string
            // after the prefix.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 " + (version == null ? "" : version));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
