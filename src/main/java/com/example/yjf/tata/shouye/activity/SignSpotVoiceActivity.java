/*
 * Plays a list of audio URLs in a single ExoPlayer and mirrors playback state in a sliding panel
 * with a play/pause control and a SeekBar. Tapping a row highlights it through ListAdapter, loads
 * its URL and starts playback. The isPlaying field drives the button text and icon, and it gates a
 * one-second Handler loop that copies the player position into the SeekBar. Player end and error
 * events go through pauseAudio so the UI and the flag fall back together. onDestroy stops the loop
 * before releasing the player.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SignSpotVoiceActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tvContentPlay)
    TextView tvContentPlay;
    @BindView(R.id.tvStartPlay)
    TextView tvStartPlay;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListAdapter listAdapter;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;

    /**
     * Set only by startAudio and pauseAudio; updatePlayTime reads it to decide whether to
     * reschedule itself.
     */
    private boolean isPlaying = false;
    private SimpleExoPlayer player;
    private Handler handler = new Handler();


    @Override
    protected int initContentView() {
        return R.layout.activity_sign_spot_voice;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(R.layout.item_layout_voice);
        recyclerView.setAdapter(listAdapter);



        // One player is built per activity and is reused for every row; each selection replaces
        // its media item rather than creating a new player.
        player = new SimpleExoPlayer.Builder(this).build();

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    // 更新SeekBar的最大值为音频时长
                    seekBar.setMax((int) player.getDuration());
                } else if (state == Player.STATE_ENDED) {
                    // Natural end of playback resets the flag and the button, which also lets the
                    // progress loop stop at its next tick.
                    pauseAudio();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                ToastUtils.showToast(App.context,"无效音频文件");
                // pauseAudio after a failed load puts the button back to its play state, so the
                // next tap retries on the same item.
                pauseAudio();
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    updatePlayTime();
                }
            }
        });

        tv_title.setText("太阳岛风景区");
    }

    /**
     * The Intent is built from App.context, but the passed context starts it; the id extra is
     * stored and not read in this class.
     */
    public static void  forward(Context context,String id){
        Intent intent = new Intent(App.context, SignSpotVoiceActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        listAdapter.addData("https://www.soundhelix.com/examples/mp3/SoundHelix-Song-1.mp3");
        listAdapter.addData("http://music.163.com/song/media/outer/url?id=447925558.mp3");
        listAdapter.addData("https://www.kozco.com/tech/piano2-1.mp3");
        listAdapter.addData("https://www.hochmuth.com/mp3/Haydn_Cello_Concerto_D-1.mp3");
        listAdapter.addData("https://www.bensound.com/bensound-music/bensound-energy.mp3");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");
        listAdapter.addData("");

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.llAll:
                        // Highlight, load and play run in that order. If playVoice skips loading
                        // because there is no network, play() still acts on whatever item the
                        // player already holds.
                        listAdapter.setSelection(position);
                        playVoice(listAdapter.getItem(position));
                        startAudio();
                        break;
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, because the one-second loop also calls setProgress, and
                // seeking on those updates would feed the position back into the player.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more to where the thumb was released, so the last drag position is
                // applied.
                player.seekTo(seekBar.getProgress());
            }
        });

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Reads the panel's current state instead of newState. The label is hidden while
                // expanded or dragging and shown when collapsed; any other state leaves it as it
                // was.
                if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    tvContentPlay.setVisibility(View.GONE);
                } else if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    tvContentPlay.setVisibility(View.VISIBLE);
                } else if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    tvContentPlay.setVisibility(View.GONE);
                }
            }
        });

        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the faded area over the content collapses the panel.
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

    }

    private void playVoice(String voice) {
        // With no connection the player is left untouched and only a toast is shown.
        if (AppUtils.IsHaveInternet(this)){
            MediaItem mediaItem = MediaItem.fromUri(voice);
            player.setMediaItem(mediaItem);
            // prepare() loads the URL asynchronously; STATE_READY later sets the SeekBar maximum
            // from the duration.
            player.prepare();
        }else {
            ToastUtils.showToast(App.context,"请检查网络链接");
        }

    }

    private void startAudio() {
        player.play();
        isPlaying = true;
        tvStartPlay.setText("暂停");
        ivPlay.setImageResource(R.mipmap.icon_jingqu_voice_pause);

        // Starts the progress loop right away instead of waiting for onIsPlayingChanged; the
        // removal at the top of updatePlayTime keeps the two calls from running parallel loops.
        updatePlayTime();
    }

    private void pauseAudio() {
        // No callback is cancelled here; the pending tick sees isPlaying false and does not post
        // again.
        player.pause();
        isPlaying = false;
        tvStartPlay.setText("开始播放");
        ivPlay.setImageResource(R.mipmap.icon_jingqu_voice_play);
    }

    private void updatePlayTime() {
        // Clearing pending posts first means at most one tick is ever queued, however many times
        // this is called.
        handler.removeCallbacksAndMessages(null);

        if (isPlaying) {
            // Position is in milliseconds, the same unit as the SeekBar max, so for example 30000
            // ms on a 120000 ms track puts the thumb a quarter of the way along.
            int currentPosition = (int) player.getCurrentPosition();
            seekBar.setProgress(currentPosition);

            handler.postDelayed(() -> updatePlayTime(), 1000);
        }
    }

    @OnClick({R.id.ivPlay, R.id.ll_common_back,R.id.tvStartPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartPlay:
                // Both the text button and the icon toggle the same way, using the flag rather
                // than asking the player.
                if (isPlaying) {
                    pauseAudio();

                } else {
                    startAudio();
                }
                break;
            case R.id.ivPlay:
                if (isPlaying) {
                    pauseAudio();
                } else {
                    startAudio();
                }
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued tick before release, so updatePlayTime never calls a released player.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
    }

    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * -1 means no row is highlighted; otherwise it is the adapter position of the chosen row.
         */
        private int selected = -1;

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setSelection(int position) {
            this.selected = position;
            // Rebinds every row so the previous highlight is cleared as well as the new one set.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item) {
            LinearLayout llAll = (LinearLayout) baseViewHolder.getView(R.id.llAll);
            ImageView ivPlay = (ImageView) baseViewHolder.getView(R.id.ivPlay);

            // The row matching selected gets the highlighted background and pause icon; every
            // other row is reset, which matters because row views are recycled.
            if (selected == baseViewHolder.getAdapterPosition()) {
                baseViewHolder.itemView.setSelected(true);
                llAll.setBackgroundResource(R.drawable.voice_bg_shape);
                ivPlay.setImageResource(R.mipmap.icon_voice_zanting);
            } else {
                baseViewHolder.itemView.setSelected(false);
                llAll.setBackgroundResource(R.drawable.white_line_34_shape);
                ivPlay.setImageResource(R.mipmap.icon_voice_bofang);
            }

            // Registers llAll as a child-click target; without it onItemChildClick in initListener
            // is never called for that view.
            baseViewHolder.addOnClickListener(R.id.llAll);
        }
    }
}
