/*
 * Groups three public string constants for list, picture-in-picture and seamless modes in a class
 * that cannot be subclassed.
 */
package com.example.yjf.tata.faxian;

public final class Tag {
    public static final String LIST = "list";               //列表
    public static final String PIP = "pip";                 //画中画
    public static final String SEAMLESS = "seamless";       //无缝切
}
