/*
 * Shows the profile screen of a drawn note, themed from the same "type" extra that
 * GetOnePaperActivity passes on. "1" uses the boy-box colour for the title bar, the root and the
 * tv_chakan text; any other value uses the girl-box colour. initData fills a three-column grid
 * with three placeholder entries through ImgAdapter, whose convert sets nothing, so each cell
 * shows the item layout as inflated. The back area finishes the screen.
 */
package com.example.yjf.tata.faxian.activity.makefriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class LookAtPaperActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.head)
    CustomShapeImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_chakan)
    TextView tvChaKan;
    @BindView(R.id.look_more)
    ShadowLayout lookMore;

    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_look_at_paper;
    }


    @Override
    protected void initView() {
        // bind(this) searches the activity's window, so it needs the content view to be set
        // already, and it must come before the theming, which uses bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .init();
        // A missing or non-"1" value falls through to the girl-box colours.
        type = getIntent().getExtras().getString("type");
        if ("1".equals(type)) {
            rlTitle.setBackgroundColor(getResources().getColor(R.color.boy_box));
            llRoot.setBackgroundColor(getResources().getColor(R.color.boy_box));
            tvChaKan.setTextColor(getResources().getColor(R.color.boy_box));
        } else {
            tvChaKan.setTextColor(getResources().getColor(R.color.girl_box));
            rlTitle.setBackgroundColor(getResources().getColor(R.color.girl_box));
            llRoot.setBackgroundColor(getResources().getColor(R.color.girl_box));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ImgAdapter adapter = new ImgAdapter(R.layout.item_paper_info);
        // Three columns, with a 4dp gap turned into pixels for the device. The false flag leaves
        // no spacing on the outer edges, so three items fill exactly one row.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(this, 4), false));
        recycler.setAdapter(adapter);
        // Three identical placeholder strings give one full row; their value is never read,
        // because convert binds nothing.
        adapter.addData("1");
        adapter.addData("1");
        adapter.addData("1");
    }

    /**
     * Adapter over plain strings, with each cell built from item_paper_info.
     */
    class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImgAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }

    @OnClick({R.id.ll_common_back, R.id.tv_chakan, R.id.look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back area closes this screen, returning to the previous one on the stack.
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_chakan:

                break;
        }
    }
}
