package com.example.yjf.tata.xiaoxi.utils;

import android.content.Context;
import android.widget.EditText;

/**
 * Holds the chat's input field, where a picked emotion is written.
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    private GlobalOnItemClickManagerUtils(Context context) {
    }

    public static synchronized GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }
}
