/*
 * Drives a TextView through the waiting time for an SMS code by extending CountDownTimer. The
 * caller starts the timer. Each tick and the finish rewrite the view's text and its enabled state.
 */
package com.calvario.waterhome.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the button that asks for an SMS code: while it runs the button is disabled and
 * shows the seconds left; at the end it is enabled again with its original text.
 */
public class TimerUtils extends CountDownTimer {
    private TextView mTextView;
    /**
     * The label to restore when the countdown finishes.
     */
    private CharSequence mText;

    public TimerUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // The text is captured in the constructor, so build the timer before anything changes the
        // label.
        this.mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so a view enabled elsewhere is disabled again within a tick.
        mTextView.setEnabled(false);
        // Rounded up, so the first tick of a 60 s countdown shows 60.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        // The text is restored before the view is enabled, so it never shows as enabled with
        // countdown text.
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
