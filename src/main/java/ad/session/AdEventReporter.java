package ad.session;

import java.util.HashMap;

import com.vimedia.track.TrackManager;

/** Sends one event of an ad source, named by the caller, with the source's id. */
public class AdEventReporter {
    public void report(String sid, String event) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("ad_sid", sid);
        TrackManager.getInstance().event(event, extra);
    }
}
