package com.example.yjf.tata.message.hongbao.bean;

/**
 * tt/red/robPacket.do: the outcome of opening a red packet; type 1 = received.
 */
public class LingQuBean {

    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
