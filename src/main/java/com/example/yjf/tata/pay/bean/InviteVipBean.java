/*
 * Answer to binding an inviter, holding only a status and msg.
 */
package com.example.yjf.tata.pay.bean;

/**
 * tatapublic/invitMember：开通会员后绑定邀请人
 */
public class InviteVipBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
