/*
 * Fires a single non-forced trigger soon after construction by posting it to the main looper.
 */
package app.net.strategy;

import android.os.Handler;
import android.os.Looper;

import app.net.tnc.sdk.core.context.AppContext;
import app.log.Logger;

public class InitializeStrategy extends BaseStrategy {

    public InitializeStrategy(AppContext config) {
        super(config);
        // Posting defers the call past the constructor, so a listener chained on right after, on
        // the main thread, still receives it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Logger.d("InitializeStrategy", "InitializeHandler: strategy trigger ");
                notifyListener(false);
            }
        });
    }
}
