/*
 * Builds a share flow for a scenic spot. A bottom popup offers two share choices, and each choice
 * opens a dialog that renders a poster with a code overlay and a share button. show and
 * showViewpager open the popup and pass the tapped choice as the type string "wechat" or "face":
 * show sends it to showQuan, which draws a single poster from two image URLs, and showViewpager
 * sends it to showQuanViewPager, which draws a swipeable pager of posters from a bean.
 * showViewpager also asks the server which choices to reveal. The share button requests storage
 * permissions and then hands the rendered poster view and its dialog to BottomShareImageDialog,
 * while backgroundAlpha dims the activity window for as long as a popup is open.
 */
package com.example.yjf.tata.utils;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.ShareIsGoneNewBean;
import com.example.yjf.tata.shouye.bean.ShareTypeBean;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static entry points, and each call builds its own views, dialog and local state, so
 * nothing carries over from one call to the next.
 */
public class BottomChooseShareTypeActionUtils {

    /**
     * Both choices are visible at once here, unlike in showViewpager. A tap opens showQuan with
     * the given background and code image URLs, then dismisses this popup.
     */
    public static void show(FragmentActivity activity, String spot_id, String bg_img, String code_img) {
        PopupWindow mPopupWindow;
        // The layout is inflated with a null parent, so the root's own layout attributes are
        // dropped and the popup size set below decides the final size.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_choose_share_type, null);
        mPopupWindow = new PopupWindow(activity);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the focusable, outside-touchable popup close when the user
        // touches outside it, and the fully transparent color keeps that background invisible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        // With clipping off, the popup may extend past the screen edges; updatePopupView relies on
        // a margin to keep content above the navigation bar.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The popup is anchored to the decor view at the bottom with zero offsets, so with
        // MATCH_PARENT width it spans the full bottom edge.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The activity window dims to half opacity while the popup is open. The dismiss listener
        // restores 1f, so every dismissal path (outside touch, back, or a choice tap) undoes the
        // dimming.
        backgroundAlpha(activity, 0.5f);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(activity, 1f));
        TextView tvWeChat = view.findViewById(R.id.tvWeChat);
        TextView tvWeChatComment = view.findViewById(R.id.tvWeChatComment);

        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string turns a null URL into the literal text "null"
                // instead of passing null on to the image loaders.
                showQuan(activity, spot_id, "" + bg_img, "" + code_img, "wechat");
                mPopupWindow.dismiss();
            }
        });
        tvWeChatComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type "face" selects showQuan's QR-code branch. Any type other than "wechat"
                // takes that same branch.
                showQuan(activity, spot_id, "" + bg_img, "" + code_img, "face");
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Uses the same popup as show, but both choices start hidden and only appear once the server
     * answers. Taps pass the bean to showQuanViewPager.
     */
    public static void showViewpager(FragmentActivity activity, String spot_id, ShareIsGoneNewBean json) {
        PopupWindow mPopupWindow;
        View view = activity.getLayoutInflater().inflate(R.layout.layout_choose_share_type, null);
        mPopupWindow = new PopupWindow(activity);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(activity, 0.5f);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(activity, 1f));
        TextView tvWeChat = view.findViewById(R.id.tvWeChat);
        TextView tvWeChatComment = view.findViewById(R.id.tvWeChatComment);
        // Both choices stay hidden until the request below says which ones apply. If the request
        // fails or the returned code is not 1, the popup shows no choices at all.
        tvWeChat.setVisibility(View.GONE);
        tvWeChatComment.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        // The spot id is sent as the form field scenic_id.
        map.put("scenic_id", spot_id);
        HttpUtils.postHttpMessage("http://api.share-service.example:99/api/weixin/scenic_code", map, ShareTypeBean.class, new RequestCallBack<ShareTypeBean>() {
            @Override
            public void requestSuccess(ShareTypeBean json) {
                int code = json.getCode();
                // Only code 1 counts as success; any other code leaves the visibility unchanged.
                if (1 == code) {
                    int type = json.getData().getType();
                    // The type maps to the visible choices: 1 shows only tvWeChat, 2 shows only
                    // tvWeChatComment, and 3 or any other value shows both.
                    switch (type) {
                        case 1:
                            tvWeChat.setVisibility(View.VISIBLE);
                            tvWeChatComment.setVisibility(View.GONE);
                            break;
                        case 2:
                            tvWeChat.setVisibility(View.GONE);
                            tvWeChatComment.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tvWeChat.setVisibility(View.VISIBLE);
                            tvWeChatComment.setVisibility(View.VISIBLE);
                            break;
                        default:
                            tvWeChat.setVisibility(View.VISIBLE);
                            tvWeChatComment.setVisibility(View.VISIBLE);
                            break;
                    }
                }

            }

            // An error leaves both choices hidden.
            @Override
            public void requestError(String result, int code) {

            }
        });
        // The listeners are attached at once, before the response arrives. A view that is GONE
        // receives no taps, so a choice only becomes clickable when the response reveals it.
        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here json is the ShareIsGoneNewBean parameter of showViewpager, not the
                // ShareTypeBean from the response, whose name only applies inside requestSuccess.
                showQuanViewPager(activity, spot_id, json, "wechat");
                mPopupWindow.dismiss();
            }
        });
        tvWeChatComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuanViewPager(activity, spot_id, json, "face");
                mPopupWindow.dismiss();
            }
        });
        // This runs after the popup is shown, so the posted margin update acts on attached
        // content.
        updatePopupView(view, activity);
    }

    /**
     * Raises the rlContent view by the navigation bar height so that the bottom-anchored,
     * unclipped popup is not drawn under the bar. A null popup view is ignored.
     */
    private static void updatePopupView(View mPopupView, FragmentActivity activity) {
        int navigationHeight = ImmersionBar.getNavigationBarHeight(activity);
        if (mPopupView != null) {
            // Keep the popup content above the navigation bar
            View view = mPopupView.findViewById(R.id.rlContent);
            // The update is deferred with post so that the view has its layout params. The cast
            // assumes rlContent sits directly inside a RelativeLayout.
            mPopupView.post(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Only the bottom margin becomes the bar height, and the left, top and right
                // margins are reset to 0.
                layoutParams.setMargins(0, 0, 0, navigationHeight);
                view.setLayoutParams(layoutParams);
            });
        }
    }

    /**
     * 用于控制popupwindow背景
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Alpha applies to the whole activity window, from 0f (transparent) to 1f (opaque). The
        // changed attributes must be written back with setAttributes to take effect.
        context.getWindow().setAttributes(lp);
    }

    /**
     * Builds a single poster in an AlertDialog. The img background fills rlAll, and type decides
     * the overlay: for "wechat" the imgCode image goes into ivImage inside layout_ercode, and for
     * any other type a generated QR bitmap goes into ivImageFace.
     */
    public static void showQuan(FragmentActivity activity, String spot_id, String img, String imgCode, String type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.share_sigh_spot_layout, null);
        RelativeLayout rlAll = view.findViewById(R.id.rlAll);
        RelativeLayout base_progress_dialog = view.findViewById(R.id.base_progress_dialog);
        // The progress overlay covers the poster until onResourceReady hides it. If the background
        // never loads, it stays visible.
        base_progress_dialog.setVisibility(View.VISIBLE);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        ShadowLayout layout_ercode = view.findViewById(R.id.layout_ercode);
        ImageView ivImageFace = view.findViewById(R.id.ivImageFace);

        TextView tvNumTT = view.findViewById(R.id.tvNumTT);
        Button btShare = view.findViewById(R.id.btShare);
        if ("wechat".equals(type)) {
            layout_ercode.setVisibility(View.GONE);
            tvNumTT.setVisibility(View.GONE);
            btShare.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(imgCode).into(ivImage);
            // Memory and disk caches are both skipped, so the background is fetched fresh every
            // time. A CustomTarget is used because the drawable is set as a layout background
            // rather than into an ImageView.
            Glide.with(activity).load(img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The layout_ercode overlay appears only after the background has arrived, so
                    // the code image is not shown over an empty poster.
                    rlAll.setBackground(resource);
                    layout_ercode.setVisibility(View.VISIBLE);
                    btShare.setVisibility(View.VISIBLE);
                    base_progress_dialog.setVisibility(View.GONE);
                    Picasso.with(activity).load(imgCode).into(ivImage);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            // Only this branch shows tvNumTT. ivImageFace stays hidden until its QR bitmap is
            // ready.
            layout_ercode.setVisibility(View.GONE);
            ivImageFace.setVisibility(View.GONE);
            btShare.setVisibility(View.VISIBLE);
            tvNumTT.setVisibility(View.VISIBLE);
            Glide.with(activity).load(img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlAll.setBackground(resource);
                    ivImageFace.setVisibility(View.VISIBLE);
                    // The QR text combines the stored tt_number with spot_id. For example,
                    // tt_number 123 and spot_id 45 give SharePoster_?ta_id=123&scenic_id=45, drawn
                    // as a 180 by 180 black-on-white bitmap.
                    Bitmap mBitmap = AppUtils.createQRCodeBitmap("SharePoster_?ta_id=" + PrefUtils.getParameter("tt_number") + "&scenic_id=" + spot_id, 180, 180, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                    ivImageFace.setImageBitmap(mBitmap);
                    btShare.setVisibility(View.VISIBLE);
                    base_progress_dialog.setVisibility(View.GONE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        Picasso.with(activity).load(imgCode).into(ivImage);
        // Builder.show creates and displays the dialog, and its window must exist before the size
        // attributes below can be changed.
        AlertDialog dialog01 = new AlertDialog.Builder(activity, R.style.Dialog).
                setView(view).
                show();
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);// 获取屏幕尺寸
        int width = d.widthPixels; // 宽度
        int height = d.heightPixels;// 高度

        WindowManager.LayoutParams p = dialog01.getWindow().getAttributes();  // 获取对话框当前的参数值
        // The size comes from the raw screen pixels. On a 1080 by 2340 screen the dialog becomes
        // 880 by 1940 pixels, and because the 200 and 400 insets ignore density they shrink
        // relatively on denser screens.
        p.width = width - 200;
        p.height = height - 400;

        dialog01.getWindow().setAttributes(p);     //设置生效

        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share first asks for read and write external storage. A reason dialog appears
                // before the system prompt, and permanently denied permissions lead to a prompt
                // pointing to settings.
                PermissionX.init(activity).permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        explainReasonBeforeRequest().
                        onExplainRequestReason((ExplainScope scope, List<String> deniedList) ->
                                scope.showRequestReasonDialog(deniedList, "保存图片过程中需要获取相机和媒体权限才能正常使用", "允许", "拒绝")
                        ).onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝")
                        ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // This runs only when both permissions are granted. The whole poster root
                        // rlAll and this dialog are handed to BottomShareImageDialog.
                        BottomShareImageDialog bottomShareImageDialog = new BottomShareImageDialog(rlAll, dialog01);
                        bottomShareImageDialog.show(activity.getSupportFragmentManager(), "share");
                    }
                });

            }
        });
        // Back presses and taps outside close the dialog.
        dialog01.setCancelable(true);
        dialog01.show();
    }

    /**
     * Pager variant with one page per URL in json's bg_img list. Each page renders like showQuan's
     * poster, and share uses the page that is selected when the button is tapped.
     */
    public static void showQuanViewPager(FragmentActivity activity, String spot_id, ShareIsGoneNewBean json, String type) {
        // A one-element array lets the page callback write the selected index and the share lambda
        // read it, since inner classes may only capture effectively final locals.
        final int[] choosepositon = {0};
        View view = LayoutInflater.from(activity).inflate(R.layout.share_dign_spot_layout_viewpager, null);
        // The dialog is shown before the pager is set up, so the pages are filled in while it is
        // already visible.
        AlertDialog dialog01 = new AlertDialog.Builder(activity, R.style.Dialog).
                setView(view).
                show();
        DisplayMetrics d = new DisplayMetrics();
        BannerViewPager pager = view.findViewById(R.id.banner_view);
        IndicatorView indicatorView = view.findViewById(R.id.zhishiqi);
        // The indicator takes one slot per bg_img entry. Each color and width pair gives the
        // normal value first and the selected value second, and the numeric style and slide mode
        // are passed to the library as they are.
        IndicatorOptions options = new IndicatorOptions();
        options.setIndicatorStyle(4);
        options.setSlideMode(4);
        options.setSliderGap(BannerUtils.dp2px(4));
        options.setSliderColor(activity.getResources().getColor(R.color.colorLine), activity.getResources().getColor(R.color.white));
        options.setSliderWidth(activity.getResources().getDimensionPixelOffset(R.dimen.dp7), activity.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        options.setSliderHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dp7));
        options.setPageSize(json.getData().getBg_img().size());
        indicatorView.setIndicatorOptions(options);
        TextView tvNum = view.findViewById(R.id.tvNum);
        // The counter starts at "1/N" for N images, for example "1/3", and onPageSelected keeps it
        // up to date.
        tvNum.setText("1/" + json.getData().getBg_img().size());
        // Binding to the activity lifecycle lets the banner follow the activity's start and stop.
        pager.setLifecycleRegistry(activity.getLifecycle());
        pager.setPageStyle(8);
        pager.setIndicatorVisibility(View.GONE);
        pager.setAutoPlay(false);
        // With no looping or autoplay, each page position equals its index in bg_img, which the
        // counter and the position-keyed map depend on.
        pager.setCanLoop(false);
        pager.setPageMargin(BannerUtils.dp2px(12));
        // The page margin and reveal width let neighbouring posters show at the sides of the
        // current one.
        pager.setRevealWidth(BannerUtils.dp2px(25));
        // Loaded poster views, keyed by page position
        Map<Integer, View> ListView = new HashMap<>();
        // Each page inflates item_share_viewpager_layout and binds one bg_img URL. Holders are
        // recycled, so a view may be rebound to another position while an earlier image load is
        // still running.
        pager.setAdapter(new BaseBannerAdapter<String>() {
            @Override
            protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
                RelativeLayout rlAll = holder.findViewById(R.id.rlAll);
                RelativeLayout base_progress_dialog = holder.findViewById(R.id.base_progress_dialog);
                ShadowLayout layout_ercode = holder.findViewById(R.id.layout_ercode);
                TextView tvNumTT = holder.findViewById(R.id.tvNumTT);
                ImageView ivImage = holder.findViewById(R.id.ivImage);
                ImageView ivImageFace = holder.findViewById(R.id.ivImageFace);
                base_progress_dialog.setVisibility(View.VISIBLE);
                // The tag records which position this view now shows. The load callbacks compare
                // it with their own position to discard results meant for an earlier binding.
                rlAll.setTag(R.id.rlAll, position);
                // Removing this view from the map's values drops the entry for the position it
                // used to show, so share never picks a view that now shows another page;
                // values().remove deletes only the first matching entry.
                ListView.values().remove(rlAll);

                if ("wechat".equals(type)) {
                    layout_ercode.setVisibility(View.GONE);
                    tvNumTT.setVisibility(View.GONE);
                    // Loading through App.context ties these requests to the application rather
                    // than to the activity.
                    Glide.with(App.context).load(data).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // For example, a view bound to position 0 and then rebound to 2 has
                            // tag 2, so the late result for position 0 returns here without
                            // touching the view.
                            if (!Integer.valueOf(position).equals(rlAll.getTag(R.id.rlAll))) {
                                return;
                            }
                            rlAll.setBackground(resource);
                            // A page is entered in the map only after its background is drawn.
                            // Until then share finds no entry for that page and does nothing.
                            ListView.put(position, rlAll);
                            layout_ercode.setVisibility(View.VISIBLE);
                            base_progress_dialog.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                    // The code image is the same on every page and loads on its own, without a
                    // position check.
                    Glide.with(App.context).load(json.getData().getCode_img()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivImage.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                } else {
                    layout_ercode.setVisibility(View.GONE);
                    ivImageFace.setVisibility(View.GONE);
                    tvNumTT.setVisibility(View.VISIBLE);
                    Glide.with(App.context).load(data).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (!Integer.valueOf(position).equals(rlAll.getTag(R.id.rlAll))) {
                                return;
                            }
                            rlAll.setBackground(resource);
                            ivImageFace.setVisibility(View.VISIBLE);
                            // Uses the same QR text as showQuan. For example, tt_number 7 and
                            // spot_id 9 give SharePoster_?ta_id=7&scenic_id=9.
                            Bitmap mBitmap = AppUtils.createQRCodeBitmap("SharePoster_?ta_id=" + PrefUtils.getParameter("tt_number") + "&scenic_id=" + spot_id, 180, 180, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                            ivImageFace.setImageBitmap(mBitmap);
                            base_progress_dialog.setVisibility(View.GONE);
                            ListView.put(position, rlAll);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_share_viewpager_layout;
            }
        });
        // create passes the bg_img list to the adapter, so it has to come after setAdapter and the
        // settings above.
        pager.create(json.getData().getBg_img());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the selected index for the share button.
                choosepositon[0] = position;
                // The position + 1 is added as integers before it joins the string, so the third
                // of four pages reads "3/4" and not "21/4".
                tvNum.setText(position + 1 + "/" + json.getData().getBg_img().size());
            }
        });
        // The indicator is attached after create, once the page count is known.
        pager.setIndicatorView(indicatorView);

        Button btShare = view.findViewById(R.id.btShare);
        btShare.setVisibility(View.VISIBLE);
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);// 获取屏幕尺寸
        int width = d.widthPixels; // 宽度
        int height = d.heightPixels;// 高度

        WindowManager.LayoutParams p = dialog01.getWindow().getAttributes();  // 获取对话框当前的参数值
        // Full screen width here, unlike showQuan's 200-pixel inset; the height keeps the same
        // 400-pixel reduction.
        p.width = width;
        p.height = height - 400;

        dialog01.getWindow().setAttributes(p);     //设置生效

        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionX.init(activity).permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        explainReasonBeforeRequest().
                        onExplainRequestReason((ExplainScope scope, List<String> deniedList) ->
                                scope.showRequestReasonDialog(deniedList, "保存图片过程中需要获取相机和媒体权限才能正常使用", "允许", "拒绝")
                        ).onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝")
                        ).request((allGranted, grantedList, deniedList) -> {
                    // Looks up the poster for the selected page. A page whose background has not
                    // loaded yet has no entry, so a tap then opens nothing.
                    View shareView = ListView.get(choosepositon[0]);
                    if (allGranted && shareView != null) {
                        BottomShareImageDialog bottomShareImageDialog = new BottomShareImageDialog(shareView, dialog01);
                        bottomShareImageDialog.show(activity.getSupportFragmentManager(), "share");
                    }
                });

            }
        });
        // Back presses and taps outside close the dialog.
        dialog01.setCancelable(true);
        dialog01.show();
    }

    /**
     * Same as showQuanViewPager except for the QR text prefix in the branch for types other than
     * "wechat".
     */
    public static void showQuanViewPagerLVXing(FragmentActivity activity, String spot_id, ShareIsGoneNewBean json, String type) {
        final int[] choosepositon = {0};
        View view = LayoutInflater.from(activity).inflate(R.layout.share_dign_spot_layout_viewpager, null);
        AlertDialog dialog01 = new AlertDialog.Builder(activity, R.style.Dialog).
                setView(view).
                show();
        DisplayMetrics d = new DisplayMetrics();
        BannerViewPager pager = view.findViewById(R.id.banner_view);
        IndicatorView indicatorView = view.findViewById(R.id.zhishiqi);
        IndicatorOptions options = new IndicatorOptions();
        options.setIndicatorStyle(4);
        options.setSlideMode(4);
        options.setSliderGap(BannerUtils.dp2px(4));
        options.setSliderColor(activity.getResources().getColor(R.color.colorLine), activity.getResources().getColor(R.color.white));
        options.setSliderWidth(activity.getResources().getDimensionPixelOffset(R.dimen.dp7), activity.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        options.setSliderHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dp7));
        options.setPageSize(json.getData().getBg_img().size());
        indicatorView.setIndicatorOptions(options);
        TextView tvNum = view.findViewById(R.id.tvNum);
        tvNum.setText("1/" + json.getData().getBg_img().size());
        pager.setLifecycleRegistry(activity.getLifecycle());
        pager.setPageStyle(8);
        pager.setIndicatorVisibility(View.GONE);
        pager.setAutoPlay(false);
        pager.setCanLoop(false);
        pager.setPageMargin(BannerUtils.dp2px(12));
        pager.setRevealWidth(BannerUtils.dp2px(25));
        // Loaded poster views, keyed by page position
        Map<Integer, View> ListView = new HashMap<>();
        pager.setAdapter(new BaseBannerAdapter<String>() {
            @Override
            protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
                RelativeLayout rlAll = holder.findViewById(R.id.rlAll);
                RelativeLayout base_progress_dialog = holder.findViewById(R.id.base_progress_dialog);
                ShadowLayout layout_ercode = holder.findViewById(R.id.layout_ercode);
                TextView tvNumTT = holder.findViewById(R.id.tvNumTT);
                ImageView ivImage = holder.findViewById(R.id.ivImage);
                ImageView ivImageFace = holder.findViewById(R.id.ivImageFace);
                base_progress_dialog.setVisibility(View.VISIBLE);
                rlAll.setTag(R.id.rlAll, position);
                // As in showQuanViewPager, this clears the stale map entry for a recycled view
                // before it is reused.
                ListView.values().remove(rlAll);
                if ("wechat".equals(type)) {
                    layout_ercode.setVisibility(View.GONE);
                    tvNumTT.setVisibility(View.GONE);
                    Glide.with(App.context).load(data).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Drops results for a position this view no longer shows.
                            if (!Integer.valueOf(position).equals(rlAll.getTag(R.id.rlAll))) {
                                return;
                            }
                            rlAll.setBackground(resource);
                            ListView.put(position, rlAll);
                            layout_ercode.setVisibility(View.VISIBLE);
                            base_progress_dialog.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                    Glide.with(App.context).load(json.getData().getCode_img()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivImage.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                } else {
                    layout_ercode.setVisibility(View.GONE);
                    ivImageFace.setVisibility(View.GONE);
                    tvNumTT.setVisibility(View.VISIBLE);
                    Glide.with(App.context).load(data).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (!Integer.valueOf(position).equals(rlAll.getTag(R.id.rlAll))) {
                                return;
                            }
                            rlAll.setBackground(resource);
                            ivImageFace.setVisibility(View.VISIBLE);
                            // This is the only change from showQuanViewPager. For example,
                            // tt_number 7 and spot_id 9 give
                            // ShareTravelPoster_?ta_id=7&scenic_id=9.
                            Bitmap mBitmap = AppUtils.createQRCodeBitmap("ShareTravelPoster_?ta_id=" + PrefUtils.getParameter("tt_number") + "&scenic_id=" + spot_id, 180, 180, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                            ivImageFace.setImageBitmap(mBitmap);
                            base_progress_dialog.setVisibility(View.GONE);
                            ListView.put(position, rlAll);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_share_viewpager_layout;
            }
        });
        pager.create(json.getData().getBg_img());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                choosepositon[0] = position;
                // Updates the counter in the same way, for example "2/5" on the second of five
                // pages.
                tvNum.setText(position + 1 + "/" + json.getData().getBg_img().size());
            }
        });
        pager.setIndicatorView(indicatorView);

        Button btShare = view.findViewById(R.id.btShare);
        btShare.setVisibility(View.VISIBLE);
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);// 获取屏幕尺寸
        int width = d.widthPixels; // 宽度
        int height = d.heightPixels;// 高度

        WindowManager.LayoutParams p = dialog01.getWindow().getAttributes();  // 获取对话框当前的参数值
        // Full width, with the height reduced by 400 pixels.
        p.width = width;
        p.height = height - 400;

        dialog01.getWindow().setAttributes(p);     //设置生效

        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionX.init(activity).permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        explainReasonBeforeRequest().
                        onExplainRequestReason((ExplainScope scope, List<String> deniedList) ->
                                scope.showRequestReasonDialog(deniedList, "保存图片过程中需要获取相机和媒体权限才能正常使用", "允许", "拒绝")
                        ).onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝")
                        ).request((allGranted, grantedList, deniedList) -> {
                    // As above, a page whose poster has not finished loading has no entry, so
                    // nothing opens.
                    View shareView = ListView.get(choosepositon[0]);
                    if (allGranted && shareView != null) {
                        BottomShareImageDialog bottomShareImageDialog = new BottomShareImageDialog(shareView, dialog01);
                        bottomShareImageDialog.show(activity.getSupportFragmentManager(), "share");
                    }
                });

            }
        });
        dialog01.setCancelable(true);
        dialog01.show();
    }
}
