package app.cache.headers;

/**
 * A byte range of a download and how far it has been written.
 */
public class DownloadSegment {
    public final long start;
    public final long end;
    public long current;

    public DownloadSegment(long start, long end, long current) {
        this.start = start;
        this.end = end;
        this.current = current;
    }
}
