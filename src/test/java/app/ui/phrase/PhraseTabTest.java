/*
 * Opens MainActivity with both phrase configs preset in AppPrefs and finds the phrase tab by
 * clicking tab-bar children until a fragment tagged "main_tab_201" exists. It then checks that the
 * tab's two counters show the prefs strings and that finishing a right round opens the award
 * dialog.
 */
package app.ui.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.AppPrefs;
import app.libcommon.ui.dialog.award.AwardSuccessDialog;
import app.main.MainActivity;
import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class PhraseTabTest {

    @Test
    public void phraseTabShowsTheConfigFromPrefsAndRewardsARound() {
        AppPrefs prefs = AppPrefs.instanceHolder.getInstance();
        prefs.setPhraseDayConfig("day-cfg");
        prefs.setPhraseTotalConfig("total-cfg");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        // The condition is checked before each click, so each child is clicked at most once and
        // the loop stops at the first click that adds the tab fragment.
        for (int i = 0; i < bar.getChildCount() && activity.getSupportFragmentManager().findFragmentByTag("main_tab_201") == null; i++) {
            bar.getChildAt(i).performClick();
        }
        // Runs pending main-thread work before the tab fragment is looked up and its views read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("main_tab_201");
        assertTrue("the phrase tab shows in the main screen", tab instanceof PhraseFragment);
        PhraseFragmentBinding binding = ((PhraseFragment) tab).getBinding();
        assertEquals("day-cfg", binding.phraseDayRemainingCountTv.getText().toString());
        assertEquals("total-cfg", binding.phraseTotalRightCountTv.getText().toString());

        ((PhraseFragment) tab).finishRound(true, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GameGoldAwardDialog") instanceof AwardSuccessDialog);
    }
}
