package app.pool.base.core;

import app.log.Logger;
import app.support.kit.base.app.state.DislikeState;

/**
 * The gate of the content tabs: their content is withheld while the user's dislikes block it, or content is
 * disabled or limited. Nothing is withheld until the config says so.
 */
public final class ContentGate {
    public static volatile boolean disabled;
    public static volatile boolean limited;

    private ContentGate() {
    }

    public static boolean isBlocked(DislikeState state) {
        return state.isBlocked();
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public static boolean isLimited() {
        return limited;
    }

    public static void recordBlocked(int scene) {
        Logger.tag("ContentGate").i("scene " + scene + " withheld: blocked by dislikes");
    }

    public static void recordDisabled(int scene) {
        Logger.tag("ContentGate").i("scene " + scene + " withheld: disabled");
    }

    public static void recordLimited(int scene) {
        Logger.tag("ContentGate").i("scene " + scene + " withheld: limited");
    }
}
