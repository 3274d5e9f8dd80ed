/*
 * Drives each vigame ad form through the shared slot harness and checks the consumer's actions
 * against what appears in the host frame or the activity. The icon and banner tests also use the
 * SDK's ADManager to close a slot from the app side or to ask whether it is open, which covers
 * closes that do not come from a close button.
 */
package ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.startup.StartTourTest;
import com.vimedia.ad.common.ADManager;

/** The vigame "new" SDK's ad forms (AdAgent behind VigameAdapter), each from its slot, opened through the app's ad entry. */
@RunWith(RobolectricTestRunner.class)
public class VigameAdapterTest extends AdSlotTest {
    @Test
    public void interstitialShowsOverTheActivityUntilClosed() {
        open("vigame_plaque");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        closeAndCheck();
    }

    @Test
    public void rewardVideoWatchedToTheEndRewards() {
        open("vigame_video");
        // Sixteen seconds of looper time is taken as enough for the video to finish before it is
        // closed.
        idle(Duration.ofSeconds(16));
        closeAndCheck();
        assertTrue(actions.contains(AdDialogAction.REWARD));
        assertFalse(actions.contains(AdDialogAction.ERROR));
    }

    @Test
    public void iconShowsInItsHostIsClickedAndClosedByTheApp() {
        open("vigame_icon");
        assertEquals(1, frame.getChildCount());
        // the slot is opened without a size: the icon keeps its own
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ((FrameLayout) frame.getChildAt(0)).getChildAt(0).getLayoutParams().width);
        ((FrameLayout) frame.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertTrue(actions.contains(AdDialogAction.CLICK));
        // Closed by the app through the SDK, not by a click; the wrapper must still go and the
        // last action must be CLOSE.
        ADManager.getInstance().closeAD("vigame_icon");
        idle(Duration.ofMillis(100));
        assertEquals(0, frame.getChildCount());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void bannerLoadsOnOpenAndClosesOnItsCloseButton() {
        open("vigame_banner");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertNotNull(frame.findViewById(ad.resources.R.id.dn_id_banner));
        closeAndCheck();
        assertNull(frame.findViewById(ad.resources.R.id.dn_id_banner));
    }

    @Test
    public void bannerClosedBeforeTheSdkAnswersIsNotShown() {
        AdManagerHolder.getInstance().showAd("vigame_banner", container, r -> actions.add(r.getAction()));
        // the banner is opening; the SDK's load answer is still queued when the app closes it
        for (int i = 0; i < 10 && !ADManager.getInstance().isAdOpen("vigame_banner"); i++) {
            // Runs one task at a time, at most ten, and stops once the SDK reports the banner
            // open, so the close below comes before the queued load answer.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ADManager.getInstance().closeAD("vigame_banner");
        idle(Duration.ofSeconds(1));
        // After the queued answer has run, neither the banner nor any wrapper may remain.
        assertNull(frame.findViewById(ad.resources.R.id.dn_id_banner));
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void nativeMsgIsRenderedByTheAppAndItsTapClicksTheAd() {
        open("vigame_msg");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        ((View) StartTourTest.closeButtons(activity).get(0).getParent()).performClick();
        assertTrue(actions.contains(AdDialogAction.CLICK));
        closeAndCheck();
    }

    @Test
    public void noFillReachesTheSlotAsAnError() {
        openUnfilled("vigame_plaque");
        assertTrue(StartTourTest.closeButtons(activity).isEmpty());
    }

    @Test
    public void msgNoFillReachesTheSlotAsAnError() {
        // openUnfilled's own checks are the whole test for the message form.
        openUnfilled("vigame_msg");
    }
}
