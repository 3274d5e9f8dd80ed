/*
 * Adds the plaque fragment for the "unlock_plaque" slot to a fresh activity and records its
 * listener callbacks as strings. It then checks how the page ends: on its own after an unfilled
 * load, or at once through its close button.
 */
package app.ads.plaque.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.adsdk.api.loader.dialog.result.event.PlaqueAdListener;
import com.tz.gg.core.onlineconfig.flow.FlowPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaqueAdFragmentTest {
    private final List<String> events = new ArrayList<>();

    private final PlaqueAdListener listener = new PlaqueAdListener() {
        @Override public void onExposed() { events.add("exposed"); }
        @Override public void onClicked() { events.add("clicked"); }
        @Override public void onError() { events.add("error"); }
        @Override public void onClosed() { events.add("closed"); }
    };

    private FragmentActivity open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist before a test looks for the close button.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlaqueAdFragment.Companion.newInstance("unlock_plaque", new FlowPath(), listener))
                .commitNow();
        return activity;
    }

    @Test
    public void unfilledAdAfterOneSecondEndsThePage() {
        FragmentActivity activity = open();

        // 900 ms and then 200 ms bracket the one-second mark: the page must still be up before it
        // and finishing after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Only error is reported; no exposed or closed call may come with it.
        assertEquals(List.of("error"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonEndsThePage() {
        FragmentActivity activity = open();

        // Checked with no looper idle, so the click itself must finish the activity.
        activity.findViewById(cn.bweandroidhvc.ldctspower.R.id.close).performClick();

        assertTrue(activity.isFinishing());
    }
}
