package app.power.plugin;

/**
 * A plugin of the app's power module: told of the app's start, stop and destroy, of network
 * changes and of errors.
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();

    void onNetworkChanged(boolean isConnected);

    void onError(Throwable e);
}
