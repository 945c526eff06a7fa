/*
 * Shows a paged, pull-to-refresh feed list fetched from the server with the filters passed to
 * newInstance, and plays at most one inline video at a time. setInitView wires the adapter, the
 * refresh, load-more and scroll listeners, and the first request; getDataFromNet posts page
 * pagerNumber with 10 items and either replaces or appends the adapter data. A single VideoView is
 * moved between rows: startPlay puts it into a row's player container, releaseVideoView stops it,
 * and mCurPos and mLastPos track which row holds it. EventBus messages update rows in place or
 * trigger reloads and tab-change playback decisions; registration happens in setInitView and is
 * undone in onDestroy.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.MyTrendsEvent;
import com.example.yjf.tata.faxian.Utils;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.RecyclerViewUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The type field decides how each instance behaves: whether it loads on creation, which search,
 * collect and tab-change events it reacts to, and it is forwarded to the adapter.
 */
public class DongTaiListFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants or the filters arrive as null.
     */
    private static final String ARG_FANS_ID = "fans_id";
    private static final String ARG_TYPE = "type";
    private static final String ARG_KEYWORD = "keyword";
    private static final String ARG_CITY = "city";
    private static final String ARG_LONGITUDE = "longitude";
    private static final String ARG_LATITUDE = "latitude";

    /**
     * Filter values sent with every request; keyword can later be replaced by a search event.
     */
    private String fans_id;
    private String type;
    private String keyword;
    private String city;
    private String longitude;
    private String latitude;

    List<DongTaiBean.ContentBean.CirclelistBean> mData = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * One-based page index. Refresh, retry and reload events reset it to 1, load-more increments
     * it before requesting, and a non-200 reply for a later page steps it back.
     */
    int pagerNumber=1;
    private LoadingLayout wrap;
    private DongTaiAdapter dongTaiAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Set true when autoPlayVideo starts a fully visible video and false as soon as scrolling
     * leaves the idle state; tab-change handling uses it to choose between restarting the last row
     * and scanning the list.
     */
    private boolean canPlay=false;

    public DongTaiListFragment() {
        // Required empty public constructor
    }

    public static DongTaiListFragment newInstance(String fans_id, String type, String keyword, String city, String longitude, String latitude) {
        // Values go into the arguments Bundle so onCreate can read them back when the fragment is
        // recreated.
        DongTaiListFragment fragment = new DongTaiListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FANS_ID, fans_id);
        args.putString(ARG_TYPE, type);
        args.putString(ARG_KEYWORD, keyword);
        args.putString(ARG_CITY, city);
        args.putString(ARG_LONGITUDE, longitude);
        args.putString(ARG_LATITUDE, latitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every filter stays null and is still put into the request map as null.
        if (getArguments() != null) {
            fans_id = getArguments().getString(ARG_FANS_ID);
            type = getArguments().getString(ARG_TYPE);
            keyword = getArguments().getString(ARG_KEYWORD);
            city = getArguments().getString(ARG_CITY);
            longitude = getArguments().getString(ARG_LONGITUDE);
            latitude = getArguments().getString(ARG_LATITUDE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setInitView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View setInitView() {
        // Order matters here: initVideoView must run before any response arrives, because the
        // success callback reads mVideoView.isMute().
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dong_tai_list, null);

        ButterKnife.bind(this, view);

        // The isRegistered guard keeps a recreated view from registering the same fragment twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initVideoView();
        // The loading layout wraps the refresh layout and starts in its loading state; retry
        // restarts from page 1 with load-more re-enabled.
        wrap = LoadingLayout.wrap(refreshlayout);
        wrap.showLoading();
         wrap.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wrap.showLoading();
                    refreshlayout.setEnableLoadMore(true);
                    pagerNumber = 1;
                    getDataFromNet();
                }
            });

        // The adapter is only attached to the RecyclerView when the first page succeeds.
        dongTaiAdapter = new DongTaiAdapter(mData);
       dongTaiAdapter.setType(type);

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        dongTaiAdapter.setEmptyView(inflate);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(mLinearLayoutManager);
        RecyclerViewUtils.closeDefaultAnimator(recycler);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getContext(), GridLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.divider));
        recycler.addItemDecoration(gridItemDecoration);

        // A type "7" list loads nothing on creation; it waits for the search event that supplies a
        // keyword.
        if (!"7".equals(type)) {
            getDataFromNet();
        }
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request, so a page-3 load-more asks for page 3
                // with 10 items.
                pagerNumber++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled here because an empty page switches it off.
                refreshlayout.setEnableLoadMore(true);
                pagerNumber = 1;
                getDataFromNet();
            }
        });

        recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {//列表子项挂载状态变化监听器
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }//子项布局被添加到窗口时触发
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                 FrameLayout playerContainer = view.findViewById(R.id.player_container);//将播放器容器拿出来，并判断是否为空
                if (playerContainer == null) {
                    return;
                }
                View v = playerContainer.getChildAt(0);
                // Only the shared player at index 0 of the detached row is released, and a
                // fullscreen player is left running.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });


        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //在滚动停止时，判断是否要自动播放视频
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recycler);
                }else{
                    // Any drag or fling clears canPlay, so a later tab change scans again instead
                    // of restarting the old row.
                    canPlay=false;
                }
            }
        });


        return view;
    }


    private void getDataFromNet(){
        // Builds the request from the filter fields, the stored user id and the current page; null
        // fields are sent as they are.
        Map<String,String> map = new HashMap<>();
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("fans_id",fans_id);
        map.put("type",type);
        map.put("keyword",keyword);
        map.put("pageNumber",pagerNumber+"");
        map.put("pageSize","10");
        map.put("city",city);
        HttpUtils.postHttpMessage("https://api.app.example:99/api/Home/trendsnew", map, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
            @Override
            public void requestSuccess(DongTaiBean json) {
                // Both indicators are finished whatever the reply, and the content view is shown
                // even before the code is checked.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                wrap.showContent();
                if (json.getCode() == 200) {

                    List<DongTaiBean.ContentBean.CirclelistBean> circlelist = json.getContent().getCirclelist();
                    if (circlelist == null) {
                        circlelist = new ArrayList<>();
                    }

                    // Each new item gets the player's current mute state so its row draws the
                    // matching icon.
                    for (int i = 0; i < circlelist.size(); i++) {
                        circlelist.get(i).setIs_jing_yin(mVideoView.isMute());
                    }

                    // Page 1 replaces the data and attaches the adapter; later pages are appended.
                    if (pagerNumber == 1) {
                        dongTaiAdapter.setNewData(circlelist);
                        recycler.setAdapter(dongTaiAdapter);
                    } else {
                        dongTaiAdapter.addData(circlelist);
                    }

                    // An empty or missing page turns load-more off until a refresh, retry or
                    // reload turns it back on.
                    if (json.getContent().getCirclelist() == null || json.getContent().getCirclelist().size() == 0) {
                        refreshlayout.setEnableLoadMore(false);
                    }

                } else {
                    // Rolling back keeps the next load-more on the same page: if page 3 fails,
                    // pagerNumber returns to 2 and the next load-more asks for 3 again.
                    if (pagerNumber > 1) {
                        pagerNumber--;
                    }
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                wrap.showError();
            }
        });
    }

    /**
     * EventBus delivers MyEvent here; the message string selects the branch and event.getData()
     * carries its payload.
     */
    public void onEvent(MyEvent event){
        String msg = event.getMsg();
        if (TextUtils.equals("刷新我的", msg)) {
        } else if(TextUtils.equals("登录成功了", msg)){
            //登录成功了，刷新列表
             refreshlayout.setEnableLoadMore(true);
            pagerNumber = 1;
            getDataFromNet();
        } else if (TextUtils.equals("搜索动态", msg)) {//搜索动态，刷新列表
            // Only the type "7" list reacts. It clears its rows first and reloads only for a
            // non-empty keyword, so an empty search leaves the list empty.
            if ("7".equals(type)) {
                dongTaiAdapter.setNewData(new ArrayList<>());
                String keyword = event.getData();
                if (!TextUtils.isEmpty(keyword)) {
                    this.keyword =keyword;
                    wrap.showLoading();
                    refreshlayout.setEnableLoadMore(true);
                    pagerNumber = 1;
                    getDataFromNet();
                }
            }
        } else if (TextUtils.equals("动态点赞或取消", msg)) {//动态点赞或者取消点赞
            String s = event.getData();
            // The payload is the content id and the new praise value joined by an underscore; only
            // the first matching row is updated, with the "dianzan" payload for a partial rebind.
            String parts[]=s.split("_");
            String trands_id=parts[0];
            String dianzan=parts[1];
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (trands_id.equals(data.get(i).getContent_id())) {
                    data.get(i).setPraise(dianzan);
                    dongTaiAdapter.notifyItemChanged(i,"dianzan");
                    return;
                }
            }
        } else if (TextUtils.equals("发布动态", msg)) {//发布动态，刷新列表
             refreshlayout.setEnableLoadMore(true);
            pagerNumber = 1;
            getDataFromNet();
        } else if (TextUtils.equals("动态直播状态改变", msg)) {//动态直播状态改变
            String uer_id = event.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            // Every row of that user is marked "0", so the loop does not stop at the first match.
            for (int i = 0; i < data.size(); i++) {
                if (uer_id.equals(data.get(i).getUser_id())) {
                    data.get(i).setLive_static("0");
                    dongTaiAdapter.notifyItemChanged(i,"zhibo");
                }
            }
        } else if (TextUtils.equals("video_jingyin", msg)) {// 声音禁音
            if (mVideoView != null) {
                // Toggles mute on the shared player, copies the new state into every item and
                // rebinds all rows with the "jingyin" payload so their icons follow.
                mVideoView.setMute(!mVideoView.isMute());
                // 改变图标

                List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();

                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIs_jing_yin(mVideoView.isMute());

                }
                dongTaiAdapter.notifyItemRangeChanged(0,dongTaiAdapter.getItemCount(),"jingyin");
            }
        } else if (TextUtils.equals("video_pause", msg)) {//  video 暂停
            if (mVideoView != null) {
                if(mVideoView.isPlaying()){
                    mVideoView.pause();
                }
            }
        } else if (TextUtils.equals("video_resume", msg)) {//  video 播放
            if (mVideoView != null) {
                mVideoView.resume();
            }
            // After resuming, a type "2" list scans for a visible video only when MainActivity
            // reports page 2 as current.
            if(!mVideoView.isPlaying()&&"2".equals(type)){
                if(MainActivity.getCurViewpagerPosition()==2){
                     autoPlayVideo(recycler);
                }
            }
        } else if(TextUtils.equals("faxian_fragment_change",msg)){
            // Every branch releases the player first, so only the instance whose type matches the
            // newly shown tab starts playback again: type "3" for position 0, and for position 1
            // type "2" or "8" depending on DongtaiAll_Samecity_VideoFragment.mCurPosition.
            int position= Integer.parseInt(event.getData());
            if (position == 0) {
                releaseVideoView();
                if ("3".equals(type)) {
                    autoPlayVideoAfterTabChange(recycler);
                }
            } else if (position == 1) {
                if (DongtaiAll_Samecity_VideoFragment.mCurPosition == 0) {
                    releaseVideoView();
                    if ("2".equals(type)) {
                        // With canPlay set, the last played row is restarted; otherwise the list
                        // is scanned for a fully visible video.
                        if(canPlay) {
                            autoPlayVideoAfterTabChange(recycler);
                        }else{
                            autoPlayVideo(recycler);
                        }
                    }
                } else if (DongtaiAll_Samecity_VideoFragment.mCurPosition == 1) {
                    releaseVideoView();
                    if ("8".equals(type)) {
                        if(canPlay) {
                            autoPlayVideoAfterTabChange(recycler);
                        }else{
                            autoPlayVideo(recycler);
                        }
                    }
                } else {
                    releaseVideoView();
                }
            }else{
                releaseVideoView();
            }
        } else if (TextUtils.equals("faxian_fragment_change2",msg)) {
            // Works like position 1 of the previous branch, but the event's own position picks
            // type "2" (0) or type "8" (1).
            int position = Integer.parseInt(event.getData());
            if (position == 0) {
                releaseVideoView();
                if ("2".equals(type)) {
                    if(canPlay) {
                        autoPlayVideoAfterTabChange(recycler);
                    }else{
                        autoPlayVideo(recycler);
                    }
                }
            } else if (position == 1) {
                releaseVideoView();
                if ("8".equals(type)) {
                    if(canPlay) {
                        autoPlayVideoAfterTabChange(recycler);
                    }else{
                        autoPlayVideo(recycler);
                    }
                }
            } else {
                releaseVideoView();
            }
        }
    }


    /**
     * MyTrendsEvent messages match rows by content id and stop at the first match.
     */
    public void onEvent(MyTrendsEvent event){
        String msg = event.getMsg();
        if (TextUtils.equals("收藏或取消", msg)) {//收藏或者取消收藏
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (event.getTrandsID().equals(data.get(i).getContent_id())) {
                    data.get(i).setCollect(event.getCollect());

                    // In a type "9" list, a collect value of "0" removes the row instead of only
                    // updating it.
                    if ("0".equals(event.getCollect())&&"9".equals(type)) {
                        dongTaiAdapter.remove(i);
                    }
                    return;
                }
            }
        } else if (TextUtils.equals("删除自己动态", msg)) {//删除自己动态
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (event.getTrandsID().equals(data.get(i).getContent_id())) {
                    dongTaiAdapter.remove(i);
                    return;
                }
            }
        } else if (TextUtils.equals("修改动态权限", msg)) {//修改权限成功
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (event.getTrandsID().equals(data.get(i).getContent_id())) {
                    // Only the data changes here; the row shows the new value once it is rebound.
                    data.get(i).setIs_public(event.getIs_public());
                    return;
                }
            }
        }

    }


    /**
     * Loading is started from setInitView, so this hook does nothing.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a playing video; the row and mCurPos stay, so onResume can continue it.
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the playing row's container is fully on screen. With a 600-pixel
        // container, a visible rect of 0 to 600 resumes; 0 to 350 does not.
        if (mVideoView != null && mCurPos != -1) {//当播放器目前不为空 并且 当前播放的位置不是初始值
            //自动播放视频
            FrameLayout playerContainer = (FrameLayout) dongTaiAdapter.getViewByPosition(recycler, mCurPos, R.id.player_container);//找出当前的播放器
            if (playerContainer == null) {
                return;
            }
            Rect rect = new Rect();
            playerContainer.getLocalVisibleRect(rect);
            int videoplayerHeight = playerContainer.getHeight();
            LogUtil.i("自动播放", rect.top + "___" + rect.bottom);
            if (rect.top == 0 && rect.bottom == videoplayerHeight) {
                mVideoView.resume();
            }
        }
    }


    // 当前播放位置
    protected int mCurPos = -1;
    /**
     * Initialized from mCurPos, so it also starts at -1; afterwards the idle listener copies
     * mCurPos into it, and autoPlayVideoAfterTabChange restarts that row.
     */
    protected int mLastPos = mCurPos;
    /**
     * One player shared by every row; startPlay moves it between player containers.
     */
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    /**
     * 暂停
     */
    protected void pause() {
        if (mVideoView == null) return;

        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }
    protected void initVideoView() {
        // The player loops, and when it reaches STATE_IDLE the listener detaches it from its row
        // and moves mCurPos into mLastPos before resetting mCurPos to -1.
        mVideoView = new VideoView(getActivity());
        mVideoView.setLooping(true);

        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });

        // The controller carries error and completion components, does not rotate with the device,
        // and the player starts unmuted.
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
        mVideoView.setMute(false);
    }

    private void releaseVideoView() {
        if (mVideoView == null) return;
        // Stops playback, leaves fullscreen, forces the activity back to portrait and clears
        // mCurPos; mLastPos is left to the idle listener.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    /**
     * 播放操作
     *
     * @param position 所要播放的位置
     */
    protected void startPlay(int position) {
        // Asking for the row already playing only resumes it.
        if (mCurPos == position) {//播放的是同一个位置的视频，继续播放后返回。
            if (mVideoView == null) return;
            mVideoView.resume();
            return;
        }
        // A different row holding the player is released before the new row is set up.
        if (mCurPos != -1) {//当前播放的位置不是初始值，则释放播放器
            releaseVideoView();
        }
        DongTaiBean.ContentBean.CirclelistBean circlelistBean = dongTaiAdapter.getData().get(position);
        // Rows without a video URL are skipped, so after a release nothing plays.
        if (TextUtils.isEmpty(circlelistBean.getVideo_url()))
            return;
        mVideoView.setUrl(circlelistBean.getVideo_url());//设置视频地址
        View itemView = mLinearLayoutManager.findViewByPosition(position);//取出该位置的条目视图
        // A row not currently laid out cannot host the player, so the call returns with the URL
        // set but nothing started and mCurPos unchanged.
        if (itemView == null) return;
        FrameLayout playerContainer = (FrameLayout) dongTaiAdapter.getViewByPosition(recycler, position, R.id.player_container);
        PrepareView prepareView = (PrepareView) dongTaiAdapter.getViewByPosition(recycler, position, R.id.prepare_view);
        // The row's own PrepareView becomes the controller's preparing component before the player
        // is moved into the row's container.
        mController.addControlComponent(prepareView, true);//把列表中预置的PrepareView添加到控制器中
        Utils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);
        //把videoView添加到FrameLayout中
        VideoViewManager.instance().add(mVideoView, "list");
        //以"list"为标记交给VideoViewManager管理
        mVideoView.start();
        // mCurPos is set only once playback has been started.
        mCurPos = position;
    }




    /**
     * Plays the first video row whose container is fully visible, or pauses the player when none
     * is.
     */
    private void autoPlayVideo(RecyclerView view) {
        if (view == null) return;
        LogUtil.i("自动播放", "firstVisibleItemPosition___" + mLinearLayoutManager.findFirstVisibleItemPosition());

        // The loop covers every item in the adapter data, not just the visible range; rows that
        // are not bound return a null container and are skipped.
        int visibleCount = dongTaiAdapter.getData().size();
       // 循环判断哪些条目已经到达自动播放的条件，拿到第一个位置，开始播放
        boolean needPause = true;
        for (int i = 0; i < visibleCount; i++) {//遍历所有条目
            // Only items with view type 5 are considered for playback.
            if(dongTaiAdapter.getItemViewType(i)!=5){
                continue;
            }
            FrameLayout playerContainer = (FrameLayout) dongTaiAdapter.getViewByPosition(view, i, R.id.player_container);
            if (playerContainer == null) {
                continue;
            }
            Rect rect = new Rect();
            playerContainer.getLocalVisibleRect(rect);//矩形为播放器的可见区域
            int videoplayerHeight = playerContainer.getHeight();//获取到播放器的高
            LogUtil.i("自动播放", rect.top + "___" + rect.bottom + "____" + videoplayerHeight);
            // A container 500 pixels high with a visible rect from 0 to 500 plays; if its top is
            // clipped and the rect starts at 120, the row is skipped.
            if (rect.top == 0 && rect.bottom >= videoplayerHeight) {//播放器完整可见
                needPause = false;
                startPlay(i);
                canPlay = true;
                break;
            }
        }
        // needPause stays true when no row qualified, so a playing video is paused rather than
        // left running off-screen.
        if (needPause) {//如果需要暂停，停止播放当前播放器
            if (mVideoView != null) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            }
        }
    }


    /**
     * Restarts the row recorded in mLastPos without checking whether it is still visible.
     */
    private void autoPlayVideoAfterTabChange(RecyclerView view) {
        if (view == null) return;
        // -1 means no row has played since creation, so there is nothing to restart.
        if (mLastPos==-1)return;
        LogUtil.i("自动播放", "firstVisibleItemPosition___" + mLinearLayoutManager.findFirstVisibleItemPosition());

        int i=mLastPos;
        // The row must still be a video row; if the list changed since, a different item may now
        // sit at that index.
        if(dongTaiAdapter.getItemViewType(i)!=5){
            return;
        }
            if (canPlay) {
                startPlay(i);
            }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The player is released whenever the fragment becomes invisible, so video rows never keep
        // playing behind another tab.
        releaseVideoView();
    }

}
