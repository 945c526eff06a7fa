/*
 * Bottom sheet that shares a snapshot of a caller-supplied view to one of two share platforms. The
 * constructor stores the view to capture (rlAll) and an optional outer AlertDialog. onClick maps
 * the cancel button to dismiss, and maps the two share buttons to commonShare with Wechat.NAME or
 * WechatMoments.NAME. commonShare renders the view to a Bitmap, saves it through DonwloadSaveImg
 * and hands it to OnekeyShare. It then opens the share UI and closes both this sheet and the outer
 * dialog.
 */
package com.example.yjf.tata.utils;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.yjf.tata.R;
import com.mob.MobSDK;

import java.util.HashMap;

public class BottomShareImageDialog extends BaseBottomDialogFragment {
    /**
     * View that is rendered into the shared image; it is captured at the moment a share button is
     * tapped.
     */
    private View rlAll;
    /**
     * Outer dialog that is closed once sharing starts; it may be null, and every use checks for
     * that.
     */
    private AlertDialog dialog01;
    public BottomShareImageDialog(View rlAll, AlertDialog dialog01){
        this.rlAll=rlAll;
        this.dialog01=dialog01;
    }
    @OnClick({R.id.ivCancel, R.id.tvWeChat, R.id.tvWeChatComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.tvWeChat://微信
                commonShare(Wechat.NAME);
                break;
            case R.id.tvWeChatComment://朋友圈
                commonShare(WechatMoments.NAME);
                break;
            default:
                break;
        }
    }
    /**
     * The capture must succeed before show. Any Throwable from capturing or saving ends the
     * share early, so no share UI opens.
     */
    private void commonShare(String name){
        // Reports the privacy-policy consent to MobSDK as granted before the share request is
        // built.
        MobSDK.submitPolicyGrantResult(true, null);
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(name);
        oks.disableSSOWhenAuthorize();
        oks.setText("分享海报");
        oks.setTitle("沓沓-海报分享");
        Bitmap bpmp = null;
        try {
            bpmp = DonwloadSaveImg.captureView(rlAll);
            DonwloadSaveImg.donwloadImgBitmap(getActivity(),bpmp);
            oks.setImageData(bpmp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        // All three outcomes only dismiss dialog01; each one repeats the null check because the
        // sheet can be built without an outer dialog.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (dialog01!=null){
                    dialog01.dismiss();
                }
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (dialog01!=null){
                    dialog01.dismiss();
                }
            }
            @Override
            public void onCancel(Platform platform, int i) {
                if (dialog01!=null){
                    dialog01.dismiss();
                }
            }
        });
        oks.show(getActivity());
        // dialog01 is also dismissed right after show, so each callback dismisses it a second time
        // when it fires.
        if (dialog01!=null){
            dialog01.dismiss();
        }
        dismiss();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.layout_share_imgge;
    }
    @Override
    protected void initData() {
    }
}
