// Stand-in for the social plugin's common library (sdk.plugin.common, shipped with vimedia's SDK, not served): its log.
package sdk.plugin.common.base.utils;

import android.util.Log;

public final class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
