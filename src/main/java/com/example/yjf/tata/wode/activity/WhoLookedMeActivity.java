/*
 * A paged list of the users who viewed the current user, fetched by POST and shown with
 * pull-to-refresh and load-more. initView binds the views, sets the title and wraps the refresh
 * layout in a LoadingLayout that starts in its loading state. initData sets up the list adapter,
 * the item click and the refresh listeners, then requests the first page. getDataFromNet reads the
 * shared pager field to build the request, and its callback uses the same field to choose between
 * replacing and appending data. Refresh, load-more and retry all change pager before they call it.
 */
package com.example.yjf.tata.wode.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ScreenUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.MySeenMeListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhoLookedMeActivity extends BaseActivity {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initData; the item click handler and the network callback both read its data
     * list.
     */
    private MyAdapter mAdapter;
    /**
     * Wraps smartRefreshLayout and switches between the loading, content and error states; both
     * network callbacks use it.
     */
    private LoadingLayout wrap;
    /**
     * A 1-based page number sent as pageNumber. The callback's pager == 1 test decides whether to
     * replace or append data.
     */
    int pager = 1;// 页码


    @Override
    protected int initContentView() {
        return R.layout.activity_who_looked_me;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back, R.id.tv_title})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
        }
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("谁看过我");
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        wrap = LoadingLayout.wrap(smartRefreshLayout);
        wrap.showLoading();
        // Retry restarts from page 1 and re-enables load-more, because an earlier empty page may
        // have turned it off.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                pager = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });


    }


    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter(R.layout.item_who_looked_me);
        mAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
        recyclerView.setAdapter(mAdapter);
        // A single column, with a 20 dp gap converted to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,ScreenUtils.dip2px(this,20),false));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a fans_id are ignored, because the details screen is opened with
                // that id.
                if (TextUtils.isEmpty(mAdapter.getData().get(position).getFans_id())){
                    return;
                }
                UserDetailsActivity.goTo(WhoLookedMeActivity.this,mAdapter.getData().get(position).getFans_id());
            }
        });


        // Refresh resets pager to 1 and turns load-more back on; load-more raises pager by one
        // before the request.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                pager = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                pager = pager + 1;
                getDataFromNet();
            }
        });
        getDataFromNet();
    }


    private void getDataFromNet(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        // Pages hold 10 rows. For example, pager 3 asks for rows 21 to 30.
        map.put("pageNumber", pager + "");
        map.put("pageSize", "10");
        String url = "http://api.app.example:99/api/Release/my_seen_me";
        HttpUtils.postHttpMessage(url, map, MySeenMeListBean.class, new RequestCallBack<MySeenMeListBean>() {
            @Override
            public void requestSuccess(MySeenMeListBean json) {
                // Both spinners are stopped on every response, since the same callback serves
                // refresh and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                // The list is read before the code check, so the empty-list test below runs
                // whether or not code is 200.
                List<MySeenMeListBean.ListBean> list = json.getList();
                if (json.getCode() == 200){
                    wrap.showContent();
                    // Page 1 replaces the adapter's data. Later pages append only a non-null list.
                    if (pager == 1){
                        mAdapter.setNewData(list);
                    }else if (list != null) {
                        mAdapter.addData(list);
                    }
                }else {
                    wrap.showError();
                }

                // Load-more is disabled only when a page comes back empty or null. A short last
                // page, for example 4 rows, keeps it on; the next request then returns 0 rows and
                // turns it off until a refresh or retry.
                if (list==null || list.size()==0){
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Any request failure switches the whole wrapped area to the error view, even if
                // earlier pages are already on screen.
                wrap.showError();

                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }





    /**
     * Binds one MySeenMeListBean.ListBean per row into item_who_looked_me: the avatar, the
     * nickname and the comment text.
     */
    class MyAdapter extends BaseQuickAdapter<MySeenMeListBean.ListBean,BaseViewHolder>{

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MySeenMeListBean.ListBean item) {
            CustomShapeImageView imageView = helper.getView(R.id.customShapeImageView3);
            // With no avatar URL the image view is cleared instead of keeping its last image.
            if (!TextUtils.isEmpty(item.getHead_img())){
                Glide.with(mContext).load(item.getHead_img()).into(imageView);
            }else{
                Glide.with(mContext).load((String) null).into(imageView);
            }
            // Nickname and comment are set as given; the avatar is the only field with an
            // empty-value branch.
            helper.setText(R.id.nickname,item.getNick_name());
            helper.setText(R.id.tv_info,item.getComment());
        }
    }
}
