package com.example.yjf.tata.xiaoxi.utils;

import android.content.Context;
import android.widget.EditText;

/**
 * Writes a picked emotion into the chat's input field. The chat has no emotion grid to pick from,
 * so nothing is written.
 */
public class GlobalOnItemClickManagerUtils {

    private static final GlobalOnItemClickManagerUtils instance = new GlobalOnItemClickManagerUtils();

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        return instance;
    }

    public void attachToEditText(EditText editText) {
    }
}
