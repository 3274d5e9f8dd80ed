package app.base.core.common;

import app.log.Logger;

/**
 * TEMPORARY copy for this worktree only, until the lead's events commit lands (then dropped).
 */
public final class AdEventHub {
    public static final AdEventHub INSTANCE = new AdEventHub();

    public final void trackEvent(String event) {
        Logger.d("AdEventHub", event);
    }
}
