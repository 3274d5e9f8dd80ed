package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that passes its messages to a callback it holds weakly, so a pending message does not
 * keep the callback's owner alive; once the owner is gone the message is dropped.
 */
public class CardHandler extends Handler {

    public interface CardHandlerCallback {
        void handleMessage(Message msg);
    }

    private final WeakReference<CardHandlerCallback> callbackRef;

    public CardHandler(Looper looper, CardHandlerCallback callback) {
        super(looper);
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        CardHandlerCallback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
