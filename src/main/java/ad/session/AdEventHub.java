package ad.session;

import android.app.Application;

import sdk.ad.common.config.source.AdSource;

/** Gives the ad sources that the app's ad config names. */
public final class AdEventHub {
    private static final AdEventHub INSTANCE = new AdEventHub();

    public static AdEventHub getInstance() {
        return INSTANCE;
    }

    public AdSource findSource(Application application) {
        return application == null ? null : new AdSource();
    }
}
