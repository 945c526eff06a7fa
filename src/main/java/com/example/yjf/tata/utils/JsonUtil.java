/*
 * Wraps one shared Gson instance so that parse failures return null instead of throwing.
 */
package com.example.yjf.tata.utils;

import com.google.gson.Gson;

/**
 * json 解析
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 把 json 解析成 Bean，解析不了时返回 null
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        try {
            // A null or empty json string also yields null.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
