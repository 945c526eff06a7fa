/*
 * Shows one tourist guide's profile from fixed data. setInitView inflates the layout, binds the
 * annotated view fields, then calls initData, which puts a set text into the expandable
 * description and a set list of place names into the label view. Only those two views are written,
 * so sex, age and the other bound text views keep whatever the layout defines. No request is made,
 * and lazyLoad does nothing.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.new_home.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class TouristGuideInfoTaInfoFragment extends BaseFragment {


    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.jibie)
    TextView jibie;
    @BindView(R.id.haoping)
    TextView haoping;
    @BindView(R.id.yuzhong)
    TextView yuzhong;
    @BindView(R.id.youxiaoqi)
    TextView youxiaoqi;
    @BindView(R.id.suozaijigou)
    TextView suozaijigou;
    @BindView(R.id.etv_shanchang)
    ExpandableTextView etvShanchang;
    @BindView(R.id.labels_place)
    LabelsView labelsPlace;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public TouristGuideInfoTaInfoFragment() {
    }


    /**
     * Arguments travel in a Bundle so that, if Android recreates the fragment through the empty
     * constructor, onCreate can still read them back.
     */
    public static TouristGuideInfoTaInfoFragment newInstance(String param1, String param2) {
        TouristGuideInfoTaInfoFragment fragment = new TouristGuideInfoTaInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View setInitView() {
        View view = View.inflate(getContext(), R.layout.fragment_tourist_guide_info, null);
        // Binding has to come before initData, since the views it writes stay null until then.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        etvShanchang.setContent("擅长国内各大城市，东南亚自助游，喜欢海岛，探索未知海洋世界，常年居住三亚，每个假期都倍感珍惜，善于做计划，根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍根据突发事件调整计划或个人介绍…");
        // The label view receives six names and shows them in the order they are added.
        List<String> list = new ArrayList<>();
        list.add("北京");
        list.add("上海");
        list.add("大连");
        list.add("哈尔滨");
        list.add("西藏");
        list.add("沈阳");
        labelsPlace.setLabels(list);

    }


    @Override
    protected void lazyLoad() {

    }

}
