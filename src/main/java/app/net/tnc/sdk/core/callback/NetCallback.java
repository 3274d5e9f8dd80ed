package app.net.tnc.sdk.core.callback;

/**
 * Told by a strategy that the network config should be fetched again; forceSync asks for a
 * forced run.
 */
public interface NetCallback {
    void onTrigger(boolean forceSync);
}
