/*
 * Shows the user's QR code page: the avatar, nickname and VIP badge come from stored preferences,
 * and a 1500×1500 QR bitmap is built from a download link carrying the stored tt_num_er_code.
 * Tapping save asks for storage permissions through PermissionX, and only when all are granted is
 * the bitmap handed to DonwloadSaveImgNew. The back button reaches onClick through the view
 * binding.
 */
package com.example.yjf.tata.wode;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;

public class MyErCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView and null until then, so initData needs binding to
     * have run first.
     */
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.er_code)
    ImageView erCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_er_code;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(MyErCodeActivity.this, view);
        //沉浸式
        ImmersionBar.with(MyErCodeActivity.this).titleBar(rlTitle).statusBarDarkFont(true).init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("我的二维码");

        // With no stored avatar, the layout's default image stays.
        String head_img = PrefUtils.getString(App.context, "head_img", "");
        if (!TextUtils.isEmpty(head_img)) {
            Glide.with(App.context).load(head_img).into(cvHead);
        }
        String nick_name = PrefUtils.getParameter("nick_name");
        tvName.setText(nick_name);

        // "1" hides the badge and "2" shows it; any other value keeps the layout's visibility.
        String er_code_isvip = PrefUtils.getParameter("er_code_isvip");
        if (!TextUtils.isEmpty(er_code_isvip)) {
            if ("1".equals(er_code_isvip)) {//不是皇冠会员
                ivVip.setVisibility(View.GONE);
            } else if ("2".equals(er_code_isvip)) {//是皇冠会员
                ivVip.setVisibility(View.VISIBLE);
            }
        }

        String tt_num_er_code = PrefUtils.getParameter("tt_num_er_code");
        //生成二维码
        final Bitmap erCodeBitmap = AppUtils.createQRCode("http://download.example/downloads/index/index?ta_id=" + tt_num_er_code + "&ercode_jiahaoyou" + tt_num_er_code, 1500, 1500, null);
        erCode.setImageBitmap(erCodeBitmap);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionX.init(MyErCodeActivity.this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "保存图片需要获取媒体和文件权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            // If any permission is refused, nothing is saved.
                            if (allGranted) {
                                //保存图片
                                DonwloadSaveImgNew.donwloadImgBitmap(MyErCodeActivity.this, erCodeBitmap);
                            }
                        });


            }
        });
    }

    /**
     * The binding class calls this for ll_common_back clicks; finish closes the page.
     */
    @OnClick(R.id.ll_common_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
