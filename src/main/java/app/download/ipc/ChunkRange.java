package app.download.ipc;

/**
 * Byte range of one download chunk.
 */
public class ChunkRange {
}
