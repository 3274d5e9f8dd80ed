/*
 * Callback that receives progress as a current value and a total.
 */
package app.download.ipc;

public interface ProgressListener {
    void onProgress(int current, int total);
}
