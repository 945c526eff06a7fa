/*
 * Cost page of the route form: two text boxes, a cost description and an amount, each mirrored
 * into its own field of the activity's shared bean whenever its text changes.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.traveler.activity.ReleaseLinesActivity;

/**
 * 发布路线：费用明细。输入的内容写进 ReleaseLinesActivity.gsonBean，发布时一起提交。
 */
public class ReleaseLinesCostFragment extends ReleaseLinesPageFragment {

    @BindView(R.id.tvTripContent)
    EditText tvTripContent;
    @BindView(R.id.tvTripMoney)
    EditText tvTripMoney;

    public ReleaseLinesCostFragment() {
        // Required empty public constructor
    }

    public static ReleaseLinesCostFragment newInstance(String param1, String param2) {
        return withArgs(new ReleaseLinesCostFragment(), param1, param2);
    }

    @Override
    protected View setInitView() {
        View view = inflateAndBind(R.layout.fragment_release_lines_cost);
        // Watchers are added only after binding, because both EditText fields are null before
        // inflateAndBind.
        watch(tvTripContent, new Setter() {
            @Override
            public void set(ReleaseLinesActivity.ListBean bean, String value) {
                bean.setCostContent(value);
            }
        });
        // The amount goes in as raw text: an empty box sets an empty string, and nothing here
        // checks that it is a number.
        watch(tvTripMoney, new Setter() {
            @Override
            public void set(ReleaseLinesActivity.ListBean bean, String value) {
                bean.setCostMoney(value);
            }
        });
        return view;
    }
}
