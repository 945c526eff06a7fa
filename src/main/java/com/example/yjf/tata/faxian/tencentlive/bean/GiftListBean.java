package com.example.yjf.tata.faxian.tencentlive.bean;

public class GiftListBean {
    private String code;
    private String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public static class ContentBean {
        private String coin;
        private String id;
        private String img;
        private String name;
        private String svga;

        public String getCoin() {
            return coin;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSvga() {
            return svga;
        }
    }
}
