/*
 * Holds the login response: a status code, a message and a content object with the user's id,
 * tt_number, nickname, avatar and phone. The login screen saves content only when the code is 200
 * and content is present; otherwise it shows the message.
 */
package com.example.yjf.tata.main;

/**
 * Userinfo/land 的返回：登录用户的信息
 */
public class LoginBean {

    private int code;
    private String msg;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String user_id;
        private String tt_number;
        private String nick_name;
        private String head_img;
        private String user_phone;

        public String getUser_id() {
            return user_id;
        }

        public String getTt_number() {
            return tt_number;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
