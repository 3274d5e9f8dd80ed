/*
 * Starts a local wallpaper API server, points the static online config host at it, and opens the
 * camera home through startFragment. startFragment starts an activity; the test takes that intent
 * from the shadow application and launches it as ContainerActivity. Once the tabs have loaded from
 * the server and the view is laid out at a fixed size, the test checks the tab count and first tab
 * name against the server's tags and checks the first page's list items. The old host is restored
 * and the server stopped in finally.
 */
package app.wallpaper.tab.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.main.common.item.ImageSelectItem;
import com.base.common.config.online.OnlineConfig;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.module_magic_camera.R;
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.sdk.prepare.ContainerActivity;
import app.sdk.prepare.FragmentNavigationKt;
import app.wallpaper.server.WallpaperApiServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTabFragmentTest {

    @Test
    public void cameraHomeShowsTheServersWallpapersUnderTheirTags() throws Exception {
        WallpaperApiServer server = WallpaperApiServer.start();
        // Saved so the static host can be put back for other tests.
        String oldHost = OnlineConfig.getHost();
        OnlineConfig.setHost(server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            FragmentNavigationKt.startFragment(app, "/magic/camera/home");
            // Robolectric records the started intent instead of launching it, so the test builds
            // the activity from it below.
            Intent intent = shadowOf(app).getNextStartedActivity();
            ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
            MagicCameraFragment home = (MagicCameraFragment) activity.getSupportFragmentManager()
                    .findFragmentById(cn.bweandroidhvc.ldctspower.R.id.fragment_container);
            View root = home.requireView();
            TabLayout tabs = root.findViewById(R.id.magic_camera_home_tab);
            // Polls up to 100 times at 50 ms, about 5 s, idling the main looper so the server
            // response can reach the tabs.
            for (int i = 0; i < 100 && tabs.getTabCount() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // An exact 1080 by 1920 measure and layout gives the views a size before the pages and
            // list are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            ShadowLooper.idleMainLooper();

            assertEquals(WallpaperApiServer.TAGS.length, tabs.getTabCount());
            assertEquals("风景", tabs.getTabAt(0).getText().toString());
            // The page is the first fragment in the first tab item's child fragment manager.
            WallpaperTabFragment page = (WallpaperTabFragment) home.getTabItems().get(0).getChildFragmentManager().getFragments().get(0);
            RecyclerView list = page.getBinding().recyclerView;
            List<?> items = ((com.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
            // At least two items; the first is named after the first tag with "-1", and its URL
            // lies under the server's "/image/" path.
            assertTrue(items.size() >= 2);
            ImageSelectItem first = (ImageSelectItem) items.get(0);
            assertEquals("风景-1", first.getName());
            assertTrue(first.getUrl().startsWith(server.url() + "/image/"));

        } finally {
            OnlineConfig.setHost(oldHost);
            server.stop();
        }
    }
}
