/*
 * Checks SdkPrepareHelper's wait before the SDK gate and that concurrent callers are all answered.
 * Each test starts from AppEnv.init on the test application. The first test then changes
 * permissions and the config check time in turn, so each assertion depends on the steps before it.
 */
package app.sdk.prepare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.base.core.common.AppEnv;
import app.main.core.config.ConfigTimer;
import app.onlineconfig.OnlineConfig;

@RunWith(RobolectricTestRunner.class)
public class SdkPrepareHelperTest {

    @Test
    public void gateTimeoutIsZeroWithoutPhoneStateThenTenSecondsOnTheFirstStartThenThree() {
        AppEnv.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The timeout is 0 ms without READ_PHONE_STATE. It becomes 10000 ms once that permission
        // is granted, and 3000 ms once the config timer holds a check time.
        assertEquals(0, SdkPrepareHelper.INSTANCE.getInitTimeout());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(10000, SdkPrepareHelper.INSTANCE.getInitTimeout());
        ConfigTimer.Companion.getInstance().setCheckTime(System.currentTimeMillis());
        assertEquals(3000, SdkPrepareHelper.INSTANCE.getInitTimeout());
    }

    @Test
    public void aSecondActivityStartingWhileTheFirstLivesIsStillAnswered() {
        AppEnv.INSTANCE.init(RuntimeEnvironment.getApplication());
        // the online config is not there yet
        OnlineConfig.INSTANCE.getOnlineCfgLiveData().setValue(-1L);
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        // The first caller's answer is ignored. The second call is made while the first is still
        // pending, and after the looper idles it must get exactly one true.
        SdkPrepareHelper.INSTANCE.initSdk(first, ok -> { });
        SdkPrepareHelper.INSTANCE.initSdk(second, answers::add);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), answers);
    }
}
