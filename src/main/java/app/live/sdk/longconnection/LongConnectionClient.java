package app.live.sdk.longconnection;

import app.longlink.client.core.ExceptionListener;
import app.longlink.client.core.MessageListener;

/**
 * A live room's long link: start connects and enters the room, stop leaves it.
 */
public interface LongConnectionClient {
    void addMessageListener(MessageListener listener);

    void setExceptionListener(ExceptionListener listener);

    boolean hasExited();

    void start();

    void stop();
}
