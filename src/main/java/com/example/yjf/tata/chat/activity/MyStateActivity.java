/*
 * Shows a three-column grid of twelve status labels taken from name, each with an icon from the
 * parallel icon array. Tapping a cell shows the label in a toast and finishes the activity.
 * Tapping the root layout also finishes it. The list given to the adapter in initData is
 * state_name, which initListener fills, and each cell picks its icon by adapter position.
 */
package com.example.yjf.tata.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;

import java.util.ArrayList;

public class MyStateActivity extends BaseActivity {
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.iv_cur_state)
    ImageView ivCurState;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Backing list for StateAdapter; after initListener runs, position p holds name[p].
     */
    ArrayList<String> state_name = new ArrayList<>();
    ArrayList<Integer> state_icon = new ArrayList<>();
    /**
     * name and icon are parallel arrays of twelve entries each, so index i in both must describe
     * the same status; convert reads icon[] at the row's position.
     */
    String name [] = {"在线","旅行","驾车","出差","工作","闲宅","娱乐","逛街","美食","看书","勿扰","隐身"};
    int icon [] = {R.drawable.tata_online_circle,R.drawable.tata_online_circle,
            R.drawable.tata_online_circle,R.drawable.tata_online_circle,
            R.drawable.tata_online_circle,R.drawable.tata_online_circle,
            R.drawable.tata_online_circle,R.drawable.tata_online_circle,
            R.drawable.tata_online_circle,R.drawable.tata_online_circle,
            R.drawable.tata_online_circle,R.drawable.tata_online_circle};

    @Override
    protected int initContentView() {
        return R.layout.activity_my_state;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // Copies the labels in array order, which keeps list positions aligned with icon[]
        // indexes.
        for (int i=0;i<name.length;i++){
            state_name.add(name[i]);
        }

    }

    @Override
    protected void initData() {
        // Three columns for twelve labels gives four full rows.
        recycler.setLayoutManager(new GridLayoutManager(this,3));
        StateAdapter stateAdapter = new StateAdapter(R.layout.item_state);
        stateAdapter.setNewData(state_name);
        recycler.setAdapter(stateAdapter);
        // Selecting an item shows its label and closes the screen; the ll_item listener set in
        // convert does the same.
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(MyStateActivity.this,state_name.get(position),Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
    class StateAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public StateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_state,item);
            ImageView iv_icon = (ImageView) helper.getView(R.id.iv_state);
            // The position is captured at bind time and reused by the click closure; for position
            // 3 the cell shows icon[3] and a click toasts state_name.get(3).
            final int adapterPosition = helper.getAdapterPosition();
            iv_icon.setImageResource(icon[adapterPosition]);
            LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll_item);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MyStateActivity.this,state_name.get(adapterPosition),Toast.LENGTH_SHORT).show();
                    finish();

                }
            });

        }
    }

    /**
     * Only rl_root has a branch in the switch, so a click on it finishes the activity, while a
     * click on cv_head leaves the screen open.
     */
    @OnClick({R.id.cv_head, R.id.rl_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                finish();
                break;
        }
    }
}
