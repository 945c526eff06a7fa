/*
 * Holds two ints, code and content, both 0 when nothing set them.
 */
package com.example.yjf.tata.faxian.bean;

public class LookDeleteBean {
    private int code;
    private int content;

    public int getCode() {
        return code;
    }

    public int getContent() {
        return content;
    }
}
