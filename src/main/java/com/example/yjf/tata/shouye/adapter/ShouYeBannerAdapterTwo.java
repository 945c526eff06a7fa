/*
 * Builds the pages of a share-poster pager. Each page draws a poster image as the background of
 * its root layout and overlays either a remote code image or a locally generated QR code,
 * depending on the type passed in. The dialog, activity, spot id, type and share bean come in
 * through the constructor and are read on every bind. A progress layout stays visible while the
 * poster loads and is hidden only in the Glide success callback. When the sticky MyEvent on the
 * default EventBus carries "截图获取", a bind opens a BottomShareImageDialog for that page's root
 * layout.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.bean.ShareIsGoneNewBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomShareImageDialog;
import com.example.yjf.tata.utils.PrefUtils;
import com.lihang.ShadowLayout;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import de.greenrobot.event.EventBus;

public class ShouYeBannerAdapterTwo extends BaseBannerAdapter<String> {
    /**
     * Handed to each BottomShareImageDialog that a bind creates.
     */
    AlertDialog dialog01;
    /**
     * Its support fragment manager hosts the share dialog.
     */
    private FragmentActivity activity;

    /**
     * Goes into the generated QR content as scenic_id in the non-wechat branch.
     */
    private String spot_id;
    /**
     * Only "wechat" selects the remote code image. Any other value, null included, takes the
     * generated-QR branch.
     */
    private String type;

    /**
     * Read for its code image URL in the wechat branch, where getData() is dereferenced, so it
     * must be non-null whenever type is "wechat".
     */
    private ShareIsGoneNewBean shareIsGoneNewBean;

    public ShouYeBannerAdapterTwo(AlertDialog dialog01, FragmentActivity activity, String spot_id, String type, ShareIsGoneNewBean shareIsGoneNewBean) {
        this.dialog01 = dialog01;
        this.activity = activity;
        this.spot_id = spot_id;
        this.type = type;
        this.shareIsGoneNewBean = shareIsGoneNewBean;


    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        RelativeLayout rlAll = holder.findViewById(R.id.rlAll);
        RelativeLayout rlCenter = holder.findViewById(R.id.base_progress_dialog);
        ShadowLayout layout_ercode = holder.findViewById(R.id.layout_ercode);
        TextView tvNumTT = holder.findViewById(R.id.tvNumTT);
        ImageView ivImage = holder.findViewById(R.id.ivImage);
        //这里用来二维码
        ImageView ivImageFace = holder.findViewById(R.id.ivImageFace);
        // The progress layout is shown at the start of every bind and hidden only once a poster
        // arrives.
        rlCenter.setVisibility(View.VISIBLE);
        // The sticky event is read here but not removed, so every bind while it stays posted opens
        // the share dialog.
        MyEvent stickyEvent = EventBus.getDefault().getStickyEvent(MyEvent.class);
//        收到截图获取事件时弹出分享对话框
        if (stickyEvent != null) {
            if (stickyEvent.getMsg().equals("截图获取")) {
                BottomShareImageDialog bottomShareImageDialog = new BottomShareImageDialog(rlAll, dialog01);
                bottomShareImageDialog.show(activity.getSupportFragmentManager(), "share");
            }
        }
        // Putting the literal first keeps a null type on the else branch instead of throwing.
        if ("wechat".equals(type)) {
            layout_ercode.setVisibility(View.GONE);
            tvNumTT.setVisibility(View.GONE);
            // The code image is requested right away and again once the poster arrives; the code
            // container stays hidden until then.
            Picasso.with(App.context).load(shareIsGoneNewBean.getData().getCode_img()).into(ivImage);
            // Memory and disk caching are both off, so the poster is fetched again on every bind.
            // The CustomTarget sets it as the layout background instead of filling an ImageView.
            Glide.with(App.context).load(data).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlAll.setBackground(resource);
                            // The code container is revealed and the progress layout hidden only
                            // after the background is in place.
                            layout_ercode.setVisibility(View.VISIBLE);
                            rlCenter.setVisibility(View.GONE);
                            Picasso.with(App.context).load(shareIsGoneNewBean.getData().getCode_img()).into(ivImage);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        } else {
            // Both code views stay hidden until the poster loads, while the tvNumTT text is shown.
            layout_ercode.setVisibility(View.GONE);
            ivImageFace.setVisibility(View.GONE);
            tvNumTT.setVisibility(View.VISIBLE);
            Glide.with(App.context).load(data).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlAll.setBackground(resource);
                            // The QR view is revealed only after the background is set. The bitmap
                            // is generated here, 180 by 180 in black on white, from
                            // "SharePoster_?" with ta_id read from preference key tt_num_er_code
                            // and scenic_id from spot_id.
                            ivImageFace.setVisibility(View.VISIBLE);
                            //生成二维码图片
                            Bitmap qrCodeBitmap = AppUtils.createQRCodeBitmap(
                                    "SharePoster_?"
                                            + "ta_id=" + PrefUtils.getParameter("tt_num_er_code") + "&scenic_id=" + spot_id,
                                    180, 180,
                                    "UTF-8", "H",
                                    "1", Color.BLACK, Color.WHITE);
                            ivImageFace.setImageBitmap(qrCodeBitmap);
                            rlCenter.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

    }

    @Override
    public int getLayoutId(int viewType) {

        // Every page uses the same layout whatever the view type.
        return R.layout.item_share_viewpager_layout;
    }

}
