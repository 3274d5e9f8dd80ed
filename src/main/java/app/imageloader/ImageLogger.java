/*
 * Logs at error and warning level, each with or without a tag.
 */
package app.imageloader;

public interface ImageLogger {
    void e(String msg);
    void e(String tag, String msg);
    void w(String msg);
    void w(String tag, String msg);
}
