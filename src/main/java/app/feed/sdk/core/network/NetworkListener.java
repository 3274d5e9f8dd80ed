package app.feed.sdk.core.network;

/** Told when the connection's type (NetworkUtils.getNetworkType) changes. */
public interface NetworkListener {
    void onNetworkChanged(int oldType, int newType);
}
