/*
 * Shows a vertical list of plan review entries whose look depends on a type string that
 * newInstance stores in the arguments and onCreate reads back. setInitView inflates the layout,
 * binds the views, attaches MyAdapter and fills it with ten string items. MyAdapter.convert gives
 * each row fixed texts and images. For the accept and refuse types it also cuts the introduction
 * to two lines and hides the button row. Taps on the pass and reject buttons open a confirmation
 * dialog through chuli. Because convert calls equals on planType, onCreate must already have set
 * it from the arguments.
 */
package com.example.yjf.tata.wode.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.view.ScrollCallbackRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class Plan_DaiShenHeFragment extends BaseFragment {
    /**
     * Values compared in MyAdapter.convert. TYPE_WAIT leaves each row as inflated, with its
     * buttons visible.
     */
    public static final String TYPE_WAIT = "daishenhe";
    public static final String TYPE_ACCEPT = "yitongguo";
    public static final String TYPE_REFUSE = "yijujue";
    /**
     * Bundle key shared by newInstance, which writes it, and onCreate, which reads it.
     */
    private static final String ARG_PLAN_TYPE = "plan_type";

    private String planType;
    @BindView(R.id.recycler_view)
    ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyAdapter myAdapter;

    /**
     * Stores the type in the arguments bundle so it is read back in onCreate. planType should be one
     * of the TYPE_ constants, because convert compares against them.
     */
    public static Plan_DaiShenHeFragment newInstance(String planType) {
        Plan_DaiShenHeFragment fragment = new Plan_DaiShenHeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLAN_TYPE, planType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View setInitView() {

        // Inflated with a null parent, so no container is used to resolve the root view's layout
        // parameters here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_plan__dai_shen_he, null);
        // Binding must happen before the next lines use recyclerView and refreshLayout, which stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        myAdapter = new MyAdapter(R.layout.item_plan_daishenhe);
        recyclerView.setAdapter(myAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });

        // Each addData call appends one row, so these ten calls give ten rows. All of them come
        // out the same, because convert ignores the item value.
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");
        myAdapter.addData("11");

        // Child clicks arrive only for the view ids registered with addOnClickListener in convert,
        // namely btn_tongguo and btn_jujue. Position is not read, so every row opens the same
        // dialog.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_tongguo:
                        chuli("0", "是否通过审核？", "通过");
                        break;

                    case R.id.btn_jujue:
                        chuli("1", "是否拒绝审核？", "拒绝");
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Shows a two-button dialog with msg as its message, btnMsg on the confirming button and a
     * fixed cancel label on the other. Each button's listener only dismisses the dialog.
     */
    private void chuli(String playplan_state, String msg, String btnMsg) {
        new DialogUtils.Builder(getActivity(), true, false, msg, btnMsg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            LinearLayout ll_btn = (LinearLayout) helper.getView(R.id.ll_btn);
            // Registering these two ids is what routes their taps to the fragment's
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.btn_tongguo);
            helper.addOnClickListener(R.id.btn_jujue);
            TextView tvIntroduce = (TextView) helper.getView(R.id.tv_introduce);
            helper.setText(R.id.tv_tag, "真人vip");
            helper.setText(R.id.tv_nickname, "姓名姓名姓名姓名姓名姓名姓名姓名姓名姓名");
            helper.setText(R.id.tv_state, "在线吗");
            helper.setText(R.id.tv_city, "哈滨");
            helper.setText(R.id.tv_age, "18岁");
            helper.setText(R.id.tv_work, "啥工作啊");
            helper.setText(R.id.tv_introduce, "这是自我介绍啊啊啊啊");

            helper.setImageResource(R.id.iv_state, R.mipmap.pic_mystate_gongzuo);
            helper.setImageResource(R.id.iv_sex, R.mipmap.pic_nv_plan);

            // planType must be non-null, since equals is called on it. It is set only when the
            // fragment has arguments, as newInstance provides.
            if (planType.equals(TYPE_WAIT)) {

            } else if (planType.equals(TYPE_ACCEPT)) {
                // planType is fixed for the life of the fragment, so every row in one list takes
                // the same branch. A recycled row therefore never needs the lines or visibility
                // set back.
                tvIntroduce.setLines(2);
                ll_btn.setVisibility(View.GONE);

            } else if (planType.equals(TYPE_REFUSE)) {
                tvIntroduce.setLines(2);
                ll_btn.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The framework uses this constructor when it recreates the fragment and restores the
     * arguments bundle with it. That is why planType travels through the Bundle rather than a
     * field set directly.
     */
    public Plan_DaiShenHeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            planType = getArguments().getString(ARG_PLAN_TYPE);
        }
    }


    @Override
    protected void lazyLoad() {

    }
}
