/*
 * Runs a search screen made of a query box above a pager of four tabbed result fragments. Editing
 * the box switches between a history tag panel (blank text) and a suggestion panel (non-blank
 * text). A history tag, a suggestion item, the Enter key and the search button all lead to
 * doSearch. doSearch records the keyword in history, resets both panels and posts a MyEvent tagged
 * ConstantsFiled.home_search that carries the keyword. The activity registers itself on EventBus
 * in initView and unregisters in onDestroy, so it receives MyEvent posts only between those two
 * calls.
 */
package com.example.yjf.tata.shouye;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.shouye.fragment.HomeSearchLvXingFragment;
import com.example.yjf.tata.shouye.fragment.HomeSearchMeiShiFragment;
import com.example.yjf.tata.shouye.fragment.HomeSearchMenPiaoFragment;
import com.example.yjf.tata.shouye.fragment.HomeSearchSpotFragment;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.view.SearchHistoryView;
import com.example.yjf.tata.view.SearchLiangXiangView;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.utils.StringUtils;

import de.greenrobot.event.EventBus;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * BaseActivity subclass: initContentView supplies the layout, and the initView, initListener and
 * initData hooks wire views, the status bar, listeners and the pager.
 */
public class HomeSerchActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;
    @BindView(R.id.searchView)
    SearchHistoryView searchView;
    @BindView(R.id.lianxiangView)
    SearchLiangXiangView lianxiangView;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;



    /**
     * Tab titles, one per fragment added in initMagicIndicator. Index i here labels the fragment
     * at index i there, so the two lists must be changed together.
     */
    private final static String[] CHANNELS = new String[]{"景区", "门票", "美食", "旅行"};
    /**
     * Arrays.asList returns a fixed-size view of CHANNELS, so add or remove on mDataList throws
     * UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Filled once, in initMagicIndicator, and then handed to the pager adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // EventBus rejects registering a subscriber that is already registered, so the
        // isRegistered check guards against a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Under EventBus 2 conventions this method is found by its name onEvent and runs on the
     * posting thread for every MyEvent. That includes the event doSearch posts from this same
     * activity.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.home_search, msg)) {
        }
    }

    @Override
    protected void initListener() {
        // Pads linearLayout11 below the status bar and switches the status bar icons to dark.
        ImmersionBar.with(this)
                .titleBar( linearLayout11 )    //解决状态栏和布局重叠问题
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void initData() {
        // Connects the history panel to editQuery, passing the string argument through as is.
        // Tapping a stored tag runs the same doSearch path as typed input.
        searchView.setData(this, "jingqu", editQuery, new SearchHistoryView.onClickTagListener() {
            @Override
            public void onTagClick(String entity) {
                doSearch(entity);
            }
        });
        // Both coordinates are read once, here. The watcher captures these values, so later
        // preference changes reach the suggestion query only if initData runs again.
        String latitude = PrefUtils.getParameter("choose_latitude");
        String longitude = PrefUtils.getParameter("choose_longitude");
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Decides which panel shows from the trimmed text. For example, "  " trims to
                // length 0, so suggestions hide and history shows; " ab " trims to "ab", so
                // suggestions show.
                if (editQuery.getText().toString().trim().length() > 0) {
                    lianxiangView.setVisibility(View.VISIBLE);
                    searchView.hideHistoryUnClearFocus();
                    // Runs on every edit, so each keystroke sends a new suggestion request with
                    // the trimmed text. The first argument is an empty string, passed as is.
                    lianxiangView.setData("", latitude, longitude, editQuery.getText().toString().trim());
                } else {
                    lianxiangView.setVisibility(View.GONE);

                    searchView.showHistory();
                }
            }
        });
        // Suggestions start hidden until the watcher sees non-blank text.
        lianxiangView.setVisibility(View.GONE);
        lianxiangView.setmLisstener(new SearchLiangXiangView.onClickItemListener() {
            @Override
            public void onItemClick(String entity) {
                doSearch(entity);
            }
        });

        editQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, so one Enter press searches once instead of on both
                // key down and key up. Every branch returns false, which leaves the key event to
                // the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String mKeyword = editQuery.getText().toString();
                    // isBlank treats whitespace-only input as empty. A non-blank keyword is passed
                    // untrimmed, so " ab " reaches history and the event with its spaces.
                    if (StringUtils.isBlank(mKeyword)) {
                        //搜索内容为空
                        ToastUtils.show("请输入搜索内容");
                        searchView.hideHistory();
                        editQuery.clearFocus();
                        lianxiangView.setVisibility(View.GONE);
                        return false;
                    }
                    doSearch(mKeyword);
                    return false;
                }
                return false;
            }
        });
        // Only gaining focus is handled. Losing focus changes no panel; doSearch and the
        // blank-input branches hide the panels themselves.
        editQuery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchView.showHistory();
                }
            }
        });

        // The pager and tab indicator are built after the listeners.
        initMagicIndicator();
    }

    /**
     * Reached through the click listeners that HomeSerchActivity_ViewBinding attaches to these two
     * ids.
     */
    @OnClick({R.id.iv_search, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_search:
                //搜索
                String mKeyword = editQuery.getText().toString();
                // Same blank-input handling as the Enter-key path: toast, hide history, drop
                // focus, hide suggestions.
                if (StringUtils.isBlank(mKeyword)) {
                    //搜索内容为空
                    ToastUtils.show("请输入搜索内容");
                    searchView.hideHistory();
                    editQuery.clearFocus();
                    lianxiangView.setVisibility(View.GONE);
                    return;
                }
                doSearch(mKeyword);


                break;
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_home_serch;
    }

    /**
     * Hiding the keyboard sits in try because getCurrentFocus() can return null, for example after
     * clearFocus. The finally block makes sure the panel reset and the event still happen if that
     * throws.
     */
    private void doSearch(String entity) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception E) {
            E.printStackTrace();
        } finally {
            // An empty keyword is not stored in history, but the panels are still reset and the
            // event is still posted with it.
            if (!TextUtils.isEmpty(entity)) {
                searchView.addSearchContent(entity);
            }

            searchView.hideHistory();
            // setText fires the TextWatcher, which shows suggestions for non-blank text and sends
            // a suggestion request. Hiding lianxiangView must therefore come after this line, or
            // the panel would stay visible.
            editQuery.setText(entity);
            editQuery.clearFocus();
            lianxiangView.setVisibility(View.GONE);
            // EventBus delivers this on the calling thread to every registered MyEvent subscriber,
            // this activity included.
            EventBus.getDefault().post(new MyEvent(ConstantsFiled.home_search, entity));
        }


    }

    /**
     * Adds fragments in CHANNELS order: index 0 pairs with the first title, and so on up to index
     * 3.
     */
    private void initMagicIndicator() {

        mFragments.add(HomeSearchSpotFragment.newInstance("", ""));
        mFragments.add(HomeSearchMenPiaoFragment.newInstance("", ""));
        mFragments.add(HomeSearchMeiShiFragment.newInstance("", ""));
        mFragments.add(HomeSearchLvXingFragment.newInstance("", ""));

        MyPagerAdapter meiNvPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);

        mViewPager.setAdapter(meiNvPagerAdapter);
        // With four pages, a limit of 3 on each side keeps every fragment alive whichever tab is
        // selected, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator scrolls so the selected title sits about 35% across its width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is null, so the navigator shows no titles instead of
                // throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setPadding(dp2px((15)), 0, dp2px((15)), 0);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF6FB3"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so each title selects its own
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a white filled shape behind the selected title, padded 9 dp left and right
                // and 4 dp above and below.
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setHorizontalPadding(dp2px(9));
                wrapPagerIndicator.setVerticalPadding(dp2px(4));
                wrapPagerIndicator.setFillColor(Color.parseColor("#ffffff"));
                return wrapPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so swiping and
        // tapping a title stay in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Converts dp to pixels using the screen density. For example, 15 dp at density 2.0 gives
     * about 30 px.
     */
    public int dp2px(int dpValue) {
        return UIUtil.dip2px(HomeSerchActivity.this, dpValue);
    }
}
