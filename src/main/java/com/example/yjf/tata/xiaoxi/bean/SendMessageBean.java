package com.example.yjf.tata.xiaoxi.bean;

/**
 * tt/tt_travel/insertchatdetails.do: code 200 when the message was stored.
 */
public class SendMessageBean {

    private int code;

    public int getCode() {
        return code;
    }
}
