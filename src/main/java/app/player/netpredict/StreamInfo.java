/*
 * Holds a stream id and an initially empty segment list, which getSegments returns directly, not
 * copied.
 */
package app.player.netpredict;

import java.util.ArrayList;

public class StreamInfo {

    public ArrayList<SegmentInfo> segments = new ArrayList<>();
    public String streamId;

    public ArrayList<SegmentInfo> getSegments() {
        return segments;
    }

    public String getStreamId() {
        return streamId;
    }
}
