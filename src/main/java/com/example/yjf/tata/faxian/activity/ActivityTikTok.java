/*
 * Shows a vertically paged, full-screen video feed with a comment sheet. getDataFromNet fetches
 * pages of video entries into list, and TikTokRecyclerViewAdapter binds them. The page listener on
 * layoutManager calls startPlay, which moves the one shared VideoView into the selected page's
 * container. Comments are fetched into datas as first-level beans that hold their replies, and
 * dataSort flattens that tree into data, the list the sheet's adapter displays. Posting a comment,
 * liking or following sends a request, then patches the local lists and refreshes the matching
 * view. comment_video_id is set when a page's comment sheet is opened, and comment posts use it.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.RoundHeadImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.chat.utils.SetNickName;
import com.example.yjf.tata.faxian.activity.tiktok.BaseActivity;
import com.example.yjf.tata.faxian.activity.tiktok.OnViewPagerListener;
import com.example.yjf.tata.faxian.activity.tiktok.TikTokController;
import com.example.yjf.tata.faxian.activity.tiktok.TikTokRenderViewFactory;
import com.example.yjf.tata.faxian.activity.tiktok.TikTokView;
import com.example.yjf.tata.faxian.activity.tiktok.ViewPagerLayoutManager;
import com.example.yjf.tata.faxian.activity.tiktok.cache.PreloadManager;
import com.example.yjf.tata.faxian.adapter.CommentDialogMutiAdapter;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.CommonRemarkBean;
import com.example.yjf.tata.faxian.bean.FirstLevelBean;
import com.example.yjf.tata.faxian.bean.SecondLevelBean;
import com.example.yjf.tata.faxian.bean.ShiPinContentListBean;
import com.example.yjf.tata.faxian.view.InputTextMsgDialog;
import com.example.yjf.tata.faxian.view.RecyclerViewUtil;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.faxian.Utils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * The activity hosts both the feed and the comment sheet. It is its own click listener for the
 * back and report buttons, and its own load-more listener for the sheet's comment adapter.
 */
public class ActivityTikTok extends BaseActivity<VideoView> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvTiktok;
    private LinearLayout ll_exam_back;
    /**
     * Binds the outer list field directly, so any change to list needs a notify call on this
     * adapter before the pages show it.
     */
    private TikTokRecyclerViewAdapter mAdapter;
    /**
     * Attached to rvTiktok in initView and then replaced there by layoutManager, which is the
     * manager whose page listener drives playback.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private TikTokController mController;
    /**
     * Shared preload cache. The adapter adds a preload task for each bound page and removes it
     * once the page is attached to the window.
     */
    private PreloadManager mPreloadManager;
    private int mCurrentPosition = -1;
    /**
     * Feed entries in page order. A first page replaces the contents, and later pages are
     * appended.
     */
    private List<ShiPinContentListBean.ContentBean> list = new ArrayList<>();
    /**
     * Video id from the launching intent. Every videoDetail request sends it as "id", and
     * contentDianZan does nothing while it is empty.
     */
    private String video_id;
    private ViewPagerLayoutManager layoutManager;
    private RefreshLayout refreshLayout;
    /**
     * One-based page number for videoDetail. Load more raises it, refresh resets it to 1, and a
     * failed load of a later page lowers it again so the next load asks for the same page.
     */
    private int pager = 1;
    /**
     * Intent extra that defaults to 0. It is sent with each feed request, and the value 0 turns
     * off load more so that only pull-to-refresh remains.
     */
    private int type_num;
    private boolean click_button = false;
    private TextView tv_caidan;
    /**
     * Created once by showSheetDialog and reused for every page's comments. Only its contents
     * change between videos.
     */
    private BottomSheetDialog bottomSheetDialog;
    private TextView tv_pinglunshu;
    private RecyclerView rv_dialog_lists;
    /**
     * Last offset reported by the sheet's onSlide. It is reset to 0 each time the sheet is opened
     * and read when the sheet settles, to decide whether to dismiss it.
     */
    private float slideOffset = 0.0f;
    /**
     * Attaches a scroll listener to the comment list. It is destroyed and nulled in onDestroy.
     */
    private RecyclerViewUtil mRecyclerViewUtil;
    //输入框
    private InputTextMsgDialog inputTextMsgDialog;
    // 输入框弹出，记录滚动的高度
    private int offsetY;
    /**
     * Displays data. onDestroy sets it to null so comment callbacks that arrive later return
     * without touching the views.
     */
    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * Set by addComment to the target row's positionCount plus one, then read by the success
     * callback to choose a scroll position. The callback reads the field itself, so a newer reply
     * overwrites it.
     */
    private int positionCount = 0;
    /**
     * Serves as the feed item type that onBindViewHolder branches on, and as the row tag that the
     * comment click listener switches on.
     */
    private static final int TYPE_COMMON_ITEM = 1;
    private static final int TYPE_AD_ITEM = 2;
    /**
     * Flattened comment rows, with each first-level bean followed by its replies. dataSort
     * rebuilds it, and the sheet adapter shows this same list object.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Comment tree of first-level beans. dataSort stores each bean's index here as its position,
     * and the like and reply code use that position to reach it again.
     */
    private List<FirstLevelBean> datas = new ArrayList<>(); // 初始化数据
    /**
     * first_id, second_id and reply_user_id_b describe the reply target. addComment sets them
     * before each reply post, and the success callback reads first_id again.
     */
    private String first_id;
    private String second_id;
    private String reply_user_id_b;
    /**
     * Assigned from a page's numeric id when its comment button is tapped. addComment sends it as
     * main_id, and the comment reload after a post uses it too.
     */
    private String comment_video_id; // the video whose comments the sheet shows
    /**
     * Count shown in the sheet header. A successful post increases it by one, and the reload
     * replaces it with the server's count whenever that list is non-empty.
     */
    private int remarkNum = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiktok2;
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    protected void initView() {
        // Read first because the last step of this method uses it to decide whether load more
        // stays on.
        type_num = getIntent().getIntExtra("type_num", 0);
        setStatusBarTransparent();
        rvTiktok = findViewById(R.id.rv_tiktok);
        ll_exam_back = findViewById(R.id.ll_exam_back);
        tv_caidan = findViewById(R.id.tv_caidan);
        refreshLayout = findViewById(R.id.refreshLayout);
        mAdapter = new TikTokRecyclerViewAdapter(this);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil();
        // A single player is shared by all pages. startPlay detaches it and re-adds it to the page
        // being shown.
        mVideoView = new VideoView(this);
        refreshLayout.setEnableFooterTranslationContent(false);   //是否跟随内容偏移
        refreshLayout.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // Looping keeps replaying the current video until the user pages away.
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        // The controller has to be set before startPlay adds each page's TikTokView to it as a
        // control component.
        mVideoView.setVideoController(mController);


        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        rvTiktok.setLayoutManager(layoutManager);
        mPreloadManager = PreloadManager.getInstance(this);
        // datas is still empty here, so data gets the single type-4 placeholder row before the
        // sheet adapter is built around data.
        dataSort(0);
        // Builds the sheet now, so a page's comment button can show it and notify its adapter
        // without a null check.
        showSheetDialog();

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                //初始化播放第一条
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases only when the page leaving the screen is the one playing, so releasing
                // a neighbouring page does not stop current playback.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the page that is already playing does nothing, so the video is not
                // restarted.
                if (mCurPos == position) return;

                startPlay(position);
            }
        });

        // The video id has to be read before getDataFromNet, which sends it as "id".
        video_id = getIntent().getStringExtra("video_id");
        getDataFromNet();
        tv_caidan.setOnClickListener(this);
        ll_exam_back.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. getDataFromNet lowers it again if
                // the load fails.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });

        // With type_num 0 the feed can only be refreshed, never extended.
        if (type_num == 0) {
            refreshLayout.setEnableLoadMore(false);
        }
    }


    /**
     * Index in list of the page whose video is playing. startPlay sets it last, and the page
     * listener compares against it.
     */
    private int mCurPos;

    /**
     * Switches playback to a page. It releases the shared player and detaches it, updates the like
     * icon and count from the cached entry, asks the server for the follow state, then loads the
     * video URL, hooks up the page's controller view and adds the player to that page's container.
     */
    private void startPlay(int position) {

        // Depends on the MyViewHolder constructor storing the holder as its item view's tag.
        TikTokRecyclerViewAdapter.MyViewHolder viewHolder = (TikTokRecyclerViewAdapter.MyViewHolder) rvTiktok.getChildAt(0).getTag();

        // Stops the old playback before the view is moved, then removes it from the previous
        // page's container so it can be added again below.
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);

        ShiPinContentListBean.ContentBean bean = list.get(position);
        String praise = bean.getPraise();
        String praise_num = bean.getPraise_num();
        String attention = bean.getAttention();
        // Any praise value other than "0", including null, shows the liked icon.
        if ("0".equals(praise)) {
            viewHolder.iv_zan_number.setImageResource(R.mipmap.sp_content_zan);
        } else {
            viewHolder.iv_zan_number.setImageResource(R.mipmap.sp_content_zan_select);
        }
        viewHolder.tv_zan_number.setText(praise_num);

        // Same request that getDataFromNet sends. Only the follow state of the entry with this
        // bean's id is taken from the reply.
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AppUtils.getId(this));
        map.put("id", video_id);
        map.put("pager", "" + pager);
        map.put("type_num", "" + type_num);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        map.put("latitude", PrefUtils.getString(App.context, "y", ""));
        HttpUtils.postHttpMessage("http://api.videoapp.example:99/api/video/videoDetail", map, ShiPinContentListBean.class, new RequestCallBack<ShiPinContentListBean>() {
            @Override
            public void requestSuccess(ShiPinContentListBean json) {
                ShiPinContentListBean.ContentBean fresh = findContentById(json.getContent(), bean.getId());
                // An empty or missing attention value leaves the follow button as it is. "0" shows
                // it, and any other value hides it.
                if (fresh != null && !TextUtils.isEmpty(fresh.getAttention())) {
                    if ("0".equals(fresh.getAttention())) {
                        viewHolder.tv_guanzhu.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_guanzhu.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });


        String playUrl = PreloadManager.getInstance(this).getPlayUrl(bean.getVideo_url());
        String url = bean.getVideo_url();


        L.i("startPlay: " + "position: " + position + "  url: " + url);


        mVideoView.setUrl(url);
        // Hooks this page's TikTokView into the controller so it follows the player's state.
        mController.addControlComponent(viewHolder.mTikTokView, true);
        // Index 0 puts the player beneath the container's other children.
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        // Set only after playback starts, so onPageSelected and onPageRelease match against the
        // page that is now playing.
        mCurPos = position;
    }

    /**
     * Flattens datas into data. index 0 or less rebuilds data from the start, and a larger index
     * appends only datas[index..]. A running count starts at data.size(), grows by 2 for each
     * first-level comment and then by its number of replies, and is stored on the comment and on
     * every reply. Example: datas = [A with 2 replies, B with none] gives A 0+2+2=4, its replies
     * 4, B 4+2=6, and data = [A, A1, A2, B].
     */
    private void dataSort(int index) {
        // With no comments, data becomes one placeholder row of item type 4. The click listener
        // treats a tap on that row as a refresh.
        if (datas.isEmpty()) {
            data.clear();
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        if (index <= 0) {//刷新
            data.clear();
        }
        // This local count hides the positionCount field of the same name.
        int positionCount = data.size();
        int datasSize = datas.size();
        for (int i = 0; i < datasSize; i++) {
            if (i >= index) {
                FirstLevelBean firstLevelBean = datas.get(i);
                // Null entries add no rows but still use up their index i.
                if (firstLevelBean != null) {
                    // Later code uses this index into datas to find the comment again, in the like
                    // handler and in addComment.
                    firstLevelBean.setPosition(i);
                    positionCount++;
                    positionCount++;//组件高度计算，添加2
                    List<SecondLevelBean> childs = firstLevelBean.getSecondLevelBeans();
                    if (childs != null && !childs.isEmpty()) {
                        int size = childs.size();
                        positionCount = positionCount + size;
                        firstLevelBean.setPositionCount(positionCount);
                        data.add(firstLevelBean);
                        for (int j = 0; j < size; j++) {
                            SecondLevelBean secondLevelBean = childs.get(j);
                            // childPosition is the reply's index among its siblings, and position
                            // is its parent's index in datas.
                            secondLevelBean.setChildPosition(j);
                            secondLevelBean.setPosition(i);
                            secondLevelBean.setPositionCount(positionCount);
                            data.add(secondLevelBean);
                        }
                    } else {
                        firstLevelBean.setPositionCount(positionCount);
                        data.add(firstLevelBean);
                    }
                }
            }
        }
    }

    /**
     * Releases the helpers before super.onDestroy. Setting the adapter to null makes pending
     * comment callbacks return early, and both dialogs are dismissed so they do not outlive the
     * activity window.
     */
    @Override
    protected void onDestroy() {
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        bottomSheetAdapter = null;
        mPreloadManager.removeAllPreloadTask();
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        dismissInputDialog();
        super.onDestroy();
    }

    /**
     * Builds the comment sheet the first time it is called, and returns at once after that. The
     * sheet adapter shares the data list, so dataSort changes appear after a notify call.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView btn_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        tv_pinglunshu = view.findViewById(R.id.tv_pinglunshu);
        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);
        btn_close.setOnClickListener(v -> bottomSheetDialog.dismiss());

        // The input bar passes no row, no entity and position -1, which makes addComment post a
        // top-level comment.
        rl_comment.setOnClickListener(v -> initInputTextMsgDialog(null, false, null,
                -1));

        //初始化适配器
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        closeDefaultAnimator(rv_dialog_lists);
        // Load more is registered but then disabled and marked as ended. The sheet shows every
        // comment the reload returns.
        bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
        bottomSheetAdapter.setEnableLoadMore(false);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        bottomSheetAdapter.loadMoreEnd(false);
        bottomSheetAdapter.loadMoreEnd();
        bottomSheetAdapter.loadMoreComplete();
        // Must run after the adapter exists, because it registers the row click handler on it.
        initListener2();
        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The view has a parent only after setContentView has wrapped it in the dialog's sheet
        // container. The behaviour is read from that container.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height equal to the full display height makes the sheet open at its full height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // A sheet swiped to hidden is put back to collapsed, so the dialog is never
                    // left showing a hidden sheet.
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // slideOffset goes negative as the sheet is dragged below its peek height. For
                    // example, a drag that reports -0.3 before settling is at or below -0.28, so
                    // the dialog is dismissed.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                ActivityTikTok.this.slideOffset = slideOffset;
            }
        });
    }

    /**
     * 关闭RecyclerView 的默认动画
     *
     * @param mRvCustomer
     */
    public void closeDefaultAnimator(RecyclerView mRvCustomer) {
        if (mRvCustomer == null) {
            return;
        }
        mRvCustomer.getItemAnimator().setAddDuration(0);
        mRvCustomer.getItemAnimator().setChangeDuration(0);
        mRvCustomer.getItemAnimator().setMoveDuration(0);
        mRvCustomer.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Dispatches clicks on the sheet's row children, using the row type in the view tag and the
     * clicked view's id.
     */
    private void initListener2() {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the tag holds the item type of the clicked row
                int tag = (int) view.getTag();
                switch (tag) {
                    case TYPE_COMMON_ITEM:
                        // For a first-level row, the clicked view's parent gives the row top that
                        // offsetY scrolls by.
                        if (view.getId() == R.id.rl_group) {
                            initInputTextMsgDialog(((View) view.getParent()), false,
                                    bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {
                            FirstLevelBean fb = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                            // Toggles the like locally. For example, likeCount 5 with isLike 0
                            // becomes 6 with isLike 1, and a second tap gives 5 with isLike 0
                            // again.
                            fb.setLikeCount(fb.getLikeCount() + (fb.getIsLike() == 0 ? 1 : -1));
                            fb.setIsLike(fb.getIsLike() == 0 ? 1 : 0);
                            datas.set(fb.getPosition(), fb);
                            // Rebuilding data from datas keeps the flattened rows matching the
                            // tree before the adapter is notified.
                            dataSort(0);
                            bottomSheetAdapter.notifyDataSetChanged();
                        }
                        break;
                    case TYPE_AD_ITEM:
                        if (view.getId() == R.id.rl_group) {
                            // A tap on a reply row opens the input with isReply true and the reply
                            // as the target.
                            initInputTextMsgDialog(view, true,
                                    bottomSheetAdapter.getData().get(position), position);
                            bottomSheetAdapter.loadMoreComplete();
                        }
                        break;
                    case 4:
                        // Type 4 is the placeholder row that dataSort adds when there are no
                        // comments.
                        initRefresh();
                        break;
                }
            }
        });
        // The scroll listener is attached only while the helper still exists.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
    }

    /**
     * Clearing the tree makes dataSort put back the placeholder row, and setNewData hands that
     * list back to the adapter.
     */
    private void initRefresh() {
        datas.clear();
        dataSort(0);
        bottomSheetAdapter.setNewData(data);
    }

    /**
     * Scrolls the comment list vertically by the given pixels, where positive values move the
     * content up. Any exception is printed and ignored.
     */
    public void scrollLocation(int height) {
        try {
            rv_dialog_lists.smoothScrollBy(0, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 回复评论或评论回复
    private void initInputTextMsgDialog(View view, final boolean isReply, final MultiItemEntity entity,
                                        final int position) {

        // Discarding any earlier dialog sets the field to null, so the branch below runs on every
        // call and the new listener captures this call's isReply, entity and position.
        dismissInputDialog();
        if (view != null) {
            // Scrolling by the row's top lifts the tapped row toward the top of the list while the
            // input is open.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            //自定义评论输入框,实现监听,获取评论框的数据
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(isReply, entity, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    //回复评论；或者二级评论
    private void addComment(boolean isReply, MultiItemEntity entity, final int pos, final String commentValue
    ) {
        final String name = PrefUtils.getParameter("my_nick_name");
        if (pos >= 0) {
            // This default name is kept if the entity is neither bean type.
            String repyName = "未知";
            int tpos = 0;
            if (entity instanceof FirstLevelBean) {
                FirstLevelBean fb = (FirstLevelBean) entity;
                // Replying to row A with positionCount 4 sets the field to 5. The success callback
                // uses it as the scroll target.
                positionCount = fb.getPositionCount() + 1;
                tpos = fb.getPosition();
                repyName = fb.getUserName();
                first_id = fb.getId();
                // Replying to a first-level comment sends an empty second_id, and replying to a
                // reply sends the reply's own id with its parent's first_id.
                second_id = "";
                reply_user_id_b = fb.getUserId();
            } else if (entity instanceof SecondLevelBean) {
                SecondLevelBean sb = (SecondLevelBean) entity;
                positionCount = sb.getPositionCount() + 1;
                tpos = sb.getPosition();
                repyName = sb.getUserName();
                first_id = sb.getFirst_id();
                second_id = sb.getId();
                reply_user_id_b = sb.getUserId();
            }

            Map<String, String> map_2 = new HashMap<String, String>();
            map_2.put("user_id", PrefUtils.getString(App.context, "user_id", ""));
            map_2.put("device_id", AppUtils.getId(this));
            map_2.put("like_type", "3");
            map_2.put("comment", commentValue);
            // comment_video_id comes from the last opened comment sheet.
            map_2.put("main_id", comment_video_id);
            map_2.put("first_id", !TextUtils.isEmpty(first_id) ? first_id : "");
            map_2.put("second_id", !TextUtils.isEmpty(second_id) ? second_id : "");
            map_2.put("reply_user_id_b", !TextUtils.isEmpty(reply_user_id_b) ? reply_user_id_b : "");
            // Copies made final so the callback can capture them. finalPos is the parent comment's
            // index in datas.
            final String finalRepyName = repyName;
            final int finalPos = tpos;
            RequestCallBack<CallSuccessBean> callBack_second_comment = new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    // Only code 200 changes the local lists. Any other code shows the server's
                    // message.
                    if (200 == json.getCode()) {
                        SecondLevelBean sb = new SecondLevelBean();
                        sb.setReplyUserName(finalRepyName);
                        sb.setIsReply(isReply ? 1 : 0);
                        sb.setContent(commentValue);
                        sb.setHeadImg(PrefUtils.getParameter("head_img"));
                        sb.setCreateTime("刚刚");
                        sb.setIsLike(0);
                        sb.setUserName(name);
                        // dataSort below overwrites position, childPosition and positionCount on
                        // every reply, including this one.
                        sb.setPosition(positionCount);
                        sb.setUserId(PrefUtils.getParameter("user_id"));
                        sb.setFirst_id(first_id);
                        // Appends to the parent's reply list, which the dataSort call below needs
                        // to already hold its reply beans.
                        datas.get(finalPos).getSecondLevelBeans().add(sb);
                        //添加到data，更新所有positionCount
                        dataSort(0);
                        // The adapter is null after onDestroy, so the view updates are skipped.
                        if (bottomSheetAdapter == null) {
                            return;
                        }
                        bottomSheetAdapter.notifyDataSetChanged();
                        // The 100 ms delay lets the notified list lay out before it scrolls.
                        rv_dialog_lists.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).
                                        scrollToPositionWithOffset(positionCount >=
                                                        data.size() - 1 ? data.size() - 1 : positionCount,
                                                positionCount >= data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                            }
                        }, 100);
                    } else {
                        Toast.makeText(ActivityTikTok.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    ToastUtils.show("连接服务器失败,请稍后再试");
                }
            };

            HttpUtils.postHttpMessage("http://api.videoapp.example:99/api/Call/comment", map_2,
                    CallSuccessBean.class, callBack_second_comment);
        } else {

            // A top-level comment sends empty parent and reply ids.
            Map<String, String> map_1 = new HashMap<String, String>();
            map_1.put("user_id", PrefUtils.getString(App.context, "user_id", ""));
            map_1.put("device_id", AppUtils.getId(this));
            map_1.put("like_type", "3");
            map_1.put("comment", commentValue);
            map_1.put("main_id", comment_video_id);
            map_1.put("first_id", "");
            map_1.put("second_comment_id", "");
            map_1.put("reply_user_id_b", "");
            RequestCallBack<CallSuccessBean> callBack_first_comment = new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        // The adapter is null after onDestroy, so the callback stops here.
                        if (bottomSheetAdapter == null) {
                            return;
                        }
                        FirstLevelBean fb = new FirstLevelBean();
                        fb.setUserName(name);
                        // The id is only local, built from the current row count. The reload below
                        // replaces this bean with the server's copy.
                        fb.setId((bottomSheetAdapter.getItemCount() + 1) + "");
                        fb.setHeadImg(PrefUtils.getParameter("head_img"));
                        fb.setCreateTime("刚刚");
                        fb.setContent(commentValue);
                        fb.setLikeCount(0);
                        fb.setUserId(PrefUtils.getParameter("user_id"));
                        fb.setSecondLevelBeans(new ArrayList<>());
                        // Inserted at index 0 so the new comment is the first row, which the
                        // scroll to 0 then shows.
                        datas.add(0, fb);
                        dataSort(0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        rv_dialog_lists.scrollToPosition(0);
                        // The count goes up at once. The reload replaces it with the server's
                        // count if that list is non-empty.
                        remarkNum += 1;
                        tv_pinglunshu.setText("评论" + remarkNum + "条");
                        getRemarkListDataFromNet(comment_video_id);
                    } else {
                        Toast.makeText(ActivityTikTok.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    ToastUtils.show("连接服务器失败,请稍后再试");
                }
            };

            HttpUtils.postHttpMessage("http://api.videoapp.example:99/api/Call/comment", map_1,
                    CallSuccessBean.class, callBack_first_comment);
        }
    }

    /**
     * Dismisses the dialog if it is showing, cancels it and drops the reference, so the next input
     * request builds a new dialog with a new listener.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    private int getWindowHeight() {
        // heightPixels from the display metrics is used as the sheet's peek height.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public void onClick(View v) {
        // The back row finishes the activity. tv_caidan opens JuBaoActivity with an empty jibao_id
        // and type "0".
        switch (v.getId()) {
            default:
                break;
            case R.id.ll_exam_back:
                finish();
                break;
            case R.id.tv_caidan:
                Intent intent = new Intent(this, JuBaoActivity.class);
                intent.putExtra("jibao_id", "");
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
        }
    }


    /**
     * Static launcher. FLAG_ACTIVITY_NEW_TASK allows a context that is not an activity to start
     * it, and the id is stored as a String extra.
     */
    public static void forward(Context mContext, String video_id, int type_num) {
        Intent intent = new Intent(mContext, ActivityTikTok.class);
        intent.putExtra("video_id", "" + video_id);
        intent.putExtra("type_num", type_num);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Loads the feed page named by pager. Either outcome stops both refresh indicators first.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AppUtils.getId(this));
        map.put("id", video_id);
        map.put("pager", "" + pager);
        map.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        map.put("latitude", PrefUtils.getString(App.context, "y", ""));
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("type_num", "" + type_num);
        HttpUtils.postHttpMessage("http://api.videoapp.example:99/api/video/videoDetail", map, ShiPinContentListBean.class, new RequestCallBack<ShiPinContentListBean>() {
            @Override
            public void requestSuccess(ShiPinContentListBean json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getCode() == 200) {
                    // Page 1 replaces the list. A null content list leaves the list empty.
                    if (pager == 1) {
                        if (list.size() != 0) {
                            list.clear();
                        }
                        List<ShiPinContentListBean.ContentBean> content = json.getContent();
                        if (content != null) {
                            list.addAll(content);
                        }
                    } else {
                        List<ShiPinContentListBean.ContentBean> content = json.getContent();
                        // On later pages the first returned entry is dropped before appending. A
                        // page of 10 entries adds 9.
                        if (content.size() >= 1) {
                            content.remove(0);
                        }
                        list.addAll(content);
                    }
                    // A full notify is used because a refresh can replace every entry.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A failed later page lowers pager, so the next load more asks for the same
                    // page. For example, a failure at pager 3 goes back to 2, and the next load
                    // asks for 3 again.
                    if (pager > 1) {
                        pager--;
                    }
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pager > 1) {
                    pager--;
                }
                ToastUtils.show("连接服务器失败,请稍后再试");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button finishes the activity, and the item is still passed on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Load more ends once the tree holds at least totalCount first-level comments. Below that, the
     * current load is only marked complete.
     */
    @Override
    public void onLoadMoreRequested() {
        if (datas.size() >= totalCount) {
            bottomSheetAdapter.loadMoreEnd(false);
        } else {
            bottomSheetAdapter.loadMoreComplete();
        }
    }

    /**
     * Fixed threshold read only by onLoadMoreRequested.
     */
    private long totalCount = 22;

    /**
     * Reloads a video's comments and rebuilds the sheet from the reply. The body is read in
     * parseNetworkResponse and the UI work is posted through App.handler. The error and response
     * callbacks are empty, so a failed request leaves the sheet unchanged. Without a connection,
     * only a toast is shown.
     */
    private void getRemarkListDataFromNet(String bag_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post()
                    .url("http://api.videoapp.example:99/api/Call/detalisDetailComment")
                    .addParams("id", "" + bag_id)
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .addParams("like_type", "3")
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                        }

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // A response body can be read only once, so the string is kept and
                            // returned as the parsed result.
                            final String string = response.body().string();
                            Log.e("dddddddddd", string);
                            if (!TextUtils.isEmpty(string)) {
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonRemarkBean remarkBean = JsonUtil.parseJsonToBean(string, CommonRemarkBean.class);
                                        if (remarkBean != null) {
                                            if (200 == remarkBean.getCode()) {
                                                List<CommonRemarkBean.ContentBean> contentList = remarkBean.getContent();
                                                // A non-empty list replaces the whole tree. Each
                                                // comment is inserted at index 0, so server order
                                                // [c1, c2, c3] ends up as datas [c3, c2, c1].
                                                if (contentList.size() > 0) {
                                                    remarkNum = contentList.size();
                                                    tv_pinglunshu.setText("评论" + remarkNum + "条");
                                                    datas.clear();
                                                    for (int i = 0; i < contentList.size(); i++) {
                                                        CommonRemarkBean.ContentBean contentBean = contentList.get(i);
                                                        FirstLevelBean fb = new FirstLevelBean();
                                                        fb.setUserName(contentBean.getNick_name());
                                                        fb.setId(contentBean.getId() + "");
                                                        fb.setUserId(contentBean.getUser_id());
                                                        fb.setHeadImg(contentBean.getHead_img());
                                                        fb.setCreateTime(contentBean.getComment_time());
                                                        fb.setContent(contentBean.getComment_name());
                                                        fb.setLikeCount(0);
                                                        List<CommonRemarkBean.ContentBean.SecondCommentBean> second_comment = contentBean.getSecond_comment();
                                                        if (second_comment != null) {
                                                            // This local list hides the feed's list field inside
                                                            // the loop.
                                                            List<SecondLevelBean> list = new ArrayList<>();
                                                            for (int j = 0; j < second_comment.size(); j++) {
                                                                SecondLevelBean sb = new SecondLevelBean();
                                                                sb.setUserName(second_comment.get(j).getNick_name());
                                                                sb.setId(second_comment.get(j).getSecond_comment_id() + "");
                                                                sb.setHeadImg(second_comment.get(j).getHead_img());
                                                                sb.setUserId(second_comment.get(j).getUser_id());
                                                                String nick_name_B = second_comment.get(j).getNick_name_B();
                                                                // A reply that has a second nick name is marked as a
                                                                // reply to that user. Otherwise it is shown as a
                                                                // plain reply.
                                                                if (!TextUtils.isEmpty(nick_name_B)) {
                                                                    sb.setReplyUserName(nick_name_B);
                                                                    sb.setIsReply(1);
                                                                } else {
                                                                    sb.setIsReply(0);
                                                                }
                                                                sb.setFirst_id(second_comment.get(j).getFirst_id() + "");
                                                                sb.setCreateTime(second_comment.get(j).getComment_time());
                                                                sb.setContent(second_comment.get(j).getComment());
                                                                sb.setLikeCount(0);
                                                                list.add(sb);
                                                            }
                                                            fb.setSecondLevelBeans(list);
                                                        }
                                                        datas.add(0, fb);
                                                        if (datas != null) {
                                                            Gson gson = new Gson();
                                                            Log.e("111111111111", gson.toJson(datas));
                                                        }
                                                        // The flatten and refresh run after each inserted
                                                        // comment. The last pass leaves data matching the
                                                        // whole tree.
                                                        dataSort(0);
                                                        bottomSheetAdapter.notifyDataSetChanged();
                                                        rv_dialog_lists.scrollToPosition(0);
                                                        bottomSheetAdapter.setEnableLoadMore(false);
                                                        bottomSheetAdapter.loadMoreEnd(false);
                                                        bottomSheetAdapter.loadMoreEnd();
                                                        bottomSheetAdapter.loadMoreComplete();
                                                    }
                                                    bottomSheetAdapter.notifyDataSetChanged();
                                                } else {
                                                    datas.clear();
                                                    data.clear();
                                                    remarkNum = 0;
                                                    tv_pinglunshu.setText("评论0条");
                                                    View view = LayoutInflater.from(ActivityTikTok.this).inflate(R.layout.item_comment_empty, null);
                                                    bottomSheetAdapter.setEmptyView(view);
                                                    bottomSheetAdapter.setEnableLoadMore(false);
                                                    bottomSheetAdapter.setNewData(data);
                                                    bottomSheetAdapter.notifyDataSetChanged();
                                                    bottomSheetAdapter.setEnableLoadMore(false);
                                                    bottomSheetAdapter.loadMoreEnd(false);
                                                    bottomSheetAdapter.loadMoreEnd();
                                                    bottomSheetAdapter.loadMoreComplete();
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                            return string;
                        }
                    });
        } else {
            ToastUtil.toastShortMessage("请检查网络连接！！！");
        }
    }

    /*
     * 关注接口
     * */
    private void guanzhu(final int position, String follower_id) {
        if (AppUtils.IsHaveInternet(App.context)) {
            if (TextUtils.isEmpty(follower_id)) {
                return;
            }
            String parameter = PrefUtils.getParameter("user_id");
            Map<String, String> mAddMap = new HashMap<>();
            mAddMap.put("follower_id", follower_id);
            mAddMap.put("fans_id", parameter);
            HttpUtils.postHttpMessage("http://api.videoapp.example:99/api/Home/followUser", mAddMap, CallSuccessBean.class,
                    new RequestCallBack<CallSuccessBean>() {
                        @Override
                        public void requestSuccess(CallSuccessBean json) {
                            if (200 == (json.getCode())) {
                                update_video_item(position, "", "1");
                            }
                            showToastShort(json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                        }
                    });
        }
    }

    /**
     * Toggles the like on a video. status is the new state: a praise of "0" sends "1", and any
     * other value sends "0". A 200 reply passes the same toggled value on to update_video_item,
     * and the server's message is shown either way.
     */
    private void contentDianZan(final int position, String main_id, final ShiPinContentListBean.ContentBean contentBean) {
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                Map<String, String> map_collection = new HashMap<>();
                map_collection.put("device_id", AppUtils.getId(this));
                map_collection.put("like_type", "3");
                map_collection.put("main_id", main_id);
                map_collection.put("user_id", PrefUtils.getParameter("user_id"));
                map_collection.put("status", contentBean.getPraise().equals("0") ? "1" : "0");
                HttpUtils.postHttpMessage("http://api.videoapp.example:99/api/Home/praise", map_collection, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                    @Override
                    public void requestSuccess(CallSuccessBean json) {
                        if (200 == (json.getCode())) {
                            click_button = true;
                            update_video_item(position, contentBean.getPraise().equals("0") ? "1" : "0", "");
                        }
                        showToastShort("" + json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
            }
        }
    }

    /**
     * Fetches the feed page again and copies the fresh praise, praise count and attention of the
     * entry at position into list. Then, for whichever of praise and attention is non-empty, it
     * sets that value on the entry and notifies the item. An entry missing from the reply keeps
     * its cached fields.
     */
    private void update_video_item(int position, String praise, String attention) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AppUtils.getId(this));
        map.put("id", video_id);
        map.put("pager", "" + pager);
        map.put("type_num", "" + type_num);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        map.put("latitude", PrefUtils.getString(App.context, "y", ""));
        HttpUtils.postHttpMessage("http://api.videoapp.example:99/api/video/videoDetail", map, ShiPinContentListBean.class, new RequestCallBack<ShiPinContentListBean>() {
            @Override
            public void requestSuccess(ShiPinContentListBean json) {
                List<ShiPinContentListBean.ContentBean> content = json.getContent();
                // Entries are matched by id, so the refresh finds the entry even if its place in
                // the reply differs.
                ShiPinContentListBean.ContentBean fresh = findContentById(content, list.get(position).getId());
                if (fresh != null) {
                    list.get(position).setPraise(fresh.getPraise());
                    list.get(position).setPraise_num(fresh.getPraise_num());
                    list.get(position).setAttention(fresh.getAttention());
                }
                if (!TextUtils.isEmpty(praise)) {
                    // The view id is passed as a payload. The adapter does not override the
                    // payload form of onBindViewHolder, so RecyclerView rebinds the whole page.
                    mAdapter.update(position, praise, R.id.iv_zan_number);
                }
                if (!TextUtils.isEmpty(attention)) {
                    mAdapter.updateGZ(position, attention, R.id.tv_guanzhu);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    /**
     * Linear search by numeric id that returns the first match. It returns null for a null list or
     * when no entry matches.
     */
    private ShiPinContentListBean.ContentBean findContentById(List<ShiPinContentListBean.ContentBean> content, int id) {
        if (content == null) {
            return null;
        }
        for (ShiPinContentListBean.ContentBean c : content) {
            if (c.getId() == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Adapter for the feed pages. As an inner class it reads the activity's list and calls the
     * activity's like, follow and comment methods.
     */
    class TikTokRecyclerViewAdapter extends RecyclerView.Adapter<TikTokRecyclerViewAdapter.MyViewHolder> {

        public static final String TAG = "AdapterTikTokRecyclerView";
        private Context context;

        public TikTokRecyclerViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the entry's type field. Every type uses the same item
            // layout.
            return list.get(position).type;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_tiktok, parent, false));
        }

        // the item is on screen, so its video no longer needs preloading
        @Override
        public void onViewAttachedToWindow(MyViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // holder.mPosition is the index set at the last bind.
            ShiPinContentListBean.ContentBean tiktokBean = list.get(holder.mPosition);
            PreloadManager.getInstance(holder.itemView.getContext())
                    .removePreloadTask(tiktokBean.getVideo_url());

        }


        /**
         * Sets the praise flag and notifies the item so its like icon is drawn again.
         * update_video_item calls this with a non-empty value.
         */
        public void update(int pos, String name, int tag) {
            list.get(pos).setPraise(name);
            notifyItemChanged(pos, tag);
        }

        /**
         * Same as update, but for the attention flag, so the follow button's visibility is drawn
         * again.
         */
        public void updateGZ(int pos, String name, int tag) {
            list.get(pos).setAttention(name);
            notifyItemChanged(pos, tag);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final ShiPinContentListBean.ContentBean contentBean = list.get(position);
            Glide.with(holder.thumb.getContext())
                    .load(contentBean.getVideo_img())
                    .placeholder(android.R.color.white)
                    .into(holder.thumb);
            // Stored so onViewAttachedToWindow can find this entry's URL later.
            holder.mPosition = position;
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(contentBean.getVideo_url(), position);

            if (contentBean.type == TYPE_COMMON_ITEM) {
                holder.video_layout.setVisibility(View.GONE);
                if (contentBean != null) {
                    final int id = contentBean.getId();
                    PreloadManager.getInstance(holder.itemView.getContext())
                            .addPreloadTask(contentBean.getVideo_url(), position);
                    String head_img = contentBean.getHead_img();
                    if (!TextUtils.isEmpty(head_img)) {
                        Glide.with(ActivityTikTok.this).load(head_img).into(holder.cv_head);
                    } else {
                        // Loading null clears the avatar, so a recycled holder does not keep the
                        // previous author's image.
                        Glide.with(ActivityTikTok.this).load((String) null).into(holder.cv_head);
                    }


                    final String video_name = contentBean.getVideo_name();
                    if (TextUtils.isEmpty(video_name)) {
                        holder.tv_content.setVisibility(View.GONE);
                    } else {
                        holder.tv_content.setVisibility(View.VISIBLE);
                    }
                    holder.tv_content.setText(video_name);
                    final String infomation = contentBean.getInfomation();
                    if (!TextUtils.isEmpty(infomation)) {
                        holder.tv_content_expandable.setVisibility(View.VISIBLE);
                        holder.tv_content_expandable.setContent(infomation);
                    } else {
                        holder.tv_content_expandable.setVisibility(View.GONE);
                    }

                    final String mall_id = contentBean.getMall_id();
                    // The goods row is shown only when the entry has a mall id. Tapping it opens
                    // the goods page with that id as goods_id.
                    if (TextUtils.isEmpty(mall_id)) {
                        holder.ll_goods.setVisibility(View.GONE);
                    } else {
                        String shop_img = contentBean.getShop_img();
                        if (!TextUtils.isEmpty(shop_img)) {
                            Glide.with(ActivityTikTok.this).load(shop_img).into(holder.riv_head);
                        } else {
                            Glide.with(ActivityTikTok.this).load((String) null).into(holder.riv_head);
                        }
                        String shop_name = contentBean.getShop_name();
                        holder.tv_goods_name.setText(shop_name);
                        holder.ll_goods.setVisibility(View.VISIBLE);
                        holder.ll_goods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                                intent.putExtra("goods_id", mall_id);
                                startActivity(intent);
                            }
                        });
                    }

                    final String nick_name = contentBean.getNick_name();
                    SetNickName.setNickName(contentBean.getUser_id(), holder.tv_name, nick_name, "");
                    final String praise_num = contentBean.getPraise_num();
                    holder.tv_zan_number.setText(praise_num);
                    String zhuanfa_num = contentBean.getZhuanfa_num();
                    final String user_id = contentBean.getUser_id();
                    String sys_time = contentBean.getSys_time();
                    String praise = contentBean.getPraise();
                    if ("0".equals(praise)) {
                        holder.iv_zan_number.setImageResource(R.mipmap.sp_content_zan);
                    } else {
                        holder.iv_zan_number.setImageResource(R.mipmap.sp_content_zan_select);
                    }
                    holder.tv_date.setText(sys_time);
                    String attention = contentBean.getAttention();
                    // An empty attention value leaves the follow button as the recycled holder
                    // last had it. "0" shows it with a follow click handler, and other values hide
                    // it.
                    if (!TextUtils.isEmpty(attention)) {
                        if ("0".equals(attention)) {
                            holder.tv_guanzhu.setVisibility(View.VISIBLE);
                            holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    click_button = true;
                                    // position is the bind position that is captured here. guanzhu
                                    // passes it on so the reply updates this entry.
                                    guanzhu(position, user_id);
                                }
                            });
                        } else {
                            holder.tv_guanzhu.setVisibility(View.GONE);
                        }
                    }

                    holder.tv_fx_number.setText(zhuanfa_num);

                    holder.cv_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserDetailsActivity.goTo(ActivityTikTok.this, user_id);
                        }
                    });
                    holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The sheet is notified first and still holds the previous video's
                            // rows until the reload below replaces them.
                            bottomSheetAdapter.notifyDataSetChanged();
                            // Resetting the offset stops a drag left over from an earlier session
                            // from dismissing the sheet as soon as it settles.
                            slideOffset = 0.0f;
                            bottomSheetDialog.show();
                            // Set before the reload, so that later comment posts from this sheet
                            // go to this video.
                            comment_video_id = "" + id;
                            getRemarkListDataFromNet(comment_video_id);

                        }
                    });

                    holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Users who are not logged in are sent to the login screen instead of
                            // liking.
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty("" + id)) {
                                    click_button = true;
                                    contentDianZan(position, id + "", contentBean);
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });

                    holder.ll_collection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This button also calls contentDianZan, so it toggles the same like
                            // as ll_dianzan.
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty("" + id)) {
                                    click_button = true;
                                    contentDianZan(position, id + "", contentBean);
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }
                        }
                    });

                    holder.ll_fenxiang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The share title falls back to a caption built from the author's nick
                            // name when the video has no name. The other arguments go to
                            // SharedUtils as they stand.
                            SharedUtils.showPopupWindow(App.context, ActivityTikTok.this,
                                    TextUtils.isEmpty(video_name) ? "来自" + nick_name + "的作品" : video_name,
                                    "http://share.videoapp.example:89/wap/share/video.html?id=" +
                                            id + "&targetAction_iOS=仿抖音&android=ActivityTikTok",
                                    video_name,
                                    contentBean.getVideo_img(),
                                    "http://share.videoapp.example:89/wap/share/video.html?id=" +
                                            id + "&targetAction_iOS=仿抖音&android=ActivityTikTok",
                                    user_id,
                                    "3",
                                    "" + id, "0");
                        }
                    });

                    if (!TextUtils.isEmpty(contentBean.getDistance())) {
                        // The distance text is set only when the entry has a distance.
                        holder.tv_juli.setText("" + contentBean.getDistance());
                        holder.ll_juli.setVisibility(View.GONE);
                    } else {
                        holder.ll_juli.setVisibility(View.GONE);
                    }
                    holder.ll_juli.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The second space-separated part of the distance text is passed for
                            // both name arguments, together with the entry's coordinates.
                            AppUtils.getDiaLocation(ActivityTikTok.this, contentBean.getLatitude(),contentBean.getLongitude(),
                                    contentBean.getDistance().split(" ")[1] + "",
                                    contentBean.getDistance().split(" ")[1] + "");

                        }
                    });
                    // The navigation row is shown only when the entry has a spot title.
                    if (!TextUtils.isEmpty(contentBean.getSc_spot_title())) {
                        holder.tv_dizhiming.setText("" + contentBean.getSc_spot_title());
                        holder.ll_daohang_qu.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_daohang_qu.setVisibility(View.GONE);
                    }
                    holder.ll_daohang_qu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type ids other than the three handled below do nothing when tapped.
                            // Each handled type passes the spot id as "id".
                            String type_id = contentBean.getType_id();//1景点，2食，3住，
                            if ("1".equals(type_id)) {
                                Intent intent = new Intent(ActivityTikTok.this, SightSpotContentActivity.class);
                                intent.putExtra("id",  contentBean.getSpot_id());
                                startActivity(intent);
                            } else if ("3".equals(type_id)) {
                                Intent intent = new Intent(ActivityTikTok.this, HotelContentActivity.class);
                                intent.putExtra("id", contentBean.getSpot_id());
                                startActivity(intent);
                            } else if ("2".equals(type_id)) {
                                Intent intent = new Intent(ActivityTikTok.this, NewFoodContentActivity.class);
                                intent.putExtra("id",  contentBean.getSpot_id());
                                startActivity(intent);
                            }
                        }
                    });
                }
            } else if (contentBean.type == TYPE_AD_ITEM) {
                holder.video_layout.setVisibility(View.VISIBLE);
                // Removing all children clears whatever views a recycled holder left in the
                // container.
                holder.video_layout.removeAllViews();
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up every child view once and stores the holder as the item view's tag, which
         * startPlay reads back.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            public TikTokView mTikTokView;
            public FrameLayout mPlayerContainer;
            private LinearLayout ll_daohang_qu, ll_juli;
            FrameLayout video_layout;
            TextView tv_dizhiming, tv_juli;
            private LinearLayout ll_collection;
            private LinearLayout ll_dianzan;
            private LinearLayout ll_pinglun;
            private LinearLayout ll_fenxiang;
            ImageView thumb, img_play, img_thumb, ivSex, iv_zan_number, iv_pl_number, iv_fx_number;
            RoundImageView riv_head;
            TextView tv_content, tv_goods_name, tv_guanzhu, tv_name, tv_date, tv_zan_number, tv_pl_number, tv_fx_number;
            ExpandableTextView tv_content_expandable;
            RoundHeadImageView cv_head;
            private LinearLayout ll_goods;
            RelativeLayout root_view;
            /**
             * Adapter position from the last bind. onViewAttachedToWindow uses it to find the
             * entry.
             */
            public int mPosition;


            public MyViewHolder(View itemView) {
                super(itemView);
                ll_daohang_qu = itemView.findViewById(R.id.ll_daohang_qu);
                ll_juli = itemView.findViewById(R.id.ll_juli);
                video_layout = itemView.findViewById(R.id.video_layout);
                tv_dizhiming = itemView.findViewById(R.id.tv_dizhiming);
                tv_juli = itemView.findViewById(R.id.tv_juli);
                ll_collection = itemView.findViewById(R.id.ll_collection);
                ll_dianzan = itemView.findViewById(R.id.ll_dianzan);
                ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
                ll_fenxiang = itemView.findViewById(R.id.ll_fenxiang);
                riv_head = itemView.findViewById(R.id.riv_head);
                img_play = itemView.findViewById(R.id.iv_play);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                root_view = itemView.findViewById(R.id.root_view);
                iv_zan_number = itemView.findViewById(R.id.iv_zan_number);
                iv_pl_number = itemView.findViewById(R.id.iv_pl_number);
                iv_fx_number = itemView.findViewById(R.id.iv_fx_number);
                tv_content = itemView.findViewById(R.id.tv_content);
                tv_content_expandable = itemView.findViewById(R.id.tv_content1);
                tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
                tv_guanzhu = itemView.findViewById(R.id.tv_guanzhu);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_zan_number = itemView.findViewById(R.id.tv_zan_number);
                tv_pl_number = itemView.findViewById(R.id.tv_pl_number);
                tv_fx_number = itemView.findViewById(R.id.tv_fx_number);
                cv_head = itemView.findViewById(R.id.cv_head);
                ivSex = itemView.findViewById(R.id.ivSex);
                ll_goods = itemView.findViewById(R.id.ll_goods);
                mTikTokView = itemView.findViewById(R.id.tiktok_View);
                // The thumbnail is looked up inside the TikTokView rather than on the item root.
                thumb = mTikTokView.findViewById(R.id.iv_thumb);
                mPlayerContainer = itemView.findViewById(R.id.container);
                // startPlay gets the holder back from this tag.
                itemView.setTag(this);
            }
        }
    }
}
