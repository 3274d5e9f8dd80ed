/*
 * Opens a Kuaishou splash for a code with a fresh activity in front, then follows the intent that
 * the opening starts. A filled splash must run in RqkNn and finish after five seconds of looper
 * time, and a no-fill code must start nothing.
 */
package app.ads.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.startup.StartTourTest;
import com.qq.iia.l.RqkNn;

/** Kuaishou's splash by its placement: loaded, shown in its own activity, which finishes on the splash's end. */
@RunWith(RobolectricTestRunner.class)
public class KuaiShouSplashAdTest {
    @After
    public void tearDown() {
        System.clearProperty("ad.nofill");
    }

    private Intent openSplash(String code) {
        // Sets up a resumed FragmentActivity before the splash opens; its reference is not needed.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        new KuaiShouSplashAd().openSplash(code, "cn.bweandroidhvc.ldctspower", "key");
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no activity was started, which the no-fill test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aLoadedSplashShowsInItsActivityUntilItEnds() {
        Intent intent = openSplash("1001");
        assertEquals(RqkNn.class.getName(), intent.getComponent().getClassName());
        RqkNn splash = Robolectric.buildActivity(RqkNn.class, intent).setup().get();
        // One close button shows that the splash view is on screen.
        assertEquals(1, StartTourTest.closeButtons(splash).size());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noFillOpensNoSplash() {
        // Cleared again by tearDown.
        System.setProperty("ad.nofill", "1002");
        assertNull(openSplash("1002"));
    }
}
