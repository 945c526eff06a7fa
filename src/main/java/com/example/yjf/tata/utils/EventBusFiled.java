/*
 * Named string tags gathered in an interface, so their fields are implicitly public, static and
 * final. The values are either lowercase ASCII keys or short Chinese phrases, and all twenty are
 * distinct. Any new tag must differ from the others so that no two tags compare equal.
 */
package com.example.yjf.tata.utils;

public interface EventBusFiled {
    String faxian_fragment_change="faxian_fragment_change";
    String SEARCH_GOODS="搜索商品";
    String faxian_fragment_change2="faxian_fragment_change2";
    String DONGTAI_FABU="发布动态";
    String DONGTAI_ZAN="动态点赞或取消";
    String COLLCET="收藏或取消";
    String DONGTAI_DELETE="删除自己动态";
    String SEARCH_ORDER="搜索订单";
    String REFRESH_ORDER="刷新小店订单";
    String DONGTAI_ZHIBO_STATE="动态直播状态改变";//动态直播状态改变
    String Rent_TICKET_REFUND="rent_ticket_refund";
    String DONGTAI_IS_PUBLIC="修改动态权限";
    String BUS_TICKET_REFUND="bus_ticket_refund";
    String SHOW_PROGRESS="show_progress";
    String STOP_PROGRESS="stop_progress";
    String VIDEO_PAUSE="video_pause";
    String VIDEO_JINGYIN="video_jingyin";
    String VIDEO_RESUME="video_resume";
    String SIGHT_SPOT_COLLECT="sight_spot_collect";
    String REFRESH_CHENGKE_INFO="refresh_chengke_info";
}
