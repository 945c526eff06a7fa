/*
 * Static helpers used across the app. A shared stack tracks open activities so that all of them
 * can be finished together. Other helpers check network and login state, throttle taps, build QR
 * bitmaps from a pixel grid, open dial and map intents, save bitmaps to the cache, read local
 * videos, and set up image previews, banners, a shake animation, ListView sizing and a
 * date-then-time picker. The only mutable state is the activity stack and the last tap time.
 */
package com.example.yjf.tata.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.yjf.tata.App;
import com.example.yjf.tata.base.bean.VideoListBean;
import com.example.yjf.tata.touristguide_and_traveller.fragment.JourneyRouteFragment;
import com.example.yjf.tata.view.OnTimeChooseListener;
import com.zhpan.bannerview.BannerViewPager;

import cc.shinichi.library.ImagePreview;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * App 通用工具：activity 栈管理、网络/登录判断、二维码、拨号、导航、图片预览等。
 */
public class AppUtils {

    /**
     * Entries are removed only by finishActivity or finishAllActivity; an activity that finishes
     * by other means remains here until finishAllActivity clears the stack.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppUtils instance = new AppUtils();
    /**
     * Time in milliseconds of the last tap that isFastDoubleClick let through. All callers share
     * it, so a tap on one button can block a tap on another within the window.
     */
    private static long lastClickTime;

    private AppUtils() {
    }

    /**
     * 单一实例
     */
    public static AppUtils getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity is removed before it is finished, and finish is skipped if it is
            // already finishing, so calling this twice does no harm.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        // Iterates over a copy, so stack changes made while activities finish cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public static void AppExit(Context context) {
        finishAllActivity();
        // Also finishes the given context when it is an activity, which covers one that was never
        // added to the stack.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 是否有网络
     */
    public static boolean IsHaveInternet(Context context) {
        // A null context, a missing ConnectivityManager and the lack of an active network all
        // count as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 是否已登录（登录页保存 ISLOGIN 和 user_id，退出登录时清掉）
     */
    public static boolean IsLogin() {
        // Both the flag and a non-empty user_id are required; if either is missing, the user
        // counts as logged out.
        return PrefUtils.getBoolean(App.context, "ISLOGIN", false)
                && !TextUtils.isEmpty(PrefUtils.getParameter("user_id"));
    }

    /**
     * 防止重复点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A tap counts as a double only when it comes 1 to 799 ms after the last accepted tap.
        // With lastClickTime at 10000, a tap at 10500 returns true and keeps 10000, while a tap at
        // 10800 returns false and becomes the new reference. Rejected taps never move the window,
        // and a zero or negative gap is accepted.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 设备id
     */
    public static String getId() {
        return getId(App.context);
    }

    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure can return null, which is turned into an empty string so callers can
        // concatenate the result without checks.
        return id == null ? "" : id;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans the full installed-package list for an exact package-name match, and returns false
        // when the list is null.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyBoard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    /**
     * 拨打电话前确认
     */
    public static void CallPhone(final Context context, String title, final String phone) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in and needs no
                        // call permission; NEW_TASK lets this start from a context that is not an
                        // activity.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).show();
    }

    /**
     * 选择地图导航到指定地点
     */
    public static void getDiaLocation(final Activity activity, final String latitude, final String longitude, final String name, final String address) {
        final String[] items = {"高德地图", "百度地图", "腾讯地图"};
        // packages lines up index by index with items, so the tapped row picks the matching
        // package.
        final String[] packages = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};
        new AlertDialog.Builder(activity)
                .setTitle("导航到 " + name)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds a geo URI from the coordinates and a query of the address, or of
                        // the name when the address is empty; for example 30.5, 114.3 and an empty
                        // address give geo:30.5,114.3?q= followed by the encoded name.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(TextUtils.isEmpty(address) ? name : address)));
                        intent.setPackage(packages[which]);
                        // resolveActivity returns null when that package cannot handle the intent,
                        // so a toast is shown instead of starting an activity that does not exist.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        } else {
                            com.hjq.toast.ToastUtils.show("未安装" + items[which]);
                        }
                    }
                }).show();
    }

    /**
     * 生成二维码（黑码白底），logo 不为空时画在中间
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        // Fixed settings: UTF-8 text, margin 1 and error correction level H, the highest level,
        // which leaves room for a centred logo to cover part of the code.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo);
    }

    /**
     * 生成二维码（白码透明底）
     */
    public static Bitmap createQRCodeWhite(String content, int width, int height, Bitmap logo) {
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "1", Color.WHITE, Color.TRANSPARENT, logo);
    }

    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        return createQRCodeBitmap(content, width, height, characterSet, errorCorrection, margin, colorBlack, colorWhite, null);
    }

    private static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                             String errorCorrection, String margin, int colorBlack, int colorWhite, Bitmap logo) {
        // Empty content or a non-positive size returns null before any encoding, so callers must
        // handle a null bitmap.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        boolean[] dots = QRCodeUtil.encode(content, width, height, characterSet, errorCorrection, margin);
        if (dots == null) {
            return null;
        }
        // The loop reads one flag per pixel in row order, so dots must hold at least width*height
        // entries; a 200 by 200 code has 40000 entries, and each true becomes colorBlack and each
        // false colorWhite.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = dots[i] ? colorBlack : colorWhite;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            // The logo is scaled to a square one fifth of the width and then centred; for a 300 by
            // 300 code that square is 60 pixels wide and is drawn at (120, 120).
            int size = width / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
            canvas.drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
        }
        return bitmap;
    }

    /**
     * 把 Bitmap 压缩成 jpg 文件
     */
    public static File compressImageShiPei(Bitmap bitmap) {
        // The file is named after the current time in milliseconds inside the app cache directory,
        // so each call writes a new file.
        File file = new File(App.context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Saved as JPEG at quality 80. A failure is only logged, and the File is still
            // returned, so it may be empty or only partly written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (Exception e) {
            LogUtil.e("compressImageShiPei", "" + e.getMessage());
        }
        return file;
    }

    /**
     * json 数组转成对象列表
     */
    public static <T> List<T> getObjectList(String json, Class<T> cls) {
        // Parsing is handed to JourneyRouteFragment.getListData2, and the result and error
        // handling are whatever that method gives.
        return JourneyRouteFragment.getListData2(json, cls);
    }

    /**
     * 逗号分隔的字符串转成列表
     */
    public static List<String> parseStringToList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Empty parts are dropped, so "a,,b," gives [a, b]; spaces are not trimmed, so "a, b"
        // gives "a" and " b".
        for (String s : str.split(",")) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * 时间戳（秒）格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String timeFormat(long time) {
        // Input is in seconds and is multiplied by 1000 for Date; the text uses the device's
        // default time zone, because only the locale is fixed.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time * 1000));
    }

    /**
     * 手机里的视频列表
     */
    public static List<VideoListBean> getVideoList(Context context) {
        List<VideoListBean> list = new ArrayList<>();
        // Sorted newest first by date added; only the path, the duration in milliseconds and the
        // size in bytes are read, at projection indices 0, 1 and 2.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            VideoListBean bean = new VideoListBean();
            bean.setUrl1(cursor.getString(0));
            long duration = cursor.getLong(1) / 1000;
            // Duration goes from milliseconds to whole seconds and then to minutes and seconds:
            // 125000 ms gives "02:05". Minutes are not capped at 59, so 3725000 ms gives "62:05".
            bean.setDuration1(String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60));
            bean.setSize1(cursor.getLong(2));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * 大图预览
     */
    public static void previewPhotos(Context context, int position, List<String> photos) {
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(position)
                .setImageList(photos)
                .start();
    }

    /**
     * 轮播图：点击图片大图预览
     */
    public static void viewPger(final Activity activity, BannerViewPager viewPager, final List<String> imgList) {
        // Only sets looping, autoplay every 3000 ms and a click listener; the pages themselves are
        // not set here.
        viewPager.setCanLoop(true);
        viewPager.setAutoPlay(true);
        viewPager.setInterval(3000);
        viewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // The clicked position is used as an index into imgList, so the list must be in
                // the same order as the banner pages.
                previewPhotos(activity, position, imgList);
            }
        });
    }

    /**
     * 左右摇摆的提示动画（无限循环，返回它以便界面销毁时取消）
     */
    public static ObjectAnimator viewDongHua(View view) {
        // Rotation keyframes in degrees: a swing of 10 each way, then a smaller one of 5, ending
        // at 0 so that each 1300 ms cycle restarts from rest.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, -10F, 0F, 10F, 0F, -5F, 5F, 0F});
        animator.setDuration(1300);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
        return animator;
    }

    /**
     * ScrollView 里的 ListView 按条目总高度撑开
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows; three rows of 100 pixels with a 2-pixel
        // divider give 300 + 2 * 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 选择日期和时间，结果为 yyyy-MM-dd HH:mm
     */
    public static void startTImeEnd(final Activity activity, TextView textView, final OnTimeChooseListener listener) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                // The time dialog opens only after a date is chosen, and cancelling either dialog
                // sends no callback. Both pickers start at the current moment, and the time picker
                // uses 24-hour mode.
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // DatePicker months are zero-based, hence month + 1: month index 2 becomes
                        // 03, and 9 hours 7 minutes becomes 09:07.
                        listener.OnChang(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, dayOfMonth, hourOfDay, minute));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
