/*
 * Lists the scenic spots the signed-in user has visited, loaded from the spotRecords endpoint into
 * a QuGuoJingQuAdapter inside a pull-to-refresh RecyclerView. The list is fetched on every
 * onResume and on each pull, so it is reloaded whenever the user comes back from another screen.
 * Tapping a row opens SightSpotContentActivity for that record, and tapping its tvDianPing child
 * opens JingQuRemarkActivity.
 */
package com.example.yjf.tata.wode;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.adapter.QuGuoJingQuAdapter;
import com.example.yjf.tata.wode.bean.SpotRecordsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class QuGuoDeJingQuActivity extends BaseActivity implements OnRefreshListener {
    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private QuGuoJingQuAdapter quGuoJingQuAdapter;
    private RecyclerView lv_list;
    private RefreshLayout refreshLayout;

    @Override
    protected int initContentView() {
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.tv_common_title);
        lv_list = (RecyclerView) view.findViewById(R.id.lv_list);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pulls are handled by this activity's own onRefresh, which reuses getDataFromNet.
        refreshLayout.setOnRefreshListener(this);
        lv_list.setLayoutManager(new LinearLayoutManager(this));
        quGuoJingQuAdapter = new QuGuoJingQuAdapter(R.layout.quguodejingqu_list_item_layout);
        lv_list.setAdapter(quGuoJingQuAdapter);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        quGuoJingQuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpotRecordsBean.ContentBean contentBean = (SpotRecordsBean.ContentBean) adapter.getItem(position);
                if (null != contentBean) {
                    Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                    // Concatenating with "" sends the id as a String extra whatever its field
                    // type, so the receiving screen has to read it as a String.
                    intent.putExtra("id", "" + contentBean.getId());
                    startActivity(intent);
                }
            }
        });

        //列表中的点击事件
        quGuoJingQuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpotRecordsBean.ContentBean contentBean = (SpotRecordsBean.ContentBean) adapter.getItem(position);
                // Only tvDianPing is handled; clicks on any other child view do nothing. The
                // remark screen receives both the record id and the spot_id.
                switch (view.getId()) {
                    case R.id.tvDianPing://点评
                        Intent intent = new Intent(App.context, JingQuRemarkActivity.class);
                        intent.putExtra("id", "" + contentBean.getId());
                        intent.putExtra("spot_id", "" + contentBean.getSpot_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first start, so returning from the detail or
        // remark screen reloads the list.
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Without a connection no request is made, no dialog is shown and the current list stays
        // as it is.
        if (AppUtils.IsHaveInternet(App.context)) {
            showProgressDialog(false);
            Map<String, String> params = new HashMap<>();
            params.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/userInfo/spotRecords.do", params, SpotRecordsBean.class, new RequestCallBack<SpotRecordsBean>() {
                @Override
                public void requestSuccess(SpotRecordsBean json) {
                    // A non-200 code leaves the list unchanged and only closes the progress
                    // dialog.
                    if (200 == json.getCode()) {
                        if (json.getContent() != null && json.getContent().size() > 0) {
                            // setNewData replaces the whole list, so repeated refreshes do not
                            // append duplicate rows.
                            quGuoJingQuAdapter.setNewData(json.getContent());
                        } else {
                            // An empty or missing content list installs empty_view, which the
                            // adapter displays when it holds no rows.
                            quGuoJingQuAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                            quGuoJingQuAdapter.notifyDataSetChanged();
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
    }

    @Override
    protected void initData() {
        tv_common_title.setText("去过的景区");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDataFromNet();
        // Closes the refresh header after a fixed 1500 ms, independent of when the request
        // finishes or whether it fails.
        refreshLayout.finishRefresh(1500);
    }
}
