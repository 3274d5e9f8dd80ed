package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.ooO0Ooo0;

import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.log.AppLog;

/** Logs the feeds' ad events. */
public final class AdEventReporter {
    private static final AdEventReporter INSTANCE = new AdEventReporter();

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    /** No ad was ready for the slot at index of the feed, with the feed's ad positions. */
    public void reportFillFail(AdLoadParams ad, int firstPos, int followSep, int followPos, int index) {
        AppLog.d("AdEvent", "fill fail " + (ad == null ? null : ad.codeId) + " at " + index
                + " (" + firstPos + "/" + followPos + "/" + followSep + ")");
    }
}
