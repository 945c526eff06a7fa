/*
 * Event object carrying a message string, optional search text and an optional IM user info as
 * sender. Fields not passed to the chosen constructor stay null.
 */
package com.example.yjf.tata.base;

import com.tencent.imsdk.v2.V2TIMUserInfo;

public class MyIMEvent {

    private String mMsg;
    private String Search_content;
    private V2TIMUserInfo sender;

    public V2TIMUserInfo getSender() {
        return sender;
    }

    public MyIMEvent(String mMsg, String search_content, V2TIMUserInfo sender) {
        this.mMsg = mMsg;
        Search_content = search_content;
        this.sender = sender;
    }

    /**
     * Of the three fields, only sender has a setter and can change after construction.
     */
    public void setSender(V2TIMUserInfo sender) {
        this.sender = sender;
    }

    public MyIMEvent(String msg) {
        this.mMsg = msg;
    }

    public MyIMEvent(String msg, String search_content) {
        this.mMsg = msg;
        this.Search_content = search_content;
    }

    public String getMsg() {
        return this.mMsg;
    }

    /**
     * Returns the search content given to the two- or three-argument constructor. After the
     * one-argument constructor it returns null.
     */
    public String getData() {
        return this.Search_content;
    }

}
