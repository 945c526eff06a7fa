/*
 * Reply with a code, a message and a content block holding an order number and an id, both
 * Strings. content stays null when the reply omits it, so check it before reading either.
 */
package com.example.yjf.tata.shouye.bean;
public class GetOrderNumberBean {

    private int code;
    private GetOrderNumberBean.ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public GetOrderNumberBean.ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private String order_number;
        private String id;

        public String getOrder_number() {
            return order_number;
        }

        public String getId() {
            return id;
        }
    }
}
