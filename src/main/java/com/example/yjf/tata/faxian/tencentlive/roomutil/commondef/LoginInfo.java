package com.example.yjf.tata.faxian.tencentlive.roomutil.commondef;

/** Who logs in to the live room service, and with which signature. */
public class LoginInfo {
    public int sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
