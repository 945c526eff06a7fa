/*
 * Route-info page of the form. It inflates and binds the layout, gives both image grids a
 * three-column layout and hides the delete hint. It then mirrors the title, label and description
 * boxes into the activity's shared bean as the user types. Each box writes to its own bean field,
 * so the three watchers do not interfere with one another.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.traveler.activity.ReleaseLinesActivity;

/**
 * 发布路线：路线信息（标题、标签、简介、照片）。输入的内容写进 ReleaseLinesActivity.gsonBean，发布时一起提交。
 */
public class ReleaseLinesInfoFragment extends ReleaseLinesPageFragment {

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

    public ReleaseLinesInfoFragment() {
        // Required empty public constructor
    }

    public static ReleaseLinesInfoFragment newInstance(String param1, String param2) {
        return withArgs(new ReleaseLinesInfoFragment(), param1, param2);
    }

    @Override
    protected View setInitView() {
        View view = inflateAndBind(R.layout.fragment_release_lines_info);
        // Both image lists show three items per row; a RecyclerView lays out nothing until it has
        // a layout manager.
        recyclerBanner.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The delete hint starts hidden on this page, and nothing here shows it again.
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
                // Label text is stored as typed; it is not split into separate tags here.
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
}
