package com.example.yjf.tata.xiaoxi.bean;

/**
 * A link shared in a chat message (held as the message's object).
 */
public class Link {

    private String url;

    public String getUrl() {
        return url;
    }
}
