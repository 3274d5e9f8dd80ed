/*
 * Drives LivePlayerController against the local live server from LiveTestBase. open builds a
 * controller from a play-URL request for an author, registers it with the LivePlayerManager
 * singleton, initialises and prepares it, and waits for the first callback. Each listener callback
 * is recorded as text, so tests compare whole sequences. One test starts a stream first and walks
 * through start, pause and start to completion; the other opens an author with no stream.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.live.request.LiveRequestFactory;
import app.live.sdk.player.LivePlayerController;
import app.live.sdk.player.LivePlayerManager;
import app.live.sdk.player.PlaybackCallback.PlaybackState;
import app.player.events.PlayerEventListener;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest extends LiveTestBase {
    /**
     * Entries read either "ready" or "<state> <isPlaying>", for example "PAUSED false".
     */
    private final List<String> events = new ArrayList<>();

    private LivePlayerController open(String author) throws InterruptedException {
        LivePlayerController controller = new LivePlayerController(LiveRequestFactory.buildPlayUrlRequest(author));
        controller.setEventListener(new PlayerEventListener() {
            public void onStateChanged(PlaybackState state, boolean isPlaying) { events.add(state + " " + isPlaying); }
            public void onReady() { events.add("ready"); }
        });
        LivePlayerManager.getInstance().setPlayerController(controller).init();
        controller.prepare();
        // open returns only after the first callback (ready or error), or after 5 s.
        await(() -> !events.isEmpty());
        return controller;
    }

    /** init starts the SDK, the play URL is resolved for the request, and the player reports its states. */
    @Test
    public void startedStreamPlaysThrough() throws Exception {
        // Starts a play on the server so that "anchor" has a stream whose URL can be resolved.
        send(LiveRequestFactory.buildStartPlayRequest("anchor", 1, null, null));

        LivePlayerController controller = open("anchor");
        // The first MessageDispatcher log carries the app id "live-test" from the PlayerConfig in
        // LiveTestBase.
        assertTrue(ShadowLog.getLogsForTag("MessageDispatcher").get(0).msg.contains("init live-test"));
        assertEquals("[ready]", events.toString());
        controller.start();
        // Advances the main looper 50 ms between start and pause; the 200 ms after the second
        // start lets playback reach COMPLETED.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        controller.pause();
        controller.start();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("[ready, PLAYING true, PAUSED false, PLAYING true, COMPLETED false]", events.toString());
    }

    /** An author with no live stream gets no play URL: the listener hears an error. */
    @Test
    public void missingStreamReportsError() throws Exception {
        open("nobody");
        assertEquals("[ERROR false]", events.toString());
    }
}
