package app.util;

import android.os.SystemClock;

/**
 * Lets one call through per window: acquire answers -1 while the window of the last call that got through
 * is still open, otherwise the time (elapsed realtime, ms) at which this call got through.
 */
public final class Throttle {
    private long last = -1L;

    public synchronized long acquire(long windowMs) {
        long now = SystemClock.elapsedRealtime();
        if (last >= 0 && now - last < windowMs) {
            return -1L;
        }
        last = now;
        return now;
    }
}
