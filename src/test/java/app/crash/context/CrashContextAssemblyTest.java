/*
 * Checks that the crash context assembly fills a report's fields. An ANR report gets its type,
 * battery level, process name and header, and is dispatched, which shows as one log under the
 * "crash" tag. A custom Java report gets only its header and is not logged.
 */
package app.crash.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.sdk.crash.core.CrashType;
import app.sdk.crash.core.report.CrashReport;

@RunWith(RobolectricTestRunner.class)
public class CrashContextAssemblyTest {

    @Test
    public void anAnrReportGetsItsContextAndIsDispatched() throws Exception {
        CrashContextAssembly assembly = new CrashContextAssembly(RuntimeEnvironment.getApplication());
        // A level of 45 on a scale of 50 is the 90 the report is expected to carry as its battery
        // value.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        // Runs the main looper so the broadcast reaches the assembly's receiver before the report
        // is built.
        ShadowLooper.idleMainLooper();

        JSONObject report = assembly.assemble(CrashType.ANR, new CrashReport()).getJson();
        assertEquals("ANR", report.getString("crash_type"));
        assertEquals(90, report.getInt("battery"));
        assertEquals("cn.bweandroidhvc.ldctspower", report.getString("process_name"));
        JSONObject header = report.getJSONObject("header");
        assertEquals("cn.bweandroidhvc.ldctspower", header.getJSONObject("primary").getString("package"));
        assertEquals("yy", header.getJSONObject("secondary").getString("channel"));
        assertTrue(header.getJSONObject("runtime").has("available_memory_mb"));
        // The single log under "crash" is the sign that the report was dispatched.
        assertEquals(1, ShadowLog.getLogsForTag("crash").size());
    }

    @Test
    public void aCustomReportGetsItsHeaderButIsNotDispatched() throws Exception {
        // Goes through the static init and getInstance path rather than the constructor used in
        // the first test.
        CrashContextAssembly.init(RuntimeEnvironment.getApplication());
        JSONObject report = CrashContextAssembly.getInstance().assemble(CrashType.CUSTOM_JAVA, new CrashReport()).getJson();
        assertTrue(report.has("header"));
        // A custom report gets no process name and, by the empty log, is not dispatched.
        assertFalse(report.has("process_name"));
        assertTrue(ShadowLog.getLogsForTag("crash").isEmpty());
    }
}
