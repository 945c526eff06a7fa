package com.example.yjf.tata.utils.net;

/**
 * 接口地址的唯一出口：系统属性 tata.server（如 http://127.0.0.1:8080）设置时，
 * 所有请求都发往这台机器上的后台替身（stubs/server），保留路径和查询参数；
 * 未设置时地址原样返回。HttpUtils 和 OkHttpUtils 都经过这里。
 */
public class ServerUrl {

    public static final String PROPERTY = "tata.server";

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        // With the property unset or empty, or a null url, nothing is rewritten.
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        String trimmed = url.trim();
        String lower = trimmed.toLowerCase();
        // Relative paths and other schemes are returned untouched.
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        int hostStart = trimmed.indexOf("://") + 3;
        int cut = trimmed.length();
        // The host ends at the first '/', '?' or '#' after "://"; everything from there on is
        // kept.
        for (char c : new char[]{'/', '?', '#'}) {
            int i = trimmed.indexOf(c, hostStart);
            if (i >= 0 && i < cut) {
                cut = i;
            }
        }
        String rest = trimmed.substring(cut);
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + rest;
    }
}
