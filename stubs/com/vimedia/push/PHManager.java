// Stand-in for vimedia's push module (com.vimedia.push.PHManager) (not served): the app only forwards its lifecycle to it through ManagerHub; this
// module has no work to do here, so it takes the calls and keeps nothing.
package com.vimedia.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class PHManager {
    private static final PHManager INSTANCE = new PHManager();

    public static PHManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void applicationAttachBaseContext(Application application, Context context) {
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
