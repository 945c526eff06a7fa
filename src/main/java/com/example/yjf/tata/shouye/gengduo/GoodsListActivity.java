/*
 * Shows a two-column grid of goods loaded by POST from a shop index endpoint, filtered by search
 * text, a chosen province code and stored coordinates. Typing in the search box, pull-to-refresh
 * and picking a province in ChooseProvinceActivity all reset to page 1 and call getDataFromNet.
 * Pull-up increments pager and calls getMoreDataFromNet. Both requests send the same parameters
 * and pass the body to processData, which replaces the list for a first page or appends a later
 * page, then updates the adapter and the empty hint. The fields pager, shop_name, code_prov and
 * list_content hold the shared query and paging state, so each path resets them before requesting.
 */
package com.example.yjf.tata.shouye.gengduo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.shouye.bean.GoodsListBean;
import com.example.yjf.tata.shouye.view.RoundUpImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;//返回
    private RefreshLayout refreshLayout;//刷新
    private RecyclerView recyclerview;
    private TextView tv_zanwu;
    private TextView text_include_location;//省市
    private EditText et_sousuo;
    private LinearLayout ll_address;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Single backing list that the adapter reads directly through getItemCount and
     * onBindViewHolder, so every change to it must be followed by notifyDataSetChanged.
     */
    private List<GoodsListBean.ContentBean.ListBean> list = new ArrayList<>();
    /**
     * Last page returned by a load-more. Null means no load-more has finished since the last
     * reset, and an empty list blocks further load-more.
     */
    private List<GoodsListBean.ContentBean.ListBean> list_content;
    /**
     * One-based page number, sent as the "pager" parameter.
     */
    private int pager = 1;
    private String shop_name = "";
    /**
     * Stays empty until a province is picked and is sent as prov_id.
     */
    private String code_prov = "";
    /**
     * Label shown before the first response; processData later replaces it with the province the
     * server returns.
     */
    private String name_prov = "黑龙江省";
    private String latitude;//纬度
    private String longitude;//经度

    @Override
    protected int initContentView() {
        return R.layout.goods_list_activity;
    }


    @Override
    protected void initView() {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        back = (ImageView) view.findViewById(R.id.back);
        tv_zanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        text_include_location = (TextView) view.findViewById(R.id.text_include_location);
        et_sousuo = (EditText) view.findViewById(R.id.et_sousuo);
        ll_address = (LinearLayout) view.findViewById(R.id.ll_address);
        // Shows the default province name until the server or the picker supplies another.
        text_include_location.setText(name_prov);
    }

    @Override
    protected void initListener() {

        back.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        //监听搜索框
        et_sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change starts a fresh first-page query; for example, typing " tea "
                // sends shop_name "tea".
                shop_name = et_sousuo.getText().toString().trim();
                pager = 1;
                // Clearing list_content keeps a previous query's empty last page from blocking
                // load-more on the new query.
                list_content = null;
                // Re-enables pull-up after an earlier finishLoadMoreWithNoMoreData.
                refreshLayout.setNoMoreData(false);
                getDataFromNet();
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs after a 1500 ms delay on the refresh layout's view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            pager = 1;
                            list_content = null;
                            getDataFromNet();
                            // The request is asynchronous, so the refresh spinner closes here
                            // while the results still arrive later through processData.
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            // Stops only when the previous load-more returned an empty page. For
                            // example, if page 3 came back as [], the next pull shows the toast. A
                            // null list_content, as after any reset, always lets the request go
                            // ahead.
                            if (list_content != null && list_content.size() == 0) {
                                showToastShort("没有更多数据啦！");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Increments before requesting, so the first pull after page 1
                                // sends pager=2.
                                ++pager;
                                //联网请求数据,得到新数据以后，让原始集合添加，在调用适配器的notify方法
                                getMoreDataFromNet();
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            Toast.makeText(App.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void initData() {
        //获取经纬度地理位置
        BaiduLocation baiduLocation = new BaiduLocation();
        // The coordinates are then read from the preference keys "y" and "x". If nothing is stored
        // there, empty strings are sent.
        baiduLocation.baiduLocation();

        latitude = PrefUtils.getString(App.context, "y", "");
        longitude = PrefUtils.getString(App.context, "x", "");
        getDataFromNet();

    }

    /**
     * 联网请求数据
     */
    public void getDataFromNet() {
        // Without a network connection nothing is requested and no message is shown.
        if (AppUtils.IsHaveInternet(GoodsListActivity.this)) {
            // The dialog is closed in both onError and onResponse, so it never outlives the
            // request.
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://api.goodsapp.example:99/api/shop/index")
                    .addParams("device_id", AppUtils.getId(GoodsListActivity.this))
                    .addParams("pager", "" + pager)
                    .addParams("shop_name", shop_name)
                    .addParams("prov_id", code_prov)
                    .addParams("latitude", latitude)
                    .addParams("longitude", longitude)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read and parsed inside the library's parse step.
                            // processData does only its UI work through a posted Runnable.
                            String string = response.body().string();
                            LogUtil.i("devuser_商品列表", "parseNetworkResponse: " + string);

                            // An empty body skips processData, so the grid and the empty hint keep
                            // their current state.
                            if (!TextUtils.isEmpty(string)) {
                                processData(string, false);
                            }

                            // The returned string reaches onResponse, which only closes the
                            // dialog.
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }

    /**
     * 联网请求数据
     */
    private void getMoreDataFromNet() {
        // Same request as getDataFromNet, but it calls processData with isMore true so the page is
        // appended instead of replacing the list.
        if (AppUtils.IsHaveInternet(GoodsListActivity.this)) {
            showProgressDialog(false);
            OkHttpUtils
                    .post()
                    .url("http://api.goodsapp.example:99/api/shop/index")
                    .addParams("device_id", AppUtils.getId(GoodsListActivity.this))
                    .addParams("pager", "" + pager)
                    .addParams("shop_name", shop_name)
                    .addParams("prov_id", code_prov)
                    .addParams("latitude", latitude)
                    .addParams("longitude", longitude)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                processData(string, true);

                            }

                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }

    /*
     * 解析json
     * */
    private void processData(String stringjson, final boolean isMore) {
        // A failed parse leaves goodsListBean null, and the posted Runnable then changes nothing.
        final GoodsListBean goodsListBean = JsonUtil.parseJsonToBean(stringjson, GoodsListBean.class);

        // processData is called from parseNetworkResponse, so all view and list changes are
        // wrapped in a Runnable posted to App.handler.
        App.handler.post(new Runnable() {
            @Override
            public void run() {
                if (goodsListBean != null) {
                    GoodsListBean.ContentBean content = goodsListBean.getContent();
                    if (content != null) {
                        String province = content.getProvince();
                        // Overwrites the label on every response, including one shown after a
                        // province was picked.
                        text_include_location.setText(province);
                        if (isMore) {
                            // Storing this page drives the empty-page check in onLoadMore. A null
                            // list appends nothing and leaves list_content null, so the next pull
                            // still requests.
                            list_content = content.getList();
                            if (list_content != null) {
                                list.addAll(list_content);
                            }
                        } else {
                            // A non-empty first page replaces the list contents. A new
                            // GridLayoutManager with span count 2 and a new adapter are attached
                            // on each such load.
                            if (content.getList() != null && content.getList().size() != 0) {

                                if (list.size() != 0) {
                                    list.clear();
                                }
                                List<GoodsListBean.ContentBean.ListBean> list_bofang = content.getList();
                                if (list_bofang != null) {
                                    list.addAll(list_bofang);
                                }
                                recyclerview.setLayoutManager(new GridLayoutManager(GoodsListActivity.this, 2));
                                goodsListAdapter = new GoodsListAdapter();
                                recyclerview.setAdapter(goodsListAdapter);
                            } else {
                                // An empty first page shows the hint and hides the grid. It
                                // returns before notifyDataSetChanged and does not clear list.
                                tv_zanwu.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                                // keep the empty hint visible
                                return;
                            }
                        }
                        // The adapter exists only after a non-empty first page has loaded, so a
                        // load-more before that only fills list.
                        if (goodsListAdapter != null) {
                            goodsListAdapter.notifyDataSetChanged();
                        }
                        tv_zanwu.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_address:
                //跳转省市界面
                Intent intent = new Intent(GoodsListActivity.this, ChooseProvinceActivity.class);
                // Request code 111 is matched in onActivityResult to recognize the province
                // picker's reply.
                startActivityForResult(intent, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return carrying data triggers a reload.
        if (requestCode == 111) {
            if (data != null) {
                String code_prov1 = data.getStringExtra("code_prov");
                String name_prov1 = data.getStringExtra("name_prov");
                // An empty or missing extra keeps the previous code or name, so the label and the
                // query fall back to the last choice.
                if (!TextUtils.isEmpty(code_prov1)) {
                    code_prov = code_prov1;
                }
                if (!TextUtils.isEmpty(name_prov1)) {
                    name_prov = name_prov1;
                }
                text_include_location.setText(name_prov);
                // Resets paging like the search and refresh paths before querying the new province
                // from page 1.
                pager = 1;
                list_content = null;
                refreshLayout.setNoMoreData(false);
                getDataFromNet();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The adapter keeps no data of its own; it binds rows from the activity's list by position.
     */
    public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflates the item layout without attaching it to the parent; the RecyclerView adds
            // it itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sy_goods_list_item, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            holder.iv_head = (RoundUpImageView) view.findViewById(R.id.iv_head);
            holder.ll_all = view.findViewById(R.id.ll_all);
            holder.iv_head = view.findViewById(R.id.iv_head);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_city = view.findViewById(R.id.tv_city);
            holder.tv_price = view.findViewById(R.id.tv_price);
            holder.tv_huiyuan = view.findViewById(R.id.tv_huiyuan);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Skips binding while the list is empty.
            if (list.size() > 0) {
                GoodsListBean.ContentBean.ListBean listBean = list.get(position);
                if (listBean != null) {
                    String shop_name = listBean.getShop_name();//商品名
                    viewHolder.tv_name.setText(shop_name);
                    String shop_img = listBean.getShop_img();//商品图片
                    if (!TextUtils.isEmpty(shop_img)) {
                        // When there is no image URL, loading null clears the view so a recycled
                        // row does not keep the previous item's picture.
                        Glide.with(GoodsListActivity.this).load(shop_img).into(viewHolder.iv_head);
                    } else {
                        Glide.with(GoodsListActivity.this).load((String) null).into(viewHolder.iv_head);
                    }
                    String city = listBean.getCity();
                    String area = listBean.getArea();

                    String member_price = listBean.getMember_price();
                    String shop_price = listBean.getShop_price();
                    // Example: member_price "" with shop_price "20" shows "20" and hides the
                    // member label. member_price "18" shows "18" and shows the label.
                    if (TextUtils.isEmpty(member_price)) {
                        viewHolder.tv_huiyuan.setVisibility(View.GONE);
                        viewHolder.tv_price.setText(shop_price);
                    } else {
                        viewHolder.tv_huiyuan.setVisibility(View.VISIBLE);
                        viewHolder.tv_price.setText(member_price);
                    }
                    // The id is captured as final for the click listener and sent as a string
                    // extra, for example 42 becomes "42".
                    final int id = listBean.getId();
                    // City and area are joined with no separator.
                    viewHolder.tv_city.setText(city + area);
                    viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                            intent.putExtra("goods_id", id + "");
                            startActivity(intent);
                        }
                    });
                }
            }
        }


        @Override
        public int getItemCount() {
            // Counts the shared list, so the item count follows every clear and addAll once
            // notified.
            return list.size();
        }

        /**
         * Views are looked up once in onCreateViewHolder and reused on each bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            RoundUpImageView iv_head;
            LinearLayout ll_all;
            TextView tv_name;
            TextView tv_city;
            TextView tv_price;
            TextView tv_huiyuan;

            public ViewHolder(View v) {
                super(v);
            }
        }
    }

}
