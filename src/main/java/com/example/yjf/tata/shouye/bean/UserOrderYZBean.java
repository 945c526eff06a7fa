/*
 * Keeps an int status and a String id, each exposed through a getter only.
 */
package com.example.yjf.tata.shouye.bean;
public class UserOrderYZBean {

    private int status;
    private String id;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
