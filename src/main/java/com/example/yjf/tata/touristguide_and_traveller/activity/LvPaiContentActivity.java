/*
 * Displays one travel photography listing. A detail request fills the header, price, text and an
 * image banner, while a separate feed request fills a list of posts for the same listing. The
 * listing id comes from the "id" intent extra and is reused by the detail call, the feed call, the
 * check-in button and the order screen. The detail loads once per creation, but the feed reloads
 * on every onResume and on a publish event, each time with a new adapter. EventBus messages patch
 * like state and live status in that list in place, and the pay button gates ordering on a
 * server-reported status.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.example.yjf.tata.lvxingshi.bean.LvPaiContentBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LvPaiContentActivity extends BaseActivity {
    @BindView(R.id.ciHead)
    CircleImageView ciHead;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvDaKa)
    TextView tvDaKa;
    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvPay)
    TextView tvPay;

    @BindView(R.id.rv_shared)
    RecyclerView rvShared;

    @BindView(R.id.llBottomShop)
    LinearLayout llBottomShop;
    @BindView(R.id.llBottomPerson)
    LinearLayout llBottomPerson;
    /**
     * A new adapter is created on each successful feed load. It stays null until the first one,
     * which is why onEvent checks it before touching any rows.
     */
    private DongTaiAdapter dongTaiAdapter;
    /**
     * Photographer id taken from the detail response. It is empty until that response arrives, and
     * the avatar tap does nothing while it is empty.
     */
    private String user_id;

    /**
     * Sets only the listing id and never a "type" extra, so screens opened this way show the
     * personal bottom bar.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, LvPaiContentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_lvpaicontent_old;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // EventBus refuses to register the same subscriber twice, so registration is guarded, and
        // onDestroy unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String type = getIntent().getStringExtra("type");
        AppUtils.viewDongHua(tvDaKa);
        // Only a "type" of exactly "1" shows the shop bar. Any other value, an empty string or a
        // missing extra shows the personal bar, and exactly one of the two bars ends up visible.
        if(!TextUtils.isEmpty(type)){
            if("1".equals(type)){
                llBottomPerson.setVisibility(View.GONE);
                llBottomShop.setVisibility(View.VISIBLE);
            }else {
                llBottomPerson.setVisibility(View.VISIBLE);
                llBottomShop.setVisibility(View.GONE);
            }
        }else {
            llBottomPerson.setVisibility(View.VISIBLE);
            llBottomShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here refreshes the feed each time the screen comes back to the foreground,
        // for example after a check-in post, while the detail request is not repeated.
        getDataFromNetDongTai();
    }

    private void getDataFromNet() {
        // The progress dialog is closed on success whatever the response code, and also on error,
        // so no response path leaves it open.
        showProgressDialog(false);
        Map<String,String> map = new HashMap<>();
        // Concatenating with an empty string sends the text "null" when the extra is absent,
        // instead of leaving the key out.
        map.put("travel_id",""+getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Travel/release_info", map, LvPaiContentBean.class, new RequestCallBack<LvPaiContentBean>() {
            @Override
            public void requestSuccess(LvPaiContentBean json) {
                // This endpoint signals success with code 1. Any other code leaves the views
                // unfilled but still closes the dialog below.
                if(1==json.getCode()){
                    LvPaiContentBean.DataBean data = json.getData();
                    String img = data.getImg();
                    if(!TextUtils.isEmpty(data.getCapture_img())){
                        Picasso.with(App.context).load(data.getCapture_img()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ciHead);
                    }
                    user_id = data.getCapture_id();
                    tvMoney.setText(""+data.getMember_ticket_price());
                    tvTitle.setText(data.getTitle());
                    tvName.setText(data.getCapture_name());
                    tvContent.setText(data.getDec());
                    // A new banner adapter is attached even when there are no images, and in that
                    // case the page counter keeps its layout text.
                    ShouYeBannerAdapter adapter = new ShouYeBannerAdapter();
                    mViewPager.setAdapter(adapter);
                    if(!TextUtils.isEmpty(img)){
                        // img is a comma-separated list. For example, "a.jpg,b.jpg,c.jpg" yields
                        // three pages, the counter starts at "1/3", and selecting position 1 shows
                        // "2/3".
                        List<String> result = Arrays.asList(img.split(","));
                        tvNum.setText("1/" + result.size());
                        mViewPager.setScrollDuration(1500);
                        mViewPager.setLifecycleRegistry(getLifecycle());
                        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                tvNum.setText((position + 1) + "/" + result.size());
                                super.onPageSelected(position);
                            }
                        });
                        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View clickedView, int position) {

                                // The preview opens at the tapped position with the same list the
                                // banner uses, so its indexes match the banner pages.
                                ImagePreview
                                        .getInstance()
                                        .setContext((LvPaiContentActivity.this))
                                        .setIndex(position)
                                        .setImageList(result)
                                        .start();
                            }
                        });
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

    private void getDataFromNetDongTai() {
        // Requests the first page of ten posts of type "11" for this listing's ticket_id, along
        // with the stored coordinates and the logged-in user id. The other filters are sent empty.
        Map<String, String> map = new HashMap<>();
        // Coordinates come from the preferences "x" and "y" and default to empty strings.
        map.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        map.put("latitude", PrefUtils.getString(App.context, "y", ""));
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("fans_id", "");
        map.put("type", "11");
        map.put("keyword", "");
        map.put("pageNumber", "1");
        map.put("pageSize", "10");
        map.put("ticket_id", ""+getIntent().getStringExtra("id"));
        map.put("city", "");
        HttpUtils.postHttpMessage("https://api.service.example:99/api/Home/trendsnew", map, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
            @Override
            public void requestSuccess(DongTaiBean json) {
                // Unlike the detail call, this endpoint signals success with 200. On any other
                // code, or on error, the previously shown list stays unchanged.
                if (json.getCode() == 200) {

                    // The post list is passed both to the constructor and again through
                    // setNewData, and the inflated empty view shows when the list has no posts.
                    dongTaiAdapter = new DongTaiAdapter(json.getContent().getCirclelist(), LvPaiContentActivity.this);
                    //没有数据的view
                    View view = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
                    dongTaiAdapter.setEmptyView(view);
                    rvShared.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.VERTICAL, false));
                    dongTaiAdapter.setNewData(json.getContent().getCirclelist());
                    rvShared.setAdapter(dongTaiAdapter);
                }

            }


            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

    }

    /**
     * EventBus calls this for each MyEvent posted while the activity is registered. msg selects
     * the action and data carries its argument.
     */
    public void onEvent(MyEvent messageEvent) {
        String msg = messageEvent.getMsg();

        if (TextUtils.equals("动态点赞或取消", msg)) {
            String data = messageEvent.getData();
            // data has the form "contentId_praise". For example, "42_1" gives headId "42" and sets
            // praise to "1" on the first post whose content id is 42.
            String[] split = data.split("_");
            String headId = split[0];

            if (dongTaiAdapter == null) return;

            List<DongTaiBean.ContentBean.CirclelistBean> posts = dongTaiAdapter.getData();
            for (int i = 0; i < posts.size(); i++) {
                if (headId.equals(posts.get(i).getContent_id())) {
                    posts.get(i).setPraise(split[1]);
                    // The "dianzan" payload lets the adapter update that row partially, and the
                    // return stops the search at the first match.
                    dongTaiAdapter.notifyItemChanged(i, "dianzan");
                    return;
                }
            }
        }else if(TextUtils.equals("发布动态",msg)){
            // A newly published post triggers a reload of the first page.
            getDataFromNetDongTai();
        }else if(TextUtils.equals("动态直播状态改变",msg)){
            if(dongTaiAdapter==null)return;
            // Here data is a user id. Every post by that user gets live_static "0", because this
            // loop does not stop at the first match.
            String data = messageEvent.getData();

            List<DongTaiBean.ContentBean.CirclelistBean> posts = dongTaiAdapter.getData();
            for (int i = 0; i < posts.size(); i++) {
                if (data.equals(posts.get(i).getUser_id())) {
                    posts.get(i).setLive_static("0");
                    dongTaiAdapter.notifyItemChanged(i, "zhibo");
                }
            }
        }


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvDaKa,R.id.tvPay,R.id.ivBackNew,R.id.ciHead,2131296490,2131296488})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDaKa:
                //打卡
                FaBuDongTaiActivity.forward(this, SelectMimeType.ofAll(), "4",""+getIntent().getStringExtra("id"));
                break;
            case R.id.tvPay:
                // Without a login, the user gets a toast and goes to the login screen, and no
                // request is sent.
                if (AppUtils.IsLogin()) {
                    //要购票了 先校验权限
                    showProgressDialog(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    // The server reports user_status. A value of 0 or 3 leads, after a confirming
                    // dialog ("开通" or "续费"), to HuiYuanZhongXinTwoActivity, 1 leads to
                    // ShiMingMessageActivity after "填写", and 2 goes straight to order
                    // confirmation. Any other value does nothing.
                    HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/subscribe_status",
                            map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                @Override
                                public void requestSuccess(SubscribeStatusBean json) {
                                    stopProgressDialog();
                                    if (200 == json.getCode()) {
                                        if (json.getUser_status() == 0) {
                                            new DialogUtils.Builder(LvPaiContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(LvPaiContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (1 == json.getUser_status()) {
                                            new DialogUtils.Builder(LvPaiContentActivity.this, true, true, ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(LvPaiContentActivity.this, ShiMingMessageActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (2 == json.getUser_status()) {
                                            //可以抢票
                                            stopProgressDialog();
                                            // Only status 2 opens order confirmation, and it
                                            // passes the listing id.
                                            LvPaiOrderConfirmActivity.forward(LvPaiContentActivity.this,""+getIntent().getStringExtra("id"));


                                        } else if (3 == json.getUser_status()) {
                                            new DialogUtils.Builder(LvPaiContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(LvPaiContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        }
                                    } else {
                                        // A non-200 code shows the server's message as a toast.
                                        ToastUtils.show(json.getMsg());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    stopProgressDialog();
                                }
                            });
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.ivBackNew:
                finish();
                break;
            case R.id.ciHead:
                //去详情
                if(!TextUtils.isEmpty(user_id)) {
                    PhotoGrapherDetailsActivity.forward(this, "" + user_id, "");
                }
                break;
        }
    }
}
