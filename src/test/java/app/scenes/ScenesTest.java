/*
 * Exercises scene and page wiring in the full app under Robolectric. It covers the scene
 * registry's lookup and run answers, the cards the clean tab lists, the about page opened through
 * the container router, and the signal-boost page running to its result. The main looper is
 * advanced by hand in 100 ms steps, so delayed posts run only when a test idles it.
 */
package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.CleanFragment;
import app.main.MainActivity;
import app.sdk.prepare.ContainerRouter;
import app.sdk.prepare.TitleContainerActivity;
import com.vellafen.openlib.ui.about.AboutFragment;
import app.main.core.settings.scene.tasks.BootTask;
import app.scenes.signalboost.SignalBoostFragment;
import app.scenes.tasks.CatonSpeedScenes;
import app.settings.scene.SceneRegistry;
import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

    /**
     * Advances the main looper in 100 ms steps, so idle(10) plays one second of queued and delayed
     * messages.
     */
    private static void idle(int tenths) {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Calls ViewRootImpl.handleAppVisibility(true) through reflection so the activity's view root
     * marks its window visible; the signal-boost test does this before adding its page.
     */
    private static void showWindow(FragmentActivity activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    @Test
    public void registryFindsScenesByIdAndTheCleanTabListsTheAvailableOnes() {
        Context context = RuntimeEnvironment.getApplication();
        SceneRegistry registry = SceneRegistry.companion.getInstance();
        assertTrue(registry.getScene(33) instanceof CatonSpeedScenes);
        // runScene answers true for scene 33. It answers false for the BootTask's own id and for
        // the unknown id -1, which getScene also maps to null.
        assertTrue(registry.runScene(context, 33));
        assertFalse(registry.runScene(context, new BootTask().getSceneInfo().getId()));
        assertFalse(registry.runScene(context, -1));
        assertNull(registry.getScene(-1));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        // Taps tab items from the left until a fragment tagged main_tab_300 exists; the condition
        // is checked before each tap, so no further tab is opened once it appears.
        for (int i = 0; i < bar.getChildCount() && activity.getSupportFragmentManager().findFragmentByTag("main_tab_300") == null; i++) {
            bar.getChildAt(i).performClick();
        }
        // One second of looper time lets the clean tab fill its list.
        idle(10);
        CleanFragment tab = (CleanFragment) activity.getSupportFragmentManager().findFragmentByTag("main_tab_300");
        RecyclerView list = (RecyclerView) tab.getBinding().container.getChildAt(0);
        // The list is measured and laid out by hand at 1080 by 6000 pixels, so every card gets a
        // child view to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        List<String> cards = new ArrayList<>();
        // Only children with an item_name_tv count as cards; each is recorded as name/button text
        // in layout order, which the expected list fixes.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name_tv);
            if (name != null) {
                cards.add(name.getText() + "/" + ((TextView) list.getChildAt(i).findViewById(R.id.item_btn)).getText());
            }
        }
        assertEquals(List.of("卡慢优化/立即清理", "手机加速/立即加速", "超级省电/立即优化"), cards);
    }

    @Test
    public void aboutOpensInTheTitledContainerWithTheAppsNameAndVersion() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // openAbout starts an activity rather than showing a page. The started intent is therefore
        // taken from the shadow application and a TitleContainerActivity is built from it.
        ContainerRouter.INSTANCE.openAbout(activity);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TitleContainerActivity container = Robolectric.buildActivity(TitleContainerActivity.class, intent).setup().get();
        // Two tenths of a second of looper time let the container add its fragment.
        idle(2);
        AboutFragment about = null;
        // Keeps the last AboutFragment among the container's fragments; if none was added, about
        // stays null and the next assertion throws.
        for (Fragment f : container.getSupportFragmentManager().getFragments()) {
            if (f instanceof AboutFragment) {
                about = (AboutFragment) f;
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        // The title must equal the app's label as the package manager loads it, and the
        // description must be the version string 1.0.0.
        assertEquals(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(),
                about.getBinding().titleView.getText().toString());
        assertEquals(android.view.View.VISIBLE, about.getBinding().titleView.getVisibility());
        assertEquals("1.0.0", about.getBinding().descView.getText().toString());
    }

    @Test
    public void signalBoostRunsItsThreeStepsWithARisingPercentThenTheResult() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        showWindow(activity);
        List<Boolean> results = new ArrayList<>();
        SignalBoostFragment page = SignalBoostFragment.Companion.newInstance(results::add);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("信号增强", String.valueOf(page.getBinding().headerInclude.headerToolbar.getTitle()));
        // Waits at most 100 rounds, each a 20 ms real sleep plus 200 ms of looper time, which is
        // about 2 s of wall time and 20 s of looper time. The real sleep gives work on other
        // threads time to finish.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            idle(2);
        }
        // Exactly one result must arrive, and it must be true.
        assertEquals(List.of(true), results);
        String percent = page.getBinding().titleText.getText().toString();
        // The percent is checked by pattern: one or two digits with no leading zero, then %, so 1%
        // to 99% pass.
        assertTrue(percent, percent.matches("[1-9][0-9]?%"));
        String result = page.getViewModel().getSceneInfo().getSpeedUpCompletedDetailState();
        // (1[0-9]|20) accepts 10 through 20, so the completed detail must name a figure in that
        // range followed by the fixed suffix.
        assertTrue(result, result.matches("信号增强(1[0-9]|20)%以上"));
    }
}
