package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.api.TokenRegistrar;
import app.api.server.FeedApiServer;
import app.api.server.FeedSession;
import app.base.core.user.session.Session;
import app.calendar.network.api.retrofit.RetrofitClient;
import app.calendar.server.CalendarApiServer;
import app.config.HostConfig;
import app.main.MainActivity;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.server.OnlineConfigServer;
import app.wallpaper.server.WallpaperApiServer;
import cn.bweandroidhvc.ldctspower.R;

/**
 * The start run (README's start command): the app from its launcher entry through the start sequence to the
 * main screen, against the local servers (online config, feed API, calendar API, wallpaper list), answering the
 * agreement as a user would; a screenshot of each screen it passes goes to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTourTest {

    @Test
    public void fromTheLauncherToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineConfigServer server = OnlineConfigServer.start();
        FeedApiServer feed = FeedApiServer.start();
        CalendarApiServer calendar = CalendarApiServer.start();
        WallpaperApiServer wallpaper = WallpaperApiServer.start();
        String calendarHost = RetrofitClient.getHost(), wallpaperHost = com.base.common.config.online.OnlineConfig.getHost();
        try {
            OnlineConfig.setHost(server.url());
            // the hosts of the pages the main screen shows; a first start has no feed token yet
            HostConfig.INSTANCE.setHost(feed.url());
            RetrofitClient.setHost(calendar.url());
            com.base.common.config.online.OnlineConfig.setHost(wallpaper.url());
            TokenRegistrar.attempts.set(0);
            TokenRegistrar.registering.set(false);
            Session.INSTANCE.setCurrent(null);
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertEquals(StartupActivity.class.getName(), launcher.getComponent().getClassName());
            Activity startup = Robolectric.buildActivity(StartupActivity.class, launcher).setup().get();
            screenshot(startup, "1-startup");

            // the config arrives from the server, then the welcome page asks for the agreement
            for (int i = 0; i < 250 && startup.findViewById(R.id.welcome_agree) == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            View agree = startup.findViewById(R.id.welcome_agree);
            assertNotNull(agree);
            screenshot(startup, "2-agreement");
            agree.performClick();
            ShadowLooper.idleMainLooper();

            // the SDK gate passes once the ad config is in; the splash slot is filled and shown
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, closeButtons(startup).size());
            screenshot(startup, "3-splash");
            // the user closes the splash; the widget tools and the main screen follow
            closeButtons(startup).get(0).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent main = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            FeedSession.await(() -> false);
            screenshot(home, "4-main");
            assertTrue(new File("target/start/4-main.png").length() > 0);
            // each further tab of the bottom bar, as the user taps it
            ViewGroup bar = home.findViewById(R.id.main_tab_bar);
            for (int i = 1; i < bar.getChildCount(); i++) {
                bar.getChildAt(i).performClick();
                FeedSession.await(() -> false);
                screenshot(home, "4-main-tab" + i);
            }
            // the news tab shows the feed's items (the app registered its token on the feed's first refusal)
            RecyclerView news = home.getSupportFragmentManager().findFragmentByTag("main_tab_800").requireView()
                    .findViewById(com.bytedance.sdk.dp.R.id.ttdp_news_list_rv);
            FeedSession.await(() -> news.getAdapter().getItemCount() > 0);
            assertTrue(news.getAdapter().getItemCount() > 0);
        } finally {
            server.stop();
            FeedSession.close(feed);
            calendar.stop();
            wallpaper.stop();
            RetrofitClient.setHost(calendarHost);
            com.base.common.config.online.OnlineConfig.setHost(wallpaperHost);
        }
    }

    /** The close buttons of the ads on the activity's screen. */
    public static ArrayList<View> closeButtons(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
