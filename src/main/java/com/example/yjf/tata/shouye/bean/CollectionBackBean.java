/*
 * Reply with an integer code and a message and no payload; neither field has a setter, so both
 * come only from outside the class.
 */
package com.example.yjf.tata.shouye.bean;
public class CollectionBackBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
