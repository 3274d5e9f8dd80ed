/*
 * Tracks a single ad load for one AdData. The constructor starts a timeout, and the loader's
 * callbacks then report loading, success, failure and end through the inherited status
 * notification. When the cache check passes, onLoaded hands the loaded ad to AdManager for
 * display. onFinish reports LOAD_FAILED only if nothing loaded, then LOAD_END, and cancels the
 * timer; onTimeout reports failure and end on its own.
 */
package ad.callback;

import app.ad.container.core.flow.cache.loader.AdManager;
import app.ad.helper.AdHelper;
import ad.container.wrap.AdStatus;
import ad.container.wrap.ShowTask;
import ad.session.AdError2;
import ad.session.AdItem;
import ad.session.VimediaAdWrapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.log.Logger;
import app.ad.common.sdk.model.dialog.entity.AdData;

public class LoadCallback extends AdCallback implements VimediaAdWrapper.LoadCallback {

    public final AdData adData;
    public final String tag;
    public final long timeoutMillis;

    // Default-argument form: mask bit 2 selects the default timeout of 30 s
    public LoadCallback(AdData adData, long timeoutMillis, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 matters, so a mask of 3 also gives 30000 ms, while a mask of 0 keeps the
        // caller's timeoutMillis.
        this(adData, (mask & 2) != 0 ? 30_000L : timeoutMillis);
    }

    public LoadCallback(AdData adData, long timeoutMillis) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        this.adData = adData;
        this.timeoutMillis = timeoutMillis;
        // The id-based tag prefixes every log line, so concurrent loads can be told apart.
        tag = "LoadCallback[" + adData.getId() + "]";
        // The timer runs from construction; onFinish is where it gets cancelled.
        startTimeout(timeoutMillis);
    }

    @Override
    public void onLoading() {
        Logger.d(tag, "onLoading: [" + getElapsedTime() + "ms]");
        // Mask 2 leaves the description argument at its default.
        AdCallback.notifyStatus$default(this, AdStatus.LOADING, null, 2, null);
    }

    @Override
    public void onError(AdError2 error) {
        // Errors are only logged here; the failure status is decided later in onFinish through
        // isLoaded.
        Logger.d(tag, "onError: error:" + (error == null ? null : error.getMessage()));
    }

    @Override
    public void onAdError(AdItem param, AdError2 error) {
        Logger.d(tag, "onLoadError: param:" + AdHelper.INSTANCE.describeAdParam(param) + " adError:" + (error == null ? null : error.getMessage()));
    }

    @Override
    public void onLoaded(AdItem param) {
        Logger.d(tag, "onLoaded: [" + getElapsedTime() + "ms] ");
        if (param != null) {
            AdHelper adHelper = AdHelper.INSTANCE;
            // Hand the loaded ad straight to the manager when the cache can take it
            if (adHelper.isCacheAvailable(adData)) {
                // The item's status is forced before the ShowTask is built and queued under the
                // ad's placement.
                adHelper.forceStatus(param, AdStatus.SHOW_SUCCESS);
                ShowTask showTask = new ShowTask(adData, param);
                AdManager.getInstance().show(adData.getPlacement(), showTask);
            }
        }
        // LOAD_SUCCESS is sent even when param is null or the cache check fails.
        AdCallback.notifyStatus$default(this, AdStatus.LOAD_SUCCESS, null, 2, null);
    }

    @Override
    public void onFinish() {
        Logger.d(tag, "onLoadEnd: [" + getElapsedTime() + "ms]");
        // LOAD_FAILED must go out before LOAD_END so listeners see the outcome before the end
        // marker.
        if (!isLoaded()) {
            AdCallback.notifyStatus$default(this, AdStatus.LOAD_FAILED, null, 2, null);
        }
        AdCallback.notifyStatus$default(this, AdStatus.LOAD_END, null, 2, null);
        cancelTimeout();
    }

    @Override
    public void onTimeout() {
        Logger.d(tag, "timeout: 加载超时");
        // setStatus is used here instead of notifyStatus$default so the failure carries its own
        // description; the timer is not cancelled here.
        setStatus(AdStatus.LOAD_FAILED, "加载超时");
        AdCallback.notifyStatus$default(this, AdStatus.LOAD_END, null, 2, null);
    }
}
