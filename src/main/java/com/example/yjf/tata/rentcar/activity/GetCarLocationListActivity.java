/*
 * Lets the user search pickup locations by text and returns the chosen one to the calling screen.
 * initView wires the search field, the refresh gesture and the list, then fetches once
 * immediately. Every fetch goes through getDataFromNet, which sends the current trimmed search
 * text and replaces the whole list. Tapping a row sets result code 101 with the location's id and
 * site_name and closes the screen. There is no paging: load-more is turned off and its callback is
 * empty.
 */
package com.example.yjf.tata.rentcar.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.rentcar.bean.GetCarLocationListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class GetCarLocationListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView   recyclerView;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    private StationAdapter stationAdapter;
    protected int  initContentView() {
        return R.layout.activity_getcar_location;
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("选择取车地点");
        // The whole result set comes in one response, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataFromNet();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the release of Enter, so one key press triggers one search
                // instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) GetCarLocationListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Hides the keyboard before searching so the results are not covered.
                    imm.hideSoftInputFromWindow(
                            GetCarLocationListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank input is rejected with a toast; the text watcher below still fetches
                    // on every edit, including when the field is cleared.
                    if (StringUtils.isBlank(etSearch.getText().toString())){
                        ToastUtils.show("请输入名称");
                    }else{
                        getDataFromNet();
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends a new request with the current text, so typing a word issues one
                // request per character; each response replaces the list in the order responses
                // arrive.
                getDataFromNet();
            }
        });
        /**
         * 2.初始化Recycler的Adapter
         */
        stationAdapter = new StationAdapter(
                R.layout.item_getcar_layout);
        recyclerView.setAdapter(stationAdapter);

        /**
         * 3.初始化Recycler
         */
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                                        false));
        stationAdapter.setEmptyView(LayoutInflater.from(this)
                                                  .inflate(R.layout.empty_view,
                                                           null));

        stationAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.ll_station:
                                // Reads the tapped entry from the adapter's current list, so the
                                // returned values match what is on screen.
                                GetCarLocationListBean.DataBean bean=stationAdapter.getData().get(position);
                                Intent intent=new Intent();
                                intent.putExtra("id",bean.getId()+"");
                                intent.putExtra("site_name",bean.getTitle()+"");
                                // The caller receives code 101 with id and site_name as strings;
                                // both were concatenated with an empty string, so a null value
                                // arrives as the text null.
                                setResult(101,intent);
                                finish();
                                break;

                        }
                    }
                });
        getDataFromNet();
    }

    /**
     * Fetches locations matching the trimmed search text. Only code 1 replaces the list; other
     * codes and errors just end the refresh spinner and the progress dialog, leaving the previous
     * results visible.
     */
    private void getDataFromNet() {
        showProgressDialog(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("query", etSearch.getText().toString().trim());
        HttpUtils.postHttpMessage(
                "http://api.carrental.example:99/api/Carrental/location_list",
                                  map, GetCarLocationListBean.class,
                                  new RequestCallBack<GetCarLocationListBean>() {
                                      @Override
                                      public void requestSuccess(GetCarLocationListBean json) {
                                          smartRefresh.finishRefresh();
                                          smartRefresh.finishLoadMore();
                                          stopProgressDialog();
                                          if (json.getCode() == 1) {
                                              List<GetCarLocationListBean.DataBean> data=json.getData();
                                              stationAdapter.setNewData(data);
                                          }
                                      }
                                      @Override
                                      public void requestError(String errorMsg, int errorType) {
                                          smartRefresh.finishRefresh();
                                          smartRefresh.finishLoadMore();
                                          stopProgressDialog();
                                      }
                                  });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    class StationAdapter extends
            BaseQuickAdapter<GetCarLocationListBean.DataBean, BaseViewHolder> {

        public StationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetCarLocationListBean.DataBean item) {
            helper.setText(R.id.tv_station_name,item.getTitle());
            helper.setText(R.id.tv_juli,item.getAddress());
            // Registers ll_station as the click target that the child click listener in initView
            // turns into the returned result.
            helper.addOnClickListener(R.id.ll_station);
        }
    }

}
