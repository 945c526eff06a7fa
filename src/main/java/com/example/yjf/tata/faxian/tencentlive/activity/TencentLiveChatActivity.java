/*
 * Runs a live-stream room screen in one of two roles picked by the createRoom intent extra: the
 * broadcaster previews the camera and creates the room, while a viewer enters the room and plays
 * its stream. initData reads the role. A room-info request then supplies tt_number, which drives a
 * signature request, SDK login, an IM profile update and finally createRoom or enterRoom. Chat
 * lines, join notices and gifts travel as custom room messages keyed by a cmd string. sendMessage
 * broadcasts and echoes them, and addMessageItem renders them while updating the shared coin
 * strings and viewer count. Bottom popups for goods, contributors, gifts and recharge share the
 * pop field.
 */
package com.example.yjf.tata.faxian.tencentlive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.activity.JuBaoActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.ZhiBoMessageTypeBean;
import com.example.yjf.tata.faxian.tencentlive.adapter.GuanZhongAdapter;
import com.example.yjf.tata.faxian.tencentlive.adapter.LiWuAdapter;
import com.example.yjf.tata.faxian.tencentlive.adapter.LiWuChongZhiAdapter;
import com.example.yjf.tata.faxian.tencentlive.adapter.LiveRoomChatListViewAdapter;
import com.example.yjf.tata.faxian.tencentlive.bean.GetBroadcastBean;
import com.example.yjf.tata.faxian.tencentlive.bean.GiftListBean;
import com.example.yjf.tata.faxian.tencentlive.bean.GiveCoinListBean;
import com.example.yjf.tata.faxian.tencentlive.bean.PayCoinListBean;
import com.example.yjf.tata.faxian.tencentlive.bean.RechargeCoinBean;
import com.example.yjf.tata.faxian.tencentlive.bean.SendGiftBean;
import com.example.yjf.tata.faxian.tencentlive.bean.TencentUserSignBean;
import com.example.yjf.tata.faxian.tencentlive.bean.TextChatMsg;
import com.example.yjf.tata.faxian.tencentlive.bean.ZhiBoGoodsManBean;
import com.example.yjf.tata.faxian.tencentlive.bean.ZhuBoExitBean;
import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.AnchorInfo;
import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.AudienceInfo;
import com.example.yjf.tata.faxian.tencentlive.roomutil.commondef.LoginInfo;
import com.example.yjf.tata.faxian.tencentlive.roomutil.widget.SwipeAnimationController;
import com.example.yjf.tata.faxian.tencentlive.roomutil.widget.TextMsgInputDialog;
import com.example.yjf.tata.faxian.tencentlive.utils.AnimUtils;
import com.example.yjf.tata.faxian.tencentlive.view.IMLVBLiveRoomListener;
import com.example.yjf.tata.faxian.tencentlive.view.LiveRoomBeautyKit;
import com.example.yjf.tata.faxian.tencentlive.view.MLVBLiveRoom;
import com.example.yjf.tata.faxian.tencentlive.view.NumAnim;
import com.example.yjf.tata.faxian.tencentlive.view.RewardLayout;
import com.example.yjf.tata.jifen.view.OnItemClickLitener;
import com.example.yjf.tata.message.UserInfo;
import com.example.yjf.tata.message.utils.DemoLog;
import com.example.yjf.tata.pay.AppPay;
import com.example.yjf.tata.shouye.view.DiscussionAvatarView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.XiaoDianStateBean;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.demo.beauty.BeautyPanel;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every click listener registered in initListener points at this activity, so onClick dispatches
 * on view id. The inner MLVBLiveRoomListener receives room callbacks, and RoomVideoView wraps each
 * of the three link-mic slots.
 */
public class TencentLiveChatActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivHuowu;
    private TextView tvLocation;
    private ListView lvGoods;
    private RelativeLayout chatViewLayout;
    private TextView tvGuanZhu;
    private TextView tv_gv_content;
    /**
     * Receives every touch on the root view, as set up in initListener, and animates
     * chatViewLayout, which initData sets as its target; the controller's return value decides
     * whether the touch is consumed.
     */
    private SwipeAnimationController mSwipeAnimationController;
    private TextMsgInputDialog mTextMsgInputDialog;
    private ListView mChatListView;
    private LinearLayout mOperatorLayout;
    /**
     * Backing list of mChatMsgAdapter. Rows are appended inside addMessageItem's UI-thread
     * runnable, followed by notifyDataSetChanged, so the list and the adapter stay in step.
     */
    private ArrayList<TextChatMsg> mChatMsgList;
    private LiveRoomChatListViewAdapter mChatMsgAdapter;
    /**
     * Shared room instance from MLVBLiveRoom.sharedInstance, assigned in initListener. initData,
     * the login chain, messaging and the exit paths all call through it, and onDestroy detaches
     * this activity's listener from it.
     */
    private MLVBLiveRoom liveRoom;
    private DiscussionAvatarView mDiscussAva;
    /**
     * Avatar URLs gathered by getChannelMemberList; cleared before each fill and de-duplicated
     * with removeDuplicate before being handed to mDiscussAva.
     */
    private ArrayList<String> mDatas = new ArrayList<>();
    private LinearLayout llGuanzhong;
    private TextView tvPeopleNumber;
    /**
     * Created in initView with the no-argument constructor, so it posts to the looper of the
     * thread that ran initView. onRequestJoinAnchor posts its decision and the 10-second dialog
     * timeout through it.
     */
    private Handler mHandler;
    /**
     * Anchors currently linked into this room, matched case-insensitively by userID. onAnchorEnter
     * adds to it, both onAnchorExit methods remove from it, and onRequestJoinAnchor refuses new
     * requests once it holds 3 entries.
     */
    private List<AnchorInfo> mPusherList = new ArrayList<AnchorInfo>();
    /**
     * The three link-mic slots built in initView, kept in the order applyVideoView scans them.
     */
    private List<TencentLiveChatActivity.RoomVideoView> mPlayerViews = new ArrayList<TencentLiveChatActivity.RoomVideoView>();
    private String content1;
    private TXCloudVideoView videoView;
    private BeautyPanel mBeautyPanelView;
    /**
     * Beauty, whitening and ruddy levels plus the style, applied through setBeautyStyle when the
     * broadcaster starts the local preview; the BeautyPanel built in initData drives the room
     * through LiveRoomBeautyKit.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;
    /**
     * Role flag read from the createRoom intent extra: true for the broadcaster, false for a
     * viewer. Most click handlers and room callbacks branch on it.
     */
    private boolean mCreateRoom = false;
    private LinearLayout ll_popup;
    /**
     * The popup last built by showPopupWindow. Each call replaces it, and the dismiss handlers,
     * the recharge flow in TbList and the gift-to-recharge switch act on whatever this field holds
     * at click time.
     */
    private PopupWindow pop;
    /**
     * Passed to muteLocalAudio when the broadcaster starts the preview in
     * internalInitializeLiveRoom.
     */
    private boolean mPusherMute = false;
    /**
     * True while a link-mic request dialog is open. onRequestJoinAnchor sets it, and accept,
     * reject or the 10-second timeout clear it, so a second request that arrives meanwhile is
     * refused.
     */
    private boolean mPendingLinkMicReq = false;
    /**
     * Read together with mIsBeingPK in onRequestJoinAnchor to refuse link-mic requests; mIsBeingPK
     * also makes onAnchorEnter kick an entering anchor. Both start false.
     */
    private boolean mPendingPKReq = false;
    private boolean mIsBeingPK = false;
    /**
     * Shows the anchor's running coin total with the 油 suffix, fed from zhubo_coin in
     * getDataFromNet, getMySelfCoin and the gift branch of addMessageItem.
     */
    private TextView live_room_dianzan_num;
    private TextView roomName;
    /**
     * Row container for static gifts. initListener installs the adapter that renders and merges
     * rows, and addMessageItem feeds it through put.
     */
    private RewardLayout llgiftcontent;
    private CircleImageView ciHead;
    /**
     * Plays full-screen SVGA gifts decoded by loadAnimation.
     */
    private SVGAImageView svgaBigGift;
    private ZhiBoGoodsAdapter zhiBoGoodsAdapter;
    /**
     * Gift catalogue filled by giftList. The send button in the gift popup reads the entry at
     * liwu_position, so the index and this list must refer to the same grid.
     */
    private List<GiftListBean.ContentBean> content;
    private TextView tvCoin_gift;
    private TextView tvCoin_chongzhi;
    /**
     * coin is the viewer balance string from the room-info response and seeds user_coin. tt_number
     * is the room number used to create or enter the room and placed in the share link.
     */
    private String coin;
    private String tt_number;
    /**
     * Index of the selected gift in content, moved by taps in the gift grid.
     */
    private int liwu_position = 0;
    /**
     * Sender display name chosen per role just before a gift or chat line is sent: nick_name for
     * the broadcaster, fans_nick_name for a viewer.
     */
    private String sendMessage = "";
    /**
     * Holds the anchor's user id from the zhubo_id intent extra. The logged-in user's own id is
     * read from PrefUtils under user_id wherever it is needed.
     */
    private String mSelfUserID;
    /**
     * Anchor name and avatar from the room-info response; used in the room header, the share popup
     * and the end-of-live screen.
     */
    private String nick_name;
    private String head_img;
    private ImageView live_beautification;
    private ImageView live_switch_camera;
    private ImageView live_shared;
    private ImageView live_gift;
    private ImageView ivLeave;
    /**
     * Viewer's own display name from the room-info response, used in the join notice and as the
     * sender name when not broadcasting.
     */
    private String fans_nick_name;
    /**
     * Decimal strings handled with BigDecimal. zhubo_coin is the anchor's total, which grows with
     * each received gift; user_coin is the viewer's balance, which shrinks after each sent
     * message. Both start at "0" so the arithmetic works before the server answers.
     */
    private String zhubo_coin = "0";
    private String user_coin = "0";
    /**
     * Viewer count shown in tvPeopleNumber. addMessageItem raises it on each cmd "2" join notice
     * and lowers it on cmd "3", starting from 0 rather than from a server figure.
     */
    private int peoplenumber = 0;

    @Override
    protected int initContentView() {
        return R.layout.tencent_living_activity;
    }
    /**
     * Builds and shows a bottom popup of the kind named by type. zhubo_goods and guanzhong_goods
     * show a goods list, guanzhong the contributor list, liwu the gift grid and chongzhi the
     * recharge grid. The type must be one of these five strings, since the content view is
     * inflated only for them. The chosen layout must contain ll_popup and parent. Data requests
     * start here and fill the lists when they return.
     */
    public void showPopupWindow(final String type, View v) {
        pop = new PopupWindow(TencentLiveChatActivity.this);
        View view = null;
        if ("zhubo_goods".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.shangpin_pop_layout, null);
        } else if ("guanzhong".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.guanzhong_pop_layout, null);
        } else if ("guanzhong_goods".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.shangpin_pop_layout, null);
        } else if ("liwu".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.liwu_pop_layout, null);
        } else if ("chongzhi".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.liwu_chongzhi_pop_layout, null);
        }
        // ll_popup is the animated panel; keeping it in a field lets the dismiss handlers clear
        // its animation.
        ll_popup = view.findViewById(R.id.ll_popup);
        RelativeLayout parent = view.findViewById(R.id.parent);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the panel or the back key dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);


        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvGoodsMan = view.findViewById(R.id.tvGoodsMan);
        // Stored in the lvGoods field, so later refreshes from ZhiBoGoodsAdapter reload into the
        // list of the most recently opened popup.
        lvGoods = view.findViewById(R.id.lvGoods);
        RecyclerView rv_liwu = view.findViewById(R.id.rv_liwu);

        // Tapping the parent area closes the popup and clears the slide-in animation started
        // below.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The broadcaster's own goods are requested with the logged-in user id. The manage link
        // opens ZhiBoGoodsManActivity and closes the popup.
        if ("zhubo_goods".equals(type)) {
            zhuboGoodsDataFromNet(type, lvGoods, PrefUtils.getParameter("user_id"));
            tvGoodsMan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(App.context, ZhiBoGoodsManActivity.class);
                    startActivity(intent);
                    pop.dismiss();
                    ll_popup.clearAnimation();
                }
            });
        } else if ("guanzhong".equals(type)) {
            // Contributor ranking for this anchor, fetched with mSelfUserID.
            GongXianDataFromNet(lvGoods);
        } else if ("guanzhong_goods".equals(type)) {
            // Viewers get the anchor's goods, looked up by mSelfUserID, with the manage link
            // hidden.
            tvGoodsMan.setVisibility(View.GONE);
            zhuboGoodsDataFromNet(type, lvGoods, mSelfUserID);
        } else if ("liwu".equals(type)) {
            // A fresh gift grid highlights its first gift through setSelection(0) in giftList, so
            // the stored index restarts at the same place.
            liwu_position = 0;
            tvCoin_gift = view.findViewById(R.id.tvCoin);
            TextView tvFaSong = view.findViewById(R.id.tvFaSong);
            // Shows the cached balance at once; sendMessage updates this view after each
            // successful send.
            if (!TextUtils.isEmpty(user_coin)) {
                tvCoin_gift.setText(user_coin);
            }
            giftList(rv_liwu);
            TextView tvChongZhi = view.findViewById(R.id.tvChongZhi);
            // Switches straight to the recharge popup. The gift popup is dismissed first because
            // the nested showPopupWindow call reassigns pop.
            tvChongZhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                    showPopupWindow("chongzhi", tvChongZhi);
                }
            });
            tvFaSong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until giftList has filled content and the index lies inside
                    // it.
                    if (content == null || liwu_position >= content.size()) {
                        return;
                    }
                    int id = content.get(liwu_position).getId();
                    String img = content.get(liwu_position).getImg();
                    String name = content.get(liwu_position).getName();
                    String svga = content.get(liwu_position).getSvga();
                    String coin = content.get(liwu_position).getCoin();
                    // Packs the gift into the JSON payload that receivers decode in the cmd "1"
                    // branch of addMessageItem.
                    ZhiBoMessageTypeBean zhiBoMessageTypeBean = new ZhiBoMessageTypeBean();
                    zhiBoMessageTypeBean.setGift_id(id + "");
                    if (mCreateRoom) {
                        sendMessage = nick_name;
                    } else {
                        sendMessage = fans_nick_name;
                    }
                    zhiBoMessageTypeBean.setNick_name(sendMessage);
                    zhiBoMessageTypeBean.setUser_id(PrefUtils.getParameter("user_id"));
                    zhiBoMessageTypeBean.setMessage("送出" + name);
                    zhiBoMessageTypeBean.setGift_coin(coin);
                    // A gift with no SVGA URL carries its image and type "0". A gift with an SVGA
                    // URL carries that URL and type "1", which receivers pass to loadAnimation.
                    // Example: svga empty and img set gives type "0" with img as gift_img.
                    if (TextUtils.isEmpty(svga)) {
                        zhiBoMessageTypeBean.setGift_type("0");
                        zhiBoMessageTypeBean.setGift_img(img);
                    } else {
                        zhiBoMessageTypeBean.setGift_type("1");
                        zhiBoMessageTypeBean.setGift_img(svga);
                    }
                    // The charge goes to the server first; the room broadcast happens only after
                    // shualiwu sees code 200.
                    shualiwu(id + "", zhiBoMessageTypeBean, coin);
                }
            });
        } else if ("chongzhi".equals(type)) {
            tvCoin_chongzhi = view.findViewById(R.id.tvCoin);
            TextView tvChongZhiXieYi = view.findViewById(R.id.tvChongZhiXieYi);
            // Same cached balance as in the gift popup; sendMessage updates both views together.
            if (!TextUtils.isEmpty(user_coin)) {
                tvCoin_chongzhi.setText(user_coin);
            }
            tvChongZhiXieYi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(App.context, CommonWebActivity.class);
                    intent.putExtra("url", "http://web.liveshow.example:89/wap/index/recharge_agreement");
                    intent.putExtra("type", "chongzhixieyi");
                    startActivity(intent);
                }
            });
            // Recharge tiers fill the same rv_liwu grid id used for gifts, here in three columns.
            TbList(rv_liwu);
        }

        // Started before showAtLocation so the panel slides in as the popup appears.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));

        // Anchored to the bottom of the window that owns v; v is used only to find that window.
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Charges one gift by posting the gift id, the anchor id and the viewer id. On code 200 the
     * gift bean is serialized with Gson and broadcast as cmd "1" carrying the gift's coin price,
     * so sendMessage's success path deducts that price from user_coin. The server's message is
     * toasted on any parsed answer, while request errors and offline state give no feedback.
     */
    private void shualiwu(String id, final ZhiBoMessageTypeBean zhiBoMessageTypeBean, final String coin) {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> paramMaps = new HashMap<>();
            paramMaps.put("id", id);
            paramMaps.put("user_id", mSelfUserID);
            paramMaps.put("fans_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.liveshow.example:99/api/direct/giveCoin", paramMaps, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        String paramJson = new Gson().toJson(zhiBoMessageTypeBean);
                        sendMessage("1", paramJson, coin);
                    }
                    ToastUtil.toastShortMessage(json.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }
    }

    /**
     * Binds the room screen's views and builds the three link-mic slots, the input dialog, the
     * swipe controller and the chat adapter; no room or network work starts here.
     */
    @Override
    protected void initView() {
        mHandler = new Handler();
        // Registers for MyEvent delivery to onEvent; onDestroy unregisters, so each registration
        // has a matching release.
        EventBus.getDefault().register(this);
        // Keeps the display awake for the whole live session.
        view.setKeepScreenOn(true);
        // Slot order here is the order applyVideoView scans, so video_player1 is handed out first;
        // each RoomVideoView hides its video view until a user is bound.
        mPlayerViews.add(new RoomVideoView(
                ((TXCloudVideoView) view.findViewById(R.id.video_player1)),
                ((Button) view.findViewById(R.id.btn_kick_out1)),
                ((FrameLayout) view.findViewById(R.id.loading_background1)),
                ((ImageView) view.findViewById(R.id.loading_imageview1))
        ));
        mPlayerViews.add(new RoomVideoView(
                ((TXCloudVideoView) view.findViewById(R.id.video_player2)),
                ((Button) view.findViewById(R.id.btn_kick_out2)),
                ((FrameLayout) view.findViewById(R.id.loading_background2)),
                ((ImageView) view.findViewById(R.id.loading_imageview2))
        ));
        mPlayerViews.add(new RoomVideoView(
                ((TXCloudVideoView) view.findViewById(R.id.video_player3)),
                ((Button) view.findViewById(R.id.btn_kick_out3)),
                ((FrameLayout) view.findViewById(R.id.loading_background3)),
                ((ImageView) view.findViewById(R.id.loading_imageview3))
        ));
        tv_gv_content = view.findViewById(R.id.tv_gv_content);
        live_room_dianzan_num = view.findViewById(R.id.live_room_dianzan_num);
        tvGuanZhu = view.findViewById(R.id.tvGuanZhu);
        roomName = view.findViewById(R.id.live_room_name);
        tvLocation = view.findViewById(R.id.tvLocation);
        live_switch_camera = view.findViewById(R.id.live_switch_camera);
        live_beautification = view.findViewById(R.id.live_beautification);
        live_shared = view.findViewById(R.id.live_shared);
        live_gift = view.findViewById(R.id.live_gift);
        ivHuowu = view.findViewById(R.id.ivHuowu);
        svgaBigGift = view.findViewById(R.id.svgaBigGift);
        llgiftcontent = view.findViewById(R.id.llgiftcontent);
        ciHead = view.findViewById(R.id.live_name_board_icon);
        ivLeave = view.findViewById(R.id.ivLeave);
        llGuanzhong = view.findViewById(R.id.llGuanzhong);
        mDiscussAva = (DiscussionAvatarView) view.findViewById(R.id.daview);
        tvPeopleNumber = (TextView) view.findViewById(R.id.tvPeopleNumber);

        mBeautyPanelView = (BeautyPanel) view.findViewById(R.id.layoutFaceBeauty);
        videoView = (TXCloudVideoView) view.findViewById(R.id.video_view_full_screen);
        chatViewLayout = (RelativeLayout) view.findViewById(R.id.chat_layout);
        mChatListView = (ListView) view.findViewById(R.id.chat_list_view);
        mOperatorLayout = (LinearLayout) view.findViewById(R.id.controller_container);

        mTextMsgInputDialog = new TextMsgInputDialog(this, R.style.InputDialog);
        mSwipeAnimationController = new SwipeAnimationController(this);
        mChatMsgList = new ArrayList<>();
        // The adapter reads mChatMsgList directly; initData attaches it to the list view.
        mChatMsgAdapter = new LiveRoomChatListViewAdapter(this, mChatMsgList);
    }

    /**
     * Wires the click, touch and send handlers, takes the shared room instance and installs the
     * room listener. initData depends on liveRoom being set here when it builds LiveRoomBeautyKit.
     */
    @Override
    protected void initListener() {
        tv_gv_content.setOnClickListener(this);
        live_switch_camera.setOnClickListener(this);
        live_beautification.setOnClickListener(this);
        mDiscussAva.setOnClickListener(this);
        live_shared.setOnClickListener(this);
        live_gift.setOnClickListener(this);
        ivHuowu.setOnClickListener(this);
        ivLeave.setOnClickListener(this);
        tvPeopleNumber.setOnClickListener(this);
        ciHead.setOnClickListener(this);
        llGuanzhong.setOnClickListener(this);
        tvGuanZhu.setOnClickListener(this);
        liveRoom = MLVBLiveRoom.sharedInstance(App.context);
        // One listener instance for the room; onDestroy sets it back to null.
        liveRoom.setListener(new MLVBLiveRoomListener());
        // Any touch on the root hides the keyboard, restores the controller bar and hides the
        // beauty panel before the swipe controller sees the event; the controller's result decides
        // whether the touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                mOperatorLayout.setVisibility(View.VISIBLE);
                mBeautyPanelView.setVisibility(View.INVISIBLE);
                return mSwipeAnimationController.processEvent(event);
            }
        });

        // Same keyboard and panel reset for the chat list, but it returns false so the list still
        // scrolls.
        mChatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) TencentLiveChatActivity.this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(TencentLiveChatActivity.this.view.getWindowToken(), 0);
                }
                mOperatorLayout.setVisibility(View.VISIBLE);
                mBeautyPanelView.setVisibility(View.INVISIBLE);
                return false;
            }
        });
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tanmuOpen) {
                // Chat lines are cmd "0" with coin "0", so the balance update in sendMessage
                // subtracts nothing: "100" minus "0" stays 100.
                sendMessage("0", msg, "0");
            }
        });

        // Adapter for the static-gift rows. It renders a row, merges repeated gifts into a running
        // count and supplies the enter and exit animations.
        llgiftcontent.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public View onInit(View view, SendGiftBean model) {
                ImageView ivIcon = view.findViewById(R.id.iv_gift_img);
                TextView tvCount = view.findViewById(R.id.tv_gift_amount);
                TextView tvName = view.findViewById(R.id.tv_user_name);
                TextView tvContent = view.findViewById(R.id.tv_gift_name);
                // A new row shows the batch size and stores it as the starting count, so later
                // merges add onto it.
                tvCount.setText("x" + model.getTheSendGiftSize());
                model.setTheGiftCount(model.getTheSendGiftSize());
                Picasso.with(App.context).load(model.getGiftImg()).
                        placeholder(R.mipmap.live_xiaoxinyi).error(R.mipmap.live_xiaoxinyi).into(ivIcon);
                tvName.setText(model.getUserName());
                tvContent.setText(model.getGiftName());
                return view;
            }

            @Override
            public View onUpdate(View view, SendGiftBean oldModel, SendGiftBean newModel) {
                ImageView ivIcon = view.findViewById(R.id.iv_gift_img);
                TextView tvCount = view.findViewById(R.id.tv_gift_amount);
                // Merged gift: the new total is the stored count plus the batch size. For example,
                // a stored count of 2 and a batch of 1 shows x3 and stores 3 for the next merge.
                int endCount = oldModel.getTheGiftCount() + oldModel.getTheSendGiftSize();
                tvCount.setText("x" + endCount);
                Picasso.with(App.context).load(oldModel.getGiftImg()).
                        placeholder(R.mipmap.live_xiaoxinyi).error(R.mipmap.live_xiaoxinyi).into(ivIcon);
                NumAnim animation = new NumAnim();
                animation.start(tvCount);
                oldModel.setTheGiftCount(endCount);
                return view;
            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(TencentLiveChatActivity.this);
            }

            // Two gifts share a row only when both the gift id and the user id match.
            @Override
            public boolean checkUnique(SendGiftBean oldModel, SendGiftBean newModel) {
                if (oldModel.getTheGiftId() == newModel.getTheGiftId() && oldModel.getTheUserId() == newModel.getTheUserId()) {
                    return true;
                }
                return false;
            }

            @Override
            public SendGiftBean generateBean(SendGiftBean model) {
                // RewardLayout keeps its own copy of the model; a failed clone yields null.
                try {
                    return (SendGiftBean) model.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return null;
                }

            }

            // The whole row slides in while the icon runs a second in-animation with its start
            // time set to 500. The count stays hidden until that icon animation ends, then it
            // appears and runs NumAnim.
            @Override
            public void addAnim(final View view) {
                final TextView tvCount = view.findViewById(R.id.tv_gift_amount);
                ImageView ivCount = view.findViewById(R.id.iv_gift_img);
                Animation animIn = AnimUtils.getInAnimation(TencentLiveChatActivity.this);
                Animation animCIn = AnimUtils.getInAnimation(TencentLiveChatActivity.this);
                final NumAnim animator = new NumAnim();
                animCIn.setStartTime(500);
                animCIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvCount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvCount.setVisibility(View.VISIBLE);
                        animator.start(tvCount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(animIn);
                ivCount.startAnimation(animCIn);
            }

            // Only logs the gift that left the layout; the combo-end callback does nothing.
            @Override
            public void onKickEnd(SendGiftBean model) {
                Log.e("zyfff", "onKickEnd:" + model.getTheGiftId() + "," + model.getGiftName() + "," + model.getUserName() + "," + model.getTheGiftCount());
            }

            @Override
            public void onComboEnd(SendGiftBean model) {
            }
        });

    }

    /**
     * EventBus callback. Only a MyEvent whose text equals the string compared here triggers a
     * balance refresh from the server.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("礼物充值成功", event.getMsg())) {
            getMySelfCoin();
        }
    }

    /**
     * Re-reads the room-info endpoint for balances only: coin, tt_number, the anchor total and
     * user_coin. The popup coin views are left alone and show the new balance the next time a
     * popup opens or a send succeeds. Empty values keep the previous ones, and errors and offline
     * state are ignored.
     */
    private void getMySelfCoin() {
        if (AppUtils.IsHaveInternet(App.context)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", mSelfUserID);
            hashMap.put("fans_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.liveshow.example:99/api/direct/getBroadcast", hashMap, GetBroadcastBean.class, new RequestCallBack<GetBroadcastBean>() {
                @Override
                public void requestSuccess(GetBroadcastBean json) {
                    if (200 == json.getCode()) {
                        GetBroadcastBean.ContentBean content = json.getContent();
                        if (content != null) {
                            coin = content.getCoin();
                            tt_number = content.getTt_number();
                            String master_coin = content.getMaster_coin();
                            if (!TextUtils.isEmpty(master_coin)) {
                                live_room_dianzan_num.setText(master_coin + "油");
                                zhubo_coin = master_coin;
                            }
                            if (!TextUtils.isEmpty(coin)) {
                                user_coin = coin;
                            }
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }
    }

    /**
     * Reads the role and anchor id from the intent and shapes the controls for that role. It
     * attaches the chat adapter and swipe target, then starts the room-info request that leads to
     * login and room entry.
     */
    @Override
    protected void initData() {
        // Margins for the SDK's log overlay on the full-screen video view.
        videoView.setLogMargin(12.0f, 12.0f, 80.0f, 60.0f);
        // The beauty panel drives the room through this kit, so liveRoom must already be set.
        LiveRoomBeautyKit mLiveRoomBeautyKit = new LiveRoomBeautyKit(liveRoom);
        mBeautyPanelView.setProxy(mLiveRoomBeautyKit);
        mCreateRoom = getIntent().getBooleanExtra("createRoom", false);
        mSelfUserID = getIntent().getStringExtra("zhubo_id");
        // Broadcaster: no follow button, camera switch shown, and ivHuowu becomes the goods entry.
        // Viewer: follow button and report icon shown, camera switch hidden. onClick routes
        // ivHuowu and live_beautification by the same flag.
        if (mCreateRoom) {
            tvGuanZhu.setVisibility(View.GONE);
            live_switch_camera.setVisibility(View.VISIBLE);
            ivHuowu.setImageResource(R.mipmap.zhibo_shanghuo);
            live_beautification.setImageResource(R.mipmap.zhibo_beauty);
        } else {
            tvGuanZhu.setVisibility(View.VISIBLE);
            live_switch_camera.setVisibility(View.GONE);
            ivHuowu.setImageResource(R.mipmap.zhibo_jubao);
            ivHuowu.setVisibility(View.VISIBLE);
            live_beautification.setVisibility(View.GONE);
            live_beautification.setImageResource(R.mipmap.zhibo_maihuo);
        }
        mChatListView.setAdapter(mChatMsgAdapter);
        mSwipeAnimationController.setAnimationView(chatViewLayout);
        // Starts the chain getDataFromNet, then initializeLiveRoom, then
        // internalInitializeLiveRoom, which ends in createRoom or enterRoom.
        getDataFromNet();
    }

    /**
     * Fetches the logged-in user's IM signature and profile, then hands them on. Nothing happens
     * on a non-200 code, empty content or a request error. The head_img and nick_name here belong
     * to the logged-in user, not to the anchor fields of the same names.
     */
    private void initializeLiveRoom(final TXCloudVideoView videoView, final String tt_number) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("https://api.liveshow.example:99/api/Timuseruig/getIMSig", stringStringHashMap, TencentUserSignBean.class, new RequestCallBack<TencentUserSignBean>() {
            @Override
            public void requestSuccess(TencentUserSignBean json) {
                if (200 == json.getCode()) {
                    TencentUserSignBean.ContentBean content = json.getContent();
                    if (content != null) {
                        String sign = content.getUserSig();
                        // Appending an empty string turns a null avatar into the text null.
                        String head_img = content.getHead_img() + "";
                        String nick_name = content.getNick_name();
                        internalInitializeLiveRoom(videoView, tt_number, sign, head_img, nick_name);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

    }

    /**
     * Logs into the room SDK with the logged-in user's id, stored name, returned avatar and
     * signature, showing a progress dialog until login answers. It then sets the IM profile on the
     * UI thread. Only when setSelfInfo succeeds does it start the broadcast or join as a viewer; a
     * login or profile error ends the chain with a log entry.
     */
    private void internalInitializeLiveRoom(final TXCloudVideoView videoView, final String tt_number, String sign, final String head_img, final String nick_name) {
        showProgressDialog(false);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = App.liveAppId;
        loginInfo.userID = PrefUtils.getParameter("user_id");
        loginInfo.userName = PrefUtils.getParameter("nick_name");
        loginInfo.userAvatar = head_img;
        loginInfo.userSig = sign;
        liveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("login", errInfo + "");
                stopProgressDialog();
            }

            @Override
            public void onSuccess() {
                stopProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserInfo.getInstance().setAutoLogin(true);
                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        v2TIMUserFullInfo.setFaceUrl(head_img);
                        v2TIMUserFullInfo.setNickname(nick_name);
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                DemoLog.e("imloginonError", "modifySelfProfile err code = " + code + ", desc = " + desc);
                            }

                            @Override
                            public void onSuccess() {
                                DemoLog.i("imloginonSuccess", "modifySelfProfile success");
                                if (mCreateRoom) {
                                    // Broadcaster path: preview the camera into videoView and set
                                    // the picture shown while the camera is muted. Then apply the
                                    // stored beauty levels and mute state, and create the room
                                    // using tt_number as both id and room info.
                                    liveRoom.startLocalPreview(true, videoView);
                                    liveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                                    liveRoom.setBeautyStyle(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                                    liveRoom.muteLocalAudio(mPusherMute);
                                    liveRoom.createRoom(tt_number, tt_number, new IMLVBLiveRoomListener.CreateRoomCallback() {
                                        @Override
                                        public void onSuccess(String roomID) {
                                            Log.e("createRoom", roomID + "");
                                        }

                                        @Override
                                        public void onError(int errCode, String errInfo) {
                                            Log.e("createRoom", errInfo + errCode);
                                        }
                                    });
                                } else {
                                    // Viewer path: join the room and play its stream in videoView.
                                    liveRoom.enterRoom(tt_number, videoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
                                        @Override
                                        public void onError(int errCode, String errInfo) {
                                            // Either of these two error codes shows the
                                            // anchor-has-stopped dialog; every error is logged.
                                            if (10010 == errCode || 10015 == errCode) {
                                                diaEndLive();
                                            }
                                            Log.e("liveroom", errInfo + errCode);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            Log.e("liveroom", "观众来看直播了");
                                            // Announces the viewer with a cmd "2" notice.
                                            // Receivers count it in peoplenumber, and sendMessage
                                            // echoes it locally with an empty sender name.
                                            sendMessage("2", "欢迎" + fans_nick_name + "来到直播间", "0");
                                        }
                                    });
                                }
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Shows a non-cancelable notice that the anchor has stopped, with only the confirm button
     * visible. It is sized to the screen width minus 100 px by half the screen height; for
     * example, 1080 by 2340 gives 980 by 1170. Confirm finishes the activity and runs
     * onBackPressed to leave the room.
     */
    private void diaEndLive() {
        View dialogView = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
        final TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao); //取消
        TextView tv_queren = dialogView.findViewById(R.id.tv_queren); //确定
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_quxiao.setVisibility(View.GONE);
        tv_content.setText("该主播已停止直播，请离开直播间");
        tv_queren.setText("知道了");
        final AlertDialog dialog = new AlertDialog.Builder(TencentLiveChatActivity.this, R.style.Dialog)
                .setView(dialogView)
                .show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width - 100;
        layoutParams.height = height / 2;
        dialog.getWindow().setAttributes(layoutParams);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //设置点击确定按钮的点击事件
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // onBackPressed here does not close the activity; it exits the room and re-runs
                // Messagelogin, so finish is what closes the screen.
                onBackPressed();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Routes clicks of the views registered in initListener by id. Several entries branch on
     * mCreateRoom because the same buttons serve different roles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_name_board_icon:
                // Opens the anchor's profile, since mSelfUserID holds the anchor id.
                UserDetailsActivity.goTo(App.context, mSelfUserID);
                break;
            case R.id.live_switch_camera:
                liveRoom.switchCamera();
                break;
            case R.id.live_shared:
                // Share card: the title and description use the anchor name, the link carries
                // tt_number and the anchor id, and the image is the anchor's avatar.
                SharedUtils.showPopupWindow(App.context, TencentLiveChatActivity.this, nick_name + "的直播",
                        "http://web.liveshow.example:89/wap/share/video_live" + "?tt_number=" + tt_number + "&user_id=" + mSelfUserID + "&title=" + nick_name + "的直播" + "&desc=欢迎来到" + nick_name + "的直播&targetAction_iOS=TencentLiveChatActivity&android=TencentLiveChatActivity2&zhubo_id=" + mSelfUserID,
                        "欢迎来到" + nick_name + "的直播", head_img,
                        "http://web.liveshow.example:89/wap/share/video_live" + "?tt_number=" + tt_number + "&user_id=" + mSelfUserID + "&title=" + nick_name + "的直播" + "&desc=欢迎来到" + nick_name + "的直播&targetAction_iOS=TencentLiveChatActivity&android=TencentLiveChatActivity2&zhubo_id=" + mSelfUserID,
                        mSelfUserID, "7", tt_number, "0");
                break;
            case R.id.live_gift:
                showPopupWindow("liwu", live_gift);
                break;
            case R.id.live_beautification:
                // The broadcaster toggles the beauty panel and sets the controller bar to the
                // opposite state: a visible panel becomes invisible and the bar returns, and vice
                // versa. Viewers get the anchor's goods popup instead.
                if (mCreateRoom) {
                    mBeautyPanelView.setVisibility(mBeautyPanelView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    mOperatorLayout.setVisibility(mBeautyPanelView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                } else {
                    showPopupWindow("guanzhong_goods", live_beautification);
                }
                break;
            case R.id.ivHuowu:
                // The broadcaster checks shop status through zhuboDH before the goods popup opens;
                // viewers open the report screen for the anchor with type "4".
                if (mCreateRoom) {
                    zhuboDH(this.ivHuowu);
                } else {
                    Intent intent = new Intent(App.context, JuBaoActivity.class);
                    intent.putExtra("jibao_id", mSelfUserID);
                    intent.putExtra("type", "4");
                    startActivity(intent);
                }
                break;
            case R.id.tvGuanZhu:
                guanzhu();
                break;
            case R.id.ivLeave:
                // The broadcaster must confirm in exitLive. A viewer leaves the room, then
                // finishes and re-runs Messagelogin whether the exit succeeds or fails.
                if (mCreateRoom) {
                    exitLive();
                    Messagelogin();
                } else {
                    liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("dadad", "dadadad");
                            finish();
                            Messagelogin();
                        }

                        @Override
                        public void onError(int errCode, String e) {
                            finish();
                            Messagelogin();
                        }
                    });
                }
                break;
            // The viewer count, the viewer strip and the avatar row each open the same contributor
            // popup anchored on llGuanzhong.
            case R.id.tvPeopleNumber:
                showPopupWindow("guanzhong", llGuanzhong);
                Log.e("222222", "zhibo");
                break;
            case R.id.llGuanzhong:
                showPopupWindow("guanzhong", llGuanzhong);
                Log.e("222222", "zhibo");
                break;
            case R.id.daview:
                showPopupWindow("guanzhong", llGuanzhong);
                Log.e("222222", "zhibo");

                break;
            case R.id.tv_gv_content:
                // Opens the chat input; text sent from it reaches the onTextSend handler set in
                // initListener.
                showInputMsgDialog();
                break;

        }
    }

    /**
     * Re-logs the logged-in user into the IM SDK after leaving the room. It runs only when the SDK
     * reports login status 3, the app considers the user logged in and the network is up. It
     * fetches a fresh signature, logs in through TUIKit and then sets the IM nickname and avatar;
     * failures only log.
     */
    private void Messagelogin() {
        Log.e("Messagelogin", "af");
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        Log.e("Messagelogin", loginStatus + "-----------3");
        if (3 == loginStatus) {

            Log.e("Messagelogin", "af1");
            if (AppUtils.IsLogin()) {
                Log.e("Messagelogin", "af2");
                if (AppUtils.IsHaveInternet(App.context)) {
                    Log.e("Messagelogin", "af3");
                    // The response is parsed inside parseNetworkResponse, so onResponse and
                    // onError stay empty. The UI-bound callbacks move to the main thread with
                    // runOnUiThread.
                    OkHttpUtils.post().url("https://api.liveshow.example:99/api/Timuseruig/getIMSig").addParams("user_id", PrefUtils.getParameter("user_id")).
                            build().execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            Log.e("Messagelogin", string + "");
                            if (!TextUtils.isEmpty(string)) {
                                TencentUserSignBean tencentUserSignBean = JsonUtil.parseJsonToBean(string, TencentUserSignBean.class);
                                if (tencentUserSignBean != null) {
                                    if (200 == tencentUserSignBean.getCode()) {
                                        TencentUserSignBean.ContentBean content = tencentUserSignBean.getContent();
                                        if (content != null) {
                                            String sign = content.getUserSig();
                                            final String head_img = content.getHead_img();
                                            final String nick_name = content.getNick_name();
                                            // The UserInfo singleton gets the id and name before
                                            // TUIKit.login, so it matches the account being logged
                                            // in.
                                            UserInfo.getInstance().setUserId(PrefUtils.getParameter("user_id"));
                                            UserInfo.getInstance().setName(nick_name);
                                            TUIKit.login(PrefUtils.getParameter("user_id"), sign, new IUIKitCallBack() {
                                                @Override
                                                public void onError(String module, final int code, final String desc) {
                                                    TencentLiveChatActivity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LogUtils.e("登录失败, errCode = " + code + ", errInfo = " + desc);
                                                            Log.e("TUIKit.loginonError", "登录失败, errCode = " + code + ", errInfo = " + desc);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onSuccess(Object data) {
                                                    TencentLiveChatActivity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            UserInfo.getInstance().setAutoLogin(true);
                                                            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                                            v2TIMUserFullInfo.setFaceUrl(head_img);
                                                            v2TIMUserFullInfo.setNickname(nick_name);
                                                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                                                @Override
                                                                public void onError(int code, String desc) {
                                                                    DemoLog.e("imloginonError", "modifySelfProfile err code = " + code + ", desc = " + desc);
                                                                }

                                                                @Override
                                                                public void onSuccess() {
                                                                    DemoLog.i("imloginonSuccess", "modifySelfProfile success");
                                                                }
                                                            });

                                                        }
                                                    });
                                                }
                                            });
                                        }


                                    }
                                }
                            }

                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                        }
                    });

                }
            }
        }

    }

    /**
     * Unregisters from EventBus. For a broadcaster with network, it also posts the end-broadcast
     * request, and a 200 answer runs onBackPressed on App.handler to exit the room. In either
     * role, the room listener is detached last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCreateRoom) {
            if (AppUtils.IsHaveInternet(App.context)) {
                OkHttpUtils.post().url("http://api.liveshow.example:99/api/direct/endBroadcast").addParams("user_id", PrefUtils.getParameter("user_id")).build().
                        execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                String string = response.body().string();
                                if (!TextUtils.isEmpty(string)) {
                                    ZhuBoExitBean callSuccessBean = JsonUtil.parseJsonToBean(string, ZhuBoExitBean.class);
                                    if (callSuccessBean != null) {
                                        final int code = callSuccessBean.getCode();
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (200 == code) {
                                                    onBackPressed();
                                                }
                                            }
                                        });
                                    }
                                }
                                return string;
                            }

                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(Object response) {

                            }
                        });
            }
        }

        // Detaches this activity's listener from the shared room instance, which is obtained
        // through sharedInstance rather than created per activity.
        liveRoom.setListener(null);
    }

    /**
     * Loads the goods list for user_id into lvGoods. A 200 answer with items installs a new
     * ZhiBoGoodsAdapter, also kept in zhiBoGoodsAdapter, and shows the list. An empty list hides
     * it, and other codes or errors leave it unchanged. The type string tells the adapter whether
     * rows offer cancel or buy.
     */
    private void zhuboGoodsDataFromNet(final String type, final ListView lvGoods, String user_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> paramMaps = new HashMap<>();
            paramMaps.put("user_id", user_id);
            HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/tt_shop/liveshowshoplist.do", paramMaps, ZhiBoGoodsManBean.class, new RequestCallBack<ZhiBoGoodsManBean>() {
                @Override
                public void requestSuccess(ZhiBoGoodsManBean json) {
                    if (200 == json.getCode()) {
                        final List<ZhiBoGoodsManBean.ContentBean> content = json.getContent();
                        if (content != null && content.size() > 0) {
                            zhiBoGoodsAdapter = new ZhiBoGoodsAdapter(type, content, TencentLiveChatActivity.this);
                            lvGoods.setAdapter(zhiBoGoodsAdapter);
                            lvGoods.setVisibility(View.VISIBLE);
                        } else {
                            lvGoods.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }
    }

    /**
     * Back key: a broadcaster gets the exit confirmation, while a viewer finishes, re-runs
     * Messagelogin and leaves the room through onBackPressed. Back returns false without calling
     * super.onKeyDown; every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCreateRoom) {
                exitLive();
                Messagelogin();
            } else {
                finish();
                Messagelogin();
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces the default back behaviour, so the activity is not finished here. It exits the
     * room, re-runs Messagelogin in both outcomes and clears the user ids of all slots. Callers
     * that want to close the screen call finish themselves.
     */
    @Override
    public void onBackPressed() {
        Log.e("liveroom", "exitRoom onBackPressed");
        if (liveRoom != null) {
            liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Messagelogin();
                    Log.e("liveroom", "exitRoom Success");
                }

                @Override
                public void onError(int errCode, String e) {
                    Messagelogin();
                    Log.e("liveroom", "exitRoom onError");
                }
            });
            recycleVideoView();
        }
    }

    /**
     * Asks the broadcaster to confirm leaving. The dialog is 4/5 of the screen width by half its
     * height; for example, 1080 by 2340 gives 864 by 1170. Confirm calls endLive, and cancel just
     * closes the dialog.
     */
    private void exitLive() {
        View dialogView = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
        final TextView tv_content = dialogView.findViewById(R.id.tv_content);
        final TextView tv_queren = dialogView.findViewById(R.id.tv_queren); //确定
        TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao); //取消
        tv_content.setText("您确定退出直播？");
        final AlertDialog dialog = new AlertDialog.Builder(TencentLiveChatActivity.this, R.style.Dialog)
                .setView(dialogView)
                .show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (width * 4) / 5;
        layoutParams.height = height / 2;
        dialog.getWindow().setAttributes(layoutParams);
        //设置确定按钮的点击事件
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endLive();
                dialog.dismiss();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Tells the server the broadcast ended. On code 200 it opens ZhuBoZhiBoEndActivity, finishes
     * this screen and exits the room through onBackPressed. Other codes, errors or no network
     * leave the broadcaster in the room with the dialog already closed.
     */
    private void endLive() {
        if (AppUtils.IsHaveInternet(App.context)) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.liveshow.example:99/api/direct/endBroadcast", stringStringHashMap, ZhuBoExitBean.class,
                    new RequestCallBack<ZhuBoExitBean>() {
                        @Override
                        public void requestSuccess(ZhuBoExitBean json) {
                            if (200 == json.getCode()) {
                                Intent intent = new Intent(App.context, ZhuBoZhiBoEndActivity.class);
                                startActivity(intent);
                                finish();
                                onBackPressed();
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });
        }
    }

    /**
     * Receives room events from liveRoom and turns them into slot, list and chat updates; the
     * error, warning and debug callbacks are ignored.
     */
    private final class MLVBLiveRoomListener implements IMLVBLiveRoomListener {

        @Override
        public void onError(int errorCode, String errorInfo, Bundle extraInfo) {

        }

        @Override
        public void onWarning(int warningCode, String warningInfo, Bundle extraInfo) {

        }

        @Override
        public void onDebugLog(String log) {

        }

        /**
         * Only viewers react: leave the room, open ZhiBoEndActivity with the anchor avatar and the
         * anchor name under the content1 key, and finish.
         */
        @Override
        public void onRoomDestroy(String roomID) {
            if (!mCreateRoom) {
                Intent intent = new Intent(App.context, ZhiBoEndActivity.class);
                intent.putExtra("head_img", head_img);
                intent.putExtra("content1", nick_name);
                TencentLiveChatActivity.this.onBackPressed();
                Log.e("MLVBLiveRoomListener", "onRoomDestroy");
                startActivity(intent);
                finish();
            }
        }

        /**
         * Links an anchor that entered into a video slot and starts playing its stream.
         */
        @Override
        public void onAnchorEnter(AnchorInfo anchor) {
            Log.e("MLVBLiveRoomListener", "onAnchorEnter-------------");
            // Anchors without an id are ignored because both the slots and mPusherList are keyed
            // by userID.
            if (anchor == null || anchor.userID == null) {
                return;
            }
            // During PK the entering anchor gets a kick request, and the method then goes on to
            // bind a slot as usual.
            if (mIsBeingPK) {
                liveRoom.kickoutJoinAnchor(anchor.userID);
            }
            // applyVideoView returns the user's existing slot or a free one.
            TencentLiveChatActivity.RoomVideoView view = applyVideoView(anchor.userID);
            if (view == null) {//满
                return;
            }

            // Added only if no entry has the same userID ignoring case, so a repeated enter event
            // does not count twice against the limit of 3.
            if (mPusherList != null) {
                boolean contain = false;
                for (AnchorInfo item : mPusherList) {
                    if (anchor.userID.equalsIgnoreCase(item.userID)) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    mPusherList.add(anchor);
                }
            }
            // A play error is handled like the anchor leaving, and the broadcaster also kicks that
            // anchor out.
            liveRoom.startRemoteView(anchor, view.videoView, new IMLVBLiveRoomListener.PlayCallback() {

                @Override
                public void onBegin() {
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    onAnchorExit(anchor);
                    if (mCreateRoom) {
                        liveRoom.kickoutJoinAnchor(anchor.userID);
                    }
                }

                @Override
                public void onEvent(int event, Bundle param) {

                }
            });
        }

        /**
         * Removes the first case-insensitive match from mPusherList, stops its stream and frees
         * its slot.
         */
        @Override
        public void onAnchorExit(AnchorInfo anchor) {
            if (mPusherList != null) {
                for (Iterator<AnchorInfo> iter = mPusherList.iterator(); iter.hasNext(); ) {
                    AnchorInfo item = iter.next();
                    if (anchor.userID.equalsIgnoreCase(item.userID)) {
                        iter.remove();
                        break;
                    }
                }
            }
            liveRoom.stopRemoteView(anchor);
            recycleVideoView(anchor.userID);
        }

        /**
         * Audience enter and exit only log; the visible count is driven by cmd "2" and "3"
         * messages instead.
         */
        @Override
        public void onAudienceEnter(AudienceInfo audience) {
            Log.e("MLVBLiveRoomListener", "onAudienceEnter");
        }

        @Override
        public void onAudienceExit(AudienceInfo audience) {
            Log.e("MLVBLiveRoomListener", "onAudienceExit");
        }

        /**
         * Handles a link-mic request. The dialog is prepared first, and the decision runs on
         * mHandler in this order: refuse during PK, refuse while another request dialog is open,
         * refuse when mPusherList already has 3 entries, otherwise show the dialog. For example,
         * with three linked anchors a fourth request is refused with the limit message.
         */
        @Override
        public void onRequestJoinAnchor(final AnchorInfo anchorInfo, String reason) {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TencentLiveChatActivity.this)
                    .setCancelable(true)
                    .setTitle("提示")
                    .setMessage(anchorInfo.userName + "向您发起连麦请求")
                    .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Accepting or rejecting answers the requester and clears the pending
                            // flag so the next request can be shown.
                            liveRoom.responseJoinAnchor(anchorInfo.userID, true, "");
                            dialogInterface.dismiss();
                            mPendingLinkMicReq = false;
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            liveRoom.responseJoinAnchor(anchorInfo.userID, false, "主播拒绝了您的连麦请求");
                            dialogInterface.dismiss();
                            mPendingLinkMicReq = false;
                        }
                    });
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPendingPKReq || mIsBeingPK) {
                        liveRoom.responseJoinAnchor(anchorInfo.userID, false, "请稍后，主播正在处理其它人的PK请求");
                    } else if (mPendingLinkMicReq) {
                        liveRoom.responseJoinAnchor(anchorInfo.userID, false, "请稍后，主播正在处理其它人的连麦请求");
                    } else if (mPusherList.size() >= 3) {
                        liveRoom.responseJoinAnchor(anchorInfo.userID, false, "主播端连麦人数超过最大限制");
                    } else {
                        // The dialog cannot be cancelled, so it ends by accept, by reject or by
                        // the 10-second timeout below, which dismisses it and clears the flag.
                        final android.app.AlertDialog alertDialog = builder.create();
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                        mPendingLinkMicReq = true;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                alertDialog.dismiss();
                                mPendingLinkMicReq = false;
                            }
                        }, 10000);
                    }
                }
            });
        }

        @Override
        public void onKickoutJoinAnchor() {
        }

        @Override
        public void onRequestRoomPK(final AnchorInfo anchor) {
        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchor) {
        }

        @Override
        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {

        }

        /**
         * Chat, gifts and join notices travel as custom messages, so cmd and message go straight
         * to addMessageItem; plain text messages are ignored above.
         */
        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
            addMessageItem(cmd, userName, message);
        }
    }

    /**
     * Applies one room message on the UI thread, chosen by cmd. "0" adds a chat line. "2" raises
     * the viewer count and adds the notice, and "3" lowers the count. "1" decodes a gift JSON,
     * plays it and adds its coin price to the anchor total. Any other cmd adds nothing, but the
     * list is still refreshed and scrolled to the end.
     */
    private void addMessageItem(final String cmd, final String userName, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("0".equals(cmd)) {
                    mChatMsgList.add(new TextChatMsg(userName, message));
                } else if ("2".equals(cmd)) {
                    // The audience list result is discarded; the count comes from peoplenumber
                    // alone.
                    liveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
                        @Override
                        public void onSuccess(ArrayList<AudienceInfo> audienceInfos) {

                        }

                        @Override
                        public void onError(int errCode, String errInfo) {

                        }
                    });
                    peoplenumber++;
                    tvPeopleNumber.setText(peoplenumber + "");
                    mChatMsgList.add(new TextChatMsg("", message));
                } else if ("3".equals(cmd)) {//退房的信息
                    peoplenumber--;
                    tvPeopleNumber.setText(peoplenumber + "");
                } else if ("1".equals(cmd)) {//礼物的
                    ZhiBoMessageTypeBean zhiBoMessageTypeBean = JsonUtil.parseJsonToBean(message, ZhiBoMessageTypeBean.class);
                    if (zhiBoMessageTypeBean != null) {
                        // Shadows the message parameter; the chat line below shows the text
                        // carried in the gift JSON rather than the raw payload.
                        String message = zhiBoMessageTypeBean.getMessage();

                        String gift_type = zhiBoMessageTypeBean.getGift_type();//礼物类型 0 静态礼物 1 svga动态礼物
                        String gift_img = zhiBoMessageTypeBean.getGift_img();
                        String gift_id = zhiBoMessageTypeBean.getGift_id();
                        String gift_coin = zhiBoMessageTypeBean.getGift_coin();
                        String nick_name = zhiBoMessageTypeBean.getNick_name();
                        // Static gifts need a numeric gift_id for SendGiftBean. A non-numeric id
                        // is logged and the row skipped, while the coin total and the chat line
                        // still update.
                        if ("0".equals(gift_type)) {
                            try {
                                SendGiftBean model = new SendGiftBean(0, Integer.parseInt(gift_id), nick_name, message, gift_img, 2700);
                                llgiftcontent.put(model);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else {//svga
                            // Any gift_type other than "0", including null, is played as SVGA from
                            // gift_img.
                            loadAnimation(gift_img);
                        }
                        //增加油值
                        if (!TextUtils.isEmpty(gift_coin)) {
                            // The anchor total grows by the gift price: zhubo_coin "120" plus
                            // gift_coin "30" gives "150" and the label 150油. A value BigDecimal
                            // cannot parse leaves both unchanged.
                            try {
                                BigDecimal bigDecimal = new BigDecimal(zhubo_coin);
                                BigDecimal add = bigDecimal.add(new BigDecimal(gift_coin));
                                live_room_dianzan_num.setText(add + "油");
                                zhubo_coin = add + "";
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The sender shown is the userName passed in, not the nick_name carried
                        // inside the JSON.
                        mChatMsgList.add(new TextChatMsg(userName, message));
                    }
                }
                mChatMsgAdapter.notifyDataSetChanged();
                // Scrolling is posted so it runs after the list has taken the new row from
                // notifyDataSetChanged.
                mChatListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mChatListView.setSelection(mChatMsgList.size() - 1);
                    }
                });

            }
        });
    }

    /**
     * Broadcasts one custom room message. Errors are toasted on App.handler. On success the
     * message is echoed locally through addMessageItem, and coin is deducted from user_coin and
     * shown in whichever popup coin views exist. Join and exit notices echo with an empty sender,
     * other cmds with the role's name. coin and user_coin must both parse as BigDecimal; chat and
     * join pass "0".
     */
    private void sendMessage(final String cmd, final String message, final String coin) {
        liveRoom.sendRoomCustomMsg(cmd, message, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, final String errInfo) {
                App.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TencentLiveChatActivity.this, "发送失败" + errCode + errInfo, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSuccess() {
                if (mCreateRoom) {
                    sendMessage = nick_name;
                } else {
                    sendMessage = fans_nick_name;
                }
                if ("2".equals(cmd)) {
                    addMessageItem(cmd, "", message);
                } else if ("3".equals(cmd)) {
                    addMessageItem(cmd, "", message);
                } else {
                    addMessageItem(cmd, sendMessage, message);
                }
                // Worked example: user_coin "100" and a gift priced "30" leave "70", while a chat
                // line's "0" leaves "100".
                BigDecimal bigDecimal = new BigDecimal(user_coin);
                BigDecimal subtract = bigDecimal.subtract(new BigDecimal(coin));
                user_coin = subtract + "";
                // the coin views only exist once the gift or recharge popup has been opened
                if (tvCoin_gift != null) {
                    tvCoin_gift.setText("" + user_coin);
                }
                if (tvCoin_chongzhi != null) {
                    tvCoin_chongzhi.setText("" + user_coin);
                }
            }


        });
    }

    /**
     * Refreshes the avatar strip from the room's audience list. It empties mDatas, keeps each
     * non-empty avatar URL, removes duplicates and shows at most 3 avatars. It then passes
     * mDatas.size() to tvPeopleNumber.setText.
     */
    private void getChannelMemberList() {
        if (mDatas != null && mDatas.size() > 0) {
            mDatas.clear();
        }

        liveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
            @Override
            public void onSuccess(ArrayList<AudienceInfo> audienceInfos) {
                for (int n = 0; n < audienceInfos.size(); n++) {
                    String userAvatar = audienceInfos.get(n).userAvatar;
                    if (!TextUtils.isEmpty(userAvatar)) {
                        mDatas.add(userAvatar);
                    }
                }
                removeDuplicate(mDatas);
                mDiscussAva.initDatas(mDatas);
                mDiscussAva.setMaxCount(3);
                if (mDatas != null) {
                    tvPeopleNumber.setText(mDatas.size());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    /**
     * Loads the contributor list for the anchor into lvGoods. The body is parsed inside
     * parseNetworkResponse, and the adapter is installed on the main thread through App.handler. A
     * non-200 code or an empty list leaves lvGoods as it was.
     */
    private void GongXianDataFromNet(final ListView lvGoods) {
        if (AppUtils.IsHaveInternet(App.context)) {
            Log.e("mSelfUserID", mSelfUserID);
            OkHttpUtils.post().url("http://203.0.113.10:8082/tt/TencentCloud/giveCoinList.do").addParams("user_id", mSelfUserID)
                    .build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    String string = response.body().string();
                    Log.e("liveroom_guanhzhong", string);
                    if (!TextUtils.isEmpty(string)) {
                        GiveCoinListBean giveCoinListBean = JsonUtil.parseJsonToBean(string, GiveCoinListBean.class);
                        if (giveCoinListBean != null) {
                            final int code = giveCoinListBean.getCode();
                            App.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (200 == code) {
                                        List<GiveCoinListBean.ContentBean> content = giveCoinListBean.getContent();
                                        if (content != null && content.size() > 0) {
                                            GuanZhongAdapter guanZhongAdapter = new GuanZhongAdapter(content);
                                            lvGoods.setAdapter(guanZhongAdapter);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    return string;
                }

                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(Object response) {

                }
            });
        }
    }

    /**
     * Removes later duplicates in place and keeps each value's first occurrence. The inner loop
     * walks from the end, so a removal never shifts an index still to be checked. Example: [a, b,
     * a, c, b] loses index 2 when i is 0, then index 3 when i is 1, ending as [a, b, c].
     */
    public static void removeDuplicate(ArrayList<String> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
    }

    /**
     * Returns the first slot, in mPlayerViews order, that is free or already bound to userID, and
     * marks it used and visible. A null id, or three slots held by other users, gives null.
     * Example: slots bound to A, free and free, with userID B, gives the second slot. Synchronized
     * on the activity together with both recycleVideoView methods.
     */
    public synchronized RoomVideoView applyVideoView(String userID) {
        if (userID == null) {
            return null;
        }
        for (RoomVideoView videoView : mPlayerViews) {
            if (!videoView.isUsed) {
                videoView.setUsed(true);
                videoView.userID = userID;
                return videoView;
            }
            if (videoView.userID != null && videoView.userID.equals(userID)) {
                videoView.setUsed(true);
                return videoView;
            }
        }
        return null;
    }

    /**
     * Unbinds and hides each slot bound to userID; an id bound to no slot changes nothing.
     */
    public synchronized void recycleVideoView(String userID) {
        for (RoomVideoView videoView : mPlayerViews) {
            if (videoView.userID != null && videoView.userID.equals(userID)) {
                videoView.userID = null;
                videoView.setUsed(false);
            }
        }
    }

    /**
     * Clears the user id of every slot; isUsed and visibility are left as they are.
     */
    public synchronized void recycleVideoView() {
        for (RoomVideoView videoView : mPlayerViews) {
            videoView.userID = null;
        }
    }

    /**
     * One link-mic slot: the video view, its kick button and loading views, plus the bound user id
     * and the usage flag that applyVideoView and recycleVideoView manage.
     */
    private class RoomVideoView {
        TXCloudVideoView videoView;
        boolean isUsed;
        String userID;
        Button kickButton;
        FrameLayout loadingBkg;
        ImageView loadingImg;

        /**
         * A new slot starts free with its video view hidden.
         */
        public RoomVideoView(TXCloudVideoView view, Button btn, FrameLayout fl, ImageView imgView) {
            videoView = view;
            videoView.setVisibility(View.GONE);
            loadingBkg = fl;
            loadingImg = imgView;
            isUsed = false;
            kickButton = btn;
            // Kick: hides the button and runs this slot's onAnchorExit for the matching linked
            // anchor. It then asks the room to kick the user even when no list entry matched.
            kickButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kickButton.setVisibility(View.INVISIBLE);
                    String userID = RoomVideoView.this.userID;
                    if (userID != null) {
                        for (AnchorInfo info : mPusherList) {
                            if (userID.equalsIgnoreCase(info.userID)) {
                                onAnchorExit(info);
                                break;
                            }
                        }
                        liveRoom.kickoutJoinAnchor(userID);
                    }
                }
            });
        }

        /**
         * Same steps as the listener's onAnchorExit: drop the first case-insensitive match, stop
         * the stream and free the slot.
         */
        private void onAnchorExit(AnchorInfo anchor) {
            if (mPusherList != null) {
                for (Iterator<AnchorInfo> iter = mPusherList.iterator(); iter.hasNext(); ) {
                    AnchorInfo item = iter.next();
                    if (anchor.userID.equalsIgnoreCase(item.userID)) {
                        iter.remove();
                        break;
                    }
                }
            }
            liveRoom.stopRemoteView(anchor);
            recycleVideoView(anchor.userID);
        }

        /**
         * Visibility follows the usage flag: a used slot is VISIBLE, a free one GONE.
         */
        private void setUsed(boolean value) {
            videoView.setVisibility(value ? View.VISIBLE : View.GONE);
            isUsed = value;
        }
    }

    /**
     * Shows the chat input dialog at the full display width with the keyboard requested visible;
     * the back key can cancel it.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mTextMsgInputDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }

    /**
     * Loads the room info for the anchor and the current viewer and fills the header. A non-empty
     * tt_number starts the room chain through initializeLiveRoom; without one, the screen never
     * logs in or plays. Empty fields keep their defaults, and errors or no network stop here.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> paramMaps = new HashMap<>();
            paramMaps.put("user_id", mSelfUserID);
            paramMaps.put("fans_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.liveshow.example:99/api/direct/getBroadcast", paramMaps, GetBroadcastBean.class, new RequestCallBack<GetBroadcastBean>() {
                @Override
                public void requestSuccess(GetBroadcastBean json) {
                    if (200 == json.getCode()) {
                        GetBroadcastBean.ContentBean content = json.getContent();
                        if (content != null) {
                            String name_city = content.getNAME_CITY();
                            String prov_name = content.getProv_name();
                            String attention = content.getAttention();
                            head_img = content.getZhubo_head_img();
                            nick_name = content.getNick_name();
                            fans_nick_name = content.getFans_nick_name();
                            content1 = content.getContent();
                            coin = content.getCoin();
                            tt_number = content.getTt_number();
                            String master_coin = content.getMaster_coin();
                            if (!TextUtils.isEmpty(tt_number)) {
                                initializeLiveRoom(videoView, tt_number);
                            }
                            if (!TextUtils.isEmpty(master_coin)) {
                                live_room_dianzan_num.setText(master_coin + "油");
                                zhubo_coin = master_coin;
                            }

                            if (!TextUtils.isEmpty(coin)) {
                                user_coin = coin;
                            }

                            // attention "0" or "1" shows the follow button, any other non-empty
                            // value hides it, and an empty value keeps the visibility set in
                            // initData.
                            if (!TextUtils.isEmpty(attention)) {
                                if ("0".equals(attention) || "1".equals(attention)) {
                                    tvGuanZhu.setText("关注");
                                    tvGuanZhu.setVisibility(View.VISIBLE);
                                } else {
                                    tvGuanZhu.setVisibility(View.GONE);
                                }
                            }

                            if (!TextUtils.isEmpty(head_img)) {
                                Picasso.with(TencentLiveChatActivity.this).load(head_img).error(R.mipmap.tata).
                                        placeholder(R.mipmap.tata).into(ciHead);
                            }
                            if (!TextUtils.isEmpty(nick_name)) {
                                roomName.setText(nick_name);
                            }
                            // The location appears only when both province and city are present,
                            // province first.
                            if (!TextUtils.isEmpty(name_city) && !TextUtils.isEmpty(prov_name)) {
                                tvLocation.setText(prov_name + name_city);
                            }
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });

        }
    }

    /**
     * Follows the anchor by posting the anchor id as follower_id with the viewer id. The follow
     * button is hidden on code 200; other answers leave it visible.
     */
    private void guanzhu() {
        if (AppUtils.IsHaveInternet(App.context)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                Map<String, String> paramMaps = new HashMap<>();
                paramMaps.put("follower_id", mSelfUserID);
                paramMaps.put("fans_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("http://api.liveshow.example:99/api/Home/followUser", paramMaps, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                    @Override
                    public void requestSuccess(CallSuccessBean json) {
                        if (200 == json.getCode()) {
                            tvGuanZhu.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
            }
        }
    }


    /**
     * Checks the broadcaster's shop status with the user id and device id before opening the goods
     * popup. Status 0 and 2 show toasts, 1 opens zhubo_goods at v, and any other value does
     * nothing. The progress dialog closes on success or error. The status comes from getStatus and
     * getShop_static, not getCode.
     */
    private void zhuboDH(final View v) {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
            paramsMap.put("device_id", AppUtils.getId(this));
            showProgressDialog(false);
            HttpUtils.postHttpMessage("http://api.liveshow.example:99/api/Shop/findusershopstatic", paramsMap, XiaoDianStateBean.class, new RequestCallBack<XiaoDianStateBean>() {
                @Override
                public void requestSuccess(XiaoDianStateBean json) {
                    if (200 == json.getStatus()) {
                        XiaoDianStateBean.InfoBean info = json.getInfo();
                        if (info != null) {
                            // Appending an empty string turns the status into text for the
                            // comparisons below.
                            String shopStatic = info.getShop_static() + "";
                            if ("0".equals(shopStatic)) {//审核中
                                ToastUtil.toastLongMessage("店铺审核中~~");
                            } else if ("1".equals(shopStatic)) {//审核通过
                                showPopupWindow("zhubo_goods", v);
                            } else if ("2".equals(shopStatic)) {
                                ToastUtil.toastLongMessage("审核失败~~");
                            }
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * Plays one SVGA gift from its URL on svgaBigGift. A malformed URL is logged and skipped, and
     * a decode error is silent. Once decoded, the animation starts from frame 0 and stops at the
     * first finish or repeat, so each gift plays one loop.
     */
    private void loadAnimation(String giftSVGA) {
        URL url = null;
        try {
            url = new URL(giftSVGA);
            SVGAParser.Companion.shareParser().decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgaBigGift.setVideoItem(svgaVideoEntity);
                    svgaBigGift.stepToFrame(0, true);
                    svgaBigGift.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            svgaBigGift.stopAnimation(true);
                        }

                        @Override
                        public void onRepeat() {
                            svgaBigGift.stopAnimation(true);
                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });

                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the recharge grid with price tiers in three columns. Tapping a tier creates an order
     * for its pay_price. When an order number comes back, AppPay opens with the order and type
     * liwu, and the popup closes. The server's message is toasted for every parsed answer. onEvent
     * refreshes the balance when the recharge-success event arrives.
     */
    private void TbList(final RecyclerView rv_liwu) {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> paramMaps = new HashMap<>();
            paramMaps.put("type", "1");
            HttpUtils.postHttpMessage("http://api.liveshow.example:99/api/direct/payCoinList", paramMaps, PayCoinListBean.class, new RequestCallBack<PayCoinListBean>() {
                @Override
                public void requestSuccess(PayCoinListBean json) {
                    if (200 == json.getCode()) {
                        final List<PayCoinListBean.ContentBean> content = json.getContent();
                        if (content != null && content.size() > 0) {
                            rv_liwu.setLayoutManager(new GridLayoutManager(TencentLiveChatActivity.this, 3));
                            LiWuChongZhiAdapter liWuAdapter = new LiWuChongZhiAdapter(content);
                            rv_liwu.setAdapter(liWuAdapter);
                            liWuAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    String pay_price = content.get(position).getPay_price();
                                    if (AppUtils.IsHaveInternet(App.context)) {
                                        Map<String, String> paramsMap = new HashMap<>();
                                        paramsMap.put("user_id", PrefUtils.getParameter("user_id"));
                                        paramsMap.put("pay_price", pay_price);
                                        paramsMap.put("type", "1");
                                        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/TencentCloud/rechargeCoin.do", paramsMap, RechargeCoinBean.class, new RequestCallBack<RechargeCoinBean>() {
                                            @Override
                                            public void requestSuccess(RechargeCoinBean json) {
                                                if (200 == json.getCode()) {
                                                    RechargeCoinBean.ContentBean content = json.getContent();
                                                    if (content != null) {
                                                        String order_number = content.getOrder_number();
                                                        String pay_price = content.getPay_price();
                                                        if (!TextUtils.isEmpty(order_number)) {
                                                            Intent intent = new Intent(App.context, AppPay.class);
                                                            intent.putExtra("order_number", order_number);
                                                            intent.putExtra("type", "liwu");
                                                            startActivity(intent);
                                                            if (pop.isShowing()) {
                                                                pop.dismiss();
                                                            }
                                                        }
                                                    }
                                                }
                                                Toast.makeText(TencentLiveChatActivity.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void requestError(String errorMsg, int errorType) {

                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }
    }

    /**
     * Loads the gift catalogue into the content field and a four-column grid with the first gift
     * selected. Tapping a gift moves the adapter's highlight and liwu_position together, so the
     * send button sends the highlighted gift. A non-200 code or an empty list leaves the grid
     * empty.
     */
    private void giftList(final RecyclerView rv_liwu) {
        if (AppUtils.IsHaveInternet(App.context)) {
            HttpUtils.getHttpMessage("http://api.liveshow.example:99/api/direct/giftList", GiftListBean.class, new RequestCallBack<GiftListBean>() {
                @Override
                public void requestSuccess(GiftListBean json) {
                    if (200 == json.getCode()) {
                        content = json.getContent();
                        if (content != null && content.size() > 0) {
                            rv_liwu.setLayoutManager(new GridLayoutManager(TencentLiveChatActivity.this, 4));
                            LiWuAdapter liWuAdapter = new LiWuAdapter(content);
                            rv_liwu.setAdapter(liWuAdapter);
                            liWuAdapter.setSelection(0);
                            content.get(0).getName();//礼物名
                            liWuAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    liWuAdapter.setSelection(position);
                                    liwu_position = position;
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }
    }

    /**
     * Goods rows for the two goods popups. type decides the row button: zhubo_goods offers
     * cancelling the display after confirmation, and guanzhong_goods opens the product page.
     */
    public class ZhiBoGoodsAdapter extends BaseAdapter {

        private String type;
        private List<ZhiBoGoodsManBean.ContentBean> content;
        private Activity activity;

        public ZhiBoGoodsAdapter(String type, List<ZhiBoGoodsManBean.ContentBean> content, Activity activity) {
            this.type = type;
            this.content = content;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // zhuboGoodsDataFromNet builds this adapter only from a non-null, non-empty list.
            return content.size();
        }

        @Override
        public Object getItem(int i) {
            return content.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Recycles row views through the tagged holder; the listeners below are reassigned on
            // every bind, so they use this row's id.
            ZhiBoGoodsViewHoler holder;
            if (view == null) {
                view = LayoutInflater.from(App.context).inflate(R.layout.zhibo_goods_guanli_lite, null);
                holder = new ZhiBoGoodsViewHoler(view);
                view.setTag(holder);
            } else {
                holder = (ZhiBoGoodsViewHoler) view.getTag();
            }
            ZhiBoGoodsManBean.ContentBean contentBean = content.get(i);
            String shop_img = contentBean.getShop_img();
            final String shop_price = contentBean.getShop_price();
            final String shop_name = contentBean.getShop_name();
            final int id = contentBean.getId();
            // shop_img is a comma-separated list and the first entry is shown: "a.jpg,b.jpg" loads
            // a.jpg.
            final List<String> imgUrls = Arrays.asList(shop_img.split(","));
            if (imgUrls.size() > 0) {
                Picasso.with(TencentLiveChatActivity.this).
                        load(imgUrls.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).
                        into(holder.iv_shangpin);
            }
            if (!TextUtils.isEmpty(shop_price)) {
                holder.tv_jiage.setText("¥" + shop_price);
            }
            if (!TextUtils.isEmpty(shop_name)) {
                holder.tvGoodsName.setText(shop_name);
            }
            if (!TextUtils.isEmpty(type)) {
                if ("zhubo_goods".equals(type)) {
                    holder.tvQuxiao.setText("取消展示");
                    // Cancelling asks for confirmation in a dialog sized 4/5 of the width by half
                    // the height, then posts the goods id with reply_static "0". On code 200 the
                    // list reloads on the main thread and the dialog closes.
                    holder.tvQuxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            View dialogView = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
                            final TextView tv_content = dialogView.findViewById(R.id.tv_content);
                            final TextView tv_queren = dialogView.findViewById(R.id.tv_queren); //确定
                            TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao); //取消
                            tv_content.setText("是否取消展示该商品？");
                            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog)
                                    .setView(dialogView)
                                    .show();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int width = displayMetrics.widthPixels;
                            int height = displayMetrics.heightPixels;
                            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                            layoutParams.width = (width * 4) / 5;
                            layoutParams.height = height / 2;
                            dialog.getWindow().setAttributes(layoutParams);
                            //设置确定按钮的点击事件
                            tv_queren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AppUtils.IsHaveInternet(activity)) {
                                        OkHttpUtils.post().url("http://203.0.113.10:8082/tt/tt_shop/updateshoppricebyrelease.do").
                                                addParams("id", id + "").
                                                addParams("reply_static", "0").
                                                build().execute(new Callback() {
                                            @Override
                                            public Object parseNetworkResponse(Response response) throws IOException {
                                                String string = response.body().string();

                                                if (!TextUtils.isEmpty(string)) {
                                                    CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                                    if (callSuccessBean != null) {
                                                        int code = callSuccessBean.getCode();
                                                        String msg = callSuccessBean.getMsg();
                                                        if (200 == code) {
                                                            App.handler.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Reloads into the lvGoods field with the logged-in
                                                                    // user's goods, which replaces zhiBoGoodsAdapter
                                                                    // once that request returns.
                                                                    zhuboGoodsDataFromNet(type, lvGoods, PrefUtils.getParameter("user_id"));
                                                                    zhiBoGoodsAdapter.notifyDataSetChanged();
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                        }
                                                    }
                                                }
                                                return string;
                                            }

                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(Object response) {

                                            }
                                        });
                                    }
                                }
                            });

                            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    });
                } else if ("guanzhong_goods".equals(type)) {
                    holder.tvQuxiao.setText("去购买");
                    // Viewers open the product page with this row's goods id.
                    holder.tvQuxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                            intent.putExtra("goods_id", id + "");
                            startActivity(intent);

                        }
                    });
                }
            }
            return view;
        }


        /**
         * Holds the four row views, looked up once per inflated row.
         */
        class ZhiBoGoodsViewHoler {
            private TextView tvGoodsName;
            private TextView tv_jiage;
            private TextView tvQuxiao;
            private RoundImageView iv_shangpin;

            public ZhiBoGoodsViewHoler(View v) {
                tvGoodsName = v.findViewById(R.id.tvGoodsName);
                tv_jiage = v.findViewById(R.id.tv_jiage);
                tvQuxiao = v.findViewById(R.id.tvQuxiao);
                iv_shangpin = v.findViewById(R.id.iv_shangpin);
            }
        }
    }
}
