/*
 * Lets the user pick up to MAX places from a province list fetched from the server, then hands the
 * picks back to the caller. initView seeds the selection from the "curAddressLables" extra and
 * shows the count. initData loads the province names into both places and the tag view. The tag
 * listener toggles entries in selected by looking up the tapped position in places. Done returns
 * selected under "lable_place" with result code 3; back closes the screen without setting a
 * result.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.ShengBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 想去的地方: the provinces (Scenic/selectProv) as tags; the user taps up to 10 on and off (the
 * ones passed as "curAddressLables" start chosen); 完成 returns them as "lable_place" with result
 * code 3.
 */
public class ChooseAddressLableActivity extends BaseActivity {

    /**
     * Cap on how many places may be chosen at once; the counter text and the limit toast also show
     * it.
     */
    private static final int MAX = 10;

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private TextView tvRemark;
    private TextView tv_num;
    private LabelsView labels;

    /**
     * Province names in the same order as the tags handed to labels, so a tag's position indexes
     * straight into this list; it stays empty until the request succeeds.
     */
    private final List<String> places = new ArrayList<>();
    /**
     * Chosen place names in tap order, put into the result intent as they are; preselected entries
     * count toward MAX even if they are not in the fetched list.
     */
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_address_lable;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tvRemark = (TextView) findViewById(R.id.tvRemark);
        tv_num = (TextView) findViewById(R.id.tv_num);
        labels = (LabelsView) findViewById(R.id.labels);
        tv_title.setText("想去的地方");
        tvRemark.setText("完成");
        // Caller entries are added without checking MAX, so a caller passing 12 starts at 12/10
        // and taps can only remove until the count drops below 10.
        ArrayList<String> cur = getIntent().getStringArrayListExtra("curAddressLables");
        if (cur != null) {
            selected.addAll(cur);
        }
        showNum();
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("fff", "");
        ZiJiaHttpsUtils.selectProv(map, new RequestCallBack<ShengBean>() {
            @Override
            public void requestSuccess(ShengBean json) {
                // Only a 200 reply with content replaces the list; any other reply leaves the tags
                // unchanged and shows no message.
                if (200 == json.getCode() && json.getContent() != null) {
                    // Clearing first keeps positions aligned with the tags if this callback runs
                    // more than once.
                    places.clear();
                    for (ShengBean.ContentBean bean : json.getContent()) {
                        places.add(bean.getNAME_PROV());
                    }
                    labels.setLabels(places);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("连接服务器失败");
            }
        });
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("lable_place", selected);
                setResult(3, intent);
                finish();
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Toggle rule: a chosen place is removed, and an unchosen one is added only while
                // fewer than MAX are chosen. With 10 chosen, a new tap only shows the toast.
                // Lookup is by name, so two tags with the same name share one state.
                String place = places.get(position);
                if (selected.contains(place)) {
                    selected.remove(place);
                } else if (selected.size() >= MAX) {
                    showToastShort("最多选择" + MAX + "个地方");
                } else {
                    selected.add(place);
                }
                showNum();
            }
        });
    }

    /**
     * Refreshes the counter, e.g. "已选2/10：A,B" for two picks; with none the text ends right after
     * the colon.
     */
    private void showNum() {
        tv_num.setText("已选" + selected.size() + "/" + MAX + "：" + TextUtils.join(",", selected));
    }
}
