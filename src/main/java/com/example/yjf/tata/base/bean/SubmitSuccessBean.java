package com.example.yjf.tata.base.bean;

/**
 * 只关心是否提交成功的返回（如 Rescue/up_equipment）
 */
public class SubmitSuccessBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
