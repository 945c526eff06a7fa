/*
 * Carries one message entry as seven independent strings: the sender's nick_name and user_id, the
 * message text, and a gift's gift_id, gift_coin, gift_type and gift_img. Every field has a setter
 * and nothing is checked, so any field a caller never sets stays null.
 */
package com.example.yjf.tata.faxian.bean;

public class ZhiBoMessageTypeBean {
    private String gift_id;
    private String nick_name;
    private String user_id;
    private String message;
    /**
     * The coin amount is text; parse it before doing arithmetic, and expect a
     * NumberFormatException on a blank or non-numeric value.
     */
    private String gift_coin;
    private String gift_type;
    private String gift_img;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGift_coin() {
        return gift_coin;
    }

    public void setGift_coin(String gift_coin) {
        this.gift_coin = gift_coin;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }
}
