/*
 * Event carrying a message and a trends ID, plus a collect value and an is_public flag that are
 * set only through setters.
 */
package com.example.yjf.tata.base;

public class MyTrendsEvent {

    private String msg;

    public int getIs_public() {
        return is_public;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    private String trandsID;
    private String collect;
    /**
     * Stays 0, and collect stays null, until the setters run, because the constructor assigns only
     * msg and trandsID.
     */
    private int is_public;

    public MyTrendsEvent(String msg, String trandsID) {
        this.msg = msg;
        this.trandsID = trandsID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTrandsID() {
        return trandsID;
    }

    public void setTrandsID(String trandsID) {
        this.trandsID = trandsID;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

}
