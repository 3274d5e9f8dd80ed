package app.player.netpredict;

import android.util.Log;

public class PredictorLog {
    /**
     * Default mask 112 is binary 1110000, so bit 6 is set and logging starts enabled.
     */
    public static int logMask = 112;

    // Logs only when bit 6 of the mask is set.
    public static void log(String tag, String msg) {
        // Logs at error level so the messages show under the default logcat filters.
        if (((logMask >> 6) & 1) == 1) {
            Log.e("SpeedPredictorLog", String.format("<%s>%s", tag, msg));
        }
    }
}
