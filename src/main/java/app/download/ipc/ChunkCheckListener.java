/*
 * Callback that decides whether a start and end position pass a check against a ChunkRange.
 */
package app.download.ipc;

public interface ChunkCheckListener {
    boolean checkRange(long start, long end, ChunkRange range);
}
