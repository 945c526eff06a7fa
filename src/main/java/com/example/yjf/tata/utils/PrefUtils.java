/*
 * Reads and writes one private SharedPreferences file named "config". Methods taking a Context use
 * the caller's context, while the parameter and list methods use App.context, so App.context must
 * be set before those are called. Lists are stored as Gson JSON strings under their key and parsed
 * back through AppUtils.getObjectList. Every write uses apply(), so the new value is visible to
 * later reads at once while the disk write happens in the background.
 */
package com.example.yjf.tata.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yjf.tata.App;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 工具：所有键都存在同一个文件里，getParameter/putParameter 与 getString/putString 读写的是同一份数据。
 */
public class PrefUtils {

    private static final String NAME = "config";

    private static SharedPreferences getSp(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context ctx, String key, String defValue) {
        return getSp(ctx).getString(key, defValue);
    }

    public static void putString(Context ctx, String key, String value) {
        getSp(ctx).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return getSp(ctx).getBoolean(key, defValue);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        getSp(ctx).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context ctx, String key, int defValue) {
        return getSp(ctx).getInt(key, defValue);
    }

    public static void putInt(Context ctx, String key, int value) {
        getSp(ctx).edit().putInt(key, value).apply();
    }

    public static void remove(Context ctx, String key) {
        getSp(ctx).edit().remove(key).apply();
    }

    public static void clear(Context ctx) {
        // Removes every key in the "config" file, including those written through the parameter
        // and list methods.
        getSp(ctx).edit().clear().apply();
    }

    /**
     * 读取字符串参数，没有时返回 ""
     */
    public static String getParameter(String key) {
        // Uses App.context, so it reads the same file as getString(ctx, key, "").
        return getSp(App.context).getString(key, "");
    }

    public static void putParameter(String key, String value) {
        getSp(App.context).edit().putString(key, value).apply();
    }

    /**
     * 以 json 保存一个列表
     */
    public static <T> void putListData(String key, List<T> list) {
        getSp(App.context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * 读取 putListData 保存的列表，没有时返回空列表
     */
    public static <T> ArrayList<T> getListData(String key, Class<T> cls) {
        // The result is copied into a new ArrayList, so the caller can add to or remove from it
        // whatever kind of List getObjectList returns.
        return new ArrayList<>(AppUtils.getObjectList(getSp(App.context).getString(key, ""), cls));
    }

    /**
     * Stores the same JSON form as putListData, so getListData and getStrListValue can read the
     * value back.
     */
    public static void putStrListValue(Context ctx, String key, List<String> list) {
        getSp(ctx).edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static List<String> getStrListValue(Context ctx, String key) {
        // ctx is not used; the read goes through App.context, and because the file is the same it
        // finds what putStrListValue stored.
        return getListData(key, String.class);
    }
}
