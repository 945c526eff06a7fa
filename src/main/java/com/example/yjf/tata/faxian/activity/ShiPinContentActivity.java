/*
 * Plays a vertically paged list of short videos for the video_id passed in the Intent, and gives
 * each page comment, follow, like, share and shop actions. getDataFromNet and getMoreDataFromNet
 * send the same request with the current pager value. processData parses the reply and, through
 * App.handler, replaces or appends list and notifies ShiPinAdapter. MyLayoutManager's page
 * callbacks drive releaseVideo and playVideo, which look pages up by attached child index rather
 * than adapter position. Comments live in datas as top-level beans with nested replies; edits are
 * written into datas, and dataSort flattens it into data, the list bottomSheetAdapter shows.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.adapter.CommentDialogMutiAdapter;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.CommentMoreBean;
import com.example.yjf.tata.faxian.bean.FirstLevelBean;
import com.example.yjf.tata.faxian.bean.SecondLevelBean;
import com.example.yjf.tata.faxian.bean.ShiPinContentListBean;
import com.example.yjf.tata.faxian.tencentlive.activity.ZhiBoGoodsManActivity;
import com.example.yjf.tata.faxian.view.InputTextMsgDialog;
import com.example.yjf.tata.faxian.view.RecyclerViewUtil;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.view.FullWindowVideoView;
import com.example.yjf.tata.view.MyLayoutManager;
import com.example.yjf.tata.view.OnViewPagerListener;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频内容
 */
public class ShiPinContentActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Vertical pager of video pages; playVideo and releaseVideo read its attached children by
     * index.
     */
    private RecyclerView mRecyclerView;
    /**
     * Video id from the Intent; getDataFromNet and contentDianZan send nothing while it is empty.
     */
    private String video_id;
    /**
     * Rows backing ShiPinAdapter: replaced by a first-page load and appended to by a load-more, in
     * both cases inside the runnable that processData posts to App.handler.
     */
    private List<ShiPinContentListBean.ContentBean> list = new ArrayList<>();
    private ShiPinAdapter shiPinAdapter;
    private LinearLayout ll_exam_back;
    /**
     * Page number sent as the pager param, starting at 1: refresh resets it to 1, load-more
     * increments it before fetching, and a failed load-more steps it back down but never below 1.
     */
    private int pager = 1;
    private String choose_id;
    private RefreshLayout refreshLayout;

    /**
     * Last page returned by a load-more. It is null after a refresh, and an empty list when a
     * load-more returned nothing, which is what the load-more listener checks to stop paging.
     * First-page loads never assign it.
     */
    private List<ShiPinContentListBean.ContentBean> content;
    private TextView tv_caidan;

    private MyLayoutManager myLayoutManager;
    /**
     * Comment bottom sheet, created once by showSheetDialog and reused for every video page.
     */
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rv_dialog_lists;
    /**
     * Last offset reported by onSlide; the settling check dismisses the sheet when it is at or
     * below -0.28, so it is reset to 0 before each show.
     */
    private float slideOffset = 0.0f;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Reply input dialog, built anew on each open by initInputTextMsgDialog and set back to null
     * by dismissInputDialog.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Distance the comment list was scrolled to bring the tapped row up; the input dialog's
     * dismiss callback scrolls back by its negation.
     */
    private int offsetY;
    /**
     * Adapter row that addComment scrolls to after inserting a reply, derived from the target
     * bean's positionCount.
     */
    private int positionCount = 0;
    /**
     * Flattened comment rows, passed to the adapter's constructor and to setNewData; dataSort only
     * clears and adds to this same list instance.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Comment tree: top-level comments, each holding its reply list. The index in this list is
     * what dataSort stores with setPosition and what click handlers use to write changes back.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();
    private CommentDialogMutiAdapter bottomSheetAdapter;

    @Override
    protected int initContentView() {
        // Layout holding rv_shipin, the back and menu buttons and the refresh layout that initView
        // looks up.
        return R.layout.sp_content_activity;
    }

    @Override
    protected void initView() {
        mRecyclerView = view.findViewById(R.id.rv_shipin);
        ll_exam_back = (LinearLayout) view.findViewById(R.id.ll_exam_back);
        tv_caidan = (TextView) view.findViewById(R.id.tv_caidan);
        // 刷新加载
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerViewUtil = new RecyclerViewUtil();
        // Build the comment sheet now, so bottomSheetAdapter and bottomSheetDialog exist before
        // any row binds its comment click, and initListener2 runs from inside it.
        showSheetDialog();
    }

    /**
     * 数据归类
     */
    private void dataSort(int positionCount) {
        // No comments: data becomes one empty-state row of item type 4, whatever positionCount is,
        // and tapping that row runs initRefresh.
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
        // A positionCount above 0 keeps the existing rows and appends only top-level comments from
        // that index on; every caller in this class passes 0, so data is fully rebuilt.
        if (positionCount <= 0) {
            data.clear();
        }
        // The running counter starts at the current row count. Example with data just cleared:
        // comment A with 3 replies and comment B with none give A the count 0+2+3=5, its replies
        // and more row 5 as well, then B 5+2=7; the rows are A, three replies, the more row, B.
        int positionCounts = data.size();
        for (int position = 0, len = datas.size(); position < len; position++) {
            if (position >= positionCount) {
                FirstLevelBean firstLevelBean = datas.get(position);
                if (firstLevelBean != null) {
                    // Record the comment's index in datas so click handlers can write changes back
                    // with datas.set or datas.get.
                    firstLevelBean.setPosition(position);
                    // Two slots for each top-level comment, added whether or not a more row
                    // follows.
                    positionCounts += 2;
                    List<SecondLevelBean> secondLevelBeans = firstLevelBean.getSecondLevelBeans();
                    if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                        int emptySize = secondLevelBeans.size();
                        positionCounts += emptySize;
                        // The parent, each of its replies and its more row all store the count
                        // reached after this group's replies.
                        firstLevelBean.setPositionCount(positionCounts);
                        data.add(firstLevelBean);
                        for (int secondPosition = 0; secondPosition < emptySize; secondPosition++) {
                            SecondLevelBean secondLevelBean = secondLevelBeans.get(secondPosition);
                            secondLevelBean.setChildPosition(secondPosition);
                            secondLevelBean.setPosition(position);
                            secondLevelBean.setPositionCount(positionCounts);
                            data.add(secondLevelBean);
                        }
                        // The more row is added only while the reply count is 18 or fewer; with 19
                        // or more replies no more row follows the group.
                        if (emptySize <= 18) {
                            CommentMoreBean commentMoreBean = new CommentMoreBean();
                            commentMoreBean.setPosition(position);
                            commentMoreBean.setPositionCount(positionCounts);
                            commentMoreBean.setTotalCount(firstLevelBean.getTotalCount());
                            data.add(commentMoreBean);
                        }
                    } else {
                        // Without replies only the comment row is added, carrying the running
                        // total after its 2 slots.
                        firstLevelBean.setPositionCount(positionCounts);
                        data.add(firstLevelBean);
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {
        tv_caidan.setOnClickListener(this);
        ll_exam_back.setOnClickListener(this);
        // Pull-to-refresh waits 1.5 s, then reloads page 1; finishRefresh is called right after
        // the request starts, not when its reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            pager = 1;
                            // Clearing the end-of-pages marker lets load-more work again after an
                            // earlier empty page.
                            content = null;
                            getDataFromNet();
                            refreshLayout.finishRefresh();
                            // Re-enable load-more in case an earlier empty page switched it off
                            // through finishLoadMoreWithNoMoreData.
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (AppUtils.IsHaveInternet(App.context)) {
                            // content is an empty list only after a load-more got no rows; null
                            // (before any load-more or after a refresh) or a non-empty page lets
                            // paging continue.
                            if (content != null && content.size() == 0) {
                                showToastShort("没有更多数据啦！");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Advance the page before the request; getMoreDataFromNet's
                                // onError steps it back if the call fails.
                                pager++;
                                getMoreDataFromNet();
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * Comment list load-more callback, registered on bottomSheetAdapter in showSheetDialog; its
     * body adds nothing, so comment rows change only through the local edits in this class.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Wires taps inside comment rows. The Integer tag on the tapped child view picks the row kind:
     * 1 top-level comment, 2 reply and 3 more row, as the casts show, while 4 runs initRefresh.
     * Within kinds 1 and 2 the view id picks reply versus like. It needs bottomSheetAdapter and
     * rv_dialog_lists, which showSheetDialog sets before calling it.
     */
    private void initListener2() {
        bottomSheetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch ((Integer) view.getTag()) {
                case 1:
                    if (view.getId() == R.id.rl_group) {
                        // Replying to a top-level comment: the parent of the tapped view supplies
                        // the top offset used to scroll it into place above the input dialog.
                        initInputTextMsgDialog((View) view.getParent(), false, bottomSheetAdapter.getData().get(position), position);
                        return;
                    } else if (view.getId() == R.id.ll_like) {
                        FirstLevelBean firstLevelBean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                        // Like toggle: 5 likes with isLike 0 become 6 with isLike 1, and a second
                        // tap returns them to 5 and 0.
                        firstLevelBean.setLikeCount(firstLevelBean.getLikeCount() + ((firstLevelBean.getIsLike() == 0) ? 1 : -1));
                        firstLevelBean.setIsLike(firstLevelBean.getIsLike() != 0 ? 0 : 1);
                        // Write back into datas and rebuild, since data is always derived from
                        // datas.
                        datas.set(firstLevelBean.getPosition(), firstLevelBean);
                        dataSort(0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                case 2:
                    if (view.getId() == R.id.rl_group) {
                        // For replies the tapped view itself supplies the scroll offset, and
                        // isReplyComment is true.
                        initInputTextMsgDialog(view, true, bottomSheetAdapter.getData().get(position), position);
                        return;
                    } else if (view.getId() == R.id.ll_like) {
                        SecondLevelBean secondLevelBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                        secondLevelBean.setLikeCount(secondLevelBean.getLikeCount() + ((secondLevelBean.getIsLike() == 0) ? 1 : -1));
                        secondLevelBean.setIsLike(secondLevelBean.getIsLike() != 0 ? 0 : 1);
                        // Reply likes skip dataSort: the bean is changed in place and set again at
                        // its childPosition in its parent's reply list before the redraw.
                        datas.get(secondLevelBean.getPosition()).getSecondLevelBeans().set(secondLevelBean.getChildPosition(), secondLevelBean);
                        bottomSheetAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                case 3:
                    // The more row appends a reply built here, with a totalCount of the more row's
                    // total plus 1, to its parent's list; data is then rebuilt so the new reply
                    // appears under that parent.
                    CommentMoreBean commentMoreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                    SecondLevelBean moreReply = new SecondLevelBean();
                    moreReply.setContent("more comment1");
                    moreReply.setHeadImg("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1918451189,3095768332&fm=26&gp=0.jpg");
                    moreReply.setId("1");
                    moreReply.setIsLike(0);
                    moreReply.setLikeCount(0L);
                    moreReply.setUserName("demo_user1");
                    moreReply.setIsReply(0);
                    moreReply.setReplyUserName("demo_user2");
                    moreReply.setTotalCount(commentMoreBean.getTotalCount() + 1);
                    datas.get(commentMoreBean.getPosition()).getSecondLevelBeans().add(moreReply);
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                    return;
                case 4:
                    // The empty-state row resets the comment list.
                    initRefresh();
                    return;
                default:
            }
        });
        // The scroll listener comes from RecyclerViewUtil; the helper is created in initView
        // before showSheetDialog, so the check passes there.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
    }

    @Override
    protected void initData() {


        // The video to show; getDataFromNet sends it as the id param.
        video_id = getIntent().getStringExtra("video_id");
        shiPinAdapter = new ShiPinAdapter();
        // The adapter is attached before the first request, so processData always has
        // shiPinAdapter to notify.
        mRecyclerView.setAdapter(shiPinAdapter);

        getDataFromNet();

        //创建线性布局管理
        myLayoutManager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(myLayoutManager);
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Stops the page being left: attached child 0 when isNext is true, child 1
                // otherwise. These are indexes among attached children, not adapter positions.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Always starts attached child 0, whichever position was reported.
                playVideo(0);
            }
        });
    }

    @Override
    protected void onResume() {
        // Restart the first attached page when the activity returns; before the adapter has rows
        // getChildAt yields null, so playVideo does nothing.
        super.onResume();
        if (mRecyclerView != null) {
            playVideo(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Close both dialogs before the activity is torn down, so neither outlives its window.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        dismissInputDialog();
        super.onDestroy();
    }

    private void getDataFromNet() {
        // Loads the page named by pager for video_id and passes the body to processData with
        // isMore false, which replaces list. Without a video_id or network no request is sent and
        // no progress dialog appears.
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                showProgressDialog(false);
                OkHttpUtils.post().url("http://api.app.example:99/api/video/videoDetail")
                        .addParams("device_id", AppUtils.getId(this))
                        .addParams("id", video_id)
                        .addParams("pager", pager + "")
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                // The body is read and processed inside this callback, so
                                // processData posts its list and adapter work through App.handler
                                // rather than touching views directly.
                                String result = response.body().string();
                                if (!TextUtils.isEmpty(result)) {
                                    processData(result, false);
                                }
                                return result;
                            }

                            @Override
                            public void onError(Request request, Exception e) {
                                // A failed request only hides the progress dialog; list keeps its
                                // current rows.
                                stopProgressDialog();
                            }

                            @Override
                            public void onResponse(Object response) {
                                stopProgressDialog();
                            }
                        });
            }
        }
    }

    public void getMoreDataFromNet() {
        // Same request as getDataFromNet but with isMore true, so rows are appended; unlike it,
        // there is no video_id check here.
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            OkHttpUtils.post().url("http://api.app.example:99/api/video/videoDetail")
                    .addParams("device_id", AppUtils.getId(this))
                    .addParams("id", video_id)
                    .addParams("pager", pager + "")
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String result = response.body().string();
                            if (!TextUtils.isEmpty(result)) {
                                processData(result, true);
                            }
                            return result;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                            // Undo the increment done by the load-more listener so the same page
                            // is requested next time; the guard keeps pager at 1 or above.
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

    private void processData(String json, final boolean isMore) {
        // Parses one page and applies it on App.handler. A null parse result changes nothing. A
        // missing or empty content list changes no rows, and for a load-more also stores an empty
        // list in the content field, which the load-more listener reads as the last page.
        final ShiPinContentListBean shiPinContentListBean = JsonUtil.parseJsonToBean(json, ShiPinContentListBean.class);
        App.handler.post(new Runnable() {
            @Override
            public void run() {
                if (shiPinContentListBean != null) {
                    if (shiPinContentListBean.getContent() == null || shiPinContentListBean.getContent().size() == 0) {
                        if (isMore) {
                            content = new ArrayList<>();
                        }
                        return;
                    }
                    if (!isMore) {
                        // First page: replace all rows and redraw everything.
                        if (list.size() != 0) {
                            list.clear();
                        }
                        // This local shares its name with the content field and hides it, so a
                        // first-page load leaves the field as it was.
                        List<ShiPinContentListBean.ContentBean> content = shiPinContentListBean.getContent();
                        if (content != null) {
                            list.addAll(content);
                        }
                        shiPinAdapter.notifyDataSetChanged();

                    } else {
                        // Load-more: keep the page in the field so the next load-more can tell
                        // whether it was empty.
                        content = shiPinContentListBean.getContent();
                        // Appended rows start at the old size: with 10 rows and a 5-row page, list
                        // grows to 15 and rows 10 to 14 are reported as inserted and changed.
                        list.addAll(content);
                        //告诉适配器有多少个数据加载进来了
                        shiPinAdapter.notifyItemRangeInserted(list.size() - content.size(), content.size());
                        //加载数据的范围
                        shiPinAdapter.notifyItemRangeChanged(list.size() - content.size(), content.size());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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

    private void showSheetDialog() {
        // Builds the comment sheet only once; later calls return at once, so the adapter,
        // listeners and behavior callback are set up a single time.
        if (bottomSheetDialog != null) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView dialog_bottomsheet_iv_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_pinglun = view.findViewById(R.id.rl_comment);
        // The close icon only dismisses; the sheet and its list are kept for the next show.
        dialog_bottomsheet_iv_close.setOnClickListener(view1 -> bottomSheetDialog.dismiss());
        // The input bar opens the dialog with position -1, which addComment treats as a new
        // top-level comment.
        rl_pinglun.setOnClickListener(view1 -> initInputTextMsgDialog(null, false, null, -1));
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        // Rows are redrawn with notifyDataSetChanged after every edit, so the default item
        // animations are switched off.
        closeDefaultAnimator(rv_dialog_lists);
        // Routes the comment list's load-more requests to onLoadMoreRequested on this activity.
        bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        // Needs bottomSheetAdapter and rv_dialog_lists, both set just above.
        initListener2();

        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The sheet's container is the parent of the content view, which exists only after
        // setContentView, so this must come after it.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is the full screen height in pixels, so a collapsed sheet can be as tall as
        // the screen.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // A hidden state is turned back into collapsed; dismissal happens only through the
                // settling check below, the close icon or an outside tap.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // A release that settles after dragging 0.28 or more of the way below the
                    // collapsed position dismisses: an offset of -0.3 closes the dialog, -0.2
                    // springs back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // Qualified with the class name because the parameter shadows the field of the
                // same name.
                ShiPinContentActivity.this.slideOffset = slideOffset;
            }
        });
    }

    public void closeDefaultAnimator(RecyclerView mRvCustomer) {
        // A null list is left alone. Otherwise all four durations become 0 and change animations
        // are disabled; the cast requires the list's animator to be a SimpleItemAnimator, which
        // RecyclerView's default animator is.
        if (mRvCustomer == null) {
            return;
        }
        mRvCustomer.getItemAnimator().setAddDuration(0);
        mRvCustomer.getItemAnimator().setChangeDuration(0);
        mRvCustomer.getItemAnimator().setMoveDuration(0);
        mRvCustomer.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator)mRvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    public void  scrollLocation(int length) {
        // Scrolls the comment list vertically by length pixels, positive values moving content up;
        // any exception is printed and otherwise ignored.
        try {
            rv_dialog_lists.smoothScrollBy(0, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initInputTextMsgDialog(View view, final boolean isReplyComment, final MultiItemEntity entity, final int position) {
        // Any previous dialog is dismissed and set to null first, so the check below always builds
        // a new one, and its listener captures this call's entity, position and reply flag.
        dismissInputDialog();
        if (view != null) {
            // Scroll the list by the row's top offset so the tapped row moves up above the input
            // dialog; the dismiss callback scrolls back by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(ShiPinContentActivity.this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(isReplyComment, entity, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    private void addComment(boolean isReplyComment, MultiItemEntity entity, final int position, String msg) {
        // A non-negative position means a reply under an existing comment; the -1 sent by the
        // input bar means a new top-level comment, handled after this block.
        if (position >= 0) {
            int index = 0;
            String replyName = "未知";
            if (entity instanceof FirstLevelBean) {
                FirstLevelBean firstLevelBean = (FirstLevelBean) entity;
                // positionCount becomes the target bean's count plus 1, and index is then reused
                // for the parent's place in datas. Example: replying to a comment with count 5 at
                // datas index 0 gives positionCount 6 and index 0.
                index = firstLevelBean.getPositionCount() + 1;
                positionCount = index;
                index = firstLevelBean.getPosition();
                replyName = firstLevelBean.getUserName();
            } else if (entity instanceof SecondLevelBean) {
                SecondLevelBean secondLevelBean = (SecondLevelBean) entity;
                index = secondLevelBean.getPositionCount() + 1;
                positionCount = index;
                index = secondLevelBean.getPosition();
                replyName = secondLevelBean.getUserName();
            }
            SecondLevelBean newSecondLevelBean =new SecondLevelBean();
            // replyName keeps its default text when the entity is neither bean type.
            newSecondLevelBean.setReplyUserName(replyName);
            newSecondLevelBean.setIsReply(isReplyComment ? 1 : 0);
            newSecondLevelBean.setContent(msg);
            newSecondLevelBean.setHeadImg("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3370302115,85956606&fm=26&gp=0.jpg");
            newSecondLevelBean.setIsLike(0);
            newSecondLevelBean.setUserName("demo_user");
            newSecondLevelBean.setId("");
            // The new reply's position holds the scroll target for now; dataSort below replaces it
            // with the parent's index during the rebuild.
            newSecondLevelBean.setPosition(positionCount);
            // Appends to the parent's reply list, which must not be null; top-level comments
            // created in this class start with an empty list.
            datas.get(index).getSecondLevelBeans().add(newSecondLevelBean);
            dataSort(0);
            bottomSheetAdapter.notifyDataSetChanged();
            // After a 100 ms delay, a target at or past the last row scrolls to the last row with
            // Integer.MIN_VALUE, LinearLayoutManager's invalid offset; any other target is placed
            // one list height down. Example: 7 rows and positionCount 6 pick row 6.
            rv_dialog_lists.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).scrollToPositionWithOffset(positionCount >= data.size() - 1 ?
                            data.size() - 1 : positionCount,
                            positionCount >= data.size() - 1 ?
                                    Integer.MIN_VALUE : rv_dialog_lists.getHeight());

                }
            }, 100);
            return;
        }
        // New top-level comment: the id is the current adapter row count plus 1, for example "6"
        // with 5 rows, and an empty reply list lets later replies be added to it.
        FirstLevelBean newFirstLevelBean = new FirstLevelBean();
        newFirstLevelBean.setUserName("demo_user");
        newFirstLevelBean.setId("" + (bottomSheetAdapter.getItemCount() + 1));
        newFirstLevelBean.setHeadImg("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1918451189,3095768332&fm=26&gp=0.jpg");
        newFirstLevelBean.setContent(msg);
        newFirstLevelBean.setLikeCount(0L);
        newFirstLevelBean.setSecondLevelBeans(new ArrayList<>());
        // Inserted at the front of datas, so every existing comment's index moves up by one;
        // dataSort renumbers them and the list scrolls to the top to show the new one.
        datas.add(0, newFirstLevelBean);
        dataSort(0);
        bottomSheetAdapter.notifyDataSetChanged();
        rv_dialog_lists.scrollToPosition(0);
    }

    private void dismissInputDialog() {
        // Does nothing when no dialog exists; otherwise dismisses it if showing, cancels it and
        // drops the reference, so the next open builds a fresh one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        // Requires inputTextMsgDialog to be set, which initInputTextMsgDialog does right before
        // calling this.
        inputTextMsgDialog.show();
    }

    private int getWindowHeight() {
        // Screen height in pixels from the display metrics, used as the sheet's peek height.
        Resources resources = this.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    //商品信息弹出窗口
    public void showPopupWindow(String goods_id, View view) {
        // Full-width popup anchored at the bottom of the window that holds view, with its panel
        // sliding in. Each of the three actions dismisses it and clears the panel animation; the
        // goods manager action also opens ZhiBoGoodsManActivity.
        final PopupWindow pop = new PopupWindow(this);
        View sheetView = getLayoutInflater().inflate(R.layout.shangpin_pop_layout, null);
        final LinearLayout ll_popup = sheetView.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup or the back key close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(sheetView);
        // Taps on the surrounding root area close the popup, as the close icon does.
        RelativeLayout parent = sheetView.findViewById(R.id.parent);
        ImageView iv_close = sheetView.findViewById(R.id.ivClose);
        TextView tv_goods_man = sheetView.findViewById(R.id.tvGoodsMan);
        RecyclerView rv_liwu = sheetView.findViewById(R.id.rv_liwu);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        tv_goods_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.context, ZhiBoGoodsManActivity.class);
                startActivity(intent);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Start the slide-in on the panel, then anchor the popup at the bottom with no offset.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void initRefresh() {
        // Drops all comments; dataSort then leaves only the empty-state row, and setNewData hands
        // the adapter the same data list.
        datas.clear();
        dataSort(0);
        bottomSheetAdapter.setNewData(data);
    }

    private void contentDianZan(String main_id, final ImageView iv_zan_number) {
        // Sends a like for main_id with like_type 3. On code 200 the page reloads through
        // getDataFromNet, so the praise icon and count are redrawn from server data; the server
        // message is toasted for any parsed reply. Nothing is sent without a video_id or network.
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                OkHttpUtils.post().url("http://api.app.example:99/api/Home/praise")
                        .addParams("device_id", AppUtils.getId(this))
                        .addParams("like_type", "3")
                        .addParams("main_id", main_id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                String json = response.body().string();
                                if (!TextUtils.isEmpty(json)) {
                                    final CallSuccessBean call = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                    if (call != null) {
                                        final int code = call.getCode();
                                        final String msg = call.getMsg();
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (200 == code) {
                                                    getDataFromNet();
                                                }
                                                showToastShort(msg);
                                            }
                                        });
                                    }
                                }
                                return json;
                            }

                            @Override
                            public void onError(Request request, Exception e) {
                                // No progress dialog is started for this request; both callbacks
                                // only hide one if it is showing.
                                stopProgressDialog();
                            }

                            @Override
                            public void onResponse(Object response) {
                                stopProgressDialog();
                            }
                        });
            }
        }
    }

    private void huiguan(String follower_id, final TextView tv_guanzhu) {
        // Follows back the given user with the signed-in user as follower_id. On code 200 only the
        // passed button's text changes, without reloading the page; the server message is toasted
        // for any parsed reply.
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils.post().url("http://api.app.example:99/api/Home/eachOtherFollow")
                    .addParams("follower_id", PrefUtils.getParameter("user_id"))
                    .addParams("fans_id", follower_id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                final CallSuccessBean call = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                if (call != null) {
                                    final int code = call.getCode();
                                    final String msg = call.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                tv_guanzhu.setText("互相关注");
                                            }
                                            showToastShort(msg);
                                        }
                                    });
                                }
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

    private void guanzhu(String follower_id) {
        // Here follower_id is the video's author and fans_id the signed-in user, the opposite
        // assignment from huiguan. An empty author id sends nothing; code 200 reloads the page so
        // the button follows the server's attention value.
        if (AppUtils.IsHaveInternet(App.context)) {
            if (TextUtils.isEmpty(follower_id)) {
                return;
            }
            String fans_id = PrefUtils.getParameter("user_id");
            OkHttpUtils.post().url("http://api.app.example:99/api/Home/followUser")
                    .addParams("follower_id", follower_id)
                    .addParams("fans_id", fans_id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                final CallSuccessBean call = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                if (call != null) {
                                    final int code = call.getCode();
                                    final String msg = call.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                getDataFromNet();
                                            }
                                            showToastShort(msg);
                                        }
                                    });
                                }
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

    private void quxiaoguanzhu(String follower_id) {
        // Unfollows with the same parameter roles as guanzhu; on code 200 the page reloads so the
        // button follows the server's new attention value.
        if (AppUtils.IsHaveInternet(App.context)) {
            if (TextUtils.isEmpty(follower_id)) {
                return;
            }
            String fans_id = PrefUtils.getParameter("user_id");
            OkHttpUtils.post().url("http://api.app.example:99/api/Home/cancleFollowUser")
                    .addParams("follower_id", follower_id)
                    .addParams("fans_id", fans_id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                final CallSuccessBean call = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                if (call != null) {
                                    final int code = call.getCode();
                                    final String msg = call.getMsg();
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (200 == code) {
                                                getDataFromNet();
                                            }
                                            showToastShort(msg);
                                        }
                                    });
                                }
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
     * One full-screen page for each entry in list; binding sets the video source, but playback
     * starts only when playVideo runs.
     */
    class ShiPinAdapter extends RecyclerView.Adapter<ShiPinAdapter.ShiPinViewHolder> {

        @Override
        public ShiPinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipin_list_item, parent, false);
            return new ShiPinViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ShiPinViewHolder holder, final int position) {
            //做数据绑定
            if (list.size() > 0) {
                // Binding runs only while list has rows; a null entry leaves the recycled holder
                // as it was.
                final ShiPinContentListBean.ContentBean contentBean = list.get(position);
                if (contentBean != null) {
                    String video_img = contentBean.getVideo_img();
                    String video_url = contentBean.getVideo_url();
                    if (!TextUtils.isEmpty(video_img)) {
                        Glide.with(ShiPinContentActivity.this).load(video_img).into(holder.img_thumb);
                    } else {
                        // Loading null clears whatever image a recycled holder still showed; both
                        // avatars below follow the same pattern.
                        Glide.with(ShiPinContentActivity.this).load((String) null).into(holder.img_thumb);
                    }
                    if (!TextUtils.isEmpty(video_url)) {
                        // Only sets the source and focus; playVideo starts playback once this page
                        // is attached child 0.
                        holder.videoView.setVideoPath(video_url);
                        holder.videoView.requestFocus();
                    }

                    final String head_img = contentBean.getHead_img();
                    if (!TextUtils.isEmpty(head_img)) {
                        Glide.with(ShiPinContentActivity.this).load(head_img).into(holder.cv_head);
                    } else {
                        Glide.with(ShiPinContentActivity.this).load((String) null).into(holder.cv_head);
                    }

                    final String video_name = contentBean.getVideo_name();
                    holder.tv_content.setText(video_name);

                    final String mall_id = contentBean.getMall_id();
                    // Without a mall_id the shop strip is hidden; with one it shows the shop image
                    // and name, and tapping it opens ShiPinGoodsContentActivity with that id as
                    // goods_id.
                    if (TextUtils.isEmpty(mall_id)) {
                        holder.ll_goods.setVisibility(View.GONE);
                    } else {
                        String shop_img = contentBean.getShop_img();
                        if (!TextUtils.isEmpty(shop_img)) {
                            Glide.with(ShiPinContentActivity.this).load(shop_img).into(holder.riv_head);
                        } else {
                            Glide.with(ShiPinContentActivity.this).load((String) null).into(holder.riv_head);
                        }
                        String shop_name = contentBean.getShop_name();
                        holder.tv_goods_name.setText(shop_name);
                        holder.ll_goods.setVisibility(View.VISIBLE);
                        holder.ll_goods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //跳转
                                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                                intent.putExtra("goods_id", mall_id);
                                startActivity(intent);
                            }
                        });
                    }

                    String comment_num = contentBean.getComment_num();
                    final int id = contentBean.getId();
                    holder.tv_pl_number.setText(comment_num);
                    final String nick_name = contentBean.getNick_name();
                    holder.tv_name.setText(nick_name);
                    String praise_num = contentBean.getPraise_num();
                    holder.tv_zan_number.setText(praise_num);
                    final String zhuanfa_num = contentBean.getZhuanfa_num();
                    final String user_id = contentBean.getUser_id();
                    String sys_time = contentBean.getSys_time();
                    String praise = contentBean.getPraise();
                    // Praise "0" shows the plain icon; any other value, null included, shows the
                    // selected one.
                    if ("0".equals(praise)) {
                        holder.iv_zan_number.setImageResource(R.mipmap.sp_content_zan);
                    } else {
                        holder.iv_zan_number.setImageResource(R.mipmap.sp_content_zan_select);
                    }

                    holder.tv_date.setText(sys_time);
                    String attention = contentBean.getAttention();
                    // An empty attention value leaves the follow button's text, visibility and
                    // listener as the recycled holder had them.
                    if (!TextUtils.isEmpty(attention)) {
                        //0代表关注 1代表回关 2代表已关注 3、4不显示
                        holder.tv_guanzhu.setVisibility(View.VISIBLE);
                        if ("0".equals(attention)) {
                            holder.tv_guanzhu.setText("关注");
                            //点击关注事件
                            holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    choose_id = position + "";
                                    guanzhu(user_id);
                                }
                            });

                        } else if ("1".equals(attention)) {
                            holder.tv_guanzhu.setText("回关");
                            holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    choose_id = position + "";
                                    // Follow-back passes this holder's button so huiguan can
                                    // change its text without a reload.
                                    huiguan(user_id, holder.tv_guanzhu);
                                }
                            });


                        } else if ("2".equals(attention)) {
                            holder.tv_guanzhu.setText("已关注");
                            holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    choose_id = position + "";
                                    quxiaoguanzhu(user_id);
                                }
                            });

                        } else if ("3".equals(attention)) {
                            holder.tv_guanzhu.setVisibility(View.GONE);
                        } else if ("4".equals(attention)) {
                            holder.tv_guanzhu.setVisibility(View.GONE);
                        }
                    }
                    holder.tv_fx_number.setText(zhuanfa_num);
                    //点击头像进去详情
                    holder.cv_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserDetailsActivity.goTo(ShiPinContentActivity.this, user_id);

                        }
                    });
                    //点击评论事件
                    holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Refresh the comment rows and clear the last slide offset, so the
                            // settling check cannot dismiss on a stale value, then show the shared
                            // sheet.
                            bottomSheetAdapter.notifyDataSetChanged();
                            slideOffset = 0.0f;
                            bottomSheetDialog.show();
                        }
                    });
                    //点击点赞事件
                    holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Likes require a signed-in user; without one the login screen opens.
                            if (AppUtils.IsLogin()) {
                                if (!TextUtils.isEmpty(id + "")) {
                                    choose_id = position + "";
                                    contentDianZan(id + "", holder.iv_zan_number);
                                }
                            } else {
                                openActivity(LoginFirstStepActivity.class);
                            }


                        }
                    });
                    //点击分享事件
                    holder.ll_fenxiang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Shares with the author name, video title and avatar, using a share
                            // link built from this item's id.
                            SharedUtils.showPopupWindow(App.context, ShiPinContentActivity.this,
                                    nick_name, "http://share.app.example:89/wap/share/video.html?id=" + id + "&targetAction_iOS=视频详情&android=ShiPinContentActivity",
                                    video_name, head_img,
                                    "http://share.app.example:89/wap/share/video.html?id=" + id + "&targetAction_iOS=视频详情&android=ShiPinContentActivity",
                                    user_id, "3", video_id, "0");
                        }
                    });

                }
            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ShiPinViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootView;
            LinearLayout ll_dianzan;
            LinearLayout ll_pinglun;
            LinearLayout ll_fenxiang;
            RoundImageView riv_head;
            ImageView img_play;
            ImageView img_thumb;
            FullWindowVideoView videoView;
            RelativeLayout root_view;
            ImageView iv_zan_number;
            ImageView iv_pl_number;
            ImageView iv_fx_number;
            TextView tv_content;
            TextView tv_goods_name;
            TextView tv_guanzhu;
            TextView tv_name;
            TextView tv_date;
            TextView tv_zan_number;
            TextView tv_pl_number;
            TextView tv_fx_number;
            CircleImageView cv_head;
            private LinearLayout ll_goods;

            /**
             * Looks up every child view once per holder; each id must exist in shipin_list_item.
             */
            public ShiPinViewHolder(View itemView) {
                super(itemView);
                ll_dianzan = itemView.findViewById(R.id.ll_dianzan);
                ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
                ll_fenxiang = itemView.findViewById(R.id.ll_fenxiang);
                riv_head = itemView.findViewById(R.id.riv_head);
                img_play = itemView.findViewById(R.id.iv_play);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                videoView = itemView.findViewById(R.id.videoplayer);
                root_view = itemView.findViewById(R.id.root_view);
                iv_zan_number = itemView.findViewById(R.id.iv_zan_number);
                iv_pl_number = itemView.findViewById(R.id.iv_pl_number);
                iv_fx_number = itemView.findViewById(R.id.iv_fx_number);
                tv_content = itemView.findViewById(R.id.tv_content);
                tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
                tv_guanzhu = itemView.findViewById(R.id.tv_guanzhu);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_zan_number = itemView.findViewById(R.id.tv_zan_number);
                tv_pl_number = itemView.findViewById(R.id.tv_pl_number);
                tv_fx_number = itemView.findViewById(R.id.tv_fx_number);
                cv_head = itemView.findViewById(R.id.cv_head);
                ll_goods = itemView.findViewById(R.id.ll_goods);

            }
        }

    }

    private void releaseVideo(int index) {
        // index counts attached children, not adapter positions, and a missing child is ignored.
        // The video is stopped, the thumbnail made opaque again and the play icon faded out.
        View itemView = mRecyclerView.getChildAt(index);
        if (itemView != null) {
            VideoView videoView = itemView.findViewById(R.id.videoplayer);
            ImageView thumb = itemView.findViewById(R.id.img_thumb);
            ImageView playtn = itemView.findViewById(R.id.iv_play);
            videoView.stopPlayback();
            // Bring the thumbnail back to full opacity so it covers the stopped video.
            thumb.animate().alpha(1).start();
            playtn.animate().alpha(0.0f).start();
        }
    }

    private void playVideo(int index) {
        // Starts the page at the given attached child index; nothing happens if no such child
        // exists yet.
        View itemView = mRecyclerView.getChildAt(index);
        if (itemView != null) {
            final ImageView thumb = itemView.findViewById(R.id.img_thumb);
            // Keep the thumbnail opaque until the player reports info, then fade it out over 200
            // ms.
            thumb.animate().alpha(1).start();
            final FullWindowVideoView videoView = itemView.findViewById(R.id.videoplayer);
            final ImageView playBtn = itemView.findViewById(R.id.iv_play);
            playBtn.setVisibility(View.GONE);
            RelativeLayout rootView = itemView.findViewById(R.id.root_view);
            // One-slot array, so the anonymous listener can store the player in a final local.
            final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                }
            });
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    //监听视频真正开始播放
                    mediaPlayer[0] = mp;
                    // Loop the clip; returning false marks the info event as not handled here.
                    mp.setLooping(true);
                    thumb.animate().alpha(0f).setDuration(200).start();
                    return false;
                }
            });
            // Playback starts at once, from the source set when the row was bound.
            videoView.start();
            // Tapping the page toggles pause and play; the play icon is made visible and faded to
            // 0.7 when pausing and to 0 when resuming.
            rootView.setOnClickListener(new View.OnClickListener() {
                boolean isPlaying = true;

                @Override
                public void onClick(View view) {
                    playBtn.setVisibility(View.VISIBLE);
                    if (videoView.isPlaying()) {
                        playBtn.animate().alpha(0.7f).start();
                        videoView.pause();
                        isPlaying = false;


                    } else {
                        playBtn.animate().alpha(0.0f).start();
                        videoView.start();
                        isPlaying = true;
                    }
                }
            });


        }


    }

}
