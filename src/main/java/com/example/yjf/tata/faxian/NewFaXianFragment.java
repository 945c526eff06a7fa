/*
 * Builds the discovery screen: a three-page ViewPager whose tab titles come from CHANNELS, with a
 * MagicIndicator that is kept in step by hand through the page change listener. Selecting a page
 * toggles the send buttons and the filter button, then posts the page index as a MyEvent over
 * EventBus. The filter button opens the inner BottomDialog, which reads and writes the *_temp
 * fields held on the fragment, so choices outlive each dialog instance; confirm or reset ends in a
 * ShaiXuanEvent post. Picking a city runs two HTTP requests, one for provinces and one for cities,
 * whose result onAddressSelected writes back into the dialog. The fragment registers with EventBus
 * when its view is built and unregisters in onDestroy.
 */
package com.example.yjf.tata.faxian;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.BaseWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.MyShaiXuanEvent;
import com.example.yjf.tata.base.ShaiXuanEvent;
import com.example.yjf.tata.chat.fragment.FindFriendFragment;
import com.example.yjf.tata.faxian.dongtai.DongTaiListFragment;
import com.example.yjf.tata.faxian.dongtai.DongtaiAll_Samecity_VideoFragment;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.shouye.view.ScaleTransitionPagerTitleView;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ShaiXuanBottomDialog;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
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
import com.lihang.ShadowLayout;
import com.luck.picture.lib.config.SelectMimeType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Serves as the listener for both ShaiXuanBottomDialog, through dialogFragmentDismiss, and the
 * address selector dialog, through the onAddressSelected, onProvinceSelected, onCitySelected and
 * onCountySelected callbacks below.
 */
public class NewFaXianFragment extends BaseFragment implements ShaiXuanBottomDialog.onShaiXuanDismissListener, OnAddressSelectedListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    /**
     * The order must match the order in which initTabAndViewpage adds fragments, because
     * MyPagerAdapter pairs titles and fragments by index, and onPageSelected treats index 2 as the
     * friend page and index 0 as the first page.
     */
    private static final String[] CHANNELS = new String[]{"关注", "动态", "交友"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.btn_send_video)
    public ShadowLayout btnSendVideo;
    @BindView(R.id.btn_send_circle)
    public ShadowLayout btnSendCircle;
    @BindView(R.id.send_layout)
    ConstraintLayout send_layout;
    @BindView(R.id.btn_shaixuan)
    ImageView btnShaixuan;
    @BindView(R.id.ll_xuanfu)
    LinearLayout llXuanfu;

    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    /**
     * Holds the three page fragments in tab order. It is filled once in initTabAndViewpage.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.new_fx_fragment, null);
        // Binding must happen before initTabAndViewpage, which uses the bound mViewPager,
        // magicIndicator, btnShaixuan and send_layout.
        ButterKnife.bind(this, view);
        // Lets ImmersionBar pad titleLayout below the status bar.
        ImmersionBar.with(this).titleBar(titleLayout).init();
        initTabAndViewpage();
        // The guard keeps the fragment from being registered twice if the view is built again,
        // because greenrobot EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * These are read only in the page 1 branch of onPageSelected, so a change takes effect the
     * next time that page is selected. By default the video button is hidden and the circle button
     * is shown.
     */
    public int sendVideoVisable = View.GONE;
    public int sendCircleVisable = View.VISIBLE;

    @OnClick({R.id.btn_send_video, R.id.btn_send_circle, R.id.btn_hongbao_shuoming, R.id.btn_shaixuan,R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shaixuan:
                // A new dialog is built on each tap. Its listener turns the six returned values
                // into a ShaiXuanEvent, so any EventBus subscriber receives the filter.
                BottomDialog dialog = new BottomDialog(getContext(),new onShaiXuanDismissListener() {
                    @Override
                    public void dismiss(String tv_state, String sheng, String shi, String et_start_age, String et_end_age, String sex) {
                        EventBus.getDefault().post(new ShaiXuanEvent(tv_state,sheng,shi,et_start_age,et_end_age,sex));
                    }
                });
                dialog.show();
                break;
            case R.id.btn_send_video:
                // Both send buttons open the same publish screen and allow every media type.
                FaBuDongTaiActivity.forward(getActivity(), SelectMimeType.ofAll());
                break;
            case R.id.btn_send_circle:
                FaBuDongTaiActivity.forward(getActivity(), SelectMimeType.ofAll());
                break;
            case R.id.btn_hongbao_shuoming:
                BaseWebActivity.forward(getContext(), "http://h5.service.example/h5/undertake.html", "活动说明");
                break;


            // Hides the floating layout. Nothing in this class shows it again.
            case R.id.btn_close:
                llXuanfu.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * Fills the fragment list, attaches the adapter, builds the tab navigator and wires page
     * changes. It runs once, from setInitView, after binding.
     */
    private void initTabAndViewpage() {

        // The first page gets the literal "3" and the stored "x" and "y" preference parameters.
        mFragments.add(DongTaiListFragment.newInstance("", "3", "", "", PrefUtils.getParameter("x"), PrefUtils.getParameter("y")));
        mFragments.add(new DongtaiAll_Samecity_VideoFragment());
        mFragments.add(new FindFriendFragment());

        MyPagerAdapter adapter =
                new MyPagerAdapter(getChildFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // destroys and recreates a page's view.
        mViewPager.setOffscreenPageLimit(3);

        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
        commonNavigator1.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Drives the number of tab titles, which is 3 here because mDataList wraps
                // CHANNELS.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Uses the scaling title view from the shouye package, so the selected title
                // grows.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already current still posts the event here,
                        // because ViewPager does not call onPageSelected when the index is
                        // unchanged.
                        mViewPager.setCurrentItem(index);
                        EventBus.getDefault().post(new MyEvent("faxian_fragment_change", "" + index));
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);

                indicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"),
                        Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));

                return null;
            }
        });

        magicIndicator.setNavigator(commonNavigator1);
        // The indicator is not attached to the ViewPager through a helper, so all three scroll
        // callbacks must be forwarded by hand or the titles would stop tracking swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // On the friend page only the filter button shows, and the whole send layout is
                // hidden.
                if (position == 2) {
                    btnShaixuan.setVisibility(View.VISIBLE);
                    send_layout.setVisibility(View.GONE);
                } else if (position == 0) {
                    send_layout.setVisibility(View.VISIBLE);
                    btnSendCircle.setVisibility(View.VISIBLE);
                    btnSendVideo.setVisibility(View.GONE);
                    btnShaixuan.setVisibility(View.GONE);
                } else {
                    send_layout.setVisibility(View.VISIBLE);
                    btnSendCircle.setVisibility(sendCircleVisable);
                    btnSendVideo.setVisibility(sendVideoVisable);
                    btnShaixuan.setVisibility(View.GONE);
                }

                 // The index is sent as a string, for example "1" for the middle page.
                 EventBus.getDefault().post(new MyEvent("faxian_fragment_change", "" + position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The pager starts at item 0, and the listener is already attached, so this move to item 1
        // fires onPageSelected(1). That sets the startup button visibility from the page 1 branch.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void dialogFragmentDismiss(MyShaiXuanEvent tv_state) {
        showToastShort("收到筛选");
    }

    /**
     * Carries the dialog's filter values back to whoever opened the dialog: state, province name,
     * city name, age range and sex.
     */
    public interface onShaiXuanDismissListener {
        void dismiss(String tv_state, String sheng, String shi, String et_start_age, String et_end_age, String sex);
    }

    /**
     * Declared as an inner class so that it can read and write the fragment's *_temp, sheng_name
     * and shi_name fields, and call showPopupWindowCity.
     */
    class BottomDialog extends Dialog {
        private onShaiXuanDismissListener mListener;

        public BottomDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        public BottomDialog(Context context, onShaiXuanDismissListener listener) {
            super(context);
            this.mListener = listener;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_haoyou_shaixuan);
            // Window settings come after setContentView. The dialog sits at the bottom, spans the
            // full width, wraps its height and has a transparent background, so only the layout's
            // own shape is drawn.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window window = this.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.myBottomDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setAttributes(params);
            initView();
        }

        private RelativeLayout rl_state;
        private TextView tv_state;
        private RelativeLayout rl_city;
        private TextView tv_confirm;
        private TextView tv_cancel;
        private TextView tv_city;
        private EditText et_start_age;
        private EditText et_end_age;
        private ImageView iv_exit;
        private RadioGroup rg_all;
        private RadioButton rb_nv;
        private RadioButton rb_nan;
        private RadioButton rb_all;
        /**
         * Tracks the current radio choice. It is overwritten from sex_temp in initView and then
         * updated by the radio group listener.
         */
        private String sex = "全部";

        private void initView() {
            rl_state = (RelativeLayout) findViewById(R.id.rl_state);
            tv_state = (TextView) findViewById(R.id.tv_state);
            rl_city = (RelativeLayout) findViewById(R.id.rl_city);
            tv_confirm = (TextView) findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) findViewById(R.id.tv_cancel);
            tv_city = (TextView) findViewById(R.id.tv_city);
            et_start_age = (EditText) findViewById(R.id.et_start_age);
            et_end_age = (EditText) findViewById(R.id.et_end_age);
            iv_exit = (ImageView) findViewById(R.id.iv_exit);
            rg_all = (RadioGroup) findViewById(R.id.rg_all);
            rb_all = (RadioButton) findViewById(R.id.rb_all);
            rb_nv = (RadioButton) findViewById(R.id.rb_nv);
            rb_nan = (RadioButton) findViewById(R.id.rb_nan);

            iv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomDialog.this.dismiss();
                }
            });
            rl_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Remembers which TextView onAddressSelected should write the chosen place
                    // into, since that callback runs on the fragment.
                    rlCity = tv_city;
                    showPopupWindowCity();
                }
            });

            // Restores the last confirmed values from the fragment fields, so reopening the dialog
            // shows the previous filter.
            tv_state.setText(tv_state_temp);
            // An empty saved city shows the placeholder text instead.
            tv_city.setText(TextUtils.isEmpty(tv_city_temp) ? "请选择" : tv_city_temp);

            et_start_age.setText(et_start_age_temp);
            et_end_age.setText(et_end_age_temp);

            // sex is set directly because the radio group listener is attached only later, at the
            // setOnCheckedChangeListener call. The preselection below therefore does not pass
            // through that listener.
            sex = sex_temp;
            if (sex_temp.equals("女")) {
                rb_nv.setChecked(true);
            } else if (sex_temp.equals("男")) {
                rb_nan.setChecked(true);
            } else {
                rb_all.setChecked(true);
            }

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On confirm, the fragment fields are saved first, then the listener is called
                    // with the same trimmed values.
                    BottomDialog.this.dismiss();
                    tv_state_temp = tv_state.getText().toString().trim();
                    // Built from the names set in onAddressSelected, for example "A" plus "B"
                    // gives "AB". If no place was picked, both names are "", so the next open
                    // shows the placeholder through the isEmpty check.
                    tv_city_temp = sheng_name + shi_name;
                    et_start_age_temp = et_start_age.getText().toString().trim();
                    et_end_age_temp = et_end_age.getText().toString().trim();
                    sex_temp = sex;
                    mListener.dismiss(tv_state.getText().toString().trim(), sheng_name, shi_name
                            , et_start_age.getText().toString().trim(), et_end_age.getText().toString().trim(), sex);
                }
            });

            rg_all.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Any other id leaves sex unchanged.
                    switch (checkedId) {
                        case R.id.rb_nan:
                            sex = "男";
                            break;
                        case R.id.rb_nv:
                            sex = "女";
                            break;
                        case R.id.rb_all:
                            sex = "全部";
                            break;
                    }
                }
            });
            rl_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status choices are rebuilt on every tap, in this fixed order.
                    List<PickerScrollView.PickerList> list = new ArrayList<>();
                    list.add(new PickerScrollView.PickerList("在线"));
                    list.add(new PickerScrollView.PickerList("旅行"));
                    list.add(new PickerScrollView.PickerList("驾车"));
                    list.add(new PickerScrollView.PickerList("出差"));
                    list.add(new PickerScrollView.PickerList("工作"));
                    list.add(new PickerScrollView.PickerList("闲宅"));
                    list.add(new PickerScrollView.PickerList("娱乐"));
                    list.add(new PickerScrollView.PickerList("逛街"));
                    list.add(new PickerScrollView.PickerList("美食"));
                    list.add(new PickerScrollView.PickerList("看书"));
                    list.add(new PickerScrollView.PickerList("勿扰"));
                    list.add(new PickerScrollView.PickerList("隐身"));
                    // The cast requires that the fragment be hosted by MainActivity; any other
                    // host throws ClassCastException here.
                    BottomPopTools.showPop(v, (MainActivity) getActivity(), list, new BottomPopTools.onSelectPickerListener() {
                        @Override
                        public void onSelect(PickerScrollView.PickerList pickers) {
                            // The pick is only shown. It is saved into tv_state_temp on confirm.
                            tv_state.setText(pickers.getName());

                        }
                    });
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomDialog.this.dismiss();

                    // Reset restores every saved field and both place names to their defaults, so
                    // the next dialog opens blank.
                    tv_state_temp = "在线";
                    tv_city_temp = "请选择";
                    et_start_age_temp = "";
                    et_end_age_temp = "";
                    sex_temp = "全部";
                    sheng_name = "";
                    shi_name = "";

                    // The listener gets a fixed reset string in place of a status and empty place
                    // names. The ages and sex come from this dialog's current inputs, not from the
                    // defaults just stored.
                    mListener.dismiss("重置一下", sheng_name, shi_name
                            , et_start_age.getText().toString().trim(), et_end_age.getText().toString().trim(), sex);
                }
            });
        }
    }

    /**
     * Holds the address selector created in showPopupWindowCity. onProvinceSelected,
     * onCitySelected, onCountySelected and onAddressSelected all use it, so they depend on that
     * request having succeeded first.
     */
    private BottomSelectorDialog dialog;

    /**
     * greenrobot EventBus delivers posts to methods named onEvent. Only this one message is acted
     * on, and it moves the pager to page 1.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("跳转更多发现",event.getMsg())) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * These hold the last confirmed filter at fragment level, so each new BottomDialog can restore
     * them.
     */
    String tv_state_temp = "在线";
    String tv_city_temp = "请选择";
    String et_start_age_temp = "";
    String et_end_age_temp = "";
    String sex_temp = "全部";

    /**
     * Fetches the province list. Only on success does it open the address selector, with the
     * fragment as its listener.
     */
    private void showPopupWindowCity() {
        String url = "http://api.service.example:99/api/Scenic/selectProv";


        OkHttpUtils
                .get()
                .url(url)
                .addParams("fff", "")
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // OkHttpUtils calls parseNetworkResponse off the main thread, so building
                        // and showing the dialog is posted to App.handler.
                        String caches = response.body().string();
                        if (!TextUtils.isEmpty(caches)) {
                            proviceAllBean = JsonUtil.parseJsonToBean(caches, ShengBean.class);
                            if (proviceAllBean != null) {
                                // Only a response code of 200 opens the selector. Any other code,
                                // an empty body or an error (onError is empty) leaves the screen
                                // unchanged.
                                if (200 == proviceAllBean.getCode()) {
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog = new BottomSelectorDialog(getContext());
                                            dialog.setOnAddressSelectedListener(NewFaXianFragment.this);
                                            // The raw province list is kept in the data field.
                                            // Each entry's CODE_PROV and NAME_PROV become a
                                            // Province id and name.
                                            data = proviceAllBean.getContent();
                                            List<Province> provinces = new ArrayList<>();
                                            for (int i = 0; i < data.size(); i++) {
                                                Province province = new Province();
                                                province.id = data.get(i).getCODE_PROV();
                                                province.name = data.get(i).getNAME_PROV();
                                                provinces.add(province);
                                                dialog.getSelector().setProvinces(provinces);
                                            }
                                            dialog.show();
                                        }
                                    });
                                }
                            }
                        }
                        // The body string goes on to onResponse, which ignores it.
                        return caches;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(Object o) {
                    }
                });
    }

    private ShengBean proviceAllBean;
    private List<ShengBean.ContentBean> data;

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

        // A null province or city turns into "", so a partial choice still yields text.
        String province_name = (province == null ? "" : province.name);
        String city_name = (city == null ? "" : city.name);

        // The shown text joins province and city names, for example "A" and "B" give "AB". The
        // county name is stored but not shown.
        shengshiqu = province_name + city_name;
        sheng_id = province == null ? "" : province.id + "";
        sheng_name = province == null ? "" : province.name;
        shi_name = city == null ? "" : city.name;
        qu_name = county == null ? "" : county.name;
        shi_id = city == null ? "" : city.id + "";
        qu_id = county == null ? "" : county.id + "";
        // The selector closes first, then the text goes into the TextView saved in rlCity.
        // sheng_name and shi_name are later read by the dialog's confirm handler.
        dialog.dismiss();
        rlCity.setText(shengshiqu);

    }

    private TextView rlCity;
    private String shengshiqu;
    private String sheng_id;
    private String shi_id;
    private String qu_id;
    private String sheng_name = "";
    private String shi_name = "";
    private String qu_name = "";

    @Override
    public void onProvinceSelected(Province province) {
        // This City object only carries the province id, which is sent as the CODE_PROV parameter.
        City city = new City();
        city.province_id = province.id;

        OkHttpUtils
                .post()
                .url("http://api.service.example:99/api/Scenic/selectCityByProv")
                .addParams("CODE_PROV", city.province_id)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String caches = response.body().string();
                        if (!TextUtils.isEmpty(caches)) {
                            // Declared final so that the posted Runnable can read it. The city
                            // list is applied on the main thread, just as the province list is.
                            final ShiBean shiBean = JsonUtil.parseJsonToBean(caches, ShiBean.class);
                            if (shiBean != null) {
                                if (200 == shiBean.getCode()) {
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<ShiBean.ContentBean> shidata = shiBean.getContent();
                                            List<City> cities = new ArrayList<>();
                                            for (int i = 0; i < shidata.size(); i++) {
                                                City city = new City();
                                                city.id = shidata.get(i).getCODE_CITY();
                                                city.name = shidata.get(i).getNAME_CITY();
                                                cities.add(city);
                                                // Each entry's CODE_CITY and NAME_CITY become a
                                                // City, and the list is handed to the selector.
                                                dialog.getSelector().setCities(cities);

                                            }
                                        }
                                    });

                                }
                            }
                        }
                        return caches;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Unlike the province request, a failed city request shows a network error
                        // toast.
                        showToastShort("网络异常");
                    }

                    @Override
                    public void onResponse(Object o) {
                    }
                });
    }

    @Override
    public void onCitySelected(City city) {
        // Passes null, so no county level is loaded after a city is chosen.
        dialog.getSelector().setCountries(null);
    }

    @Override
    public void onCountySelected(County county) {
        // Passes null for streets in the same way.
        dialog.getSelector().setStreets(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in setInitView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }
}
