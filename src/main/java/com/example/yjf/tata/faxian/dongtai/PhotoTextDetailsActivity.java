/*
 * Shows one photo-and-text post, chosen by the "content_id" extra: the author row, an image
 * banner, title and body, location, a linked place card, an optional goods or ticket card,
 * like/collect/comment counters, and a paged comment list. initView reads the extras and wires the
 * comment list. initData sets up the banner and starts two independent requests. getData fills the
 * post fields and release_info; getDataFromNet fills the comment list, content and the author id.
 * Both requests share the pager counter with the pull-to-refresh, load-more and retry handlers.
 * Click handlers read release_info, content and spop_info, and like and collect changes are posted
 * on EventBus after the server accepts them.
 */
package com.example.yjf.tata.faxian.dongtai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.banner.PhotoTextDetailsSampleAdapter;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.MyTrendsEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.CommentDialog;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.bean.FansInfoBean;
import com.example.yjf.tata.faxian.bean.GuangChangXiangQingBean;
import com.example.yjf.tata.faxian.bean.PhotoTextDetailsBean;
import com.example.yjf.tata.faxian.bean.PhotoTextDetailsPraiseBean;
import com.example.yjf.tata.faxian.bean.ReleaseRecordNumBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.pop.DongTaiMoreActionUtils;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoTextDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.cl_title)
    androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @BindView(R.id.civ_head_image)
    CustomShapeImageView civHeadImage;
    /**
     * Follow button; getData's fansinfo callback decides its visibility, and guanzhu hides it
     * after a successful follow.
     */
    @BindView(R.id.btn_guanzhu)
    ShadowLayout btnGuanzhu;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mainbody)
    TextView tvMainbody;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    //关联景区名称
    @BindView(R.id.sightspot_name)
    TextView sightspotName;
    /**
     * Goods or ticket card; getData shows it in place of layoutPinglun when spop_info carries an
     * id.
     */
    @BindView(R.id.layout_piao)
    ShadowLayout layoutPiao;
    /**
     * Like button; initView makes it unclickable, the first getData response re-enables it, and
     * contentPraise disables it again while its request is running.
     */
    @BindView(R.id.ll_dianzan)
    LinearLayout llDianzan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.iv_dianzan_state)
    ImageView ivDianzanState;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.iv_collect_state)
    ImageView ivCollectState;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.bootom_layout)
    LinearLayout bootomLayout;
    /**
     * Carousel fed with the comma-separated multi_graph URLs; getData hides it together with
     * indicatorView when that string is empty.
     */
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.indicator_view)
    IndicatorView indicatorView;
    /**
     * Image of the linked place, loaded from gl_img in getData.
     */
    @BindView(R.id.civ_link_image)
    CustomShapeImageView civLinkImage;
    @BindView(R.id.tv_ganxingqu)
    TextView tvGanxingqu;

    @BindView(R.id.tv_gv_content)
    TextView tvGvContent;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.layout_pinglun)
    ShadowLayout layoutPinglun;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Linked place card; it is visible only when gl_title is non-empty, and its click routes by
     * release_info's type_id.
     */
    @BindView(R.id.sl_jingqu_link)
    ShadowLayout slJingquLink;
    /**
     * Both sl_zhibo views share the head image's click case, which opens the author's profile.
     */
    @BindView(R.id.sl_zhibo1)
    ShadowLayout slZhibo1;
    @BindView(R.id.sl_zhibo2)
    ShadowLayout slZhibo2;
    /**
     * Location card; it is hidden when the post has no address, even if a distance is present.
     */
    @BindView(R.id.sl_location)
    ShadowLayout slLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Renders comment rows; page 1 replaces its data, later pages append to it.
     */
    private CommentAdapter commentAdapter;
    /**
     * Post details from the release_info response; it stays null until the first successful
     * getData and is read by the collect, more-actions, follow, linked-place and onEvent code.
     */
    private PhotoTextDetailsBean.ListBean release_info;
    /**
     * Post data from the comments response; its praise flag, not release_info's, decides which
     * status contentPraise sends.
     */
    private GuangChangXiangQingBean.ContentBean content;
    /**
     * Linked goods or ticket; an empty id means there is none, and the layout_piao click does
     * nothing in that case.
     */
    private PhotoTextDetailsBean.ListBean.SpopInfoBean spop_info;
    private List<GuangChangXiangQingBean.ContentBean.CommentListBean> list = new ArrayList<>();
    /**
     * The page-1 comment list as last received; later pages are appended to the adapter only.
     */
    private List<GuangChangXiangQingBean.ContentBean.CommentListBean> comment_list;
    private String content_id;
    /**
     * head_img, nick_name and send_time come from the intent so the author row can be drawn before
     * the network answers; the one-argument forward leaves them null.
     */
    private String head_img;
    private String nick_name;
    private String send_time;
    /**
     * Author id used to open the profile; it starts empty, so profile clicks do nothing until
     * getDataFromNet succeeds.
     */
    private String faburen_user_id = "";
    /**
     * Loading/content/error wrapper around llContent; only getData's outcome switches it.
     */
    private LoadingLayout wrap;
    /**
     * 1-based comment page number, also sent by getData. Load-more increments it before the
     * request, and a failed page above 1 rolls it back, so the next load-more asks for the same
     * page again.
     */
    private int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_photo_text_details;
    }

    @Override
    protected void initView() {
        // Binds the annotated fields against the layout held in the base class's view field.
        ButterKnife.bind(this, view);
        // Pads llTopLayout below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(llTopLayout).statusBarDarkFont(true).init();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        content_id = getIntent().getStringExtra("content_id");
        head_img = getIntent().getStringExtra("head_img");
        nick_name = getIntent().getStringExtra("nick_name");
        send_time = getIntent().getStringExtra("send_time");
        // The adapter is created here; recyclerView only gets it at the end of this method, after
        // its empty view is set.
        commentAdapter = new PhotoTextDetailsActivity.CommentAdapter(R.layout.shuoche_pl_item);
        // The like button stays inert until getData answers, so a tap cannot arrive before the
        // post is loaded.
        llDianzan.setClickable(false);
        // Glide loads the avatar without the memory cache but with full disk caching.
        if (!TextUtils.isEmpty(head_img)) {
            Glide.with(this).load(head_img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civHeadImage);
        }
        if (!TextUtils.isEmpty(nick_name)) {
            tvNickname.setText(nick_name);
        }
        if (!TextUtils.isEmpty(send_time)) {
            tvSendTime.setText(send_time);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This empty view is shown by the adapter while it holds no comments; the button inside it
        // opens the same comment dialog as the ll_pingjia click.
        View noView = LayoutInflater.from(this).inflate(R.layout.no_comment_view, null);
        commentAdapter.setEmptyView(noView);
        ShadowLayout btnPinglun = noView.findViewById(R.id.btn_pinglun);
        btnPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commenting requires login; otherwise the login screen opens instead of the
                // dialog.
                if (AppUtils.IsLogin()) {
                    showCommentDialog();
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
            }
        });
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Unregisters the subscription made in initView.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers MyTrendsEvent posts here, including the one posted by this activity's own
     * collect click. For a collect-toggle message with a matching id, release_info takes the new
     * flag, the icon follows it, and the counters are fetched again. Storing the flag means the
     * next collect click sends the opposite status.
     */
    public void onEvent(MyTrendsEvent messageEvent) {
        if (TextUtils.equals("收藏或取消", messageEvent.getMsg())) {
            if (messageEvent.getTrandsID().equals(content_id)) {
                release_info.setCollect(messageEvent.getCollect());
                // Any value other than "0", null included, counts as collected.
                if ("0".equals(release_info.getCollect())) {
                    ivCollectState.setSelected(false);
                } else {
                    ivCollectState.setSelected(true);
                }
                zanCollextCommentNum();
            }
        }
    }

    /**
     * Concatenating with "" turns a null id into the text "null". FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity Context start this screen.
     */
    public static void forward(Context mContext, String content_id) {
        Intent intent = new Intent(mContext, PhotoTextDetailsActivity.class);
        intent.putExtra("content_id", "" + content_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Carries the author row fields so initView can show them at once; nick_name and send_time are
     * passed as given, while the id and avatar are string-concatenated.
     */
    public static void forward(Context mContext, String content_id, String headImg, String nickName, String send_time) {
        Intent intent = new Intent(mContext, PhotoTextDetailsActivity.class);
        intent.putExtra("content_id", "" + content_id);
        intent.putExtra("head_img", "" + headImg);
        intent.putExtra("nick_name", nickName);
        intent.putExtra("send_time", send_time);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Configures the carousel; the chain must end with create(). The
        // PhotoTextDetailsSampleAdapter set here renders the URL list that getData later passes to
        // refreshData.
        bannerView.setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(4)).setAutoPlay(true).setCanLoop(true).setIndicatorSlideMode(4).setIndicatorVisibility(View.GONE)
                .setIndicatorView(indicatorView)
                .setIndicatorGravity(0)
                .setLifecycleRegistry(getLifecycle())
                .setRoundCorner(BannerUtils.dp2px(0))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderColor(
                        ContextCompat.getColor(PhotoTextDetailsActivity.this, R.color.black000000),
                        ContextCompat.getColor(PhotoTextDetailsActivity.this, R.color.titlePink))
                .setIndicatorSliderWidth(
                        getResources().getDimensionPixelOffset(R.dimen.dp_8),
                        getResources().getDimensionPixelOffset(R.dimen.dp_20))
                .setOnPageClickListener((page, position) -> {
                })
                .setAdapter(new PhotoTextDetailsSampleAdapter(this))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    //设置banner某页被点击的监听
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // getData() returns the URL list last given to refreshData, so the
                        // full-screen preview opens at the tapped page with all images available
                        // to swipe.
                        ArrayList viewpagerlist = (ArrayList) bannerView.getData();
                        ImagePreview
                                .getInstance()
                                .setContext(PhotoTextDetailsActivity.this)
                                .setIndex(position) //设置当前位置
                                //设置图片地址
                                .setImageList(viewpagerlist)
                                .start();
                    }
                })
                .create();
        // The two requests run independently and either may answer first; refresh, retry and
        // load-more all go through the same pager field.
        getData();
        getDataFromNet();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches only the next comment page; the post details are not reloaded.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and re-enables load-more before reloading both the
                // comments and the post.
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
                getData();
            }
        });
        // The more-actions button stays hidden until getData succeeds, because itemRightMoreAction
        // reads release_info.
        ivBtnMore.setVisibility(View.GONE);
        wrap = LoadingLayout.wrap(llContent);
        wrap.showLoading();
        // Retry resets the paging exactly as a pull-to-refresh does.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
                getData();
            }
        });
    }

    /**
     * Fetches the post with the device id, the current pager, the reader's id and the stored
     * coordinates ("x" sent as longitude, "y" as latitude). On success it fills the author row,
     * banner, texts, location, linked place, like and collect icons and the goods card, then
     * starts a fansinfo request for the follow button. Counter texts come from
     * zanCollextCommentNum, which is queued right after this request without waiting for it.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AppUtils.getId(this));
        map.put("pager", "" + pager);
        map.put("content_id", content_id);
        map.put("type", "1");
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("longitude", PrefUtils.getParameter("x"));
        map.put("latitude", PrefUtils.getParameter("y"));
        HttpUtils.postHttpMessage("http://api.backend.example:99/api/Release/release_info", map, PhotoTextDetailsBean.class, new RequestCallBack<PhotoTextDetailsBean>() {
            @Override
            public void requestSuccess(PhotoTextDetailsBean json) {
                // Either a refresh or a load-more may have triggered this request, so both
                // indicators are finished.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The like button is re-enabled on any successful response, whatever its code.
                llDianzan.setClickable(true);
                if (json.getCode() == 200) {
                    tvSendTime.setText(json.getList().getSys_time() + "发布");
                    tvBrowse.setText(json.getList().getBrowse() + "阅读");
                    // The avatar is reloaded only when the server's URL differs from the one
                    // passed in the intent, which initView has already shown.
                    if (TextUtils.equals(head_img, json.getList().getHead_img())) {

                    } else {
                        Glide.with(PhotoTextDetailsActivity.this).load(json.getList().getHead_img()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(civHeadImage);
                    }
                    if (TextUtils.equals(head_img, json.getList().getGl_img())) {

                    } else {
                        Glide.with(PhotoTextDetailsActivity.this).load(json.getList().getGl_img()).into(civLinkImage);
                    }
                    tvNickname.setText(json.getList().getNick_name());
                    ivBtnMore.setVisibility(View.VISIBLE);
                    wrap.showContent();
                    // From here on, release_info is set for the click handlers, the more-actions
                    // button and onEvent.
                    release_info = json.getList();

                    // An empty multi_graph hides the carousel and its indicator. Otherwise the
                    // string is split on commas, so "a.jpg,b.jpg" gives two pages.
                    if (TextUtils.isEmpty(release_info.getMulti_graph())) {
                        bannerView.setVisibility(View.GONE);
                        indicatorView.setVisibility(View.GONE);
                    } else {
                        bannerView.setVisibility(View.VISIBLE);
                        indicatorView.setVisibility(View.VISIBLE);
                        List<String> list = Arrays.asList(release_info.getMulti_graph().split(","));
                        bannerView.refreshData(list);
                    }
                    tvTitle.setText(json.getList().getTitle());
                    // Title and body views collapse when their text is empty, so no blank gap is
                    // left.
                    tvTitle.setVisibility(TextUtils.isEmpty(json.getList().getTitle()) ? View.GONE : View.VISIBLE);
                    tvMainbody.setText(json.getList().getInfomation());
                    tvMainbody.setVisibility(TextUtils.isEmpty(json.getList().getInfomation()) ? View.GONE : View.VISIBLE);
                    // The address gets " · distance" appended only when a distance exists. For
                    // example, "Lake Park" with "1.2km" becomes "Lake Park · 1.2km", and with no
                    // distance it stays "Lake Park".
                    tvLocation.setText(json.getList().getAddress() + (TextUtils.isEmpty(json.getList().getDistance()) ? "" : " · " + json.getList().getDistance()));
                    slLocation.setVisibility(TextUtils.isEmpty(json.getList().getAddress()) ? View.GONE : View.VISIBLE);
                    sightspotName.setText(json.getList().getGl_title());
                    slJingquLink.setVisibility(TextUtils.isEmpty(json.getList().getGl_title()) ? View.GONE : View.VISIBLE);
                    // Score and browse text are joined by two spaces, for example "4.8  120". When
                    // the score is empty, only the browse text is shown.
                    tvGanxingqu.setText(TextUtils.isEmpty(json.getList().getGl_score()) ? json.getList().getGl_browse() : json.getList().getGl_score() + "  " + json.getList().getGl_browse());
                    // As with collect, any praise value other than "0" shows the liked state.
                    if ("0".equals(release_info.getPraise())) {
                        ivDianzanState.setSelected(false);
                    } else {
                        ivDianzanState.setSelected(true);
                    }
                    if ("0".equals(release_info.getCollect())) {
                        ivCollectState.setSelected(false);
                    } else {
                        ivCollectState.setSelected(true);
                    }
                    // Asks whether the reader follows the author. The follow button appears only
                    // for code 200 with fansinfo "0"; any other answer or a failure hides it.
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("user_id", PrefUtils.getParameter("user_id"));
                    map1.put("fans_id", release_info.getUser_id());
                    HttpUtils.postHttpMessage("http://api.backend.example:99/api/Home/fansinfo", map1, FansInfoBean.class, new RequestCallBack<FansInfoBean>() {
                        @Override
                        public void requestSuccess(FansInfoBean json) {
                            if (json.getCode() == 200 && "0".equals(json.getFansinfo())) {
                                btnGuanzhu.setVisibility(View.VISIBLE);
                            } else {
                                btnGuanzhu.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            btnGuanzhu.setVisibility(View.GONE);
                        }
                    });

                    // A goods card is shown only when spop_info has an id. In that case the
                    // comment button is hidden, and the price is prefixed with a currency sign.
                    spop_info = json.getList().getSpop_info();
                    if (TextUtils.isEmpty(spop_info.getId())) {
                        layoutPiao.setVisibility(View.GONE);
                        layoutPinglun.setVisibility(View.VISIBLE);
                    } else {
                        layoutPiao.setVisibility(View.VISIBLE);
                        layoutPinglun.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(spop_info.getShop_img()))
                            Glide.with(PhotoTextDetailsActivity.this).load(spop_info.getShop_img()).into(civPiaoImg);
                        tvMemberPrice.setText("￥" + spop_info.getMember_price());
                        tvShopName.setText(spop_info.getShop_name());
                    }
                } else {
                    // A non-200 code shows the error state with retry, hides the more-actions
                    // button and toasts the server's message.
                    wrap.showError();
                    ivBtnMore.setVisibility(View.GONE);
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network failure leaves release_info as it was and shows the retry view.
                wrap.showError();
                ivBtnMore.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.show("连接服务器失败");
            }
        });
        // Queued in parallel with the post request, so the counters may update before or after the
        // rest of the post.
        zanCollextCommentNum();
    }

    /**
     * Fetches one page of comments. Page 1 replaces the adapter's data, and later pages append to
     * it. Each success also sets faburen_user_id and content, which the profile and like clicks
     * need. On a non-200 code or a failure, a pager above 1 is decremented, so the next load-more
     * retries the same page, and a page-1 failure keeps the shown list.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", AppUtils.getId(this));
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("pager", "" + pager);
        map.put("content_id", content_id);
        HttpUtils.postHttpMessage("http://api.backend.example:99/api/video/show_circle_map_info", map, GuangChangXiangQingBean.class, new RequestCallBack<GuangChangXiangQingBean>() {
            @Override
            public void requestSuccess(GuangChangXiangQingBean json) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (json.getCode() == 200) {
                    // The follower_id of the comments response is used as the author id for
                    // profile clicks.
                    faburen_user_id = json.getContent().getFollower_id();
                    content = json.getContent();
                    if (pager == 1) {
                        comment_list = content.getComment_list();
                        commentAdapter.setNewData(comment_list);
                    } else {
                        commentAdapter.addData(content.getComment_list());
                    }
                } else if (pager > 1) {
                    pager--;
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                if (pager > 1) {
                    pager--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.show("连接服务器失败");
            }
        });
        // The counters are refreshed again, so a new comment shows up in the comment count.
        zanCollextCommentNum();
    }

    /**
     * ButterKnife routes taps on every listed id to this method.
     */
    @OnClick({R.id.civ_head_image, R.id.btn_guanzhu, R.id.iv_btn_more, R.id.ll_dianzan, R.id.sl_zhibo2, R.id.ll_pingjia, R.id.sl_zhibo1, R.id.sl_location,
            R.id.sl_jingqu_link, R.id.layout_piao, R.id.tv_location, R.id.tv_gv_content, R.id.ll_common_back, R.id.ll_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                PhotoTextDetailsActivity.this.finish();
                break;
            case R.id.btn_guanzhu:
                if (AppUtils.IsLogin()) {
                    guanzhu();
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.layout_piao:
                // An empty spop_info id makes the tap do nothing. Type "1" opens the goods screen
                // with the goods id and this post's id, type "2" opens ticket time selection with
                // the id and ticket_id, and other types are ignored.
                if (TextUtils.isEmpty(spop_info.getId())) {

                } else {
                    if ("1".equals(spop_info.getType())) {
                        Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                        intent.putExtra("goods_id", "" + spop_info.getId());
                        intent.putExtra("content_id", content_id);
                        startActivity(intent);
                    } else if ("2".equals(spop_info.getType())) {
                        YuYueTicketTimeSelectedActivity.forward(PhotoTextDetailsActivity.this, false, spop_info.getId(), spop_info.getTicket_id(), 0);
                    }
                }
                break;
            case R.id.tv_location:
            // Both location views share one handler.
            case R.id.sl_location:
                goToZhouBian();
                break;
            case R.id.tv_gv_content:
            case R.id.ll_pingjia:
                if (AppUtils.IsLogin()) {
                    showCommentDialog();
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.sl_zhibo1:
            case R.id.sl_zhibo2:
            case R.id.civ_head_image:
                // Profile taps do nothing until getDataFromNet has supplied the author id.
                if (!TextUtils.isEmpty(faburen_user_id))
                    UserDetailsActivity.goTo(PhotoTextDetailsActivity.this, "" + faburen_user_id);
                break;
            case R.id.iv_btn_more:
                itemRightMoreAction();
                break;
            case R.id.ll_dianzan:
                contentPraise();
                break;
            // Waits for release_info, since the status to send comes from its collect flag.
            case R.id.ll_collect:
                if (release_info == null) {
                    break;
                }
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("device_id", AppUtils.getId());
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("main_id", content_id);
                map.put("like_type", "1");
//              1  收藏   0 取消收藏
                map.put("status", !"0".equals(release_info.getCollect()) ? "0" : "1");
                HttpUtils.postHttpMessage("http://api.backend.example:99/api/Home/collect", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // On 200 the icon flips and a MyTrendsEvent with the new flag is posted.
                        // This activity receives that event in onEvent, which stores the flag in
                        // release_info and reloads the counters.
                        if (json.getCode() == 200) {
                            MyTrendsEvent messageEvent = new MyTrendsEvent("收藏或取消", content_id);
                            if ("0".equals(release_info.getCollect())) {
                                messageEvent.setCollect("1");
                                ivCollectState.setSelected(true);
                            } else {
                                messageEvent.setCollect("0");
                                ivCollectState.setSelected(false);
                            }
                            EventBus.getDefault().post(messageEvent);
                        }
                        // The server's message is toasted for every response code.
                        ToastUtils.show(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        ToastUtils.show("连接服务器失败!");
                    }
                });
                break;
            // type_id "1", "2" and "3" open the sight spot, food and hotel detail screens with
            // spot_id; other values do nothing.
            case R.id.sl_jingqu_link:
                if ("1".equals(release_info.getType_id())) {
                    //景点
                    goToJingDianDetail(release_info.getSpot_id());
                } else if ("2".equals(release_info.getType_id())) {
                    //餐饮
                    goToCanYinDetail(release_info.getSpot_id());
                } else if ("3".equals(release_info.getType_id())) {
                    //住宿
                    goToHotelDetail(release_info.getSpot_id());
                }
                break;
        }
    }

    /**
     * Sends the post author as follower_id and the reader as fans_id. Only a 200 response hides
     * the follow button, and the server's message is toasted either way.
     */
    private void guanzhu() {
        Map<String, String> map = new HashMap<>();
        map.put("follower_id", release_info.getUser_id());
        map.put("fans_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.backend.example:99/api/Home/followUser", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                if (json.getCode() == 200) {
                    btnGuanzhu.setVisibility(View.GONE);
                }
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("服务器内部错误");
            }
        });
    }

    /**
     * Fetches the like, collect and comment counts as strings into the three counter views. A
     * non-200 code or a failure leaves the previous texts. It is called from getData,
     * getDataFromNet and onEvent.
     */
    public void zanCollextCommentNum() {
        Map<String, String> map = new HashMap<>();
        map.put("content_id", content_id);
        HttpUtils.postHttpMessage("http://api.backend.example:99/api/Release/record_num", map, ReleaseRecordNumBean.class, new RequestCallBack<ReleaseRecordNumBean>() {
            @Override
            public void requestSuccess(ReleaseRecordNumBean json) {
                if (200 == json.getCode()) {
                    tvZanNum.setText(json.getList().getPraise());
                    tvCollectNum.setText(json.getList().getCollect());
                    tvPingjiaNum.setText(json.getList().getComment());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Opens the share and more-actions panel for logged-in users. The share link is the share page
     * address plus the post id plus the suffix from getBiHuan, called here with type "2" and no
     * video. With a forward id the suffix points to the forwarded photo-text screen; without one
     * it points to this screen.
     */
    private void itemRightMoreAction() {
        if (AppUtils.IsLogin()) {
            String multi_graph = release_info.getMulti_graph();
            String head_img = release_info.getHead_img();
            String title = release_info.getTitle();
            String follower_id = release_info.getFollower_id();
            String forward_info_id = release_info.getForward_info_id();
            String forward_user_id = release_info.getForward_user_id();
            String address = release_info.getAddress();
            String nick_name = release_info.getNick_name();
            String biHuan = getBiHuan(forward_info_id, "2", "", follower_id);

            if (!TextUtils.isEmpty("" + content_id)) {
                String picture_video_type;
                // A non-empty multi_graph sets type "2" and uses its first URL as the cover, so
                // "a.jpg,b.jpg" gives "a.jpg". Otherwise the type becomes "0" and the author
                // avatar stays the cover.
                if (!TextUtils.isEmpty(multi_graph)) {
                    //多张图片
                    picture_video_type = "2";
                    // A value without commas becomes a one-element array, so split[0] is the whole
                    // string.
                    String[] split = multi_graph.contains(",") ? multi_graph.split(",") : new String[]{multi_graph};
                    head_img = split[0];
                } else if (!TextUtils.isEmpty("")) {
                    //单张图片或者视频
                    picture_video_type = "1";
                    head_img = "";
                } else {
                    //未分享任何标注，则认为为文字分享
                    picture_video_type = "0";
                }
                String collect = release_info.getCollect();
                // Carries the collect flag and post id into the action panel.
                DongTaiBean.ContentBean.CirclelistBean circleListBean = new DongTaiBean.ContentBean.CirclelistBean();
                circleListBean.setCollect(collect);
                circleListBean.setContent_id(content_id);
                // The titled call uses the post title, or a "from <nick_name>" text when the title
                // is empty. Its description is the address; with no address it is a fixed slogan
                // when the title is empty, or the "from" text otherwise. The follower id is
                // blanked when forward_user_id is the reader, the type is blanked when follower_id
                // is the reader, and forward_info_id replaces content_id as the id when present.
                if (TextUtils.isEmpty(picture_video_type)) {
                    //除用户外其他转发内容
                    DongTaiMoreActionUtils.show(App.context, PhotoTextDetailsActivity.this, title, "http://share.backend.example/pages/share/h5/index?id=" + content_id + biHuan,
                            "", head_img, "http://share.backend.example/pages/share/h5/index?id=" + content_id + biHuan,
                            follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id,
                            follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : picture_video_type, "" + content_id, "0", release_info.getUser_id(), collect, circleListBean);
                } else {
                    //带标注的用户分享
                    DongTaiMoreActionUtils.show(App.context, PhotoTextDetailsActivity.this,
                            TextUtils.isEmpty(title) && TextUtils.isEmpty(title) ? "来自"+nick_name+"的作品":title,
                            "http://share.backend.example/pages/share/h5/index?id=" + content_id + biHuan,
                            TextUtils.isEmpty(address) ? TextUtils.isEmpty(title)?"沓沓~开启一次有温度的旅行":"来自"+nick_name+"的作品" : address,
                            head_img, "http://share.backend.example/pages/share/h5/index?id=" + content_id + biHuan,
                            forward_user_id.equals(PrefUtils.getParameter("user_id")) ? "" : follower_id,
                            follower_id.equals(PrefUtils.getParameter("user_id")) ? "" : picture_video_type,
                            TextUtils.isEmpty(forward_info_id) ? "" + content_id : forward_info_id, "0", release_info.getUser_id(), collect, circleListBean);
                }
            }
        } else {
            // Logged-out users are sent to the login screen instead.
            Intent intent = new Intent(this, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void goToZhouBian() {

    }

    /**
     * 景点详情
     *
     * @param spot_id
     */
    public void goToJingDianDetail(String spot_id) {
        // Each detail screen receives the place id in the "id" extra; concatenation turns a null
        // id into the text "null".
        Intent intent = new Intent(PhotoTextDetailsActivity.this, SightSpotContentActivity.class);
        intent.putExtra("id", "" + spot_id);
        startActivity(intent);
    }

    /**
     * 餐饮详情
     *
     * @param spot_id
     */
    public void goToCanYinDetail(String spot_id) {
        Intent intent = new Intent(PhotoTextDetailsActivity.this, NewFoodContentActivity.class);
        intent.putExtra("id", "" + spot_id);
        startActivity(intent);
    }

    /**
     * 酒店详情
     *
     * @param spot_id
     */
    public void goToHotelDetail(String spot_id) {
        Intent intent = new Intent(PhotoTextDetailsActivity.this, HotelContentActivity.class);
        intent.putExtra("id", "" + spot_id);
        startActivity(intent);
    }

    /**
     * Opens the comment input with a hint text. Non-empty input is posted as a comment on this
     * post, and on 200 pager is reset to 1 and the comments reload, so the new comment shows at
     * the top of page 1. Empty input only shows a toast and sends nothing.
     */
    private void showCommentDialog() {
        CommentDialog dialog = new CommentDialog("说点什么...", new CommentDialog.SendListener() {
            @Override
            public void sendComment(String inputText) {
                if (!TextUtils.isEmpty(inputText)) {//发布评论
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("device_id", AppUtils.getId(PhotoTextDetailsActivity.this));
                    map.put("like_type", "1");
                    map.put("comment", inputText);
                    map.put("main_id", content_id);
                    HttpUtils.postHttpMessage("http://api.backend.example:99/api/Call/comment", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
                        @Override
                        public void requestSuccess(CallSuccessBean json) {
                            if (200 == json.getCode()) {
                                pager = 1;
                                getDataFromNet();
                            }
                            ToastUtils.show(json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            ToastUtils.show("连接服务器失败!");
                        }
                    });
                } else {
                    ToastUtils.show("请输入评论内容");
                }
            }
        });
        // The dialog is added to the fragment manager under the tag "comment".
        dialog.show(getSupportFragmentManager(), "comment");
    }


    /**
     * ButterKnife.bind(this) looks the annotated views up in the activity's window, so it runs
     * after the base class's onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 点赞
     */
    private void contentPraise() {
        // Liking needs login and content, which arrives with the first successful comments
        // response. The progress dialog and the disabled button block repeated taps until the
        // request ends.
        if (AppUtils.IsLogin()) {
            if (content == null) {
                return;
            }
            showProgressDialog(true);
            llDianzan.setClickable(false);
            Map<String, String> map = new HashMap<>();
            map.put("device_id", AppUtils.getId());
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("main_id", content_id);
            map.put("like_type", "1");
//              1  点赞   0 取消点赞
            map.put("status", !"0".equals(content.getPraise()) ? "0" : "1");
            HttpUtils.postHttpMessage("http://api.backend.example:99/api/Home/praise", map, PhotoTextDetailsPraiseBean.class, new RequestCallBack<PhotoTextDetailsPraiseBean>() {
                @Override
                public void requestSuccess(PhotoTextDetailsPraiseBean json) {
                    // The button is re-enabled and the progress dialog closed on both success and
                    // failure.
                    llDianzan.setClickable(true);
                    stopProgressDialog();
                    // On 200 the flag in content flips and the icon follows it. The count is taken
                    // from the response's data, and a MyEvent carries "id_flag", for example
                    // "57_1" after liking post 57.
                    if (json.getCode() == 200) {
                        if ("0".equals(content.getPraise())) {
                            content.setPraise("1");
                        } else {
                            content.setPraise("0");
                        }
                        if ("0".equals(content.getPraise())) {
                            ivDianzanState.setSelected(false);
                        } else {
                            ivDianzanState.setSelected(true);
                        }
                        tvZanNum.setText(json.getData());
                        EventBus.getDefault().post(new MyEvent("动态点赞或取消", content_id + "_" + content.getPraise()));
                    }
                    ToastUtils.show(json.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    llDianzan.setClickable(true);
                    stopProgressDialog();
                    ToastUtils.show("连接服务器失败!");
                }
            });
        } else {
            ToastUtils.show("请先登录");
            Intent intent = new Intent(this, LoginFirstStepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Builds the query suffix appended to a share link, naming the iOS and Android screens to
     * open. When a forward id exists, forward_type picks the target: "0" and "2" both map to
     * photo-text, and "7" sends follower_id as zhubo_id instead of the forward id. Without a
     * forward id, a video URL selects the video detail screen and anything else selects this
     * screen. For example, forward id "88" with type "2" ends in "&forward_info_id=88".
     */
    public String getBiHuan(String forward_info_id, String forward_type, String video_url, String follower_id) {
        if (!TextUtils.isEmpty(forward_info_id)) {
            if ("0".equals(forward_type) || "2".equals(forward_type)) {
                return "&targetAction_iOS=图文详情&android=PhotoTextDetailsActivity2&forward_info_id=" + forward_info_id;
            } else if ("1".equals(forward_type)) {
                return "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo2&forward_info_id=" + forward_info_id;
            } else if ("3".equals(forward_type)) {
                //视频评论详情
                return "&targetAction_iOS=视频评论详情&android=ShiPinPingLuXiangQingActivity2&forward_info_id=" + forward_info_id;
            } else if ("4".equals(forward_type)) {
                //游记详情
                return "&targetAction_iOS=TaTaYouJiActivity&android=TaTaYouJiActivity2&forward_info_id=" + forward_info_id;
            } else if ("5".equals(forward_type)) {
                //自驾路线
                return "&targetAction_iOS=自驾路线&android=ZiJiaPictureWordContentActivity2&forward_info_id=" + forward_info_id;
            } else if ("6".equals(forward_type)) {
                //商品详情
                return "&targetAction_iOS=商品详情&android=ShiPinGoodsContentActivity2&forward_info_id=" + forward_info_id;
            } else if ("7".equals(forward_type)) {
                //直播
                return "&targetAction_iOS=TencentLiveChatActivity&android=TencentLiveChatActivity2&zhubo_id=" + follower_id;
            } else if ("8".equals(forward_type)) {
                //店铺详情
                return "&targetAction_iOS=店铺详情&android=DianPuXiangQingActivity2&forward_info_id=" + forward_info_id;
            } else if ("9".equals(forward_type)) {
                //景点详情
                return "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + forward_info_id;
            } else if ("10".equals(forward_type)) {
                //话题详情
                return "&targetAction_iOS=话题详情&android=HuaTiContentActivity2&forward_info_id=" + forward_info_id;
            } else {
                // An unrecognised type returns an empty suffix, so the link carries only the id.
                return "";
            }
        } else {
            if (!TextUtils.isEmpty(video_url)) {
                return "&targetAction_iOS=GcVideoXiangQingActivityTwo&android=GcVideoXiangQingActivityTwo";
            } else {
                return "&targetAction_iOS=图文详情&android=PhotoTextDetailsActivity";
            }
        }
    }

    /**
     * Image and price views of the goods card, filled in getData when spop_info has an id.
     */
    @BindView(R.id.civ_piao_img)
    CustomShapeImageView civPiaoImg;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;

    @Override
    protected void initListener() {

    }

    /**
     * One row per comment in the shuoche_pl_item layout: convert fills the nickname, text and
     * time, loads the avatar with Picasso, and makes the avatar open that commenter's profile.
     */
    private class CommentAdapter extends BaseQuickAdapter<GuangChangXiangQingBean.ContentBean.CommentListBean, BaseViewHolder> {
        public CommentAdapter(int shuoche_pl_item) {
            super(shuoche_pl_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuangChangXiangQingBean.ContentBean.CommentListBean item) {
            String comment = item.getComment();
            String head_img = item.getHead_img();
            String nick_name = item.getNick_name();
            String comment_time = item.getComment_time();
            String user_id = item.getUser_id();
            CircleImageView view = helper.getView(R.id.cv_pingjia);
            helper.setText(R.id.tv_pingjia_name, nick_name);
            helper.setText(R.id.tv_pl_content, comment);
            helper.setText(R.id.tv_pingjia_time, comment_time);
            Picasso.with(PhotoTextDetailsActivity.this).load(head_img).into(view);
            // The listener is set on every bind because rows are recycled, and each binding
            // captures its own item's user_id.
            helper.getView(R.id.cv_pingjia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转评论用户的个人详情
                    UserDetailsActivity.goTo(PhotoTextDetailsActivity.this, user_id);
                }
            });
        }
    }
}
