/*
 * Shows the detail screen of one road book, loaded by the id in the launching intent, and lets the
 * viewer comment, like, collect, follow or unfollow the author, play attached audio or video, and
 * delete their own entry. BaseActivity drives setup: initContentView supplies the layout, initView
 * binds views, initListener wires clicks and sizes the cover area, and initData reads the id and
 * starts the first load. getDataFromNet is the single refresh path: it copies server fields into
 * the activity's fields and updates the views. The comment, like, collect, follow, follow-back and
 * unfollow requests each reload through it on code 200, while a successful delete finishes the
 * screen and posts an EventBus event.
 */
package com.example.yjf.tata.zijia.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.yjf.tata.App;
import com.example.yjf.tata.CustomMedia.JZMediaIjk;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.AdListView;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.dialog.CommentDialog;
import com.example.yjf.tata.faxian.activity.JzvdStdTikTok;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.adapter.LuShuContentListAdapter;
import com.example.yjf.tata.zijia.adapter.LuShuContentRemarkAdapter;
import com.example.yjf.tata.zijia.bean.SelectTripSpotBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.example.yjf.tata.zijia.view.WaveView;
import com.gyf.immersionbar.ImmersionBar;
import com.lizhidan.voicebuttondemo.utils.MediaPlayerManager;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaTaYouJiActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_common_back;
    private ImageView iv_common_back;
    private ImageView iv_caidan;
    /**
     * Road book id taken from the intent extra "id"; it is sent as id, main_id or refer_id by
     * every request on this screen.
     */
    private String id;
    /**
     * Author's user id copied from the loaded content; the follow requests and the avatar click
     * use it, and it stays null until the first successful load.
     */
    private String follower_id;
    private TextView tv_gv_content;
    private ScrollView scrollView;
    private String trip_img;
    private String trip_name;
    private String summary;
    private TextView tv_title_youji;
    private TextView tvName;
    private TextView tvDate;
    private TextView tvYinYan;
    private AdListView lv_list;
    private String browse;
    /**
     * Starts empty but is replaced by whatever list the server returns on each load, which may be
     * null.
     */
    private List<SelectTripSpotBean.ContentBean.CommentListBean> comment_list = new ArrayList<>();
    private ImageView iv_fengmian;
    private TextView tvGuanZhu;
    private TextView tvLuShuType;
    private TextView tv_remark;
    private AdListView lv_list_remark;
    private ImageView ivPlayVideo;
    private CircleImageView ciHeadImg;
    private ImageView tv_sc_number;
    private ImageView tv_dianzan;
    /**
     * Relation code from the server: "0" marks the viewer's own road book, and "1" to "4" choose
     * both the follow button's label and what onClick does with it. It is null before the first
     * load, so the follow button does nothing until then.
     */
    private String is_follow;
    /**
     * Collection state "0" or "1" from the server; onClick forwards it unchanged as is_del.
     */
    private String collect;
    private TextView tv_wenxintishi;
    private RelativeLayout ll_fengmian;
    private JzvdStdTikTok videoplayer;
    private WaveView waveLine;
    /**
     * Holds the audio URL or the video URL, depending on the media type field of the loaded
     * content.
     */
    private String audio_video_url;
    private CircleImageView mineHead;
    private LinearLayout llHaveSound;
    private TextView tvSoundTime;

    @Override
    protected void initView() {
        // Title bar views are looked up inside the included title_include container, so their ids
        // resolve only within that include.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_wenxintishi = view.findViewById(R.id.title_include).findViewById(R.id.tv_wenxintishi);
        iv_common_back = view.findViewById(R.id.title_include).findViewById(R.id.iv_common_back);
        iv_caidan = view.findViewById(R.id.title_include).findViewById(R.id.iv_caidan);
        tvGuanZhu = (TextView) view.findViewById(R.id.tvGuanZhu);
        mineHead = (CircleImageView) view.findViewById(R.id.mineHead);
        tvSoundTime = (TextView) view.findViewById(R.id.tvSoundTime);
        lv_list_remark = (AdListView) view.findViewById(R.id.lv_list_remark);
        tv_title_youji = (TextView) view.findViewById(R.id.tv_title_youji);
        ll_fengmian = (RelativeLayout) view.findViewById(R.id.ll_fengmian);
        tvLuShuType = (TextView) view.findViewById(R.id.tvLuShuType);
        ivPlayVideo = (ImageView) view.findViewById(R.id.ivPlayVideo);
        waveLine = (WaveView) view.findViewById(R.id.waveLine);
        llHaveSound = (LinearLayout) view.findViewById(R.id.llHaveSound);
        videoplayer = (JzvdStdTikTok) view.findViewById(R.id.videoplayer);
        ciHeadImg = (CircleImageView) view.findViewById(R.id.ciHeadImg);
        tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        tv_gv_content = (TextView) view.findViewById(R.id.tv_gv_content);
        tv_sc_number = (ImageView) view.findViewById(R.id.tv_sc_number);
        tv_dianzan = (ImageView) view.findViewById(R.id.tv_dianzan);
        tvName = (TextView) view.findViewById(R.id.tvName);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        lv_list = (AdListView) view.findViewById(R.id.lv_list);
        iv_fengmian = (ImageView) view.findViewById(R.id.iv_fengmian);
        tvYinYan = (TextView) view.findViewById(R.id.tvYinYan);
        tvDate = (TextView) view.findViewById(R.id.tvDate);
        // Forces the ScrollView to the top in three ways so the screen opens at the cover rather
        // than at a lower position.
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollBy(0, 0);
        scrollView.smoothScrollTo(0, 0);
        // Non-focusable lists do not grab focus when their adapters are set, which would otherwise
        // scroll the ScrollView down to them.
        lv_list.setFocusable(false);
        lv_list_remark.setFocusable(false);

        iv_common_back.setImageResource(R.mipmap.lushu_content_back);
        iv_caidan.setImageResource(R.mipmap.lushu_content_caidan);
        // The menu stays visible until a load with a nonempty is_follow arrives; getDataFromNet
        // then hides it for every value except "0".
        iv_caidan.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_wenxintishi.setOnClickListener(this);
        tv_gv_content.setOnClickListener(this);
        llHaveSound.setOnClickListener(this);
        iv_caidan.setOnClickListener(this);
        tvGuanZhu.setOnClickListener(this);
        ivPlayVideo.setOnClickListener(this);
        tv_sc_number.setOnClickListener(this);
        ciHeadImg.setOnClickListener(this);
        tv_dianzan.setOnClickListener(this);

        //获取分辩率
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        Log.i("王五 屏幕宽高3 ","lazyLoad: width"+dm.widthPixels+"height"+dm.heightPixels);
        //设置界面宽高为各手机界面宽高度
        ll_fengmian.setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels, dm.heightPixels - ImmersionBar.getNavigationBarHeight(this)));
    }

    @Override
    protected int initContentView() {
        return R.layout.lushu_content_activity;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The load starts right away with the id just read; every later request also uses this id.
        getDataFromNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发表评论
            case R.id.tv_gv_content:
                // Only logged-in users get the comment dialog; anyone else is sent to the login
                // screen.
                if(AppUtils.IsLogin()) {
                    showCommentDialog();
                }else{
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            //返回
            case R.id.ll_common_back:
                finish();
                break;
            //删除路书
            case R.id.iv_caidan:
                // The menu icon and the tip text both open the same delete confirmation, always
                // with type "4".
                tishi("4", id);
                break;
            case R.id.llHaveSound:
                // The wave animation starts before playback and is stopped in the completion
                // callback, so it runs for as long as the sound plays.
                if(!TextUtils.isEmpty(audio_video_url)) {
                    waveLine.startAnim();
                    MediaPlayerManager.INSTANCE.playSound(audio_video_url, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            waveLine.stopAnim();
                        }
                    });
                }else{
                    showToastShort("音频文件异常！");
                }
                break;
            case R.id.tvGuanZhu:
                // "0" hides the button, "1" follows, "2" follows back, and both "3" and "4"
                // unfollow. An empty or null code does nothing.
                if(!TextUtils.isEmpty(is_follow)) {
                    if ("0".equals(is_follow)) {
                        tvGuanZhu.setVisibility(View.GONE);
                    } else if ("1".equals(is_follow)) {
                        guanzhu();
                    } else if ("2".equals(is_follow)) {
                        huiguan();
                    } else if ("3".equals(is_follow)) {
                        quxiaoguanzhu();

                    } else if ("4".equals(is_follow)) {
                        quxiaoguanzhu();
                    }
                }

                break;
            case R.id.ciHeadImg:
                // follower_id is null until the first successful load.
                UserDetailsActivity.goTo(this,follower_id);
                break;
            //点赞
            case R.id.tv_dianzan:
                // Always sends the same praise request; this screen keeps no like state, and the
                // icon is refreshed from the server's praise field after the reload.
                contentDianZan(id);
                break;
            //收藏
            case R.id.tv_sc_number:
                // The current state is passed as is_del unchanged, so "0" sends "0" and "1" sends
                // "1". Any other value sends nothing.
                if(!TextUtils.isEmpty(collect)) {
                    if ("0".equals(collect)) {
                        collection(id, "0");
                    } else if ("1".equals(collect)) {
                        collection(id, "1");
                    }
                }
                break;
            //温馨提示
            case R.id.tv_wenxintishi:
                tishi("4", id);
                break;
            default:
                break;
        }
    }

    //收藏
    private void collection(String id, final String t) {
        // Without network the call returns silently, and requestError is empty, so neither case
        // gives the user any feedback.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + PrefUtils.getParameter("user_id"));
            map.put("type", "2");
            map.put("refer_id", id);
            map.put("is_del", t);
            ZiJiaHttpsUtils.collect(map, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    // Only code 200 triggers a reload, but the server message is shown as a toast
                    // for every code.
                    if (200 == json.getCode()) {
                        getDataFromNet();
                    }
                    showToastShort(json.getMsg() + "");
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }

    }

    //互相关注
    private void huiguan() {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            // The viewer is sent as follower_id and the author as fans_id, the reverse of the
            // mapping used by guanzhu and quxiaoguanzhu.
            map.put("follower_id", PrefUtils.getParameter("user_id"));
            map.put("fans_id", follower_id);
            ZiJiaHttpsUtils.eachOtherFollow(map, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        getDataFromNet();
                    }
                    showToastShort(json.getMsg() + "");
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }

    }

    //关注
    private void guanzhu() {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            // The author is the one being followed and the viewer is the fan; a 200 reply reloads
            // the page so the button turns gray.
            map.put("follower_id", follower_id);
            map.put("fans_id", PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.followUser(map, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        getDataFromNet();
                    }
                    showToastShort(json.getMsg() + "");
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }

    }

    //取消关注
    private void quxiaoguanzhu() {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            // Same id mapping as guanzhu; is_follow "3" and "4" both lead here.
            map.put("follower_id", follower_id);
            map.put("fans_id", PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.cancleFollowUser(map, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        getDataFromNet();
                    }
                    showToastShort(json.getMsg() + "");
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }

    }

    private void showCommentDialog() {
        CommentDialog dialog = new CommentDialog("说点什么...", new CommentDialog.SendListener() {
            @Override
            public void sendComment(String inputText) {
                // Empty input only shows a toast, and no request is sent.
                if (!TextUtils.isEmpty(inputText)) {
                    Map<String, String> map = new HashMap<>();
                    // Reads the user id with an empty default through PrefUtils.getString, unlike
                    // the other requests, which use getParameter.
                    map.put("user_id", "" + (PrefUtils.getString(App.context, "user_id", "")));
                    map.put("device_id", AppUtils.getId(TaTaYouJiActivity.this));
                    map.put("like_type", "4");
                    map.put("comment", inputText);
                    map.put("main_id", id);
                    // On 200 the page reloads, so the new comment appears and the comment count
                    // label is recomputed.
                    ZiJiaHttpsUtils.comment(map, new RequestCallBack<CallSuccessBean>() {
                        @Override
                        public void requestSuccess(CallSuccessBean json) {
                            if (200 == json.getCode()) {
                                getDataFromNet();
                            }
                            showToastShort(json.getMsg() + "");
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            showToastShort(errorMsg + "");
                        }
                    });
                } else {
                    Toast.makeText(TaTaYouJiActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.show(getSupportFragmentManager(), "comment");
    }

    //内容点赞
    private void contentDianZan(String id) {
        // Skipped when the id is empty or there is no network; the progress dialog opens only
        // after these checks, and both callbacks close it.
        if (!TextUtils.isEmpty(id) && AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("device_id", AppUtils.getId(TaTaYouJiActivity.this));
            map.put("like_type", "4");
            map.put("main_id", id);
            map.put("user_id", "" + PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.praise(map, new RequestCallBack<CallSuccessBean>() {

                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        getDataFromNet();
                    }
                    showToastShort(json.getMsg() + "");
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player so looping video stops when the screen leaves the foreground;
        // onDestroy repeats this on teardown.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    //请求路书详情
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            // Always asks for page 1, so the comment list shows only what that first page returns.
            map.put("pager", "1");
            // Sends an empty string rather than null when no user is logged in.
            map.put("user_id", TextUtils.isEmpty(PrefUtils.getParameter("user_id")) ? "" : PrefUtils.getParameter("user_id"));

            ZiJiaHttpsUtils.lushuContent(map, new RequestCallBack<SelectTripSpotBean>() {
                @Override
                public void requestSuccess(SelectTripSpotBean json) {
                    // A non-200 code or null content leaves all views as they were, but the
                    // progress dialog is still closed below.
                    if (200 == json.getCode()) {
                        SelectTripSpotBean.ContentBean content = json.getContent();
                        if(content!=null) {
                            //获取信息赋值
                            trip_img = content.getTrip_img();
                            trip_name = content.getTrip_name();
                            summary = content.getSummary();
                            browse = content.getBrowse();
                            follower_id = content.getFollower_id();
                            List<SelectTripSpotBean.ContentBean.TripSpotBean> tripSpot = content.getTripSpot();
                            comment_list = content.getComment_list();
                            is_follow = content.getIs_follow();
                            collect = content.getCollect();
                            // Media type: "1" shows the audio row, "2" shows the video player, and
                            // any other nonempty value hides both. An empty value leaves their
                            // visibility untouched.
                            String img_audio_video_type = content.getImg_audio_video_type();
                            //类型：0-攻略 1-游记
                            String road_book_type = content.getRoad_book_type();
                            audio_video_url = content.getAudio_video_url();
                            // Audio length arrives as a string of milliseconds.
                            String audio_length = content.getAudio_length();//音频长度单位 毫秒

                            if (!TextUtils.isEmpty(img_audio_video_type)) {
                                if ("1".equals(img_audio_video_type)) {
                                    llHaveSound.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(audio_length)) {
                                        // The wave view is only configured when a length is
                                        // present.
                                        waveLine.setVolume(99);//声线的最大幅度值
                                        waveLine.setMoveSpeed(200);//移动速度
                                        waveLine.setSensibility(6);//灵敏度
                                        // Integer division truncates, so "12500" ms is shown as 12
                                        // seconds.
                                        tvSoundTime.setText((Long.parseLong(audio_length)/1000)+"秒");
                                    }else{
                                        tvSoundTime.setText("0秒");
                                    }
                                } else {
                                    llHaveSound.setVisibility(View.GONE);
                                }
                                if ("2".equals(img_audio_video_type)) {
                                    videoplayer.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(audio_video_url)) {
                                        JZDataSource jzDataSource = new JZDataSource(audio_video_url, "");
                                        // Looping makes the video replay; it is set up in
                                        // full-screen mode with the JZMediaIjk engine, and the
                                        // cover image is used as a center-cropped poster.
                                        jzDataSource.looping = true;
                                        videoplayer.startButton.setImageResource(R.mipmap.lushu_content_video_play);
                                        videoplayer.setUp(jzDataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaIjk.class);
                                        Glide.with(App.context).load(trip_img).transform(new CenterCrop()).into(videoplayer.posterImageView);
                                    }else{
                                        showToastShort("文件异常");
                                    }
                                    // The separate play icon is hidden in both branches, so the
                                    // player's own start button is the only play control.
                                    ivPlayVideo.setVisibility(View.GONE);

                                } else {
                                    ivPlayVideo.setVisibility(View.GONE);
                                    videoplayer.setVisibility(View.GONE);
                                }
                            }
                            if (!TextUtils.isEmpty(road_book_type)) {
                                if ("0".equals(road_book_type)) {
                                    tvLuShuType.setVisibility(View.VISIBLE);
                                    tvLuShuType.setText("攻略");
                                } else if ("1".equals(road_book_type)) {
                                    tvLuShuType.setVisibility(View.VISIBLE);
                                    tvLuShuType.setText("游记");
                                } else {
                                    tvLuShuType.setVisibility(View.GONE);
                                }
                            } else {
                                tvLuShuType.setVisibility(View.GONE);
                            }
                            // Values other than "0" and "1" leave the collect icon as it was.
                            if (!TextUtils.isEmpty(collect)) {
                                if ("0".equals(collect)) {
                                    tv_sc_number.setImageResource(R.mipmap.sc_bt);
                                } else if ("1".equals(collect)) {
                                    tv_sc_number.setImageResource(R.mipmap.sc_bt_select);
                                }
                            }


                            //是否点过赞 0-未点赞 1-已点赞
                            if ("0".equals(content.getPraise())) {
                                tv_dianzan.setImageResource(R.mipmap.lushu_dianzan_no);
                            } else if ("1".equals(content.getPraise())) {
                                tv_dianzan.setImageResource(R.mipmap.lushu_dianzan_ok);
                            }


                            if (!TextUtils.isEmpty(is_follow)) {
                                // Own road book: the delete menu and tip are shown and the follow
                                // button is hidden.
                                if ("0".equals(is_follow)) {
                                    //自己发布的路书显示以下
                                    iv_caidan.setVisibility(View.VISIBLE);
                                    tv_wenxintishi.setVisibility(View.VISIBLE);
                                    tvGuanZhu.setVisibility(View.GONE);

                                } else if ("1".equals(is_follow)) {
                                    tvGuanZhu.setText("+ 关注");
                                    iv_caidan.setVisibility(View.GONE);
                                    tv_wenxintishi.setVisibility(View.GONE);
                                    tvGuanZhu.setBackgroundResource(R.drawable.pink_sanshisi_round_bg);
                                } else if ("2".equals(is_follow)) {
                                    tv_wenxintishi.setVisibility(View.GONE);
                                    tvGuanZhu.setText("+ 关注");
                                    iv_caidan.setVisibility(View.GONE);
                                    tvGuanZhu.setBackgroundResource(R.drawable.pink_sanshisi_round_bg);
                                } else if ("3".equals(is_follow)) {
                                    tv_wenxintishi.setVisibility(View.GONE);
                                    tvGuanZhu.setText("已关注");
                                    iv_caidan.setVisibility(View.GONE);
                                    tvGuanZhu.setBackgroundResource(R.drawable.gray_sanshisi_bg_shape);
                                } else if ("4".equals(is_follow)) {
                                    tv_wenxintishi.setVisibility(View.GONE);
                                    tvGuanZhu.setText("相互关注");
                                    iv_caidan.setVisibility(View.GONE);
                                    tvGuanZhu.setBackgroundResource(R.drawable.gray_sanshisi_bg_shape);
                                } else {
                                    iv_caidan.setVisibility(View.GONE);
                                }
                            }
                            // An empty cover URL keeps whatever image was already shown.
                            if (!TextUtils.isEmpty(trip_img)) {
                                Picasso.with(App.context)
                                        .load(trip_img)
                                        .error(R.mipmap.tata)
                                        .placeholder(R.mipmap.tata)
                                        .into(iv_fengmian);
                            }
                            if (!TextUtils.isEmpty(content.getMine_head_img())) {
                                Picasso.with(App.context).load(content.getMine_head_img()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(mineHead);
                            }
                            // An empty path shows the default image. An error drawable
                            // is set for a failed load.
                            if (!TextUtils.isEmpty(content.getHead_img())) {
                                Picasso.with(App.context).load(content.getHead_img() + "").error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ciHeadImg);
                            } else {
                                ciHeadImg.setImageResource(R.mipmap.tata);
                            }
                            if (!TextUtils.isEmpty(trip_name)) {
                                tv_title_youji.setText(trip_name);
                            }
                            tvName.setText(content.getUser_name() + "");
                            tvDate.setText("" + content.getStart_time());
                            if (!TextUtils.isEmpty(summary)) {
                                tvYinYan.setText(summary);
                            }
                            // Logs the spot count, using 0 when the list is null.
                            Log.e("tripSpot11", "" + (tripSpot == null ? 0 : tripSpot.size()));
                            //出发景点列表
                            if (tripSpot != null && tripSpot.size() > 0) {
                                Log.e("tripSpot", "" + tripSpot.size());
                                lv_list.setAdapter(new LuShuContentListAdapter(tripSpot, TaTaYouJiActivity.this));
                            }
                            Log.e("comment_list11", "" + (comment_list == null ? 0 : comment_list.size()));
                            //评论列表
                            if (comment_list != null && comment_list.size() > 0) {
                                Log.e("comment_list", "" + comment_list.size());
                                // For example, 3 comments set the header to "全部评论（3）".
                                tv_remark.setText("全部评论（" + comment_list.size() + "）");
                                lv_list_remark.setAdapter(new LuShuContentRemarkAdapter(comment_list, TaTaYouJiActivity.this));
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


    //删除确认对话框
    private void tishi(final String type, final String id) {
        // The dialog layout is inflated with the application context and no parent.
        View view = LayoutInflater.from(App.context).inflate(R.layout.queren_dialog, null);
        final TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        final TextView tv_queren = (TextView) view.findViewById(R.id.tv_queren);
        final TextView tv_tishi_content = (TextView) view.findViewById(R.id.tv_tishi_content);
        // Only the confirm text and the message are changed; the cancel button keeps its layout
        // text.
        tv_queren.setText("删除");
        tv_tishi_content.setText("您是否删除该路书？");
        // The builder's show() already displays the dialog, and its window is resized after that.
        final AlertDialog dialog = new AlertDialog.Builder(this,
                R.style.Dialog).setView(view).show();


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widths = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        // Width is the screen width minus 300 px and height is half the screen height; on
        // 1080x2340 the dialog is 780x1170.
        params.width = widths - 300;
        params.height = height / 2;
        dialog.getWindow().setAttributes(params);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dismiss, and its result arrives asynchronously.
                shanchu(type, id);
                dialog.dismiss();
            }
        });

        // Not cancelable, so back presses and outside touches do nothing; only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    //删除路书
    private void shanchu(String type, final String id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            // like_type "1" and is_public "0" are fixed, and type comes from the caller, which
            // passes "4" from both click sources.
            map.put("like_type", "1");
            map.put("type", type);
            map.put("is_public", "0");
            map.put("user_id", PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.modifyFootprint(map, new RequestCallBack<CallSuccessBean>() {

                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        // On success the screen finishes and a MyEvent is posted so any EventBus
                        // subscriber can react to the deletion; the toast below is still shown.
                        TaTaYouJiActivity.this.finish();
                        EventBus.getDefault().post(new MyEvent("删除了自己的路书"));
                    }
                    showToastShort(json.getMsg() + "");
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // Errors only close the progress dialog; the screen stays open with no
                    // message.
                    stopProgressDialog();
                }
            });
        }

    }
}
