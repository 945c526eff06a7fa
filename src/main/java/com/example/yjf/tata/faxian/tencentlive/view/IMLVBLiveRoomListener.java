/*
 * Declares the room events a listener receives, and as nested interfaces the one-shot result
 * callbacks that MLVBLiveRoom's calls answer. Each result callback has an error branch carrying a
 * code and a text. In the MLVBLiveRoom shown, login, createRoom, enterRoom, getAudienceList,
 * sendRoomCustomMsg and startRemoteView answer onError with ERR_NO_ENGINE, and exitRoom answers
 * onSuccess.
 */
package com.example.yjf.tata.faxian.tencentlive.view;

import android.os.Bundle;

import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.AnchorInfo;
import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.AudienceInfo;

import java.util.ArrayList;

/** Events of a live room, and the callbacks of MLVBLiveRoom's calls. */
public interface IMLVBLiveRoomListener {

    void onError(int errorCode, String errorInfo, Bundle extraInfo);

    void onWarning(int warningCode, String warningInfo, Bundle extraInfo);

    void onDebugLog(String log);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchor);

    void onAnchorExit(AnchorInfo anchor);

    void onAudienceEnter(AudienceInfo audience);

    void onAudienceExit(AudienceInfo audience);

    /**
     * The reply to this request goes through MLVBLiveRoom.responseJoinAnchor, which takes the
     * requester's userID, an agree flag and a reason.
     */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchor);

    void onQuitRoomPK(AnchorInfo anchor);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * Unlike text messages, custom messages add cmd, matching the cmd and message arguments of
     * MLVBLiveRoom.sendRoomCustomMsg.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        /**
         * MLVBLiveRoom.exitRoom calls only onSuccess on this callback.
         */
        void onSuccess();

        void onError(int errCode, String errInfo);
    }

    interface GetAudienceListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<AudienceInfo> audienceInfos);
    }

    /**
     * MLVBLiveRoom.startRemoteView calls only onError on this callback, never onBegin or onEvent.
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
