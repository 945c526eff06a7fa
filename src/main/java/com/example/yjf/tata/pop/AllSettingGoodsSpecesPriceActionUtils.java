/*
 * Shows a bottom popup that sets one price and one stock count on every checked goods
 * specification in a shared list, then refreshes that list's adapter. While the price is typed,
 * each text change asks the server for a service-charge percentage and shows the charge rate and
 * the net price after that charge. The activity window is dimmed through backgroundAlpha while the
 * popup shows and restored when it is dismissed. The back button hands the same list and adapter
 * to AllSettingGoodsSpecesActionUtils.show and closes this popup.
 */
package com.example.yjf.tata.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.message.utils.EditInputFilter;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.activity.GoodsSpecsSettingActivity;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.example.yjf.tata.wode.xiaodian.bean.ServicePriceBean;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.luck.picture.lib.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllSettingGoodsSpecesPriceActionUtils {
    /**
     * goInfoBeanList is edited in place, so goodsSpecesSetPriceAdapter must be the adapter showing
     * that same list; only its notifyDataSetChanged call makes the new values appear.
     */
    public static void show(Activity activity , List<GoodsSpecesSetBean> goInfoBeanList, GoodsSpecsSettingActivity.GoodsSpecesSetPriceAdapter goodsSpecesSetPriceAdapter){
        //1.得到弹出框的布局
        PopupWindow mPopupWindow = new PopupWindow(activity);
        View view = activity. getLayoutInflater().inflate(R.layout.pop_all_setting_goods_speces_price_layout, null);
        //2.设置popupwindow基本属性
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 is fully transparent, so only the inflated layout is visible and no frame is
        // drawn around it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The popup must be focusable so its EditText fields can take keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setClippingEnabled(false);
        //3.设置动画
        mPopupWindow.setAnimationStyle(R.style.BottomAnimation);
        //设置显示位置
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //4.设置背景透明度
        backgroundAlpha(activity,0.5f);
        //5.当popupwindow消失的时候，恢复
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(activity,1.0f));
        //设置软键盘与其重合窗口调整
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        AndroidBug5497Workaround.assistActivity(activity);
        ImageView   ivBack,ivCancel;
        Button btSetting;
        EditText etInputPrice,etInputNum,etInputPriceVip;
        TextView tvServicePriceTitle,tvServicePrice;
        ivBack = view.findViewById(R.id.ivBack);
        ivCancel = view.findViewById(R.id.ivCancel);
        btSetting = view.findViewById(R.id.btSetting);
        etInputPrice = view.findViewById(R.id.etInputPrice);
        etInputNum = view.findViewById(R.id.etInputNum);
        etInputPriceVip = view.findViewById(R.id.etInputPriceVip);
        tvServicePriceTitle = view.findViewById(R.id.tvServicePriceTitle);
        tvServicePrice = view.findViewById(R.id.tvServicePrice);
        etInputPrice.setFilters(new InputFilter[]{new EditInputFilter()});
        etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No parameters are sent, so the reply carries only the percentage and the price
                // is applied locally; a request goes out on every text change, deletions included.
                Map<String, String> mapServicePrice = new HashMap<>();
                HttpUtils.postHttpMessage("http://api.sample-host.example:99/api/shop/shop_price_js", mapServicePrice, ServicePriceBean.class, new RequestCallBack<ServicePriceBean>() {
                    @Override
                    public void requestSuccess(ServicePriceBean json) {
                        if(json.getStatus()==200){
                            // The price is read again from the field when the reply arrives
                            // instead of using s, so whichever reply lands last works on the
                            // current text, even if replies come back out of order.
                            String inputPrice = etInputPrice.getText().toString();
                            //价格被清空时无法计算
                            if (TextUtils.isEmpty(inputPrice)) {
                                return;
                            }
                            double percentage = json.getPercentage();
                            // new BigDecimal throws NumberFormatException for text that is not a
                            // plain decimal number.
                            BigDecimal servicePrice = new BigDecimal(inputPrice);
                            // Going through the double's string form keeps its shortest decimal
                            // text, so 0.05 becomes exactly 0.05 rather than the long binary
                            // expansion new BigDecimal(double) would give.
                            BigDecimal servicePercentage = new BigDecimal(percentage + "");
                            BigDecimal servicePercentageResult = servicePrice.multiply(servicePercentage);
                            // Example: price 100 and percentage 0.05 give a charge of 5.00, a
                            // shown rate of 5.00 (0.05 × 100) and a net of 100 − 5.00 = 95.00,
                            // displayed as "(单价收取5.00%服务费)" and "¥95.00".
                            BigDecimal servicePercentageShow = servicePercentage.multiply(new BigDecimal("100"));
                            //单价减去服务费用
                            BigDecimal sub = servicePrice.subtract(servicePercentageResult).setScale(2, BigDecimal.ROUND_HALF_UP);
                            tvServicePriceTitle.setText("(单价收取" + servicePercentageShow+"%服务费)");
                            tvServicePrice.setText("¥" + sub);
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the other bulk-setting popup with the same list and adapter before closing
                // this one; values typed here are not passed along.
                AllSettingGoodsSpecesActionUtils.show(activity,goInfoBeanList,goodsSpecesSetPriceAdapter);
                mPopupWindow.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        btSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is checked before price, so with both empty only the stock prompt shows;
                // nothing is written until both are non-empty.
                String inputNum = etInputNum.getText().toString().trim();
                String inputPrice = etInputPrice.getText().toString().trim();
                if(TextUtils.isEmpty(inputNum))
                {
                    ToastUtils.showToast(activity,"请输入库存！");
                    return;
                }
                if(TextUtils.isEmpty(inputPrice))
                {
                    ToastUtils.showToast(activity,"请输入价格！");
                    return;
                }
                // Only checked beans change, and each one's VIP price is set to the same value as
                // its price. If none is checked nothing is written, but the adapter is still
                // refreshed and the popup still closes.
                for(GoodsSpecesSetBean goodsSpecesSetBean : goInfoBeanList){
                    if(goodsSpecesSetBean.isCheck()){
                        goodsSpecesSetBean.setPrice(inputPrice);
                        goodsSpecesSetBean.setKucun(inputNum);
                        goodsSpecesSetBean.setVipprice(inputPrice);
                    }
                }
                goodsSpecesSetPriceAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();


            }
        });
    }
    /**
     * 设置背景的透明度
     */
    public static void backgroundAlpha(Activity mActivity, float f) {
        // Sets the alpha of the whole activity window, so 0.5 dims everything behind the popup and
        // 1.0 restores full opacity; the popup lives in its own window and is not dimmed.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = f;
        mActivity.getWindow().setAttributes(layoutParams);
    }
}
