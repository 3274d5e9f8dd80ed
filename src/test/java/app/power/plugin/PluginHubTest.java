package app.power.plugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginHubTest {

    @Test
    public void hubHandsEachCallToItsPluginsAndSwallowsAPluginsFailure() {
        List<String> calls = new ArrayList<>();
        PluginHub.INSTANCE.addPlugin(new LifecycleListener() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onDestroy() { calls.add("destroy"); }
            @Override public void onNetworkChanged(boolean isConnected) { calls.add("network " + isConnected); }
            @Override public void onError(Throwable e) { calls.add("error " + e.getMessage()); }
        });
        PluginHub.INSTANCE.addPlugin(new LifecycleListener() {
            @Override public void onStart() { throw new IllegalStateException("plugin failed"); }
            @Override public void onStop() { }
            @Override public void onDestroy() { }
            @Override public void onNetworkChanged(boolean isConnected) { }
            @Override public void onError(Throwable e) { }
        });

        PluginHub.INSTANCE.onStart();
        PluginHub.INSTANCE.onNetworkChanged(true);
        PluginHub.INSTANCE.onError(new RuntimeException("boom"));
        PluginHub.INSTANCE.onStop();
        PluginHub.INSTANCE.onDestroy();

        assertEquals(Arrays.asList("start", "network true", "error boom", "stop", "destroy"), calls);
    }
}
