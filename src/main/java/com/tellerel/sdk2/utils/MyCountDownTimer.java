/*
 * Count-down for a button. The button's text is saved when the timer is built and restored when
 * the timer finishes.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/** 倒计时时按钮不可点，显示剩余秒数，结束后恢复 */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;

    public MyCountDownTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured here, so the button's text must be final before the timer is created.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows "59秒".
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
