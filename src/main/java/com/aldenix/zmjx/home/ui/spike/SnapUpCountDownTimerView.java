/*
 * Custom LinearLayout that inflates spike_item into itself and shows a countdown as two-digit
 * hour, minute and second texts. setTime stores the length in milliseconds, start builds an
 * Android CountDownTimer that rewrites the three texts once per second, and stop cancels it.
 * setTime must come before start, because the timer reads countDown only when it is created.
 */
package com.aldenix.zmjx.home.ui.spike;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenix.zmjx.R;

public class SnapUpCountDownTimerView extends LinearLayout {
    /**
     * Set by start and cleared only by stop, so it stays non-null after a countdown finishes on
     * its own.
     */
    CountDownTimer timer;
    long countDown;
    String _h;
    String _m;
    String _s;
    private TextView tv_hour_decade;
    private TextView tv_min_decade;
    private TextView tv_sec_decade;
    private Context context;

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustom = inflater.inflate(R.layout.spike_item, this);

        tv_hour_decade = (TextView) mCustom.findViewById(R.id.hours_tv);
        tv_min_decade = (TextView) mCustom.findViewById(R.id.minutes_tv);
        tv_sec_decade = (TextView) mCustom.findViewById(R.id.seconds_tv);
    }

    /**
     * Only stores the value; a running countdown keeps its old length until start is called again.
     */
    public void setTime(long timeMi) {
        countDown = timeMi;
    }


    public void start() {
        if (timer != null) {
            stop();
        }
        if (timer == null) {
            timer = new CountDownTimer(countDown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 转换成秒
                    long second = millisUntilFinished / 1000;

                    long M = 60;  // 60秒每分钟

                    // 小时按 24 取余，不显示天
                    _s = second % M + "";
                    // Example: 3,725,500 ms left gives 3725 s, so seconds 5, minute 62 giving
                    // minutes 2, and hour 1; after padding the view reads 01 02 05.
                    long minute = second / M;
                    _m = minute % M + "";
                    long hour = minute / M;
                    _h = hour % 24 + "";

                    if (_h.length() == 1) {
                        _h = "0" + _h;
                    }
                    if (_m.length() == 1) {
                        _m = "0" + _m;
                    }
                    if (_s.length() == 1) {
                        _s = "0" + _s;
                    }
                    tv_hour_decade.setText(_h);
                    tv_min_decade.setText(_m);
                    tv_sec_decade.setText(_s);
                }

                // Nothing resets the texts here, so they keep the last values onTick wrote.
                @Override
                public void onFinish() {
                }
            };
            timer.start();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
