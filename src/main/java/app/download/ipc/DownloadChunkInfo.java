package app.download.ipc;

/**
 * How a task is split into chunks.
 */
public class DownloadChunkInfo {
    public final int chunkCount;

    public DownloadChunkInfo(int chunkCount) {
        this.chunkCount = chunkCount;
    }
}
