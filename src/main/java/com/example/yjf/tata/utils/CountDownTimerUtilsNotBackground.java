/*
 * Same resend countdown as CountDownTimerUtils, except that each tick also sets fixed padding and
 * onFinish switches to a transparent background. During the countdown the view is disabled and
 * shows the whole seconds left with a resend label on the pressed background, with the text
 * greyed. onFinish makes the view clickable again with a request-again label.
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
 *无背景的
 */
public class CountDownTimerUtilsNotBackground extends CountDownTimer {
    private TextView mTextView;

    //参数分别为总时间和计时间隔
    public CountDownTimerUtilsNotBackground(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); // 设置不可点击
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重发"); // 设置倒计时时间
        // 设置按钮为灰色，这时是不能点击的
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        // The padding is in pixels (15 left and right, 2 top and bottom) and is set after
        // setBackgroundResource, because a background drawable with its own padding replaces the
        // view's padding when it is applied.
        mTextView.setPadding(15,2,15,2);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(App.context.getResources().getColor(R.color._cccccc));
        // As in the other timer, the grey span is applied only when the label has 5 or 6
        // characters, which holds for 0 to 99 seconds.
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
        // Restores the label, clickability and enabled state that every tick switched off.
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setEnabled(true);
        mTextView.setBackgroundResource(R.drawable.trans_bg);  //还原背景色
    }

}
