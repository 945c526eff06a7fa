/*
 * Lists the user's bound bank cards with pull-to-refresh, and lets the user unbind a card or open
 * the add-card screen. initView creates the adapter that initListener and getDataFromNet use, so
 * it has to run before them. getDataFromNet posts the stored user_id to the card-list endpoint and
 * replaces the adapter's data when the reply code is 1. Unbinding goes through a confirmation
 * dialog in tishi, which posts the card id to the delete endpoint and reloads the list on success.
 * An EventBus message with the text 刷新银行卡 also triggers a reload while this screen is registered.
 */
package com.example.yjf.tata.wode.qianbao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.example.yjf.tata.wode.qianbao.adapter.YhkListAdapter;
import com.example.yjf.tata.wode.qianbao.bean.YhkListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BangDingYhkListActivity extends BaseActivity
        implements View.OnClickListener{

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView; listeners and network callbacks assume it is non-null.
     */
    private YhkListAdapter yhkListAdapter;


    @Override
    protected int initContentView() {
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initView() {
        // Must run first, because every @BindView field, including rlTitle used on the next line,
        // is null until binding.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        yhkListAdapter = new YhkListAdapter(R.layout.yhk_list_item_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is shown whenever the adapter holds no items, for example before the
        // first reply arrives.
        yhkListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(yhkListAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling into a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers MyEvent posts here by the onEvent method name and parameter type.
     * TextUtils.equals returns false for a null message instead of throwing, so only that exact
     * text reloads the list.
     */
    public void onEvent(MyEvent myEvent){
        if (TextUtils.equals("刷新银行卡",myEvent.getMsg()))
            getDataFromNet();
    }

    @Override
    protected void initListener() {
        // Only refresh is used because the list endpoint returns the whole list in one reply.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
                // The refresh spinner stops right after the request starts, not when data arrives.
                // The progress dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });


        yhkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a stale position, hence the null check before
                // reading the id.
                YhkListBean.DataBean bean = (YhkListBean.DataBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_jiechu){/*解除*/
                    if (bean!=null) {
                        int id = bean.getId();
                        // The int id is turned into a string because the request map holds only
                        // strings, for example 42 becomes "42".
                        tishi(""+id);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        tv_right_btn.setText("添加");
        tvTitle.setText("银行卡");


        getDataFromNet();
    }


    /**
     * Lets other screens open this list with just a Context.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, BangDingYhkListActivity.class));
    }

    private void getDataFromNet(){
        // When there is no connection nothing is sent and no message is shown. The list keeps
        // whatever it already holds.
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String,String> map = new HashMap<>();
            map.put("user_id",PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.walletapp.example:99/api/shop/myBankCardList"
                    ,map,YhkListBean.class,
                    new RequestCallBack<YhkListBean>() {
                        @Override
                        public void requestSuccess(YhkListBean json) {
                            // Code 1 means success for this endpoint. setNewData swaps in the
                            // returned list in one step.
                            if (1==json.getCode()){
                                yhkListAdapter.setNewData(json.getData());
                            } else {
                                // On any other code the old rows are cleared from the backing list
                                // and the adapter is notified, so the empty view replaces stale
                                // cards.
                                yhkListAdapter.getData().clear();
                                yhkListAdapter.setEmptyView(LayoutInflater.from(
                                        BangDingYhkListActivity.this).inflate(R.layout.empty_view, null));
                                yhkListAdapter.notifyDataSetChanged();
                            }
                            stopProgressDialog();
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                            // On a transport error only the dialog is closed, leaving the current
                            // rows on screen with no message.
                            stopProgressDialog();
                        }
                    });

        }


    }

    @Override
    @OnClick({R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_right_btn:
                // Opens the add-card screen. A later MyEvent with the refresh text is what would
                // reload this list afterwards.
                openActivity(BangDingYhkActivity.class);
                break;
        }
    }
    /**
     * Asks for confirmation before deleting the card whose id is given as a string.
     */
    private void tishi(final String id) {
        new DialogNewUtils.Builder(
                this, false, false, "您是否解除银行卡?",
                "解除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        /*点击确定按钮*/
                            if (AppUtils.IsHaveInternet(BangDingYhkListActivity.this)){
                                showProgressDialog(false);

                                Map<String,String> map = new HashMap<>();
                                map.put("user_id",PrefUtils.getParameter("user_id"));
                                map.put("id",id);

                                HttpUtils.postHttpMessage("http://api.walletapp.example:99/api/shop/deleteBankCard"
                                        ,map,CallSuccessBean.class,
                                        new RequestCallBack<CallSuccessBean>() {
                                            @Override
                                            public void requestSuccess(CallSuccessBean json) {
                                                // The confirmation dialog is dismissed and the list
                                                // reloaded only when the code is 1. On failure the
                                                // dialog stays open for a retry, while the server's
                                                // message is toasted either way.
                                                if (1==json.getCode()) {
                                                    getDataFromNet();
                                                    dialog.dismiss();
                                                }
                                                stopProgressDialog();
                                                showToastShort(json.getMsg());
                                            }

                                            @Override
                                            public void requestError(String errorMsg, int errorType) {

                                                stopProgressDialog();
                                            }
                                        });
                            } else {
                                // Offline taps leave the dialog open and show a short toast asking
                                // the user to check the network.
                                ToastUtil.toastShortMessage("请检查网络");
                            }
                    }
                }, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                /*点击取消按钮*/
                dialog.dismiss();
            }
        }).create(0).show();
    }

}
