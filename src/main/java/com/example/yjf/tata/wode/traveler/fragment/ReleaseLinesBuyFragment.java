/*
 * Purchase-notes page of the route form: a single text box whose full contents are copied into the
 * activity's shared bean on every edit, through the base class's watch helper.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.traveler.activity.ReleaseLinesActivity;

/**
 * 发布路线：购买须知。输入的内容写进 ReleaseLinesActivity.gsonBean，发布时一起提交。
 */
public class ReleaseLinesBuyFragment extends ReleaseLinesPageFragment {

    @BindView(R.id.tvTripContent)
    EditText tvTripContent;

    public ReleaseLinesBuyFragment() {
        // Required empty public constructor
    }

    public static ReleaseLinesBuyFragment newInstance(String param1, String param2) {
        return withArgs(new ReleaseLinesBuyFragment(), param1, param2);
    }

    @Override
    protected View setInitView() {
        View view = inflateAndBind(R.layout.fragment_release_lines_buy);
        // Must come after inflateAndBind, since tvTripContent is only bound there. Each change
        // replaces buyContent with the whole current text.
        watch(tvTripContent, new Setter() {
            @Override
            public void set(ReleaseLinesActivity.ListBean bean, String value) {
                bean.setBuyContent(value);
            }
        });
        return view;
    }
}
