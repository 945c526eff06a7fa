/*
 * Saves images to the device gallery through MediaStore: either a bitmap drawn from a view, or one
 * fetched by Glide from a URL. donwloadImg fetches the image on a new background thread, then
 * hands the bitmap to donwloadImgBitmap on the UI thread. That method writes a JPEG entry and
 * shows a toast for success or failure.
 */
package com.example.yjf.tata.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import java.io.OutputStream;

/**
 * 保存图片到相册：网络图片或截取的 view
 */
public class DonwloadSaveImg {

    /**
     * 把 view 画成 Bitmap
     */
    public static Bitmap captureView(View view) {
        // Math.max(1, ...) keeps the bitmap at least 1x1, since createBitmap rejects a zero size,
        // for example for a view that has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 下载网络图片并保存到相册
     */
    public static void donwloadImg(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks until Glide finishes, so this must run off the main thread; any
                    // load failure lands in the catch below.
                    final Bitmap bitmap = Glide.with(activity).asBitmap().load(url).submit().get();
                    // The save and its toast move back to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            donwloadImgBitmap(activity, bitmap);
                        }
                    });
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("图片保存失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 保存 Bitmap 到相册
     */
    public static void donwloadImgBitmap(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.show("图片保存失败");
            return;
        }
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each saved file its own name, such as tata_ followed by
        // the time and .jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "tata_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream os = activity.getContentResolver().openOutputStream(uri);
            // Writes JPEG data at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            ToastUtils.show("图片已保存到相册");
        } catch (Exception e) {
            ToastUtils.show("图片保存失败");
        }
    }
}
