/*
 * Holds url, index, duration and codec in public fields returned by getters; they stay null or
 * zero until assigned.
 */
package app.player.netpredict;

public class SegmentInfo {
    public String codec;
    public float duration;
    public int index;
    public String url;

    public String getUrl() {
        return url;
    }

    public int getIndex() {
        return index;
    }

    public float getDuration() {
        return duration;
    }

    public String getCodec() {
        return codec;
    }
}
