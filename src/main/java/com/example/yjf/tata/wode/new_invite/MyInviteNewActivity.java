/*
 * Shows the signed-in user's invitation page: a paged list of invited users plus agent statistics,
 * with its colours and visible controls switched by the agent level the server returns. initView
 * wires the list, pull-to-refresh and a loading wrapper, then calls getDataFromNet, which posts
 * the user id and the shared page counter; each successful response refills or extends the list
 * and then re-themes the header, the agent panel and the bottom bar. The right title button chains
 * a review-status request and, when the status is none of its three known codes, a
 * membership-status request that picks the next dialog or screen. The poster and copy-text actions
 * fetch a background image URL after a fixed delay, and showQuan lays a code image over it and
 * offers sharing once storage permissions are granted.
 */
package com.example.yjf.tata.wode.new_invite;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.BottomShareImageDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.FenXiangDialog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.bean.EwCodeBean;
import com.example.yjf.tata.wode.bean.NewYaoQingBean;
import com.example.yjf.tata.wode.bean.ShareImgBean;
import com.example.yjf.tata.wode.bean.ShenHeStateBean;
import com.example.yjf.tata.wode.dialog.YaoQingJiangJinDialog;
import com.example.yjf.tata.wode.fragment.YaoQingNewFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请页
 */
public class MyInviteNewActivity extends BaseActivity {

    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_laiyuan_qudao_or_nickname)
    TextView tvLaiyuanQudaoOrNickname;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.layout_rl)
    RelativeLayout layoutRl;
    @BindView(R.id.layout_daili)
    LinearLayout layoutDaili;
    @BindView(R.id.btn_mine_qudao)
    LinearLayout btnMineQudao;
    @BindView(R.id.iv_mine_qudao)
    ImageView ivMineQudao;
    @BindView(R.id.tv_mine_qudao)
    TextView tvMineQudao;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.iv_qudao_huangguan)
    ImageView ivQudaoHuangguan;
    @BindView(R.id.tv_qudao_daishengji)
    TextView tvQudaoDaishengji;
    @BindView(R.id.tv_mine_qudao_num)
    TextView tvMineQudaoNum;
    @BindView(R.id.btn_update_daili)
    LinearLayout btnUpdateDaili;
    @BindView(R.id.tv_current_daili_level)
    TextView tvCurrentDailiLevel;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.tv_total_people)
    TextView tvTotalPeople;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tv_jiangjin)
    TextView tvJiangjin;
    @BindView(R.id.ll_jiangjin_dialog)
    LinearLayout llJiangjinDialog;
    @BindView(R.id.tv_today_buy)
    TextView tvTodayBuy;
    @BindView(R.id.tv_yigou_nunm)
    TextView tvYigouNum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_haibao_invite)
    ImageView ivHaibaoInvite;
    @BindView(R.id.tv_haibao_invite)
    TextView tvHaibaoInvite;
    @BindView(R.id.ll_haibao_yaoqing)
    LinearLayout llHaibaoYaoqing;
    @BindView(R.id.iv_kouling_yaoqing)
    ImageView ivKoulingYaoqing;
    @BindView(R.id.tv_kouling_yaoqing)
    TextView tvKoulingYaoqing;
    @BindView(R.id.ll_kouling)
    LinearLayout llKouling;

    /**
     * Created in initView before the first request; getDataFromNet reads it on every response, so
     * it must exist before any network call is started.
     */
    private MyInviteListAdapter myInviteListAdapter;
    @BindView(R.id.ll_recycler_title)
    LinearLayout llRecyclerTitle;
    @BindView(R.id.layout_recycler)
    LinearLayout layoutRecycler;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Binds one invited-user row into item_my_invite_new, copying four server strings directly
     * into text views with no formatting, so whatever text the server sends is what the row shows.
     */
    class MyInviteListAdapter extends BaseQuickAdapter<NewYaoQingBean.DataBean.ListBean, BaseViewHolder> {

        public MyInviteListAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewYaoQingBean.DataBean.ListBean item) {
            TextView tvTtNumber = helper.getView(R.id.tv_tt_number);//TT号
            TextView tvNickname = helper.getView(R.id.tv_nickname);//昵称
            TextView tvTime = helper.getView(R.id.tv_time);//邀请时间
            TextView tvState = helper.getView(R.id.tv_state);//邀请状态

            tvTtNumber.setText(item.getTt_number());
            tvNickname.setText(item.getUser_name());
            tvTime.setText(item.getInvite_time());
            tvState.setText(item.getType_name());

            // Only type 1 gets the dark #ff333333 text; every other value, for example a type of 0
            // or 2, falls to the grey #9b9b9b.
            if (1 == item.getType()) {
                tvState.setTextColor(Color.parseColor("#ff333333"));
            } else {
                tvState.setTextColor(Color.parseColor("#9b9b9b"));
            }
        }
    }

    /**
     * Binds the views right after the base class has set up the activity; initView binds again, so
     * the fields are filled whichever of the two runs first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        // The base class inflates this layout; every @BindView id above must exist in it, or
        // binding fails.
        return R.layout.activity_my_invite_new;
    }

    /**
     * Order matters: views are bound, the title is given defaults, the list and its empty view are
     * built, the refresh listener is attached, the loading wrapper is put in place, and only then
     * is the first page requested.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("邀请");
        // The apply button stays hidden until a response with agent "0" makes it visible, so it
        // never flashes up while the level is still unknown.
        tvRightBtn.setVisibility(View.GONE);
        tvRightBtn.setTextColor(Color.WHITE);
        ivCaidan.setVisibility(View.GONE);

        myInviteListAdapter = new MyInviteListAdapter(R.layout.item_my_invite_new);
        // The empty view is inflated with no parent; BaseQuickAdapter shows it in place of rows
        // whenever its data list is empty, such as a first page with no invites.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        myInviteListAdapter.setEmptyView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(myInviteListAdapter);
        // Load-more bumps the shared page before fetching, so after pages 1 and 2 the next gesture
        // requests page 3; refresh resets to page 1 and re-enables load-more, which getDataFromNet
        // turns off when a page comes back empty.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                getDataFromNet();
            }
        });


        // The wrapper around layoutRl covers the content with a loading state until the first
        // success; retry shows loading again and re-requests whatever page the counter currently
        // holds.
        wrap = LoadingLayout.wrap(layoutRl);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        // First request, with page still at its initial value of 1.
        getDataFromNet();


    }

    /**
     * Shared by both refresh callbacks and getDataFromNet, and sent as pageNumber. jsonData keeps
     * the last successful data block for the click handlers and holds null until the first
     * successful response arrives.
     */
    int page = 1;
    private NewYaoQingBean.DataBean jsonData;
    private LoadingLayout wrap;

    /**
     * Posts the stored user_id, the current page and a fixed page size of 20; for example page 2
     * asks for the second block of 20 rows. The callback then fills the list and applies the agent
     * theme.
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        String user_id = PrefUtils.getParameter("user_id");
        params.put("user_id", user_id);
        params.put("pageNumber", page + "");
        params.put("pageSize", "20");

        HttpUtils.postHttpMessage("http://api.app-service.example:99/api/Agent/index", params, NewYaoQingBean.class, new RequestCallBack<NewYaoQingBean>() {
            @Override
            public void requestSuccess(NewYaoQingBean json) {
                // Both finish calls run on every answer, whichever gesture started it, so the
                // refresh header or load-more footer stops spinning in either case.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // For this endpoint code 1 means success; any other code swaps in the error layout
                // and shows the server's message.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    // 适配recycler动态高度
                    layoutRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = recycler.getLayoutParams();
                            layoutParams.height = smartRefresh.getHeight() - llRecyclerTitle.getHeight();
                            recycler.setLayoutParams(layoutParams);
                        }
                    });

                    jsonData = json.getData();

                    List<NewYaoQingBean.DataBean.ListBean> list = json.getData().getList();
                    // Page 1 replaces the rows and later pages append, so a pull-to-refresh
                    // discards everything loaded by earlier load-more gestures.
                    if (page == 1) {
                        myInviteListAdapter.setNewData(list);
                    } else {
                        myInviteListAdapter.addData(list);
                    }
                    // A null or empty page switches load-more off until the next refresh turns it
                    // back on, which stops further page requests past the end.
                    if (list == null || list.size() == 0) {
                        smartRefresh.setEnableLoadMore(false);

                    }

                    // The agent string picks one of three themes; a value other than "0", "1" or
                    // "2" leaves every themed view as it was before this response.
                    String agent = jsonData.getAgent();

                    // Agent "0" shows the apply button, hides the agent panel, labels the first
                    // column as nickname, and colours the title bar, panel and bottom bar with
                    // invite_fense and white text.
                    if ("0".equals(agent)) {
                        //没有申请过代理
                        tvRightBtn.setText("申请代理");
                        tvRightBtn.setVisibility(View.VISIBLE);
                        ivCaidan.setVisibility(View.GONE);
                        layoutDaili.setVisibility(View.GONE);
                        tvLaiyuanQudaoOrNickname.setText("昵称");
                        ivQudaoHuangguan.setVisibility(View.GONE);
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.invite_fense));
                        ivCommonBack.setImageResource(R.mipmap.back_white);
                        tvTitle.setTextColor(Color.WHITE);
                        ivCaidan.setImageResource(R.mipmap.icon_yaoqing_shenpi_btn);

                        // ImmersionBar pads the status bar above rlTitle and asks for a dark
                        // status-bar font; this runs again on every successful response, so the
                        // bar follows the latest level.
                        ImmersionBar.with(MyInviteNewActivity.this)
                                .titleBar(rlTitle)
                                .statusBarDarkFont(true)
                                .init();

                        //daili layout
                        layoutDaili.setBackgroundColor(getResources().getColor(R.color.invite_fense));
                        tvCurrentDailiLevel.setTextColor(getResources().getColor(R.color.white));
                        ivTips.setImageResource(R.mipmap.icon_yaoqing_jiangjin);
                        text1.setTextColor(getResources().getColor(R.color.white));
                        text2.setTextColor(getResources().getColor(R.color.white));
                        text3.setTextColor(getResources().getColor(R.color.white));
                        text4.setTextColor(getResources().getColor(R.color.white));
                        tvMineQudao.setTextColor(getResources().getColor(R.color.white));
                        ivMineQudao.setImageResource(R.mipmap.right_arrow_white);
                        tvTotalPeople.setTextColor(getResources().getColor(R.color.white));
                        tvJiangjin.setTextColor(getResources().getColor(R.color.white));
                        tvTodayBuy.setTextColor(getResources().getColor(R.color.white));
                        tvYigouNum.setTextColor(getResources().getColor(R.color.white));
                        tvMineQudaoNum.setTextColor(getResources().getColor(R.color.white));

                        llBottom.setBackgroundColor(getResources().getColor(R.color.invite_fense));
                        ivHaibaoInvite.setImageResource(R.mipmap.icon_my_invite_haibao);
                        tvHaibaoInvite.setTextColor(getResources().getColor(R.color.white));
                        ivKoulingYaoqing.setImageResource(R.mipmap.icon_my_invite_kouling);
                        tvKoulingYaoqing.setTextColor(getResources().getColor(R.color.white));


                    } else if ("1".equals(agent)) {
                        //普通代理
                        tvRightBtn.setVisibility(View.GONE);
                        ivCaidan.setVisibility(View.GONE);
                        layoutDaili.setVisibility(View.VISIBLE);
                        tvLaiyuanQudaoOrNickname.setText("昵称");
                        tvMineQudao.setTextColor(Color.parseColor("#FFFFFF"));
                        ivMineQudao.setImageResource(R.mipmap.right_arrow_white);
                        tvQudaoDaishengji.setVisibility(View.GONE);
                        tvMineQudaoNum.setVisibility(View.VISIBLE);
                        btnUpdateDaili.setVisibility(View.VISIBLE);
                        tvCurrentDailiLevel.setText("当前等级：普通代理");
                        tvMineQudao.setText("我的代理");
                        ivQudaoHuangguan.setVisibility(View.GONE);
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.invite_fense));
                        ivCommonBack.setImageResource(R.mipmap.back_white);
                        tvTitle.setTextColor(Color.WHITE);
                        ivCaidan.setImageResource(R.mipmap.icon_yaoqing_shenpi_btn);
                        ImmersionBar.with(MyInviteNewActivity.this)
                                .titleBar(rlTitle)
                                .statusBarDarkFont(true)
                                .init();

                        //daili layout
                        layoutDaili.setBackgroundColor(getResources().getColor(R.color.invite_fense));
                        tvCurrentDailiLevel.setTextColor(getResources().getColor(R.color.white));
                        ivTips.setImageResource(R.mipmap.icon_yaoqing_jiangjin);
                        text1.setTextColor(getResources().getColor(R.color.white));
                        text2.setTextColor(getResources().getColor(R.color.white));
                        text3.setTextColor(getResources().getColor(R.color.white));
                        text4.setTextColor(getResources().getColor(R.color.white));
                        tvMineQudao.setTextColor(getResources().getColor(R.color.white));
                        ivMineQudao.setImageResource(R.mipmap.right_arrow_white);
                        tvTotalPeople.setTextColor(getResources().getColor(R.color.white));
                        tvJiangjin.setTextColor(getResources().getColor(R.color.white));
                        tvTodayBuy.setTextColor(getResources().getColor(R.color.white));
                        tvYigouNum.setTextColor(getResources().getColor(R.color.white));
                        tvMineQudaoNum.setTextColor(getResources().getColor(R.color.white));

                        llBottom.setBackgroundColor(getResources().getColor(R.color.invite_fense));
                        ivHaibaoInvite.setImageResource(R.mipmap.icon_my_invite_haibao);
                        tvHaibaoInvite.setTextColor(getResources().getColor(R.color.white));
                        ivKoulingYaoqing.setImageResource(R.mipmap.icon_my_invite_kouling);
                        tvKoulingYaoqing.setTextColor(getResources().getColor(R.color.white));
                    } else if ("2".equals(agent)) {
                        // Agent "2" hides the upgrade button, shows the crown icon, labels the
                        // first column as channel, and switches every themed view to black_1a
                        // backgrounds with invite_jinse text and the matching icon variants.
                        tvRightBtn.setVisibility(View.GONE);
                        ivCaidan.setVisibility(View.GONE);
                        layoutDaili.setVisibility(View.VISIBLE);
                        tvLaiyuanQudaoOrNickname.setText("渠道");
                        tvMineQudao.setTextColor(Color.parseColor("#FFFFFF"));
                        ivMineQudao.setImageResource(R.mipmap.right_arrow_white);
                        tvQudaoDaishengji.setVisibility(View.GONE);
                        tvMineQudaoNum.setVisibility(View.VISIBLE);
                        btnUpdateDaili.setVisibility(View.GONE);
                        tvCurrentDailiLevel.setText("当前等级：渠道代理");
                        tvMineQudao.setText("我的渠道");
                        ivQudaoHuangguan.setVisibility(View.VISIBLE);
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.black_1a));
                        ivCommonBack.setImageResource(R.mipmap.back_jinse);
                        tvTitle.setTextColor(getResources().getColor(R.color.invite_jinse));
                        ivCaidan.setImageResource(R.mipmap.icon_yaoqing_shenpi_btn_jinse);
                        // Unlike the other two levels, this one asks for a light status-bar font.
                        ImmersionBar.with(MyInviteNewActivity.this)
                                .titleBar(rlTitle)
                                .statusBarDarkFont(false)
                                .init();

                        //daili layout
                        layoutDaili.setBackgroundColor(getResources().getColor(R.color.black_1a));
                        tvCurrentDailiLevel.setTextColor(getResources().getColor(R.color.invite_jinse));
                        ivTips.setImageResource(R.mipmap.icon_yaoqing_jiangjin_jinse);
                        text1.setTextColor(getResources().getColor(R.color.invite_jinse));
                        text2.setTextColor(getResources().getColor(R.color.invite_jinse));
                        text3.setTextColor(getResources().getColor(R.color.invite_jinse));
                        text4.setTextColor(getResources().getColor(R.color.invite_jinse));
                        tvMineQudao.setTextColor(getResources().getColor(R.color.invite_jinse));
                        ivMineQudao.setImageResource(R.mipmap.right_arrow_jinse);
                        tvTotalPeople.setTextColor(getResources().getColor(R.color.invite_jinse));
                        tvJiangjin.setTextColor(getResources().getColor(R.color.invite_jinse));
                        tvTodayBuy.setTextColor(getResources().getColor(R.color.invite_jinse));
                        tvYigouNum.setTextColor(getResources().getColor(R.color.invite_jinse));
                        tvMineQudaoNum.setTextColor(getResources().getColor(R.color.invite_jinse));

                        llBottom.setBackgroundColor(getResources().getColor(R.color.black_1a));
                        ivHaibaoInvite.setImageResource(R.mipmap.icon_my_invite_haibao_jinse);
                        tvHaibaoInvite.setTextColor(getResources().getColor(R.color.invite_jinse));
                        ivKoulingYaoqing.setImageResource(R.mipmap.icon_my_invite_kouling_jinse);
                        tvKoulingYaoqing.setTextColor(getResources().getColor(R.color.invite_jinse));
                    }


                    // These five statistics are set after the theme for every successful response,
                    // including an unknown agent value, straight from the server strings.
                    tvTotalPeople.setText(jsonData.getTotal_people());
                    tvJiangjin.setText(jsonData.getYq_money());
                    tvTodayBuy.setText(jsonData.getToday_people());
                    tvYigouNum.setText(jsonData.getTotal_yg());
                    tvMineQudaoNum.setText(jsonData.getAgent_num());

                } else {
                    // The error layout replaces the content; its retry listener re-shows loading
                    // and calls getDataFromNet again with the current page value.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A transport failure also stops both spinners and shows the error layout, but
                // shows no toast.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                wrap.showError();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * One handler serves all annotated views and dispatches on the clicked id; an id listed in the
     * annotation without a matching case does nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_right_btn, R.id.iv_caidan, R.id.btn_mine_qudao, R.id.btn_update_daili, R.id.ll_jiangjin_dialog, R.id.ll_haibao_yaoqing, R.id.ll_kouling, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_caidan:
                openActivity(XiaJiDaiLiShenPiActivity.class);
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_right_btn:
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                String user_id = PrefUtils.getParameter("user_id");
                map.put("user_id", user_id);
                // Asks the review status before allowing an application. By the existing comments,
                // status 1 opens the pending screen, 2 reloads this page so the new agent level
                // restyles it, 3 opens the failure screen, and any other value, null included,
                // falls through to the membership check.
                HttpUtils.postHttpMessage("http://api.app-service.example:99/api/Agent/review_status", map, ShenHeStateBean.class, new RequestCallBack<ShenHeStateBean>() {
                    @Override
                    public void requestSuccess(ShenHeStateBean json) {
                        stopProgressDialog();
                        if (1 == json.getCode()) {
                            //请求成功
                            if("1".equals(json.getData().getStatus_code())){
                                //该用户当前为待审核状态
                                openActivity(DaiLiShenQingSuccessActivity.class);
                            }else if("2".equals(json.getData().getStatus_code())){
                                //该用户当前为审核成功
                                wrap.showLoading();
                                getDataFromNet();
                            }else if("3".equals(json.getData().getStatus_code())){
                                //该用户当前为审核失败
                                openActivity(DaiLiShenQingFailedActivity.class);
                            }else {
                                // A second progress dialog covers the nested membership request;
                                // both of its callbacks close it.
                                showProgressDialog(false);
                                Map<String,String> maps = new HashMap<>();
                                maps.put("user_id",PrefUtils.getParameter("user_id"));
                                HttpUtils.postHttpMessage("http://api.app-service.example:99/api/Home/subscribe_status", maps, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                    @Override
                                    public void requestSuccess(SubscribeStatusBean json) {
                                        stopProgressDialog();
                                        // This endpoint treats 200 as success, unlike the agent
                                        // endpoints, which use 1; any other code only shows the
                                        // server message.
                                        if (200 == json.getCode()){
                                            // Only user status 2 opens the application form
                                            // directly; statuses 0 and 3 offer the membership
                                            // centre, status 1 offers the real-name form, and any
                                            // other value just closes the progress dialog.
                                            if (json.getUser_status() == 0){   //非会员
                                                // The Builder takes the context, two flags, a
                                                // message from ConstantsFiled, and then a label with
                                                // a listener for each of the two buttons; the cancel
                                                // listener only dismisses.
                                                new DialogUtils.Builder(MyInviteNewActivity.this, true, true,
                                                        ConstantsFiled.qiangpiao_huiyuan,
                                                        "开通",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(MyInviteNewActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                            }
                                                        },
                                                        "取消",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .create().show();

                                            }else if (1 == json.getUser_status()){  //会员未实名

                                                new DialogUtils.Builder(MyInviteNewActivity.this, true, true,
                                                        ConstantsFiled.weishiming,
                                                        "填写",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(MyInviteNewActivity.this, ShiMingMessageActivity.class));
                                                            }
                                                        },
                                                        "取消",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .create().show();
                                            }else if (2 == json.getUser_status()){  //会员已实名
                                                openActivity(DaiLiShenQingActivity.class);
                                            }else if (3 == json.getUser_status()){  //会员过期
                                                new DialogUtils.Builder(MyInviteNewActivity.this, true, true,
                                                        ConstantsFiled.qiangpiao_tips_xufei,
                                                        "续费",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(MyInviteNewActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                            }
                                                        },
                                                        "取消",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .create().show();
                                            }
                                        } else {
                                            ToastUtils.show(json.getMsg());
                                        }
                                    }
                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        stopProgressDialog();
                                    }
                                });

                            }

                        } else {
                            showToastShort(json.getMsg());
                        }
                    }
                    // An outer failure closes the dialog and shows a generic server error toast,
                    // while a failure of the nested request only closes the dialog.
                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        showToastShort("服务器内部错误");
                    }
                });
                break;
            case R.id.ll_jiangjin_dialog:
                //领奖
                YaoQingJiangJinDialog jiangJinDialog = new YaoQingJiangJinDialog();
                jiangJinDialog.setContent(jsonData.getDec());
                jiangJinDialog.show(getSupportFragmentManager(), YaoQingNewFragment.class.getSimpleName());
                break;
            case R.id.btn_mine_qudao:
                jsonData.getAgent();
                // Opens the agent or channel statistics screen without passing any extra data.
                openActivity(QuDaoTongJiActivity.class);
                break;
            case R.id.btn_update_daili:
                openActivity(ShengJiIntroduceActivity.class);
                break;
            case R.id.ll_haibao_yaoqing:
                yaoQingHaiBao();
                break;
            case R.id.ll_kouling:
                yaoQingDialog();
                break;
        }
    }

    /**
     * Shows a progress dialog for a fixed 1500 ms, closes it, and only then asks for the poster
     * background, so the dialog is already gone while the network request is running. The request
     * sends no parameters; only code 200 goes on to showQuan, and failures are silent.
     */
    private void yaoQingHaiBao() {
        showProgressDialog(false, "生成中。。。");
        // A Handler built with no arguments uses the current thread's looper, which is the main
        // thread here, so the delayed task can touch dialogs and views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopProgressDialog();

                Map<String, String> map = new HashMap<>();
                HttpUtils.postHttpMessage("http://api.app-service.example:99/api/Home/img_url", map, ShareImgBean.class, new RequestCallBack<ShareImgBean>() {
                    @Override
                    public void requestSuccess(ShareImgBean json) {
                        if (200 == json.getCode()) {
                            showQuan(json.getImgurl());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
            }
        }, 1500);
    }

    /**
     * Builds a share dialog with two button handlers: the first copies an invitation text to the
     * clipboard, and the second runs the same delayed poster flow as yaoQingHaiBao.
     */
    private void yaoQingDialog() {
        FenXiangDialog.Builder fenxiang = new FenXiangDialog.Builder(getContext(), true, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Gets a handle to the clipboard service.
                String tt_num_er_code = PrefUtils.getParameter("tt_num_er_code");
                // The first argument of newPlainText is only the clip's label; the second is the
                // text that is pasted.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("zijifuzhi",
                        "开启一段有温度的旅行，让旅途从此不再有陌生人！加入沓沓会员，全国景区免费游。\n" +
                                "\n" +
                                "下载【沓沓】下载地址：http://gzh.app-download.example/downloads/index/index?ta_id=" + tt_num_er_code +
                                "&ercode_jiahaoyou" + tt_num_er_code + "\n" +
                                "\n" +
                                "购买会员时填我邀请码【" + PrefUtils.getParameter("tt_num_er_code") + "】\n" +
                                "复制此消息打开【沓沓】");
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
                // Confirms the copy and closes the share dialog.
                showToastShort("已复制,快去邀请吧!");
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The progress dialog and 1500 ms delay match yaoQingHaiBao; the share dialog is
                // dismissed at once, while the delayed request is still waiting to run.
                showProgressDialog(false, "生成中。。。");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        HttpUtils.postHttpMessage("http://api.app-service.example:99/api/Home/img_url", map, ShareImgBean.class, new RequestCallBack<ShareImgBean>() {
                            @Override
                            public void requestSuccess(ShareImgBean json) {
                                if (200 == json.getCode()) {
                                    showQuan(json.getImgurl());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {

                            }
                        });
                    }
                }, 1500);
                dialog.dismiss();
            }
        });

        fenxiang.create().show();
    }

    /**
     * Inflates the poster layout, starts the code-image request, and shows the dialog right away;
     * the two images arrive later and are set into views already on screen, so the dialog may
     * first appear empty.
     */
    public void showQuan(String img) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.share_haibao_layout, null);
        RelativeLayout rlAll = view.findViewById(R.id.rlAll);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        Button button = view.findViewById(R.id.btShare);

        Map<String, String> map = new HashMap<>();
        // The request sends tt_number under the key tata_num, a different stored value from the
        // tt_num_er_code used in the copied text.
        map.put("tata_num", PrefUtils.getParameter("tt_number"));
        HttpUtils.postHttpMessage("http://api.app-service.example:99/api/weixin/xcx_code", map, EwCodeBean.class, new RequestCallBack<EwCodeBean>() {
            @Override
            public void requestSuccess(EwCodeBean json) {
                // Both images are loaded only when the code request returns code 1; on any other
                // code or on error the dialog keeps its blank layout.
                if (1 == json.getCode()) {
                    //加载二维码
                    RequestBuilder<Drawable> Builder1 = Glide.with(MyInviteNewActivity.this)
                            .load(json.getData())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Builder1.into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivImage.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

                    //加载背景
                    RequestBuilder<Drawable> Builder2 = Glide.with(MyInviteNewActivity.this)
                            .load(img)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Builder2.into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlAll.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
            }
            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });


        // The dialog is shown first, so that its window exists before its size is changed below.
        AlertDialog dialog01 = new AlertDialog.Builder(getActivity(), R.style.Dialog)
                .setView(view)
                .show();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;        //获取分辨率宽度
        int screenHeight = dm.heightPixels;      //获取分辨率高度

        WindowManager.LayoutParams lp = dialog01.getWindow().getAttributes();
        // The window is 200 px narrower and 400 px shorter than the screen; on a 1080 × 2340
        // display that gives 880 × 1940 px.
        lp.width = screenWidth - 200;
        lp.height = screenHeight - 400;
        dialog01.getWindow().setAttributes(lp);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Storage read and write permissions are requested, with a reason dialog first and
                // a settings prompt for permanently denied ones; only when all are granted is the
                // share sheet opened with rlAll and the dialog, and a denial does nothing.
                PermissionX.init(MyInviteNewActivity.this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()//在请求之前告知用户为何需要这些权限
                        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "保存图片过程中需要获取相机和媒体权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                BottomShareImageDialog bottomShareImageDialog = new BottomShareImageDialog(rlAll, dialog01);
                                bottomShareImageDialog.show(getSupportFragmentManager(), "share");
                            }
                        });
            }
        });

        // Lets back and outside taps close the poster dialog.
        dialog01.setCancelable(true);
        dialog01.show();
    }

    /**
     * Returns the activity itself, so code inside anonymous classes can reach the activity, where
     * this would mean the inner class.
     */
    private Activity getActivity() {
        return this;
    }

    /**
     * Same as getActivity, typed as a Context for the clipboard lookup and for building the share
     * dialog.
     */
    private Context getContext() {
        return this;
    }
}
