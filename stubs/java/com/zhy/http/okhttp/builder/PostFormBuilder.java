// Stand-in for okhttputils 2.0.x (com.zhy.http.okhttp): the form POST builder, only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.example.yjf.tata.utils.net.ServerUrl;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class PostFormBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public RequestCall build() {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Pairs with a null key or value are skipped in this stub. The library passes every
            // pair to FormEncodingBuilder.add, which fails on a null.
            if (e.getKey() != null && e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request request = null;
        IllegalArgumentException error = null;
        // A null or malformed URL does not throw from build() here: the exception is wrapped and
        // handed to the RequestCall. The library's build() throws IllegalArgumentException for a
        // null URL.
        try {
            request = new Request.Builder().url(ServerUrl.of(url)).post(form.build()).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            error = new IllegalArgumentException("bad url: " + url, e);
        }
        return new RequestCall(request, error);
    }
}
