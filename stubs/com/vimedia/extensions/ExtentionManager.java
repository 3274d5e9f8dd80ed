// Stand-in for vimedia's extensions module (com.vimedia.extensions.ExtentionManager) (not served): the app only forwards its lifecycle to it through ManagerHub; this
// module has no work to do here, so it takes the calls and keeps nothing.
package com.vimedia.extensions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class ExtentionManager {
    private static final ExtentionManager INSTANCE = new ExtentionManager();

    public static ExtentionManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void applicationAttachBaseContext(Application application) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }
}
