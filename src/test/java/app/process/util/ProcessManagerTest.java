/*
 * Checks that ProcessManager's package list keeps only ordinary installed apps. Three packages go
 * into Robolectric's shadow package manager with different ApplicationInfo flags, and only the
 * flagless one is expected back, so the list also leaves out the test app's own package.
 */
package app.process.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessManagerTest {

    /**
     * Registers a package whose ApplicationInfo carries the given flags, so FLAG_SYSTEM and
     * FLAG_STOPPED can be set per package.
     */
    private static void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void thirdPartyPackagesLeaveOutSystemStoppedAndSelf() {
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED);

        List<String> names = new ArrayList<>();
        for (PackageInfo info : ProcessManager.INSTANCE.getThirdPartyPackages()) {
            names.add(info.packageName);
        }

        List<String> expected = new ArrayList<>();
        expected.add("com.example.user");
        // The expected list holds only the user package, and List.equals compares element by
        // element, so any extra entry fails the test.
        assertEquals(expected, names);
    }
}
