/*
 * Counts events in one shared map keyed as event_type and logs each new count. reportClick only
 * logs its extras and counts nothing.
 */
package ad.session;

import java.util.HashMap;

import app.log.Logger;

/** Counts the ads loaded, shown and clicked, by ad type. */
public final class AdStatistics {
    private static final AdStatistics INSTANCE = new AdStatistics();
    public final HashMap<String, Integer> counts = new HashMap<>();

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    private void count(String event, String type) {
        String key = event + "_" + type;
        Integer n = counts.get(key);
        // The first event for a key stores 1 and later ones add 1. For example, two
        // reportShow("banner") calls leave show_banner at 2.
        counts.put(key, n == null ? 1 : n + 1);
        Logger.d("AdStatistics", key + " " + counts.get(key));
    }

    public void reportLoad(String type) {
        count("load", type);
    }

    public void reportShow(String type) {
        count("show", type);
    }

    public void reportClicked(String type) {
        count("click", type);
    }

    public void reportClick(HashMap<String, String> extra) {
        Logger.d("AdStatistics", "clicks " + extra);
    }
}
