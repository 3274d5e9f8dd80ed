package app.net.tnc.sdk.core.context;

import android.content.Context;

/**
 * The app the network config belongs to: its context and its app id.
 */
public class AppContext {
    private final Context context;
    private final String appId;

    public AppContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }
}
