/*
 * Lists the user's collected sight spots in a two-column staggered grid with paged loading.
 * setInitView builds the grid, registers with EventBus and fetches page 1 straight away. The pager
 * field is shared by load more, pull-to-refresh and the "sight_spot_collect" event. Each of these
 * either advances pager or resets it to 1 before calling getDataFromNet. Its callback then
 * replaces or appends the adapter data depending on that value. Tapping a card opens the detail
 * activity for that item's id.
 */
package com.example.yjf.tata.wode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.zijia.adapter.ZiJiaJingQuNewAdapter;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectSightSpotFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private ZiJiaJingQuNewAdapter ziJiaJingQuNewAdapter;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public MyCollectSightSpotFragment() {
        // Required empty public constructor
    }

    public static MyCollectSightSpotFragment newInstance(String param1, String param2) {
        MyCollectSightSpotFragment fragment = new MyCollectSightSpotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View setInitView() {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // resolved against a container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_collect_sight_spot, null);
        ButterKnife.bind(this, view);

        // onCreateView-style setup can repeat for the same instance while unregistering waits for
        // onDestroy; the guard keeps EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// EventBus注册接受数据
        }

        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 14dp is converted to pixels for the screen density, for example 42px at 3x. It is used
        // as the gap between the two columns, and false leaves the outer edges without spacing.
        int space = ScreenUtils.dip2px(getContext(), 14);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, space, false));

        ziJiaJingQuNewAdapter = new ZiJiaJingQuNewAdapter(R.layout.item_jingqu_zijia_layout);
        // The adapter shows this whenever its list is empty, for example after page 1 returns
        // nothing.
        ziJiaJingQuNewAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view
                , null));

        recyclerView.setAdapter(ziJiaJingQuNewAdapter);
        ziJiaJingQuNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for an out-of-range position, which the check guards. The
                // numeric id becomes a string extra under "id".
                TaTaPoiBean.ContentBean item = (TaTaPoiBean.ContentBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                    intent.putExtra("id", "" + item.getId());
                    startActivity(intent);
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page; the reply is appended to the grid.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 and re-enables load more, since an empty page may
                // have turned it off.
                pager = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        getDataFromNet();

        return view;
    }


    /**
     * Current page number: it starts at 1, load more bumps it, and refresh and the collect event
     * reset it.
     */
    int pager = 1;

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        // The page number is sent as a string. The coordinates come from the saved "x" and "y"
        // preferences, with x sent as longitude and y as latitude.
        map.put("type", "0");
        map.put("pager", pager + "");
        map.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        map.put("latitude", PrefUtils.getString(App.context, "y", ""));
        HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/Collectscenic/my_index", map, TaTaPoiBean.class, new RequestCallBack<TaTaPoiBean>() {
            @Override
            public void requestSuccess(TaTaPoiBean json) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (json.getCode() == 1) {
                    List<TaTaPoiBean.ContentBean> content = json.getContent();
                    // Page 1 replaces the grid even with a null list, and later pages append only
                    // non-null lists. An empty or missing list on any page disables load more; for
                    // example, page 3 returning nothing stops further paging until a refresh.
                    if (pager == 1) {
                        ziJiaJingQuNewAdapter.setNewData(content);
                    } else if (content != null) {
                        ziJiaJingQuNewAdapter.addData(content);
                    }
                    if (content == null || content.size() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                } else
                    showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Both spinners are stopped, the grid keeps its current items, and only a toast
                // reports the failure.
                showToastShort("服务器内部错误");
            }
        });
    }

    /**
     * Nothing is deferred here because setInitView already fetches page 1.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * A "sight_spot_collect" message reloads from page 1 and re-enables load more; every other
     * message is ignored.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("sight_spot_collect", event.getMsg())) {
            pager = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setInitView so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
