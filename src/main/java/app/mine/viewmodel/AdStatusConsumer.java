/*
 * Routes each AdStatus to a reaction. CLOSE is reported to Tracker. REWARDED or
 * CLOSE_NO_IMPRESSION runs the supplied action, and every other status is ignored.
 */
package app.mine.viewmodel;

import app.lib.ad.callback.AdResultConsumer;
import com.app.ad.sdk.base.model.status.AdStatus;
import com.app.feature.main.stat.event.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdStatusConsumer<T> implements AdResultConsumer<AdStatus> {

    /**
     * Runs at most once per matching status; the consumer itself does not guard against repeated
     * calls.
     */
    private final Function0<Unit> action;

    public AdStatusConsumer(final Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void accept(AdStatus adStatus) {
        switch (adStatus) {
            case CLOSE:
                Tracker.trackVideoAdEvent();
            break;
            // Both cases run the action, so the caller's work happens after a reward and also when
            // the ad closed without being shown; a plain CLOSE only tracks.
            case REWARDED:
            case CLOSE_NO_IMPRESSION:
                action.invoke();
            break;
        }
    }
}
