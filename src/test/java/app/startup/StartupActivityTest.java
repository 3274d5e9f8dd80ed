/*
 * Robolectric tests drive StartupActivity through its start flow and check it with two recorders.
 * An EventAgent on EventDispatcher stores each "app_startflow_" event, with the prefix removed, in
 * steps. A route provider's navigator logs "main" or "widget" in routes. setUp resets the shared
 * singletons (style, session, online config, dispatcher agents) because they outlive a single
 * test, and it grants three runtime permissions first. Each test then advances the main looper to
 * reach a stage, either by idling pending tasks or by moving its clock forward with idleFor.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.core.common.AppEnv;
import app.base.core.user.session.Session;
import app.event.EventAgent;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.server.OnlineConfigServer;
import app.pool.AppConfig;
import app.pool.EventDispatcher;
import cn.bweandroidhvc.ldctspower.R;
import com.common.lib.util.route.RouteProvider;
import com.dn.vi.app.base.app.AppRegistry;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    /**
     * Flow step names in the order the activity reports them; the tests assert this exact order.
     */
    private final List<String> steps = new ArrayList<>();
    /**
     * Navigator calls in order; "widget" before "main" shows the widget-tools route ran before the
     * main page.
     */
    private final List<String> routes = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.INSTANCE.init(app);
        AppEnv.INSTANCE.getStyleConfig().setStyle("0");
        Session.INSTANCE.setCurrent(null);
        OnlineConfig.INSTANCE.setConfig(null);
        // Agents registered by earlier tests would stay on the static dispatcher; clearing leaves
        // only this test's recorder.
        EventDispatcher.agents.clear();
        EventDispatcher.INSTANCE.register(new EventAgent() {
            @Override
            public void onEvent(String event) {
                // Only start-flow events are kept, e.g. "app_startflow_splash" is stored as
                // "splash".
                if (event.startsWith("app_startflow_")) steps.add(event.substring("app_startflow_".length()));
            }

            @Override
            public void onEvent(String event, Map<String, String> map) {
            }
        });
        // Both navigator methods return 0 and only record the call, so no real screen is opened.
        AppRegistry.getInstance().setRouteProvider((RouteProvider) () -> new RouteProvider.Navigator() {
            @Override
            public int toMain(Activity activity, Bundle extras) {
                routes.add("main");
                return 0;
            }

            @Override
            public int toWidgetTools(Activity activity, Bundle extras) {
                routes.add("widget");
                return 0;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Held so tearDown can destroy the activity; it stays null when a test never calls start.
     */
    private ActivityController<StartupActivity> controller;

    private StartupActivity start() {
        // setup() runs create, start, resume and visible, so the flow is already under way when
        // start returns.
        controller = Robolectric.buildActivity(StartupActivity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void stepsRunInOrderFromTheLoadedConfigToTheMainPage() throws Exception {
        // Local config server; it is stopped in finally even if the wait throws.
        OnlineConfigServer server = OnlineConfigServer.start();
        try {
            OnlineConfig.setHost(server.url());
            AppConfig.INSTANCE.initApp();
            // Polls up to 250 times at 20 ms, about 5 s. It idles the main looper each time so
            // main-thread callbacks of the config load can run, and it stops early once a config
            // is set.
            for (int i = 0; i < 250 && OnlineConfig.INSTANCE.getConfig() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop();
        }
        // Fails here, not later in the flow, if the config never arrived during the polling.
        assertNotNull(OnlineConfig.INSTANCE.getConfig());

        StartupActivity activity = start();
        ShadowLooper.idleMainLooper();
        // the config and the ad config are there, so neither the wait nor the SDK gate waits; the splash is filled
        assertEquals(List.of("wait_config", "config_complate", "agreement", "permission", "postinitsdk",
                "wallpaper", "splash"), steps);
        // The filled splash shows exactly one close button; clicking it removes the button and
        // lets the flow go on to the widget and main steps.
        assertEquals(1, StartTourTest.closeButtons(activity).size());
        StartTourTest.closeButtons(activity).get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(StartTourTest.closeButtons(activity).isEmpty());
        assertEquals(List.of("wait_config", "config_complate", "agreement", "permission", "postinitsdk",
                "wallpaper", "splash", "widget", "main_page"), steps);
        // the server's config turns the widget tools on
        assertEquals(List.of("widget", "main"), routes);
    }

    @Test
    public void anUnfilledSplashEndsAsErrorAndTheStartGoesOn() {
        // Set for this test only and cleared in finally, so later tests see the property unset.
        System.setProperty("ad.nofill", "splash");
        try {
            StartupActivity activity = start();
            // no server: the config wait and the SDK gate run out their timeouts before the splash
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            assertTrue(StartTourTest.closeButtons(activity).isEmpty());
            // Only the last three steps are checked, since the earlier ones depend on how the
            // timeouts ran out.
            assertEquals(List.of("splash", "widget", "main_page"), steps.subList(steps.size() - 3, steps.size()));
        } finally {
            System.clearProperty("ad.nofill");
        }
    }

    @Test
    public void withoutTheConfigTheWaitEndsAfterItsTimeout() {
        start();
        // After 1400 ms only the first step is recorded; 100 ms more brings "config_complate", so
        // the wait ends between 1400 and 1500 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(List.of("wait_config"), steps);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("config_complate", steps.get(1));
    }

    @Test
    public void disagreeingAbortsTheStartAndFinishesTheActivity() {
        // With style "2" the agreement step offers a disagree button; idling 1500 ms first lets
        // the config wait end.
        AppEnv.INSTANCE.getStyleConfig().setStyle("2");
        StartupActivity activity = start();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.findViewById(R.id.welcome_disagree).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel in the dialog that disagreeing opens confirms the refusal and ends the start.
        ShadowDialog.getLatestDialog().findViewById(R.id.ttdp_tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // The flow stops at the agreement: no permission step is recorded and no route is taken.
        assertEquals(List.of("wait_config", "config_complate", "agreement"), steps);
        assertTrue(routes.isEmpty());
    }

    @Test
    public void backIsSwallowedWhileTheStartRuns() {
        StartupActivity activity = start();
        // The back press comes right after setup, while the flow is still running, and must not
        // finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void widgetToolsAreOffByDefaultOnXiaomiAndHarmony() {
        StartupActivity activity = start();
        // The default Robolectric build gives 0; each manufacturer or system-property override
        // below gives -1.
        assertEquals(0, activity.showWidgetTools());
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals(-1, activity.showWidgetTools());
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("hw_sc.build.platform.version", "2.0.0");
        assertEquals(-1, activity.showWidgetTools());
        // routes holds a single "widget", so the calls that returned -1 did not reach the
        // navigator.
        assertEquals(List.of("widget"), routes);
    }
}
