/*
 * Sends form POST and GET requests through one shared OkHttp client and turns the JSON reply into
 * a class the caller names, using Gson. Each public method builds a Request and passes it to send,
 * which runs it asynchronously. send parses the body through JsonUtil and posts either
 * requestSuccess or requestError to the main thread, so callbacks may touch views. Failures are
 * sorted into ERROR_NET, ERROR_SERVER and ERROR_PARSE.
 */
package com.example.yjf.tata.utils;

import android.os.Handler;
import android.os.Looper;

import com.example.yjf.tata.base.AppUrl;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.utils.net.ServerUrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：表单 POST / GET，返回的 json 用 Gson 解析成调用者给的 Bean，结果在主线程回调
 */
public class HttpUtils {

    /** 连接服务器失败 */
    public static final int ERROR_NET = 1;
    /** 服务器返回错误码 */
    public static final int ERROR_SERVER = 2;
    /** 返回内容解析失败 */
    public static final int ERROR_PARSE = 3;

    /** 身份证实名校验 */
    public static final String CHECK_ID_CARD = AppUrl.BASE_PHP_URL_NEW_ZHANGRUI + "Idcard/check";

    /**
     * Created on first use by client() and then shared by every request.
     */
    private static OkHttpClient client;
    private static Handler handler;

    /**
     * Synchronized so that concurrent first calls build only one client. Timeouts are 15 s to
     * connect and 20 s to read or write.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            // Bound to the main looper, so posted Runnables run on the UI thread.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * POST 表单请求
     */
    public static <T> void postHttpMessage(String url, Map<String, ?> params, final Class<T> clazz, final RequestCallBack<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Entries with a null key or value are dropped. Other values are sent through
                // String.valueOf, so Integer 5 becomes "5".
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request request;
        try {
            // The url passes through ServerUrl.of before OkHttp parses it. A malformed url makes
            // url() throw, which is reported as ERROR_NET without sending anything.
            request = new Request.Builder().url(ServerUrl.of(url)).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            error(callBack, "连接服务器失败", ERROR_NET);
            return;
        }
        send(request, clazz, callBack);
    }

    /**
     * GET 请求
     */
    public static <T> void getHttpMessage(String url, final Class<T> clazz, final RequestCallBack<T> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(ServerUrl.of(url)).get().build();
        } catch (IllegalArgumentException e) {
            error(callBack, "连接服务器失败", ERROR_NET);
            return;
        }
        send(request, clazz, callBack);
    }

    /**
     * 校验姓名和身份证号是否一致
     */
    public static void checkIDCard(String name, String idCard, RequestCallBack<IDCardBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idcard", idCard);
        // The reply is parsed into IDCardBean and delivered like any other POST result.
        postHttpMessage(CHECK_ID_CARD, params, IDCardBean.class, callBack);
    }

    private static <T> void send(Request request, final Class<T> clazz, final RequestCallBack<T> callBack) {
        // enqueue runs on OkHttp's worker threads, so every outcome below is posted back to the
        // main thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callBack, "连接服务器失败", ERROR_NET);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body can be read only once. Reading it inside the try lets the finally
                    // close the response on every path.
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    error(callBack, "连接服务器失败", ERROR_NET);
                    return;
                } finally {
                    response.close();
                }
                // isSuccessful only reads the status code, so it still works after close. Any code
                // outside 200 to 299 becomes ERROR_SERVER.
                if (!response.isSuccessful()) {
                    error(callBack, "服务器内部错误", ERROR_SERVER);
                    return;
                }
                final T bean = JsonUtil.parseJsonToBean(body, clazz);
                // JsonUtil returns null for malformed JSON, and Gson gives null for an empty body;
                // both are reported as ERROR_PARSE.
                if (bean == null) {
                    error(callBack, "服务器内部错误", ERROR_PARSE);
                    return;
                }
                handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null callBack, the result is simply dropped.
                        if (callBack != null) {
                            callBack.requestSuccess(bean);
                        }
                    }
                });
            }
        });
    }

    /**
     * Every failure path goes through here, so errors also reach the callback on the main thread.
     */
    private static void error(final RequestCallBack<?> callBack, final String msg, final int type) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.requestError(msg, type);
                }
            }
        });
    }
}
