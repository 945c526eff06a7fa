/*
 * Loads one user's profile from a server and shows it: an id number with a copy action, a
 * two-column grid of labelled attributes, a signature text and two tag lists. onCreateView wraps
 * the scroll view in a LoadingLayout in its loading state, sets up InfoAdapter, and then calls
 * getDataFromNet, which posts the user id from the arguments. A response with code 200 switches to
 * content, rebuilds the grid from the non-empty fields and fills the signature and tags. Any other
 * code, or a request error, shows the error view, whose retry calls getDataFromNet again.
 */
package com.example.yjf.tata.wode.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.NewUserInfoBean;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UserDetailsInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserDetailsInfoFragment extends Fragment {
    /**
     * Key under which newInstance stores the user id that getDataFromNet sends as user_id.
     */
    private static final String ARG_FABU_USER_ID = "fabu_user_id";
    private static final String ARG_PARAM2 = "param2";

    private String mfabu_user_id;
    private String mParam2;
    /**
     * Wraps nestedScrollView so the screen can switch between loading, content and error states.
     */
    private LoadingLayout wrap;
    /**
     * Set by each successful response and read by the copy click. It is null until the first
     * success.
     */
    private String tt_number;
    private InfoAdapter infoAdapter;
    @BindView(R.id.labels_hobbies)
    LabelsView labelsHobbies;
    @BindView(R.id.tv_copy_tata_number)
    TextView tvCopyTataNumber;
    @BindView(R.id.info_recycler)
    RecyclerView infoRecycler;
    @BindView(R.id.labels_geren)
    LabelsView labelsGeren;
    @BindView(R.id.labels_place)
    LabelsView labelsPlace;
    @BindView(R.id.labels_travel_places)
    LabelsView labelsTravelPlaces;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.ll_qianming)
    LinearLayout llQianming;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_tt_number)
    TextView tvTtNumber;

    public UserDetailsInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UserDetailsInfoFragment.
     */
    public static UserDetailsInfoFragment newInstance(String fabu_user_id, String param2) {
        UserDetailsInfoFragment fragment = new UserDetailsInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FABU_USER_ID, fabu_user_id);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mfabu_user_id = getArguments().getString(ARG_FABU_USER_ID);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_details_info, container, false);
        ButterKnife.bind(this, view);
        //加载
        wrap = LoadingLayout.wrap(nestedScrollView);
        wrap.showLoading();
        // Retry returns to the loading state before asking again, so a second failure lands on
        // showError once more.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        infoAdapter = new InfoAdapter(R.layout.item_info_user_details);
        // Two columns, so the attribute cells fill each row left to right, two per row.
        infoRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        infoRecycler.setAdapter(infoAdapter);

        getDataFromNet();
        return view;
    }

    /**
     * Bound to both ids, but only the copy id has a case, so a tap on tv_tt_number does nothing.
     */
    @OnClick({R.id.tv_tt_number, R.id.tv_copy_tata_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_tata_number:
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("", tt_number+""));
                showToastShort("已复制");
                break;
        }
    }

    /**
     * 文本的设置 短时间 一句话
     */
    private void showToastShort(String msg) {
        ToastUtils.show(msg);
    }


    /**
     * Sends user_id in a form map and parses the reply into NewUserInfoBean. Both callbacks update
     * views and the loading state directly.
     */
    private void getDataFromNet() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", mfabu_user_id);

        HttpUtils.postHttpMessage("http://api.service.example:99/api/userinfo/user_info", map, NewUserInfoBean.class, new RequestCallBack<NewUserInfoBean>() {
            @Override
            public void requestSuccess(NewUserInfoBean json) {
                // Only code 200 counts as success. Any other code shows the error view along with
                // the server's msg.
                if (json.getCode() == 200) {
                    NewUserInfoBean.ContentBean content = json.getContent();
                    // Emptying the adapter's list before the addData calls below keeps a retry
                    // from appending a second copy of the rows.
                    infoAdapter.getData().clear();
                    wrap.showContent();

                    //沓沓号
                    tt_number= content.getTt_number();
                    tvTtNumber.setText("沓沓号: " + content.getTt_number());

                    TextUtils.isEmpty(content.getAge());
                    // Each attribute is added only when it is non-empty, so the grid holds zero to
                    // nine cells in this fixed order. For example, with only height and city set
                    // there are two cells, height first.
                    if (!TextUtils.isEmpty(content.getHeight())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.shengao_user_info, "身高：" + content.getHeight()));
                    }
                    if (!TextUtils.isEmpty(content.getWeight())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.tizhong_user_info, "体重：" + content.getWeight()));
                    }
                    if (!TextUtils.isEmpty(content.getConstellation())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.xingzuo_user_info, "星座：" + content.getConstellation()));
                    }
                    if (!TextUtils.isEmpty(content.getSingle())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.qinggan_user_info, "情感：" + content.getSingle()));
                    }
                    if (!TextUtils.isEmpty(content.getSchool())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.xueli_user_info, "学历：" + content.getSchool()));
                    }
                    if (!TextUtils.isEmpty(content.getIndustry())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.zhiye_user_info, "职业：" + content.getIndustry()));
                    }
                    if (!TextUtils.isEmpty(content.getCar())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.zuojia_user_info, "座驾：" + content.getCar()));
                    }
                    if (!TextUtils.isEmpty(content.getArea_name())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.chengshi_user_info, "城市：" + content.getArea_name()));
                    }
                    if (!TextUtils.isEmpty(content.getHomes())) {
                        infoAdapter.addData(new InfoBean(R.mipmap.jiaxiang_user_info, "家乡：" + content.getHomes()));
                    }

                    //签名
                    if (!TextUtils.isEmpty(content.getIntroduce())) {
                        tvQianming.setText(content.getIntroduce());
                    } else {
                        tvQianming.setText("无");
                    }

                    // Comma-separated values become one label each, so a,b,c gives three labels.
                    // split drops trailing empty strings, so a trailing comma adds no label, but
                    // a,,b keeps an empty middle label.
                    if (!TextUtils.isEmpty(content.getPlaces_to_go())) {
                        // Arrays.asList returns a fixed-size view of the array, so the values are
                        // copied into an ordinary ArrayList before being passed to setLabels.
                        List<String> placesList = Arrays.asList(content.getPlaces_to_go().split(","));
                        ArrayList<String> newplaces = new ArrayList<>();
                        newplaces.addAll(placesList);
                        labelsPlace.setLabels(newplaces);
                    }

                    // Splits the personality tags into labelsGeren by the same comma rule.
                    if (!TextUtils.isEmpty(content.getPersonality_tag())) {
                        List<String> tagList = Arrays.asList(content.getPersonality_tag().split(","));
                        ArrayList<String> newtags = new ArrayList<>();
                        newtags.addAll(tagList);
                        labelsGeren.setLabels(newtags);
                    }

                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Reached when the request fails before a code is read. errorMsg and errorType are
                // not shown; the user sees a fixed server-error toast.
                wrap.showError();
                showToastShort("服务器内部错误");
            }
        });
    }

    //data数据
    class InfoBean {
        /**
         * Pairs a mipmap resource id with its already formatted label, one object per grid cell.
         */
        private int imageRes;
        private String text;

        public InfoBean(int imageRes, String text) {
            this.imageRes = imageRes;
            this.text = text;
        }

        public int getImageRes() {
            return imageRes;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    //adapter
    class InfoAdapter extends BaseQuickAdapter<InfoBean, BaseViewHolder> {

        public InfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoBean item) {
            helper.setText(R.id.tv_info, item.getText());
            helper.setImageResource(R.id.image, item.getImageRes());

        }
    }

}
