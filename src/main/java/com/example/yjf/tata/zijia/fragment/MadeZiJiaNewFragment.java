/*
 * Builds the self-drive home screen: a ViewPager of route cards from a home request keyed by
 * device id, and a two-column grid filled after a separate trip-list request. setInitView runs
 * both requests once, and onRefresh repeats both; only the grid request ends the pull-to-refresh
 * animation. Tapping any grid cell calls the picture-and-text content screen's forward with an
 * empty string and "other", whatever the position.
 */
package com.example.yjf.tata.zijia.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.touristguide_and_traveller.adapter.LvXingAdapter;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.WXHeadToast.FullyGridLayoutManager;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.view.ZoomOutPageTransformer;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;
import com.example.yjf.tata.zijia.adapter.ZiJiaCardAdapter;
import com.example.yjf.tata.zijia.bean.DingZhiListBean;
import com.example.yjf.tata.zijia.bean.ZiJiaHomeBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MadeZiJiaNewFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(App.context).inflate(R.layout.fragment_madezijia_new, null);
        ButterKnife.bind(this, view);
        initView();
        initData();
        getDataFromNet(refreshLayout);
        return view;
    }

    private LvXingAdapter lvXingAdapter;
    private void initView() {
        // Stops the grid from handling nested scrolling or taking focus; fixed size tells
        // RecyclerView that changes to its items do not change its own size.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setFocusable(false);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getActivity(), 14), false));
        lvXingAdapter = new LvXingAdapter(R.layout.item_lvxingjihua_layout);
        recycler_view.setAdapter(lvXingAdapter);
        refreshLayout.setOnRefreshListener(this);
        lvXingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZiJiaPictureWordContentActivity.forward(getActivity(),"","other");
            }
        });
    }

    /**
     * Loads the route cards. A non-200 code, a null content or an empty road list leaves the pager
     * as it was.
     */
    private void initData() {
        boolean hasInternet = AppUtils.IsHaveInternet(getContext());
        if (hasInternet){
            Map<String, String> map = new HashMap();
            map.put("device_id", AppUtils.getId(getActivity()));
            ZiJiaHttpsUtils.showTripHome(map, new RequestCallBack<ZiJiaHomeBean>() {
                @Override
                public void requestSuccess(ZiJiaHomeBean json) {
                    if (200 == json.getCode()){
                        ZiJiaHomeBean.ContentBean content = json.getContent();
                        if (content!=null){
                            List<ZiJiaHomeBean.ContentBean.RoadListBean> roadList = content.getRoadList();
                            if (roadList!=null&&roadList.size()>0){
                                // Keeps up to five pages alive on each side of the current one, so
                                // nearby cards stay laid out for the zoom-out transform. The pager
                                // starts at index 1; with a one-item list, ViewPager clamps that
                                // to 0.
                                viewPager.setAdapter(new ZiJiaCardAdapter(roadList,getActivity()));
                                viewPager.setPageMargin(1);
                                viewPager.setOffscreenPageLimit(5);
                                viewPager.setPageTransformer(true,new ZoomOutPageTransformer());
                                viewPager.setCurrentItem(1);
                            }
                        }
                    }
                }
                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });

        }else {
            showToastShort("请检查网络链接！");
        }
    }

    private List<DingZhiListBean.ContentBean> content;
    private void getDataFromNet(RefreshLayout refreshLayout) {
        // Six empty strings, one for each grid cell shown after a successful response that has
        // content.
        List strings = new ArrayList();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");

        boolean hasInternet = AppUtils.IsHaveInternet(App.context);
        if (hasInternet){
            ZiJiaHttpsUtils.searchtravel_three(new RequestCallBack<DingZhiListBean>() {
                @Override
                public void requestSuccess(DingZhiListBean json) {
                    // finishRefresh is reached on every outcome: a response with or without
                    // content, an error, or no network.
                    if (200 == json.getCode()){
                        content = json.getContent();
                        if (null!=content&&content.size()>0){
                            // The response content is kept in the field, and the adapter receives
                            // the six strings, so any non-empty response shows six cells; an empty
                            // response keeps the cells already shown.
                            lvXingAdapter.setNewData(strings);
                        }
                    }
                    refreshLayout.finishRefresh();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    refreshLayout.finishRefresh();
                }
            });

        }else {
            showToastShort("请检查网络链接！");
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Also refetches the cards, so on success the pager gets a fresh adapter and goes back to
        // index 1.
        initData();
        getDataFromNet(refreshLayout);
    }
}
