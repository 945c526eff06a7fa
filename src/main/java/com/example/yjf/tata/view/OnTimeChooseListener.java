package com.example.yjf.tata.view;

/**
 * 选择时间的回调，time 形如 yyyy-MM-dd HH:mm
 */
public interface OnTimeChooseListener {
    void OnChang(String time);
}
