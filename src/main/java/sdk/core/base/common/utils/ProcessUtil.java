package sdk.core.base.common.utils;

import android.app.Application;

/** Whether code runs in the app's main process (named as the package). */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static boolean isMainProcess(Application application) {
        return application.getPackageName().equals(Application.getProcessName());
    }
}
