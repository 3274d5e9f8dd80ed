/*
 * Delivers Event objects to a single listener on the main thread by posting them as messages with
 * code 111 to a handler on the main looper.
 */
package app.event;

import android.os.Looper;
import android.os.Message;

import app.util.CardHandler;

/**
 * UI线程分发
 */
public final class MainThreadDispatcher implements CardHandler.CardHandlerCallback {

    public final CardHandler handler = new CardHandler(Looper.getMainLooper(),this);

    public EventListener listener;

    public static MainThreadDispatcher create() {
        return new MainThreadDispatcher();
    }

    @Override
    public void handleMessage(Message msg) {
        // The listener is read when the message is handled, not when it is dispatched, so events
        // are dropped if none is set by then; other codes and non-Event objects are ignored.
        if (listener != null && msg.what == 111)
            if (msg.obj instanceof Event)
                listener.onEvent((Event) msg.obj);
    }

    public void dispatch(Event event) {
        handler.sendMessage(handler.obtainMessage(111,event));
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public interface EventListener {
        void onEvent(Event event);
    }
}
