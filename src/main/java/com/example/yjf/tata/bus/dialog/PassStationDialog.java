/*
 * Shows a bottom sheet listing the stops of one bus line, from first stop to last. The caller sets
 * the line id with setId before the dialog is shown, because getData sends it as "bus_id".
 * initData wraps the scroll area in a LoadingLayout, attaches the adapter and starts the request.
 * The response switches that layout to content or to an error view whose retry button repeats the
 * request. The inner adapter binds each stop, marks the two ends of the route differently from the
 * middle stops, and gives each row a navigation button.
 */
package com.example.yjf.tata.bus.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.bus.bean.PassStationBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BaseBottomDialogFragment;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

//经过车站弹窗
public class PassStationDialog extends BaseBottomDialogFragment {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    private PassStationAdapter passStationAdapter;
    private LoadingLayout wrap;
    /**
     * Line id sent with the request; it stays null until setId is called.
     */
    private String id;

    @Override
    public void onStart()
    {
        super.onStart();
        // Full width, with height at four fifths of mWidthAndHeight[1]. The multiply runs before
        // the integer divide, so 2000 gives 1600 and 1001 gives 800.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 4 / 5);
    }

    @Override
    protected void initData() {
        wrap = LoadingLayout.wrap(scrollContainer);
        wrap.showLoading();
        // Retry puts the spinner back before asking again, so a second failure can show the error
        // view again.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });
        // The adapter is attached before getData runs, so the callback always has a list to fill.
        passStationAdapter = new PassStationAdapter(R.layout.item_pass_station);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(passStationAdapter);
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("bus_id", id);
        HttpUtils.postHttpMessage("http://api.coachline.example:99/api/bus/bus_number_road", map, PassStationBean.class, new RequestCallBack<PassStationBean>() {
            @Override
            public void requestSuccess(PassStationBean json) {
                // Only code 1 counts as success. Any other code, like a network failure, ends on
                // the retry view.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    // setNewData replaces the whole list, so a retry never appends duplicate
                    // stops.
                    passStationAdapter.setNewData(json.getData());
                } else {
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }

    /**
     * Must be called before the dialog is shown, because initData reads this id at once.
     */
    public void setId(String id) {
        this.id = id;
    }

    @OnClick({R.id.iv_exit, R.id.ll_popup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.ll_popup:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_travel_bus_pass_station;
    }

    /**
     * Binds PassStationBean.DataBean items into item_pass_station rows. Inside this class,
     * getData() resolves to the adapter's own list, not the dialog's request method.
     */
    class PassStationAdapter extends BaseQuickAdapter<PassStationBean.DataBean, BaseViewHolder> {
        public PassStationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PassStationBean.DataBean item) {
            helper.setText(R.id.tv_station_name, item.getSite_name());
            // shadowLayout9 is shown by default and then hidden again for the first and last rows,
            // because recycled views keep whatever state was set earlier.
            helper.setVisible(R.id.shadowLayout9, true);
            if (helper.getLayoutPosition() ==0){
                helper.setText(R.id.textView30,"始发站");
                helper.setVisible(R.id.shadowLayout9, false);
            }
            // Last index is size - 1. With a single stop, row 0 is both the first and the last
            // stop, so both branches run.
            if (helper.getLayoutPosition() == getData().size() -1){
                helper.setText(R.id.textView30,"终点站");
                helper.setVisible(R.id.shadowLayout9, false);
            }
            helper.setText(R.id.textView30,item.getSite_time()+"");
            // Connector lines are dropped at the route's ends. With 3 stops, row 0 has no top
            // line, row 2 has no bottom line, and row 1 has both.
            helper.setVisible(R.id.view_top, helper.getLayoutPosition() != 0);
            helper.setVisible(R.id.view_bottom, helper.getLayoutPosition() != getData().size() - 1);
            // shadowLayout8 appears only on the two end rows, the opposite of shadowLayout9.
            helper.setVisible(R.id.shadowLayout8, helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == getData().size() - 1);
            TextView btnDaohang = helper.getView(R.id.btn_daohang);
            // The listener is set again on every bind, so a recycled row opens navigation for the
            // item it now shows.
            btnDaohang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the stop's latitude, longitude, name and city to
                    // AppUtils.getDiaLocation.
                    AppUtils.getDiaLocation(getActivity(),item.getLatitude(),item.getLongitude(),item.getSite_name(),item.getCity_name());
                }
            });
        }
    }
}
