/*
 * Holds the red-packet detail response: a status code and content with the packet name, a type
 * flag and the sender's level, sex, avatar and nickname, all as strings.
 */
package com.example.yjf.tata.message.hongbao.bean;

/**
 * tt/red/redPacketDetail.do: a red packet (红包) and its sender; type 1 = already received by me.
 */
public class RedPacketDetailBean {

    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String bill_name;
        /**
         * The detail screen treats only "1" as received; level and sex are carried here but not
         * read there.
         */
        private String type;
        private String level;
        private String sex;
        private String head_img;
        private String nick_name;

        public String getBill_name() {
            return bill_name;
        }

        public String getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }

        public String getSex() {
            return sex;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
