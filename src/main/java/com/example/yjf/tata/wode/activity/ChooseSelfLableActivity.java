/*
 * Lets the user toggle personality tags from a fixed list of sixteen, up to MAX at a time, and
 * returns the picks. initView binds the views and seeds selected from "curlables". initData fills
 * the tag view from LABLES and shows the count, and the tag listener toggles by position. onClick
 * handles back and done by view id; done returns selected as "lable" with result code 2.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 个性标签: the user taps tags on and off (at most 10; the ones passed as "curlables" start
 * chosen); 完成 returns them as "lable" with result code 2.
 */
public class ChooseSelfLableActivity extends BaseActivity {

    private static final int MAX = 10;
    /**
     * The tag view is filled from this same list, so a tapped tag's position indexes here
     * directly.
     */
    private static final List<String> LABLES = Arrays.asList("阳光开朗", "旅行达人", "摄影", "美食", "户外", "音乐",
            "运动健身", "读书", "电影", "宠物", "自驾", "露营", "文艺", "游戏", "爬山", "潜水");

    ImageView ivCommonBack;
    LinearLayout llCommonBack;
    TextView tvTitle;
    TextView tvRightBtn;
    TextView tvRemark;
    TextView tvRemark2;
    ImageView ivCaidan;
    View titleViewHeng;
    RelativeLayout rlTitle;
    LinearLayout ll_container;
    TextView tvNum;
    LabelsView labels;

    /**
     * Chosen tags in tap order. The caller's entries are added without a cap, so a list longer
     * than MAX allows only removals until it drops below MAX.
     */
    private ArrayList<String> selected = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_self_lable;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("个性标签");
        tvRemark.setText("完成");
        ArrayList<String> cur = getIntent().getStringArrayListExtra("curlables");
        if (cur != null) {
            selected.addAll(cur);
        }
    }

    @Override
    protected void initData() {
        labels.setLabels(LABLES);
        showNum();
    }

    @Override
    protected void initListener() {
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A chosen tag is removed; an unchosen one is added only while fewer than MAX are
                // chosen, otherwise only the toast shows. The counter is refreshed either way.
                String lable = LABLES.get(position);
                if (selected.contains(lable)) {
                    selected.remove(lable);
                } else if (selected.size() >= MAX) {
                    showToastShort("最多选择" + MAX + "个标签");
                } else {
                    selected.add(lable);
                }
                showNum();
            }
        });
    }

    private void showNum() {
        tvNum.setText("已选" + selected.size() + "/" + MAX + "：" + android.text.TextUtils.join(",", selected));
    }

    /**
     * Dispatches by view id: back closes the screen and done returns the picks. Any other id is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvRemark:
                Intent intent = new Intent();
                intent.putStringArrayListExtra("lable", selected);
                setResult(2, intent);
                finish();
                break;
        }
    }
}
