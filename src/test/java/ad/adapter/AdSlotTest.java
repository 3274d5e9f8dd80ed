package ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.startup.StartTourTest;
import com.ads.core.sdk.api.target.AdTargetFactory;
import com.app.api.ad.container.base.IAdContainer;

/** What the ad network tests share: a host frame in an activity, a slot opened into it through the app's ad entry, and what its consumer gets. */
public abstract class AdSlotTest {
    protected final List<AdDialogAction> actions = new ArrayList<>();
    protected Activity activity;
    protected FrameLayout frame;
    protected IAdContainer container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        frame = new FrameLayout(activity);
        activity.setContentView(frame);
        container = AdTargetFactory.create(frame);
    }

    @After
    public void tearDown() {
        System.clearProperty("ad.nofill");
    }

    protected void open(String slot) {
        AdManagerHolder.getInstance().showAd(slot, container, r -> actions.add(r.getAction()));
        idle(Duration.ofSeconds(1));
    }

    protected static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Opens the slot while it answers "no fill": its consumer hears the error first, and nothing shows. */
    protected void openUnfilled(String slot) {
        System.setProperty("ad.nofill", slot);
        open(slot);
        assertEquals(actions.toString(), AdDialogAction.ERROR, actions.get(0));
        assertFalse(actions.contains(AdDialogAction.SHOW_SUCCESS));
    }

    /** The user closes the ad: it is gone, and the slot ends closed. */
    protected void closeAndCheck() {
        StartTourTest.closeButtons(activity).get(0).performClick();
        idle(Duration.ofMillis(100));
        assertTrue(StartTourTest.closeButtons(activity).isEmpty());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }
}
