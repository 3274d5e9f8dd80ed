package app.pool;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger;

/**
 * The content pool's gate for the feed tabs: a tab's content is withheld while its user is blocked, or the
 * pool is capped or paused. Nothing is blocked until the config says so.
 */
public final class PoolGate {
    /** The uids whose feed content is blocked. */
    public static final Set<String> blockedUids = ConcurrentHashMap.newKeySet();
    public static volatile boolean capped;
    public static volatile boolean paused;

    private PoolGate() {
    }

    public static boolean isBlocked(String uid) {
        return uid != null && blockedUids.contains(uid);
    }

    public static boolean isCapped() {
        return capped;
    }

    public static boolean isPaused() {
        return paused;
    }

    /** Records that the content of this scene was withheld for a blocked user. */
    public static void recordShow(int scene) {
        Logger.tag("PoolGate").i("scene " + scene + " withheld: user blocked");
    }

    /** Records that the content of this scene was withheld while the pool is capped. */
    public static void blockFor(int scene) {
        Logger.tag("PoolGate").i("scene " + scene + " withheld: capped");
    }

    /** Records that the content of this scene was withheld while the pool is paused. */
    public static void limitFor(int scene) {
        Logger.tag("PoolGate").i("scene " + scene + " withheld: paused");
    }
}
