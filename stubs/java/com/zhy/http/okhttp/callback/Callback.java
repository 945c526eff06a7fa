// Stand-in for okhttputils 2.0.x (com.zhy.http.okhttp): the callback a request reports to; only the members this app uses.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    /** Runs on the worker thread with the raw response; its result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Main thread: the request failed, the status was not 2xx, or parsing threw. */
    public abstract void onError(Request request, Exception e);

    /** Main thread: what parseNetworkResponse returned. */
    public abstract void onResponse(T response);
}
