/*
 * Lets the user tick one or more passengers from a list loaded from the server and returns their
 * ids joined by commas. initData registers with EventBus, wraps the list in a loading layout,
 * makes sure the ids list exists and starts the request. Each row reads and toggles its id in the
 * shared ids list and refreshes the count label. Adding or editing a passenger opens
 * AddNewChengKeActivity, and a "refresh_chengke_info" event reloads the list. Ids passed to
 * setSelectedId make those rows appear ticked.
 */
package com.example.yjf.tata.bus.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.bus.activity.AddNewChengKeActivity;
import com.example.yjf.tata.bus.bean.ChengkeListBean;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseMemberDialog extends BaseBottomDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.btn_add_new_member_info)
    ShadowLayout btnAddNewMemberInfo;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.btn_confirm_choose)
    ShadowLayout btnConfirmChoose;


    /**
     * Null until setOnSureClickedListener is called. Confirm checks it before sending ids.
     */
    OnSureClickedListener mOnSureClickedListener;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_choose_member;
    }

    private MemberAdapter memberAdapter;
    private LoadingLayout wrap;

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度为屏宽
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 2 / 3);
    }


    @Override
    protected void initData() {
        // The check prevents EventBus from rejecting a second registration if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // From here on, loading, content and error states are shown through the wrapper. Retry
        // puts it back to loading and requests the list again.
        wrap = LoadingLayout.wrap(recycler);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });
        // Creates a list only when setSelectedId has not supplied one, so preselected ids survive
        // into the adapter.
        if (ids == null) {
            ids = new ArrayList<>();
        }
        // Must be created after ids exists, because convert reads ids for every row.
        memberAdapter = new MemberAdapter(R.layout.item_take_bus_memeber);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recycler.setAdapter(memberAdapter);
        getData();
    }

    private void getData(){
        Map<String,String> parames = new HashMap<>();
        // The request carries only the user_id stored in preferences.
        parames.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/bus/bus_user_list", parames, ChengkeListBean.class, new RequestCallBack<ChengkeListBean>() {
            @Override
            public void requestSuccess(ChengkeListBean json) {
                // Only code 1 counts as success. Any other code, and any request error, shows the
                // error view with its retry.
                if (json.getCode() == 1) {
                    //设置数据
                    wrap.showContent();
                    List<ChengkeListBean.DataBean> data = json.getData();
                    memberAdapter.setNewData(data);
                    // The count label is refreshed here because preselected ids are counted even
                    // before the user touches a row.
                    handleBtnText();
                } else {
                    //展示错误
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String message, int code) {
                wrap.showError();
            }
        });
    }

    /**
     * Holds the selected passenger ids in the order they were ticked. When given through
     * setSelectedId, it is the caller's own list, so ticking and unticking change that list too.
     */
    private ArrayList<String> ids;

    public void setSelectedId(ArrayList<String> ids) {
        // Null becomes an empty list so that size, contains and add never run on null.
        if (ids == null) {
            this.ids = new ArrayList<>();
        } else {
            this.ids = ids;
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_exit, R.id.btn_add_new_member_info, R.id.btn_confirm_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_new_member_info:
                // An empty id opens the activity for a new passenger. A row's id opens it for that
                // passenger (see btn_edit).
                AddNewChengKeActivity.forward(getContext(),"");
                break;
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.btn_confirm_choose:
                if (mOnSureClickedListener != null) {
                    //回传选中的成员信息
                    if (ids.size() == 0) {
                        // With no ids selected, the method returns before dismiss, so the dialog
                        // stays open.
                        ToastUtils.show("请选择最少一位乘客");
                        return;
                    }
                    // Joins ids with a comma after every id except the last. For example,
                    // ["3","8","12"] gives "3,8,12".
                    String joinedIds = "";
                    for (int i = 0; i < ids.size(); i++) {
                        if(i == ids.size() -1){
                            joinedIds += ids.get(i);
                        }else{
                            joinedIds += ids.get(i) + ",";
                        }
                    }
                    mOnSureClickedListener.sureClicked(joinedIds);
                } else {
                    ToastUtils.show("请设置监听事件");
                    // Without a listener nothing is sent and the dialog stays open.
                    return;
                }
                dismiss();
                break;
        }
    }

    private void handleBtnText() {
        // The count is ids.size(), so two ticked rows show 2 in the label.
        tvChooseNum.setText("确认选择 (" + ids.size() + "位乘客)");
    }

    /**
     * EventBus calls this for every posted MyEvent. Only the refresh message triggers a reload,
     * which rebinds rows and updates the count.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("refresh_chengke_info", event.getMsg())) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so a destroyed dialog no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Binds one passenger per row. The tick state comes from ids on every bind, so recycled row
     * views always match the selection.
     */
    class MemberAdapter extends BaseQuickAdapter<ChengkeListBean.DataBean, BaseViewHolder> {
        public MemberAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChengkeListBean.DataBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Type "0" gets one label and any other value gets the other.
            helper.setText(R.id.tv_type, "0".equals(item.getType()) ? "成人" : "儿童");
            helper.setText(R.id.tv_card_num, item.getNum());
            ImageView btn_select = helper.getView(R.id.btn_select);
            // Set on every bind, because a recycled view may still show the previous row's state.
            if (ids.contains(item.getId())) {
                btn_select.setSelected(true);
            } else {
                btn_select.setSelected(false);
            }
            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the id in ids, then flips the view's selected flag and refreshes the
                    // count. List and tick state stay in step because both change in the same
                    // click.
                    if (ids.contains(item.getId())) {
                        ids.remove(item.getId());
                    } else {
                        ids.add(item.getId());
                    }
                    btn_select.setSelected(!btn_select.isSelected());
                    handleBtnText();
                }
            });
            ImageView btn_edit = (ImageView) helper.getView(R.id.btn_edit);
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same activity as the add button, but with this row's id.
                    AddNewChengKeActivity.forward(ChooseMemberDialog.this.getContext(),item.getId());
                }
            });
        }
    }

    //点击事件
    public void setOnSureClickedListener(OnSureClickedListener listener) {
        // Replaces any earlier listener. Null sends confirm back to the toast path.
        mOnSureClickedListener = listener;
    }

    //点击事件接口
    public interface OnSureClickedListener {
        /**
         * Receives the comma-joined ids built in onClick.
         */
        void sureClicked(String value);
    }
}
