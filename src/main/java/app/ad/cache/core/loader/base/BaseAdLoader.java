package app.ad.cache.core.loader.base;

import android.os.Handler;
import android.os.Looper;

import ad.container.wrap.AdStatus;
import app.ad.common.sdk.model.dialog.entity.AdData;

/** Follows one slot's statuses; a timeout that runs out before the slot ends reports it as ERROR. */
public abstract class BaseAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = () -> onStatusChanged(AdStatus.ERROR, "timeout");

    public BaseAdLoader(AdData data) {
    }

    public abstract AdData getAdData();

    public abstract void onStatusChanged(AdStatus adStatus, String desc);

    public void startTimeout(long millis) {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, millis);
    }

    /** The slot has ended: its timeout stops. */
    public void onLoadError() {
        handler.removeCallbacks(timeoutTask);
    }
}
