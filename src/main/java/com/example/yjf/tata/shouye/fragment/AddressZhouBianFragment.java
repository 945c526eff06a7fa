/*
 * Shows places near a latitude and longitude in a two-column grid, paged by pull-to-refresh and
 * load-more. newInstance stores the coordinates as arguments, onCreate reads them back, and
 * setInitView builds the grid and fires the first request. getDataFromNet posts the coordinates
 * with pager; page 1 replaces the rows and later pages append. A failed or non-200 later page
 * steps pager back, so the next load-more asks for the same page again. Tapping a card opens a
 * scenic spot, hotel or food screen chosen by type_id.
 */
package com.example.yjf.tata.shouye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class AddressZhouBianFragment extends BaseFragment {

    private String latitude;
    private String longitude;
    private MyAdapter myAdapter;
    /**
     * One-based page number shared by the request and both refresh callbacks.
     */
    private int pager = 1;

    /**
     * Left empty; loading starts from setInitView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Bundle keys that newInstance writes and onCreate reads.
     */
    private static final String ARG_LATITUDE = "lat";
    private static final String ARG_LONGITUDE = "long";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Coordinates travel in the fragment arguments, so they are read back when the fragment is
     * recreated.
     */
    public static AddressZhouBianFragment newInstance(String latitude, String longitude) {
        AddressZhouBianFragment fragment = new AddressZhouBianFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LATITUDE, latitude);
        args.putString(ARG_LONGITUDE, longitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, latitude and longitude stay null and are put into the request map as
        // null.
        if (getArguments() != null) {
            latitude = getArguments().getString(ARG_LATITUDE);
            longitude = getArguments().getString(ARG_LONGITUDE);
        }
    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_zhou_bian, null);
        ButterKnife.bind(this, view);
        myAdapter = new MyAdapter(R.layout.item_address_zhoubian);
        // The cast requires the RecyclerView's parent to be a ConstraintLayout; the grid gets 5dp
        // side margins.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(UIUtils.dp2px(getContext(), 5f), 0, UIUtils.dp2px(getContext(), 5f), 0);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(myAdapter);
        // The first request goes out with pager 1, before the refresh listener is registered.
        getDataFromNet();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pager is raised before the request: 2 becomes 3, and a failed response sets it
                // back to 2.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();
            }
        });
        return view;
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("pageNumber", "" + pager);
        // type and start_dis are fixed at "0", and no page size is sent.
        map.put("type", "0");
        map.put("start_dis", "0");

        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/nearbyc", map, MoreZhouBianBean.class,
                new RequestCallBack<MoreZhouBianBean>() {
                    @Override
                    public void requestSuccess(MoreZhouBianBean json) {
                        // Both callbacks stop the progress dialog and end both refresh states,
                        // whichever gesture started the request.
                        stopProgressDialog();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(json.getCode() == 200) {
                            if (pager == 1) {
                                myAdapter.setNewData(json.getContent());
                            } else {
                                myAdapter.addData(json.getContent());
                            }
                        } else if (pager > 1) {
                            pager--;
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (pager > 1) {
                            pager--;
                        }
                    }
                });
    }


    class MyAdapter extends BaseQuickAdapter<MoreZhouBianBean.ContentBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MoreZhouBianBean.ContentBean model) {
            CustomShapeImageView civ = baseViewHolder.getView(R.id.civ);
            // An empty or null URL loads nothing, so civ shows the placeholder instead of keeping its last image.
            if (!TextUtils.isEmpty(model.getImg_url())) {
                Picasso.with(App.context)
                        .load(model.getImg_url())
                        .error(R.mipmap.tata)
                        .placeholder(R.mipmap.tata)
                        .into(civ);
            } else {
                // Cancelling stops an earlier load queued for this recycled view from landing
                // after the placeholder is set.
                Picasso.with(App.context).cancelRequest(civ);
                civ.setImageResource(R.mipmap.tata);
            }

            baseViewHolder.setText(R.id.name, model.getTitle());
            // The distance is printed as the server returns it, followed by "km".
            baseViewHolder.setText(R.id.distance, "距离您：" + model.getKm() + "km");
            baseViewHolder.getView(R.id.mShadowLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type_id "1" opens a scenic spot, "2" a food page and "3" a hotel; any other
                    // value, or null, does nothing, since equals is called on the literal.
                    String type_id = model.getType_id();
                    if ("1".equals(type_id)) {
                        Intent intent = new Intent(getActivity(), SightSpotContentActivity.class);
                        intent.putExtra("id", model.getId());
                        startActivity(intent);
                    } else if ("3".equals(type_id)) {
                        Intent intent = new Intent(getActivity(), HotelContentActivity.class);
                        intent.putExtra("id", model.getId());
                        startActivity(intent);
                    } else if ("2".equals(type_id)) {
                        Intent intent = new Intent(getActivity(), NewFoodContentActivity.class);
                        intent.putExtra("id", model.getId());
                        startActivity(intent);
                    }
                }
            });

        }
    }
}
