/*
 * Tests the recommend dialog on the magic camera home for a new user. Tapping a locked effect
 * shows the "guide_video" reward ad; closing it after the reward unlocks that effect, and a second
 * video unlocks all of them. Tapping an unlocked effect sets MagicState's current type. With the
 * system property "ad.nofill" set to "guide_video" no ad fills: the effect stays locked, and
 * closing the dialog stores a close count in MMKV and gives result code -2.
 */
package app.magic.recommend.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.app.magic.R;
import com.mc.cpyr.common.magic.MagicState;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.bgchange.EffectType;
import app.sdk.prepare.ContainerActivity;
import app.sdk.prepare.FragmentNavigationKt;

@RunWith(RobolectricTestRunner.class)
public class MagicRecommendDialogTest {

    @After
    public void clearNoFill() {
        // Cleared so a no-fill set in one test does not reach the next.
        System.clearProperty("ad.nofill");
    }

    /** The camera home for a new user: its recommend dialog, laid out. */
    private static MagicRecommendDialog openForANewUser(FragmentManager[] fm) {
        Application app = RuntimeEnvironment.getApplication();
        // startFragment only records an activity start under Robolectric, so the next line builds
        // ContainerActivity from that recorded intent.
        FragmentNavigationKt.startFragment(app, "/magic/camera/home");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Idles so that the pending fragment transactions add the dialog.
        ShadowLooper.idleMainLooper();
        // The one-element array acts as an out parameter that hands the fragment manager back
        // along with the dialog.
        fm[0] = activity.getSupportFragmentManager();
        MagicRecommendDialog dialog = (MagicRecommendDialog) fm[0].findFragmentByTag("NewUserGuideDialog");
        View root = dialog.requireView();
        // Measures at exactly 1080 wide and at most 1920 tall, then lays out, so the RecyclerView
        // binds its rows and findViewByPosition finds them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return dialog;
    }

    private static String label(MagicRecommendDialog dialog, int i) {
        RecyclerView list = dialog.binding.magicCameraList;
        // Expects the row at i to be laid out; an unbound position gives a null view here.
        return ((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.magic_item_text)).getText().toString();
    }

    private static void watchTheGuideVideo(FragmentManager fm) {
        ShadowLooper.idleMainLooper();
        DialogFragment ad = (DialogFragment) fm.findFragmentByTag("AdDF#guide_video");
        ArrayList<View> close = new ArrayList<>();
        // Collects "Close" views from both the ad dialog's window and the activity's window, then
        // clicks the first one found.
        ad.getDialog().getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        ad.requireActivity().getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // Idles so the close and reward callbacks can update the list's labels.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theFirstVideoUnlocksTheTappedEffectTheSecondAllAndAnUnlockedOneIsChosen() {
        FragmentManager[] fm = new FragmentManager[1];
        MagicRecommendDialog dialog = openForANewUser(fm);
        // Position 2 starts with the unlock label.
        assertEquals("免费解锁", label(dialog, 2));

        dialog.binding.magicCameraList.getLayoutManager().findViewByPosition(2).performClick();
        watchTheGuideVideo(fm[0]);
        // After one video only the tapped position 2 shows the use label, and position 0 still
        // shows the unlock label.
        assertEquals("免费使用", label(dialog, 2));
        assertEquals("免费解锁", label(dialog, 0));

        dialog.binding.magicCameraList.getLayoutManager().findViewByPosition(0).performClick();
        watchTheGuideVideo(fm[0]);
        // After the second video, positions 0 to 3 all show the use label.
        for (int i = 0; i < 4; i++) {
            assertEquals("免费使用", label(dialog, i));
        }

        // An unlocked effect is chosen for the photo preview (a route no page serves here).
        dialog.binding.magicCameraList.getLayoutManager().findViewByPosition(3).performClick();
        // Position 3 is the AGE_CHANGE effect.
        assertEquals(EffectType.AGE_CHANGE, MagicState.INSTANCE.getCurrentType());
    }

    @Test
    public void noRewardKeepsTheEffectLockedAndClosingCountsTheClose() {
        System.setProperty("ad.nofill", "guide_video");
        FragmentManager[] fm = new FragmentManager[1];
        MagicRecommendDialog dialog = openForANewUser(fm);

        dialog.binding.magicCameraList.getLayoutManager().findViewByPosition(1).performClick();
        ShadowLooper.idleMainLooper();
        // With no fill there is no reward, so position 1 keeps the unlock label.
        assertEquals("免费解锁", label(dialog, 1));

        dialog.binding.cameraRecommendClose.performClick();
        ShadowLooper.idleMainLooper();
        // The close counter goes from its default of 0 to 1.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("home_recommend_ad_close_count", 0));
        // Closing sets result code -2 and removes the dialog from the fragment manager.
        assertEquals(-2, dialog.getResultCode());
        assertNull(fm[0].findFragmentByTag("NewUserGuideDialog"));
    }
}
