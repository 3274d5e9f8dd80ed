// Stand-in for vimedia's statistics module (com.vimedia.tj.TJManager) (not served): the app only forwards its lifecycle to it through ManagerHub; this
// module has no work to do here, so it takes the calls and keeps nothing.
package com.vimedia.tj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class TJManager {
    private static final TJManager INSTANCE = new TJManager();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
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
