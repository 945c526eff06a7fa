/*
 * Shows the detail page of one travel itinerary, identified by the "id" intent extra, and lets the
 * user share it, join a group buy or go on to order confirmation. initData sends two POST
 * requests: one for the itinerary details, which fill the banner, labels, prices and shop views,
 * and one for the flag that shows or hides the share-for-reward icon. initView separately requests
 * the group-buy list. initListener wires the banner, the four fragment tabs and the adapter click
 * handler; it uses the adapter created in initView, so initView has to run first. Scrolling fades
 * the top bar from transparent to white across the banner's height. The pay button either goes
 * straight to order confirmation or first runs a login and subscription-status check, depending on
 * the member type of the loaded itinerary.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.ShareIsGoneNewBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.shouye.view.ObservableScrollView;
import com.example.yjf.tata.shouye.view.ScaleTransitionPagerTitleView;
import com.example.yjf.tata.shouye.view.TagFlowLayout;
import com.example.yjf.tata.touristguide_and_traveller.adapter.LvXingTuanGouAdapter;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingNewContentBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingTuanGouListBean;
import com.example.yjf.tata.touristguide_and_traveller.fragment.CostIInfoFragment;
import com.example.yjf.tata.touristguide_and_traveller.fragment.JourneyIntroductionFragment;
import com.example.yjf.tata.touristguide_and_traveller.fragment.JourneyRouteFragment;
import com.example.yjf.tata.touristguide_and_traveller.fragment.PurchaseInstructionsFragment;
import com.example.yjf.tata.touristguide_and_traveller.utils.LvXingCanTuanFragmentDialog;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomChooseShareTypeActionUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ViewPagerForScrollView;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.luck.picture.lib.utils.ToastUtils;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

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
 * Implements ScrollViewListener so that onScrollChanged receives the scroll offset. It is
 * registered as the listener only after the banner height has been measured in initListener.
 */
public class LvXingContentActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.rlNewTop)
    RelativeLayout rlNewTop;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tv_lingquan_jine)
    TextView tv_lingquan_jine;
    @BindView(R.id.imageView)
    CustomShapeImageView imageView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.tvShopLabel)
    TextView tvShopLabel;
    @BindView(R.id.tvMoneyOld)
    TextView tvMoneyOld;
    @BindView(R.id.tvBanQi)
    TextView tvBanQi;
    @BindView(R.id.ivShare)
    ImageView ivShareGetMoney;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPagerForScrollView mViewPager1;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.recycler_tuangou)
    RecyclerView recycler_tuangou;
    @BindView(R.id.tvTuanGouPeopleNumTitle)
    TextView tvTuanGouPeopleNumTitle;
    @BindView(R.id.layout_tuangou_list)
    LinearLayout layout_tuangou_list;
    /**
     * Static handle to the live instance. initData sets it, and onDestroy clears it only while it
     * still points at this instance, so destroying an older page does not wipe a newer page's
     * assignment.
     */
    public static LvXingContentActivity stance;
    /**
     * Banner image URLs, appended from the comma-separated img field of the detail response. The
     * full-screen preview and the share thumbnail read it, and it stays empty until the detail
     * load returns a non-empty img.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Detail payload. It stays null until getDataFromNet succeeds with non-null data; the tvPay
     * and ivShareNew click branches read it.
     */
    LvXingNewContentBean.DataBean data;

    /**
     * Banner height in pixels, measured on the first global layout. It is the denominator of the
     * top-bar fade ratio and stays 0 until that measurement runs.
     */
    private int imageHeight;
    private LayoutInflater mInflater;

    /**
     * Tab titles. Their order must match the order in which initListener adds fragments to
     * mFragments, because MyPagerAdapter receives both lists side by side.
     */
    private final static String[] CHANNELS = new String[]{"行程介绍", "行程路线", "费用说明", "购买须知"};

    private LvXingTuanGouAdapter tuanGouAdapter;

    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Shop id, copied from the detail response. It stays empty until then and is what the tvGo
     * click passes to TouristShopInfoActivity.
     */
    private String shop_id = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_lvxingcontent;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the annotated fields, otherwise they are still null.
        ButterKnife.bind(this);
        recycler_tuangou.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here rather than in initListener because initListener attaches
        // the child-click listener to this instance.
        tuanGouAdapter = new LvXingTuanGouAdapter(R.layout.item_lvxing_content_tuangou_layout);
        recycler_tuangou.setAdapter(tuanGouAdapter);

        AppUtils.viewDongHua(ivShareGetMoney);
        // The group-buy list request is sent here, independently of the detail and share requests
        // that initData sends.
        getTuanGouList();

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Maps scroll offset to top-bar alpha. Example with imageHeight 600: t = 150 gives scale
        // 0.25 and alpha 63.75, cast to 63. t at or below 0 gives a fully transparent bar, and
        // anything past the banner height gives opaque white.
        if (t <= 0) {
            rlNewTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (t > 0 && t <= imageHeight) {
            float scale = (float) t / imageHeight;//算出滑动距离比例
            float alpha = (255 * scale);//得到透明度
            rlNewTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//设置透明度
        } else {
            rlNewTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * 获取行程团购列表
     */
    private void getTuanGouList() {
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a missing "id" extra into the text "null" rather than a null
        // parameter; the other requests in this class build their parameters the same way.
        params.put("travel_id", "" + getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/kt_list", params, LvXingTuanGouListBean.class, new RequestCallBack<LvXingTuanGouListBean>() {
            @Override
            public void requestSuccess(LvXingTuanGouListBean json) {
                // The group-buy section becomes visible only when the code is 1 and the list is
                // non-empty. Any other code, an empty list or a request error hides it. setNewData
                // replaces the adapter's items.
                if (1 == json.getCode()) {
                    List<LvXingTuanGouListBean.DataBean> data = json.getData();
                    if (data.size() > 0) {
                        tuanGouAdapter.setNewData(data);
                        layout_tuangou_list.setVisibility(View.VISIBLE);
                    } else {
                        layout_tuangou_list.setVisibility(View.GONE);
                    }
                } else {
                    layout_tuangou_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                layout_tuangou_list.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {
        // The banner has no height until it is laid out, so the measurement waits for the first
        // global layout.
        ViewTreeObserver vto = mViewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the height is read and the scroll listener
                // attached exactly once. Because of this ordering, onScrollChanged never runs
                // before imageHeight is set.
                mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mViewPager.getHeight();
                scrollview.setScrollViewListener(LvXingContentActivity.this);
            }
        });

        tuanGouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with this id opens the join dialog. It passes the clicked
                // group-buy id, the itinerary id and the tt_number extra, which is the text "null"
                // if the page was opened without it.
                if (view.getId() == R.id.shadowLayout10) {
                    LvXingTuanGouListBean.DataBean dataBean = tuanGouAdapter.getItem(position);
                    LvXingCanTuanFragmentDialog lvXingCanTuanFragmentDialog = new LvXingCanTuanFragmentDialog(LvXingContentActivity.this, "" + dataBean.getId(), getIntent().getStringExtra("id"), "" + getIntent().getStringExtra("tt_number"));
                    lvXingCanTuanFragmentDialog.show();
                }
            }
        });

        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        mViewPager.setScrollDuration(1500);
        mViewPager.setIndicatorStyle(4);
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mViewPager.setIndicatorSlideMode(4);
        // The indicator height and the slider widths (normal and checked) come from dimension
        // resources, while the gaps and the bottom margin are converted from dp in code.
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));

        mViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        // Ties the banner to the activity lifecycle, which the banner library uses to pause and
        // resume its looping.
        mViewPager.setLifecycleRegistry(getLifecycle());
        mViewPager.setIndicatorGravity(0);
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // The preview opens at the clicked position over imgList. That list holds the same
                // URLs, in the same order, as the banner pages, because both come from one split
                // of img.
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(LvXingContentActivity.this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .setImageList(imgList)
                        // 开启预览
                        .start();

            }
        });

        // The adapter is set now, but the pages appear only when the detail callback calls create
        // with the image list.
        mViewPager.setAdapter(new ShouYeBannerAdapter());

        // Each tab fragment receives the itinerary id; this order matches CHANNELS.
        mFragments.add(JourneyIntroductionFragment.newInstance("param1", "" + getIntent().getStringExtra("id")));
        mFragments.add(JourneyRouteFragment.newInstance("param1", "" + getIntent().getStringExtra("id")));
        mFragments.add(CostIInfoFragment.newInstance("param1", "" + getIntent().getStringExtra("id")));
        mFragments.add(PurchaseInstructionsFragment.newInstance("param1", "" + getIntent().getStringExtra("id")));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager1.setAdapter(adapter);
        // With four pages and a limit of 4, every page lies within the retained range, so no tab
        // fragment is destroyed when the user switches tabs.
        mViewPager1.setOffscreenPageLimit(4);

        CommonNavigator commonNavigator = new CommonNavigator(LvXingContentActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard lets the navigator report 0 tabs instead of failing if the list
                // were ever absent.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click switches pages. The binding set up below handles the
                        // reverse direction, moving the indicator when the user swipes.
                        mViewPager1.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // All tabs share one indicator color, parsed from a hex string.
                indicator.setColors(Color.parseColor("#ff6c91"));
                return indicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll offset in step with the fragment pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager1);

    }

    @Override
    protected void initData() {
        // Sets the static handle; onDestroy clears it.
        stance = this;
        mInflater = LayoutInflater.from(LvXingContentActivity.this);
        // The detail and share-flag requests are sent one after the other without waiting, so
        // their callbacks can arrive in either order.
        getDataFromNet();
        getShareInfo();
    }

    /**
     * The Intent is built from the application context, but the caller's context starts it. This
     * overload omits tt_number, so screens that later read that extra get the text "null".
     */
    public static void forward(Context mContext, String id) {
        Intent intent = new Intent(App.context, LvXingContentActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Same as the overload above, but it also carries tt_number, which the join dialog and the
     * subscribed-user order path read back.
     */
    public static void forward(Context mContext, String id, String tt_number) {
        Intent intent = new Intent(App.context, LvXingContentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tt_number", tt_number);
        mContext.startActivity(intent);
    }

    private void getShareInfo() {
        // The share-for-reward icon shows only for a logged-in user whose response has code 1 and
        // is_display 1. A different code leaves the icon as it was, and request errors are
        // ignored.
        if (AppUtils.IsLogin()) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", "" + PrefUtils.getParameter("user_id"));
            params.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
            params.put("lx_id", "" + getIntent().getStringExtra("id"));

            HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/weixin/display_lx_code", params, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                @Override
                public void requestSuccess(ShareIsGoneNewBean json) {
                    if (1 == json.getCode()) {
                        if (json.getData().getIs_display() == 1) {
                            ivShareGetMoney.setVisibility(View.VISIBLE);
                        } else {
                            ivShareGetMoney.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                }
            });
        } else {
            // When logged out, the icon is hidden without any request.
            ivShareGetMoney.setVisibility(View.GONE);
        }

    }

    private void getDataFromNet() {
        // The progress dialog is stopped in both the success and the error callbacks.
        showProgressDialog(false);
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + getIntent().getStringExtra("id"));

        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/infonew", params, LvXingNewContentBean.class, new RequestCallBack<LvXingNewContentBean>() {
            @Override
            public void requestSuccess(LvXingNewContentBean json) {
                stopProgressDialog();
                // With no data, the method returns after the dialog is stopped, leaving every view
                // unfilled and the data field null.
                if (json.getData() == null) {
                    return;
                }
                data = json.getData();
                tvTitle.setText(data.getTitle());
                if (!TextUtils.isEmpty(data.getAttribute())) {
                    // The attribute field is a comma-separated list. Only the first label gets the
                    // blue style and every later one gray; for example "a,b,c" makes a blue and b
                    // and c gray.
                    List<String> mTitles = Arrays.asList(data.getAttribute().split(","));
                    labels.setLabels(mTitles, new LabelsView.LabelTextProvider<String>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, String data) {
                            if (position == 0) {
                                label.setBackgroundResource(R.drawable.biankuang_2_lable_blue);
                                label.setTextColor(Color.parseColor("#54D7FF"));
                            } else {
                                label.setBackgroundResource(R.drawable.biankuang_2_gray);
                                label.setTextColor(Color.parseColor("#666666"));
                            }
                            return data;
                        }
                    });
                }
                // The member ticket price is shown twice, here and in tvPayMoney below.
                tvMoney.setText("" + data.getMember_ticket_price());
                tvSale.setText(data.getBrowse() + "人喜欢");
                tvName.setText("" + data.getShop_name());
                tvShopLabel.setText("" + data.getShop_rz());
                if (!TextUtils.isEmpty(data.getTg_zx_num())) {
                    // The group-size notice is rewritten only when tg_zx_num is non-empty;
                    // otherwise the layout's default text stays.
                    tvTuanGouPeopleNumTitle.setText("团购" + data.getTg_zx_num() + "人成团，未成团，在预定日期后系统退款～");
                }
                // A tg value of "0" selects the direct-purchase label, and any other value,
                // including null, selects the open-a-group label. The same test later picks order
                // type "0" or "2".
                if ("0".equals(data.getTg())) {
                    tvPay.setText("立即购买");
                } else {
                    tvPay.setText("我要开团");
                }
                // The pay button is made visible only once details have loaded.
                tvPay.setVisibility(View.VISIBLE);
                shop_id = data.getShop_id();
                // Without a shop image URL, the image view keeps whatever the layout set; a failed
                // load falls back to the same placeholder resource.
                if (!TextUtils.isEmpty(data.getShop_img())) {
                    Picasso
                            .with(LvXingContentActivity.this)
                            .load(data.getShop_img())
                            .placeholder(R.mipmap.tata)
                            .error(R.mipmap.tata)
                            .into(imageView);
                }
                tvPayMoney.setText("" + data.getMember_ticket_price());
                String img = data.getImg();
                if (!TextUtils.isEmpty(img)) {
                    // Splitting img feeds both the banner pages and imgList, keeping their indexes
                    // aligned for the preview.
                    List<String> imgs = Arrays.asList(img.split(","));
                    mViewPager.create(imgs);
                    imgList.addAll(imgs);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Handles clicks for the ids bound through ButterKnife. Any id without a matching case falls
     * to default and does nothing.
     */
    @OnClick({R.id.iv_common_back, R.id.ivShare, R.id.tvPay, R.id.tvGo, R.id.ivShareNew, R.id.tvShopLabel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivShareNew:
                if (AppUtils.IsLogin()) {
                    // Sharing needs at least one banner image, whose first URL becomes the
                    // thumbnail. The same H5 page address built from the itinerary id is passed in
                    // two argument positions.
                    if (imgList.size() > 0) {
                        String s = imgList.get(0);
                        //分享
                        SharedUtils.showPopupWindow(App.context, this, data.getTitle(), "http://h5.travel-share.example/apph5/travelh5/?id=" + getIntent().getStringExtra("id"), data.getShop_name(), s, "http://h5.travel-share.example/apph5/travelh5/?id=" + getIntent().getStringExtra("id"), "", "9", "" + getIntent().getStringExtra("id"), "0");
                    }
                } else {
                    // A logged-out user is sent to login instead of seeing the share popup.
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tvGo:
                // Before the details load, shop_id is still the empty string passed here.
                TouristShopInfoActivity.forward(LvXingContentActivity.this, shop_id);
                break;
            case R.id.tvPay:
                // A member_type of "0" goes straight to order confirmation with no login or
                // subscription check. Any other value requires login and then the
                // subscription-status query.
                if ("0".equals(data.getMember_type())) {
                    Intent intent = new Intent(LvXingContentActivity.this, LvXingOrderConfirmActivity.class);
                    intent.putExtra("id", "" + getIntent().getStringExtra("id"));
                    // vip_pt is put as an int extra, not a string, here and on the subscribed path
                    // below.
                    intent.putExtra("vip_pt", 0);
                    if ("0".equals(data.getTg())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "2");
                    }
                    startActivity(intent);
                } else {
                    if (AppUtils.IsLogin()) {
                        // The progress dialog stays up until the status response or error arrives.
                        showProgressDialog(false);
                        //订阅类型查询状态
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", PrefUtils.getParameter("user_id"));
                        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Home/subscribe_status", params, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                            @Override
                            public void requestSuccess(SubscribeStatusBean json) {
                                stopProgressDialog();
                                // This endpoint signals success with code 200, unlike the other
                                // requests in this class, which test for 1.
                                if (200 == json.getCode()) {
                                    //订阅情况:0:未订阅，1：有资格已订阅（未实名），2：有资格已订阅（已实名），3：过期
                                    if (json.getUser_status() == 0) {
                                        new DialogUtils.Builder(LvXingContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                startActivity(new Intent(LvXingContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                    } else if (1 == json.getUser_status()) {
                                        new DialogUtils.Builder(LvXingContentActivity.this, true, true, ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                startActivity(new Intent(LvXingContentActivity.this, ShiMingMessageActivity.class));
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                    } else if (2 == json.getUser_status()) {
                                        stopProgressDialog();
                                        Intent intent = new Intent(LvXingContentActivity.this, LvXingOrderConfirmActivity.class);
                                        intent.putExtra("id", "" + getIntent().getStringExtra("id"));
                                        // Unlike the direct path above, the subscribed path
                                        // forwards tt_number to order confirmation.
                                        intent.putExtra("tt_number", "" + getIntent().getStringExtra("tt_number"));
                                        intent.putExtra("vip_pt", 0);
                                        if ("0".equals(data.getTg())) {
                                            intent.putExtra("type", "0");
                                        } else {
                                            intent.putExtra("type", "2");
                                        }
                                        startActivity(intent);
                                    } else if (3 == json.getUser_status()) {
                                        new DialogUtils.Builder(LvXingContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                startActivity(new Intent(LvXingContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                    }
                                } else {
                                    // Any code other than 200 shows the server's message as a
                                    // toast.
                                    com.hjq.toast.ToastUtils.show(json.getMsg());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                            }
                        });


                    } else {
                        // A logged-out user is told to log in and sent to the login screen.
                        showToastShort("请先登录");
                        openActivity(LoginFirstStepActivity.class);
                    }
                }
                break;
            case R.id.ivShare:
                // Calls the same display endpoint as getShareInfo, this time to read the poster
                // background images. The share sheet opens only when that list is non-empty;
                // otherwise a toast reports that no poster is available.
                if (AppUtils.IsLogin()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", "" + PrefUtils.getParameter("user_id"));
                    params.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
                    params.put("lx_id", "" + getIntent().getStringExtra("id"));
                    HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/weixin/display_lx_code", params, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                        @Override
                        public void requestSuccess(ShareIsGoneNewBean json) {
                            if (1 == json.getCode()) {
                                if (json.getData().getBg_img().size() > 0) {
                                    //分享
                                    BottomChooseShareTypeActionUtils.showQuanViewPagerLVXing(LvXingContentActivity.this, "" + getIntent().getStringExtra("id"), json, "tata");
                                } else {
                                    ToastUtils.showToast(App.context, "无海报分享");
                                }
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                        }
                    });
                } else {
                    // Logged out, the click just hides the share icon.
                    ivShareGetMoney.setVisibility(View.GONE);
                }

                break;
            default:
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's assignment intact when an older instance is
        // destroyed later.
        if (stance == this) {
            stance = null;
        }
    }
}
