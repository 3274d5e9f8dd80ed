/*
 * Checks that the app's start enqueues each named unique work. It also checks that a disabled
 * online config stops the OL config and MMC schedules from replacing or adding work.
 */
package app.core.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {

    /**
     * Blocks on the future, so the caller gets the unique work's current infos directly.
     */
    private List<WorkInfo> works(String name) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
    }

    /**
     * Clears the config and recomputes the static disabled flag, so a disabled state can't carry
     * into the next test.
     */
    @After
    public void tearDown() {
        OnlineConfig.INSTANCE.setConfig(null);
        WorkScheduler.instance.refreshDisabledFlag();
    }

    @Test
    public void theAppsStartEnqueuesEachWork() throws Exception {
        for (String name : new String[]{"sdk:dog:ad", "sdk:upt:ad", "sdk:ol:cfg", "sdk:mmc", "sdk:app:alive"}) {
            assertEquals(name, WorkInfo.State.ENQUEUED, works(name).get(0).getState());
        }
        // the alive work is enqueued once the look-up of an earlier one has answered
        for (int i = 0; i < 100 && works("sdk:da:alive").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(WorkInfo.State.ENQUEUED, works("sdk:da:alive").get(0).getState());
    }

    @Test
    public void nothingIsEnqueuedWhileTheConfigIsDisabled() throws Exception {
        // The id is kept to show that scheduling below does not replace the work.
        UUID before = works("sdk:ol:cfg").get(0).getId();
        OnlineConfig.INSTANCE.setConfig(new AppConfig(null, null, 0L, false));
        // The flag is only recomputed on this call, so without it the new config would not reach
        // the scheduler.
        WorkScheduler.instance.refreshDisabledFlag();
        WorkScheduler.instance.scheduleOlCfgUpdate(0L);
        WorkScheduler.instance.scheduleMmcUpdate(0L);
        assertEquals(before, works("sdk:ol:cfg").get(0).getId());
        // Still one MMC work shows the second schedule added nothing.
        assertEquals(1, works("sdk:mmc").size());
        assertTrue(WorkScheduler.disabled);
    }
}
