/*
 * Shows a toast through ToastUtils while Robolectric reports the app's notifications as disabled,
 * then checks where the toast went. The newest view added to the activity's window manager must be
 * a TextView holding the message, and no system toast may be recorded. After the main looper's
 * clock moves past two seconds, that view must be gone.
 */
package app.feed.sdk.core.component.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** With the app's notifications off the system drops its toasts, so the message shows in the activity's window for two seconds. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void toastGoesToTheWindowWhileNotificationsAreOff() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Disabling notifications before the call is what moves ToastUtils off the system toast
        // path.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        ToastUtils.show(activity, "网络不给力");
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // The last view added is taken, because the activity's setup added its own views earlier.
        View shown = views.get(views.size() - 1);
        assertEquals("网络不给力", ((TextView) shown).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());

        // 2100 ms is 100 ms past the two-second display. The paused main looper's clock runs the
        // scheduled removal with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().contains(shown));
    }
}
