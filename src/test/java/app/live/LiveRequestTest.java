/*
 * Sends live API requests to the local server through LiveTestBase.send and checks the answers: a
 * JSONObject of data on success, and an ApiException carrying the server's code and message on
 * failure.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.live.async.ApiException;
import app.live.request.LiveRequestFactory;

@RunWith(RobolectricTestRunner.class)
public class LiveRequestTest extends LiveTestBase {
    /** A started play answers with its stream, which the watching-users request then names, with the common params. */
    @Test
    public void requestsReachTheServerWithTheirParams() throws Exception {
        // Sets ANDROID_ID so that the common params carry a known device id, which the
        // watching-users answer returns as its first user.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        JSONObject started = (JSONObject) send(LiveRequestFactory.buildStartPlayRequest("anchor", 2, "", null));
        String streamId = started.getString("liveStreamId");
        // Stream ids begin with the author's name followed by "-".
        assertTrue(streamId.startsWith("anchor-"));

        JSONObject users = (JSONObject) send(LiveRequestFactory.buildWatchingUsersRequest(streamId, 4));
        // The sequence id 4 passed to the request comes back as the string "4".
        assertEquals("4", users.getString("sequenceId"));
        assertEquals("device-1", users.getJSONArray("users").getString(0));
    }

    /** A result other than 1 reaches onFailure with the server's error_msg. */
    @Test
    public void failedResultReachesTheErrorCallback() throws Exception {
        // "nobody-0" was never started, so the server answers with result 0.
        Object answer = send(LiveRequestFactory.buildStopLiveRequest("nobody-0"));
        assertTrue(answer instanceof ApiException);
        assertEquals(0, ((ApiException) answer).code);
        assertEquals("no live stream nobody-0", ((ApiException) answer).getMessage());
    }
}
