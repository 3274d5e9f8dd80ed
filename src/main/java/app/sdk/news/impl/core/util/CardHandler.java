package app.sdk.news.impl.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A Handler that passes its messages to a callback it holds weakly, so that it keeps no page alive. */
public class CardHandler extends Handler {
    private final WeakReference<CardHandlerCallback> callback;

    public CardHandler(Looper looper, CardHandlerCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        CardHandlerCallback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }

    public interface CardHandlerCallback {
        void handleMessage(Message msg);
    }
}
