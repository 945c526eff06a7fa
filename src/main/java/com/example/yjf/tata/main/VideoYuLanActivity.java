/*
 * Plays one video whose URL comes from the launching intent's "video_url" extra, starts it at
 * once, and closes when the back image is tapped. initView binds the player and initData passes
 * the URL to bofang. bofang sets up the player, loads the thumbnail, starts playback and records
 * the player in the shared App.application.VideoPlaying. onPause and onDestroy release all
 * players, and onDestroy clears VideoPlaying only if it still holds this screen's player.
 */
package com.example.yjf.tata.main;

import android.content.Intent;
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

public class VideoYuLanActivity extends BaseActivity{


    private ImageView iv_shop_back_all;
    private JCVideoPlayerStandard videoplayer;

    @Override
    protected void initView() {
        iv_shop_back_all = (ImageView) view.findViewById(R.id.iv_shop_back_all);
        videoplayer = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);
        videoplayer.setFocusable(true);
    }

    @Override
    protected void initListener() {
        iv_shop_back_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // A missing extra yields null, which the isEmpty check in bofang turns into doing nothing.
        String video_url = intent.getStringExtra("video_url");

        // The same URL is passed as both the video source and the thumbnail image that Glide
        // loads.
        bofang(video_url,video_url);


    }


    private void bofang(String screenshot_video_url ,String screenshot_image_url) {
        if (!TextUtils.isEmpty(screenshot_video_url)) {
            int netWorkState = NetUtil.getNetWorkState(App.context);
            // Only network states 2 and 1 start playback, and only state 2 shows the toast first;
            // any other value leaves the player idle with no message.
            if (netWorkState == 2) {

                showToastShort("建议Wifi环境下观看视频");
                videoplayer.setUp(screenshot_video_url,
                        1, "");
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(VideoYuLanActivity.this).load(screenshot_image_url).into(videoplayer.thumbImageView);

                // Simulating a tap on the start button begins playback without the user pressing
                // play.
                videoplayer.startButton.performClick();
                App.application.VideoPlaying=videoplayer;

            } else if (netWorkState == 1) {
                videoplayer.setUp(screenshot_video_url,
                        1, "");
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(VideoYuLanActivity.this).load(screenshot_image_url).into(videoplayer.thumbImageView);
                videoplayer.startButton.performClick();
                App.application.VideoPlaying=videoplayer;

            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
        // The identity check keeps a VideoPlaying set by another player from being cleared.
        if (App.application.VideoPlaying == videoplayer) {
            App.application.VideoPlaying = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected int initContentView() {
        return R.layout.video_yulan_activity;
    }
}
