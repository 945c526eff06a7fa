/*
 * Reply with a code and a data block holding list, whose ListBean items carry title, shop, media
 * and link fields plus a type. Each item may nest a bannerlist of BannerlistBean entries, each
 * with its own img, type_class, scenic_id and url. Every level is read-only, and every getter
 * returns the stored reference. A null at any level (data, list or bannerlist) therefore stops a
 * chained call such as getData().getList() with a NullPointerException.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class HomeProductIndexBean {

    private int code;
    private HomeProductIndexBean.DataBean data;

    public int getCode() {
        return code;
    }

    public HomeProductIndexBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HomeProductIndexBean.DataBean.ListBean> list;

        public List<HomeProductIndexBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String shop_name;
            private String browse;
            /**
             * type is a String, so a caller that branches on it compares text, and a null type
             * matches no case.
             */
            private String type;
            /**
             * Width and height are Strings, so sizing a view from them means parsing both. An
             * aspect ratio computed as width divided by height breaks when height parses to 0.
             */
            private String width;
            private String height;
            /**
             * Stays null if the item has no bannerlist, so check it before iterating the nested
             * entries.
             */
            private List<HomeProductIndexBean.DataBean.ListBean.BannerlistBean> bannerlist;
            private String img;
            private String shop_img;
            private String dex_img;
            private String video;
            private String scenic_id;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getBrowse() {
                return browse;
            }

            public String getType() {
                return type;
            }

            public String getWidth() {
                return width;
            }

            public String getHeight() {
                return height;
            }

            public List<HomeProductIndexBean.DataBean.ListBean.BannerlistBean> getBannerlist() {
                return bannerlist;
            }

            public String getImg() {
                return img;
            }

            public String getShop_img() {
                return shop_img;
            }

            public String getDex_img() {
                return dex_img;
            }

            public String getVideo() {
                return video;
            }

            public String getScenic_id() {
                return scenic_id;
            }

            public String getUrl() {
                return url;
            }

            public static class BannerlistBean {

                private String img;
                private String type_class;
                private String scenic_id;
                private String url;

                public String getImg() {
                    return img;
                }

                public String getType_class() {
                    return type_class;
                }

                public String getScenic_id() {
                    return scenic_id;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
