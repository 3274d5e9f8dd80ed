/*
 * Logs every ad status it receives and reports only CLOSE to Tracker. A single shared INSTANCE
 * serves as the native ad callback.
 */
package app.mine.viewmodel;

import app.lib.ad.callback.AdResultConsumer;
import com.app.ad.sdk.base.model.status.AdStatus;
import com.app.feature.main.stat.event.Tracker;
import app.log.Logger;

public final class NativeAdConsumer<T> implements AdResultConsumer<AdStatus> {

    public static final NativeAdConsumer INSTANCE = new NativeAdConsumer();

    @Override
    public final void accept(AdStatus it) {
        Logger.d("MineViewModel", "mNativeAdConsumer: it:" + it);
        // Every status other than CLOSE is only logged.
        switch (it) {
            case CLOSE:
                Tracker.trackNativeAdEvent();
            break;
        }
    }
}
