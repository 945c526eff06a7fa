/*
 * Stores one gift display entry whose user, gift, names, image and stay time are fixed at
 * construction, with only theGiftCount changeable afterwards. clone makes a copy whose count can
 * then be set apart from the original.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

/**
 * A gift shown in the live room's RewardLayout: who sent which gift, how many at once, and how long it stays.
 */
public class SendGiftBean implements Cloneable {
    private int theUserId;
    private int theGiftId;
    private String userName;
    private String giftName;
    private String giftImg;
    private long theGiftStay;
    /**
     * No setter exists, so the size per send is always 1.
     */
    private int theSendGiftSize = 1;
    /**
     * Stays 0 until setTheGiftCount is called.
     */
    private int theGiftCount;

    public SendGiftBean(int userId, int giftId, String userName, String giftName, String giftImg, long stay) {
        this.theUserId = userId;
        this.theGiftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.theGiftStay = stay;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public int getTheGiftId() {
        return theGiftId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public long getTheGiftStay() {
        return theGiftStay;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    /**
     * Object.clone copies every field; since they are primitives and Strings, the copy shares
     * nothing mutable. Implementing Cloneable keeps super.clone from throwing, though the throws
     * clause stays declared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
