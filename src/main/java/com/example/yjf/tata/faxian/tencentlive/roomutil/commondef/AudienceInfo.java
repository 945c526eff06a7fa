package com.example.yjf.tata.faxian.tencentlive.roomutil.commondef;

/** A viewer in a live room. */
public class AudienceInfo {
    public String userAvatar;
}
