package app.net.strategy;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.tnc.sdk.core.callback.NetCallback;
import app.net.tnc.sdk.core.config.HostReplaceConfig;
import app.net.tnc.sdk.core.context.AppContext;
import app.net.tnc.sdk.core.response.NetResponse;

@RunWith(RobolectricTestRunner.class)
public class TncProbeStrategyTest {

    @Test
    public void onlyANewerProbeVersionActsAndItIsRememberedAcrossRestarts() {
        AppContext app = new AppContext(RuntimeEnvironment.getApplication(), "1");
        final List<Boolean> triggers = new ArrayList<>();
        NetCallback callback = new NetCallback() {
            @Override
            public void onTrigger(boolean forceSync) {
                triggers.add(forceSync);
            }
        };
        HostReplaceConfig config = new HostReplaceConfig();
        NetResponse probe = new NetResponse(Collections.singletonMap("tnc-cmd", "10000@19800101000"));

        ((TncProbeStrategy) new TncProbeStrategy(app).setListener(callback)).handleTncProbe(probe, config);
        ((TncProbeStrategy) new TncProbeStrategy(app).setListener(callback)).handleTncProbe(probe, config);

        assertEquals(Collections.singletonList(true), triggers);
    }
}
