/*
 * Holds the addresses for the praise, collect and comment status requests, each formed by
 * appending a path to one shared base address.
 */
package com.example.yjf.tata.base;

public interface HttpUrl {
    static final String BASE_PHP_URL = "http://api.app.example:99/api/";

    final static String praise = BASE_PHP_URL + "Home/praise";
    final static String collect = BASE_PHP_URL + "Home/collect";
    final static String comment_status = BASE_PHP_URL + "Scenic/comment_status";
}
