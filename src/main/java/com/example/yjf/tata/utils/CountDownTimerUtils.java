/*
 * Countdown that turns a TextView into a disabled grey resend button and restores it when time
 * runs out. Each onTick disables the view, writes the remaining whole seconds followed by a resend
 * label, swaps in the pressed background and greys the text. onFinish re-enables the view with the
 * normal background and a request-again label. The caller passes the total time and the tick
 * interval in milliseconds.
 */
package com.example.yjf.tata.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;

/**
 * 类描述：验证码倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    /**
     * Held for the whole run of the timer; every tick and the finish write to it.
     */
    private TextView mTextView;

    //参数分别为总时间和计时间隔
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); // 设置不可点击
        mTextView.setEnabled(false);
        // Integer division floors the value, so 59,999 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重发"); // 设置倒计时时间
        // 设置按钮为灰色，这时是不能点击的
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(App.context.getResources().getColor(R.color._cccccc));
        // The grey span covers the whole label only at 5 or 6 characters, that is 0 to 99 seconds.
        // 59 gives two digits plus four characters, which is 6; 9 gives 5. At 100 seconds or more
        // the length is 7, so no span is set and the text keeps its default colour.
        int count = mTextView.getText().length();
        if (count == 6) {
            spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (count == 5) {
            spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setEnabled(true);
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_normal);  //还原背景色
    }

}
