/*
 * Holds the addresses of the server endpoints the app calls, as String constants that other code
 * reads by name. There are three bases, each ending in a slash: two PHP bases under api/, and
 * IPWAIWANG, a host with an explicit port. Most entries join one base with a relative path. The
 * PHP entries use Controller/action paths, and the IPWAIWANG entries use tt/ paths that end in
 * .do. The interface has no state and no methods, so nothing here decides the order of calls. The
 * last constant is a plain marker string, not an address.
 */
package com.example.yjf.tata.base;

/**
 * Every field in an interface is implicitly public, static and final. Each entry is a constant
 * expression built from string literals, so javac inlines its value into the class files that use
 * it. After a base or path changes, those classes must be recompiled too, or they keep the old
 * address.
 */
public interface AppUrl {

    //php地址
    String BASE_PHP_URL = "https://admin.service.example:99/api/";

    //新版php地址
    String BASE_PHP_URL_NEW_ZHANGRUI = "https://api.service.example:99/api/";

    /**
     * This base is a literal host with its own port. The entries built on it append tt/.../name.do
     * paths, for example tt/service/cityList.do for KAITONGCHENGSHI. The result is a separate
     * service from the two PHP bases, so an entry can't be moved between bases by changing the
     * prefix alone.
     */
    String IPWAIWANG = "https://203.0.113.10:8082/";

    //开通城市列表
    String KAITONGCHENGSHI = IPWAIWANG + "tt/service/cityList.do";

    //上传头像
    String TOUXIANG = BASE_PHP_URL_NEW_ZHANGRUI + "Qiniu/tokennew";

    //检测版本更新
    String update_check = BASE_PHP_URL_NEW_ZHANGRUI + "/index/version";

    //首页轮播
    String homescenicspot = BASE_PHP_URL_NEW_ZHANGRUI + "Home/banner";

    //获取验证码
    String getVerifyCode = BASE_PHP_URL_NEW_ZHANGRUI + "Userinfo/getVerifyCode";

    /**
     * help_land sits in the Userinfo/ group with getVerifyCode and land. The later profile calls
     * spell that segment userinfo/ in lower case. Each string is sent exactly as written, so keep
     * the casing of each entry when editing it.
     */
    String help_land = BASE_PHP_URL_NEW_ZHANGRUI + "Userinfo/help_land";

    //登录
    String land = BASE_PHP_URL_NEW_ZHANGRUI + "Userinfo/land";

    //修改用户密码
    String updatecondition = BASE_PHP_URL_NEW_ZHANGRUI + "Userinfo/updatecondition";

    //用户状态
    String conditionstatus = BASE_PHP_URL_NEW_ZHANGRUI + "Userinfo/conditionstatus";

    //首页功能模块
    String Homeproduct_index = BASE_PHP_URL_NEW_ZHANGRUI + "Homeproduct/index";

    //流量查看
    String Authentication_subscribe_status = BASE_PHP_URL_NEW_ZHANGRUI + "Authentication/subscribe_status";

    //查看套餐次数
    String code_display = BASE_PHP_URL_NEW_ZHANGRUI + "home/code_display";

    //买套餐接口
    String payMember = BASE_PHP_URL_NEW_ZHANGRUI + "userindex/userpay";

    //游玩人数
    String order_info_usernum = BASE_PHP_URL_NEW_ZHANGRUI + "Tg/order_info_usernum";

    //景区扫码
    String scanOpenMember = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/addmemberorderinfo";

    //用户分享参数
    String user_share_parameter = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/user_share_parameter";

    //门票列表
    String selectTickIdPrise = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/selectTickIdPrisenewup";

    //门票来源
    String ticketordermap = IPWAIWANG + "tt/tt_order/ticketordermap.do";

    //定位同步
    String updateUserLatLng = IPWAIWANG + "tt/userInfo/updateUserLatLng.do";

    //选取小车
    String getSpeakCarInfo = IPWAIWANG + "tt/service/getSpeakCarInfo.do";

    //服务图标
    String mallList = IPWAIWANG + "tt/service/mallList.do";

    //全局搜索
    String searchHome = BASE_PHP_URL_NEW_ZHANGRUI + "Home/searchHome";

    //问答回答
    String answerQuestion = IPWAIWANG + "tt/tt_circle/answerQuestion.do";

    //关注列表
    String followList = BASE_PHP_URL_NEW_ZHANGRUI + "Home/followList";

    //粉丝列表
    String fansList = BASE_PHP_URL_NEW_ZHANGRUI + "Home/fansList";

    //举报
    String report = BASE_PHP_URL_NEW_ZHANGRUI + "Home/report";

    //评论详情
    String detalisDetailComment = BASE_PHP_URL_NEW_ZHANGRUI + "Call/detalisDetailComment";

    //提交评论
    String Discover_PingLun = BASE_PHP_URL_NEW_ZHANGRUI + "Call/comment";

    //获取上传图片token
    String user_up_img = BASE_PHP_URL_NEW_ZHANGRUI + "userinfo/user_up_img";

    //用户标签列表
    String user_bq_list = BASE_PHP_URL_NEW_ZHANGRUI + "userinfo/user_bq_list";

    //用户信息定制
    String user_up = BASE_PHP_URL_NEW_ZHANGRUI + "userinfo/user_up";

    //首页tab
    String Itinerary_index = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/indexclasslist";

    //推荐
    String HomeBannernew = BASE_PHP_URL_NEW_ZHANGRUI + "Home/recommend";

    //案例详情
    String Itinerary_info = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/infonew";

    //团购商品列表
    String tg_tg_list = BASE_PHP_URL_NEW_ZHANGRUI + "Tg/tg_list";

    //快停列表
    String Itinerary_kt_list = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/kt_list";

    //条件状态
    String subscribe_status = BASE_PHP_URL_NEW_ZHANGRUI + "Home/subscribe_status";

    //重新认证
    String subscribe_update = BASE_PHP_URL_NEW_ZHANGRUI + "Authentication/subscribe_up";

    //广播进入
    String Home_event_push_app = BASE_PHP_URL_NEW_ZHANGRUI + "home/event_push_app";

    /**
     * home_activity_push differs from Home_event_push_app only in the missing _app suffix. They
     * are two separate endpoints, so pick the right one when wiring up a push handler.
     */
    String home_activity_push = BASE_PHP_URL_NEW_ZHANGRUI + "home/event_push";

    //聊天详情列表
    String selectchatdetailslist = IPWAIWANG + "tt/tt_travel/selectchatdetailslist.do";

    /**
     * insertSpotComment and selectSpotCommentList both sit under tt/trip/ on the IPWAIWANG host. A
     * second variant, insertSpotComment2, is declared further down on the same host.
     */
    String insertSpotComment = IPWAIWANG + "tt/trip/insertSpotComment.do";

    /**
     * selectSpotListByQuery resolves to the same string as ttuserlist, which is declared later.
     * Changing one does not change the other. selectSpotListByQuery1 has a similar name but lives
     * on the IPWAIWANG host under tt/trip/.
     */
    String selectSpotListByQuery = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/ttuserlist";

    /**
     * This read partner of insertSpotComment shares its tt/trip/ prefix, so both move together if
     * that service path changes.
     */
    String selectSpotCommentList = IPWAIWANG + "tt/trip/selectSpotCommentList.do";

    //景区Uid及商家信息
    String scenicsopthotel = IPWAIWANG + "tt/userInfo/scenicsopthotel.do";

    /**
     * spotDetailMore uses the IPWAIWANG host. spotDetail, declared later, is a separate PHP
     * endpoint under Scenic/, despite the similar name.
     */
    String spotDetailMore = IPWAIWANG + "tt/trip/spotDetailMore.do";

    //发布行程
    String fabu = IPWAIWANG + "tt/trip/fabu.do";

    //更新腾讯id
    String updateTencent_id = IPWAIWANG + "/tt/trip/updateTencent_id.do";

    //获取IM签名
    String getIMSig = BASE_PHP_URL_NEW_ZHANGRUI + "Timuseruig/getIMSig";

    //黑名单
    String blackList = BASE_PHP_URL_NEW_ZHANGRUI + "home/blackList";

    //拉黑用户
    String blackUser = BASE_PHP_URL_NEW_ZHANGRUI + "home/blackUser";

    //附近的人
    String nearbyc = BASE_PHP_URL_NEW_ZHANGRUI + "Home/nearbyc";

    //主页动态数据集合
    String friendList = BASE_PHP_URL_NEW_ZHANGRUI + "Home/friendList";

    //主页动态数据集合
    String friendList2 = BASE_PHP_URL_NEW_ZHANGRUI + "Home/friendList2";

    /**
     * friendMoreList2 sits beside friendList2 in the Home/ group. Both differ from friendList only
     * by their suffix, so the three names point to three distinct paths.
     */
    String friendMoreList2 = BASE_PHP_URL_NEW_ZHANGRUI + "Home/friendMoreList2";

    //关注用户
    String followUser = BASE_PHP_URL_NEW_ZHANGRUI + "Home/followUser";

    //取消关注
    String cancleFollowUser = BASE_PHP_URL_NEW_ZHANGRUI + "Home/cancleFollowUser";

    //点赞
    String praise = BASE_PHP_URL_NEW_ZHANGRUI + "Home/praise";

    //记录用户点击
    String updateAllCall = BASE_PHP_URL_NEW_ZHANGRUI + "Home/updateAllCall";

    //用户点赞点踩
    String updateCall = BASE_PHP_URL_NEW_ZHANGRUI + "Home/updateCall";

    /**
     * callList is under Home/, while callUser, declared next, is under Call/. The shared call
     * prefix in the names does not mean a shared path segment.
     */
    String callList = BASE_PHP_URL_NEW_ZHANGRUI + "Home/callList";

    /**
     * callUser shares the Call/ segment with detalisDetailComment and Discover_PingLun, all on the
     * newer PHP base.
     */
    String callUser = BASE_PHP_URL_NEW_ZHANGRUI + "Call/callUser";

    /**
     * content_type_id keeps the lowercase-underscore style of its path, Home/content_type_id, as
     * the constant name.
     */
    String content_type_id = BASE_PHP_URL_NEW_ZHANGRUI + "Home/content_type_id";

    //获取用户信息
    String new_user_info = BASE_PHP_URL_NEW_ZHANGRUI + "userinfo/user_info";

    /**
     * getAnotherUserInfo sits under Message/, the same segment as selecttafirendslist. It is a
     * different endpoint from new_user_info, which sits under userinfo/.
     */
    String getAnotherUserInfo = BASE_PHP_URL_NEW_ZHANGRUI + "Message/getAnotherUserInfo";

    /**
     * display_lx_code opens a group of constants that share one path segment and differ only in
     * the action name. They run up to xcx_code.
     */
    String display_lx_code = BASE_PHP_URL_NEW_ZHANGRUI + "weixin/display_lx_code";

    String displaycodenew = BASE_PHP_URL_NEW_ZHANGRUI + "weixin/displaycodenew";

    /**
     * displaycodenew_new reaches a separate action from displaycodenew. Its path adds a numeric
     * suffix to the same stem, so the two are not interchangeable.
     */
    String displaycodenew_new = BASE_PHP_URL_NEW_ZHANGRUI + "weixin/displaycodenew20250121";

    String displaycodenewhome = BASE_PHP_URL_NEW_ZHANGRUI + "weixin/displaycodenewhome";

    String scenic_code = BASE_PHP_URL_NEW_ZHANGRUI + "weixin/scenic_code";

    /**
     * scenic_share writes its segment with an uppercase first letter, unlike its neighbours.
     * Because each string is sent as written, keep that difference when editing it.
     */
    String scenic_share = BASE_PHP_URL_NEW_ZHANGRUI + "Weixin/scenic_share";

    String xcx_code = BASE_PHP_URL_NEW_ZHANGRUI + "weixin/xcx_code";

    //各个广场列表
    String sq_list = BASE_PHP_URL_NEW_ZHANGRUI + "District/sq_list";

    //广场分类列表
    String type_list = BASE_PHP_URL_NEW_ZHANGRUI + "District/type_list";

    //广场详情
    String sq_info = BASE_PHP_URL_NEW_ZHANGRUI + "District/sq_info";

    //收藏
    String Collectscenic = BASE_PHP_URL_NEW_ZHANGRUI + "Collectscenic/index";

    //我的收藏
    String Collectscenic_my_index = BASE_PHP_URL_NEW_ZHANGRUI + "Collectscenic/my_index";

    //选项门票
    String scenicticketpricenew = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/scenicticketpricenew";

    //住宿
    String hotel_list_new = BASE_PHP_URL_NEW_ZHANGRUI + "Hotel/hotel_list";

    /**
     * Userfree and Uservip both end in index but sit under different controllers. The other
     * Uservip entries, from user_vip_list to withdrawal_log, hang off the same segment as Uservip.
     */
    String Userfree = BASE_PHP_URL_NEW_ZHANGRUI + "Userfree/index";

    String Uservip = BASE_PHP_URL_NEW_ZHANGRUI + "Uservip/index";

    /**
     * eachOtherFollow is a Home/ endpoint, next to followList and fansList declared above.
     */
    String eachOtherFollow = BASE_PHP_URL_NEW_ZHANGRUI + "Home/eachOtherFollow";

    //查看广播列表
    String broadCastList = BASE_PHP_URL_NEW_ZHANGRUI + "direct/broadCastList";

    //结束广播
    String endBroadcast = BASE_PHP_URL_NEW_ZHANGRUI + "direct/endBroadcast";

    /**
     * getSafeUrl and getSafePlayUrl belong to the direct/ group with the broadcast endpoints. They
     * differ only by the Play infix.
     */
    String getSafeUrl = BASE_PHP_URL_NEW_ZHANGRUI + "direct/getSafeUrl";
    String getSafePlayUrl = BASE_PHP_URL_NEW_ZHANGRUI + "direct/getSafePlayUrl";

    //修改广播标题
    String modifyBroadcast = BASE_PHP_URL_NEW_ZHANGRUI + "direct/modifyBroadcast";

    //查看广播
    String getBroadcast = BASE_PHP_URL_NEW_ZHANGRUI + "direct/getBroadcast";

    /**
     * payCoin points at direct/rechargeCoin, so the constant name and the action differ. The
     * rechargeCoin constant, declared further down, is a different endpoint on the IPWAIWANG host
     * that ends in the same action name.
     */
    String payCoin = BASE_PHP_URL_NEW_ZHANGRUI + "direct/rechargeCoin";
    String payCoinList = BASE_PHP_URL_NEW_ZHANGRUI + "direct/payCoinList";

    //礼物列表
    String giftList = BASE_PHP_URL_NEW_ZHANGRUI + "direct/giftList";

    //用户反馈
    String user_reason = BASE_PHP_URL_NEW_ZHANGRUI + "home/user_reason";
    //提交用户反馈
    String user_reason_reason_submit = BASE_PHP_URL_NEW_ZHANGRUI + "home/reason_submit";

    //获取用户的VIP信息
    String user_vipinfo = BASE_PHP_URL_NEW_ZHANGRUI + "home/user_vipinfo";

    /**
     * user_latlong is a PHP home/ endpoint. updateUserLatLng, declared near the top, sends a
     * similar value to the IPWAIWANG host instead.
     */
    String user_latlong = BASE_PHP_URL_NEW_ZHANGRUI + "home/user_latlong";

    /**
     * giveCoin sits under direct/. giveCoinList, declared further down, sits on the IPWAIWANG
     * host, so listing and giving coins reach different services.
     */
    String giveCoin = BASE_PHP_URL_NEW_ZHANGRUI + "direct/giveCoin";

    //VIP列表
    String user_vip_list = BASE_PHP_URL_NEW_ZHANGRUI + "Uservip/vip_list";

    /**
     * vip_info shares the Uservip/ segment with user_vip_list, declared above.
     */
    String vip_info = BASE_PHP_URL_NEW_ZHANGRUI + "Uservip/vip_info";

    String vip_display = BASE_PHP_URL_NEW_ZHANGRUI + "Home/vip_display";

    /**
     * vip_welfare resolves to Scenicnew/index, a path that shares no word with its name. Look up
     * by the path, not the name, when tracing server code.
     */
    String vip_welfare = BASE_PHP_URL_NEW_ZHANGRUI + "Scenicnew/index";

    //收益明细
    String showWalletDetail = BASE_PHP_URL_NEW_ZHANGRUI + "Uservip/showWalletDetail";

    //提现记录
    String withdrawal_log = BASE_PHP_URL_NEW_ZHANGRUI + "Uservip/withdrawal_log";

    /*系统消息*/
    //评论与点赞信息
    String my_interactions = BASE_PHP_URL_NEW_ZHANGRUI + "Release/my_interactions";

    //谁看过我
    String my_seen_me = BASE_PHP_URL_NEW_ZHANGRUI + "Release/my_seen_me";

    /**
     * reco_tt_num and live_static are Home/ endpoints. getLiveStaticByUserId, declared later,
     * reaches a separate service on the IPWAIWANG host.
     */
    String reco_tt_num = BASE_PHP_URL_NEW_ZHANGRUI + "Home/reco_tt_num";

    String live_static = BASE_PHP_URL_NEW_ZHANGRUI + "Home/live_static";

    //获取动态发帖信息
    String trendsnew = BASE_PHP_URL_NEW_ZHANGRUI + "Home/trendsnew";

    //获取动态发帖信息
    String trendsall = BASE_PHP_URL_NEW_ZHANGRUI + "Home/trendsall";

    /**
     * subscribe_add is Home/subscribe_add. The two status constants with similar names use
     * different controllers: subscribe_status uses Home/ and Authentication_subscribe_status uses
     * Authentication/.
     */
    String subscribe_add = BASE_PHP_URL_NEW_ZHANGRUI + "Home/subscribe_add";

    //游客列表
    String Scenic_scenic_user_list = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/scenic_user_list";
    /**
     * Scenic_scenic_user_add and Scenic_scenic_user_info share the Scenic/ segment with the
     * visitor list declared just above.
     */
    String Scenic_scenic_user_add = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/scenic_user_add";
    String Scenic_scenic_user_info = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/scenic_user_info";

    /**
     * Scenic_purchase_notes follows the naming scheme the last few constants share: controller,
     * underscore, action.
     */
    String Scenic_purchase_notes = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/purchase_notes";

    /**
     * tt_paycoin_tickorder resolves to Scenic/order_first_deduction. Its name does not match its
     * path.
     */
    String tt_paycoin_tickorder = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/order_first_deduction";

    /**
     * ttpay_ticket_order builds the same string as payMember, declared near the top, with the same
     * base and userindex/userpay.
     */
    String ttpay_ticket_order = BASE_PHP_URL_NEW_ZHANGRUI + "userindex/userpay";

    /**
     * ttuserlist repeats the value of selectSpotListByQuery exactly.
     */
    String ttuserlist = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/ttuserlist";

    String ordernumbertime = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/ordernumbertime";

    /**
     * day_reservation writes its segment in lower case as scenic/, while most of its neighbours
     * use Scenic/.
     */
    String day_reservation = BASE_PHP_URL_NEW_ZHANGRUI + "scenic/day_reservation";

    String timeFootHome = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/timeFootHome";
    String timeFootprint = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/timeFootprint";

    String user_info_vip = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/user_info_vip";

    String updateUserInfo = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/updateUserInfo";

    /**
     * videoList points at Scenic/videoList2, so the trailing 2 lives only in the path, not in the
     * constant name.
     */
    String videoList = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/videoList2";

    //省市区
    String UsedCar_Province = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/selectProv";
    /**
     * UsedCar_City and UsedCar_Qu, like UsedCar_Province, sit under Scenic/ despite the UsedCar_
     * prefix. Only the action differs between the three.
     */
    String UsedCar_City = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/selectCityByProv";
    String UsedCar_Qu = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/selectCounByCity";

    //门票列表
    String scenic_ticket_list = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/scenic_ticket_list";

    /**
     * scenic_snow_order_info drops the Scenic prefix its constant name carries. The path is
     * Scenic/snow_order_info.
     */
    String scenic_snow_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/snow_order_info";

    /**
     * addticketorderinfo_snow is a separate order action from addticketorderinfo, which points at
     * Scenic/addticketorderinfonew.
     */
    String addticketorderinfo_snow = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/addticketorderinfo_snow";

    //红包列表
    String redPacket = IPWAIWANG + "tt/red/redPacket.do";

    //群红包退还
    String refund = IPWAIWANG + "tt/red/refund.do";

    //红包拆开
    String robPacket = IPWAIWANG + "tt/red/robPacket.do";

    //领取红包信息
    String recieveDetail = IPWAIWANG + "tt/red/recieveDetail.do";
    /**
     * collectMoneyDetail and the constants down to redPay all share the tt/red/ prefix on the
     * IPWAIWANG host, like the red-packet calls just above.
     */
    String collectMoneyDetail = IPWAIWANG + "tt/red/collectMoneyDetail.do";
    String redPacketDetail = IPWAIWANG + "tt/red/redPacketDetail.do";
    String setNewPassword = IPWAIWANG + "tt/red/setNewPassword.do";
    String refundDetail = IPWAIWANG + "tt/red/refundDetail.do";
    String stopCollectMoney = IPWAIWANG + "tt/red/stopCollectMoney.do";
    String selectGroupMemberList = IPWAIWANG + "tt/red/selectGroupMemberList.do";
    String redPay = IPWAIWANG + "tt/red/redPay.do";

    /**
     * getLiveStaticByUserId, giveCoinList, rechargeCoin and getToken share one tt/ segment.
     * joinTripList and the two trip entries that follow use tt/message/ and tt/trip/.
     */
    String getLiveStaticByUserId = IPWAIWANG + "tt/TencentCloud/getLiveStaticByUserId.do";
    String giveCoinList = IPWAIWANG + "tt/TencentCloud/giveCoinList.do";
    String rechargeCoin = IPWAIWANG + "tt/TencentCloud/rechargeCoin.do";
    String getToken = IPWAIWANG + "tt/TencentCloud/getToken.do";
    String joinTripList = IPWAIWANG + "tt/message/joinTripList.do";
    String agreeOrRefuseJoinTrip = IPWAIWANG + "tt/trip/agreeOrRefuseJoinTrip.do";
    String getRoadMember = IPWAIWANG + "tt/trip/getRoadMember.do";

    /**
     * bindTXWay, verifyCode and cash_out sit under tt/mywallet/. verifyCode is a different
     * endpoint from getVerifyCode, which sits under Userinfo/ on a PHP base.
     */
    String bindTXWay = IPWAIWANG + "tt/mywallet/bindTXWay.do";
    String verifyCode = IPWAIWANG + "tt/mywallet/verifyCode.do";
    String cash_out = IPWAIWANG + "tt/mywallet/cash_out.do";
    /**
     * modifyFootprint, modifyMember and getMember use tt/userInfo/. The similar PHP endpoints
     * timeFootprint and user_info_vip sit under Scenic/.
     */
    String modifyFootprint = IPWAIWANG + "tt/userInfo/modifyFootprint.do";
    String modifyMember = IPWAIWANG + "tt/userInfo/modifyMember.do";
    String getMember = IPWAIWANG + "tt/userInfo/getMember.do";
    /**
     * insertchatdetails pairs with selectchatdetailslist, declared above. Both are under
     * tt/tt_travel/.
     */
    String insertchatdetails = IPWAIWANG + "tt/tt_travel/insertchatdetails.do";

    /**
     * forwardcirclefriends shares tt/tt_circle/ with answerQuestion, declared near the top.
     */
    String forwardcirclefriends = IPWAIWANG + "tt/tt_circle/forwardcirclefriends.do";

    /**
     * spotRecords and countAuthentication share tt/userInfo/ with the member and footprint calls
     * above.
     */
    String spotRecords = IPWAIWANG + "tt/userInfo/spotRecords.do";
    String countAuthentication = IPWAIWANG + "tt/userInfo/countAuthentication.do";

    //视频详情接口
    String videoDetail = BASE_PHP_URL_NEW_ZHANGRUI + "video/videoDetail";
    /**
     * videoDetailComment sits on the IPWAIWANG host, while videoDetail, just above it, sits on the
     * newer PHP base. Detail and comments come from different services.
     */
    String videoDetailComment = IPWAIWANG + "tt/service/videoDetailComment.do";

    //服务详情接口
    String addEvaluate = IPWAIWANG + "tt/tt_order/addEvaluate.do";
    /**
     * collect is tt/service/collect.do. It has nothing in common with Collectscenic, which is the
     * PHP Collectscenic/index path.
     */
    String collect = IPWAIWANG + "tt/service/collect.do";

    //校验是否可以发布货
    String showorderinfomation = IPWAIWANG + "tt/tt_order/showorderinfomation.do";
    //发布货
    String merchantshipping = IPWAIWANG + "tt/tt_order/merchantshipping.do";
    /**
     * merchant_user and the constants down to updatePlatform extend the tt/ order and shop groups
     * on the IPWAIWANG host.
     */
    String merchant_user = IPWAIWANG + "tt/tt_order/merchant_user.do";
    String shopmembermallclasslist = IPWAIWANG + "/tt/tt_shop/shopmembermallclasslist.do";
    String updateorderrequestrefund = IPWAIWANG + "tt/tt_order/updateorderrequestrefund.do";
    String updatePlatform = IPWAIWANG + "tt/tt_order/updatePlatform.do";


    /**
     * getUserHome, getUserInfo and selectTickIdinfo are PHP Scenic/ actions. getUserInfo here is
     * separate from new_user_info and getAnotherUserInfo.
     */
    String getUserHome = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/getUserHome";
    String getUserInfo = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/getUserInfo";
    String selectTickIdinfo = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/selectTickIdinfo";

    //更新货品信息
    String updateshoppricebyrelease = IPWAIWANG + "tt/tt_shop/updateshoppricebyrelease.do";

    //创建打广告
    String insertzhiboinfo = IPWAIWANG + "tt/tt_shop/insertzhiboinfo.do";

    //获取广告列表
    String liveshowshoplist = IPWAIWANG + "tt/tt_shop/liveshowshoplist.do";

    //获取直播商品
    String selectuserinfomations = IPWAIWANG + "/tt/tt_shop/selectuserinfomations.do";
    /**
     * selectzhibozhuangtai sits on the newer PHP base under shop/, while the other live-show shop
     * entries around it sit on the IPWAIWANG host.
     */
    String selectzhibozhuangtai = BASE_PHP_URL_NEW_ZHANGRUI + "shop/selectzhibozhuangtai";

    //门票列表
    String newticketlist = BASE_PHP_URL_NEW_ZHANGRUI + "Packageticketorder/newticketlist";

    /**
     * Packageticketorder_multicode_order_info shares the Packageticketorder/ segment with
     * newticketlist and the package order calls.
     */
    String Packageticketorder_multicode_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "Packageticketorder/multicode_order_info";

    //套票购买门票列表
    String Packageticketorder_package_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "Packageticketorder/package_order_info";

    //直接购票
    String addticketorderinfo_package = BASE_PHP_URL_NEW_ZHANGRUI + "Packageticketorder/addticketorderinfo_package";

    /**
     * selectuseridtnumber sits under Agency/, the same segment as Agency_index further down.
     */
    String selectuseridtnumber = BASE_PHP_URL_NEW_ZHANGRUI + "Agency/selectuseridtnumber";

    //查询余额
    String selectwalletmoneynew = BASE_PHP_URL_NEW_ZHANGRUI + "shop/selectwalletmoneynew";
    /**
     * tataBankList is a shop/ action. Like myBankCardListnew, which follows, it sits next to the
     * plain version of a similar call.
     */
    String tataBankList = BASE_PHP_URL_NEW_ZHANGRUI + "shop/tataBankList";
    //个人中心获取银行卡详情
    String myBankCardList = BASE_PHP_URL_NEW_ZHANGRUI + "shop/myBankCardList";
    String myBankCardListnew = BASE_PHP_URL_NEW_ZHANGRUI + "shop/myBankCardListnew";
    //解绑银行卡
    String unBindBank = BASE_PHP_URL_NEW_ZHANGRUI + "shop/deleteBankCard";
    /**
     * showaddresslistbyid opens the shop/ address actions. The add, delete, update and set-default
     * ones appear further down.
     */
    String showaddresslistbyid = BASE_PHP_URL_NEW_ZHANGRUI + "shop/showaddresslistbyid";
    /**
     * BASE_PHP_URL is used here for the first time. This entry and the seven after it, down to
     * userType, are the only ones built on it, all under business/ or tatapublic/. Every other PHP
     * entry uses the newer base.
     */
    String ttshopwithdrawalindex = BASE_PHP_URL + "business/ttshopwithdrawalindex";
    String ttshopwithdrawalsave = BASE_PHP_URL + "business/ttshopwithdrawalsave";
    String ttuserwithdrawal = BASE_PHP_URL + "business/ttuserwithdrawal";
    String ttshopindex = BASE_PHP_URL + "business/ttshopindex";
    String business_usersubscribedetailsnew = BASE_PHP_URL + "business/usersubscribedetailsnew";
    /**
     * memberPrice, reserveOrder and userType form the tatapublic/ group on that older PHP base.
     */
    String memberPrice = BASE_PHP_URL + "tatapublic/memberPrice";
    String reserveOrder = BASE_PHP_URL + "tatapublic/reserveOrder";
    String userType = BASE_PHP_URL + "tatapublic/userType";
    //查寻用户商品订单
    String shop_ttorderlist = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_ttorderlist";
    /**
     * addressdel, addaddress, updateaddress and updatedefaults together handle the shop address
     * book, which showaddresslistbyid lists.
     */
    String addressdel = BASE_PHP_URL_NEW_ZHANGRUI + "shop/addressdel";
    String addaddress = BASE_PHP_URL_NEW_ZHANGRUI + "shop/addaddress";
    /**
     * insertttshopuser points at shop/ttxd_applynew and shop_infonew points at shop/ttxd_infonew.
     * Search by the ttxd_ path to match them to server actions.
     */
    String insertttshopuser = BASE_PHP_URL_NEW_ZHANGRUI + "shop/ttxd_applynew";
    String shop_infonew = BASE_PHP_URL_NEW_ZHANGRUI + "shop/ttxd_infonew";
    String updateaddress = BASE_PHP_URL_NEW_ZHANGRUI + "shop/updateaddress";
    String updatedefaults = BASE_PHP_URL_NEW_ZHANGRUI + "shop/updatedefaults";


    /**
     * Agency_index and Agent_index differ by one letter in both name and path. They are two
     * distinct controllers.
     */
    String Agency_index = BASE_PHP_URL_NEW_ZHANGRUI + "Agency/index";
    String Agent_index = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/index";
    //查询下线详情
    String Agent_lower_level = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/lower_level";
    /**
     * Agent_lower_level_refuse sits beside Agent_lower_level and Agent_lower_level_up. The three
     * differ only by suffix.
     */
    String Agent_lower_level_refuse = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/lower_level_refuse";
    //代理升级
    String Agent_lower_level_up = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/lower_level_up";
    /**
     * Agent_member_rec_info and Agent_member_rec_up point at actions with a new suffix that the
     * constant names leave out.
     */
    String Agent_member_rec_info = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/member_rec_infonew";
    String Agent_member_rec_up = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/member_rec_upnew";
    /**
     * Agent_qd_info, Agent_qd_statistics and Agent_qd_upgrade share the qd_ action prefix under
     * Agent/.
     */
    String Agent_qd_info = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/qd_info";
    String Agent_qd_statistics = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/qd_statistics";
    String Agent_qd_upgrade = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/qd_upgrade";
    //查看审核状态
    String Agent_review_status = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/review_status";
    /**
     * withdrawal_dec sits under Agent/. withdrawal_log sits under Uservip/.
     */
    String withdrawal_dec = BASE_PHP_URL_NEW_ZHANGRUI + "Agent/withdrawal_dec";


    /**
     * mailList, messageList and selectfans use tt/message/ on the IPWAIWANG host.
     * selecttafirendslist, in the middle of them, uses the PHP Message/ path instead.
     */
    String mailList = IPWAIWANG + "tt/message/mailList.do";
    String messageList = IPWAIWANG + "tt/message/messageList.do";
    String selectfans = IPWAIWANG + "tt/message/selectfans.do";
    String selecttafirendslist = BASE_PHP_URL_NEW_ZHANGRUI + "Message/selecttafirendslist";
    String mesTripDetail = IPWAIWANG + "tt/message/mesTripDetail.do";
    /**
     * selectSpotListByQuery1 and insertSpotComment2 are numbered variants on the same host as
     * their unnumbered tt/trip/ relatives.
     */
    String selectSpotListByQuery1 = IPWAIWANG + "tt/trip/selectSpotListByQuery1.do";
    String insertSpotComment2 = IPWAIWANG + "tt/trip/insertSpotComment2.do";
    String selectnickname = IPWAIWANG + "tt/message/selectnickname.do";
    String modifyNickName = IPWAIWANG + "tt/message/modifyNickName.do";
    String selectimsession = IPWAIWANG + "tt/tt_travel/selectimsession.do";

    /**
     * Im_home and Im_im_info share the Im/ segment. getIMSig uses a different controller.
     */
    String Im_home = BASE_PHP_URL_NEW_ZHANGRUI + "Im/home";
    String Im_im_info = BASE_PHP_URL_NEW_ZHANGRUI + "Im/im_info";

    //门票下单
    String addticketorderinfo = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/addticketorderinfonew";
    /**
     * Release_record_num shares Release/ with my_interactions and my_seen_me.
     */
    String Release_record_num = BASE_PHP_URL_NEW_ZHANGRUI + "Release/record_num";

    //租车列表
    String rent_car_list = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/car_list";

    /**
     * rent_location_list, rent_type_list and rent_car_time sit in the Carrental/ group.
     * rent_type_list's action has the same name as type_list under District/.
     */
    String rent_location_list = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/location_list";

    String rent_type_list = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/type_list";

    //计算租车价格
    String rent_order_confirm = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/order_confirm";

    String rent_car_time = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/car_time";

    //提交租车订单
    String rent_addbusorderinfo = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/addbusorderinfo";

    //租车订单列表
    String rent_order_list = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/order_list";

    //租车订单详情
    String rent_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "Carrental/order_info";

    //租赁
    String lease_list = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/lease_list";
    /**
     * lease_info and the constants through lease_order_info are Lease/ actions. lease_oorder_list
     * points at Lease/order_list despite the doubled letter in its name.
     */
    String lease_info = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/lease_info";
    String lease_date = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/lease_date";
    String lease_time_list = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/lease_time_list";
    String lease_price = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/lease_price";
    String lease_addorder = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/addorder";
    String lease_oorder_list = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/order_list";
    String lease_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/order_info";
    /**
     * coupon_listmy is under Lease/, while Coupon_coupon_listmy, declared below, is under Coupon/.
     * These are two coupon sources.
     */
    String coupon_listmy = BASE_PHP_URL_NEW_ZHANGRUI + "Lease/coupon_listmy";

    //优惠券
    String coupon_list = BASE_PHP_URL_NEW_ZHANGRUI + "Coupon/coupon_list";
    /**
     * Coupon_coupon_list, on the next line, repeats the exact value of coupon_list. coupon_listnew
     * is a separate action.
     */
    String coupon_listnew = BASE_PHP_URL_NEW_ZHANGRUI + "Coupon/coupon_listnew";
    String Coupon_coupon_list = BASE_PHP_URL_NEW_ZHANGRUI + "Coupon/coupon_list";
    String Coupon_coupon_listmy = BASE_PHP_URL_NEW_ZHANGRUI + "Coupon/coupon_listmy";
    String Coupon_index = BASE_PHP_URL_NEW_ZHANGRUI + "Coupon/index";
    String Coupon_orser_add = BASE_PHP_URL_NEW_ZHANGRUI + "Coupon/orser_add";

    /**
     * Brigadelist points at Travel/release_list and Brigadeuserlist at Travel/travel_list. The
     * names do not echo the paths.
     */
    String travel_info = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/travel_info";
    String travel_style = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/travel_style";
    String Brigadelist = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/release_list";
    String Brigadeuserlist = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/travel_list";

    //获取车站数组
    String bus_site_list = BASE_PHP_URL_NEW_ZHANGRUI + "bus/site_list";

    //计算汽车火车票价格
    String bus_bus_tickets_price = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_tickets_price";

    //获取汽车火车票信息
    String bus_bus_tickets_info = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_tickets_info";

    /**
     * bus_bus_user_info joins the bus/ actions for tickets, orders and passengers.
     */
    String bus_bus_user_info = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_user_info";

    //汽车火车订单列表
    String bus_bus_order_list = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_order_list";

    //首页文创列表
    String newindex = BASE_PHP_URL_NEW_ZHANGRUI + "shop/newindex";

    //选项门票
    String newscenicticketprice = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/newscenicticketprice";

    /**
     * show_circle_map_info sits under video/, with videoDetail.
     */
    String show_circle_map_info = BASE_PHP_URL_NEW_ZHANGRUI + "video/show_circle_map_info";

    //注销各种验证
    String cancleUser = BASE_PHP_URL_NEW_ZHANGRUI + "Logoff/cancleUser";

    //注销用户操作
    String inCanclePage = BASE_PHP_URL_NEW_ZHANGRUI + "Logoff/inCanclePage";

    /**
     * spotDetail, the PHP Scenic/ detail action, is separate from spotDetailMore on the IPWAIWANG
     * host.
     */
    String spotDetail = BASE_PHP_URL_NEW_ZHANGRUI + "Scenic/spotDetail";

    /**
     * bus_index, bus_index_list, bus_date_list and bus_bus_number_road extend the bus/ group.
     */
    String bus_index = BASE_PHP_URL_NEW_ZHANGRUI + "bus/index";
    String bus_index_list = BASE_PHP_URL_NEW_ZHANGRUI + "bus/index_list";
    String bus_date_list = BASE_PHP_URL_NEW_ZHANGRUI + "bus/date_list";
    String bus_bus_number_road = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_number_road";

    /**
     * The Rescue_ constants and RescueHome share Rescue/. addorder_lp, add_travel, release_info_lp
     * and order_price_lp in this block are Travel/ actions.
     */
    String Rescue_index = BASE_PHP_URL_NEW_ZHANGRUI + "Rescue/index";
    String Rescue_my_del = BASE_PHP_URL_NEW_ZHANGRUI + "Rescue/my_del";
    String Rescue_my_index = BASE_PHP_URL_NEW_ZHANGRUI + "Rescue/my_index";
    String RescueHome = BASE_PHP_URL_NEW_ZHANGRUI + "Rescue/home";
    String Rescue_info_rescue = BASE_PHP_URL_NEW_ZHANGRUI + "Rescue/info_rescue";
    String addorder_lp = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/addorder";
    String up_equipment = BASE_PHP_URL_NEW_ZHANGRUI + "Rescue/up_equipment";
    String add_rescue = BASE_PHP_URL_NEW_ZHANGRUI + "Rescue/add_rescue";
    String add_travel = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/add_travel";
    /**
     * release_info goes to Release/, while release_info_lp, on the next line, goes to Travel/.
     * They share an action name but not a controller.
     */
    String release_info = BASE_PHP_URL_NEW_ZHANGRUI + "Release/release_info";
    String release_info_lp = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/release_info";
    String order_price_lp = BASE_PHP_URL_NEW_ZHANGRUI + "Travel/order_price";

    /**
     * Itinerary_order_price and Itinerary_order_pricenew are separate actions. Every paired name
     * with a new suffix in this file points at its own path.
     */
    String Itinerary_order_price = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/order_price";
    String Itinerary_order_pricenew = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/order_pricenew";

    /**
     * The Newscenic_ constants share Newscenic/ with user_share_parameter. user_order_yz is also a
     * Newscenic/ action despite the name without a prefix.
     */
    String Newscenic_index = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/index";
    String Newscenic_user_info = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/user_info";
    String Newscenic_user_list = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/user_list";
    String Newscenic_user_order_add = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/user_order_add";
    String Newscenic_user_order_addnew_x = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/user_order_addnew_x";
    String Newscenic_usersubscribedetails = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/usersubscribedetails";
    String user_order_yz = BASE_PHP_URL_NEW_ZHANGRUI + "Newscenic/user_order_yz";

    /**
     * The two subscribe_ order constants use subscribe/. Newscenic_user_order_addnew_x, above,
     * uses Newscenic/ for a suffixed action with the same _x.
     */
    String subscribe_user_order_addnew = BASE_PHP_URL_NEW_ZHANGRUI + "subscribe/user_order_addnew";
    String subscribe_user_order_addnew_x = BASE_PHP_URL_NEW_ZHANGRUI + "subscribe/user_order_addnew_x";

    //退票
    String ticketrefund = BASE_PHP_URL_NEW_ZHANGRUI + "Refund/submitRefund";

    /**
     * ticketrefund_review_index goes to review/index, not to Refund/. DelorderCancel goes to
     * Delorder/index_new.
     */
    String ticketrefund_review_index = BASE_PHP_URL_NEW_ZHANGRUI + "review/index";

    String DelorderCancel = BASE_PHP_URL_NEW_ZHANGRUI + "Delorder/index_new";

    /**
     * Ticketdate_index is the index action of the Ticketdate/ controller.
     */
    String Ticketdate_index = BASE_PHP_URL_NEW_ZHANGRUI + "Ticketdate/index";

    //演出门票
    String Tickets_tickets_list = BASE_PHP_URL_NEW_ZHANGRUI + "Tickets/tickets_listnew";
    /**
     * Tickets_tickets_score and the performance_ constants share Tickets/ with
     * Tickets_tickets_list.
     */
    String Tickets_tickets_score = BASE_PHP_URL_NEW_ZHANGRUI + "Tickets/tickets_score";
    String performance_info = BASE_PHP_URL_NEW_ZHANGRUI + "Tickets/performance_info";
    String performance_ticket_add = BASE_PHP_URL_NEW_ZHANGRUI + "Tickets/performance_ticket_add";
    String performance_ticket_info = BASE_PHP_URL_NEW_ZHANGRUI + "Tickets/performance_ticket_info";

    //餐饮
    String Catering_index = BASE_PHP_URL_NEW_ZHANGRUI + "Catering/index";
    /**
     * Catering_indexnew and Catering_ticket_info extend the Catering/ group.
     */
    String Catering_indexnew = BASE_PHP_URL_NEW_ZHANGRUI + "Catering/indexnew";
    String Catering_ticket_info = BASE_PHP_URL_NEW_ZHANGRUI + "Catering/ticket_info";

    /**
     * tt_pay_order is the one constant in this block on the IPWAIWANG host. The Itinerary_ and
     * release_price entries after it are PHP endpoints.
     */
    String tt_pay_order = IPWAIWANG + "tt/tt_order/tt_pay_order.do";
    String Itinerary_orderadd_info = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/orderadd_info";
    String Itinerary_orderadd_infonew = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/orderadd_infonew";
    String Itinerary_kt_add = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/kt_add";
    String release_price = BASE_PHP_URL_NEW_ZHANGRUI + "home/release_price";

    /**
     * tg_ct_orderadd and tg_kt_orderadd are Tg/ actions. The Itinerary_ct_ and Itinerary_kt_
     * constants reach Itinerary/ instead.
     */
    String tg_ct_orderadd = BASE_PHP_URL_NEW_ZHANGRUI + "Tg/ct_orderadd";
    String tg_kt_orderadd = BASE_PHP_URL_NEW_ZHANGRUI + "Tg/kt_orderadd";
    //团购支付状态
    String tg_pay_status = BASE_PHP_URL_NEW_ZHANGRUI + "Tg/pay_status";
    /**
     * Itinerary_ct_info, tg_tg_info and Itinerary_shop_info mix the Itinerary/ and Tg/ segments
     * line by line. Read the path on each entry.
     */
    String Itinerary_ct_info = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/ct_info";
    String tg_tg_info = BASE_PHP_URL_NEW_ZHANGRUI + "Tg/tg_info";
    String Itinerary_shop_info = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/shop_info";
    String Itinerary_Itineraryorder = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/Itineraryorder";
    String Itinerary_Itineraryordernew = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/Itineraryordernew";
    String Itinerary_ct_add = BASE_PHP_URL_NEW_ZHANGRUI + "Itinerary/ct_add";

    /**
     * user_citycenter sits under userinfo/ in lower case.
     */
    String user_citycenter = BASE_PHP_URL_NEW_ZHANGRUI + "userinfo/user_citycenter";

    //扫码查询订单
    String scenic_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "shop/scenic_order_info";
    /**
     * scenic_order_infonew and the shop/ variants scenic_order_infotp and scenic_order_infozd are
     * distinct order-query actions.
     */
    String scenic_order_infonew = BASE_PHP_URL_NEW_ZHANGRUI + "shop/scenic_order_infonew";

    /**
     * myAnsoerQuestionList is a Home/ action whose name keeps the path's spelling.
     */
    String myAnsoerQuestionList = BASE_PHP_URL_NEW_ZHANGRUI + "Home/myAnsoerQuestionList";

    /**
     * goodsDetail maps to shop/info, showstorelistinfo to shop/shop_info and mallGoodsList to
     * shop/index. The constant names don't match the actions.
     */
    String goodsDetail = BASE_PHP_URL_NEW_ZHANGRUI + "shop/info";

    String showstorelistinfo = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_info";

    String mallGoodsList = BASE_PHP_URL_NEW_ZHANGRUI + "shop/index";

    String mallGoodsListMarket = BASE_PHP_URL_NEW_ZHANGRUI + "shop/index_marketnew";

    /**
     * mallGoodsListMarket_newclass and _newsearch reach shop/newclass and shop/newsearch, beside
     * index_marketnew.
     */
    String mallGoodsListMarket_newclass = BASE_PHP_URL_NEW_ZHANGRUI + "shop/newclass";

    String mallGoodsListMarket_newsearch = BASE_PHP_URL_NEW_ZHANGRUI + "shop/newsearch";

    String market_verif = BASE_PHP_URL_NEW_ZHANGRUI + "shop/market_verif";

    String marketall = BASE_PHP_URL_NEW_ZHANGRUI + "shop/marketall";

    /**
     * findusershopstatic writes Shop/ with an uppercase first letter, while every other shop entry
     * uses shop/.
     */
    String findusershopstatic = BASE_PHP_URL_NEW_ZHANGRUI + "Shop/findusershopstatic";

    //查询用户钱包
    String selectwalletmoney = BASE_PHP_URL_NEW_ZHANGRUI + "shop/selectwalletmoney";

    //快递信息
    String express_delivery = BASE_PHP_URL_NEW_ZHANGRUI + "shop/express_delivery";

    /**
     * express_delivery_bd and express_delivery_fh are suffixed siblings of express_delivery. Each
     * is a separate action.
     */
    String express_delivery_bd = BASE_PHP_URL_NEW_ZHANGRUI + "shop/express_delivery_bd";

    String express_delivery_fh = BASE_PHP_URL_NEW_ZHANGRUI + "shop/express_delivery_fh";

    /**
     * listclass, delclass and addclass are the shop/ category actions.
     */
    String listclass = BASE_PHP_URL_NEW_ZHANGRUI + "shop/listclass";

    String delclass = BASE_PHP_URL_NEW_ZHANGRUI + "shop/delclass";

    String shop_list = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_list";

    /**
     * shop_goods_list points at shop/goods_list. shop_user_shop_list, below it, points at
     * shop/user_shop_list.
     */
    String shop_goods_list = BASE_PHP_URL_NEW_ZHANGRUI + "shop/goods_list";

    String shop_user_shop_list = BASE_PHP_URL_NEW_ZHANGRUI + "shop/user_shop_list";

    String addclass = BASE_PHP_URL_NEW_ZHANGRUI + "shop/addclass";

    //计算费用
    String shop_price_js = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_price_js";

    /**
     * shop_priceup, shop_guigedel, shop_xj and shop_add are shop/ actions whose constant names
     * match their paths.
     */
    String shop_priceup = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_priceup";

    String shop_guigedel = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_guigedel";

    String shop_xj = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_xj";

    String shop_add = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_add";

    /**
     * order_list is the shop/ order list. Its neighbours orderaddinfo and orderadd are two
     * separate order actions.
     */
    String order_list = BASE_PHP_URL_NEW_ZHANGRUI + "shop/order_list";

    //下单接口
    String orderaddinfo = BASE_PHP_URL_NEW_ZHANGRUI + "shop/orderaddinfo";

    //下单接口
    String orderadd = BASE_PHP_URL_NEW_ZHANGRUI + "shop/orderadd";

    //下单订单信息
    String shop_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_order_info";

    //售后订单信息
    String shop_refund_info = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_refund_info";

    //确认收货
    String shop_confirm_receipt = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_confirm_receipt";

    //申请售后
    String shop_refund = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_refund";

    /**
     * shop_scenic_order_infotp and shop_scenic_order_infozd drop the shop_ prefix in their paths.
     */
    String shop_scenic_order_infotp = BASE_PHP_URL_NEW_ZHANGRUI + "shop/scenic_order_infotp";

    String shop_scenic_order_infozd = BASE_PHP_URL_NEW_ZHANGRUI + "shop/scenic_order_infozd";

    //我的银行卡
    String myBankCardListnew_shop = BASE_PHP_URL_NEW_ZHANGRUI + "shop/myBankCardListnew_shop";

    //钱包
    String selectwalletmoneynew_shop = BASE_PHP_URL_NEW_ZHANGRUI + "shop/selectwalletmoneynew_shop";

    /**
     * lx_order_info and lp_order_info differ by one letter and point at two shop/ actions.
     */
    String lx_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "shop/lx_order_info";

    String lp_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "shop/lp_order_info";

    /**
     * shop_ttinfo and shop_ttinfoup are read and update pairs under shop/.
     */
    String shop_ttinfo = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_ttinfo";

    String shop_ttinfoup = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_ttinfoup";

    //公铁机车
    String bus_addbusorderinfo = BASE_PHP_URL_NEW_ZHANGRUI + "bus/addbusorderinfo";

    //机场
    String airport_addairportorderinfo = BASE_PHP_URL_NEW_ZHANGRUI + "airport/addairportorderinfo";

    /**
     * airport_airport_order_info, airport_order_list, airport_price_count and airport_station
     * share airport/.
     */
    String airport_airport_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "airport/airport_order_info";

    //机场列表
    String airport_list = BASE_PHP_URL_NEW_ZHANGRUI + "airport/airport_list";

    String airport_order_list = BASE_PHP_URL_NEW_ZHANGRUI + "airport/airport_order_list";

    String airport_price_count = BASE_PHP_URL_NEW_ZHANGRUI + "airport/price_count";

    String airport_station = BASE_PHP_URL_NEW_ZHANGRUI + "airport/airport_station";

    //公铁机车
    String bus_bus_order_info = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_order_info";

    //乘车人
    String bus_bus_user_list = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_user_list";

    /**
     * bus_bus_user_add adds to the passenger list that bus_bus_user_list reads.
     */
    String bus_bus_user_add = BASE_PHP_URL_NEW_ZHANGRUI + "bus/bus_user_add";

    /**
     * ttxd_home and ttxd_store share the shop/ttxd_ action prefix with insertttshopuser.
     */
    String ttxd_home = BASE_PHP_URL_NEW_ZHANGRUI + "shop/ttxd_home";

    String ttxd_store = BASE_PHP_URL_NEW_ZHANGRUI + "shop/ttxd_store";

    /**
     * shop_refund_sh is a separate action from shop_refund and shop_refund_info.
     */
    String shop_refund_sh = BASE_PHP_URL_NEW_ZHANGRUI + "shop/shop_refund_sh";

    /**
     * releaseall points at Release/releaseallnew, so the new suffix is only in the path.
     */
    String releaseall = BASE_PHP_URL_NEW_ZHANGRUI + "Release/releaseallnew";

    String scenic_area_catering = BASE_PHP_URL_NEW_ZHANGRUI + "Release/scenic_area_catering";

    /**
     * cancleRemind is a tt/userInfo/ endpoint on the IPWAIWANG host.
     */
    String cancleRemind = IPWAIWANG + "tt/userInfo/cancleRemind.do";

    /**
     * scenicsubscribe uses lowercase scenic/, like day_reservation. The marker string that follows
     * holds no address.
     */
    String scenicsubscribe = BASE_PHP_URL_NEW_ZHANGRUI + "scenic/scenicsubscribe";

    //需要登录IM的标记
    String need_login = "need_login_im";

}
