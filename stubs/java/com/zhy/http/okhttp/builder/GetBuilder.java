// Stand-in for okhttputils 2.0.x (com.zhy.http.okhttp): the GET builder, only the members this app calls.
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.squareup.okhttp.Request;
import com.example.yjf.tata.utils.net.ServerUrl;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestCall build() {
        Request request = null;
        IllegalArgumentException error = null;
        // A null or malformed URL does not throw from build() here: the exception is wrapped and
        // handed to the RequestCall. The library's build() throws IllegalArgumentException for a
        // null URL.
        try {
            StringBuilder full = new StringBuilder(ServerUrl.of(url));
            char sep = full.indexOf("?") < 0 ? '?' : '&';
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    full.append(sep).append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
                    sep = '&';
                }
            }
            request = new Request.Builder().url(full.toString()).get().build();
        } catch (IllegalArgumentException | NullPointerException e) {
            error = new IllegalArgumentException("bad url: " + url, e);
        }
        return new RequestCall(request, error);
    }
}
