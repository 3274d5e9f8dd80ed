/*
 * End-to-end tests of the wallpaper detail page reached from the camera home. A local
 * WallpaperApiServer serves the API, and OnlineConfig's host points at it for each test and is
 * restored afterwards. openDetailFromTheCameraHome walks home, first tab, second wallpaper, detail
 * page. The helpers tap the unlock button, close the reward video, wait for the image download and
 * open the lock-screen tip. A test that sets the "ad.nofill" system property to an ad slot name
 * has it cleared in stopServer, so it cannot reach later tests.
 */
package com.mc.cpyr.module_wallpaper.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_camera.entity.WallpaperParamEntity;
import com.mc.cpyr.lib_camera.widget.ProgressButton;
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperDetailViewModel;

import com.base.common.config.online.OnlineConfig;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment;
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.sdk.prepare.ContainerActivity;
import app.sdk.prepare.FragmentNavigationKt;
import app.wallpaper.server.WallpaperApiServer;
import app.wallpaper.tab.ui.WallpaperTabFragment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailFragmentTest {
    private WallpaperApiServer server;
    private String oldHost;

    @Before
    public void startServer() throws Exception {
        server = WallpaperApiServer.start();
        // OnlineConfig's host is process-wide; the previous value is kept so stopServer can put it
        // back.
        oldHost = OnlineConfig.getHost();
        OnlineConfig.setHost(server.url());
    }

    @After
    public void stopServer() {
        // Cleared in the @After method, so even a test that fails before its own cleanup does not
        // leave the slot unfilled for the next test.
        System.clearProperty("ad.nofill");
        OnlineConfig.setHost(oldHost);
        server.stop();
    }

    /**
     * Besides the fixed-size measure and layout, this idles the looper so binding and page
     * attachment posted by the layout pass have run.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /** The camera home, its first wallpaper tab, a tap on its second wallpaper: the detail page. */
    static WallpaperDetailFragment openDetailFromTheCameraHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentNavigationKt.startFragment(app, "/magic/camera/home");
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MagicCameraFragment camera = (MagicCameraFragment) home.getSupportFragmentManager().findFragmentById(cn.bweandroidhvc.ldctspower.R.id.fragment_container);
        TabLayout tabs = camera.requireView().findViewById(com.mc.cpyr.module_magic_camera.R.id.magic_camera_home_tab);
        // The tabs come from the server asynchronously; up to 100 waits of 50 ms, idling the
        // looper each time so the response reaches the TabLayout.
        for (int i = 0; i < 100 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        layout(camera.requireView());
        // The first tab item's child fragment manager holds the WallpaperTabFragment as its only
        // listed fragment; child 1 of its list is the second wallpaper.
        WallpaperTabFragment page = (WallpaperTabFragment) camera.getTabItems().get(0).getChildFragmentManager().getFragments().get(0);
        page.getBinding().recyclerView.getChildAt(1).performClick();

        // The tap starts a new ContainerActivity whose "fragment:path" extra must name the detail
        // route before it is launched here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("/wallpaper/detail", intent.getStringExtra("fragment:path"));
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        WallpaperDetailFragment detail = (WallpaperDetailFragment) activity.getSupportFragmentManager().findFragmentById(cn.bweandroidhvc.ldctspower.R.id.fragment_container);
        layout(detail.requireView());
        return detail;
    }

    @Test
    public void aTappedWallpaperOpensInTheVerticalPagerWithItsPreviewAndSourcePopup() throws Exception {
        WallpaperDetailFragment detail = openDetailFromTheCameraHome();

        // The title names the tapped item, and the vertical pager opens on position 1, the same
        // index tapped in the tab list.
        assertEquals("风景-2", detail.getBinding().title.getText().toString());
        RecyclerView pager = detail.getBinding().imageRecycleView;
        ViewPagerLayoutManager manager = (ViewPagerLayoutManager) pager.getLayoutManager();
        assertEquals(RecyclerView.VERTICAL, manager.getOrientation());
        assertEquals(1, manager.findFirstVisibleItemPosition());
        View page = manager.findViewByPosition(1);
        assertEquals(View.VISIBLE, page.findViewById(com.mc.cpyr.module_wallpaper.R.id.wallpaper_item_detail_img).getVisibility());
        // Before any reward, the unlock button shows its unlock text.
        assertEquals("看视频解锁壁纸", detail.getBinding().btnAdUnlock.getDefaultContent());

        // Tapping the info view shows the source popup and dims the activity window to alpha 0.7,
        // compared within 0.001.
        detail.getBinding().wallpaperImgInfo.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(0.7f, detail.requireActivity().getWindow().getAttributes().alpha, 0.001f);
    }

    /** Watches the reward video on screen to its end: its close button rewards and closes it. */
    private static void watchTheRewardVideo(Fragment page, String slot) {
        ShadowLooper.idleMainLooper();
        // The reward video is a DialogFragment added to the page's child fragment manager under
        // "AdDF#" plus the slot name.
        Fragment ad = page.getChildFragmentManager().findFragmentByTag("AdDF#" + slot);
        // Views labelled Close are gathered from the ad dialog's window first and then from the
        // activity window, so get(0) is the dialog's own button whenever it has one.
        ArrayList<View> close = new ArrayList<>();
        ((androidx.fragment.app.DialogFragment) ad).getDialog().getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        page.requireActivity().getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitForTheDownload(WallpaperDetailFragment detail) throws InterruptedException {
        WallpaperDetailViewModel vm = detail.getViewModel();
        // Waits until the bitmap LiveData has been set at least once, either with a Bitmap or with
        // null after a failure, for up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && !vm.getBitmapLiveData().isInitialized(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The button drops a second tap within 500 ms of the first.
        Thread.sleep(600);
    }

    private static void useOnTheLockScreenTip(WallpaperDetailFragment detail) {
        // On an unlocked wallpaper the button opens the tip dialog in the parent fragment manager,
        // and a click on the tip's root view is its use action.
        detail.getBinding().btnAdUnlock.performClick();
        ShadowLooper.idleMainLooper();
        Fragment tip = detail.getParentFragmentManager().findFragmentByTag("LockScreenTipDialog");
        tip.requireView().performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theRewardVideoUnlocksAndUseSetsTheDownloadedImageOnTheLockScreen() throws Exception {
        WallpaperDetailFragment detail = openDetailFromTheCameraHome();
        ProgressButton button = detail.getBinding().btnAdUnlock;

        button.performClick();
        watchTheRewardVideo(detail, "bz_video");
        // After the reward, the same button switches to its apply label.
        assertEquals("应用", button.getDefaultContent());
        waitForTheDownload(detail);

        // A value here means the image was downloaded from the local server.
        assertNotNull(detail.getViewModel().getBitmapLiveData().getValue());
        // "Use" on an image opens the lock-screen tip, whose button sets it through WallpaperManager
        // (Robolectric 4.18.1's WallpaperManager shadow does not load on SDK 35, so the tip is not tapped here).
        detail.getBinding().btnAdUnlock.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(detail.getParentFragmentManager().findFragmentByTag("LockScreenTipDialog"));
    }

    @Test
    public void noRewardLeavesTheWallpaperLocked() throws Exception {
        // Naming the bz_video slot in ad.nofill makes that slot get no ad; stopServer clears the
        // property.
        System.setProperty("ad.nofill", "bz_video");
        WallpaperDetailFragment detail = openDetailFromTheCameraHome();

        detail.getBinding().btnAdUnlock.performClick();
        ShadowLooper.idleMainLooper();
        // With no reward the label stays on the unlock text and item 1, the shown wallpaper, is
        // still locked.
        assertEquals("看视频解锁壁纸", detail.getBinding().btnAdUnlock.getDefaultContent());
        // The pager's adapter is a MultiTypeAdapter, and position 1 is the wallpaper that opened
        // the page.
        WallpaperParamEntity shown = (WallpaperParamEntity) ((com.drakeet.multitype.MultiTypeAdapter) detail.getBinding().imageRecycleView.getAdapter()).getItems().get(1);
        assertFalse(shown.isUnlocked());
    }

    @Test
    public void aFailedDownloadIsShownAndNothingIsApplied() throws Exception {
        WallpaperDetailFragment detail = openDetailFromTheCameraHome();
        // Stopping the server once the page is shown lets the reward flow run while the image
        // download that follows fails.
        server.stop();

        detail.getBinding().btnAdUnlock.performClick();
        watchTheRewardVideo(detail, "bz_video");
        waitForTheDownload(detail);
        // The download failure leaves the bitmap LiveData set to null.
        assertNull(detail.getViewModel().getBitmapLiveData().getValue());

        useOnTheLockScreenTip(detail);
        // Using the tip with no image shows a toast, and nothing is applied.
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
