/*
 * Centered notice dialog showing a title and a list of text lines. setData must be called before
 * it shows; initData puts the title into textView68 and each string of content into its own row of
 * the RecyclerView. onStart makes the dialog ignore both outside taps and the back key, so the two
 * bound views handled in onClick are the only way to close it.
 */
package com.example.yjf.tata.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;
import com.lihang.ShadowLayout;

import java.util.List;

public class GongGaoDialog extends BaseCenterDialogFragment {
    @BindView(R.id.textView68)
    TextView textView68;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.nestedScrollView3)
    NestedScrollView nestedScrollView3;
    @BindView(R.id.shadowLayout12)
    ShadowLayout shadowLayout12;
    @BindView(R.id.imageView19)
    ImageView imageView19;
    String title;
    List<String> content;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Done in onStart, when getDialog() exists; setCancelable(false) also stops the back key
        // from closing it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    @Override
    protected void initData() {
        textView68.setText(title);
        GongGaoAdapter gongGaoAdapter = new GongGaoAdapter(R.layout.item_gonggao);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(gongGaoAdapter);
        // Each string becomes one row, bound to tv_rule by GongGaoAdapter.convert.
        gongGaoAdapter.setNewData(content);


    }

    /**
     * Only stores the values; initData reads them once, so call this before showing.
     */
    public void setData(String title, List<String> content) {

        this.title = title;
        this.content = content;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_gong_gao;
    }

    @OnClick({R.id.shadowLayout12, R.id.imageView19})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both views fall through to the same dismiss.
            case R.id.shadowLayout12:
            case R.id.imageView19:
                dismiss();
                break;
        }
    }

    class GongGaoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GongGaoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_rule, item);
        }
    }

}
