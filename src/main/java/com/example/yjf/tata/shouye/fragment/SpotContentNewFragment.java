/*
 * Shows the detail screen for one scenic spot, identified by the id passed in the arguments.
 * setInitView binds the views, builds a three-tab pager of child list fragments, and starts two
 * network calls: one decides whether the share-for-reward button shows, the other loads the spot
 * detail. The detail callback fills the header texts, tags and collect state, and builds a
 * horizontal media strip that holds an optional video followed by images; the strip plays the
 * video when it snaps to it. Fields such as title, address, latitude, longitude, volutionList and
 * content1 are set only by that callback, and the share, navigation and collect handlers read them
 * later.
 */
package com.example.yjf.tata.shouye.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.dialog.ShowShareDialog;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.activity.AppBarStateChangeListener;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.CollectionBackBean;
import com.example.yjf.tata.shouye.bean.ScenicShareBean;
import com.example.yjf.tata.shouye.bean.ShareIsGoneNewBean;
import com.example.yjf.tata.shouye.bean.SightSpotContentBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomChooseShareTypeActionUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ServiceSelectDialog;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.title.ColorFlipPagerTitleView;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.example.yjf.tata.wode.xiaodian.adapter.ShopBannerAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.BannerBean;
import com.example.yjf.tata.wode.xiaodian.bean.VideoMultyItem;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registered on the default EventBus in setInitView and unregistered in onDestroy. It holds no
 * adapter or network state beyond the fields below, and each detail reload rebuilds those fields.
 */
public class SpotContentNewFragment extends BaseFragment {
    /**
     * Argument key for the spot id, which every request here sends under a different parameter
     * name.
     */
    private static final String ARG_ID = "id";
    /**
     * The invite code is read from the argument key "type", so callers must store it under that
     * key.
     */
    private static final String ARG_INVITE_CODE = "type";

    /**
     * Spot id from the arguments. It is sent as spot_id to the detail call, as ticket_id to the
     * share calls and as scenic_id to the collect call, and it is also passed to all three tab
     * fragments.
     */
    private String id;
    /**
     * Starts as the empty string; onCreate replaces it with the argument value, which is then
     * handed to the booking tab fragment.
     */
    private String invite_code = "";
    /**
     * Spot title from the last detail load. It is used by the QR share dialog, the share popup,
     * the navigation call and the header text.
     */
    private String title;
    /**
     * Spot address from the detail load. It is shown under the title and passed to the share popup
     * and the navigation call.
     */
    private String address;
    /**
     * Carousel entries from the detail load. They feed the media strip images, and the first
     * entry's image is the share thumbnail.
     */
    private List<SightSpotContentBean.ContentBean.VolutionListBean> volutionList;
    /**
     * Coordinates from the detail load. Navigation starts only when both this and longitude are
     * non-empty.
     */
    private String latitude;
    private String longitude;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLocation1)
    TextView tvLocation1;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tvContentHour)
    TextView tvContentHour;
    @BindView(R.id.tvRenWen)
    TextView tvRenWen;
    @BindView(R.id.tvIsHeZuo)
    TextView tvIsHeZuo;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.tvTitleTop)
    TextView tvTitleTop;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPagerBottom;
    @BindView(R.id.rb_all)
    RadioGroup rb_all;
    @BindView(R.id.rbDongTai)
    RadioButton rbDongTai;
    @BindView(R.id.rbOrder)
    RadioButton rbOrder;
    @BindView(R.id.rbNearBy)
    RadioButton rbNearBy;
    @BindView(R.id.shop_banner)
    RecyclerView shop_banner;
    @BindView(R.id.ivShareGetMoney)
    ImageView ivShareGetMoney;

    @BindView(R.id.toolbar)
    Toolbar rlTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvRemarkNum)
    TextView tvRemarkNum;
    @BindView(R.id.ivBackNew)
    ImageView ivBackNew;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tvLookService)
    ImageView tvLookService;
    @BindView(R.id.m_collapsing_too_bar_layout)
    CollapsingToolbarLayout mCollapsingTooBarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvBangDan)
    TextView tvBangDan;
    @BindView(R.id.llBangDan)
    LinearLayout llBangDan;
    /**
     * Latest detail content. It stays null until the first successful load, and collection() does
     * nothing while it is null, because it needs the current collect flag.
     */
    private SightSpotContentBean.ContentBean content1;
    /**
     * Child pages of the bottom pager. Index i must line up with title i in mDataList: 0 booking,
     * 1 posts, 2 nearby.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles that the navigator adapter reads by index. It is appended to in
     * initTabAndViewpager and never cleared.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Adapter, layout manager and snap helper for the media strip. All three are recreated on each
     * successful detail load, and autoPlay uses the current ones.
     */
    private ShopBannerAdapter mShopBannerAdapter;
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;
    /**
     * Image entries built from volutionList on each detail load. Each link is set to the entry's
     * index as a string.
     */
    private List<BannerBean> mBannerList;
    /**
     * Image URLs handed to the full-screen preview when a top banner page is tapped.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Receives each carousel image URL during a detail load.
     */
    private ArrayList<String> volutionImages = new ArrayList<>();

    public SpotContentNewFragment() {
    }


    /**
     * Does nothing; all loading is started from setInitView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Reads the spot id and invite code from the arguments. Without arguments, id stays null and
     * invite_code stays empty.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            invite_code = getArguments().getString(ARG_INVITE_CODE);
            id = getArguments().getString(ARG_ID);
        }
    }

    /**
     * Builds the screen. ButterKnife.bind must run first, because every later step touches bound
     * views. The tabs are set up before the two requests start, so the pager exists when the
     * responses arrive.
     */
    @Override
    protected View setInitView() {
        // With a null root, the attach flag has no effect, and the inflated layout's own root view
        // is returned.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_spot_content, null, true);
        ButterKnife.bind(this, view);
        // Guarded so that a second call does not register twice; EventBus rejects a duplicate
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Lets the toolbar sit under the status bar and uses dark status-bar icons, to match the
        // toolbar's white collapsed state.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // The top banner shows no page dots.
        mViewPager.setIndicatorVisibility(View.GONE);
        ShouYeBannerAdapter shouYeBannerAdapter = new ShouYeBannerAdapter();
        mViewPager.setAdapter(shouYeBannerAdapter);
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {


            @Override
            public void onPageClick(View clickedView, int position) {
                // Opens a full-screen preview of imgList, starting at the tapped page index.
                ImagePreview
                        .getInstance()
                        // 上下文，必须是activity
                        .setContext(getActivity())
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        // 图片url地址的集合
                        .setImageList(imgList)
                        // 开启预览
                        .start();
            }
        });
        // Only forwards to the base callback, so page changes of the top banner have no extra
        // effect.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        initTabAndViewpager();
        AppUtils.viewDongHua(ivShareGetMoney);
        // Decides whether the share-reward button is visible. This can take two requests.
        getShareInfo();
        // Loads the spot detail that fills most of the screen.
        getData();
        // Switches the toolbar look as the app bar collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int i) {
                // The expanded state and the intermediate states look the same: a transparent
                // toolbar, the light back icon and a hidden top title. Only the fully collapsed
                // state uses the white toolbar, the dark back icon and the visible title.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    tvTitleTop.setVisibility(View.GONE);
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBackNew.setImageResource(R.mipmap.icon_jingqu_back_new);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBackNew.setImageResource(R.mipmap.back_black);
                    tvTitleTop.setVisibility(View.VISIBLE);

                } else {
                    //中间状态
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBackNew.setImageResource(R.mipmap.icon_jingqu_back_new);
                    tvTitleTop.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are static Jzvd settings, so they affect every player. They are reset on each
        // resume, which overrides any values another screen set while this one was hidden.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops any video still playing in the media strip.
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
    }


    /**
     * A logged-out user gets an INVISIBLE button, which keeps its layout space. A logged-in user
     * triggers a first request: if that returns code 1, the button image is loaded and the button
     * is shown when is_display is 1. Otherwise a second request decides visibility. Any other code
     * or any error leaves the visibility unchanged.
     */
    private void getShareInfo() {
        if (AppUtils.IsLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + PrefUtils.getParameter("user_id"));
            map.put("ticket_id", "" + id);
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Weixin/scenic_share", map, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                @Override
                public void requestSuccess(ScenicShareBean json) {
                    if (1 == json.getCode()) {
                        ScenicShareBean.DataBean data = json.getData();
                        // Uses the older Picasso.with entry point to load the button artwork from
                        // the response.
                        Picasso.with(getActivity()).load(data.getButton_img()).into(ivShareGetMoney);
                        if (data.getIs_display() == 1) {
                            ivShareGetMoney.setVisibility(View.VISIBLE);
                        } else {
                            ivShareGetMoney.setVisibility(View.INVISIBLE);
                            // This follow-up request adds tt_number, and its is_display can still
                            // make the button visible after the first request hid it.
                            Map<String, String> map1 = new HashMap<>();
                            map1.put("user_id", "" + PrefUtils.getParameter("user_id"));
                            map1.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
                            map1.put("ticket_id", "" + id);

                            HttpUtils.postHttpMessage("http://api.travel.example:99/api/weixin/displaycodenew20250121", map1, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                @Override
                                public void requestSuccess(ShareIsGoneNewBean json) {
                                    if (1 == json.getCode()) {
                                        if (json.getData().getIs_display() == 1) {
                                            ivShareGetMoney.setVisibility(View.VISIBLE);
                                        } else {
                                            ivShareGetMoney.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {

                                }
                            });
                        }

                    }


                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        } else {
            ivShareGetMoney.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Wires the bottom ViewPager, the MagicIndicator tabs and the three radio buttons together.
     * The positions 0, 1 and 2 are hard-coded in the page listener and in the radio click cases,
     * so the order added here must stay the same.
     */
    private void initTabAndViewpager() {
        mFragments.clear();
        mDataList.add("预订");
        mDataList.add("动态");
        mDataList.add("周边");
        mFragments.add(SpotTicketListNewFragment.newInstance("" + invite_code, id));
        mFragments.add(SpotDongTaiListFragment.newInstance("dongtai", id));
        mFragments.add(SpotNearByListFragment.newInstance("nearby", id));
        MyPagerAdapter adp = new MyPagerAdapter(getChildFragmentManager(), mFragments, mDataList);
        mViewPagerBottom.setAdapter(adp);
        // A limit of 3 keeps both neighbouring pages alive, so the three child fragments are not
        // recreated when the user switches tabs.
        mViewPagerBottom.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // While the tab strip scrolls, the selected tab is kept at 65% of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if mDataList is null; otherwise, one title view is created per title.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorFlipPagerTitleView switches between the normal and selected colours set
                // below as the pager moves.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFDC2029"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager. The page listener then updates the indicator
                        // and the radio buttons.
                        mViewPagerBottom.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 10dp by 6dp bar. The 3dp radius is half its height,
                // which gives it fully rounded ends.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6d));
                indicator.setLineWidth(UIUtil.dip2px(context, 10d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#FFDC2029"));

                return indicator;
            }
        });
        // Makes each radio button bold while checked. The listeners must be in place before
        // onPageSelected calls setChecked.
        setBold(rbDongTai);
        setBold(rbOrder);
        setBold(rbNearBy);

        magicIndicator.setNavigator(commonNavigator);
        // The navigator is not bound to the pager here, so scroll events are forwarded to
        // magicIndicator by hand, and the checked radio button is synced with the page.
        mViewPagerBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // For example, swiping to page 1 checks rbDongTai and clears rbOrder and rbNearBy.
                // Positions outside 0 to 2 change nothing.
                switch (position) {
                    case 0:
                        rbOrder.setChecked(true);
                        rbDongTai.setChecked(false);
                        rbNearBy.setChecked(false);
                        break;
                    case 1:
                        rbDongTai.setChecked(true);
                        rbOrder.setChecked(false);
                        rbNearBy.setChecked(false);
                        break;
                    case 2:
                        rbNearBy.setChecked(true);
                        rbDongTai.setChecked(false);
                        rbOrder.setChecked(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Replaces any earlier checked-change listener on the button. A null typeface with a style
     * keeps the default font family.
     */
    private void setBold(RadioButton radioButton) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    compoundButton.setTypeface(null, Typeface.BOLD);
                } else {
                    compoundButton.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks from all the listed view ids here, and the switch picks the action
     * by id.
     */
    @OnClick({R.id.ivBackNew, R.id.ivShareGetMoney, R.id.tvRemarkNum, R.id.tvLookService, R.id.rbOrder,
            R.id.rbDongTai, R.id.rbNearBy, R.id.tvCollection, R.id.ivShareNew, R.id.rl_daohang, R.id.tvLookContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackNew:
                getActivity().finish();
                break;
            // Runs a fresh share request each time. Code 1 with type "1" shows the QR dialog, or a
            // toast if there is no QR image. Any other type makes a second request, which opens
            // the poster picker only when bg_img is non-empty. The progress dialog closes as soon
            // as the first response or error arrives, before the second request returns.
            case R.id.ivShareGetMoney:
                Map<String, String> map = new HashMap<>();
                map.put("user_id", "" + PrefUtils.getParameter("user_id"));
                map.put("ticket_id", "" + id);

                showProgressDialog(getActivity(), false);
                HttpUtils.postHttpMessage("http://api.travel.example:99/api/Weixin/scenic_share", map, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                    @Override
                    public void requestSuccess(ScenicShareBean json) {
                        if (1 == json.getCode()) {
                            ScenicShareBean.DataBean data = json.getData();
                            if ("1".equals(data.getType())) {
                                String code_img = data.getCode_img();
                                if (!TextUtils.isEmpty(code_img)) {
                                    ShowShareDialog showShareDialog = new ShowShareDialog();
                                    // title comes from the detail load and is null if that load
                                    // has not finished.
                                    showShareDialog.setData(title, code_img);
                                    showShareDialog.show(getChildFragmentManager(), "showshare");
                                } else {
                                    ToastUtils.showToast(getActivity(), "无二维码");
                                }
                            } else {
                                // This map shadows the outer map and adds tt_number for the poster
                                // request.
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", "" + PrefUtils.getParameter("user_id"));
                                map.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
                                map.put("ticket_id", "" + id);

                                HttpUtils.postHttpMessage("http://api.travel.example:99/api/weixin/displaycodenew20250121", map, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                    @Override
                                    public void requestSuccess(ShareIsGoneNewBean json) {
                                        if (1 == json.getCode()) {
                                            if (json.getData().getBg_img().size() > 0) {

                                                BottomChooseShareTypeActionUtils.showViewpager(getActivity(), "" + id, json);
                                            } else {
                                                ToastUtils.showToast(App.context, "无海报分享");
                                            }


                                        }
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {

                                    }
                                });
                            }

                        }
                        stopProgressDialog();


                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });

                break;
            case R.id.tvCollection:
                collection();
                break;
            // Opens the customer-service dialog with the testDialog style.
            case R.id.tvLookService:
                new ServiceSelectDialog(getActivity(), R.style.testDialog, "客服").show();
                break;
            case R.id.tvLookContent:
                // Opens the spot's web detail page, passing the spot id as a query parameter.
                CommonWebActivity.forward(getActivity(), "http://h5.travel.example/h5-details?id=" + id, "jingdian");
                break;
            case R.id.rl_daohang:
                // Asks for fine and coarse location, with an explanation before the request and a
                // settings prompt after a permanent denial.
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, "为了使用导航服务,需要申请旅途APP访问位置信息。您可以通过系统\"设置\"进行权限管理。", "允许", "拒绝");

                        })
                        .onForwardToSettings((scope, deniedList) -> {

                            scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");

                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // The result callback does not check allGranted. Navigation opens
                            // whenever the detail load has supplied both coordinates, and does
                            // nothing otherwise.
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                AppUtils.getDiaLocation(getActivity(), latitude, longitude, title, address);
                            }

                        });

                break;
            case R.id.rbDongTai:
                // The radio buttons only move the pager; the page listener keeps their checked
                // states in step.
                mViewPagerBottom.setCurrentItem(1);
                break;
            case R.id.rbOrder:
                mViewPagerBottom.setCurrentItem(0);
                break;
            case R.id.rbNearBy:
                mViewPagerBottom.setCurrentItem(2);
                break;
            case R.id.ivShareNew:
                // Requires a login; a logged-out user is sent to the login screen instead.
                if (AppUtils.IsLogin()) {
                    // Sharing needs at least one carousel entry for the thumbnail. With an empty
                    // or null list, the tap does nothing.
                    if (volutionList != null && volutionList.size() > 0) {
                        String img = volutionList.get(0).getImg();

                        // The same spot link is passed both as the share link and in a second link
                        // position, with the spot id inside the query string.
                        SharedUtils.showPopupWindow(App.context,getActivity(), title, "http://share.travel.example:89/wap/index/scendetail?id=" + id
                                + "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + id, address, img, "http://share.travel.example:89/wap/index/scendetail?id=" + id
                                + "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + id, "", "9", id, "0");
                    }

                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            // Tapping the comment count jumps to the posts tab.
            case R.id.tvRemarkNum:
                //查看评论，动态
                mViewPagerBottom.setCurrentItem(1);
                rbDongTai.setChecked(true);
                break;
        }
    }

    /**
     * Toggles the collect state. If the current flag is "1", the request sends status 0; for
     * anything else, including empty or null, it sends status 1. On code 200 it reloads the detail
     * so the button text and background follow the server, and it broadcasts the change. The
     * server message is shown whatever the code.
     */
    private void collection() {
        if (AppUtils.IsLogin()) {
            if (content1 == null) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + PrefUtils.getParameter("user_id"));
            map.put("scenic_id", "" + id);

            if ("1".equals(content1.getCollection())) {
                map.put("status", "0");
            } else {
                map.put("status", "1");
            }

            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Collectscenic/index", map, CollectionBackBean.class, new RequestCallBack<CollectionBackBean>() {
                @Override
                public void requestSuccess(CollectionBackBean json) {
                    // This endpoint signals success with 200, whereas the share endpoints use 1.
                    if (200 == json.getCode()) {
                        getData();
                        // Other subscribers can refresh their collect state. This fragment's own
                        // onEvent also receives the event and ignores it.
                        EventBus.getDefault().post(new MyEvent("sight_spot_collect"));
                    }
                    ToastUtils.showToast(getActivity(), "" + json.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    showToastShort(errorMsg);
                }
            });

        } else {
            showToastShort("请先登录");
            openActivity(LoginFirstStepActivity.class);
        }

    }

    /**
     * Fetches the spot detail. Without a network connection, it only shows a toast. A successful
     * load with code 200 and a non-null content fills the whole header and rebuilds the media
     * strip. The progress dialog closes on both success and error. The method can run again after
     * a collect toggle, so each step here must cope with being repeated.
     */
    private void getData() {

        if (AppUtils.IsHaveInternet(getActivity())) {
            showProgressDialog(getActivity(), false);
            Map<String, String> map = new HashMap<>();
            map.put("spot_id", id);
            map.put("user_id", PrefUtils.getParameter("user_id"));


            ZiJiaHttpsUtils.spotDetail(map, new RequestCallBack<SightSpotContentBean>() {
                @Override
                public void requestSuccess(SightSpotContentBean json) {
                    if (200 == json.getCode()) {
                        content1 = json.getContent();
                        if (content1 != null) {
                            volutionList = content1.getVolutionList();

                            ArrayList<String> strings1 = new ArrayList<>();


                            // Shows the comment count, which is also the tap target that opens the
                            // posts tab.
                            tvRemarkNum.setText("" + content1.getComment_num());


                            String kf_display = content1.getKf_display();

                            // A kf_display of "1" shows the service icon, and any other non-empty
                            // value hides it. An empty value leaves the icon as the layout set it.
                            if (!TextUtils.isEmpty(kf_display)) {
                                if ("1".equals(kf_display)) {

                                    tvLookService.setVisibility(View.VISIBLE);
                                } else {
                                    tvLookService.setVisibility(View.GONE);
                                }

                            }


                            String collection = content1.getCollection();
                            // Only "1" counts as collected. Any other value, including empty,
                            // shows the uncollected text and background.
                            if (!TextUtils.isEmpty(collection)) {
                                if ("1".equals(collection)) {
                                    tvCollection.setText("已收藏");
                                    tvCollection.setBackgroundResource(R.mipmap.bg_jingqu_collected);

                                } else {
                                    tvCollection.setText("收藏");
                                    tvCollection.setBackgroundResource(R.mipmap.bg_jingqu_collect);
                                }
                            } else {
                                tvCollection.setBackgroundResource(R.mipmap.bg_jingqu_collect);
                                tvCollection.setText("收藏");
                            }
                            tvRenWen.setText(content1.getHobby());
                            tvTips.setText(content1.getMember_time());
                            // A spot_type of "2" shows a filled pink badge with white text. A
                            // value of "1" shows a pink outlined badge with pink text. Any other
                            // value hides the badge.
                            if ("2".equals(content1.getSpot_type())) {
                                tvIsHeZuo.setBackgroundResource(R.drawable.pink_4dp_round_bg);
                                tvIsHeZuo.setTextColor(Color.parseColor("#ffffff"));
                                tvIsHeZuo.setText("会员");
                                tvIsHeZuo.setVisibility(View.VISIBLE);
                            } else if ("1".equals(content1.getSpot_type())) {
                                tvIsHeZuo.setBackgroundResource(R.drawable.pink_xian_4dp_bg);
                                tvIsHeZuo.setTextColor(Color.parseColor("#fb4786"));
                                tvIsHeZuo.setText("合作");
                                tvIsHeZuo.setVisibility(View.VISIBLE);
                            } else {
                                tvIsHeZuo.setVisibility(View.GONE);
                            }
                            mViewPager.create(strings1);

                            address = content1.getAddress();

                            tvLocation1.setText("" + address);

                            title = content1.getTitle();

                            tvLocation.setText("" + content1.getDistance());


                            // The ranking row appears only when top_ranking is non-empty.
                            if (!TextUtils.isEmpty(content1.getTop_ranking())) {
                                llBangDan.setVisibility(View.VISIBLE);
                                tvBangDan.setText("" + content1.getTop_ranking());
                            } else {
                                llBangDan.setVisibility(View.GONE);
                            }


                            // mList holds the media strip items: flag 1 is a video and flag 2 is
                            // an image. The video, if any, goes first, followed by the carousel
                            // images in order.
                            List<VideoMultyItem> mList = new ArrayList<>();
                            mBannerList = new ArrayList<>();
                            if (volutionList != null && volutionList.size() > 0) {
                                for (int i = 0; i < volutionList.size(); i++) {
                                    BannerBean currentData = new BannerBean();
                                    currentData.setLink("" + i);
                                    currentData.setImageUrl(volutionList.get(i).getImg());
                                    mBannerList.add(currentData);
                                    volutionImages.add(volutionList.get(i).getImg());
                                }

                            }
                            List<String> previewUrls=new ArrayList<>();
                            String url_video = content1.getUrl_video();
                            String shop_url = content1.getShop_url();
                            if (!TextUtils.isEmpty(url_video)) {
                                // When the video URL has only one slash after "http:" before the
                                // known host, that slash is doubled. In that case the item's third
                                // argument is an empty string rather than shop_url.
                                if (url_video.contains("http:/cdn.travel.example")) {
                                    String replace = url_video.replace("http:/cdn.travel.example", "http://cdn.travel.example");
                                    mList.add(new VideoMultyItem(replace, 1, ""));

                                } else {
                                    mList.add(new VideoMultyItem(url_video, 1, shop_url));

                                }
                                // previewUrls is filled in the same order as mList, so an adapter
                                // position maps directly to a preview index. With a video and
                                // three images, position 2 previews the second image.
                                previewUrls.add(url_video);
                            }

                            for (int i = 0; i < mBannerList.size(); i++) {
                                mList.add(new VideoMultyItem(null, 2, mBannerList.get(i).getImageUrl()));
                                previewUrls.add(mBannerList.get(i).getImageUrl());
                            }
                            // The counter starts at the first item. For example, one video and
                            // three images give "1/4".
                            tvNum.setText(1 + "/" + mList.size());
                            mLayoutManager = new LinearLayoutManager(getActivity());
                            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            shop_banner.setLayoutManager(mLayoutManager);
                            mShopBannerAdapter = new ShopBannerAdapter(mList);
                            mSnapHelper = new PagerSnapHelper();
                            //解决java.lang.IllegalStateException: Second OnFlingListener attached问题
                            shop_banner.setOnFlingListener(null);
                            shop_banner.clearOnScrollListeners();
                            // The snap helper is attached before the adapter is set, so the strip
                            // moves one full item per fling.
                            mSnapHelper.attachToRecyclerView(shop_banner);
                            shop_banner.setAdapter(mShopBannerAdapter);

                            // Only image items (flag 2) open the preview. Video taps are left to
                            // the player view.
                            mShopBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    if (mList.get(position).getFlag() == 2) {
                                        ImagePreview
                                                .getInstance()
                                                // 上下文，必须是activity
                                                .setContext(getActivity())
                                                // 设置从第几张开始看（索引从0开始）
                                                .setIndex(position)
                                                // 图片url地址的集合
                                                .setImageList(previewUrls)
                                                // 开启预览
                                                .start();
                                    }
                                }
                            });

                            shop_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);

                                }

                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    // Counter example: settling on index 2 of 4 items shows "3/4".
                                    // During a fling (SETTLING), all videos are released, so a
                                    // video that is scrolled away stops playing.
                                    switch (newState) {
                                        case RecyclerView.SCROLL_STATE_IDLE:
                                            // Runs before the counter update and may start the
                                            // video that the strip snapped to.
                                            autoPlay(recyclerView);


                                            int firstCompletelyItem = ((LinearLayoutManager) shop_banner.getLayoutManager()).findFirstVisibleItemPosition();

                                            tvNum.setText((firstCompletelyItem + 1) + "/" + mList.size());

                                            break;
                                        case RecyclerView.SCROLL_STATE_DRAGGING:
                                            break;
                                        case RecyclerView.SCROLL_STATE_SETTLING:
                                            // 滑动时候，释放播放
                                            Jzvd.releaseAllVideos();

                                            break;
                                    }

                                }
                            });


                            // Attributes arrive as one comma-separated string. For example, "a,b"
                            // gives two labels. Spaces are not trimmed, so "a, b" gives " b" as
                            // the second label.
                            if (!TextUtils.isEmpty(content1.getAttribute())) {
                                String[] split = content1.getAttribute().split(",");
                                List<String> aa = Arrays.asList(split);

                                // The label text provider returns each string unchanged.
                                labels.setLabels(aa, (label, position, data) -> {
                                    return data;
                                });
                            }

                            String play_duration = content1.getPlay_duration();
                            String spot_start_time = content1.getSpot_start_time();
                            // These coordinates are the ones the navigation click checks.
                            latitude = content1.getLatitude();
                            longitude = content1.getLongitude();
                            tvTitle.setText("" + title);
                            // A kf_type of "0" uses dark text and hides the hours line. A value of
                            // "1", or any other value, uses green text and shows the hours line.
                            // The hours text is set in every case.
                            if ("0".equals(content1.getKf_type())) {
                                tvContent.setText(content1.getKf_name());

                                tvContent.setTextColor(Color.parseColor("#101010"));
                                tvContentHour.setText(content1.getKf_time());
                                tvContentHour.setVisibility(View.GONE);

                            } else if ("1".equals(content1.getKf_type())) {
                                tvContent.setText(content1.getKf_name());

                                tvContent.setTextColor(Color.parseColor("#00B76A"));
                                tvContentHour.setText(content1.getKf_time());
                                tvContentHour.setVisibility(View.VISIBLE);

                            } else {
                                tvContent.setText(content1.getKf_name());

                                tvContent.setTextColor(Color.parseColor("#00B76A"));
                                tvContentHour.setText(content1.getKf_time());
                                tvContentHour.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    stopProgressDialog();

                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        } else {
            showToastShort("请检查网络链接！");

        }

    }

    /**
     * EventBus of this style requires at least one public onEvent method before register()
     * succeeds, so this empty handler is what lets setInitView register. Any MyEvent posted,
     * including this fragment's own collect event, arrives here and is ignored.
     */
    public void onEvent(MyEvent myEvent) {
    }

    // 停止滑动后找到当前吸附的条目：图片则释放视频，视频则开始播放
    private void autoPlay(RecyclerView recyclerView) {
        // 获取当前的snapView
        View targetView = mSnapHelper.findSnapView(mLayoutManager);
        // findSnapView returns null when the strip has no children, and then nothing happens.
        if (targetView != null) {
            // 首View是RelativeLayout证明不是视频，而是一张图片
            if (targetView instanceof RelativeLayout) {
                // Releasing all videos stops any video when the strip rests on an image.
                Jzvd.releaseAllVideos();
            } else {

                // Any other root is treated as the video item layout, so its holder is expected to
                // contain the R.id.player view.
                BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(targetView);

                if (baseViewHolder != null) {
                    JzvdStd jzvdStd = baseViewHolder.getView(R.id.player);
                    // Starts playback as soon as the video item becomes the snapped item. The
                    // SETTLING branch of the scroll listener stops it again on the next fling.
                    jzvdStd.startVideo();

                }
            }


        }
    }

}
