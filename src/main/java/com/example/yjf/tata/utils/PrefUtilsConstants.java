/*
 * Holds string constants: three key names and a year-month-day date pattern.
 */
package com.example.yjf.tata.utils;

public interface PrefUtilsConstants {
    String MY_NICK_NAME="my_nick_name";
    String jianqieban_quanxian="jianqieban_quanxian";
    String jianqieban_quanxian_jujue_time="jqb_qx_jj_time";
    String TFORMATE_YMD = "yyyy-MM-dd";
}
