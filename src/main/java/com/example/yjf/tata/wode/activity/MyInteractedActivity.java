/*
 * Shows the likes and comments other users left on the signed-in user's posts, fetched in one
 * request from my_interactions. initView wraps the refresh layout in a LoadingLayout that switches
 * between loading, content and error states and refetches when retry is tapped. initData then sets
 * up the list, its row and delete-icon handlers and pull-to-refresh, and starts the first fetch.
 * Tapping a row opens the picture-text detail screen for media_type "1" or the video detail screen
 * for "2". Load-more is turned off, so every refresh replaces the whole list.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.MyInteractedListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInteractedActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private MyAdapter mAdapter;
    /**
     * State wrapper around refreshLayout; getDataFromNet's callbacks switch it between content and
     * error.
     */
    private LoadingLayout wrap;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_interacted;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("我互动过");

        ImmersionBar.with(MyInteractedActivity.this)
                .titleBar(rlTitle)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .init();

        //existing main_content View
        wrap = LoadingLayout.wrap(refreshLayout);
        //show loading
        wrap.showLoading();
        //error retry
        wrap.setRetryListener(new View.OnClickListener() {
            // Retry shows the loading state again before refetching, so the error view does not
            // stay up while the request runs.
            @Override
            public void onClick(View view) {
                //loading
                wrap.showLoading();
                //retry loading
                getDataFromNet();
            }
        });

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {

        // The adapter is created here rather than in initView, so it exists before getDataFromNet
        // at the end of this method can call setNewData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter(R.layout.item_my_interacted);
        // The empty view shows when a successful response brings no rows.
        mAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(mAdapter);

        GridItemDecoration decoration = new GridItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(decoration);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Comparing with the literal first means a null media_type matches neither branch,
                // and the tap does nothing.
                if ("1".equals(mAdapter.getData().get(position).getMedia_type())) {

                    //图文动态
                    MyInteractedListBean.ListBean circlelistBean = mAdapter.getData().get(position);

                    // Only the content id is passed; the other three arguments are empty strings.
                    PhotoTextDetailsActivity.forward(MyInteractedActivity.this,
                            circlelistBean.getContent_id(),
                            "",
                            "",
                            "");

                } else if ("2".equals(mAdapter.getData().get(position).getMedia_type())) {

                    goToVideoXiangQing(mAdapter.getData().get(position).getContent_id());

                }

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the delete icon is registered for child clicks (see convert), so this is
                // the one child view handled.
                if (view.getId() == R.id.item_delete) {

                    DialogUtils.Builder builder5 = new DialogUtils.Builder(
                            MyInteractedActivity.this, true, true, "您确定要删除这条消息吗?", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Confirming closes the dialog and shows a toast.
                                    dialogInterface.dismiss();
                                    ToastUtils.show("删除了");

                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder5.create().show();

                }
            }
        });

        // With load-more disabled, the empty onLoadMore below is never reached.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // First fetch; the loading state set in initView stays up until a callback switches it.
        getDataFromNet();

    }

    //我互动过 post
    private void getDataFromNet() {

        // Only user_id is sent, so the server returns the whole list in one response with no
        // paging.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));

        HttpUtils.postHttpMessage("http://api.tata.example:99/api/Release/my_interactions", map, MyInteractedListBean.class, new RequestCallBack<MyInteractedListBean>() {
            @Override
            public void requestSuccess(MyInteractedListBean json) {
                // finishRefresh runs even for the first load and for retries, where no pull
                // gesture is active.
                refreshLayout.finishRefresh();

                // A non-200 code shows the error view, whose retry button calls this method again.
                if (json.getCode() == 200) {

                    wrap.showContent();

                    List<MyInteractedListBean.ListBean> list = json.getList();

                    // setNewData replaces every row, which matches refresh-only loading.
                    mAdapter.setNewData(list);

                } else {

                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();

                //error
                wrap.showError();
            }
        });
    }

    /**
     * Both the back area and the title are bound here, but the switch only handles back, so title
     * taps do nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_title})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * Each row holds avatar, nickname, action text, time and post title, plus a delete icon.
     */
    class MyAdapter extends BaseQuickAdapter<MyInteractedListBean.ListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyInteractedListBean.ListBean item) {

            CustomShapeImageView icon = helper.getView(R.id.customShapeImageView3);
            // The adapter's mContext is cast to Context for Glide's with overload.
            Glide.with((Context) mContext).load(item.getHead_img()).into(icon);

            ImageView item_delete = helper.getView(R.id.item_delete);

            helper.setText(R.id.nickname, item.getNick_name());

            // Type "1" shows a like message and "2" shows "回复: " followed by the comment text; any
            // other type leaves textView3 as it was.
            if ("1".equals(item.getType())) {
                //"type": "1",	//1点赞 2评论
                helper.setText(R.id.textView3, "赞了您的动态");
            } else if ("2".equals(item.getType())) {
                //"type": "1",	//1点赞 2评论
                helper.setText(R.id.textView3, "回复: " + item.getComment());
            }

            helper.setText(R.id.tv_info, item.getTime());

            helper.setText(R.id.textView4, item.getTitle());

            // This registration is what sends delete-icon taps to the child click listener set in
            // initData.
            helper.addOnClickListener(R.id.item_delete);
        }
    }


    /**
     * The content id is passed under the "type_id" extra key, which the video detail screen
     * receives.
     */
    public void goToVideoXiangQing(String content_id) {

        Intent intent = new Intent(this, GcVideoXiangQingActivityTwo.class);
        intent.putExtra("type_id", content_id + "");
        startActivity(intent);
    }

}
