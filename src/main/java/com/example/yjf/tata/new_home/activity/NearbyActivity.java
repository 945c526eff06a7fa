/*
 * Shows a list screen under a shared title bar. initView binds the annotated fields with
 * ButterKnife, sets the title and a tappable label, and attaches a BaseQuickAdapter that inflates
 * item_nearby rows into the RecyclerView. Taps on the back area and that label reach onViewClicked
 * through the generated NearbyActivity_ViewBinding listeners.
 */
package com.example.yjf.tata.new_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;

/**
 * 附近周边
 */
public class NearbyActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @Override
    protected int initContentView() {
        return R.layout.activity_nearby;
    }

    @Override
    protected void initView() {
        // Binding must happen before any annotated field is touched, otherwise the setText calls
        // below would hit null views; it resolves ids inside the `view` supplied by BaseActivity.
        ButterKnife.bind(this, view);
        tvCommonTitle.setText("附近周边");
        tvWenxintishi.setText("距离");

        // The adapter is given only the row layout id, so each row is inflated from item_nearby
        // when the adapter has items to show.
        NearbyAdapter nearbyAdapter = new NearbyAdapter(R.layout.item_nearby);
        recycler.setAdapter(nearbyAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Only these two ids are routed here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_wenxintishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_wenxintishi:
                // The label's text is overwritten, so repeated taps leave it showing the same
                // value.
                tvWenxintishi.setText("----");
                break;
        }
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing activity.
     */
    class NearbyAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public NearbyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            TextView name = helper.getView(R.id.name);
            TextView tv_distance = helper.getView(R.id.tv_distance);
            TextView tv_ticket = helper.getView(R.id.tv_ticket);
        }
    }

}
