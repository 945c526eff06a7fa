/*
 * Plain holder for one traveller's name and card number, readable through getters only.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 出行人
 */
public class GoInfoBean {

    private String name;
    private String cardNum;

    public String getName() {
        return name;
    }

    public String getCardNum() {
        return cardNum;
    }
}
