package com.example.yjf.tata.faxian.tencentlive.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.AnchorInfo;
import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.LoginInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The live room (Tencent MLVB), standing in for the live engine. The LiteAV live engine is not
 * available here, so this room cannot reach the live service: it keeps the room state it is given,
 * leaving a room always succeeds, and every call that needs the engine (login, create/enter a room,
 * play a stream, room messages, the audience list) answers its callback with an error
 * (ERR_NO_ENGINE); push-only calls (preview, camera, beauty, mute) just keep their settings.
 */
public class MLVBLiveRoom {

    public static final int ERR_NO_ENGINE = -1;
    private static final String NO_ENGINE = "live engine not available";

    private static MLVBLiveRoom sInstance;

    private IMLVBLiveRoomListener mListener;
    private LoginInfo mLoginInfo;
    private String mRoomID;
    private boolean mMuteLocalAudio;
    private boolean mFrontCamera = true;

    private MLVBLiveRoom(Context context) {
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context);
        }
        return sInstance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.mListener = listener;
    }

    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        mLoginInfo = loginInfo;
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        mRoomID = roomID;
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        mRoomID = roomID;
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        mRoomID = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
    }

    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
    }

    public void kickoutJoinAnchor(String userID) {
    }

    public void responseJoinAnchor(String userID, boolean agree, String reason) {
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void muteLocalAudio(boolean mute) {
        mMuteLocalAudio = mute;
    }

    public void setCameraMuteImage(Bitmap bitmap) {
    }

    public void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
    }
}
