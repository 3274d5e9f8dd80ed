package app.net.tnc.sdk.core.context;

import android.content.Context;
import android.location.Address;

/**
 * The app the network config belongs to: its context and its app id, and what the config request tells the
 * config servers about it. No config server is configured unless the setting tnc.servers names some.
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

    public String[] getConfigServices() {
        String servers = System.getProperty("tnc.servers", "");
        return servers.isEmpty() ? new String[0] : servers.split(",");
    }

    public Address getAddress(Context context) {
        return null;
    }

    public boolean isSdkApp() {
        return false;
    }

    public int getVersionCode() {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public String getChannel() {
        return "";
    }

    public String getCustomInfo() {
        return "";
    }
}
