/*
 * Collects the details of an airport pickup or drop-off search and opens
 * GoAirPlaneOrderListActivity with them. onClick is bound through ButterKnife to the controls. The
 * two direction buttons store the trip direction in type and swap the icon and hints, and the
 * yes/no buttons store the shared-ride choice in isPin. choose loads the airport names from the
 * server into a picker, and the picker writes the chosen name into tvAirPlane. The query button
 * checks that every field is filled before opening the result screen.
 */
package com.example.yjf.tata.shouye.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.OptionsPickerView;
import com.example.yjf.tata.shouye.bean.AirportStationListBean;
import com.example.yjf.tata.shouye.jiesongji.MyJieSongJIOrderListActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.OnTimeChooseListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoAirPlaneActivity extends BaseActivity {

    @BindView(R.id.ivAirPlane)
    ImageView ivAirPlane;
    @BindView(R.id.tvAirPlane)
    TextView tvAirPlane;
    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ethangbanhao)
    EditText ethangbanhao;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * "1" is the rbJie direction (landing airport, drop-off location) and "2" is rbSong (take-off
     * airport, pick-up location). It starts as "1".
     */
    private String type = "1";
    /**
     * "0" is set by rbNo and "1" by rbOk.
     */
    private String isPin = "0";

    @Override
    protected int initContentView() {
        return R.layout.activity_go_airplane;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)            //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .init();


    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvAirPlane, R.id.ll_common_back,
            R.id.tvTime, R.id.rbSong, R.id.rbJie, R.id.rbNo, R.id.rbOk, R.id.btChaXun, R.id.tv_right_btn,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_btn:
                MyJieSongJIOrderListActivity.forward(this);
                break;
            case R.id.rbSong:
                // The hints set here are reused as the validation messages and as the picker
                // title. Changing their text changes those messages too.
                ivAirPlane.setImageResource(R.mipmap.icon_jiesongji_airplane_up);
                tvAirPlane.setHint("请选择起飞机场");
                etLocation.setHint("请填写上车地点");
                type = "2";
                break;
            case R.id.rbJie:
                type = "1";
                tvAirPlane.setHint("请选择降落机场");
                ivAirPlane.setImageResource(R.mipmap.icon_jiesongji_airplane);
                etLocation.setHint("请填写下车地点");
                break;
            case R.id.tvTime:
                // The chosen time is written straight into tvTime, which the query step reads
                // back.
                AppUtils.startTImeEnd(this, tvTime, new OnTimeChooseListener() {
                    @Override
                    public void OnChang(String time) {
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.rbNo:
                isPin = "0";
                break;
            case R.id.rbOk:
                isPin = "1";
                break;
            case R.id.tvAirPlane:
                choose();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btChaXun:
                String airPlace = tvAirPlane.getText().toString().trim();
                String loction = etLocation.getText().toString().trim();
                String time = tvTime.getText().toString().trim();
                String hangban = ethangbanhao.getText().toString().trim();

                // Fields are checked in this order: airport, location, time, flight number. The
                // first empty one shows its own hint as the message and stops the query.
                if (TextUtils.isEmpty(airPlace)) {
                    ToastUtils.showToast(App.context, tvAirPlane.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(loction)) {
                    ToastUtils.showToast(App.context, etLocation.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.showToast(App.context, tvTime.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(hangban)) {
                    ToastUtils.showToast(App.context, ethangbanhao.getHint().toString());
                    return;
                }
                // The two places are passed in swapped order. For type "1" the airport comes
                // first; otherwise the typed location comes first, followed by the airport.
                if (type.equals("1")) {
                    GoAirPlaneOrderListActivity.froward(this, airPlace, loction, time, type, hangban);
                } else {
                    GoAirPlaneOrderListActivity.froward(this, loction + "", airPlace, time, type, hangban);
                }
                break;

        }
    }

    private void choose() {
        // The airport list is fetched each time the field is tapped; offline, only a network
        // message is shown.
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> map = new HashMap<>();
            HttpUtils.postHttpMessage("http://api.app.example:99/api/airport/airport_station", map, AirportStationListBean.class, new RequestCallBack<AirportStationListBean>() {
                @Override
                public void requestSuccess(AirportStationListBean json) {
                    // This endpoint reports success as code 1, not 200. Other codes show nothing.
                    if (1 == (json.getCode())) {
                        final List<String> bookList = json.getData();
                        // An empty list shows a "no airport" message instead of opening the
                        // picker.
                        if (bookList.size() > 0) {
                            OptionsPickerView alertDialog =
                                    new OptionsPickerView.Builder(GoAirPlaneActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            //返回的分别是三个级别的选中位置
                                            String tx = bookList.get(options1);
                                            // Only the first picker level is used. options1
                                            // indexes bookList directly; for example, index 2
                                            // writes the third airport name.
                                            tvAirPlane.setText(tx);
                                        }
                                    })
                                            .setTitleText(tvAirPlane.getHint().toString())
                                            .setDividerColor(getResources().getColor(R.color.gray_cfcfcf))
                                            .setCancelColor(getResources().getColor(R.color._888888))
                                            .setSubmitColor(getResources().getColor(R.color.pink_color))
                                            .setTextColorCenter(getResources().getColor(R.color.pink_color))
                                            .setContentTextSize(20)
                                            .build();

                            // setSelectOptions is called without arguments after setPicker, before
                            // the picker is shown.
                            alertDialog.setPicker(bookList);
                            alertDialog.setSelectOptions();
                            alertDialog.show();

                        } else {
                            ToastUtils.showToast(App.context, "无机场选择");
                        }

                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // Request errors show the error text that was passed in.
                    ToastUtils.showToast(App.context, errorMsg);
                }
            });
        } else {
            ToastUtils.showToast(App.context, "请检查网络链接！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
