/*
 * Shows either the current user's follow list or fan list, chosen by the "type" extra. From a row
 * the user can open a profile, unfollow someone or follow a fan back. initData picks the title and
 * the endpoint, then getDataFromNet posts the user id under a key that depends on type and hands
 * the result to GuanZhuAdapter. Pull-to-refresh calls getDataFromNet again. The adapter binds each
 * row and wires its follow button either to a confirm dialog that leads to quXiaoGuanZhu or to
 * huiGuan, and both of those reload the list on a 200 response. The field type is read later by
 * the request, the click listener and the adapter.
 */
package com.example.yjf.tata.wode;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuanZhuListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Only "guanzhu" selects the follow list; every other value, including null, selects the fan
     * list.
     */
    private String type;
    private String url;
    private GuanZhuAdapter guanZhuAdapter;
    private List<GuanZhuListBean.ContentBean> content;

    @Override
    protected int initContentView() {
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // Load-more is turned off because one request returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        guanZhuAdapter = new GuanZhuAdapter(R.layout.wd_guanzhu_list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is shown while the adapter holds no rows.
        guanZhuAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(guanZhuAdapter);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Comparing from the literal side lets a missing extra (null) fall through to the fan-list
        // branch.
        if ("guanzhu".equals(type)) {//我的关注列表
            tvTitle.setText("关注列表");
            url = "https://api.app.example:99/api/Home/followList";
        } else {//我的粉丝列表
            tvTitle.setText("粉丝列表");
            url = "http://api.app.example:99/api/Home/fansList";
        }
        getDataFromNet();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
                // The refresh spinner stops at once, before the request returns; the progress
                // dialog opened by getDataFromNet covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        guanZhuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuanZhuListBean.ContentBean contentBean = (GuanZhuListBean.ContentBean) adapter.getItem(position);
                String follower_id = contentBean.getFollower_id();
                String fans_id = contentBean.getFans_id();
                // Only ll_item is handled; other child ids registered by the adapter fall through
                // with no action.
                switch (view.getId()) {
                    case R.id.ll_item://主页
                        // In the fan list a row's user is identified by fans_id, and in the follow
                        // list by follower_id.
                        if (!"guanzhu".equals(type)) {//粉丝列表跳转粉丝的主页
                            follower_id = fans_id;
                        }
                        // A row with no id opens nothing.
                        if (TextUtils.isEmpty(follower_id))
                            return;
                        UserDetailsActivity.goTo(GuanZhuListActivity.this, follower_id);
                        break;

                }
            }
        });
    }

    private void getDataFromNet() {
        // With no connection the method returns without showing the dialog, and the list stays as
        // it was.
        if (!AppUtils.IsHaveInternet(App.context))
            return;
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        // In the follow list the current user is the fan, so the id goes under fans_id; in the fan
        // list the current user is the one followed, so it goes under follower_id. Example:
        // user_id 42 with type "guanzhu" sends {fans_id: 42}.
        String key = "guanzhu".equals(type) ? "fans_id" : "follower_id";
        map.put(key, PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage(url, map, GuanZhuListBean.class, new RequestCallBack<GuanZhuListBean>() {
            @Override
            public void requestSuccess(GuanZhuListBean json) {
                // Any other code keeps the current rows, and the dialog is closed in every case.
                if (200 == json.getCode()) {
                    guanZhuAdapter.setNewData(json.getContent());
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Bound through ButterKnife, so only the back container reaches this method.
     */
    @OnClick({R.id.ll_common_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    public class GuanZhuAdapter extends BaseQuickAdapter<GuanZhuListBean.ContentBean, BaseViewHolder> {
        public GuanZhuAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuanZhuListBean.ContentBean item) {
            helper.addOnClickListener(R.id.ll_item,R.id.tv_guanzhu);
            CircleImageView ciHead = helper.getView(R.id.ciHead);
            ImageView ivVip = helper.getView(R.id.ivVip);
            ImageView ivSex = helper.getView(R.id.ivSex);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tv_guanzhu = helper.getView(R.id.tv_guanzhu);
            String headImg = item.getHead_img();
            String nickName = item.getNick_name();
            String follower_id = item.getFollower_id();
            String fans_id = item.getFans_id();
            String level = item.getLevel();
            tvName.setText(nickName);
            // Level "1" hides the VIP icon and uses the dark name colour; any other non-empty
            // level shows the icon and a red name. An empty level leaves the icon and colour as
            // they were on the reused row view.
            if (!TextUtils.isEmpty(level)) {
                if ("1".equals(level)) {
                    ivVip.setVisibility(View.GONE);
                    tvName.setTextColor(getResources().getColor(R.color._101010));
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.red));
                }
            }
            if (!TextUtils.isEmpty(headImg)) {
                Picasso.with(App.context)
                        .load(headImg)//图片地址

                        .error(R.mipmap.tata)//加载失败时显示的图片

                        .placeholder(R.mipmap.tata)//加载的过渡图片

                        .into(ciHead);//显示加载的图片
            } else {
                // Cancelling stops a pending load from an earlier binding of this reused view from
                // replacing the default image.
                Picasso.with(App.context).cancelRequest(ciHead);
                ciHead.setImageResource(R.mipmap.tata);
            }
            String each_other = item.getEach_other();
            // When each_other is "1", the follow list shows the followed label and the fan list
            // shows the follow-back label; any other value shows the mutual label. The click
            // handler below tests this label.
            if ("1".equals(each_other)) {
                if ("guanzhu".equals(type)) {
                    tv_guanzhu.setText("已关注");
                } else {
                    tv_guanzhu.setText("回关");
                }
            } else {
                tv_guanzhu.setText("互相关注");
            }
            String sex = item.getSex();
            if (!TextUtils.isEmpty(sex)) {
                if ("0".equals(sex)) {
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setImageResource(R.mipmap.zhaohu_woman);
                } else if ("1".equals(sex)) {
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setImageResource(R.mipmap.zhaohu_man);
                } else {
                    ivSex.setVisibility(View.GONE);
                }
            }
            tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label set above picks the action in the fan list. The mutual label opens
                    // a confirm dialog and then unfollows fans_id. The follow-back label calls
                    // huiGuan with no dialog. In the follow list every label leads to the unfollow
                    // confirmation for follower_id.
                    String guanzhuOrQuxiao= tv_guanzhu.getText().toString();
                    if ("guanzhu".equals(type)) {
                        new DialogUtils.Builder(GuanZhuListActivity.this, true, true, "您确定要取消关注吗?",
                                "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The row's follower_id is the followed user here; the current
                                // user is passed as the fan.
                                quXiaoGuanZhu(follower_id, PrefUtils.getParameter("user_id"));//关注列表只需要取消关注
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else {//我的粉丝
                        if ("互相关注".equals(guanzhuOrQuxiao)){
                            new DialogUtils.Builder(GuanZhuListActivity.this, true, true, "您确定要取消关注吗?",
                                    "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    quXiaoGuanZhu(fans_id, PrefUtils.getParameter("user_id"));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }else if ("回关".equals(guanzhuOrQuxiao)){
                            // Follows back at once, with no confirmation.
                            huiGuan(fans_id);
                        }

                    }

                }
            });
        }
    }

    /**
     * Posts the current user as follower and the fan as fans_id, reloads the list on a 200 code,
     * and shows the server's message whatever the code.
     */
    private void huiGuan(String fans_id) {
        if (!AppUtils.IsHaveInternet(App.context))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("fans_id", fans_id);
        map.put("follower_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/eachOtherFollow", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                if (200 == json.getCode()) {
                    getDataFromNet();
                }
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });
    }
    /*取消关注*/
    private void quXiaoGuanZhu(String follower_id, String user_id) {
        //保存
        List<String> strListValue = PrefUtils.getStrListValue(App.context, "delete");
        // Adds the unfollowed id to a locally stored "delete" list before the network check, so it
        // is recorded even when offline; an id that is already stored is added again.
        List<String> stringList = new ArrayList<>();
        stringList.addAll(strListValue);
        stringList.add(follower_id);
        PrefUtils.putStrListValue(App.context, "delete", stringList);

        if (!AppUtils.IsHaveInternet(App.context))
            return;
        Map<String, String> map = new HashMap<>();
        // The current user is the fan and the other user the follower, the same keys the follow
        // list uses for its own request.
        map.put("fans_id", user_id);//我的id
        map.put("follower_id", follower_id);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/cancleFollowUser", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                if (200 == json.getCode()) {
                    // Reloading makes the rows and labels match the server's new state.
                    getDataFromNet();
                }
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort(errorMsg);
            }
        });
    }
}
