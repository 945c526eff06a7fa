/*
 * Shows a blurred bottom dialog that lists twelve statuses in a three-column grid and hands the
 * tapped one to a registered listener. onCreateView binds the views, copies the status names into
 * the adapter's list, and posts the stored user_id to the server. The reply's callback then fills
 * the head image and the current-status icon. Tapping a grid cell sends that cell's name and icon
 * to the listener and dismisses the dialog. setOnChangeStateListener must be called before any
 * cell is tapped, because the click handler calls the listener directly.
 */
package com.example.yjf.tata.chat.cutomblurdialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.chat.bean.ConditionStatusBean;
import com.example.yjf.tata.chat.utils.GetCurState;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SampleBottomDialogFragment extends BlurBottomDialogFragment {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_cur_state)
    ImageView ivCurState;
    /**
     * 创建弹窗实例
     */
    public static SampleBottomDialogFragment newInstance() {
        return new SampleBottomDialogFragment();
    }

    /**
     * Backing list for the grid, filled from name in onCreateView, so index i here matches index i
     * in name and icon.
     */
    ArrayList<String> state_name = new ArrayList<>();
    ArrayList<Integer> state_icon = new ArrayList<>();

    /**
     * Parallel arrays: name[i] and icon[i] describe the same status, and the adapter looks both up
     * by one position.
     */
    String[] name = {"在线", "旅行", "驾车", "出差", "工作", "闲宅", "娱乐", "逛街", "美食", "看书", "勿扰", "隐身"};
    int[] icon = {R.mipmap.pic_mystate_zaixian, R.mipmap.pic_mystate_lvxing, R.mipmap.pic_mystate_jiache, R.mipmap.pic_mystate_chuchai, R.mipmap.pic_mystate_gongzuo,
            R.mipmap.pic_mystate_xianzhai, R.mipmap.pic_mystate_yule, R.mipmap.pic_mystate_guangjie, R.mipmap.pic_mystate_meishi, R.mipmap.pic_mystate_kanshu,
            R.mipmap.pic_mystate_wurao, R.mipmap.pic_mystate_yinshen};

    /**
     * Only a tap on the root layout is handled, and it closes the dialog.
     */
    @OnClick({R.id.iv_cur_state, R.id.rl_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog can be cancelled by back or by an outside touch, as well as by the root-tap
        // handler above.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        final View v = inflater.inflate(R.layout.activity_my_state, container, false);
        // Binding here fills every @BindView field, including cvHead declared further down, before
        // the request callback uses it.
        ButterKnife.bind(this, v);
        for (int i = 0; i < name.length; i++) {
            state_name.add(name[i]);
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Three columns, so the twelve statuses form four rows.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        StateAdapter stateAdapter = new StateAdapter(R.layout.item_state);
        stateAdapter.setNewData(state_name);
        recycler.setAdapter(stateAdapter);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        // The reply is used only when its code is 200; an error reply leaves the head placeholder
        // and status icon as inflated.
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/conditionstatus", map, ConditionStatusBean.class, new RequestCallBack<ConditionStatusBean>() {
            @Override
            public void requestSuccess(ConditionStatusBean json) {
                if (json.getCode() == 200) {
                    Picasso.with(App.context).load(json.getContent().getHead_img()).error(R.mipmap.fx_head_mr).placeholder(R.mipmap.fx_head_mr).into(cvHead);
                    // An empty or missing status hides the icon; otherwise GetCurState maps the
                    // status string to a drawable.
                    if (TextUtils.isEmpty(json.getContent().getCondition_status())) {
                        ivCurState.setVisibility(View.GONE);
                    } else {
                        ivCurState.setVisibility(View.VISIBLE);
                        ivCurState.setImageResource(GetCurState.getByString(json.getContent().getCondition_status()));
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
        return v;
    }

    @BindView(R.id.cv_head)
    CircleImageView cvHead;

    /**
     * Set by setOnChangeStateListener and called when a grid cell is tapped.
     */
    private OnChangeStateListener listener = null;

    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    protected boolean isDimmingEnable() {
        return true;
    }

    /**
     * 更改状态监听
     */
    public interface OnChangeStateListener {
        /**
         * Receives the chosen status name and the drawable resource id of its icon.
         */
        void selectState(String content, int state_icon);
    }

    /**
     * 设置更改状态监听
     */
    public void setOnChangeStateListener(OnChangeStateListener listener) {
        this.listener = listener;
    }

    /**
     * Binds each status name to an item_state cell and takes its icon from icon at the same
     * adapter position.
     */
    class StateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_state, item);
            ImageView iv_state = helper.getView(R.id.iv_state);
            // Captured once per bind, so the click reports the row this holder showed when it was
            // bound; for example, position 2 sends name[2] with icon[2].
            final int adapterPosition = helper.getAdapterPosition();
            iv_state.setImageResource(icon[adapterPosition]);
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.selectState(state_name.get(adapterPosition), icon[adapterPosition]);
                    // Closing right after the callback means one tap both reports the choice and
                    // ends the dialog.
                    dismiss();
                }
            });
        }
    }
}
