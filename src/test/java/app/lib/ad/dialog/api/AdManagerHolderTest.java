/*
 * Runs AdManagerHolder and AdHub against fixtures inherited from AdSlotTest: an activity, a
 * container whose frame holds shown ads, and an actions list collecting each result's
 * AdDialogAction. Apart from the unknown-slot check, every test uses the "lock_news" slot, and the
 * @After hook removes it from the holder so a registered or cached ad does not carry into the next
 * test. Loads and shows finish on the main looper, so each step idles it before asserting. The
 * cache loader's timeout is tested directly, on the looper clock.
 */
package app.lib.ad.dialog.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import ad.container.wrap.AdStatus;
import ad.session.AdHub;
import app.ad.cache.loader.AdCacheLoader;
import app.ad.common.sdk.model.dialog.entity.AdData;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;
import ad.adapter.AdSlotTest;
import app.startup.StartTourTest;

/** Slots loaded and opened through the app's ad entry, over the mediation and the ad config the app ships. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerHolderTest extends AdSlotTest {
    @After
    public void removeLockNews() {
        AdManagerHolder.getInstance().remove("lock_news");
    }

    @Test
    public void aSlotOpensIntoItsHostViewAndClosesOnItsCloseButton() {
        // Idling lets the posted load and show finish, after which the frame holds one ad view.
        AdManagerHolder.getInstance().showAd("lock_news", container, r -> actions.add(r.getAction()));
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame.getChildCount());
        assertTrue(actions.contains(AdDialogAction.SHOW_SUCCESS));

        // Clicking the first close button empties the frame and makes CLOSE the last action.
        StartTourTest.closeButtons(activity).get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, frame.getChildCount());
        assertEquals(AdDialogAction.CLOSE, actions.get(actions.size() - 1));
    }

    @Test
    public void aCachedAdOpensWithoutAnotherLoad() {
        AdManagerHolder.getInstance().register("lock_news", r -> actions.add(r.getAction()));
        AdManagerHolder.getInstance().cache("lock_news");
        ShadowLooper.idleMainLooper();
        assertTrue(AdManagerHolder.getInstance().hasCachedAd("lock_news"));
        // Caching reports exactly LOAD_SUCCESS then LOAD_END, with no show.
        assertEquals(List.of(AdDialogAction.LOAD_SUCCESS, AdDialogAction.LOAD_END), actions);

        actions.clear();
        // This callback does nothing, yet SHOW_SUCCESS still appears in actions, so the show
        // reports to the callback registered earlier.
        AdManagerHolder.getInstance().showAd("lock_news", container, r -> { });
        ShadowLooper.idleMainLooper();
        // Showing consumes the cached ad.
        assertFalse(AdManagerHolder.getInstance().hasCachedAd("lock_news"));
        assertEquals(List.of(AdDialogAction.SHOW_SUCCESS), actions);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void aCacheLoadThatDoesNotEndWithinAMinuteTimesOut() {
        AdCacheLoader loader = new AdCacheLoader(new AdData("lock_news"), new AdDialogPayload(), r -> actions.add(r.getAction()));
        // LOAD_START starts the loader's one-minute timer.
        loader.onStatusChanged(AdStatus.LOAD_START, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(actions.isEmpty());
        // 59 s + 1 s = 60 s is when ERROR is reported, once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(AdDialogAction.ERROR), actions);
    }

    @Test
    public void aLoadRequestOfAnEmptyJsonObjectIsIgnored() {
        // The empty JSON object must cause no error, and the next show still fills the frame.
        AdHub.instance().loadAdByJson("{}");
        ShadowLooper.idleMainLooper();
        AdManagerHolder.getInstance().showAd("lock_news", container, r -> actions.add(r.getAction()));
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame.getChildCount()); // and later loads still work
    }

    @Test
    public void aSlotTheConfigDoesNotNameEndsAsError() {
        AdManagerHolder.getInstance().showAd("no_such_slot", container, r -> actions.add(r.getAction()));
        ShadowLooper.idleMainLooper();
        // A slot the config does not name ends with ERROR as its first action and adds nothing to
        // the frame.
        assertEquals(AdDialogAction.ERROR, actions.get(0));
        assertEquals(0, frame.getChildCount());
    }
}
