/*
 * Base for the route-form pages. It packs the two creation arguments into a bundle, inflates and
 * binds each page's layout, and turns each watched EditText into a one-way copy into the host
 * activity's gsonBean. Subclasses call inflateAndBind first and then watch, passing a Setter that
 * picks the bean field.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.wode.traveler.activity.ReleaseLinesActivity;

/**
 * 发布路线的一页（路线信息、费用明细、购买须知）：输入的内容写进 ReleaseLinesActivity.gsonBean，发布时一起提交。
 */
public abstract class ReleaseLinesPageFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Generic so that each subclass's newInstance gets its own type back without a cast; the same
     * fragment instance is returned.
     */
    static <T extends ReleaseLinesPageFragment> T withArgs(T fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载布局并绑定 @BindView 字段
     */
    View inflateAndBind(int layoutId) {
        // Inflated without a parent, so layout parameters on the root of the layout file are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 输入变化时把文本交给 setter
     */
    void watch(EditText editText, final Setter setter) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getActivity() is null before attach and after detach, and instanceof is false
                // for null. Such edits, and edits under any other host, are therefore dropped
                // instead of failing.
                if (getActivity() instanceof ReleaseLinesActivity) {
                    setter.set(((ReleaseLinesActivity) getActivity()).gsonBean, s.toString());
                }
            }
        });
    }

    interface Setter {
        void set(ReleaseLinesActivity.ListBean bean, String value);
    }
}
