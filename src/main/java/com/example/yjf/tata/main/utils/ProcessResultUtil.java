package com.example.yjf.tata.main.utils;

/**
 * 处理 startActivityForResult 结果的工具（见 ActivityResultCallback）；SplashActivity 只持有字段。
 */
public class ProcessResultUtil {
}
