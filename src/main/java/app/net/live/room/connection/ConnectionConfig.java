package app.net.live.room.connection;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import app.live.sdk.player.params.LiveRequestParams;

/**
 * The device and app values a live room connection and the live requests send: read from the
 * context, the system and the app's request params when LivePlayerManager.getConnectionConfig is called.
 * No location is taken, so latitude and longitude are 0.
 */
public class ConnectionConfig {
    private final Context context;
    private final LiveRequestParams params;

    public ConnectionConfig(Context context, LiveRequestParams params) {
        this.context = context;
        this.params = params;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getClientId() {
        return getDeviceId();
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getPlatform() {
        return "ANDROID";
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getAppId() {
        return params.getAppId();
    }

    public String getAppVersion() {
        return params.getAppVersion();
    }

    public String getChannel() {
        return "";
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getProductName() {
        return params.getAppName();
    }
}
