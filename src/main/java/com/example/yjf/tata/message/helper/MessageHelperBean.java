package com.example.yjf.tata.message.helper;

/**
 * The JSON carried by a custom IM message. type: 0 位置, 1 分享, 2 红包, 3/4 群收款/群退款 ...;
 * the other fields belong to the type that uses them.
 */
public class MessageHelperBean {

    public int version = 1;
    public String type;
    public String send_user_id;

    // 位置
    public String title;
    public String address;
    public String latitude;
    public String longitude;

    // 分享
    public String content;
    public String fenxiang_id;
    public String fenxiang_image;
    public String fenxiang_type;

    // 群收款 / 群退款
    public String billName;
    public String order_number;
    public String avgMoney;
    public String groupId;
    public String faqiren;
    public boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFenxiang_id(String fenxiang_id) {
        this.fenxiang_id = fenxiang_id;
    }

    public void setFenxiang_image(String fenxiang_image) {
        this.fenxiang_image = fenxiang_image;
    }

    public void setFenxiang_type(String fenxiang_type) {
        this.fenxiang_type = fenxiang_type;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }
}
