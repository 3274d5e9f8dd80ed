// Stand-in for the countdown of vimedia's Pangle native splash (com.libAD.HeadlineNativeAD.TTCountDownView, part
// of the vendor's ad library, not served): a label that counts down the splash's seconds on the main looper and
// tells its listener when it starts and when it runs out; startCountdown and startCountDown (both names are
// called) restart it.
package com.libAD.HeadlineNativeAD;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class TTCountDownView extends TextView {
    public interface CountDownListener {
        void onStart();

        void onFinish();
    }

    private static final int SECONDS = 5;
    private CountDownListener listener;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                setText(left + " Skip");
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onFinish();
            }
        }
    };

    public TTCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setPadding(24, 12, 24, 12);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        removeCallbacks(tick);
        left = SECONDS;
        setText(left + " Skip");
        if (listener != null) listener.onStart();
        postDelayed(tick, 1000);
    }

    public void startCountdown() {
        startCountDown();
    }
}
