package app.power.plugin.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.event.EventAgent;
import app.pool.EventDispatcher;
import app.strings.decode.StringDecoder;
import app.ui.awake.AwakeManager;

@RunWith(RobolectricTestRunner.class)
public class BatteryStatusReceiverTest {

    @Test
    public void batteryBroadcastsFromTheAppStartMakeOneBatteryState() {
        List<String> events = new ArrayList<>();
        EventDispatcher.INSTANCE.register(new EventAgent() {
            @Override public void onEvent(String event) { events.add(event); }
            @Override public void onEvent(String event, Map<String, String> map) { events.add(event); }
        });
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED).putExtra("plugged", 1));
        ShadowLooper.idleMainLooper();

        // the awake manager's battery is the receiver's state
        BatteryStatusReceiver.BatteryState state = AwakeManager.Companion.getInstance().getBattery();
        assertEquals(37, state.getLevel());
        assertEquals(2, state.getStatus());
        assertTrue(events.contains(StringDecoder.INSTANCE.powerConnectedEvent()));
    }
}
