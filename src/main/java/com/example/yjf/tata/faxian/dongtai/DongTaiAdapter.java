/*
 * Shows a feed of posts in a list with several row layouts, choosing each row's layout from the
 * post's comma-separated image list or its video URL. Every bind first fills the part all layouts
 * share: avatar, sex icon, like state, live badges, title, expandable content, linked place and
 * action buttons. It then fills the media for that layout and wires its click handlers. Opening a
 * post first asks the server whether it is still approved, and removes the post from the list if
 * it is not. Likes, live-room entry, sharing and the "more" menu go through login checks, server
 * calls, popups and EventBus events, while single views are refreshed through named payloads
 * instead of full rebinds.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BaseProgressDialog;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.bean.CircleVerifBean;
import com.example.yjf.tata.faxian.bean.LiveStaticBean;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLiveChatActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.pop.DongTaiMoreActionUtils;
import com.example.yjf.tata.pop.MyDongTaiMoreActionUtils;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Each item is one CirclelistBean. View types 1 to 7 are keys that getItemViewType returns and
 * that convert and the comment-button handler switch on, so all three must agree.
 */
public class DongTaiAdapter extends BaseMultiItemQuickAdapter<DongTaiBean.ContentBean.CirclelistBean, BaseViewHolder> {

    /** The screen the popups open on, where the rows' context is not it (BaseActivity inflates its view on its base context). */
    private Activity activity;

    /**
     * Delegates to the one-argument constructor first so the layouts are registered, then keeps
     * the Activity that popups and dialogs open on.
     */
    public DongTaiAdapter(List<DongTaiBean.ContentBean.CirclelistBean> data, Activity activity) {
        this(data);
        this.activity = activity;
    }

    /**
     * Prefers the Activity passed in. When only the one-argument constructor was used, the list's
     * context must itself be an Activity for this cast to succeed.
     */
    private Activity activity() {
        return activity != null ? activity : (Activity) mContext;
    }

    /**
     * Types 4 and 6 share one layout and differ only in grid columns: 2 from setFourPics, 3 from
     * setPictures. Type 7 is the empty view and has no case in convert.
     */
    public DongTaiAdapter(List<DongTaiBean.ContentBean.CirclelistBean> data) {
        super(data);
        addItemType(1, R.layout.dongtai_item_only_text);
        addItemType(2, R.layout.dongtai_item_text_one_pic);
        addItemType(3, R.layout.dongtai_item_text_two_pic);
        addItemType(4, R.layout.dongtai_item_text_pics);
        addItemType(6, R.layout.dongtai_item_text_pics);
        addItemType(5, R.layout.dongtai_item_text_video);
        addItemType(7, R.layout.empty_view);
    }

    @Override
    public int getItemViewType(int position) {
        // Guards the mData.get below when the list is empty.
        if (mData.size() == 0) {
            return 7;
        } else {
            DongTaiBean.ContentBean.CirclelistBean item = mData.get(position);
            String multi_graph = item.getMulti_graph();
            String video_url = item.getVideo_url();
            item.getTitle();
            // Images win over video. Traced: "a.jpg" gives 2; "a,b" gives 3; "a,b,c,d" gives 4;
            // "a,b,c" or "a,b,c,d,e" gives 6; no images with a video URL gives 5. String.split
            // drops trailing empty strings, so "a,b," splits to length 2 and gives 3, while "a,"
            // splits to length 1, matches none of the image cases, and falls to the video check or
            // to 1.
            if (TextUtils.isEmpty(item.getMulti_graph()) && TextUtils.isEmpty(item.getVideo_url())) {
                return 1;
            } else if (!TextUtils.isEmpty(multi_graph) && !multi_graph.contains(",")) {
                return 2;
            } else if (!TextUtils.isEmpty(multi_graph) && (multi_graph.contains(",") && multi_graph.split(",").length == 2)) {
                return 3;
            } else if (!TextUtils.isEmpty(multi_graph) && (multi_graph.contains(",") && multi_graph.split(",").length == 4)) {
                return 4;
            } else if (!TextUtils.isEmpty(multi_graph) && (multi_graph.contains(",") && (multi_graph.split(",").length == 3 || multi_graph.split(",").length > 4))) {
                return 6;
            } else if (!TextUtils.isEmpty(video_url)) {
                return 5;
            }
        }
        // Reached when no branch matched, for example "a," with no video URL.
        return 1;
    }

    /**
     * Adds nothing to the base class and only passes the payload bind through.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void convert(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        // Every case runs setPublicPart before its media setter, because the shared header and
        // footer exist in every layout. Image and text rows open the photo-text detail on a row
        // tap. The video row listens on its player container instead, so the row itself has no tap
        // handler.
        switch (helper.getItemViewType()) {
            case 1:
                setPublicPart(helper, item);
                setOnlyText(helper, item);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                    }
                });
                break;
            case 2:
                setPublicPart(helper, item);
                setOnePic(helper, item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                    }
                });
                break;
            case 3:
                setPublicPart(helper, item);
                setTwoPictures(helper, item);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                    }
                });
                break;
            case 4:
                setPublicPart(helper, item);
                setFourPics(helper, item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                    }
                });
                break;
            case 5:
                setPublicPart(helper, item);
                setVideoData(helper, item);
                // Only taps on the player area open the video detail; the comment button in
                // setPublicPart reaches the same method.
                FrameLayout videoContainer = helper.getView(R.id.player_container2);
                videoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToVideoXiangQing(item.getContent_id(),item);
                    }
                });
                // The button's selected look comes only from the item flag, both here and in the
                // "jingyin" payload branch. Its click posts an event and does not change the flag
                // or the view itself.
                ImageView btnJYSelector = helper.getView(R.id.btn_jingyin_selector);
                btnJYSelector.setSelected(item.isIs_jing_yin());
                btnJYSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new MyEvent("video_jingyin"));
                    }
                });

                break;
            case 6:
                setPublicPart(helper, item);
                setPictures(helper, item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                    }
                });
                break;
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item, List<Object> payloads) {
        // Only the first payload is read, so a bind that carries several payloads applies just one
        // of them.
        LogUtil.i("dongtaidianzan", "convertPayloads: " + payloads);
        if (!payloads.isEmpty()) {
            // The praise field must already hold the new state: contentPraise flips it before
            // posting its event. The count is then adjusted from the stored value, for example 5
            // with praise now "1" shows and stores 6. Each delivery of this payload moves the
            // stored count by one, so delivering it twice counts twice.
            if ("dianzan".equals(payloads.get(0))) {
                ImageView ivBtnDianZan = helper.getView(R.id.iv_dianzan_state);
                //点赞
                if ("0".equals(item.getPraise())) {
                    ivBtnDianZan.setSelected(false);
                    helper.setText(R.id.tv_zan_num, "" + (item.getPraise_num() - 1));
                    item.setPraise_num(item.getPraise_num() - 1);
                } else {
                    ivBtnDianZan.setSelected(true);
                    helper.setText(R.id.tv_zan_num, "" + (item.getPraise_num() + 1));
                    item.setPraise_num(item.getPraise_num() + 1);
                }
            } else if ("zhibo".equals(payloads.get(0))) {
                ShadowLayout fullVideoZhibo1 = helper.getView(R.id.sl_zhibo1);
                ShadowLayout fullVideoZhibo2 = helper.getView(R.id.sl_zhibo2);
                if ("1".equals(item.getLive_static())) {
                    fullVideoZhibo1.setVisibility(View.VISIBLE);
                    fullVideoZhibo2.setVisibility(View.VISIBLE);
                } else {
                    fullVideoZhibo1.setVisibility(View.GONE);
                    fullVideoZhibo2.setVisibility(View.GONE);
                }
            } else if ("jingyin".equals(payloads.get(0))) {
                // Only video rows, type 5, have the mute button, so other rows skip this payload.
                int itemViewType = helper.getItemViewType();
                if (itemViewType == 5) {
                    ImageView btnJYSelector = helper.getView(R.id.btn_jingyin_selector);
                    btnJYSelector.setSelected(item.isIs_jing_yin());
                }
            }
        }
    }

    /**
     * Fills the views every layout shares, so every row layout must contain all of these ids.
     * Click handlers are re-set on each bind and capture the current item and holder, so a
     * recycled view never acts on an old post.
     */
    private void setPublicPart(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        CustomShapeImageView shapeImageView = helper.getView(R.id.civ_head_image);
        // Avatar is loaded while skipping the memory cache but keeping every disk cache form.
        Glide.with(mContext).load(item.getHead_img()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(shapeImageView);

        ImageView IvBtnMore = helper.getView(R.id.iv_btn_more);
        LinearLayout ll_sex_bg = helper.getView(R.id.ll_sex_bg);
        LinearLayout ll_share = helper.getView(R.id.ll_share);
        LinearLayout ll_dianzan = helper.getView(R.id.ll_dianzan);
        LinearLayout ll_pinglun = helper.getView(R.id.ll_pinglun);
        ConstraintLayout vTitle = helper.getView(R.id.cl_title);
        ImageView sexIcon = helper.getView(R.id.icon_iv_sex);
        ImageView ivDianZan = helper.getView(R.id.iv_dianzan_state);
        String sex = item.getSex();
        // Only "0" picks the first icon; any other value, including null, shows the second.
        if ("0".equals(sex)) {
            sexIcon.setImageResource(R.mipmap.dongtai_nv);
        } else {
            sexIcon.setImageResource(R.mipmap.dongtai_nan);
        }
        // Only "0" counts as not liked, so a null praise shows as liked.
        if ("0".equals(item.getPraise())) {
            ivDianZan.setSelected(false);
        } else {
            ivDianZan.setSelected(true);
        }

        helper.setText(R.id.tv_nickname, item.getNick_name());
        helper.setText(R.id.tv_send_time, item.getSys_time() + "发布");
        helper.setText(R.id.tv_age, "丨" + item.getAge());
        // In this adapter library setGone(id, true) makes the view visible. Age is therefore shown
        // only when it is non-empty and not "0".
        helper.setGone(R.id.tv_age, (!TextUtils.isEmpty(item.getAge()) && !TextUtils.equals("0", item.getAge())));
        helper.setText(R.id.tv_browse, item.getBrowse());
        helper.setText(R.id.tv_zan_num, item.getPraise_num() + "");
        ShadowLayout llZhibo1 = helper.getView(R.id.sl_zhibo1);
        ShadowLayout llZhibo2 = helper.getView(R.id.sl_zhibo2);
        // live_static "1" marks a user who is streaming; both badges follow it together.
        if ("1".equals(item.getLive_static())) {
            llZhibo1.setVisibility(View.VISIBLE);
            llZhibo2.setVisibility(View.VISIBLE);
        } else {
            llZhibo1.setVisibility(View.GONE);
            llZhibo2.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_quan_biaoti, item.getTitle());
        helper.setGone(R.id.tv_quan_biaoti, !TextUtils.isEmpty(item.getTitle()));
        ExpandableTextView tvTitle = helper.getView(R.id.tv_quan_title);
        // The item is bound before the content is set so the expandable view can keep its expanded
        // or collapsed state on the item across recycled rows.
        tvTitle.bind(item);
        tvTitle.setContent(item.getContent());

        helper.setGone(R.id.tv_quan_title, !TextUtils.isEmpty(item.getContent()));
        helper.setText(R.id.tv_location, item.getAddressinfo());
        // The same location block is set three times in this method, and the last call wins.
        helper.setGone(R.id.sl_location, !TextUtils.isEmpty(item.getAddressinfo()));
        helper.setText(R.id.sightspot_name, item.getTicket_name());
        ShadowLayout mSlJingQuLink = helper.getView(R.id.sl_jingqu_link);
        // The place link appears only when the post names a ticket or place.
        if (TextUtils.isEmpty(item.getTicket_name())) {
            mSlJingQuLink.setVisibility(View.GONE);
        } else {
            mSlJingQuLink.setVisibility(View.VISIBLE);
        }
        mSlJingQuLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type_id picks the detail screen: "1" place, "2" food, "3" hotel. Any other value
                // does nothing. All three pass spot_id.
                if ("1".equals(item.getType_id())) {//景点
                    goToJingDianDetail(item);
                } else if("2".equals(item.getType_id())){//餐饮
                    goToCanYinDetail(item);
                }else if("3".equals(item.getType_id())){//酒店
                    goToHotelDetail(item);
                }
            }
        });
        // A streaming user's avatar opens the live room, and any other avatar opens the profile.
        shapeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1表示开启直播
                if ("1".equals(item.getLive_static())) {
                    goToLiveRoom(helper, item);
                } else {
                    goToUserDetail(item);
                }

            }
        });
        // Both badges go to the live room; goToLiveRoom checks with the server whether the stream
        // is still open.
        llZhibo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLiveRoom(helper, item);
            }
        });
        llZhibo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLiveRoom(helper, item);
            }
        });

        vTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserDetail(item);
            }
        });
        TextView view_location = helper.getView(R.id.tv_location);
        helper.setGone(R.id.sl_location, !TextUtils.isEmpty(item.getLatitude())
                || !TextUtils.isEmpty(item.getLongitude()) || !TextUtils.isEmpty(item.getAddress()));
        // This final call leaves sl_location gone for every row, whatever the two earlier checks
        // found.
        helper.setGone(R.id.sl_location, false);
        view_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToZhouBian(item);
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(item);
            }
        });
        // Like and unlike share one handler; contentPraise decides the direction from the current
        // praise value.
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentPraise(item, helper);
            }
        });
        ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the same way as a tap on the row: video rows (type 5) open the video
                // detail, and every other known type opens the photo-text detail.
                switch (helper.getItemViewType()) {
                    case 1:
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                        break;
                    case 2:
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                        break;
                    case 3:
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                        break;
                    case 4:
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                        break;
                    case 5:
                        goToVideoXiangQing(item.getContent_id(),item);
                        break;
                    case 6:
                        goToTuWenXiangQing(item.getContent_id(), helper, item);
                        break;
                    default:
                        break;
                }
            }
        });
        IvBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What the menu offers depends on the adapter's type field, read when the button
                // is tapped.
                itemRightMoreAction(item, helper);
            }
        });
    }

    /**
     * Sends a like or unlike for this post and touches no view. On code 200 it flips the item's
     * praise and posts an event. The view changes only through the "dianzan" payload branch in
     * convertPayloads. The server message is shown as a toast whether the code is 200 or not.
     */
    private void contentPraise(DongTaiBean.ContentBean.CirclelistBean circlelistBean, BaseViewHolder helper) {
        // Not logged in: show a toast, open the login screen, and send no request.
        if (!AppUtils.IsLogin()) {
            ToastUtils.show("请先登录");
            Intent intent = new Intent(mContext, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AppUtils.getId());
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("main_id", circlelistBean.getContent_id());
        map.put("like_type", "1");
        // Sends the opposite of the current state: praise "0" sends status "1" (like), anything
        // else sends "0" (unlike).
        map.put("status", "0".equals(circlelistBean.getPraise()) ? "1" : "0");//1表示点赞   0表示取消点赞
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/praise", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                if (json.getCode() == 200) {
                    if ("0".equals(circlelistBean.getPraise())) {
                        circlelistBean.setPraise("1");
                    } else {
                        circlelistBean.setPraise("0");
                    }
                    // The event text joins the id and the new praise with an underscore, for
                    // example content 123 just liked gives "123_1".
                    EventBus.getDefault().post(new MyEvent("动态点赞或取消", circlelistBean.getContent_id() + "_" + circlelistBean.getPraise()));
                }
                ToastUtils.show(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("连接服务器失败!");
            }
        });

    }

    /**
     * Opens either the owner's menu or the general action popup for this post. The popup's share
     * data is built from the item the same way as in share, but the title ignores forward_title.
     */
    private void itemRightMoreAction(DongTaiBean.ContentBean.CirclelistBean item, BaseViewHolder helper) {
        if (!AppUtils.IsLogin()) {
            Intent intent = new Intent(mContext, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        // Type "4" opens the owner's menu instead of the share/action popup; a null type uses the
        // popup, since TextUtils.equals accepts null.
        if (TextUtils.equals("4", type)) {
            showPermissionAndDelete(item, helper);
        } else {
            String content_id = item.getContent_id();
            String multi_graph = item.getMulti_graph();
            String video_img = item.getVideo_img();
            String head_img = item.getHead_img();
            String title = item.getTitle();
            String follower_id = item.getFollower_id();
            String forward_info_id = item.getForward_info_id();
            String forward_user_id = item.getForward_user_id();
            String address = item.getAddress();
            item.getForward_title();
            String nick_name = item.getNick_name();
            // The link suffix from getBiHuan points the shared page at the right target screen.
            String biHuan = getBiHuan(item.getForward_info_id(), item.getForward_type(), item.getVideo_url(), item.getFollower_id());
            if (!TextUtils.isEmpty("" + content_id)) {
                String photoUrl = head_img;
                String forwordType = "0";
                // The preview picture is the first image, else the video cover, else the avatar;
                // forwordType is "2", "1" or "0" to match.
                if (!TextUtils.isEmpty(multi_graph)) {
                    forwordType = "2";
                    // Example: "a.jpg,b.jpg" gives photoUrl "a.jpg", and a single "a.jpg" is used
                    // as is.
                    String[] piclist_arr = multi_graph.contains(",") ? multi_graph.split(",") : new String[]{multi_graph};
                    photoUrl = piclist_arr[0];
                } else if (!TextUtils.isEmpty(video_img)) {
                    forwordType = "1";
                    photoUrl = video_img;
                } else {
                    forwordType = "0";
                    photoUrl = head_img;
                }
                String videoUrl = photoUrl;
                String collect = item.getCollect();
                if (TextUtils.isEmpty(forwordType)) {
                    DongTaiMoreActionUtils.show(
                            App.context,
                            activity(),
                            TextUtils.isEmpty(title) ? "来自" + nick_name + "的作品" : title,
                            "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                            "",
                            photoUrl,
                            "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                            follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id,
                            follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : forwordType,
                            "" + content_id,
                            "0",
                            item.getUser_id(),
                            collect,
                            item
                    );
                } else {
                    // The description falls back from address, to a fixed slogan when there is no
                    // title, to a "work of <nick>" text. The target id is the forwarded post's id
                    // when there is one, else this post's id. follower_id and forward_user_id must
                    // be non-null because equals is called on them; the current user's own posts
                    // pass an empty id and type.
                    DongTaiMoreActionUtils.show(
                            App.context,
                            activity(),
                            TextUtils.isEmpty(title) ? ("来自" + nick_name + "的作品") : title,
                            "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                            TextUtils.isEmpty(address) ? (TextUtils.isEmpty(title) ? "沓沓~开启一次有温度的旅行" : ("来自" + nick_name + "的作品")) : address,
                            videoUrl,
                            "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                            forward_user_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id,
                            follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : forwordType,
                            TextUtils.isEmpty(forward_info_id) ? "" + content_id : forward_info_id,
                            "0",
                            item.getUser_id(),
                            collect,
                            item
                    );

                }
            }
        }
    }

    /**
     * Checks login again because this method is public and can be reached without
     * itemRightMoreAction. The adapter itself is handed to the menu along with the item.
     */
    private void showPermissionAndDelete(DongTaiBean.ContentBean.CirclelistBean item, BaseViewHolder helper) {
        if (!AppUtils.IsLogin()) {
            Intent intent = new Intent(mContext, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        MyDongTaiMoreActionUtils.show(activity(), item, this);
    }

    /**
     * Type 2 has no comma, so the whole multi_graph string is the one image URL.
     */
    private void setOnePic(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        CustomShapeImageView shapeImageView = helper.getView(R.id.civ_only_one_pic);
        Glide.with(mContext).load(item.getMulti_graph()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(shapeImageView);
    }

    /**
     * Type 3 guarantees exactly two parts after split, so indexes 0 and 1 exist.
     */
    private void setTwoPictures(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        String[] strings = item.getMulti_graph().split(",");
        CustomShapeImageView civ1 = helper.getView(R.id.two_civ_pic1);
        Glide.with(mContext).load(strings[0]).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civ1);
        CustomShapeImageView civ2 = helper.getView(R.id.civ_two_pic);
        Glide.with(mContext).load(strings[1]).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civ2);
    }

    /**
     * Builds a 2-column grid for exactly four images. The layout manager is replaced on every
     * bind, but the spacing decoration is added only once. A recycled RecyclerView keeps its
     * decorations, so adding one on each bind would stack the spacing.
     */
    private void setFourPics(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        RecyclerView recyclerView = helper.getView(R.id.pics_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, UIUtils.dp2px(mContext, 5f), false));
        }
        String[] strings = item.getMulti_graph().split(",");
        // A new inner adapter is made on each bind, holding this row's holder and item for its
        // clicks.
        QuanPicsAdapter adapter = new QuanPicsAdapter(strings, item.getContent_id(), helper, item);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same as setFourPics with 3 columns, used for three images or more than four.
     */
    private void setPictures(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        RecyclerView recyclerView = helper.getView(R.id.pics_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(mContext, 5f), false));
        }
        String[] strings = item.getMulti_graph().split(",");
        QuanPicsAdapter adapter = new QuanPicsAdapter(strings, item.getContent_id(), helper, item);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills both the row image and the player's thumbnail. With a cover image, the video URL is
     * loaded only if the cover fails; without one, the video URL is loaded directly into both.
     */
    private void setVideoData(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        CustomShapeImageView customShapeImageView = helper.getView(R.id.civ_video);
        PrepareView prepareView = helper.getView(R.id.prepare_view);
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        if (!TextUtils.isEmpty(item.getVideo_img())) {
            Glide.with(App.context).load(item.getVideo_img()) .error(Glide.with(App.context).load(item.getVideo_url())).into(customShapeImageView);
            Glide.with(App.context).load(item.getVideo_img()).error(Glide.with(App.context).load(item.getVideo_url())) .into(thumb);
        } else {
            Glide.with(App.context).load(item.getVideo_url()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(customShapeImageView);
            Glide.with(App.context).load(item.getVideo_url()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumb);
        }
    }

    /**
     * An inner (non-static) class so each image tap can call the outer adapter's
     * goToTuWenXiangQing. It holds the enclosing row's holder and item.
     */
    public class QuanPicsAdapter extends RecyclerView.Adapter<QuanPicsAdapter.ViewHolder> {

        private String[] strs;
        private String content_id;
        private BaseViewHolder helper;
        private DongTaiBean.ContentBean.CirclelistBean item;

        public QuanPicsAdapter(String[] strs, String content_id, BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
            this.strs = strs;
            this.content_id = content_id;
            this.helper = helper;
            this.item = item;
        }

        @Override
        public int getItemCount() {
            // One cell per URL from the split multi_graph.
            return strs.length;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quan_pics_list_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String url = strs[position];
            Glide.with(App.context)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);


            // Any image opens the same post detail as tapping the row, not a viewer for that
            // image.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTuWenXiangQing(content_id, helper, item);
                }
            });

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            CustomShapeImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.civ);
            }
        }
    }

    private void setOnlyText(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {

    }

    /**
     * Set from outside through setType; only the value "4" changes behavior, in
     * itemRightMoreAction.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Asks the server whether the post is still approved before opening it. circle_verif 1 opens
     * the photo-text detail with the id, avatar, nickname and time. Any other value shows a
     * deleted toast and passes the item to removeDataFromParent. On a network error only a toast
     * is shown.
     */
    public void goToTuWenXiangQing(String content_id, BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        //圈子图文审核的跳转

        Map<String, String> params = new HashMap<>();
        params.put("content_id", content_id);
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/trends_verif", params, CircleVerifBean.class, new RequestCallBack<CircleVerifBean>() {
            @Override
            public void requestSuccess(CircleVerifBean json) {
                if (1 == json.getCircle_verif()) {//审核通过
                    // Concatenating with "" turns a null field into the text "null" rather than
                    // passing null.
                    PhotoTextDetailsActivity.forward(mContext, "" + content_id, "" + item.getHead_img(), "" + item.getNick_name(), item.getSys_time() + "发布");
                } else {
                    ToastUtils.show("此条动态已删除");
                    removeDataFromParent(item);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("连接服务器失败");
            }
        });
    }

    /**
     * 跳转到短视频详情
     */
    public void goToVideoXiangQing(String content_id, DongTaiBean.ContentBean.CirclelistBean item) {
        // Same approval check as goToTuWenXiangQing, but an approved post opens the video detail,
        // with the content id sent under the "type_id" extra.
        Map<String, String> params = new HashMap<>();
        params.put("content_id", content_id);
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/trends_verif", params, CircleVerifBean.class, new RequestCallBack<CircleVerifBean>() {
            @Override
            public void requestSuccess(CircleVerifBean json) {
                if (1 == json.getCircle_verif()) {//审核通过
                    Intent intent = new Intent(App.context, GcVideoXiangQingActivityTwo.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type_id", "" + content_id);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.show("此条动态已删除");
                    removeDataFromParent(item);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("连接服务器失败");
            }
        });
    }

    /**
     * Checks login first, then shows the shared progress dialog and asks the server whether the
     * host is live. The dialog is dismissed on success and on error. The room opens as a viewer
     * (createRoom false) only when the code is 200 and live_static is 1. Otherwise a toast is
     * shown and an event carrying the host's user id is posted; on a network error nothing else
     * happens.
     */
    public void goToLiveRoom(BaseViewHolder helper, DongTaiBean.ContentBean.CirclelistBean item) {
        if (!AppUtils.IsLogin()) {
            Intent intent = new Intent(mContext, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            showProgressDialog();

            Map<String, String> params = new HashMap<>();
            params.put("user_id", item.getUser_id());
            HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/live_static", params, LiveStaticBean.class, new RequestCallBack<LiveStaticBean>() {
                @Override
                public void requestSuccess(LiveStaticBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        if (1 == json.getInfo().getLive_static()) {
                            Intent intent2 = new Intent(App.context, TencentLiveChatActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("createRoom", false);
                            intent2.putExtra("zhubo_id", item.getUser_id());
                            mContext.startActivity(intent2);
                        } else {
                            ToastUtils.show("当前直播间已关闭");
                            EventBus.getDefault().post(new MyEvent("动态直播状态改变", item.getUser_id()));
                        }
                    } else {
                        ToastUtils.show("当前直播间已关闭");
                        EventBus.getDefault().post(new MyEvent("动态直播状态改变", item.getUser_id()));
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * One dialog reference is shared by all rows, so at most one loading dialog is tracked at a
     * time.
     */
    private BaseProgressDialog mProgressDialog = null;

    public void showProgressDialog() {
        // Repeated taps while loading reuse the dialog that is showing instead of stacking new
        // ones.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            return;
        mProgressDialog = new BaseProgressDialog(activity(), "正在加载...");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Stops the dialog only if it is showing, but always clears the reference so the next show
     * builds a new one.
     */
    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.stop();
        }
        mProgressDialog = null;
    }

    public void goToUserDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        // Appending "" passes a null user id on as the text "null".
        UserDetailsActivity.goTo(mContext, item.getUser_id() + "");
    }

    /**
     * 前往周边
     */
    public void goToZhouBian(DongTaiBean.ContentBean.CirclelistBean item) {
    }

    /**
     * 跳转景点详情
     */
    public void goToJingDianDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an Activity; all
        // three detail screens take spot_id as "id".
        Intent intent = new Intent(mContext, SightSpotContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", "" + item.getSpot_id());
        mContext.startActivity(intent);
    }

    /**
     * 跳转餐饮详情
     */
    public void goToCanYinDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        Intent intent = new Intent(mContext, NewFoodContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", "" + item.getSpot_id());
        mContext.startActivity(intent);
    }
    /**
     * 跳转酒店详情
     */
    public void goToHotelDetail(DongTaiBean.ContentBean.CirclelistBean item) {
        Intent intent = new Intent(mContext, HotelContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", "" + item.getSpot_id());
        mContext.startActivity(intent);
    }

    /**
     * 分享
     */
    public void share(DongTaiBean.ContentBean.CirclelistBean item) {
        if (!AppUtils.IsLogin()) {
            Intent intent = new Intent(mContext, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToastUtils.show("请先登录");
            mContext.startActivity(intent);
            return;
        }
        String content_id = item.getContent_id();
        String multi_graph = item.getMulti_graph();
        String video_img = item.getVideo_img();
        String head_img = item.getHead_img();
        String title = item.getTitle();
        String follower_id = item.getFollower_id();
        String forward_info_id = item.getForward_info_id();
        String forward_user_id = item.getForward_user_id();
        String address = item.getAddress();
        String forward_title = item.getForward_title();
        String nick_name = item.getNick_name();
        String biHuan = getBiHuan(item.getForward_info_id(), item.getForward_type(), item.getVideo_url(), item.getFollower_id());
        if (!TextUtils.isEmpty("" + content_id)) {
            String photoUrl = head_img;
            String forwordType = "0";
            if (!TextUtils.isEmpty(multi_graph)) {
                forwordType = "2";
                String[] piclist_arr = multi_graph.contains(",") ? multi_graph.split(",") : new String[]{multi_graph};
                photoUrl = piclist_arr[0];
            } else if (!TextUtils.isEmpty(video_img)) {
                forwordType = "1";
                photoUrl = video_img;
            } else {
                forwordType = "0";
                photoUrl = head_img;
            }
            String videoUrl = photoUrl;
            // forwordType was set to "0", "1" or "2" just above, so this check sees a non-empty
            // value.
            if (TextUtils.isEmpty(forwordType)) {
                SharedUtils.showPopupWindow(
                        App.context,
                        activity(),
                        title,
                        "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                        "",
                        photoUrl,
                        "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                        follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id,
                        follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : forwordType,
                        "" + content_id,
                        "0"
                );
            } else {
                SharedUtils.showPopupWindow(
                        App.context,
                        activity(),
                        TextUtils.isEmpty(forward_title) ? (TextUtils.isEmpty(title) ? "来自" + nick_name + "的作品" : title) : forward_title,
                        "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                        TextUtils.isEmpty(address) ? (TextUtils.isEmpty(title) ? "沓沓~开启一次有温度的旅行" : ("来自" + nick_name + "的作品")) : address,
                        videoUrl,
                        "http://h5.service.example/pages/share/h5/index?id=" + content_id + biHuan,
                        forward_user_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id,
                        follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : forwordType,
                        TextUtils.isEmpty(forward_info_id) ? "" + content_id : forward_info_id,
                        "0"
                );

            }
        }
    }

    /**
     * Builds the query suffix added to the share link, naming a target screen for each platform.
     * Forwarded posts map forward_type to a screen and add forward_info_id, except type "7", which
     * adds follower_id as zhubo_id. Forward types outside 0 to 10 give an empty suffix. Posts that
     * are not forwards choose the video or photo-text screen by whether video_url is empty.
     * Example: forward_info_id "88" with type "1" gives the GcVideoXiangQingActivityTwo pair
     * followed by "&forward_info_id=88".
     */
    public String getBiHuan(String forward_info_id, String forward_type,
                            String video_url,
                            String follower_id
    ) {
        String biHuan = "";
        if (!TextUtils.isEmpty(forward_info_id)) {
            //0:综合[文字，图片] 2:传图，1：转短视频：7：直播：
            //1:转短视频；
            //3:视频评论；
            //4:打卡：
            //5:路书;6:商品；
            //7:direct 直播；8:商铺；9:景点；10:讨论
            if ("0".equals(forward_type) || "2".equals(forward_type)) {
                biHuan = "&targetAction_iOS=图文详情&android=PhotoTextDetailsActivity2&forward_info_id=" + forward_info_id;
            } else if ("1".equals(forward_type)) {
                biHuan = "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo2&forward_info_id=" + forward_info_id;
            } else if ("3".equals(forward_type)) {
                biHuan = "&targetAction_iOS=视频评论详情&android=ShiPinPingLuXiangQingActivity2&forward_info_id=" + forward_info_id;
            } else if ("4".equals(forward_type)) {
                biHuan = "&targetAction_iOS=TaTaYouJiActivity&android=TaTaYouJiActivity2&forward_info_id=" + forward_info_id;
            } else if ("5".equals(forward_type)) {
                biHuan = "&targetAction_iOS=自驾路线&android=ZiJiaPictureWordContentActivity2&forward_info_id=" + forward_info_id;
            } else if ("6".equals(forward_type)) {
                biHuan = "&targetAction_iOS=商品详情&android=ShiPinGoodsContentActivity2&forward_info_id=" + forward_info_id;
            } else if ("7".equals(forward_type)) {
                biHuan = "&targetAction_iOS=TencentLiveChatActivity&android=TencentLiveChatActivity2&zhubo_id=" + follower_id;
            } else if ("8".equals(forward_type)) {
                biHuan = "&targetAction_iOS=店铺详情&android=DianPuXiangQingActivity2&forward_info_id=" + forward_info_id;
            } else if ("9".equals(forward_type)) {
                biHuan = "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + forward_info_id;
            } else if ("10".equals(forward_type)) {
                biHuan = "&targetAction_iOS=话题详情&android=HuaTiContentActivity2&forward_info_id=" + forward_info_id;
            }
        } else {
            if (!TextUtils.isEmpty(video_url)) {
                biHuan = "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo";
            } else {
                biHuan = "&targetAction_iOS=图文详情&android=PhotoTextDetailsActivity";
            }
        }
        return biHuan;
    }


    @Override
    public long getItemId(int position) {
        // The id is the row's position, so a post's id changes when rows above it are added or
        // removed.
        return position;
    }
}
