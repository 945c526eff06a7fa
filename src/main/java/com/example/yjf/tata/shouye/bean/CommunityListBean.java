/*
 * Builds one page of community posts from the outer code and msg and the data wrapper around the
 * post list. DataBeanX implements the adapter library's MultiItemEntity, so a multi-type list
 * adapter calls getItemType on each post to choose its row layout. The only logic in the file is
 * that choice; every other member just returns its stored value.
 */
package com.example.yjf.tata.shouye.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 约拍社区列表（Articlebanner/articlecommunity）：data.data 是一页帖子
 */
public class CommunityListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no inner data array, so a caller must check it before looping
         * over the posts.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * 一条帖子；有视频的按视频条目（4）显示，否则按图文条目（5）
         */
        public static class DataBeanX implements MultiItemEntity {

            private String id;
            private String avatar;
            private String nickname;
            private String content;
            private String createtime;
            private List<String> images;
            private String video_file;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public List<String> getImages() {
                return images;
            }

            public String getVideo_file() {
                return video_file;
            }

            @Override
            public int getItemType() {
                // Null and the empty string both count as no video. A null path gives 5, "" gives
                // 5, and any non-empty path such as "a.mp4" gives 4.
                return video_file == null || video_file.isEmpty() ? 5 : 4;
            }
        }
    }
}
