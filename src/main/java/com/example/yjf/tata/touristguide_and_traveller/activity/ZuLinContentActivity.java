/*
 * Shows one rental listing fetched by its id extra: a banner of its images with a page counter,
 * the price, title, publisher avatar and name, the description, and a list of posts tied to the
 * listing. The detail request runs once from initData. The post list is requested on every
 * onResume and again when a "发布动态" EventBus event arrives, and each time it replaces the adapter.
 * Like and live-status events patch items of the current adapter in place. A "type" extra picks
 * which bottom bar is shown, and clicks open the publisher's profile, the order screen or the post
 * composer, or close the page.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.dongtai.DongTaiAdapter;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.touristguide_and_traveller.bean.LeaseInfoBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.config.SelectMimeType;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 租赁内容页
 * */
public class ZuLinContentActivity extends BaseActivity {
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ciHead)
    CircleImageView ciHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSHuoMIng)
    TextView tvSHuoMIng;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    //判断底部布局的谁的显示影藏
    @BindView(R.id.llBottomPerson)
    LinearLayout llBottomPerson;
    @BindView(R.id.llBottomShop)
    LinearLayout llBottomShop;
    @BindView(R.id.rv_shared)
    RecyclerView rvShared;
    @BindView(R.id.tvDaKa)
    TextView tvDaKa;//打卡
    @BindView(R.id.tvShop)
    TextView tvShop;
    //发布者的用户id
    private String user_id;
    /**
     * Stays null until the first post-list response with code 200 arrives, and onEvent returns
     * early while it is null.
     */
    private DongTaiAdapter dongTaiAdapter;

    /**
     * Only the id extra is set, so a page opened this way has no type extra and initView shows the
     * person bottom bar. The intent is built with the application context but started from the
     * caller's context.
     */
    public static void forward(Context context,String id){
        Intent intent = new Intent(App.context, ZuLinContentActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_lvpaicontent_old;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The guard stops a second initView call from registering twice. onDestroy removes the
        // registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        tvSHuoMIng.setText("相关说明");
        tvShop.setText("优质商家");

        // Only the exact string "1" selects the shop bar. Any other value, an empty string or a
        // missing extra shows the person bar.
        String type = getIntent().getStringExtra("type");

        //底部的布局
        AppUtils.viewDongHua(tvDaKa);
        if (!TextUtils.isEmpty(type)) {
            if("1".equals(type)){
                llBottomPerson.setVisibility(View.GONE);
                llBottomShop.setVisibility(View.VISIBLE);
            }else{
                llBottomPerson.setVisibility(View.VISIBLE);
                llBottomShop.setVisibility(View.GONE);
            }
        } else {
            llBottomPerson.setVisibility(View.VISIBLE);
            llBottomShop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        // Refetching here reloads the post list whenever the page comes back to the foreground,
        // for example after the composer opened from tvDaKa closes.
        super.onResume();
        //动态列表
        getDataFromNetDongTai();
    }


    /*
     * 获取租赁详情
     * */
    private void getDataFromNet() {
        // The dialog is shown before the request and dismissed in both callbacks, including when
        // the code is not 1 and nothing gets filled in.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        // The "" + prefix turns a missing id extra into the text "null" rather than a null value.
        map.put("lease_id", "" + getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Lease/lease_info", map, LeaseInfoBean.class, new RequestCallBack<LeaseInfoBean>() {
            @Override
            public void requestSuccess(LeaseInfoBean json) {
                // A code of 1 marks success for this endpoint, while the post-list request below
                // checks for 200.
                if (1 == json.getCode()) {
                    LeaseInfoBean.DataBean data = json.getData();
                    /*
                     * 图片
                     * */

                    final List<String> result;
                    String img = data.getImg();

                    //头像
                    if (!TextUtils.isEmpty(data.getCapture_img())) {
                        Picasso.with(App.context).load(data.getCapture_img()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ciHead);
                    }
                    // Kept for the ciHead click. Until this response arrives, user_id is null and
                    // tapping the avatar does nothing.
                    user_id = data.getCapture_id();

                    //金额
                    tvMoney.setText(data.getTicket_price() + "");
                    //标题
                    tvTitle.setText(data.getTitle());
                    //名字
                    tvName.setText(data.getCapture_name());
                    //具体内容
                    tvContent.setText(data.getDec());
                    //轮播图的适配器
                    ShouYeBannerAdapter bannerAdapter = new ShouYeBannerAdapter();
                    // The adapter is set even when img is empty, but pages are supplied only
                    // through create inside the branch below.
                    mViewPager.setAdapter(bannerAdapter);
                    if (!TextUtils.isEmpty(img)) {
                        // img is a comma-separated list of URLs: "a.jpg,b.jpg,c.jpg" gives three
                        // entries and the counter starts at "1/3". result is final so the page and
                        // click callbacks below can capture it.
                        result = Arrays.asList(img.split(","));
                        tvNum.setText("1/" + result.size());
                        mViewPager.setScrollDuration(1500);
                        // Passing the activity's lifecycle lets the banner follow the page's
                        // lifecycle events.
                        mViewPager.setLifecycleRegistry(getLifecycle());
                        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                // position is zero-based, so selecting the second of three pages
                                // shows "2/3".
                                tvNum.setText((position + 1) + "/" + result.size());
                                super.onPageSelected(position);
                            }
                        });

                        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View clickedView, int position) {
                                // Opens a full-screen preview of the same URL list, starting at
                                // the tapped page.
                                ImagePreview
                                        .getInstance()
                                        .setContext(ZuLinContentActivity.this)
                                        .setIndex(position)
                                        .setImageList(result)
                                        .start();
                            }
                        });
                        // create hands the URL list to the banner and builds its pages once the
                        // settings above are applied.
                        mViewPager.create(result);
                    }
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /*
     * 获取动态
     * */
    private void getDataFromNetDongTai() {

        Map<String, String> map = new HashMap<>();
        // The coordinates come from preferences stored under "x" and "y", and empty strings are
        // sent when none are saved.
        map.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        map.put("latitude", PrefUtils.getString(App.context, "y", ""));
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("fans_id", "");
        // The query is fixed: type "12", the first page of ten posts, filtered by the lease id
        // sent as ticket_id, with fans_id, keyword and city left empty.
        map.put("type", "12");
        map.put("keyword", "");
        map.put("pageNumber", "1");//当前页数
        map.put("pageSize", "10");//显示数量
        map.put("ticket_id", "" + getIntent().getStringExtra("id"));
        map.put("city", "");//地址定位暂无
        HttpUtils.postHttpMessage("https://api.travel-app.example:99/api/Home/trendsnew", map, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
            @Override
            public void requestSuccess(DongTaiBean json) {
                // Each success builds a fresh adapter with an empty-state view and a new layout
                // manager, so a reload replaces any earlier list instead of appending to it.
                if (json.getCode() == 200) {
                    dongTaiAdapter = new DongTaiAdapter(json.getContent().getCirclelist(), ZuLinContentActivity.this);
                    View view = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
                    dongTaiAdapter.setEmptyView(view);
                    rvShared.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.VERTICAL, false));
                    //加载数据
                    dongTaiAdapter.setNewData(json.getContent().getCirclelist());
                    rvShared.setAdapter(dongTaiAdapter);
                }
            }

            // A failed request leaves the current list and adapter as they were.
            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    //接收EventBus事件
    public void onEvent(MyEvent event){
        // Events are told apart by their message text, and the format of the data string depends
        // on the event.
        String msg = event.getMsg();
        if(TextUtils.equals("动态点赞或取消",msg)){
            //判断是哪个点赞
            String[] dai = event.getData().split("_");
            String itemID = dai[0];
            if(dongTaiAdapter == null){
                return;
            }
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            // Only the first matching post is updated. "dianzan" is passed as the payload of
            // notifyItemChanged so the adapter can apply a partial update to that item.
            for (int i = 0; i < data.size(); i++) {
                if(itemID.equals(data.get(i).getContent_id())){
                    data.get(i).setPraise(dai[1]);
                    dongTaiAdapter.notifyItemChanged(i,"dianzan");
                    break;
                }
            }
        }else if(TextUtils.equals("发布动态",msg)){
            // A newly published post triggers a full reload of the first page.
            getDataFromNetDongTai();
        }else if(TextUtils.equals("动态直播状态改变",msg)){
            if(dongTaiAdapter == null){
                return;
            }
            String data = event.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> posts = dongTaiAdapter.getData();
            // Here data is a user id, and every post by that user gets live_static "0". The loop
            // has no break because one user can own several posts in the list.
            for (int i = 0; i < posts.size(); i++) {
                if(data.equals(posts.get(i).getUser_id()) ){
                    posts.get(i).setLive_static("0");
                    dongTaiAdapter.notifyItemChanged(i,"zhibo");
                }
            }
        }
    }

    @OnClick({R.id.ivBackNew, R.id.tvPay, R.id.ciHead, R.id.btDelete, R.id.btChange, R.id.tvDaKa})
    public void onClick(View view) {
        // Clicks from btDelete and btChange reach this method but match no case, so they do
        // nothing.
        switch (view.getId()) {
            case R.id.ciHead:
                //用户详情
                if (!TextUtils.isEmpty(user_id)) {
                    PhotoGrapherDetailsActivity.forward(ZuLinContentActivity.this, "" + user_id,"");
                }
                break;
            // Ordering needs a login. Otherwise a toast is shown and the login screen opens. The
            // lease id is passed as both id and ticket_id, with vip_pt 0 and an empty invite_code.
            case R.id.tvPay:
                //下单
                if (AppUtils.IsLogin()) {
                    Intent intent = new Intent(ZuLinContentActivity.this, ZuLinOrderConfirmActivity.class);
                    intent.putExtra("id", "" + getIntent().getStringExtra("id"));
                    intent.putExtra("ticket_id", "" + getIntent().getStringExtra("id"));
                    intent.putExtra("vip_pt", 0);
                    intent.putExtra("invite_code", "");
                    startActivity(intent);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tvDaKa:
                // Opens the post composer with all media types allowed, passing "5" and the lease
                // id as its arguments.
                FaBuDongTaiActivity.forward(ZuLinContentActivity.this, SelectMimeType.ofAll(),"5", "" + getIntent().getStringExtra("id"));
                break;
            case R.id.ivBackNew:
                finish();
                break;
        }
    }
}
