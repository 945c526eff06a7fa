package com.example.yjf.tata.base;

import android.content.Context;
import android.content.Intent;

/**
 * 通用网页：intent 传 url 和 type（type 为协议代号或直接是标题）。
 */
public class CommonWebActivity extends BaseWebActivity {

    public static void forward(Context context, String url, String type) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        String type = getIntent().getStringExtra("type");
        if (type == null) {
            return "";
        }
        switch (type) {
            case "yinsizhengce":
                return "隐私政策";
            case "fuwuxieyi":
                return "服务协议";
            case "zhiboxieyi":
                return "直播协议";
            case "jingdian":
                return "景点详情";
            default:
                return type;
        }
    }
}
