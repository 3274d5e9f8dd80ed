/*
 * Robolectric tests of app-wide lifecycle behaviour. Resuming an activity fetches the online
 * config from a local server. Destroying a lone activity logs a preload under the tag "timeUsage",
 * at most once until 61 simulated seconds pass. LaunchGuard reads the config's settings, and a
 * click listener drops repeated taps. OnlineConfig.INSTANCE and the RxJavaPlugins handlers are
 * process-wide singletons, so tearDown resets both after every test.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.model.AppSettings;
import app.onlineconfig.server.OnlineConfigServer;
import app.sdk.prepare.LaunchGuard;
import app.sdk.prepare.ViewClickKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AppLifeTest {

    @After
    public void tearDown() {
        // Clears the singleton config so the next test starts with none; the launch-guard test
        // expects a null config to block.
        OnlineConfig.INSTANCE.setConfig(null);
        // Restores the default schedulers after the TestScheduler swap in the tap test.
        RxJavaPlugins.reset();
    }

    @Test
    public void aResumeLoadsTheOnlineConfig() throws Exception {
        OnlineConfigServer server = OnlineConfigServer.start();
        try {
            // The host must be set before setup(), because setup() drives the activity through
            // resume, where the fetch starts.
            OnlineConfig.setHost(server.url());
            Robolectric.buildActivity(Activity.class).setup();
            // Polls for up to 250 × 20 ms = 5 s, idling the main looper each round so that
            // main-thread callbacks that store the config can run.
            for (int i = 0; i < 250 && OnlineConfig.INSTANCE.getConfig() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // Stopped in finally so the server goes down even when setup or the wait throws.
            server.stop();
        }
        assertNotNull(OnlineConfig.INSTANCE.getConfig());
    }

    @Test
    public void thePreloadRunsWhenTheLastActivityGoesAtMostOnceAMinute() throws Exception {
        // Creates and destroys one activity, which leaves none alive.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        // preloadsLogged(2) on the next check gives a second log time to appear, so reading 1
        // there shows that no second preload happened.
        assertEquals(1, preloadsLogged(1));
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertEquals(1, preloadsLogged(2));
        // Moves the simulated clock 61 s ahead, past the one-minute window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertEquals(2, preloadsLogged(2));
    }

    private static int preloadsLogged(int expected) throws InterruptedException {
        // Waits at most 25 × 20 ms = 500 ms and does not idle the main looper; it returns the
        // count even when it is short of expected.
        for (int i = 0; i < 25 && ShadowLog.getLogsForTag("timeUsage").size() < expected; i++) Thread.sleep(20);
        return ShadowLog.getLogsForTag("timeUsage").size();
    }

    @Test
    public void theMainSwitchAndAMissingConfigBlockTheLaunch() {
        assertTrue(LaunchGuard.INSTANCE.shouldBlock());
        // A config whose second settings value is "1" lifts the block; with "0", isMainSwitchOff
        // reports true.
        OnlineConfig.INSTANCE.setConfig(new AppConfig(new AppSettings(null, "1"), null, 1L, true));
        assertFalse(LaunchGuard.INSTANCE.shouldBlock());
        OnlineConfig.INSTANCE.setConfig(new AppConfig(new AppSettings(null, "0"), null, 1L, true));
        assertTrue(LaunchGuard.INSTANCE.isMainSwitchOff());
    }

    @Test
    public void repeatedTapsWithinHalfASecondClickOnce() {
        TestScheduler time = new TestScheduler();
        // Every request for the computation scheduler gets the TestScheduler, so the listener's
        // timing follows advanceTimeBy instead of the wall clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ViewClickKt.setOnceClickListener(view, v -> clicks.incrementAndGet());
        view.performClick();
        time.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        view.performClick();
        time.advanceTimeBy(400, TimeUnit.MILLISECONDS);
        view.performClick();
        // Taps land at 0, 200 and 600 ms. The one at 200 falls within 500 ms of the first and is
        // dropped. The one at 600 is more than 500 ms after the first counted tap, giving 2.
        assertEquals(2, clicks.get());
    }
}
