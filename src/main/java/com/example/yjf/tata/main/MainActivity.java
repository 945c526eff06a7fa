/*
 * Hosts four tab fragments in a ViewPager driven by a RadioGroup. A checked radio button maps to a
 * page index, and selectTab moves the pager and posts a video pause or resume event on EventBus
 * when the discovery tab is left or entered. The current index and the live activity are kept in
 * static fields, so other code can read the tab or jump to discovery without a reference to this
 * screen.
 */
package com.example.yjf.tata.main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.FragmentFactory;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.utils.EventBusFiled;

import de.greenrobot.event.EventBus;

/**
 * 主页面：首页、商城（或聊天）、发现、我的 四个 tab。
 */
public class MainActivity extends BaseActivity {

    private static final int TAB_COUNT = 4;

    private static MainActivity instance;
    //当前显示的 tab
    private static int curPosition = 0;

    private ViewPager mViewPager;
    private RadioGroup rgMainTab;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        instance = this;
        // Reset on every creation because the field is static and would otherwise keep the tab of
        // an earlier MainActivity.
        curPosition = 0;
        mViewPager = view.findViewById(R.id.main_viewpager);
        rgMainTab = view.findViewById(R.id.rg_main_tab);
        RadioButton rbShop = view.findViewById(R.id.rb_shop);
        // The second tab's label depends on App.dianxin, while its fragment still comes from the
        // factory by position.
        rbShop.setText(App.dianxin ? "商城" : "消息");

        // A limit of TAB_COUNT - 1 = 3 keeps all four pages alive, so switching tabs does not
        // recreate their fragments.
        mViewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return FragmentFactory.getShouYe(position);
            }

            @Override
            public int getCount() {
                return TAB_COUNT;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    selectTab(0);
                } else if (checkedId == R.id.rb_shop) {
                    selectTab(1);
                } else if (checkedId == R.id.rb_faxian) {
                    selectTab(FragmentFactory.ER);
                } else if (checkedId == R.id.rb_mine) {
                    selectTab(FragmentFactory.SAN);
                }
            }
        });
    }

    /**
     * 切换 tab；离开发现页时暂停视频，回到发现页时继续播放
     */
    private void selectTab(int position) {
        // Reselecting the current tab does nothing and posts no event. curPosition changes before
        // the events, so listeners reading getCurViewpagerPosition see the new tab. For example,
        // leaving discovery for home posts only VIDEO_PAUSE, and going from home to discovery
        // posts only VIDEO_RESUME.
        if (position == curPosition) {
            return;
        }
        int last = curPosition;
        curPosition = position;
        mViewPager.setCurrentItem(position, false);
        if (last == FragmentFactory.ER) {
            EventBus.getDefault().post(new MyEvent(EventBusFiled.VIDEO_PAUSE));
        }
        if (position == FragmentFactory.ER) {
            EventBus.getDefault().post(new MyEvent(EventBusFiled.VIDEO_RESUME));
        }
    }

    private void checkTab(int position) {
        // ids is ordered by page index, so position must be 0 to 3. Checking the button fires the
        // group listener, which then calls selectTab.
        int[] ids = {R.id.rb_home, R.id.rb_shop, R.id.rb_faxian, R.id.rb_mine};
        rgMainTab.check(ids[position]);
    }

    /**
     * 跳转到发现 tab
     */
    public static void goToFaXian() {
        // Does nothing when no MainActivity is alive.
        if (instance != null) {
            instance.checkTab(FragmentFactory.ER);
        }
    }

    /**
     * 当前显示的 tab 下标（2 为发现）
     */
    public static int getCurViewpagerPosition() {
        return curPosition;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this activity, so a newer MainActivity that has
        // already replaced it in initView keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
