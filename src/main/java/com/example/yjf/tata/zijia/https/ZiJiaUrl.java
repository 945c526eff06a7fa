/*
 * Holds the endpoint URLs used by ZiJiaHttpsUtils, each formed by joining one of two base
 * addresses with a path. The paths ending in ".do" sit on Host, and the rest sit on Host_PHP.
 */
package com.example.yjf.tata.zijia.https;

/**
 * Interface fields are implicitly public, static and final. Because each one is a constant
 * expression built from string literals, the compiler inlines its value into calling classes, so
 * changing one requires recompiling those callers.
 */
public interface ZiJiaUrl {
    /**
     * The base ends with a slash, so every path appended to it starts without one; a leading slash
     * on a path would produce a double slash.
     */
    String Host = "https://203.0.113.10:8082/";
    /**
     * ZiJiaHttpsUtils also reads this directly and appends the Scenic and Message paths inline.
     */
    String Host_PHP = "https://api.service.example:99/api/";

    /**
     * This constant resolves to Host followed by "tt/trip/showTripHome.do".
     */
    String showTripHome = Host+"tt/trip/showTripHome.do";
    String selectSpotListByQuery = Host_PHP+"Scenic/index";
    String catering_details = Host_PHP+"Hotel/catering_details";
    String selectTripList = Host+"tt/service/selectTripList.do";
    String selectProv = Host+"tt/service/selectProv.do";
    String selectCityByProv = Host+"tt/service/selectCityByProv.do";
    String inserttravel = Host+"tt/tt_travel/inserttravel.do";
    String nearbyperimeter = Host+"tt/tt_rebate/nearbyperimeter.do";
    String customizedTrip = Host+"tt/trip/customizedTrip.do";
    String hoteldetails = Host_PHP+"Hotel/details";
    String hotelroominfo = Host+"tt/tt_rebate/hotelroominfo.do";
    String detailTuWen = Host+"tt/trip/detailTuWen.do";
    String moreTripBooks = Host+"tt/trip/moreTripBooks.do";
    String selectTripBookByType = Host+"tt/trip/selectTripBookByType.do";
    String selectTripAttribute = Host+"tt/trip/selectTripAttribute.do";
    String token = Host_PHP+"Qiniu/tokennew";
    String insertTripBook_pic = Host+"tt/trip/insertTripBook_pic.do";
    String insertTripBook_audio = Host+"tt/trip/insertTripBook_audio.do";
    String insertTripBook_video = Host+"tt/trip/insertTripBook_video.do";
    String selectTripSpot2 = Host+"tt/trip/selectTripSpot2.do";
    String modifyFootprint = Host+"tt/userInfo/modifyFootprint.do";
    String praise = Host+"tt/service/praise.do";
    String comment = Host+"tt/service/comment.do";
    String cancleFollowUser = Host+"tt/message/cancleFollowUser.do";
    String followUser = Host+"tt/message/followUser.do";
    String eachOtherFollow = Host+"tt/message/eachOtherFollow.do";
    String collect = Host+"tt/service/collect.do";
    String searchtravel = Host+"tt/tt_travel/searchtravel.do";
    String searchtravel_three = Host+"tt/tt_travel/searchtravel_three.do";
    String travelinfomation = Host+"tt/tt_travel/travelinfomation.do";
    String select_tt_circle_list = Host+"tt/tt_circle/select_tt_circle_list.do";
    String countforwardtype = Host+"tt/tt_circle/countforwardtype.do";
}
