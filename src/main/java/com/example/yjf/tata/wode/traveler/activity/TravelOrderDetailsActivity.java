/*
 * Shows the details of a travel order. The "type" extra, read once in initView, sets which mode
 * the screen is in. In "dingdandating" mode only btn_sheji stays visible, labelled as accepting
 * the order; in any other mode both buttons show and btn_sheji offers a design plan. Both buttons
 * lead to the same click branch, which only acts in "dingdandating" mode. It shows a confirm
 * dialog and then a success dialog that lets the user contact the customer or close the screen.
 */
package com.example.yjf.tata.wode.traveler.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.pop.ContactTravelPhotographerActionUtils;
import com.example.yjf.tata.utils.DialogNewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;

/**
 * 出游订单详情
 */
public class TravelOrderDetailsActivity extends BaseActivity {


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
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_head)
    CustomShapeImageView civHead;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.fabu_time)
    TextView fabuTime;
    @BindView(R.id.look_num)
    TextView lookNum;
    @BindView(R.id.linearLayout6)
    LinearLayout linearLayout6;
    @BindView(R.id.start_place)
    TextView startPlace;
    @BindView(R.id.end_place)
    TextView endPlace;
    @BindView(R.id.people_num)
    TextView peopleNum;
    @BindView(R.id.go_time)
    TextView goTime;
    @BindView(R.id.back_time)
    TextView backTime;
    @BindView(R.id.renjun)
    TextView renjun;
    @BindView(R.id.go_type)
    TextView goType;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.shadowLayout2)
    ShadowLayout shadowLayout2;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.btn_sheji)
    TextView btn_sheji;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Is null when the starting Intent carries no "type" extra. That case takes the else-branch in
     * initView and makes the click branch do nothing.
     */
    private String type;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("详情");
        type = getIntent().getStringExtra("type");
        // Putting the constant first makes this comparison null-safe.
        if ("dingdandating".equals(type)) {
            btn_sheji.setText("接单");
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn_sheji.setText("设计方案");
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_travel_order_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * The switch has no default, so a listed id without its own case, such as tvRemark, does
     * nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.btn, R.id.btn_sheji, R.id.tvRemark})
    public void onClick(View view) {
        switch (view.getId()) {
            // btn_sheji falls through to btn, so both buttons share one branch. Outside
            // "dingdandating" mode that branch does nothing.
            case R.id.btn_sheji:
            case R.id.btn:
                if ("dingdandating".equals(type)) {
                    new DialogNewUtils.Builder(TravelOrderDetailsActivity.this, false,
                            false,
                            "你是否要接这个旅行订单?",
                            "接单",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The success dialog is built inside the first dialog's
                                    // confirm callback and shown before the first dialog is
                                    // dismissed on the line below.
                                    new DialogNewUtils.Builder(TravelOrderDetailsActivity.this, false,
                                            false,
                                            "接单成功",
                                            "联系客户",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Opens the contact action from this activity, using
                                                    // the button text "联系客户".
                                                    ContactTravelPhotographerActionUtils.show(TravelOrderDetailsActivity.this, "", "123", "联系客户");
                                                    dialog.dismiss();
                                                }
                                            }, "返回",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The "返回" button closes this screen as well as the
                                                    // dialog.
                                                    finish();
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create(R.mipmap.icon_jiedan_ok)
                                            .show();
                                    dialog.dismiss();
                                }
                            }, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create(0)
                            .show();
                }
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
