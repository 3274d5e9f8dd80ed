/*
 * Creates three real cache files and hands them to JunkViewModel as JunkItems with sizes 300, 200
 * and 100 and kinds 1, 4 and 2. The model's task has three steps whose actions are suspend
 * functions, run here through runBlocking; after the actions, the main looper is idled so the size
 * LiveData update lands. The test checks which files each step deletes, how the shown size falls,
 * that settings record a clean time, and that a new scan counts down from its own total.
 */
package app.junk.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.res.task.TaskData;
import app.res.task.TaskStep;
import app.settings.SettingsStore;
import app.settings.junk.JunkItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class JunkViewModelTest {

    /**
     * Writes the given number of zero bytes into the cache directory under that name.
     */
    private static File junk(String name, int bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void cleanTaskDeletesEachKindInItsStepAndLowersTheShownSize() throws Exception {
        File cache = junk("cache.tmp", 300);
        File residual = junk("left.log", 200);
        File kept = junk("kept.dat", 100);
        JunkViewModel model = new JunkViewModel();
        model.setJunkItems(Arrays.asList(
                new JunkItem(cache.getPath(), 300, 1),
                new JunkItem(residual.getPath(), 200, 4),
                new JunkItem(kept.getPath(), 100, 2)));
        // 300 + 200 + 100 = 600.
        assertEquals(600L, (long) model.getJunkSizeLiveData().getValue());

        TaskData task = model.getTaskData();
        assertEquals(3, task.getSteps().size());
        TaskStep first = task.getSteps().get(0);
        // runBlocking invokes the step's suspend action with its continuation, and the action
        // returns Boolean true.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> first.getAction().invoke(cont)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(cache.exists());
        assertTrue(residual.exists());
        // The first step removed only the kind-1 file: 600 − 300 = 300.
        assertEquals(300L, (long) model.getJunkSizeLiveData().getValue());

        for (TaskStep step : task.getSteps().subList(1, 3)) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> step.getAction().invoke(cont));
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(residual.exists());
        assertTrue(kept.exists());
        // The remaining steps removed the kind-4 file and left the kind-2 file, so 300 − 200 =
        // 100.
        assertEquals(100L, (long) model.getJunkSizeLiveData().getValue());
        assertTrue(SettingsStore.companion.getInstance().getSettings().time > 0);

        // a new scan counts down from its own total, not less what the last clean deleted
        File again = junk("again.tmp", 300);
        model.setJunkItems(Arrays.asList(new JunkItem(again.getPath(), 300, 1), new JunkItem(kept.getPath(), 100, 2)));
        TaskStep firstAgain = model.getTaskData().getSteps().get(0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> firstAgain.getAction().invoke(cont));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The new total is 300 + 100 = 400, and deleting again.tmp leaves 100. Counting down from
        // the old 100 would have given −200.
        assertEquals(100L, (long) model.getJunkSizeLiveData().getValue());
    }
}
