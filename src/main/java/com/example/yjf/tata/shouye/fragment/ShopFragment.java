/*
 * Shows a shop screen with the current city in a top bar and a tab strip over a ViewPager of three
 * GoodsListFragment pages. setInitView inflates the layout and reads the saved city, falling back
 * to a fixed default. It registers with EventBus, builds the tabs through initTablayout and reads
 * saved coordinates. Tapping the address row fetches provinces and opens a bottom selector dialog,
 * and choosing a province fetches its cities. Choosing an address updates the label and posts a
 * MyEvent with the city name; the selection callbacks use the dialog field, which is only set once
 * the province request in showPopupWindowCity succeeds.
 */
package com.example.yjf.tata.shouye.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.gengduo.GoodsListSearchActivity;
import com.example.yjf.tata.shouye.view.ScaleTransitionPagerTitleView;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.dialog.BottomSelectorDialog;
import com.example.yjf.tata.wode.title.MyPagerAdapter;
import com.example.yjf.tata.wode.view.OnAddressSelectedListener;
import com.example.yjf.tata.wode.xiaodian.bean.City;
import com.example.yjf.tata.wode.xiaodian.bean.County;
import com.example.yjf.tata.wode.xiaodian.bean.Province;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.wode.xiaodian.bean.ShiBean;
import com.example.yjf.tata.wode.xiaodian.bean.Street;
import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Implements OnAddressSelectedListener so the BottomSelectorDialog can report province, city,
 * county and street choices back here.
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener, OnAddressSelectedListener {

    private ImageView back;
    private TextView text_include_location;
    private LinearLayout ll_address;
    public String shop_name = "";
    private ViewPager viewPager;
    private MagicIndicator tabLayout;
    private LinearLayout llTop;
    public String code_prov = "";
    /**
     * setInitView replaces this default with the saved "current_location" value when that value is
     * non-empty, and initTablayout passes it to each page.
     */
    public String cityName = "哈尔滨市";
    private ImageView ivSearch;
    /**
     * Both are read from preferences keys "y" and "x", with "" passed as the fallback, right after
     * a location request is started.
     */
    public String latitude;
    public String longitude;
    /**
     * Its size decides how many pages initTablayout creates, so the titles must be added before
     * that call.
     */
    private ArrayList<String> listTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop, null);
        back = view.findViewById(R.id.back);
        text_include_location = view.findViewById(R.id.text_include_location);
        ll_address = view.findViewById(R.id.ll_address);
        llTop = view.findViewById(R.id.llTop);
        ivSearch = view.findViewById(R.id.ivSearch);
        // INVISIBLE keeps the icon's layout space, so the top bar keeps its layout.
        ivSearch.setVisibility(View.INVISIBLE);
        // With an empty or missing "current_location", the fixed default is used; otherwise the
        // saved name is both kept in cityName and shown.
        cityName = TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location");
        text_include_location.setText(cityName);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        // Pads llTop below the status bar and switches status bar icons to dark, to suit the white
        // tab background.
        ImmersionBar.with(this).titleBar(llTop).statusBarDarkFont(true).init();

        // The check stops a repeated setInitView from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        back.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        listTitles.add("全部");
        listTitles.add("推荐");
        listTitles.add("自营");

        // Runs after the three titles are added and after viewPager is found, because it reads
        // both.
        initTablayout();

        // The coordinates read next are whatever preferences hold at this moment.
        BaiduLocation location = new BaiduLocation();
        location.baiduLocation();
        latitude = PrefUtils.getString(App.context, "y", "");
        longitude = PrefUtils.getString(App.context, "x", "");

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setInitView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                showPopupWindowCity();
                break;
            case R.id.ivSearch:
                openActivity(GoodsListSearchActivity.class);
                break;
        }
    }

    /**
     * Builds one page per title, attaches them through MyPagerAdapter using the child fragment
     * manager, then sets up a CommonNavigator whose title views switch pages on tap;
     * ViewPagerHelper.bind makes the indicator follow swipes.
     */
    private void initTablayout() {
        for (int i = 0; i < listTitles.size(); i++) {
            // The page key is the tab index as text, so the titles map to "0", "1" and "2".
            // cityName is the value at creation time, so a later address choice does not change
            // this argument.
            GoodsListFragment fragment = new GoodsListFragment("" + i, cityName);
            fragments.add(fragment);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments, listTitles);

        viewPager.setAdapter(adapter);
        // A limit of 3 covers the two neighbours of any page among three, so every page stays
        // attached while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returning 0 for a null list lets the navigator draw no tabs instead of failing.
                return listTitles == null ? 0 : listTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ScaleTransitionPagerTitleView is used as a SimplePagerTitleView, so the colour
                // setters below apply to it.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

                simplePagerTitleView.setText(listTitles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so this listener still holds the tab position it was
                        // built for when the tab is tapped later.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);

                indicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"),
                        Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
                return null;
            }
        });

        tabLayout.setNavigator(commonNavigator);
        // Links page scroll and selection to the navigator so the selected title follows swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }


    /**
     * Holds the last chosen city name, or "" when the selector reports no city.
     */
    private String th_shengshiqu;
    /**
     * Created anew on each successful province fetch; onAddressSelected, onProvinceSelected,
     * onCitySelected and onCountySelected all use it.
     */
    private BottomSelectorDialog dialog;

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Only the city level is kept. For example, a choice with a null city shows an empty label
        // and posts "" as the event value.
        th_shengshiqu = city == null ? "" : city.name;
        dialog.dismiss();
        text_include_location.setText(th_shengshiqu);
        // Broadcasts the chosen city name to EventBus subscribers, this fragment's empty onEvent
        // among them.
        EventBus.getDefault().post(new MyEvent("商城选择了地址", th_shengshiqu));
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This City only carries the province id into the CODE_PROV request key.
        City city = new City();
        city.province_id = province.id;
        Map<String, String> map = new HashMap<>();
        map.put("CODE_PROV", city.province_id);

        HttpUtils.postHttpMessage("http://api.shopapp.example:99/api/Scenic/selectCityByProv", map, ShiBean.class, new RequestCallBack<ShiBean>() {
            @Override
            public void requestSuccess(ShiBean json) {
                // Only code 200 fills the selector; any other code leaves the city column
                // unchanged.
                if (200 == json.getCode()) {
                    List<ShiBean.ContentBean> content = json.getContent();
                    List<City> item = new ArrayList<>();
                    // Maps each CODE_CITY/NAME_CITY pair to a City. For example, two rows give a
                    // list of two cities handed to the selector.
                    for (int i = 0; i < content.size(); i++) {
                        City city = new City();
                        city.id = content.get(i).getCODE_CITY();
                        city.name = content.get(i).getNAME_CITY();
                        item.add(city);
                        dialog.getSelector().setCities(item);
                    }


                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Shows the request's error text as a short toast, using the application context.
                Toast.makeText(App.context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCitySelected(City city) {
        // Passes null to the selector rather than fetching counties for the chosen city.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Passes null for streets in the same way, so no street data is loaded.
        dialog.getSelector().setStreets(null);
    }

    // 底部滑出展示弹框
    private void showPopupWindowCity() {
        // The request carries one key with an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.shopapp.example:99/api/Scenic/selectProv", map, ShengBean.class, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                // The dialog is built, filled and shown only for code 200; requestError below does
                // nothing, so a failed fetch opens nothing.
                if (200 == json.getCode()) {
                    dialog = new BottomSelectorDialog(getContext());
                    dialog.setOnAddressSelectedListener(ShopFragment.this);
                    List<ShengBean.ContentBean> content = json.getContent();
                    List<Province> item = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        Province province = new Province();
                        province.id = content.get(i).getCODE_PROV();
                        province.name = content.get(i).getNAME_PROV();
                        item.add(province);
                        dialog.getSelector().setProvinces(item);
                    }
                    // Shown after the loop, so the province list is already set by the time the
                    // dialog appears.
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * EventBus finds handlers by the onEvent name and MyEvent parameter type, so this method
     * receives every MyEvent posted, including the one from onAddressSelected.
     */
    public void onEvent(MyEvent event) {

    }
}
