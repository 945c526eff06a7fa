/*
 * Runs a QR scan screen and routes each scanned text to a target screen. initData reads the "type"
 * extra and passes it to a ZxingFragment placed in R.id.parent. Scan results come back as a
 * MyEvent with msg "search_scan" through EventBus; the activity registers for events in initView
 * and unregisters in onDestroy. onEvent checks the text for marker substrings first and falls back
 * on type only when no marker matches. Most branches finish the screen. The gallery button picks
 * one image, and onActivityResult hands its path to zxingview.toParse to decode it.
 */
package com.example.yjf.tata.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CusScanView;
import com.example.yjf.tata.chat.GoToTaYouXiangQing;
import com.example.yjf.tata.shouye.activity.HuiYuanTuanGouActivity;
import com.example.yjf.tata.shouye.activity.SaoMaYuYueListActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.MeSandboxFileEngine;
import com.example.yjf.tata.wode.bean.ShopOrderInfoBean;
import com.example.yjf.tata.wode.xiaodian.activity.GoodsSureOrderDetailsActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScanActivity extends BaseActivity {


    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.zxingview)
    CusScanView zxingview;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;


    /**
     * Opens the scan screen. type decides how onEvent routes both marker texts and plain texts.
     */
    public static void forward(Context context,String type) {
        context.startActivity(new Intent(context, ScanActivity.class).putExtra("type", type));
    }
    /**
     * Replaced in initData by the intent extra, which getStringExtra returns as null when the
     * extra is absent. onEvent compares it as "x".equals(type), so a null type falls to the final
     * else branches.
     */
    private String type = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same isRegistered guard as initView, so the screen only unregisters when it
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Must run before the bound TextViews below are used, because it fills every @BindView
        // field.
        ButterKnife.bind(this);

        tvWenxintishi.setText("相册");
        tvCommonTitle.setText("扫一扫");


        // Registration is what lets onEvent receive the "search_scan" events. The guard stops a
        // second registration on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void initData() {
        // The same type value goes to the fragment, so the scanner and this router work in one
        // mode.
        type = getIntent().getStringExtra("type");
        ZxingFragment fragment = new ZxingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        // Any fragment already in the R.id.parent container is swapped out for the new scanner.
        getSupportFragmentManager().beginTransaction().replace(R.id.parent, fragment).commit();

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_scan_new;
    }


    /**
     * Clicks reach this method through listeners set in ScanActivity_ViewBinding, and repeat
     * clicks are debounced there.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_wenxintishi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Request code 1, passed to forResult below, is the code onActivityResult checks.
            case R.id.tv_wenxintishi:
                // pick one image from the gallery and decode its QR code in onActivityResult
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .isPreviewImage(true)
                        .isPreviewVideo(false)
                        .isDisplayCamera(false)
                        .setSandboxFileEngine(new MeSandboxFileEngine())
                        .forResult(1);
        }
    }



    /**
     * Acts only when there is network. It closes the screen, stores tt_number under
     * "invite_tt_number" in preferences, and posts it in a MyEvent for other subscribers. Without
     * network it shows a toast and the screen stays open.
     */
    private void saomiao(final String tt_number){
        if (AppUtils.IsHaveInternet(App.context)) {
            finish();
            PrefUtils.putString(App.context,"invite_tt_number",tt_number);
            EventBus.getDefault().post(new MyEvent("获取会员信息支付", tt_number));
        } else {
            Toast.makeText(App.context, "请检查网络连接!", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Ignores any msg other than "search_scan" and ignores empty data. The markers are checked in
     * a fixed order: ercode_jiahaoyou, groupbuy_, huiyuan_, Sharetoearncommission_, SharePoster_,
     * ShareTravelPoster_. Text holding two markers takes the first branch that matches. type is
     * checked only after no marker matches, except inside the two marker branches that read it.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        final String text = event.getData();
        if (TextUtils.equals("search_scan", msg)) {
            Log.e("saomao_content", "" + text);
            if (!TextUtils.isEmpty(text)) {
                // flatText has its newlines removed, but rawParts is split from the raw text, so its
                // pieces keep any newline.
                String flatText = text.replace("\n", "");
                String[] rawParts = text.split("ercode_jiahaoyou");
                if (text.contains("ercode_jiahaoyou")) {
                    // For example, "xercode_jiahaoyou123\n" flattens to "xercode_jiahaoyou123", so
                    // parts[1] is "123". If the marker ends the text, split drops the trailing
                    // empty string, the length is 1, and a no-result toast shows instead.
                    if ("huiyuan".equals(type)) {
                        String[] parts = flatText.split("ercode_jiahaoyou");
                        if (parts.length > 1) {
                            saomiao(parts[1]);
                        } else {
                            ToastUtil.toastShortMessage("无结果");
                        }
                    } else if ("huiyuan1".equals(type)) {
                        // Passes the whole flattened text, marker included, as tt_number. With no
                        // network nothing happens and the screen stays open.
                        if (AppUtils.IsHaveInternet(App.context)) {
                            Intent intent = new Intent(App.context, HuiYuanZhongXinTwoActivity.class);
                            intent.putExtra("tt_number", flatText);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // The id comes from the raw split, so a trailing newline in the scan stays
                        // in rawParts[1].
                        if (rawParts.length > 1) {
                            GoToTaYouXiangQing.jump(rawParts[1], this);
                        } else {
                            ToastUtil.toastShortMessage("无结果");
                        }
                        finish();
                    }
                } else if (text.contains("groupbuy_")){
                    //拼团码
                    String[] parts = text.split("_");
                    // For example, "groupbuy_12_x_34" splits into [groupbuy, 12, x, 34], so 12 and
                    // 34 are passed. The indexes count from the start of the whole text, so an
                    // underscore before the marker shifts them.
                    if (parts.length > 3) {
                        HuiYuanTuanGouActivity.forward(ScanActivity.this,"",parts[1],parts[3]);
                    } else {
                        ToastUtil.toastShortMessage("无结果");
                    }
                    finish();
                }else if (text.contains("huiyuan_")){
                    //会员TT号码扫一扫
                    String[] parts = flatText.split("huiyuan_");
                    if ("huiyuan".equals(type)) {
                        if (parts.length > 1) {
                            saomiao(parts[1]);
                        } else {
                            ToastUtil.toastShortMessage("无结果");
                        }
                    } else if ("huiyuan1".equals(type)) {
                        if (AppUtils.IsHaveInternet(App.context)) {
                            Intent intent = new Intent(App.context, HuiYuanZhongXinTwoActivity.class);
                            intent.putExtra("tt_number", flatText);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        if (parts.length > 1) {
                            GoToTaYouXiangQing.jump(parts[1], this);
                        } else {
                            ToastUtil.toastShortMessage("无结果");
                        }
                        finish();
                    }
                } else if (text.contains("Sharetoearncommission_")) {//分享赚佣金二维码跳转
                    // Turning '&' into '=' makes keys and values alternate. For example,
                    // "a=1&b=2&c=3" gives [a,1,b,2,c,3], so [1]="1", [3]="2" and [5]="3". This
                    // branch splits the raw text, not flatText.
                    String[] parts = text.replace("&", "=").split("=");
                    if (parts.length > 5) {
                        // Values go out in reverse order: the third value (parts[5]), then the
                        // second (parts[3]), then the first (parts[1]).
                        YuYueTicketTimeSelectedActivity.forward(this, false, parts[5], parts[3], "", parts[1], 0);
                    } else {
                        ToastUtil.toastShortMessage("无结果");
                    }
                    finish();

                } else if (text.contains("SharePoster_")) {// 景点分享海报二维码
                    // With "k1=a&k2=b", the pieces are [k1, a, k2, b], so parts[3]="b" is passed
                    // first and parts[1]="a" second. Fewer than four pieces gives a no-result
                    // toast.
                    String[] parts = flatText.replace("&", "=").split("=");
                    if (parts.length > 3) {
                        SightSpotContentActivity.forward(this, parts[3] + "", parts[1] + "");
                    } else {
                        ToastUtil.toastShortMessage("无结果");
                    }
                    finish();
                } else if (text.contains("ShareTravelPoster_")) {//旅行日记分享二维码跳转详情
                    // Same split as the SharePoster_ branch: the second value is passed first and
                    // the first value second.
                    String[] parts = flatText.replace("&", "=").split("=");
                    if (parts.length > 3) {
                        LvXingContentActivity.forward(this, parts[3] + "", parts[1] + "");
                    } else {
                        ToastUtil.toastShortMessage("无结果");
                    }
                    finish();
                }  else if ("kuaidi".equals(type)) {//填写快递
                    EventBus.getDefault().post(new MyEvent(ConstantsFiled.EVENT_KUAIDI, text));
                    finish();
                } else if ("tihuoyandan".equals(type)) {//商家端-填写订单号
                    // Sends the raw scanned text unchanged as the order number.
                    Map map = new HashMap();
                    map.put("order_num", "" + text);

                    // The order page opens only on code 200. The screen still closes and shows the
                    // server message either way. On a request error the error shows and the screen
                    // stays open.
                    HttpUtils.postHttpMessage("http://api.shopserver.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {
                        @Override
                        public void requestSuccess(ShopOrderInfoBean json) {
                            if (json.getCode() == 200) {
                                GoodsSureOrderDetailsActivity.forWard(ScanActivity.this, text);
                            }
                            finish();
                            ToastUtil.toastShortMessage(json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            ToastUtil.toastShortMessage(errorMsg);
                        }
                    });
                } else if ("jiahaoyou".equals(type)) {
                    if (!TextUtils.isEmpty(text)) {
                        // Sends the raw scanned text as the last argument.
                        SaoMaYuYueListActivity.forward(ScanActivity.this,"",text);
                    } else {
                        ToastUtil.toastShortMessage("无结果");
                    }
                    finish();
                } else if ("lvpaishi".equals(type)) {//旅拍师和游客扫一扫
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.toastShortMessage("无结果");
                    }

                    // In lvpaishi mode the text is not routed anywhere; the screen just closes.
                    finish();
                } else {
                    // Any other type, null included, closes the screen and shows the raw text in a
                    // toast.
                    finish();
                    Toast.makeText(App.context, "" + text, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads only results that carry data and were made with request code 1. An empty selection
        // list does nothing.
        if (data != null && requestCode == 1) {
            ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            if (list.size() > 0) {
                if (TextUtils.isEmpty(list.get(0).getCompressPath())) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        // Each branch hands zxingview the first item's real path, so the compress
                        // path does not change which file is parsed.
                        zxingview.toParse(list.get(0).getRealPath());
                    } else {
                        zxingview.toParse(list.get(0).getRealPath());
                    }
                }else {
                    zxingview.toParse(list.get(0).getRealPath());
                }
            }

        }
        // The super call runs for every request code, after the picker result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }




}
