/*
 * Checks the config refresh retry cycle against a server address that never answers. Each failed
 * refresh raises the failure count, and moving the main looper's clock three minutes fires the
 * next retry. After the third failure no retry stays queued. settle waits for each refresh round
 * to end.
 */
package app.dp.news.feed.list.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.net.tnc.sdk.core.context.AppContext;

@RunWith(RobolectricTestRunner.class)
public class ConfigRefreshManagerTest {
    @After
    public void tearDown() {
        // Clears the server list so later tests use their own.
        System.clearProperty("tnc.servers");
    }

    private static void settle(ConfigRefreshManager manager) throws InterruptedException {
        // Runs at least one round, because refreshing may not be set yet just after a refresh
        // starts; then it waits up to 200 rounds of 20 ms while it stays true.
        for (int i = 0; i < 200 && (manager.refreshing || i == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A config server that never answers is polled again three minutes after each failure, three times, then left. */
    @Test
    public void failedRefreshRetriesThreeTimesThenStops() throws Exception {
        System.setProperty("tnc.servers", "127.0.0.1:9");
        ConfigRefreshManager manager = new ConfigRefreshManager(
                new AppContext(RuntimeEnvironment.getApplication(), "test"));
        manager.refresh(true);
        settle(manager);
        assertEquals(1, manager.failureCount);
        for (int retry = 2; retry <= 3; retry++) {
            // Moving the clock three minutes fires the queued retry; for example, after the first
            // failure this brings the count to 2, then to 3.
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
            settle(manager);
            assertEquals(retry, manager.failureCount);
        }
        // A fourth three-minute step runs nothing, so the count stays at 3.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        settle(manager);
        assertEquals(3, manager.failureCount);
        // No message with what 1 is left in the handler, so no further retry is queued.
        assertFalse(manager.handler.hasMessages(1));
    }
}
