/*
 * Shows a paged list of hotels near a location passed in the launching Intent, with
 * pull-to-refresh, load-more and a distance filter. getDataFromNet posts the coordinates, area_id,
 * the current page and the chosen radius. On a 200 response it replaces the adapter's data for
 * page 1 or appends it for later pages. The fields pager and dis_km are the shared state: refresh
 * and a filter change reset pager to 1, load-more increments it, and a failed request rolls the
 * increment back. Tapping a row opens the hotel's detail screen with its id.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.bean.HotelListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotelListActivity extends BaseActivity {

    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.all_recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initListener; the request callbacks and item clicks rely on it being non-null.
     */
    private MyAdapter myAdapter;
    /**
     * 1-based page number sent as "pager"; it never drops below 1 because errors only decrement it
     * when it is above 1.
     */
    private int pager = 1;
    /**
     * Radius in kilometres as a bare number; getDataFromNet appends "km", so the default sends
     * "1000km".
     */
    private String dis_km = "1000";

    @Override
    protected int initContentView() {
        return R.layout.activity_hotel_list;
    }

    @Override
    protected void initView() {
        // The bound fields stay null until this runs, and initListener uses them.
        ButterKnife.bind(this, view);
        rlTitle.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initListener() {

        tvCommonTitle.setText("酒店");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getDataFromNet();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }
        });


        // One span with orientation 1 (vertical) gives a single vertical column.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        myAdapter = new MyAdapter(R.layout.item_hotel_list);
        recycler.setAdapter(myAdapter);
        // The adapter shows this view whenever its data list is empty, for example before the
        // first response or after an empty page 1.
        View headerView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        myAdapter.setEmptyView(headerView);
        // This no-op listener is replaced by the one registered in getDataFromNet.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        GridItemDecoration itemDecoration = new GridItemDecoration(this, 1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recycler.addItemDecoration(itemDecoration);
        // Initial load of page 1 with the default radius.
        getDataFromNet();
        tvWenxintishi.setText("距离");
        tvWenxintishi.setTextColor(Color.parseColor("#FB4785"));

    }

    /**
     * Each call builds the request from the current pager and dis_km, so callers set those fields
     * first.
     */
    private void getDataFromNet() {
        showProgressDialog(true);
        Map<String, String> param = new HashMap<>();
        param.put("longitude", getIntent().getStringExtra("longitude"));
        param.put("latitude", getIntent().getStringExtra("latitude"));
        // Example: after choosing "5 Km" and loading one more page, this sends pager "2" and juli
        // "5km".
        param.put("pager", pager+"");
        param.put("juli", dis_km + "km");
        param.put("area_id", getIntent().getStringExtra("area_id"));

        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/userInfo/scenicsopthotel.do", param, HotelListBean.class, new RequestCallBack<HotelListBean>() {
            @Override
            public void requestSuccess(HotelListBean json) {
                stopProgressDialog();
                // Both finish calls run whichever gesture started the request, so the refresh
                // header and the load-more footer both stop.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Any other code leaves the list unchanged while pager keeps its new value.
                if (json.getCode() ==
                        200) {
                    //第一页替换数据，后续页追加
                    if (pager == 1){
                        myAdapter.setNewData(json.getContent());
                    }else {
                        myAdapter.addData(json.getContent());
                    }

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Undoes the load-more increment so the next attempt asks for the same page: a
                // failure on page 3 sets pager back to 2, and the following load-more requests 3
                // again.
                if (pager > 1) {
                    pager--;
                }
                stopProgressDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        // Registered again on every fetch; position indexes the adapter's data list directly.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HotelListBean.ContentBean contentBean = myAdapter.getData().get(position);
                Intent intent = new Intent(HotelListActivity.this, HotelContentActivity.class);
                intent.putExtra("id",contentBean.getId());
                startActivity(intent);
            }
        });


    }

    class MyAdapter extends BaseQuickAdapter<HotelListBean.ContentBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelListBean.ContentBean item) {
            helper.setText(R.id.tv_hotel_name, item.getHotel_name());
            // Makes the grade label visible first, because a recycled row may have been hidden for
            // an earlier item by the else branch below.
            helper.setGone(R.id.tv_leixing, true);
            // Grade codes "0", "1" and "2" map to three labels; any other value, including null,
            // hides the label.
            if ("0".equals(item.getHotel_grade())) {
                helper.setText(R.id.tv_leixing, "经济型");
            } else if ("1".equals(item.getHotel_grade())) {
                helper.setText(R.id.tv_leixing, "适中型");
            } else if ("2".equals(item.getHotel_grade())) {
                helper.setText(R.id.tv_leixing, "豪华型");
            } else {
                TextView tv_leixing = helper.getView(R.id.tv_leixing);
                tv_leixing.setVisibility(View.GONE);
            }
            // The distance is shown as the server returns it, with only a prefix added.
            helper.setText(R.id.tv_distance, "距您" + item.getDistance());
            // Passing true keeps the distance view visible.
            helper.setGone(R.id.tv_distance, true);
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_price, item.getPer_capita());

            CustomShapeImageView iv = helper.getView(R.id.iv);
            // Glide loads the image asynchronously into the row's image view, tied to this
            // activity's lifecycle.
            Glide.with(HotelListActivity.this).load(item.getHotel_img()).into(iv);
        }
    }

    /**
     * Clicks on the title and the two remark views also reach this method but match no case, so
     * they do nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_title, R.id.tv_wenxintishi,R.id.tvRemark,R.id.tvRemark2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Opens a bottom picker of radius choices; the chosen one becomes the label text and
            // the new filter.
            case R.id.tv_wenxintishi:

                ArrayList<PickerScrollView.PickerList> pickerLists = new ArrayList<>();
                pickerLists.add(new PickerScrollView.PickerList("1 Km"));
                pickerLists.add(new PickerScrollView.PickerList("2 Km"));
                pickerLists.add(new PickerScrollView.PickerList("3 Km"));
                pickerLists.add(new PickerScrollView.PickerList("4 Km"));
                pickerLists.add(new PickerScrollView.PickerList("5 Km"));
                pickerLists.add(new PickerScrollView.PickerList("6 Km"));
                pickerLists.add(new PickerScrollView.PickerList("7 Km"));
                pickerLists.add(new PickerScrollView.PickerList("8 Km"));
                pickerLists.add(new PickerScrollView.PickerList("9 Km"));
                pickerLists.add(new PickerScrollView.PickerList("10 Km"));
                pickerLists.add(new PickerScrollView.PickerList("15 Km"));
                pickerLists.add(new PickerScrollView.PickerList("20 Km"));
                pickerLists.add(new PickerScrollView.PickerList("25 Km"));
                pickerLists.add(new PickerScrollView.PickerList("30 Km"));
                // The last entry is the only one without a numeric prefix, so onSelect handles it
                // separately.
                pickerLists.add(new PickerScrollView.PickerList("无限制"));

                BottomPopTools.showPop(view, this, pickerLists, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickerList) {
                        tvWenxintishi.setText(pickerList.getName());
                        if ("无限制".equals(pickerList.getName())) {
                            // The unlimited choice is sent as "10000km".
                            dis_km = "10000";
                        } else {
                            // Takes the number before the space, so "15 Km" becomes "15".
                            dis_km = pickerList.getName().split(" ")[0];
                        }
                        // Restarts at page 1 so the results for the new radius replace the list
                        // instead of being appended.
                        pager = 1;
                        getDataFromNet();


                    }
                });

                break;

        }
    }

    @Override
    protected void initData() {

    }
}
