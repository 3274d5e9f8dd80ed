package sdk.core.base.common.utils;

import android.app.Application;
import android.os.Build;

import app.sdk.crash.core.util.ProcessInfoProvider;

/** Whether code runs in the app's main process (named as the package). */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static boolean isMainProcess(Application application) {
        return application.getPackageName().equals(Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : ProcessInfoProvider.getProcessName(application));
    }
}
