/*
 * Plays one post's video in a looping player and shows the post's author, caption, like and
 * comment counts, distance and linked place, with a bottom-sheet comment thread that can be read,
 * replied to and added to. onCreate builds the comment sheet first, starts playback from the
 * intent's URL, then requests the post details and the comment list; each network callback posts
 * its screen changes through App.handler. Comments live in two lists: datas holds first-level
 * comments with their replies, and dataSort flattens them into data, the list the sheet's adapter
 * shows, so each change to datas is followed by dataSort and a notify. Sending from the input
 * dialog goes through addComment, which posts either a new first-level comment or a reply to the
 * tapped row and then updates the lists locally. Likes reload the details through a variant that
 * leaves the player alone.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.yjf.tata.App;
import com.example.yjf.tata.CustomMedia.JZMediaIjk;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.RoundHeadImageView;
import com.example.yjf.tata.faxian.adapter.CommentDialogMutiAdapter;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.CommonRemarkBean;
import com.example.yjf.tata.faxian.bean.FirstLevelBean;
import com.example.yjf.tata.faxian.bean.GuangChangXiangQingBean;
import com.example.yjf.tata.faxian.bean.SecondLevelBean;
import com.example.yjf.tata.faxian.view.InputTextMsgDialog;
import com.example.yjf.tata.faxian.view.RecyclerViewUtil;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.view.MyExpandableTextView;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header views and as the load-more listener of the comment
 * adapter; most fields hold either post details filled by the details request or the state of the
 * comment sheet and input dialog.
 */
public class SightSpotBannerVideoActivity extends AppCompatActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Caption of the post, filled from the details response and used as the share title when not
     * empty.
     */
    private String title;
    /**
     * Author id from the details response; the share, avatar and follow clicks depend on it, and
     * comparing it with the stored user_id picks the share icon and the share status.
     */
    private String follower_id;
    /**
     * Post id taken from the intent extra type_id; it keys the details, comment, comment-list and
     * praise requests.
     */
    private String video_id;
    private TextView tv_zan_number;
    /**
     * Author avatar URL from the details response.
     */
    private String head_img;
    /**
     * Starts as the intent extra and is replaced by the server's URL once details arrive; it is
     * also passed to the share helper.
     */
    private String video_url;
    /**
     * Poster image URL; the intent supplies it under the extra named address, and the details
     * response later overrides it.
     */
    private String video_img;
    private String nick_name;
    private TextView tv_date;
    private ImageView iv_zan_number;
    private RoundHeadImageView cv_head;
    private TextView tv_content;
    private TextView tv_name;
    private ImageView tv_guanzhu;
    /**
     * Set true on each like tap and again after a like request succeeds.
     */
    private boolean click_button = false; // 点赞用户是否主动点击
    //dialog
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last offset reported by the sheet's onSlide; it is negative while the sheet is dragged below
     * its resting place and is reset to 0 before each show so an old drag cannot trigger the
     * dismiss check.
     */
    private float slideOffset = 0;
    //recyclerView.adapter -->用于在dialog中显示
    private CommentDialogMutiAdapter bottomSheetAdapter;
    //评论数据集合
    private List<MultiItemEntity> data = new ArrayList<>();
    //评论数据集合
    private List<FirstLevelBean> datas = new ArrayList<>();
    /**
     * Created in onCreate, given the sheet's RecyclerView in initListener2, and destroyed and
     * nulled in onDestroy.
     */
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Input dialog for one comment target; rebuilt on every open and nulled by dismissInputDialog.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    private RecyclerView rv_dialog_lists;
    /**
     * Top of the tapped row, scrolled by when the input opens and scrolled back by when it is
     * dismissed.
     */
    private int offsetY;
    /**
     * Set by addComment from the tapped row's positionCount plus one and used as the new reply's
     * position and as the scroll target after it is added; dataSort uses a local of the same name,
     * not this field.
     */
    private int positionCount = 0;
    /**
     * Ids of the comment being answered, set by the reply branch of addComment and sent with the
     * request; second_id is null when the target is a first-level comment.
     */
    private String first_id;
    private String second_id;
    private String reply_user_id_b;
    /**
     * Fixed threshold for onLoadMoreRequested: once datas holds 22 first-level comments, load-more
     * is ended.
     */
    private long totalCount = 22;
    private JzvdStdTikTok player;
    private MyExpandableTextView tv_content_expandable;
    private TextView tv_juli;
    private LinearLayout ll_juli;
    private TextView tv_dizhiming;
    private LinearLayout ll_daohang_qu;
    private LinearLayout ll_exam_back;
    private LinearLayout ll_dianzan;
    private LinearLayout ll_fenxiang;
    private LinearLayout ll_pinglun;
    private TextView tv_fx_number;
    private TextView tv_pl_number;
    private ImageView iv_fx_number;
    /**
     * Number of first-level comments, taken from the list response size and raised by one after a
     * new top-level comment; shown in the sheet header.
     */
    private int remarkNum;
    private TextView tv_pinglunshu1;
    /**
     * Address from the details response, preferred as the share description.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sight_spot_banner);
        ll_daohang_qu = (LinearLayout) findViewById(R.id.ll_daohang_qu);
        ll_juli = (LinearLayout) findViewById(R.id.ll_juli);
        tv_dizhiming = (TextView) findViewById(R.id.tv_dizhiming);
        tv_juli = (TextView) findViewById(R.id.tv_juli);
        ll_exam_back = (LinearLayout) findViewById(R.id.ll_exam_back);
        iv_zan_number = (ImageView) findViewById(R.id.iv_zan_number);
        tv_zan_number = (TextView) findViewById(R.id.tv_zan_number);
        tv_fx_number = (TextView) findViewById(R.id.tv_fx_number);
        tv_name = (TextView) findViewById(R.id.tv_name);
        cv_head = (RoundHeadImageView) findViewById(R.id.cv_head);
        ll_dianzan = (LinearLayout) findViewById(R.id.ll_dianzan);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content_expandable = (MyExpandableTextView) findViewById(R.id.tv_content1);
        player = (JzvdStdTikTok) findViewById(R.id.videoplayer);
        ll_fenxiang = (LinearLayout) findViewById(R.id.ll_fenxiang);
        tv_guanzhu = (ImageView) findViewById(R.id.tv_guanzhu);
        iv_fx_number = (ImageView) findViewById(R.id.iv_fx_number);
        ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);
        tv_pl_number = (TextView) findViewById(R.id.tv_pl_number);
        mRecyclerViewUtil = new RecyclerViewUtil();
        //创建评论弹框
        showSheetDialog();
        // showSheetDialog must run before this check, because opening the sheet here needs
        // bottomSheetAdapter and bottomSheetDialog to exist; an intent with showPingLun true opens
        // the comment sheet at once.
        if(getIntent().getBooleanExtra("showPingLun",false)){
            bottomSheetAdapter.notifyDataSetChanged();
            //下降弹出
            slideOffset = 0f;
            bottomSheetDialog.show();
        }
        // All these views route to onClick, which dispatches on the view id.
        ll_exam_back.setOnClickListener(this);
        iv_zan_number.setOnClickListener(this);
        cv_head.setOnClickListener(this);
        ll_pinglun.setOnClickListener(this);
        ll_fenxiang.setOnClickListener(this);
        ll_dianzan.setOnClickListener(this);
        iv_zan_number.setOnClickListener(this);
        tv_zan_number.setOnClickListener(this);
        tv_guanzhu.setOnClickListener(this);

        // type_id carries the post id and the address extra carries the poster image URL; both
        // URLs may be replaced when getDataFromNet succeeds.
        video_id = getIntent().getStringExtra("type_id");
        video_url = getIntent().getStringExtra("video_url");
        video_img = getIntent().getStringExtra("address");
        // With a URL in the intent, playback is prepared at once with a looping source and the
        // JZMediaIjk media class, so the video can start before the details request returns.
        if (!TextUtils.isEmpty(video_url)) {
            //如果你需求直接播放url
            String url = video_url;
            JZDataSource jzDataSource = new JZDataSource(url, "");
            jzDataSource.looping = true;
            player.setUp(jzDataSource, 0, JZMediaIjk.class);
            Glide.with(this).load(video_img).into(player.posterImageView);
        }
        // Called even when the intent had no URL; getDataFromNet calls setUp and this method again
        // once the server URL is known.
        player.startVideoAfterPreloading();
        // The two requests run independently and may finish in either order: one fills the header
        // and player, the other fills datas.
        getDataFromNet();
        getRemarkListDataFromNet(video_id);
    }

    /**
     * 初始化评论用的数据集合
     */
    private void dataSort(int position) {
        // Flattens datas into data so each first-level comment is followed by its replies.
        // position is the first index of datas to append, and 0 or less clears data and rebuilds
        // it all; every caller here passes 0. With no comments, data becomes a single entry of
        // item type 4.
        if (datas.isEmpty()) { //没有当前评论可见
            data.clear();
            // Anonymous entry carrying nothing but item type 4.
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        //进行分组--->一级评论 和二级评论 对评论进行分组
        if (position <= 0) {
            //重新排序
            data.clear();
        }

        //初始化时候无data数据
        int positionCount = data.size();
        // The local positionCount starts at data.size(), 0 after a clear, and grows by 2 per
        // first-level comment plus 1 per reply; each comment and its replies store the running
        // total. Example: datas = [A with 2 replies, B with none] gives A and its replies 4 and B
        // 6, and data becomes [A, a1, a2, B].
        int size = datas.size();
        for (int x = 0; x < size; x++) {
            if (x >= position) { // 依据加载更多传参，进行从现有位置上新数据的增加
                FirstLevelBean bean = datas.get(x); //一级评论
                if (bean != null) {
                    // Stores the index in datas so like clicks and replies can find the
                    // first-level comment again from a flattened row.
                    bean.setPosition(x);
                    positionCount += 2;
                    List<SecondLevelBean> secondLevelBeans = bean.getSecondLevelBeans();
                    if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                        int len = secondLevelBeans.size();
                        positionCount += len;
                        bean.setPositionCount(positionCount);
                        data.add(bean);
                        //解析二级评论
                        for (int y = 0; y < len; y++) {
                            SecondLevelBean secondLevelBean = secondLevelBeans.get(y);
                            // Each reply records its index under the parent and the parent's
                            // index, so a reply row leads back to datas through getPosition.
                            secondLevelBean.setChildPosition(y);
                            secondLevelBean.setPosition(x);
                            secondLevelBean.setPositionCount(positionCount);
                            data.add(secondLevelBean);
                        }
                    } else {
                        bean.setPositionCount(positionCount);
                        data.add(bean);
                    }
                }
            }
        }
    }

    /**
     * 激活activity的生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Continues the player paused in onPause.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        // With the adapter nulled, addComment callbacks that arrive later return before they touch
        // the list.
        bottomSheetAdapter = null;
        // Releases every player instance so playback stops with the activity.
        Jzvd.releaseAllVideos();
        // Dismissing the sheet and the input dialog before super.onDestroy keeps their windows
        // from outliving the activity.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        dismissInputDialog();
        super.onDestroy();
    }

    /**
     * 底部弹框
     */
    private void showSheetDialog() {
        // Builds the sheet only once; onCreate calls it and later code reuses bottomSheetDialog
        // and bottomSheetAdapter.
        if (bottomSheetDialog != null) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView iv_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);
        tv_pinglunshu1 = view.findViewById(R.id.tv_pinglunshu);

        //dialog初始化
        iv_close.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        // The comment bar opens the input with no anchor, no item and position -1, which makes
        // addComment post a new first-level comment.
        rl_comment.setOnClickListener(v -> {
            initInputTextMsgDialog(null, false, null, -1);
        });

        // 加入recyclerView
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        closeDefaultAnimator(rv_dialog_lists);
        //将数据装配recyclerView
        bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
        // The adapter wraps the same data list object that dataSort clears and refills, so
        // notifyDataSetChanged is enough to show each rebuild.
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        // Load-more is set to ended and then completed before any comments arrive; later requests
        // are answered by onLoadMoreRequested against totalCount.
        bottomSheetAdapter.loadMoreEnd(true); //加载数据结束
        bottomSheetAdapter.loadMoreEnd();
        bottomSheetAdapter.loadMoreComplete();
        // Attaches row click handling and the scroll listener; it needs bottomSheetAdapter and
        // rv_dialog_lists set above.
        initListener2();
        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The behavior is taken from the parent of the inflated view, which exists only after
        // setContentView above places the view in the sheet's container.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height equal to the screen height makes the sheet open at its full height instead
        // of partly.
        mDialogBehavior.setPeekHeight(getWindowHeight()); //初始弹出的高度设置
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A swipe that would hide the sheet is turned back to collapsed, so the sheet
                // closes only through dismiss.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // Dismisses when the sheet starts settling after a downward drag past -0.28.
                    // Example: released at -0.35 closes it; released at -0.2 lets it settle back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset1) {
                // Kept for the settling check above; the parameter has another name so it does not
                // hide the field.
                slideOffset = slideOffset1;
            }
        });
    }

    /**
     * Turns all item animations off so the full notifyDataSetChanged rebuilds after likes and new
     * comments redraw in place; the cast expects a SimpleItemAnimator, which the default animator
     * is, and a null view is ignored.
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
     * Handles taps on child views inside comment rows; the integer tag on the tapped view picks
     * the row kind and the view id picks the action.
     */
    private void initListener2() {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag must be an Integer: 1 is used for first-level rows, 2 for reply rows and
                // 4 for the refresh entry, as the branches below read them.
                int tag = (int) view.getTag();
                switch (tag) {
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            // Replying to a first-level comment passes the row's parent, whose top
                            // gives the scroll offset.
                            initInputTextMsgDialog((View) view.getParent(), false, bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {
                            FirstLevelBean firstLevelBean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                            // The like is toggled locally with no request: isLike 0 adds one and
                            // sets 1, otherwise one is subtracted and 0 set. Example: 5 likes with
                            // isLike 0 become 6 with isLike 1.
                            firstLevelBean.setLikeCount(firstLevelBean.getLikeCount() + (firstLevelBean.getIsLike() == 0 ? 1 : -1));
                            firstLevelBean.setIsLike(firstLevelBean.getIsLike() == 0 ? 1 : 0);
                            // Written back at the index dataSort stored, then data is rebuilt so
                            // the row shows the new count.
                            datas.set(firstLevelBean.getPosition(), firstLevelBean);
                            dataSort(0);
                            bottomSheetAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            // Replying to a reply passes the tapped view itself as the scroll
                            // anchor.
                            initInputTextMsgDialog(view, true, bottomSheetAdapter.getData().get(position), position);
                            bottomSheetAdapter.loadMoreComplete();
                        }
                        break;
                    case 4: //初始化刷新操作
                        initRefresh();
                        break;
                }
            }
        });
        //添加RecyclerView的触摸监听
        if (mRecyclerViewUtil != null) {
            // The scroll listener is registered only while the helper exists.
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        // With datas emptied, dataSort(0) leaves data holding only the type-4 entry, and
        // setNewData gives that list back to the adapter; no request is made here.
        datas.clear();
        dataSort(0);
        bottomSheetAdapter.setNewData(data);
    }

    /**
     * 输入框唤起后RecyclerView的滚动位置
     *
     * @param y
     */
    public void scrollLocation(int y) {
        try {
            // Scroll errors are printed and ignored so opening or closing the input does not fail
            // because of the list.
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the input for a target: view is the anchor row or null, isReply and item describe what
     * is answered, and position is the tapped adapter index or -1 for a new comment. Since
     * dismissInputDialog nulls the field first, a new dialog is built on every call and its
     * listener captures this call's arguments.
     */
    private void initInputTextMsgDialog(View view, final boolean isReply, final MultiItemEntity item, final int position) {
        dismissInputDialog();
        if(view!=null){
            // Scrolling by the row's top within the list brings the target to the top while
            // typing.
            offsetY = view.getTop(); //获取Top相较于父布局
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(SightSpotBannerVideoActivity.this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //点击发送按钮后，回调此方法，msg为输入的值
                    addComment(isReply, item, position, msg);
                }

                @Override
                public void dismiss() {
                    //取消时候，让Recyclerview滚到原位置
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 添加评论
     *
     * @param isReply  是否为回复
     * @param position 下表位置
     * @param msg
     */
    private void addComment(boolean isReply, MultiItemEntity datatype, int position, String msg) {
        String nick_name = PrefUtils.getParameter("my_nick_name");
        String userName = "未知";
        // position -1 means the comment bar was used and a new first-level comment is posted;
        // otherwise the tapped item decides the reply target, and this branch replaces position
        // with that item's index in datas.
        if (position >= 0) {
            if (datatype instanceof FirstLevelBean) {
                FirstLevelBean firstLevelBean = (FirstLevelBean) datatype;
                position = firstLevelBean.getPosition();
                // The target's positionCount plus one becomes the scroll target and the new
                // reply's position. Example: replying in a group whose positionCount is 4 gives 5.
                positionCount = firstLevelBean.getPositionCount() + 1;
                userName = firstLevelBean.getUserName();
                first_id = firstLevelBean.getId();
                // A first-level target has no second id, so an id left from an earlier reply is
                // cleared.
                second_id = null;
                reply_user_id_b = firstLevelBean.getUserId();//被回复者id
            } else if (datatype instanceof SecondLevelBean) {
                SecondLevelBean secondLevelBean = (SecondLevelBean) datatype;
                position = secondLevelBean.getPosition();
                positionCount = secondLevelBean.getPositionCount() + 1;
                userName = secondLevelBean.getUserName();
                // A reply target shares its parent's first_id and adds its own id as second_id.
                first_id = secondLevelBean.getFirst_id();
                second_id = secondLevelBean.getId();
                reply_user_id_b = secondLevelBean.getUserId();
            } else {
                // Any other item type uses index 0 of datas for the local insert.
                position = 0;
            }

            // Effectively final copies for use inside the callback.
            String finalUserName = userName;
            int finalPosition = position;
            // Reply request: first_id, second_id and reply_user_id_b come from the target chosen
            // above, and a missing id is sent as an empty string.
            PostFormBuilder post = OkHttpUtils
                    .post()
                    .url("http://api.app.example:99/api/Call/comment")
                    .addParams("user_id", PrefUtils.getString(App.context, "user_id", ""))
                    .addParams("device_id", AppUtils.getId(SightSpotBannerVideoActivity.this))
                    .addParams("like_type", "1")
                    .addParams("comment", msg)
                    .addParams("first_id", !TextUtils.isEmpty(first_id) ? first_id : "")
                    .addParams("second_id", !TextUtils.isEmpty(second_id) ? second_id : "")
                    .addParams("reply_user_id_b", !TextUtils.isEmpty(reply_user_id_b) ? reply_user_id_b : "");

            // main_id ties the comment to this post's id.
            PostFormBuilder postFormBuilder =
                    post
                            .addParams("main_id", video_id);
            postFormBuilder
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read in parseNetworkResponse, while the lists and views
                            // are changed only inside the Runnable posted to App.handler.
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                LogUtil.i("devtag","user_id    "+PrefUtils.getString(App.context, "user_id", ""));
                                LogUtil.i("devtag","device_id    "+AppUtils.getId(SightSpotBannerVideoActivity.this));
                                LogUtil.i("devtag","like_type    "+"1");
                                LogUtil.i("devtag","comment    "+msg);
                                LogUtil.i("devtag","main_id    "+video_id);
                                LogUtil.i("devtag","评论完了" + string);
                                CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                if (callSuccessBean != null) {
                                    int code = callSuccessBean.getCode();
                                    if (!TextUtils.isEmpty("" + code)) {
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                //是否是评论
                                                if (200 == code) {
                                                    //服务器调用成功接口之后，直接将数据添加到list中
                                                    //添加到集合
                                                    SecondLevelBean bean = new SecondLevelBean();
                                                    // Builds the reply locally instead of reloading the
                                                    // list; createTime is a fixed display text, and the
                                                    // user id and avatar come from PrefUtils.
                                                    bean.setReplyUserName(finalUserName);
                                                    bean.setIsReply(isReply ? 1 : 0);
                                                    bean.setContent(msg);
                                                    bean.setHeadImg(PrefUtils.getParameter("head_img"));
                                                    bean.setCreateTime("刚刚");
                                                    bean.setIsLike(0);
                                                    bean.setUserName(nick_name);
                                                    bean.setPosition(positionCount);
                                                    bean.setUserId(PrefUtils.getParameter("user_id"));
                                                    bean.setFirst_id(first_id);
                                                    // Appends under the first-level comment found
                                                    // through finalPosition, then rebuilds data.
                                                    datas.get(finalPosition).getSecondLevelBeans().add(bean);
                                                    dataSort(0);
                                                    // The adapter is null once onDestroy has run, and
                                                    // then the update stops here.
                                                    if (bottomSheetAdapter == null) {
                                                        return;
                                                    }
                                                    bottomSheetAdapter.notifyDataSetChanged();

                                                    //评论完了自动滑动到刚刚评论的那个
                                                    rv_dialog_lists.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // After 100 ms the list scrolls to the new reply:
                                                            // positionCount is used unless it reaches the last
                                                            // index, in which case the last row is used with
                                                            // Integer.MIN_VALUE as offset. Example: 10 rows and
                                                            // positionCount 12 scroll to row 9; positionCount 5
                                                            // scrolls to row 5 offset by the list's height.
                                                            LinearLayoutManager manager = (LinearLayoutManager) rv_dialog_lists.getLayoutManager();
                                                            manager.scrollToPositionWithOffset(positionCount >= data.size() - 1 ? data.size() - 1 : positionCount, positionCount >= data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                                                        }
                                                    }, 100);
                                                } else {
                                                    // Any code other than 200 shows the server's msg.
                                                    Toast.makeText(SightSpotBannerVideoActivity.this, callSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request only shows a network toast; nothing is added
                            // locally.
                            ToastUtil.toastShortMessage("请检查网络连接！！！");
                        }

                        @Override
                        public void onResponse(Object response) {

                        }
                    });
        } else {
            // New first-level comment: every reply field is sent empty.
            PostFormBuilder post = OkHttpUtils
                    .post()
                    .url("http://api.app.example:99/api/Call/comment")
                    .addParams("user_id", PrefUtils.getString(App.context, "user_id", ""))
                    .addParams("device_id", AppUtils.getId(SightSpotBannerVideoActivity.this))
                    .addParams("like_type", "1")
                    .addParams("comment", msg)
                    .addParams("main_id", video_id)
                    .addParams("first_id", "")
                    .addParams("second_comment_id", "")
                    .addParams("reply_user_id_b", "");
            post
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                LogUtil.i("devtag","user_id    "+PrefUtils.getString(App.context, "user_id", ""));
                                LogUtil.i("devtag","device_id    "+AppUtils.getId(SightSpotBannerVideoActivity.this));
                                LogUtil.i("devtag","like_type    "+"1");
                                LogUtil.i("devtag","comment    "+msg);
                                LogUtil.i("devtag","main_id    "+video_id);
                                LogUtil.i("devtag","评论完了" + string);
                                CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                if (callSuccessBean != null) {
                                    int code = callSuccessBean.getCode();
                                    if (!TextUtils.isEmpty("" + code)) {
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                //是否是评论
                                                if (200 == code) {
                                                    //服务器调用成功接口之后，直接将数据添加到list中

                                                    //添加到集合
                                                    if (bottomSheetAdapter == null) {
                                                        return;
                                                    }
                                                    // The local entry gets a provisional id from the
                                                    // adapter's item count plus one; the reload below
                                                    // replaces it with server data.
                                                    FirstLevelBean bean = new FirstLevelBean();
                                                    bean.setUserName(nick_name);
                                                    bean.setId(bottomSheetAdapter.getItemCount() + 1 + "");
                                                    bean.setHeadImg(PrefUtils.getParameter("head_img"));
                                                    bean.setCreateTime("刚刚");
                                                    bean.setContent(msg);
                                                    bean.setLikeCount(0);
                                                    bean.setUserId(PrefUtils.getParameter("user_id"));
                                                    bean.setSecondLevelBeans(new ArrayList<>());
                                                    // Inserted at index 0 so the new comment comes
                                                    // first, then the header count goes up by one before
                                                    // the full reload.
                                                    datas.add(0, bean);
                                                    dataSort(0);
                                                    bottomSheetAdapter.notifyDataSetChanged();
                                                    rv_dialog_lists.scrollToPosition(0);
                                                    remarkNum++;
                                                    tv_pinglunshu1.setText("评论" + remarkNum + "条");
                                                    // Reloads the list from the server, which clears and
                                                    // rebuilds datas.
                                                    getRemarkListDataFromNet(video_id);
                                                } else {
                                                    Toast.makeText(SightSpotBannerVideoActivity.this, callSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.toastShortMessage("请检查网络连接！！！");
                        }

                        @Override
                        public void onResponse(Object response) {

                        }
                    });
        }
    }

    //关闭并释放输入框
    private void dismissInputDialog() {
        // Dismisses if visible, cancels and drops the reference so the next open builds a fresh
        // dialog; with no dialog it does nothing.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示弹框
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 获得屏幕高度
     *
     * @return
     */
    private int getWindowHeight() {
        // Display height in pixels, used as the sheet's peek height.
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onClick(View v) {
        // Single handler for the header views, dispatched by view id.
        switch (v.getId()) {
            case R.id.ll_exam_back:
                finish();
                break;
            case R.id.ll_pinglun:
                // Refreshes the rows and resets slideOffset before showing, in the same way
                // onCreate does for showPingLun.
                bottomSheetAdapter.notifyDataSetChanged();
                //下降弹出
                slideOffset = 0f;
                bottomSheetDialog.show();
                break;
            case R.id.ll_fenxiang:
                // Sharing waits for follower_id from the details response; status 1 is passed when
                // the stored user_id matches it and 0 otherwise.
                if (!TextUtils.isEmpty(follower_id)) {
                    if (follower_id.equals(PrefUtils.getParameter("user_id"))) {
                        //是自己的视频
                        fenXiang("1");
                    } else {
                        //不是自己视频就跳转分享
                        fenXiang("0");
                    }
                }
                break;
            case R.id.ll_dianzan:
                // The three like views share this flow: logged-out users go to the login screen,
                // logged-in users send the praise request.
                if (AppUtils.IsLogin()) {
                    // Prefixing an empty string turns a null id into the text null, so this check
                    // passes for null; contentDianZan checks video_id again itself.
                    if (!TextUtils.isEmpty("" + video_id)) {
                        click_button = true;
                        contentDianZan("" + video_id);
                    }
                } else {
                    startActivity(new Intent(App.context, LoginFirstStepActivity.class));
                }
                break;
            case R.id.iv_zan_number:
                // Same flow as ll_dianzan.
                if (AppUtils.IsLogin()) {
                    if (!TextUtils.isEmpty("" + video_id)) {
                        click_button = true;
                        contentDianZan("" + video_id);
                    }
                } else {
                    startActivity(new Intent(App.context, LoginFirstStepActivity.class));
                }
                break;
            case R.id.tv_zan_number:
                if (AppUtils.IsLogin()) {
                    if (!TextUtils.isEmpty("" + video_id)) {
                        click_button = true;
                        contentDianZan("" + video_id);
                    }
                } else {
                    startActivity(new Intent(App.context, LoginFirstStepActivity.class));
                }
                break;
            case R.id.cv_head:
                //跳转用户详情
                if (!TextUtils.isEmpty(follower_id)) {
                    UserDetailsActivity.goTo(SightSpotBannerVideoActivity.this, follower_id);
                }
                break;
            case R.id.tv_guanzhu:
                // follower_id may still be null before details arrive; guanzhu skips the request
                // for an empty id.
                guanzhu(follower_id);
                break;
            case R.id.tv_caidan:
                // Opens JuBaoActivity with an empty jibao_id and type 0.
                Intent caidan = new Intent(this, JuBaoActivity.class);
                caidan.putExtra("jibao_id", "");
                caidan.putExtra("type", "0");
                startActivity(caidan);
                break;
        }
    }

    /**
     * Hands the share data to SharedUtils.showPopupWindow: the title falls back to a from-author
     * text, and the description is address, else the fixed text when there is no title, else the
     * from-author text. Example: empty address and title X give 来自 plus nick_name plus 的作品. The
     * link is built from video_id and passed twice.
     */
    private void fenXiang(String user_id_status) {
        SharedUtils.showPopupWindow(App.context, this, TextUtils.isEmpty(title) ? "来自" + nick_name + "的作品" : title,
                "http://share.app.example/pages/share/h5/index?id=" + video_id + "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo",
                TextUtils.isEmpty(address) ? TextUtils.isEmpty(title) ? "\u6c93\u6c93~开启一次有温度的旅行" : "来自" + nick_name + "的作品" : address,
                video_img, "http://share.app.example/pages/share/h5/index?id=" + video_id + "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo",
                follower_id,
                "1",
                video_id, user_id_status, video_url);
    }

    /**
     * Fetches the post details and applies them to the header, the player and the distance and
     * place rows; without a video_id or a connection nothing is requested.
     */
    private void getDataFromNet() {
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                String id = video_id;
                OkHttpUtils
                        .post()
                        .url("http://api.app.example:99/api/video/show_circle_map_info")
                        .addParams("device_id", AppUtils.getId(SightSpotBannerVideoActivity.this))
                        .addParams("pager", "1")
                        .addParams("content_id", id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                String json = response.body().string();
                                LogUtil.i("devtag", "response+" + json);
                                if (!TextUtils.isEmpty(json)) {
                                    // A null bean or a code other than 200 leaves the screen
                                    // unchanged.
                                    final GuangChangXiangQingBean contentBean = JsonUtil.parseJsonToBean(json, GuangChangXiangQingBean.class);
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (contentBean != null) {
                                                if (200 == contentBean.getCode()) {
                                                    GuangChangXiangQingBean.ContentBean content = contentBean.getContent();
                                                    // These fields are kept for the share, avatar and
                                                    // follow actions.
                                                    address = content.getAddress();
                                                    String browse = content.getBrowse();
                                                    String content_id = content.getContent_id();
                                                    head_img = content.getHead_img();
                                                    String if_praise = content.getIf_praise();
                                                    String infomation = content.getInfomation();
                                                    video_url = content.getVideo_url();
                                                    video_img = content.getVideo_img();
                                                    String praise = content.getPraise();//点赞：0非  1已点
                                                    String sys_time = content.getSys_time();
                                                    title = content.getTitle();//图文描述
                                                    nick_name = content.getNick_name();//用户昵称
                                                    follower_id = content.getFollower_id();
                                                    // The share-area icon depends on whether the stored
                                                    // user_id is the author's.
                                                    if (!TextUtils.isEmpty(follower_id)) {
                                                        if (follower_id.equals(PrefUtils.getParameter("user_id"))) {
                                                            iv_fx_number.setImageResource(R.mipmap.sp_content_caidan);
                                                        } else {
                                                            iv_fx_number.setImageResource(R.mipmap.sp_content_share);
                                                        }
                                                    }
                                                    String praise_num = content.getPraise_num();
                                                    tv_zan_number.setText(praise_num);
                                                    if (!TextUtils.isEmpty(sys_time)) {
                                                        tv_date.setText(sys_time);
                                                    }
                                                    if (!TextUtils.isEmpty(head_img)) {
                                                        Glide.with(SightSpotBannerVideoActivity.this).load(head_img).into(cv_head);
                                                    }
                                                    if (!TextUtils.isEmpty(title)) {
                                                        tv_content.setText(title);
                                                        tv_content_expandable.setText(title);
                                                    }
                                                    //视频详情
                                                    if (!TextUtils.isEmpty(video_url)) {
                                                        Log.e("9090909090", "" + video_url);
                                                        //如果你需求直接播放url
                                                        String url = video_url;
                                                        // The player is set up again with the server URL,
                                                        // replacing the intent's source.
                                                        JZDataSource jzDataSource = new JZDataSource(url, "");
                                                        jzDataSource.looping = true;
                                                        player.setUp(jzDataSource, 0, JZMediaIjk.class);
                                                        Glide.with(SightSpotBannerVideoActivity.this).load(video_img).into(player.posterImageView);
                                                    }
                                                    if (!TextUtils.isEmpty(nick_name)) {
                                                        tv_name.setText("@" + nick_name);
                                                    }
                                                    // praise 0 shows the plain like icon; any other
                                                    // value, null included, shows the selected one.
                                                    if ("0".equals(praise)) {
                                                        iv_zan_number.setImageResource(R.mipmap.sp_content_zan);
                                                    } else {
                                                        iv_zan_number.setImageResource(R.mipmap.sp_content_zan_select);
                                                    }

                                                    //视频文件为空
                                                    if (TextUtils.isEmpty(video_url)) {
                                                        // Without a video URL the method stops here, so the
                                                        // distance and place rows keep their layout state
                                                        // and get no click listeners.
                                                        return;
                                                    }
                                                    // Starts playback of the source just set up.
                                                    player.startVideoAfterPreloading();
                                                    if (!TextUtils.isEmpty(content.getDistance())) {
                                                        tv_juli.setText("" + content.getDistance());
                                                        ll_juli.setVisibility(View.VISIBLE);
                                                    } else {
                                                        ll_juli.setVisibility(View.GONE);
                                                    }
                                                    ll_juli.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Passes the spot coordinates and, twice, the part
                                                            // of the distance text after its first space.
                                                            // Example: a distance of 1.2 km passes km.
                                                            AppUtils.getDiaLocation(SightSpotBannerVideoActivity.this, content.getSc_spot_latitude(), content.getSc_spot_longitude(), "" + content.getDistance().split(" ")[1], "" + content.getDistance().split(" ")[1]);
                                                        }
                                                    });


                                                    // The place row is shown only when there is a spot
                                                    // title.
                                                    if (!TextUtils.isEmpty(content.getSc_spot_title())) {
                                                        tv_dizhiming.setText("" + content.getSc_spot_title());
                                                        ll_daohang_qu.setVisibility(View.VISIBLE);
                                                    } else {
                                                        ll_daohang_qu.setVisibility(View.GONE);
                                                    }
                                                    ll_daohang_qu.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //0景点  1酒店  2美食
                                                            String type_id = content.getType_id();
                                                            // type_id picks the detail screen opened for
                                                            // spot_id; any other value opens nothing.
                                                            if ("0".equals(type_id)) {
                                                                Intent Jingdian = new Intent(SightSpotBannerVideoActivity.this, SightSpotContentActivity.class);
                                                                Jingdian.putExtra("id", content.getSpot_id());
                                                                startActivity(Jingdian);
                                                            } else if ("1".equals(type_id)) {
                                                                Intent hotel = new Intent(SightSpotBannerVideoActivity.this, HotelContentActivity.class);
                                                                hotel.putExtra("id", content.getSpot_id());
                                                                startActivity(hotel);
                                                            } else if ("2".equals(type_id)) {
                                                                Intent food = new Intent(SightSpotBannerVideoActivity.this, NewFoodContentActivity.class);
                                                                food.putExtra("id", content.getSpot_id());
                                                                startActivity(food);
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                }
                                return json;
                            }

                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(Object response) {

                            }
                        });
            }
        }
    }

    /**
     * 重新请求评论列表数据
     *
     * @param id
     */
    private void getRemarkListDataFromNet(String id) {
        // Reloads the whole comment list for a post id and rebuilds datas; without a connection
        // only a toast is shown.
        if (AppUtils.IsHaveInternet(App.context)) {
            OkHttpUtils
                    .post()
                    .url("http://api.app.example:99/api/Call/detalisDetailComment")
                    .addParams("id", "" + id)
                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                    .addParams("like_type", "1")
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            Log.e("dddddddddd", string);
                            if (!TextUtils.isEmpty(string)) {
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Unlike the other requests, parsing is done inside the
                                        // posted Runnable.
                                        CommonRemarkBean commonRemarkBean = JsonUtil.parseJsonToBean(string, CommonRemarkBean.class);

                                        if (commonRemarkBean != null) {
                                            if (200 == commonRemarkBean.getCode()) {
                                                List<CommonRemarkBean.ContentBean> content = commonRemarkBean.getContent();
                                                if (content != null) {
                                                    // The count is the number of first-level comments;
                                                    // replies are not counted.
                                                    remarkNum = content.size();
                                                    tv_pinglunshu1.setText("评论" + remarkNum + "条");
                                                    tv_pl_number.setText(remarkNum + "");
                                                    // Cleared so the response replaces what was shown,
                                                    // including local entries added by addComment.
                                                    datas.clear();
                                                    for (int i = 0; i < content.size(); i++) {
                                                        CommonRemarkBean.ContentBean bean = content.get(i);
                                                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                                                        firstLevelBean.setUserName(bean.getNick_name());
                                                        firstLevelBean.setId(bean.getId() + "");
                                                        firstLevelBean.setUserId(bean.getUser_id());
                                                        firstLevelBean.setHeadImg(bean.getHead_img());
                                                        firstLevelBean.setCreateTime(bean.getComment_time());
                                                        firstLevelBean.setContent(bean.getComment_name());
                                                        // Like counts are not read from this response; every
                                                        // comment starts at 0.
                                                        firstLevelBean.setLikeCount(0);

                                                        List<CommonRemarkBean.ContentBean.SecondCommentBean> second_comment = bean.getSecond_comment();

                                                        if (second_comment != null) {
                                                            //解析二级评论
                                                            ArrayList<SecondLevelBean> secondLevelBeans = new ArrayList<>();
                                                            for (int y = 0; y < second_comment.size(); y++) {
                                                                SecondLevelBean second_commentBean = new SecondLevelBean();

                                                                second_commentBean.setUserName(second_comment.get(y).getNick_name());
                                                                second_commentBean.setId(second_comment.get(y).getSecond_comment_id() + "");
                                                                second_commentBean.setHeadImg(second_comment.get(y).getHead_img());
                                                                second_commentBean.setUserId(second_comment.get(y).getUser_id());
                                                                String nick_name_B = second_comment.get(y).getNick_name_B();
                                                                // A non-empty nick_name_B marks a reply to another
                                                                // user and becomes the shown reply target.
                                                                if (!TextUtils.isEmpty(nick_name_B)) {
                                                                    second_commentBean.setReplyUserName(nick_name_B);
                                                                    second_commentBean.setIsReply(1);
                                                                } else {
                                                                    second_commentBean.setIsReply(0);
                                                                }
                                                                second_commentBean.setFirst_id(second_comment.get(y).getFirst_id() + "");
                                                                second_commentBean.setCreateTime(second_comment.get(y).getComment_time());
                                                                second_commentBean.setContent(second_comment.get(y).getComment());
                                                                second_commentBean.setLikeCount(0);
                                                                secondLevelBeans.add(second_commentBean);
                                                            }
                                                            firstLevelBean.setSecondLevelBeans(secondLevelBeans);
                                                        }
                                                        // Each comment is inserted at the front, so datas
                                                        // ends in reverse server order. Example: server
                                                        // order c1, c2, c3 becomes c3, c2, c1.
                                                        datas.add(0, firstLevelBean);
                                                        // data is rebuilt and the view refreshed after each
                                                        // insert, not once after the loop.
                                                        dataSort(0);
                                                        bottomSheetAdapter.notifyDataSetChanged();
                                                        rv_dialog_lists.scrollToPosition(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {

                        }
                    });
        } else {
            ToastUtil.toastShortMessage("请检查网络连接！！！");
        }
    }

    /**
     * 重新请求视频详情数据
     */
    private void getDataFromNetUnrefreshVideo() {
        // Sends the same details request as getDataFromNet but updates only header texts, icons
        // and comment counts; the player and the distance and place rows are left alone, so a like
        // does not restart the video.
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                String id = video_id;
                OkHttpUtils
                        .post()
                        .url("http://api.app.example:99/api/video/show_circle_map_info")
                        .addParams("device_id", AppUtils.getId(SightSpotBannerVideoActivity.this))
                        .addParams("pager", "1")
                        .addParams("content_id", id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                String json = response.body().string();
                                LogUtil.i("devtag", "response+" + json);
                                if (!TextUtils.isEmpty(json)) {
                                    final GuangChangXiangQingBean contentBean = JsonUtil.parseJsonToBean(json, GuangChangXiangQingBean.class);
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (contentBean != null) {
                                                if (200 == contentBean.getCode()) {
                                                    GuangChangXiangQingBean.ContentBean content = contentBean.getContent();

                                                    address = content.getAddress();
                                                    String browse = content.getBrowse();
                                                    String content_id = content.getContent_id();
                                                    head_img = content.getHead_img();
                                                    String if_praise = content.getIf_praise();
                                                    String infomation = content.getInfomation();
                                                    video_url = content.getVideo_url();
                                                    video_img = content.getVideo_img();
                                                    String praise = content.getPraise();//点赞：0非  1已点
                                                    String sys_time = content.getSys_time();
                                                    title = content.getTitle();//图文描述
                                                    nick_name = content.getNick_name();//用户昵称
                                                    follower_id = content.getFollower_id();
                                                    if (!TextUtils.isEmpty(follower_id)) {
                                                        if (follower_id.equals(PrefUtils.getParameter("user_id"))) {
                                                            iv_fx_number.setImageResource(R.mipmap.sp_content_caidan);
                                                        } else {
                                                            iv_fx_number.setImageResource(R.mipmap.sp_content_share);
                                                        }
                                                    }
                                                    String praise_num = content.getPraise_num();
                                                    tv_zan_number.setText(praise_num);
                                                    // Here the comment counts come from the size of
                                                    // comment_list, and a missing or empty list shows 0.
                                                    if (content.getComment_list() != null && content.getComment_list().size() != 0) {
                                                        tv_pl_number.setText(content.getComment_list().size() + "");
                                                        tv_pinglunshu1.setText("评论" + content.getComment_list().size() + "条");
                                                    } else {
                                                        tv_pinglunshu1.setText("评论0条");
                                                        tv_pl_number.setText("0");
                                                    }
                                                    if (!TextUtils.isEmpty(sys_time)) {
                                                        tv_date.setText(sys_time);
                                                    }
                                                    if (!TextUtils.isEmpty(head_img)) {
                                                        Glide.with(SightSpotBannerVideoActivity.this).load(head_img).into(cv_head);
                                                    }
                                                    if (!TextUtils.isEmpty(title)) {
                                                        tv_content.setText(title);
                                                        tv_content_expandable.setText(title);
                                                    }
                                                    if (!TextUtils.isEmpty(nick_name)) {
                                                        tv_name.setText("@" + nick_name);
                                                    }
                                                    if ("0".equals(praise)) {
                                                        iv_zan_number.setImageResource(R.mipmap.sp_content_zan);
                                                    } else {
                                                        iv_zan_number.setImageResource(R.mipmap.sp_content_zan_select);
                                                    }

                                                }
                                            }
                                        }
                                    });
                                }
                                return json;
                            }

                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(Object response) {
                            }
                        });
            }
        }
    }

    //这里不用
    private void contentDianZan() {
        // Sends the praise request for video_id and, on code 200, reloads the details through
        // getDataFromNet, which also sets up the player again.
        if (!TextUtils.isEmpty("" + video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                OkHttpUtils
                        .post()
                        .url("http://api.app.example:99/api/Home/praise")
                        .addParams("device_id", AppUtils.getId(SightSpotBannerVideoActivity.this))
                        .addParams("like_type", "1")
                        .addParams("main_id", video_id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                String json = response.body().string();
                                if (!TextUtils.isEmpty(json)) {
                                    final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                    if (callSuccessBean != null) {
                                        int code = callSuccessBean.getCode();
                                        String msg = callSuccessBean.getMsg();
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (200 == code) {
                                                    getDataFromNet();
                                                }
                                            }
                                        });
                                    }
                                }
                                return json;
                            }

                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(Object response) {

                            }
                        });
            }
        }
    }

    /**
     * 按下返回键操作
     */
    @Override
    public void onBackPressed() {
        //结束视频播放
        if (Jzvd.backPress()) {
            // The player consumed the back press, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    //    在onPause()方法中调用以下方法：
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player; onResume continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home button finishes the screen like the back row; the event still goes on
        // to super.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // No comments are fetched here: once datas reaches totalCount load-more ends with its
        // footer gone, otherwise it is marked complete. Example: 5 comments against 22 lead to
        // loadMoreComplete.
        long size = datas.size();
        if (size >= totalCount) {
            bottomSheetAdapter.loadMoreEnd(true);
        } else {
            bottomSheetAdapter.loadMoreComplete();
        }
    }

    /**
     * 关注
     *
     * @param user_id
     */
    private void guanzhu(String user_id) {
        // Needs a connection and a non-empty author id; that id is sent as follower_id and the
        // stored user_id as fans_id.
        if (AppUtils.IsHaveInternet(App.context)) {
            if (!TextUtils.isEmpty(user_id)) {
                String fans_id = PrefUtils.getParameter("user_id");
                OkHttpUtils
                        .post()
                        .url("http://api.app.example:99/api/Home/followUser")
                        .addParams("follower_id", user_id)
                        .addParams("fans_id", fans_id)
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {
                                String json = response.body().string();
                                if (!TextUtils.isEmpty(json)) {
                                    final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                    if (callSuccessBean != null) {
                                        int code = callSuccessBean.getCode();
                                        String msg = callSuccessBean.getMsg();
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                    }
                                }
                                return json;
                            }

                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(Object response) {

                            }
                        });
            }
        }
    }

    /**
     * Sends the praise request for id with like_type 1; the guard checks video_id, which every
     * caller passes as id.
     */
    private void contentDianZan(String id) {
        if (!TextUtils.isEmpty(video_id)) {
            if (AppUtils.IsHaveInternet(App.context)) {
                OkHttpUtils
                        .post()
                        .url("http://api.app.example:99/api/Home/praise")
                        .addParams("device_id", AppUtils.getId(SightSpotBannerVideoActivity.this))
                        .addParams("like_type", "1")
                        .addParams("main_id", id)
                        .addParams("user_id", PrefUtils.getParameter("user_id"))
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response) throws IOException {

                                LogUtil.i("广场视频详情", "device_id" + AppUtils.getId(SightSpotBannerVideoActivity.this));
                                LogUtil.i("广场视频详情", "like_type" + "3");
                                LogUtil.i("广场视频详情", "main_id" + id);
                                LogUtil.i("广场视频详情", "user_id" + PrefUtils.getParameter("user_id"));

                                String json = response.body().string();
                                if (!TextUtils.isEmpty(json)) {
                                    LogUtil.i("广场视频详情", "string" + json);
                                    final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(json, CallSuccessBean.class);
                                    if (callSuccessBean != null) {
                                        int code = callSuccessBean.getCode();
                                        String msg = callSuccessBean.getMsg();
                                        App.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On success the details are reloaded through
                                                // getDataFromNetUnrefreshVideo, so the like count
                                                // and icon come from the server while playback
                                                // continues.
                                                if (200 == code) {
                                                    click_button = true;
                                                    getDataFromNetUnrefreshVideo();
                                                }
                                            }
                                        });
                                    }
                                }
                                return json;
                            }

                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(Object response) {

                            }
                        });
            }
        }
    }
}
