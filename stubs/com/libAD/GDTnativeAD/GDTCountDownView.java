// Stand-in for the vigame GDT library's countdown view (com.libAD.GDTnativeAD.GDTCountDownView, not served): a
// label that counts the splash's 5 seconds down and tells its listener when it starts and ends.
package com.libAD.GDTnativeAD;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class GDTCountDownView extends TextView {
    public interface CountDownTimerListener {
        void onCountDownStart();

        void onCountDownFinish();
    }

    private CountDownTimerListener listener;
    private CountDownTimer timer;

    public GDTCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        if (timer != null) return;
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long left) {
                setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onCountDownFinish();
            }
        }.start();
        if (listener != null) listener.onCountDownStart();
    }
}
