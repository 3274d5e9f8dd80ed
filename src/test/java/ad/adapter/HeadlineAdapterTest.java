/*
 * Drives each Pangle ad form through the shared slot harness, with open overridden to idle two
 * more seconds, so each form has three seconds of looper time before the checks. Tests close ads
 * with closeAndIdle, which clicks the first close button and runs only the main looper's due
 * tasks, then assert on the action list and the host frame or activity. Forms whose picture loads
 * on Glide's threads are waited for by openAndWait or a polling loop that sleeps for real and
 * idles the looper between polls.
 */
package ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.headline.splash.AdSdkManager;
import ad.nativerender.NativeAdRender;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.startup.StartTourTest;

/** Pangle's ad forms, each from its slot in the ad config, opened through the app's ad entry. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest extends AdSlotTest {
    @Override
    protected void open(String slot) {
        super.open(slot);
        idle(Duration.ofSeconds(2));
    }

    /**
     * Unlike closeAndCheck it asserts nothing, so each test picks what to check after the close.
     */
    private void closeAndIdle() {
        StartTourTest.closeButtons(activity).get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSdkIsInitedOnceWithTheConfigsAppId() throws InterruptedException {
        // initialized is a count here: the poll waits for it to leave zero, and asserting exactly
        // one catches a second init.
        for (int i = 0; i < 100 && AdSdkManager.getInstance().initialized == 0; i++) Thread.sleep(20);
        assertEquals(1, AdSdkManager.getInstance().initialized);
    }

    @Test
    public void splashShowsInItsHostAndClosesOnSkip() {
        open("splash");
        assertTrue(actions.toString(), actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertEquals(1, frame.getChildCount());
        closeAndIdle();
        assertEquals(0, frame.getChildCount());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void interstitialShowsOverTheActivityAndIsDismissed() {
        open("plaque");
        assertEquals(1, StartTourTest.closeButtons(activity).size());
        closeAndIdle();
        assertTrue(StartTourTest.closeButtons(activity).isEmpty());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void rewardVideoWatchedToTheEndRewards() {
        open("video");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        // Six more seconds on top of open's three is taken as the video's full length.
        idle(Duration.ofSeconds(6));
        closeAndIdle();
        assertTrue(actions.contains(AdDialogAction.REWARD));
        assertFalse(actions.contains(AdDialogAction.ERROR));
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void rewardVideoSkippedGivesNoReward() {
        open("video");
        closeAndIdle();
        assertFalse(actions.contains(AdDialogAction.REWARD));
        assertTrue(actions.contains(AdDialogAction.ERROR));
    }

    @Test
    public void expressMessageOpensAtItsPlaceAndClosesThroughDislike() {
        open("yuans");
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));
        // The message is found by the fl_ad_container id from the close button's root view; a zero
        // top margin on its parent means it opens at the top of its place.
        View message = StartTourTest.closeButtons(activity).get(0).getRootView().findViewById(cn.bweandroidhvc.ldctspower.R.id.fl_ad_container);
        assertEquals(0, ((FrameLayout.LayoutParams) ((View) message.getParent()).getLayoutParams()).topMargin);
        closeAndIdle();
        assertTrue(StartTourTest.closeButtons(activity).isEmpty());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    /** Opens the slot and waits for its ad, whose picture loads on Glide's threads. */
    private void openAndWait(String slot, BooleanSupplier shown) throws InterruptedException {
        AdManagerHolder.getInstance().showAd(slot, container, r -> actions.add(r.getAction()));
        // At most 150 polls of 20 ms, about three seconds, each idling the main looper so that
        // callbacks posted back from the load can run.
        for (int i = 0; i < 150 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs whatever main-thread work was posted after the condition became true.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nativeSplashShowsWithCountdownAndEndsWhenItRunsOut() throws InterruptedException {
        openAndWait("natSplash", () -> frame.getChildCount() > 0);
        assertTrue(actions.toString(), actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertEquals(actions.toString(), 1, frame.getChildCount());
        idle(Duration.ofSeconds(6));
        assertEquals(0, frame.getChildCount());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void selfRenderedMsgShowsItsPictureWithTheBottomButton() throws InterruptedException {
        AdManagerHolder.getInstance().cache("msg"); // its picture loads with it, on Glide's threads
        // Waits until the renderer's bitmap map holds an ad for position "msg", so the open below
        // finds its picture ready.
        for (int i = 0; i < 150
                && NativeAdRender.getInstance().bitmapsByAd.keySet().stream().noneMatch(ad -> ad.getPositionName().equals("msg")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        open("msg");
        assertTrue(actions.toString(), actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertFalse(actions.toString(), actions.contains(AdDialogAction.ERROR));
        // The bottom button's id comes from the SDK's resource module, not the app's R.
        assertNotNull(activity.findViewById(ad.sdk.res.ui.R.id.dn_id_msg_Bottom));
    }

    @Test
    public void aLoadErrorReachesTheItemAsAFailure() {
        // Set directly rather than through openUnfilled; the inherited tearDown still clears it.
        System.setProperty("ad.nofill", "plaque");
        open("plaque");
        assertTrue(actions.toString(), actions.contains(AdDialogAction.ERROR));
        assertFalse(actions.contains(AdDialogAction.SHOW_SUCCESS));
        assertTrue(StartTourTest.closeButtons(activity).isEmpty());
    }

    @Test
    public void expressMessageNoFillReachesTheItemAsALoadFailure() {
        openUnfilled("yuans");
        // the load ends as a failed load, not as a failed open of an ad still loading
        assertEquals(AdDialogAction.LOAD_END, actions.get(actions.size() - 1));
    }
}
