/*
 * Shows one short-video post full screen, with its author, location, ticket card, like, collect,
 * follow and share controls, plus a bottom-sheet comment thread. onCreate wires the views and
 * builds the video view and the comment sheet, then starts two requests keyed by the "type_id"
 * extra: one fills the post details and starts playback, the other fills the comment list.
 * Comments are kept as a tree in datas and flattened into data by dataSort, which the sheet's
 * adapter displays. Likes reload the details through getDataFromNetUnrefreshVideo so the playing
 * video is not restarted. Collect toggles reach the content bean through the activity's own
 * EventBus subscription.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyTrendsEvent;
import com.example.yjf.tata.base.view.RoundHeadImageView;
import com.example.yjf.tata.faxian.activity.tiktok.BaseActivity;
import com.example.yjf.tata.faxian.activity.tiktok.TikTokController;
import com.example.yjf.tata.faxian.activity.tiktok.TikTokRenderViewFactory;
import com.example.yjf.tata.faxian.activity.tiktok.TikTokView;
import com.example.yjf.tata.faxian.activity.tiktok.cache.PreloadManager;
import com.example.yjf.tata.faxian.adapter.CommentDialogMutiAdapter;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.CommonRemarkBean;
import com.example.yjf.tata.faxian.bean.FirstLevelBean;
import com.example.yjf.tata.faxian.bean.GuangChangXiangQingBean;
import com.example.yjf.tata.faxian.bean.SecondLevelBean;
import com.example.yjf.tata.faxian.bean.TypeIdBean;
import com.example.yjf.tata.faxian.view.InputTextMsgDialog;
import com.example.yjf.tata.faxian.view.RecyclerViewUtil;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Also listens for the comment adapter's load-more requests; the video view it drives is held in
 * mVideoView, typed by the BaseActivity generic parameter.
 */
public class GcVideoXiangQingActivityTwo extends BaseActivity<VideoView> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * layoutPiao is the ticket/goods card and layoutPinglun the comment card shown in its place
     * when the post has no linked goods.
     */
    ShadowLayout layoutPiao,layoutPinglun;
    TextView tvMemberPrice,tvShopName;
    private TextView tv_content,tv_name,tv_date,tv_like,tv_pinglunshu,tv_dizhiming,tv_juli,tv_guanzhu,
            tv_zan_number,tv_fenshu,tv_pl_number,tv_fx_number,tv_pinglunshu1;
    private LinearLayout ll_exam_back,ll_pinglun,ll_juli,ll_daohang_qu,ll_collection,ll_dianzan,ll_fenxiang;
    /**
     * Category of the linked place from the detail response; "1", "2" and "3" choose the sight,
     * food or hotel detail screen.
     */
    private String type_id;
    private RoundHeadImageView cv_head;
    private String head_img, nick_name,follower_id;
    private ImageView iv_zan_number,iv_collection_number;
    private TikTokView tiktok_View;
    private ExpandableTextView tv_content_expandable;
    /**
     * Praise state from the server; "0" means not liked, and contentDianZan sends the opposite
     * status.
     */
    String praise;
    /**
     * video_id is read from the "type_id" intent extra and keys every request this screen makes.
     */
    private String video_id,video_url,video_img,address;
    public FrameLayout mPlayerContainer;
    private TikTokController mController;
    private JzvdStdTikTok player;
    /**
     * Id of the linked place, passed as the "id" extra when opening its detail screen.
     */
    private String spotId ;
    /**
     * Linked goods or ticket; an empty id hides the ticket card.
     */
    private GuangChangXiangQingBean.ContentBean.SpopInfoBean spop_info;
    private boolean click_button =false;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last slide offset of the comment sheet, written by onSlide and checked when the sheet
     * settles to decide whether to dismiss it.
     */
    private float slideOffset = 0;
    /**
     * Top of the tapped comment row; the list is scrolled by it when the input opens and back by
     * its negative when the input closes.
     */
    private int offsetY;
    private RecyclerView rv_dialog_lists;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Flat-list index used to scroll to a freshly added reply; addComment sets it to the target
     * entity's positionCount plus one.
     */
    private int positionCount = 0;
    /**
     * first_id, second_id and reply_user_id_b identify what a reply answers; addComment fills them
     * from the tapped entity and the success callback reads first_id again.
     */
    private String first_id ;
    private String second_id ;
    private String reply_user_id_b ;
    /**
     * Number of top-level comments shown in the sheet header.
     */
    private int remarkNum;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * Flattened list handed to the adapter: each top-level comment followed by its replies, or one
     * placeholder item of type 4 when there are no comments.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Tree of top-level comments, each holding its replies; dataSort rebuilds data from it after
     * every change.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();
    private RecyclerViewUtil mRecyclerViewUtil;
     /**
      * Detail bean from the last successful getDataFromNet; null until then, which the collect
      * handler checks.
      */
     GuangChangXiangQingBean.ContentBean content;
    private String title;
    /**
     * Load-more stops once datas holds at least this many top-level comments.
     */
    private long totalCount = 22;

    /**
     * Order matters: dataSort(0) runs before showSheetDialog so the adapter is created over a list
     * that already holds the placeholder, and the sheet must exist before the "showPingLun" extra
     * can open it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration is guarded so a second register of the same subscriber is avoided;
        // onDestroy unregisters it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tik_tok_two);
        setStatusBarTransparent();
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        ll_daohang_qu = (LinearLayout) findViewById(R.id.ll_daohang_qu);
        ll_juli = (LinearLayout) findViewById(R.id.ll_juli);
        iv_collection_number = (ImageView) findViewById(R.id.iv_collection_number);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvMemberPrice = (TextView) findViewById(R.id.tv_member_price);
        layoutPinglun = (ShadowLayout) findViewById(R.id.layout_pinglun);
        tv_dizhiming = (TextView) findViewById(R.id.tv_dizhiming);
        ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
        tv_juli = (TextView) findViewById(R.id.tv_juli);
        ll_exam_back = (LinearLayout) findViewById(R.id.ll_exam_back);
        iv_zan_number = (ImageView) findViewById(R.id.iv_zan_number);
        tiktok_View = (TikTokView) findViewById(R.id.tiktok_View);
        tv_like = (TextView) findViewById(R.id.tv_like);
        tv_zan_number = (TextView) findViewById(R.id.tv_zan_number);
        tv_fx_number = (TextView) findViewById(R.id.tv_fx_number);
        tv_pl_number = (TextView) findViewById(R.id.tv_pl_number);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_fenshu = (TextView) findViewById(R.id.tv_fenshu);
        layoutPiao = (ShadowLayout) findViewById(R.id.layout_piao);
        cv_head = (RoundHeadImageView) findViewById(R.id.cv_head);
        ll_dianzan = (LinearLayout) findViewById(R.id.ll_dianzan);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content_expandable = (ExpandableTextView) findViewById(R.id.tv_quan_title);
        player = (JzvdStdTikTok) findViewById(R.id.videoplayer);
        ll_fenxiang = (LinearLayout) findViewById(R.id.ll_fenxiang);
        mPlayerContainer =  findViewById(R.id.container);
        tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);
        ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);
        mRecyclerViewUtil = new RecyclerViewUtil();
        // A looping video view with the TikTok render factory and controller; it is only attached
        // to mPlayerContainer once the detail response supplies a URL.
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
        // datas is still empty here, so this only puts the placeholder item into data.
        dataSort(0);
        showSheetDialog();
        // When opened with "showPingLun" true the comment sheet is shown at once; slideOffset is
        // reset so a stale negative offset cannot dismiss it on first settle.
        if (getIntent().getBooleanExtra("showPingLun",false)){
            bottomSheetAdapter.notifyDataSetChanged();
            slideOffset = 0;
            bottomSheetDialog.show();
        }
        ll_exam_back.setOnClickListener(this);
        iv_zan_number.setOnClickListener(this);
        cv_head.setOnClickListener(this);
        ll_pinglun.setOnClickListener(this);
        ll_fenxiang.setOnClickListener(this);
        layoutPiao.setOnClickListener(this);
        ll_dianzan.setOnClickListener(this);
        iv_zan_number.setOnClickListener(this);
        layoutPinglun.setOnClickListener(this);
        tv_zan_number.setOnClickListener(this);
        tv_guanzhu.setOnClickListener(this);
        ll_daohang_qu.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        findViewById(R.id.tv_caidan).setOnClickListener(this);
        // Read after the sheet is built but before the two requests, both of which send it; an
        // empty value makes getDataFromNet return without a request.
        video_id = getIntent().getStringExtra("type_id");
        // Both requests run in parallel; the detail request fills the header and video, the remark
        // request fills datas and the sheet.
        getDataFromNet();
        getRemarkListDataFromNet(""+video_id);

    }

    /**
     * Flattens datas into data and assigns each bean its index in datas (position) and a running
     * count (positionCount). With from 0 and datas holding A with two replies then B with none:
     * count goes 0, then 2 for A plus 2 replies = 4, so A and its replies get 4 and data becomes
     * A, r0, r1; B adds 2 more, gets 6 and is appended, leaving data with four items.
     */
    private void dataSort(int from) {
        // No comments: data is reduced to one item of type 4, the same type the item-click
        // listener treats as the more-comments row.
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
        // A from above zero keeps the existing items and appends only comments at index from or
        // later; count then starts at the current data size.
        if (from <= 0) {
            data.clear();
        }

        int count = 0;
        count = data.size();
        for (int i = 0, j = datas.size(); i < j; i++) {
            // Earlier indexes are skipped but the loop still walks the whole list, so each bean's
            // position stays its index in datas.
            if (i >= from) {
                FirstLevelBean firstLevelBean = datas.get(i);
                if (firstLevelBean != null) {
                    firstLevelBean.setPosition(i);
                    // Each top-level comment adds 2 to the running count, and its replies add
                    // their number.
                    count += 2;
                    List<SecondLevelBean> secondLevelBeans = firstLevelBean.getSecondLevelBeans();
                    if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                        int size = secondLevelBeans.size();
                        count += size;
                        // Every reply of this comment gets the same positionCount as its parent,
                        // and childPosition holds its index among the replies.
                        firstLevelBean.setPositionCount(count);
                        data.add(firstLevelBean);
                        for (int k = 0; k < size; k++) {
                            SecondLevelBean secondLevelBean = secondLevelBeans.get(k);
                            secondLevelBean.setChildPosition(k);
                            secondLevelBean.setPosition(i);
                            secondLevelBean.setPositionCount(count);
                            data.add(secondLevelBean);
                        }
                    } else {
                        firstLevelBean.setPositionCount(count);
                        data.add(firstLevelBean);
                    }
                }
            }
        }
    }
    /**
     * Drops the list helper and the adapter reference, closes both dialogs and unregisters
     * EventBus before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (bottomSheetAdapter != null) {
            bottomSheetAdapter = null;
        }
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        // Dismisses and cancels the input dialog and clears its reference.
        dismissInputDialog();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Builds the comment bottom sheet once; later calls return at once because the dialog field is
     * already set.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);

        ImageView closeDialog = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);

        RelativeLayout rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        tv_pinglunshu1 = (TextView) view.findViewById(R.id.tv_pinglunshu);
        //点击关闭
        closeDialog.setOnClickListener((view1) -> {
             bottomSheetDialog.dismiss();
        });
        //点击评论
        rl_comment.setOnClickListener(view12 -> {
            // A null view, a false reply flag and position -1 make addComment post a new top-level
            // comment.
            initInputTextMsgDialog(null, false,null,-1);
        });
        // The adapter is created over the shared data list, so dataSort followed by
        // notifyDataSetChanged is how every change reaches the screen.
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        // Every list change goes through notifyDataSetChanged, and with zero durations and change
        // animations off those refreshes redraw without animating.
        closeDefaultAnimator(rv_dialog_lists);
        bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
            rv_dialog_lists.setAdapter(bottomSheetAdapter);
            // Load-more starts out ended; onLoadMoreRequested decides later whether more can load.
            bottomSheetAdapter.loadMoreEnd(true);
            bottomSheetAdapter.loadMoreEnd();
            bottomSheetAdapter.loadMoreComplete();
            initListener2();
        // The sheet's view gets a parent only after setContentView, so BottomSheetBehavior.from
        // must come after it.
        bottomSheetDialog = new BottomSheetDialog(this,R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height equals the screen height in pixels, so the collapsed state already shows the
        // sheet at full height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The sheet is never left hidden: a hide snaps back to collapsed, and closing
                // happens only through the settling check below or the close button.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // slideOffset is negative while the sheet is dragged below its collapsed
                    // position; settling after a drag at least 0.28 of the way down, for example
                    // -0.3, dismisses the dialog, while -0.2 lets it settle back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Saved to the field because onStateChanged receives no offset.
                GcVideoXiangQingActivityTwo.this.slideOffset = slideOffset;
            }
        });
    }
    /**
     * Sets the add, change, move and remove durations to zero and turns off change animations; the
     * cast assumes the list still uses a SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView mRvCustomer) {
        if (null == mRvCustomer) {
            return;
        }
        mRvCustomer.getItemAnimator().setAddDuration(0);
        mRvCustomer.getItemAnimator().setChangeDuration(0);
        mRvCustomer.getItemAnimator().setMoveDuration(0);
        mRvCustomer.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    /**
     * Handles taps inside comment rows; the row's tag, set by the adapter, carries the item type
     * that picks the action.
     */
    private void initListener2() {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unboxing the tag fails if a clickable child has no Integer tag.
                int type = (int) view.getTag();
                switch (type) {
                    case 2://点击评论组
                        if (view.getId() == R.id.rl_group) {
                            // Tapping a reply row passes the row itself so the list scrolls by its
                            // top, with the reply flag set.
                            initInputTextMsgDialog(view, true, bottomSheetAdapter.getData().get(position),position);
                            bottomSheetAdapter.loadMoreComplete();
                        }
                        break;
                    case 4://点击更多评论
                        initRefresh();
                        break;
                    case 1://点赞评论
                        if (view.getId() == R.id.rl_group) {
                            // For a top-level row the parent of the tapped view is used for the
                            // scroll offset, and the reply flag is false.
                            initInputTextMsgDialog((View) view.getParent(), false, bottomSheetAdapter.getData().get(position),position);
                        } else if (view.getId() == R.id.ll_like) {
                            // Like toggling is local only: an isLike of 0 adds one like and sets
                            // it to 1, otherwise it removes one and sets it to 0; no request is
                            // sent.
                            FirstLevelBean entity = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                            entity.setLikeCount(entity.getLikeCount() + (entity.getIsLike() == 0 ? 1 : -1));
                            entity.setIsLike(entity.getIsLike() == 0 ? 1 : 0);
                            // position was set by dataSort to the bean's index in datas, so the
                            // tree entry is replaced in place before the list is flattened again.
                            datas.set(entity.getPosition(), entity);
                            dataSort(0);
                            bottomSheetAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // mRecyclerViewUtil is null after onDestroy, so this is skipped once the activity is torn
        // down.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
    }
    /**
     * Empties the comment tree, so dataSort leaves only the placeholder and the adapter is handed
     * that list.
     */
    private void initRefresh() {
        datas.clear();
        dataSort(0);
        bottomSheetAdapter.setNewData(data);
    }
    /**评论框滚到对应位置*/
    public void scrollLocation(int offset) {
        // Scrolls the comment list by a pixel offset, positive toward later rows; any exception is
        // printed and ignored.
        try {
            rv_dialog_lists.smoothScrollBy(0, offset);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**打开输入框*/
    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity entity,int position) {
        // The old dialog is always dismissed and nulled first, so a new dialog and listener are
        // made on each call; the listener thus captures the current reply flag, entity and
        // position rather than those of an earlier tap.
        dismissInputDialog();
        // With a view, offsetY becomes its top and the list scrolls by that amount so the tapped
        // row moves up to the top of the list.
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // The text is only sent from here; nothing is added to the list until the
                    // server answers.
                    addComment(isReply,entity,position, msg);
                }

                @Override
                public void dismiss() {
                    // Scrolls back by the same offset used when opening, undoing the earlier
                    // scroll.
                    scrollLocation(-offsetY);
                }
            });
        }
        // inputTextMsgDialog is always non-null here because it was just created above.
        showInputTextMsgDialog();
    }

    /**
     * 加评论
     *
     * @param msg
     */
    private void addComment(boolean isReply,MultiItemEntity entity, final int pos, final String msg) {
        // Read before the request so the success callback can label the new comment with the
        // current nickname.
        final String myNickName = PrefUtils.getParameter("my_nick_name");
       // A position of 0 or more means a reply to an existing row; -1 comes from the sheet's
       // comment bar and means a new top-level comment.
       if (pos >= 0){
            String reply_name = "未知";
            int position = 0;
            // Replying to a top-level comment: its id becomes first_id, second_id is cleared, and
            // its author becomes the replied-to user.
            if (entity instanceof FirstLevelBean){
                positionCount = ((FirstLevelBean) entity).getPositionCount() + 1;
                 position = ((FirstLevelBean) entity).getPosition() ;
                reply_name = ((FirstLevelBean) entity).getUserName();
                first_id = ((FirstLevelBean) entity).getId();
                second_id = null;
                reply_user_id_b = ((FirstLevelBean) entity).getUserId();
            }else if (entity instanceof SecondLevelBean){
                positionCount = ((SecondLevelBean) entity).getPositionCount() + 1;
                 position = ((SecondLevelBean) entity).getPosition() ;
                reply_name = ((SecondLevelBean) entity).getUserName();
                first_id = ((SecondLevelBean) entity).getFirst_id();
                second_id = ((SecondLevelBean) entity).getId();
                reply_user_id_b = ((SecondLevelBean) entity).getUserId();
            }
           Map<String, String> maps;
               maps = new HashMap<>();
               maps.put("user_id", PrefUtils.getString(App.context, "user_id", ""));
               maps.put("device_id", AppUtils.getId(GcVideoXiangQingActivityTwo.this));
               maps.put("like_type", "1");
               maps.put("comment", msg);
               // Empty or null ids are sent as empty strings.
               maps.put("first_id", !TextUtils.isEmpty(first_id) ? (first_id) : "");
               maps.put("second_id", !TextUtils.isEmpty(second_id) ? (second_id) : "");
               maps.put("reply_user_id_b", !TextUtils.isEmpty(reply_user_id_b) ? (reply_user_id_b) : "");
               maps.put("main_id", ("" + video_id));
               // Effectively final copies so the anonymous callback can read them.
               String finalReply_name = reply_name;
               int finalPosition = position;
               HttpUtils.postHttpMessage("http://api.travel.example:99/api/Call/comment", maps, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                // Only code 200 adds to the list; any other code shows the server message.
                if (200 == json.getCode()) {
                    // The reply is built locally from what was sent, timed "刚刚", and not
                    // re-fetched; isReply reflects the flag the dialog was opened with.
                    SecondLevelBean secondLevelBean = new SecondLevelBean();
                    secondLevelBean.setReplyUserName(finalReply_name);
                    secondLevelBean.setIsReply(isReply ? 1 : 0);
                    secondLevelBean.setContent(msg);
                    secondLevelBean.setHeadImg(PrefUtils.getParameter("head_img"));
                    secondLevelBean.setCreateTime("刚刚");
                    secondLevelBean.setIsLike(0);
                    secondLevelBean.setUserName(myNickName);
                    // The reply's position is set to positionCount (the target row's count plus
                    // one), not to the parent's index in datas.
                    secondLevelBean.setPosition(positionCount);
                    secondLevelBean.setUserId(PrefUtils.getParameter("user_id"));
                    secondLevelBean.setFirst_id(first_id);
                    // finalPosition is the parent's index in datas, so the reply is appended to
                    // that parent's list; this assumes that parent has a reply list.
                    datas.get(finalPosition).getSecondLevelBeans().add(secondLevelBean);
                    // Re-flattening gives the new reply its position and counts in data before the
                    // adapter is notified.
                    dataSort(0);
                    // The adapter is nulled in onDestroy, so a response arriving after teardown
                    // stops here.
                    if (bottomSheetAdapter == null) {
                        return;
                    }
                    bottomSheetAdapter.notifyDataSetChanged();
                    // After 100 ms the list scrolls to positionCount; if it is at or past the last
                    // index the last item is shown instead. With 5 items and positionCount 7,
                    // index 4 is used with offset Integer.MIN_VALUE; with positionCount 2 the row
                    // is scrolled down by the list's height.
                    rv_dialog_lists.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).scrollToPositionWithOffset(positionCount >= data.size() - 1 ? data.size() - 1 : positionCount, positionCount >= data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                        }
                    }, 100);
                } else {
                    // A non-200 code shows the server's message as a short toast.
                    Toast.makeText(GcVideoXiangQingActivityTwo.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network failure only shows a toast; the typed text is not kept.
                ToastUtils.show("连接服务器失败!");
            }
        });


        } else {
            // Top-level comment: all reply fields are sent empty, and this request uses the key
            // second_comment_id where the reply request uses second_id.
            Map<String, String> maps;
                maps = new HashMap<>();
                maps.put("user_id", PrefUtils.getString(App.context, "user_id", ""));
                maps.put("device_id", AppUtils.getId(GcVideoXiangQingActivityTwo.this));
                maps.put("like_type", "1");
                maps.put("comment", msg);
                maps.put("first_id", "");
                // Only the reply request sends the key second_id.
                maps.put("second_comment_id", "");
                maps.put("reply_user_id_b", "");
                maps.put("main_id", ("" + video_id));
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Call/comment", maps, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    // The adapter check comes first here, so nothing is built once the activity is
                    // torn down.
                    if (200 == json.getCode()) {
                        // Returning here also skips the remarkNum update and the reload below.
                        if (bottomSheetAdapter == null) {
                            return;
                        }
                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                        firstLevelBean.setUserName(myNickName);
                        // A local id, one more than the adapter's current item count, is given
                        // until the reload supplies the server id.
                        firstLevelBean.setId(""+(bottomSheetAdapter.getItemCount() + 1));
                        firstLevelBean.setHeadImg(PrefUtils.getParameter("head_img"));
                        firstLevelBean.setCreateTime("刚刚");
                        firstLevelBean.setContent(msg);
                        firstLevelBean.setLikeCount(0);
                        firstLevelBean.setUserId(PrefUtils.getParameter("user_id"));
                        firstLevelBean.setSecondLevelBeans(new ArrayList<SecondLevelBean>());
                        // The new comment goes to the head of the tree so it appears at the top
                        // after flattening.
                        datas.add(0, firstLevelBean);
                        dataSort(0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        rv_dialog_lists.scrollToPosition(0);
                        // The header count is bumped at once; the reload below sets it again from
                        // the server list.
                        remarkNum++;
                        tv_pinglunshu1.setText("评论" + GcVideoXiangQingActivityTwo.this.remarkNum + "条");
                        // Replaces the optimistic tree with the server's list, which the remark
                        // callback rebuilds from scratch.
                        getRemarkListDataFromNet(""+video_id);
                    } else {
                        Toast.makeText(GcVideoXiangQingActivityTwo.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void requestError(String errorMsg, int errorType) {
                    ToastUtils.show("连接服务器失败!");
                }
            });
        }
    }


    /**关闭弹框*/
    private void dismissInputDialog() {
        // Dismisses only if showing, then cancels and clears the reference so
        // initInputTextMsgDialog builds a fresh one.
        if (null != inputTextMsgDialog) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            // Cancel also runs when the dialog is not showing.
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }
    /**打开输入框*/
    private void showInputTextMsgDialog() {
        // Assumes initInputTextMsgDialog has just created the dialog.
        inputTextMsgDialog.show();
    }
    /**屏幕高度*/
    private int getWindowHeight() {
        // Full screen height in pixels, used as the sheet's peek height.
        Resources res = getResources();

        return res.getDisplayMetrics().heightPixels;
    }
    //用户收藏或取消收藏
    public void onEvent(MyTrendsEvent event) {
        // Handles the collect event this activity posts after a successful collect request, and
        // events for the same post sent elsewhere.
        if (TextUtils.equals("收藏或取消",event.getMsg())) {
            // Events for other posts are ignored; getTrandsID is called without a null check.
            if (event.getTrandsID().equals(video_id)) {
                // This is where content's collect flag is updated after a toggle, which the
                // collect click handler reads for the next status; content must already be loaded.
                content.setCollect(event.getCollect());
                if ("0".equals(content.getCollect())) {
                    iv_collection_number.setImageResource(R.mipmap.icon_collection_no);
                }else {
                    iv_collection_number.setImageResource(R.mipmap.icon_collection_ok);
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Sends a follow request for the post author; guanzhu returns without one if the id is
            // empty.
            case R.id.tv_guanzhu:
                guanzhu(follower_id);
                break;
            // The author's profile opens only once the details have supplied follower_id.
            case R.id.cv_head:
                if (!TextUtils.isEmpty(follower_id)) {
                    UserDetailsActivity.goTo(GcVideoXiangQingActivityTwo.this, follower_id);

                }
                break;
            case R.id.ll_exam_back:
                GcVideoXiangQingActivityTwo.this.finish();
                break;
            // Collect toggles the post's collected state on the server.
            case R.id.ll_collection:
                // Ignored until the detail request has filled content, since the request needs its
                // collect flag.
                if (content == null) {
                    break;
                }
                // The progress dialog is closed in both callbacks.
                showProgressDialog(true);
                Map<String,String> map = new HashMap<>();
                map.put("device_id", AppUtils.getId());
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("main_id", video_id);
                map.put("like_type", "1");
                // Sends "1" when the post is currently not collected ("0") and "0" otherwise.
                map.put("status", "0".equals(content.getCollect())?"1":"0");

                HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/collect", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // On success the icon flips here, and the event posted below carries the
                        // new flag; content itself is updated when this activity receives that
                        // event in onEvent.
                        if (json.getCode()==200){
                            // The event holds video_id so subscribers can match the post.
                            MyTrendsEvent trandsEvent = new MyTrendsEvent("收藏或取消", video_id);
                            if ("0".equals(content.getCollect())) {
                                trandsEvent.setCollect("1");
                                iv_collection_number.setImageResource(R.mipmap.icon_collection_ok);
                            }else {
                                trandsEvent.setCollect("0");
                                iv_collection_number.setImageResource(R.mipmap.icon_collection_no);
                            }

                            // Also delivered to this activity through its own onEvent
                            // subscription.
                            EventBus.getDefault().post(trandsEvent);
                        }

                        // The server message is shown on success and on a non-200 code.
                        ToastUtils.show(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        ToastUtils.show("连接服务器失败!");
                    }
                });
                break;
            // Opens the linked place by type_id: "1" sight, "3" hotel, "2" food; other values do
            // nothing. Once the details load with a video URL, this view gets its own listener and
            // this case is no longer reached for it.
            case R.id.ll_daohang_qu:
                if ("1".equals(type_id)) {
                     intent = new Intent(GcVideoXiangQingActivityTwo.this, SightSpotContentActivity.class);
                    intent.putExtra("id", spotId);
                    startActivity(intent);
                }else if ("3".equals(type_id)) {
                    intent = new Intent(GcVideoXiangQingActivityTwo.this, HotelContentActivity.class);
                    intent.putExtra("id", spotId);
                    startActivity(intent);
                }else if ("2".equals(type_id)) {
                    intent = new Intent(GcVideoXiangQingActivityTwo.this, NewFoodContentActivity.class);
                    intent.putExtra("id", spotId);
                    startActivity(intent);
                }

                break;
            // The like icon, its row and its count all share one handler.
            case R.id.iv_zan_number:
            case R.id.ll_dianzan:
            case R.id.tv_zan_number:
                // Users who are not logged in are sent to the login screen instead.
                if (AppUtils.IsLogin()) {
                    // Prefixing "" turns a null id into "null", so this check passes for a null
                    // video_id; contentDianZan checks video_id again.
                    if(!TextUtils.isEmpty(""+video_id)) {
                        click_button = true;
                        contentDianZan(""+video_id);
                    }
                } else {
                    startActivity(new Intent(App.context, LoginFirstStepActivity.class));
                }
                break;
            // Sharing needs the author id, which comes from the detail response.
            case R.id.ll_fenxiang:
                if(!TextUtils.isEmpty(follower_id)) {

                    // The popup's last flag is "1" when the viewer is the author and "0"
                    // otherwise.
                    if (follower_id.equals(PrefUtils.getParameter("user_id"))) {
                        fenXiang("1");
                    }else {
                        fenXiang("0");
                    }
                }

                break;
            case R.id.layout_piao:
                // Reads spop_info, which is null until the detail request succeeds.
                if (!TextUtils.isEmpty(spop_info.getId())) {
                    // Type "1" opens the goods detail, "2" opens ticket time selection with the
                    // ticket id; other types do nothing.
                    if ("1".equals(spop_info.getType())) {
                        intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                        intent.putExtra("goods_id", ("" + spop_info.getId()));
                        startActivity(intent);
                    }else if ("2".equals(spop_info.getType())) {
                        YuYueTicketTimeSelectedActivity.forward(this, false, spop_info.getId(), spop_info.getTicket_id(), 0);
                    }
                }
                break;

            case R.id.ll_pinglun:
            case R.id.layout_pinglun:
                // Both the side comment button and the comment card open the sheet; the data is
                // refreshed and the offset reset first so a stale negative value cannot dismiss it
                // when it settles.
                bottomSheetAdapter.notifyDataSetChanged();
                slideOffset = 0;
                bottomSheetDialog.show();
                break;
            // Opens the report screen with an empty id and type "0".
            case R.id.tv_caidan:
                intent = new Intent(GcVideoXiangQingActivityTwo.this, JuBaoActivity.class);
                intent.putExtra("jibao_id", "");
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Opens the share popup with a link built from video_id. The title falls back to
     * "来自<nick_name>的作品" when the post has none; the description is the address, or when that is
     * empty either a fixed slogan (no title) or the same "来自" text. isShanChu is passed through to
     * the popup.
     */
    private void fenXiang(String isShanChu) {
        SharedUtils.showPopupWindow(App.context, this,
                TextUtils.isEmpty(title)?"来自"+ nick_name +"的作品":title,
                "http://share.travel.example/pages/share/h5/index?id=" + video_id +
                        "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo",
                TextUtils.isEmpty(address)?(TextUtils.isEmpty(title)?"途途~开启一次有温度的旅行":"来自"+ nick_name +"的作品"):address,
                video_img,
                "http://share.travel.example/pages/share/h5/index?id=" + video_id +
                        "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo", follower_id, "1", video_id,
                isShanChu,video_url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the Jzvd-based player paused in onPause.
        Jzvd.goOnPlayOnResume();
    }
    /**
     * Loads the post details, fills every header view and starts playback.
     */
    private void getDataFromNet() {

        // No id from the intent means no request and an empty screen.
        if (TextUtils.isEmpty(video_id)){
            return;
        }
        // Without a connection nothing is requested and no message is shown.
        if (true == AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("device_id", AppUtils.getId(GcVideoXiangQingActivityTwo.this));
            map.put("pager", "1");
            map.put("content_id", ("" + video_id));
            map.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/video/show_circle_map_info", map, GuangChangXiangQingBean.class, new RequestCallBack<GuangChangXiangQingBean>() {
                @Override
                public void requestSuccess(GuangChangXiangQingBean json) {

                    if (200 == json.getCode()) {
                        // Stored in the field so the collect handler, onEvent and the click
                        // listeners below can read it.
                        content = json.getContent();
                        address = content.getAddress();
                        head_img = content.getHead_img();
                        // type_id and spotId are kept for the activity's own place click case.
                        type_id = content.getType_id();
                        spotId = content.getSpot_id();
                        praise = content.getPraise();
                        video_url = content.getVideo_url();
                        video_img = content.getVideo_img();

                        // The place name shown here is replaced by sc_spot_title just below when
                        // that is present.
                        tv_dizhiming.setText(content.getGl_title());
                        tv_fenshu.setText(content.getGl_score());
                        tv_like.setText(content.getGl_browse());


                        String sys_time = content.getSys_time();
                        title = content.getTitle();
                        nick_name = content.getNick_name();
                        follower_id = content.getFollower_id();
                        // The place row is visible only when the post names a place; the same
                        // check is repeated further down.
                        if (!TextUtils.isEmpty(content.getSc_spot_title())) {
                            tv_dizhiming.setText(""+content.getSc_spot_title());
                            ll_daohang_qu.setVisibility(View.VISIBLE);
                        }else {
                            ll_daohang_qu.setVisibility(View.GONE);
                        }

                        // A collect flag of "0" shows the empty icon; any other value shows the
                        // collected icon.
                        if ("0".equals(content.getCollect())) {
                            iv_collection_number.setImageResource(R.mipmap.icon_collection_no);
                        }else {
                            iv_collection_number.setImageResource(R.mipmap.icon_collection_ok);
                        }
                        // spop_info is dereferenced without a null check.
                        spop_info = content.getSpop_info();
                        // Either the ticket card or the comment card is shown, never both; the
                        // price is prefixed with the yuan sign.
                        if (TextUtils.isEmpty(spop_info.getId())){
                            layoutPiao.setVisibility(View.GONE);
                            layoutPinglun.setVisibility(View.VISIBLE);
                        }else {
                            layoutPiao.setVisibility(View.VISIBLE);
                            layoutPinglun.setVisibility(View.GONE);
                            tvMemberPrice.setText("￥"+spop_info.getMember_price());
                            tvShopName.setText(spop_info.getShop_name());
                        }


                        content.getPraise_num();
                        // The follow button is visible only while the viewer is not following
                        // ("0"); INVISIBLE keeps its space in the layout.
                        if ("0".equals(content.getAttention())){
                            tv_guanzhu.setVisibility(View.VISIBLE);
                        }else {
                            tv_guanzhu.setVisibility(View.INVISIBLE);
                        }

                        if (!TextUtils.isEmpty(sys_time)) {
                            tv_date.setText(sys_time);
                        }
                        if (!TextUtils.isEmpty(head_img)) {
                            Glide.with(GcVideoXiangQingActivityTwo.this).load(head_img).into(cv_head);
                        }
                        if (!TextUtils.isEmpty(title)) {
                            tv_content.setText(title);
                        }

                        String infomation = content.getInfomation();
                        if (!TextUtils.isEmpty(infomation)) {
                            tv_content_expandable.setContent(infomation);
                        }

                        // With a URL the video view is attached and started; without one, the
                        // early return below also skips the distance and place listeners.
                        if (!TextUtils.isEmpty(video_url)) {
                            // Asks the preload manager for the URL; the returned value is not
                            // used, and the view is given the original URL.
                            PreloadManager.getInstance(GcVideoXiangQingActivityTwo.this)
                                    .getPlayUrl(video_url);
                            mVideoView.setUrl(video_url);
                            // The TikTok overlay is attached to the controller before playback
                            // starts.
                            mController.addControlComponent(tiktok_View, true);
                            // Index 0 puts the video beneath the container's other children.
                            mPlayerContainer.addView(mVideoView, 0);
                            mVideoView.start();
                        }
                        if (!TextUtils.isEmpty( nick_name)) {
                            tv_name.setText("@" +  nick_name);
                        }
                        // A praise value of "0" shows the unliked icon; anything else, including
                        // null, shows the liked one.
                        if ("0".equals(praise)){
                            iv_zan_number.setImageResource(R.mipmap.sp_content_zan);
                        }else {
                            iv_zan_number.setImageResource(R.mipmap.sp_content_zan_select);
                        }

                        // Everything after this needs a video URL.
                        if (TextUtils.isEmpty(video_url))
                        {
                            return;
                        }
                        // Also starts the Jzvd-based player from the layout.
                        player.startVideoAfterPreloading();

                        // Both branches hide the distance row; the text is still set when a
                        // distance is present.
                        if (!TextUtils.isEmpty(content.getDistance())) {
                            tv_juli.setText(""+content.getDistance());
                            ll_juli.setVisibility(View.GONE);
                        }else {
                            ll_juli.setVisibility(View.GONE);
                        }

                        // Opens navigation to the place coordinates, passing the second
                        // space-separated token of the distance string twice; a string without a
                        // space would throw here.
                        ll_juli.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                AppUtils.getDiaLocation(GcVideoXiangQingActivityTwo.this, content.getSc_spot_latitude(), content.getSc_spot_longitude(),
                                        "" + content.getDistance().split(" ")[1], "" + content.getDistance().split(" ")[1]);
                            }
                        });


                        // Same visibility rule as above, applied again after playback starts.
                        if (!TextUtils.isEmpty(content.getSc_spot_title())) {
                            tv_dizhiming.setText(""+content.getSc_spot_title());
                            ll_daohang_qu.setVisibility(View.VISIBLE);
                        }else {
                            ll_daohang_qu.setVisibility(View.GONE);
                        }

                        // Replaces the activity's click handling for this row: the place type is
                        // re-queried from the server before choosing which detail screen to open.
                        ll_daohang_qu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> map = new HashMap<>();
                                map.put("content_id", video_id);

                                // Only content_id is sent; errors are ignored, so a failed lookup
                                // opens nothing.
                                HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/content_type_id", map, TypeIdBean.class, new RequestCallBack<TypeIdBean>() {
                                    @Override
                                    public void requestSuccess(TypeIdBean json) {

                                        if (json.getCode() == 200) {
                                            // This local type_id shadows the field, so the field
                                            // from the detail response is neither used nor
                                            // changed.
                                            String type_id = json.getType_id();
                                            if ("1".equals(type_id)) {
                                                Intent intent = new Intent(GcVideoXiangQingActivityTwo.this, SightSpotContentActivity.class);
                                                intent.putExtra("id", content.getSpot_id());
                                                startActivity(intent);
                                            }else if ("3".equals(type_id)) {
                                                Intent intent = new Intent(GcVideoXiangQingActivityTwo.this, HotelContentActivity.class);
                                                intent.putExtra("id", content.getSpot_id());
                                                startActivity(intent);
                                            }else if ("2".equals(type_id)) {
                                                Intent intent = new Intent(GcVideoXiangQingActivityTwo.this, NewFoodContentActivity.class);
                                                intent.putExtra("id", content.getSpot_id());
                                                startActivity(intent);
                                            }
                                        }

                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {

                                    }
                                });

                            }
                        });
                    }
                }

                // Failures are ignored; the screen stays as it was.
                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }
    }
    /***请求网络*/
    private void getRemarkListDataFromNet(String id) {
        // Fetches the comment tree for the post and rebuilds datas and the sheet from it.
        if (true == AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("like_type", "1");
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Call/detalisDetailComment", map, CommonRemarkBean.class, new RequestCallBack<CommonRemarkBean>() {
                @Override
                public void requestSuccess(CommonRemarkBean json) {
                    // Only a 200 code with a non-null content list replaces the current comments.
                    if (200 == json.getCode()) {
                        List<CommonRemarkBean.ContentBean> remarkcontent = json.getContent();
                        // A null list leaves the current comments and count untouched.
                        if (null != remarkcontent) {
                            // remarkNum counts top-level comments only, not replies.
                            remarkNum=remarkcontent.size();
                            tv_pinglunshu1.setText("评论"+remarkNum+"条");

                            // Clearing first means the server list fully replaces any locally
                            // added comments.
                            datas.clear();

                            for (int i = 0; i < remarkcontent.size(); i++) {
                                CommonRemarkBean.ContentBean contentBean = remarkcontent.get(i);
                                // Each server comment becomes a FirstLevelBean; like counts always
                                // start at 0 because the response fields used here carry none.
                                FirstLevelBean firstLevelBean = new FirstLevelBean();
                                firstLevelBean.setUserName(contentBean.getNick_name());
                                firstLevelBean.setId(""+contentBean.getId());
                                firstLevelBean.setUserId(contentBean.getUser_id());
                                firstLevelBean.setHeadImg(contentBean.getHead_img());
                                firstLevelBean.setCreateTime(contentBean.getComment_time());
                                firstLevelBean.setContent(contentBean.getComment_name());
                                // Without a second_comment list the bean gets no reply list from
                                // here.
                                firstLevelBean.setLikeCount(0);
                                List<CommonRemarkBean.ContentBean.SecondCommentBean> second_comment = contentBean.getSecond_comment();
                                // Replies are copied into SecondLevelBeans, keeping the parent id
                                // as first_id.
                                if (second_comment != null) {
                                    List<SecondLevelBean> secondLevelBeans = new ArrayList<>();
                                    for (int j = 0; j < second_comment.size(); j++) {
                                        SecondLevelBean secondLevelBean = new SecondLevelBean();
                                        secondLevelBean.setUserName(second_comment.get(j).getNick_name());
                                        secondLevelBean.setId(""+second_comment.get(j).getSecond_comment_id());
                                        secondLevelBean.setHeadImg(second_comment.get(j).getHead_img());
                                        secondLevelBean.setUserId(second_comment.get(j).getUser_id());

                                        // A reply that names a second user (nick_name_B) is marked
                                        // as a reply to that user; otherwise isReply is 0.
                                        String nick_name_B = second_comment.get(j).getNick_name_B();
                                        if (!TextUtils.isEmpty(nick_name_B)) {
                                            secondLevelBean.setReplyUserName(nick_name_B);
                                            secondLevelBean.setIsReply(1);
                                        } else {
                                            secondLevelBean.setIsReply(0);
                                        }


                                        // The prefixed "" turns a null id into the string "null".
                                        secondLevelBean.setFirst_id(""+second_comment.get(j).getFirst_id());
                                        secondLevelBean.setCreateTime(second_comment.get(j).getComment_time());
                                        secondLevelBean.setContent(second_comment.get(j).getComment());
                                        secondLevelBean.setLikeCount(0);
                                        secondLevelBeans.add(secondLevelBean);
                                    }
                                    firstLevelBean.setSecondLevelBeans(secondLevelBeans);
                                }
                                // Inserting at index 0 leaves datas in the reverse of the server's
                                // order.
                                datas.add(0, firstLevelBean);
                                // The list is flattened, the adapter notified and the list
                                // scrolled to the top on every iteration, not once after the loop.
                                dataSort(0);
                                bottomSheetAdapter.notifyDataSetChanged();
                                rv_dialog_lists.scrollToPosition(0);
                            }
                        }
                    }
                }
                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });

        } else {
            // Only this request tells the user when there is no connection.
            ToastUtil.toastShortMessage("请检查网络连接！！！");
        }
    }
    /**
     * Reloads the details after a like without touching the video: it refreshes the header fields,
     * the icons and the comment count, but never calls setUrl or start.
     */
    private void getDataFromNetUnrefreshVideo() {

        // Same early exit as getDataFromNet when no id was passed.
        if (TextUtils.isEmpty(video_id)) {
            return;
        }
        if (true == AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("device_id", AppUtils.getId(GcVideoXiangQingActivityTwo.this));
            map.put("pager", "1");
            map.put("content_id", ("" + video_id));
            map.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/video/show_circle_map_info", map, GuangChangXiangQingBean.class, new RequestCallBack<GuangChangXiangQingBean>() {
                @Override
                public void requestSuccess(GuangChangXiangQingBean json) {

                    if (200 == json.getCode()) {
                        // A local variable shadows the field, so the stored content bean keeps its
                        // earlier values, including its collect flag.
                        GuangChangXiangQingBean.ContentBean content = json.getContent();

                        address = content.getAddress();

                        head_img = content.getHead_img();

                        video_url = content.getVideo_url();
                        video_img = content.getVideo_img();
                        // The refreshed praise value decides what the next like request sends.
                        praise = content.getPraise();

                        String sys_time = content.getSys_time();
                        title = content.getTitle();
                        nick_name = content.getNick_name();
                        follower_id = content.getFollower_id();
                        if ("0".equals(content.getCollect())) {
                            iv_collection_number.setImageResource(R.mipmap.icon_collection_no);
                        }else {
                            iv_collection_number.setImageResource(R.mipmap.icon_collection_ok);
                        }

                        content.getPraise_num();



                        // The count here comes from the detail's comment_list and may differ from
                        // remarkNum, which is left unchanged.
                        if (content.getComment_list()==null || content.getComment_list().size() == 0){
                            tv_pinglunshu1.setText("评论" + 0 + "条");
                        }else {
                            tv_pinglunshu1.setText("评论" + content.getComment_list().size() + "条");
                        }
                        if (!TextUtils.isEmpty(sys_time)) {
                            tv_date.setText(sys_time);
                        }
                        if (!TextUtils.isEmpty(head_img)) {
                            Glide.with(GcVideoXiangQingActivityTwo.this).load(head_img).into(cv_head);
                        }
                        String infomation = content.getInfomation();
                        if (!TextUtils.isEmpty(infomation)) {
                            tv_content_expandable.setContent(infomation);
                        }

                        if (!TextUtils.isEmpty( nick_name)) {
                            tv_name.setText("@" +  nick_name);
                        }
                        if ("0".equals(praise)){
                            iv_zan_number.setImageResource(R.mipmap.sp_content_zan);
                        }else {
                            iv_zan_number.setImageResource(R.mipmap.sp_content_zan_select);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }

    }
    @Override
    public void onBackPressed() {
        // If the Jzvd player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player instance before pausing, so leaving the screen stops
        // playback.
        Jzvd.releaseAllVideos();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The sheet never requests another page; load-more ends once datas reaches totalCount and
     * otherwise just completes.
     */
    @Override
    public void onLoadMoreRequested() {
        // With totalCount 22, 22 or more top-level comments end load-more with the footer hidden;
        // fewer only mark the attempt as complete.
        if (datas.size() >= totalCount) {
            bottomSheetAdapter.loadMoreEnd(true);
        } else {
            bottomSheetAdapter.loadMoreComplete();
        }
    }
    /**
     * Follows the post author as the current user; nothing happens without a connection or an
     * author id.
     */
    private void guanzhu(String follower_id) {
        if (true == AppUtils.IsHaveInternet(App.context)) {
            if (!TextUtils.isEmpty(follower_id)) {
                Map<String, String> map = new HashMap<>();
                map.put("follower_id", follower_id);
                // The current user is sent as fans_id and the author as follower_id.
                map.put("fans_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/followUser", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                    @Override
                    public void requestSuccess(CallSuccessBean json) {
                        // Success only hides the follow button; other codes and errors are silent.
                        if (200 == json.getCode()) {
                            tv_guanzhu.setVisibility(View.INVISIBLE);
                        }
                    }
                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
            }
        }
    }
    /**
     * Toggles the like on the post; the mainId parameter is sent, but the early exit checks the
     * video_id field.
     */
    private void contentDianZan(String mainId) {
        if (TextUtils.isEmpty(video_id)) {
            return;
        }
        if (true == AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("device_id", AppUtils.getId(GcVideoXiangQingActivityTwo.this));
            map.put("like_type", "1");
            map.put("main_id", mainId);
            map.put("user_id", PrefUtils.getParameter("user_id"));
            // Sends "0" to remove the like when praise is "1", and "1" otherwise.
            map.put("status", "1".equals(praise) ? "0" : "1");
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/praise", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                @Override
                public void requestSuccess(CallSuccessBean json) {
                    if (200 == json.getCode()) {
                        // On success the server message is shown as a toast.
                        click_button = true;
                        ToastUtil.toastShortMessage("" + json.getMsg());
                        // The refreshed praise value changes the icon and decides the next toggle;
                        // playback is not restarted.
                        getDataFromNetUnrefreshVideo();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                }
            });
        }
    }



}
