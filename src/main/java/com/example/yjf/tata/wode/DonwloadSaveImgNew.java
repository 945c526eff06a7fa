/*
 * Saves an image as a JPEG on external storage and tells the user whether it worked. The image
 * comes either from a URL or from a Bitmap that is passed in. donwloadImg and donwloadImgBitmap
 * store the context, show a progress dialog and start a new thread to do the save. That thread
 * writes the outcome text into mSaveMessage and posts an empty message to messageHandler, which
 * dismisses the dialog, shows a toast and resets context to App.context. All of this state is
 * static, so every call shares one dialog, one message and one context. saveFileShiPei writes
 * through MediaStore via createImageUri on API levels above 28, and straight to a file below that.
 */
package com.example.yjf.tata.wode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.yjf.tata.App;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.ValueOf;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

public class DonwloadSaveImgNew {
    private static Context context;
    private static final String TAG = "PictureActivity";
    private static String mSaveMessage = "失败";
    /**
     * Holds the last bitmap decoded from a URL; saveFileRunnable saves this field when filePath is
     * empty.
     */
    private static Bitmap mBitmap;
    //图片的路径
    private static String filePath;

    private static ProgressDialog mSaveDialog;

    /**
     * Replaces filePath; if the new path is empty or null, saveFileRunnable saves whatever mBitmap
     * still holds from an earlier call.
     */
    public static void donwloadImg(Context context, String filePaths) {
        DonwloadSaveImgNew.context = context;
        filePath = filePaths;

        // The last argument makes the dialog indeterminate; the dialog is created on the caller's
        // thread, so this method is meant to be called from the UI thread.
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(saveFileRunnable).start();
    }

    public static void donwloadImgBitmap(Context context, Bitmap mBitmap) {
        DonwloadSaveImgNew.context = context;

        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Saves the parameter, which shadows the static mBitmap field, so this path
                    // never changes that field.
                    saveFile(mBitmap);
                    mSaveMessage = "图片保存成功！";
                } catch (IOException e) {
                    mSaveMessage = "图片保存失败！";
                    e.printStackTrace();
                } catch (Exception e) {
                    mSaveMessage = "图片保存失败！";
                    e.printStackTrace();
                }

                // The message carries no data; the handler reads mSaveMessage, which is written
                // before this line.
                messageHandler.sendMessage(messageHandler.obtainMessage());
            }
        }).start();
    }

    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                //网络图片需要先转成bitmap
                if (!TextUtils.isEmpty(filePath)) {
                    // Any non-empty filePath is treated as a URL; a local path with no scheme
                    // throws MalformedURLException, an IOException, and the save is reported as
                    // failed.
                    URL url = new URL(filePath);
                    InputStream is = url.openStream();
                    // decodeStream returns null for data it cannot decode; saveFile then throws,
                    // and the catch below reports a failure.
                    mBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    saveFile(mBitmap);
                } else {
                    saveFile(mBitmap);
                }
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }

            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * The no-argument Handler is created while the class initializes and takes that thread's
     * Looper, so the class must first be used on the main thread for the dismiss and the toast to
     * run there.
     */
    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The dismiss is skipped when the context is an Activity that has already been
            // destroyed, because dismissing a dialog whose window is gone can throw.
            if (mSaveDialog != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed())) {
                mSaveDialog.dismiss();
            }
            Toast.makeText(App.context, mSaveMessage, Toast.LENGTH_SHORT).show();
            mSaveDialog = null;
            // Points the static context at the application context, so that it no longer refers to
            // the activity that started the save.
            context = App.context;
        }
    };

    //保存文件到指定路径
    public static void saveFile(Bitmap bm) throws IOException {
        //创建文件夹
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // shows up as a FileNotFoundException from FileOutputStream below.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        //随机文件名
        String fileName = UUID.randomUUID().toString() + ".jpg";
        // A random UUID name keeps repeated saves from overwriting each other in practice.
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // The finally block closes the stream even when compress or flush throws.
        try {
            // Quality 80 on the 0–100 JPEG scale.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        //通知启动扫描
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(myCaptureFile));
        // The broadcast asks the media scanner to index the new file so that galleries list it; it
        // uses the static context, so context must have been set first.
        context.sendBroadcast(intent);
    }

    /**
     * Chooses the write path by API level and shows its own toast, so it has to be called on a
     * thread with a Looper, such as the main thread.
     */
    public static void saveFileShiPei(Bitmap bm) throws IOException {
        //创建文件夹
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        //随机文件名
        String fileName = UUID.randomUUID().toString() + ".jpg";

        int i = Build.VERSION.SDK_INT;
        // Above 28, that is Android 10 and later, the image is written through a MediaStore row
        // instead of a raw file path.
        if (i > 28) {
            File file = App.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            Uri imageUri = createImageUri(App.context);
            OutputStream fos = App.context.getContentResolver().openOutputStream(imageUri);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            Toast.makeText(App.context, "保存成功!", Toast.LENGTH_SHORT).show();
        } else {
            // Writes to the same DCIM/Camera folder as saveFile, with a UUID-based name.
            File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();

            //通知启动扫描
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(myCaptureFile));
            context.sendBroadcast(intent);
            Toast.makeText(App.context, "保存成功!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts a new JPEG row into MediaStore and returns its Uri. The row goes into the external
     * collection under DCIM/Camera when external storage is mounted, and into the internal
     * collection otherwise.
     */
    public static Uri createImageUri(final Context context) {
        final Uri[] contentUri = {null};
        final String state = Environment.getExternalStorageState();
        // Despite its name, the value is milliseconds since the epoch, which is the unit
        // DATE_TAKEN uses.
        final long dateSeconds = System.currentTimeMillis();
        final String dateTaken = ValueOf.toString(dateSeconds);
        ContentValues values = new ContentValues(3);
        // 显示的文件名
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The RELATIVE_PATH column exists only from API 29, which matches the guard above 28
            // in saveFileShiPei.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
            contentUri[0] = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), values);
        } else {
            contentUri[0] = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("internal"), values);
        }
        return contentUri[0];
    }
}
