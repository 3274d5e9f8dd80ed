package app.longlink.client.core;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

/**
 * Receives a long link's messages and its interruptions, on the main thread.
 */
public interface MessageListener {
    void onConnectionInterrupted();

    void onEnterRoomAck(LiveStreamMessages.SCEnterRoomAck scEnterRoomAck);

    class Adapter implements MessageListener {
        @Override
        public void onConnectionInterrupted() {
        }

        @Override
        public void onEnterRoomAck(LiveStreamMessages.SCEnterRoomAck scEnterRoomAck) {
        }
    }
}
