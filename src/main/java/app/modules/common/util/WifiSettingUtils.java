package app.modules.common.util;

import android.content.Intent;
import android.provider.Settings;

import app.context.AppContext;

/**
 * Opens the system's Wi-Fi settings page.
 */
public final class WifiSettingUtils {
    /** From the app context the page needs a new task; newTask says so. */
    public static void openWifiSetting(boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AppContext.getAppContext().startActivity(intent);
    }
}
