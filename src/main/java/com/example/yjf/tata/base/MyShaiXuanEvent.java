/*
 * Mutable holder for nine string filter values: sex, start and end age, online, zhenren, same
 * city, vip, constellation and daRen. They are set either all at once through the full constructor
 * or one by one through setters, and toString lists all of them.
 */
package com.example.yjf.tata.base;

public class MyShaiXuanEvent {

    /**
     * Leaves every field null until the setters run.
     */
    public MyShaiXuanEvent() {
    }

    private String sex;
    /**
     * The ages are kept as strings, so any numeric comparison or range check must parse them
     * first.
     */
    private String start_age;
    private String end_age;
    private String online;
    private String zhenren;
    private String sameCity;
    private String vip;
    private String constellation;
    private String daRen;

    /**
     * Every parameter is a String, so arguments given in the wrong order still compile and land in
     * the wrong fields. The order follows the field declarations, from sex to daRen.
     */
    public MyShaiXuanEvent(String sex, String start_age, String end_age, String online, String zhenren, String sameCity, String vip, String constellation, String daRen) {
        this.sex = sex;
        this.start_age = start_age;
        this.end_age = end_age;
        this.online = online;
        this.zhenren = zhenren;
        this.sameCity = sameCity;
        this.vip = vip;
        this.constellation = constellation;
        this.daRen = daRen;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStart_age() {
        return start_age;
    }

    public void setStart_age(String start_age) {
        this.start_age = start_age;
    }

    public String getEnd_age() {
        return end_age;
    }

    public void setEnd_age(String end_age) {
        this.end_age = end_age;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getZhenren() {
        return zhenren;
    }

    public void setZhenren(String zhenren) {
        this.zhenren = zhenren;
    }

    public String getSameCity() {
        return sameCity;
    }

    public void setSameCity(String sameCity) {
        this.sameCity = sameCity;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDaRen() {
        return daRen;
    }

    public void setDaRen(String daRen) {
        this.daRen = daRen;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, and a null field prints as the text null. For
        // example, an event from the no-argument constructor prints sex='null', and likewise for
        // the other eight fields.
        return "MyShaiXuanEvent{" +
                "sex='" + sex + '\'' +
                ", start_age='" + start_age + '\'' +
                ", end_age='" + end_age + '\'' +
                ", online='" + online + '\'' +
                ", zhenren='" + zhenren + '\'' +
                ", sameCity='" + sameCity + '\'' +
                ", vip='" + vip + '\'' +
                ", constellation='" + constellation + '\'' +
                ", daRen='" + daRen + '\'' +
                '}';
    }
}
