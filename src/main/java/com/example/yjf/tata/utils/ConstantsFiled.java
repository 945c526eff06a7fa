/*
 * Shared string constants plus one flag. The first group holds Chinese prompts shown when
 * real-name details are missing or a membership is missing or expired. Three fields hold web page
 * addresses, and the last group holds plain keys whose values equal their own names.
 */
package com.example.yjf.tata.utils;

public class ConstantsFiled {
    public static String weishiming="您还没有填写实名信息,请先实名!";
    public static String faquan_weishiming="您还没有填写实名信息,无法发布动态!";
    public static String qiangpiao_weishiming="您还没有填写实名信息,无法预约!";
    public static String qiaopiao_weishiming="您还没有填写实名信息,无法抢票!";
    public static String buy_weishiming="您还没有填写实名信息,无法购票!";
    public static String privacy_rule_address="http://company.example/policy/ttprivacypolicy.html";
    public static String privacy_vip_address="http://gzh.company.example/h5-tx/";
    public static String qiaopiao_tips="您还不是会员,无法抢票!";
    public static String qiangpiao_tips="您还不是会员,无法预约!";
    public static String qiangpiao_huiyuan="您还不是会员,请先开通!";
    public static String faquan_tips="您还不是会员,无法发布动态!";
    public static String qiangpiao_tips_xufei="您的会员已到期,请先续费!";
    public static String buy_tips="您还不是会员,无法购票!";
    public static String fuwuxieyi="http://tt.service.example:89/wap/agreement/member_rule";

    public static String home_search="home_search";
        public static  String EVENT_KUAIDI="event_kuaidi";
    public static  String FaHuo_KUAIDI="fahuo_kuaidi";
    public static  String cur_idcard_name="cur_idcard_name";
    public static  String cur_idcard_num="cur_idcard_num";
    /**
     * None of these fields is final, so any code can reassign them; can_upload is the only
     * boolean, a process-wide flag that any caller can read and change.
     */
    public static boolean can_upload=true;
    public static  String longitude="longitude";
    public static  String latitude="latitude";

}
