// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): what its ads share. Loads answer on the
// main looper, as the SDK's do; a code named by the test-only system property "ad.nofill" (read as the vimedia
// stand-in reads it) answers "no fill"; the creative is the plain placeholder of the GDT stand-in.
package ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vimedia.ad.common.BaseAdapter;

import java.util.function.Consumer;

import ad.session.AdHub;

public final class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a video "plays" before it counts as finished. */
    public static final long VIDEO_MILLIS = 15_000;

    private StandIn() {
    }

    /** Answers a load for the code: onFill, or onError("no fill") where the code is set to no fill. */
    public static void load(String code, Runnable onFill, Consumer<String> onError) {
        MAIN.post(() -> {
            if (BaseAdapter.isNoFill(code)) onError.accept("no fill");
            else onFill.run();
        });
    }

    /** The activity that a full-screen ad covers: the app's current one. */
    public static Activity activity() {
        return AdHub.instance().getCurrentActivity();
    }
}
