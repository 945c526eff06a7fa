/*
 * Lets the user search points of interest by keyword, shows matches in a paged list, and returns
 * the tapped one to the caller as a result. initData runs the first search with the city saved in
 * preferences. Each keystroke in the search box resets to page one and searches again, and
 * scrolling to the end asks for the next page. All requests go through loadDataFromNet, whose
 * callback drops replies for an outdated page or query, so city and pager together describe the
 * latest request.
 */
package com.example.yjf.tata.zijia.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class InternetPOIActivity extends BaseActivity implements View.OnClickListener {

   private SmartRefreshLayout refreshLayout;
   private RecyclerView lv_list;
   private ImageView iv_login_back;
   private EditText keyword;
   private MyAdapter myAdapter;
   /**
    * Current query: the saved city at start, then the search box text, which may be empty.
    */
   private String city;
   /**
    * 1-based page of the latest request; load more raises it first, and a failed or offline load
    * lowers it back.
    */
   int pager = 1;

    @Override
    protected void initView() {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        lv_list = view.findViewById(R.id.lv_list);
        iv_login_back = view.findViewById(R.id.iv_login_back);
        keyword = view.findViewById(R.id.keyword);
        iv_login_back.setOnClickListener(this);
        lv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
         myAdapter = new MyAdapter(R.layout.intenet_poi_list_item);
        lv_list.setAdapter(myAdapter);
        // The adapter shows this while its list is empty, such as before the first reply or when a
        // search matches nothing.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        myAdapter.setEmptyView(view);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaTaPoiBean.ContentBean item = myAdapter.getData().get(position);
                String pname = item.getTitle();
                Intent intent = new Intent();
                intent.putExtra("name", pname);
                // Numbers are concatenated into strings, so the caller reads every extra,
                // including id and type_id, as a String.
                intent.putExtra("latitude", ""+ item.getLatitude());
                intent.putExtra("longitude", "" + item.getLongitude());
                intent.putExtra("address", item.getAddress());
                intent.putExtra("id", "" + item.getId());
                intent.putExtra("type_id", "" + item.getType_id());
                // The caller must check for result code 333 to receive these extras; the back
                // button finishes without a result.
                setResult(333, intent);
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        keyword.addTextChangedListener(new EditChangedListener());
    }

    @Override
    protected void initData() {

        BaiduLocation baiduLocation = new BaiduLocation();
        baiduLocation.baiduLocation();

        // Pull-down refresh is off, so the list changes only through new searches or loading more
        // at the bottom.
        refreshLayout.setEnableRefresh(false);
         showProgressDialog(true);
        city = PrefUtils.getParameter("city");
        loadDataFromNet(city);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, the error branch lowers it
                // so the next attempt asks for the same page.
                pager ++;
                loadDataFromNet(city);
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.intenet_poi_activity;
    }
    private void loadDataFromNet(String city) {
        // Query and page are captured before the empty-text fallback below, so the callback
        // compares against what the field held when the request was made.
        final String query = city;
        final int requestPager = pager;
        // Empty search text falls back to the saved city for this request only; the field stays
        // empty.
        if (TextUtils.isEmpty(city)){
            city = PrefUtils.getParameter("city");
        }
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            map.put("query", city);
            map.put("pager", "" + pager);

            HttpUtils.postHttpMessage("http://203.0.113.1:8082/tt/trip/selectSpotListByQuery1.do", map, TaTaPoiBean.class, new RequestCallBack<TaTaPoiBean>() {
                @Override
                public void requestSuccess(TaTaPoiBean json) {
                    stopProgressDialog();
                    refreshLayout.finishLoadMore();
                    // A reply is dropped if a newer request changed the page or query. Example:
                    // typing "a" then "ab" sends two page-1 requests; when the reply for "a"
                    // arrives, "a" differs from city "ab" and it is ignored. The dialog and
                    // load-more spinner are stopped first, even for dropped replies.
                    if (requestPager != pager || !TextUtils.equals(query, InternetPOIActivity.this.city)) {
                        return;
                    }
                    if (json.getCode() == 200) {
                        // Page 1 replaces the list; later pages append to it.
                        if (pager == 1) {
                            myAdapter.setNewData(json.getContent());
                        } else {
                            myAdapter.addData(json.getContent());
                        }
                    } else {
                        showToastShort(json.getMsg());
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    refreshLayout.finishLoadMore();
                    // The page is lowered only when the failed request is still the latest.
                    // Example: page 3 fails while pager is 3, so pager becomes 2 and the next load
                    // more retries page 3. A failed reply for an older page leaves a newer page
                    // alone.
                    if (requestPager > 1 && requestPager == pager) {
                        pager--;
                    }
                }
            });
        } else {
            // Without a connection nothing is sent, and a load-more step is undone so pager
            // matches what is shown.
            stopProgressDialog();
            refreshLayout.finishLoadMore();
            if (pager > 1) {
                pager--;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
        }
    }

    /**
     * Shows each match's title and address; taps on a row are handled by the listener set in
     * initView.
     */
    public class MyAdapter extends BaseQuickAdapter<TaTaPoiBean.ContentBean, BaseViewHolder> {
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaTaPoiBean.ContentBean item) {
            helper.setText(R.id.tv_name, item.getTitle());
            helper.setText(R.id.tv_address, item.getAddress());
        }
    }

    private class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change, including clearing the box, sends a request at once with no delay; the
            // check in the callback then drops replies for earlier text.
            city = keyword.getText().toString();
            // a new query starts again from the first page
            pager = 1;
            loadDataFromNet(city);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
