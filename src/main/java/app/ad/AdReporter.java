package app.ad;

import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.event.EventBuilder;

/** The feeds' ad stats. */
public final class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /** A feed's ad slot found no ad ready: the slot's settings and the item position where it was skipped. */
    public void reportFillFail(AdLoadParams ad, int firstPos, int followSep, int followPos, int position) {
        EventBuilder.create(ad == null ? null : ad.category, "ad_fill_fail", ad == null ? null : ad.scene)
                .putString("ad_id", ad == null ? null : ad.getAdId())
                .putInt("ad_first_pos", firstPos)
                .putInt("ad_follow_sep", followSep)
                .putInt("ad_follow_pos", followPos)
                .putInt("position", position)
                .send();
    }
}
