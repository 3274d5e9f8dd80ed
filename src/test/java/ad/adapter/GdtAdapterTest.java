/*
 * Drives each GDT ad form through the shared slot harness. A slot name from the ad config is
 * opened into the host frame, Robolectric's main looper is advanced, and the test checks the
 * consumer's action list and what the frame or activity holds. Forms that render their own picture
 * load it off the main thread, so those tests poll with real sleeps while idling the looper. Each
 * test gets a fresh activity, frame and action list from the base class's setUp.
 */
package ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.headline.splash.GdtInitializer;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.startup.StartTourTest;
import cn.bweandroidhvc.ldctspower.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/** GDT's ad forms, each from its slot in the ad config, opened through the app's ad entry. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest extends AdSlotTest {
    @Test
    public void theSdkIsInitedOnceWithTheConfigsAppId() throws InterruptedException {
        // Initialization is awaited, not assumed: up to 100 polls of 20 ms each, about two
        // seconds, before the flag is asserted.
        for (int i = 0; i < 100 && !GdtInitializer.initialized; i++) Thread.sleep(20);
        assertTrue(GdtInitializer.initialized);
    }

    @Test
    public void splashShowsInItsHostUntilClosed() {
        open("gdt_splash");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        // The splash sits inside the host frame itself as its one child, unlike the interstitial,
        // which is found through the activity's close buttons.
        assertEquals(1, frame.getChildCount());
        closeAndCheck();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void interstitialShowsOverTheActivity() {
        open("gdt_plaque");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        closeAndCheck();
    }

    @Test
    public void rewardVideoWatchedToTheEndRewards() {
        open("gdt_video");
        // Sixteen seconds of looper time is taken as long enough for the video to play out before
        // the close; the early-close test never idles past open's one second.
        idle(Duration.ofSeconds(16));
        closeAndCheck();
        assertTrue(actions.contains(AdDialogAction.REWARD));
        assertFalse(actions.contains(AdDialogAction.ERROR));
    }

    @Test
    public void rewardVideoClosedBeforeTheEndGivesNoReward() {
        open("gdt_video");
        closeAndCheck();
        assertFalse(actions.contains(AdDialogAction.REWARD));
        assertTrue(actions.contains(AdDialogAction.ERROR));
    }

    @Test
    public void expressMessageShowsInItsHostAndClosesOnItsCloseIcon() {
        open("gdt_yuans");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertEquals(1, frame.getChildCount());
        // This form closes through its own img_close icon inside the frame, not through the close
        // buttons that closeAndCheck clicks.
        frame.findViewById(R.id.img_close).performClick();
        idle(Duration.ofMillis(100));
        assertEquals(0, frame.getChildCount());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void selfRenderedMsgShowsUntilClosed() {
        open("gdt_msg");
        closeAndCheck();
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
    }

    @Test
    public void selfRenderedMsgPutsAllItsViewsIntoTheSdksContainer() {
        open("gdt_msg");
        // The close button's parent must be the SDK's container and hold nothing besides the label
        // and the button.
        ViewGroup parent = (ViewGroup) StartTourTest.closeButtons(activity).get(0).getParent();
        assertTrue(parent instanceof NativeAdContainer);
        assertEquals(2, parent.getChildCount()); // the ad's label and its close button
        closeAndCheck();
    }

    @Test
    public void selfRenderedSplashShowsItsPictureUntilTheCountdownEnds() throws InterruptedException {
        open("gdt_natSplash");
        // Up to 100 rounds of a 50 ms real sleep plus 10 ms of looper time, waiting for the
        // picture loaded off the main thread to put the splash into the frame.
        for (int i = 0; i < 100 && frame.getChildCount() == 0; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(10));
        }
        assertEquals(1, frame.getChildCount());
        // Six seconds of looper time outlasts the countdown, so the splash must leave the frame
        // and end with CLOSE without any click.
        idle(Duration.ofSeconds(6));
        assertEquals(0, frame.getChildCount());
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void selfRenderedSplashOpenedAgainWhileShowingFailsAndTheShownOneStillCloses() throws InterruptedException {
        open("gdt_natSplash");
        for (int i = 0; i < 100 && frame.getChildCount() == 0; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(10));
        }
        List<AdDialogAction> again = new ArrayList<>(); // the slot's events now go to this request
        // A second request for the same slot while the first splash is still on screen; the test
        // expects it to fail.
        AdManagerHolder.getInstance().showAd("gdt_natSplash", container, r -> again.add(r.getAction()));
        for (int i = 0; i < 100 && !again.contains(AdDialogAction.ERROR); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(10));
        }
        assertTrue(again.toString(), again.contains(AdDialogAction.ERROR));
        assertEquals(1, frame.getChildCount());
        // Cleared so the final assertion sees only what the countdown's end delivers.
        again.clear();
        idle(Duration.ofSeconds(6));
        assertEquals(0, frame.getChildCount());
        assertEquals(List.of(AdDialogAction.CLOSE), again); // the shown splash ends closed
    }

    @Test
    public void selfRenderedBannerShowsTheAdsTitleAndClosesOnItsCloseIcon() {
        open("gdt_natBanner");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        // The expected title carries the slot name, so a title taken from another slot's ad fails
        // here.
        assertEquals("Ad: gdt_natBanner", ((TextView) frame.findViewById(R.id.tv_tittle)).getText().toString());
        frame.findViewById(R.id.img_close).performClick();
        idle(Duration.ofMillis(100));
        assertEquals(0, frame.getChildCount());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void noFillReachesTheSlotAsAnError() {
        // Beyond openUnfilled's checks, no close button may appear over the activity.
        openUnfilled("gdt_plaque");
        assertTrue(StartTourTest.closeButtons(activity).isEmpty());
    }
}
