/*
 * Checks the routing that opens fragments inside container activities. setUp fills the route table
 * and registers a test path to the empty PageFragment. Each test starts a route, takes the intent
 * the shadow application recorded, and builds the target activity from it by hand. The path
 * travels in the fragment:path extra, and the plain container passes it on to the shown fragment's
 * arguments.
 */
package app.sdk.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    /**
     * An empty fragment, so the tests can check that a container shows whatever class a path is
     * registered to.
     */
    public static class PageFragment extends Fragment {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered before each test so that both the app's paths and the test path resolve in
        // every test.
        RouteTable.registerAll(app);
        ARouter.getInstance().register("/test/fragment/page", PageFragment.class);
    }

    /**
     * Takes the next recorded activity start and asserts its target class; if nothing was started,
     * intent is null and the call throws.
     */
    private Intent nextStarted(Class<?> expected) {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startFragmentShowsTheRoutedFragmentInTheContainer() {
        FragmentNavigationKt.startFragment(app, "/test/fragment/page");
        Intent intent = nextStarted(ContainerActivity.class);
        assertEquals("/test/fragment/page", intent.getStringExtra("fragment:path"));

        // Building the container from the captured intent makes it resolve the path and place the
        // routed fragment in fragment_container.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof PageFragment);
        assertEquals("/test/fragment/page", shown.requireArguments().getString("fragment:path"));
    }

    @Test
    public void titleContainerShowsTitleAndGoesBack() {
        FragmentNavigationKt.startTitleFragment(app, "/test/fragment/page");
        Intent intent = nextStarted(TitleContainerActivity.class);
        ActivityController<TitleContainerActivity> controller = Robolectric.buildActivity(TitleContainerActivity.class, intent).setup();
        TitleContainerActivity activity = controller.get();
        // A title set on the activity must appear in the container's own container_title view, and
        // its back view must finish the activity.
        activity.setTitle("关于");
        assertEquals("关于", ((TextView) activity.findViewById(R.id.container_title)).getText().toString());

        activity.findViewById(R.id.container_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutAndSettingsOpenTheTitledContainerWithTheirPaths() {
        ContainerRouter.INSTANCE.openAbout(app);
        Intent about = nextStarted(TitleContainerActivity.class);
        assertEquals("/open/fragment/about", about.getStringExtra("fragment:path"));
        ContainerRouter.INSTANCE.openSettings(app);
        Intent setting = nextStarted(TitleContainerActivity.class);
        assertEquals("/open/fragment/setting", setting.getStringExtra("fragment:path"));

        // No class serves the settings path: the router answers null and the container closes.
        assertNull(ARouter.getInstance().build("/open/fragment/setting").navigation());
        // With the settings path unresolved, setup alone leaves the container finishing.
        TitleContainerActivity activity = Robolectric.buildActivity(TitleContainerActivity.class, setting).setup().get();
        assertTrue(activity.isFinishing());
    }
}
