package ad.sdk.base.util.params;

import java.util.HashMap;

import app.log.Logger;

/** Notes the extras that a native ad is opened with. */
public final class ExtrasHelper {
    private ExtrasHelper() {
    }

    public static void handle(HashMap<String, String> extras) {
        Logger.d("ExtrasHelper", "extras " + extras);
    }
}
