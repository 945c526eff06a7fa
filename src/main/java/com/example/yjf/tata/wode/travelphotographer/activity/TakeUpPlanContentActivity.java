/*
 * Shows the detail page of a travel-photo entry: an image banner, a title bar and two action
 * buttons whose meaning depends on the "type" extra. forward puts the "id" and "type" extras,
 * initView labels and styles the buttons for "mine" versus any other value, and initData
 * configures the banner and then requests details by id. The response's comma-separated image
 * string feeds the banner. onClick reads the same extra again, so "mine" gets delete with a
 * confirmation dialog plus a link to TakeUpPlanActivity, while other values get
 * YuePaiSubmitActivity.
 */
package com.example.yjf.tata.wode.travelphotographer.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.touristguide_and_traveller.activity.YuePaiSubmitActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvPaiContentBean;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.mytakeup.activity.TakeUpPlanActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeUpPlanContentActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvPhotoCity)
    TextView tvPhotoCity;
    @BindView(R.id.tvPhotoTime)
    TextView tvPhotoTime;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tvYuePai)
    TextView tvYuePai;

    @Override
    protected int initContentView() {
        return R.layout.activity_take_up_plan;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tv_title.setText("详情");
        // Putting the literal first avoids a NullPointerException when the extra is missing; a
        // missing extra takes the else branch.
        if ("mine".equals(getIntent().getStringExtra("type"))) {
            tvChat.setText("删除");
            tvChat.setBackgroundResource(R.drawable.gray_30_bg_shape);
            tvChat.setTextColor(getResources().getColor(R.color.white));
            // Fixed label text; the count in it is not computed from data.
            tvYuePai.setText("接拍方案（2）");
        } else {
            tvChat.setText("联系Ta");
            tvChat.setBackgroundResource(R.drawable.pink_xian_bg_shape);
            tvChat.setTextColor(getResources().getColor(R.color.pink));
            tvYuePai.setText("查看我的方案");
        }
    }

    private void xiadan() {

    }

    /**
     * The intent only needs the application context for its package; the caller's context starts
     * it, and starting from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails.
     */
    public static void forward(Context context, String id, String type) {
        Intent intent = new Intent(App.context, TakeUpPlanContentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The slider gap is set twice, and the later 4 dp value is the one kept.
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        mViewPager.setScrollDuration(1500);
        mViewPager.setIndicatorStyle(4);
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mViewPager.setIndicatorSlideMode(4);
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        mViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        // Ties the banner's automatic scrolling to this activity's lifecycle.
        mViewPager.setLifecycleRegistry(getLifecycle());
        mViewPager.setIndicatorGravity(0);
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {

            }
        });
        //设置数据
        mViewPager.setAdapter(new ShouYeBannerAdapter());
        // Called last so the banner settings above are already applied when the success callback
        // calls create.
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Both callbacks stop this dialog, including the success path when the status is not 200.
        showProgressDialog(false);
        Map<String, Object> requestMap = new HashMap<>();
        // Concatenation sends the text "null" if the "id" extra is missing.
        requestMap.put("id", "" + getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Brigade/info", requestMap, LvPaiContentBean.class, new RequestCallBack<LvPaiContentBean>() {
            @Override
            public void requestSuccess(LvPaiContentBean json) {
                // Only status 200 fills the banner; any other status just closes the dialog.
                if (200 == json.getStatus()) {
                    String images = json.getInfo().getImages();
                    // A null or empty string leaves the banner uncreated. For "a.jpg,b.jpg" split
                    // gives two pages, and for "a.jpg,b.jpg," the trailing empty string is
                    // dropped, so it still gives two.
                    if (!TextUtils.isEmpty(images)) {
                        List<String> items = Arrays.asList(images.split(","));
                        // Copies into a resizable ArrayList; Arrays.asList alone returns a
                        // fixed-size view backed by the split array.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            list.add(items.get(i));
                        }
                        mViewPager.create(list);
                    }
                }
                // Runs after the banner is created so the dialog stays up while create runs.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tvChat, R.id.tvYuePai})
    public void onClick(View view) {
        // The three ids match the ones bound in TakeUpPlanContentActivity_ViewBinding, which
        // routes all of their clicks here.
        switch (view.getId()) {
            case R.id.tvYuePai:
                if ("mine".equals(getIntent().getStringExtra("type"))) {
                    // Passes an empty id.
                    TakeUpPlanActivity.forward(this, "");
                } else {
                    YuePaiSubmitActivity.forward(this, "", "mine");
                }
                break;
            case R.id.tvChat:
                // For any type other than "mine" a tvChat click does nothing here.
                if ("mine".equals(getIntent().getStringExtra("type"))) {
                    new DialogUtils.Builder(this, true, false, "是否删除该旅拍？", "删除"
                            , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialognape, int which) {
                            // Confirming finishes the activity and then dismisses the dialog;
                            // cancelling only dismisses it.
                            finish();
                            dialognape.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialognape, int which) {
                            dialognape.dismiss();
                        }
                    }).create().show();
                }
                break;
            case R.id.ll_common_back:
                // The back row closes the screen.
                finish();
                break;
        }
    }
}
