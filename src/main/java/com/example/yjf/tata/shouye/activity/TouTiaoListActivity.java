/*
 * Shows a paged list of news items fetched from a news service and opens a tapped item in
 * TaTaTouTiaoWebActivity. initView binds the views, registers with EventBus, sets up the adapter
 * and sends the first request. initListener adds item taps and refresh and load-more handlers, and
 * wraps the refresh layout in a LoadingLayout that switches between loading, content and error
 * views with a retry action. getDataFromNet is the one request path for first load, refresh,
 * load-more, retry and the EventBus event, and uses the pager field to replace or append.
 * onDestroy undoes the EventBus registration.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.TaTaTouTiaoWebActivity;
import com.example.yjf.tata.shouye.bean.TouTiaoListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class TouTiaoListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * One-based page number sent as "page"; set to 1 by refresh, retry and the event, and
     * incremented by load-more.
     */
    int pager=1;
    private ListAdapter listAdapter;
    private LoadingLayout loadingLayout;

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void forward(Context context){
        Intent intent=new Intent(context,TouTiaoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("沓沓头条");
        // The check avoids registering twice, which EventBus rejects with an error.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);//注册
        }
        listAdapter = new ListAdapter(R.layout.item_toutiao_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        // The first page is requested here, which is why initData is left empty.
        getDataFromNet();
    }

    @Override
    protected void initListener() {
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.sl_back:
                        // Builds the article address from the item's id and passes title, image
                        // and author; the author is turned into a string, so a null author arrives
                        // as "null".
                        TaTaTouTiaoWebActivity.forward(TouTiaoListActivity.this,"http://newsportal.example/ttnews/article/"+listAdapter.getData().get(position).getId()+".html",listAdapter.getData().get(position).getTitle(),listAdapter.getData().get(position).getImg(),""+listAdapter.getData().get(position).getAuthor());
                        break;

                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // This refreshLayout is the callback parameter, the same layout as the field;
                // load-more is re-enabled because a short page may have turned it off.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // Wrapping puts the loading states around the refresh layout; the loading view stays until
        // a response switches to content or error.
        loadingLayout = LoadingLayout.wrap(refreshLayout);//添加加载动画
        loadingLayout.showLoading();
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over from page 1 so the replace branch rebuilds the list.
                loadingLayout.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_new_food_list;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_common_back, R.id.llCity, R.id.img_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * EventBus delivers posted MyEvent objects to this method by its name. Only one fixed message
     * string triggers a reload from page 1 with load-more re-enabled.
     */
    public void onEvent(MyEvent event) {
        if ("门票预约成功".equals(event.getMsg())) {//你发布EventBus处设置的Code
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }
    public void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        // The page size of 10 is also the threshold used below to detect the last page.
        params.put("page", pager + "");
        params.put("pageSize", "10");
        HttpUtils.postHttpMessage("https://newsportal.example/ttnews/newsListnew.php", params, TouTiaoListBean.class, new RequestCallBack<TouTiaoListBean>() {
            @Override
            public void requestSuccess(TouTiaoListBean json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getCode() == 200) {//成功
                    // A successful response hides the loading or error view and shows the list.
                    loadingLayout.showContent();
                    if (pager == 1) {
                        listAdapter.setNewData(json.getData());
                    } else {
                        listAdapter.addData(json.getData());
                    }
                    // A null or short page ends paging: with 7 items load-more turns off, while
                    // exactly 10 keeps it on, so a final full page needs one more request that
                    // returns fewer items before load-more stops.
                    if (json.getData() == null || json.getData().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A non-200 code shows the error view, with its retry, even when earlier pages
                    // were on screen.
                    loadingLayout.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Both indicators are finished whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingLayout.showError();
            }
        });
    }

    /**
     * Inner adapter binding one news item per row of item_toutiao_layout.
     */
    class ListAdapter extends BaseQuickAdapter<TouTiaoListBean.DataBean, BaseViewHolder> {
        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TouTiaoListBean.DataBean item) {
            // Registering sl_back for child clicks is what routes taps on it to the listener set
            // in initListener.
            helper.addOnClickListener(R.id.sl_back);
            TextView tvLine = (TextView) helper.getView(R.id.tvLine);
            TextView tvName = (TextView) helper.getView(R.id.tvName);
            // Visibility is set in both branches because rows are reused, so a row that showed an
            // author must be hidden again for an item without one.
            if(!TextUtils.isEmpty(item.getAuthor())){
                tvLine.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvName,""+item.getAuthor());
            }else{
                tvLine.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvTitle,item.getTitle());
            // The empty-string prefix turns add_time into text whatever its type; a null value
            // shows as "null".
            helper.setText(R.id.tvTime,""+item.getAdd_time());
            ImageView ivCover=(ImageView)helper.getView(R.id.ivCover);
            // Glide loads the cover image using the adapter's own context.
            Glide.with(mContext).load(item.getImg()).into(ivCover);
        }
    }
}
