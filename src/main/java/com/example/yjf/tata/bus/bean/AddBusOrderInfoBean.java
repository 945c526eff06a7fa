/*
 * Read-only holder for an add-bus-order reply: a status code plus a nested content object carrying
 * the order number.
 */
package com.example.yjf.tata.bus.bean;

public class AddBusOrderInfoBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
