package app.main.nav.base.status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The status of each bottom tab, by tab type; 0 until one is set.
 */
public final class NavStatus {
    private static final NavStatus INSTANCE = new NavStatus();

    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();

    public static NavStatus getInstance() {
        return INSTANCE;
    }

    public int getStatus(int type) {
        Integer status = statuses.get(type);
        return status == null ? 0 : status;
    }

    public void setStatus(int type, int status) {
        statuses.put(type, status);
    }
}
