/*
 * Lists photographers in a vertical list that the user can pull to refresh, and opens a detail
 * screen when a row is tapped. `setInitView` builds the list, starts one request, and leaves only
 * refresh enabled. There is no paging, so each successful response replaces the whole list. The
 * request sends the stored coordinates. On status 200 it shows the returned list, and otherwise it
 * toasts the server message. Both the success and error callbacks close the refresh indicator and
 * the progress dialog.
 */
package com.example.yjf.tata.wode.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.touristguide_and_traveller.activity.PhotoGrapherDetailsActivity;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvPaiListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link LvPaiCollectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LvPaiCollectFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyAdapter myAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LvPaiCollectFragment.
     */
    public static LvPaiCollectFragment newInstance(String param1, String param2) {
        LvPaiCollectFragment fragment = new LvPaiCollectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the instance was made through `newInstance`. The
        // no-argument path leaves both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lv_pai_collect, null);
        // The views must be bound before any use of `recyclerView` or `refreshLayout` below.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        myAdapter = new MyAdapter(R.layout.item_photographer);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        myAdapter.setEmptyView(empty);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), PhotoGrapherDetailsActivity.class);
                // The tapped position indexes straight into the adapter's data. The id is turned
                // into a string, so a numeric 42 is sent as "42" under the key "id".
                intent.putExtra("id", myAdapter.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });
        //数据联网请求
        getDataFromNet();
        //刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the same request with the same stored coordinates.
                getDataFromNet();
            }
        });
        return view;
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        // The preference keys "x" and "y" are sent as longitude and latitude.
        map.put("longitude", PrefUtils.getParameter("x"));
        map.put("latitude", PrefUtils.getParameter("y"));
        HttpUtils.postHttpMessage("http://api.shop-app.example:99/api/Brigade/Brigadeuserlist", map, LvPaiListBean.class, new RequestCallBack<LvPaiListBean>() {
            @Override
            public void requestSuccess(LvPaiListBean json) {
                if (json.getStatus() == 200) {
                    // The new list replaces the old rows entirely. An empty list brings up the
                    // empty view.
                    myAdapter.setNewData(json.getList());
                } else {
                    showToastShort(json.getMsg());
                }
                refreshLayout.finishRefresh();
                // The progress dialog is dismissed on both success and failure, so it cannot stay
                // on screen after a response.
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Binds one photographer row: name, sex icon, base location, style text, avatar and
     * verification marker.
     */
    class MyAdapter extends BaseQuickAdapter<LvPaiListBean.ListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LvPaiListBean.ListBean item) {
            helper.setText(R.id.tv_nickname, item.getName());
            // Only "1" and "2" choose an icon. Any other non-empty value clears the image, and an
            // empty value hides it.
            if ("1".equals(item.getSex())) {
                helper.setImageResource(R.id.iv_sex, R.mipmap.pic_nan_plan);
            } else if ("2".equals(item.getSex())) {
                helper.setImageResource(R.id.iv_sex, R.mipmap.pic_nv_plan);
            } else {
                ((ImageView) helper.getView(R.id.iv_sex)).setImageDrawable(null);
            }
            helper.setGone(R.id.iv_sex, !TextUtils.isEmpty(item.getSex()));
            // String concatenation turns a null location into the text "null" after the label.
            helper.setText(R.id.tv_introduce, "驻地：" + item.getZd());
            // Appending "" turns a null description into the text "null" instead of failing.
            helper.setText(R.id.tv_style, item.getDescription() + "");

            CustomShapeImageView imageView = (CustomShapeImageView) helper.getView(R.id.iv_head_img);
            ((RequestBuilder) ((RequestBuilder) Glide.with((Context) mContext).load(item.getImage()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            ImageView iv_shiming = (ImageView) helper.getView(R.id.iv_shiming);
            // Both branches set the selected state because rows are recycled, and a row would
            // otherwise keep the previous item's state. Only "1" selects it, and null or any other
            // value clears it.
            if ("1".equals(item.getSm())) {
                iv_shiming.setSelected(true);
            } else {
                iv_shiming.setSelected(false);
            }

        }
    }
}
