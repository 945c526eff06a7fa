/*
 * Shows one shop product whose gallery can open with a video, and offers the buy flow for it. On
 * first use a rules dialog is shown; then initData reads the goods id and posts it with the user
 * id, and the success callback fills the price, labels, store row and a horizontal paged gallery,
 * and loads an HTML detail page through AgentWeb. The fetched info bean, spec list and image lists
 * are kept in fields, so the chat, share and buy handlers only work fully once that callback has
 * run. Scrolling fades the top bar in over the gallery's height, and snapping the gallery starts
 * or releases Jzvd playback.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.jifen.view.NumberPickerViewTwo;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.view.ObservableScrollView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ServiceSelectDialog;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.GoodsDetailsBean;
import com.example.yjf.tata.wode.xiaodian.adapter.ShopBannerAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.BannerBean;
import com.example.yjf.tata.wode.xiaodian.bean.VideoMultyItem;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lihang.ShadowLayout;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：视频商品详情
 */
public class ShiPinGoodsContentActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.shop_banner)
    RecyclerView shop_banner;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tv_title_shangpin)
    TextView tvTitleShangpin;
    @BindView(R.id.tvShopType)
    TextView tvShopType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tvVipMoneyEnd)
    TextView tvVipMoneyEnd;
    @BindView(R.id.riv_head_dianpu)
    CustomShapeImageView rivHeadDianpu;
    @BindView(R.id.tv_name_dianpu)
    TextView tvNameDianpu;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tvViPBT)
    TextView tvViPBT;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_fahuodi)
    TextView tvFahuodi;
    @BindView(R.id.ll_container)
    RelativeLayout ll_container;
    @BindView(R.id.shadow_lable)
    ShadowLayout shadow_lable;
    /**
     * Horizontal manager for the gallery; autoPlay asks the snap helper for the snapped child
     * through this same instance.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Snap helper that pages the gallery one item at a time; it is replaced on every successful
     * load, after the old fling listener is cleared.
     */
    private PagerSnapHelper mSnapHelper;
    /**
     * One entry per comma-separated title image, rebuilt on each successful load; the share
     * handler uses its first image when it is non-empty.
     */
    private List<BannerBean> mBannerList;
    private ShopBannerAdapter mShopBannerAdapter;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.rlNewTop)
    RelativeLayout rlNewTop;
    @BindView(R.id.rlLunBo)
    RelativeLayout rlLunBo;
    /**
     * Height of the gallery container in pixels, measured once after the first layout;
     * onScrollChanged fades the top bar over this distance.
     */
    private int imageHeight;
    /**
     * Wraps the content area so it can show loading, content or error; its retry button calls
     * getData again.
     */
    private LoadingLayout wrap;
    private String shop_name,shop_price;
    /**
     * First info entry of the last successful response; read later by the buy popup (shipping
     * mode, type) and by the share handler (market price).
     */
    private GoodsDetailsBean.InfoBean infoBean;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private String goods_id;
    /**
     * Seller's user id from the response; used as the chat target and as the shop_id passed to the
     * store page, and compared with the logged-in user to hide the service button.
     */
    private String related_user_id;
    /**
     * Spec list from the response; the buy popup builds its labels from it and indexes it by label
     * position.
     */
    private List<GoodsDetailsBean.GuigeBean> guige;
    /**
     * Collects title image URLs across loads and is never cleared here; the buy popup shows its
     * first entry as the product thumbnail.
     */
    private ArrayList<String> imageList11 = new ArrayList<>();
    private String shop_url;
    private String user_id;
    private String content_id;
    private String kefu_name;

    @Override
    protected int initContentView() {
        return R.layout.shipin_goods_content_activity;
    }

    @Override
    protected void initView() {
        // Binding must run before any bound view is used, because the loading wrapper below needs
        // rlContent.
        ButterKnife.bind(this);
        wrap = LoadingLayout.wrap(rlContent);
        wrap.showLoading();
        // A retry shows the spinner again and repeats the whole request, which rebuilds the
        // gallery adapter and the web view.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });
    }

    @Override
    public void onScrollChanged(final ObservableScrollView scrollView, final int x, final int y, final int oldx, final int oldy) {
        // Top bar alpha follows the scroll offset. Example: imageHeight 600 and y 300 give scale
        // 0.5 and alpha 127, a half-opaque white bar; from y 600 on it is fully white.
        if (y <= 0) {
            rlNewTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            // 透明度随滑动距离与轮播区高度之比渐变
            int alpha = (int) (scale * 255);
            rlNewTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            rlNewTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    protected void initListener() {
        // Registered here so the gallery height is known before scrolling is tracked;
        // onScrollChanged only starts getting events after this callback has run.
        rlLunBo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the measurement and listener setup happen only for the first
                // layout pass, not on every later relayout.
                rlLunBo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rlLunBo.getHeight();
                scrollview.setScrollViewListener(ShiPinGoodsContentActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // The stored flag defaults to "0", so the rules dialog shows until the user taps the
        // confirm button, which stores "1".
        if ("0".equals(PrefUtils.getString(App.context, "app_xd_shangpin_xy", "0"))) {
            showDia();
        }
        // Both ids come from the launching intent; content_id is only forwarded to the order
        // screen when buying.
        goods_id = getIntent().getStringExtra("goods_id");
        content_id = getIntent().getStringExtra("content_id");
        LogUtil.i("devuser_商品详情", "___goods_id=" + goods_id);
        user_id = PrefUtils.getString(this, "user_id", "");
        getData();
    }

    //获取商品详情数据
    private void getData() {
        // Without a connection only a toast is shown, and the loading wrapper stays in its loading
        // state until the retry button is used.
        boolean isNetConnected = AppUtils.IsHaveInternet(this);
        if (isNetConnected) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("id", goods_id);
            map.put("user_id", user_id);
            HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/info", map, GoodsDetailsBean.class, new RequestCallBack<GoodsDetailsBean>() {
                @Override
                public void requestSuccess(GoodsDetailsBean json) {
                    // Any status other than 200 switches the wrapper to its error view and shows
                    // the server's message; the progress dialog is stopped on both paths.
                    if (200 == json.getStatus()) {
                        wrap.showContent();

                        infoBean = json.getInfo().get(0);//商品
                        String title_pic_json = infoBean.getTitle_pic_json();
                        String[] urlList = title_pic_json.split(",");
                        // The price is split at the first dot so the integer part and the fraction
                        // can be styled apart. Example: "12.50" gives "12." and "50"; "12" gives
                        // "12." and "0".
                        if (!TextUtils.isEmpty(infoBean.getMarket_price())) {
                            if (infoBean.getMarket_price().contains(".")) {//有小数
                                String market_price = infoBean.getMarket_price();
                                int i = market_price.indexOf('.');
                                String substrring1 = market_price.substring(0, i);
                                //截取小数点后的部分
                                String first = market_price.substring(i + 1, market_price.length());
                                tvPrice.setText(substrring1 + ".");
                                tvVipMoneyEnd.setText(first + "");
                            } else {//没有小数
                                tvPrice.setText(infoBean.getMarket_price() + ".");
                                tvVipMoneyEnd.setText("0");
                            }

                            // The badge is hidden when BigDecimalUtils.jian on the market and
                            // member prices returns a zero string, written as "0", "0.0" or
                            // "0.00"; otherwise that result is shown after the coupon text.
                            String number = BigDecimalUtils.jian(infoBean.getMarket_price(), infoBean.getMember_price());
                            if (number.equals("0") || number.equals("0.0") || number.equals("0.00")) {
                                tvViPBT.setVisibility(View.GONE);
                            } else {
                                tvViPBT.setVisibility(View.VISIBLE);
                                tvViPBT.setText("领券立减¥" + number);
                            }
                        }

                        String class_name = infoBean.getClass_name();
                        // The category tag is shown only for a non-empty class name other than the
                        // catch-all value "其他".
                        if (!TextUtils.isEmpty(class_name) && !class_name.equals("其他")) {
                            shadow_lable.setVisibility(View.VISIBLE);
                            tv_class_name.setText(class_name);
                        } else {
                            shadow_lable.setVisibility(View.GONE);
                        }
                        tvShopType.setText(infoBean.getPerson_enterprise_type_name() + "");
                        List<String> asList = Arrays.asList(urlList);
                        List<VideoMultyItem> mList = new ArrayList<>();
                        // A fresh list for each load; each banner's link is just its index as
                        // text, and each URL is also appended to imageList11.
                        mBannerList = new ArrayList<>();
                        //图片集合：或者对应的链接集合
                        if (asList != null && asList.size() > 0) {
                            for (int i = 0; i < asList.size(); i++) {
                                BannerBean bannerBean = new BannerBean();
                                bannerBean.setLink("" + i);
                                bannerBean.setImageUrl(asList.get(i));
                                mBannerList.add(bannerBean);
                                imageList11.add(asList.get(i));
                            }
                        }
                        // Preview list kept index-aligned with mList: the video URL takes slot 0
                        // when present, so a tapped gallery position can be passed straight to
                        // ImagePreview as the start index.
                        List<String> imageList = new ArrayList<>();
                        //处理视频
                        String url_video = infoBean.getUrl_video();
                        String shop_url = infoBean.getShop_url();
                        if (!TextUtils.isEmpty(url_video)) {
                            // A video URL containing "http:/xychead" gets its missing slash
                            // restored and is added with an empty third argument; any other URL is
                            // added unchanged with the store image URL as that argument.
                            if (url_video.contains("http:/xychead")) {
                                String fixedUrl = url_video.replace("http:/xychead", "http://xychead");
                                mList.add(new VideoMultyItem(fixedUrl, 1, ""));
                            } else {
                                mList.add(new VideoMultyItem(url_video, 1, shop_url));
                            }
                            imageList.add(url_video);
                        }
                        // Images follow the optional video as type 2 items, so with a video and
                        // three images mList holds four items and the counter starts as "1/4".
                        for (int i = 0; i < mBannerList.size(); i++) {
                            mList.add(new VideoMultyItem(null, 2, mBannerList.get(i).getImageUrl()));
                            imageList.add(mBannerList.get(i).getImageUrl());
                        }

                        tvNum.setText("1/" + mList.size() + "");
                        mLayoutManager = new LinearLayoutManager(ShiPinGoodsContentActivity.this);
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        shop_banner.setLayoutManager(mLayoutManager);
                        mShopBannerAdapter = new ShopBannerAdapter(mList);
                        mSnapHelper = new PagerSnapHelper();
                        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a
                        // fling listener, which happens when a retry attaches a second helper;
                        // clearing it first avoids that.
                        shop_banner.setOnFlingListener(null);
                        mSnapHelper.attachToRecyclerView(shop_banner);
                        shop_banner.setAdapter(mShopBannerAdapter);
                        mShopBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // 先判断是视频还是图片
                                if (mList.get(position).getFlag() == 2) {
                                    ImagePreview.getInstance()
                                            // 上下文，必须是activity
                                            .setContext(ShiPinGoodsContentActivity.this)
                                            // 设置从第几张开始看（索引从0开始）
                                            .setIndex(position)
                                            .setImageList(imageList)
                                            // 开启预览
                                            .start();
                                }
                            }
                        });
                        shop_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                switch (newState) {
                                    // When paging stops, playback is started or released for the
                                    // snapped item, and the counter is updated from the first
                                    // visible position plus one.
                                    case RecyclerView.SCROLL_STATE_IDLE:
                                        autoPlay(recyclerView);
                                        int currentItem = ((LinearLayoutManager) shop_banner.getLayoutManager()).findFirstVisibleItemPosition();
                                        tvNum.setText((currentItem + 1) + "/" + mList.size() + "");
                                        break;
                                    case RecyclerView.SCROLL_STATE_DRAGGING:
                                        break;
                                    // Playback is released as soon as a fling starts settling, so
                                    // a video does not keep playing while it moves off screen.
                                    case RecyclerView.SCROLL_STATE_SETTLING:
                                        //停止播放
                                        Jzvd.releaseAllVideos();
                                        break;
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                            }
                        });


                        kefu_name = infoBean.getStore_name();
                        related_user_id = infoBean.getRelated_user_id();
                        // The service button is hidden when the seller is the logged-in user,
                        // since there is no one else to chat with.
                        if (related_user_id.equals(PrefUtils.getParameter("user_id"))){
                            tv_kefu.setVisibility(View.GONE);
                        }else{
                            tv_kefu.setVisibility(View.VISIBLE);
                        }
                        tvFahuodi.setText(infoBean.getPlace_delivery());
                        shop_name = infoBean.getShop_name();
                        tvTitleShangpin.setText(shop_name);
                        shop_url = infoBean.getShop_url();
                        // Picasso shows the bundled placeholder while loading and also when the
                        // URL fails.
                        Picasso.with(App.context).load(shop_url).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(rivHeadDianpu);
                        tvNameDianpu.setText(infoBean.getStore_name());
                        String shop_info_url = infoBean.getShop_info_url();
                        guige = json.getGuige();

                        // Builds a new AgentWeb inside ll_container for the detail URL; strict
                        // security checks are on, leaving to another app is asked first, and
                        // unknown URL schemes are intercepted.
                        AgentWeb.with(ShiPinGoodsContentActivity.this)
                                .setAgentWebParent(ll_container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                .closeIndicator()
                                .setWebChromeClient(mWebChromeClient)
                                .setWebViewClient(mWebViewClient)
                                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                                .createAgentWeb()
                                .ready()
                                .go(shop_info_url);
                    } else {
                        wrap.showError();
                        showToastShort(json.getMsg());
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    wrap.showError();
                    showToastShort("服务器内部错误");
                }
            });
        } else {
            showToastShort("请检查网络是否连接");
        }
    }

    private void autoPlay(RecyclerView recyclerView) {
        // The snap helper picks the child aligned in the viewport; it is null when the gallery has
        // no laid-out children, and then nothing happens.
        View snapView = mSnapHelper.findSnapView(mLayoutManager);

        if (snapView != null) {
            // A snapped item whose root view is a RelativeLayout stops all playback; any other
            // root is read as a video holder and its player view is started.
            if (snapView instanceof RelativeLayout) {
                Jzvd.releaseAllVideos();
            } else {
                BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(snapView);
                if (holder != null) {
                    JzvdStd jzvdStd = holder.getView(R.id.player);
                    jzvdStd.startVideo();
                }

            }

        }

    }

    /**
     * Passes titles to the default handling unchanged; the page title is not shown anywhere.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    /**
     * URL loading keeps AgentWeb's default handling; page starts are only logged.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }
    };

    @Override
    protected void onResume() {
        // Both fullscreen and normal player orientation are set to portrait on each resume, before
        // the base class resumes.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player so no video keeps playing after the screen is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes back, for example to leave fullscreen, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void showDia() {
        // Builds the one-time rules dialog; closing it with the cancel icon finishes the whole
        // activity, and only the confirm button records consent.
        View layout = LayoutInflater.from(App.context).inflate(R.layout.shipingoodscontent_dialog_layout, null);
        TextView tv_content = layout.findViewById(R.id.tv_content);
        TextView tv_know = layout.findViewById(R.id.tv_know);
        ImageView iv_quxiao = layout.findViewById(R.id.iv_quxiao);
        //处理protocolPrivacy字符串
        tv_content.setHighlightColor(getResources().getColor(R.color.color_white));//去除点击时背景高亮
        SpannableString protocolPrivacy = new SpannableString("沐沐小店获得你的沐沐账号信息（昵称、头像等）使用前请仔细阅读并同意相关规则《协议规则》《隐私政策》");
        // The text is 49 characters; offsets 37 to 43 cover 《协议规则》 and 43 to 49 cover 《隐私政策》, so
        // each bracketed title links to its own page. Editing the text means updating these
        // offsets.
        protocolPrivacy.setSpan(new Clickable(clickListener1), 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolPrivacy.setSpan(new Clickable(clickListener2), 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(protocolPrivacy);
        // Without a LinkMovementMethod the ClickableSpans would draw but not respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(layout).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is sized from screen pixels after it is shown. Example: on a 1080 by 1920
        // screen it becomes 680 wide and 960 tall.
        params.width = width - 400;
        params.height = height / 2;
        dialog.getWindow().setAttributes(params);
        iv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefUtils.putString(App.context, "app_xd_shangpin_xy", "1");
                dialog.dismiss();
            }
        });
        // Not cancelable, so back or an outside tap cannot close it; the user must use the cancel
        // icon or the confirm button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Span that forwards taps to a given listener and colors its text blue.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法，设置链接文字颜色
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the default link styling such as the underline is not
            // applied; only the color is set.
            ds.setColor(getResources().getColor(R.color.colorBlue));
        }
    }

    //用户协议
    private View.OnClickListener clickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ShiPinGoodsContentActivity.this, CommonWebActivity.class);
            intent.putExtra("url", "http://tt.agreement.example:89/wap/agreement/recruit_rule");//地址
            intent.putExtra("type", "xieyiguize");
            startActivity(intent);
        }
    };
    //隐私政策
    private View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ShiPinGoodsContentActivity.this, CommonWebActivity.class);
            intent.putExtra("url", ConstantsFiled.privacy_rule_address);//地址
            intent.putExtra("type", "yinsizhengce");
            startActivity(intent);
        }
    };

    @OnClick({R.id.tv_dianpu, R.id.iv_common_back, R.id.tv_kefu, R.id.tv_buy, R.id.ivShare, R.id.tv_dianpu_up})
    @Override
    public void onClick(View v) {
        // The store intent is built up front but only used by the two store buttons; both pass the
        // seller id as shop_id.
        Intent intent = new Intent(ShiPinGoodsContentActivity.this, DianPuXiangQingActivity.class);
        switch (v.getId()) {
            case R.id.iv_common_back://返回
                finish();
                break;
            case R.id.tv_buy://购买
                showBuyPop();
                break;
            case R.id.tv_kefu://客服
                // Chat needs a login; otherwise the login screen opens. App.use_im chooses Tencent
                // IM or GotoChatUtil.jump.
                if (AppUtils.IsLogin()) {
                    if (App.use_im){
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);// 单聊
                        chatInfo.setId(related_user_id);
                        // For one fixed seller id a fixed chat name is set and a
                        // ServiceSelectDialog is shown instead of opening the chat directly; other
                        // sellers open a one-to-one chat titled with the store name.
                        if ("123456789".equals(related_user_id)){
                            chatInfo.setChatName("沐沐自营旗舰店");
                            new ServiceSelectDialog(ShiPinGoodsContentActivity.this, R.style.testDialog, "客服").show();
                        }else {
                            chatInfo.setChatName(kefu_name);
                            GotoChatUtil.jumpTencentIM(chatInfo);
                        }
                    }else {
                        GotoChatUtil.jump(related_user_id);
                    }
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tv_dianpu_up://点击店铺
                intent.putExtra("shop_id", related_user_id);
                startActivity(intent);
                break;
            case R.id.tv_dianpu://点击店铺
                intent.putExtra("shop_id", related_user_id);
                startActivity(intent);
                break;
            case R.id.ivShare:
                // The share card uses the first gallery image, or the shop_url field when there
                // are no banners; both links are the share page URL with the goods id appended.
                if (null != mBannerList && mBannerList.size() > 0) {
                    String imageurl = mBannerList.get(0).getImageUrl();
                    SharedUtils.showPopupWindow(App.context, ShiPinGoodsContentActivity.this, shop_name,
                            "http://gzh.share.example/scenich5/?id=" + goods_id, "¥" + infoBean.getMarket_price(), imageurl,
                            "http://gzh.share.example/scenich5/?id=" + goods_id, related_user_id, "6", goods_id, "0");
                } else {
                    SharedUtils.showPopupWindow(App.context, ShiPinGoodsContentActivity.this, shop_name,
                            "http://gzh.share.example/scenich5/?id=" + goods_id, "¥" + infoBean.getMarket_price(), shop_url,
                            "http://gzh.share.example/scenich5/?id=" + goods_id, related_user_id, "6", goods_id, "0");
                }
                break;
        }
    }

    //商品详情规格
    public void showBuyPop() {
        // Builds the spec and quantity sheet from the fields set by the last successful load, so
        // guige, infoBean and imageList11 must already be filled.
        final PopupWindow pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.goods_buy_pop_layout, null);
        final LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets taps outside
        // the sheet dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout rlParent = view.findViewById(R.id.parent);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        TextView tvBuy = view.findViewById(R.id.tvBuy);
        final LabelsView labels = view.findViewById(R.id.labels);
        final NumberPickerViewTwo purchase_num = view.findViewById(R.id.purchase_num1);

        // Each spec becomes one label showing its guige_value1, so label positions match guige
        // indexes, as the click listener below relies on.
        labels.setLabels(guige, new LabelsView.LabelTextProvider<GoodsDetailsBean.GuigeBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, GoodsDetailsBean.GuigeBean data) {
                return data.getGuige_value1();
            }
        });
        ImageView ivHead = view.findViewById(R.id.ivHead);
        Glide.with(this).load(imageList11.get(0)).into(ivHead);
        final TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
        final TextView tvVipMoney = (TextView) view.findViewById(R.id.tvVipMoney);
        final TextView tvKuCun = (TextView) view.findViewById(R.id.tvKuCun);
        TextView tvChooseType = (TextView) view.findViewById(R.id.tvChooseType);
        String free_shipping = infoBean.getFree_shipping();
        // The free_shipping code sets the delivery text: "0" or "1" post, "2" pickup, "3" or "4"
        // both, and any other non-empty value pickup; an empty value leaves the text unchanged.
        if (!TextUtils.isEmpty(free_shipping)) {
            if ("0".equals(free_shipping) || "1".equals(free_shipping)) {
                tvChooseType.setText("邮寄");
            } else if ("2".equals(free_shipping)) {
                tvChooseType.setText("自提");
            } else if ("3".equals(free_shipping) || "4".equals(free_shipping)) {
                tvChooseType.setText("自提+邮寄");
            } else {
                tvChooseType.setText("自提");
            }
        }
        // The member price row is shown only for goods of type "2".
        if ("2".equals(infoBean.getType())) {
            tvVipMoney.setVisibility(View.VISIBLE);
        } else {
            tvVipMoney.setVisibility(View.GONE);
        }

        //默认显示第一个有库存的规格信息
        for (int i = 0; i < guige.size(); i++) {
            if (guige.get(i).getStock() > 0) {
                tvMoney.setText("¥" + guige.get(i).getPrice());
                tvVipMoney.setText("会员价¥" + guige.get(i).getPrice_vip());
                tvKuCun.setText("库存" + guige.get(i).getStock() + "件");
                purchase_num.setMaxValue(guige.get(i).getStock());
                break;
            }
        }
        // A tapped label shows its own spec's prices and stock and caps the picker at that stock,
        // even when the stock is zero.
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                tvMoney.setText("¥" + guige.get(position).getPrice());
                tvVipMoney.setText("会员价¥" + guige.get(position).getPrice_vip());
                tvKuCun.setText("库存" + guige.get(position).getStock() + "件");
                purchase_num.setMaxValue(guige.get(position).getStock());
            }
        });
        // Preselects label 0 so that getSelectLabelDatas has an entry when Buy is tapped without
        // choosing a spec.
        labels.setSelects(0);
        purchase_num.setCurrentNum(1);
        // The picker starts at 1 with a minimum of 1, so the ordered quantity is at least one.
        purchase_num.setMinDefaultNum(1);// 之后 purchase_num.getNumText() 可以获取控件数量
        purchase_num.setOnInputNumberListener(new NumberPickerViewTwo.OnInputNumberListener() {
            @Override
            public void onTextChanged(CharSequence mText, int num, int before, int count) {
                num = purchase_num.getNumText();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // Tapping the dimmed parent area closes the sheet, as the close icon does.
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, the first selected spec and the picker count go to the order
                // confirmation screen with both ids; otherwise the login screen opens. The sheet
                // closes in both cases.
                if (AppUtils.IsLogin()) {
                    //获取选中的数据，取第一条
                    GoodsDetailsBean.GuigeBean data = labels.<GoodsDetailsBean.GuigeBean>getSelectLabelDatas().get(0);
                    //获取选中的数量
                    int numText = purchase_num.getNumText();
                    //获取规格id
                    String specId = data.getId();
                    Intent intent = new Intent(App.context, QueRenDingDanActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("content_id", content_id);
                    intent.putExtra("spec_id", specId);
                    intent.putExtra("numText", numText);
                    startActivity(intent);
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The panel slides in with its animation and the sheet is anchored to the bottom of the
        // window; each dismiss path clears that animation.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
