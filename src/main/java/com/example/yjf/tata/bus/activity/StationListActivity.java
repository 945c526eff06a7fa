/*
 * Shows a searchable list of bus stations from the server, grouped under city initial headers, and
 * returns the tapped station to the caller. initView wires up pull-to-refresh, the search box (the
 * Enter key and every text change) and the side letter bar, then makes the first request. All of
 * these paths go through getDataFromNet. A successful response to the latest request is sorted by
 * city initial, turned into the sections array and handed to StationAdapter, and both the letter
 * bar and the adapter's headers depend on that sorted order. requestSeq is the shared counter that
 * lets stale responses be dropped.
 */
package com.example.yjf.tata.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.yjf.tata.bus.bean.StationListBean;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.QuickIndexBar;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巴士站点列表
 */
public class StationListActivity extends BaseActivity {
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
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivJianTou)
    ImageView ivJianTou;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_letter_city)
    TextView tvLetterCity;
    @BindView(R.id.quickIndexBar)
    QuickIndexBar quickIndexBar;
    private StationAdapter stationAdapter;
    /**
     * Runs parallel to the adapter's list: sections[i] holds the city initial at position i where
     * a new initial starts, and "" where it repeats the previous item's initial, so the letter bar
     * can find each group's first row. Stays null until the first successful response.
     */
    private String[] sections;
    /**
     * Number of the latest station list request. Only the response to that request is shown.
     */
    private int requestSeq;
    /**
     * Hides the letter overlay. It is removed before each repost, so the overlay disappears one
     * second after the last letter change rather than one second after the first.
     */
    private final Runnable hideLetterRunnable = new Runnable() {
        @Override
        public void run() {
            tvLetterCity.setVisibility(View.GONE);
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_station_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("选择站点");
        // Only pull-to-refresh is used, because the whole list arrives in one response and there
        // is no paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });

        //获取焦点后设置键盘搜索按钮的监听
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The search runs on key up only, so a single press sends one request.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            break;
                        case KeyEvent.ACTION_UP:
                            // Hides the keyboard before searching. A blank query only shows a
                            // toast and leaves the current list in place.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            if (StringUtils.isBlank(etSearch.getText().toString())) {
                                ToastUtils.show("请输入景区名称");
                            } else {
                                getDataFromNet();
                            }
                            break;
                    }
                    // Returning false leaves the key event unconsumed, so the EditText's own Enter
                    // handling still runs.
                    return false;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a new request with the current
                // text. requestSeq keeps only the answer to the last one.
                getDataFromNet();
            }
        });
        stationAdapter = new StationAdapter(R.layout.item_bus_station);
        recyclerView.setAdapter(stationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        quickIndexBar.setOnLetterChangedListener(new QuickIndexBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Scrolls to the first row whose section equals the touched letter. Repeats are
                // stored as "", so only a group's first row can match. A letter that is absent
                // from the data leaves the position unchanged. The null check covers touches
                // before any data has loaded.
                for (int i = 0; sections != null && i < sections.length; i++) {
                    if (letter.equals(sections[i])) {
                        recyclerView.scrollToPosition(i);
                        break;
                    }
                }
                // "#" is not an initial in sections, so it is handled separately as a jump to the
                // top.
                if (letter.equals("#")) {
                    recyclerView.scrollToPosition(0);
                }
                tvLetterCity.setText(letter);
                tvLetterCity.setVisibility(View.VISIBLE);
                App.handler.removeCallbacks(hideLetterRunnable);
                App.handler.postDelayed(hideLetterRunnable, 1000);
            }
        });


        //设置点击事件
        stationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's ll_station view, registered in convert, return a result.
                int i = view.getId();
                if (i == R.id.ll_station) {
                    StationListBean.DataBean item = stationAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getId());
                    intent.putExtra("site_name", item.getSite_name());
                    // Hands back the station id and name with result code 101 and closes, so the
                    // caller must read these extras from its activity result.
                    setResult(101, intent);
                    finish();
                }
            }
        });
        //加载数据
        getDataFromNet();
    }

    /**
     * Posts the trimmed search text and the stored longitude and latitude, and shows a progress
     * dialog until a response or an error arrives. seq captures this call's number so the callback
     * can tell whether a newer request has started since. For example, typing two characters sends
     * requests 1 and 2, and if request 1 answers last it is ignored.
     */
    private void getDataFromNet() {
        showProgressDialog(true);
        String url = "https://api.busapp.example:99/api/bus/site_list";
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("query", etSearch.getText().toString().trim());
        map.put("longitude", PrefUtils.getParameter(ConstantsFiled.longitude));
        map.put("latitude", PrefUtils.getParameter(ConstantsFiled.latitude));
        HttpUtils.postHttpMessage(url, map, StationListBean.class, new RequestCallBack<StationListBean>() {
            @Override
            public void requestError(String errorMsg, int errorType) {
                // An error only ends the refresh animation and the dialog; the list keeps its
                // previous contents.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                stopProgressDialog();
            }

            @Override
            public void requestSuccess(StationListBean json) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                stopProgressDialog();
                // Only code 1 for the latest request replaces the list. Otherwise the previous
                // data and sections are kept.
                if (json.getCode() == 1 && seq == requestSeq) {
                    List<StationListBean.DataBean> data = json.getData();
                    //给站点列表排序
                    Collections.sort(data, new Comparator<StationListBean.DataBean>() {
                        @Override
                        public int compare(StationListBean.DataBean o1, StationListBean.DataBean o2) {
                            //首字母排序
                            return o1.getCity_szm().compareTo(o2.getCity_szm());
                        }
                    });
                    //提取完整的城市首字母
                    int size = data.size();
                    // Worked example: initials sorted to A, A, B give sections {"A", "", "B"}, so
                    // the letter bar maps A to row 0 and B to row 2.
                    sections = new String[size];
                    for (int i = 0; i < size; i++) {
                        String szm = data.get(i).getCity_szm();
                        String preSzm = i >= 1 ? data.get(i - 1).getCity_szm() : "";
                        if (TextUtils.equals(szm, preSzm)) {
                            sections[i] = "";
                        } else {
                            sections[i] = szm;
                        }
                    }
                    // Replaces the adapter's data with the sorted list, keeping the adapter rows
                    // aligned index for index with sections.
                    stationAdapter.setNewData(data);
                }
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Title taps are bound but do nothing.
            case R.id.tv_title:
                break;
        }
    }


    /**
     * Binds each station row: city initial, city, station name, distance, and the tappable area.
     * The initial header is shown only on the first row of each initial group, judged by comparing
     * against the previous item in the adapter's data.
     */
    class StationAdapter extends BaseQuickAdapter<StationListBean.DataBean, BaseViewHolder> {

        public StationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, StationListBean.DataBean item) {
            int layoutPosition = helper.getLayoutPosition();
            String szm = item.getCity_szm();
            String preSzm = layoutPosition >= 1 ? getData().get(layoutPosition - 1).getCity_szm() : "";
            // Same test as the sections loop in getDataFromNet. With initials A, A, B the header
            // shows on rows 0 and 2 and is hidden on row 1.
            if (TextUtils.equals(szm, preSzm)) {
                helper.setGone(R.id.layout_shouzimu, false);
            } else {
                helper.setGone(R.id.layout_shouzimu, true);
            }
            helper.setText(R.id.tv_szm, szm);
            helper.setText(R.id.tv_city, item.getCity_name());
            helper.setText(R.id.tv_station_name, item.getSite_name());
            helper.setText(R.id.tv_juli, item.getDistance());
            // Registers ll_station for the child-click listener set in initView; without this,
            // taps never reach it.
            helper.addOnClickListener(R.id.ll_station);
        }
    }
}
