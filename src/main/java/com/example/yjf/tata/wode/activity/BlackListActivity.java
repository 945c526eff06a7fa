/*
 * Lists the users the current user has blocked and lets each one be unblocked. initData posts the
 * user id and fills the adapter from the reply when its code is 200. A row's remove button posts
 * that row's fans_id as caller_id, with agree set to 0. On a 200 reply, initData runs again, so
 * the list is reloaded from the server rather than edited locally. The empty view appears while
 * the adapter has no items.
 */
package com.example.yjf.tata.wode.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.GuanZhuListBean;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 黑名单（home/blackList）：被我拉黑的用户，"移除"即取消拉黑（home/blackUser，agree=0）
 */
public class BlackListActivity extends BaseActivity {

    /**
     * Created in initView and must exist before initListener registers its child-click listener on
     * it.
     */
    private BlackAdapter blackAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("黑名单");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        blackAdapter = new BlackAdapter(R.layout.item_black_list);
        recyclerView.setAdapter(blackAdapter);
        // The empty view is inflated with the application context and no parent, so its root
        // layout params from XML are not applied.
        blackAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fires only for child views registered through addOnClickListener in convert, here the
        // remove button.
        blackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data; that row's fans_id is sent as the
                // id of the user to unblock.
                GuanZhuListBean.ContentBean item = blackAdapter.getData().get(position);
                removeBlack(item.getFans_id());
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.chat.example:99/api/home/blackList", map, GuanZhuListBean.class, new RequestCallBack<GuanZhuListBean>() {
            @Override
            public void requestSuccess(GuanZhuListBean json) {
                // Non-200 codes and request errors leave whatever list is already shown.
                if (200 == json.getCode()) {
                    // setNewData replaces the whole list, so the reload after an unblock drops the
                    // removed user.
                    blackAdapter.setNewData(json.getContent());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    private void removeBlack(String caller_id) {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("caller_id", caller_id);
        map.put("agree", "0");
        HttpUtils.postHttpMessage("https://api.chat.example:99/api/home/blackUser", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                showToastShort(json.getMsg());
                // The list is refetched only after the server confirms, so a failed unblock leaves
                // the row on screen.
                if (200 == json.getCode()) {
                    initData();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Errors only close the dialog; no message appears and the list is unchanged.
                stopProgressDialog();
            }
        });
    }

    /**
     * Binds each row's nickname and avatar; Glide loads the avatar URL into the recycled
     * ImageView, replacing whatever a previous row left there.
     */
    class BlackAdapter extends BaseQuickAdapter<GuanZhuListBean.ContentBean, BaseViewHolder> {
        public BlackAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuanZhuListBean.ContentBean item) {
            helper.setText(R.id.tv_name, item.getNick_name());
            ImageView head = helper.getView(R.id.iv_head);
            Glide.with(mContext).load(item.getHead_img()).into(head);
            // Registers the remove button with the adapter, so taps on it reach the child-click
            // listener set in initListener.
            helper.addOnClickListener(R.id.tv_remove);
        }
    }
}
