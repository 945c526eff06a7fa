package com.example.yjf.tata.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.utils.QRCodeUtil;
import com.hjq.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 扫一扫页面里解析相册图片二维码的 view：识别成功后发送 MyEvent("search_scan", 内容)。
 */
public class CusScanView extends FrameLayout {

    public CusScanView(Context context) {
        super(context);
    }

    public CusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 解析图片里的二维码
     */
    public void toParse(String path) {
        String text = null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            text = QRCodeUtil.decode(width, height, pixels);
        }
        if (text == null) {
            ToastUtils.show("未识别到二维码");
        } else {
            EventBus.getDefault().post(new MyEvent("search_scan", text));
        }
    }
}
