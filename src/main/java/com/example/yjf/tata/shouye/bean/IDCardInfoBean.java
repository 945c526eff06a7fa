/*
 * Mutable holder whose constructor takes only the name and card number. The other three fields
 * start as null and are filled only through their setters.
 */
package com.example.yjf.tata.shouye.bean;

/**
 * One ticket holder typed into an order form: name and ID-card number, plus phone and SMS code where asked.
 */
public class IDCardInfoBean {

    private String name;
    private String cardNum;
    private String telNum;
    private String codeNum;
    /**
     * jiaoyancodeNum is a separate field from codeNum, and setting one leaves the other untouched.
     */
    private String jiaoyancodeNum;

    public IDCardInfoBean(String name, String cardNum) {
        this.name = name;
        this.cardNum = cardNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNum() {
        return cardNum;
    }

    /**
     * Every setter stores its value as given, with no trimming and no format check, including on
     * the card number.
     */
    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public String getJiaoyancodeNum() {
        return jiaoyancodeNum;
    }

    public void setJiaoyancodeNum(String jiaoyancodeNum) {
        this.jiaoyancodeNum = jiaoyancodeNum;
    }
}
