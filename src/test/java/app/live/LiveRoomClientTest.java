/*
 * Tests LiveRoomClient's long link to the local server. Constructing the client enters room-1, a
 * drop on the server side makes it enter again, and stopping its connection client closes the
 * link. The server counts enters and open links, and the tests poll these through await.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.live.async.CallbackDispatcher;
import app.live.model.room.data.RoomInfo;
import app.live.sdk.player.PlaybackCallback;
import app.live.sdk.player.RoomConfig;
import app.net.live.room.connection.LiveRoomClient;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomClientTest extends LiveTestBase {

    /**
     * A builder for room-1 with a listener that returns fixed identity strings, no room info and
     * an empty id list; callers may add a host or token before build().
     */
    private static RoomConfig.Builder room() {
        return new RoomConfig.Builder().setRoomId("room-1").setListener(new PlaybackCallback() {
            public String getDeviceId() { return "device"; }
            public String getToken() { return "token"; }
            public String getUserId() { return "user"; }
            public RoomInfo getRoomInfo() { return null; }
            public List<String> getIdList() { return Collections.emptyList(); }
        });
    }

    /** The client enters the room on construction, enters again after a drop, and leaves on stop. */
    @Test
    public void entersReconnectsAndLeaves() throws Exception {
        RoomConfig config = room().build();
        LiveRoomClient client = new LiveRoomClient(config, new CallbackDispatcher());
        // waitingForAck clears once the server acknowledges the enter.
        await(() -> !client.waitingForAck);
        assertFalse(client.waitingForAck);
        assertEquals(1, server.enters());

        // Closes the links from the server side; the client reconnects and enters again, raising
        // the count to 2.
        server.dropClients();
        await(() -> server.enters() == 2);
        assertEquals(2, server.enters());

        client.getConnectionClient().stop();
        await(() -> server.openLinks() == 0);
        assertEquals(0, server.openLinks());
        // The count stays at 2 after stop, so stopping does not cause another enter.
        assertEquals(2, server.enters());
    }

    /** The host set on the builder is the one the client enters the room with, not the token. */
    @Test
    public void connectsWithTheHostOfItsConfig() throws Exception {
        RoomConfig config = room().setHost("h").setToken("t").build();
        LiveRoomClient client = new LiveRoomClient(config, new CallbackDispatcher());
        await(() -> !client.waitingForAck);
        // The options carry "h" from setHost, not the token "t".
        assertEquals("h", client.buildConnectionOptions().getHost());
        client.getConnectionClient().stop();
        // Waits for the link to close before tearDown stops the server.
        await(() -> server.openLinks() == 0);
    }
}
