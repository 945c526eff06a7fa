package com.example.yjf.tata.base;

/**
 * EventBus 通用事件：msg 是事件名，data 是附带的字符串数据。
 */
public class MyEvent {

    private String mMsg;
    private String data;

    public MyEvent(String msg) {
        this.mMsg = msg;
    }

    public MyEvent(String msg, String data) {
        this.mMsg = msg;
        this.data = data;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getData() {
        return data;
    }
}
