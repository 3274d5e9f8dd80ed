/*
 * Holds two crash-header JSON objects, one with the package name and one with the AppEnv channel.
 * Each is built on the first value read of its Lazy, and callers are handed the Lazy itself, not
 * the object.
 */
package app.sdk.crash.core;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.core.common.AppEnv;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The app's info for crash headers: the primary (package) and the secondary (channel), each built once. */
public final class CrashAppInfo {
    /**
     * AppEnv's context is not touched until someone first reads the value.
     */
    private static final Lazy<JSONObject> primaryInfo = LazyKt.lazy(() -> info("package", AppEnv.INSTANCE.getContext().getPackageName()));
    private static final Lazy<JSONObject> secondaryInfo = LazyKt.lazy(() -> info("channel", AppEnv.INSTANCE.getChannel()));

    public static Lazy<JSONObject> getPrimaryInfo() {
        return primaryInfo;
    }

    public static Lazy<JSONObject> getSecondaryInfo() {
        return secondaryInfo;
    }

    private static JSONObject info(String key, String value) {
        try {
            // A null value leaves the key out of the object rather than failing.
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            // On JSONException that part of the header is an empty object instead of an error.
            return new JSONObject();
        }
    }
}
