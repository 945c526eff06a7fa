/*
 * Shows another user's profile screen from the user id passed in the launching intent. initView
 * binds views, wraps the content in a loading layout, sets up two tabs (a profile fragment and a
 * posts list fragment) and inflates a separate sex/age badge view. initData then configures the
 * photo banner and posts the profile request. The response fills the banner, nickname tags,
 * distance, membership icon and follow button, or shows an error view with retry. fabu_user_id is
 * written once in initView and read by every request and both tabs; content holds the last loaded
 * profile for the private message click.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.banner.FigureIndicatorView;
import com.example.yjf.tata.banner.ViewBindingSampleAdapter;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.faxian.dongtai.DongTaiListFragment;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.activity.AppBarStateChangeListener;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.NewUserInfoBean;
import com.example.yjf.tata.wode.fragment.UserDetailsInfoFragment;
import com.example.yjf.tata.wode.title.ColorFlipPagerTitleView;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Screen for viewing one user's profile, with a follow button and a private message button in a
 * bottom bar that is hidden when the viewer opens their own profile.
 */
public class UserDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_back_img)
    ImageView toolbarBackImg;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;

    @BindView(R.id.banner_view)
    BannerViewPager bannerView;

    @BindView(R.id.iv_daren)
    ImageView ivDaren;
    @BindView(R.id.iv_zhenren)
    ImageView ivZhenren;
    @BindView(R.id.iv_huiyuan)
    ImageView ivHuiyuan;
    @BindView(R.id.iv_shiming)
    ImageView ivShiming;
    @BindView(R.id.ll_daren)
    LinearLayout llDaren;
    @BindView(R.id.ll_zhenren)
    LinearLayout llZhenren;
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.ll_shiming)
    LinearLayout llShiming;

    @BindView(R.id.tv_nick_name)
    AppCompatTextView tvNickName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexBg;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_walked_place)
    LinearLayout llWalkedPlace;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_total_distance)
    TextView tvTotalDistance;
    @BindView(R.id.tv_total_address)
    TextView tvTotalAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_sixin)
    LinearLayout llSixin;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.AppBarLayout)
    AppBarLayout AppBarLayout;
    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;

    /**
     * Wraps cl_content so that loading, error and content states can be swapped; every result of
     * getDataFromNet moves it out of the loading state.
     */
    private LoadingLayout wrap;

    /**
     * Id of the user whose profile is shown, read from the "fabu_user_id" extra; it is null when
     * the extra is absent, and that null is then sent as-is in the request maps.
     */
    private String fabu_user_id;

    /**
     * Tab titles; their order must match the order in which initTabAndViewpager adds fragments,
     * since index 0 is the info tab and index 1 the posts tab.
     */
    private static final String[] CHANNELS = new String[]{"关于Ta", "动态"};
    /**
     * Fixed-size list backed by CHANNELS, so adding or removing titles at runtime would throw.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is touched, including cl_content and topToolbar on
        // the next lines.
        ButterKnife.bind(this);
        // Pads the toolbar below the status bar and switches status bar icons to dark so they stay
        // visible on a light header.
        ImmersionBar.with(this).reset().titleBar(topToolbar).statusBarDarkFont(true).init();

        // The retry listener puts the layout back into loading and repeats the same request with
        // the same fabu_user_id.
        wrap = LoadingLayout.wrap(cl_content);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        AppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                } else {
                    //中间状态
                }
            }
        });

        // With an empty or missing id neither branch runs, so llBottom keeps whatever visibility
        // the layout XML gives it.
        fabu_user_id = getIntent().getStringExtra("fabu_user_id");
        if (!TextUtils.isEmpty(fabu_user_id)) {
            // Comparing with the stored logged-in user id hides follow and message when a user
            // views their own profile.
            if (fabu_user_id.equals(PrefUtils.getParameter("user_id"))) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        String x = PrefUtils.getParameter("x");
        String y = PrefUtils.getParameter("y");
        // Coordinates come from preferences keys "x" and "y"; y is passed as the latitude argument
        // and x as the longitude argument.
        initTabAndViewpager(y, x);

        // INVISIBLE rather than GONE keeps the message button's space in the bottom bar, so the
        // follow button does not shift.
        if (App.dianxin) {
            llSixin.setVisibility(View.INVISIBLE);
        } else {
            llSixin.setVisibility(View.VISIBLE);
        }

        // Inflated with no parent so it can later be attached to the nickname text as a view tag;
        // the four fields set here must exist before getDataFromNet's success callback writes to
        // them.
        layout_user_detail_sex = LayoutInflater.from(this).inflate(R.layout.layout_user_detail_sex, null);
        sex_bg = layout_user_detail_sex.findViewById(R.id.sex_bg);
        iv_sex = layout_user_detail_sex.findViewById(R.id.iv_sex);
        tv_age = layout_user_detail_sex.findViewById(R.id.tv_age);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers can pass a non-activity context such as the
     * application context.
     */
    public static void goTo(Context context, String user_id) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("fabu_user_id", user_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initBanner();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_details;
    }

    private void initBanner() {

        // Builds a looping, auto-playing banner with the numeric page indicator from
        // setupIndicatorView and ties it to this activity's lifecycle; its page list stays empty
        // until getDataFromNet calls refreshData.
        bannerView.setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE)
                .setIndicatorGravity(4)
                .setIndicatorView(setupIndicatorView())
                .setLifecycleRegistry(getLifecycle())
                .setRoundCorner(BannerUtils.dp2px(0))
                .setOnPageClickListener((page, position) -> {

                })
                .setAdapter(new ViewBindingSampleAdapter(this))
                .setOnPageClickListener((page, position) -> {
                    // The later click listener replaces the empty one set above; tapping a page
                    // previews all banner photos starting at the tapped index.
                    AppUtils.previewPhotos(this, position, bannerView.getData());
                })
                .create();

        // The first profile request is sent only after create(), so refreshData in the callback
        // always has a built banner to update.
        getDataFromNet();
    }

    /**
     * Profile from the last successful response; it stays null until the first response with code
     * 200 arrives.
     */
    private NewUserInfoBean.ContentBean content;

    private void getDataFromNet() {
        // user_id is the profile being viewed, fans_id is the logged-in user, and the coordinates
        // default to empty strings when no location has been stored.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", this.fabu_user_id);
        map.put("fans_id", PrefUtils.getParameter("user_id"));
        map.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        map.put("latitude", PrefUtils.getString(App.context, "y", ""));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/userinfo/user_info", map, NewUserInfoBean.class, new RequestCallBack<NewUserInfoBean>() {
            @Override
            public void requestSuccess(NewUserInfoBean json) {
                // Any code other than 200 goes to the error view with the server's message,
                // leaving earlier content in place underneath.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    content = json.getContent();
                    // head_imgs is a comma-separated list of image addresses, so "a.jpg,b.jpg"
                    // yields two banner pages; an empty string yields one page with an empty
                    // address.
                    List<String> bannerList = Arrays.asList(content.getHead_imgs().split(","));
                    bannerView.refreshData(bannerList);

                    // Sex "0" selects the female icon and background and any other non-empty value
                    // the male ones; an empty value leaves both as they were.
                    if (!TextUtils.isEmpty(json.getContent().getSex())) {
                        if ("0".equals(json.getContent().getSex())) {
                            //女
                            ivSex.setImageResource(R.mipmap.pic_nvhai);
                            llSexBg.setBackgroundResource(R.drawable.dongtai_sex_bg_nv);
                            tvAge.setText(json.getContent().getAge());
                        } else {
                            //男
                            tvAge.setText(json.getContent().getAge());
                            ivSex.setImageResource(R.mipmap.pic_nanhai);
                            llSexBg.setBackgroundResource(R.drawable.dongtai_sex_bg_nan);
                        }
                    }

                    // These three views are hidden on every successful load whatever the response
                    // holds.
                    llWalkedPlace.setVisibility(View.GONE);
                    tvTotalDistance.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);

                    tvNickName.setText(json.getContent().getNick_name());

                    TagConfig config = new TagConfig(Type.TEXT_IMAGE);
                    //标签所在的位置
                    config.setPosition(tvNickName.getText().toString().length());
                    //设置标签的文字
                    config.setText(json.getContent().getAge());
                    //设置图片资源
                    config.setImageResource("0".equals(json.getContent().getSex()) ? R.mipmap.nv_user_detail : R.mipmap.nan_user_detail);
                    //设置标签的圆角半径
                    config.setRadius((float) UIUtils.dp2px(UserDetailsActivity.this, 9));
                    //设置图片的宽度
                    config.setImageWidth(UIUtils.dp2px(UserDetailsActivity.this, 14));
                    //设置图片的高度
                    config.setImageHeight(UIUtils.dp2px(UserDetailsActivity.this, 14));
                    //设置标签的背景颜色
                    config.setBackgroundColor("0".equals(json.getContent().getSex()) ? Color.parseColor("#FFFDE6EA") : Color.parseColor("#FFE6F7FD"));
                    //设置标签的文字颜色
                    config.setTextColor(Color.parseColor("0".equals(json.getContent().getSex()) ? "#FFFB6E85" : "#FF6EB9FB"));
                    //设置标签的文字大小
                    config.setTextSize((float) UIUtils.dp2px(UserDetailsActivity.this, 11));
                    //设置图片与文字之间的间距
                    config.setTextMarginImage(UIUtils.dp2px(UserDetailsActivity.this, 2));
                    //设置标签的高度
                    config.setHeight(UIUtils.dp2px(UserDetailsActivity.this, 22));
                    //设置标签的宽度
                    config.setWidth(0);
                    //文字距离标签的底部的距离
                    config.setBottomPadding(UIUtils.dp2px(UserDetailsActivity.this, 2));
                    //文字距离标签的顶部的距离
                    config.setTopPadding(UIUtils.dp2px(UserDetailsActivity.this, 2));
                    config.setStrokeWidth(0);

                    TagConfig config1 = new TagConfig(Type.IMAGE);
                    //标签所在的位置
                    config1.setPosition(tvNickName.getText().toString().length());
                    //设置图片资源
                    config1.setImageResource(R.mipmap.vip_user_detail);
                    //标签与文字的间距
                    config1.setMarginLeft(UIUtils.dp2px(UserDetailsActivity.this, 4));
                    //设置图片的宽度
                    config1.setImageWidth(UIUtils.dp2px(UserDetailsActivity.this, 40));
                    //设置图片的高度
                    config1.setImageHeight(UIUtils.dp2px(UserDetailsActivity.this, 18));
                    config1.setAlign(1);


                    // Fills the separately inflated badge with age and sex colours before it is
                    // attached to the nickname; the colours match the sex test used for ivSex
                    // above.
                    tv_age.setText(json.getContent().getAge());
                    tv_age.setTextColor(Color.parseColor("0".equals(json.getContent().getSex()) ? "#FFFB6E85" : "#FF6EB9FB"));
                    iv_sex.setImageResource("0".equals(json.getContent().getSex()) ? R.mipmap.nv_user_detail : R.mipmap.nan_user_detail);
                    sex_bg.setLayoutBackground("0".equals(json.getContent().getSex()) ? Color.parseColor("#FFFDE6EA") : Color.parseColor("#FFE6F7FD"));

                    //添加到TagView
                    TextViewExKt.addTag(findViewById(R.id.tv_nick_name), layout_user_detail_sex, tvNickName.getText().toString().length());
                    // Added after the sex/age badge at the same position, so the VIP image appears
                    // to the right of the badge.
                    TextViewExKt.addTag(findViewById(R.id.tv_nick_name), config1);

                    tvLocation.setText(json.getContent().getDistance());

                    // Level "1" clears and "2" sets the selected state of the membership icon,
                    // which switches its drawable state; any other value leaves the icon
                    // unchanged.
                    String level = json.getContent().getLevel();
                    if (!TextUtils.isEmpty(level)) {
                        if ("1".equals(level)) {
                            ivHuiyuan.setSelected(false);
                        } else if ("2".equals(level)) {
                            ivHuiyuan.setSelected(true);
                        }
                    }
                    // Only "0" shows the follow button; null or any other value hides it.
                    String each_other = content.getEach_other();
                    if ("0".equals(each_other)) {
                        llGuanzhu.setVisibility(View.VISIBLE);
                    } else {
                        llGuanzhu.setVisibility(View.GONE);
                    }
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network or parsing failure also offers retry through the error view, but shows a
                // fixed message instead of a server one.
                wrap.showError();
                showToastShort("服务器内部错误");
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right, R.id.ll_guanzhu, R.id.ll_sixin})
    public void onClick(View view) {
        // Only back, follow and private message have cases here; a click on toolbar_right matches
        // none of them and does nothing.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ll_guanzhu:
                guanzhu();
                break;
            case R.id.ll_sixin:
                // 私信
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setId(fabu_user_id);//接收方的 id
                // The chat title comes from the last loaded profile, so this reads content, which
                // is only set after a successful load.
                info.setChatName(content.getNick_name());//接收方的名字
                GotoChatUtil.jumpTencentIM(info);
                break;
        }
    }

    /**
     * follower_id is the profile user and fans_id the logged-in user; on code 200 the follow
     * button is hidden, and the server message is shown whether or not the call succeeded.
     */
    private void guanzhu() {
        Map<String, String> map = new HashMap<>();
        map.put("follower_id", this.fabu_user_id);
        map.put("fans_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/followUser", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                if (json.getCode() == 200) {
                    llGuanzhu.setVisibility(View.GONE);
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
     * These views belong to the inflated badge layout, not to the activity's view tree, which is
     * why they are looked up on layout_user_detail_sex instead of through ButterKnife.
     */
    private ImageView iv_sex;
    private TextView tv_age;
    private ShadowLayout sex_bg;
    private View layout_user_detail_sex;

    //初始化顶部导航
    private void initTabAndViewpager(String latidute, String longitude) {
        // Both fragments get the same profile id; the posts list also receives the stored
        // coordinates, and its other arguments are passed as the fixed values shown.
        mFragments.add(UserDetailsInfoFragment.newInstance(fabu_user_id, ""));
        mFragments.add(DongTaiListFragment.newInstance(fabu_user_id, "1", "", "", longitude, latidute));

        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so switching tabs never destroys and recreates either
        // fragment.
        mViewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps the selected title at 65% of the navigator width when the tab strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns the number of titles, so the strip shows one title per fragment as long
                // as the two lists stay the same length.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles fade from dark gray to pink as they become selected, and a tap jumps the
                // pager to that title's index.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff6c91"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                float navigatorHeight = UIUtil.dip2px(context, 6);
                indicator.setLineHeight(navigatorHeight);
                float borderWidth = UIUtil.dip2px(context, 10);
                indicator.setLineWidth(borderWidth);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Accelerating the start edge and decelerating the end edge makes the line stretch
                // and then catch up while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));//弹动的样式
                indicator.setColors(Color.parseColor("#ff6c91"));
                return indicator;

            }

        });
        // Binding forwards the pager's scroll and selection events to the indicator so the line
        // and title colours follow swipes.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * create custom indicator style
     */
    private IIndicator setupIndicatorView() {
        // Shows the banner position as text on a semi-transparent dark circle whose radius and
        // text size come from dimension resources.
        FigureIndicatorView indicatorView = new FigureIndicatorView(this);
        indicatorView.setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_18));
        indicatorView.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_13));
        indicatorView.setBackgroundColor(Color.parseColor("#aa0B0A0A"));
        return indicatorView;
    }
}
