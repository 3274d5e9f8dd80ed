package app.io;

/**
 * Read position over a resource's data.
 */
public interface Cursor {
}
