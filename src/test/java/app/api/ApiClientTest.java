/*
 * Runs ApiClient against a local FeedApiServer whose URL becomes the host. Each test starts with
 * the registrar's attempt count at zero, its registering flag off and no session. The feed helper
 * turns one asynchronous request into a returned array: one element with the response on success,
 * or the error code and message on failure. The tests then follow the token registration that a
 * refused request sets off.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.api.server.FeedApiServer;
import app.base.core.user.session.Session;
import app.config.HostConfig;
import app.net.RequestParams;
import app.response.FeedResponse;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private FeedApiServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedApiServer.start();
        HostConfig.INSTANCE.setHost(server.url());
        TokenRegistrar.attempts.set(0);
        TokenRegistrar.registering.set(false);
        Session.INSTANCE.setCurrent(null);
    }

    @After
    public void tearDown() {
        server.stop();
        // Host reset to null so no later test reaches the stopped server.
        HostConfig.INSTANCE.setHost(null);
    }

    /** The answer to one feed request: the response, or the error code and message. */
    private static Object[] feed(String channel) throws InterruptedException {
        RequestParams params = RequestParams.create();
        params.setChannel(channel);
        AtomicReference<Object[]> result = new AtomicReference<>();
        ApiClient.getInstance().requestWithTask(new ApiCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse data) {
                result.set(new Object[]{data});
            }

            @Override
            public void onError(int code, String msg, FeedResponse data) {
                result.set(new Object[]{code, msg});
            }
        }, params);
        // The wait is bounded; without an answer the method returns null.
        await(() -> result.get() != null);
        return result.get();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 30 ms, about three seconds, idling the main looper each time so
        // callbacks posted to it can run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Without a token the API refuses with code 1, mapped to its message; TokenRegistrar registers, the token
     * becomes the session, and the channel's page then loads with items of that channel.
     */
    @Test
    public void refusedFeedRegistersTokenThenLoadsChannel() throws Exception {
        Object[] refused = feed("news_tech");
        assertEquals(1, refused[0]);
        assertEquals("access_token验证失败", refused[1]);

        // Registration runs in the background after the refusal; the wait ends once a session
        // exists.
        await(() -> Session.INSTANCE.getCurrent() != null);
        assertNotNull(Session.INSTANCE.getCurrent());

        FeedResponse page = (FeedResponse) feed("news_tech")[0];
        assertEquals(10, page.getItems().size());
        assertEquals("news_tech", page.getItems().get(0).getCategory());
    }

    /** Registration that keeps failing is tried ten times, then no more. */
    @Test
    public void registrationStopsAfterTenAttempts() throws Exception {
        // Points the host at an address that registration cannot reach, so each attempt fails.
        HostConfig.INSTANCE.setHost("http://127.0.0.1:9");
        for (int i = 0; i < 12; i++) {
            // Twelve tries, each awaited until the registering flag drops so they run one after
            // another; the count must stop at ten.
            TokenRegistrar.tryRegister(1);
            await(() -> !TokenRegistrar.getRegistering().get());
        }
        assertEquals(10, TokenRegistrar.attempts.get());
        assertNull(Session.INSTANCE.getCurrent());
    }
}
