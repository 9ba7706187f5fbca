/*
 * Shows a countdown of the given seconds in a TextView, updating once per second and then showing
 * an ended message. The running timer is kept in the view's tag, which lets a later countdown on
 * the same view cancel it.
 */
package com.sollevik.dxgooddoctor.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.R;

import java.util.Locale;

/**
 * Counts down the given seconds in a TextView, e.g. "剩余 2天03:04:05". A countdown started
 * earlier on the same TextView (a recycled list row) is cancelled first.
 */
public class CountDownUtils {
    private final long seconds;
    private final TextView textView;

    public CountDownUtils(long seconds, TextView textView) {
        this.seconds = seconds;
        this.textView = textView;
    }

    public void startCount() {
        Object old = textView.getTag(R.id.core_countdown_tag);
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
        }
        // The first text is set at once, without waiting for the timer's first tick.
        textView.setText(format(seconds));
        CountDownTimer timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are rounded up, so 4,500 ms shows 5 seconds and the
                // last second reads 00:00:01 rather than zero.
                textView.setText(format((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                textView.setText("活动已结束");
                // The tag is cleared so that a later start finds no finished timer to cancel.
                textView.setTag(R.id.core_countdown_tag, null);
            }
        };
        textView.setTag(R.id.core_countdown_tag, timer);
        timer.start();
    }

    private static String format(long left) {
        // For example, 183845 s gives 2 days (172800), then 11045 s left gives 3 h, 4 min and 5 s;
        // when days are 0, the day part is left out, so 3725 s shows "剩余 01:02:05".
        long day = left / 86400, hour = left % 86400 / 3600, min = left % 3600 / 60, sec = left % 60;
        if (day > 0) {
            return String.format(Locale.CHINA, "剩余 %d天%02d:%02d:%02d", day, hour, min, sec);
        }
        return String.format(Locale.CHINA, "剩余 %02d:%02d:%02d", hour, min, sec);
    }
}
