/*
 * Single no-argument callback signalling completion.
 */
package app.download.ipc;

public interface CompletionListener {
    void onComplete();
}
