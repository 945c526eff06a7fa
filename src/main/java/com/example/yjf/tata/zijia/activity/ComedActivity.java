/*
 * Shows a list of users for a location, read from the lat and lon intent extras and loaded from
 * one of two network endpoints chosen by the type extra. With type "1" the list comes from
 * triphavebeenuser in one unpaged request, and load-more is turned off. Any other type uses
 * triphavebeenuser1 with a page counter: refresh resets to page 1, and load-more appends the next
 * page. The pager field is the only state that the listeners and the request callbacks share, and
 * a failed page load rolls it back. Tapping an item's avatar opens UserDetailsActivity for that
 * item's user id.
 */
package com.example.yjf.tata.zijia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.bean.ComedPeopleListBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.adapter.JoinedListAdapter;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//这个是去过这里的
public class ComedActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private JoinedListAdapter joinedListAdapter;
    /**
     * Current page for the paged endpoint, starting at 1. Only getDataFromNet2 sends it, and its
     * callbacks read it to decide whether to replace the list or append to it.
     */
    private int pager=1;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int initContentView() {
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initView() {
        // Binding must run first, because the lines below use rlTitle, tvTitle and recyclerView,
        // which ButterKnife fills.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("附近沓友");
        // The adapter is created here, so initListener, which attaches its click listener to it,
        // depends on initView having run before it.
        joinedListAdapter=new JoinedListAdapter(R.layout.item_make_friend);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The adapter shows this view whenever its data list is empty.
        joinedListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
        recyclerView.setAdapter(joinedListAdapter);
    }

    @Override
    protected void initListener() {
        // The type extra must be present, because getStringExtra returns null when it is missing
        // and calling equals on null throws.
        if(getIntent().getStringExtra("type").equals("1")){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              // In unpaged mode a refresh just repeats the single request.
              if(getIntent().getStringExtra("type").equals("1")) {
                  getDataFromNet(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
              }else{
                  // Resetting to page 1 makes the success callback replace the list instead of
                  // appending to it.
                  pager=1;
                  getDataFromNet2(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
              }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the callbacks step it back on
                // failure so the same page is requested again. Example: pager goes from 2 to 3,
                // the request errors, pager returns to 2, and the next load-more asks for page 3
                // again.
                pager++;
                getDataFromNet2(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
            }
        });

        joinedListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ComedPeopleListBean.ContentBean list= (ComedPeopleListBean.ContentBean) adapter.getItem(position);

                switch (view.getId()){
                    case R.id.iv_head_img://头像
                        // Only the avatar view is handled, and other child clicks are ignored.
                        UserDetailsActivity.goTo(App.context,list.getUser_id());
                    break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * This overload puts no lat or lon extras, so both read as null when the request map is built.
     */
    public static void forward(Context context,String id,String type){
        Intent intent = new Intent(App.context,ComedActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void forward(Context context,String id,String type,String lat,String lon){
        Intent intent = new Intent(App.context,ComedActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("lat",lat);
        intent.putExtra("lon",lon);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The first load uses the same type check as the refresh listener. Pager is still 1 here,
        // so the paged path replaces the list.
        if(getIntent().getStringExtra("type").equals("1")) {
            getDataFromNet(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
        }else{
            getDataFromNet2(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
        }
    }

    /**
     * Unpaged load that sends only the coordinates and replaces the whole list with the reply.
     */
    private void getDataFromNet(String latitude,String longitude){
        if(AppUtils.IsHaveInternet(this)){
            Map<String,String> map=new HashMap<>();
            map.put("longitude",longitude);
            map.put("latitude",latitude);
            showProgressDialog(false);
            ZiJiaHttpsUtils.triphavebeenuser(map, new RequestCallBack<ComedPeopleListBean>() {
                @Override
                public void requestSuccess(ComedPeopleListBean json) {
                    stopProgressDialog();
                    // Only a code of 200 updates the list. Any other code leaves the current items
                    // in place, but the refresh indicator is still stopped.
                    if (200 == json.getCode()) {
                        List<ComedPeopleListBean.ContentBean> content=json.getContent();
                        joinedListAdapter.setNewData(content);
                    }
                    refreshLayout.finishRefresh();
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    refreshLayout.finishRefresh();
                }
            });
        }else{
            // With no connection no request is sent, and the refresh is finished so its indicator
            // does not stay on.
            showToastShort("请检查网络链接！");
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Paged load that sends the same parameters as getDataFromNet plus the pager value as a
     * string.
     */
    private void getDataFromNet2(String latitude,String longitude){
        if(AppUtils.IsHaveInternet(this)){
            Map<String,String> map=new HashMap<>();
            map.put("longitude",longitude);
            map.put("latitude",latitude);
            map.put("pager",pager+"");
            showProgressDialog(false);
            ZiJiaHttpsUtils.triphavebeenuser1(map, new RequestCallBack<ComedPeopleListBean>() {
                @Override
                public void requestSuccess(ComedPeopleListBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        List<ComedPeopleListBean.ContentBean> content=json.getContent();
                        // Page 1 replaces the list, as after a refresh or the first load, and
                        // later pages are appended.
                        if(pager==1){
                            joinedListAdapter.setNewData(content);
                        }else{
                            joinedListAdapter.addData(content);
                        }
                    }else if(pager>1){
                        pager--;
                    }
                    refreshLayout.finishRefresh();
                    // Both indicators are finished because this method serves both refresh and
                    // load-more.
                    refreshLayout.finishLoadMore();
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    if(pager>1){
                        pager--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        }else{
            showToastShort("请检查网络链接！");
            // Rolls back the page advanced by onLoadMore, the same way the error callback does.
            if(pager>1){
                pager--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.ll_common_back,R.id.tv_common_back})
    public void onClick(View view){
        // Either back view closes the screen.
        if(view.getId()==R.id.ll_common_back||view.getId()==R.id.tv_common_back){
            finish();
        }
    }
}
