/*
 * Shows the user's wallet: four balance figures and entry rows for coupons, withdrawal, bank card
 * binding, bills and a FAQ web page. onResume calls getData each time the screen becomes visible,
 * so returning from another wallet screen reloads the figures. getData posts the stored user id.
 * When the response code is 200 and content is present, it writes the current balance, yq_money,
 * coin and yjq values into their text views. onClick, wired through @OnClick, sends each tapped
 * row to its target screen.
 */
package com.example.yjf.tata.wode.qianbao;

import android.content.Intent;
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
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.NewWalletBean;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

//账户详情界面（我的钱包）
public class WdQianBaoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.ll_dizhi_gl)
    LinearLayout llDizhiGl;
    @BindView(R.id.llTiXian)
    LinearLayout llTiXian;
    @BindView(R.id.ll_changjian)
    LinearLayout llChangjian;
    @BindView(R.id.ll_diannaoduan)
    LinearLayout llDiannaoduan;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.tv_tx_number)
    TextView tvTxNumber;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka;
    @BindView(R.id.llZhangDan)
    LinearLayout llZhangDan;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_tixian)
    ImageView ivTixian;
    @BindView(R.id.tv_shouyi_num)
    TextView tvShouyiNum;
    @BindView(R.id.tv_yq_money)
    TextView tvYqMoney;
    @BindView(R.id.tv_you_num)
    TextView tvYouNum;
    @BindView(R.id.tv_kq_num)
    TextView tvKqNum;

    @Override
    protected void initView() {
        // Must run before the title bar and text fields are used; getData's callback writes into
        // views bound here.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("我的钱包");
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        // No progress dialog is shown here; the fields simply update whenever the response
        // arrives.
        HttpUtils.postHttpMessage("http://api.sample-service.example:99/api/Uservip/index", map, NewWalletBean.class, new RequestCallBack<NewWalletBean>() {
            @Override
            public void requestSuccess(NewWalletBean json) {
                // This endpoint signals success with 200 and carries its data in content, unlike
                // the code 1 checks on the other wallet screens.
                if (200 == json.getCode()) {
                    NewWalletBean.ContentBean content = json.getContent();
                    if (content != null) {
                        // If a value is numeric, appending an empty string keeps setText from
                        // treating it as a resource id.
                        tvShouyiNum.setText(content.getCurrent_balance() + "");
                        tvYqMoney.setText(content.getYq_money() + "");
                        tvYouNum.setText(content.getCoin() + "");
                        tvKqNum.setText(content.getYjq() + "");
                    }
                }
            }

            // Failures are ignored, leaving whatever values were shown before.
            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up balance changes made on screens opened from this one,
        // such as withdrawal.
        getData();
    }

    @Override
    protected int initContentView() {
        return R.layout.wd_qianbao_activity;
    }

    @OnClick({R.id.ll_common_back,
            R.id.llCardCoupons,
            R.id.llTiXian,
            R.id.llZhangDan,
            R.id.ll_changjian,
            R.id.ll_yinhangka})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.llCardCoupons:
                openActivity(CardCouponsListActivity.class);
                break;
            case R.id.llTiXian:
                openActivity(WdTiXianActivity.class);
                break;
            case R.id.ll_yinhangka:
                startActivity(new Intent(this, BangDingYhkActivity.class));
                break;
            case R.id.llZhangDan:
                openActivity(WdZhangDanActivity.class);
                break;
            case R.id.ll_changjian:
                // Passes the page address under the url extra and a label under type for
                // CommonWebActivity to read.
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("url", "http://web.sample-portal.example:89/wap/agreement/problem");
                intent.putExtra("type", "常见问题");
                startActivity(intent);
                break;
        }
    }
}
