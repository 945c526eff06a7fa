/*
 * Entry screen for a tapped Xiaomi push when IM may not be logged in yet. It sets up TUIKit,
 * fetches an IM signature for the stored user ID over HTTP, logs in with that signature, and only
 * after a successful login opens a one-to-one ChatActivity for the push sender. Each step runs
 * inside the previous step's callback, so the order of init, signature, login and navigation is
 * fixed. An HTTP error or a login error finishes the activity; other outcomes end without starting
 * a chat.
 */
package com.example.yjf.tata.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.receiver.BrandUtil;
import com.example.yjf.tata.faxian.tencentlive.bean.TencentUserSignBean;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ThirdPushActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_third_push;
    }

    @Override
    protected void initView() {
        // The config objects are set before TUIKit.init so that initialization receives them.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, 0 /* Tencent IM SDKAppID placeholder */, configs);
        // Requests the signature for the ID stored under "user_id" in PrefUtils, which is the same
        // ID later used to log in.
        OkHttpUtils.post().url("https://api.app.example:99/api/Timuseruig/getIMSig")
                .addParams("user_id", PrefUtils.getParameter("user_id"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                finish();
            }

            @Override
            public void onResponse(String response) {
                // A null parse result, a code other than 200, or missing content ends the flow
                // here without finishing the activity.
                TencentUserSignBean userSignBean = JsonUtil.parseJsonToBean(response, TencentUserSignBean.class);
                if (userSignBean != null) {
                    if (200 == userSignBean.getCode()) {
                        TencentUserSignBean.ContentBean contentBean = userSignBean.getContent();
                        if (contentBean != null) {
                            Log.e("赵一 消息通知", "要登录IM了");
                            String userSig = contentBean.getUserSig();
                            String name = contentBean.getNick_name();
                            // UserInfo is given the stored ID and the server nickname before
                            // login, so it already describes the current user when login succeeds.
                            UserInfo.getInstance().setUserId(PrefUtils.getParameter("user_id"));
                            UserInfo.getInstance().setName(name);
                            Log.e("赵一 消息通知", "准备登录IM了");
                            TUIKit.login(PrefUtils.getParameter("user_id"), userSig, new IUIKitCallBack() {

                                @Override
                                public void onError(String module, final int code, final String desc) {
                                    Log.e("赵一 消息通知", "登录失败");
                                    finish();
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    Log.e("赵一 消息通知", "登录成功了");
                                    Intent intent = null;
                                    Bundle bundle = ThirdPushActivity.this.getIntent().getExtras();
                                    // Navigation happens only on Xiaomi devices whose Intent has
                                    // extras. The MiPushMessage "ext" extra is parsed directly as
                                    // a MessageInfo, not as the wrapped container that
                                    // OfflineMessageDispatcher expects.
                                    if(BrandUtil.isBrandXiaoMi() && bundle != null){
                                        MiPushMessage message= (MiPushMessage) bundle.getSerializable("key_message");
                                        if (message != null ){
                                            String ext = message.getExtra().get("ext").toString();
                                            LogUtil.i("赵一离线 xiaomi",ext);
                                            Gson gson = new Gson();
                                            MessageInfo info = gson.fromJson(ext,MessageInfo.class);
                                                LogUtil.i("赵一离线 xiaomi",info == null ? "null" : info.getFromUser()+"__"+info.toString());
                                                if (info!=null){
                                                    intent = new Intent(ThirdPushActivity.this, ChatActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    ChatInfo chatInfo = new ChatInfo();
                                                    // The chat is opened as a C2C conversation, with the
                                                    // sender from getFromUser as its ID.
                                                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                                    chatInfo.setId(info.getFromUser());
                                                    chatInfo.setChatName("1111");
                                                    LogUtil.i("赵一离线 xiaomi",info.getFromUser()+"__"+info.toString());
                                                    intent.putExtra("chatInfo", chatInfo);
                                                    ThirdPushActivity.this.startActivity(intent);
                                                    // The activity is finished only after the chat has
                                                    // started, so it does not stay under the chat.
                                                    finish();
                                                }
                                        }
                                    }
                                }
                            });
                        }
                    }

                }
            }
        });
    }

    /**
     * No data loading or listeners are set up here, since all the work starts in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
