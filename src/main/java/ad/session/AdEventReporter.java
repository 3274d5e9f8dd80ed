package ad.session;

import java.util.HashMap;
import java.util.Map;

import com.vimedia.track.TrackManager;

/** Sends one event of an ad source, named by the caller, with the source's id. */
public class AdEventReporter {
    /** Sends the show of an ad, under the source id that its extras hold. */
    public static void reportShow(Map<String, String> extras) {
        new AdEventReporter().report(extras == null ? "" : extras.getOrDefault("sid", ""), "show");
    }

    public void report(String sid, String event) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("ad_sid", sid);
        TrackManager.getInstance().event(event, extra);
    }
}
