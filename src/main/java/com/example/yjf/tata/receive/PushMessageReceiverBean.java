package com.example.yjf.tata.receive;

/**
 * A push message's payload; its content is a rescue (help) request: id, title and the reward offered.
 */
public class PushMessageReceiverBean {

    public static class ContentBean {

        private String id;
        private String title;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
