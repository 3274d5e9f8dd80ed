/*
 * Drives StartupFlow's start steps on a bare FragmentActivity: the welcome agreement, the
 * permission request and the wallpaper page. Each step reports an integer to a callback that
 * appends to results. The tests check what each step stores, such as the welcome time, and that a
 * repeat call then answers at once without showing the step again.
 */
package app.sdk.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.core.common.AppEnv;
import app.base.core.user.session.Session;
import app.privacy.dialog.PrivacyDialog;
import app.sdk.open.prefs.AppPrefs;
import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {
    private FragmentActivity activity;
    private StartupFlow flow;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Style 2 and a null session are set before the activity and flow are made; the wallpaper
        // tests rely on the session staying null unless a test sets it.
        AppEnv.INSTANCE.getStyleConfig().setStyle("2");
        Session.INSTANCE.setCurrent(null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        flow = new StartupFlow(activity);
    }

    /**
     * Idles before the click so the view has been added, and after it so the click's posted work
     * and callback have run.
     */
    private void click(int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreeingOnTheWelcomePageIsRememberedForTheNextStart() {
        flow.showAgreement(results::add);
        click(R.id.welcome_agree);
        // Agreeing answers -1 and stores a welcome time above 1000. The second call then answers
        // -1 with no click, so the stored time skips the page.
        assertEquals(Arrays.asList(-1), results);
        assertTrue(AppPrefs.Store.getInstance().getWelcomeTime() > 1000);

        flow.showAgreement(results::add);
        assertEquals(Arrays.asList(-1, -1), results);
    }

    @Test
    public void backOnTheConfirmDialogReopensTheWelcomePageAndDisagreeAborts() {
        flow.showAgreement(results::add);
        click(R.id.welcome_disagree);
        // The first disagree opens a dialog. Cancelling it, as back does, brings the welcome page
        // back, so a second disagree opens the PrivacyDialog.
        ShadowDialog.getLatestDialog().cancel();
        click(R.id.welcome_disagree);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof PrivacyDialog);
        confirm.findViewById(R.id.ttdp_tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling on the confirm dialog answers 1 and leaves the welcome time at 0.
        assertEquals(Arrays.asList(1), results);
        assertEquals(0, AppPrefs.Store.getInstance().getWelcomeTime());
    }

    @Test
    public void grantedPermissionsAnswerAtOnceWithTheirCount() {
        flow.setPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        flow.showPermission(results::add);
        // When every listed permission is already granted, showPermission answers synchronously
        // with their count, 2 here.
        assertEquals(Arrays.asList(2), results);
    }

    @Test
    public void missingPermissionsAreRequestedAndTheCountFollowsTheAnswer() {
        flow.setPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        flow.showPermission(results::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertTrue(results.isEmpty());
        // The request is answered as denied by hand. The callback fires only then, after the
        // looper idles, with 1 for this single permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), results);
    }

    @Test
    public void wallpaperIsSkippedWithoutASession() {
        flow.showWallpaper(results::add);
        ShadowLooper.idleMainLooper();
        // Without a session the step answers 1 and no WallPaperFragment is added.
        assertEquals(Arrays.asList(1), results);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WallPaperFragment"));
    }

    @Test
    public void wallpaperIsShownOnceAndItsCloseContinuesTheStart() {
        Session.INSTANCE.setCurrent("session");
        // A session and the live-wallpaper feature are both set, so the page shows and gives no
        // answer until wallpaper_skip is clicked.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        flow.showWallpaper(results::add);
        ShadowLooper.idleMainLooper();
        assertTrue(results.isEmpty());
        click(R.id.wallpaper_skip);
        assertEquals(Arrays.asList(1), results);

        // A second call answers 1 at once, so the page is shown only once.
        flow.showWallpaper(results::add);
        assertEquals(Arrays.asList(1, 1), results);
    }
}
