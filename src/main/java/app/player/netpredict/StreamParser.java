/*
 * Turns each element of a stream object's downinfo array into a TrackParser, collecting them in
 * the public downInfo list.
 */
package app.player.netpredict;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamParser {
    public ArrayList<TrackParser> downInfo;


    public void parse(JSONObject streamJson) throws Throwable {
        if (streamJson == null) {
            return;
        }
        streamJson.optString("stream_id");
        JSONArray downInfo2 = streamJson.optJSONArray("downinfo");
        // Only a present, non-empty array replaces downInfo; otherwise any earlier list, or null,
        // stays.
        if (downInfo2 != null && downInfo2.length() > 0) {
            this.downInfo = new ArrayList<>();
            int k = 0;
            while (k < downInfo2.length()) {
                try {
                    // A non-object entry throws, leaving downInfo with the parsers added before
                    // it.
                    JSONObject track = downInfo2.getJSONObject(k);
                    TrackParser parser = new TrackParser();
                    parser.parse(track);
                    this.downInfo.add(parser);
                    k++;
                } catch (Exception e) {
                    throw e;
                }
            }
        }
    }
}
