/*
 * Tests the ad dialog manager with the app's online config and the fragment manager of a fresh
 * activity. Each request is traced through the consumer's action list and through whether a
 * fragment tagged "AdDF#" plus the slot name is present. The config is reset to null after each
 * test, so a config set in one test cannot leak into the next.
 */
package ads.dialog.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vimedia.ad.nat.PlaceholderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.model.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AdDialogManagerTest {
    private final List<AdDialogAction> actions = new ArrayList<>();

    @After
    public void clearConfig() {
        OnlineConfig.INSTANCE.setConfig(null);
    }

    private FragmentActivity activity;

    /**
     * Builds a new activity on each call and keeps it in the field, so a test looks up views in
     * the activity whose manager it used.
     */
    private FragmentManager fm() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return activity.getSupportFragmentManager();
    }

    @Test
    public void mainSwitchOffAnswersCloseAtOnceWithoutADialog() {
        OnlineConfig.INSTANCE.setConfig(new AppConfig(new AppSettings(null, "0"), null, 0, true));
        FragmentManager fm = fm();

        // With this config the request must end in a single CLOSE and never add the dialog
        // fragment.
        AdDialogManager.showAdDialog("guide_video", fm, actions::add);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(AdDialogAction.CLOSE), actions);
        assertNull(fm.findFragmentByTag("AdDF#guide_video"));
    }

    @Test
    public void filledRewardVideoShowsInTheDialogRewardsAndCloses() {
        FragmentManager fm = fm();

        AdDialogManager.instance.showAd("guide_video", fm, true, actions::add);
        ShadowLooper.idleMainLooper();
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertNotNull(fm.findFragmentByTag("AdDF#guide_video"));

        // Sixteen seconds of looper time for the video to run out before the reward is checked.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(actions.contains(AdDialogAction.REWARD));

        ViewGroup content = activity.findViewById(android.R.id.content);
        ((PlaceholderView) content.getChildAt(content.getChildCount() - 1)).close.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
        assertNull(fm.findFragmentByTag("AdDF#guide_video"));
    }

    @Test
    public void unfilledSlotReachesTheConsumerAsErrorAndClosesTheDialog() {
        // Set here and cleared in finally, because this class has no tearDown for the property.
        System.setProperty("ad.nofill", "guide_video");
        try {
            FragmentManager fm = fm();

            AdDialogManager.instance.showAd("guide_video", fm, true, actions::add);
            ShadowLooper.idleMainLooper();

            assertTrue(actions.contains(AdDialogAction.ERROR));
            assertNull(fm.findFragmentByTag("AdDF#guide_video"));
        } finally {
            System.clearProperty("ad.nofill");
        }
    }
}
