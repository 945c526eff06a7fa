/*
 * Mutable row for one spec detail: its name, price, cost price, weight and stock.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

public class GuiGeMIngXiBean {

    /**
     * Every value is a String, so numbers entered by the user are kept unparsed until they are
     * used.
     */
    private String mingzi;
    private String jiage;
    private String chengbenjia;
    private String zhongliang;
    private String kucun;

    public String getMingzi() {
        return mingzi;
    }

    public void setMingzi(String mingzi) {
        this.mingzi = mingzi;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getChengbenjia() {
        return chengbenjia;
    }

    public void setChengbenjia(String chengbenjia) {
        this.chengbenjia = chengbenjia;
    }

    public String getZhongliang() {
        return zhongliang;
    }

    public void setZhongliang(String zhongliang) {
        this.zhongliang = zhongliang;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }
}
