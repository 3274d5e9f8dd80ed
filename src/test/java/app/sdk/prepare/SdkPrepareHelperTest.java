package app.sdk.prepare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.core.common.AppEnv;
import app.main.core.config.ConfigTimer;

@RunWith(RobolectricTestRunner.class)
public class SdkPrepareHelperTest {

    @Test
    public void gateTimeoutIsZeroWithoutPhoneStateThenTenSecondsOnTheFirstStartThenThree() {
        AppEnv.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkPrepareHelper.INSTANCE.getInitTimeout());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(10000, SdkPrepareHelper.INSTANCE.getInitTimeout());
        ConfigTimer.Companion.getInstance().setCheckTime(System.currentTimeMillis());
        assertEquals(3000, SdkPrepareHelper.INSTANCE.getInitTimeout());
    }
}
