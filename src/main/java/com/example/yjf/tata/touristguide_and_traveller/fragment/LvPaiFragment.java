/*
 * Shows two lists for one area id: a horizontal strip of photographers and a two-column grid of
 * released items, both filled by getDataFromNet. setInitView binds the views, registers with
 * EventBus, builds both adapters and starts the first load. Pull-to-refresh, load-more and city
 * events then call getDataFromNet again. The pager field tracks only the grid's page: refresh and
 * events reset it to 1, load-more adds one, and a failed later page takes one back off so the next
 * load-more asks for the same page again.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.lvxingshi.bean.SheYingShiBean;
import com.example.yjf.tata.lvxingshi.bean.TuiJianBean;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.touristguide_and_traveller.activity.JoinLvPaiFirstActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.PhotoGrapherDetailsActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.PhotoGrapherListActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LvPaiFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    private String mParam1;
    private String mParam2;
    private MyAdapter myAdapter;
    private PhotoGrapherAdapter photoGrapherAdapter;
    @BindView(R.id.ll_more_sheying)
    LinearLayout llMoreSheying;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the area id sent as "query" in both requests. setInitView clears it to empty and
     * onEvent replaces it.
     */
    private CommonBean commonBean = new CommonBean();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * 1-based page number of the released-item grid. The photographer request ignores it and
     * always asks for page 1.
     */
    private int pager = 1;



    public LvPaiFragment() {
    }

    /**
     * Parameters go into the arguments bundle so they survive fragment recreation. onCreate reads
     * them back.
     */
    public static LvPaiFragment newInstance(String param1, String param2) {
        LvPaiFragment fragment = new LvPaiFragment();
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
    protected void lazyLoad() {

    }

    /**
     * Sends two independent requests whose callbacks may arrive in either order. The progress
     * dialog opened here is closed only by the release-list callbacks, so the photographer request
     * never closes it.
     */
    private void getDataFromNet() {
        showProgressDialog(getActivity(),false);

        BaiduLocation baiduLocation = new BaiduLocation();
        baiduLocation.baiduLocation();

        Map<String, String> map = new HashMap<>();
        // Each call reads the area id at that moment, so an event that changes it affects both
        // lists on the next load.
        map.put("query", commonBean.getArea_id());
        map.put("pageNumber", "1");
        map.put("pageSize", "10");

        HttpUtils.postHttpMessage("http://api.travelapp.example:99/api/Travel/travel_list", map, SheYingShiBean.class, new RequestCallBack<SheYingShiBean>() {
            @Override
            public void requestSuccess(SheYingShiBean json) {
                // A code of 1 marks success. Any other code leaves the strip as it was.
                if (1 == json.getCode()) {
                    photoGrapherAdapter.setNewData(json.getData());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

        // pager is read while this map is built, so callers must change pager before calling
        // getDataFromNet.
        Map map1 = new HashMap();
        map1.put("pageNumber",""+pager);
        map1.put("pageSize","10");
        map1.put("query",commonBean.getArea_id());
        HttpUtils.postHttpMessage("http://api.travelapp.example:99/api/Travel/release_list", map1, TuiJianBean.class, new RequestCallBack<TuiJianBean>() {
            @Override
            public void requestSuccess(TuiJianBean json) {
                // Both are finished whatever started the load, so neither the refresh nor the
                // load-more spinner stays open after a reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (1 == json.getCode()) {
                    // Page 1 replaces the grid and later pages append to it.
                    if (pager == 1) {
                        myAdapter.setNewData(json.getData());
                    } else {
                        myAdapter.addData(json.getData());
                    }

                    // The page size is 10. A page of 10 items keeps load-more on. A page of 7, or
                    // a null list, is taken as the last page and turns load-more off.
                    if (json.getData() == null || json.getData().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }

                } else if (pager > 1) {
                    // Example: a non-success reply for page 3 puts pager back to 2, so the next
                    // load-more asks for page 3 again. Page 1 is never lowered.
                    pager--;
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                stopProgressDialog();
                // Same rollback as the non-success branch: the page that failed is asked for again
                // on the next load-more.
                if (pager > 1) {
                    pager--;
                }
            }
        });

    }

    /**
     * Must run before getDataFromNet, because the request callbacks write into both adapters built
     * here.
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        photoGrapherAdapter = new PhotoGrapherAdapter(R.layout.item_photo_grapher);
        // Each adapter gets its own inflated empty view, because a view can have only one parent.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        photoGrapherAdapter.setEmptyView(emptyView);
        recycler.setAdapter(photoGrapherAdapter);
        photoGrapherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped photographer's id as a string, together with its style.
                PhotoGrapherDetailsActivity.forward(getActivity(), "" + photoGrapherAdapter.getData().get(position).getId(),photoGrapherAdapter.getData().get(position).getStyle());
            }
        });


        myAdapter = new MyAdapter(R.layout.item_lvxing_genpai);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Adds 5dp on every side of each cell, so neighbouring cells end up 10dp apart and cells
        // at the edges keep 5dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(getActivity(), 5);
                outRect.left = UIUtils.dp2px(getActivity(), 5);
                outRect.top = UIUtils.dp2px(getActivity(), 5);
                outRect.bottom = UIUtils.dp2px(getActivity(), 5);
            }
        });
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        myAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LvPaiContentActivity.class);
                // The id is passed as a string extra, together with a fixed type of "0".
                intent.putExtra("id", "" + myAdapter.getData().get(position).getId());
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.ivShenqing,R.id.ll_more_sheying,R.id.tv_right_btn,R.id.rl_title,R.id.iv_caidan})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivShenqing:
                openActivity(JoinLvPaiFirstActivity.class);
                break;
            case R.id.ll_more_sheying:
                Intent intent = new Intent(App.context, PhotoGrapherListActivity.class);
                // The list screen gets the right button's current text, trimmed, as area_name.
                // setInitView sets that text to empty.
                intent.putExtra("area_name", tvRightBtn.getText().toString().trim());
                startActivity(intent);
                break;

        }
    }

    class PhotoGrapherAdapter extends BaseQuickAdapter<SheYingShiBean.DataBean, BaseViewHolder> {

        public PhotoGrapherAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SheYingShiBean.DataBean item) {
            CustomShapeImageView ivHead = helper.getView(R.id.head);
            // For an empty image URL, any pending Picasso load on the recycled view is cancelled
            // first. Without that, a late load for an earlier row could replace the placeholder.
            if(!TextUtils.isEmpty(item.getImg())) {
                Picasso.with(App.context).load(item.getImg()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivHead);
            } else {
                Picasso.with(App.context).cancelRequest(ivHead);
                ivHead.setImageResource(R.mipmap.tata);
            }
            helper.setText(R.id.name, item.getNick_name());
            helper.setText(R.id.address, item.getArea_name());
        }
    }

    class MyAdapter extends BaseQuickAdapter<TuiJianBean.DataBean,BaseViewHolder> {
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TuiJianBean.DataBean item) {
            CustomShapeImageView ivCover = helper.getView(R.id.civ_cover);
            if(!TextUtils.isEmpty(item.getCover_img())) {
                Picasso.with(App.context).load(item.getCover_img()).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivCover);
            } else {
                Picasso.with(App.context).cancelRequest(ivCover);
                ivCover.setImageResource(R.mipmap.tata);
            }
            // Title and price are written only when non-empty. The price gets a yuan sign prefix.
            if(!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.title, item.getTitle());
            }

            if(!TextUtils.isEmpty(item.getMember_ticket_price())) {
                helper.setText(R.id.tvMoney, "¥"+item.getMember_ticket_price());
            }


        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setInitView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its name for each posted MyEvent. On the matching message, the area
     * id becomes the event data, or empty when there is none. pager then goes back to 1 and both
     * lists reload for that area.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("选择城市", event.getMsg())) {
            if(!TextUtils.isEmpty(event.getData())) {
                commonBean.setArea_id(event.getData());
            }else{
                commonBean.setArea_id("");
            }
            pager = 1;
            getDataFromNet();
        }
    }

    @Override
    protected View setInitView() {
        // Builds the whole screen and starts the first load. The steps run in order: bind the
        // views, register, reset the area, build the adapters, attach the listeners, then load.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_lv_pai_old, null);
        ButterKnife.bind(this, rootView);
        rlTitle.setVisibility(View.GONE);
        // The guard skips registering when this fragment is already a subscriber, since EventBus
        // rejects a second registration.
        if(!EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().register(this);
        tvRightBtn.setText("");
        commonBean.setArea_id("");
        initRecyclerView();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pager is raised before the request is built, because getDataFromNet reads it
                // into the request map.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();

            }
        });
        // First load, with an empty area id and page 1.
        getDataFromNet();

        return rootView;
    }
}
