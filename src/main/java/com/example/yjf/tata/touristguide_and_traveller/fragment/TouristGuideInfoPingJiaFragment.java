/*
 * Shows a guide-evaluation screen: four summary TextViews and a vertical list of review rows.
 * setInitView binds the views, attaches MyAdapter and adds eight identical "1" entries. The
 * adapter ignores each entry and writes fixed texts into every row.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.view.CustomShapeImageView;

/**
 * Built on BaseFragment, with setInitView supplying the root view and lazyLoad left empty.
 */
public class TouristGuideInfoPingJiaFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both arguments are only read into these fields in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The four summary TextViews are bound here, but no code in this class writes to them.
     */
    @BindView(R.id.haopinglv)
    TextView haopinglv;
    @BindView(R.id.taidu_jijidu)
    TextView taiduJijidu;
    @BindView(R.id.anpai_helidu)
    TextView anpaiHelidu;
    @BindView(R.id.xuqiu_pipeidu)
    TextView xuqiuPipeidu;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    public static TouristGuideInfoPingJiaFragment newInstance(String param1, String param2) {
        TouristGuideInfoPingJiaFragment fragment = new TouristGuideInfoPingJiaFragment();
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
    protected void lazyLoad() {

    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tourist_ping_jia, null);

        // Must run before recycler is used below; the field stays null until binding.
        ButterKnife.bind(this, view);

        MyAdapter myAdapter = new MyAdapter(R.layout.item_tourist_guide_pingjia);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(myAdapter);

        // Eight additions give eight rows, each laid out from item_tourist_guide_pingjia.
        myAdapter.addData("1");
        myAdapter.addData("1");
        myAdapter.addData("1");
        myAdapter.addData("1");
        myAdapter.addData("1");
        myAdapter.addData("1");
        myAdapter.addData("1");
        myAdapter.addData("1");




        return view;
    }

    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            CustomShapeImageView imageView = helper.getView(R.id.civ_head);

            // The same fixed nickname, time and content texts are written into every row, whatever
            // the item value is.
            helper.setText(R.id.nickname, "昵称");
            helper. setText(R.id.time, "时间");
            helper. setText(R.id.content, "内容");
        }
        }
}
