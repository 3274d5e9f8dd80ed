/*
 * Stand-in for the crash header of ByteDance's crash SDK (reached under its obfuscated name com.bytedance.a.a.c.b;
 * the SDK is not served). The header of a crash report: created for a context with the app's package and
 * version, then given the app's primary and secondary info and the runtime info, kept as JSON.
 */
package com.bytedance.a.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    private final JSONObject json = new JSONObject();

    public static b O0OOo0(Context context) {
        b header = new b();
        header.put("package", context.getPackageName());
        try {
            header.put("version_name", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return header;
    }

    public void o0O00000(Object primaryInfo) {
        put("primary", primaryInfo);
    }

    public void o0oOoo00(Object secondaryInfo) {
        put("secondary", secondaryInfo);
    }

    public void o00O0oOo(Object runtimeInfo) {
        put("runtime", runtimeInfo);
    }

    public JSONObject getJson() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
