/*
 * Wraps each remote endpoint in a static method that hands the caller's parameter map, a URL and a
 * bean class to HttpUtils, with the typed callback receiving the result. URLs come from the
 * ZiJiaUrl constants or, for a few calls, from Host_PHP joined inline with a path. Most methods
 * use postHttpMessage and pass the map through. The three that take no map (selectTripAttribute,
 * searchtravel and searchtravel_three) use getHttpMessage with the URL alone. The class holds no
 * state, so calls need no particular order.
 */
package com.example.yjf.tata.zijia.https;

import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.GuangChangListBean;
import com.example.yjf.tata.faxian.bean.LookDeleteBean;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.shouye.bean.ComedPeopleListBean;
import com.example.yjf.tata.shouye.bean.NewFoodGoodsContentBean;
import com.example.yjf.tata.shouye.bean.SightSpotContentBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.zijia.bean.CanYinContentBean;
import com.example.yjf.tata.zijia.bean.DingZhiContentBean;
import com.example.yjf.tata.zijia.bean.DingZhiListBean;
import com.example.yjf.tata.zijia.bean.HotelContentBean;
import com.example.yjf.tata.zijia.bean.HotelInfoDiaBean;
import com.example.yjf.tata.zijia.bean.LuShuFaBuBean;
import com.example.yjf.tata.zijia.bean.LuShuListBean;
import com.example.yjf.tata.zijia.bean.MadeLinePostBean;
import com.example.yjf.tata.zijia.bean.MoreHotelListBean;
import com.example.yjf.tata.zijia.bean.MoreLineBean;
import com.example.yjf.tata.zijia.bean.MoreSportBean;
import com.example.yjf.tata.zijia.bean.PictureWordCommonBean;
import com.example.yjf.tata.zijia.bean.SelectTripAttributeBean;
import com.example.yjf.tata.zijia.bean.SelectTripSpotBean;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.example.yjf.tata.zijia.bean.ZiJiaHomeBean;

import java.util.Map;

/**
 * Every method returns void, so results reach the caller only through the RequestCallBack. Its
 * type parameter matches the class argument passed alongside it, which keeps the reply type and
 * the callback type in step.
 */
public class ZiJiaHttpsUtils {
    /**
     * 首页列表
     */
    public static void showTripHome(Map<String, String> map, final RequestCallBack<ZiJiaHomeBean> callBack) {

        // The map is passed through unchanged: no keys are added or checked here, so the caller
        // must supply every parameter the endpoint expects.
        HttpUtils.postHttpMessage(ZiJiaUrl.showTripHome, map, ZiJiaHomeBean.class, callBack);
    }

    /**
     * 景点列表
     */
    public static void selectSpotListByQuery(Map<String, String> map, final RequestCallBack<TaTaPoiBean>
                                                         callBack) {

        // The constant resolves to Host_PHP plus "Scenic/index", so this list is served by the PHP
        // host rather than Host.
        HttpUtils.postHttpMessage(ZiJiaUrl.selectSpotListByQuery, map, TaTaPoiBean.class, callBack);
    }

    /**
     * 省份列表
     */
    public static void selectProv(Map<String, String> map, final RequestCallBack<ShengBean>
            callBack) {
        // The URL is built inline on Host_PHP rather than from ZiJiaUrl.selectProv, which points
        // at Host. Editing that constant therefore does not change where this call goes.
        HttpUtils.postHttpMessage(ZiJiaUrl.Host_PHP + "Scenic/selectProv", map, ShengBean.class, callBack);
    }

    /**
     * 根据省份查询城市列表
     */
    public static void selectCityByProv(Map<String, String> map, final RequestCallBack<ShiBean>
            callBack) {
        // As with selectProv, the path is joined to Host_PHP here. It is independent of
        // ZiJiaUrl.selectCityByProv.
        HttpUtils.postHttpMessage(ZiJiaUrl.Host_PHP + "Scenic/selectCityByProv", map, ShiBean.class, callBack);
    }

    /**
     * 景点详情
     */
    public static void spotDetail(Map<String, String> map, final RequestCallBack<SightSpotContentBean> callBack) {
        // The request goes to Host_PHP followed by "Scenic/spotDetail". The reply type comes from
        // the shouye package, so changes to that bean affect both modules.
        HttpUtils.postHttpMessage(ZiJiaUrl.Host_PHP + "Scenic/spotDetail", map, SightSpotContentBean.class, callBack);
    }

    /**
     * 购买美食接口
     */
    public static void Catering_ticket_info(Map<String, String> map, final RequestCallBack<NewFoodGoodsContentBean>
            callBack) {
        // The path is under "Catering/" on Host_PHP, and the reply is typed as
        // NewFoodGoodsContentBean from the shouye package.
        HttpUtils.postHttpMessage(ZiJiaUrl.Host_PHP + "Catering/ticket_info", map, NewFoodGoodsContentBean.class, callBack);
    }

    /**
     * 美食餐厅详情
     */
    public static void catering_details(Map<String, String> map, final RequestCallBack<CanYinContentBean> callBack) {
        // The constant resolves to Host_PHP + "Hotel/catering_details", which sits under the Hotel
        // path even though the reply is a CanYinContentBean.
        HttpUtils.postHttpMessage(ZiJiaUrl.catering_details, map, CanYinContentBean.class, callBack);
    }

    /**
     * 更多定制列表
     */
    public static void selectTripList(Map<String, String> map, final RequestCallBack<MoreSportBean>
            callBack) {
        // The reply is typed as MoreSportBean, so callers of this list must read that bean's
        // fields.
        HttpUtils.postHttpMessage(ZiJiaUrl.selectTripList, map, MoreSportBean.class, callBack);
    }

    /**
     * 周边列表
     */
    public static void nearbyperimeter(Map<String, String> map, final RequestCallBack<MoreHotelListBean>
            callBack) {
        // The URL sits under the tt_rebate path on Host, and the reply is typed as
        // MoreHotelListBean.
        HttpUtils.postHttpMessage(ZiJiaUrl.nearbyperimeter, map, MoreHotelListBean.class, callBack);
    }


    /**
     * 自定义路线
     */
    public static void customizedTrip(Map<String, String> map, final RequestCallBack<MadeLinePostBean>
            callBack) {
        // The map carries the route data posted to customizedTrip, and the outcome comes back as a
        // MadeLinePostBean.
        HttpUtils.postHttpMessage(ZiJiaUrl.customizedTrip, map, MadeLinePostBean.class, callBack);
    }

    /**
     * 景点到过的人
     */
    public static void triphavebeenuser(Map<String, String> map, final RequestCallBack<ComedPeopleListBean>
            callBack) {
        // This method and triphavebeenuser1 both decode into ComedPeopleListBean, so one callback
        // type serves both. They differ only in the inline Host_PHP path.
        HttpUtils.postHttpMessage(ZiJiaUrl.Host_PHP + "Scenic/ttuserlist", map, ComedPeopleListBean.class, callBack);
    }

    /**
     * 好友列表
     */
    public static void triphavebeenuser1(Map<String, String> map, final RequestCallBack<ComedPeopleListBean>
            callBack) {
        // The path is under "Message/" on Host_PHP, yet the reply reuses the same
        // ComedPeopleListBean as the visitors list.
        HttpUtils.postHttpMessage(ZiJiaUrl.Host_PHP + "Message/selecttafirendslist", map, ComedPeopleListBean.class, callBack);
    }

    /**
     * 酒店详情
     */
    public static void hoteldetails(Map<String, String> map, final RequestCallBack<HotelContentBean> callBack) {
        // The hotel detail comes from Host_PHP, while the room information in hotelroominfo comes
        // from Host. The two hotel calls therefore depend on different servers.
        HttpUtils.postHttpMessage(ZiJiaUrl.hoteldetails, map, HotelContentBean.class, callBack);
    }

    /**
     * 酒店房间信息
     */
    public static void hotelroominfo(Map<String, String> map, final RequestCallBack<HotelInfoDiaBean>
            callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.hotelroominfo, map, HotelInfoDiaBean.class, callBack);
    }

    /**
     * 图文路书点详情
     */
    public static void detailTuWen(Map<String, String> map, final RequestCallBack<PictureWordCommonBean>
            callBack) {
        // The reply is typed as PictureWordCommonBean, so the callback receives that bean.
        HttpUtils.postHttpMessage(ZiJiaUrl.detailTuWen, map, PictureWordCommonBean.class, callBack);
    }

    /**
     * 自助路书图文路书列表接口
     */
    public static void moreTripBooks(Map<String, String> map, final RequestCallBack<MoreLineBean>
            callBack) {
        // This call and selectTripBookByType read from neighbouring paths on Host but decode into
        // different beans, MoreLineBean and LuShuListBean.
        HttpUtils.postHttpMessage(ZiJiaUrl.moreTripBooks, map, MoreLineBean.class, callBack);
    }

    /**
     * 自助路书视频路书列表，音频路书列表
     */
    public static void selectTripBookByType(Map<String, String> map, final RequestCallBack<LuShuListBean>
            callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.selectTripBookByType, map, LuShuListBean.class, callBack);
    }

    /**
     * 图文路书分类属性
     */
    public static void selectTripAttribute(final RequestCallBack<SelectTripAttributeBean> callBack) {

        // This is a GET with no parameters: the URL alone decides the response, so the caller has
        // nothing to filter by.
        HttpUtils.getHttpMessage(ZiJiaUrl.selectTripAttribute, SelectTripAttributeBean.class, callBack);
    }

    /**
     * 获取七牛token
     */
    public static void token(Map<String, String> map, final RequestCallBack<TokenBean>
            callBack) {
        // The token is fetched from Host_PHP under "Qiniu/tokennew", and the reply is typed as
        // TokenBean from the faxian package.
        HttpUtils.postHttpMessage(ZiJiaUrl.token, map, TokenBean.class, callBack);
    }


    /**
     * 自助路书发布（图文路书）
     */
    public static void insertTripBook_pic(Map<String, String> map, final RequestCallBack<LuShuFaBuBean>
            callBack) {
        // The picture, audio and video publish calls all decode into LuShuFaBuBean and differ only
        // in URL, so the caller picks the method that matches the content in the map.
        HttpUtils.postHttpMessage(ZiJiaUrl.insertTripBook_pic, map, LuShuFaBuBean.class, callBack);
    }

    /**
     * 自助路书发布（音频路书）
     */
    public static void insertTripBook_audio(Map<String, String> map, final RequestCallBack<LuShuFaBuBean>
            callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.insertTripBook_audio, map, LuShuFaBuBean.class, callBack);
    }

    /**
     * 自助路书发布（视频路书）
     */
    public static void insertTripBook_video(Map<String, String> map, final RequestCallBack<LuShuFaBuBean>
            callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.insertTripBook_video, map, LuShuFaBuBean.class, callBack);
    }

    /**
     * 自助路书图文路书点列表
     */
    public static void lushuContent(Map<String, String> map, final RequestCallBack<SelectTripSpotBean> callBack) {
        // The method name differs from the endpoint it uses: it posts to selectTripSpot2.
        HttpUtils.postHttpMessage(ZiJiaUrl.selectTripSpot2, map, SelectTripSpotBean.class, callBack);
    }

    /**
     * 修改用户足迹
     */
    public static void modifyFootprint(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        // This call and the six that follow all decode into CallSuccessBean. A callback shared
        // between them cannot tell them apart from the reply type alone.
        HttpUtils.postHttpMessage(ZiJiaUrl.modifyFootprint, map, CallSuccessBean.class, callBack);
    }

    /**
     * 点赞接口
     */
    public static void praise(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.praise, map, CallSuccessBean.class, callBack);
    }

    /**
     * 评论接口
     */
    public static void comment(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.comment, map, CallSuccessBean.class, callBack);
    }

    /**
     * 取消关注接口
     */
    public static void cancleFollowUser(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        // Unfollowing and following use separate endpoints under "tt/message/" with the same reply
        // type.
        HttpUtils.postHttpMessage(ZiJiaUrl.cancleFollowUser, map, CallSuccessBean.class, callBack);
    }

    /**
     * 关注接口
     */
    public static void followUser(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.followUser, map, CallSuccessBean.class, callBack);
    }

    /**
     * 互相关注接口
     */
    public static void eachOtherFollow(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.eachOtherFollow, map, CallSuccessBean.class, callBack);
    }

    /**
     * 收藏接口
     */
    public static void collect(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        HttpUtils.postHttpMessage(ZiJiaUrl.collect, map, CallSuccessBean.class, callBack);
    }

    /**
     * 定制行程
     */
    public static void dingzhixingcheng(Map<String, String> map, final RequestCallBack<CallSuccessBean> callBack) {
        // The method posts to ZiJiaUrl.inserttravel, not to a constant named after the method.
        HttpUtils.postHttpMessage(ZiJiaUrl.inserttravel, map, CallSuccessBean.class, callBack);
    }

    /**
     * 定制列表
     */
    public static void searchtravel(final RequestCallBack<DingZhiListBean> callBack) {

        // This call and searchtravel_three are both parameterless GETs that decode into
        // DingZhiListBean. Only the "_three" path suffix separates them.
        HttpUtils.getHttpMessage(ZiJiaUrl.searchtravel, DingZhiListBean.class, callBack);
    }

    /**
     * 定制列表
     */
    public static void searchtravel_three(final RequestCallBack<DingZhiListBean> callBack) {

        HttpUtils.getHttpMessage(ZiJiaUrl.searchtravel_three, DingZhiListBean.class, callBack);
    }

    /**
     * 定制详情
     */
    public static void travelinfomation(Map<String, String> map, final RequestCallBack<DingZhiContentBean>
            callBack) {
        // The map identifies the item whose details are returned as a DingZhiContentBean.
        HttpUtils.postHttpMessage(ZiJiaUrl.travelinfomation, map, DingZhiContentBean.class, callBack);
    }

    /**
     * 广场列表
     */
    public static void select_tt_circle_list(Map<String, String> map, final RequestCallBack<GuangChangListBean>
            callBack) {
        // The reply type GuangChangListBean comes from the faxian package.
        HttpUtils.postHttpMessage(ZiJiaUrl.select_tt_circle_list, map, GuangChangListBean.class, callBack);
    }


    /**
     * 广场转发统计
     */
    public static void countforwardtype(Map<String, String> map, final RequestCallBack<LookDeleteBean>
            callBack) {
        // The forwarding count comes back as a LookDeleteBean, so the callback receives that bean.
        HttpUtils.postHttpMessage(ZiJiaUrl.countforwardtype, map, LookDeleteBean.class, callBack);
    }
}
