/*
 * Carries a code and a list of room rows, each a room_type and a price as text. The list can be
 * null.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

public class HotelInfoDiaBean {
    private int code;
    private List<HotelInfoDiaBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<HotelInfoDiaBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String room_type;
        private String price;

        public String getRoom_type() {
            return room_type;
        }

        public String getPrice() {
            return price;
        }
    }
}
