package app.common.message;

import android.content.Context;
import android.util.Log;

/**
 * Passes on the messages that the live player SDK raises.
 */
public class MessageDispatcher {
    public static void dispatch(Context context, String message) {
        Log.i("MessageDispatcher", context.getPackageName() + ": " + message);
    }
}
