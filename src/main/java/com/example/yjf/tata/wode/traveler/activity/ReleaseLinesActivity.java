/*
 * Runs a four-tab form for publishing a route. initData creates four fragments and shows them in a
 * ViewPager, and a MagicIndicator navigator draws the tab strip; tab titles and fragments are
 * matched by index. The trip fragment sends its rows back through process(), and the remaining
 * form values are read from the public gsonBean holder. The delete button in the title bar and the
 * save and submit buttons each open a confirm dialog through chuli, whose type code decides what
 * runs on confirm. onActivityResult passes every result on to all attached fragments.
 */
package com.example.yjf.tata.wode.traveler.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.view.ScaleTransitionPagerTitleView;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.example.yjf.tata.wode.traveler.bean.ReleaseLinesTripBean;
import com.example.yjf.tata.wode.traveler.fragment.ReleaseLinesBuyFragment;
import com.example.yjf.tata.wode.traveler.fragment.ReleaseLinesCostFragment;
import com.example.yjf.tata.wode.traveler.fragment.ReleaseLinesInfoFragment;
import com.example.yjf.tata.wode.traveler.fragment.ReleaseLinesTripFragment;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ReleaseLinesActivity extends BaseActivity implements ReleaseLinesTripFragment.FragmentListterner {
    /**
     * Tab titles, in the same order that initData adds the fragments: index 0 is the info page and
     * index 3 is the purchase-notes page. Reordering one list without the other gives tabs the
     * wrong labels.
     */
    private static final String[] CHANNELS = new String[]{"路线信息", "行程路线", "费用明细", "购买须知"};
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;

    /**
     * Arrays.asList gives a fixed-size view of CHANNELS, so calling add or remove on it throws
     * UnsupportedOperationException. getCount reads its size, which is 4.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays null until process() receives a non-null list. If submit runs before that, Gson
     * serializes it as the text "null".
     */
    List<ReleaseLinesTripBean> releaseLinesTripBeanListPost;

    /**
     * Stores the title argument under the extra key "id". The Intent is built from App.context,
     * but the activity is started from the Context that is passed in.
     */
    public static void forward(Context activity, String title) {
        Intent intent = new Intent(App.context, ReleaseLinesActivity.class);
        intent.putExtra("id", title);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Must run before the ImmersionBar call, because that call reads rlTitle and the field is
        // null until binding.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("发布路线");
        // Reuses the right-hand title button as the delete trigger, which onClick routes to chuli
        // with type "0".
        tv_right_btn.setText("删除");

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_release_lines;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment in the manager, not only the four pages. Each
        // fragment must therefore ignore request codes it did not issue itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
        // Add order sets the page index: 0 info, 1 trip, 2 cost, 3 purchase notes. The trip
        // fragment at index 1 is the one that reports back through process().
        mFragments.add(ReleaseLinesInfoFragment.newInstance("", ""));
        mFragments.add(ReleaseLinesTripFragment.newInstance("", ""));
        mFragments.add(ReleaseLinesCostFragment.newInstance("", ""));
        mFragments.add(ReleaseLinesBuyFragment.newInstance("", ""));
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 4 is at least the three other pages, so none of the four fragments is
        // destroyed while swiping. Their entered data and views are kept.
        mViewPager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null guard never fires here, because mDataList is set at construction; this
                // returns 4.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title shows gray text when not selected and black when selected, in
                // bold 18sp.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                // index is captured as final per tab, so tapping tab 2 calls setCurrentItem(2).
                // ViewPagerHelper.bind then moves the indicator to match.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at lineWidth (20dp) instead of stretching it to the
                // title width. The 3dp radius is half of the 6dp height, which gives the line
                // fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's start edge accelerates and its end edge decelerates during a swipe,
                // so the line stretches and then catches up instead of sliding rigidly.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff6c91"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator. Without this, swiping
        // would not move the tab strip.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick({R.id.ll_common_back, R.id.tvSave, R.id.tvSubmit, R.id.tv_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_btn:
                // The type codes are "0" delete, "1" save and "2" submit, and chuli matches them.
                chuli("0", "您是否删除路线？", "删除");
                break;
            case R.id.ll_common_back://返回
                finish();
                break;
            case R.id.tvSave://保存
                chuli("1", "您是否保存路线？", "保存");
                break;
            case R.id.tvSubmit://发布路线
                chuli("2", "您是否发布路线？", "发布");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirm dialog with tipContent and a confirm button labelled confirmContent. On
     * confirm, type selects delete, save or submit; any other code only closes the dialog. The
     * cancel button only closes it.
     */
    private void chuli(String type, String tipContent, String confirmContent) {
        new DialogNewUtils.Builder(ReleaseLinesActivity.this, false,
                false,
                tipContent,
                confirmContent,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Putting the constant first keeps the comparison null-safe. A null type
                        // runs no action.
                        if ("0".equals(type)) {
                            delete();
                        } else if ("1".equals(type)) {
                            save();
                        } else if ("2".equals(type)) {
                            submit();
                        }

                        // Dismissal comes after the action, so if the action throws, the dialog
                        // stays on screen.
                        dialog.dismiss();
                    }
                }, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(0)
                .show();
    }

    private void delete() {

    }

    private void save() {

    }

    /**
     * Serializes the latest trip list with Gson and logs it, then logs the text fields read from
     * gsonBean. The string fields start as "", so they log as empty unless a setter has been
     * called on gsonBean first.
     */
    private void submit() {
        Gson gson = new Gson();
        // Gson writes the whole list, including every ReleaseLinesTripBean's fields, as one JSON
        // array string.
        String s = gson.toJson(releaseLinesTripBeanListPost);

        Log.e("zhangleilailejaa", s + "");
        String buyContent = gsonBean.getBuyContent();//购买须知
        String infoTitle = gsonBean.getInfoTitle();//路线信息->标题
        String costContent = gsonBean.getCostContent();//费用明细
        String infoLable = gsonBean.getInfoLable();//路线信息->标签
        String infoContent = gsonBean.getInfoContent();//路线信息->简介
        String costMoney = gsonBean.getCostMoney();
        ArrayList<LocalMedia> infoSelectListTop = gsonBean.getInfoSelectListTop();//路线信息->上部分照片
        ArrayList<LocalMedia> infoSelectListBottom = gsonBean.getInfoSelectListBottom();

        // Appending "" turns a null field into the text "null" in the log instead of passing null
        // to Log.e.
        Log.e("zhangleilailejaa", buyContent + "");
        Log.e("zhangleilailejaa", costContent + "");
        Log.e("zhangleilailejaa", costMoney + "");
        Log.e("zhangleilailejaa", infoTitle + "");
        Log.e("zhangleilailejaa", infoLable + "");
        Log.e("zhangleilailejaa", infoContent + "");
    }


    /**
     * One holder per activity instance. Code in this class only reads it, in submit, so anything
     * that fills the form must write to this same instance through its setters.
     */
    public ListBean gsonBean = new ListBean();



    /**
     * Callback from the trip fragment's listener interface. A null list is ignored, so the last
     * non-null list is kept. The reference itself is stored, so later changes the sender makes to
     * that list show up in submit.
     */
    @Override
    public void process(List<ReleaseLinesTripBean> releaseLinesTripBeanList) {

        if (releaseLinesTripBeanList != null) {
            releaseLinesTripBeanListPost = releaseLinesTripBeanList;
        }
    }

    /**
     * An inner, non-static class, so each instance holds a reference to its activity. String
     * fields default to "", while the two media lists and linesTripBeanList stay null until set.
     */
    public class ListBean {
        public List<ReleaseLinesTripBean> linesTripBeanList;


        private String buyContent = "";
        private String costContent = "";
        private String costMoney = "";
        private String infoTitle = "";
        private String infoLable = "";
        private String infoContent = "";
        private ArrayList<LocalMedia> infoSelectListTop;
        private ArrayList<LocalMedia> infoSelectListBottom;

        public ArrayList<LocalMedia> getInfoSelectListTop() {
            return infoSelectListTop;
        }

        public void setInfoSelectListTop(ArrayList<LocalMedia> infoSelectListTop) {
            this.infoSelectListTop = infoSelectListTop;
        }

        public ArrayList<LocalMedia> getInfoSelectListBottom() {
            return infoSelectListBottom;
        }

        public void setInfoSelectListBottom(ArrayList<LocalMedia> infoSelectListBottom) {
            this.infoSelectListBottom = infoSelectListBottom;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getInfoLable() {
            return infoLable;
        }

        public void setInfoLable(String infoLable) {
            this.infoLable = infoLable;
        }

        public String getInfoContent() {
            return infoContent;
        }

        public void setInfoContent(String infoContent) {
            this.infoContent = infoContent;
        }

        public String getCostContent() {
            return costContent;
        }

        public void setCostContent(String costContent) {
            this.costContent = costContent;
        }

        public String getCostMoney() {
            return costMoney;
        }

        public void setCostMoney(String costMoney) {
            this.costMoney = costMoney;
        }

        public String getBuyContent() {
            return buyContent;
        }

        public void setBuyContent(String buyContent) {
            this.buyContent = buyContent;
        }

        public List<ReleaseLinesTripBean> getLinesTripBeanList() {
            return linesTripBeanList;
        }

        public void setLinesTripBeanList(List<ReleaseLinesTripBean> linesTripBeanList) {
            this.linesTripBeanList = linesTripBeanList;
        }
    }

}
