package app.news.widget;

import android.os.SystemClock;
import android.view.View;

/** A click listener that takes one tap of a quick double tap (taps within 500 ms of the last one are dropped). */
public class SingleClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick >= 500) {
            lastClick = now;
            onSingleClick();
        }
    }

    public void onSingleClick() {
    }
}
