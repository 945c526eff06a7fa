/*
 * Builds the app's share sheet and a full-screen image viewer, both shown as popups over an
 * Activity. The share sheet pairs a row of share platforms (SharedAdapter, which hands off to
 * ShareSDK's OnekeyShare through showShareAppCommon) with a row of friends fetched from the server
 * (HaoYouAdapter, which forwards the item as a custom IM message), plus report and delete entries.
 * Deleting runs in a fixed order: tishi asks for confirmation, then shanchu sends a footprint
 * request, and only if that returns code 200 does it send a video-delete request, finish the
 * Activity and post EventBus events. ImageShowList sets the Activity fullscreen while its
 * ViewPager of zoomable images is visible and clears that flag again on close.
 */
package com.example.yjf.tata.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.activity.JuBaoActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.message.helper.MessageHelperBean;
import com.example.yjf.tata.message.utils.DemoLog;
import com.example.yjf.tata.shouye.bean.BaseWangBean;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享封装工具
 */

public class SharedUtils {

    //显示分享Popupwindow的方法
    public static void showPopupWindow(final Context context, final Activity activity, final String title, final String titleUrl, final String Text, final String imageUtl, final String url, final String forward_user_id, final String forward_type, final String forward_info_id, final String isShanChu) {
        // The popup and its content are fully configured before showAtLocation; the listeners
        // below capture pop and ll_popup so any action can close the sheet.
        final PopupWindow pop = new PopupWindow(activity);

        View view = activity.getLayoutInflater().inflate(R.layout.shared_layout, null);
        final LinearLayout ll_popup = view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //为了实现popupwindow点击删除之外的区域，让popupwinow消失，这里填充了空白图片。
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Focus together with outside touch, plus the background drawable set above, lets a tap
        // outside the content or the back key dismiss the window.
        pop.setFocusable(true);

        pop.setOutsideTouchable(true);
        pop.setContentView(view);


        // The root 'parent' layout gets its own click listener below, so a tap on its empty area
        // also closes the sheet.
        RelativeLayout layout = view.findViewById(R.id.parent);
        final RecyclerView rv_haoyou = view.findViewById(R.id.rv_haoyou);
        final RecyclerView view1 = view.findViewById(R.id.rvShared);
        LinearLayout llTitleOne = view.findViewById(R.id.llTitleOne);
        LinearLayout llTitleTwo = view.findViewById(R.id.llTitleTwo);
        // All four ids must equal "0" to hide both title rows. Otherwise this overload shows only
        // llTitleTwo, while the overload that takes video_url shows both. For example,
        // forward_type "2" with the others "0" shows llTitleTwo here. A null argument never equals
        // "0", so it counts as the non-zero case.
        if ("0".equals(forward_user_id) && "0".equals(forward_type) && "0".equals(forward_info_id) && "0".equals(isShanChu)) {
            llTitleOne.setVisibility(View.GONE);
            llTitleTwo.setVisibility(View.GONE);
        } else {
            llTitleOne.setVisibility(View.GONE);
            llTitleTwo.setVisibility(View.VISIBLE);
        }


        //设置成横向滑动
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        // Both lists scroll horizontally; each needs its own LayoutManager instance, because a
        // RecyclerView cannot share one.
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_haoyou.setLayoutManager(layoutManager1);

        //设置成横向滑动
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view1.setLayoutManager(layoutManager);

        final TextView tv_jubao = view.findViewById(R.id.tv_jubao);
        TextView tv_chexiao = view.findViewById(R.id.tv_shanchu);
        // The delete entry is hidden only when isShanChu is exactly "0"; null or any other value
        // shows it.
        if ("0".equals(isShanChu)) {
            tv_chexiao.setVisibility(View.GONE);
        } else {
            tv_chexiao.setVisibility(View.VISIBLE);
        }
        // This overload has no video id, so the delete path later sends an empty video_id in its
        // second request.
        tv_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //        删除动态
                tishi(activity, forward_info_id, "");

            }
        });
        // Report is hidden for forward types "9", "4" and "5"; every other type keeps it visible.
        if ("9".equals(forward_type) || "4".equals(forward_type) || "5".equals(forward_type)) {
            tv_jubao.setVisibility(View.GONE);
        }
        //点击外部关闭
        layout.setOnClickListener(new View.OnClickListener() {
            // Clearing the slide-in animation on ll_popup together with the dismiss keeps a
            // half-run animation from staying attached to the view.
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();

            }
        });


        // The adapter receives the popup and its content layout so that choosing a platform closes
        // the sheet. Its item count applies the same all-"0" id test, but without isShanChu.
        SharedAdapter sharedAdapter = new SharedAdapter(activity, context, title, titleUrl, Text, imageUtl, url, forward_info_id, forward_user_id, forward_type, pop, ll_popup);
        view1.setAdapter(sharedAdapter);

        // Report opens JuBaoActivity with the item id under the key "jibao_id" and type "0", then
        // closes the sheet.
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                举报
                Intent intent = new Intent(activity, JuBaoActivity.class);
                intent.putExtra("jibao_id", forward_info_id);
                intent.putExtra("type", "0");
                activity.startActivity(intent);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });


        // The animation starts on the content before the window is shown, so the sheet slides in
        // as it appears.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in);
        ll_popup.startAnimation(animation);


        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);


//        请求网络数据

        if (AppUtils.IsHaveInternet(App.context)) {
            // The friend row is filled only when a connection is present; offline, or on any
            // failure below, it stays empty while the rest of the sheet still works. The current
            // user id is read from prefs as follower_id.
            OkHttpUtils.post()
                    .url("http://api.tata.example:99/api/Home/friendList")
                    .addParams("follower_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        // The parsed bean and its code are kept as callback fields so that the
                        // Runnable posted to App.handler can read them after parsing returns.
                        private GuanZhuListBean bean;
                        private int code;

                        // Errors are ignored; the friend row simply stays empty.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        // All handling happens in parseNetworkResponse, so this receives the raw
                        // string and does nothing with it.
                        @Override
                        public void onResponse(Object response) {

                        }

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body can be read only once, so it is read here into a string and
                            // used for both parsing and the return value.
                            String result = response.body().string();
                            if (!TextUtils.isEmpty(result)) {
                                bean = JsonUtil.parseJsonToBean(result, GuanZhuListBean.class);
                                if (bean != null) {
                                    code = bean.getCode();
                                    // The adapter is set from a Runnable posted to App.handler
                                    // rather than inside the parsing callback.
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An adapter is created only for code 200 with a
                                            // non-empty list. For example, code 200 with three
                                            // entries shows three friends, while code 200 with an
                                            // empty list leaves the row blank.
                                            if (200 == code) {
                                                List<GuanZhuListBean.ContentBean> content = bean.getContent();
                                                if (content != null && content.size() > 0) {
                                                    HaoYouAdapter haoYouAdapter = new HaoYouAdapter(content, forward_info_id, title, Text, imageUtl, forward_type, activity);
                                                    rv_haoyou.setAdapter(haoYouAdapter);
                                                }
                                            }
                                        }
                                    });
                                }

                            }
                            // The string returned here is what onResponse receives.
                            return result;
                        }
                    });
        }


    }

    //显示分享Popupwindow的方法
    public static void showPopupWindow(final Context context, final Activity activity, final String title, final String titleUrl, final String Text, final String imageUtl, final String url, final String forward_user_id, final String forward_type, final String forward_info_id, final String isShanChu, final String video_url) {
        // Same sheet as the overload above. The differences are that both title rows become
        // visible for non-zero ids and that video_url is passed to the delete path.
        final PopupWindow pop = new PopupWindow(activity);

        View view = activity.getLayoutInflater().inflate(R.layout.shared_layout, null);
        final LinearLayout ll_popup = view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //为了实现popupwindow点击删除之外的区域，让popupwinow消失，这里填充了空白图片。
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);

        pop.setOutsideTouchable(true);
        pop.setContentView(view);


        RelativeLayout layout = view.findViewById(R.id.parent);
        final RecyclerView rv_haoyou = view.findViewById(R.id.rv_haoyou);
        final RecyclerView view1 = view.findViewById(R.id.rvShared);
        LinearLayout llTitleOne = view.findViewById(R.id.llTitleOne);
        LinearLayout llTitleTwo = view.findViewById(R.id.llTitleTwo);
        // Unlike the first overload, a non-zero id here shows llTitleOne as well as llTitleTwo.
        if ("0".equals(forward_user_id) && "0".equals(forward_type) && "0".equals(forward_info_id) && "0".equals(isShanChu)) {
            llTitleOne.setVisibility(View.GONE);
            llTitleTwo.setVisibility(View.GONE);
        } else {
            llTitleOne.setVisibility(View.VISIBLE);
            llTitleTwo.setVisibility(View.VISIBLE);
        }


        //设置成横向滑动
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_haoyou.setLayoutManager(layoutManager1);

        //设置成横向滑动
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view1.setLayoutManager(layoutManager);

        final TextView tv_jubao = view.findViewById(R.id.tv_jubao);
        TextView tv_chexiao = view.findViewById(R.id.tv_shanchu);
        if ("0".equals(isShanChu)) {
            tv_chexiao.setVisibility(View.GONE);
        } else {
            tv_chexiao.setVisibility(View.VISIBLE);
        }
        // video_url reaches shanchu and becomes the video_id of the second delete request.
        tv_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //        删除动态
                tishi(activity, forward_info_id, video_url);

            }
        });
        if ("9".equals(forward_type) || "4".equals(forward_type) || "5".equals(forward_type)) {
            tv_jubao.setVisibility(View.GONE);
        }
        //点击外部关闭
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();

            }
        });


        SharedAdapter sharedAdapter = new SharedAdapter(activity, context, title, titleUrl, Text, imageUtl, url, forward_info_id, forward_user_id, forward_type, pop, ll_popup);
        view1.setAdapter(sharedAdapter);

        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                举报
                Intent intent = new Intent(activity, JuBaoActivity.class);
                intent.putExtra("jibao_id", forward_info_id);
                intent.putExtra("type", "0");
                activity.startActivity(intent);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });


        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in);
        ll_popup.startAnimation(animation);


        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);


//        请求网络数据

        if (AppUtils.IsHaveInternet(App.context)) {
            // The friend-list request and its handling are the same as in the first overload: the
            // adapter is set only on code 200 with a non-empty list.
            OkHttpUtils.post()
                    .url("http://api.tata.example:99/api/Home/friendList")
                    .addParams("follower_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        private GuanZhuListBean bean;
                        private int code;

                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                        }

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String result = response.body().string();
                            if (!TextUtils.isEmpty(result)) {
                                bean = JsonUtil.parseJsonToBean(result, GuanZhuListBean.class);
                                if (bean != null) {
                                    code = bean.getCode();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                List<GuanZhuListBean.ContentBean> content = bean.getContent();
                                                if (content != null && content.size() > 0) {
                                                    HaoYouAdapter haoYouAdapter = new HaoYouAdapter(content, forward_info_id, title, Text, imageUtl, forward_type, activity);
                                                    rv_haoyou.setAdapter(haoYouAdapter);
                                                }
                                            }
                                        }
                                    });
                                }

                            }
                            return result;
                        }
                    });
        }


    }

    /**
     * Shows a confirm dialog for deleting the post. The dialog view is inflated from App.context,
     * but the AlertDialog is built on the Activity, because a dialog window needs an Activity
     * context.
     */
    private static void tishi(final Activity activity, final String id, final String video_url) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        final TextView tv_queren = view.findViewById(R.id.tv_queren);
        TextView tv_tishi_content = view.findViewById(R.id.tv_tishi_content);
        tv_queren.setText("删除");
        tv_tishi_content.setText("您是否删除该条动态？");

        // show() runs before the window is resized, because the size set below is applied to the
        // dialog window returned by getWindow.
        final AlertDialog dialog01 = new AlertDialog.Builder(activity, R.style.Dialog)
                .setView(view)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         //屏幕宽度
        int height = dm.heightPixels;       //屏幕高度
        WindowManager.LayoutParams p = dialog01.getWindow().getAttributes();
        // Sizes are in pixels. For example, a 1080x1920 screen gives a dialog 780 wide and 960
        // high; a screen narrower than 300 px would give a negative width.
        p.width = width - 300;
        p.height = height / 2;
        dialog01.getWindow().setAttributes(p);


        //取消
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog01.dismiss();
            }
        });
        //        请求网络
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "1" is the delete action, per the parameter note in shanchu. The dialog
                // closes at once, without waiting for the request.
                shanchu(activity, "1", id, video_url);
                dialog01.dismiss();

            }
        });
        // With cancel turned off, only the two buttons close the dialog; back presses and outside
        // taps do not.
        dialog01.setCancelable(false);
        dialog01.show();


    }

    /**
     * Sends two requests in a chain. The first changes the footprint entry; only when it returns
     * code 200 does the video-delete request follow. Only a status of 200 on that second request
     * finishes the Activity.
     */
    private static void shanchu(final Activity activity, String type, String id, final String video_url) {

        // When offline nothing is sent and no message is shown.
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post()
                    .url("https://203.0.113.10:8082/tt/userInfo/modifyFootprint.do")
                    .addParams("id", id)
                    .addParams("like_type", "1")//1足迹
                    .addParams("type", type)//1删除
                    .addParams("is_public", "0")
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        // These fields carry the parsed result into the Runnable posted to
                        // App.handler.
                        private CallSuccessBean bean;
                        private int code;

                        @Override
                        public void onError(Request request, Exception e) {
                            // This toast is the only feedback when the first request fails at the
                            // transport level. A non-200 code from it produces no message.
                            Toast.makeText(App.context, "删除失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Object response) {

                        }

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String result = response.body().string();
                            if (!TextUtils.isEmpty(result)) {
                                bean = JsonUtil.parseJsonToBean(result, CallSuccessBean.class);
                                if (bean != null) {
                                    code = bean.getCode();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Any code other than 200 stops the chain silently,
                                            // and the dialog has already closed.
                                            if (200 == code) {
                                                Map<String, String> map = new HashMap<>();
                                                // video_url is sent as video_id; from the first
                                                // share-sheet overload this is an empty string.
                                                map.put("video_id", video_url);
                                                HttpUtils.postHttpMessage("http://ttmag.example:99/api/business/uservideodel", map, BaseWangBean.class, new RequestCallBack<BaseWangBean>() {
                                                    @Override
                                                    public void requestSuccess(BaseWangBean json) {
                                                        // On status 200 the Activity is finished and two
                                                        // events are posted. The sticky one stays in
                                                        // EventBus, so subscribers that register later still
                                                        // receive the upload message.
                                                        if (json.getStatus() == 200) {
                                                            activity.finish();
//                        刷新我的视频
                                                            EventBus.getDefault().post(new MyEvent("删除了自己的视频"));
                                                            EventBus.getDefault().postSticky(new MyEvent("视频上传成功"));

                                                        }
                                                    }

                                                    @Override
                                                    public void requestError(String errorMsg, int errorCode) {
                                                        // The toast is posted to App.handler so it is shown
                                                        // from that handler's thread, whichever thread
                                                        // reports the error.
                                                        App.handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Toast.makeText(App.context, "删除失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    }
                                                });

                                            }
                                        }
                                    });
                                }
                            }
                            return result;
                        }
                    });
        }

    }

    //图片放大显示
    public static void ImageShowList(final Activity activity, final ArrayList<String> imageList, final int position, String imageString, String type) {
        // A one-element array lets the anonymous listeners below change the current page index,
        // since a local captured by them must be effectively final.
        final int[] selectPosition = {position};
        final PopupWindow pop = new PopupWindow(activity);

        View view = activity.getLayoutInflater().inflate(R.layout.image_layout, null);
        final LinearLayout ll_popup = view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup covers the whole screen. With clipping turned off it may also extend past the
        // screen bounds.
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //为了实现popupwindow点击删除之外的区域，让popupwinow消失，这里填充了空白图片。
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);

        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        pop.setClippingEnabled(false);

        ImageView iv_close = view.findViewById(R.id.ivClose);
        ImageView tvDownLoad = view.findViewById(R.id.tvDownLoad);
        ViewPager vp_ad_product = view.findViewById(R.id.viewPager);

        // Only onPageSelected matters; it keeps selectPosition in step with the page shown, so the
        // save button saves the image on screen.
        vp_ad_product.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //记录当前选中的位置
                selectPosition[0] = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //点击关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出全屏
                WindowManager.LayoutParams attributes4 = activity.getWindow().getAttributes();
                attributes4.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(attributes4);

                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });


        //点击保存
        tvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                保存图片
                DonwloadSaveImg.donwloadImg(activity, imageList.get(selectPosition[0]) + "+tt");
            }
        });


        // setCurrentItem must come after setAdapter so the pager can jump to the starting page.
        // For example, position 2 with five images opens on the third image.
        ImageAdapter mAdAdapter = new ImageAdapter(imageList, imageString, type);
        vp_ad_product.setAdapter(mAdAdapter);
        vp_ad_product.setCurrentItem(position);


        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in);
        ll_popup.startAnimation(animation);


        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

//全屏显示
        WindowManager.LayoutParams attributes3 = activity.getWindow().getAttributes();
        attributes3.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attributes3);


        // Dismissal by an outside tap or the back key bypasses the close button, so this listener
        // also clears the fullscreen flag.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //退出全屏
                WindowManager.LayoutParams attributes4 = activity.getWindow().getAttributes();
                attributes4.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(attributes4);
            }
        });


    }

    /**
     * Type "1" gives a single page loaded from imageString, type "2" gives one page per imageList
     * entry, and any other type gives no pages. For example, type "2" with four URLs gives four
     * pages.
     */
    public static class ImageAdapter extends PagerAdapter {
        private ArrayList<String> imageList;
        private String imageString;
        private String type;

        public ImageAdapter(ArrayList<String> imageList, String imageString, String type) {
            this.imageList = imageList;
            this.imageString = imageString;
            this.type = type;
        }

        @Override
        public int getCount() {
            //The number of page views in the adapter.
            if ("1".equals(type)) {
                return 1;
            } else if ("2".equals(type)) {
                return imageList.size();
            } else {
                return 0;
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            //Determines whether a page View is associated with a specific key object
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            //Create the page for the given position
            PhotoView img = new PhotoView(App.context);
            if ("1".equals(type)) {
                Glide.with(App.context)
                        .load(imageString)
                        .placeholder(R.mipmap.tata)
                        .error(R.mipmap.tata)
                        .into(img);
            } else if ("2".equals(type)) {
                String url = imageList.get(position);
                Glide.with(App.context)
                        .load(url)
                        .placeholder(R.mipmap.tata)
                        .error(R.mipmap.tata)
                        .into(img);
            }


            // The view has to be added to the container as well as returned; ViewPager does not
            // add it.
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //remove the page from the container for the given position
            container.removeView((View) object);
        }


    }


//    调用sharesdk
    public static void showShareAppCommon(String platform, final Context context, String title, String titleUrl, String Text, String imageUtl, String url) {
        // The privacy-policy consent is reported as granted to MobSDK on every call, before any
        // share.
        MobSDK.submitPolicyGrantResult(true, null);
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // Turns off SSO for authorization.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        Log.i("断点", "title:  " + title);
        oks.setTitleUrl(titleUrl);
        Log.i("断点", "titleUrl:  " + titleUrl);
        oks.setText(Text);
        Log.i("断点", "Text:  " + Text);
        oks.setImageUrl(imageUtl);
        oks.setUrl(url);
        // Every outcome is ignored; even on completion the posted Runnable does nothing, so the
        // user gets no result message from here.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                App.handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }
        });
        oks.show(context);
    }

    //    分享平台的Adapter
    public static class SharedAdapter extends RecyclerView.Adapter<SharedAdapter.ViewHolder> {
        /**
         * The three arrays are parallel: the same index gives the icon, the label and the ShareSDK
         * platform name, so their order must stay aligned.
         */
        private int[] imageLogo = {R.mipmap.fx_weixin, R.mipmap.fx_pengyouquan, R.mipmap.fx_qq, R.mipmap.fx_qqkj, R.mipmap.fx_weibo};
        private String[] titleShuZu = {"微信", "朋友圈", "QQ", "QQ空间", "新浪微博"};
        private String[] sharedShuZu = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
        private Activity activity;
        private Context context;
        private String title;
        private String titleUrl;
        private String Text;
        private String imageUtl;
        private String url;
        private String forward_info_id;
        private String forward_user_id;
        private String forward_type;
        private PopupWindow popupWindow;
        private LinearLayout linearLayout;

        public SharedAdapter(Activity activity, Context context, String title, String titleUrl, String text, String imageUtl, String url, String forward_info_id, String forward_user_id, String forward_type, PopupWindow popupWindow, LinearLayout linearLayout) {
            this.activity = activity;
            this.context = context;
            this.title = title;
            this.titleUrl = titleUrl;
            Text = text;
            this.imageUtl = imageUtl;
            this.url = url;
            this.forward_info_id = forward_info_id;
            this.forward_user_id = forward_user_id;
            this.forward_type = forward_type;
            this.popupWindow = popupWindow;
            this.linearLayout = linearLayout;
        }

        @Override
        public int getItemCount() {
            // When all three ids are "0" only four items are shown, and onBindViewHolder shifts
            // each position by one, so the first platform (index 0) is skipped. The test ignores
            // isShanChu.
            if ("0".equals(forward_user_id) && "0".equals(forward_type) && "0".equals(forward_info_id)) {
                return 4;
            } else {
                return 5;
            }

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shared_item_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.llAll = view.findViewById(R.id.llAll);
            viewHolder.tvTitle = view.findViewById(R.id.tvTitle);
            viewHolder.ivLogo = view.findViewById(R.id.ivLogo);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if ("0".equals(forward_user_id) && "0".equals(forward_type) && "0".equals(forward_info_id)) {
                // With the shift, positions 0 to 3 map to array indexes 1 to 4. Without it,
                // position 4 would not exist and index 0 would be shown.
                position = position + 1;
            }
            holder.tvTitle.setText(titleShuZu[position]);
            holder.ivLogo.setImageResource(imageLogo[position]);
            // The shifted index is copied into a final local so the click listener uses the array
            // entry this row shows.
            final int finalPosition = position;
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing starts before the sheet closes, so the content values are passed
                    // straight from the adapter's fields.
                    showShareAppCommon(sharedShuZu[finalPosition], context, title, titleUrl, Text, imageUtl, url);
                    popupWindow.dismiss();
                    linearLayout.clearAnimation();
                }
            });

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            //            点击跳转
            private LinearLayout llAll;
            private TextView tvTitle;
            private ImageView ivLogo;

            public ViewHolder(View v) {
                super(v);

            }
        }
    }

    //    好友的Adapter
    public static class HaoYouAdapter extends RecyclerView.Adapter<HaoYouAdapter.ViewHolder> {

        /**
         * The list is only non-null and non-empty when built from the friend-list response, so
         * getItemCount can read its size directly.
         */
        private List<GuanZhuListBean.ContentBean> content;
        private String forward_info_id;
        private String title;
        private String text;
        private String imageUtl;
        private String forward_type;
        private Activity activity;

        public HaoYouAdapter(List<GuanZhuListBean.ContentBean> content, String forward_info_id, String title, String text, String imageUtl, String forward_type, Activity activity) {
            this.content = content;
            this.forward_info_id = forward_info_id;
            this.title = title;
            this.text = text;
            this.imageUtl = imageUtl;
            this.forward_type = forward_type;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return content.size();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fx_haoyou_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.ll_item = view.findViewById(R.id.ll_item);
            viewHolder.ciHead = view.findViewById(R.id.ciHead);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.ivSex = view.findViewById(R.id.ivSex);
            viewHolder.ivVip = view.findViewById(R.id.ivVip);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            if (content != null) {
                // A null entry leaves the recycled row with whatever it showed before, and with
                // its old click listener.
                final GuanZhuListBean.ContentBean contentBean = content.get(position);
                if (contentBean != null) {
                    final String nick_name = contentBean.getNick_name();
                    final String fans_id = contentBean.getFans_id();
                    // Each tap builds a new confirm dialog; the send happens only when the user
                    // confirms.
                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//                            弹出确定窗口
                            View view = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
                            TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
                            final TextView tv_queren = view.findViewById(R.id.tv_queren);
                            TextView tv_tishi_content = view.findViewById(R.id.tv_tishi_content);

                            tv_tishi_content.setText("是否确认转发");

                            final AlertDialog dialog01 = new AlertDialog.Builder(activity, R.style.Dialog)
                                    .setView(view)
                                    .show();
                            DisplayMetrics dm = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                            int width = dm.widthPixels;         //屏幕宽度
                            int height = dm.heightPixels;       //屏幕高度
                            WindowManager.LayoutParams p = dialog01.getWindow().getAttributes();
                            // Same sizing as tishi but 400 px narrower; for example, 1080 wide
                            // gives 680.
                            p.width = width - 400;
                            p.height = height / 2;
                            dialog01.getWindow().setAttributes(p);


                            //取消
                            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog01.dismiss();
                                }
                            });
//        发送转发消息
                            tv_queren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //自定义消息数据
                                    Gson gson = new Gson();
                                    // The shared item is serialised with Gson into a custom
                                    // message with type "1", carrying the title, text, item id,
                                    // image, forward type and the sender's user id from prefs.
                                    MessageHelperBean shareMessage = new MessageHelperBean();
                                    shareMessage.setType("1");
                                    shareMessage.setTitle(title);
                                    shareMessage.setContent(text);
                                    shareMessage.setFenxiang_id(forward_info_id);
                                    shareMessage.setFenxiang_image(imageUtl);
                                    shareMessage.setFenxiang_type(forward_type);
                                    shareMessage.setSend_user_id(PrefUtils.getParameter("user_id"));
                                    String shareMessageJson = gson.toJson(shareMessage);
                                    MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(shareMessageJson, "转发");


                                    // The singleton's current chat is set to this friend (type 1,
                                    // fans_id, nick_name) before sendMessage, so the message goes
                                    // to this friend and the previous chat held by the singleton
                                    // is replaced.
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setType(1);
                                    chatInfo.setId(fans_id);
                                    chatInfo.setChatName(nick_name);
                                    C2CChatManagerKit currentC2CInfo = C2CChatManagerKit.getInstance();
                                    currentC2CInfo.setCurrentChatInfo(chatInfo);
                                    currentC2CInfo.sendMessage(messageInfo, false, new IUIKitCallBack() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            // The dialog closes only once the send finishes, on
                                            // both success and failure, so it stays open while the
                                            // message is being sent.
                                            DemoLog.e("发送自定义消息", "成功");
                                            Toast.makeText(App.context, "转发成功", Toast.LENGTH_SHORT).show();
                                            dialog01.dismiss();

                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                            DemoLog.e("发送自定义消息", "失败");
                                            Toast.makeText(App.context, "转发失败", Toast.LENGTH_SHORT).show();
                                            dialog01.dismiss();
                                        }
                                    });
                                }
                            });
                            dialog01.setCancelable(false);
                            dialog01.show();

                        }
                    });
                    // Each field is rebound on every bind, because rows are recycled and would
                    // otherwise show the previous friend's data.
                    holder.tv_name.setText(nick_name);
                    String head_img = contentBean.getHead_img();
                    String level = contentBean.getLevel();
                    String sex = contentBean.getSex();
                    // With no avatar URL, any pending Picasso load for this view is cancelled, so
                    // an earlier request for a recycled row cannot overwrite the default icon.
                    if (!TextUtils.isEmpty(head_img)) {
                        Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(holder.ciHead);
                    } else {
                        Picasso.with(App.context).cancelRequest(holder.ciHead);
                        holder.ciHead.setImageResource(R.mipmap.tata);
                    }

                    // Level "1" hides the VIP icon and uses dark text; any other non-empty level
                    // shows it and uses red. An empty level changes neither, so a recycled row
                    // keeps its old state.
                    if (!TextUtils.isEmpty(level)) {
                        if ("1".equals(level)) {
                            holder.ivVip.setVisibility(View.GONE);
                            holder.tv_name.setTextColor(App.context.getResources().getColor(R.color._101010));
                        } else {
                            holder.ivVip.setVisibility(View.VISIBLE);
                            holder.tv_name.setTextColor(App.context.getResources().getColor(R.color.red));
                        }
                    }

                    // "0" shows the female icon, "1" the male icon, and other values hide it. An
                    // empty value leaves the recycled state as it was.
                    if (!TextUtils.isEmpty(sex)) {
                        if ("0".equals(sex)) {
                            holder.ivSex.setVisibility(View.VISIBLE);
                            holder.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                        } else if ("1".equals(sex)) {
                            holder.ivSex.setVisibility(View.VISIBLE);

                            holder.ivSex.setImageResource(R.mipmap.zhaohu_man);
                        } else {
                            holder.ivSex.setVisibility(View.GONE);

                        }
                    }


                }
            }

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * These views are looked up once in onCreateViewHolder and reused on every bind.
             */
            private LinearLayout ll_item;
            private CircleImageView ciHead;
            private TextView tv_name;
            private ImageView ivSex;
            private ImageView ivVip;

            public ViewHolder(View v) {
                super(v);

            }
        }
    }
}
