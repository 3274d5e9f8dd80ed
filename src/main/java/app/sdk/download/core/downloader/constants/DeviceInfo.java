package app.sdk.download.core.downloader.constants;

import org.json.JSONObject;

/**
 * The device brand the engine reports, and its built-in default settings.
 */
public class DeviceInfo {
    public static String brand = android.os.Build.BRAND;
    public static String brandUpper = brand == null ? null : brand.toUpperCase();
    public static final JSONObject defaultSettings = new JSONObject();
}
