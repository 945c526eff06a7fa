/*
 * Parsed answer for one group refund: code and msg, plus content with the avatar, bill name,
 * total, receiver count and one entry per receiver. All amounts and the count are held as strings,
 * so any arithmetic needs parsing by the caller. There are no setters, so values stay as parsed.
 */
package com.example.yjf.tata.message.qunshou_tui.bean;

import java.util.List;

/**
 * tt/red/refundDetail.do: a group refund (群退款) and who receives what.
 */
public class RefundDetailBean {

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
        private String headImg;
        private String bill_name;
        private String total_price;
        /**
         * A count held as text. It is not computed from recieveList here, so the two are only as
         * consistent as the server sends them.
         */
        private String recieveNum;
        private List<RecieveListBean> recieveList;

        public String getHeadImg() {
            return headImg;
        }

        public String getBill_name() {
            return bill_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getRecieveNum() {
            return recieveNum;
        }

        public List<RecieveListBean> getRecieveList() {
            return recieveList;
        }

        /**
         * One receiver of the refund, with that receiver's avatar, nickname and amount as text.
         */
        public static class RecieveListBean {
            private String head_img;
            private String nick_name;
            private String person_price;

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPerson_price() {
                return person_price;
            }
        }
    }
}
