package sdk.track;

import java.util.HashMap;

import app.log.Logger;

/** Notes an ad's open with its track data. */
public final class AdTracker {
    private AdTracker() {
    }

    public static void onOpen(HashMap<String, String> trackData) {
        Logger.d("AdTracker", "onOpen " + trackData);
    }
}
