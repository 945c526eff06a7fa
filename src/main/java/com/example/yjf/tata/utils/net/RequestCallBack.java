package com.example.yjf.tata.utils.net;

/**
 * 网络请求回调（HttpUtils 在主线程回调）
 */
public interface RequestCallBack<T> {

    /**
     * 请求成功，json 已解析成调用者给的 Bean
     */
    void requestSuccess(T json);

    /**
     * 请求失败
     *
     * @param errorMsg  错误信息
     * @param errorType 错误类型，见 HttpUtils.ERROR_*
     */
    void requestError(String errorMsg, int errorType);
}
