package com.example.yjf.tata.faxian.tencentlive.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.AnchorInfo;
import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.LoginInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The live room (Tencent MLVB), standing in for the live engine. The LiteAV live engine is not
 * available here, so this room cannot reach the live service: leaving a room always succeeds, and
 * every call that needs the engine (login, create/enter a room, play a stream, room messages, the
 * audience list) answers its callback with an error (ERR_NO_ENGINE); push-only calls (preview,
 * camera, beauty, mute) do nothing.
 */
public class MLVBLiveRoom {

    public static final int ERR_NO_ENGINE = -1;
    private static final String NO_ENGINE = "live engine not available";

    private static final MLVBLiveRoom sInstance = new MLVBLiveRoom();

    public static MLVBLiveRoom sharedInstance(Context context) {
        return sInstance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
    }

    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NO_ENGINE, NO_ENGINE);
        }
    }

    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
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
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void setCameraMuteImage(Bitmap bitmap) {
    }

    public void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
    }
}
