package com.example.yjf.tata.xiaoxi.bean;

/**
 * tt/message/selectfans.do: the follow relation with the chat partner; each_type 1 one-way, 2 mutual, 3 blocked.
 */
public class SelectFansBean {

    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String each_type;

        public String getEach_type() {
            return each_type;
        }
    }
}
