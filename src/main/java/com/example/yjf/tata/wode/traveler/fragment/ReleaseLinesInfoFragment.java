package com.example.yjf.tata.wode.traveler.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.wode.traveler.activity.ReleaseLinesActivity;

/**
 * 发布路线：路线信息（标题、标签、简介、照片）。输入的内容写进 ReleaseLinesActivity.gsonBean，发布时一起提交。
 */
public class ReleaseLinesInfoFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recycler_banner)
    RecyclerView recyclerBanner;
    @BindView(R.id.tvTripName)
    EditText tvTripName;
    @BindView(R.id.tvTripLabel)
    EditText tvTripLabel;
    @BindView(R.id.tvTripContent)
    EditText tvTripContent;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;

    private String mParam1;
    private String mParam2;

    public ReleaseLinesInfoFragment() {
        // Required empty public constructor
    }

    public static ReleaseLinesInfoFragment newInstance(String param1, String param2) {
        ReleaseLinesInfoFragment fragment = new ReleaseLinesInfoFragment();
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_release_lines_info, null);
        ButterKnife.bind(this, view);
        recyclerBanner.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tvDeleteText.setVisibility(View.GONE);
        watch(tvTripName, new Setter() {
            @Override
            public void set(ReleaseLinesActivity.ListBean bean, String value) {
                bean.setInfoTitle(value);
            }
        });
        watch(tvTripLabel, new Setter() {
            @Override
            public void set(ReleaseLinesActivity.ListBean bean, String value) {
                bean.setInfoLable(value);
            }
        });
        watch(tvTripContent, new Setter() {
            @Override
            public void set(ReleaseLinesActivity.ListBean bean, String value) {
                bean.setInfoContent(value);
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 输入变化时把文本交给 setter
     */
    private void watch(EditText editText, final Setter setter) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getActivity() instanceof ReleaseLinesActivity) {
                    setter.set(((ReleaseLinesActivity) getActivity()).gsonBean, s.toString());
                }
            }
        });
    }

    private interface Setter {
        void set(ReleaseLinesActivity.ListBean bean, String value);
    }
}
