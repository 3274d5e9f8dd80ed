/*
 * Tests LaunchEnv's suspend checks from Java by running each one through runBlocking on an empty
 * context. runBlocking blocks until the coroutine finishes and returns its result as Object, hence
 * the Boolean casts. The test covers the daily launch limit and the home delay read from the
 * online config. The @After clears the config singleton so the delay set here cannot leak into
 * other tests.
 */
package app.startup.env;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.core.common.AppEnv;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.model.AdEventHubCfg;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class LaunchEnvTest {

    @After
    public void clearConfig() {
        OnlineConfig.INSTANCE.setConfig(null);
    }

    @Test
    public void dailyLimitIsReachedOnTheThirdLaunchAndTheHomeWaitsForTheConfiguredDelay() throws Exception {
        AppEnv.INSTANCE.init(RuntimeEnvironment.getApplication());
        LaunchEnv env = LaunchEnv.INSTANCE;
        // Before each of the three saved launches the limit is not yet reached; after the third it
        // is.
        for (int i = 0; i < 3; i++) {
            assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> env.isDailyLimited(c)));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> env.saveLaunchFlag(true, c));
        }
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> env.isDailyLimited(c)));

        // no delay configured: passed; 60 s configured, booted just now: not yet
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> env.isHomeDelayPassed(c)));
        // AdEventHubCfg(60) sets the 60 s home delay that the next check compares with the time
        // since boot.
        AppConfig config = new AppConfig();
        config.setAdEventHub(new AdEventHubCfg(60));
        OnlineConfig.INSTANCE.setConfig(config);
        assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> env.isHomeDelayPassed(c)));
    }
}
