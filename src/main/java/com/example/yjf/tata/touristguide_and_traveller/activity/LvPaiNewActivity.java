/*
 * Two-tab screen holding a ViewPager with two fragments, with a header and a right-hand button
 * kept in step with the current page. Swipes and header taps both go through selectedLvPai and
 * selectedZuLin, which set the page, the indicator images and the button text. The button's text
 * decides its action: on the second tab it opens the order list, or the login screen if not logged
 * in. Otherwise it loads provinces from the server and shows a picker; choosing a province loads
 * its cities. The chosen city name, or "" for no filter, is broadcast as a MyEvent tagged "选择城市"
 * for whoever subscribes.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.touristguide_and_traveller.fragment.LvPaiFragment;
import com.example.yjf.tata.touristguide_and_traveller.fragment.ZuLinFragment;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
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
import com.hjq.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LvPaiNewActivity extends BaseActivity implements OnAddressSelectedListener {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Page titles, in the same order as the fragments added in initView; index 0 and 1 match the
     * positions handled in onPageSelected.
     */
    private static final String[] CHANNELS = new String[]{"旅拍", "租赁"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.iv_selected_zuche)
    ImageView ivSelectedZuche;

    @BindView(R.id.iv_selected_bashi)
    ImageView ivSelectedBashi;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Only created after a successful province load. The address callbacks dereference it, so they
     * rely on the picker having been shown first.
     */
    private BottomSelectorDialog dialog;

    /**
     * Last chosen city name, or "" when the selection had no city.
     */
    private String th_shengshiqu;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_new_lvpai;
    }

    @Override
    protected void initView() {
        // Binding has to happen before rlTitle and the other views are used just below.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("旅拍");

        tvRightBtn.setText("筛选城市");
        tvRightBtn.setTextColor(Color.parseColor("#ffffff"));

        // Add order fixes page positions: LvPai at 0, ZuLin at 1, as selectedLvPai and
        // selectedZuLin assume.
        mFragments.add(LvPaiFragment.newInstance("", ""));
        mFragments.add(ZuLinFragment.newInstance("", ""));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);//mDataList为上面定义的集合
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager fires onPageSelected only when the page actually changes, so the
                // setCurrentItem call inside these methods does not loop back here.
                if (position == 0) {
                    selectedLvPai();
                } else if (position == 1) {
                    selectedZuLin();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the starting state and posts an empty city, so subscribers start with no city
        // filter.
        selectedLvPai();
    }

    @OnClick({R.id.sl_zuche, R.id.sl_bashi, R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sl_zuche:
                selectedLvPai();
                break;
            case R.id.sl_bashi:
                selectedZuLin();
                break;
            case R.id.tv_right_btn:
                // The text is "我的订单" only while the second tab is active. Any other text ("筛选城市",
                // "全部" or a city name) opens the city picker.
                if (tvRightBtn.getText().toString().equals("我的订单")){
                    if (AppUtils.IsLogin()) {
                        openActivity(ZuLinOrderListActivity.class);
                    }else{
                        ToastUtils.show("请先登录");
                        startActivity(new Intent(this, LoginFirstStepActivity.class));
                    }
                }else{
                    showPopupWindowCity();
                }

                break;
            case R.id.ll_common_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void selectedZuLin() {
        mViewPager.setCurrentItem(1);
        ivSelectedZuche.setVisibility(View.GONE);
        ivSelectedBashi.setVisibility(View.VISIBLE);
        tvRightBtn.setText("我的订单");
    }

    private void selectedLvPai() {
        mViewPager.setCurrentItem(0);
        ivSelectedZuche.setVisibility(View.VISIBLE);
        ivSelectedBashi.setVisibility(View.GONE);
        // Returning to the first tab clears the filter: an empty city is posted and the button
        // text resets, dropping any earlier choice.
        EventBus.getDefault().post(new MyEvent("选择城市", ""));
        tvRightBtn.setText("筛选城市");
    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A missing city is treated as no filter, giving "".
        if (city != null) {
            th_shengshiqu = city.name;
        } else {
            th_shengshiqu = "";
        }
        dialog.dismiss();
        tvRightBtn.setText(th_shengshiqu);
        EventBus.getDefault().post(new MyEvent("选择城市", th_shengshiqu));
    }

    @Override
    public void onProvinceSelected(Province province) {
        // This City object only carries the province id into the request below.
        City city = new City();
        city.province_id = province.id;
        // The "全部" entry is matched by name. It closes the picker at once and posts an empty city,
        // the same as having no filter.
        if (province.name.equals("全部")) {
            dialog.dismiss();
            tvRightBtn.setText("全部");
            EventBus.getDefault().post(new MyEvent("选择城市", ""));
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("CODE_PROV", city.province_id);
            // Requests the cities of the chosen province; on code 200 they are mapped to City
            // objects and given to the picker.
            HttpUtils.postHttpMessage("http://api.travelguide.example:99/api/Scenic/selectCityByProv", map, ShiBean.class,
                    new RequestCallBack<ShiBean>() {
                        @Override
                        public void requestSuccess(ShiBean json) {
                            if (200 == json.getCode()) {
                                List<ShiBean.ContentBean> content = json.getContent();
                                List<City> citys = new ArrayList<>();
                                for (int i = 0; i < content.size(); i++) {
                                    City city = new City();
                                    city.id = content.get(i).getCODE_CITY();
                                    city.name = content.get(i).getNAME_CITY();
                                    citys.add(city);
                                    dialog.getSelector().setCities(citys);
                                }
                            }

                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });

        }
    }

    @Override
    public void onCitySelected(City city) {
        // Choosing a city sets the county level to null instead of fetching it.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Likewise the street level is set to null and not loaded.
        dialog.getSelector().setStreets(null);
    }

    private void showPopupWindowCity() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("fff", "");
        HttpUtils.postHttpMessage("http://api.travelguide.example:99/api/Scenic/selectProv", map, ShengBean.class,
                new RequestCallBack<ShengBean>() {
                    @Override
                    public void requestSuccess(ShengBean json) {
                        if (200 == json.getCode()) {
                            // Each successful load builds a new dialog, replacing any earlier one
                            // in the field.
                            dialog = new BottomSelectorDialog(LvPaiNewActivity.this);
                            dialog.setOnAddressSelectedListener(LvPaiNewActivity.this);


                            List<ShengBean.ContentBean> content = json.getContent();
                            Province province;
                            List<Province> provinces = new ArrayList<>();
                            // leading "all" entry, handled in onProvinceSelected
                            province = new Province();
                            province.id = "5211314";
                            province.name = "全部";
                            provinces.add(province);
                            // For example, two provinces from the server give a list of three:
                            // "全部" first, then the two in server order.
                            for (int i = 0; i < content.size(); i++) {
                                province = new Province();
                                province.id = content.get(i).getCODE_PROV();
                                province.name = content.get(i).getNAME_PROV();
                                provinces.add(province);
                                dialog.getSelector().setProvinces(provinces);
                            }
                            // The dialog appears only on code 200. On any other code or on a
                            // request error, tapping the button shows nothing.
                            dialog.show();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
    }
}
