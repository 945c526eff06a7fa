/*
 * Shows the detail of one rescue request, chosen by an id passed in the intent. getDataFromNet
 * posts that id and, on code 1, fills the avatar, texts, image list, optional price block and sex
 * badge from the response. It keeps the response in jsonData, which the dial button and avatar
 * click read later. It relies on id having been set in initView and on loadingLayout having been
 * created in initData.
 */
package com.example.yjf.tata.wode.rescue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.rescue.adapter.RescueImgListAdapter;
import com.example.yjf.tata.wode.rescue.bean.RescueDetailBean;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RescueContentActivity extends BaseActivity {

    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_head_image)
    CustomShapeImageView civHeadImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.icon_iv_sex)
    ImageView iconIvSex;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexBg;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.layout_youchang)
    LinearLayout layoutYouchang;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.btCall)
    Button btCall;

    private RescueImgListAdapter rescueListAdapter;

    private String id;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come forward and closes the
     * activities above it.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, RescueContentActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    private LoadingLayout loadingLayout;

    /**
     * Stays null until a response with code 1 arrives; the click handlers dereference it.
     */
    private RescueDetailBean.DataBean jsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rescue_content;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        // Each adapter item is one image URL string, split from the comma-separated img field.
        rescueListAdapter = new RescueImgListAdapter(R.layout.item_img2_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        recyclerView.setAdapter(rescueListAdapter);
        tvTitle.setText("救援详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Wrapping the content view lets loading, error and content states replace it in place.
        // Retry shows the spinner again and repeats the same request with the same id.
        loadingLayout = LoadingLayout.wrap(content);
        loadingLayout.showLoading();
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                getDataFromNet();
            }
        });

        getDataFromNet();
    }

    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        HttpUtils.postHttpMessage("http://api.app-server.example:99/api/Rescue/info_rescue", map, RescueDetailBean.class, new RequestCallBack<RescueDetailBean>() {
            @Override
            public void requestSuccess(RescueDetailBean json) {

                // Only code 1 is treated as success; any other code switches to the error state
                // with retry.
                if (json.getCode() == 1) {
                    loadingLayout.showContent();

                    jsonData = json.getData();

                    Glide.with(RescueContentActivity.this).load(jsonData.getHead_img()).into(civHeadImage);
                    tvNickname.setText(jsonData.getNick_name());
                    tvSendTime.setText(jsonData.getSys_time());
                    tvContent.setText(jsonData.getTitle());
                    tvAge.setText(jsonData.getAge());
                    tvLocation.setText(jsonData.getAddress());
                    tvReason.setText(jsonData.getInfomation());

                    if (!TextUtils.isEmpty(jsonData.getImg())) {
                        // img holds URLs separated by commas, so "a.jpg,b.jpg" yields two rows.
                        // When img is empty the adapter is left unchanged.
                        rescueListAdapter.setNewData(Arrays.asList(jsonData.getImg().split(",")));

                    }

                    //单围为0，则不显示
                    if (BigDecimalUtils.compare("0", jsonData.getPrice()) == 0) {
                        layoutYouchang.setVisibility(View.GONE);
                    } else {
                        // Reached when the price does not compare equal to zero. An empty price
                        // still hides the block; otherwise "15.5" shows as "¥15.5".
                        if (TextUtils.isEmpty(jsonData.getPrice())) {
                            layoutYouchang.setVisibility(View.GONE);

                        } else {
                            layoutYouchang.setVisibility(View.VISIBLE);
                            tvPrice.setText("¥" + jsonData.getPrice());
                        }
                    }

                    // Matching is exact on the two values. Any other value hides the icon but
                    // leaves llSexBg with whatever background it already had.
                    if ("男".equals(jsonData.getSex())) {
                        iconIvSex.setImageResource(R.mipmap.pic_nanhai);
                        iconIvSex.setVisibility(View.VISIBLE);
                        llSexBg.setBackgroundResource(R.drawable.dongtai_sex_bg_nan);

                    } else if ("女".equals(jsonData.getSex())) {
                        llSexBg.setBackgroundResource(R.drawable.dongtai_sex_bg_nv);
                        iconIvSex.setImageResource(R.mipmap.pic_nvhai);
                        iconIvSex.setVisibility(View.VISIBLE);
                    } else {
                        iconIvSex.setVisibility(View.GONE);
                    }
                } else {
                    loadingLayout.showError();

                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Transport or parse failures show the same error state as a non-1 code, so retry
                // covers both.
                loadingLayout.showError();

            }
        });


    }

    @OnClick({R.id.ll_common_back, R.id.civ_head_image, R.id.btCall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btCall:

                // The dialog asks for confirmation first. ACTION_DIAL only opens the dialer with
                // the number filled in, so no call-placing permission is needed.
                new DialogNewUtils.Builder(this, false, false, "您是否拨打电话？？", "拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("tel:" + jsonData.getUser_phone());
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        dialog.dismiss();

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(0).show();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.civ_head_image:
                // user_id is turned into a String by concatenation before being handed to the
                // profile screen.
                UserDetailsActivity.goTo(this, "" + jsonData.getUser_id());
                break;
        }
    }
}
