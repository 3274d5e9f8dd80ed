/*
 * Checks that the default app delegate reports the channel, app id, package name, app name and
 * platform id the test expects from the app's manifest.
 */
package app.core.provider;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.sdk.api.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    @Test
    public void theDefaultDelegateReadsTheAppsIdentityFromTheManifest() {
        // The default instance is reached through the companion field.
        AppDelegate delegate = AppCore.companion.getDefault().getAppCoreDelegate();
        assertEquals("yy", delegate.getChannel());
        assertEquals("", delegate.getAppId());
        assertEquals("cn.bweandroidhvc.ldctspower", delegate.getPackageName());
        assertEquals("WiFi Power", delegate.getAppName());
        assertEquals(4, delegate.getPlatformId());
    }
}
