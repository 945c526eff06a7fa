package com.example.yjf.tata.faxian.tencentlive.roomutil.commondef;

/** A host (or co-host) in a live room. */
public class AnchorInfo {
    public String userID;
    public String userName;
}
