/*
 * Feeds a banner with two item kinds: type 1 binds a JzvdStd video player and type 2 a single
 * image, each with its own layout. For video rows, the duration is read from the remote file
 * during bind and shown as mm:ss over the player. The same URL is also loaded into the poster view
 * through Glide. Pressing start hides the duration label and begins playback. Items of any other
 * type get a view but nothing is bound to them.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.VideoMultyItem;

import java.util.HashMap;
import java.util.List;

public class ShopBannerAdapter extends BaseMultiItemQuickAdapter<VideoMultyItem, BaseViewHolder> {

    public ShopBannerAdapter(List<VideoMultyItem> data) {
        super(data);
        addItemType(1, R.layout.banner_video);
        addItemType(2, R.layout.banner_image);
    }

    /**
     * Opens the remote file with a fixed User-Agent header and reads its duration metadata in
     * milliseconds. A null path or any failure while reading is caught, so the method returns 0
     * and the row then shows 00:00.
     */
    private long getPlayTime(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        long duration = 0;
        try {
            if (path != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                media.setDataSource(path, headers);
            }
            duration = Long.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));//时长
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // release is called in finally so the retriever is freed on both paths. It is wrapped
            // because it is declared to throw IOException on newer API levels.
            try { media.release(); } catch (java.io.IOException e) { e.printStackTrace(); } // throws since API 29
        }
        return duration;
    }

    /**
     * Formats minutes and seconds within the hour with zero padding, so hours are not shown.
     * Example: 3,725,000 ms is 3725 s, minutes (3725 % 3600) / 60 = 2, seconds 3725 % 60 = 5,
     * giving "02:05".
     */
    private String millisecondsConvertToHMS(long milliseconds) {
        long seconds = milliseconds / 1000L;
        long minutes = seconds % 3600L / 60L;
        String minutesText = (minutes < 10L) ? ("0" + minutes) : ("" + minutes);
        seconds %= 60L;
        return minutesText + ":" + ((seconds < 10L) ? ("0" + seconds) : ("" + seconds));
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMultyItem item) {
        switch (item.getItemType()) {
            case 1:
                {
                    JzvdStd player = helper.getView(R.id.player);
                    TextView tvTime = helper.getView(R.id.tvTime);
                    player.setUp(item.getUrl() + "", "", 0);
                    long playTime = getPlayTime(item.getUrl());
                    tvTime.setText("" + millisecondsConvertToHMS(playTime));
                    tvTime.setVisibility(View.VISIBLE);
                    // This is a static setting on JzvdStd, so it applies to every player, not only
                    // this row.
                    JzvdStd.setVideoImageDisplayType(1);

                    // The video URL itself is passed to Glide as the poster source, cached on disk
                    // and center-cropped into the player's poster view.
                    RequestBuilder requestBuilder = Glide.with(mContext)
                            .load(item.getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop();
                    //加载封面图
                    requestBuilder.into(player.posterImageView);

                    player.startButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The duration label is hidden before playback starts so it does not
                            // sit over the playing video.
                            tvTime.setVisibility(View.GONE);
                            player.startVideo();
                        }
                    });

                }
                break;
            case 2:
                {
                    ImageView imageView = helper.getView(R.id.image);
                    Glide.with(mContext).load(item.getCoverUrl()).into(imageView);
                }
                break;
        }
    }
}
