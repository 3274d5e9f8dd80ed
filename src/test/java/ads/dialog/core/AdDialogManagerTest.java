package ads.dialog.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        System.clearProperty("ad.nofill");
    }

    private FragmentManager fm() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    @Test
    public void mainSwitchOffAnswersCloseAtOnceWithoutADialog() {
        OnlineConfig.INSTANCE.setConfig(new AppConfig(new AppSettings(null, "0"), null, 0, true));
        FragmentManager fm = fm();

        AdDialogManager.showAdDialog("guide_video", fm, actions::add);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(AdDialogAction.CLOSE), actions);
        assertNull(fm.findFragmentByTag("AdDF#guide_video"));
    }

    @Test
    public void unfilledSlotReachesTheConsumerAsErrorAndClosesTheDialog() {
        System.setProperty("ad.nofill", "guide_video");
        FragmentManager fm = fm();

        AdDialogManager.instance.showAd("guide_video", fm, true, actions::add);
        ShadowLooper.idleMainLooper();

        assertEquals(AdDialogAction.ERROR, actions.get(0));
        assertNull(fm.findFragmentByTag("AdDF#guide_video"));
    }
}
