package com.example.yjf.tata.faxian.tencentlive.bean;

public class SendGiftBean {
    private int theSendGiftSize;
    private String giftImg;
    private String userName;
    private String giftName;
    private int theGiftCount;
    private String theGiftId;
    private String theUserId;

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    public String getTheGiftId() {
        return theGiftId;
    }

    public String getTheUserId() {
        return theUserId;
    }
}
