/*
 * Sends one analytics event per ad video step (play, pause, continue, complete) through a single
 * shared instance. Each event carries the ad's category, scene and ad id.
 */
package app.dp.sdk.core.common.ad;

import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.event.EventBuilder;

/** The ad videos' play stats of the cards' slots. */
public final class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void reportPlay(AdLoadParams ad) {
        send("ad_play", ad);
    }

    public void reportPause(AdLoadParams ad) {
        send("ad_pause", ad);
    }

    public void reportContinue(AdLoadParams ad) {
        send("ad_continue", ad);
    }

    public void reportComplete(AdLoadParams ad) {
        send("ad_complete", ad);
    }

    private static void send(String event, AdLoadParams ad) {
        // A null ad sends nothing.
        if (ad == null) return;
        EventBuilder.create(ad.category, event, ad.scene).putString("ad_id", ad.getAdId()).send();
    }
}
