/*
 * Pairs a sender name with a message text; with no setters both are fixed at construction, and the
 * empty constructor leaves both null.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

public class TextChatMsg {
    private String name;
    private String msg;

    public TextChatMsg() {
    }

    public TextChatMsg(String name, String msg) {
        this.name = name;
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
