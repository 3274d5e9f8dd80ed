/*
 * Tests AdController, recording each AdDialogAction in arrival order. In audit mode a reward
 * request yields REWARD and then CLOSE with no ad. A filled "my_video" reward ad reports
 * SHOW_SUCCESS, rewards after playing and closes when its close button is tapped. A native
 * "title_msg" ad is drawn into the caller's frame by a TipWhiteNativeRenderer, reports clicks, and
 * closes and empties the frame when its owner activity is destroyed. The audit flag is a singleton
 * and is turned off after each test.
 */
package app.main.core.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.nativead.render.TipWhiteNativeRenderer;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import cn.bweandroidhvc.ldctspower.R;
import app.pool.AppConfig;
import app.startup.StartTourTest;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /**
     * Shared by the Kotlin-typed callbacks; each one appends an action and returns Unit.INSTANCE,
     * as a Kotlin function type requires from Java.
     */
    private final List<AdDialogAction> actions = new ArrayList<>();

    @After
    public void auditOff() {
        AppConfig.INSTANCE.setAuditMode(false);
    }

    private FragmentActivity activity;

    private void showRewardAd() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdController.INSTANCE.showRewardAd("my_video", activity.getSupportFragmentManager(), a -> {
            actions.add(a);
            return Unit.INSTANCE;
        });
        // Idles so the load and show callbacks posted to the main looper can run.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void auditModeGivesTheRewardWithoutAnAd() {
        AppConfig.INSTANCE.setAuditMode(true);
        showRewardAd();
        // Compares the exact sequence, so audit mode must report no SHOW_SUCCESS.
        assertEquals(List.of(AdDialogAction.REWARD, AdDialogAction.CLOSE), actions);
    }

    @Test
    public void filledRewardVideoRewardsAfterPlaying() {
        showRewardAd();
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        // Advances the main looper 16 s so the video plays to its end and the reward fires.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(actions.contains(AdDialogAction.REWARD));
        // closeButtons from StartTourTest finds the close views in this activity.
        StartTourTest.closeButtons(activity).get(0).performClick(); // a video left open holds its slot
        ShadowLooper.idleMainLooper();
        // CLOSE must be the last action recorded.
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void aNativeAdIsDrawnByTheCallersTemplateAndClosedWithItsOwner() {
        ActivityController<FragmentActivity> owner = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout frame = new FrameLayout(owner.get());
        owner.get().setContentView(frame);
        AdController.INSTANCE.loadNativeAd("title_msg", frame, owner.get(), new TipWhiteNativeRenderer(), a -> {
            actions.add(a);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        // The renderer puts "Ad: " followed by the placement name into ad_title_tv.
        assertEquals("Ad: title_msg", ((TextView) frame.findViewById(R.id.ad_title_tv)).getText().toString());
        frame.findViewById(R.id.ad_click_area).performClick();
        assertTrue(actions.contains(AdDialogAction.CLICK));

        // Drives the owner through pause, stop and destroy; the ad closes with it.
        owner.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
        // The frame is emptied once the ad closes.
        assertEquals(0, frame.getChildCount());
    }
}
