/*
 * Wraps a ContentBean holding a bookList of trip rows, each with a name, an image, comment and
 * praise counts, and the author's avatar and nickname. Unlike its neighbours it has no code field,
 * so it gives no status to check.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

public class MoreLineBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Null, not empty, when absent. Check content and then bookList before iterating.
         */
        private List<MoreLineBean.ContentBean.BookListBean> bookList;

        public List<MoreLineBean.ContentBean.BookListBean> getBookList() {
            return bookList;
        }

        public static class BookListBean {
            /**
             * The counts are text, so sorting them numerically or adding to them needs parsing
             * first.
             */
            private String comment_num;
            private String praise_num;
            private String trip_img;
            private String trip_name;
            private String head_img;
            private String nick_name;

            public String getComment_num() {
                return comment_num;
            }

            public String getPraise_num() {
                return praise_num;
            }

            public String getTrip_img() {
                return trip_img;
            }

            public String getTrip_name() {
                return trip_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
