/*
 * Lazily loaded singleton over a Properties asset.
 */
package sdk.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import startup.context.ContextInitializer;

/** The ad SDK's settings, read once from the asset wb/config.properties. */
public final class ConfigReader {
    private static ConfigReader instance;
    private final Properties values = new Properties();

    /**
     * Synchronized, so only the first caller loads the asset. ContextInitializer.attach must have
     * run before this call, or the context is null.
     */
    public static synchronized ConfigReader getInstance() {
        if (instance == null) {
            instance = new ConfigReader();
            Context context = ContextInitializer.getContext();
            try (InputStream in = context.getAssets().open("wb/config.properties")) {
                instance.values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key gives "", never null.
        return values.getProperty(key, "");
    }
}
