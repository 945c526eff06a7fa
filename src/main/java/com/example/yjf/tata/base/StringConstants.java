/*
 * Interface fields are implicitly public static final, so these strings stay constant for every
 * caller.
 */
package com.example.yjf.tata.base;

public interface StringConstants {


    String MEIYOUSHUJU = "没有更多数据啦！";
    String checkNet = "请检查网络链接！";

    /**
     * 七牛云域名
     */
    String QiNiu= "http://cdn.imagehost.example/";
}
