/*
 * Finds the current process's name by matching this pid among the running app processes.
 */
package app.sdk.crash.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** The name of the running process. */
public final class ProcessInfoProvider {
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // This fallback is reached when the service or the process list is null, or when no entry
        // carries this pid.
        return context.getPackageName();
    }
}
