/*
 * Binds one ticket holder's row and writes the typed name and ID number back into the bound
 * IDCardInfoBean. It can also show a phone and verification-code section. In that section, tapping
 * the code button checks for an 11-character phone number, starts a 60-second countdown on the
 * button, encrypts the number and posts it to the verify-code endpoint. A successful reply stores
 * its content on the same bean and toasts its message. The flag from setNeedTelAndCode is read on
 * each bind.
 */
package com.example.yjf.tata.shouye.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.main.YanZhengMaBean;
import com.example.yjf.tata.shouye.bean.IDCardInfoBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.CountDownTimerUtilsNotBackground;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.NameCardRowWatcher;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 购票身份证信息
 */
public class TicketIDMemberInfoAdapter extends BaseQuickAdapter<IDCardInfoBean, BaseViewHolder> {
    /**
     * Package-private and 0 by default. Only the value 1 shows the phone and code row, and it does
     * so for every item, so it must be set before binding or be followed by a refresh of the list.
     */
    int needTelAndCode;

    public TicketIDMemberInfoAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void  setNeedTelAndCode(int id){
        needTelAndCode = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, IDCardInfoBean item) {
        EditText etName = helper.getView(R.id.et_name);
        EditText etIdcardNum = helper.getView(R.id.et_idcard_num);
        // The callback copies each edit of either field back into the bean, so the list data holds
        // what the user typed and a rebind starts from those values.
        NameCardRowWatcher.bind(etName, etIdcardNum, item.getName(), item.getCardNum(), (name, cardNum) -> {
            item.setName(name);
            item.setCardNum(cardNum);
        });
        EditText et_tel_num = helper.getView(R.id.et_tel_num);
        EditText etCodeNum = helper.getView(R.id.et_code_num);
        TextView tvYanzhengma =  helper.getView(R.id.tv_yanzhengma);
        LinearLayout llTelAndCode = helper.getView(R.id.ll_tel_and_code);

        if(needTelAndCode==1){
            llTelAndCode.setVisibility(View.VISIBLE);
        }else{
            llTelAndCode.setVisibility(View.GONE);
        }

        // A new timer is made on every bind, running 60 000 ms in steps of 1 000 ms, and is tied
        // to this row's code button.
        CountDownTimerUtilsNotBackground countDownTimer = new CountDownTimerUtilsNotBackground(tvYanzhengma, 60000,1 * 1000);

        tvYanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String numStr = et_tel_num.getText().toString().trim();
                // An empty entry or any length other than 11 stops here with a toast, before the
                // countdown or any request.
                if(TextUtils.isEmpty(numStr) || (numStr.length()!=11)){
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                AES aes = new AES();
                // The countdown starts before encryption, so it runs even when encrypt yields an
                // empty string and no request is sent.
                countDownTimer.start();
                String encrypt = aes.encrypt(numStr);
                if (!TextUtils.isEmpty(encrypt)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_phone", encrypt);
                    HttpUtils.postHttpMessage("http://api.travel.example:99/api/Userinfo/getVerifyCode",map, YanZhengMaBean.class, new RequestCallBack<YanZhengMaBean>() {
                        @Override
                        public void requestSuccess(YanZhengMaBean json) {
                            // The returned content is kept on this row's bean, alongside the name
                            // and ID number.
                            item.setJiaoyancodeNum(json.getContent());
                            ToastUtils.show(json.getMsg());
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            // On a failed request only a toast is shown; the countdown already
                            // started keeps running.
                            ToastUtils.show("获取验证码失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }
}
