/*
 * Shows one video with its details and a paged comment list, loaded by the type_id passed in the
 * starting Intent, and lets a logged-in user comment on, praise, report or share it. initData
 * reads user_id and type_id and calls getDataFromNet, which posts the request and hands the body
 * to processData. processData fills the header views, starts the player through bofang on a first
 * load, and replaces or appends comments in list, the collection behind CommentAdapter. Load-more
 * increments pager and calls getMoreDataFromNet, while a successful praise or comment resets pager
 * to 1 and reloads the first page without restarting the video. The player is released on pause
 * and on destroy.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.adapter.BaseCommonAdapter;
import com.example.yjf.tata.base.adapter.BaseViewHolder;
import com.example.yjf.tata.base.view.AdListView;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.dialog.CommentDialog;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.ShiPinPingLunBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.NetUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShiPinPingLuXiangQingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id of the video whose details and comments are requested, read from the Intent extra
     * "type_id"; when it is null or empty every request method returns without doing anything.
     */
    private String type_id;
    private ImageView iv_shop_back_all;
    private TextView tv_gv_content;
    /**
     * One-based page number sent as "pager"; load-more raises it before fetching and it is lowered
     * again when a later page fails, so for example a failed request for page 3 leaves it at 2 and
     * the next pull asks for page 3 again.
     */
    private int pager = 1;
    private TextView tv_dz_number;
    private TextView tv_fx_number;
    private CircleImageView cv_head;
    private AdListView lv_pinglun;
    private TextView tv_video_title;
    private TextView tv_caidan;
    /**
     * Accumulated comments shown by commentAdapter; it is cleared and refilled in place on a
     * first-page load and appended to on later pages, so the same adapter instance always sees the
     * current data.
     */
    private List<ShiPinPingLunBean.ContentBean.CommentListBean> list = new ArrayList<>();
    /**
     * Comments from the most recent response only; load-more treats an empty page here as the end
     * of the data, while null (nothing loaded yet) still lets it ask for the next page.
     */
    private List<ShiPinPingLunBean.ContentBean.CommentListBean> comment_list;
    private CommentAdapter commentAdapter;
    private RefreshLayout refreshLayout;
    private JCVideoPlayerStandard videoplayer;
    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_video_name;
    /**
     * Video and thumbnail URLs from the last response, passed to bofang on a first-page load.
     */
    private String screenshot_video_url ;
    private String screenshot_image_url ;
    private String user_id ;
    private TextView tv_browse;
    private String video_name;
    private String video_img;
    /**
     * Content id from the last response, used only to build the share link; it stays 0 until a
     * response has been processed.
     */
    private int id;
    private String nick_name;
    private CircleImageView iv_head;


    @Override
    protected void initView() {
        // The comment, praise and share views sit inside the included bottom bar layout, so they
        // are looked up through that include rather than directly on the root view.
        tv_gv_content = view.findViewById(R.id.pl_content_bottom_include).findViewById(R.id.tv_gv_content);
        tv_dz_number = view.findViewById(R.id.pl_content_bottom_include).findViewById(R.id.tv_dz_number);
        tv_fx_number = view.findViewById(R.id.pl_content_bottom_include).findViewById(R.id.tv_fx_number);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Only pull-up loading is enabled; full reloads happen through getDataFromNet after a
        // praise or comment instead of a pull-down gesture.
        refreshLayout.setEnableRefresh(false);
        iv_shop_back_all = view.findViewById(R.id.iv_shop_back_all);
        cv_head = view.findViewById(R.id.cv_head);
        lv_pinglun = view.findViewById(R.id.lv_pinglun);
        tv_video_title = view.findViewById(R.id.tv_video_title);
        tv_caidan = view.findViewById(R.id.tv_caidan);
        tv_name = view.findViewById(R.id.tv_name);
        tv_address = view.findViewById(R.id.tv_address);
        iv_head = view.findViewById(R.id.iv_head);
        tv_video_name = view.findViewById(R.id.tv_video_name);
        tv_browse = view.findViewById(R.id.tv_browse);
        // The adapter is created here but attached to lv_pinglun only when a first page arrives in
        // processData.
        commentAdapter = new CommentAdapter(list, App.context, R.layout.shuoche_pl_item);
        videoplayer = view.findViewById(R.id.videoplayer);
        videoplayer.setFocusable(true);
        lv_pinglun.setFocusable(false);
    }

    @Override
    protected void initListener() {
        tv_gv_content.setOnClickListener(this);
        tv_dz_number.setOnClickListener(this);
        tv_caidan.setOnClickListener(this);
        tv_fx_number.setOnClickListener(this);
        iv_shop_back_all.setOnClickListener(this);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The page fetch starts after a 1500 ms delay, and finishLoadMore is called right
                // after the request is sent rather than when it completes.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // Only an empty last page ends paging; a page with even one comment,
                            // or no page yet, lets the next pull ask for pager + 1.
                            if (comment_list != null && comment_list.size() == 0) {
                                showToastShort("没有更多数据啦！");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                pager++;
                                getMoreDataFromNet();
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            //无网络
                            refreshLayout.finishLoadMore();
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * Sends a praise for the current video with like_type "3" and the stored user_id; it is not
     * gated on login here, only on type_id and network. On code 200 it resets pager to 1 and
     * reloads the first page with isPingLun true, so the count and icon refresh without restarting
     * playback; the server message is toasted for any parsed response.
     */
    private void contentDianZan() {
        if (!TextUtils.isEmpty(type_id) && AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://api.videoapp.example:99/api/Home/praise")
                    .addParams("device_id", AppUtils.getId(this))
                    .addParams("like_type", "3")
                    .addParams("main_id", type_id)
                    .addParams("user_id", user_id)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // Parsing runs in the callback's response handler, so any view or
                            // toast work is posted through App.handler instead of being done here.
                            final String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                final CallSuccessBean dianZanBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                if (dianZanBean != null) {
                                    final int code = dianZanBean.getCode();
                                    final String msg = dianZanBean.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                pager = 1;
                                                getDataFromNet(true);
                                            }
                                            showToastShort(msg);
                                        }
                                    });

                                }
                            }
                            // The raw body is returned so onResponse is reached and can close the
                            // progress dialog.
                            return json;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }


    private void showCommentDialog() {
        // The id is read again when the dialog opens, so a login made after initData is used for
        // this comment and for later requests.
        user_id = PrefUtils.getString(App.context, "user_id", "");
        new CommentDialog("说点什么...", new CommentDialog.SendListener() {
            @Override
            public void sendComment(String inputText) {
                // Empty input sends nothing and only shows a prompt toast; no progress dialog is
                // shown for this request.
                if (!TextUtils.isEmpty(inputText)) {
                    OkHttpUtils
                            .post()
                            .url("http://api.videoapp.example:99/api/Call/comment")
                            .addParams("user_id", user_id)
                            .addParams("device_id", AppUtils.getId(ShiPinPingLuXiangQingActivity.this))
                            .addParams("like_type", "3")
                            .addParams("comment", inputText)
                            .addParams("main_id", type_id)
                            .build()
                            .execute(new com.zhy.http.okhttp.callback.Callback() {
                                @Override
                                public Object parseNetworkResponse(Response response) throws IOException {
                                    final String json = response.body().string();
                                    if (!TextUtils.isEmpty(json)) {
                                        final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                        if (callSuccessBean != null) {
                                            final int code = callSuccessBean.getCode();
                                            final String msg = callSuccessBean.getMsg();
                                            // The string form of an int is never empty, so for any
                                            // parsed response the first page is reloaded with
                                            // isPingLun true and the server message is toasted,
                                            // whatever the code value.
                                            if (!TextUtils.isEmpty("" + code)) {
                                                App.handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        pager = 1;
                                                        getDataFromNet(true);
                                                        Toast.makeText(ShiPinPingLuXiangQingActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                    }
                                                });

                                            }
                                        }
                                    }
                                    return json;
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(ShiPinPingLuXiangQingActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(Object response) {

                                }
                            });
                } else {
                    Toast.makeText(ShiPinPingLuXiangQingActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                }
            }
        }).show(getSupportFragmentManager(), "comment");
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // user_id may be an empty string when no id is stored; it is sent as is in every request.
        user_id = PrefUtils.getString(App.context, "user_id", "");
        type_id = intent.getStringExtra("type_id");
        iv_head.setVisibility(View.VISIBLE);
        tv_name.setVisibility(View.VISIBLE);
        // false marks this as the first load, so processData will also set up and start the video
        // player.
        getDataFromNet(false);
    }

    /**
     * 网络获取当前页视频评论详情
     */
    private void getDataFromNet(final boolean isPingLun) {
        // Loads page pager and always replaces the list; callers reset pager to 1 first when they
        // want the top of the comments. isPingLun is passed through to processData to decide
        // whether the player is set up again.
        if (!TextUtils.isEmpty(type_id) && AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10:8082/tt/service/videoDetailComment.do")
                    .addParams("device_id", AppUtils.getId(this))
                    .addParams("pager", pager + "")
                    .addParams("id", type_id)
                    .addParams("user_id", user_id)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                // Passes isMore false so the received page replaces list instead
                                // of being appended.
                                processData(json, false, isPingLun);
                            }
                            return json;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }

    }

    /**
     * 网络获取下一页视频评论详情
     */
    private void getMoreDataFromNet() {
        // Same request as getDataFromNet, but the page is appended to list and the player is never
        // touched.
        if (!TextUtils.isEmpty(type_id) && AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10:8082/tt/service/videoDetailComment.do")
                    .addParams("device_id", AppUtils.getId(this))
                    .addParams("pager", pager + "")
                    .addParams("id", type_id)
                    .addParams("user_id", user_id)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                processData(json, true, false);
                            }
                            return json;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                            // A failed request undoes the increment made by the load-more
                            // listener, but never below 1.
                            if (pager > 1) {
                                pager--;
                            }
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }

    }

    /**
     * Parses the JSON on the calling thread, then posts all view updates through App.handler.
     * Every successful response refreshes the header (title, avatar, name, address, time, view
     * count, praise count and icon, share visibility), even for later pages. A response whose code
     * is not 200 leaves the views alone and steps pager back, for example from 4 to 3, so a failed
     * page can be requested again.
     */
    private void processData(final String json, final boolean isMore, final boolean isPingLun) {
        final ShiPinPingLunBean pingLunBean = JsonUtil.parseJsonToBean(json, ShiPinPingLunBean.class);
        App.handler.post(new Runnable() {
            @Override
            public void run() {
                if (pingLunBean != null) {
                    int code = pingLunBean.getCode();
                    if (!TextUtils.isEmpty("" + code) && 200 == code) {
                        ShiPinPingLunBean.ContentBean content = pingLunBean.getContent();
                        if (content != null) {
                            // Kept in the field so the load-more listener can tell whether the
                            // last page was empty.
                            comment_list = content.getComment_list();
                            //视频简介
                            String video_name = content.getVideo_name();
                            ShiPinPingLuXiangQingActivity.this.video_name = content.getVideo_name();
                            video_img = content.getVideo_img();
                            id = content.getId();
                            tv_video_title.setText(video_name);
                            //头像
                            String head_img = content.getHead_img();
                            if (!TextUtils.isEmpty(head_img)) {
                                Glide.with(ShiPinPingLuXiangQingActivity.this).load(head_img).into(iv_head);
                            }
                            //昵称
                            nick_name = content.getNick_name();
                            // is_public "0" shows the share button; any other value, including
                            // null, hides it.
                            String is_public = content.getIs_public();
                            if ("0".equals(is_public)) {
                                tv_fx_number.setVisibility(View.VISIBLE);
                            } else {
                                tv_fx_number.setVisibility(View.GONE);
                            }

                            tv_name.setText(nick_name);
                            //地址
                            String address = content.getAddress();
                            if (TextUtils.isEmpty(address)) {
                                tv_address.setVisibility(View.GONE);
                            } else {
                                tv_address.setVisibility(View.VISIBLE);
                                tv_address.setText(address);
                            }
                            //时间
                            String sys_time = content.getSys_time();
                            tv_video_name.setText(sys_time);
                            //浏览
                            int browse = content.getBrowse();
                            tv_browse.setText(browse + "浏览");
                            //点赞
                            String praise_num = content.getPraise_num();
                            tv_dz_number.setText(praise_num);

                            //视频地址和截图
                            screenshot_video_url = content.getVideo_url();
                            screenshot_image_url = content.getVideo_img();

                            // Skipped after a praise or comment reload, so an already running
                            // video is not set up and restarted.
                            if (!isPingLun) {
                                bofang(screenshot_video_url, screenshot_image_url);
                            }

                            String praise = content.getPraise();

                            // "0" shows the dz_bt icon and "1" the fx_sc_zan_select icon; any
                            // other value keeps whatever icon is already set.
                            if ("0".equals(praise)) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.dz_bt);
                                // 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_dz_number.setCompoundDrawables(drawable, null, null, null);
                            } else if ("1".equals(praise)) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.fx_sc_zan_select);
                                // 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_dz_number.setCompoundDrawables(drawable, null, null, null);
                            }

                            if (comment_list != null) {
                                // For a first page the list is rebuilt, the adapter attached again
                                // and the list view's height recomputed from its children; later
                                // pages only append and notify the adapter.
                                if (!isMore) {
                                    if (list.size() != 0) {
                                        list.clear();
                                    }
                                    list.addAll(comment_list);
                                    lv_pinglun.setAdapter(commentAdapter);
                                    AppUtils.setListViewHeightBasedOnChildren(lv_pinglun);
                                } else {
                                    list.addAll(comment_list);
                                    commentAdapter.notifyDataSetChanged();
                                }
                            }

                        }


                    } else if (pager > 1) {
                        pager--;
                    }
                }
            }
        });

    }

    /**
     * Does nothing for an empty video URL. Network states 1 and 2 both set up the player with the
     * URL, load the thumbnail into thumbImageView, start playback by clicking the start button and
     * record this player in App.application.VideoPlaying; state 2 also shows a toast suggesting
     * Wi-Fi first. Any other state leaves the player untouched.
     */
    private void bofang(String screenshot_video_url, String screenshot_image_url) {
        if (!TextUtils.isEmpty(screenshot_video_url)) {
            int netWorkState = NetUtil.getNetWorkState(App.context);
            if (netWorkState == 2) {
                showToastShort("建议Wifi环境下观看视频");
                videoplayer.setUp(screenshot_video_url
                        , 1, "");
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(screenshot_image_url)
                        .into(videoplayer.thumbImageView);
                videoplayer.startButton.performClick();
                App.application.VideoPlaying = videoplayer;
            } else if (netWorkState == 1) {
                videoplayer.setUp(screenshot_video_url
                        , 1, "");
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(screenshot_image_url)
                        .into(videoplayer.thumbImageView);
                videoplayer.startButton.performClick();
                App.application.VideoPlaying = videoplayer;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player, then clears the shared VideoPlaying reference only if it still
        // points to this screen's player, so a player set by another screen is kept.
        JCVideoPlayer.releaseAllVideos();
        if (App.application.VideoPlaying == videoplayer) {
            App.application.VideoPlaying = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground; returning does not restart it,
        // since bofang runs only from a first-page load.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gv_content:
                // Writing a comment needs a login; without one the login screen is opened instead
                // of the dialog.
                if (AppUtils.IsLogin()) {
                    showCommentDialog();
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tv_dz_number:
                contentDianZan();
                break;
            case R.id.tv_caidan:
                // Opens the report screen with this video's type_id as "jibao_id" and type "0".
                Intent intent = new Intent(this, JuBaoActivity.class);
                intent.putExtra("jibao_id", type_id);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.iv_shop_back_all:
                finish();
                break;
            case R.id.tv_fx_number:
                fenXiang();
                break;
        }
    }

    /**
     * Requires a login, then opens the share popup using the title, image, nick name and id from
     * the last processed response, so sharing before a response arrives sends null strings and id
     * 0. The same link is passed twice, along with user_id, like type "3", type_id and "0".
     */
    private void fenXiang() {
        if (AppUtils.IsLogin()) {
            SharedUtils.showPopupWindow(App.context, this,
                    nick_name, "http://share.videoapp.example:89/wap/share/video.html?id=" + id + "&targetAction_iOS=视频评论详情&android=ShiPinPingLuXiangQingActivity", video_name, video_img,
                    "http://share.videoapp.example:89/wap/share/video.html?id=" + id + "&targetAction_iOS=视频评论详情&android=ShiPinPingLuXiangQingActivity",
                    user_id,
                    "3",
                    type_id,
                    "0");
        } else {
            openActivity(LoginFirstStepActivity.class);
        }

    }

    @Override
    protected int initContentView() {
        return R.layout.shuoche_xq_activity;
    }

    /**
     * Binds each CommentListBean to one row of shuoche_pl_item: nick name, comment text, time and
     * avatar.
     */
    private class CommentAdapter extends BaseCommonAdapter {

        public CommentAdapter(List list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object item) {
            ShiPinPingLunBean.ContentBean.CommentListBean commentListBean = (ShiPinPingLunBean.ContentBean.CommentListBean) item;
            final String comment = commentListBean.getComment();
            String head_img = commentListBean.getHead_img();
            final String nick_name = commentListBean.getNick_name();
            final String comment_time = commentListBean.getComment_time();
            // This local user_id belongs to the commenter and shadows the activity's field, so
            // tapping the avatar opens that commenter's profile, not the current user's.
            final String user_id = commentListBean.getUser_id();

            viewHolder.setText(R.id.tv_pingjia_name, nick_name);
            viewHolder.setText(R.id.tv_pl_content, comment);
            viewHolder.setText(R.id.tv_pingjia_time, comment_time);

            viewHolder.setPic(R.id.cv_pingjia, head_img);
            viewHolder.getView(R.id.cv_pingjia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailsActivity.goTo(ShiPinPingLuXiangQingActivity.this, user_id);
                }
            });
        }
    }
}
