/*
 * Shows places around a scenic spot in a two-column staggered grid. The spot id arrives through
 * the fragment arguments. setInitView sets up the grid and its adapter, then getDataFromNet loads
 * the spot detail, keeps it in content1 and uses its coordinates and area name to request the
 * nearby list, which replaces the adapter data. The "more" link opens the full nearby list for the
 * same place once content1 is set. The fragment registers with EventBus, but its event handler has
 * no body.
 */
package com.example.yjf.tata.shouye.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.activity.MoreZhouBianListActivity;
import com.example.yjf.tata.shouye.adapter.SightSpotNearByListAdapter;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.shouye.bean.SightSpotContentBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SpotNearByListFragment extends BaseFragment {


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param id The spot id, sent as spot_id.
     * @return A new instance of fragment SpotNearByListFragment.
     */
    public static SpotNearByListFragment newInstance(String param1, String id) {
        SpotNearByListFragment fragment = new SpotNearByListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Both views are filled by ButterKnife.bind in setInitView and are null before it.
     */
    @BindView(R.id.rv_fujinzhoubian)
    RecyclerView rv_fujinzhoubian;
    @BindView(R.id.tv_more_fujinzhoubian)
    TextView tvLookMoreZhouBian;

    private SightSpotNearByListAdapter sightSpotNearByListAdapter;

    int pager = 1;
    /**
     * Spot detail from the last successful detail request; null until then, and onClick checks it
     * before opening the full list.
     */
    SightSpotContentBean.ContentBean content1;


    /**
     * Same key strings as in SpotDongTaiListFragment, but declared separately; ARG_ID holds the
     * spot id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_ID = "param2";

    private String mType;
    /**
     * Sent as spot_id in the detail request; null if the fragment was created without arguments.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_PARAM1);
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_spot_near_by_list, null, true);
        ButterKnife.bind(this, view);
        // Two columns that scroll vertically; items of different heights pack into whichever
        // column is shorter.
        rv_fujinzhoubian.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Every item gets 5dp on each side, so neighbouring items end up 10dp apart and the grid
        // edges 5dp from the list.
        rv_fujinzhoubian.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(getActivity(), 5);
                outRect.left = UIUtils.dp2px(getActivity(), 5);
                outRect.top = UIUtils.dp2px(getActivity(), 5);
                outRect.bottom = UIUtils.dp2px(getActivity(), 5);
            }
        });
        sightSpotNearByListAdapter = new SightSpotNearByListAdapter(R.layout.item_spot_near_by_layout);
        // Shown whenever the adapter holds no data: before the nearby list arrives, or when the
        // reply contains no places.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        sightSpotNearByListAdapter.setEmptyView(inflate);
        rv_fujinzhoubian.setAdapter(sightSpotNearByListAdapter);
        // Loading starts as soon as the view is built; lazyLoad is left empty.
        getDataFromNet();
        // Guards against registering twice if setInitView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @OnClick(R.id.tv_more_fujinzhoubian)
    public void onClick(View view) {
        int i = view.getId();
        // Acts only after the detail has loaded. Longitude is passed before latitude here, and a
        // null area name becomes the text "null" through concatenation.
        if (i == R.id.tv_more_fujinzhoubian && content1 != null) {
            MoreZhouBianListActivity.forward(getActivity(), content1.getLongitude(), content1.getLatitude(), content1.getArea_name() + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus needs at least one onEvent method on a class it registers; no MyEvent changes this
     * screen.
     */
    public void onEvent(MyEvent event) {

    }


    private void getDataFromNet() {
        // Runs only with a network connection, otherwise it shows a toast; the nearby request
        // starts only on code 200 with non-null content.
        if (AppUtils.IsHaveInternet(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("spot_id", id);
            params.put("user_id", PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.spotDetail(params, new RequestCallBack<SightSpotContentBean>() {
                @Override
                public void requestSuccess(SightSpotContentBean json) {
                    if (200 == json.getCode()) {
                        content1 = json.getContent();
                        if (content1 != null) {
                            //获取周边列表
                            getDataFromNetZhouBian(content1.getLatitude(), content1.getLongitude(), content1.getArea_name());
                        }
                    }
                    // The progress dialog is closed whatever the response code, and also on error
                    // below.
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMessage, int requestType) {
                    stopProgressDialog();
                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    //获取周边列表
    private void getDataFromNetZhouBian(String latitude, String longitude, String city) {
        BaiduLocation baiduLocation = new BaiduLocation();
        baiduLocation.baiduLocation();
        Map<String, String> params = new HashMap<>();
        // Searches from start_km "0" to dis_km "1000" around the spot's coordinates, first page,
        // type "0", with the spot's area name as the query.
        params.put("dis_km", "1000");
        params.put("pageNumber", "1");
        params.put("query", city);
        params.put("type", "0");
        params.put("start_km", "0");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        HttpUtils.postHttpMessage("http://api.spotapp.example:99/api/Home/nearbyc", params, MoreZhouBianBean.class, new RequestCallBack<MoreZhouBianBean>() {
            @Override
            public void requestSuccess(MoreZhouBianBean json) {
                // Only a 200 reply replaces the grid data; any other code or an error keeps the
                // current items or the empty view.
                if (json.getCode() == 200) {
                    sightSpotNearByListAdapter.setNewData(json.getContent());
                }
            }

            @Override
            public void requestError(String errorMessage, int requestType) {

            }
        });
    }

}
