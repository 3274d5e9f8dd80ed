/*
 * Forwards ad status changes from the base loader to an optional result consumer. Each status is
 * logged. A load start arms a timeout in the base class, and the listed end statuses go through
 * onLoadError. Statuses that map to a dialog action are passed on as a result that wraps the
 * payload given at construction. With a null consumer, only the logging and timeout handling run.
 */
package app.ad.cache.loader;

import app.ad.cache.core.loader.base.BaseAdLoader;
import ad.container.wrap.AdStatus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.lib.ad.callback.AdResultConsumer;
import app.log.Logger;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.ad.common.sdk.model.dialog.entity.AdData;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;

public final class AdCacheLoader extends BaseAdLoader {
    public final AdData adData;
    public final AdDialogPayload adItem;
    public final AdResultConsumer<AdDialogResult<AdDialogPayload>> callback;
    /**
     * Log tag built once from the ad data's item, so every log line from this loader names the ad
     * it belongs to.
     */
    public final String tag;

    public AdCacheLoader(AdData data, AdDialogPayload adItem,
            AdResultConsumer<AdDialogResult<AdDialogPayload>> callback) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        this.adData = data;
        this.adItem = adItem;
        this.callback = callback;
        // getAdData() returns the adData field assigned above, so this line must stay after that
        // assignment or the tag would read "null".
        this.tag = "AdCacheLoad[" + getAdData().getAdItem() + ']';
    }

    // Default-argument constructor: bit 4 of the mask leaves the callback null.
    public AdCacheLoader(AdData adData, AdDialogPayload adDialogPayload, AdResultConsumer adResultConsumer, int mask, DefaultConstructorMarker marker) {
        this(adData, adDialogPayload, (mask & 4) != 0 ? null : adResultConsumer);
    }

    @Override
    public AdData getAdData() {
        return this.adData;
    }

    @Override
    public void onStatusChanged(AdStatus adStatus, String desc) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Logger.d(this.tag, "callback: adStatus:" + adStatus + " desc:" + desc);
        // Arm a 60 s timeout when loading starts; any terminal status ends it.
        switch (adStatus) {
            case LOAD_START:
                startTimeout(60000L);
                break;
            case LOAD_FAILED:
            case SHOW_FAILED:
            case LOAD_END:
            case CLOSE:
            case ERROR:
                onLoadError();
                break;
            default:
                break;
        }
        // Statuses whose toCallbackStatus() returns null are not reported. Each reported result
        // carries the same adItem, the mapped action and the status description.
        AdDialogAction callbackStatus = adStatus.toCallbackStatus();
        if (callbackStatus != null) {
            AdResultConsumer<AdDialogResult<AdDialogPayload>> adResultConsumer = this.callback;
            if (adResultConsumer != null) {
                adResultConsumer.accept(new AdDialogResult<>(this.adItem, callbackStatus, desc));
            }
        }
    }

    @Override
    public void onLoadError() {
        super.onLoadError();
    }
}
