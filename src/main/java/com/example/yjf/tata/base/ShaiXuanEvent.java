/*
 * Carries six string values in one object: a state, sheng, shi, an age range and a sex. The
 * constructor sets all six and each has a getter and a setter. Nothing is checked, so any value
 * may be null or empty.
 */
package com.example.yjf.tata.base;

public class ShaiXuanEvent {

    private String tv_state;
    private String sheng;
    private String shi;
    /**
     * Both age bounds stay as plain strings. Nothing here parses them or checks that the start is
     * not above the end.
     */
    private String et_start_age;
    private String et_end_age;
    private String sex;

    public ShaiXuanEvent(String tv_state, String sheng, String shi, String et_start_age, String et_end_age, String sex) {
        this.tv_state = tv_state;
        this.sheng = sheng;
        this.shi = shi;
        this.et_start_age = et_start_age;
        this.et_end_age = et_end_age;
        this.sex = sex;
    }

    public String getTv_state() {
        return tv_state;
    }

    public void setTv_state(String tv_state) {
        this.tv_state = tv_state;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getEt_start_age() {
        return et_start_age;
    }

    public void setEt_start_age(String et_start_age) {
        this.et_start_age = et_start_age;
    }

    public String getEt_end_age() {
        return et_end_age;
    }

    public void setEt_end_age(String et_end_age) {
        this.et_end_age = et_end_age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
