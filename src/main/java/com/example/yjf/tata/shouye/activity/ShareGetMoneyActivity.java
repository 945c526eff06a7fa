/*
 * Shows a share-for-commission card for one item and lets the user share it to WeChat as an image.
 * initData posts the id from the launching intent and the stored user id, then fills three text
 * views from the reply. It then loads the reply's image as the background of rlAll and draws a
 * 300×300 QR code with the app logo into ivImage. The progress dialog opened before the request is
 * closed at each end of that chain: image ready, image failed, non-200 status or request error.
 * Tapping share first obtains storage permissions, then captures rlAll, saves the capture and
 * hands the same bitmap to OnekeyShare.
 */
package com.example.yjf.tata.shouye.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.bean.ShareGetMoneyBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DonwloadSaveImg;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.mob.MobSDK;
import com.permissionx.guolindev.PermissionX;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareGetMoneyActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Receives the downloaded image as its background, and it is the view captured for sharing, so
     * whatever is drawn inside it ends up in the shared picture.
     */
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDesc)
    TextView tvDesc;


    /**
     * Puts the item id under the "id" extra, which initData reads back; launching the page any
     * other way sends a null id, because getStringExtra returns null for a missing extra.
     */
    public static void forWard(Context context, String id) {
        Intent intent = new Intent(context, ShareGetMoneyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        // The annotated view fields stay null until this bind runs, so the text views and rlAll
        // must not be touched before it.
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id",getIntent().getStringExtra("id"));
        // Concatenating with an empty string turns the stored value into a String whatever its
        // type, and a null becomes the text "null".
        map.put("user_id",""+ PrefUtils.getParameter("user_id"));
        // The dialog is stopped in onResourceReady, onLoadFailed, on a non-200 status or in requestError.
        showProgressDialog(false);
        HttpUtils.postHttpMessage("http://api.example:99/api/Newscenic/user_share_parameter", map, ShareGetMoneyBean.class, new RequestCallBack<ShareGetMoneyBean>() {
            @Override
            public void requestSuccess(ShareGetMoneyBean json) {
                if (json.getStatus() == 200) {
                    tvName.setText("" + json.getInfo().getTitle());
                    tvContent.setText("" + json.getInfo().getTicket_type());
                    tvDesc.setText("" + json.getInfo().getDec());

                    // Skipping both the memory and disk cache forces a fresh download every time
                    // the page opens.
                    Glide.with(ShareGetMoneyActivity.this).load("" + json.getInfo().getImg())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    rlAll.setBackground(resource);
                                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                    // The QR payload is a fixed prefix followed by a query string,
                                    // e.g. tt_number 88, scenic_id 5, id 12 gives
                                    // "Sharetoearncommission_?ta_id=88&scenic_id=5&id=12", encoded
                                    // at 300×300 px with the logo bitmap.
                                    Bitmap  qrCode = AppUtils.createQRCode("Sharetoearncommission_"+"?ta_id="+json.getInfo().getTt_number()
                                            +"&scenic_id="+json.getInfo().getScenic_id()+"&id="+json.getInfo().getId(),300,300,bm);
                                    ivImage.setImageBitmap(qrCode);
                                    stopProgressDialog();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // Without its background the QR code is still drawn.
                                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                    ivImage.setImageBitmap(AppUtils.createQRCode("Sharetoearncommission_"+"?ta_id="+json.getInfo().getTt_number()
                                            +"&scenic_id="+json.getInfo().getScenic_id()+"&id="+json.getInfo().getId(),300,300,bm));
                                    stopProgressDialog();
                                }
                            });
                } else {
                    // A reply with any status other than 200 shows a generic server-error toast
                    // and leaves the card empty.
                    stopProgressDialog();
                    showToastShort("服务器内部错误");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("服务器内部错误");
            }
        }) ;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shared_get_money;
    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.btShare,R.id.ll_common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btShare:
                // Storage access is requested first because the captured card is saved to storage;
                // PermissionX shows the reason dialog before asking and the settings dialog for
                // permanently denied permissions.
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.
                                permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((scope, deniedList) -> {
                            String message = "保存图片过程中需要获取相机和媒体权限才能正常使用";
                            scope.showRequestReasonDialog(deniedList, message, "允许", "拒绝");
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            String message = "去设置中获取使用权限";
                            scope.showForwardToSettingsDialog(deniedList, message, "允许", "拒绝");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // If any permission is denied, nothing further happens.
                            if (allGranted) {
                                // Reports the user's privacy-policy consent to MobSDK before the
                                // share is built.
                                MobSDK.submitPolicyGrantResult(true, null);
                                OnekeyShare oks = new OnekeyShare();
                                // Fixing the platform to WeChat skips the platform picker and
                                // shares straight to WeChat friends.
                                oks.setPlatform(Wechat.NAME);
                                //关闭sso授权
                                oks.disableSSOWhenAuthorize();

                                oks.setText("分享赚佣金"); //分享文本
                                oks.setTitle("分享赚佣金");

                                //获取当前View的bitmap
                                Bitmap bitmap = null;
                                try {
                                    // The capture is both saved locally and reused below as the
                                    // share image; if either step throws, the method returns
                                    // before the share sheet opens.
                                    bitmap = DonwloadSaveImg.captureView(rlAll);
                                    DonwloadSaveImg.donwloadImgBitmap(this,bitmap);
                                } catch (Throwable e) {
                                    // A failure in capture or save is reported, and the share sheet is not shown.
                                    showToastShort("图片保存失败");
                                    return;
                                }

                                oks.setImageData(bitmap);

                                oks.setCallback(new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        ToastUtil.toastShortMessage("分享成功");
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {
                                        ToastUtil.toastShortMessage("分享失败");
                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                        ToastUtil.toastShortMessage("取消分享");
                                    }
                                });
                                oks.show(ShareGetMoneyActivity.this);
                            }
                        });
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
