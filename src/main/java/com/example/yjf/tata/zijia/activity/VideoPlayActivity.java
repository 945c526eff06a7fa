/*
 * Plays one video whose URL and cover image come from the launching intent's extras, using a
 * JCVideoPlayerStandard from the layout. initData hands them to bofang, which chooses by network
 * type. On mobile data it warns the user and starts playback at once. On Wi-Fi it only prepares
 * the player and its cover. With no URL or any other network state it does nothing. A loaded
 * player is also stored in App.application.VideoPlaying, and all videos are released on pause and
 * on destroy.
 */
package com.example.yjf.tata.zijia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.NetUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity {
    /**
     * Shared with App.application.VideoPlaying while a video is loaded on this screen.
     */
    private JCVideoPlayerStandard videoplayer;

    @Override
    protected int initContentView() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        videoplayer = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);
        videoplayer.setFocusable(true);
        view.findViewById(R.id.iv_shop_back_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放视频播放对象
        JCVideoPlayer.releaseAllVideos();
        // Compared by identity, so a player that another screen has registered since then is left
        // in place.
        if (App.application.VideoPlaying == videoplayer) {
            App.application.VideoPlaying = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground, not only when it is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void initData() {
        //视频地址
        String video_url = getIntent().getStringExtra("video_url");
        //图片封面
        String address = getIntent().getStringExtra("address");
        bofang(video_url, address);
    }

    private void bofang(final String screenshot_video_url, final String screenshot_image_url) {
        if (!TextUtils.isEmpty(screenshot_video_url)) {
            // Only the mobile and Wi-Fi states load the player; any other state, like an empty
            // URL, leaves it blank.
            int netWorkState = NetUtil.getNetWorkState(App.context);
            // 判断网络类型
            if (netWorkState == NetUtil.NETWORK_MOBILE) {
                showToastShort("建议Wifi环境下观看视频");
                videoplayer.setUp(screenshot_video_url, 1, "");
                //设置视频封面图片
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(screenshot_image_url).into(videoplayer.thumbImageView);
                //设置自动播放
                videoplayer.startButton.performClick();
                //设置全局视频播放对象播放器对象
                App.application.VideoPlaying = videoplayer;

            } else if (netWorkState == NetUtil.NETWORK_WIFI) {

                // Same setup as the mobile branch but with no warning and no automatic start, so
                // the user must press play.
                videoplayer.setUp(screenshot_video_url, 1, "");
                //设置视频封面图片
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(screenshot_image_url).into(videoplayer.thumbImageView);
                //设置全局视频播放对象播放器对象
                App.application.VideoPlaying = videoplayer;
            }
        }
    }
}
