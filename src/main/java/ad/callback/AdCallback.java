package ad.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import ad.container.wrap.AdStatus;
import app.ad.cache.core.loader.base.BaseAdLoader;

/**
 * Base of the ad wrapper's callbacks: turns their events into AdStatus changes for the loader that follows the
 * slot, times them from construction, and ends them with onTimeout when a timeout runs out first.
 */
public abstract class AdCallback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long startTime = SystemClock.elapsedRealtime();
    private final Runnable timeoutTask = this::onTimeout;
    private AdStatus status = AdStatus.NORMAL;
    private boolean loaded;
    private BaseAdLoader loader;

    public abstract void onTimeout();

    public final void setLoader(BaseAdLoader loader) {
        this.loader = loader;
    }

    public final void startTimeout(long millis) {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, millis);
    }

    public final void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    public final long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public final void notifyStatus(AdStatus adStatus, String desc) {
        status = adStatus;
        if (adStatus == AdStatus.LOAD_SUCCESS) loaded = true;
        if (isFinished()) cancelTimeout();
        if (loader != null) loader.onStatusChanged(adStatus, desc);
    }

    // Default-argument form: mask bit 2 selects the empty description
    public static void notifyStatus$default(AdCallback callback, AdStatus adStatus, String desc, int mask, Object marker) {
        callback.notifyStatus(adStatus, (mask & 2) != 0 ? "" : desc);
    }

    public final void setStatus(AdStatus adStatus, String desc) {
        notifyStatus(adStatus, desc);
    }

    public final boolean isLoaded() {
        return loaded;
    }

    /** Closed, or ended by a failure. */
    public final boolean isFinished() {
        return status == AdStatus.CLOSE || status == AdStatus.ERROR || status == AdStatus.LOAD_FAILED
                || status == AdStatus.SHOW_FAILED;
    }
}
