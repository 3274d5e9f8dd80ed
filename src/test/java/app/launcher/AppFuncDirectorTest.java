/*
 * Tests AppFuncDirector's widget request and its deep-link landing route. setUp resets the shared
 * state these tests read: style "0", no online config, three runtime permissions granted, and a
 * widget update time of 0, which marks the widget as not yet asked for. awaitWidgetAsked polls
 * that time in real time, so the director's delayed request can land. The tests follow the startup
 * flow into MainActivity until the widget is pinned, check that the navigator returns 0 on the
 * first widget call and 1 afterwards, and follow a URI through LandingActivity to
 * ContainerActivity.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.base.core.common.AppEnv;
import app.main.MainActivity;
import app.main.MainRouteProvider;
import app.main.func.widget.tools.WidgetTools;
import app.main.launcher.home.TimeCache;
import app.onlineconfig.OnlineConfig;
import app.sdk.prepare.ContainerActivity;
import app.startup.StartTourTest;
import app.startup.StartupActivity;
import com.qq.ork.g.LandingActivity;

@RunWith(RobolectricTestRunner.class)
public class AppFuncDirectorTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppEnv.INSTANCE.getStyleConfig().setStyle("0");
        OnlineConfig.INSTANCE.setConfig(null);
        TimeCache.getLazyInstance().setAppWidgetUpdateTime(0L);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Waits (at most 4 s) for the request that AppFuncDirector makes 2 s after it is asked. */
    private void awaitWidgetAsked() throws InterruptedException {
        // 200 checks of 20 ms cap the wait at 4 s. The loop ends early once the time is nonzero
        // and asserts nothing itself.
        for (int i = 0; i < 200 && TimeCache.getLazyInstance().getAppWidgetUpdateTime() == 0L; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void theStartAsksForTheWidgetTwoSecondsAfterItsStep() throws Exception {
        // With pinning supported, the request results in isWidgetAdded turning true.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        ActivityController<StartupActivity> start = Robolectric.buildActivity(StartupActivity.class).setup();
        StartupActivity activity = start.get();
        // Runs 12 s of the startup activity's scheduled work on the main looper before its first
        // close button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        StartTourTest.closeButtons(activity).get(0).performClick(); // the filled splash
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().equals(MainActivity.class.getName()));
        // Right after MainActivity starts the widget is not added yet; the request follows 2 s
        // later.
        assertFalse(WidgetTools.instance.isWidgetAdded(app));
        awaitWidgetAsked();
        assertTrue(WidgetTools.instance.isWidgetAdded(app));
        start.destroy(); // its SDK gate's observers leave the config data with it
    }

    @Test
    public void theWidgetIsAskedForOnce() throws Exception {
        // The activity is only built, not created, because the navigator needs just an instance.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        MainRouteProvider routes = new MainRouteProvider();
        // The first call returns 0 and the second returns 1, once the first attempt has set the
        // update time.
        assertEquals(0, routes.navigator().toWidgetTools(activity, null));
        awaitWidgetAsked();
        // the launcher couldn't pin it, yet the recorded attempt ends the asking
        assertFalse(WidgetTools.instance.isWidgetAdded(app));
        assertEquals(1, routes.navigator().toWidgetTools(activity, null));
    }

    @Test
    public void theLandingPageOpensTheRouteOfItsUri() {
        // The URI has host "open" and path "/calendar/home/fragment". The extra is there to show
        // that the landing intent does not carry it.
        Intent given = new Intent().setData(Uri.parse("app://open/calendar/home/fragment")).putExtra("dropped", 1);
        MainActivity from = Robolectric.buildActivity(MainActivity.class).get();
        assertEquals(0, new AppFuncDirector().openActivity(from, given));
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertFalse(landing.hasExtra("dropped"));

        // create() alone is enough, because LandingActivity starts the next screen and finishes
        // while it is being created.
        LandingActivity page = Robolectric.buildActivity(LandingActivity.class, landing).create().get();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), opened.getComponent().getClassName());
        // The fragment path is the URI's path, "/calendar/home/fragment", without the scheme or
        // host.
        assertEquals("/calendar/home/fragment", opened.getStringExtra("fragment:path"));
        assertTrue(page.isFinishing());
    }
}
