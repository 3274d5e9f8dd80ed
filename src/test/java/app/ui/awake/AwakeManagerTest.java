/*
 * Checks whether a return from the background asks for the resume ad, by driving MainActivity
 * through stop and start and reading AwakeManager's log. The helper makes the activity manager
 * report the app process as cached. Instead of waiting, it moves the manager's background
 * timestamp back by the given milliseconds. It then answers whether a success line was logged.
 */
package app.ui.awake;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.main.MainActivity;

/** The app registers AwakeManager for activity callbacks; the main screen is a host of the resume ad. */
@RunWith(RobolectricTestRunner.class)
public class AwakeManagerTest {

    private boolean resumeAdAsked(long backgroundMillis) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getApplicationInfo().processName;
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drops the logs from setup so only the logs of the resume below are searched.
        ShadowLog.clear();

        controller.pause().stop();
        // Moving the timestamp earlier makes the background stay look that much longer: 20 500 ms
        // is past the 20 s mark, 0 is not.
        AwakeManager.Companion.getInstance().backgroundTimestamp -= backgroundMillis;
        controller.start().resume();
        ShadowLooper.idleMainLooper();

        // Success is detected only by this text in a log line under the "AwakeManager" tag.
        return ShadowLog.getLogsForTag("AwakeManager").stream().anyMatch(l -> l.msg.contains("adStatus:SHOW_SUCCESS"));
    }

    @Test
    public void resumeAdAskedForAfterMoreThanTwentySecondsInTheBackground() {
        assertTrue(resumeAdAsked(20_500));
    }

    @Test
    public void resumeAdNotShownBeforeTwentySeconds() {
        assertFalse(resumeAdAsked(0));
    }
}
