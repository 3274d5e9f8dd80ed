/*
 * Mutable size and dimension holder whose getters return the public fields, which stay zero until
 * assigned.
 */
package app.player.abr;

public class SegmentStats {
    public int height;
    public long sizeBytes;
    public int width;

    public long getSizeBytes() {
        return sizeBytes;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
