/*
 * Drives the main screen's clean tab under Robolectric. It shows the tab's menu with and without
 * the installer item, depending on the online config's switch. It then runs the first menu item
 * through the junk-clean, cleaning and after-clean pages, checking the deleted cache files, the
 * reported size, the ad card and the back button. Each test opens the tab through openCleanTab,
 * lays out the menu list by hand to read its rows, and moves the main looper's clock with idle.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import app.cleaning.ui.CleanAfterFragment;
import app.cleaning.ui.CleaningFragment;
import app.junk.JunkCleanFragment;
import app.main.MainActivity;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.model.AppSettings;
import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class CleanTabTest {

    /**
     * Clears any config a test set, so the next test starts from the default where the main switch
     * is on.
     */
    @After
    public void resetConfig() {
        OnlineConfig.INSTANCE.setConfig(null);
    }

    /** Opens the main screen and taps the clean tab; returns its fragment. */
    private CleanFragment openCleanTab() {
        // setup() takes the activity through create, start, resume and visible before the tab bar
        // is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the window shows, so that the pages' Lottie animations play
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        // Clicks the tab bar's children in order and stops at the first click that adds the
        // fragment tagged "main_tab_300".
        for (int i = 0; i < bar.getChildCount() && activity.getSupportFragmentManager().findFragmentByTag("main_tab_300") == null; i++) {
            bar.getChildAt(i).performClick();
        }
        idle(1);
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("main_tab_300");
        assertTrue("the clean tab shows in the main screen", tab instanceof CleanFragment);
        return (CleanFragment) tab;
    }

    /**
     * Moves the main looper's clock in 100 ms steps, ten per second; for example, idle(1) runs 10
     * steps, or 1 s of posted work.
     */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static List<String> menuTitles(CleanFragment tab) {
        // The menu is the container's first child. It is measured and laid out at 1080×4000 so the
        // RecyclerView binds its rows, because only laid-out children can be read.
        RecyclerView list = (RecyclerView) tab.getBinding().container.getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title_iv);
            // Rows without a title view are skipped, so only menu items are counted.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void cleanTabShowsTheMenuWithTheInstallerItemWhileTheMainSwitchIsOn() {
        List<String> titles = menuTitles(openCleanTab());
        assertEquals(6, titles.size());
        assertEquals("安装包管理", titles.get(2));
    }

    @Test
    public void installerItemIsHiddenWhileTheMainSwitchIsOff() {
        // The settings' second value "0" turns the main switch off for this test; resetConfig
        // restores it afterwards.
        OnlineConfig.INSTANCE.setConfig(new AppConfig(new AppSettings(null, "0"), null, 0, true));
        List<String> titles = menuTitles(openCleanTab());
        assertEquals(5, titles.size());
        assertFalse(titles.contains("安装包管理"));
    }

    @Test
    public void menuItemRunsTheJunkCleanThenTheCleaningAndAfterCleanPages() throws Exception {
        // Writes two 4096-byte files into the cache dir for the clean to find and delete.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.tmp");
        for (File file : new File[] {junk, new File(junk.getParentFile(), "junk2.tmp")}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[4096]);
            }
        }
        CleanFragment tab = openCleanTab();
        RecyclerView list = (RecyclerView) tab.getBinding().container.getChildAt(0);
        // Called only to lay the list out, so child 0 exists to be clicked.
        menuTitles(tab);
        List<Class<?>> shown = new ArrayList<>();
        // Records the class of each child fragment as it starts; false leaves out fragments nested
        // deeper.
        tab.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                shown.add(f.getClass());
            }
        }, false);
        // The first row is the junk-clean item.
        list.getChildAt(0).performClick();
        idle(1);
        Fragment page = tab.getChildFragmentManager().findFragmentById(R.id.clean_container);
        assertTrue(page instanceof JunkCleanFragment);
        JunkCleanFragment junkPage = (JunkCleanFragment) page;
        assertEquals("垃圾正在清理中...", String.valueOf(junkPage.getBinding().toolbarInclude.headerToolbar.getTitle()));

        // after the scan, the three steps run 700 ms each; the size falls to 0 as the cache is deleted, then the
        // cleaning page plays and hands over to the after-clean page
        for (int i = 0; i < 100 && !(tab.getChildFragmentManager().findFragmentById(R.id.clean_container) instanceof CleanAfterFragment); i++) {
            // Each round sleeps 25 ms of real time, so background work can run, and moves the
            // looper 200 ms, up to 100 rounds (about 20 s of looper time).
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(junk.exists());
        assertTrue(shown.contains(CleaningFragment.class));
        Fragment after = tab.getChildFragmentManager().findFragmentById(R.id.clean_container);
        assertTrue(after instanceof CleanAfterFragment);
        assertEquals("0", junkPage.getBinding().junkSizeTv.getText().toString());
        // the after-clean page shows what the junk page cleaned
        assertEquals("已清理 8.2 kB", ((CleanAfterFragment) after).getBinding().title.getText().toString());
        // the ad frame: the ad card with the slot's ad in its container, until the card's close
        ViewGroup adFrame = ((CleanAfterFragment) after).getBinding().container;
        assertTrue(((ViewGroup) adFrame.findViewById(R.id.ad_container)).getChildCount() > 0);
        // Closing the card removes it from the frame, which the next check expects to be empty.
        adFrame.findViewById(R.id.close).performClick();
        idle(1);
        assertEquals(0, adFrame.getChildCount());
        ((CleanAfterFragment) after).getBinding().leftIcon.performClick();
        idle(1);
        // The left icon leaves the after-clean page, and nothing is left in the clean container.
        assertEquals(null, tab.getChildFragmentManager().findFragmentById(R.id.clean_container));
    }
}
